/*
 * Keeps server parameters in a JSON cache file and reports feature toggles that turn on or off
 * between fetches. fetchGroup sends the group as a nested map to the push API, overwrites the
 * params cache with the answer, and then compares the list at product.meta.features with the last
 * saved toggle list. The changes go to the toggle syncer. applyGroup and reset only enqueue work
 * on the update scheduler. Reads of single values walk the cached map along a dot-separated key.
 */
package syvavio.params.impl

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.params.ParamUpdateScheduler
import app.paramtree.ParamField
import app.paramtree.ParamFieldFactory
import app.paramtree.ParamGroup
import app.paramtree.ParamRepository
import featuretoggles.FeatureTogglesSyncer
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import push.api.PushApi
import push.api.RegisterPushTokenRequest
import push.api.RequestParamsMapper.toNestedMap

class ParamsServiceImpl internal constructor(
    private val featureTogglesTrackingDelegate: FeatureTogglesSyncer,
    private val paramsSyncDelegate: ParamUpdateScheduler,
    private val apiService: PushApi,
    context: Context
) : ParamRepository {

    /**
     * Both cache files are created empty in init when missing. Gson returns null for an empty
     * file, and the readers turn that null into an empty map or list.
     */
    private val cacheFile = File(context.cacheDir, "params.cache")
    private val enabledFeatureTogglesFile = File(context.cacheDir, "params.enabledFeatureToggles.cache")
    private val gson = GsonBuilder().create()

    init {
        if (!cacheFile.exists()) {
            cacheFile.createNewFile()
        }
        if (!enabledFeatureTogglesFile.exists()) {
            enabledFeatureTogglesFile.createNewFile()
        }
    }

    override suspend fun updateToken(token: String) {
        apiService.registerPushToken(RegisterPushTokenRequest(token))
    }

    override fun reset() {
        // Only enqueues a push-token update through the scheduler; the token itself is sent by
        // updateToken.
        paramsSyncDelegate.enqueuePushTokenUpdate()
    }

    fun getNames(): List<String> {
        // An absent value, or a null from the factory, gives an empty list, so the toggle snapshot
        // is never null.
        return getParamValue("product.meta.features")?.let { ParamFieldFactory.getStringList(it) } ?: listOf()
    }

    /**
     * This only schedules the update; fetchGroup fetches and caches right away.
     */
    override fun applyGroup(paramGroup: ParamGroup) {
        paramsSyncDelegate.enqueueParamGroupUpdate(paramGroup)
    }

    suspend override fun fetchGroup(paramGroup: ParamGroup) {
        updateParamsAndSaveToCache(paramGroup.toNestedMap())
    }

    internal fun getParamValue(key: String): ParamField<*>? {
        // For "product.meta.features" the segments are product, meta and features. "product" is
        // skipped, and the walk descends through each later segment whose group map is found,
        // stopping at the first one that isn't. "features" is then read from the map reached. A
        // key without a dot returns null.
        val path = key.split(".")
        if (path.isEmpty()) return null
        val keys = path.drop(1) // The first segment is not looked up in the cache
        if (keys.isEmpty()) return null
        var currentMap: Map<String, Any?> = readParamsCache()
        for (segment in keys) {
            val nestedMap = currentMap.getGroupMap(segment)
            if (nestedMap != null) {
                currentMap = nestedMap
            } else break
        }
        val valueName = path.last()
        return currentMap[valueName].createParam(valueName)
    }

    // Update workers run side by side, each with its own service: the cache files are read and rewritten under one
    // lock, so no read sees a half-written answer.
    private fun readParamsCache(): Map<String, Any?> = synchronized(cacheLock) {
        try {
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            // A read or parse failure is logged and gives an empty map, so lookups behave as if
            // nothing were cached.
            FileReader(cacheFile).use { gson.fromJson<Map<String, Any?>>(it, type) } ?: mapOf()
        } catch (t: Throwable) {
            t.printStackTrace()
            mapOf()
        }
    }

    private fun readEnabledFeatureTogglesCache(): List<String> = synchronized(cacheLock) {
        try {
            val type = object : TypeToken<List<String>>() {}.type
            FileReader(enabledFeatureTogglesFile).use { gson.fromJson<List<String>>(it, type) } ?: listOf()
        } catch (t: Throwable) {
            t.printStackTrace()
            listOf()
        }
    }

    private fun writeParamsCache(params: Map<String, Any?>) = synchronized(cacheLock) {
        // Opening with append=false empties the file before the new JSON is written. The writer is
        // flushed and closed even when serialisation throws.
        val writer = FileWriter(cacheFile, false)
        try {
            gson.toJson(params, writer)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writer.flush()
            writer.close()
        }
    }

    private fun writeEnabledFeatureTogglesCache(featureToggles: List<String>) = synchronized(cacheLock) {
        val writer = FileWriter(enabledFeatureTogglesFile, false)
        try {
            gson.toJson(featureToggles, writer)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writer.flush()
            writer.close()
        }
    }

    /**
     * Recomputes the toggle names from the current params cache and stores them as the new
     * snapshot for the next comparison.
     */
    private fun refreshEnabledFeatureToggles() : List<String>  {
        val names = getNames()
        writeEnabledFeatureTogglesCache(names)
        return names
    }

    private suspend fun trackEnabledFeatureToggles() {
        // Must be read before the snapshot is overwritten, under the same lock as the overwrite.
        val (before, after) = synchronized(cacheLock) {
            // The nested synchronized calls inside the readers and writers work because JVM
            // monitors are reentrant on the same thread.
            readEnabledFeatureTogglesCache().toSet() to refreshEnabledFeatureToggles().toSet()
        }
        // With before {a, b} and after {b, c}, changes are {c: "true", a: "false"}. Names found in
        // both sets are not reported.
        val enabled = (after - before).associateBy({it}, { "true" })
        val disabled = (before - after).associateBy({it}, { "false" })
        val changes = enabled + disabled
        if (!changes.isEmpty()) {
            featureTogglesTrackingDelegate.syncFeatureToggles(changes)
        }
    }

    private suspend fun updateParamsAndSaveToCache(paramsRaw: Map<String, Any?>) {
        // The fetched result replaces the whole params cache instead of merging with it. Toggle
        // tracking runs after the write so it sees the new values.
        val result = apiService.fetchParams(paramsRaw)
        writeParamsCache(result)
        trackEnabledFeatureToggles()
    }

    private companion object {
        val cacheLock = Any()
    }
}
