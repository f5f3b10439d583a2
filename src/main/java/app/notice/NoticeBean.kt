/*
 * Holds one notice record as read from JSON: each property is bound to the JSON key named in its
 * SerializedName annotation. Every property is nullable and mutable, with an empty string or zero
 * as its default, and the only behavior is marking the notice read in place.
 */
package app.notice

import com.google.gson.annotations.SerializedName

data class NoticeBean(
    @SerializedName("params")
    var params: String? = "",
    @SerializedName("noticeId")
    var noticeId: Long? = 0,
    @SerializedName("noticeTitle")
    var noticeTitle: String? = "",
    @SerializedName("noticeType")
    var noticeType: String? = "",
    @SerializedName("noticeContent")
    var noticeContent: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("remark")
    var remark: String? = "",
    @SerializedName("synopsis")
    var synopsis: String? = "",
    @SerializedName("noticeTypeName")
    var noticeTypeName: String? = "",
    @SerializedName("isOpenWindow")
    var isOpenWindow: Int? = 0,
    @SerializedName("subjectClass")
    var subjectClass: Int? = 0,
    @SerializedName("redirectUrl")
    var redirectUrl: String? = "",
    @SerializedName("coverImg")
    var coverImg: String? = "",
    @SerializedName("logoImg")
    var logoImg: String? = "",
    @SerializedName("dramaId")
    var dramaId: String? = "",
    @SerializedName("isRead")
    var isRead: String? = "",
    @SerializedName("releaseTime")
    var releaseTime: Long? = 0,
    @SerializedName("createTime")
    var createTime: String? = "" ) {
    /**
     * Changes this object only. isRead is a String, so a read notice holds the text "true" rather
     * than a boolean; code that checks it must compare strings.
     */
    fun markRead() {
        isRead = "true"
    }
}
