/*
 * Runs a queue of feed items through a state flow of entries whose launcher tag is null while
 * waiting and set once launched; each resumed registered activity collects that flow and tries a
 * launch on every change. A launch picks the last resumed registered activity, assigns a tag (a
 * fragment tag, a custom tag or a free activity result key) and emits a Launched event. Results
 * arrive through activity results, fragment results or a close callback and are stored on the
 * entry under its tag. Dispatching a tag removes its entry and emits an event with the stored
 * result, which frees the tag for later items.
 */
package rensalin.launcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import rensalin.FeedItem
import rensalin.RalmeLiaDialog
import rensalin.RemoteStoryDataSource
import rensalin.RemoteStorySlotMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * [BannerSlotLauncher] coordinates banner launches with the activity lifecycle.
 *
 * It queues [FeedItem] instances for sequential launching, launches them
 * while a registered activity of the host application is resumed,
 * and uses a reactive [Flow] API to notify banner lifecycle events.
 *
 * Features:
 * - Registers and tracks multiple activity result slots per activity.
 * - Supports [RemoteStoryDataSource], [RalmeLiaDialog] and [RemoteStorySlotMapper] item types.
 * - Avoids duplicating queue entries via [SlotConfig.uniqueBanners].
 *
 * Use [activityCallbacks] to track activity lifecycle:
 * ```
 * application.registerActivityLifecycleCallbacks(activityCallbacks)
 * ```
 *
 * Enqueueing an item:
 * ```
 * slotHost.enqueue(banner)
 * ```
 *
 * Observing events:
 * ```
 * slotHost.observeState(banner).collect { event ->
 *     ...
 * }
 * ```
 */
