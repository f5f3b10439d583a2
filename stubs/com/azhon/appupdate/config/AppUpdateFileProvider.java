// Stand-in for appupdate's file provider (com.azhon.appupdate, not served by Maven Central): the library's own FileProvider,
// declared in the manifest under <package>.fileProvider (AppConfig.authority), through which ApkUtil hands a downloaded APK to the installer.
package com.azhon.appupdate.config;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {
}
