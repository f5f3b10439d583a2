/*
 * Shows the player's current queue in a half-screen bottom sheet and splits it into pages of 50
 * items. Each songListLive update sets the title, rebuilds the page chips, stores the list in
 * playlist and shows page 0 through loadChunk, which slices playlist into the adapter. Each
 * playbackStateLiveData update redraws the rows and switches to the page that holds the
 * now-playing item. currentChunk is shared with ChunkClickListener, which sets it before calling
 * loadChunk. playerController must be assigned before onViewCreated runs, because the click
 * listeners and the row binder read it there.
 */
package com.fenlator.main.playlist

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.R
import com.fenlator.databinding.FragmentCurrentPlaylistBinding
import com.fenlator.databinding.ItemCurrentPlaylistBinding
import com.fenlator.service.PlayerController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings

class CurrentPlaylistFragment : PlaylistBaseFragment() {
    private val binding by viewBindings<FragmentCurrentPlaylistBinding>()

    private val adapter by lazy { recycler.ItemAdapter<MediaItem>() }
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var playerController: PlayerController

    // 存储完整的播放列表和当前分片逻辑
    private var playlist = listOf<MediaItem>()
    /**
     * Index of the visible page; queue item i sits on page i / 50.
     */
    var currentChunk = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // The same half height sets both the root height and the peek height, so the sheet opens
        // at half the screen.
        val halfScreenHeight = displayMetrics.heightPixels / 2

        binding.root.layoutParams.height = halfScreenHeight
        binding.root.requestLayout()

        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setPeekHeight(halfScreenHeight)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Expanded and not draggable, the sheet cannot be dragged to another height.
            behavior.isDraggable = false
        }

        binding.playlistLayout.setOnClickListener { playerController.switchPlayMode() }
        binding.closeIcon.setOnClickListener { ClosePlayingAction(this).invoke() }

        binding.playlistList.layoutManager = layoutManager
        binding.playlistList.adapter = adapter
        // One binder handles every MediaItem row; its playlistCallback deletes the tapped item
        // from the controller and downloadAction starts offline caching.
        adapter.register(
            PlaylistItemBinder(
                playerController = playerController,
                playlistCallback = { item -> playerController.delete(item) },
                downloadAction = OfflineDownloadAction(this)
            ),
            ItemCurrentPlaylistBinding::class,
            MediaItem::class
        )

        lifecycleScope.launch {
            // collectLatest drops work for an older mode when a newer one arrives; the mode's id
            // picks the icon's drawable level.
            playerController.playModeFlow.collectLatest { mode ->
                binding.clearIcon.setImageLevel(mode.id)
                binding.countText.setText(mode.titleRes)
            }
        }

        playerController.songListLive.observe(this) { list ->
            if (list != null) {
                val total = list.size
                val title = SpannableStringBuilder()
                title.append(getString(R.string.song_playlist))
                if (total > 0) {
                    val countText = getString(R.string.n_tracks, total)
                    val color = context?.let { ContextCompat.getColor(it, R.color.gray_text_9e9e9e) } ?: 0
                    top.wangchenyan.common.widget.CustomSpan.appendStyle(title, countText, color, true, null, 52)
                }
                binding.titleText.text = SpannedString(title)

                // The full list is kept so loadChunk can slice it later, also when a chip is
                // tapped.
                playlist = list
                // Chips are rebuilt from nothing on every list change, so old page labels never
                // remain.
                binding.filterGroup.removeAllViews()

                if (total <= 50) {
                    binding.filterScroll.visibility = View.GONE
                    // Resetting to 0 when there are no chips means the playback observer sees page
                    // 0 as current and never calls getChildAt on the empty group.
                    currentChunk = 0
                }
                if (total > 50) {
                    binding.filterScroll.visibility = View.VISIBLE
                    // Ceiling division: 120 items give (120 + 49) / 50 = 3 chips, labelled 1-50,
                    // 51-100 and 101-120.
                    val chunkCount = (total + 49) / 50 // 计算分成几段
                    for (i in 0 until chunkCount) {
                        val start = i * 50 + 1
                        val end = minOf((i + 1) * 50, total)

                        val chip = Chip(requireContext()).apply {
                            text = if (i == chunkCount - 1) "$start-$total" else "$start-$end"
                            isClickable = true
                            isCheckable = true
                            setChipBackgroundColorResource(R.color.chip_background_color)
                            setTextColor(context.resources.getColorStateList(R.color.chip_text_color, null))
                            setTextAppearance(R.style.ChipTextAppearance)
                            setChipMinHeightResource(R.dimen.dp_40)
                            setOnClickListener(ChunkClickListener(this@CurrentPlaylistFragment, i))
                        }
                        binding.filterGroup.addView(chip)
                    }

                    // 默认选第一个
                    binding.filterGroup.check(binding.filterGroup.getChildAt(0).id)
                    // The first chip is checked and page 0 becomes current, matching the
                    // loadChunk(0) below.
                    currentChunk = 0
                }
                loadChunk(0)
            }
        }

        playerController.playbackStateLiveData.observe(this) { media ->
            adapter.notifyDataSetChanged()
            val listCurrent = playerController.songListLive.value
            if (!listCurrent.isNullOrEmpty() && media != null) {
                // Matched by mediaId against the whole queue, not just the visible page.
                val globalPosition = listCurrent.indexOfFirst { it.mediaId == media.mediaId }
                if (globalPosition >= 0) {
                    val localIndex = globalPosition / 50
                    // For example, globalPosition 73 gives page 1 and row 23 on that page.
                    val positionInPage = globalPosition % 50
                    // 如果要播放的歌曲不在当前页，则切换到对应分页
                    if (localIndex != currentChunk) {
                        currentChunk = localIndex
                        binding.filterGroup.check(binding.filterGroup.getChildAt(currentChunk).id)
                        loadChunk(currentChunk)
                    }
                    // 滚动列表到对应位置
                    layoutManager.scrollToPosition(positionInPage)
                }
            }
        }
    }

    fun loadChunk(chunkIndex: Int) {
        val start = chunkIndex * 50
        // Page 2 of 120 items gives start 100 and end min(150, 120) = 120; a start at or past the
        // list size refreshes nothing.
        val end = minOf(start + 50, playlist.size)
        if (start < playlist.size) {
            adapter.refresh(playlist.subList(start, end))
        }
    }
}
