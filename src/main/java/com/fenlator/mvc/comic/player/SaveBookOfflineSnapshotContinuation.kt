package com.fenlator.mvc.comic.player

import app.barrage.DetailCountBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineContentType

private suspend fun ComicPlayerViewModel.saveBookOfflineSnapshotSuspend(
      snapshot: ComicPlayerState,
      detail: HomeInfoBean?,
      detailCount: DetailCountBean?,
      chapters: List<DetailChapterItem>
) {
      // The key stores businessType in ownerUserId and always uses resourceId 0. The text value is
      // the business name, or empty when detail is null.
      offlineStore.saveTextAsset(
            key = OfflineAssetKey(
                  ownerUserId = snapshot.businessType,
                  businessId = snapshot.businessId,
                  resourceId = 0L,
                  contentType = OfflineContentType.COMIC_BOOK
            ),
            value = detail?.businessName.orEmpty(),
            extra = ComicBookOfflineManifest(
                  detail = detail,
                  detailCount = detailCount,
                  chapters = chapters
            )
      )
}
