/*
 * Sizes each cell of the ranking grid from the view model's current item list. Title rows and
 * titled playlists take 3 spans, and everything else, including unknown positions, takes 1.
 */
package com.fenlator.mvc.discover.ranking;

import androidx.recyclerview.widget.GridLayoutManager;

import app.model2.Playlist;

import com.fenlator.mvc.discover.ranking.viewmodel.RankingViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RankingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final RankingFragment fragment;

   public RankingSpanSizeLookup(RankingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final int getSpanSize(int position) {
      // value unused
      int initMarker = RankingFragment.initMarker;
      // The list is read again on every call, so the spans follow the latest items without
      // rebuilding the lookup. Reading viewModelLazy may create the view model on first use.
      List items = (List) ((RankingViewModel) this.fragment.viewModelLazy.getValue()).items.getValue();
      int defaultSpan = 1;
      if (items == null) {
         return 1;
      } else {
         // getOrNull returns null past the end. For example, position 7 in a 5-item list falls
         // back to span 1.
         Object item = CollectionsKt.getOrNull(items, position);
         if (item == null) {
            return 1;
         } else {
            // title rows and titled playlists take the full row
            return item instanceof RankingViewModel.RankingTitleItem
                  || item instanceof Playlist && ((Playlist) item).getTitle().length() > 0 ? 3 : defaultSpan;
         }
      }
   }
}
