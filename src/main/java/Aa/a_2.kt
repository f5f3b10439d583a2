package Aa

import com.blankj.utilcode.util.ToastUtils

/**
 * App helper that the obfuscator merged under this name, written from its callers: a short toast.
 */
object a_2 {
    @JvmStatic
    fun P(message: String?) {
        ToastUtils.showShort(message)
    }
}
