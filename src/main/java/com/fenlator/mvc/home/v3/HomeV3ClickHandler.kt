/*
 * Handles a tap on a column's more entry. It first records a quick-nav tracking event. It then
 * picks one destination by checking the column's moreAction and sourceType, then its columnId. The
 * private extensions below rename arguments and supply the column's businessType as the rank value
 * for HomeV3Fragment navigation calls.
 */
package com.fenlator.mvc.home.v3

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.main.more.MoreRankingActivity

/**
 * V3 栏目“更多”点击处理器：上报点击后按 moreAction / sourceType 分发到榜单页、推荐页或更多内容页。
 */
internal class HomeV3ClickHandler(
    private val fragment: HomeV3Fragment
) : (HomeV3Column) -> Unit {

    override fun invoke(column: HomeV3Column) {
        // Tracking goes out before navigation on every tap, with item id column_more at position
        // 1, even when the later branch only shows a toast.
        fragment.viewModel.trackExposure(
            HomeV3Fragment.createQuickNavEvent(
                column = column,
                itemId = "column_more",
                position = 1
            )
        )
        // Branches are tried in order, so a column that matches both the rank and the recommend
        // tests opens the ranking page.
        when {
            column.moreAction == "rank_detail" ||
                column.sourceType == "rank_cluster" -> {
                fragment.openRanking(
                    columType = HomeV3Fragment.getColumnRank(column),
                    columName = null,
                    recommendType = null,
                    recommendStatus = null
                )
            }

            column.moreAction == "recommend_detail" ||
                column.sourceType == "personalized_category" -> {
                // The title falls back to a string resource when null, and moreAction is always
                // sent as recommend_detail, even when only sourceType matched.
                val intent = Intent(fragment.requireContext(), MoreRankingActivity::class.java)
                    .putExtra(
                        "columnTitle",
                        column.title ?: fragment.getString(R.string.library_home_v3_guess_favorite_column)
                    )
                    .putExtra("columnType", fragment.getColumnRankOrDefault(column))
                    .putExtra(
                        "displayMode",
                        4
                    )
                    .putExtra("moreAction", "recommend_detail")
                fragment.startActivity(intent)
            }

            column.columnId != null -> {
                // ctaLabel uses moreAction unless it is null or blank, in which case it is "more".
                // supportsMixedTab holds for businessType 0, or when the items span more than one
                // distinct type in 1..3. For example, types [1, 2, 5] give {1, 2} and so true,
                // while [1, 1, 5] give {1} and so false.
                fragment.openMoreDrama(
                    columnId = column.columnId,
                    rankType = fragment.getColumnRankOrDefault(column),
                    initialRankTab = fragment.getColumnRankOrDefault(column),
                    columnTitle = column.title,
                    columnStyle = 2,
                    sourceId = "v3",
                    ctaLabel = column.moreAction?.takeIf { it.isNotBlank() } ?: "more",
                    itemEndpoint = column.itemEndpoint,
                    supportsMixedTab = fragment.getColumnRankOrDefault(column) == 0 ||
                        column.itemsOrData
                            .map { it.businessType }
                            .filter { it in 1..3 }
                            .toSet()
                            .size > 1
                )
            }

            else -> ToastUtils.showShort(column.title ?: fragment.getString(R.string.library_home_v3_more_content_unavailable))
        }
    }
}

/** The column's own business type, 0 when it has none (a mixed column). */
private fun HomeV3Fragment.getColumnRankOrDefault(column: HomeV3Column): Int = column.businessType

/**
 * Renames arguments for the fragment's openRanking: columType becomes columnType, recommendType
 * becomes rankingMode and recommendStatus becomes timeDimension.
 */
private fun HomeV3Fragment.openRanking(columType: Int, columName: String?, recommendType: String?, recommendStatus: String?) =
    openRanking(columnType = columType, rankingMode = recommendType, columnTitle = columName, timeDimension = recommendStatus)

/**
 * Passes every argument on by position, in the same order.
 */
private fun HomeV3Fragment.openMoreDrama(
    columnId: Long?,
    rankType: Int,
    initialRankTab: Int,
    columnTitle: String?,
    columnStyle: Int,
    sourceId: String?,
    ctaLabel: String?,
    itemEndpoint: String?,
    supportsMixedTab: Boolean,
) = openMoreDrama(columnId, rankType, initialRankTab, columnTitle, columnStyle, sourceId, ctaLabel, itemEndpoint, supportsMixedTab)
