/*
 * Holds one page of records together with page number, page size, a more-available flag and a
 * loading flag, and sends all of it through a Parcel. The records are written inline by Record's
 * own writeToParcel after a count, then the scalars follow, and RecordListCreator reads them back
 * in the same sequence. equals and hashCode cover all five fields. withLoading builds a
 * loading-state copy without changing its input.
 */
package app.model.feed

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a record list container with pagination and loading information.
 */
data class RecordList(
    private val items: List<Record> = emptyList(),
    private val page: Int = 1,
    private val pageSize: Int = 10,
    private val hasMore: Boolean = true,
    private val isLoading: Boolean = false
) : Parcelable {

    /**
     * Provides a default description of the parcelable object.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the object's properties to a Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the creator knows how many records to read. An empty list
        // writes 0 and no record data.
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(page)
        dest.writeInt(pageSize)
        // Booleans travel as ints: true is 1 and false is 0. The reader treats any non-zero value
        // as true.
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordList) return false

        if (items != other.items) return false
        if (page != other.page) return false
        if (pageSize != other.pageSize) return false
        if (hasMore != other.hasMore) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals compares them, each step multiplying by 31.
        // Lists equal by element therefore hash equally.
        var result = items.hashCode()
        result = 31 * result + page
        result = 31 * result + pageSize
        result = 31 * result + hasMore.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }

    override fun toString(): String =
        "RecList(items=$items, page=$page, pageSize=$pageSize, hasMore=$hasMore, isLoading=$isLoading)"

    companion object {
        /**
         * Utility function to create a copy with isLoading set to true.
         */
        @JvmStatic
        fun withLoading(c: RecordList): RecordList {
            // The copy uses the same items list reference as the original. Only isLoading differs,
            // and it is always true.
            return RecordList(
                items = c.items,
                page = c.page,
                pageSize = c.pageSize,
                hasMore = c.hasMore,
                isLoading = true
            )
        }

        @JvmField
        val CREATOR = RecordListCreator()

        class RecordListCreator : Parcelable.Creator<RecordList> {
            override fun createFromParcel(source: Parcel): RecordList {
                val size = source.readInt()
                // Capacity is preset to the count read. For a count of 3, three Records are read
                // before page.
                val items = ArrayList<Record>(size)
                for (i in 0 until size) {
                    // Each call consumes one Record's four values, so the stream stays aligned for
                    // the page fields that follow.
                    items.add(Record.CREATOR.createFromParcel(source))
                }
                val page = source.readInt()
                val pageSize = source.readInt()
                val hasMore = source.readInt() != 0
                val isLoading = source.readInt() != 0

                return RecordList(items, page, pageSize, hasMore, isLoading)
            }

            override fun newArray(size: Int): Array<RecordList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
