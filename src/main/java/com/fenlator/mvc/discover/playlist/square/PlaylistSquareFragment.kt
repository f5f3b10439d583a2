package com.fenlator.mvc.discover.playlist.square

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.databinding.FragmentPlaylistSpuareBinding
import com.fenlator.mvc.discover.playlist.square.viewmodel.PlaylistSquareViewModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * The playlist square: one tab per playlist tag (playlist/hot), each a grid of that tag's
 * playlists (PlaylistSquareTabFragment).
 */
class PlaylistSquareFragment : SquareBaseFragment(), SquareHost {
    private val viewModel by viewModels<PlaylistSquareViewModel>()
    private val binding by lazy { FragmentPlaylistSpuareBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun onLazyCreate() {
        lifecycleScope.launch {
            val result = runCatching { viewModel.loadTagList() }
            val tags = result.getOrNull().orEmpty()
            result.exceptionOrNull()?.let { ToastUtils.showShort(it.message.orEmpty()) }
            binding.viewPager.adapter = object : FragmentStateAdapter(this@PlaylistSquareFragment) {
                override fun getItemCount(): Int = tags.size
                override fun createFragment(position: Int): Fragment = PlaylistSquareTabFragment.newInstance(tags[position])
            }
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tags[position] }.attach()
        }
    }

    /** What a playlist tile reports to: the page that shows it, whose activity opens the playlist. */
    class PlaylistClickListener(val fragment: Fragment)
}