@Suppress("TooManyFunctions")
public class BannerSlotLauncher(
    private val config: SlotConfig,
) {
    /**
     * Registration happens in onActivityCreated because the activity result API only accepts
     * registrations before the activity is started; removal waits until after destroy.
     */
    public val activityCallbacks: Application.ActivityLifecycleCallbacks =
        object : ActivityLifecycleCallbacksAdapter() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                registerActivity(activity, savedInstanceState)
            }

            override fun onActivityPostDestroyed(activity: Activity) {
                unregisterActivity(activity)
            }
        }

    /**
     * Source of per-entry ids, starting at 1 on the first enqueue; the id feeds the fragment and
     * custom tags, so each queued entry gets its own.
     */
    private val counter = AtomicInteger()
    /**
     * Entries with a null launcherTag are pending; tagged entries stay here as launched until
     * dispatchResult removes them. Every change goes through update.
     */
    private val queue = MutableStateFlow<List<QueueEntry>>(emptyList())
    private val activityEntries = mutableListOf<ActivityEntry>()
    /**
     * With replay 0 an event reaches only collectors active when it is emitted; the unbounded
     * extra buffer means tryEmit never fails for lack of room.
     */
    private val events = MutableSharedFlow<BannerEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private fun registerActivity(activity: Activity, savedInstanceState: Bundle?) {
        val activityName = activity.javaClass.name
        // An empty filter list admits every activity; otherwise the class name must contain at
        // least one filter as a substring, while exclusions need the exact name.
        if (config.activityNameFilters.isNotEmpty() && config.activityNameFilters.none { activityName.contains(it) }) {
            return
        }
        if (config.excludedActivities.contains(activityName)) {
            return
        }
        if (activityEntries.any { it.activity == activity }) {
            return
        }
        // Activities that are not a FragmentActivity get no entry and so never host a launch.
        if (activity is ActivityResultCaller && activity is FragmentActivity) {
            val launchers = mutableMapOf<String, ActivityResultLauncher<RemoteStorySlotMapper>>()
            // Slots run from 1 to slotCount; with slotCount 2 and class com.example.Main the keys
            // are ar_com.example.Main_1 and ar_com.example.Main_2. Keys depend only on the class,
            // so a recreated instance yields the same keys that queued entries already hold.
            for (index in 1..config.slotCount) {
                val launcherTag = activityResultKey(activity, index)
                val launcher = activity.registerForActivityResult(ActivityResultRequest(launcherTag)) { result ->
                    onActivityResult(result)
                }
                launchers[launcherTag] = launcher
            }

            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fragmentManager: FragmentManager, fragment: Fragment) {
                    val tag = fragment.tag
                    // Only fragments added by launchFragment carry this marker; a detach while
                    // state is saved is skipped, so the entry survives recreation instead of being
                    // dispatched early.
                    if (tag != null && tag.contains("virtual_slot_fragment") && !fragment.isStateSaved) {
                        logDebug("fragment detached: $fragment")
                        dispatchResult(tag)
                    }
                }
            }, false)

            // After recreation the fragment result listeners set by launchFragment are gone, so
            // they are set again for every queued dialog that already has a tag.
            if (savedInstanceState != null) {
                restoreFragmentListeners(activity)
            }
            activityEntries += ActivityEntry(activity, launchers)
            logDebug("register activity: $activity")
            // Each queue change while resumed triggers one launch attempt; because a launch itself
            // changes the queue, pending entries launch one per emission until none remain or no
            // slot is free. Leaving RESUMED stops the collection.
            activity.lifecycle.coroutineScope.launch {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    queue.collect { tryLaunchItemFromQueue() }
                }
            }
        }
    }

    /**
     * Activity results both store and dispatch, so the event for an activity-result item carries
     * the converted result.
     */
    private fun onActivityResult(result: ActivityResultRequest.ActivityResult) {
        setResult(result.launcherTag, result)
        dispatchResult(result.launcherTag)
    }

    private fun listenForFragmentResult(activity: FragmentActivity, launcherTag: String, requestKey: String) {
        val fm = activity.supportFragmentManager
        fm.setFragmentResultListener(requestKey, activity) { _, result ->
            onFragmentResult(launcherTag, result)
        }
    }

    /**
     * Fragment results only store; the entry is dispatched later, when the tagged fragment
     * detaches.
     */
    private fun onFragmentResult(launcherTag: String, result: Bundle) {
        setResult(launcherTag, result)
    }

    // Replaces item with newItem, or puts newItem at the front when item is absent.
    private fun <E> List<E>.replaceOrPrepend(item: E, newItem: E): List<E> {
        // Returns a new list and leaves the receiver untouched, since the list held by the state
        // flow must not be changed in place.
        val index = indexOf(item)
        if (index != -1) {
            val mutableList = this.toMutableList()
            mutableList[index] = newItem
            return mutableList
        }
        val mutableList = this.toMutableList()
        mutableList.add(0, newItem)
        return mutableList
    }

    private fun restoreFragmentListeners(activity: FragmentActivity) {
        queue.value.forEach { item ->
            val launcherTag = item.launcherTag
            val banner = item.banner
            // Only dialogs with a tag have a fragment that may still report; a null request key
            // means no result listener is needed.
            if (launcherTag != null && banner is RalmeLiaDialog) {
                val requestKey = banner.requestKey()
                if (requestKey != null) {
                    listenForFragmentResult(activity, launcherTag, requestKey)
                }
            }
        }
    }

    private fun setResult(launcherTag: String, result: Any) {
        // A tag with no queued entry, such as one already dispatched, is logged and leaves the
        // queue unchanged.
        queue.update {
            val entry = it.firstOrNull { queueItem -> queueItem.launcherTag == launcherTag }
            if (entry == null) {
                logWarning("set result - not found: $launcherTag, items = $it")
                it
            } else {
                // The new entry keeps banner, id and tag, so it stays in place as launched; a
                // later result for the same tag overwrites this one.
                val replacedItem = QueueEntry(entry.banner, entry.id, launcherTag, result = convertResult(entry.banner, result))
                logDebug("set result: $launcherTag, $replacedItem")
                it.replaceOrPrepend(entry, replacedItem)
            }
        }
    }

    /**
     * Each type converts the raw result into its own form; values of an unexpected shape pass
     * through unchanged, and data-source items keep the raw value.
     */
    private fun convertResult(banner: FeedItem, result: Any): Any? {
        return when (banner) {
            is RemoteStoryDataSource -> result
            is RemoteStorySlotMapper -> if (result is ActivityResultRequest.ActivityResult) {
                banner.convert(result.resultCode, result.data)
            } else {
                result
            }
            is RalmeLiaDialog -> if (result is Bundle) banner.parseResult(result) else result
        }
    }

    private fun dispatchResult(launcherTag: String) {
        // Side effects stay out of the update function because update may run it more than once
        // under concurrent changes; only the successful run's action is executed after update
        // returns.
        var action: () -> Unit = {}
        queue.update {
            val entry = it.firstOrNull { queueItem -> queueItem.launcherTag == launcherTag }
            if (entry == null) {
                logWarning("dispatch result - not found: $launcherTag, items = $it")
                it
            } else {
                // Removing the entry frees its tag; the event carries entry.result, which is null
                // when nothing was stored before dispatch, as for a data-source item whose close
                // callback dispatches directly.
                val newItems = it - entry
                action = {
                    logDebug("dispatch result: $launcherTag, ${events.tryEmit(
                        BannerEvent(entry.banner, BannerEvent.EventKind.WithResult(entry.result)),
                    )}, $newItems")
                }
                newItems
            }
        }
        action()
    }

    private fun tryLaunchItemFromQueue() {
        var action: () -> Unit = {}
        queue.update {
            // Only the first pending entry is tried; if it gets no launcher, later pending entries
            // wait as well.
            val entry = it.firstOrNull { queueItem ->
                queueItem.launcherTag == null
            }
            if (entry == null) {
                logDebug("tryLaunchItemFromBannerQueue - skip, items = $it")
                it
            } else {
                // With no resumed registered activity the entry stays pending and is retried on
                // the next queue change.
                val activityEntry = findResumedActivity()
                if (activityEntry == null) {
                    logError("tryLaunchItemFromBannerQueue - activity not found, items = $it")
                    it
                } else {
                    val (launcherTag, launch) = resolveLauncher(it, entry, activityEntry)
                    if (launcherTag == null) {
                        logWarning("tryLaunchItemFromBannerQueue - launcher not available, items = $it")
                        it
                    } else {
                        // Assigning the tag marks the entry as launched while keeping its
                        // position.
                        val newItem = QueueEntry(entry.banner, entry.id, launcherTag)
                        action = {
                            logDebug("tryLaunchItemFromBannerQueue - launch: $newItem")
                            launch()
                            events.tryEmit(BannerEvent(newItem.banner, BannerEvent.EventKind.Launched))
                        }
                        it.replaceOrPrepend(entry, newItem)
                    }
                }
            }
        }
        action()
    }

    private fun unregisterActivity(activity: Activity) {
        // The activity's collector needs no cancelling here, since it runs in the lifecycle scope,
        // which ends on destroy.
        val entry = activityEntries.firstOrNull { it.activity == activity }
        if (entry != null) {
            activityEntries -= entry
            logDebug("unregister activity: $activity")
        }
    }

    private fun findResumedActivity(): ActivityEntry? {
        // The last match wins, meaning the most recently registered activity that is at least
        // resumed.
        return activityEntries.lastOrNull { it.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
    }

    private fun resolveLauncher(
        bannerQueue: List<QueueEntry>,
        queueEntry: QueueEntry,
        activityEntry: ActivityEntry,
    ): Pair<String?, () -> Unit> {
        // Returns the tag and a deferred launch; tryLaunchItemFromQueue records the tag in the
        // queue first and runs the launch after update returns. Data-source and dialog tags come
        // from the entry id, so they never run out.
        return when (val banner = queueEntry.banner) {
            is RemoteStoryDataSource ->
                customSlotTag(queueEntry.id).let { activityTagKey ->
                    activityTagKey to { banner.launch(activityEntry.activity, onClosed = { dispatchResult(activityTagKey) }) }
                }
            is RalmeLiaDialog ->
                slotFragmentTag(queueEntry.id).let { activityTagKey ->
                    activityTagKey to { launchFragment(activityEntry, banner, activityTagKey) }
                }
            is RemoteStorySlotMapper -> {
                // A tag held by any queued entry counts as used; with two slots and key _1 in
                // flight, key _2 is chosen, and with both in flight the pair (null, {}) leaves the
                // entry pending until a dispatch frees one.
                val usedTags = bannerQueue.mapNotNull { it.launcherTag }
                activityEntry.launchers.entries.firstOrNull { it.key !in usedTags }?.let { (key, launcher) ->
                    key to { launcher.launch(banner) }
                } ?: (null to {})
            }
        }
    }

    private fun launchFragment(
        activityEntry: ActivityEntry,
        ralmeLiaDialog: RalmeLiaDialog,
        launcherTag: String,
    ) {
        val activity = activityEntry.activity
        val fm = activity.supportFragmentManager
        // The listener is set before the fragment is added; with the activity as lifecycle owner
        // it ends with the activity and is set again by restoreFragmentListeners after recreation.
        ralmeLiaDialog.requestKey()?.let { requestKey ->
            listenForFragmentResult(activity, launcherTag, requestKey)
        }
        val fragment = ralmeLiaDialog.createFragment(activity)
        fm.beginTransaction().apply {
            // The fragment is added without a container under the launcher tag, the same string
            // the detach callback and setResult match on.
            add(fragment, launcherTag)
            commit()
        }
    }

    /**
     * The slot number is appended after the full class name, so different activity classes never
     * share a key.
     */
    private fun activityResultKey(activity: Activity, number: Int): String {
        return "ar_" + activity.javaClass.name + "_" + number
    }

    private fun customSlotTag(uniqueNumber: Int): String {
        return "virtual_slot_custom_" + uniqueNumber + "}"
    }

    /**
     * Id 7 gives virtual_slot_fragment_7, which contains the marker checked by the fragment detach
     * callback.
     */
    private fun slotFragmentTag(uniqueNumber: Int): String {
        return "virtual_slot_fragment_" + uniqueNumber
    }

    private fun logDebug(logMsg: String) {
        // When debugLogging is off, debug, warning and error messages are all suppressed.
        if (!config.debugLogging) return
        Log.d(TAG, logMsg)
    }

    private fun logWarning(logMsg: String) {
        if (!config.debugLogging) return
        Log.w(TAG, logMsg)
    }

    private fun logError(logMsg: String) {
        if (!config.debugLogging) return
        Log.e(TAG, logMsg)
    }

    /**
     * Provides a [Flow] of [BannerEvent] for a given [banner], allowing observation of event.
     *
     * @param banner The [FeedItem] to observe.
     * @return A [Flow] emitting each [BannerEvent] of the given banner.
     */
    public fun observeState(banner: FeedItem): Flow<BannerEvent> {
        // Matching uses equality on the banner; since events are not replayed, a collector sees
        // only events emitted after it starts.
        return events.filter { it.banner == banner }
    }

    /**
     * Adds a [FeedItem] to the launch queue, unless duplicates are disallowed and the item is already queued.
     *
     * @param banner The [FeedItem] to enqueue.
     * @return `true` if the item was added to the queue, `false` if skipped due to a duplicate.
     */
    public fun enqueue(banner: FeedItem): Boolean {
        var added = true

        // added is set in both branches because update may run the function more than once and
        // only the final run counts. uniqueBanners compares banner ids across all queued entries,
        // launched ones included, while the entry id always comes fresh from counter.
        queue.update { curQueue ->
            if (config.uniqueBanners && curQueue.any { it.banner.id == banner.id }) {
                added = false
                curQueue
            } else {
                added = true
                logDebug("add banner to queue: $banner")
                curQueue + QueueEntry(banner, id = counter.incrementAndGet())
            }
        }
        return added
    }

    companion object {
        private val TAG = BannerSlotLauncher::class.java.simpleName
    }
}
