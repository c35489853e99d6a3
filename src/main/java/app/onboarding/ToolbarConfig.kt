package app.onboarding

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Toolbar of an onboarding question step: the back navigation, the optional button at the end and
 * whether the content keeps its horizontal padding.
 */
data class ToolbarConfig(
    val backNavigation: BackNavigation = BackNavigation.BACK,
    val buttonAction: ButtonAction? = null,
    val hasHorizontalPadding: Boolean = true
) : Serializable {

    enum class BackNavigation {
        BACK,
        NONE
    }

    sealed class ButtonAction : Serializable {
        data class SkipButtonAction(@StringRes val textResId: Int) : ButtonAction()
    }
}
