@file:JvmName("MediaItemsKt")

package com.fenlator.utils

import android.net.Uri
import android.os.Bundle
import app.bundle.emptyBundle
import app.image.originalUrl
import app.image.thumbnailUrl
import app.model2.Episode
import app.model2.MediaChapterBean
import app.offline.SongEntity
import app.prefs.AppSettings
import com.google.common.collect.T_2
import j0.r_2
import j0.t_2
import java.util.Collections
import top.wangchenyan.common.CommonConfig

fun r_2.toSongInfo(): MediaChapterBean {
    val metadata = d
    val id = metadata.getBusinessId()
    val type = metadata.getBusinessType()
    val album = metadata.c?.toString()
    val trackId = parseIdFromMediaId()
    val extras = metadata.I
    // Falls back to the "chapter_name" extra, which songToMediaItem writes only when chapterName
    // is non-null.
    val title = metadata.a?.toString() ?: extras?.getString("chapter_name")
    val num = metadata.getChapterNum()
    val cover = metadata.getBaseCover() ?: ""
    val dur = metadata.getDuration()
    val playAllow = metadata.isAllowPlay()
    val perm = metadata.getListenPermission()
    val priceD = metadata.getPrice()
    // setAudioUrl skips null, so a missing URL reads back as "".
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

fun SongEntity.toMediaItem(): r_2 {
    val parsedUri = Uri.parse(uri)
    val bizId = parsedUri.getQueryParameter("playback_business_id")?.toLongOrNull()?.takeIf { it > 0 }
        ?: AppSettings.instance.getCurrentBusinessId()
    val bizType = parsedUri.getQueryParameter("playback_business_type")?.toIntOrNull() ?: 1
    // toBooleanStrictOrNull accepts only exactly "true" or "false", so "TRUE" or "1" gives false.
    val allow = parsedUri.getQueryParameter("playback_is_allow")?.toBooleanStrictOrNull() ?: false
    val trial = parsedUri.getQueryParameter("playback_is_trial")?.toBooleanStrictOrNull() ?: false

    // MediaItem 的默认子配置
    val clippingBuilder = r_2.c_2.a_2()
    val drmBuilder = r_2.e_2.a_2()
    val streamKeys = Collections.emptyList<Nothing>()
    val subtitleConfigurations = T_2.e
    val liveBuilder = r_2.f_2.a_2()
    val requestMetadata = r_2.h_2.d
    val mediaId = uniqueKey

    val metadataBuilder = t_2.a_2()
    metadataBuilder.a = title
    metadataBuilder.b = artist
    metadataBuilder.c = album
    metadataBuilder.d = artist
    // Type 0 keeps albumCover as is. Other types use the 800 thumbnail for artwork, while
    // setBaseCover stores the unscaled URL.
    val artworkUrl = if (type == 0) albumCover else albumCover.thumbnailUrl(800)
    metadataBuilder.m = Uri.parse(artworkUrl)
    metadataBuilder.setBaseCover(albumCover)
    metadataBuilder.setDuration(duration)
    metadataBuilder.setFilePath(path)
    metadataBuilder.setFileName(fileName)
    metadataBuilder.setFileSize(fileSize)
    // Each extra is read back from the built metadata, written, and reassigned to H. Assigning a
    // new Bundle to H directly would drop every key set before it.
    val businessIdExtras = t_2(metadataBuilder).I ?: emptyBundle()
    businessIdExtras.putLong("businessId", bizId)
    metadataBuilder.H = businessIdExtras
    val businessTypeExtras = t_2(metadataBuilder).I ?: emptyBundle()
    businessTypeExtras.putInt("businessType", bizType)
    metadataBuilder.H = businessTypeExtras
    metadataBuilder.setAllowPlay(allow)
    metadataBuilder.setTrialStatus(trial)
    val metadata = t_2(metadataBuilder)

    m0.a_2.h(drmBuilder.b == null || drmBuilder.a != null)
    val localConfiguration = r_2.g_2(
        parsedUri,
        null,
        if (drmBuilder.a != null) r_2.e_2(drmBuilder) else null,
        null,
        streamKeys,
        null,
        subtitleConfigurations,
        -9223372036854775807L
    )
    return r_2(mediaId, r_2.d_2(clippingBuilder), localConfiguration, r_2.f_2(liveBuilder), metadata, requestMetadata)
}

fun MediaChapterBean.songToMediaItem(): r_2 {
    val songUri = Uri.Builder()
        .scheme("netease")
        .authority(CommonConfig.getApp().packageName)
        .appendQueryParameter("id", chapterId.toString())
        .build()

    // MediaItem 的默认子配置
    val clippingBuilder = r_2.c_2.a_2()
    val drmBuilder = r_2.e_2.a_2()
    val streamKeys = Collections.emptyList<Nothing>()
    val subtitleConfigurations = T_2.e
    val liveBuilder = r_2.f_2.a_2()
    val requestMetadata = r_2.h_2.d
    // Chapters always use type 1, so getCoverUrl applies originalUrl to their base cover.
    val mediaId = buildMediaId(1, chapterId)

    val metadataBuilder = t_2.a_2()
    metadataBuilder.a = chapterName
    metadataBuilder.f = "副标题"
    metadataBuilder.b = "${chapterName}"
    metadataBuilder.c = name
    metadataBuilder.d = "歌手2"
    metadataBuilder.m = Uri.parse(coverImgUrl)
    val permissionExtras = t_2(metadataBuilder).I ?: emptyBundle()
    permissionExtras.putInt("listen_permission", permission)
    metadataBuilder.H = permissionExtras
    metadataBuilder.setAllowPlay(getIsAllowRead())
    metadataBuilder.setBaseCover(coverImgUrl) // 原始封面
    metadataBuilder.setDuration(getDuration())
    metadataBuilder.setTrialStatus(getTrialStatus())
    val tryTimeExtras = t_2(metadataBuilder).I ?: emptyBundle()
    tryTimeExtras.putLong("tryTime", getTryListenTime())
    metadataBuilder.H = tryTimeExtras
    val priceExtras = t_2(metadataBuilder).I ?: emptyBundle()
    priceExtras.putDouble("price", getPrice())
    metadataBuilder.H = priceExtras

    // 把 MP3 和 SRT 链接装进 extras
    val lrcUrl = srtUrl
    // With no SRT link the key is never written and getLrcUrl returns null.
    if (lrcUrl != null) {
        val lrcExtras = t_2(metadataBuilder).I ?: emptyBundle()
        lrcExtras.putString("lrc_url", lrcUrl)
        metadataBuilder.H = lrcExtras
    }
    metadataBuilder.setAudioUrl(getUrl())
    val businessIdExtras = t_2(metadataBuilder).I ?: emptyBundle()
    businessIdExtras.putLong("businessId", getBusinessId())
    metadataBuilder.H = businessIdExtras
    val businessTypeExtras = t_2(metadataBuilder).I ?: emptyBundle()
    businessTypeExtras.putInt("businessType", getBusinessType())
    metadataBuilder.H = businessTypeExtras
    val currentChapterName = chapterName
    if (currentChapterName != null) {
        val chapterNameExtras = t_2(metadataBuilder).I ?: emptyBundle()
        chapterNameExtras.putString("chapter_name", currentChapterName)
        metadataBuilder.H = chapterNameExtras
    }
    val chapterNumExtras = t_2(metadataBuilder).I ?: emptyBundle()
    // A null chapter number is stored as 0.
    chapterNumExtras.putInt("chapter_num", getChapterNum() ?: 0)
    metadataBuilder.H = chapterNumExtras
    val metadata = t_2(metadataBuilder)

    m0.a_2.h(drmBuilder.b == null || drmBuilder.a != null)
    val localConfiguration = if (songUri != null) {
        r_2.g_2(
            songUri,
            null,
            if (drmBuilder.a != null) r_2.e_2(drmBuilder) else null,
            null,
            streamKeys,
            null,
            subtitleConfigurations,
            -9223372036854775807L
        )
    } else {
        null
    }
    return r_2(mediaId, r_2.d_2(clippingBuilder), localConfiguration, r_2.f_2(liveBuilder), metadata, requestMetadata)
}

fun Episode.episodeToMediaItem(): r_2 {
    val songUri = Uri.Builder()
        .scheme("netease")
        .authority(CommonConfig.getApp().packageName)
        .appendQueryParameter("id", id.toString())
        .build()

    // MediaItem 的默认子配置
    val clippingBuilder = r_2.c_2.a_2()
    val drmBuilder = r_2.e_2.a_2()
    val streamKeys = Collections.emptyList<Nothing>()
    val subtitleConfigurations = T_2.e
    val liveBuilder = r_2.f_2.a_2()
    val requestMetadata = r_2.h_2.d
    // Episodes share type 1 with chapters, so an episode id and a chapter id with the same number
    // produce the same media id.
    val mediaId = buildMediaId(1, id)

    val metadataBuilder = t_2.a_2()
    metadataBuilder.a = name
    metadataBuilder.f = album.name
    metadataBuilder.b = joinArtistNames()
    metadataBuilder.c = album.name
    metadataBuilder.d = joinArtistNames()
    metadataBuilder.m = Uri.parse(album.picUrl)
    metadataBuilder.setBaseCover(album.getPicUrlBase())
    metadataBuilder.setDuration(duration)
    val lrc = lrcUrl
    if (lrc != null) {
        val lrcExtras = t_2(metadataBuilder).I ?: emptyBundle()
        lrcExtras.putString("lrc_url", lrc)
        metadataBuilder.H = lrcExtras
    }
    val metadata = t_2(metadataBuilder)

    m0.a_2.h(drmBuilder.b == null || drmBuilder.a != null)
    val localConfiguration = if (songUri != null) {
        r_2.g_2(
            songUri,
            null,
            if (drmBuilder.a != null) r_2.e_2(drmBuilder) else null,
            null,
            streamKeys,
            null,
            subtitleConfigurations,
            -9223372036854775807L
        )
    } else {
        null
    }
    return r_2(mediaId, r_2.d_2(clippingBuilder), localConfiguration, r_2.f_2(liveBuilder), metadata, requestMetadata)
}

// ========== MediaItem → 下载模型 SongEntity ==========
fun r_2.toDownloadItem(): SongEntity {
    val uri = b?.a
    val metadata = d
    val businessId = metadata.getBusinessId()
    val businessType = metadata.getBusinessType()
    val businessAllow = metadata.isAllowPlay()
    val businessTrial = metadata.isTrialStatus()
    val uriScheme = uri?.scheme
    // When uri is null this is true, but finalUrl stays null and the entity stores "".
    val shouldPersistPlaybackExtras = uriScheme == "netease" || uriScheme == "file" || uriScheme.isNullOrBlank()
    val finalUrl = uri?.let { playbackUri ->
        playbackUri.buildUpon().apply {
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
    return SongEntity(
        type = parseTypeFromMediaId(),
        id = parseIdFromMediaId(),
        title = metadata.a?.toString() ?: "",
        artist = metadata.b?.toString() ?: "",
        0L,
        album = metadata.c?.toString() ?: "",
        0L,
        albumCover = metadata.getBaseCover() ?: "",
        duration = metadata.getDuration(),
        uri = finalUrl ?: "",
        path = metadata.getFilePath(),
        fileName = metadata.I?.getString("file_name") ?: "",
        fileSize = metadata.I?.getLong("file_size") ?: 0L,
    )
}

// ========== 工具方法 ==========
fun r_2.parseTypeFromMediaId(): Int {
    // "1#42" gives 1. No "#" or a non-numeric prefix gives 0, so isTypeZero is also true for ids
    // that cannot be parsed.
    return a.split("#")
        .firstOrNull()
        ?.toIntOrNull()
        ?: 0
}

fun r_2.parseIdFromMediaId(): Long {
    // "1#42" gives 42. An id without "#" gives 0L.
    return a.split("#")
        .getOrNull(1)
        ?.toLongOrNull()
        ?: 0L
}

fun r_2.isTypeZero(): Boolean {
    return parseTypeFromMediaId() == 0
}

fun r_2.getCoverUrl(): String {
    val metadata = d
    return if (isTypeZero()) {
        metadata.getBaseCover() ?: ""
    } else {
        metadata.getBaseCover()?.originalUrl() ?: ""
    }
}

fun r_2.getLrcUrl(): String? {
    return d.I?.getString("lrc_url")
}

fun buildMediaId(type: Int, id: Long): String {
    // Produces the "type#id" form that parseTypeFromMediaId and parseIdFromMediaId split, for
    // example (1, 42) becomes "1#42".
    return "$type#$id"
}

fun Episode.joinArtistNames(): String {
    return artists.joinToString("/") { it.name }
}

fun t_2.getChapterNum(): Int {
    return I?.getInt("chapter_num") ?: 0
}

fun t_2.getDuration(): Long {
    // Bundle.getLong returns 0 for a missing key, so absent and zero durations look the same.
    return I?.getLong("duration") ?: 0L
}

// 从已构建的元数据取出 extras，写入后再放回 Builder
fun t_2.a_2.setDuration(duration: Long) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putLong("duration", duration)
    H = extras
}

fun t_2.getBaseCover(): String? {
    return I?.getString("base_cover")
}

fun t_2.a_2.setBaseCover(value: String) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putString("base_cover", value)
    H = extras
}

fun t_2.isAllowPlay(): Boolean {
    return I?.getBoolean("is_allow_play") ?: false
}

fun t_2.a_2.setAllowPlay(isAllow: Boolean) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putBoolean("is_allow_play", isAllow)
    H = extras
}

