package app.elnelin

import host.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RalmeLiaDialogFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theLevelButtonOpensTheLevelSheet() {
        val activity = Robolectric.buildActivity(LandadorActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.levelButton).performClick()

        val sheet = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<RalmeLiaDialogFragment>()
                .firstOrNull()?.takeIf { it.view != null }
        }
        assertNotNull(sheet)
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvLevels)
        // The sheet's list starts with the card that opens the exercise instructions.
        assertNotNull(list.adapter)
        assertEquals(true, list.adapter!!.itemCount >= 1)
    }
}
