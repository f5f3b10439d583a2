package app.nav

/** A navigation entry of the site as AppSettings keeps it (site_nav): the category tabs read its type. */
class SiteSetting(val type: Int? = null)
