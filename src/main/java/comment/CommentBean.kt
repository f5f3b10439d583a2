package comment

import com.google.gson.annotations.SerializedName

/**
 *    desc   : 评论实体类
 */
data class CommentBean(
    // 头像
    @SerializedName("avatar")
    val avatar: String? = null,
    // 业务ID
    @SerializedName("businessId")
    val businessId: Long? = null,
    // 业务名称
    @SerializedName("businessName")
    val businessName: String? = null,
    // 业务类型
    @SerializedName("businessType")
    val businessType: Int? = null,
    // 媒体相关信息
    @SerializedName("mediaInfo")
    val mediaInfo: CommentMediaInfoBean? = null,
    // 分集ID
    @SerializedName("chapterId")
    val chapterId: Long? = null,
    // 评论数
    @SerializedName("commentCount")
    val commentCount: Long? = null,
    // 评论ID
    @SerializedName("commentId")
    val commentId: Long? = null,
    // 评论内容
    @SerializedName("content")
    val content: String? = null,
    // 创建时间
    @SerializedName("createTime")
    val createTime: String? = null,
    // 是否缓存
    @SerializedName("isCache")
    val isCache: Boolean? = null,
    // 是否点赞
    @SerializedName("hasLiked")
    var hasLiked: Boolean? = null,
    // 是否回复
    @SerializedName("isReply")
    val isReply: Boolean? = null,
    // 点赞量
    @SerializedName("likeCount")
    var likeCount: Int? = null,
    // 用户ID
    @SerializedName("memberId")
    val memberId: Long? = null,
    // 用户身份
    @SerializedName("memberIdentity")
    val memberIdentity: Int? = null,
    // 回复的评论ID
    @SerializedName("replyCommentId")
    val replyCommentId: Long? = null,
    // 回复层级
    @SerializedName("replyLevel")
    val replyLevel: Int? = null,
    // 回复列表数据
    @SerializedName("replyList")
    val replyList: List<CommentBean>? = null,
    // 回复数
    @SerializedName("replyNum")
    val replyNum: Int? = null,
    // 顶级评论ID
    @SerializedName("topCommentId")
    val topCommentId: Long? = null,
    // 用户名称
    @SerializedName("userName")
    val userName: String? = null
)
