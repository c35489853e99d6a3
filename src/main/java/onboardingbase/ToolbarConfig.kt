package onboardingbase

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Toolbar of an onboarding step: the back navigation, the optional button at the end and whether
 * the toolbar is drawn in the light theme.
 */
data class ToolbarConfig(
    val backNav: BackNavigation = BackNavigation.BACK,
    val buttonAction: ButtonAction? = null,
    val lightTheme: Boolean = false
) : Serializable {

    enum class BackNavigation {
        BACK,
        NONE
    }

    sealed class ButtonAction : Serializable {
        data class SkipButtonAction(@StringRes val titleRes: Int) : ButtonAction()
    }
}
