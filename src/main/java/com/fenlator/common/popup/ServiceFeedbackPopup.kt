/*
 * Shows a centered feedback form where the user types text, picks a category tab and attaches
 * images. It hands the finished submission to the popup click listener instead of sending it
 * itself. bindData wires up the image list, the tabs and the buttons, onLayoutDone starts loading
 * the category data into the view model, and bindListeners observes the view model's summary
 * result. The tab listener and the image picker update state that onClick reads when the user
 * submits.
 */
package com.fenlator.common.popup

import androidx.appcompat.app.AppCompatActivity
import app.ui.adapter2.TaskItemBinder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.SpacingItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.databinding.PopupServiceFeedbackBinding
import com.fenlator.main.account.ServiceActivity
import com.fenlator.mvc.msg.serviceQaClassListFetch
import com.fenlator.mvc.msg.ServiceViewModel
import com.google.android.material.tabs.TabLayout
import feedback.FeedbackSubmitBody
import listeners.ItemClickListener
import me.hgj.jetpackmvvm.ext.c_2
import app.model3.BuyCodeBean
import app.callback.BooleanObserver
import app.callback.StateDispatcher
import listeners.BaseAdapter
import app.update.bean.FilesUpdateBean
import app.ui.common.UiUtils
import java.util.LinkedList

/**
 * 描述：服务反馈-弹框
 */
class ServiceFeedbackPopup(service: ServiceActivity) :
    BaseCenterPopup<PopupServiceFeedbackBinding, BuyCodeBean>(service) {

    val viewModel: ServiceViewModel = ServiceViewModel()
    @JvmField
    val imageAdapter = TaskItemBinder(1)
    /**
     * Only the selected tab's position is kept. Unselect and reselect do nothing, so tapping the
     * current tab leaves the value as it is.
     */
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedTab = tab.position
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /** 反馈类别ID */
    var selectedTab = ZERO_VALUE

    /** 图片集合列表 */
    val imagePaths = LinkedList<FilesUpdateBean>()

    /** 通知列表适配器的子项点击事件 */
    val imageClickListener = object : ItemClickListener {
        // Only the placeholder item whose ossId is "-1" reacts here, and taps on real images do
        // nothing.
        override fun onItemClick(adapter: BaseAdapter<*, *>?, itemView: View, position: Int) {
            // 如果是加号按钮，在点击后弹出窗口选择要输入的图片
            if ((imageAdapter.items!![position] as FilesUpdateBean).ossId == "-1") {
                // The picked image comes back to the host activity's onActivityResult under
                // request code 1000001, not to this popup. The context must be an AppCompatActivity, or
                // the cast throws.
                val intent = Intent(Intent.ACTION_PICK)
                //筛选图片
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                (context as AppCompatActivity).startActivityForResult(intent, 1000001)
            }
        }
    }

    override fun getMaxWidth(): Int {
        return UiUtils.dpToPx(context, 308f)
    }

    override fun onClick(v: View) {
        // The cancel button also reaches this method. Only the submit button builds a body, while
        // both buttons fall through to c().
        if (v === binding.feedsSubmit) {/* start: 关闭键盘 */
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //判断是否激活
            if (imm.isActive) {
                binding.feedsEdit.clearFocus()
                imm.hideSoftInputFromWindow(binding.feedsEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            /* end: 关闭键盘 */
            val text = binding.feedsEdit.text.toString()
            // Empty text shows a hint and returns before the trailing c() call.
            if (text.isEmpty()) {
                ToastUtils.showShort(R.string.toast_feedback_hint)
                return
            }
            if (null != popupClickListener) {
                // Each attachment's ossId is parsed with toLong, so an id that is not numeric
                // throws NumberFormatException here. The category sent is the tab position, and
                // the code 100002 marks this call as a submit.
                val feedbackSubmitBody = FeedbackSubmitBody(text, imagePaths.map { it.ossId.toLong() }, 0L, selectedTab)
                popupClickListener!!.onPopupClick(this, 100002, v, feedbackSubmitBody)
            }
        }
        c()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindListeners() {
        // Summary result updates are passed to StateDispatcher along with this popup and kind 5.
        viewModel.summaryResult.observe(this, StateDispatcher(this, 5))
    }

    override fun onLayoutDone() {
        // 类别标签
        val viewModel = this.viewModel
        // Category results go to BooleanObserver with kind 3. The fetch is passed as a lambda
        // together with that same listResult.
        viewModel.listResult.observe(this, BooleanObserver(this, 3))
        c_2.c(viewModel, { serviceQaClassListFetch() }, viewModel.listResult)
    }

    override fun bindData() {
        // 图片集合
        binding.feedsImage.addItemDecoration(SpacingItemDecoration(context, 0, 12))
        binding.feedsImage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.feedsImage.adapter = imageAdapter
        imageAdapter.itemClickListener = imageClickListener
        // The list starts with a single placeholder whose ossId is "-1", which is the marker the
        // item click listener checks before opening the picker.
        imageAdapter.setItems(LinkedList<FilesUpdateBean>().apply { add(FilesUpdateBean("", "-1", "")) })

        // 类别标签
        binding.feedsTab.setOnTabSelectedListener(tabListener)
        binding.feedsSubmit.setOnClickListener(this)
        binding.feedsCancel.setOnClickListener(this)
    }

    companion object {
        /** 常量-0 */
        const val ZERO_VALUE = 0
    }

}
