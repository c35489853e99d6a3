package app.otp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of a pay SDK screen that shows a list: its root and the list (ItemsListBinder).
 */
class ItemsListBinding(
    private val rootView: View,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
