@file:JvmName("MediaItemsKt")

package com.fenlator.utils

import android.net.Uri
import android.os.Bundle
import app.imageurl.baseUrl
import app.imageurl.withWidth
import app.model2.Episode
import app.model2.MediaChapterBean
import app.offline.SongEntity
import app.prefs.AppSettings
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import java.util.Collections
import top.wangchenyan.common.CommonConfig

/**
 * Rebuilds a chapter bean mostly from extras written by songToMediaItem; the null, true, 1, false
 * and 0.0 arguments are constants, not read from the item.
 */
fun MediaItem.toSongInfo(): MediaChapterBean {
    val metadata = mediaMetadata
    val id = metadata.getBusinessId()
    val type = metadata.getBusinessType()
    val album = metadata.albumTitle?.toString()
    // Comes from the mediaId, so "1#42" gives 42, and a mediaId without a numeric second part
    // gives 0.
    val trackId = parseIdFromMediaId()
    val extras = metadata.extras
    // A null title falls back to the chapter_name extra, which songToMediaItem writes only when
    // chapterName is non-null.
    val title = metadata.title?.toString() ?: extras?.getString("chapter_name")
    val num = metadata.getChapterNum()
    val cover = metadata.getBaseCover() ?: ""
    val dur = metadata.getDuration()
    val playAllow = metadata.isAllowPlay()
    val perm = metadata.getListenPermission()
    val priceD = metadata.getPrice()
    val audioUrl = extras?.getString("audio_url") ?: ""
    val lrcUrl = extras?.getString("lrc_url") ?: ""
    val trial = metadata.isTrialStatus()
    val trialSec = metadata.getTryTime()
    return MediaChapterBean(
        id,
        type,
        album,
        trackId,
        title,
        num,
        null,
        true,
        cover,
        dur,
        playAllow,
        1,
        perm,
        null,
        priceD,
        audioUrl,
        lrcUrl,
        trial,
        trialSec,
        false,
        false,
        0.0,
        false
    )
}

fun SongEntity.toMediaItem(): MediaItem {
    val parsedUri = Uri.parse(uri)
    // A missing, non-numeric or non-positive id falls back to AppSettings.currentBusinessId, so
    // "playback_business_id=0" gives the current id.
    val bizId = parsedUri.getQueryParameter("playback_business_id")?.toLongOrNull()?.takeIf { it > 0 }
        ?: AppSettings.currentBusinessId
    val bizType = parsedUri.getQueryParameter("playback_business_type")?.toIntOrNull() ?: 1
    // toBooleanStrictOrNull accepts only "true" or "false" exactly, so "True" or "1" end up false.
    val allow = parsedUri.getQueryParameter("playback_is_allow")?.toBooleanStrictOrNull() ?: false
    val trial = parsedUri.getQueryParameter("playback_is_trial")?.toBooleanStrictOrNull() ?: false

    // uniqueKey is used as it is; if it is not in "type#id" form, both parse functions return 0
    // for this item.
    val mediaId = uniqueKey

    val metadataBuilder = MediaMetadata.Builder()
    metadataBuilder.setTitle(title)
    metadataBuilder.setArtist(artist)
    metadataBuilder.setAlbumTitle(album)
    metadataBuilder.setAlbumArtist(artist)
    // Type 0 keeps the cover as stored, and any other type gets it through withWidth(800, …);
    // getCoverUrl makes the same type-0 split.
    val artworkUrl = if (type == 0) albumCover else withWidth(800, albumCover)
    metadataBuilder.setArtworkUri(Uri.parse(artworkUrl))
    metadataBuilder.setBaseCover(albumCover)
    metadataBuilder.setDuration(duration)
    metadataBuilder.setFilePath(path)
    metadataBuilder.setFileName(fileName)
    metadataBuilder.setFileSize(fileSize)
    // Each extra is read back from the built metadata, written, and set again with setExtras.
    // Setting a new Bundle directly would drop every key set before it.
    val businessIdExtras = metadataBuilder.build().extras ?: Bundle()
    businessIdExtras.putLong("businessId", bizId)
    metadataBuilder.setExtras(businessIdExtras)
    val businessTypeExtras = metadataBuilder.build().extras ?: Bundle()
    businessTypeExtras.putInt("businessType", bizType)
    metadataBuilder.setExtras(businessTypeExtras)
    metadataBuilder.setAllowPlay(allow)
    metadataBuilder.setTrialStatus(trial)
    val metadata = metadataBuilder.build()

    return MediaItem.Builder().setMediaId(mediaId).setUri(parsedUri).setMediaMetadata(metadata).build()
}

