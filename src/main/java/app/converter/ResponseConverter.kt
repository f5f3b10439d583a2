/*
 * Each instance plays one of two roles, chosen by its constructor. The no-arg constructor builds a
 * tracker of Glide requests that cancelRequest removes and clears. The three-argument constructor
 * sets up a converter: convert parses the body, reads the code, message and total through the keys
 * configured in CommonConfig, and wraps them in an ApiResult. convert needs the parser constructor
 * and cancelRequest needs the no-arg one, since each forces its own fields non-null with !!. mFlag
 * is reported as a pause state by toString and passed as a parse option by convert.
 */
package app.converter

import app.net.gson.parseJsonElement
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeReader
import okhttp3.ResponseBody
import com.bumptech.glide.request.Request
import retrofit2.Converter
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiResult
import util.typetoken.TypeCapture
import java.lang.reflect.Type
import java.util.Collections
import java.util.WeakHashMap

/**
 * Either tracks cancellable requests (no-arg constructor) or converts
 * response bodies into [ApiResult] with Gson.
 */
class ResponseConverter : Converter<ResponseBody, Any> {

    private var mParser: Gson? = null
    private var mType: Type? = null
    private var mCancelableSet: MutableSet<Request>? = null
    private var mCancellationQueue: MutableList<Request>? = null

    // "isPaused" for the request tracker, reader option for the converter
    private var mFlag: Boolean = false


    constructor() {
        // Backed by a WeakHashMap, so a tracked request drops out once nothing else refers to it.
        mCancelableSet = Collections
            .newSetFromMap(WeakHashMap())
        mCancellationQueue = ArrayList()
    }


    constructor(
        parser: Gson,
        type: Type,
        parseNumbersAsStrings: Boolean
    ) {
        mParser = parser
        mType = type
        mFlag = parseNumbersAsStrings
    }


    override fun convert(value: ResponseBody): Any? {
        val gson = mParser!!
        // The body is turned into a JSON tree first. asJsonObject throws if the root is not an
        // object.
        val jsonObject = value.parseJsonElement(gson, mFlag).asJsonObject
        //这里判断是否成功
        val config = CommonConfig.getInstance().apiConfig
        // A missing code becomes Int.MIN_VALUE, which fails the success check below unless
        // successCode is that value.
        val code =
            findJsonElement(jsonObject, config.codeKeys)?.asInt ?: Int.MIN_VALUE
        val msg =
            findJsonElement(jsonObject, config.msgKeys)?.asString ?: ""
        val total =
            findJsonElement(jsonObject, config.totalKeys)?.asInt ?: 0

        // Only a success code leads to decoding the data element. Any other code returns null
        // data, but still keeps the message and total.
        if (code == config.successCode) {
            val dataElement = findJsonElement(jsonObject, config.dataKeys)
            val typeToken = TypeCapture<Any>(mType)
            return ApiResult<Any>(code, msg,
                dataElement?.let {
                    // JsonTreeReader walks the tree that was already parsed, so the body is not
                    // read a second time.
                    gson.fromJson<Any>(JsonTreeReader(it), typeToken.runtimeType)
                },
                total)
        } else {
            return ApiResult<Any>(code, msg, null, total)
        }
    }


    override fun toString(): String {
        // A converter instance has no request set, so it falls back to the default string.
        val requests = mCancelableSet ?: return super.toString()
        return (super.toString()
                + "{numRequests=" + requests.size
                + ", isPaused=" + mFlag
                + "}")
    }

    private fun findJsonElement(
        jsonObject: JsonObject,
        keys: List<String>
    ): JsonElement? {
        // Keys are tried in list order and the first one present wins. With keys "code" then
        // "status", and both present, "code" is used.
        keys.forEach { key ->
            if (jsonObject.has(key)) {
                return jsonObject[key]
            }
        }
        return null
    }

    fun cancelRequest(request: Request?): Boolean {
        // A null request is treated as handled and reports true.
        if (request == null) return true

        // Both removals always run, so a request listed in both the set and the queue leaves both.
        // clear is called only when at least one of them held it.
        val containsInCurrent = mCancelableSet!!.remove(request)
        val containsInQueue = mCancellationQueue!!.remove(request)

        val foundAndMarked = containsInCurrent || containsInQueue
        if (foundAndMarked) {
            request.clear()
        }

        return foundAndMarked
    }
}
