/*
 * Holds one short-drama record decoded from JSON with Moshi, each constructor property bound by
 * @Json to its wire key, so several Kotlin names differ from the keys, such as businessId to id,
 * synopsis to intro, totalChapterNum to total and updateStatus to state. As a data class it
 * compares, hashes and copies by all its fields, and the nested chapter objects are carried as
 * LastChapterInfo and LastPlayedChapter.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

/**
 * Eight properties have no default: the non-null id, name, categoryName, coverImgOssId, coverUrl,
 * permission and state, plus the nullable intro. A direct constructor call must pass all of them,
 * while tags falls back to an empty list rather than null.
 */
data class DramaBean(
    @Json(name="authorName") val authorName: String? = "",
    @Json(name="businessId") val id:String,//短剧id
    @Json(name="businessName") val name: String,//短剧名称
    @Json(name = "businessType") val businessType: Int? = 0,
    @Json(name="buyNum") val buyNum: Int? = 0,
    @Json(name="categoryId") val categoryId: String? = "",//分类id/内容标签id
    @Json(name = "categoryName") val categoryName: String,//分类名称/内容标签名称
    @Json(name="collectNum") val collectNum: Int? = 0,
    @Json(name="commentCount") val commentCount: Int? = 0,
    @Json(name = "coverImgOssId") val coverImgOssId: String,
    @Json(name = "coverImgUrl") val coverUrl: String,//封面地址
    @Json(name = "duration") val duration: Double? = 0.0,
    @Json(name="isCollect") val isCollect: Boolean? = false,
    @Json(name = "isRelease") val isRelease: Int? = 0,
    @Json(name="isShowSubscript") val isShowSubscript: Boolean? = false,
    @Json(name =  "keyword") val keyword: String? = null,
    @Json(name = "labelList") val tags: List<String> = emptyList(),// 标签
    @Json(name = "lastChapterVo") val lastChapterVo: LastChapterInfo? = null,
    @Json(name = "lastPlayedChapterVo") val lastPlayedChapterVo: LastPlayedChapter? = null,
    @Json(name = "permission") val permission: Int,//资源读取权限
    @Json(name = "permissionDisplay") val permissionDisplay: Boolean? = false,
    @Json(name ="playNum")  val playNum: Int? = 0,
    @Json(name = "progress") val progress: Double? = 0.0,
    @Json(name="rank") val rank: Int? = 0,
    @Json(name="synopsis") val intro: String?,//简介
    @Json(name = "totalChapterNum") val total: Int? = 0,// 总集数
    @Json(name = "updateStatus") val state: Int,//连载状态
    @Json(name = "releaseTime")  val releaseTime: String? = null, // 发布时间
    @Json(name = "searchNum")  val searchNum:  Int? = 0,
    @Json(name = "playCnt")    val playCnt:    Int? = 0
)
