package product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.ProductData
import com.fenlator.R

/**
 * The products of a purchase page (VIP plans, coin packs) as cards: name, price, the list price when
 * it differs, and the tip. One product is chosen at a time (its isChoose flag); a tap chooses it and
 * tells [onProductSelected]. [style] is the page's arrangement: a grid of [spanCount] columns or a
 * horizontal shelf, where each card takes a [spanCount]th of the width.
 */
class ProductAdapter(
    private val spanCount: Int,
    private val style: Style,
    private val onProductSelected: (ProductData) -> Unit,
) : RecyclerView.Adapter<ProductAdapter.Holder>() {

    enum class Style { COMPACT_GRID, HORIZONTAL_SHELF }

    val products = ArrayList<ProductData>()

    /** The chosen product's position, -1 for none. */
    var selectedPosition = -1

    var checkedPosition: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    @SuppressLint("NotifyDataSetChanged")
    fun submitProducts(list: List<ProductData>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<ProductData>) = submitProducts(list)

    fun setItems(list: List<ProductData>) = submitProducts(list)

    /** Chooses the product at [position] (ignored outside the list) and tells the listener. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        if (position !in products.indices) return
        selectedPosition = position
        products.forEachIndexed { index, product -> product.isChoose = index == position }
        notifyDataSetChanged()
        onProductSelected(products[position])
    }

    fun selectItem(position: Int) = selectPosition(position)

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_product, parent, false)
        if (style == Style.HORIZONTAL_SHELF) {
            view.layoutParams = view.layoutParams.apply { width = parent.width / spanCount.coerceAtLeast(1) }
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        holder.name.text = product.productName.orEmpty()
        holder.price.text = product.price.orEmpty()
        holder.listPrice.text = product.originalPrice?.takeIf { it != product.price }.orEmpty()
        holder.tip.text = product.tip ?: product.showDesc.orEmpty()
        holder.itemView.isSelected = product.isChoose
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) selectPosition(current)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val price: TextView = view.findViewById(R.id.productPrice)
        val listPrice: TextView = view.findViewById(R.id.payAt)
        val tip: TextView = view.findViewById(R.id.dailyPrice)
    }
}
