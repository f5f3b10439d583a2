package com.fenlator.mvc.discover.playlist.detail

import androidx.appcompat.widget.Toolbar
import com.fenlator.databinding.FragmentPlaylistDetailBinding
import com.google.android.material.appbar.AppBarLayout

/** The page's title bar (its toolbar) under the name the inset handler (ToolbarTopMarginUpdater) uses. */
internal val FragmentPlaylistDetailBinding.titleBar: Toolbar get() = toolbar

/** The bar behind the title bar (the app bar), which the inset handler stretches under the status bar. */
internal val FragmentPlaylistDetailBinding.titleBarBackground: AppBarLayout get() = appBar
