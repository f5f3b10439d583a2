/*
 * Suspends while fetching the class list, the same call commonQaClassListFetch makes.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceQaClassListFetch() = ApiServices.getApiService().getQaClassList()
