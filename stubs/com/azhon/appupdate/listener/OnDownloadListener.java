// Stand-in for appupdate's download listener (com.azhon.appupdate, not served by Maven Central): what a DownloadManager reports, on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    default void start() {
    }

    /** [progress] of [max]. */
    default void downloading(int max, int progress) {
    }

    default void done(File apk) {
    }

    default void cancel() {
    }

    default void error(Throwable e) {
    }
}
