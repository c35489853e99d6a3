package app.otp

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * Views of SPayFragment that ScreenStateRenderer sets: the confirm text, the button to pay another
 * way and the subtitle.
 */
class SPayBinding(
    private val rootView: View,
    val textConfirm: TextView,
    val spaySlpbineMbPayOtherButton: MaterialButton,
    val spaySlpbineActvSubtitle: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
