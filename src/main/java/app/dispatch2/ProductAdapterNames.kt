package app.dispatch2

import app.payment.ProductData
import product.ProductAdapter

/*
 * The product shelf's adapter under the letters that IndexedRunnable's shelf task reads: b is the
 * list of products, m chooses the card at a position.
 */
internal val ProductAdapter.b: List<ProductData> get() = products

internal fun ProductAdapter.m(position: Int) = selectPosition(position)
