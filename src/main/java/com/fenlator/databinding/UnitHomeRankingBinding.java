/*
 * Holds thirteen views from one layout as public final fields and offers static bind and inflate
 * factories for that layout. The views include two LinearLayout pairs with their own icon and text
 * views, a TabLayout, a ViewPager and a tips TextView. Overloads without a component forward null
 * to those with one. Those pass the layout id to ViewDataBinding's bind or inflateInternal and
 * cast the result to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlator.widget.view.ImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class UnitHomeRankingBinding extends ViewDataBinding {
  /**
   * This is com.fenlator.widget.view.ImageView. iconMoreIcon and textMoreIcon are
   * android.widget.ImageView, so those two are written fully qualified.
   */
  public final ImageView icon;

  public final LinearLayout iconMore;

  public final android.widget.ImageView iconMoreIcon;

  public final TextView iconMoreText;

  public final LinearLayout iconTop;

  /**
   * Kept apart from rankingTab; nothing in this class connects the TabLayout to this ViewPager.
   */
  public final ViewPager rankingPage;

  public final TabLayout rankingTab;

  public final TextView text;

  public final LinearLayout textMore;

  public final android.widget.ImageView textMoreIcon;

  public final TextView textMoreText;

  public final LinearLayout textTop;

  public final TextView tips;

  /**
   * The thirteen views arrive positionally. Four share TextView and four share LinearLayout, so
   * swapping two arguments of the same type still compiles but binds the wrong view to a field.
   * UnitHomeRankingBindingImpl passes them in this exact order.
   */
  public UnitHomeRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout iconMore, android.widget.ImageView iconMoreIcon, TextView iconMoreText,
      LinearLayout iconTop, ViewPager rankingPage, TabLayout rankingTab, TextView text,
      LinearLayout textMore, android.widget.ImageView textMoreIcon, TextView textMoreText, LinearLayout textTop,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconMore = iconMore;
    this.iconMoreIcon = iconMoreIcon;
    this.iconMoreText = iconMoreText;
    this.iconTop = iconTop;
    this.rankingPage = rankingPage;
    this.rankingTab = rankingTab;
    this.text = text;
    this.textMore = textMore;
    this.textMoreIcon = textMoreIcon;
    this.textMoreText = textMoreText;
    this.textTop = textTop;
    this.tips = tips;
  }

  public static UnitHomeRankingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static UnitHomeRankingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UnitHomeRankingBinding bind(View view, Object bindingComponent) {
    // All six factories end at this one layout id, through bind here or inflateInternal below.
    // Changing it requires changing all three uses.
    return (UnitHomeRankingBinding)bind(bindingComponent, view, 2131558939);
  }

  @Deprecated
  public static UnitHomeRankingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // A non-null parent and attachToParent decide whether the inflated root is added to that
    // parent.
    return (UnitHomeRankingBinding)inflateInternal(inflater, 2131558939, parent, attachToParent, bindingComponent);
  }

  public static UnitHomeRankingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UnitHomeRankingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // params.
    return (UnitHomeRankingBinding)inflateInternal(inflater, 2131558939, null, false, bindingComponent);
  }
}
