package recommend

import app.model2.Episode
import com.google.gson.annotations.SerializedName

/** The data of recommend/songs: the day's recommended songs (RecommendSongFragment lists them). */
class RecommendSongs(
    @field:SerializedName("dailySongs") val dailySongs: List<Episode> = emptyList(),
)