fun MediaChapterBean.songToMediaItem(): MediaItem {
    val songUri = Uri.Builder()
        .scheme("netease")
        .authority(CommonConfig.getApp().packageName)
        .appendQueryParameter("id", chapterId.toString())
        .build()

    val mediaId = buildMediaId(1, chapterId)

    val metadataBuilder = MediaMetadata.Builder()
    metadataBuilder.setTitle(chapterName)
    // Subtitle and album artist are fixed literals, not bean fields, and the artist is set to the
    // chapter name as well.
    metadataBuilder.setSubtitle("副标题")
    metadataBuilder.setArtist(chapterName)
    metadataBuilder.setAlbumTitle(name)
    metadataBuilder.setAlbumArtist("歌手2")
    metadataBuilder.setArtworkUri(Uri.parse(coverImgUrl))
    // getListenPermission reads this key back, with 0 when extras are missing.
    val permissionExtras = metadataBuilder.build().extras ?: Bundle()
    permissionExtras.putInt("listen_permission", permission)
    metadataBuilder.setExtras(permissionExtras)
    metadataBuilder.setAllowPlay(isAllowRead)
    metadataBuilder.setBaseCover(coverImgUrl) // 原始封面
    metadataBuilder.setDuration(duration)
    metadataBuilder.setTrialStatus(trialStatus)
    val tryTimeExtras = metadataBuilder.build().extras ?: Bundle()
    tryTimeExtras.putLong("tryTime", tryListenTime)
    metadataBuilder.setExtras(tryTimeExtras)
    val priceExtras = metadataBuilder.build().extras ?: Bundle()
    priceExtras.putDouble("price", price)
    metadataBuilder.setExtras(priceExtras)

    // 把 MP3 和 SRT 链接装进 extras
    val lrcUrl = srtUrl
    // Without srtUrl no lrc_url key is written, and getLrcUrl returns null for the item.
    if (lrcUrl != null) {
        val lrcExtras = metadataBuilder.build().extras ?: Bundle()
        lrcExtras.putString("lrc_url", lrcUrl)
        metadataBuilder.setExtras(lrcExtras)
    }
    // setAudioUrl does nothing for a null url, and toSongInfo then reads "" for the audio url.
    metadataBuilder.setAudioUrl(url)
    val businessIdExtras = metadataBuilder.build().extras ?: Bundle()
    businessIdExtras.putLong("businessId", businessId)
    metadataBuilder.setExtras(businessIdExtras)
    val businessTypeExtras = metadataBuilder.build().extras ?: Bundle()
    businessTypeExtras.putInt("businessType", businessType)
    metadataBuilder.setExtras(businessTypeExtras)
    // The local copy lets the null check smart-cast the property.
    val currentChapterName = chapterName
    if (currentChapterName != null) {
        val chapterNameExtras = metadataBuilder.build().extras ?: Bundle()
        chapterNameExtras.putString("chapter_name", currentChapterName)
        metadataBuilder.setExtras(chapterNameExtras)
    }
    val chapterNumExtras = metadataBuilder.build().extras ?: Bundle()
    // A null chapterNum is stored as 0, so after toSongInfo a null and a real 0 can't be told
    // apart.
    chapterNumExtras.putInt("chapter_num", chapterNum ?: 0)
    metadataBuilder.setExtras(chapterNumExtras)
    val metadata = metadataBuilder.build()

    return MediaItem.Builder().setMediaId(mediaId).setUri(songUri).setMediaMetadata(metadata).build()
}

/**
 * Uses the same uri and "1#<id>" mediaId shape as songToMediaItem, so an Episode and a chapter
 * with equal ids share a mediaId.
 */
fun Episode.episodeToMediaItem(): MediaItem {
    val songUri = Uri.Builder()
        .scheme("netease")
        .authority(CommonConfig.getApp().packageName)
        .appendQueryParameter("id", id.toString())
        .build()

    val mediaId = buildMediaId(1, id)

    val metadataBuilder = MediaMetadata.Builder()
    metadataBuilder.setTitle(name)
    metadataBuilder.setSubtitle(album.name)
    // Artist names are joined with "/", so artists A and B give "A/B".
    metadataBuilder.setArtist(joinArtistNames())
    metadataBuilder.setAlbumTitle(album.name)
    metadataBuilder.setAlbumArtist(joinArtistNames())
    metadataBuilder.setArtworkUri(Uri.parse(album.picUrl))
    metadataBuilder.setBaseCover(album.getPicUrlBase())
    metadataBuilder.setDuration(duration)
    val lrc = lrcUrl
    if (lrc != null) {
        val lrcExtras = metadataBuilder.build().extras ?: Bundle()
        lrcExtras.putString("lrc_url", lrc)
        metadataBuilder.setExtras(lrcExtras)
    }
    // A song is a chapter of its album's title: the resolver asks for it as that title's chapter.
    val businessExtras = metadataBuilder.build().extras ?: Bundle()
    businessExtras.putLong("businessId", album.id)
    businessExtras.putInt("businessType", 1)
    metadataBuilder.setExtras(businessExtras)
    val metadata = metadataBuilder.build()

    return MediaItem.Builder().setMediaId(mediaId).setUri(songUri).setMediaMetadata(metadata).build()
}

