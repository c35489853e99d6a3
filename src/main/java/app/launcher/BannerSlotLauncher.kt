/*
 * Queues banner slots and launches each in the most recently registered activity that is resumed,
 * then reports its launch and completion to observers of eventFlow. Activities become usable only
 * through lifecycleCallbacks, which must be registered on the Application. registerActivity builds
 * a pool of activity-result launchers and a fragment-detach hook, then tries a launch whenever
 * queueState changes while that activity is resumed. Results arrive through activity-result
 * callbacks, fragment result listeners or completion callbacks. deliverResult stores the converted
 * result in the queue entry, and dispatchQueuedItem removes the entry and emits Complete with that
 * result.
 */
package app.launcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import banners.virtual.ActivityVirtualSlot
import banners.virtual.FragmentVirtualSlot
import banners.virtual.IntentVirtualSlot
import banners.virtual.VirtualSlot
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Launcher for initialize all needed components and relation to Activity.
 *
 * See [here][BannerSlotLauncherConfig] for more details.
 */
class BannerSlotLauncher(
    private val config: BannerSlotLauncherConfig
) {

    /**
     * Only activities created after these callbacks are registered on the Application get an
     * entry, launchers and the launch loop.
     */
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : ActivityLifecycleAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            registerActivity(activity, savedInstanceState)
        }

        // Removal happens after onDestroy has fully run, so a destroyed activity can still be
        // found until then; findResumedActivityEntry ignores it because it is no longer resumed.
        override fun onActivityPostDestroyed(activity: Activity) {
            unregisterActivity(activity)
        }
    }

    /**
     * With unlimited extra buffer and DROP_OLDEST, tryEmit never fails or suspends. Because there
     * is no replay, an event emitted while nobody collects is lost, so observeState must be
     * collected before the launch.
     */
    private val eventFlow = MutableSharedFlow<StateEntry>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * An entry with a null launcherTag is waiting, a non-null tag means it is launched, and result
     * stays null until deliverResult stores one.
     */
    private val queueState = MutableStateFlow<List<QueueEntry>>(emptyList())

    private val registeredActivities = mutableListOf<ActivityEntry>()

    /**
     * Supplies uniqueNumber for the tags of custom and fragment slots; the first entry gets 1.
     */
    private val uniqueCounter = AtomicInteger()

    /**
     * Add [banner] to launch queue.
     *
     * @return true if [banner] added to launch queue or false if [banner] is duplicate and ignored.
     * @see [BannerSlotLauncherConfig.ignoreDuplicates]
     */
    fun enqueueBanner(banner: VirtualSlot): Boolean {
        var enqueued = true
        // The update lambda may run again under contention, so enqueued is set in both branches
        // rather than left at its initial value.
        queueState.update { items ->
            if (config.ignoreDuplicates && items.any { it.banner.schemeBanner == banner.schemeBanner }) {
                enqueued = false
                return@update items
            }

            enqueued = true
            logDebug("add banner to queue: $banner")
            // incrementAndGet runs inside the lambda, so a retried update uses up a number;
            // numbers keep growing but can skip values.
            items + QueueEntry(banner, uniqueCounter.incrementAndGet(), null, null)
        }

        return enqueued
    }

    /**
     * Listen [banner] launch state updates.
     */
    fun observeState(banner: VirtualSlot): Flow<StateEntry> {
        // Matching relies on equality between the emitted item and the given banner.
        return eventFlow.filter { it.item == banner }
    }

    /**
     * Launch logic.
     */
    private fun tryLaunchItemFromBannerQueue() {
        // The launch is kept out of update because that lambda may be retried; starting a launcher
        // inside it could start it more than once.
        var runLauncher = { }

        queueState.update { items ->
            val queueEntry = items.firstOrNull { it.launcherTag == null }
            if (queueEntry == null) {
                logDebug("tryLaunchItemFromBannerQueue - skip, items = $items")
                return@update items
            }

            // With no resumed activity the entry stays waiting, and the next resume retries it,
            // because the StateFlow collection restarts.
            val activityEntry = findResumedActivityEntry()
            if (activityEntry == null) {
                logError("tryLaunchItemFromBannerQueue - activity not found, items = $items")
                return@update items
            }

            // A null tag only comes from an IntentVirtualSlot whose activity has every pool
            // launcher busy, so the entry waits for a later queue change.
            val (launcherTag, prepareLauncher) = prepareLauncher(items, queueEntry, activityEntry)
            if (launcherTag == null) {
                logWarning("tryLaunchItemFromBannerQueue - launcher not available, items = $items")
                return@update items
            }

            val newEntry = queueEntry.copy(launcherTag = launcherTag, result = null)
            runLauncher = {
                logDebug("tryLaunchItemFromBannerQueue - launch: $newEntry")
                prepareLauncher.invoke()
                eventFlow.tryEmit(StateEntry(newEntry.banner, StateEntry.LaunchState.Launched))
            }
            // queueEntry was taken from items, so it is replaced in place and keeps its queue
            // position.
            items.toMutableList().apply { replaceOrAddEntry(queueEntry, newEntry) }
        }

        // Runs after the new state is committed; that state change also wakes the collectors, so
        // the next waiting entry gets its own attempt.
        runLauncher.invoke()
    }

    /**
     * Dispatch result from launcher and emit state.
     */
    private fun dispatchQueuedItem(launcherTag: String) {
        // The emission is deferred for the same retry reason as runLauncher.
        var emitState = { }

        queueState.update { items ->
            val launchedEntry = items.firstOrNull { it.launcherTag == launcherTag }
            if (launchedEntry == null) {
                logWarning("dispatch result - not found: $launcherTag, items = $items")
                return@update items
            }

            // Complete carries the result stored earlier by deliverResult, or null if none
            // arrived, for example a fragment detached without setting a result.
            val newItems = items - launchedEntry
            emitState = {
                logDebug(
                    "dispatch result: $launcherTag, " +
                        "${eventFlow.tryEmit(StateEntry(launchedEntry.banner, StateEntry.LaunchState.Complete(launchedEntry.result)))}, " +
                        newItems
                )
            }
            newItems
        }

        emitState.invoke()
    }

    /**
     * Helper function for find last registered Activity that is at least resumed.
     */
    private fun findResumedActivityEntry(): ActivityEntry? {
        // Later registrations win, so of two resumed activities the one created last is used.
        return registeredActivities.findLast {
            it.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
    }

    /**
     * Create key for ActivityResultRegistry from [activity] class name and pool index.
     */
    private fun makeActivityResultKey(activity: Activity, number: Int): String {
        // Gives keys like "ar_<class name>_1" up to the pool size, and each one doubles as the
        // launcher tag of an intent slot.
        return "ar_${activity.javaClass.name}_$number"
    }

    /**
     * Create name for custom slot.
     */
    private fun makeCustomSlotKey(uniqueNumber: Int): String {
        return "virtual_slot_custom_$uniqueNumber"
    }

    /**
     * Create name for [androidx.fragment.app.Fragment].
     */
    private fun virtualSlotFragmentTag(uniqueNumber: Int): String {
        // The detach callback in registerActivity finds these fragments by the
        // "virtual_slot_fragment" prefix, so the prefix must stay.
        return "virtual_slot_fragment_$uniqueNumber"
    }

    /**
     * Helper function for add or replace entry in list.
     */
    private fun <E> MutableList<E>.replaceOrAddEntry(item: E, newItem: E) {
        // Lookup uses equality; when the item is not found, the new one goes to the front of the
        // list.
        val index = indexOf(item)
        if (index != -1) {
            set(index, newItem)
        } else {
            add(0, newItem)
        }
    }

    /**
     * Logging function.
     */
    private fun logError(logMsg: String) {
        // When logging is off, nothing is written.
        if (!config.enableLogging) {
            return
        }
        Log.e(TAG, logMsg)
    }

    /**
     * Logging function.
     */
    private fun logDebug(logMsg: String) {
        if (!config.enableLogging) {
            return
        }
        Log.d(TAG, logMsg)
    }

    /**
     * Logging function.
     */
    private fun logWarning(logMsg: String) {
        if (!config.enableLogging) {
            return
        }
        Log.w(TAG, logMsg)
    }

    /**
     * Helper function for restore result listeners for launched [FragmentVirtualSlot] entries.
     */
    private fun restoreFragmentListeners(activity: FragmentActivity) {
        // Runs after recreation, because listeners bound to the old activity were removed when it
        // was destroyed. Every launched fragment entry gets a new listener for its request key.
        queueState
            .value
            .filter { it.launcherTag != null && it.banner is FragmentVirtualSlot }
            .forEach { queueEntry ->
                (queueEntry.banner as? FragmentVirtualSlot)?.getFragmentTag()?.let {
                    // The filter above guarantees that launcherTag is not null.
                    listenForFragmentResult(activity, queueEntry.launcherTag!!, it)
                }
            }
    }

    /**
     * Setup fragment result listener for [activity] from existing [requestKey].
     */
    private fun listenForFragmentResult(activity: FragmentActivity, launcherTag: String, requestKey: String) {
        // The listener is tied to the activity lifecycle and replaces any earlier listener for the
        // same request key. It only stores the result; completion comes from the fragment
        // detaching.
        activity.supportFragmentManager.setFragmentResultListener(requestKey, activity) { _, bundle ->
            deliverResult(launcherTag, bundle)
        }
    }

    /**
     * Creates new entry and associate result [result] with an entry from [queueState] by [launcherTag].
     */
    private fun deliverResult(launcherTag: String, result: Any?) {
        // Stores a result without removing the entry; removal and the Complete event are left to
        // dispatchQueuedItem.
        queueState.update { items ->
            val entry = items.firstOrNull { it.launcherTag == launcherTag }
            if (entry == null) {
                logWarning("set result - not found: $launcherTag, items = $items")
                return@update items
            }

            val newEntry = entry.copy(launcherTag = launcherTag, result = convertResult(entry.banner, result))

            logDebug("set result: $launcherTag, $newEntry")
            items.toMutableList().apply { replaceOrAddEntry(entry, newEntry) }
        }
    }

    /**
     * Convert different result to universal one.
     */
    private fun convertResult(banner: VirtualSlot, result: Any?): Any? {
        // There is no else branch, so each slot subtype needs a case here. Intent results are
        // rebuilt from result code and data, fragment bundles are parsed, and other values pass
        // through unchanged.
        return when (banner) {
            is ActivityVirtualSlot -> result
            is IntentVirtualSlot -> if (result is LauncherContract.Result) banner.createResult(
                result.resultCode,
                result.data
            )
            else result

            is FragmentVirtualSlot -> if (result is Bundle) banner.parseResult(result) else result
        }
    }

    /**
     * Get or create launcher for [queueEntry].
     * Return its tag and a function for running it.
     *
     * @see [QueueEntry]
     * @see [VirtualSlot]
     */
    private fun prepareLauncher(
        bannerQueue: List<QueueEntry>,
        queueEntry: QueueEntry,
        activityEntry: ActivityEntry,
    ): Pair<String?, () -> Unit> {
        return when (val bannerItem = queueEntry.banner) {
            is ActivityVirtualSlot -> {
                // Activity slots finish through onComplete, which dispatches by this custom tag;
                // no result is delivered for them here.
                val launcherTag = makeCustomSlotKey(queueEntry.uniqueNumber)
                launcherTag to {
                    bannerItem.showActivity(
                        activity = activityEntry.activity,
                        onComplete = { dispatchQueuedItem(launcherTag) }
                    )
                }
            }

            is FragmentVirtualSlot -> {
                // The same tag names the fragment and the queue entry, so the detach callback can
                // dispatch using f.tag.
                val fragTag = virtualSlotFragmentTag(queueEntry.uniqueNumber)
                fragTag to {
                    val activity = activityEntry.activity
                    val fragManager = activity.supportFragmentManager
                    bannerItem.getFragmentTag()?.let {
                        listenForFragmentResult(activity, fragTag, it)
                    }
                    val fragment = bannerItem.createFragment(activity)
                    // The fragment is added without a container view.
                    fragManager.commit { add(fragment, fragTag) }
                }
            }

            is IntentVirtualSlot -> {
                // A pool launcher is free when no queue entry holds its key. Example: with a pool
                // of 2 and both keys in flight, find returns null and the slot waits.
                val launchedIds = bannerQueue.mapNotNull { it.launcherTag }
                val entry = activityEntry.launcherPool.entries.find { it.key !in launchedIds }
                entry?.let { (id, launcher) -> id to { launcher.launch(bannerItem) } }
                    ?: (null to {})
            }
        }
    }

    /**
     * Listen main lifecycle of [activity] and create result launchers for it.
     */
    private fun registerActivity(activity: Activity, savedInstanceState: Bundle?) {
        val activityClassName = activity.javaClass.name
        // Substring match on the class name; an empty filter admits every activity.
        if (config.packageFilter.isNotEmpty() && config.packageFilter.none {
                activityClassName.contains(it)
            }) {
            return
        }

        if (activityClassName in config.excludeActivities) {
            return
        }

        val existEntry = registeredActivities.find { it.activity == activity }
        if (existEntry != null) {
            return
        }

        // Both launcher registration and fragment callbacks need a FragmentActivity.
        if (activity !is ComponentActivity || activity !is FragmentActivity) {
            return
        }

        val launchersPool = LinkedHashMap<String, ActivityResultLauncher<IntentVirtualSlot>>()
        // A pool size of 0 gives an empty range, so intent slots can never launch in this
        // activity.
        for (number in 1..config.activityLauncherPoolSize) {
            val launcherTag = makeActivityResultKey(activity, number)
            val launcher = activity.registerForActivityResult(LauncherContract(launcherTag)) {
                // The result is stored before dispatch, so Complete carries the converted result.
                deliverResult(it.launcherTag, it)
                dispatchQueuedItem(it.launcherTag)
            }
            launchersPool[launcherTag] = launcher
        }

        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    val fragmentTag = f.tag
                    // A detach during state saving, such as recreation, does not count as
                    // completion; the entry stays launched and its listener is restored later.
                    if (fragmentTag?.contains("virtual_slot_fragment") == true && !f.isStateSaved) {
                        logDebug("fragment detached: $f")
                        dispatchQueuedItem(fragmentTag)
                    }
                }
            },
            /* recursive = */ false
        )

        // A saved state means recreation, when launched fragment entries may still be pending.
        if (savedInstanceState != null) {
            restoreFragmentListeners(activity)
        }

        registeredActivities += ActivityEntry(activity, launchersPool)

        logDebug("register activity: $activity")

        // Collection starts on each resume and stops on pause. StateFlow sends its current value
        // first, so every resume triggers a launch attempt.
        activity.lifecycle.coroutineScope.launch {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                queueState.collect {
                    tryLaunchItemFromBannerQueue()
                }
            }
        }
    }

    /**
     * Remove [activity] from registered activities.
     */
    private fun unregisterActivity(activity: Activity) {
        // An activity that was never registered, being filtered out or excluded, is ignored here.
        val entry = registeredActivities.find { it.activity == activity } ?: return

        registeredActivities -= entry
        logDebug("unregister activity: $activity")
    }

    companion object {
        private val TAG = BannerSlotLauncher::class.java.simpleName
    }
}
