/*
 * Abstract onboarding step fragment that shows one Statement and lets a subclass supply the
 * presenter. The binding is created in onCreateView. onViewCreated then reads the Statement from
 * the arguments and hands it to the presenter. showStatement fills in the title, optional subtitle
 * and optional image, and sends item selections back to the presenter. Everything that touches
 * binding depends on onCreateView having run first.
 */
package statement

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.StatementBinding
import app.onboarding.bundles.OnBoardingStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.statement.mvp.AbstractStatementPresenter
import injection.Injector
import app.onboarding.statement.Statement
import statementview.StatementStepView

abstract class StatementStepFragment : OnBoardingStepFragment(), StatementStepView {

    protected lateinit var binding: StatementBinding

    abstract override val presenter: AbstractStatementPresenter<*>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are set before the base class
        // handles attach.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_statement,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments1: Bundle? = this.getArguments()
        val statement: Statement?
        if (arguments1 != null) {
            val arguments: Any?
            if (Build.VERSION.SDK_INT >= 33)
                arguments =
                    arguments1.getSerializable(
                        "param_statement",
                        Statement::class.java
                    )
            else
                arguments =
                    arguments1.getSerializable("param_statement") as Statement?

            statement = arguments as Statement?
            if (statement != null) {
                // The early return skips the exception below once a statement has been passed on.
                this.presenter.setStatement(statement)
                return
            }
        }
        // Reached when the arguments bundle or its "param_statement" entry is missing.
        throw RuntimeException("Statement can't be null")
    }

    override fun showStatement(statement: Statement) {
        binding.statementView.setStatement(statement)
        binding.statementView.setOnItemsSelected { presenter.onItemsSelected(it) }
        binding.descriptionText.setText(statement.titleRes)
        val subtitleRes: Int? = statement.subtitleRes
        // A null subtitle hides the view instead of leaving it empty.
        if (subtitleRes == null) {
            binding.tvSubtitle.setVisibility(View.GONE)
        } else {
            binding.tvSubtitle.setText(subtitleRes)
        }
        val imageRes: Int? = statement.imageRes
        if (imageRes == null) {
            binding.ivImage.setVisibility(View.GONE)
            // Without an image the content moves up to the top
            val layoutParams: ViewGroup.LayoutParams? =
                binding.ivImage.getLayoutParams()
            if (layoutParams == null) {
                // Mirrors the failure of the cast below when the image has no layout params.
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            }
            val marginLayoutParams: ViewGroup.MarginLayoutParams =
                (layoutParams as ViewGroup.MarginLayoutParams)
            // Clears only the top margin, then re-applies the same params object so the change
            // takes effect.
            marginLayoutParams.topMargin = 0
            binding.ivImage.setLayoutParams(layoutParams)
        } else {
            binding.ivImage.setImageResource(imageRes)
        }
    }

    override val toolbarContainer: ConstraintLayout get() {
        // Reads the lateinit binding, so it throws if accessed before onCreateView.
        return binding.clRoot
    }

    companion object {
        /**
         * Same value as View.GONE in the Android SDK.
         */
        const val HIDDEN_VISIBILITY: Int = 8
    }
}
