/*
 * Handles clicks in the offline cache dialogs and opens a follow-up dialog for whatever was
 * picked. A listener is built in one of two modes, and each public constructor fixes the mode
 * together with the type of its payload. In mode 0 it shows a summary of one offline group, with a
 * positive button that passes the group on. In mode 1 the click index selects a row of the cache
 * overview list. That row may be an image cache, an offline group or a playback cache, and each
 * gets its own dialog built through the owning fragment.
 */
package com.fenlator.offline

import android.content.DialogInterface
import com.fenlator.R
import com.fenlator.customer.service.v3.ConfirmDialogClickListener
import com.fenlator.main.DialogClickHandler
import com.fenlator.main.MainActivityDialogClickListener
import com.fenlator.mvc.comic.player.ChapterJumpDialogListener
import java.io.File

/** The rows of the offline cache overview, in the order the dialog lists them. */
typealias OfflineItemList = List<CacheEntry>

class OfflineDialogClickListener2 : DialogInterface.OnClickListener {

    // 0 means the payload is an OfflineCacheGroup and 1 means it is an OfflineItemList, and
    // onClick casts the payload on that basis.
    private val mode: Int
    private val owner: OfflineCacheFragment
    private val payload: Any

    // Used for the overview list, where onClick reads the clicked row from the list by index.
    constructor(
        payload: OfflineItemList,
        owner: OfflineCacheFragment
    ) : this(
        payload = payload,
        ownerKind = 1,
        owner = owner
    )

    // Used for a single group, where any click shows that group's summary whatever the index.
    constructor(
        owner: OfflineCacheFragment,
        payload: OfflineCacheGroup
    ) : this(
        owner = owner,
        ownerKind = 0,
        payload = payload
    )

    private constructor(
        payload: Any,
        ownerKind: Int,
        owner: OfflineCacheFragment
    ) {
        this.mode = ownerKind
        this.owner = owner
        this.payload = payload
    }

    // The fragment supplies the builder, string formatting and styled display, so this listener
    // only decides content and buttons.
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.mode) {
            0 -> {
                val group = this.payload as OfflineCacheGroup
                val fragment = this.owner
                // The chapter count is the number of tasks in the group, and the total is its
                // downloaded bytes turned into readable text.
                val chapterCount = group.tasks.size
                val groupTitle = group.title
                val totalSize = fragment.formatSize(group.downloadedBytes)
                val dialogBuilder =
                    fragment.createDialogBuilder()
                        .setTitle(R.string.offline_group_dialog_title)
                        .setMessage(
                            fragment.getString(
                                R.string.offline_group_dialog_message,
                                groupTitle,
                                chapterCount,
                                totalSize
                            )
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(
                            R.string.offline_group_dialog_title,
                            DialogClickHandler(
                                target = fragment,
                                kind = 2,
                                payload = group
                            )
                        )
                fragment.showStyledDialog(dialogBuilder)
            }

            else -> {
                // getOrNull gives null for any index outside the list, such as a negative button
                // code, and a null row reaches the else branch and does nothing.
                val item = (this.payload as OfflineItemList).getOrNull(which)
                when (item) {
                    is CacheEntry.ImageCache -> {
                        val fragment = this.owner
                        val imageEntry = item.info
                        val contentType = fragment.formatSize(imageEntry.sizeBytes)
                        // The message lists each cache directory's absolute path on its own line.
                        // An empty directory list joins to a blank string, which is shown as "-".
                        val locationText = fragment.getString(
                            R.string.offline_image_dir_message,
                            contentType,
                            (imageEntry.directories as List<File>).joinToString(
                                separator = "\n",
                                transform = FileAbsolutePathMapper
                            ).ifBlank { "-" }
                        )
                        // Delete goes to MainActivityDialogClickListener in mode 2, and the
                        // positive button goes to OfflineDialogClickListener with the entry and
                        // kind 1.
                        val builder =
                            fragment.createDialogBuilder()
                                .setTitle(R.string.offline_image_dir_title)
                                .setMessage(locationText)
                                .setNegativeButton(R.string.cancel, null)
                                .setNeutralButton(
                                    R.string.delete,
                                    MainActivityDialogClickListener(
                                        mode = 2,
                                        target = fragment
                                    )
                                )
                                .setPositiveButton(
                                    R.string.open_cache_dir,
                                    OfflineDialogClickListener(
                                        fragment = fragment,
                                        info = imageEntry,
                                        kind = 1
                                    )
                                )
                        fragment.showStyledDialog(builder)
                    }

                    is CacheEntry.OfflineGroup -> {
                        // Group rows reuse the fragment's own group dialog instead of building one
                        // here.
                        this.owner.showGroupDialog(item.group)
                    }

                    is CacheEntry.PlaybackCache -> {
                        val cacheEntry = item.info
                        val fragment = this.owner
                        val formattedCapacity = fragment.formatSize(cacheEntry.sizeBytes)
                        // A fixed byte count is formatted the same way as the entry size and fills
                        // the message's second placeholder.
                        val maxCapacityLabel = fragment.formatSize(536870912L)
                        val detailMessage = fragment.getString(
                            R.string.playback_cache_clear_message,
                            formattedCapacity,
                            maxCapacityLabel,
                            cacheEntry.directory.absolutePath
                        )
                        // Delete goes to ConfirmDialogClickListener with type 2, and the positive
                        // button goes to ChapterJumpDialogListener with the cache entry and kind
                        // 1.
                        val playbackDialogBuilder =
                            fragment.createDialogBuilder()
                                .setTitle(R.string.playback_cache_clear_title)
                                .setMessage(detailMessage)
                                .setNegativeButton(R.string.cancel, null)
                                .setNeutralButton(
                                    R.string.delete,
                                    ConfirmDialogClickListener(
                                        fragment = fragment,
                                        type = 2
                                    )
                                )
                                .setPositiveButton(
                                    R.string.go_to_cache_dir,
                                    ChapterJumpDialogListener(
                                        owner = fragment,
                                        payload = cacheEntry,
                                        kind = 1
                                    )
                                )
                        fragment.showStyledDialog(playbackDialogBuilder)
                    }

                    else -> Unit
                }
            }
        }
    }
}
