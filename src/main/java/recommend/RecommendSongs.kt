package recommend

/** The data of recommend/songs (the day's recommended songs); nothing reads its fields yet. */
class RecommendSongs
