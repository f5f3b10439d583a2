/*
 * Read-only record of one feedback item with title, text, images, score, state and timestamps;
 * only id and state are exposed, both nullable.
 */
package feedback

data class ProblemFeedbackBean(
    private val createTime:String? = null,
    private val detailContent:String? = null,
    private val id:Long? = null,
    private val imgList:List<String>? = null,
    private val score:Int? = null,
    private val state:Int? = null,
    private val title:String? = null,
    private val updateTime:String? = null,
) {
    fun getId():Long? {
        return id
    }

    fun getState():Int? {
        return state
    }
}
