/*
 * Runs a customer-service chat screen with a chat list anchored at the bottom, a seven-column
 * emoji grid, a text box, and buttons that open a feedback popup, close a work order or pick an
 * image. Each request goes through the serviceRequest view model and is paired with one of its
 * live-data results. Observers registered in createObserver react to those results and reach the
 * private handlers through the companion entry points. Each history response triggers either a
 * config fetch or a detail fetch, depending on feedbackId. A five-second timer polls for messages
 * after lastFeedbackId while feedbackId is positive. The fields feedbackId, lastFeedbackId,
 * isWorkOrder, pageNum and requestCode are shared by these handlers, the click paths and the timer
 * thread.
 */
package com.fenlator.main.account

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter4.IssueMessageAdapter
import app.adapter4.StringItemAdapter
import app.api.SpacingItemDecoration
import app.callback.ActionHandler
import app.callback.BooleanObserver
import app.callback.EventHandler
import app.callback.StateDispatcher
import app.common.CommonUtils
import app.ui.DispatchObserver
import app.ui.ErrorObserver
import app.ui.ResultHandler
import app.ui.common.UiUtils
import app.user.UserManager
import app.ui.listener.MultiClickListener
import app.update.bean.FilesUpdateBean
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.common.NightModeManager
import com.fenlator.common.popup.ServiceFeedbackPopup
import com.fenlator.databinding.ActivityServiceBinding
import com.fenlator.databinding.ViewMenuBarBinding
import com.fenlator.main.issue.CommonIssueActivity
import com.fenlator.mvc.home.v3.HomeV3QuickNavAttribution
import com.fenlator.mvc.msg.serviceChatConfigFetch
import com.fenlator.mvc.msg.serviceChatDetailFetch
import com.fenlator.mvc.msg.serviceChatFeedbackSend
import com.fenlator.mvc.msg.serviceChatListFetch
import com.fenlator.mvc.msg.serviceChatNewsFetch
import com.fenlator.mvc.msg.serviceFeedbackCloseFetch
import com.fenlator.mvc.msg.serviceFeedbackSubmitFetch
import com.fenlator.mvc.msg.serviceMemberInfoFetch
import com.fenlator.mvc.msg.ServiceViewModel
import com.fenlator.mvc.msg.v2UploadFile
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import dagger.hilt.android.AndroidEntryPoint
import decoration.GridSpacingDecoration
import emoji.EmojiData
import feedback.ChatItemBean
import feedback.FeedbackChatBean
import feedback.FeedbackSubmitBody
import feedback.ProblemFeedbackBean
import feedback.TableDataInfoBasicChatBean
import device.DeviceIdHelper
import listeners.ItemClickListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.a
import me.hgj.jetpackmvvm.ext.c
import message.model.DefaultChatBean
import observers.StateObserver
import com.lxj.xpopup.core.PopupInfo
import prefs.AppPreferences
import me.hgj.jetpackmvvm.state.ResultState as RequestState
import user.UserInfo
import java.io.File
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

/** The request states that the handlers below take, of any data type. */
private typealias ResultState = RequestState<Any?>?

@AndroidEntryPoint
class ServiceActivity : Hilt_ServiceActivity<BaseViewModel,ActivityServiceBinding>(),View.OnClickListener{

    // Built directly in the activity rather than through the BaseViewModel type parameter; every
    // fetch on this screen goes through this instance.
    private val serviceRequest = ServiceViewModel()
    // The items are kept oldest first: history pages are inserted at index 0 and new messages are
    // appended at the end.
    private val serviceChatAdapter = IssueMessageAdapter()
    // The emoji list stays empty until the grid is opened, and onClick uses that emptiness to
    // decide whether to open or close it.
    private val emojiListAdapter = StringItemAdapter()
    // When null or dismissed, the servicePerson button may open a new popup; any click inside the
    // popup sets it back to null.
    private var serviceFeedbackPopup: ServiceFeedbackPopup?=null
    // Non-null once polling has been scheduled; initView checks it so the task is scheduled only
    // once.
    private var timerTask: TimerTask?=null

