/*
 * Applies a HomeV3UiState to the fragment's views. It sets the refresh indicator, a theme built
 * from resource defaults overridden by the page's light or dark config, and the status view. It
 * also sets the adapter's column list, filtered to columns with something to show. The theme is
 * published to a shared flow, exposure tracking is posted after the adapter refresh, and
 * onStateRendered runs last.
 */
package com.fenlator.mvc.home.v3

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils

fun HomeV3Fragment.render(uiState: HomeV3UiState) {
        swipeRefreshLayout.isRefreshing = uiState.refreshing
        // A literal error message wins over a string resource id, and both being null means no
        // error.
        val errorText = uiState.errorMessage ?: uiState.errorMessageRes?.let { getString(it) }

        val isDarkMode = darkModeService.isDarkMode(requireActivity())
        val defaultTheme = HomeTheme(
            primaryColor = ContextCompat.getColor(requireContext(), R.color.color_blue_main),
            secondaryColor = ContextCompat.getColor(requireContext(), 2131099762),
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.page_background),
            cardColor = ContextCompat.getColor(requireContext(), R.color.surface_card),
            textColor = ContextCompat.getColor(requireContext(), R.color.color_black_333333),
            subTextColor = ContextCompat.getColor(requireContext(), R.color.color_black_999999),
            isDarkMode = isDarkMode
        )
        var theme = defaultTheme
        
        uiState.page?.themeConfig?.let { config ->
            val modePart = if (isDarkMode) "dark" else "light"
            val modeJson = config.getJsonObject(modePart)
            val colorsJson = modeJson?.getJsonObject("colors")
            
            // Colors are looked up in this order: the mode object's "colors", then the mode object
            // itself, then the top-level "colors", then the whole config. For example, dark mode
            // with a "dark" object lacking "colors" reads keys straight from "dark".
            val finalPart = when {
                modeJson != null && colorsJson != null -> colorsJson
                modeJson != null -> modeJson
                else -> config.getJsonObject("colors") ?: config
            }
            
            // Only the background, card, text and sub-text colors are configurable. Primary and
            // secondary always keep the resource values, and each missing key falls back to its
            // own default.
            theme = HomeTheme(
                primaryColor = defaultTheme.primaryColor,
                secondaryColor = defaultTheme.secondaryColor,
                backgroundColor = finalPart.getColorOrDefault("backgroundColor", defaultTheme.backgroundColor),
                cardColor = finalPart.getColorOrDefault("cardColor", defaultTheme.cardColor),
                textColor = finalPart.getColorOrDefault("textColor", defaultTheme.textColor),
                subTextColor = finalPart.getColorOrDefault("subTextColor", defaultTheme.subTextColor),
                isDarkMode = isDarkMode
            )
        }
        
        view?.setBackgroundColor(theme.backgroundColor)
        statusView.setBackgroundColor(theme.backgroundColor)
        recyclerView.setBackgroundColor(theme.backgroundColor)
        
        // 同步 SwipeRefreshLayout 颜色
        swipeRefreshLayout.setColorSchemeColors(theme.primaryColor)
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(theme.cardColor)
        swipeRefreshLayout.setSize(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.DEFAULT)
        
        // The chosen theme is pushed to the shared homeThemeFlow on every render, even when it is
        // unchanged.
        com.fenlator.widget.getDBService().homeThemeFlow.value = theme
        if (adapter.theme != theme) {
            adapter.theme = theme
            adapter.notifyDataSetChanged()
        }

        val columns = uiState.columns
        // Loading takes precedence. The error view shows only when there are no columns, so an
        // error with existing columns still shows content. The error toast repeats on each such
        // render.
        if (uiState.loading) {
            statusView.showLoading()
        } else if (errorText != null && columns.isEmpty()) {
            statusView.showError()
            ToastUtils.showShort(errorText)
        } else if (!uiState.loading && errorText == null && columns.isEmpty()) {
            statusView.showEmpty()
        } else {
            statusView.showContent()
        }

        // A column is kept only if the adapter's own parsing yields something visible.
        // "search_entry" columns are always dropped, and unlisted types need a non-empty
        // itemsOrData.
        val visibleColumns = columns.filter { column ->
            when (column.sourceType) {
                "banner_strip",
                "banner_carousel" -> HomeV3Adapter.filterVisibleItems(column).isNotEmpty()
                "quick_nav" -> HomeV3Adapter.parseNavItems(column.sourceConfig).isNotEmpty()
                "search_entry" -> false
                "rank_cluster",
                "personalized_category" -> HomeV3Adapter.expandCategories(column).any { category ->
                    category.data.isNotEmpty()
                }
                else -> column.itemsOrData.isNotEmpty()
            }
        }
        adapter.columns.clear()
        adapter.columns.addAll(visibleColumns)
        // This is the id of the first visible banner carousel that has visible items, or null when
        // there is none.
        val lastColumnId = visibleColumns.firstOrNull { column ->
            column.sourceType == "banner_carousel" && HomeV3Adapter.filterVisibleItems(column).isNotEmpty()
        }?.columnId
        adapter.lastColumnId = lastColumnId
        adapter.notifyDataSetChanged()
        // This is queued on the view's message queue so it runs after this render returns and the
        // list refresh is processed.
        recyclerView.post { trackVisibleExposure() }
        onStateRendered()
}
