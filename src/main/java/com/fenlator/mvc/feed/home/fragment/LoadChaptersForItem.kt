/*
 * Loads one media item's chapter list in pages of 20 and shows it through the feed fragment's item
 * binder. invoke fetches page one on the IO dispatcher, stores the rows on the item, updates the
 * binder, then clears the loading state and reports the result through onComplete on the main
 * dispatcher. When loadAll is set and more pages exist, a coroutine tied to the fragment's view
 * fetches the rest, appends them to the item's chapters and hands them to the player queue.
 * fragment.dismissLoading() runs however invoke ends.
 */
package com.fenlator.mvc.feed.home.fragment

import androidx.lifecycle.lifecycleScope
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.utils.songToMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.MediaBean
import app.model2.MediaChapterBean
import top.wangchenyan.common.net.apiCall

/**
 * position picks the item binder to update; onComplete gets true only when page one returned at
 * least one row, and false otherwise.
 */
class LoadChaptersForItem(
    private val item: MediaBean,
    private val fragment: FeedChildFragment,
    private val position: Int,
    private val loadAll: Boolean,
    private val onComplete: ((Boolean) -> Unit)?
) {

    suspend operator fun invoke() {
        var totalPages = 1
        // Set once the success callback has been handed to the main dispatcher
        var callbackDispatched = false
        // Every network request runs on ioDispatcher, and all binder updates and callbacks run on
        // mainDispatcher.
        val ioDispatcher = Dispatchers.IO
        val mainDispatcher = Dispatchers.Main

        try {
            val firstResult = withContext(ioDispatcher) {
                apiCall { DramaApi.ServiceHolder.getService().getChapterList(item.businessId, item.businessType ?: 0, 1, 20) }
            }

            if (firstResult.isSuccess) {
                val rows = firstResult.data?.rows ?: emptyList()
                val total = firstResult.data?.total ?: 0

                if (rows.isNotEmpty()) {
                    item.chapterList = rows.toMutableList()
                    item.markChaptersLoaded()
                    // Rounds up to whole pages of 20, e.g. total 45 gives (45 + 19) / 20 = 3
                    // pages, while total 20 gives 1, so no background loading starts.
                    totalPages = ((total + 19) / 20)

                    fragment.withItemBinder(position) {
                        it.setChapters(rows)
                    }

                    checkTagDebug(fragment.logTag)

                    // Set before switching to main, so an exception from onComplete or from the
                    // later steps skips the catch block's failure callback and does not clear the
                    // loaded chapters.
                    callbackDispatched = true
                    withContext(mainDispatcher) {
                        // The binder is touched only while the fragment's view exists, but
                        // onComplete is invoked either way.
                        if (fragment.isViewAlive()) {
                            fragment.withItemBinder(position) {
                                it.setLoading(false)
                            }
                        }
                        onComplete?.invoke(true)
                    }

                    if (loadAll && totalPages > 1) {
                        // Launched in the view lifecycle scope, so invoke returns without waiting,
                        // the finally block runs before these pages arrive, and the loop is
                        // cancelled when the view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            val allRows = mutableListOf<MediaChapterBean>()

                            // Stops at the first failed or empty page
                            for (page in 2..totalPages) {
                                val pageResult = withContext(ioDispatcher) {
                                    apiCall { DramaApi.ServiceHolder.getService().getChapterList(item.businessId, item.businessType ?: 0, page, 20) }
                                }
                                if (pageResult.isSuccess) {
                                    val pageRows = pageResult.data?.rows ?: emptyList()
                                    if (pageRows.isNotEmpty()) {
                                        allRows.addAll(pageRows)

                                        checkTagDebug(fragment.logTag)
                                    } else {
                                        break
                                    }
                                } else {
                                    checkTagDebug(fragment.logTag)
                                    break
                                }
                            }

                            // Pages fetched before a failed or empty page are still appended;
                            // nothing is applied if the view has gone.
                            if (allRows.isNotEmpty() && fragment.isViewAlive()) {
                                val currentRows = item.chapterList?.toMutableList() ?: mutableListOf()
                                currentRows.addAll(allRows)
                                item.chapterList = currentRows

                                // Only chapters from page two onward are converted and passed to
                                // setQueue.
                                val newMediaItems = allRows.map { chapter -> chapter.songToMediaItem() }
                                fragment.playerController.setQueue(newMediaItems)

                                checkTagDebug(fragment.logTag)
                            }
                        }
                    }
                } else {
                    // A successful response with no rows counts as a failure for onComplete.
                    item.chapterList = emptyList()

                    checkTagDebug(fragment.logTag)

                    withContext(mainDispatcher) {
                        if (fragment.isViewAlive()) {
                            fragment.withItemBinder(position) {
                                it.setLoading(false)
                            }
                        }
                        onComplete?.invoke(false)
                    }
                }
            } else {
                checkTagDebug(fragment.logTag)

                item.chapterList = emptyList()

                withContext(mainDispatcher) {
                    if (fragment.isViewAlive()) {
                        fragment.withItemBinder(position) {
                            it.setLoading(false)
                        }
                    }
                    onComplete?.invoke(false)
                }
            }
        } catch (e: Exception) {
            checkTagDebug(fragment.logTag)

            // The chapter list is reset only if the success callback was not dispatched.
            if (!callbackDispatched) {
                item.chapterList = emptyList()

                withContext(mainDispatcher) {
                    if (fragment.isViewAlive()) {
                        fragment.withItemBinder(position) {
                            it.setLoading(false)
                        }
                    }
                    onComplete?.invoke(false)
                }
            }
        } catch (e: Throwable) {
            // Throwables that are not Exceptions still clear the loading state and report false,
            // then propagate.
            if (!callbackDispatched) {
                withContext(mainDispatcher) {
                    if (fragment.isViewAlive()) {
                        fragment.withItemBinder(position) {
                            it.setLoading(false)
                        }
                    }
                    onComplete?.invoke(false)
                }
            }
            throw e
        } finally {
            fragment.dismissLoading()
        }
    }
}
