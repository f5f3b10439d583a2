package com.fenlator

import top.wangchenyan.common.widget.TitleLayoutConfig.Builder as a_2

internal class TitleLayoutConfigurer(private val app: FmApp) : (a_2) -> Unit {
  /**
   * Mutates the given builder in place and returns nothing.
   */
  override fun invoke(builder: a_2) {
    builder.apply {
      a_5 = IsLightModeCheck(app)
      d_4 = ThemeResProvider
      b_5 = TitleBarColorSupplier
      g = false
    }
  }
}
