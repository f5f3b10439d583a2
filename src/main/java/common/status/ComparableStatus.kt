/*
 * Gives subclasses a natural ordering under which every status ranks equal to every other.
 */
package common.status

/**
 * 可排序状态
 */
abstract class ComparableStatus : Comparable<ComparableStatus> {
    /**
     * 任意两个状态都视为相等
     */
    override fun compareTo(other: ComparableStatus): Int {
        // Compares one level with itself rather than any field of this or other.
        return ErrorLevel.ERROR.compareTo(ErrorLevel.ERROR)
    }
}
