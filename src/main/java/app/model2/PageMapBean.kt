/*
 * Holds two private ids, null by default, that show only through equals, hashCode and toString.
 */
package app.model2

data class PageMapBean(
    private val lastId: Long? = null,
    private val prevId: Long? = null,
)
