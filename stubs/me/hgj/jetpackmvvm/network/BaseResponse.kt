// Stand-in for JetpackMvvm's BaseResponse (me.hgj.jetpackmvvm.network): the reply envelope that request() unpacks; each app envelope extends it.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T?

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String?
}
