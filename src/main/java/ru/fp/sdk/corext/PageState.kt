package ru.fp.sdk.corext

/**
 * The page of the call under way (SyncCoordinator.activeCallSlot): its id and its items.
 */
class PageState(val pageId: Any?, val items: List<Any>)
