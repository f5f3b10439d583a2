/*
 * Packs form values into string-keyed HashMaps and passes them to ApiServices calls for sending
 * SMS codes and editing passwords. Each function returns whatever that service call returns.
 */
package com.fenlator.mvc.account

import app.api.ApiServices

object LoginRequest {
    suspend fun v2LoginSendSmsCode(
        zone: String, phonenumber: String
    ) = HashMap<String, String>()
        .apply {
            put("zone", zone)
            put("phonenumber", phonenumber)
        }.let { param ->
            ApiServices.getApiService().sendSmsCode(param)
        }

    suspend fun v2MemberEditPassword(
        phonenumber: String,
        password: String,
        code: String
    ) = HashMap<String, String>()
        .apply {
            // The map keys become the parameter names the service sends.
            put("phonenumber", phonenumber)
            put("password", password)
            put("code", code)
        }.let { param ->
            ApiServices.getApiService().editPassword(param)
        }
}
