package extra

import android.os.Bundle
import basestep.BaseStepFragment
import java.io.Serializable

/**
 * The entry onboarding's extra step. It keeps the params of its screen in its arguments.
 */
class ExtraStepFragment : BaseStepFragment() {

    companion object {
        private const val PARAM_EXTRA = "param_extra"

        fun newInstance(params: Serializable): ExtraStepFragment {
            return ExtraStepFragment().apply {
                arguments = Bundle().also { it.putSerializable(PARAM_EXTRA, params) }
            }
        }
    }
}
