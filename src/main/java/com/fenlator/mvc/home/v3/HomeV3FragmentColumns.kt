package com.fenlator.mvc.home.v3

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

// Column helpers that the page's click handlers call on HomeV3Fragment itself (its companion).

/** A column's business type: its own, else its fallback, else audio drama (1). */
internal fun HomeV3Fragment.Companion.getColumnRank(column: HomeV3Column): Int =
    column.businessType.takeIf { it > 0 }
        ?: column.fallbackBusinessType?.takeIf { it > 0 }
        ?: 1

/** The column's click event of the given item type at a one-based position. */
internal fun HomeV3Fragment.Companion.createQuickNavEvent(column: HomeV3Column, itemId: String, position: Int): HomeV3Event =
    HomeV3Adapter.buildColumnEvent(column, itemId, position).copy(eventType = itemId, businessType = column.columnType ?: column.displayMode)

internal fun HomeV3Fragment.Companion.getNonBlankString(json: JsonObject?, key: String): String? =
    (json?.get(key) as? JsonPrimitive)?.asString?.takeIf { it.isNotBlank() }
