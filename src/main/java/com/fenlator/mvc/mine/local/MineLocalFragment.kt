package com.fenlator.mvc.mine.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.offline.OfflineTaskEntity
import app.prefs.AppSettings
import com.blankj.utilcode.util.ConvertUtils
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheSummary
import com.fenlator.offline.OfflineContentType
import kotlinx.coroutines.launch

/**
 * The "Mine" page's local cache: the downloaded titles of the signed-in member, one row per
 * title (its chapters grouped by business type and id), largest first. A row opens its chapters
 * (TaskListDialogAction), its menu button the row's actions (ItemMenuAction); the switch turns
 * automatic cleaning on or off.
 */
class MineLocalFragment : Fragment() {

    val offlineRepository = OfflineManagerProvider()

    /** The live summary of each task, by task id, from the last load. */
    @JvmField
    val summariesByTaskId = HashMap<String, OfflineCacheSummary>()

    val cacheSummaries: Map<String, OfflineCacheSummary> get() = summariesByTaskId

    val summaryMap: Map<String, OfflineCacheSummary> get() = summariesByTaskId

    /** A title's name by its business id, for rows whose tasks carry none. */
    val titleMap = HashMap<Long, String>()

    private val adapter = LocalCacheAdapter(TaskListDialogAction(this), ItemMenuAction(this))
    private var editBar: View? = null
    private var progressBar: ProgressBar? = null
    var isEditMode = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mine_local, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editBar = view.findViewById(R.id.vEdit)
        progressBar = view.findViewById(R.id.pb)
        val list = view.findViewById<RecyclerView>(R.id.vHistory)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val autoClean = view.findViewById<CompoundButton>(R.id.switchButton)
        autoClean.isChecked = AppSettings.mineLocalAutoClean
        autoClean.setOnCheckedChangeListener(OfflineSwitchListener(this))
        setEditMode(false)
    }

    override fun onResume() {
        super.onResume()
        loadItems()
    }

    /** Shows or hides the edit bar. */
    fun setEditMode(enabled: Boolean) {
        isEditMode = enabled
        editBar?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Reads the member's tasks and their summaries, and lists them one row per title. */
    fun loadItems() {
        progressBar?.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val tasks = offlineRepository.loadAllSummaries()
            summariesByTaskId.clear()
            for (task in tasks) {
                val key = toAssetKey(task) ?: continue
                summariesByTaskId[task.taskId] = offlineRepository.getSummary(key)
            }
            tasks.filter { it.title.isNotBlank() }.forEach { titleMap.putIfAbsent(it.businessId, it.title) }
            val items = tasks.groupBy { it.businessType to it.businessId }.map { (id, group) -> toItem(id.first, id.second, group) }
            adapter.items.clear()
            adapter.items.addAll(items.sortedWith(LocalItemComparator(0, this@MineLocalFragment)))
            adapter.notifyDataSetChanged()
            progressBar?.visibility = View.GONE
        }
    }

    private fun toItem(businessType: Int, businessId: Long, tasks: List<OfflineTaskEntity>): MineLocalCacheItem {
        val finished = tasks.sumOf { (summariesByTaskId[it.taskId]?.finishedCount ?: it.finishedCount).coerceAtLeast(0) }
        val total = tasks.sumOf { (summariesByTaskId[it.taskId]?.totalCount ?: it.totalCount).coerceAtLeast(0) }.coerceAtLeast(finished)
        val bytes = tasks.sumOf { summariesByTaskId[it.taskId]?.downloadedBytes ?: it.downloadedBytes }
        // Example: 3 of 4 chapters done gives 75.
        val progress = if (total > 0) finished * 100 / total else 0
        return MineLocalCacheItem(
            businessType,
            businessId,
            titleMap[businessId].orEmpty(),
            typeLabel(businessType),
            "$finished/$total",
            ConvertUtils.byte2FitMemorySize(bytes.coerceAtLeast(0L)),
            progress,
            tasks.firstOrNull { it.coverUrl.isNotBlank() }?.coverUrl.orEmpty(),
            tasks.size,
            tasks
        )
    }

    /** The chapter's own title, or its title's name when it has none. */
    fun sourceLabel(task: OfflineTaskEntity): String =
        task.title.ifBlank { titleMap[task.businessId].orEmpty() }

    fun typeLabel(businessType: Int): String = when (businessType) {
        1 -> getString(R.string.drama_episode)
        2 -> getString(R.string.novel_chapter)
        3 -> getString(R.string.comic_chapter)
        else -> getString(R.string.business_type_unknown, businessType)
    }

    /** The stored key of a task; null for an asset kind the cache doesn't know. */
    fun toAssetKey(task: OfflineTaskEntity): OfflineAssetKey? {
        val type = OfflineContentType.values().firstOrNull { it.value == task.assetKind } ?: return null
        return OfflineAssetKey(task.ownerUserId, task.businessType, task.businessId, task.chapterId, type)
    }

    /** Deletes the given cached assets (DeleteCacheCoroutine), then lists what is left. */
    fun deleteCacheAssets(keys: List<OfflineAssetKey>) = deleteLocalCache(keys)
}
