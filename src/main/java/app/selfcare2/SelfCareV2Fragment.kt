/*
 * Fragment whose screen has a Compose banner above a two-page tab pager. Page 0 holds the
 * self-care tests and page 1 the instruments. Injection in onAttach fills theme, which
 * onViewCreated reads for the banner. TabLayoutMediator keeps the tab titles and selection in step
 * with the pager.
 */
package app.selfcare2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.banner.slot.renderSlotM as TestMsgBannerWithTargetBase
import app.binding.TabsPagerBinding
import app.dradario.DradarioItem
import injection.Injector
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartavio.womancalendar.R
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import mvp.inject.SelfCareV2TestsFragment
import selfcare.instruments.ui.SelfCareInstrumentsFragment

class SelfCareV2Fragment : MvpAppCompatFragment() {

    @Inject
    lateinit var theme: DradarioItem

    private lateinit var binding: TabsPagerBinding

    /**
     * Injects before super.onAttach, so theme is set before any later lifecycle callback reads it.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_selfcare_v2, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disposes the composition when the fragment's view tree lifecycle is destroyed, so a
        // recreated view gets a fresh composition.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.composeView.setContent {
            TestMsgBannerWithTargetBase(theme) {
            }
        }


        // The adapter is given this fragment, so its pages are child fragments tied to this
        // fragment's lifecycle.
        binding.pager.adapter = ContentPagerAdapter(this)

        // attach() needs the pager adapter already set, so it must stay after the adapter
        // assignment.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The titles follow the same mapping as createFragment, with 0 for tests and any other
        // position for instruments.
        tab.setText(if (position == 0) R.string.self_care_tests_tab else R.string.self_care_instruments_tab)
    }

    private class ContentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * A fixed count of two pages, matching the two titles in configureTab.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> SelfCareV2TestsFragment()
            else -> SelfCareInstrumentsFragment()
        }

    }

    companion object {
        fun newInstance(): SelfCareV2Fragment = SelfCareV2Fragment()
    }
}