    // True while a human-agent work order is open. It decides whether submit sends to the server
    // or only echoes locally, whether servicePerson closes the order or opens the popup, and
    // whether the image and emoji buttons respond at all.
    private var isWorkOrder:Boolean = false
    // Holds the code from the last successful onActivityResult. handleSendResponse branches on
    // 202000 or 1000001 and then resets the field to 202000.
    private var requestCode:Int = 202000
    // Id of the current work order, 0 when there is none. It is set from user info or a created
    // order, reset to 0 when the session closes, and polling only runs while it is positive.
    private var feedbackId = 0L
    // Id of the newest message seen, passed to the news poll. It is advanced only by page-one
    // history and by polled news.
    private var lastFeedbackId = 0L
    // History page number. It starts at 1 and is incremented before each request for an older
    // page.
    private var pageNum = 1
    // Prevents a second older-page request while one is pending. It is set by the scroll trigger
    // and cleared by a history response or a load-more error.
    private var isLoadingPage = false
    private var userSubmitBody:FeedbackSubmitBody = FeedbackSubmitBody()

    var darkModeService: NightModeManager? = null
    // Counter appended to the debug log in addHistoryChatContent, incremented on each call.
    var logCount = 0
    // A Timer cannot schedule again once cancelled, so after stopRegularInquiry this instance
    // cannot be used to restart polling.
    private var timer = Timer()

