package app.image.keyer

import app.imageloader.ImageUri
import request.Options

/** Uses the string form of the data as its key. */
class DataStringKeyer : Keyer<ImageUri> {
    override fun computeKey(data: ImageUri, options: Options): String? {
        // Never null, so every input gets a key.
        return data.toString()
    }
}
