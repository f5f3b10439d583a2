package app.crashreport

import org.json.JSONObject as JsonObject

object DataBuilderConsumer : (JsonObject) -> Unit {
    /**
     * Ignores the object; the lambda has no effect.
     */
    override fun invoke(value: JsonObject) =Unit
}
