// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served by the registry)
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE,
    SUPPRESS
}
