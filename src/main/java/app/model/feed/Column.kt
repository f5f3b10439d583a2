/*
 * Holds the content and styling of a section header row and moves it through a Parcel. The short
 * constructor needs only an icon and a title, and fills every styling field with a default.
 * writeToParcel writes all eleven fields in declaration order. ColumnCreator reads them back in
 * that same order to rebuild an equal Column, so the two lists must always change together.
 */
package app.model.feed

import android.os.Parcel
import android.os.Parcelable

/**
 * Header row of a section: icon, title and a "more" link, with their styling.
 */
data class Column(
    val iconRes: Int,
    val title: String,
    val moreText: String,
    val moreIcon: Int,
    val backgroundRes: Int,
    val titleTextSize: Float,
    val moreTextSize: Float,
    val titleTextColorAttr: Int,
    val moreTextColorAttr: Int,
    val borderWidth: Int,
    val borderColor: Int,
) : Parcelable {

    /**
     * Defaults: empty "more" text, zero background and border values, text sizes 16 and 14, and
     * the theme attributes for primary and secondary text colour.
     */
    constructor(iconRes: Int, title: String) : this(
        iconRes = iconRes,
        title = title,
        moreText = "",
        moreIcon = com.fenlator.lite.R.drawable.ic_enter,
        backgroundRes = 0,
        titleTextSize = 16f,
        moreTextSize = 14f,
        titleTextColorAttr = android.R.attr.textColorPrimary,
        moreTextColorAttr = android.R.attr.textColorSecondary,
        borderWidth = 0,
        borderColor = 0,
    )

    override fun describeContents(): Int = 0

    /**
     * The order here is the format. If a field is added, removed or moved here but not in
     * createFromParcel, every later value is read into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        dest.writeString(title)
        dest.writeString(moreText)
        dest.writeInt(moreIcon)
        dest.writeInt(backgroundRes)
        dest.writeFloat(titleTextSize)
        dest.writeFloat(moreTextSize)
        dest.writeInt(titleTextColorAttr)
        dest.writeInt(moreTextColorAttr)
        dest.writeInt(borderWidth)
        dest.writeInt(borderColor)
    }

    companion object {
        @JvmField
        val CREATOR = ColumnCreator()

        class ColumnCreator : Parcelable.Creator<Column> {
            override fun createFromParcel(source: Parcel): Column {
                val iconRes = source.readInt()
                // title and moreText are non-null Kotlin Strings, so writeToParcel never writes
                // null for them, and the !! holds for any parcel that writeToParcel produced.
                val title = source.readString()!!
                val moreText = source.readString()!!
                val moreIcon = source.readInt()
                val backgroundRes = source.readInt()
                val titleTextSize = source.readFloat()
                val moreTextSize = source.readFloat()
                val titleTextColorAttr = source.readInt()
                val moreTextColorAttr = source.readInt()
                val borderWidth = source.readInt()
                val borderColor = source.readInt()

                return Column(
                    iconRes = iconRes,
                    title = title,
                    moreText = moreText,
                    moreIcon = moreIcon,
                    backgroundRes = backgroundRes,
                    titleTextSize = titleTextSize,
                    moreTextSize = moreTextSize,
                    titleTextColorAttr = titleTextColorAttr,
                    moreTextColorAttr = moreTextColorAttr,
                    borderWidth = borderWidth,
                    borderColor = borderColor
                )
            }

            // Returns an array of the requested length with every slot null, as the Creator
            // contract requires.
            override fun newArray(size: Int): Array<Column?> {
                return arrayOfNulls(size)
            }
        }
    }
}
