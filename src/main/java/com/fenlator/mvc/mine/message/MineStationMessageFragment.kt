/*
 * Shows a fragment with one list of station messages, plus an empty-state text and an optional
 * container. When the view is created it pads the header for window insets, wires up the back
 * button and the list, and shows a loading state. A coroutine then picks a notice id, either from
 * the arguments or from the first suitable row of the message list, and fetches that notice's
 * messages. Tapping an item sends a mark-read call and may open the notice detail screen.
 * `noticeLookupFailed` is written by `findLatestNoticeId` and read right after it returns, to
 * choose between an error text and a no-data text.
 */
package com.fenlator.mvc.mine.message

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import app.common.CommonUtils
import com.fenlator.customer.service.v3.MultiActionClickListener2
import kotlinx.coroutines.launch
import android.os.Bundle
import me.wcy.router.CRouter

class MineStationMessageFragment : Fragment(R.layout.fragment_mine_station_message) {
    private var identityId: Long = 0L
    /**
     * True only when the list request threw. An unsuccessful response or no matching row leaves it
     * false.
     */
    private var noticeLookupFailed = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    private lateinit var emptyText: TextView
    private var emptyContainer: View? = null
    private val messageAdapter = MineMessageAdapter(
        onItemClick = { item ->
            // 标记消息为已读
            if (item.messageType != null && item.messageObjectId != null) {
                val messageType = item.messageType
                val messageObjectId = item.messageObjectId
                CommonUtils.getLifecycleScope(viewLifecycleOwner).launch {
                    // Any failure of the mark-read call is dropped. Because `launch` returns at
                    // once, the navigation below does not wait for it.
                    runCatching {
                        ApiServices.getApiService().markMessageRead(messageType!!, messageObjectId!!)
                    }
                }
            }

            // 跳转
            val jumpType = item.jumpType ?: return@MineMessageAdapter
            val jumpObjectId = item.jumpObjectId ?: return@MineMessageAdapter
            if (jumpType == 1) {
                // Only jumpType 1 navigates. Any other value, or a missing jumpType or
                // jumpObjectId, makes the tap a mark-read only.
                CRouter.build(requireContext())
                    .path("/system/notice/detail")
                    .withParam(jumpObjectId, "id")
                    .navigate()
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 沉浸式
        (view.findViewById<View>(R.id.vHeader)).apply {
            // The header's original height and top padding are read before any inset is applied
            // and handed to `WindowInsetsPadder`.
            val height = layoutParams.height
            val paddingTop = paddingTop

            ViewCompat.setOnApplyWindowInsetsListener(
                this, WindowInsetsPadder(paddingTop, height, 1)
            )
            // Asks for a fresh inset dispatch so the listener runs even if insets were delivered
            // before it was set.
            ViewCompat.requestApplyInsets(this)
        }

        // 开始
        identityId = arguments?.getLong("identityId", 0L) ?: 0L

        view.findViewById<View>(R.id.smIconBack).setOnClickListener(MultiActionClickListener2(12, this))
        emptyView = view.findViewById(R.id.llEmpty)
        // With no separate text view, llEmpty itself is cast to TextView. This throws if llEmpty
        // is not one.
        emptyText = view.findViewById<TextView>(R.id.llEmptyText) ?: (emptyView as TextView)
        emptyContainer = view.findViewById(R.id.flEmptyContainer)
        recyclerView = view.findViewById(R.id.rcl)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = messageAdapter
        // The loading state shows the text, hides the container and leaves the adapter untouched,
        // because `empty` is true.
        setEmptyMessage(R.string.module_customer_service_loading, false)
        setMessages(emptyList(), true)

        CommonUtils.getLifecycleScope(viewLifecycleOwner).launch {
            val queryParams = mapOf("pageNum" to "1", "pageSize" to "30")
            // A positive id skips the lookup. With 0 or a negative id, `findLatestNoticeId`
            // decides, and null means no notice.
            val resolvedNoticeId = identityId.takeIf { it > 0L } ?: findLatestNoticeId(queryParams)

            if (resolvedNoticeId == null) {
                if (noticeLookupFailed) {
                    setEmptyMessage(R.string.module_customer_service_error_fetch_notice_failed, false)
                } else {
                    setEmptyMessage(R.string.module_customer_service_load_success, true)
                }
                setMessages(emptyList(), false)
                return@launch
            }
            // Stored so that each item's messageObjectId below carries the resolved id for the
            // mark-read call.
            identityId = resolvedNoticeId

            runCatching {
                ApiServices.getApiService().getStationMessages(resolvedNoticeId, queryParams)
            }.onSuccess { result ->
                if (result.isSuccess()) {
                    setEmptyMessage(R.string.module_customer_service_load_success, true)
                    val rows = result.getData().rows.orEmpty()
                    setMessages(
                        rows.map { row ->
                            MineMessageListItem(
                                title = row.msgCardVo?.title.orEmpty().ifBlank {
                                    // Title fallback order is the card title, then the identity
                                    // name, then a fixed string. A blank value counts as missing.
                                    row.identityVo?.name.orEmpty().ifBlank { getString(R.string.module_customer_service_message_tab_station_auto_broadcast) }
                                },
                                content = row.msgContent.orEmpty(),
                                time = row.createTime,
                                channel = getString(R.string.module_customer_service_message_tab_station),
                                messageType = 4,
                                messageObjectId = identityId.takeIf { it > 0L },
                                jumpType = row.msgCardVo?.jumpType ?: row.jumpType,
                                jumpObjectId = row.msgCardVo?.jumpObjectId ?: row.jumpObjectId
                            )
                        },
                        false
                    )
                } else {
                    // Shows the server's message, or the fetch-failed text when that message is
                    // blank, and hides the container.
                    emptyText.text = result.getMsg().ifBlank { getString(R.string.module_customer_service_error_fetch_notice_failed) }
                    emptyContainer?.visibility = View.GONE
                    setMessages(emptyList(), false)
                }
            }.onFailure {
                setEmptyMessage(R.string.module_customer_service_error_fetch_notice_failed, false)
                setMessages(emptyList(), false)
            }
        }
    }

    suspend fun findLatestNoticeId(queryParams: Map<String, String>): Long? {
        // Reset first, so that a failure from an earlier call is not reported again.
        noticeLookupFailed = false
        val result = runCatching {
            ApiServices.getApiService().getMessageList(queryParams)
        }.onFailure { noticeLookupFailed = true }.getOrNull() ?: return null
        if (!result.isSuccess()) return null
        // Takes the first row, in the order the server returned them, whose type is 4 and whose
        // objectId is positive.
        return result.getData()?.rows
            .orEmpty()
            .firstOrNull { it.type == 4L && (it.objectId ?: 0L) > 0L }
            ?.objectId
    }

    /**
     * When `empty` is true the adapter is left as it is, for the placeholder state. When it is
     * false the list replaces all items; if that list is empty, the list view is hidden and the
     * empty view shown. A non-empty list shows the list view and hides the empty view.
     */
    private fun setMessages(list: List<MineMessageListItem?>, empty: Boolean) {
        if (!empty) {
            messageAdapter.items.clear()
            messageAdapter.items.addAll(list)
            messageAdapter.notifyDataSetChanged()
        }

        recyclerView.visibility = if (list.isEmpty() && !empty) View.GONE else View.VISIBLE
        emptyView.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun setEmptyMessage(resId: Int, hideIcon: Boolean) {
        emptyText.setText(resId)
        // Passing true shows the container and passing false hides it.
        emptyContainer?.visibility = if (hideIcon) View.VISIBLE else View.GONE
    }
}
