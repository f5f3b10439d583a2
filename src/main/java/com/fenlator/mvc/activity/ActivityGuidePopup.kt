/*
 * Fills a bottom popup from an ActivityGuideBean, taking each text from the first non-null of
 * several bean fields and falling back to a fixed default. Title and cancel taps go through
 * ClickDispatcher. The primary tap hands the popup to onPrimaryClick, which can toggle
 * setPrimaryLoading while its work runs.
 */
package com.fenlator.mvc.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.listeners2.ClickDispatcher
import com.bumptech.glide.Glide
import com.fenlator.base.v2.BaseBottomPopup
import com.fenlator.databinding.PopupActivityGuideBinding

/**
 * 活动引导底部弹窗
 *
 * @param context
 */
@SuppressLint("ViewConstructor")
class ActivityGuidePopup(context: Context) : BaseBottomPopup<PopupActivityGuideBinding, ActivityGuideBean>(context) {

    /**
     * Receives this popup so the caller can call setPrimaryLoading or close it, since the primary
     * button does not close the popup itself.
     */
    var onPrimaryClick: ((ActivityGuidePopup) -> Unit)? = null

    /** 关闭/取消点击回调 */
    var onDismissClick: (() -> Unit)? = null

    fun setPrimaryLoading(loading: Boolean) {
        // Disabling the button while loading blocks repeated taps until loading is set back to
        // false.
        binding.stepOneText.isEnabled = !loading
        binding.stepOneText.text = if (loading) {
            "签到中..."
        } else {
            val guide: ActivityGuideBean = guideBean
            // Uses the same fallback chain as initViews, so ending loading restores the label
            // first shown.
            guide.primaryText ?: guide.btnText ?: "立即参与"
        }
    }

    /**
     * Title and secondary button both invoke onDismissClick and close the popup (ClickDispatcher
     * kind 10).
     */
    override fun onContentAttached() {
        binding.titleText.setOnClickListener(ClickDispatcher(10, this))
        binding.stepTwoText.setOnClickListener(ClickDispatcher(10, this))

        binding.stepOneText.setOnClickListener { onPrimaryClick?.invoke(this) }
    }

    override fun initViews() {
        val guide = guideBean!!
        val titleText = guide.title ?: guide.popupTitle ?: "活动奖励待领取"
        binding.stepFourText.text = titleText

        val subtitleText = guide.subtitle ?: guide.subTitle ?: guide.desc ?: "完成任务即可获得活动奖励"
        binding.stepThreeText.text = subtitleText

        val primaryText = guide.primaryText ?: guide.btnText ?: "立即参与"
        binding.stepOneText.text = primaryText

        val cancelText = guide.secondaryText ?: guide.cancelText ?: "残忍放弃"
        binding.stepTwoText.text = cancelText

        // 安全获取图片URL，多个字段fallback
        val imageUrl = guide.imageUrl ?: guide.picUrl ?: guide.coverUrl ?: ""
        
        // Because isNotBlank is used, a whitespace-only URL counts as no image, and subtitleText
        // is shown instead.
        if (imageUrl.isNotBlank()) {
            binding.iconImage.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            Glide.with(binding.iconImage).load(imageUrl).into(binding.iconImage)
        } else {
            // 没有图片时，显示文字
            binding.iconImage.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {}
}
