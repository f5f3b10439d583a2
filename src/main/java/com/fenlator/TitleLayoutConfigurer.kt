/*
 * Gives the title layout builder an IsLightModeCheck built from the app, ThemeResProvider and
 * TitleBarColorSupplier, and sets g to false.
 */
package com.fenlator

import top.wangchenyan.common.widget.TitleLayoutConfig

internal class TitleLayoutConfigurer(private val app: FmApp) : (TitleLayoutConfig.Builder) -> Unit {
  override fun invoke(builder: TitleLayoutConfig.Builder) {
    builder.apply {
      a_5 = IsLightModeCheck(app)
      d_4 = ThemeResProvider
      b_5 = TitleBarColorSupplier
      g = false
    }
  }
}
