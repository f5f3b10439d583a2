/*
 * Describes one payment channel by type, channel name, config id, payment method, a selected flag
 * and an enabled flag. The no-argument constructor leaves the nullable fields null, isSelected
 * false and isEnable true, and the secondary constructor sets all six. Only isSelected can be
 * changed from outside, and since equals and hashCode cover all six fields, changing it changes
 * both results.
 */
package app.model3

class GoodsPayChannelBean() {
    private var type: Int? = null
    private var channelName: String? = null
    private var configId: Long? = null
    private var payMethod: String? = null
    var isSelected: Boolean = false
        set(selected) {
            field = selected
        }
    private var isEnable: Boolean = true

    /**
     * Calls the primary constructor first, so the defaults are set before each field is
     * overwritten with the given value.
     */
    constructor(type: Int?, channelName: String?, configId: Long?, payMethod: String?, isSelected: Boolean, isEnable: Boolean) : this() {
        this.type = type
        this.channelName = channelName
        this.configId = configId
        this.payMethod = payMethod
        this.isSelected = isSelected
        this.isEnable = isEnable
    }

    fun getChannelName(): String? = channelName

    fun getPayMethod(): String? {
        return payMethod
    }

    fun getType(): Int? {
        return type
    }

    fun isEnable(): Boolean {
        return isEnable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsPayChannelBean) return false
        if (type != other.type) return false
        if (channelName != other.channelName) return false
        if (configId != other.configId) return false
        if (payMethod != other.payMethod) return false
        if (isSelected != other.isSelected) return false
        return isEnable == other.isEnable
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = result * 31 + (channelName?.hashCode() ?: 0)
        result = result * 31 + (configId?.hashCode() ?: 0)
        result = result * 31 + (payMethod?.hashCode() ?: 0)
        // The selected and enabled flags go into the hash, so two channels that differ only in
        // selection hash differently.
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + isEnable.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoodsPayChannelBean(type=$type, channelName=$channelName, configId=$configId, " +
                "payMethod=$payMethod, isSelected=$isSelected, isEnable=$isEnable)"
    }

}
