/*
 * Grants fine location, switches the GPS provider off through the shadow, and expects
 * LocationStatusItem to collect "4".
 */
package device.fingerprint

import android.Manifest
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationStatusItemTest {

    @Test
    fun aGpsSwitchedOffByTheUserIsNotReportedAsOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        assertEquals("4", LocationStatusItem(app, manager).collect())
    }
}
