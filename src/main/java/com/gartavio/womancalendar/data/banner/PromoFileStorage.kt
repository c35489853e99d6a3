/*
 * Caches promo banners as a JSON array of PromoDto in one file in the app cache directory, as a
 * CacheService. save overwrites the whole file and clear truncates it to zero bytes. read parses
 * the file back and turns any failure, and an empty file that parses to null, into an empty list.
 */
package com.gartavio.womancalendar.data.banner

import android.content.Context
import sync.cache.CacheService
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gartavio.womancalendar.data.banner.BannerMapper.toDomain
import com.gartavio.womancalendar.data.banner.BannerMapper.toDto
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import promo.PromoDto
import app.promo.model.PromoBanner

class PromoFileStorage(context: Context) : CacheService {

    private val gson = GsonBuilder().create()
    /**
     * The file is created eagerly at construction, so a first read on a fresh install finds an
     * empty file rather than a missing one.
     */
    private val file = File(context.cacheDir, FILE_NAME).apply {
        if (!exists()) {
            createNewFile()
        }
    }

    override fun save(items: List<PromoBanner>) {
        // Opening with append set to false replaces earlier contents. Serialization errors are
        // printed and swallowed, and the writer is still flushed and closed.
        val writer = FileWriter(file, false)
        try {
            gson.toJson(
                items.map { it.toDto() },
                writer
            )
        } catch (error: Throwable) {
            error.printStackTrace()
        } finally {
            writer.flush()
            writer.close()
        }
    }

    override fun clear() {
        try {
            FileOutputStream(file)?.use {
                it.channel.truncate(0)
            }
        } catch (error: IOException) {
            error.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun read(): List<PromoBanner> {
        return try {
            val list: List<PromoDto>? = FileReader(file).use { gson.fromJson(it, object : TypeToken<List<PromoDto>>(){}.type) }
            list?.map { it.toDomain() } ?: emptyList()
        } catch (error: Throwable) {
            error.printStackTrace()
            emptyList()
        }
    }

    companion object {
        private const val FILE_NAME = "promo.cache"
    }
}
