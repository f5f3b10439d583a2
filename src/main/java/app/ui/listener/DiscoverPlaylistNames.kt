package app.ui.listener

import com.fenlator.databinding.ItemDiscoverPlaylistBinding

// The names PlaylistItemBinder binds item_discover_playlist's views by (ids in name order: iv_cover,
// iv_play, tv_name, tv_play_count).
val ItemDiscoverPlaylistBinding.llItem get() = rootView
val ItemDiscoverPlaylistBinding.ivCover get() = firstImage
val ItemDiscoverPlaylistBinding.ivPlay get() = secondImage
val ItemDiscoverPlaylistBinding.tvName get() = firstText
val ItemDiscoverPlaylistBinding.tvPlayCount get() = secondText
