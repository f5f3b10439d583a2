package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.PlaceOrderBody

//下单接口
 suspend fun PayOrderMediaPlaceContinuation(chapterId: Long,orderType: Int,businessId: Long): ApiResult<Boolean> {
  // The body order is businessId, chapterId, orderType. For example, orderType 0 sends businessId
  // with a null chapter.
  return ApiServices.getApiService().placeMediaOrder(
      PlaceOrderBody(
          businessId,
          // The chapter is only sent for non-zero order types
          if (orderType == 0) null else chapterId,
          orderType,
      )
  )

}