    // Runs on every scroll change. With stackFromEnd set, canScrollVertically(-1) being false
    // means the oldest loaded message is in view.
    private val changeListener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        if(!mDatabind.userChat.canScrollVertically(-1)){
            // For example, with 8 items no older page is ever requested. With 12 items at the top,
            // pageNum goes from 1 to 2 and the flag blocks further requests until the response or
            // an error arrives.
            if(serviceChatAdapter.items.size > 10 && !isLoadingPage){
                isLoadingPage = true
                (++pageNum).let { page -> serviceRequest.c({ serviceChatListFetch(page) },serviceRequest.headerResult) }
            }
        }
    }

    // Appends the tapped emoji at the end of the text, not at the cursor.
    private val emojiListener = ItemClickListener { _, _, position ->
        val emoji = emojiListAdapter.items[position]
        mDatabind.serviceEdit.append(emoji)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        serviceRequest.infoResult.observe(this, ServiceActivityObserver2(this,0))
        // Member info is requested first; handleUserInfo takes feedbackId from that result.
        serviceRequest.c({ serviceMemberInfoFetch() },serviceRequest.infoResult)

        serviceRequest.firstPageResult.observe(this, ErrorObserver(6,this))
        serviceRequest.headerResult.observe(this, DispatchObserver(10,this))
        serviceRequest.footerResult.observe(this, ServiceActivityObserver(this,1))

        serviceRequest.detailResult.observe(this, StateDispatcher(this,7))
        serviceRequest.summaryResult.observe(this, BooleanObserver(this,5))

        serviceRequest.secondPageResult.observe(this, StateObserver(this,4))
        serviceRequest.thirdPageResult.observe(this, ServiceActivityObserver2(this,1))
        serviceRequest.successState.observe(this, ServiceActivityObserver(this,0))

        // Requests page one into headerResult. The scroll listener uses the same result for older
        // pages, so a single observer handles both.
        serviceRequest.c({ serviceChatListFetch(pageNum) },serviceRequest.headerResult)

    }

    // Wires the chat list, emoji grid and buttons, then starts polling if it is not already
    // running.
    override fun initView(savedInstanceState: Bundle?) {

        (mDatabind.userMenu.binding as ViewMenuBarBinding).menuUnit.visibility = View.GONE
        mDatabind.userReturn.setOnClickListener(MultiClickListener(5,this))
        mDatabind.userChat.addItemDecoration(SpacingItemDecoration(this, 1,14))
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        // Anchors content at the bottom so the newest message sits at the foot of the list, and
        // scrolling to the top reaches older history.
        layoutManager.stackFromEnd = true
        mDatabind.userChat.layoutManager = layoutManager
        mDatabind.userChat.adapter = serviceChatAdapter
        mDatabind.userChat.setOnScrollChangeListener(changeListener)

        //表情列表控件
        mDatabind.serviceEmojiList.addItemDecoration(GridSpacingDecoration(7, UiUtils.dpToPx(this,16f), false))
        mDatabind.serviceEmojiList.layoutManager  = GridLayoutManager(this,7)
        mDatabind.serviceEmojiList.adapter = emojiListAdapter
        emojiListAdapter.onItemClickListener = emojiListener

        mDatabind.userIssue.setOnClickListener(this)
        mDatabind.servicePerson.setOnClickListener(this)
        mDatabind.serviceSubmit.setOnClickListener(this)
        mDatabind.serviceEmoji.setOnClickListener(this)
        mDatabind.serviceImage.setOnClickListener(this)
        if(timerTask == null){
            startRegularInquiry()
        }
    }

    override fun initImmersionBar() {}

    // Passes the info's string form and "usr" to AppPreferences.put, then adopts lastFeedbackId as
    // the current order id, which lets the timer start polling.
    private fun handleUserInfo(data: UserInfo) {
        AppPreferences.put(data.toString(), "usr")
        feedbackId = data.lastFeedbackId
    }

    // The error handlers here only pass the request state to a, with a callback object tied to
    // this activity and an int. None of them changes a field, except handleLoadMoreError.
    private fun handleFeedbackError(state: ResultState) {
        state.a(ServiceActivityMapper(this,1))
    }

    private fun handleSubmitError(state: ResultState) {
        state.a(ServiceActivityMapper(this,0))
    }

    private fun handleWorkOrderError(state: ResultState) {
        state.a(ServiceActivityDispatcher(this,1))
    }

    // Re-enables the text box that submit disabled, then reports the success event; the bean
    // itself is not read.
    private fun handleEditEnabled(data: FeedbackChatBean) {
        enableEdit(true)
        HomeV3QuickNavAttribution.reportSuccess(this,"feedback_submit_success")
    }

    // Falls back to 0 when the bean has no id. A positive id switches the screen into work-order
    // mode and makes the next timer tick poll.
    private fun handleWorkOrderCreated(data: FeedbackChatBean) {
        feedbackId = data.getId() ?: 0L
        isWorkOrder = true
        HomeV3QuickNavAttribution.reportSuccess(this,"feedback_submit_success")
        mDatabind.servicePerson.text = getString(R.string.mc_service_ask_off)
    }

    private fun handleEditError(state: ResultState) {
        state.a(ServiceActivityFunction(this,0))
    }

    //关闭实时消息人工客服消息会话
    fun handleSessionReset(data: Boolean) {
        enableEdit(true)
        isWorkOrder = false
        feedbackId = 0
        mDatabind.servicePerson.text = getString(R.string.mc_service_ask_on)
        val response = ChatItemBean(2, 3, getCurrentTimeMillis(), "", "", "", "", "", null, false, true)
        addNewsChatContent(response)
        serviceRequest.c({ serviceMemberInfoFetch() },serviceRequest.infoResult)
    }

    private fun handleGenericError(state: ResultState) {
        state.a(EventHandler(this,7))
    }

    private fun handleHistoryError(state: ResultState) {
        state.a(ActionHandler(4,this))
    }

    fun handleNewsError(state: ResultState) {
        state.a(ServiceActivityFunction(this,1))
    }

    // Runs for every history page, including older pages loaded on scroll, so the follow-up config
    // or detail fetch is repeated on each page.
    private fun handleHistoryResponse(data: TableDataInfoBasicChatBean) {
        addHistoryChatContent(data.getRows() ?: emptyList())
        isLoadingPage = false
        if(feedbackId == 0L){
            serviceRequest.c({ serviceChatConfigFetch() },serviceRequest.detailResult)
        }else{
            serviceRequest.c({ serviceChatDetailFetch(feedbackId) },serviceRequest.firstPageResult)
        }
    }

    private fun handleLoadMoreError(state: ResultState) {
        // The flag is cleared only for the Error state, so other states leave a pending request
        // still marked as loading.
        if (state is RequestState.Error) isLoadingPage = false
        state.a(ServiceActivityDispatcher(this,0))
    }

    // Appends polled messages at the bottom in row order. A type 1 row uses the first two
    // formatContent entries when there are at least two; otherwise it uses an empty first value
    // and the detail content. A type 2 row uses the row's avatar and name. Rows of any other type
    // add no item of their own but can still add an auto reply and advance lastFeedbackId.
    private fun handleHistoryNews(data: TableDataInfoBasicChatBean) {
        val chatBeans = data.getRows() ?: emptyList()
        for (bean in chatBeans) {
            when (bean.getMsgType()) {
                1 -> {
                    if ((bean.getFormatContent()?.size ?: 0) < 2) {
                        val chatItem = CommonUtils.buildAvatarItem(bean.getCreateTimeStamp() ?: 0L,"",bean.getDetailContent() ?: "",bean.getFileUrl())
                        addNewsChatContent(chatItem)
                    } else {
                        val chatItem = CommonUtils.buildAvatarItem(bean.getCreateTimeStamp() ?: 0L,bean.getFormatContent()!![0],bean.getFormatContent()!![1],bean.getFileUrl())
                        addNewsChatContent(chatItem)
                    }
                }
                2 -> {
                    val chatItem =
                        CommonUtils.buildItem(bean.getCreateTimeStamp() ?: 0L,bean.getUserAvatar() ?: "",bean.getUserName() ?: "",bean.getDetailContent() ?: "","",bean.getFileUrl())
                    addNewsChatContent(chatItem)
                }
                else -> {}
            }
            if (bean.getAutoReply() != null) { // 自动回复内容
                // The auto-reply item is stamped with the current time, not the row's creation
                // time.
                val chatItem = CommonUtils.buildItem(getCurrentTimeMillis(), bean.getAutoReply()!!.getUserAvatar() ?: "", bean.getAutoReply()!!.getUserName() ?: "", bean.getAutoReply()!!.getDetailContent() ?: "","", null)
                addNewsChatContent(chatItem)
            }
            // Keeps the previous value when a row has no id, so the next poll asks for messages
            // after the last identified row in this batch.
            lastFeedbackId = bean.getId() ?: lastFeedbackId
        }
        // While an order is open, its detail is refetched after each batch so the screen's order
        // state follows the server.
        if(feedbackId > 0L){
            serviceRequest.c({ serviceChatDetailFetch(feedbackId) },serviceRequest.firstPageResult)
        }
    }

    // Builds one block in the page's row order and inserts it at index 0, so an older page sits
    // above everything already shown. A row of type 1 or 2 yields one item, plus its auto reply
    // right after it when present.
    private fun addHistoryChatContent(items: List<FeedbackChatBean>) {
        Log.d("xxxxxx","addHistoryChatContent .. " + logCount++ + " .. " + feedbackId + " .. " + lastFeedbackId + " .. " + items.size + " .. " + items)
        val chatList: LinkedList<ChatItemBean> = LinkedList<ChatItemBean>()
        for (bean in items) {
            if(bean.getMsgType() == 1){
                if ((bean.getFormatContent()?.size ?: 0) < 2) {
                    val chatItem = CommonUtils.buildAvatarItem(bean.getCreateTimeStamp() ?: 0L,"",bean.getDetailContent() ?: "",bean.getFileUrl())
                    chatList.add(chatItem)
                } else {
                    val chatItem = CommonUtils.buildAvatarItem(bean.getCreateTimeStamp() ?: 0L,bean.getFormatContent()!![0],bean.getFormatContent()!![1],bean.getFileUrl())
                    chatList.add(chatItem)
                }
            }
            if (bean.getMsgType() == 2) {
                val chatItem =
                    CommonUtils.buildItem(bean.getCreateTimeStamp() ?: 0L,bean.getUserAvatar() ?: "",bean.getUserName() ?: "",bean.getDetailContent() ?: "","",bean.getFileUrl())
                chatList.add(chatItem)
            }
            if (bean.getAutoReply() != null) { // 自动回复内容
                val chatItem = CommonUtils.buildItem(getCurrentTimeMillis(), bean.getAutoReply()!!.getUserAvatar() ?: "", bean.getAutoReply()!!.getUserName() ?: "", bean.getAutoReply()!!.getDetailContent() ?: "","", null)
                chatList.add(chatItem)
            }
            // Only page one moves the poll position, so loading older pages never pulls
            // lastFeedbackId back to an older id.
            if (pageNum == 1) {
                lastFeedbackId = bean.getId() ?: lastFeedbackId
            }
            Log.d("xxxxxx","addHistoryChatContent-bean .. " + bean.getId() + " .. " + lastFeedbackId + " .. " + bean)
        }
        serviceChatAdapter.items.addAll(0,chatList)
        // A range insert at 0 shifts the existing items down without rebinding them.
        serviceChatAdapter.notifyItemRangeInserted(0,chatList.size)
    }

    private fun handleNewsMessage(data: DefaultChatBean) {
        // Uses the default send message and the offline message from the config response, stamped
        // with the current time.
        val chatItem = CommonUtils.buildItem(getCurrentTimeMillis(), data.userAvatar ?: "", data.userName ?: "", data.defaultSendMsg ?: "", data.defaultOfflineMsg ?: "",null)
        addNewsChatContent(chatItem)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addNewsChatContent(response: ChatItemBean) {
        Log.d("xxxxxx","addNewsChatContent .. " + feedbackId + " .. " + lastFeedbackId)
        val chatList: MutableList<ChatItemBean> = serviceChatAdapter.items
        for (chat in chatList) {
            chat.clearIssue()
        }
        chatList.add(response)
        serviceChatAdapter.notifyItemInserted(chatList.size - 1)
        val manager: LinearLayoutManager = (mDatabind.userChat.layoutManager as LinearLayoutManager)
        manager.scrollToPositionWithOffset(serviceChatAdapter.items.size - 1,0)
    }

    // Finishes the activity whatever view is passed.
    fun closePage(view: View) {
        finish()
    }

    //启停按钮，编辑框及底部按钮操作
    private fun enableEdit(state: Boolean) {
        mDatabind.serviceEdit.setText("")
        mDatabind.serviceEdit.isEnabled = state
        mDatabind.serviceEdit.hint = getString(if(state) R.string.mc_service_edit_hint else R.string.mc_service_edit_hint_no)
        mDatabind.serviceSubmit.isEnabled = state
    }

    // The order detail sets the adapter's ratingId (0 when the id is null). Only state 3 counts as
    // closed: state 3 gives ask_on and no work order, while any other state, including null, keeps
    // work-order mode with ask_off.
    private fun handleResponse(response: ProblemFeedbackBean) {
        serviceChatAdapter.ratingId = response.getId() ?: 0L
        this.isWorkOrder = response.getState() != 3
        if(isWorkOrder){
            mDatabind.servicePerson.text = getString(R.string.mc_service_ask_off)
        }else{
            mDatabind.servicePerson.text = getString(R.string.mc_service_ask_on)
        }
    }

    private fun handleCommandError(state: ResultState) {
        state.a(ResultHandler(3,this))
    }

    private fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    // The branches are separate identity checks on the clicked view. The early returns in the
    // image and emoji branches only skip later checks, which could not match anyway.
    override fun onClick(v: View) {

        if(v == mDatabind.userIssue) {
            val intent = Intent(this, CommonIssueActivity::class.java)
            startActivity(intent)
        }
        if(v == mDatabind.servicePerson) {
            if(isWorkOrder){
                // Closing sends the current feedbackId; the result arrives on successState.
                serviceRequest.c({ serviceFeedbackCloseFetch(feedbackId) },serviceRequest.successState)
            }else{
                // A new popup opens only when none exists or its e equals PopupStatus.Dismiss, so
                // taps never stack popups.
                if(null == serviceFeedbackPopup || PopupStatus.Dismiss == serviceFeedbackPopup?.e){
                    openServiceFeedbackPopup()
                }
            }
        }
        if(v == mDatabind.serviceImage) {
            if(!isWorkOrder) return
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // Request code 202000 is the value that handleSendResponse treats as a chat image to
            // send.
            DeviceIdHelper.hostActivity.startActivityForResult(intent, 202000)
        }
        if(v == mDatabind.serviceEmoji) {
            if(!isWorkOrder) return
            // Opens the grid when the list is empty and closes it otherwise.
            openEmojiEmote(emojiListAdapter.items.isEmpty())
        }
        if(v == mDatabind.serviceSubmit) {
            // Submit hides the keyboard and the emoji grid before reading the text, so both are
            // gone even when the empty-text toast returns early.
            val inputMethodManager:InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                mDatabind.serviceEdit.clearFocus()
                //隐藏软键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((mDatabind.serviceEdit as View).windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
            }
            openEmojiEmote(false)
            val content = mDatabind.serviceEdit.text.toString()
            if (content.isEmpty()) {
                ToastUtils.showShort(getString(R.string.mc_userFeedback_dialog_tips))
                return
            }
            if(!isWorkOrder){
                // Without an order, the message is only echoed locally from the stored avatar and
                // user name; no request is made.
                val chatMsgBody = ChatItemBean(1, 3, getCurrentTimeMillis(), UserManager.getPreferences().getString("avatar","") ?: "",
                    UserManager.getUserName(), "", "", content, null, true, false)
                addNewsChatContent(chatMsgBody)
            }else{
                sendChatContent(content,null)
            }
            enableEdit(false)
        }
    }

    // Clears the popup reference on any click. Only clickType 100002 submits, and its data must be
    // a non-null FeedbackSubmitBody or the !! cast throws.
    private fun onFeedbackPopupClick(
        popupView: BasePopupView, clickType: Int, clickView: View?, data: Any?
    ) {
        this.serviceFeedbackPopup = null
        if (clickType == 100002) {
            this.userSubmitBody = (data as FeedbackSubmitBody?)!!
            serviceRequest.c({ serviceFeedbackSubmitFetch(userSubmitBody) },serviceRequest.secondPageResult)
        }
    }

    //打开自助客服弹出框
    private fun openServiceFeedbackPopup() {
        serviceFeedbackPopup = ServiceFeedbackPopup(this)
        val options = PopupInfo()
        options.autoDismiss = true
        options.dismissWithBackPress = true
        options.isDestroyOnDismiss = true
        options.isCenterHorizontal = true
        options.isLightStatusBar = false
        options.isViewMode = true
        options.dismissOnTouchOutside = true
        serviceFeedbackPopup!!.popupInfo = options
        serviceFeedbackPopup!!.show()
        serviceFeedbackPopup!!.setOnPopupClickListener { popupView, clickType, clickView, payload ->
            onFeedbackPopupClick(popupView, clickType, clickView, payload)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openEmojiEmote(state: Boolean) {
        if(state){
            val inputMethodManager:InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                mDatabind.serviceEdit.clearFocus()
                //隐藏软键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((mDatabind.serviceEdit as View).windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
            }
            emojiListAdapter.setList(EmojiData.emojis)
        }else{
            mDatabind.serviceEmojiList.removeAllViews()
            emojiListAdapter.items.clear()
            emojiListAdapter.notifyDataSetChanged()
        }
    }

    private fun sendChatContent(content: String,list: MutableList<Long>?){
        // parentId ties the message to the open order. Text-only sends pass null ids, and image
        // sends pass empty text with one id.
        val feedbackSubmitBody = FeedbackSubmitBody(parentId = feedbackId, detailContent = content, ossIds = list, problemClass = 0)
        serviceRequest.c({ serviceChatFeedbackSend(feedbackSubmitBody) },serviceRequest.thirdPageResult)
    }

    private fun startRegularInquiry() {
        // Runs on the Timer's own thread, first at once and then every 5000 ms. Each tick checks
        // feedbackId, so no request is made while it is 0; once it is positive, the next tick
        // within five seconds fetches news after lastFeedbackId.
        timerTask = object : TimerTask() {
            override fun run() {
                if(feedbackId > 0){
                    serviceRequest.c({ serviceChatNewsFetch(lastFeedbackId) },serviceRequest.footerResult)
                }
            }
        }
        timer.schedule(timerTask!!,0,5 * 1000L)
    }

    private fun stopRegularInquiry() {
        // Skipped when polling never started; otherwise it cancels the task and the timer and
        // purges the queue.
        if(timerTask != null){
            timerTask!!.cancel()
            timer.cancel()
            timer.purge()
        }
    }

    // Keeps the request code for handleSendResponse, resolves the picked content URI to a file
    // path through the DATA column, and uploads that file; the result arrives on summaryResult.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK && intent != null) {
            this.requestCode = requestCode
            val uri: Uri? = intent.data
            DeviceIdHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            val cursor: Cursor? = contentResolver.query(uri!!, arrayOf(MediaStore.Images.Media.DATA),null,null,null)
            cursor!!.moveToFirst()
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val picturePath = cursor.getString(columnIndex)
            cursor.close()
            val file = File(picturePath)
            serviceRequest.c(v2UploadFile(file),serviceRequest.summaryResult)
        }
    }

    fun handleSendResponse(fileResult: FilesUpdateBean) {
        // Code 202000 sends an image-only chat message carrying the uploaded file's id.
        if(requestCode == 202000){
            val imageList: MutableList<Long> = LinkedList<Long>()
            imageList.add(fileResult.fileId.toLong())
            sendChatContent("",imageList)
        }
        if(requestCode == 1000001){
            // Code 1000001 adds the file to the popup's adapter and path list; if the popup is
            // gone, the result is dropped.
            serviceFeedbackPopup?.let {
                val items = it.imageAdapter
                // Inserting at index 1 keeps the adapter's first item in place; this needs the
                // adapter to already hold at least one item.
                items.items.add(1,fileResult)
                val imageList: MutableList<FilesUpdateBean> = it.imagePaths
                imageList.add(fileResult)
                items.notifyDataSetChanged()
            }
        }
        // Resets to the chat-image code so a later upload without a new pick is treated as a chat
        // image.
        this.requestCode = 202000
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling, so no request keeps firing after the activity is gone.
        stopRegularInquiry()
    }


    /**
     * The handlers under the names that the observers and callbacks beside this class call, each
     * with the activity first (ServiceActivityObserver, ErrorObserver, DispatchObserver, ...). Those that
     * the Java Function1 classes return are typed Any (they hand back Unit).
     */
    companion object {
        @JvmStatic fun handleUserInfo(activity: ServiceActivity, data: UserInfo) = activity.handleUserInfo(data)
        @JvmStatic fun handleHistoryError(activity: ServiceActivity, state: RequestState<*>?) = activity.handleHistoryError(state)
        @JvmStatic fun handleEditError(activity: ServiceActivity, state: RequestState<*>?) = activity.handleEditError(state)
        @JvmStatic fun handleEditEnabled(activity: ServiceActivity, data: FeedbackChatBean): Any = activity.handleEditEnabled(data)
        /**
         * Some entry names differ from their targets, so go by the body: handleChatResult calls
         * handleGenericError, handleUploadResult calls handleNewsError, display calls
         * handleFeedbackError, and enableNewsEditing calls handleSendResponse.
         */
        @JvmStatic fun handleChatResult(activity: ServiceActivity, state: RequestState<*>?) = activity.handleGenericError(state)
        @JvmStatic fun handleUploadResult(activity: ServiceActivity, state: RequestState<*>?) = activity.handleNewsError(state)
        @JvmStatic fun handleChatPage(activity: ServiceActivity, data: TableDataInfoBasicChatBean): Any = activity.handleHistoryNews(data)
        @JvmStatic fun display(activity: ServiceActivity, state: RequestState<*>?) = activity.handleFeedbackError(state)
        @JvmStatic fun handleDefaultChat(activity: ServiceActivity, data: DefaultChatBean): Any = activity.handleNewsMessage(data)
        @JvmStatic fun enableNewsEditing(activity: ServiceActivity, data: FilesUpdateBean): Any = activity.handleSendResponse(data)
        @JvmStatic fun handleWorkOrderError(activity: ServiceActivity, state: RequestState<*>?) = activity.handleWorkOrderError(state)
        @JvmStatic fun handleWorkOrderCreated(activity: ServiceActivity, data: FeedbackChatBean): Any = activity.handleWorkOrderCreated(data)
        @JvmStatic fun handleLoadMoreError(activity: ServiceActivity, state: RequestState<*>?) = activity.handleLoadMoreError(state)
        @JvmStatic fun handleHistoryResponse(activity: ServiceActivity, data: TableDataInfoBasicChatBean): Any = activity.handleHistoryResponse(data)
        @JvmStatic fun handleCommandError(activity: ServiceActivity, state: RequestState<*>?) = activity.handleCommandError(state)
        @JvmStatic fun handleChatStatusUpdate(activity: ServiceActivity, data: ProblemFeedbackBean) = activity.handleResponse(data)
        @JvmStatic fun closePage(activity: ServiceActivity, view: View) = activity.closePage(view)
    }
}
