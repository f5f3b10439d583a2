/*
 * Whenever invoked, sets four fields of the ApiConfig builder: three string lists and the integer
 * 200.
 */
package com.fenlator

import top.wangchenyan.common.net.ApiConfig

internal object ApiConfigurer : (ApiConfig.Builder) -> Unit {
  override fun invoke(apiConfig: ApiConfig.Builder) {
    apiConfig.apply {
      b = listOf("code")
      c = listOf("message", "msg")
      d = listOf("data", "result")
      f = 200
    }
  }
}
