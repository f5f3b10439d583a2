/*
 * Immutable data holder for three optional values, all defaulting to null; columnId stays private.
 */
package data

data class DataByConditionBean(
    val albumId: Long? = null,
    val businessType: Int? = null,
    private val columnId: Long? = null,
)
