// Stand-in for the SDK's JSON model interface (com.dorsarix.tools.serialization).
package com.dorsarix.tools.serialization;

import org.json.JSONObject;

public interface JSONer {
    void fromJson(JSONObject json);

    JSONObject toJson();
}
