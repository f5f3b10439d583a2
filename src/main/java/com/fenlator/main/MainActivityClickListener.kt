/*
 * Routes three main-screen clicks through runDrawerAction, picked by mode: 0 resumes reading, 1
 * passes true with a NoOpAction, and any other value opens a fixed drawer entry.
 */
package com.fenlator.main

import android.view.View
import com.fenlator.mvc.comic.player.ReaderProgressStore
import com.blankj.utilcode.util.ToastUtils

/**
 * 主界面点击事件路由
 */
class MainActivityClickListener(
    val activity: MainActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // With no saved progress only a toast is shown and no drawer action runs;
                // otherwise the latest progress goes to the comic player route.
                val progress = ReaderProgressStore.findLatestProgress()
                if (progress == null) {
                    ToastUtils.showShort(activity.getString(2131952316))
                } else {
                    activity.runDrawerAction(false, ComicPlayerRouteAction(activity, progress))
                }
            }
            1 -> activity.runDrawerAction(true, NoOpAction)
            else -> activity.runDrawerAction(false, DrawerFixedEntryAction(activity))
        }
    }
}
