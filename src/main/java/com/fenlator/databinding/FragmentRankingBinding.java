/*
 * Binds the ranking layout, a LinearLayout root with one RecyclerView. inflate creates
 * R.layout.fragment_ranking and passes the root to bind. bind finds the recycler_view child and
 * stores it as rankingList, or throws a NullPointerException naming recycler_view when it is
 * absent.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Found by the id recycler_view; the field name differs from that id.
   */
  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final LinearLayout rootView;

  public FragmentRankingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankingList) {
    this.rootView = rootView;
    this.rankingList = rankingList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. When attachToParent is true, the root is
    // added to the parent before binding.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With only one lookup, the exception can only ever name recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRankingBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
