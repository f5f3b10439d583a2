/*
 * Shows a share poster built from the argument bundle: title, business name, description, URL, a
 * QR code for the URL and an optional cover image loaded with Glide. The view binding exists only
 * between onCreateView and onDestroyView, and every view access goes through b. After the poster
 * is filled in, a coroutine tied to the view lifecycle asks the activity API for tasks. If an
 * unfinished invite task has reward text, an extra clickable line shows it.
 */
package com.fenlator.common.share

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.common.CommonUtils
import app.profile.RegionConfig
import app.tasks.ClickHandler
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.databinding.DialogDramaSharePosterBinding
import com.fenlator.mvc.activity.ActivityApi
import device.DeviceIdHelper
import com.fenlator.utils.DisplayUtils
import qrcode.QrCodeEncoder
import kotlinx.coroutines.launch
import listeners.ActionClickListener
import kotlin.math.min

class ContentSharePosterDialog : DialogFragment() {

    private var binding: DialogDramaSharePosterBinding? = null
    /**
     * b throws once binding is null, so it may only be used while the view exists.
     */
    private val b get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDramaSharePosterBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        // Clearing the Glide request before dropping the binding stops a pending cover load from
        // writing into a destroyed view.
        Glide.with(this).clear(b.imageView1)
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.68f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Width is the smaller of 352dp and the screen width minus 32dp. On a 360dp-wide
            // screen that gives 328dp, a 16dp margin on each side, while wider screens cap at
            // 352dp.
            setLayout(
                min(
                    DisplayUtils.dpToPx(requireContext(), 352f),
                    resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(requireContext(), 32f)
                ),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = requireArguments().getString("site_url").orEmpty()
        val businessName = requireArguments().getString("business_name").orEmpty()
        b.textView6.text = requireArguments().getString("site_title").orEmpty()
        b.textView3.text = businessName
        b.textView5.text = requireArguments().getString("site_desc").orEmpty()
        b.textView7.text = url

        // The QR size is 180dp converted to pixels. A missing site_url still encodes an empty
        // string.
        val bmp = QrCodeEncoder.encode(DisplayUtils.dpToPx(requireContext(), 180f), url)
        b.imageView2.setImageBitmap(bmp)
        // A missing or blank cover_url skips loading and leaves imageView1 as laid out.
        requireArguments().getString("cover_url")?.takeIf { it.isNotBlank() }?.let {
            Glide.with(this).load(it).centerCrop().into(b.imageView1)
        }
        b.constraintLayout.clipToOutline = true

        b.textView1.setOnClickListener(ClickHandler(this, 2, url))
        b.textView2.setOnClickListener(ActionClickListener(this, 1, businessName))

        // Shows the reward of the first unfinished invite task, if any
        CommonUtils.getLifecycleScope(viewLifecycleOwner).launch {
            val response = runCatching {
                ActivityApi.api.getActivityCenter(
                    RegionConfig.siteId,
                    "android",
                    "standard",
                    "com.fenlator",
                    DeviceIdHelper.getDeviceId(requireContext()),
                    "100"
                )
            }.getOrNull()
            // A thrown request, a non-200 code or null data ends the coroutine quietly, so
            // textView4 keeps its layout state.
            val bean = response?.takeIf { it.code == 200 }?.data ?: return@launch
            // A task qualifies when its status is 1, its code contains task_invite_ and its
            // progressStatus is below 2, where a task with no status entry counts as 0. The lowest
            // sort wins, and a null sort ranks last.
            val task = bean.tasks.orEmpty()
                .filter { it.status == 1 && it.taskCode.orEmpty().contains("task_invite_") }
                .filter { (bean.taskStatuses.orEmpty().associateBy { status -> status.taskId }[it.taskId]?.progressStatus
                    ?: 0) < 2 }
                .sortedBy { it.sort ?: Int.MAX_VALUE }
                .firstOrNull() ?: return@launch
            // The reward text falls back from the matching reward's name to the task remark, then
            // to the task name.
            val money = bean.rewards.orEmpty().firstOrNull { it.taskId == task.taskId }?.rewardName.orEmpty().ifBlank {
                task.remark.orEmpty()
            }.ifBlank {
                task.taskName.orEmpty()
            }
            // Stops if no text was found or the view was destroyed while the request ran.
            if (money.isBlank() || binding == null) return@launch
            b.textView4.text = getString(R.string.earn_money, money)
            b.textView4.visibility = View.VISIBLE
            b.textView4.setOnClickListener(DispatchingClickListener2(1, this@ContentSharePosterDialog))
        }
    }

    /**
     * The dialog has no title bar, and a touch outside it dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }
}
