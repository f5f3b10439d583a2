package app.model2

import app.model4.HomeInfoBean
import com.google.gson.annotations.SerializedName as b_2

//“猜你喜欢”推荐bean
data class GuessYouKeBean constructor(
    @b_2("curPage")
    val curPage: Long? = null,
    @b_2("over")
    val over: Boolean? = null,
    @b_2("rows")
    val rows: List<HomeInfoBean>? = null,
    @b_2("total")
    val total: Long? = null
)
