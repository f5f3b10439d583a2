package app.config

/** Names of the app's settings files. */
object StoreConfig {
    /** The app settings (AppSettings), in the file FmApp knows as the legacy "music_config". */
    const val DEFAULT_STORE_KEY = "music_config"
}
