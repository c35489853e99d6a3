package app.image.keyer

import app.imageloader.ImageUri
import coil3.request.Options

/** Uses the string form of the data as its key. */
class DataStringKeyer : Keyer<ImageUri> {
    override fun key(data: ImageUri, options: Options): String? {
        // Never null, so every input gets a key.
        return data.toString()
    }
}
