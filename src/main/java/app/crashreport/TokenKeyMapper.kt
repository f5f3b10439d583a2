/*
 * Reads token and key into an UploadTarget. If either field is missing, getString throws.
 */
package app.crashreport

import org.json.JSONObject

object TokenKeyMapper : (JSONObject) -> UploadTarget {
    override fun invoke(value: JSONObject): UploadTarget {
        return UploadTarget(
            token = value.getString("token"),
            key = value.getString("key"),
        )
    }
}
