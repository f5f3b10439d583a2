/*
 * Wraps the loading-state layout, a RelativeLayout root with no required children. inflate builds
 * it from its resource, and bind null-checks and casts it.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class MultipleLoadingViewBinding implements ViewBinding
{
    public final RelativeLayout root;

    public MultipleLoadingViewBinding (RelativeLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static final MultipleLoadingViewBinding bind (View rootView)
    {
        // Null fails with a NullPointerException carrying the text rootView, and any view that is
        // not a RelativeLayout fails at the cast.
        if (rootView == null) throw new NullPointerException("rootView");
        else return new MultipleLoadingViewBinding((RelativeLayout)rootView);
    }

    public static final MultipleLoadingViewBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static MultipleLoadingViewBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflated without attaching so the layout root is returned. attachToParent true then adds
        // it via addView and needs a non-null parent.
        View root = inflater.inflate(2131558824, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
