package com.fenlator.widget

import com.fenlator.mvc.home.v3.HomeTheme
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds app-wide display state that views follow: the home page's current theme (null until the home page renders). */
object DBService {
    val homeThemeFlow = MutableStateFlow<HomeTheme?>(null)
}

fun getDBService(): DBService = DBService
