/*
 * Shows a loading screen as a Moxy fragment. onCreateView inflates fr_selfcare_loading through
 * data binding and keeps the binding, and newInstance creates the fragment with no arguments.
 */
package ui.selfcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import moxy.MvpAppCompatFragment
import ui.binding.FrSelfcareLoadingBinding as SelfCareLoadingBinding

class SelfCareLoadingFragment : MvpAppCompatFragment() {

    private lateinit var binding: SelfCareLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_selfcare_loading, container, false)
        return binding.root
    }

    companion object {

        fun newInstance(): SelfCareLoadingFragment {
            return SelfCareLoadingFragment()
        }
    }
}
