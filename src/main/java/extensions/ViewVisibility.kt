package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Hidden views take no room (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}
