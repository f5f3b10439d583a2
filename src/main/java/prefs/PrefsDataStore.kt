package prefs

import app.config.StoreConfig

/** The preferences file the settings screen edits: the one AppSettings reads. */
object PrefsDataStore {
    const val instance = StoreConfig.DEFAULT_STORE_KEY
}
