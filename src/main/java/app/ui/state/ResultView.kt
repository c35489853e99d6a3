/*
 * A result callback that also exposes its view and drawable.
 */
package app.ui.state

import android.graphics.drawable.Drawable
import android.view.View
import callback.ResultCallback

interface ResultView : ResultCallback {
    val view: View

    val drawable: Drawable
}
