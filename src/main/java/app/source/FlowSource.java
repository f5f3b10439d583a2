/*
 * Abstract source that returns a Flow of DownloadState for two strings and can be asked to
 * refresh.
 */
package app.source;

import download.DownloadState;

import kotlinx.coroutines.flow.Flow;

public abstract class FlowSource {
    public abstract Flow<DownloadState> fetchFlow(String first, String second);

    public abstract void refresh();
}
