package app.prefs2

/** Names of the app's own preference files (RegionConfig wipes them when the install profile changes). */
object PrefsNames {
    const val ACCOUNT = "music_account"
}
