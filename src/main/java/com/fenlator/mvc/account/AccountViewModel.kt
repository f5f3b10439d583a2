/*
 * Holds MutableLiveData holders of ResultState for the login, profile (UserInfo) and logout
 * outcomes; the class itself sets none of them, so whoever runs those requests must post results
 * for observers.
 */
package com.fenlator.mvc.account

import androidx.lifecycle.MutableLiveData
import user.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class AccountViewModel : BaseViewModel() {
    /** 登录结果 */
    val mutableLoginResult = MutableLiveData<ResultState<Boolean>>()
    /**
     * Each outcome has two holders of the same type, and an observer only sees values set on the
     * holder it watches.
     */
    val mutableProfile2Result = MutableLiveData<ResultState<UserInfo>>()
    val mutableLogoutResult = MutableLiveData<ResultState<Boolean>>()

    val loginResult = MutableLiveData<ResultState<Boolean>>()
    val profile2Result = MutableLiveData<ResultState<UserInfo>>()
    val logoutResult = MutableLiveData<ResultState<Boolean>>()

}
