package stepresult

import android.os.Bundle

/**
 * Packs a step result for FragmentManager.setFragmentResult. The key is the one that the flow
 * fragments read the result back under.
 */
object StepResultBundles {

    fun toBundle(result: java.io.Serializable): Bundle {
        return Bundle().apply {
            putSerializable("on_boarding_step_result", result)
        }
    }
}
