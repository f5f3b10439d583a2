/*
 * Abstract binding holding final references to twenty-one views of one layout. These include
 * TextViews, LinearLayouts, two kinds of image view, a RecyclerView, a SwipeRefreshLayout, a
 * MenuBarView and a CommentContentUnit. Static bind and inflate overloads route to ViewDataBinding
 * with layout id 2131558452 and cast the result to this type. ActivityCommentInfoBindingImpl
 * supplies the views through the constructor in a fixed positional order.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlator.common.unit.CommentContentUnit;
import com.fenlator.widget.view.ImageView;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityCommentInfoBinding extends ViewDataBinding {

    public final TextView commContent;

    /**
     * The bare name ImageView refers to the imported com.fenlator.widget.view.ImageView. Fields
     * declared as android.widget.ImageView are the platform type, so the two kinds cannot be
     * swapped without changing the casts in the subclass.
     */
    public final ImageView commHeader;

    public final android.widget.ImageView commIdentity;

    public final MenuBarView commInfoMenu;

    public final SwipeRefreshLayout commInfoRefresh;

    public final LinearLayout commLink;

    public final android.widget.ImageView commLinkIcon;

    public final TextView commLinkNum;

    public final RecyclerView commList;

    /**
     * Filled from the constructor parameter commMedia, not from a parameter of the same name.
     */
    public final android.widget.ImageView commMediaArrow;

    public final LinearLayout commMediaCard;

    public final ImageView commMediaCover;

    public final TextView commMediaDesc;

    /**
     * Filled from the constructor parameter commMediaName.
     */
    public final TextView commMediaTitle;

    public final android.widget.ImageView commMore;

    public final TextView commName;

    public final TextView commReplyHot;

    public final TextView commReplyNum;

    public final TextView commReplyTime;

    public final CommentContentUnit commReplyUnit;

    public final TextView commTime;

    /**
     * The twenty-one views arrive by position, and ActivityCommentInfoBindingImpl passes its casts
     * in exactly this order. Adding, removing or reordering a parameter must be mirrored there, or
     * a view lands in the wrong field or a cast fails.
     */
    public ActivityCommentInfoBinding(Object dataBindingComponent, View root, int localFieldCount, TextView commContent, ImageView commHeader, android.widget.ImageView commIdentity, MenuBarView commInfoMenu, SwipeRefreshLayout commInfoRefresh, LinearLayout commLink, android.widget.ImageView commLinkIcon, TextView commLinkNum, RecyclerView commList, android.widget.ImageView commMedia, LinearLayout commMediaCard, ImageView commMediaCover, TextView commMediaDesc, TextView commMediaName, android.widget.ImageView commMore, TextView commName, TextView commReplyHot, TextView commReplyNum, TextView commReplyTime, CommentContentUnit commReplyUnit, TextView commTime) {
        super(dataBindingComponent, root, localFieldCount);
        this.commContent = commContent;
        this.commHeader = commHeader;
        this.commIdentity = commIdentity;
        this.commInfoMenu = commInfoMenu;
        this.commInfoRefresh = commInfoRefresh;
        this.commLink = commLink;
        this.commLinkIcon = commLinkIcon;
        this.commLinkNum = commLinkNum;
        this.commList = commList;
        this.commMediaArrow = commMedia;
        this.commMediaCard = commMediaCard;
        this.commMediaCover = commMediaCover;
        this.commMediaDesc = commMediaDesc;
        this.commMediaTitle = commMediaName;
        this.commMore = commMore;
        this.commName = commName;
        this.commReplyHot = commReplyHot;
        this.commReplyNum = commReplyNum;
        this.commReplyTime = commReplyTime;
        this.commReplyUnit = commReplyUnit;
        this.commTime = commTime;
    }

    /**
     * Ignores the result of getDefaultComponent() and forwards a null component.
     */
    public static ActivityCommentInfoBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * z is the attachToRoot flag, and the component forwarded is null.
     */
    public static ActivityCommentInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * All bind and inflate paths end in these deprecated overloads, which hold the layout id
     * 2131558452 in three places.
     */
    @Deprecated
    public static ActivityCommentInfoBinding bind(View root, Object component) {
        return (ActivityCommentInfoBinding) ViewDataBinding.bind(component, root, 2131558452);
    }

    @Deprecated
    public static ActivityCommentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCommentInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558452, root, attachToRoot, component);
    }

    /**
     * Goes through the overload that inflates with no parent and attachToRoot false, so the caller
     * must attach the returned root itself.
     */
    public static ActivityCommentInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivityCommentInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCommentInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558452, (ViewGroup) null, false, component);
    }
}
