package model

import com.google.gson.annotations.SerializedName

/** One hot search word. */
data class KeywordList(@SerializedName("keyword") val keyword: String? = null)
