package app.model2

import app.model4.HomeInfoBean
import com.google.gson.annotations.SerializedName

//“猜你喜欢”推荐bean
data class GuessYouKeBean constructor(
    @SerializedName("curPage")
    val curPage: Long? = null,
    @SerializedName("over")
    val over: Boolean? = null,
    @SerializedName("rows")
    val rows: List<HomeInfoBean>? = null,
    @SerializedName("total")
    val total: Long? = null
)
