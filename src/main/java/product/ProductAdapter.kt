/*
 * Shows a list of ProductData as cards, keeps exactly one of them chosen, and runs a countdown on
 * each card whose offer end is still ahead. submitProducts replaces the list and cancels every
 * running timer, so it is the only way data should come in. selectPosition sets isChoose on every
 * product, redraws all cards and then calls onProductSelected. Each bind fills the card, sends
 * clicks to selectPosition, and calls bindCountdown, which cancels any earlier timer for that
 * position or holder before it starts a new one.
 */
package product

import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.ProductData
import com.fenlator.R

/**
 * The goods on sale (VIP plans, coin packs) as selectable cards. One card is chosen at a time
 * (ProductData.isChoose); choosing one hands it to [onProductSelected]. A card whose offer has an
 * end time still ahead counts down to it.
 */
class ProductAdapter(
    private val spanCount: Int,
    private val style: Style,
    private val onProductSelected: (ProductData) -> Unit,
) : RecyclerView.Adapter<ProductAdapter.Holder>() {

    /** HORIZONTAL_SHELF: a scrolling row, spanCount cards to the width; COMPACT_GRID: grid cells. */
    enum class Style { HORIZONTAL_SHELF, COMPACT_GRID }

    /**
     * Changed in place by submitProducts, and selectPosition writes isChoose straight onto these
     * same objects.
     */
    val products: MutableList<ProductData> = ArrayList()

    /** The chosen card's position, -1 for none. */
    var selectedPosition = -1

    /** The running offer countdowns by position; the owner cancels them when its view goes. */
    val countDownTimers = SparseArray<CountDownTimer>()

    /**
     * Has no state of its own; it reads and writes selectedPosition.
     */
    var checkedPosition: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /**
     * timer is the countdown this holder last started, so a recycled holder can stop it even when
     * it is bound to a different position.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.product_name)
        val price: TextView = view.findViewById(R.id.product_price)
        val originalPrice: TextView = view.findViewById(R.id.product_original_price)
        val tip: TextView = view.findViewById(R.id.product_tip)
        val time: TextView = view.findViewById(R.id.product_time)
        var timer: CountDownTimer? = null
    }

    fun submitProducts(list: List<ProductData>) {
        // Timers are cancelled before the list changes so that timers keyed by old positions stop
        // writing into holders that now show other products.
        for (i in 0 until countDownTimers.size()) countDownTimers.valueAt(i)?.cancel()
        countDownTimers.clear()
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<ProductData>) = submitProducts(list)

    fun setItems(list: List<ProductData>) = submitProducts(list)

    /** Chooses the card at [position] alone and hands its product on; a position outside the list is ignored. */
    fun selectPosition(position: Int) {
        // For example, position 3 in a three-item list returns without changing the selection or
        // calling the callback.
        if (position !in products.indices) return
        // Clears every other flag, so only one product stays chosen even if the list arrived with
        // several flagged.
        products.forEachIndexed { index, product -> product.isChoose = index == position }
        selectedPosition = position
        // A full redraw is needed because both the old and the new chosen card change background;
        // the callback runs after the flags are set.
        notifyDataSetChanged()
        onProductSelected(products[position])
    }

    fun selectItem(position: Int) = selectPosition(position)

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_product, parent, false)
        // Runs only once the parent has been measured; a parent 1080 px wide with spanCount 3
        // gives 360 px cards, and a spanCount of 0 or less counts as 1.
        if (style == Style.HORIZONTAL_SHELF && parent.width > 0) {
            view.layoutParams = view.layoutParams.apply { width = parent.width / spanCount.coerceAtLeast(1) }
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        holder.name.text = product.productName.orEmpty()
        holder.price.text = "\uffe5" + product.price.orEmpty()
        holder.originalPrice.text = product.originalPrice?.let { "\uffe5$it" }.orEmpty()
        holder.originalPrice.paintFlags = holder.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Hidden when the original price is missing or equal to the price, for example "30" and
        // "30".
        holder.originalPrice.visibility = if (product.originalPrice.isNullOrBlank() || product.originalPrice == product.price) View.GONE else View.VISIBLE
        // A non-null tip is used even when it is blank, which hides the tip view rather than
        // falling back to activityGiveText.
        val tip = product.tip ?: product.activityGiveText
        holder.tip.text = tip.orEmpty()
        holder.tip.visibility = if (tip.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.itemView.setBackgroundColor(if (product.isChoose) Color.parseColor("#FFFFE9D6") else Color.parseColor("#FFF4F5F7"))
        holder.itemView.setOnClickListener {
            // Reads the position at click time, not the one bound earlier; NO_POSITION while a
            // layout is pending ignores the click.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) selectPosition(current)
        }
        bindCountdown(holder, position, product)
    }

    private fun bindCountdown(holder: Holder, position: Int, product: ProductData) {
        // Both timers are cancelled because the holder may last have shown another position, whose
        // timer is tracked only on the holder.
        countDownTimers[position]?.cancel()
        countDownTimers.remove(position)
        holder.timer?.cancel()
        holder.timer = null
        // A null end time counts as 0, so the time left is negative and the time view is hidden.
        val left = (product.offerEndTimestamp ?: 0L) - System.currentTimeMillis()
        if (left <= 0L) {
            holder.time.visibility = View.GONE
            return
        }
        holder.time.visibility = View.VISIBLE
        val timer = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // For example, 3725000 ms is 3725 s, which shows as 01:02:05; hours go past 24
                // without wrapping.
                holder.time.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }

            override fun onFinish() {
                // The finished timer stays in countDownTimers until the next bind of this position
                // or the next submitProducts.
                holder.time.visibility = View.GONE
            }
        }
        countDownTimers.put(position, timer)
        holder.timer = timer
        timer.start()
    }
}
