package config

/** Names of preference files (RegionConfig wipes them when the install profile changes). */
object PrefsNames {
    /** The search history file. */
    const val DEFAULT_NAME = "music_search"
}
