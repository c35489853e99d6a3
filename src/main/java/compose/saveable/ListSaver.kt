package compose.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * [Saver] implementation which handles List inputs representing a composite value. [save]
 * and [restore] should return/expect a [List] object.
 */
fun <Original, Saveable : Any> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable?>,
    restore: (list: List<Saveable?>) -> Original?
): Saver<Original, Any> = Saver(
    save = { saveList(value = it, save = save) },
    restore = @Suppress("UNCHECKED_CAST") (restore as (Any) -> Original?)
)

/**
 * The restore side gets back the ArrayList built here, typed as Any.
 */
private fun <Original, Saveable : Any> SaverScope.saveList(
    value: Original,
    save: SaverScope.(value: Original) -> List<Saveable?>
): Any? {
    val list = save(this, value)
    // A non-null item that fails canBeSaved throws IllegalArgumentException naming its index.
    list.forEachIndexed { index, item ->
        require(item == null || canBeSaved(item)) { "item at index $index can't be saved: $item" }
    }
    // An empty list saves as null, so nothing is stored for it.
    return if (list.isNotEmpty()) ArrayList(list) else null
}
