// Stand-in for JetpackMvvm's Ktx (me.hgj.jetpackmvvm.base): the application.
package me.hgj.jetpackmvvm.base

import android.app.Application
import com.blankj.utilcode.util.Utils

object Ktx {
    @JvmStatic
    val app: Application get() = Utils.getApp()
}
