// Stand-in for appupdate's settings (com.azhon.appupdate, not served by Maven Central): the FileProvider authority that hands a downloaded APK to the installer.
package com.azhon.appupdate.config;

public class AppConfig {
    /** Set when a download starts: the app's package name + ".fileProvider". */
    public static String authority;
}
