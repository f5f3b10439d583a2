package app.lottery

import com.google.gson.annotations.SerializedName

/** One prize cell of the lottery grid (LuckyView): its title and kind (0 is a plain award). */
data class LotteryListBean(
    @SerializedName("title") val title: String = "",
    @SerializedName("prizeType") val prizeType: Int = 0,
)
