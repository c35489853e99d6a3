/*
 * Checks that the presenter pushes its whole form to a view when the view attaches. It also checks
 * that the check block is shown for a non-zero check value and hidden for 0, and that a newly
 * attached view gets the latest values. The screen is a dynamic Proxy: it answers hashCode, equals
 * and toString by identity, so the presenter can hold it in its set of views. Every other call is
 * logged as a string.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class SpiralReminderPresenterTest {

    // The screen: records each call as "name(args)".
    private fun recordingView(calls: MutableList<String>) = Proxy.newProxyInstance(
        SpiralReminderMvpView::class.java.classLoader, arrayOf(SpiralReminderMvpView::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "toString" -> "view"
            else -> { calls += method.name + (args?.joinToString(",", "(", ")") ?: ""); null }
        }
    } as SpiralReminderMvpView

    @Test
    fun checkReminderBlockFollowsTheCheckChoiceAndIsReplayedToANewView() {
        val presenter = SpiralReminderPresenter()
        val first = mutableListOf<String>()
        presenter.attachView(recordingView(first))
        // containsAll ignores order and extra calls, so the attach may send more setters than
        // these. The expected insertion date is today's date, as the presenter starts with it.
        assertTrue(first.containsAll(listOf("setUsageTerm(2)", "setSpiralType(0)", "setSpiralCheck(0)",
            "hideCheckNotification", "setInsertionDate(${LocalDate.now()})", "setNotificationTime(22,0)",
            "setCheckNotificationTime(22,0)")))

        first.clear()
        presenter.onSpiralCheckChanged(3)
        presenter.onUsageTermChanged(5)
        // After the clear, the list holds exactly these three calls in this order. Check value 3
        // sets the check and then shows the notification block, while a term change sends only its
        // own setter.
        assertEquals(listOf("setSpiralCheck(3)", "showCheckNotification", "setUsageTerm(5)"), first)
        presenter.onSpiralCheckChanged(0)
        assertEquals("hideCheckNotification", first.last())

        // A view re-created after the changes gets the latest form, check block hidden last.
        presenter.detachView(presenter.attachedViews.first())
        val second = mutableListOf<String>()
        presenter.attachView(recordingView(second))
        assertTrue(second.containsAll(listOf("setUsageTerm(5)", "setSpiralCheck(0)")))
        // The replay sends both the show and the hide call, and the hide must come after the show
        // so that the new view ends with the block hidden for check 0.
        assertTrue(second.indexOf("hideCheckNotification") > second.indexOf("showCheckNotification"))
    }
}
