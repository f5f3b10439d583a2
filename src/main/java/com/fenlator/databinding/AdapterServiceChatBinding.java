/*
 * Declares the view fields of a service chat item layout and static helpers that inflate that
 * layout or bind an inflated view to it. The views fall into groups by name prefix. The narrate,
 * system and user groups each have content, header and time fields, and there are also issue and
 * score views. A concrete binding supplies all twenty-two views through the constructor, and every
 * helper reaches the data binding library with the same layout id.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.ImageView;

public abstract class AdapterServiceChatBinding extends ViewDataBinding {
    /**
     * Not prefixed like the other fields; it is a LinearLayout, while serviceNarrateContent is a
     * TextView, so the two are distinct views.
     */
    public final LinearLayout narrateContent;
    public final FrameLayout serviceIssue;
    /**
     * This is one of three RecyclerView fields, along with serviceNarrateMedia and
     * serviceSystemMedia; each is a distinct view that shows items only once it is given an
     * adapter.
     */
    public final RecyclerView serviceIssueList;
    public final LinearLayout serviceNarrate;
    public final TextView serviceNarrateContent;
    public final ImageView serviceNarrateHeader;
    public final RecyclerView serviceNarrateMedia;
    public final TextView serviceNarrateTime;
    public final TextView serviceNarrateType;
    /**
     * The only RatingBar, paired by name with the serviceScore container.
     */
    public final RatingBar serviceRating;
    public final LinearLayout serviceScore;
    public final LinearLayout serviceSystem;
    public final TextView serviceSystemContent;
    public final ImageView serviceSystemHeader;
    public final RecyclerView serviceSystemMedia;
    public final TextView serviceSystemTime;
    public final TextView serviceSystemTips;
    public final LinearLayout serviceUser;
    public final TextView serviceUserContent;
    public final ImageView serviceUserHeader;
    /**
     * The user group has an extra image field beside its header, which the narrate and system
     * groups lack; those groups have media lists instead.
     */
    public final ImageView serviceUserImage;
    public final TextView serviceUserTime;
    /**
     * The twenty-two parameters come in field order, and many share a type. Swapping two TextView
     * or ImageView arguments compiles yet binds the wrong view, so the concrete binding's argument
     * order must match this list.
     */
    public AdapterServiceChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout narrateContent, FrameLayout serviceIssue, RecyclerView serviceIssueList
        , LinearLayout serviceNarrate, TextView serviceNarrateContent, ImageView serviceNarrateHeader
        , RecyclerView serviceNarrateMedia, TextView serviceNarrateTime, TextView serviceNarrateType
        , RatingBar serviceRating, LinearLayout serviceScore, LinearLayout serviceSystem
        , TextView serviceSystemContent, ImageView serviceSystemHeader, RecyclerView serviceSystemMedia
        , TextView serviceSystemTime, TextView serviceSystemTips, LinearLayout serviceUser
        , TextView serviceUserContent, ImageView serviceUserHeader, ImageView serviceUserImage
        , TextView serviceUserTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.narrateContent = narrateContent;
        this.serviceIssue = serviceIssue;
        this.serviceIssueList = serviceIssueList;
        this.serviceNarrate = serviceNarrate;
        this.serviceNarrateContent = serviceNarrateContent;
        this.serviceNarrateHeader = serviceNarrateHeader;
        this.serviceNarrateMedia = serviceNarrateMedia;
        this.serviceNarrateTime = serviceNarrateTime;
        this.serviceNarrateType = serviceNarrateType;
        this.serviceRating = serviceRating;
        this.serviceScore = serviceScore;
        this.serviceSystem = serviceSystem;
        this.serviceSystemContent = serviceSystemContent;
        this.serviceSystemHeader = serviceSystemHeader;
        this.serviceSystemMedia = serviceSystemMedia;
        this.serviceSystemTime = serviceSystemTime;
        this.serviceSystemTips = serviceSystemTips;
        this.serviceUser = serviceUser;
        this.serviceUserContent = serviceUserContent;
        this.serviceUserHeader = serviceUserHeader;
        this.serviceUserImage = serviceUserImage;
        this.serviceUserTime = serviceUserTime;
    }
    public static AdapterServiceChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static AdapterServiceChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every overload uses this same id; changing it here alone would make inflate and bind
        // refer to different layouts.
        return ViewDataBinding.inflateInternal(inflater, 2131558507, root, attachToRoot, component);
    }
    public static AdapterServiceChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static AdapterServiceChatBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558507, null, false, component);
    }
    public static AdapterServiceChatBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static AdapterServiceChatBinding bind(View view, Object component) {
        // The result is cast, so a view carrying a binding of another class throws
        // ClassCastException.
        return (AdapterServiceChatBinding) bind(component, view, 2131558507);
    }

}
