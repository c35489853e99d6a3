// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served by the registry)
package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

/** Where an install came from. Without an attribution server every field stays null. */
public class AdjustAttribution {

    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;

    /** The fields that are set, by name. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        putIfSet(map, "trackerToken", trackerToken);
        putIfSet(map, "trackerName", trackerName);
        putIfSet(map, "network", network);
        putIfSet(map, "campaign", campaign);
        putIfSet(map, "adgroup", adgroup);
        putIfSet(map, "creative", creative);
        putIfSet(map, "clickLabel", clickLabel);
        return map;
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
