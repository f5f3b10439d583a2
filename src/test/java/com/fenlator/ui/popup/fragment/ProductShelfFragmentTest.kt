/*
 * Checks how the product shelf handles selection. Products given before the fragment has a view
 * are kept and shown once it is attached. The first product is chosen at once and reported through
 * onProductClick. A tap on another row moves the single choice to that row and reports it too.
 */
package com.fenlator.ui.popup.fragment

import com.fenlator.Taps
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.payment.ProductData
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class ProductShelfFragmentTest {

    /**
     * Only the id and price vary; isChoose starts false, so any chosen row must have been chosen
     * by the fragment.
     */
    private fun product(id: String, price: String) = ProductData(
        productId = id, productType = 1, productName = "pack $id", goodsDesc = null, price = price,
        originalPrice = null, productClass = null, tip = null, offerEndTime = null, offerEndTimestamp = null,
        duration = null, giveNum = null, purchaseLimitSwitch = null, purchaseLimitNum = null,
        activityGiveNum = null, expectedReceiveNum = null, activityGiveText = null, isChoose = false,
    )

    @Test
    fun theShelfChoosesItsFirstProductAndATapChoosesAnotherAlone() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val shelf = ProductShelfFragment()
        val chosen = ArrayList<String>()
        shelf.onProductClick = { chosen.add(it.productId) }
        // Products that arrive before the view exists are kept and shown once it is created.
        shelf.showProducts(listOf(product("a", "6"), product("b", "30"), product("c", "98")))
        // commitNow attaches the fragment synchronously, so its view exists and the earlier
        // products are bound before the checks below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shelf).commitNow()

        // The automatic first choice goes through the same onProductClick callback as a tap.
        assertEquals(listOf("a"), chosen)
        assertEquals("a", shelf.getSelectedProduct()?.productId)

        val list = shelf.requireView().findViewById<RecyclerView>(R.id.rv_products)
        // The list is measured and laid out by hand so the RecyclerView creates its view holders;
        // without this, looking up position 1 gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        Taps.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)

        assertEquals(listOf("a", "b"), chosen)
        assertEquals("b", shelf.getSelectedProduct()?.productId)
        // After the tap, exactly one product is flagged as chosen, so the earlier choice of a was
        // cleared.
        assertEquals(1, shelf.productAdapter!!.products.count { it.isChoose })
    }
}
