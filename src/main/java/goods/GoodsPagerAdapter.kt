/*
 * Supplies the purchase pages of BuyActivity's pager, each a VipPurchaseFragment configured
 * through arguments. type and isSvip decide the page count and product class: coin mode shows one
 * page with class -1, SVIP mode one page with class 1, and otherwise page 0 is class 0 and page 1
 * is class 1. The preferred product id and name are copied into every page, so they must be set
 * before the pager creates its fragments.
 */
package goods

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlator.common.CurrencyUtil
import com.fenlator.main.goods.BuyActivity
import com.fenlator.main.goods.fragment.VipPurchaseFragment

class GoodsPagerAdapter(val activity: BuyActivity) : FragmentStateAdapter(activity) {
    /**
     * Any value other than "coin" counts as the default VIP mode.
     */
    var type = "vip"
    var isSvip = false
    var preferredProductId: String = ""
    var preferredProductName: String = ""

    override fun getItemCount(): Int {
        // For example, "vip" with isSvip false gives two pages, while "coin" gives one whatever
        // isSvip is.
        return if (type == "coin" || isSvip) 1 else 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        // Coin is checked before isSvip, so it wins when both are set.
        if (type == "coin") {
            fragment = VipPurchaseFragment()
            fragment.arguments = Bundle().apply {
                // The coin title is localized through CurrencyUtil, while the SVIP titles are
                // fixed text.
                putString("title", CurrencyUtil.getLocalizedString(this@GoodsPagerAdapter.activity, R.string.my_coin))
                putInt("product_class", -1)
                putString("preferred_product_id", preferredProductId)
                putString("preferred_product_name", preferredProductName)
            }
            return fragment
        }

        if (this.isSvip) {
            fragment = VipPurchaseFragment()
            fragment.arguments = Bundle().apply {
                putString("title", "SVIP")
                putInt("product_class", 1)
                putString("preferred_product_id", preferredProductId)
                putString("preferred_product_name", preferredProductName)
            }
            return fragment
        }

        when (position) {
            0 -> {
                val title = this.activity.getString(R.string.vip_goods)
                val fragment = VipPurchaseFragment()
                fragment.arguments = Bundle().apply {
                    putString("title", title)
                    putInt("product_class", 0)
                    putString("preferred_product_id", preferredProductId)
                    putString("preferred_product_name", preferredProductName)
                }
                return fragment
            }
            1 -> {
                val title = "SVIP"
                val fragment = VipPurchaseFragment()
                fragment.arguments = Bundle().apply {
                    putString("title", title)
                    putInt("product_class", 1)
                    putString("preferred_product_id", preferredProductId)
                    putString("preferred_product_name", preferredProductName)
                }
                return fragment
            }
            else -> {
                val title = this.activity.getString(R.string.vip_goods)
                val fragment = VipPurchaseFragment()
                fragment.arguments = Bundle().apply {
                    putString("title", title)
                    putInt("product_class", 0)
                    putString("preferred_product_id", preferredProductId)
                    putString("preferred_product_name", preferredProductName)
                }
                return fragment
            }
        }
    }
}
