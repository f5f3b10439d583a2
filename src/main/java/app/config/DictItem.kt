/*
 * Holds one dictionary entry as three nullable strings, with equality and hash over all three, so
 * entries with equal label, value and remark are equal.
 */
package app.config

/**
 * Only dictValue is readable from outside. dictLabel and remark show only through equals, hashCode
 * and toString.
 */
class DictItem(
    private val dictLabel: String?,
    val dictValue: String?,
    private val remark: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DictItem) return false

        if (dictLabel != other.dictLabel) return false
        if (dictValue != other.dictValue) return false
        if (remark != other.remark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dictLabel?.hashCode() ?: 0
        result = 31 * result + (dictValue?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DictItem(dictLabel=$dictLabel, dictValue=$dictValue, remark=$remark)"
    }
}
