/*
 * Describes an onboarding step's toolbar: back mode, optional skip or close action, transparency,
 * optional progress, insets and last-step flag. All nested types are Serializable, so a config can
 * be carried in fragment arguments.
 */
package app.onboarding.toolbar

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import java.io.Serializable

data class OnBoardingToolbarConfig(
    val backNavigation: BackNavigation = BackNavigation.BACK,
    val skipParam: SkipParam? = null,
    val isTransparent: Boolean = true,
    val progressParam: ProgressParam? = null,
    val applyTopInsets: Boolean = true,
    val isLastPosition: Boolean = false
) : Serializable {

    enum class BackNavigation {
        NONE,
        BACK,
        CLOSE,
    }

    /**
     * The constructor fixes the navigation, so Skip always means SKIP and Close always means
     * CLOSE.
     */
    sealed class SkipParam(val skipNavigation: SkipNavigation) : Serializable {
        data class Skip(
            @StringRes val textResId: Int,
            @ColorRes val textColorResId: Int? = null,
            @AttrRes val textColorAttrResId: Int? = null,
        ) : SkipParam(SkipNavigation.SKIP)

        data object Close : SkipParam(SkipNavigation.CLOSE)
    }

    enum class SkipNavigation {
        SKIP,
        CLOSE,
    }

    data class ProgressParam(
        val currentStep: Int,
        val count: Int
    ) : Serializable

}
