// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served by the registry)
package com.adjust.sdk;

/** A conversion event, named by its token. */
public class AdjustEvent {

    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
