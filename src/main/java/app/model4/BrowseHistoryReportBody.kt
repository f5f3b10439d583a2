package app.model4

/**
 * 浏览历史上报请求体
 *
 * @property businessId 业务id
 * @property businessType 业务类型
 */
data class BrowseHistoryReportBody(
  private val businessId: Long?,
  private val businessType: Int?,
) {
  /**
   * The no-arg form leaves businessId and businessType null.
   */
  constructor(): this(null, null)
}
