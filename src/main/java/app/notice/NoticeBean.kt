package app.notice

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults are empty strings or zero, not null, yet any field can still be set to null.
 */
data class NoticeBean(
    @b_2("params")
    var params: String? = "",
    @b_2("noticeId")
    var noticeId: Long? = 0,
    @b_2("noticeTitle")
    var noticeTitle: String? = "",
    @b_2("noticeType")
    var noticeType: String? = "",
    @b_2("noticeContent")
    var noticeContent: String? = "",
    @b_2("status")
    var status: String? = "",
    @b_2("remark")
    var remark: String? = "",
    @b_2("synopsis")
    var synopsis: String? = "",
    @b_2("noticeTypeName")
    var noticeTypeName: String? = "",
    @b_2("isOpenWindow")
    var isOpenWindow: Int? = 0,
    @b_2("subjectClass")
    var subjectClass: Int? = 0,
    @b_2("redirectUrl")
    var redirectUrl: String? = "",
    @b_2("coverImg")
    var coverImg: String? = "",
    @b_2("logoImg")
    var logoImg: String? = "",
    @b_2("dramaId")
    var dramaId: String? = "",
    @b_2("isRead")
    var isRead: String? = "",
    @b_2("releaseTime")
    var releaseTime: Long? = 0,
    @b_2("createTime")
    var createTime: String? = "" ) {
    /**
     * Stores the string "true", not a Boolean, so compare isRead as text. The change also alters
     * equals and hashCode, and copies made earlier keep the old value.
     */
    fun markRead() {
        isRead = "true"
    }
}
