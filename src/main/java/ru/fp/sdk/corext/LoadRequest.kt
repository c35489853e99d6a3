package ru.fp.sdk.corext

/**
 * Asks ContentSyncViewModel to load the item [id].
 */
class LoadRequest(val id: String)
