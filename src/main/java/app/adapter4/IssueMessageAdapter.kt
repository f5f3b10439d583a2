/*
 * Binds chat rows: each ChatItemBean's role picks a left (0), right (1) or centre (2) layout, and
 * the isIssue and isScore flags add a question list or a rating bar. Issue rows fetch questions
 * matching their content through the one ServiceViewModel and list them in a per-row delegate
 * whose taps open CommonIssueInfoActivity, while image lists open an enlarge popup on tap. Row
 * times are judged against referenceTime, which convert moves to each item's time after binding
 * it, so what a row shows depends on the item bound just before it. The adapter's context is cast
 * to LifecycleOwner for the fetch observers.
 */
package app.adapter4

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.EmptyStateAdapter
import app.api.SpacingItemDecoration
import app.qa.MemberQaVoPublicBean
import app.ui.ErrorObserver
import app.ui.common.UiUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.popup.EnlargeImagePopup
import com.fenlator.main.account.PopupClickHandler
import com.fenlator.main.issue.CommonIssueInfoActivity
import com.fenlator.mvc.msg.ServiceChatGuessFetch
import com.fenlator.mvc.msg.ServiceFeedbackScoringFetch
import com.fenlator.mvc.msg.ServiceViewModel
import com.fenlator.widget.view.ImageView
import com.lxj.xpopup.core.BasePopupView
import feedback.ChatItemBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import listeners.BaseAdapter
import listeners.ItemClickListener
import me.hgj.jetpackmvvm.state.ResultState
import app.util.mime.MimeTypes
import com.lxj.xpopup.core.PopupInfo

class IssueMessageAdapter : EmptyStateAdapter<ChatItemBean, BaseViewHolder>(R.layout.item_service_chat, 0) {
    /**
     * One view model per adapter: every issue-row fetch and every rating submission goes through
     * it, and its errorState gets a single ErrorObserver in convert.
     */
    private val viewModel = ServiceViewModel()

    val attachmentAdapter = SecondaryTextItemDelegate(R.layout.item_unblock)

    init {
        // Same child click view as each per-row delegate built in convert.
        attachmentAdapter.addChildClickViewIds(R.id.unblockLayout)
    }

