/*
 * Holds one parsed API reply: an integer code and an optional SplashConfigData payload, which Gson
 * fills from the keys named in the annotations. Equality and hash cover both fields.
 */
package app.config

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class ApiConfigData {
    @FieldKeyAnnotation("code")
    private val code: Int = 0

    @FieldKeyAnnotation("data")
    val data: SplashConfigData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiConfigData) return false

        if (code != other.code) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        // A null payload adds 0 here.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiConfigData(code=$code, data=$data)"
    }
}
