/*
 * Wraps an upgrade check result: two flags read through isForceUpgrade and isNormalUpgrade, plus
 * the latest release, which may be null.
 */
package app.update

data class AppUpgradeResponse(
  private val hasUpdate: Boolean,
  private val forceUpgrade: Boolean,
  private val currentVersionCode: Long,
  val latest: AppReleaseInfoBean?,
) {
  constructor(): this(hasUpdate = false, forceUpgrade = false, currentVersionCode = -1, latest = null)

  val isForceUpgrade get() = forceUpgrade
  val isNormalUpgrade get() = hasUpdate
}
