package com.fenlator.mvc.comic.player

import app.barrage.DetailCountBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineContentType

internal suspend fun ComicPlayerViewModel.saveBookOfflineSnapshotSuspend(
      snapshot: ComicPlayerState,
      detail: HomeInfoBean?,
      detailCount: DetailCountBean?,
      chapters: List<DetailChapterItem>
) {
      // The key names the whole comic (chapter 0) of the current member. The text value is
      // the business name, or empty when detail is null.
      offlineStore.saveTextAsset(
            key = OfflineAssetKey(
                  businessType = snapshot.businessType,
                  businessId = snapshot.businessId,
                  chapterId = 0L,
                  assetKind = OfflineContentType.COMIC_BOOK
            ),
            title = detail?.businessName.orEmpty(),
            data = ComicBookOfflineManifest(
                  detail = detail,
                  detailCount = detailCount,
                  chapters = chapters
            )
      )
}
