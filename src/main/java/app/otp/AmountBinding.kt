package app.otp

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of a pay SDK amount: its root and the amount text (PayAmountBinder).
 */
class AmountBinding(
    private val rootView: View,
    @JvmField val amountText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
