/*
 * Paged search result; callers read only rows and total, both nullable.
 */
package app.model4

import app.menu.SeekSearchInfoBean

data class HomeSeekSearchBean(
    private val curPage: Int? = null,
    private val over: Boolean? = null,
    val rows: List<SeekSearchInfoBean?>? = null,
    val total: Int? = null
)
