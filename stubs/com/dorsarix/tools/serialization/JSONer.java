// Stand-in for the SDK's JSON model interface (com.dorsarix.tools.serialization).
package com.dorsarix.tools.serialization;

import org.json.JSONObject;

public interface JSONer {
    /** A model may read its JSON with the checked getters (get, getString ...). */
    void fromJson(JSONObject json) throws org.json.JSONException;

    JSONObject toJson();
}