fun t_2.isTrialStatus(): Boolean{
    return I?.getBoolean("trialStatus")?: false
}

fun t_2.a_2.setTrialStatus(trial: Boolean) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putBoolean("trialStatus", trial)
    H = extras
}

fun t_2.getTryTime(): Long {
    return I?.getLong("tryTime") ?: 0L
}

fun t_2.getPrice(): Double {
    return I?.getDouble("price")?: 0.0
}

fun t_2.getListenPermission(): Int {
    return I?.getInt("listen_permission") ?: 0
}

fun t_2.getFilePath(): String {
    return I?.getString("file_path") ?: ""
}

fun t_2.a_2.setFilePath(value: String) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putString("file_path", value)
    H = extras
}

fun t_2.getBusinessId(): Long {
    return I?.getLong("businessId") ?: 0L
}

fun t_2.getBusinessType(): Int {
    // The default 1 applies only when there are no extras. Bundle.getInt returns 0 for a missing
    // key in an existing bundle.
    return I?.getInt("businessType")?:1
}

fun t_2.a_2.setAudioUrl(audioUrl: String?) {
    // A null URL leaves any earlier "audio_url" in place.
    audioUrl?.let {
        val extras = t_2(this).I ?: emptyBundle()
        extras.putString("audio_url", it)
        H = extras
    }
}

