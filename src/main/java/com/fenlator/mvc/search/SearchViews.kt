package com.fenlator.mvc.search

import android.view.View
import com.fenlator.databinding.FragmentSearchBinding
import com.fenlator.databinding.ItemSearchHistoryBinding
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView

/* The search page's views under the names its helpers use. */

/** The page body: history, hot words and the guess list. */
internal val SearchFragment.contentBinding: FragmentSearchBinding get() = binding

/** The history keywords, one chip each. */
internal val FragmentSearchBinding.historyContainer: FlexboxLayout get() = flexboxLayout

/** The empty/error view of the discovery part. */
internal val FragmentSearchBinding.discoveryErrorView: View get() = emptyLayout

internal val ItemSearchHistoryBinding.textView: ShapeTextView get() = rootView
