package com.fenlator

import top.wangchenyan.common.ext.ImageLoaderConfig.Builder as a_2

internal object ImageLoaderConfigurer : (a_2) -> Unit {
  override fun invoke(imageLoader: a_2) {
    // Assigns one fixed resource id to field a; nothing else changes.
    imageLoader.a = 2131231414
  }
}
