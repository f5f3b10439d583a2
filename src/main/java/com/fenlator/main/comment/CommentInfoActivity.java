/*
 * Shows one comment in detail, with its paged replies, a like toggle, a media card that opens the
 * commented item, and a reply box. Every request goes through one CommentRequest. createObserver
 * subscribes this activity to its result streams and asks for the detail. The detail callback
 * binds the header and reloads reply page 1. Each reply, delete, like or cancel result then feeds
 * back into the shared fields and views. initView seeds businessId, businessType and commentId
 * from the intent, and server responses may replace them. Paging is tracked in pageNum, loadedPage
 * and hasMorePages, and the scroll listener moves it forward.
 */
package com.fenlator.main.comment;

import kotlin.Unit;

import app.text.TextFormatter;
import app.ui.CommentAdapter;
import app.ui.common.UiUtils;
import app.ui.listener2.OnEventListener;
import app.ui.listener2.OnSelectedListener;

import comment.CommentBean;
import comment.CommentListBean;
import comment.CommentMediaInfoBean;

import com.fenlator.mvc.comment.CommentDetailInfoListRequest;
import com.fenlator.mvc.comment.CommentRequest;
import com.fenlator.mvc.comment.DeleteCommentRequest;
import com.fenlator.utils.BusinessRouter;

import decoration.GridSpacingDecoration;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlator.R;
import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityCommentInfoBinding;
import com.fenlator.databinding.ViewMenuBarBinding;
import androidx.core.content.ContextCompat;

