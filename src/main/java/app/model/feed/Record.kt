/*
 * Feed item with a parcel round trip: id, title, author and envelopePic are written and read in
 * that order. The three strings are nullable and cross the parcel as null, so no non-null checks
 * are needed on reading.
 */
package app.model.feed

import android.os.Parcel
import android.os.Parcelable

/**
 * Feed item with an id, title, author and cover picture.
 */
data class Record(
    private var id: Int,
    private var title: String?,
    private var author: String?,
    private var envelopePic: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(author)
        dest.writeString(envelopePic)
    }

    override fun toString(): String =
        "Rec(id=$id, title=$title, author=$author, envelopePic=$envelopePic)"

    companion object {
        @JvmField
        val CREATOR = RecordCreator()

        class RecordCreator : Parcelable.Creator<Record> {
            override fun createFromParcel(source: Parcel): Record {
                val id = source.readInt()
                val title = source.readString()
                val author = source.readString()
                // Values are read in the exact order writeToParcel wrote them. RecordList relies
                // on each Record taking exactly these four values from the parcel.
                val envelopePic = source.readString()
                return Record(id, title, author, envelopePic)
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }
    }
}
