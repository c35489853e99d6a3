/*
 * Hosts a two-tab screen: a Compose header above a ViewPager2 whose pages are a tests fragment and
 * an instruments fragment, with tab titles set by TabLayoutMediator. The AppTheme is injected in
 * onAttach and read in onViewCreated. The binding is created in onCreateView, so onViewCreated
 * depends on it having run first.
 */
package selfcare.main.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gartavio.womancalendar.R
import binding.FrSelfcareBinding
import injection.FragmentInjector
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import onboarding7.AppTheme
import selfcare.tests.ui.SelfCareTestsFragment
import app.selfcare.instruments.SelfCareInstrumentsFragment
import ui.SelfCareHeader

class SelfCareFragment : MvpAppCompatFragment() {

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: FrSelfcareBinding
    companion object {
        fun newInstance(): SelfCareFragment = SelfCareFragment()
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so theme is assigned before the header content in
        // onViewCreated reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_selfcare, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SelfCareHeader(
                    theme = theme,
                    onBackClick = {}
                )
            }
        }
        binding.viewPager.adapter = TabsAdapter(this)
        // Attach only after the adapter is set, because the mediator throws without one. Position
        // 0 gets the tests title and every other position, here only 1, gets the instruments
        // title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(
                when (position) {
                    0 -> R.string.self_care_tests_tab
                    else -> R.string.self_care_instruments_tab
                }
            )
        }.attach()
    }

    /**
     * Pages are child fragments of this fragment. The item count of 2 must match the mediator's
     * titles, since both map position 0 to tests and all others to instruments.
     */
    private class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SelfCareTestsFragment()
                else -> SelfCareInstrumentsFragment()
            }
        }
    }

}
