/*
 * Holds one banner entry with every field nullable, and the no-argument constructor builds an
 * all-null instance.
 */
package app.model4

data class BannerData(
  val bannerId: Long?,
  val businessType: Int?,
  private val clickNum: Int?,
  val imgUrl: String?,
  val redirectObjectId: Long?,
  val redirectType: String?,
  val redirectUrl: String?,
  val title: String?,
  private val type: Int?,
) {
  constructor(): this(null, null, null, null, null, null, null, null, null)
}
