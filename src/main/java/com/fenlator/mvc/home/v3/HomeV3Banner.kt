/*
 * Holds one banner parsed by Gson, where several JSON keys can fill the same field, and derives a
 * display image, a numeric redirect id and a key from the optional fields.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3Banner(
    @FieldKeyAnnotation(value = "bannerId", alternate = ["subjectId"])
    val bannerId: String? = null,
    @FieldKeyAnnotation("id")
    val id: String? = null,
    @FieldKeyAnnotation(value = "title", alternate = ["name", "bannerName"])
    val title: String? = null,
    @FieldKeyAnnotation(value = "coverImgUrl", alternate = ["imgUrl", "image"])
    val coverImgUrl: String? = null,
    @FieldKeyAnnotation("imageUrl")
    val imageUrl: String? = null,
    @FieldKeyAnnotation(value = "pic", alternate = ["url"])
    val pic: String? = null,
    @FieldKeyAnnotation("redirectType")
    val redirectType: String? = null,
    @FieldKeyAnnotation("redirectObjectId")
    val redirectObjectId: String? = null,
    @FieldKeyAnnotation("redirectUrl")
    val redirectUrl: String? = null,
    @FieldKeyAnnotation("businessType")
    val businessType: Int? = null,
    @FieldKeyAnnotation("bgColor")
    val bgColor: String? = null
) {
    /**
     * Takes the first non-blank of coverImgUrl, imageUrl and pic; redirectUrl counts only when it
     * starts with "http", so a non-web redirect never becomes the image, and all missing gives an
     * empty string.
     */
    val coverImage: String
        get() = coverImgUrl?.takeIf { it.isNotBlank() }
            ?: imageUrl?.takeIf { it.isNotBlank() }
            ?: pic?.takeIf { it.isNotBlank() }
            ?: redirectUrl?.takeIf { it.startsWith("http") }
            ?: ""

    /**
     * Null when the id is missing or not a valid Long, such as "12a".
     */
    val redirectObjectLong: Long?
        get() = redirectObjectId?.toLongOrNull()

    /**
     * Unlike bannerId and id, redirectObjectId is taken even when blank.
     */
    val bannerKey: String
        get() = bannerId?.takeIf { it.isNotBlank() }
            ?: id?.takeIf { it.isNotBlank() }
            ?: redirectObjectId
            ?: ""
}
