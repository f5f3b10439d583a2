/*
 * Fetches member info as a UserInfo result; the call takes no parameters.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import user.UserInfo

suspend fun MemberInfoContinuation(): ApiResult<UserInfo> {
    return ApiServices.getApiService().getMemberInfo()
}
