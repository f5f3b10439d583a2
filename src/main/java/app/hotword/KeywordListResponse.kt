package app.hotword

import com.google.gson.annotations.SerializedName
import model.KeywordList

/** The hot search words answer, read with its own code and message rather than the shared envelope. */
data class KeywordListResponse(
    val code: Int = 0,
    @SerializedName(value = "msg", alternate = ["message"]) val msg: String? = null,
    @SerializedName(value = "data", alternate = ["result"]) val list: List<KeywordList> = emptyList(),
)
