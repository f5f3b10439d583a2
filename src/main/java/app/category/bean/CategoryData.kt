/*
 * Carries one category row, with its item count, a selection flag and a link to its parent. Gson
 * maps it from JSON, and Android's Parcelable passes it between components. The four annotated
 * properties take their JSON keys from the annotations. parentName and parentId have no
 * annotation, so Gson matches them by their own names.
 */
package app.category.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class CategoryData(
    @FieldKeyAnnotation("categoryId")var classId:Long = 0L
   ,@FieldKeyAnnotation("categoryName")var className:String? = ""
   ,@FieldKeyAnnotation("totalCount")var totalCount:Long = 0L
   ,@FieldKeyAnnotation("isSelect")var isSelect:Boolean = false
   , var parentName: String? = null,
    var parentId: Long = 0L
):Parcelable{
    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering one side without
     * the other shifts every later value into the wrong property.
     */
    private constructor(source:Parcel) :this(
        classId = source.readLong()
        ,className = source.readString()
        ,totalCount = source.readLong()
        ,isSelect = source.readBoolean()
        ,parentName = source.readString()
        ,parentId = source.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(classId)
        dest.writeString(className)
        dest.writeLong(totalCount)
        dest.writeBoolean(isSelect)
        dest.writeString(parentName)
        dest.writeLong(parentId)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR:Parcelable.Creator<CategoryData> = object : Parcelable.Creator<CategoryData>{
            override fun createFromParcel(source: Parcel?): CategoryData {
                // A null parcel fails here with a NullPointerException.
                return CategoryData(source!!)
            }

            override fun newArray(size: Int): Array<out CategoryData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
