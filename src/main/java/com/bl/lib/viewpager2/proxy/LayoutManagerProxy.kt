/*
 * Acts as a LinearLayoutManager with the delegate's orientation and no reverse layout, borrowing
 * only the delegate's extra-layout-space calculation while all other layout work keeps the stock
 * behaviour.
 */
package com.bl.lib.viewpager2.proxy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 通过反射调用被代理 [LinearLayoutManager] 的 calculateExtraLayoutSpace，
 * 其 mLayoutState 为 null 或调用失败时额外布局空间置为 [0, 0]。
 */
internal class LayoutManagerProxy(
    context: Context, private val delegate: LinearLayoutManager
) : LinearLayoutManager(context, delegate.orientation, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val obj = delegate
        try {
            val field = LinearLayoutManager::class.java.getDeclaredField("mLayoutState")
            field.isAccessible = true // 设置反射可以访问 private
            // Field.get reads the delegate's private layout state, which can be null before that
            // manager has created it.
            if (field[obj] == null) {
                // mLayoutState 是 null 时无法调用，所以置为 [0，0]
                extraLayoutSpace[0] = 0
                extraLayoutSpace[1] = 0
                return
            }
            val declaredMethod = LinearLayoutManager::class.java.getDeclaredMethod(
                "calculateExtraLayoutSpace",
                RecyclerView.State::class.java,
                IntArray::class.java
            )
            // 方法名与参数 RecyclerView.State、IntArray 用来反射调用
            declaredMethod.isAccessible = true //设置反射可以访问 private
            // The delegate writes its two values into the same array this proxy was given, so the
            // caller sees them directly.
            declaredMethod.invoke(obj, state, extraLayoutSpace)
        } catch (e: Exception) {
            // Any reflection failure, including an exception thrown inside the invoked method,
            // lands here and leaves both sides at zero.
            e.printStackTrace()
            extraLayoutSpace[0] = 0
            extraLayoutSpace[1] = 0
        }
    }
}
