package ru.fp.sdk.corext

/**
 * Where ContentSyncViewModel looks for an item it already has before loading it.
 */
interface SdkHost {
    /** The item [key], or null when there is none; [flag] goes to the host as it is. */
    fun find(key: String, flag: Boolean): Any?
}
