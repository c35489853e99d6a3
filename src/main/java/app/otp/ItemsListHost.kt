package app.otp

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A pay SDK screen whose binding holds a list (ItemsListBinder); binding is null while no view is
 * shown.
 */
abstract class ItemsListHost : Fragment() {

    @JvmField
    var binding: ViewBinding? = null

    companion object {

        /**
         * The id of the screen; none is given to the list hosts.
         */
        @JvmField
        val screenId: Int = View.NO_ID
    }
}
