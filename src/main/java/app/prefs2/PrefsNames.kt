package app.prefs2

/** Names of the preference files that hold one part of the app's state. */
object PrefsNames {
    /** The account: cookie, login data and profile (RegionConfig wipes it with the install profile). */
    const val ACCOUNT = "music_account"
}
