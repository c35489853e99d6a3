/*
 * Checks that PayWallPresenter's backward slide switch wraps to the last slide for variants 0 to
 * 3, without the app's dependency graph. Every constructor argument is an instance allocated
 * without running a constructor. The view is a reflection proxy that records each showSlide call,
 * and it is attached through Moxy's view state so the presenter's commands reach it.
 */
package com.gartavio.womancalendar.paywall.mvp

import java.lang.reflect.Proxy
import moxy.viewstate.MvpViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import paywallview.PayWallView
import sun.misc.Unsafe

class PayWallPresenterTest {

    // Paging reads and shows slides only; the purchase and profile use cases are never called.
    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
    /**
     * allocateInstance skips every constructor and leaves all fields at default values, so these
     * objects only work as long as the tested path never calls into them.
     */
    private inline fun <reified T> unused(): T = unsafe.allocateInstance(T::class.java) as T

    @Test
    fun goingBackFromTheFirstSlideWrapsToTheLastOneInEveryVariant() {
        for (variant in 0..3) {
            val presenter = PayWallPresenter(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused())
            presenter.setVariant(variant, "Test")
            val shown = mutableListOf<Pair<Int, Int>>()
            // hashCode and equals answer by identity so the proxy can be compared and stored like
            // an ordinary object. Every other call returns null, which suits void methods only.
            val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PayWallView::class.java)) { proxy, method, args ->
                when (method.name) {
                    "showSlide" -> shown += (args[0] as Int) to (args[1] as Int)
                    "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
                    "equals" -> return@newProxyInstance proxy === args[0]
                }
                null
            } as PayWallView
            @Suppress("UNCHECKED_CAST")
            (presenter.viewState as MvpViewState<PayWallView>).attachView(view)

            // Back from the slide the variant starts with shows its last slide, in the last segment.
            presenter.switchSlide(false)

            // The slide order each variant starts from, in the same order as the variants. For
            // example, variant 3 runs 3, 0, 1, 2, so going back from its first slide must show
            // slide 2 in segment 3.
            val slides = listOf(listOf(0, 1, 2, 3), listOf(1, 0, 2, 3), listOf(2, 0, 1, 3), listOf(3, 0, 1, 2))[variant]
            // Only the latest showSlide counts, so slides shown earlier, such as on attaching, are
            // ignored.
            assertEquals("variant $variant", slides.last() to 3, shown.last())
        }
    }
}
