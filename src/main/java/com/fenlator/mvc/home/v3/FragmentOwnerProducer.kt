/*
 * Hands back the fixed HomeV3Fragment as a Fragment when invoked.
 */
package com.fenlator.mvc.home.v3

import androidx.fragment.app.Fragment

/**
 * Fragment 作用域下获取 ViewModelStoreOwner 的提供者。
 */
internal class FragmentOwnerProducer(
    private val fragment: HomeV3Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
