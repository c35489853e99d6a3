/*
 * Opens the backup help screen from settings and checks that it has an Android and an iPhone tab.
 * The first tab fragment must fill its container with text that names Android and includes the
 * email-attachment string. texts walks the view tree depth-first and collects the text of every
 * TextView.
 */
package com.gartavio.womancalendar.backup.help.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backup.BackupSource
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment
import com.google.android.material.tabs.TabLayout
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackupHelpActivityTest {

    @Test
    fun eachPlatformTabShowsItsHowTo() {
        val app = RuntimeEnvironment.getApplication()
        // The backup screen opens the help with its source.
        val activity = Robolectric.buildActivity(BackupHelpActivity::class.java,
            BackupHelpActivity.newIntent(app, BackupSource.SETTINGS)).setup().get()

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Tab labels are read in index order, so the list order is part of the check.
        assertEquals(listOf("Android", "iPhone"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The tab page adds its rows after the fragment's view exists, so an empty container
        // counts as not ready.
        val page = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<BackupHelpTabFragment>().firstOrNull()?.view
                ?.findViewById<ViewGroup>(R.id.container)?.takeIf { it.childCount > 0 }
        }
        assertNotNull(page)
        assertTrue(texts(page!!).any { it.contains("Android") })
        assertTrue(texts(page).contains(app.getString(R.string.backup_save_email_attached)))
    }

    /**
     * Recursion returns the texts in layout order. Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
