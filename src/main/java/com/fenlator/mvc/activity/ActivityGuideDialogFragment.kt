package com.fenlator.mvc.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenlator.databinding.PopupActivityGuideBinding

/**
 * The guide that ActivityGuideManager.scheduleGuide shows: the guide bean comes in the "payload"
 * argument and the scene in "source". The texts fall back as in ActivityGuidePopup; the primary
 * button runs the guide's action, the secondary one and the title record the dismissal.
 */
class ActivityGuideDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val guide = arguments?.getSerializable("payload") as? ActivityGuideBean
        if (guide == null) {
            dismissAllowingStateLoss()
            return null
        }
        val binding = PopupActivityGuideBinding.inflate(inflater, container, false)
        binding.stepFourText.text = guide.title ?: guide.popupTitle ?: "活动奖励待领取"
        binding.stepThreeText.text = guide.subtitle ?: guide.subTitle ?: guide.desc ?: "完成任务即可获得活动奖励"
        binding.stepOneText.text = guide.primaryText ?: guide.btnText ?: "立即参与"
        binding.stepTwoText.text = guide.secondaryText ?: guide.cancelText ?: "残忍放弃"
        val imageUrl = guide.imageUrl ?: guide.picUrl ?: guide.coverUrl ?: ""
        if (imageUrl.isNotBlank()) {
            binding.iconImage.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            Glide.with(binding.iconImage).load(imageUrl).into(binding.iconImage)
        } else {
            binding.iconImage.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
        val dismissListener = View.OnClickListener {
            MarkGuideShownTask(requireContext(), guide).invoke()
            dismissAllowingStateLoss()
        }
        binding.titleText.setOnClickListener(dismissListener)
        binding.stepTwoText.setOnClickListener(dismissListener)
        binding.stepOneText.setOnClickListener {
            ActivityGuideManager.handlePrimary(requireActivity(), requireActivity().lifecycleScope, guide)
            dismissAllowingStateLoss()
        }
        return binding.root
    }
}
