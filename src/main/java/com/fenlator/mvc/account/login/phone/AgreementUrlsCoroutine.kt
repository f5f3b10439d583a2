package com.fenlator.mvc.account.login.phone

import com.fenlator.net.NetCache
import app.config.SplashConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.RegionConfig

internal suspend fun PhoneLoginFragment.loadAgreementUrls() {
    val netCache = NetCache.global
    val cacheKey = "splash_config_v3:" + RegionConfig.defaultSiteId
    // The cached config is read on the IO dispatcher to keep disk access off the main thread.
    val config = withContext(Dispatchers.IO) {
        netCache.getJsonObject(cacheKey, SplashConfigData::class.java)
    }
    userAgreementUrl = resolveAgreementUrl(
        config?.userServiceAgreementUrl,
        "https://static.example/config/UserServiceAgreement.html"
    )
    privacyPolicyUrl = resolveAgreementUrl(
        config?.privacyPolicyMinorsUrl,
        "https://static.example/config/PrivacyPolicyMinors.html"
    )
    protectionPolicyUrl = resolveAgreementUrl(
        config?.protectionPolicyUrl,
        "https://static.example/config/ProtectionPolicy.html"
    )
    // Agreement stays required when the config is missing or the flag is null; only an explicit
    // false turns it off.
    agreementRequired = config?.loginAgreementRequired != false
    // Fields are set first, so values survive even if the view is gone; only the UI refresh is
    // skipped.
    if (!isViewReady()) return
    updateAgreementLinks()
    updateLoginMethodIcons()
}
