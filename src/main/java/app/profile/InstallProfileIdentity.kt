/*
 * An immutable value that holds a brand id, a region code and a site id, and is built once by
 * RegionConfig.profile.
 */
package app.profile

data class InstallProfileIdentity(
    val brandId: String,
    val regionCode: String,
    val siteId: String
)
