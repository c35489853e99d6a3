/*
 * Shows the not-alone screen for a given support type inside a fragment and reports back through
 * the parent fragment manager. newInstance packs the support type and the question result into
 * arguments, and onCreateView reads the support type back to host NotAloneScreen in a ComposeView.
 * Skip, continue and opening a story all hand the stored question result bundle to the parent
 * under not_alone_request_key. Back pops the back stack without publishing a result.
 */
package beldelor

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import symptoms.SyteRenResult as QuestionSymptomsResult
import questionresult.QuestionResultBundle
import app.common.StoryId
import support.SupportType
import app.analytics.events.AnalyticsScreen

class NotAloneFragment : Fragment() {

    companion object {
        fun newInstance(supportType: SupportType, questionResult: QuestionSymptomsResult): NotAloneFragment {
            val fragment = NotAloneFragment()
            val args = Bundle()
            args.putSerializable("param.support_type", supportType)
            // The question result is stored as a nested Bundle, so publishQuestionResult can
            // forward it without converting it back.
            args.putBundle("param.question_result", QuestionResultBundle.toBundle(questionResult))
            fragment.setArguments(args)

            return fragment
        }
    }

    private fun publishQuestionResult() {
        val bundle = requireArguments().getBundle("param.question_result")
        // A missing bundle falls back to an empty Bundle, so the listener for this key still
        // receives a result.
        parentFragmentManager.setFragmentResult("not_alone_request_key", bundle ?: Bundle())
    }

    private fun openStory(storyId: StoryId) {
        startActivity(
            StoryViewerActivity.createIntent(
                requireContext(),
                storyId,
                isSingleMode = true,
                source = AnalyticsScreen.NOT_ALONE_SCREEN,
                viewerType = ViewerType.SingleById
            )
        )

        // The result is published after startActivity returns, while the story opens in its own
        // activity.
        publishQuestionResult()
    }

    @Composable
    private fun renderContent(supportType: SupportType) {
        NotAloneScreen(
            supportType = supportType,
            onBack = { closeScreen() },
            onSkip = { publishQuestionResult() },
            onContinue = { publishQuestionResult() }
        )
    }

    private fun closeScreen() {
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        // From API 33 the typed getSerializable is used. Both the !! and the cast throw if the
        // argument is absent, and newInstance always sets it.
        val supportType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("param.support_type", SupportType::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("param.support_type") as SupportType
        }

        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                renderContent(supportType)
            }
        }

        return view
    }
}
