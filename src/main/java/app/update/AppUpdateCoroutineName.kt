/*
 * Tags a coroutine context with the constant held in name; equality and hashCode use only that
 * name, so every instance equals every other, and the companion Key looks the element up in a
 * context.
 */
package app.update

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 更新检查协程名称
 */
class AppUpdateCoroutineName : AbstractCoroutineContextElement(Key) {

    /**
     * 检查更新任务名
     */
    @JvmField
    val name: String = "app-update-coroutine"

    override fun toString(): String = "CoroutineName($name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdateCoroutineName) return false

        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    // 伴生对象，用于标识检查更新协程
    companion object Key : CoroutineContext.Key<AppUpdateCoroutineName>
}
