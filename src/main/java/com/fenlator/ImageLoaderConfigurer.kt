/*
 * Whenever invoked, sets one field of the image loader builder to a fixed integer constant.
 */
package com.fenlator

import top.wangchenyan.common.ext.ImageLoaderConfig

internal object ImageLoaderConfigurer : (ImageLoaderConfig.Builder) -> Unit {
  override fun invoke(imageLoader: ImageLoaderConfig.Builder) {
    imageLoader.a = 2131231414
  }
}
