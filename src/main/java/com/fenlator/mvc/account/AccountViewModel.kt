package com.fenlator.mvc.account

import androidx.lifecycle.MutableLiveData as A_2
import androidx.lifecycle.MutableLiveData as B_2
import user.UserInfo as MemberData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel as c_2
import me.hgj.jetpackmvvm.state.ResultState

class AccountViewModel : c_2() {
    /** 登录结果 */
    val mutableLoginResult = A_2<ResultState<Boolean>>()
    val mutableProfile2Result = A_2<ResultState<MemberData>>()
    val mutableLogoutResult = A_2<ResultState<Boolean>>()

    val loginResult = B_2<ResultState<Boolean>>()
    val profile2Result = B_2<ResultState<MemberData>>()
    val logoutResult = B_2<ResultState<Boolean>>()

}
