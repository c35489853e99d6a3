/*
 * Caches story lists as JSON files in the app cache directory, one file per key: the fixed keys
 * "ALL", "UUIDS" and "VIEWER", plus a "<sourceName>_<dayKey>.slots" file for each source and day
 * position, with a single "<sourceName>.slots" file for SELFCARE. Saves go through writeJson,
 * which serialises to a ".tmp" sibling, syncs it and renames it over the target while holding a
 * per-file ReentrantLock. Clears use writeFileAtomic in the same way and leave a zero-length file.
 * Reads parse with Gson and return an empty list on a null result or on any error, so a missing or
 * emptied file reads as no stories.
 */
package com.gartavio.womancalendar.data.story

import android.content.Context
import app.billing.DayPosition
import app.billing.StorySource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gartavio.womancalendar.data.api.story.RemoteStoryCategory
import com.gartavio.womancalendar.data.api.story.Story
import com.gartavio.womancalendar.data.api.story.StoryContainer
import com.gartavio.womancalendar.data.api.story.StoryContainerDeserializer
import com.gartavio.womancalendar.data.api.story.StoryDeserializer
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.OutputStreamWriter
import java.io.SyncFailedException
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class StoryFileCache(private val context: Context) {

    /**
     * The three fixed keys come first, and then one entry for each slots key. Only these files are
     * covered by clearAll; any other key gets its file from getCacheFile on demand.
     */
    private val cacheFiles: HashMap<String, File> = hashMapOf(
        "ALL" to File(context.cacheDir, "stories.all.cache"),
        "UUIDS" to File(context.cacheDir, "stories.uuids.cache"),
        "VIEWER" to File(context.cacheDir, "stories.viewer.cache"),
    ).also { map ->
        buildCacheKeys().forEach { key ->
            map[key] = File(context.cacheDir, "stories.$key.cache")
        }
    }
    /**
     * Locks belong to this instance and are keyed by File, which compares by path, so all callers
     * that use one path share one lock.
     */
    private val locks = ConcurrentHashMap<File, ReentrantLock>()
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Story::class.java, StoryDeserializer())
        .registerTypeAdapter(StoryContainer::class.java, StoryContainerDeserializer())
        .excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Writes the given text as UTF-8 to "<name>.tmp", syncs it to disk and then replaces the
     * target. Callers here always pass "", which leaves a zero-length file that isCacheEmpty
     * treats as empty.
     */
    private fun writeFileAtomic(file: File, emptyJson: String) {
        val lock = getLock(file)
        lock.withLock {
            val parentDir = file.parentFile
                ?: error("No parent dir for ${file.absolutePath}")

            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }

            val tmpFile = File(parentDir, "${file.name}.tmp")
            FileOutputStream(tmpFile, /* append = */ false).use { fos ->
                fos.write(emptyJson.toByteArray(Charsets.UTF_8))
                // The bytes are forced to disk before the rename, so the file that is renamed into
                // place is complete.
                fos.fd.sync()
            }

            // renameTo reports failure by returning false, not by throwing. The fallback then
            // overwrites the target in place with the temp file's bytes.
            val moved = tmpFile.renameTo(file)
            if (!moved) {
                tmpFile.inputStream().use { input ->
                    FileOutputStream(file, /* append = */ false).use { fos ->
                        input.copyTo(fos)
                        fos.fd.sync()
                    }
                }
            }
            // After a successful rename the temp path no longer exists, so this only removes the
            // leftover from the copy fallback.
            tmpFile.delete()
        }
    }

    /**
     * distinctBy keeps one source per sourceName, so sources that share a name also share their
     * files. For example, a non-SELFCARE source gets one key per DayPosition entry, and SELFCARE
     * gets exactly one key.
     */
    private fun buildCacheKeys(): List<String> {
        return StorySource.entries.distinctBy { it.sourceName }
            .flatMap { source ->
                if (source == StorySource.SELFCARE) {
                    listOf(buildSlotsKey(source, null))
                } else {
                    DayPosition.entries.map { buildSlotsKey(source, it) }
                }
            }
    }

    /**
     * Files in cacheFiles are returned as they are and may not exist yet; a read then fails and
     * yields an empty list. For an unregistered key the file is created here, empty, on first use.
     */
    private fun getCacheFile(key: String): File {
        return cacheFiles[key] ?: File(context.cacheDir, "stories.$key.cache").also { file ->
            if (file.exists().not()) {
                file.createNewFile()
            }
        }
    }

    /**
     * The day position is ignored for SELFCARE or when it is null. For example, source "s" with
     * day key "d" gives "s_d.slots", while SELFCARE or a null day gives "s.slots".
     */
    private fun buildSlotsKey(source: StorySource, dayType: DayPosition?): String {
        val prefix = if (dayType != null && source != StorySource.SELFCARE) {
            "${source.sourceName}_${dayType.key}"
        } else {
            source.sourceName
        }

        return "$prefix.slots"
    }

    /**
     * The ConcurrentMap overload of getOrPut stores the lock with putIfAbsent, so threads that
     * race on the same file get the same lock.
     */
    private fun getLock(file: File): ReentrantLock = locks.getOrPut(file) { ReentrantLock() }

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    private fun <T> writeJson(file: File, payload: T, typeOfT: Type?) {
        val lock = getLock(file)
        lock.withLock {
            val parent = file.parentFile ?: error("No parent dir for ${file.absolutePath}")
            if (parent.exists().not()) parent.mkdirs()

            val tmp = File(parent, "${file.name}.tmp")
            try {
                FileOutputStream(tmp, false).use { fos ->
                    OutputStreamWriter(fos, StandardCharsets.UTF_8).use { writer ->
                        if (typeOfT != null) gson.toJson(payload, typeOfT, writer)
                        else gson.toJson(payload, writer)
                        writer.flush()
                        fos.fd.sync()
                    }
                }

                val moved = tmp.renameTo(file)
                if (!moved) {
                    tmp.inputStream().channel.use { src ->
                        FileOutputStream(file, false).channel.use { dst ->
                            src.transferTo(0L, src.size(), dst)
                            // force(true) flushes both the data and the metadata of the
                            // overwritten target.
                            dst.force(true)
                        }
                    }
                }
            } catch (exception: Throwable) {
                tmp.delete()
                throw exception
            }
        }
    }

    /**
     * Empties the file for each DayPosition of this source. For SELFCARE every day maps to the
     * same key, so that one file is emptied repeatedly.
     */
    fun clearSource(source: StorySource) {
        val files = DayPosition.entries.map { dayType ->
            buildSlotsKey(source, dayType)
        }.map { key ->
            getCacheFile(key)
        }

        files.forEach { file ->
            writeFileAtomic(file, "")
        }
    }

    /**
     * UUIDS is never cleared here, because clearUuids does that; VIEWER is cleared only when
     * clearViewerCache is true. Files created on demand by getCacheFile are not in cacheFiles and
     * are left as they are.
     */
    fun clearAll(clearViewerCache: Boolean = false) {
        cacheFiles
            .filterKeys { key ->
                clearViewerCache || key != "VIEWER"
            }
            .filterKeys { key ->
                key != "UUIDS"
            }
            .forEach { entry ->
                writeFileAtomic(entry.value, "")
            }
    }

    fun clearUuids() {
        val file = getCacheFile("UUIDS")
        writeFileAtomic(file, "")
    }

    fun clearViewer() {
        val file = getCacheFile("VIEWER")
        writeFileAtomic(file, "")
    }

    /**
     * A file holding "[]" has a non-zero length, so it counts as not empty even though it lists no
     * stories.
     */
    fun isCacheEmpty(source: StorySource, dayType: DayPosition): Boolean {
        val cacheKey = buildSlotsKey(source, dayType)
        val file = getCacheFile(cacheKey)
        return file.exists().not() || file.length() == 0L
    }

    /**
     * Any Throwable is printed and turned into an empty list, whether it comes from a missing file
     * or malformed JSON. An empty file makes Gson return null, which also becomes an empty list.
     */
    fun getStories(source: StorySource, dayType: DayPosition?): List<Story> {
        val typeToken = DayStoriesTypeToken().type
        val cacheKey = buildSlotsKey(source, dayType)
        val file = getCacheFile(cacheKey)
        return try {
            FileReader(file).use { gson.fromJson<List<Story>>(it, typeToken) } ?: emptyList()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            emptyList()
        }
    }

    /**
     * Results keep the order of the cached file, not of uuids, and each cached story appears at
     * most once however often its id is listed.
     */
    fun getStoriesByUuids(uuids: List<String>): List<Story.RemoteStory> {
        val typeToken = UuidStoriesTypeToken().type
        return try {
            val file = getCacheFile("UUIDS")
            val storiesMap = FileReader(file).use { gson.fromJson<List<Story.RemoteStory>>(it, typeToken) }
            storiesMap?.filter { uuids.contains(it.id) } ?: emptyList()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            emptyList()
        }
    }

    fun getAllStories(): List<RemoteStoryCategory> {
        val typeToken = AllStoriesTypeToken().type
        return try {
            val file = getCacheFile("ALL")
            FileReader(file).use { gson.fromJson<List<RemoteStoryCategory>>(it, typeToken) } ?: emptyList()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            emptyList()
        }
    }

    fun getViewerStories(): List<Story> {
        val typeToken = ViewerStoriesTypeToken().type
        val file = getCacheFile("VIEWER")
        return try {
            FileReader(file).use { gson.fromJson<List<Story>>(it, typeToken) } ?: emptyList()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            emptyList()
        }
    }

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    private fun writeStories(items: List<Story>, cacheFile: File) {
        val typeToken = StoryItemsTypeToken().type
        writeJson(cacheFile, items, typeToken)
    }

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    fun saveStories(items: List<Story>, source: StorySource, dayType: DayPosition?) {
        val cacheKey = buildSlotsKey(source, dayType)
        val cacheFile = getCacheFile(cacheKey)
        writeStories(items, cacheFile)
    }

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    fun saveAllStories(items: List<RemoteStoryCategory>) {
        val typeToken = AllStoriesWriteTypeToken().type
        writeJson(getCacheFile("ALL"), items, typeToken)
    }

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    fun mergeUuids(items: List<Story.RemoteStory>) {
        val typeToken = UuidItemsTypeToken().type
        val file = getCacheFile("UUIDS")
        getLock(file).withLock {
            val existingItems = try {
                FileReader(file).use { gson.fromJson<List<Story.RemoteStory>>(it, typeToken) } ?: emptyList()
            } catch (exception: Throwable) {
                exception.printStackTrace()
                emptyList()
            }
            val newIds = items.map { it.id }
            val filteredExisting = existingItems.filter { it.id !in newIds }
            writeJson(file, filteredExisting.toMutableList().apply { addAll(items) }, typeToken)
        }
    }

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    fun saveViewerStories(items: List<Story>) {
        clearViewer()
        val file = getCacheFile("VIEWER")
        writeStories(items, file)
    }

    /**
     * Subclassing TypeToken keeps the full generic List type at runtime, which Gson needs to pick
     * the element type. Tokens used to read and write the same file describe the same type.
     */
    private class DayStoriesTypeToken : TypeToken<List<Story>>()
    private class AllStoriesTypeToken : TypeToken<List<RemoteStoryCategory>>()
    private class UuidStoriesTypeToken : TypeToken<List<Story.RemoteStory>>()
    private class UuidItemsTypeToken : TypeToken<List<Story.RemoteStory>>()
    private class AllStoriesWriteTypeToken : TypeToken<List<RemoteStoryCategory>>()
    private class ViewerStoriesTypeToken : TypeToken<List<Story>>()
    private class StoryItemsTypeToken : TypeToken<List<Story>>()
}
