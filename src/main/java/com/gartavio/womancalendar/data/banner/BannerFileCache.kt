/*
 * Keeps promo banners as a JSON array in a file under the app cache directory, so they can be read
 * back without the network. write maps domain banners to DTOs and replaces the file's contents,
 * read parses DTOs and maps them back to domain banners, and clear empties the file. The file is
 * created at construction, so read always has a file to open, and an empty file parses to null,
 * which read returns as an empty list.
 */
package com.gartavio.womancalendar.data.banner

import android.content.Context
import sync.cache.ContentCache
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.promo.model.PromoBanner
import com.gartavio.womancalendar.data.banner.BannerMapper.toDomain
import com.gartavio.womancalendar.data.banner.BannerMapper.toDto
import promo.PromoDto
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class BannerFileCache(context: Context) : ContentCache {

    private val cacheFile = File(context.cacheDir, "promo.cache")
    private val gson = GsonBuilder().create()

    init {
        if (!cacheFile.exists()) {
            cacheFile.createNewFile()
        }
    }

    override fun write(items: List<PromoBanner>) {
        // With append set to false, any earlier content is discarded, so each write replaces the
        // whole list.
        val writer = FileWriter(cacheFile, false)
        try {
            gson.toJson(items.map { it.toDto() }, writer)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Flushing and closing in finally runs even when serialization throws, so the writer
            // is closed either way.
            writer.flush()
            writer.close()
        }
    }

    override fun clear() {
        try {
            // The file is emptied but not deleted, so a later read sees an empty file and returns
            // an empty list.
            FileOutputStream(cacheFile).use { fos ->
                fos.channel.truncate(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun read(): List<PromoBanner> {
        return try {
            // The TypeToken keeps the generic element type, so Gson builds PromoDto objects rather
            // than generic maps.
            val collectionType = object : TypeToken<List<PromoDto>>() {}.type
            val banners = FileReader(cacheFile).use { reader ->
                gson.fromJson<List<PromoDto>?>(reader, collectionType)
            }
            banners?.map { it.toDomain() } ?: emptyList()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any read or parse failure is treated as an empty cache.
            emptyList()
        }
    }
}
