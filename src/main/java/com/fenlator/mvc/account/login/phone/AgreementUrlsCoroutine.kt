/*
 * Reads the cached splash config for the default site, sets the three agreement URLs and the
 * consent flag from it with fixed fallbacks, then refreshes the link and icon views.
 */
package com.fenlator.mvc.account.login.phone

import com.fenlator.net.NetCache
import app.config.SplashConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.RegionConfig

internal suspend fun PhoneLoginFragment.loadAgreementUrls() {
    val netCache = NetCache.instance
    val cacheKey = "splash_config_v3:" + RegionConfig.defaultSiteId
    val config = withContext(Dispatchers.IO) {
        netCache.read(cacheKey, SplashConfigData::class.java)
    }
    userAgreementUrl = valueOrDefault(
        config?.getUserServiceAgreementUrl(),
        "https://static.example/config/UserServiceAgreement.html"
    )
    privacyPolicyUrl = valueOrDefault(
        config?.getPrivacyPolicyMinorsUrl(),
        "https://static.example/config/PrivacyPolicyMinors.html"
    )
    protectionPolicyUrl = valueOrDefault(
        config?.getProtectionPolicyUrl(),
        "https://static.example/config/ProtectionPolicy.html"
    )
    // Only an explicit false turns this off; a missing config or a null flag keeps agreement
    // required.
    agreementRequired = config?.getLoginAgreementRequired() != false
    // The fields stay set even if the view was torn down during the cache read; only the view
    // updates are skipped.
    if (!isViewReady()) return
    updateAgreementLinks()
    updateLoginMethodIcons()
}
