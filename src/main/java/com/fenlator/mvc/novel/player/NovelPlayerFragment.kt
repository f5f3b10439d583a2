package com.fenlator.mvc.novel.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * viewModel is created lazily on first read, which must come after attachment.
 */
class NovelPlayerFragment : Fragment() {
    // Scoped to this fragment's own ViewModelStore
    val viewModel: NovelPlayerViewModel by viewModels()
}
