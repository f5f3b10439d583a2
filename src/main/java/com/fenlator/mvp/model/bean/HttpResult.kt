/*
 * Generic Moshi response wrapper that carries the JSON data payload as T alongside BaseBean.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class HttpResult<T>(

    @Json(name = "data")
    val data: T
) : BaseBean()