// ========== MediaItem → 下载模型 SongEntity ==========
fun MediaItem.toDownloadItem(): SongEntity {
    // localConfiguration is null when the item was built without a uri, and the saved uri is then
    // "".
    val uri = localConfiguration?.uri
    val metadata = mediaMetadata
    val businessId = metadata.getBusinessId()
    val businessType = metadata.getBusinessType()
    val businessAllow = metadata.isAllowPlay()
    val businessTrial = metadata.isTrialStatus()
    val uriScheme = uri?.scheme
    // Only netease, file or blank-scheme uris get the playback parameters, so an http uri is saved
    // as it is.
    val shouldPersistPlaybackExtras = uriScheme == "netease" || uriScheme == "file" || uriScheme.isNullOrBlank()
    val finalUrl = uri?.let { playbackUri ->
        playbackUri.buildUpon().apply {
            // Each parameter is added only when the uri lacks it, so saving again adds no
            // duplicates; non-positive id or type are skipped, while both flags are always
            // written.
            if (shouldPersistPlaybackExtras && businessId > 0L && playbackUri.getQueryParameter("playback_business_id").isNullOrBlank()) {
                appendQueryParameter("playback_business_id", businessId.toString())
            }
            if (shouldPersistPlaybackExtras && businessType > 0 && playbackUri.getQueryParameter("playback_business_type").isNullOrBlank()) {
                appendQueryParameter("playback_business_type", businessType.toString())
            }
            if (shouldPersistPlaybackExtras && playbackUri.getQueryParameter("playback_is_allow").isNullOrBlank()) {
                appendQueryParameter("playback_is_allow", businessAllow.toString())
            }
            if (shouldPersistPlaybackExtras && playbackUri.getQueryParameter("playback_is_trial").isNullOrBlank()) {
                appendQueryParameter("playback_is_trial", businessTrial.toString())
            }
        }.build().toString()
    }
    // The two unnamed 0L arguments are constants; file name and size come from extras set by
    // setFileName and setFileSize.
    return SongEntity(
        type = parseTypeFromMediaId(),
        songId = parseIdFromMediaId(),
        title = metadata.title?.toString() ?: "",
        artist = metadata.artist?.toString() ?: "",
        0L,
        album = metadata.albumTitle?.toString() ?: "",
        0L,
        albumCover = metadata.getBaseCover() ?: "",
        duration = metadata.getDuration(),
        uri = finalUrl ?: "",
        path = metadata.getFilePath(),
        fileName = metadata.extras?.getString("file_name") ?: "",
        fileSize = metadata.extras?.getLong("file_size") ?: 0L,
    )
}

// ========== 工具方法 ==========
fun MediaItem.parseTypeFromMediaId(): Int {
    // Splits on "#", so "1#42" gives 1; a missing or non-numeric first part gives 0, which
    // isTypeZero counts as type 0.
    return mediaId.split("#")
        .firstOrNull()
        ?.toIntOrNull()
        ?: 0
}

fun MediaItem.parseIdFromMediaId(): Long {
    // A mediaId with no "#" has no second part and gives 0L.
    return mediaId.split("#")
        .getOrNull(1)
        ?.toLongOrNull()
        ?: 0L
}

fun MediaItem.isTypeZero(): Boolean {
    return parseTypeFromMediaId() == 0
}

/**
 * Returns "" when no base_cover is stored; otherwise type 0 returns it as stored and other types
 * pass it through baseUrl.
 */
fun MediaItem.getCoverUrl(): String {
    val metadata = mediaMetadata
    return if (isTypeZero()) {
        metadata.getBaseCover() ?: ""
    } else {
        metadata.getBaseCover()?.let(::baseUrl) ?: ""
    }
}

fun MediaItem.getLrcUrl(): String? {
    return mediaMetadata.extras?.getString("lrc_url")
}

fun buildMediaId(type: Int, id: Long): String {
    return "$type#$id"
}

fun Episode.joinArtistNames(): String {
    return artists.joinToString("/") { it.name }
}

/**
 * Bundle.getInt yields 0 for a missing key, so the ?: 0 default only covers null extras.
 */
fun MediaMetadata.getChapterNum(): Int {
    return extras?.getInt("chapter_num") ?: 0
}

/**
 * Duration is read from extras rather than a MediaMetadata field, and is 0 when missing.
 */
fun MediaMetadata.getDuration(): Long {
    return extras?.getLong("duration") ?: 0L
}

