/*
 * Wraps a Gson-parsed response as a status code plus its ProductData list.
 */
package app.payment

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class ProductListData(
    @FieldKeyAnnotation("code") val code: Int = 0,
    @FieldKeyAnnotation("data") val data: List<ProductData> = emptyList(),
    )
