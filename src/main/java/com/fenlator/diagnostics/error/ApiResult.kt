package com.fenlator.diagnostics.error

/**
 * Three outcomes of one call; only Success carries a value, the failures carry a short reason tag.
 */
internal sealed class ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>()
    // 瞬时故障（HTTP 5xx / 429 / 网络异常 / base_url_unavailable）
    data class Transient(val reason: String) : ApiResult<Nothing>()
    // 永久故障（其他非 2xx HTTP 状态 / 应用层 code ≠ 200 且 msg 不在已知瞬时错误码中）
    data class Permanent(val reason: String) : ApiResult<Nothing>()
}
