/*
 * Screen that lists the replies under one comment and lets the user reply to or delete them.
 * initView reads the ids and business type from the intent. createObserver wires three result
 * streams from one CommentRequest and requests the first page. Pages of nine are fetched as the
 * list reaches its end, guarded by loadingMore and noMoreData. A pull to refresh, a successful
 * reply or a delete all reload from page one.
 */
package com.fenlator.mvc.comment.dialog;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import comment.CommentBean;
import comment.CommentListBean;
import app.ui.CommentAdapter;
import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityCommentDialogBinding;
import com.fenlator.databinding.ViewMenuBarBinding;
import com.fenlator.mvc.comment.CommentRequest;
import com.fenlator.mvc.comment.DeleteCommentRequest;
import decoration.GridSpacingDecoration;
import app.ui.listener2.OnEventListener;
import app.ui.listener2.OnSelectedListener;
import app.ui.common.UiUtils;
import androidx.core.content.ContextCompat;

public class CommentDialogActivity extends BaseActivityV2<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityCommentDialogBinding> {

    private final CommentRequest commentRequest = new CommentRequest();
    private final CommentAdapter commentInfoAdapter = new CommentAdapter();

    private int businessType = 1;
    private int pageNum = 1;
    /**
     * Also the end-of-data threshold: a page shorter than this stops paging.
     */
    private int pageSize = 9;
    private boolean loadingMore = false;
    private boolean noMoreData = false;
    private Long businessId;
    private Long commentId;

    /**
     * Action 1000000 deletes the tapped comment. Action 1000001 binds it as the reply target and
     * opens the input. Both skip rows whose comment id is null.
     */
    private final OnEventListener unitListener = (action, data) -> {
        if (action == 1000000) {
            CommentBean bean = (CommentBean) data;
            if (bean.getCommentId() != null) {
                commentRequest.v2CommentDelete(businessType, bean.getCommentId());
            }
        }
        if (action == 1000001) {
            CommentBean bean = (CommentBean) data;
            if (bean.getCommentId() != null) {
                mDatabind.commDialogUnit.bindComment(bean.getCommentId(), bean.getUserName());
                mDatabind.commDialogUnit.showInput();
            }
        }

    };

    /**
     * Only type 100003 sends a reply. A replyId of 0 posts it under the screen's own commentId.
     */
    private final OnSelectedListener commentContentListener = (type, content, replyId) -> {
        if (type == 100003) {
            commentRequest.v2CommentReply(businessType,
                    businessId,
                    replyId == 0L ? commentId : replyId
                    , content);
        }
    };

    /**
     * Runs on every scroll change: when the list can't scroll further down, no page is loading and
     * more data remains, pageNum advances and another page is requested.
     */
    private final View.OnScrollChangeListener scrollListener = (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        // canScrollVertically(1) is false once the list can't move further down. Setting
        // loadingMore before the request stops repeated scroll events from fetching the same page
        // twice.
        if (!loadingMore && !noMoreData && !mDatabind.commDialogList.canScrollVertically(1)) {
            loadingMore = true;
            pageNum = pageNum + 1;
            commentRequest.v2CommentDetailDialogList(businessType, businessId, commentId, pageNum, pageSize);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(ContextCompat.getColor(CommentDialogActivity.this, 2131099695));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mDatabind.commDialogMenu.setMaxTitle(getString(2131952017));
        ((ViewMenuBarBinding) mDatabind.commDialogMenu.binding).menuMaxTitle.setTextSize(16);

        // Missing extras give 0 for both ids, and that 0 is sent as is in every request.
        businessId = getIntent().getLongExtra("businessId", 0);
        commentId = getIntent().getLongExtra("commentId", 0);
        businessType = getIntent().getIntExtra("businessType", 1);

        int sm = UiUtils.dpToPx(CommentDialogActivity.this, 24);
        mDatabind.commDialogList.addItemDecoration(new GridSpacingDecoration(1, sm, false));
        mDatabind.commDialogList.setLayoutManager(new LinearLayoutManager(CommentDialogActivity.this, LinearLayoutManager.VERTICAL, false));
        mDatabind.commDialogList.setAdapter(commentInfoAdapter);

        commentInfoAdapter.lifecycleOwner = CommentDialogActivity.this;
        commentInfoAdapter.bindLifecycleOwner(CommentDialogActivity.this);

        mDatabind.commDialogList.setOnScrollChangeListener(scrollListener);

        commentInfoAdapter.businessType = businessType;
        commentInfoAdapter.actionListener = unitListener;
        mDatabind.commDialogUnit.setOnCommentContentListener(commentContentListener);

        mDatabind.commDialogRefresh.setOnRefreshListener(this::onRefresh);

    }

    private void onRefresh() {
        // The spinner is hidden at once, before any data arrives.
        mDatabind.commDialogRefresh.setRefreshing(false);
        pageNum = 1;
        loadingMore = false;
        commentRequest.v2CommentDetailDialogList(businessType, businessId, commentId, pageNum, pageSize);
    }

    @Override
    public void createObserver() {
        commentRequest.dialogListResult.observe(CommentDialogActivity.this, resultState -> {
            me.hgj.jetpackmvvm.ext.c_2.a(resultState, this::handleListState);
        });
        // Uses the ids set in initView, so it depends on initView having run first.
        commentRequest.v2CommentDetailDialogList(businessType, businessId, commentId, pageNum, pageSize);
        commentRequest.replyResult.observe(CommentDialogActivity.this, resultState -> {
            me.hgj.jetpackmvvm.ext.c_2.a(resultState, this::onCommentChanged);
        });
        commentRequest.deleteResult.observe(CommentDialogActivity.this, resultState -> {
            me.hgj.jetpackmvvm.ext.c_2.a(resultState, this::handleDialogState);
        });
    }

    public Unit handleListState(CommentListBean listBean) {
        loadingMore = false;
        // Example: 5 rows against a pageSize of 9, or null rows, sets noMoreData.
        noMoreData = listBean.getRows() == null || listBean.getRows().size() < pageSize;
        // Passes whether the result belongs to page one.
        UiUtils.bindListData(commentInfoAdapter, listBean.getRows(),
                2131558570,
                pageNum == 1);
        return null;
    }

    // 回复成功后加载一遍 replyList
    public Unit onCommentChanged(CommentBean bean) {
        // loadingMore and noMoreData stay as they were until the reloaded list reaches
        // handleListState.
        pageNum = 1;
        commentRequest.v2CommentDetailDialogList(businessType, businessId, commentId, pageNum, pageSize);
        return null;
    }

    // 删除评论后，重新加载一遍 commentList
    public Unit handleDialogState(Boolean deleted) {
        // Reloads from page one whatever the Boolean holds.
        pageNum = 1;
        commentRequest.v2CommentDetailDialogList(businessType, businessId, commentId, pageNum, pageSize);
        return null;
    }

}
