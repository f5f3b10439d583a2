/*
 * Binds comment entries into list rows and reacts to taps on their child views. convert fills each
 * row from a CommentBean and stores the liked flag as the like layout's tag. onItemClick reads
 * that tag to choose between a like and a cancel-like request on the shared CommentRequest, and
 * records the tapped index in selectedPosition. bindLifecycleOwner has to be called for request
 * results to come back; the cancel handler in DispatchCallback uses selectedPosition to find the
 * bean to change, so that index must still point at the tapped comment when the result arrives.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.api.LifecycleBaseAdapter;
import app.ui.common.ResultObserver;
import androidx.core.content.ContextCompat;
import listeners.BaseAdapter;
import com.lxj.xpopup.core.PopupInfo;
import app.text.TextFormatter;
import app.ui.common.UiUtils;
import app.ui.listener2.OnEventListener;
import app.widget.IdentityImageView;
import comment.CommentBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;
import com.fenlator.mvc.comment.CommentRequest;
import com.fenlator.mvc.comment.dialog.CommentDialogActivity;
import com.fenlator.mvc.comment.popup.CommentMorePopup;
import com.fenlator.widget.view.ImageView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Collections;
import com.blankj.utilcode.util.ActivityUtils;

public final class CommentAdapter extends LifecycleBaseAdapter {

    /**
     * One request object per adapter; its likeResult and cancelLikeResult are the streams
     * bindLifecycleOwner observes.
     */
    public final CommentRequest commentViewModel = new CommentRequest();

    /**
     * Sent with like and cancel requests and passed to the reply screen; starts at 1.
     */
    public int businessType = 1;

    /**
     * Index of the last tapped row, read back when a like result arrives to pick which CommentBean
     * to update.
     */
    public int selectedPosition = 0;

    public CommentMorePopup morePopup = null;

    /**
     * Receives event code 1000001 with the item when the content text is tapped; while it is null
     * that tap does nothing.
     */
    public OnEventListener actionListener;

    public CommentAdapter() {
        super(2131558485);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        CommentBean item = (CommentBean) obj;
        ((ImageView) holder.findView(R.id.avatarIv)).setDataSource(item.getAvatar());
        TextView nameTv = (TextView) holder.findView(R.id.nameTv);
        nameTv.setText(item.getUserName());
        // The name color and the badge are set only when an identity is present.
        Integer memberIdentity = item.getMemberIdentity();
        if (memberIdentity != null) {
            TextFormatter.setTextColorByState(nameTv, memberIdentity);
        }
        IdentityImageView identityIv = (IdentityImageView) holder.findView(R.id.identityIv);
        if (memberIdentity != null) {
            UiUtils.updateBadgeIcon(identityIv, memberIdentity);
        }
        holder.setText(R.id.contentTv, item.getContent());
        holder.setText(R.id.timeTv, item.getCreateTime());
        // The reply area is hidden when the reply list is null or empty.
        holder.setGone(R.id.replyCommentLayout, ((item.getReplyList() == null ? Collections.emptyList() : item.getReplyList())).isEmpty());
        // A null like count shows as 0.
        holder.setText(R.id.likeCountTv, String.valueOf(item.getLikeCount() == null ? 0 : item.getLikeCount().intValue()));
        View likeLayout = (LinearLayout) holder.findView(R.id.likeLayout);
        // A null hasLiked counts as not liked; storing the flag as a tag lets onItemClick read it
        // without the bean.
        boolean equals = Boolean.TRUE.equals(item.getHasLiked());
        likeLayout.setTag(Boolean.valueOf(equals));
        View likeIv = (android.widget.ImageView) holder.findView(R.id.likeIv);
        // Liked and unliked rows differ only in the color applied to the icon tint and the count
        // text; the early return skips the unliked branch.
        if (equals) {
            int a = ContextCompat.getColor(getContext(), 2131099893);
            likeIv.setBackgroundTintList(ColorStateList.valueOf(a));
            holder.setTextColor(R.id.likeCountTv, a);
            return;
        }
        int a2 = ContextCompat.getColor(getContext(), 2131099704);
        likeIv.setBackgroundTintList(ColorStateList.valueOf(a2));
        holder.setTextColor(R.id.likeCountTv, a2);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public final void onItemClick(BaseAdapter<?, ?> adapter, View view, int i) {
        this.selectedPosition = i;
        CommentBean item = (CommentBean) getData().get(i);
        Long commentId = item.getCommentId();
        switch (view.getId()) {
            case R.id.contentTv:
                if (actionListener != null) {
                    actionListener.onEvent(1000001, item);
                    break;
                }
                break;
            case R.id.likeLayout:
                // Like and reply taps need an id, so a null commentId makes them do nothing.
                if (commentId == null) {
                    break;
                } else {
                    // The tag set in convert decides the request: true sends a cancel, false sends
                    // a like.
                    boolean booleanValue = ((Boolean) view.getTag()).booleanValue();
                    CommentRequest commentViewModel = this.commentViewModel;
                    if (!booleanValue) {
                        commentViewModel.v2CommentLike(this.businessType, commentId);
                        break;
                    } else {
                        commentViewModel.v2CommentCancelLike(this.businessType, commentId);
                        break;
                    }
                }
            case R.id.moreIv:
                // Each click builds the popup and binds its listener to that row's item.
                {
                    this.morePopup = new CommentMorePopup(getContext());
                    getContext();
                    PopupInfo popupOptions = new PopupInfo();
                    Boolean bool = Boolean.TRUE;
                    popupOptions.setAutoDismiss(bool);
                    popupOptions.setDismissWithBackPress(bool);
                    popupOptions.setDestroyOnDismiss(true);
                    popupOptions.setCenterHorizontal(true);
                    popupOptions.setLightStatusBar(false);
                    popupOptions.setViewMode(true);
                    popupOptions.setDismissOnTouchOutside(bool);
                    BasePopupView basePopupView = this.morePopup;
                    basePopupView.a = popupOptions;
                    basePopupView.q();
                    this.morePopup.setOnPopupClickListener(new PopupActionListener(this, 0, item));
                }
                break;
            case R.id.replyCommentLayout:
                if (commentId == null) {
                    break;
                } else {
                    Intent intent = new Intent(getContext(), CommentDialogActivity.class);
                    // The reply screen receives the item's businessId, the adapter's businessType
                    // and the comment id as extras.
                    ActivityUtils.startActivity(intent.putExtra("businessId", item.getBusinessId()).putExtra("businessType", this.businessType).putExtra("commentId", commentId));
                    break;
                }
        }
    }

    @Override
    public final void initLayout() {
        // Registers the four child views whose ids the switch in onItemClick handles.
        addChildClickViewIds(R.id.moreIv);
        addChildClickViewIds(R.id.replyCommentLayout);
        addChildClickViewIds(R.id.likeLayout);
        addChildClickViewIds(R.id.contentTv);
    }

    @Override
    public final void bindLifecycleOwner(LifecycleOwner owner) {
        CommentRequest commentViewModel = this.commentViewModel;

        // Like results go to DispatchObserver and cancel results to ResultDispatcher kind 2, both
        // tied to owner's lifecycle.
        commentViewModel.likeResult.observe(owner, new DispatchObserver(0, this));

        commentViewModel.cancelLikeResult.observe(owner, new app.callback.ResultDispatcher(2, this));

    }

}
