/*
 * Suspending fetch of one page of a business item's top-level comments. It sends the same
 * parameters as CommentRequest.requestCommentList but returns the response as Any? instead of
 * publishing it.
 */
package com.fenlator.mvc.comment

import app.api.ApiServices

suspend fun commentList(
    businessType: Int,
    businessId: Long,
    orderMethod: Int,
    pageNum: Int,
    pageSize: Int
): Any? {
    val map = HashMap<String, String>()
    map["businessType"] = businessType.toString()
    map["businessId"] = businessId.toString()
    map["orderMethod"] = orderMethod.toString()
    map["pageNum"] = pageNum.toString()
    map["pageSize"] = pageSize.toString()
    return ApiServices.getApiService().getCommentList(map)
}