fun t_2.a_2.setFileName(name: String) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putString("file_name", name)
    H = extras
}

fun t_2.a_2.setFileSize(fileSize: Long) {
    val extras = t_2(this).I ?: emptyBundle()
    extras.putLong("file_size", fileSize)
    H = extras
}

fun r_2.stripPlayUrl(): r_2 {
    val metadata = d
    // Copies the extras into a new Bundle so the source item's bundle is not changed by the puts
    // and the remove below.
    val extras = Bundle(metadata.I ?: Bundle()).apply {
        putBoolean("trialStatus",false)
        putBoolean("is_allow_play",true)
        remove("audio_url")
    }

    // MediaItem 的默认子配置
    val clippingBuilder = r_2.c_2.a_2()
    val drmBuilder = r_2.e_2.a_2()
    val streamKeys = Collections.emptyList<Nothing>()
    val subtitleConfigurations = T_2.e
    val liveBuilder = r_2.f_2.a_2()
    val requestMetadata = r_2.h_2.d
    val mediaId: String = a
    val playbackUri = b?.a

    val metadataBuilder = t_2.a_2()
    // Only these fields and the extras carry over. The media id and playback URI are kept, and the
    // other builders start from defaults.
    metadataBuilder.a = metadata.a
    metadataBuilder.f = metadata.f
    metadataBuilder.b = metadata.b
    metadataBuilder.c = metadata.c
    metadataBuilder.d = metadata.d
    metadataBuilder.m = metadata.m
    metadataBuilder.H = extras
    val strippedMetadata = t_2(metadataBuilder)

    m0.a_2.h(drmBuilder.b == null || drmBuilder.a != null)
    val localConfiguration = if (playbackUri != null) {
        r_2.g_2(
            playbackUri,
            null,
            if (drmBuilder.a != null) r_2.e_2(drmBuilder) else null,
            null,
            streamKeys,
            null,
            subtitleConfigurations,
            -9223372036854775807L
        )
    } else {
        null
    }
    return r_2(mediaId, r_2.d_2(clippingBuilder), localConfiguration, r_2.f_2(liveBuilder), strippedMetadata, requestMetadata)
}
