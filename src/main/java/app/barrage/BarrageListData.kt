/*
 * Holds a Gson-parsed response made of an integer code and the barrage items found under the JSON
 * key data, which are exposed as barrages.
 */
package app.barrage

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class BarrageListData {

    @FieldKeyAnnotation("code")
    private val code: Int = 0

    @FieldKeyAnnotation("data")
    private val barrages: List<BarrageItem> = emptyList()

    fun getBarrages(): List<BarrageItem> {
        return barrages
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarrageListData) return false
        if (code != other.code) return false
        if (barrages != other.barrages) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * code.hashCode() + barrages.hashCode()
    }

    override fun toString(): String {
        return "BarrageListData(code=$code, barrages=$barrages)"
    }
}
