/*
 * Describes one home-page event as a Gson-mapped record. Every instance needs an item type and a
 * position; the column, source, display, business, banner, action, strategy, conversion and
 * grouping details are optional and default to null. Each serialized key is the same as its
 * property name. The secondary constructor builds the column-level form from six values, and
 * instances are collected in the events list of HomeV3EventBody.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Only itemType and position have no defaults, so every construction must supply them. The
 * nullable extra map carries free-form key/value data alongside the fixed fields.
 */
data class HomeV3Event(
    @FieldKeyAnnotation("eventType")
    val eventType: String? = null,
    @FieldKeyAnnotation("itemType")
    val itemType: String,
    @FieldKeyAnnotation("position")
    val position: Int,
    @FieldKeyAnnotation("columnId")
    val columnId: Long? = null,
    @FieldKeyAnnotation("columnTitle")
    val columnTitle: String? = null,
    @FieldKeyAnnotation("sourceType")
    val sourceType: String? = null,
    @FieldKeyAnnotation("displayMode")
    val displayMode: String? = null,
    @FieldKeyAnnotation("businessId")
    val businessId: Long? = null,
    @FieldKeyAnnotation("businessType")
    val businessType: Int? = null,
    @FieldKeyAnnotation("bannerId")
    val bannerId: String? = null,
    @FieldKeyAnnotation("actionType")
    val actionType: String? = null,
    @FieldKeyAnnotation("sourceMode")
    val sourceMode: String? = null,
    @FieldKeyAnnotation("strategyKey")
    val strategyKey: String? = null,
    @FieldKeyAnnotation("conversionType")
    val conversionType: String? = null,
    @FieldKeyAnnotation("extra")
    val extra: Map<String, Any>? = null,
    @FieldKeyAnnotation("eventName")
    val eventName: String? = null,
    @FieldKeyAnnotation("bannerTitle")
    val bannerTitle: String? = null,
    @FieldKeyAnnotation("entryId")
    val entryId: String? = null,
    @FieldKeyAnnotation("groupKey")
    val groupKey: String? = null,
) {
    /**
     * Six-argument form for column items. It sets eventType and the business, banner, action,
     * strategy and conversion fields to null by name, and eventName, bannerTitle, entryId and
     * groupKey take their null defaults, so the result carries only these six values.
     */
    constructor(
        itemType: String,
        position: Int,
        columnId: Long?,
        columnTitle: String?,
        sourceType: String?,
        displayMode: String?
    ) : this(
        eventType = null,
        itemType = itemType,
        position = position,
        columnId = columnId,
        columnTitle = columnTitle,
        sourceType = sourceType,
        displayMode = displayMode,
        businessId = null,
        businessType = null,
        bannerId = null,
        actionType = null,
        sourceMode = null,
        strategyKey = null,
        conversionType = null,
        extra = null
    )
}
