/*
 * Loads the enabled login methods and the verification options, falls back to fixed defaults when
 * either request fails, derives the code length, resend interval and selected region, then
 * rebuilds the login views.
 */
package com.fenlator.mvc.account.login.phone

import android.text.InputFilter
import app.verification.VerificationCountryOptionData
import app.verification.VerificationOptionsData

internal suspend fun PhoneLoginFragment.loadLoginMethods() {
    val methodsResult = viewModel.fetchPhoneList(0)
    val profileResult = viewModel.fetchProfile()
    if (methodsResult.isSuccess()) {
        val methodsData = methodsResult.data!!
        // Disabled entries are dropped before the key set is built, so a disabled method counts as
        // absent.
        val enabledKeys = methodsData
            .filter { it.isEnabled }
            .map { it.key }
            .toSet()
        val phoneConfig = methodsData.firstOrNull { it.isEnabled && it.key == "phone_code" }
        // Domestic phone stays on unless the enabled phone_code entry explicitly disables it,
        // while international needs an explicit true; with no such entry, domestic is on and
        // international is off.
        uiConfig = PhoneLoginFragment.LoginMethodUiConfig(
            fusionOneClickEnabled = "fusion_one_click" in enabledKeys,
            phoneCodeEnabled = "phone_code" in enabledKeys,
            phoneDomesticEnabled = phoneConfig?.domesticPhoneEnabled != false,
            phoneInternationalEnabled = phoneConfig?.internationalPhoneEnabled == true,
            emailCodeEnabled = "email_code" in enabledKeys,
            passwordEnabled = "password" in enabledKeys,
            wechatEnabled = "wechat" in enabledKeys,
            qqEnabled = "qq" in enabledKeys,
            weiboEnabled = "weibo" in enabledKeys,
            appleEnabled = "apple" in enabledKeys
        )
    } else {
        // Fallback set of login methods when the list could not be loaded
        uiConfig = PhoneLoginFragment.LoginMethodUiConfig(
            fusionOneClickEnabled = false,
            phoneCodeEnabled = true,
            phoneDomesticEnabled = true,
            phoneInternationalEnabled = false,
            emailCodeEnabled = true,
            passwordEnabled = true,
            wechatEnabled = false,
            qqEnabled = false,
            weiboEnabled = false,
            appleEnabled = false
        )
    }

    regionOptions = if (profileResult.isSuccess()) {
        profileResult.data!!
    } else {
        VerificationOptionsData(
            codeLength = smsCodeLength
        )
    }
    // Only 4 or 6 is accepted, so a server value of 5 falls back to smsCodeLength.
    codeLength = regionOptions.codeLength.takeIf { it == 4 || it == 6 } ?: smsCodeLength
    // Clamped to 30..300 seconds, so 10 becomes 30 and 600 becomes 300.
    resendSeconds = regionOptions.resendIntervalSeconds.coerceIn(30, 300)
    val countryOptions = buildRegionOptions()
    // Options are keyed by region code, or by calling code when that is blank; a selection not in
    // the list is replaced by the first option, or by CN/86 when the list is empty.
    if (countryOptions.none { it.regionCode.ifBlank { it.callingCode } == selectedRegionCode }) {
        val defaultOption = countryOptions.firstOrNull() ?: VerificationCountryOptionData(regionCode = "CN", callingCode = "86")
        selectedRegionCode = defaultOption.regionCode.ifBlank { defaultOption.callingCode }
        selectedCallingCode = defaultOption.callingCode
    }
    binding.editText3.filters = arrayOf(InputFilter.LengthFilter(codeLength))
    refreshLoginMethodViews()
    updateAccountInputState(false)
    switchToCurrentLoginMode()
}
