/*
 * Checks that RingReminderPresenter saves a ring reminder's two notification texts to separate
 * fields. The test stores a RingReminder through the app's repository on an io thread, builds the
 * presenter from that same repository and analytics, and attaches a do-nothing proxy view. It then
 * changes each text and reads entry 2 back until the change shows, and the second change must
 * leave the first text in place.
 */
package com.gartavio.womancalendar.reminder.dradario.ring.mvp

import app.di2.AppComponent
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import dradario.RingReminder
import host.waitFor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ringmvp.RingReminderMvpView

@RunWith(RobolectricTestRunner::class)
class RingReminderPresenterTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    // The screen: ignores every call.
    private val view = Proxy.newProxyInstance(
        RingReminderMvpView::class.java.classLoader, arrayOf(RingReminderMvpView::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> null
        }
    } as RingReminderMvpView

    @Test
    fun eachNotificationTextIsStoredAsItsOwnText() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val reminders = component.getArticleRepository()
        // The ring reminder the settings screen edits; Room refuses the main thread.
        Completable.fromAction { reminders.saveAll(listOf(RingReminder().apply { dradarioMethod = "Vaginal ring" })) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        // Reads entry 2 off the main thread on each call and casts it, so a row of another type
        // throws ClassCastException instead of yielding null.
        fun stored() = reminders.get(2).subscribeOn(Schedulers.io()).blockingGet() as RingReminder
        val presenter = RingReminderPresenter(component.getAnalytics(), ReminderByTypeUseCase(reminders),
            SaveReminderUseCase(reminders, component.getAnalytics()), DeleteReminderUseCase(component.getArticleService()))
        // The view is attached before any text changes, so the presenter already has its screen
        // when the changes below arrive.
        presenter.attachView(view)

        // The extraction text is the reminder's text; the new-ring text is its own field.
        presenter.onNotificationTextChanged("Take the ring out")
        assertNotNull(waitFor { stored().takeIf { it.text == "Take the ring out" } })
        presenter.onNewRingNotificationTextChanged("Insert a new ring")
        val both = waitFor { stored().takeIf { it.newRingText == "Insert a new ring" } }
        // Checks that saving the new-ring text left the extraction text written earlier unchanged.
        assertEquals("Take the ring out", both!!.text)
    }
}
