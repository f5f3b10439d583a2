package app.nav

import com.google.gson.annotations.SerializedName

/**
 * A navigation entry of the site as AppSettings keeps it (site_nav, saved from the nav list's items): the
 * category tabs read its type, the search tabs its business type id and title.
 */
class SiteSetting(
    val type: Int? = null,
    @SerializedName("typeId") val id: Long? = null,
    @SerializedName("title") val name: String? = null,
)
