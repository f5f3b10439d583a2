/*
 * Suspends while fetching member information from the API service.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceMemberInfoFetch() = ApiServices.getApiService().getMemberInfo()
