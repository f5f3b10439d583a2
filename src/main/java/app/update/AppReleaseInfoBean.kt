/*
 * Describes one published app release, exposing version, download and checksum fields while
 * keeping its identity fields private; the no-argument constructor yields empty strings,
 * versionCode -1, null optionals and isForce false.
 */
package app.update

data class AppReleaseInfoBean(
  private val releaseId: String,
  private val deviceType: String,
  private val appKey: String,
  private val appBrand: String,
  private val packageName: String,
  private val displayName: String,
  val versionName: String,
  val versionCode: Long,
  val downloadUrl: String,
  val releaseNotes: String?,
  private val fileSize: Long?,
  val sha256: String?,
  private val publishTime: String,
  var isForce: Boolean,
) {
  constructor(): this("", "", "", "", "", "", "", -1, "", null, null, null, "", false)

  /** The download URL, size (0 when unknown) and notes under the names the update popup reads. */
  val apkUrl: String get() = downloadUrl
  val apkSize: Long get() = fileSize ?: 0L
  val description: String? get() = releaseNotes

  /**
   * True only when all three identity fields match exactly, and the comparison is case-sensitive.
   */
  fun isMainApp() = appKey == "fenlator" && appBrand == "standard" && packageName == "com.fenlator"

  companion object {
    /**
     * Returns a new copy that differs only in isForce, leaving source unchanged.
     */
    fun withForce(source: AppReleaseInfoBean, isForce: Boolean): AppReleaseInfoBean =
      source.copy(isForce = isForce)
  }
}
