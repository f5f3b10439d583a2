package com.fenlator.mvc.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenlator.databinding.PopupActivityGuideBinding
import kotlinx.coroutines.launch

/**
 * The activity guide that ActivityGuideManager.scheduleGuide shows on the home screen: arguments
 * "payload" (the ActivityGuideBean) and "source" (the scene it is reported under). The primary
 * button runs the guide's action, the secondary one closes the guide for the day.
 */
class ActivityGuideDialogFragment : DialogFragment() {

    private var binding: PopupActivityGuideBinding? = null

    private val guide get() = requireArguments().getSerializable("payload") as ActivityGuideBean

    private val source get() = requireArguments().getString("source").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = PopupActivityGuideBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val guide = guide
        // The same texts and fallbacks as ActivityGuidePopup.
        b.stepFourText.text = guide.title ?: guide.popupTitle ?: "活动奖励待领取"
        b.stepThreeText.text = guide.subtitle ?: guide.subTitle ?: guide.desc ?: "完成任务即可获得活动奖励"
        b.stepOneText.text = guide.primaryText ?: guide.btnText ?: "立即参与"
        b.stepTwoText.text = guide.secondaryText ?: guide.cancelText ?: "残忍放弃"
        val imageUrl = guide.imageUrl ?: guide.picUrl ?: guide.coverUrl ?: ""
        b.iconImage.visibility = if (imageUrl.isNotBlank()) View.VISIBLE else View.GONE
        b.subtitleText.visibility = if (imageUrl.isNotBlank()) View.GONE else View.VISIBLE
        if (imageUrl.isNotBlank()) Glide.with(b.iconImage).load(imageUrl).into(b.iconImage)
        if (savedInstanceState == null) lifecycleScope.launch { reportGuide(guide, source, "show") }

        b.stepOneText.setOnClickListener {
            // The requests outlive this dialog, so they run in the activity's scope.
            val scope = requireActivity().lifecycleScope
            val actionType = ActivityGuideManager.resolveActionType(guide)
            scope.launch { reportGuide(guide, source, "click", mapOf("actionType" to actionType)) }
            ActivityGuideManager.handlePrimary(requireActivity(), scope, guide)
            dismissAllowingStateLoss()
        }
        val close = View.OnClickListener {
            MarkGuideShownTask(requireContext(), guide).invoke()
            requireActivity().lifecycleScope.launch { reportGuide(guide, source, "dismiss") }
            dismissAllowingStateLoss()
        }
        b.stepTwoText.setOnClickListener(close)
        b.titleText.setOnClickListener(close)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
