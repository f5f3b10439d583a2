/*
 * Shows a comic's details on a page nested inside the player fragment, reading from the player's
 * shared ViewModel rather than loading anything itself. The detail shown is the title, author,
 * synopsis, chapter count, last-played chapter and cover. It re-renders the whole page on each
 * state emission while the view is at least STARTED. The back button closes this page through the
 * parent's child back stack.
 */
package com.fenlator.mvc.comic.player

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.databinding.FragmentComicPlayerInfoBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings

class ComicInfoFragment : BaseUserPrefsFragment() {
    private val binding by viewBindings<FragmentComicPlayerInfoBinding>()
    // Shares the player's ViewModel owned by the parent fragment
    private val viewModel by viewModels<ComicPlayerViewModel>(ownerProducer = { requireParentFragment() })
    override fun getRootView(): View = binding.root

    /**
     * Both the ViewModel owner and the back action come from requireParentFragment, which throws
     * if this fragment is not hosted as a child.
     */
    override fun onLazyCreate() {
        super.onLazyCreate()
        binding.btnBack.setOnClickListener {
            requireParentFragment().childFragmentManager.popBackStack()
        }

        getViewLifecycleOwner().lifecycleScope.launch{
            // Collection stops when the view drops below STARTED and restarts on return, so hidden
            // views are not updated; collectLatest abandons a render if a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.stateFlow.collectLatest{
                    val detail = it.detail
                    // While detail is still null, every text falls back to empty and the
                    // last-played row is hidden.
                    binding.tvTitle.text = detail?.businessName.orEmpty()
                    binding.tvAuthor.text = detail?.authorName?.takeIf { it.isNotBlank() }?.let { name ->
                        getString(R.string.comic_player_author, name)
                    }.orEmpty()
                    binding.tvSynopsis.text = detail?.synopsis.orEmpty()
                    // A count of 0 or less is treated as unknown: 0 gives "", 12 gives the
                    // formatted string with 12.
                    binding.tvChapterCount.text = detail?.totalChapterNum?.takeIf { total -> total > 0 }?.let { total ->
                        getString(R.string.comic_player_total_chapters, total)
                    }.orEmpty()
                    // Visibility follows the chapter object, not its name, so a chapter with a
                    // null name shows a visible but empty row.
                    binding.tvLastPlayed.visibility = if (detail?.lastPlayedChapterVo == null) View.GONE else View.VISIBLE
                    binding.tvLastPlayed.text = detail?.lastPlayedChapterVo?.lastPlayedChapterName?.let { name ->
                        getString(R.string.comic_player_last_played, name)
                    }.orEmpty()

                    // Placeholder and error both use the default icon, so a missing or failing
                    // cover URL still shows it.
                    Glide.with(binding.ivCover)
                        .load(detail?.coverImgUrl)
                        .placeholder(R.drawable.icon_default)
                        .error(R.drawable.icon_default)
                        .centerCrop()
                        .into(binding.ivCover)
                }
            }
        }
    }
}
