package app.elnelin

import host.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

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
        // The sheet's list starts with the card that opens the exercise instructions; the
        // presenter's levels follow it.
        assertNotNull(list.adapter)
        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            list.adapter!!.itemCount.takeIf { it > 1 }
        })
    }
}
