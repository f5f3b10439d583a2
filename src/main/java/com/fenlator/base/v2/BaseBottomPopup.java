/*
 * Base for bottom popups whose content is a view binding built by reflection: the constructor
 * reads the subclass's first type argument and calls its static inflate(LayoutInflater). r() wraps
 * the binding's root in a FrameLayout pinned to the bottom and adds it to s. It then registers a
 * global layout listener and calls onContentAttached. On the first layout pass, initViews and then
 * onLayoutReady run once and the listener removes itself.
 */
package com.fenlator.base.v2;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlator.mvc.activity.ActivityGuideBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import listener.OnPopupClickListener;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unchecked")
public abstract class BaseBottomPopup<VB extends ViewBinding, T> extends BottomPopupView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    public VB binding;
    public abstract void initViews();
    public abstract void onContentAttached();

    public boolean laidOut = false;
    public OnPopupClickListener popupClickListener;
    public ActivityGuideBean guideBean;

    public BaseBottomPopup(Context context) {
        super(context);

        //get generic type VB
        Type t = this.getClass().getGenericSuperclass();
        if (t != null) {
            Type argument = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                try {
                    Method inflate = ((Class<VB>) argument).getMethod("inflate", LayoutInflater.class);
                    this.binding = (VB) inflate.invoke(argument, LayoutInflater.from(getContext()));
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | NullPointerException e) {
                    Log.d("elogs",e.toString());
                }
            }
        }
    }

    @Override
    public void m() {
        if(popupClickListener !=null){
            popupClickListener.onPopupClick(this, -1, null, null);
        }
    }

    @Override
    public void r() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2); after addView the root carries the
        // FrameLayout's own params, which the steps below set to Gravity.BOTTOM.
        frameLayout.addView(this.binding.getRoot(), new ViewGroup.LayoutParams(-1, -2));

        View rootView = this.binding.getRoot();
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if(layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)layoutParams).gravity = Gravity.BOTTOM;
            rootView.setLayoutParams(layoutParams);
        }
        if(layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)layoutParams).gravity = Gravity.BOTTOM;
            rootView.setLayoutParams(layoutParams);
        }

        FrameLayout.LayoutParams params = this.generateDefaultLayoutParams();
        this.s.addView(frameLayout, params);
        //GlobalLayout listener
        this.s.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.onContentAttached();
    }

    @Override
    public final void onGlobalLayout() {
        // Layout passes repeat, so the flag and listener removal confine setup to the first pass;
        // initViews runs before onLayoutReady so the hook sees prepared views.
        if(!this.laidOut) {
            this.initViews();
            this.onLayoutReady();
            this.laidOut = true;
            this.s.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void onLayoutReady() {

    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        // Holds a single listener; a later call replaces the earlier one.
        popupClickListener = listener;
    }

    @Override
    public final FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
