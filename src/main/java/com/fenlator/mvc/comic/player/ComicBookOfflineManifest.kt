/*
 * Holds a comic's detail, counts and chapters in one value; each defaults to null or empty.
 */
package com.fenlator.mvc.comic.player

import app.barrage.DetailCountBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean

internal data class ComicBookOfflineManifest(
      val detail: HomeInfoBean? = null,
      val detailCount: DetailCountBean? = null,
      val chapters: List<DetailChapterItem> = emptyList()
)
