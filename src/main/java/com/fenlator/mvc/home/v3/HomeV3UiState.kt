/*
 * Immutable screen state: separate flags for first load, refresh and load-more, the page, its
 * columns, and two optional error fields.
 */
package com.fenlator.mvc.home.v3

data class HomeV3UiState(
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val loadingMore: Boolean = false,
    val page: HomeV3PageData? = null,
    val columns: List<HomeV3Column> = emptyList(),
    val errorMessage: String? = null,
    val errorMessageRes: Int? = null,
)
