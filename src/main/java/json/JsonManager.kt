package json

import android.content.Context
import org.json.JSONArray

/**
 * Reads JSON files bundled in the app's assets.
 */
class JsonManager(private val context: Context) {

    fun readArray(fileName: String): JSONArray {
        val text = context.assets.open(fileName).bufferedReader().use { it.readText() }
        return JSONArray(text)
    }
}
