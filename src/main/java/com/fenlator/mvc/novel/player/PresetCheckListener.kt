package com.fenlator.mvc.novel.player

import android.widget.CompoundButton
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Each toggle reapplies presets, passing presetsFunction's result for the new checked state along
 * with the shared ref and views.
 */
internal class PresetCheckListener(
    private val presetsFunction: (Boolean) -> NovelReaderSettings,
    private val presetsRef: Ref.ObjectRef<NovelReaderSettings>,
    private val owner: NovelPlayerFragment,
    private val normalText: TextView,
    private val boldText: TextView,
    private val activeText: TextView,
    private val items: ArrayList<NovelPlayerView.SettingItem>,
    private val dataList: ArrayList<NovelPlayerView.SettingAdapter.ItemData>,
    private val presets: List<NovelReaderSettings>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(b: CompoundButton, isChecked: Boolean) {
        NovelPlayerFragment.applyPresets(
            presetsRef,
            owner,
            normalText,
            boldText,
            activeText,
            items,
            dataList,
            presets,
            presetsFunction(isChecked)
        )
    }
}
