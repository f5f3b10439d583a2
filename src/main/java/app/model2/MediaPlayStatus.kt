/*
 * Carries a private played flag: a missing key leaves it false, while a JSON null stays null.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class MediaPlayStatus(
    @FieldKeyAnnotation("played")
    private val played: Boolean? = false
)
