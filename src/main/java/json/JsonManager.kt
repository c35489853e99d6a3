/*
 * Opens an asset by path, reads all of its text and closes the stream through use, then either
 * parses the text as a JSON array or returns it unparsed.
 */
package json

import android.content.Context
import mapping.JsonAssetReader
import org.json.JSONArray

/**
 * Reads JSON files bundled in the app's assets.
 */
class JsonManager(private val context: Context) : JsonAssetReader {

    /**
     * A missing asset throws from open, and text that isn't a JSON array throws JSONException.
     */
    fun readArray(fileName: String): JSONArray {
        val text = context.assets.open(fileName).bufferedReader().use { it.readText() }
        return JSONArray(text)
    }

    override fun readJson(path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
