package app.crashreport

import org.json.JSONObject as JsonObject

object TokenKeyMapper : (JsonObject) -> UploadTarget {
    /**
     * Both fields are read by name from the same object.
     */
    override fun invoke(value: JsonObject): UploadTarget {
        return UploadTarget(
            token = value.getString("token"),
            key = value.getString("key"),
        )
    }
}
