package ru.fp.sdk.corext

/**
 * The fetch of the item [id] that a store update (StoreUpdate) runs.
 */
class FetchRequest(val id: String)
