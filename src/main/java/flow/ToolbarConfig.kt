package flow

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * How the toolbar above a flow step looks: the back navigation, the optional button at the end
 * and whether the toolbar is drawn over the content.
 */
data class ToolbarConfig(
    val backNavigation: BackNavigation = BackNavigation.BACK,
    val buttonAction: ButtonAction? = null,
    val isTransparent: Boolean = true
) : Serializable {

    enum class BackNavigation {
        BACK,
        NONE
    }

    sealed class ButtonAction : Serializable {
        data class SkipButtonAction(@StringRes val textResId: Int) : ButtonAction()
    }
}
