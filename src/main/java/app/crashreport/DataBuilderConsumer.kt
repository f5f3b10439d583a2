/*
 * Consumer for a JSONObject that does nothing with its argument.
 */
package app.crashreport

import org.json.JSONObject

object DataBuilderConsumer : (JSONObject) -> Unit {
    override fun invoke(value: JSONObject) =Unit
}
