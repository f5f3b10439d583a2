package station.msg.bean

/**
 * One page of a sender's station messages (/v2/stationMsg/list/{identityId}).
 */
data class TableDataInfoBean(
    val rows: List<StationMsgBean>? = null,
    val total: Long? = null,
    val curPage: Long? = null,
    val over: Boolean? = null,
)

/** A station message; its card, when present, carries the title and the jump target. */
data class StationMsgBean(
    val msgId: Long? = null,
    val msgContent: String? = null,
    val createTime: String? = null,
    val jumpType: Int? = null,
    val jumpObjectId: Long? = null,
    val msgCardVo: MsgCardVo? = null,
    val identityVo: IdentityVo? = null,
)

data class MsgCardVo(
    val title: String? = null,
    val jumpType: Int? = null,
    val jumpObjectId: Long? = null,
)

data class IdentityVo(
    val name: String? = null,
)
