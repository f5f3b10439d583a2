/*
 * Picks the row binder for each ranking playlist. Titled playlists go to OfficialRankingDelegate
 * and untitled ones to SelectedRankingDelegate, and both delegates are built once in the
 * constructor and reused.
 */
package com.fenlator.mvc.discover.ranking;

import app.model2.Playlist;

import binder.ItemBinder;
import binder.ItemBinderMapper;

import ranking.OfficialRankingDelegate;
import ranking.SelectedRankingDelegate;

public final class RankingItemMapper implements ItemBinderMapper {
   public final OfficialRankingDelegate titledFactory;
   public final SelectedRankingDelegate untitledFactory;

   public RankingItemMapper(int itemSize, RankingFragment fragment) {
      this.titledFactory = new OfficialRankingDelegate(new RankingListener(fragment));
      this.untitledFactory = new SelectedRankingDelegate(itemSize, new RankingSelectListener(fragment));
   }

   @Override
   public final ItemBinder map(Object item) {
      // Example: a title of "Weekly" yields titledFactory and an empty title yields
      // untitledFactory. An item that is not a Playlist throws ClassCastException.
      return ((Playlist) item).getTitle().length() > 0 ? this.titledFactory : this.untitledFactory;
   }
}
