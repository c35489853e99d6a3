package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The profiling core's sync state: the attachments waiting to go out (the latest 100,
 * RecentItemsAdder), the profiles waiting to be saved and the counter of those that were
 * (SessionsCollector), and the page of the call under way (StateUpdater2).
 */
class SyncCoordinator {

    val pendingAttachments: MutableList<CacheItem> = ArrayList()

    val pendingProfiles: MutableList<Any> = ArrayList()

    var counter: Int = 0
        private set

    val activeCallSlot: MutableStateFlow<PageState?> = MutableStateFlow(null)

    fun raiseCounter(count: Int) {
        counter += count
    }

    companion object {
        /**
         * Starts [block] in [scope]. The five flags and [mask] are what the one call site
         * (ContentSyncViewModel) passes; no line tells what they select, so none changes how the
         * block runs.
         */
        fun launchSession(
            scope: CoroutineScope,
            flag1: Boolean,
            flag2: Boolean,
            flag3: Boolean,
            flag4: Boolean,
            flag5: Boolean,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int,
        ): Job = scope.launch(block = block)
    }
}