// 从已构建的元数据取出 extras，写入后再放回 Builder
fun MediaMetadata.Builder.setDuration(duration: Long) {
    val extras = build().extras ?: Bundle()
    extras.putLong("duration", duration)
    setExtras(extras)
}

fun MediaMetadata.getBaseCover(): String? {
    return extras?.getString("base_cover")
}

fun MediaMetadata.Builder.setBaseCover(value: String) {
    val extras = build().extras ?: Bundle()
    extras.putString("base_cover", value)
    setExtras(extras)
}

fun MediaMetadata.isAllowPlay(): Boolean {
    return extras?.getBoolean("is_allow_play") ?: false
}

/**
 * Returns the builder, unlike setDuration and setBaseCover, which return Unit.
 */
fun MediaMetadata.Builder.setAllowPlay(isAllow: Boolean): MediaMetadata.Builder = apply {
    val extras = build().extras ?: Bundle()
    extras.putBoolean("is_allow_play", isAllow)
    setExtras(extras)
}

/**
 * stripPlayUrl forces this key to false.
 */
fun MediaMetadata.isTrialStatus(): Boolean{
    return extras?.getBoolean("trialStatus")?: false
}

fun MediaMetadata.Builder.setTrialStatus(trial: Boolean): MediaMetadata.Builder = apply {
    val extras = build().extras ?: Bundle()
    extras.putBoolean("trialStatus", trial)
    setExtras(extras)
}

fun MediaMetadata.getTryTime(): Long {
    return extras?.getLong("tryTime") ?: 0L
}

fun MediaMetadata.getPrice(): Double {
    return extras?.getDouble("price")?: 0.0
}

fun MediaMetadata.getListenPermission(): Int {
    return extras?.getInt("listen_permission") ?: 0
}

fun MediaMetadata.getFilePath(): String {
    return extras?.getString("file_path") ?: ""
}

fun MediaMetadata.Builder.setFilePath(value: String): MediaMetadata.Builder = apply {
    val extras = build().extras ?: Bundle()
    extras.putString("file_path", value)
    setExtras(extras)
}

fun MediaMetadata.getBusinessId(): Long {
    return extras?.getLong("businessId") ?: 0L
}

fun MediaMetadata.getBusinessType(): Int {
    return extras?.getInt("businessType")?:1
}

/**
 * A null url leaves any audio_url already in the extras unchanged.
 */
fun MediaMetadata.Builder.setAudioUrl(audioUrl: String?): MediaMetadata.Builder = apply {
    audioUrl?.let {
        val extras = build().extras ?: Bundle()
        extras.putString("audio_url", it)
        setExtras(extras)
    }
}

fun MediaMetadata.Builder.setFileName(name: String): MediaMetadata.Builder = apply {
    val extras = build().extras ?: Bundle()
    extras.putString("file_name", name)
    setExtras(extras)
}

fun MediaMetadata.Builder.setFileSize(fileSize: Long): MediaMetadata.Builder = apply {
    val extras = build().extras ?: Bundle()
    extras.putLong("file_size", fileSize)
    setExtras(extras)
}

/**
 * Keeps the mediaId, uri and the title, subtitle, artist, album, album artist and artwork fields;
 * other MediaMetadata fields are dropped, while every extras key survives except audio_url.
 */
fun MediaItem.stripPlayUrl(): MediaItem {
    val metadata = mediaMetadata
    // The copy constructor means the changes touch only the new Bundle, not the source item's
    // extras.
    val extras = Bundle(metadata.extras ?: Bundle()).apply {
        // Trial is forced off and play allowed, whatever the source item held.
        putBoolean("trialStatus",false)
        putBoolean("is_allow_play",true)
        remove("audio_url")
    }

    val mediaId: String = mediaId
    val playbackUri = localConfiguration?.uri

    val metadataBuilder = MediaMetadata.Builder()
    metadataBuilder.setTitle(metadata.title)
    metadataBuilder.setSubtitle(metadata.subtitle)
    metadataBuilder.setArtist(metadata.artist)
    metadataBuilder.setAlbumTitle(metadata.albumTitle)
    metadataBuilder.setAlbumArtist(metadata.albumArtist)
    metadataBuilder.setArtworkUri(metadata.artworkUri)
    metadataBuilder.setExtras(extras)
    val strippedMetadata = metadataBuilder.build()

    // A null playbackUri leaves the new item without a localConfiguration as well.
    return MediaItem.Builder().setMediaId(mediaId).setUri(playbackUri).setMediaMetadata(strippedMetadata).build()
}

/** The position the listener reached, kept in the item's extras beside its duration. */
fun MediaMetadata.Builder.setPlaybackPosition(positionMs: Long) {
    // Uses the same read-modify-write as setDuration, so extras set earlier stay in the Bundle.
    val extras = build().extras ?: Bundle()
    extras.putLong("playback_position", positionMs)
    setExtras(extras)
}
