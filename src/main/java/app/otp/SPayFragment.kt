package app.otp

import androidx.fragment.app.Fragment

/**
 * A pay SDK screen with a confirm text, a pay-with-another-way button and a subtitle
 * (ScreenStateRenderer); viewBinding is null while no view is shown.
 */
abstract class SPayFragment : Fragment() {

    var viewBinding: SPayBinding? = null
}
