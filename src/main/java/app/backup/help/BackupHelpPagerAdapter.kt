/*
 * Gives a ViewPager2 one help-tab fragment per PlatformTab entry, each built with the same backup
 * source.
 */
package app.backup.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import backup.BackupSource
import app.platform.PlatformTab
import com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment

class BackupHelpPagerAdapter(
  fragmentActivity: FragmentActivity,
  private val source: BackupSource,
) : FragmentStateAdapter(fragmentActivity) {
  override fun getItemCount(): Int = PlatformTab.entries.size

  /**
   * Position indexes PlatformTab.entries directly, so it stays in range because getItemCount
   * returns that same size.
   */
  override fun createFragment(position: Int): Fragment = BackupHelpTabFragment.newInstance(PlatformTab.entries[position], source)
}
