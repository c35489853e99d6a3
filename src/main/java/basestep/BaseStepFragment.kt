package basestep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gartavio.womancalendar.R
import moxy.MvpAppCompatFragment

/**
 * Base of the onboarding step screens. A step created with a toolbar config in its arguments gets
 * the onboarding toolbar added to its root layout; the toolbar's back and skip buttons run the
 * actions the step gives, and a button whose action is null stays hidden.
 */
abstract class BaseStepFragment : MvpAppCompatFragment() {

    /**
     * Layout the toolbar is added to. Null means the step shows no toolbar.
     */
    open fun getRootLayout(): ViewGroup? = null

    open fun createBackAction(): (() -> Unit)? = null

    open fun createSkipAction(): (() -> Unit)? = null

    /**
     * Shown on the skip button when the step gives no skip action.
     */
    open fun createNextAction(): (() -> Unit)? = null

    /**
     * Tints the toolbar's back button; call once the toolbar is added, after onViewCreated.
     */
    fun configureToolbar(@ColorRes colorRes: Int) {
        getRootLayout()?.findViewById<ImageView>(R.id.ibBack)
            ?.setColorFilter(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments?.containsKey(ARG_TOOLBAR_CONFIG) == true) {
            getRootLayout()?.let(::addToolbar)
        }
    }

    private fun addToolbar(rootLayout: ViewGroup) {
        val toolbar = LayoutInflater.from(rootLayout.context)
            .inflate(R.layout.view_onboarding_toolbar, rootLayout, false)

        bindAction(toolbar.findViewById<View>(R.id.ibBack), createBackAction())
        bindAction(toolbar.findViewById<View>(R.id.btnSkip), createSkipAction() ?: createNextAction())

        rootLayout.addView(
            toolbar,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun bindAction(button: View?, action: (() -> Unit)?) {
        if (button == null) return
        button.isVisible = action != null
        action?.let { run -> button.setOnClickListener { run() } }
    }

    companion object {
        const val ARG_TOOLBAR_CONFIG = "param_toolbar_config"
    }
}
