package app.backup.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.u_2
import backup.BackupSource
import app.platform.PlatformTab
import com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment

class BackupHelpPagerAdapter(
  fragmentActivity: u_2,
  private val source: BackupSource,
) : c7.a_2(fragmentActivity) {
  /**
   * One page per PlatformTab entry; reordering the enum reorders the pages.
   */
  override fun getItemCount(): Int = PlatformTab.entries.size

  /**
   * position indexes PlatformTab.entries directly, so it must stay below getItemCount().
   */
  override fun e(position: Int): Fragment = BackupHelpTabFragment.newInstance(PlatformTab.entries[position], source)
}
