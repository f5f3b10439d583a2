package com.fenlator.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An announcement popup shown after login: id (or else title) keys its once-a-day display, imgUrl
 * is its picture and linkUrl where it leads. It travels to NoticeDialogFragment as a Parcelable.
 */
data class Notice(
    val id: String?,
    val title: String?,
    val imgUrl: String?,
    val linkUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(imgUrl)
        out.writeString(linkUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notice> {
            override fun createFromParcel(source: Parcel): Notice =
                Notice(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)
        }
    }
}
