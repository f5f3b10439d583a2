/*
 * Pairs a nullable channel name with a nullable Long configId.
 */
package app.model3

data class ChannelListBean(
    val channelName: String? = null,
    val configId: Long? = null

)
