// Stand-in for android-common's ApiResult (top.wangchenyan.common.net): one parsed response envelope.
package top.wangchenyan.common.net

import me.hgj.jetpackmvvm.network.BaseResponse
import top.wangchenyan.common.CommonApp

class ApiResult<T>(
    val code: Int,
    val msg: String?,
    val data: T?,
    val total: Int = 0,
) : BaseResponse<T>() {
    constructor(code: Int, data: T?, msg: String?) : this(code, msg, data, 0)

    val message: String? get() = msg
    val isSuccess: Boolean get() = code == CommonApp.config.d.e

    fun code(): Int = code

    fun getDataOrThrow(): T = data ?: throw ApiException(code, msg ?: "data is null")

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
