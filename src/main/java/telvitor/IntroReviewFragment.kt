/*
 * Shows one intro review page: a linked review text and its author line, chosen by an index held
 * in the arguments bundle. newInstance stores the index, and onCreateView inflates the binding.
 * onViewCreated then reads the index back and fills both text views from IntroTextProvider, so the
 * fragment has to be created through newInstance.
 */
package telvitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.LinkedTextBinding
import com.gartavio.womancalendar.R

class IntroReviewFragment : Fragment() {

    private lateinit var binding: LinkedTextBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is cast to LinkedTextBinding, so the layout must yield that binding
        // type, or the cast throws ClassCastException.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fr_onboarding_intro_review,
                container,
                false
            ) as LinkedTextBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws only when the arguments bundle itself is null. If the bundle lacks the key,
        // getInt yields 0 and the first review is shown.
        val index = arguments?.getInt(PARAM_REVIEW_INDEX) ?: throw RuntimeException("Cannot create fragment: index is null")

        val reviewStringRes = IntroTextProvider.getReviewStringRes(index)
        binding.textTerm.setLinkedText(reviewStringRes)
        binding.textMessage.setText(IntroTextProvider.getAuthorStringRes(index))
    }

    companion object {
        private const val PARAM_REVIEW_INDEX = "param_review_index"

        /**
         * Putting the index in arguments lets the system recreate the fragment on the same page.
         */
        fun newInstance(reviewIndex: Int): Fragment {
            return IntroReviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_REVIEW_INDEX, reviewIndex)
                }
            }
        }
    }
}
