package com.gartavio.womancalendar.widget.doubled.ui

import host.runUntil
import android.appwidget.AppWidgetManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.gartavio.womancalendar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DoubledWidgetWorkerTest {

    @Test
    fun aPlacedWidgetIsRedrawnByItsWorker() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which queues the redraw; the worker is
        // injected through the app's injector map.
        widgets.createWidget(DoubledWidgetProvider::class.java, R.layout.widget_doubled)
        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosByTag("TAG_UPDATE_DOUBLED_WIDGET_${AppWidgetManager.ACTION_APPWIDGET_UPDATE}_IMMEDIATE").get() }
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } }

        // The worker was injected and drew the widget's views for every placed instance.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })
    }
}
