package com.fenlator.mvc.account

import app.prefs2.PrefsNames
import app.model2.LoginData
import user.UserInfo
import app.storage.PreferenceStore
import app.storage.SettingsContract

/**
 * 账号信息持久化。
 * - cookie：Cookie 字符串。
 * - login：登录数据 [LoginData]。
 * - profile：会员信息 [UserInfo]。
 */
object AccountPrefs : SettingsContract by PreferenceStore(
    top.wangchenyan.common.CommonApp.a(),
    PrefsNames.ACCOUNT,
    false
) {

    var cookie by SettingsContract.StringProperty("cookie", "")

    /** 登录数据 [LoginData] */
    var login by SettingsContract.ObjectSetting(LoginData::class.java, "login")

    /** 会员信息 [UserInfo] */
    var profile by SettingsContract.ObjectSetting(UserInfo::class.java, "profile")

    /** The account's preferences file, for clearing the whole account at once. */
    val store = PreferenceStore(top.wangchenyan.common.CommonApp.a(), PrefsNames.ACCOUNT, false)

}
