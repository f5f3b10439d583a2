package comment

import com.google.gson.annotations.SerializedName

/**
 *    desc   : 评论媒体相关信息实体类
 */
data class CommentMediaInfoBean(
    // 业务ID
    @SerializedName("businessId")
    val businessId: Long? = null,
    // 业务类型
    @SerializedName("businessType")
    val businessType: Int? = null,
    // 业务名称
    @SerializedName("businessName")
    val businessName: String? = null,
    // 分类ID
    @SerializedName("categoryId")
    private val categoryId: Long? = null,
    // 分类名称
    @SerializedName("categoryName")
    val categoryName: String? = null,
    // 封面图片
    @SerializedName("coverImgUrl")
    val coverImgUrl: String? = null
)