    /**
     * Sent as the id with every score from ratingListener; it stays 0 unless assigned.
     */
    var ratingId = 0L
    /**
     * Holds the time of the item bound last; showTime compares the current row against it.
     */
    var referenceTime = 1735660800000
    /**
     * Each of the three role layouts is hidden unless role matches, so a role outside 0..2 shows
     * none of them. isScore is applied last and hides all other sections, even ones shown earlier
     * in this bind.
     */
    override fun convert(holder: BaseViewHolder, item: ChatItemBean) {
        item as ChatItemBean
        holder.setGone(R.id.leftLayout, item.role != 0)
        if (item.role == 0) {
            showTime(
                holder.itemView.findViewById(R.id.leftChatTime), item.time
            )
            holder.itemView.findViewById<ImageView>(R.id.leftAvatar)
                .setDataSource(item.header)
            // An empty content hides the bubble; the text is still set so a recycled view never
            // keeps an old message.
            holder.setGone(R.id.leftChatContent, item.content.isEmpty())
            holder.setText(R.id.leftChatContent, item.content)
            holder.setGone(R.id.leftImgList, item.type != 4)
            // Type 4 marks a media message; media is passed as is, so a null list reaches setList.
            if (item.type == 4) {
                setupImageList(holder.itemView.findViewById(R.id.leftImgList), item.media)
            }
        }
        holder.setGone(R.id.rightLayout, item.role != 1)
        if (item.role == 1) {
            showTime(
                holder.itemView.findViewById(R.id.rightChatTime), item.time
            )
            holder.itemView.findViewById<ImageView>(R.id.rightAvatar)
                .setDataSource(item.header)
            holder.setGone(R.id.rightChatContent, item.content.isEmpty())
            holder.setText(R.id.rightChatContent, item.content)

            holder.setGone(R.id.rightChatImg, item.type != 4)
            if (item.type == 4) {
                // The right side shows only the first media URL; a null or empty media list throws
                // here.
                val url = item.media!![0]
                // The map key keeps the dot, e.g. "a/b.png" gives ".png". A URL without a dot, or
                // with an extension missing from the map, has no mime type and shows no image.
                val mime = if (url.lastIndexOf(".") >= 0) MimeTypes.mimeTypeMap[url.substring(url.lastIndexOf("."))] else null
                if (mime?.contains("image") == true) {
                    holder.itemView.findViewById<ImageView>(R.id.rightChatImg).apply {
                        this.measureMode = 10001
                        this.setDataSource(url)
                    }
                }
                mime?.contains("video")
            }
        }
        holder.setGone(R.id.centerLayout, item.role != 2)
        if (item.role == 2) {
            showTime(
                holder.itemView.findViewById(R.id.centerAlertTime), item.time
            )
            holder.itemView.findViewById<ImageView>(R.id.centerAlertIcon)
                .setDataSource(item.header)
            // Centre rows use narrate as the alert body and content as the title, each hidden when
            // empty.
            holder.setGone(R.id.centerAlertContent, item.narrate.isEmpty())
            holder.setText(R.id.centerAlertContent, item.narrate)
            holder.setGone(R.id.centerTitleLayout, item.content.isEmpty())
            holder.setText(R.id.centerTitle, item.content)
            holder.setGone(R.id.centerImgList, item.type != 4)
            if (item.type == 4) {
                setupImageList(holder.itemView.findViewById(R.id.centerImgList), item.media)
            }
        }
        holder.setGone(R.id.issueLayout, !item.isIssue)
        if (item.isIssue) {
            holder.itemView.findViewById<RecyclerView>(R.id.issueRv).apply {
                this.visibility = View.VISIBLE
                // Called on every bind of a recycled view, so the decoration is added through
                // addDecorationOnce rather than directly.
                UiUtils.addDecorationOnce(
                    this,
                    SpacingItemDecoration(this@IssueMessageAdapter.context, 1, 6)
                )
                layoutManager = LinearLayoutManager(
                    this@IssueMessageAdapter.context, RecyclerView.VERTICAL, false
                )
                // Each bind gives the row its own question list and its own fetch result, so every
                // issue row shows the questions that match its own keyword.
                val rowAdapter = SecondaryTextItemDelegate(R.layout.item_unblock)
                rowAdapter.addChildClickViewIds(R.id.unblockLayout)
                adapter = rowAdapter
                // Taps in any row's question list go to the one issueClickListener, which reads
                // the tapped item from that row's own delegate.
                rowAdapter.itemClickListener = issueClickListener
                val keyword = item.content
                val rowResult = MutableLiveData<ResultState<ArrayList<MemberQaVoPublicBean>>>()
                // 观察数据
                rowResult.observe(this@IssueMessageAdapter.context as LifecycleOwner) {
                    // The lambda captures rowAdapter, so a result lands in the row that asked for
                    // it even if more rows are bound meanwhile.
                    me.hgj.jetpackmvvm.ext.c_2.a(it) { list -> rowAdapter.setList(list) }
                }
                // 网络请求
                me.hgj.jetpackmvvm.ext.c_2.c(
                    viewModel,
                    ServiceChatGuessFetch(keyword, null),
                    rowResult
                )
                // Only the first issue bind attaches the error observer; later binds would
                // otherwise stack duplicate observers on the shared errorState.
                if (!viewModel.errorState.hasObservers()) {
                    viewModel.errorState.observe(
                        this@IssueMessageAdapter.context as LifecycleOwner,
                        ErrorObserver(0x0C, this@IssueMessageAdapter)
                    )
                }
            }
        }
        holder.setGone(R.id.scoreLayout, !item.isScore)
        if (item.isScore) {
            holder.setGone(R.id.leftLayout, true)
            holder.setGone(R.id.rightLayout, true)
            holder.setGone(R.id.centerLayout, true)
            holder.setGone(R.id.issueLayout, true)
            // Every score bar shares ratingListener, so the id sent comes from ratingId, not from
            // this item.
            holder.itemView.findViewById<RatingBar>(R.id.userScore)
                .setOnRatingBarChangeListener(ratingListener)
        }
        // Done after the time views are set, so this bind compared against the previous item and
        // the next bind compares against this one.
        referenceTime = item.time
    }

