/*
 * Builds a fresh ProductShelfFragment whose arguments set product_type to coin and whose product
 * clicks go to a PlayMediaBuyProductCallback bound to the given popup.
 */
package com.fenlator.ui.popup

import android.os.Bundle
import com.fenlator.ui.popup.fragment.ProductShelfFragment

class CoinProductFragmentFactory(
    private val popup: PlayMediaBuyPopup
) : () -> ProductShelfFragment {
    override fun invoke(): ProductShelfFragment {
        val fragment = ProductShelfFragment()
        val bundle = Bundle()
        bundle.putString("product_type", "coin")
        fragment.arguments = bundle

        fragment.onProductClick = (
            PlayMediaBuyProductCallback(popup)
        )

        return fragment
    }
}
