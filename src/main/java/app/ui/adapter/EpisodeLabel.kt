package app.ui.adapter

import android.content.Context
import app.common.CommonUtils
import app.model2.MediaChapterBean

/**
 * The hint a drama row shows before its synopsis: the title's category name, or null when it has
 * none (the row then shows the synopsis alone).
 */
fun CommonUtils.Companion.getEpisodeLabel(context: Context, categoryId: Number?, categoryName: String?): String? =
    categoryName?.takeIf { it.isNotBlank() }

/** Permission 2 marks an SVIP chapter (see the row tags: 1 is VIP, 2 is SVIP). */
fun MediaChapterBean.isSvip(): Boolean = permission == 2

/** Permission 1 marks a VIP chapter. */
fun MediaChapterBean.isVip(): Boolean = permission == 1
