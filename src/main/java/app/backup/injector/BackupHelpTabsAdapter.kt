/*
 * Supplies the pages of a ViewPager2, one per Platform entry, each a BackupHelpTabFragment built
 * for that platform and tagged with the HelpSource given to the adapter.
 */
package app.backup.injector

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.events3.HelpSource
import app.platform.Platform
import com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment

class BackupHelpTabsAdapter(
    fragmentActivity: FragmentActivity,
    private val source: HelpSource
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = Platform.entries.size

    /**
     * Page order follows Platform.entries, and so does getItemCount, so every position from 0 to
     * count minus 1 maps to exactly one platform.
     */
    override fun createFragment(position: Int): Fragment =
        BackupHelpTabFragment.create(Platform.entries[position], source)
}
