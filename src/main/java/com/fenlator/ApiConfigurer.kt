package com.fenlator

import top.wangchenyan.common.net.ApiConfig.Builder as a_3

internal object ApiConfigurer : (a_3) -> Unit {
  override fun invoke(apiConfig: a_3) {
    apiConfig.apply {
      // The lists hold key names such as code, message/msg, data/result.
      b = listOf("code")
      c = listOf("message", "msg")
      d = listOf("data", "result")
      f = 200
    }
  }
}
