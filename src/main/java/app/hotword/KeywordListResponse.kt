package app.hotword

import com.google.gson.annotations.SerializedName
import model.KeywordList

/** The hot search words: the plain list, not wrapped in the API envelope. */
data class KeywordListResponse(@SerializedName("list") val list: List<KeywordList> = emptyList())
