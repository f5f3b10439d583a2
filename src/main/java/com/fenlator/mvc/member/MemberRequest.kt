/*
 * Runs member-account API calls through the request helper, handing it a call block and a LiveData
 * that receives that call's ResultState. Each public method starts one call and writes to one
 * field: upgrade, info, logout, logoff, avatar and edit-info results each land in their own state.
 * Observers watch these fields instead of getting return values.
 */
package com.fenlator.mvc.member

import androidx.lifecycle.MutableLiveData
import app.api.ApiServices
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import app.update.AppUpgradeResponse
import user.UserInfo

class MemberRequest : BaseViewModel() {

    val upgradeState = MutableLiveData<ResultState<AppUpgradeResponse>>()
    val infoState = MutableLiveData<ResultState<UserInfo>>()
    val logoutState = MutableLiveData<ResultState<Boolean>>()
    val logoffState = MutableLiveData<ResultState<Boolean>>()

    val avatarState = MutableLiveData<ResultState<Boolean>>()
    val editInfoState = MutableLiveData<ResultState<Boolean>>()

    fun appUpgradeV3() {
        request({ ApiServices.getApiService().checkUpgrade() }, upgradeState)
    }

    fun v2MemberInfo() {
        request({ ApiServices.getApiService().getMemberInfo() }, infoState)
    }

    fun v2MemberLogout() {
        request({ ApiServices.getApiService().logout() }, logoutState)
    }

    companion object {
        /** The settings screen's request, which opened the account deletion; the deletion's result goes to its logoffState too. */
        @JvmStatic
        var deletionHost: MemberRequest? = null
    }

    /**
     * The reason string goes to the logoff call unchanged, and the result is posted to
     * logoffState.
     */
    fun v2MemberLogoff(reason: String) {
        request({ ApiServices.getApiService().logoff(reason) }, logoffState)
    }

    fun v2MemberEditAvatar(ossId: String) {
        // The map is built inside the request block, so it is created only when the call runs,
        // with ossId as its single entry.
        request({
            val map = HashMap<String, String>()
            map["ossId"] = ossId
            ApiServices.getApiService().editAvatar(map)
        }, avatarState)
    }

    fun v2MemberEditInfo(
        userName: String?,
        signature: String? = null,
        sex: Int? = null,
        birthday: String? = null
    ) {
        // Only non-null arguments become entries, so fields that are left out are not sent. For
        // example, sex = 1 alone sends {sex: "1"}, and all nulls send an empty map.
        request({
            val paramMap = HashMap<String, String>()
            userName?.let { paramMap["userName"] = it }
            signature?.let { paramMap["signature"] = it }
            sex?.let { paramMap["sex"] = it.toString() }
            birthday?.let { paramMap["birthday"] = it }

            ApiServices.getApiService().editMemberInfo(paramMap)
        }, editInfoState)
    }
}