    /**
     * Example: with the reference on day 41 and the row on day 40 of the same year, the day
     * difference is -1 and the full format is shown. With both on one day, a row at 10:15 against
     * a reference of 10:30 is 15 minutes older and shows "10:15:00", a row at 10:25 is hidden, and
     * a row later than the reference gives a negative difference and is hidden too.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showTime(appCompatTextView: TextView, time: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(referenceTime)
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(time)
        // Rows in different years skip the full format and go straight to the ten-minute check.
        if (calendar1[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            if (calendar1[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR] <= -1) {
                appCompatTextView.visibility = View.VISIBLE
                appCompatTextView.text =
                    SimpleDateFormat(this.context.getString(R.string.full_time_format)).format(Date(time))
                return
            }
        }
        // 600000 ms is ten minutes. A row that is ten minutes or less older than the reference
        // has its time view hidden.
        if (referenceTime - time > 600000) {
            // 十分后才显示时间
            appCompatTextView.visibility = View.VISIBLE
            appCompatTextView.text =
                SimpleDateFormat("HH:mm:ss").format(
                    Date(
                        time
                    )
                )
        } else {
            appCompatTextView.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh ImageItemDelegate on every call, so the list shows exactly the images passed
     * in, and taps on imgPreview reach imageClickListener.
     */
    private fun setupImageList(imgList: RecyclerView, images: List<String>?) {
        UiUtils.addDecorationOnce(imgList, SpacingItemDecoration(this.context, 1, 24))
        imgList.layoutManager = LinearLayoutManager(context)
        ImageItemDelegate(R.layout.item_clockin).apply {
            addChildClickViewIds(R.id.imgPreview)
            imgList.adapter = this
            this.setList(images)
            this.itemClickListener = imageClickListener
        }

    }

    /**
     * Shared by every issue row's delegate.
     */
    private val issueClickListener = object : ItemClickListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
            // The position indexes the tapped row's question list. The item id is passed as the
            // "ids" extra, and the context must be a BaseActivityV2.
            val qa = adapter.data[position] as MemberQaVoPublicBean
            (this@IssueMessageAdapter.context as BaseActivityV2<*, *>).startActivity(Intent(
                this@IssueMessageAdapter.context, CommonIssueInfoActivity::class.java
            ).putExtra("ids", qa.id)
            )
        }
    }
    /**
     * A tap opens a popup only while this is null; another popup opens only after it is set back
     * to null.
     */
    var imagePopup: EnlargeImagePopup? = null
    private val imageClickListener = object : ItemClickListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
            if (imagePopup == null) {
                // The tapped entry is one of the URL strings passed to setupImageList.
                val url = adapter.data[position] as String
                imagePopup = EnlargeImagePopup(this@IssueMessageAdapter.context).apply {
                    imageUrl = url
                }
                val options = PopupInfo()
                // The popup closes on back press or a touch outside and is destroyed when
                // dismissed.
                options.autoDismiss = true
                options.dismissWithBackPress = true
                options.isDestroyOnDismiss = true
                options.isCenterHorizontal = true
                options.isLightStatusBar = false
                options.isViewMode = true
                options.dismissOnTouchOutside = true
                val popupView: BasePopupView = imagePopup!!
                popupView.a = options
                popupView.q()
                imagePopup!!.setOnPopupClickListener(
                    PopupClickHandler(
                        2, this@IssueMessageAdapter
                    )
                )
            }
        }
    }


    /**
     * The bar is disabled on its first change, so each bar sends one score. The float rating is
     * truncated, e.g. 4.5 stars sends 4. Whatever state the fetch produces goes into errorState,
     * where the ErrorObserver attached by an issue row handles it.
     */
    private val ratingListener =
        RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, v: Float, b: Boolean ->
            ratingBar.isEnabled = false
            me.hgj.jetpackmvvm.ext.c_2.c(
                viewModel,
                ServiceFeedbackScoringFetch(v.toInt(), this.ratingId, null),
                viewModel.errorState
            )
        }

    init {
        // Lets taps on the right-side chat image reach this adapter's child click handling.
        addChildClickViewIds(R.id.rightChatImg)
    }
}
