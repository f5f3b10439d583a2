package com.fenlator.main.playlist

import android.widget.ImageView
import android.widget.TextView
import com.fenlator.databinding.ItemCurrentPlaylistBinding

// The queue row's views under the names the row binder uses: the title, the duration, the
// offline-download button and the per-row action button.

val ItemCurrentPlaylistBinding.secondText: TextView get() = mView
val ItemCurrentPlaylistBinding.firstText: TextView get() = mViewStatus
val ItemCurrentPlaylistBinding.firstImage: ImageView get() = imgComic
val ItemCurrentPlaylistBinding.secondImage: ImageView get() = imgStatus
