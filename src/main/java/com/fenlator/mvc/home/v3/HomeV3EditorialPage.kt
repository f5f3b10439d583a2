/*
 * Pairs a list of home items with the position they start at.
 */
package com.fenlator.mvc.home.v3

import app.model4.HomeInfoBean

data class HomeV3EditorialPage(
    val startPosition: Int,
    val items: List<HomeInfoBean>
)
