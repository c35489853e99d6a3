/*
 * Builds an edit and delete popup from a layout and attaches the two given click listeners to its
 * buttons. It shows itself from the constructor, so creating an instance is enough to display it.
 * It sizes to its content and closes on touches outside it.
 */
package ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R

class ItemsPopupWindow(
    context: Context,
    anchor: View,
    editListener: View.OnClickListener,
    deleteListener: View.OnClickListener
) : PopupWindow(context, null) {

    init {
        val view = View.inflate(context, R.layout.view_popup_menu_items, null)

        view.findViewById<View>(R.id.btnEdit).setOnClickListener(editListener)
        view.findViewById<View>(R.id.btnDelete).setOnClickListener(deleteListener)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = view
        isOutsideTouchable = true

        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)

        // Show the menu 96dp above the anchor
        val y = anchorLocation[1] - 96.dpToPxInt()

        val gravity =
            if (context.resources.getBoolean(R.bool.reverse_layout)) Gravity.START or Gravity.TOP
            else Gravity.END or Gravity.TOP


        // The 19dp x offset is measured inward from the start or end edge chosen above. y is the
        // anchor's window position moved up.
        showAtLocation(anchor, gravity, 19.dpToPxInt().toInt(), y)
    }
}
