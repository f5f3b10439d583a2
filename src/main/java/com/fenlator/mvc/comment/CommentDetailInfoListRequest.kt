/*
 * Suspending fetch of one page of replies to a comment. Each argument is turned into a string and
 * sent under its server field name to getCommentDetailList, and the result is returned untyped as
 * Any?.
 */
package com.fenlator.mvc.comment

import app.api.ApiServices

suspend fun commentDetailInfoList(
    businessType: Int,
    businessId: Long,
    replyCommentId: Long,
    orderMethod: Int,
    pageNum: Int,
    pageSize: Int
): Any? {
    val map = HashMap<String, String>()
    map["businessType"] = businessType.toString()
    map["businessId"] = businessId.toString()
    map["replyCommentId"] = replyCommentId.toString()
    map["orderMethod"] = orderMethod.toString()
    map["pageNum"] = pageNum.toString()
    map["pageSize"] = pageSize.toString()
    return ApiServices.getApiService().getCommentDetailList(map)
}