public class CommentInfoActivity
        extends BaseActivityV2<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityCommentInfoBinding>
        implements View.OnClickListener {
    /**
     * Null until initView reads the intent. A value of 0 or less counts as missing, so replies are
     * neither loaded nor posted.
     */
    private Long businessId;
    /**
     * Replaced by the id that each detail response carries. Reply loading, liking and detail
     * requests all key on it.
     */
    private Long commentId;
    /**
     * Holds the result streams observed in createObserver and issues each request this screen
     * makes.
     */
    private final CommentRequest commentRequest = new CommentRequest();
    private final CommentAdapter commentInfoAdapter = new CommentAdapter();
    /**
     * Local copy of the header comment's like state. toggleLike reads it to choose between like
     * and cancel, and the like callbacks adjust it without refetching the detail.
     */
    private boolean headerHasLiked;
    private int headerLikeCount;

    /**
     * Defaults to 1 when the intent has none. Every place that changes it also copies it to the
     * adapter's businessType.
     */
    private int businessType = 1;

    private int orderMethod = 1;  // 1-hot 0-newest
    /**
     * The 1-based page the next reply request asks for.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    /**
     * The page the last reply response reported. Because it starts at 0, the scroll listener
     * cannot page before the first response arrives.
     */
    private long loadedPage = 0L;
    /**
     * Turns false once a page comes back with fewer rows than pageSize, which stops scroll paging.
     */
    private boolean hasMorePages = true;

    // 回复列表项事件：删除回复 / 回复指定用户
    private final OnEventListener unitListener = new OnEventListener() {
        @Override
        public void onEvent(int eventType, Object data) {
            // Only a reply that has an id can be deleted. The delete request carries the current
            // businessType.
            if (eventType == 1000000) {
                CommentBean commentBean1 = (CommentBean) data;
                if (commentBean1.getCommentId() != null) {
                    me.hgj.jetpackmvvm.ext.c_2.c(commentRequest,
                            new DeleteCommentRequest(businessType, commentBean1.getCommentId(), null),
                            commentRequest.deleteResult);
                }
            }

            // Binds the reply box to this reply's id and author name, then opens the input.
            if (eventType == 1000001) {
                CommentBean commentBean1 = (CommentBean) data;
                if (commentBean1.getCommentId() != null) {
                    ((ActivityCommentInfoBinding)mDatabind).commReplyUnit.bindComment(commentBean1.getCommentId(), commentBean1.getUserName());
                    ((ActivityCommentInfoBinding)mDatabind).commReplyUnit.showInput();
                }
            }
        }
    };

    /**
     * The icon tint and the count text share one color: accent when liked, gray otherwise.
     */
    private void bindHeaderLike() {
        int likeColor = ContextCompat.getColor(this,
                headerHasLiked ? R.color.colorAccent : R.color.colorBoldGray2);
        ((ActivityCommentInfoBinding) mDatabind).commLinkIcon
                .setBackgroundTintList(ColorStateList.valueOf(likeColor));
        ((ActivityCommentInfoBinding) mDatabind).commLinkNum.setTextColor(likeColor);
        ((ActivityCommentInfoBinding) mDatabind).commLinkNum
                .setText(TextFormatter.formatCount(headerLikeCount));
    }

    /**
     * Media info values take priority over the comment's own, field by field. For example,
     * mediaInfo with businessId 42 and a comment with businessId 7 gives 42, while a null
     * mediaInfo gives 7. A positive id or a non-null type overwrites the screen's fields, so
     * openMediaCard opens what the card shows.
     */
    private void bindMediaCard(CommentBean commentBean) {
        CommentMediaInfoBean mediaInfo = commentBean.getMediaInfo();
        Long targetBusinessId = mediaInfo != null && mediaInfo.getBusinessId() != null
                ? mediaInfo.getBusinessId()
                : commentBean.getBusinessId();
        Integer targetBusinessType = mediaInfo != null && mediaInfo.getBusinessType() != null
                ? mediaInfo.getBusinessType()
                : commentBean.getBusinessType();
        if (targetBusinessId != null && targetBusinessId > 0) {
            businessId = targetBusinessId;
        }
        if (targetBusinessType != null) {
            businessType = targetBusinessType;
            commentInfoAdapter.businessType = targetBusinessType;
        }

        String title = firstNonEmpty(mediaInfo == null ? null : mediaInfo.getBusinessName(),
                commentBean.getBusinessName());
        String subtitle = firstNonEmpty(mediaInfo == null ? null : mediaInfo.getCategoryName(),
                commentBean.getContent());
        String coverImg = mediaInfo == null ? null : mediaInfo.getCoverImgUrl();

        // With neither a title nor a cover there is nothing to show, so the card is hidden and
        // left unbound. A subtitle alone does not keep the card visible.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(coverImg)) {
            ((ActivityCommentInfoBinding) mDatabind).commMediaCard.setVisibility(View.GONE);
            return;
        }

        ((ActivityCommentInfoBinding) mDatabind).commMediaCard.setVisibility(View.VISIBLE);
        ((ActivityCommentInfoBinding) mDatabind).commMediaTitle.setText(title);
        ((ActivityCommentInfoBinding) mDatabind).commMediaDesc.setText(subtitle);
        ((ActivityCommentInfoBinding) mDatabind).commMediaCover.setDataSource(coverImg);
    }

    /**
     * Returns the first argument that is neither null nor empty, otherwise an empty string, so the
     * result is never null. For example, (null, "Song") gives "Song", and ("", null) gives "".
     */
    private String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    private final OnSelectedListener commentContentListener = new OnSelectedListener() {
        @Override
        public void onItemUpdated(int type, String contentValue, Long recordId) {
            // Only type 100003 submits a reply. A recordId of 0 targets the header comment itself,
            // and any other value targets that record. Nothing is sent while businessId is
            // missing.
            if (type == 100003) {
                if (businessId != null && businessId > 0) {
                    commentRequest.v2CommentReply(businessType, businessId, recordId == 0L ? commentId : recordId, contentValue);
                }
            }

        }
    };

    private final View.OnScrollChangeListener scrollListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            View scroll = ((ActivityCommentInfoBinding) mDatabind).commList;
            // 不能向下滑动时
            if(!scroll.canScrollVertically(1)){
                // Pages only when both ids are known, the last requested page has arrived (pageNum
                // equals loadedPage) and that page was full. For example, once page 1 returns 30
                // rows, loadedPage is 1, so reaching the bottom asks for page 2. Later scroll
                // events are ignored until page 2 arrives and sets loadedPage to 2.
                if (businessId != null && businessId > 0 && commentId != null &&commentId > 0
                        && pageNum == loadedPage && hasMorePages){
                    pageNum += 1;
                    loadCommentReplies(false);
                }
            }
        }
    };

    /**
     * With reset, the request goes back to page 1. Otherwise it asks for the current pageNum,
     * which the scroll listener has already advanced. Does nothing while either id is missing or
     * not positive.
     */
    private void loadCommentReplies(boolean reset) {
        if (businessId == null || businessId <= 0 || commentId == null || commentId <= 0) return;
        if (reset) pageNum = 1;
        // The request carries the current sort order and page size. Responses observed on
        // dialogListResult end up in handleRepliesLoaded.
        me.hgj.jetpackmvvm.ext.c_2.c(commentRequest,
                new CommentDetailInfoListRequest(businessType, businessId, commentId, orderMethod, pageNum,
                        pageSize, null),
                commentRequest.dialogListResult);
    }

    // 评论回复：加载完成回调
    private Unit handleRepliesLoaded(CommentListBean listBean) {
        // Page 1 replaces the adapter contents; later pages are appended. The page is the one the
        // response names, since pageNum may have moved on (scrolling) while the request was out.
        boolean firstPage = Long.valueOf(1L).equals(listBean.getCurPage());
        // Falls back to the requested pageNum when the response names no page, so paging can
        // continue.
        loadedPage = listBean.getCurPage() == null ? pageNum : listBean.getCurPage();
        // A full page means more may follow, while null or short rows end paging. For example, 30
        // rows keeps it true, and 12 rows sets it false.
        hasMorePages = listBean.getRows() != null && listBean.getRows().size() >= pageSize;
        UiUtils.bindListData(
                commentInfoAdapter, listBean.getRows(), R.layout.item_detail_comment,
                firstPage);
        // Only page 1 updates the reply count. The server's total is preferred; otherwise the rows
        // on hand are counted, giving 0 when rows are null.
        if (firstPage) {
            int total = listBean.getTotal() == null
                    ? (listBean.getRows() == null ? 0 : listBean.getRows().size())
                    : listBean.getTotal();
            ((ActivityCommentInfoBinding) mDatabind).commReplyNum
                    .setText(getString(R.string.oa_comment_reply_num, total));
        }
        // null satisfies the Unit return type these callbacks declare.
        return null;
    }

    // 评论详情：加载完成回调
    private Unit handleCommentDetail(CommentBean data) {
        // The server's comment id replaces the one from the intent. businessId and businessType
        // change only when the response holds usable values.
        commentId = data.getCommentId();
        if (data.getBusinessId() != null && data.getBusinessId() > 0) {
            businessId = data.getBusinessId();
        }
        if (data.getBusinessType() != null) {
            businessType = data.getBusinessType();
            commentInfoAdapter.businessType = businessType;
        }

        // May overwrite businessId and businessType again, this time with the media info's values.
        bindMediaCard(data);

        ((ActivityCommentInfoBinding) mDatabind).commHeader.setDataSource(data.getAvatar());
        ((ActivityCommentInfoBinding) mDatabind).commName.setText(data.getUserName());
        TextFormatter.setTextColorByState(((ActivityCommentInfoBinding) mDatabind).commName, data.getMemberIdentity());

        // A null like flag counts as not liked, and a null like count counts as 0.
        headerHasLiked = Boolean.TRUE.equals(data.getHasLiked());
        headerLikeCount = data.getLikeCount() == null ? 0 : data.getLikeCount();
        bindHeaderLike();

        ((ActivityCommentInfoBinding) mDatabind).commContent.setText(data.getContent());
        ((ActivityCommentInfoBinding) mDatabind).commTime.setText(data.getCreateTime());
        ((ActivityCommentInfoBinding) mDatabind).commReplyNum
                .setText(getString(R.string.oa_comment_reply_num,
                        data.getReplyNum() == null ? 0 : data.getReplyNum()));
        // The name color set above and this badge both follow the member identity.
        UiUtils.updateBadgeIcon(((ActivityCommentInfoBinding) mDatabind).commIdentity, data.getMemberIdentity());

        // Every detail response reloads reply page 1 here, including the ones requested after a
        // reply or a delete.
        loadCommentReplies(true);
        return null;
    }

    // 评论回复：删除成功后刷新列表与详情（回复数）
    public Unit handleDeleteSuccess(Boolean isSuccess) {
        // Reloads reply page 1 and refetches the detail so the reply count updates. The detail
        // response then reloads page 1 once more through handleCommentDetail.
        loadCommentReplies(true);
        commentRequest.v2CommentDetail(commentId);
        return null;
    }

    // 评论回复：回复成功后刷新列表与详情（回复数）
    private Unit handleReplySuccess(CommentBean data) {
        // Same refresh as after a delete: replies from page 1, then the detail for the new reply
        // count.
        loadCommentReplies(true);
        commentRequest.v2CommentDetail(commentId);
        return null;
    }

    // 点赞：点赞成功回调（本地同步计数）
    public Unit handleLikeSuccess(Boolean isSuccess) {
        // The count rises by one only on a confirmed success, and the detail is not refetched.
        if (isSuccess) {
            headerHasLiked = true;
            headerLikeCount++;
            bindHeaderLike();
        }
        return null;
    }

    // 点赞：取消点赞成功回调（本地同步计数）
    private Unit handleCancelLikeSuccess(Boolean isSuccess) {
        if (isSuccess) {
            headerHasLiked = false;
            // Clamped at 0, so a cancel on a count of 0 leaves 0.
            headerLikeCount = Math.max(0, headerLikeCount - 1);
            bindHeaderLike();
        }
        return null;
    }

    // 评论详情加载：结果解析
    public void handleDetailState(me.hgj.jetpackmvvm.state.ResultState resultState) {
        // The payload is cast to CommentBean before it is bound.
        me.hgj.jetpackmvvm.ext.c_2.a(resultState,
                data -> handleCommentDetail((CommentBean) data));
    }

    // 评论回复加载：结果解析
    public void handleRepliesState(me.hgj.jetpackmvvm.state.ResultState resultState) {
        // The payload is cast to CommentListBean before the page is applied.
        me.hgj.jetpackmvvm.ext.c_2.a(resultState,
                listBean -> handleRepliesLoaded((CommentListBean) listBean));
    }

    // 评论回复提交：结果解析
    private void handleReplyState(me.hgj.jetpackmvvm.state.ResultState resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState,
                data -> handleReplySuccess((CommentBean) data));
    }

    // 评论回复删除：结果解析
    private void handleDeleteState(me.hgj.jetpackmvvm.state.ResultState resultState) {
        // A refused delete shows the server's message, as the comment list's calls do.
        me.hgj.jetpackmvvm.ext.c_2.b(resultState,
                isSuccess -> handleDeleteSuccess((Boolean) isSuccess),
                error -> {
                    // The error is cast to AppException so its message can be shown in the toast.
                    com.blankj.utilcode.util.ToastUtils.showShort(((me.hgj.jetpackmvvm.network.AppException) error).getErrorMsg());
                    return null;
                });
    }

    // 点赞：结果解析
    private void handleLikeState(me.hgj.jetpackmvvm.state.ResultState resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState,
                isSuccess -> handleLikeSuccess((Boolean) isSuccess));
    }

    // 取消点赞：结果解析
    private void handleCancelLikeState(me.hgj.jetpackmvvm.state.ResultState resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState,
                isSuccess -> handleCancelLikeSuccess((Boolean) isSuccess));
    }

    // 点赞/取消点赞（按当前状态切换）
    private void toggleLike(View v) {
        // No request is sent without a positive comment id. The choice follows the local like
        // state, and the count only changes when the like or cancel result reports success.
        if (commentId == null || commentId <= 0) {
            return;
        }
        if (headerHasLiked) {
            commentRequest.v2CommentCancelLike(businessType, commentId);
        } else {
            commentRequest.v2CommentLike(businessType, commentId);
        }
    }

    // 媒体卡片：跳转业务详情页
    private void openMediaCard(View v) {
        // Opens whatever businessType and businessId were last set by the intent, the detail or
        // the media card.
        BusinessRouter.openPlayerSimple(this, businessType, businessId);
    }

    // 刷新
    private void refreshComments() {
        ((ActivityCommentInfoBinding) mDatabind).commInfoRefresh.setRefreshing(false);
        // The pull spinner stops at once rather than waiting for the response. Only the reply list
        // reloads; the header detail is not refetched.
        loadCommentReplies(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorSplitLine));
    }

    @Override
    public void createObserver() {
        // 评论详情加载
        commentRequest.commentDetailResult.observe(this,
                resultState -> handleDetailState((me.hgj.jetpackmvvm.state.ResultState) resultState));
        // Sends the detail request here. Its response drives the first reply load through
        // handleCommentDetail.
        commentRequest.v2CommentDetail(commentId);

        // 评论回复列表加载
        commentRequest.dialogListResult.observe(this,
                resultState -> handleRepliesState((me.hgj.jetpackmvvm.state.ResultState) resultState));

        // 评论回复提交成功后，刷新列表与详情（回复数）
        commentRequest.replyResult.observe(this,
                resultState -> handleReplyState((me.hgj.jetpackmvvm.state.ResultState) resultState));

        // 评论删除成功后，刷新列表与详情（回复数）
        commentRequest.deleteResult.observe(this,
                resultState -> handleDeleteState((me.hgj.jetpackmvvm.state.ResultState) resultState));

        // 点赞成功回调（本地同步计数）
        commentRequest.likeResult.observe(this,
                resultState -> handleLikeState((me.hgj.jetpackmvvm.state.ResultState) resultState));

        // 取消点赞成功回调（本地同步计数）
        commentRequest.cancelLikeResult.observe(this,
                resultState -> handleCancelLikeState((me.hgj.jetpackmvvm.state.ResultState) resultState));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing extras give 0 for the ids, which the guards treat as absent, and 1 for
        // businessType.
        businessId = this.getIntent().getLongExtra("businessId", 0L);
        commentId = this.getIntent().getLongExtra("commentId", 0L);
        businessType = this.getIntent().getIntExtra("businessType", 1);

        ((ActivityCommentInfoBinding) mDatabind).commInfoMenu.setMaxTitle(getString(R.string.oa_comment_detail));
        ((ViewMenuBarBinding) ((ActivityCommentInfoBinding) mDatabind).commInfoMenu.binding).menuMaxTitle.setTextSize(16);
        ((ActivityCommentInfoBinding) mDatabind).commList.addItemDecoration(
                new GridSpacingDecoration(1, UiUtils.dpToPx(this, 24.0F), false));
        ((ActivityCommentInfoBinding) mDatabind).commList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        ((ActivityCommentInfoBinding) mDatabind).commList.setAdapter(commentInfoAdapter);
        commentInfoAdapter.lifecycleOwner = this;
        commentInfoAdapter.bindLifecycleOwner(this);
        ((ActivityCommentInfoBinding) mDatabind).commList.setOnScrollChangeListener(scrollListener);

        // The adapter shares this screen's businessType and sends its delete and reply-to events
        // to unitListener.
        commentInfoAdapter.businessType = businessType;
        commentInfoAdapter.actionListener = unitListener;
        ((ActivityCommentInfoBinding) mDatabind).commReplyUnit.setOnCommentContentListener(commentContentListener);

        ((ActivityCommentInfoBinding) mDatabind).commReplyHot.setOnClickListener(this);
        ((ActivityCommentInfoBinding) mDatabind).commReplyTime.setOnClickListener(this);
        ((ActivityCommentInfoBinding) mDatabind).commLink.setOnClickListener(v -> toggleLike(v));
        ((ActivityCommentInfoBinding) mDatabind).commMediaCard.setOnClickListener(v -> openMediaCard(v));

        ((ActivityCommentInfoBinding) mDatabind).commInfoRefresh.setOnRefreshListener(() -> refreshComments());
    }

    @Override
    public void onClick(View v) {
        // Every click routed here goes to setCommentTab, which ignores any view other than the two
        // sort tabs.
        setCommentTab(v);
    }

    /** The posted reply's result as the dispatch classes hand it on (StateObserver past kind 11). */
    public static void handleCommentState(CommentInfoActivity activity, me.hgj.jetpackmvvm.state.ResultState resultState) {
        // Static relay that lets callers holding an activity reach the private reply-result
        // handler.
        activity.handleReplyState(resultState);
    }

    /** The posted reply itself (DispatchCallback past kind 8). */
    public static Unit handleComment(CommentInfoActivity activity, CommentBean data) {
        // Relays to the private reply-success handler and returns its Unit result.
        return activity.handleReplySuccess(data);
    }

    /** A tap that ClickDispatcher hands on (its kinds past 17). */
    public static void handleViewClick(CommentInfoActivity activity, View v) {
        activity.onClick(v);
    }

    // 评论排序切换
    private void setCommentTab(View v) {
        // Views other than the two sort tabs are ignored.
        if (!(v.equals(((ActivityCommentInfoBinding) mDatabind).commReplyHot)
                || v.equals(((ActivityCommentInfoBinding) mDatabind).commReplyTime))) return;

        // Returns to page 1 so the new order starts from the top. A page-1 response replaces the
        // whole list.
        pageNum = 1;

        // Both tabs are reset to gray before the tapped tab gets the selected color.
        int defaultColor = ContextCompat.getColor(this, R.color.colorBoldGray2);
        int selectedColor = ContextCompat.getColor(this, 2131099702);
        ((ActivityCommentInfoBinding) mDatabind).commReplyTime.setTextColor(defaultColor);
        ((ActivityCommentInfoBinding) mDatabind).commReplyHot.setTextColor(defaultColor);

        if (v.equals(((ActivityCommentInfoBinding) mDatabind).commReplyHot)) {
            orderMethod = 1;
            ((ActivityCommentInfoBinding) mDatabind).commReplyHot.setTextColor(selectedColor);
        }
        if (v.equals(((ActivityCommentInfoBinding) mDatabind).commReplyTime)) {
            orderMethod = 0;
            ((ActivityCommentInfoBinding) mDatabind).commReplyTime.setTextColor(selectedColor);
        }

        // Passing false reuses the pageNum that was just set to 1.
        loadCommentReplies(false);
    }
}
