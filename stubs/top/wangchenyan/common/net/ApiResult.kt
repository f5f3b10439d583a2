// Stand-in for android-common's ApiResult (top.wangchenyan.common.net): one parsed response envelope.
package top.wangchenyan.common.net

import me.hgj.jetpackmvvm.network.BaseResponse
import top.wangchenyan.common.CommonApp

class ApiResult<T>(
    val code: Int,
    @get:JvmName("msgValue") val msg: String?,
    @get:JvmName("dataValue") val data: T?,
    val total: Int = 0,
) : BaseResponse<T>() {
    constructor(code: Int, data: T?, msg: String?) : this(code, msg, data, 0)

    val message: String? get() = msg
    val isSuccess: Boolean @JvmName("successValue") get() = code == CommonApp.config.d.e

    /** The getter forms the Java-style callers use: success flag, data (unchecked, as from Java) and message ("" when absent). */
    fun isSuccess(): Boolean = isSuccess

    @Suppress("UNCHECKED_CAST")
    fun getData(): T = data as T

    fun getMsg(): String = msg.orEmpty()

    fun code(): Int = code

    fun getDataOrThrow(): T = data ?: throw ApiException(code, msg ?: "data is null")

    /** The data when the call succeeded, else null. */
    fun getOrNull(): T? = if (isSuccess) data else null

    fun a(): Int = code
    fun b(): T? = data
    fun c(): T = getDataOrThrow()
    fun d(): String? = msg
    fun e(): Boolean = isSuccess
    fun f(): Boolean = isSuccess

    override fun isSucces(): Boolean = isSuccess
    override fun getResponseData(): T? = data
    override fun getResponseCode(): Int = code
    override fun getResponseMsg(): String? = msg

    override fun toString(): String = "ApiResult(code=$code, msg=$msg, data=$data, total=$total)"

    companion object {
        @JvmStatic
        fun <T> error(e: ApiException): ApiResult<T> = e.toResult()
    }
}
