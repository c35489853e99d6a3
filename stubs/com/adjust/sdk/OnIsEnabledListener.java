// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served by the registry)
package com.adjust.sdk;

public interface OnIsEnabledListener {

    void onIsEnabledRead(boolean isEnabled);
}
