// Test helpers shared by the tests: run the main looper until what a test waits for is there, or time is up.
package host

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

// A screen's or worker's work runs off the main thread; its results come back through the main looper.
fun <T> waitFor(millis: Long = 20_000, get: () -> T?): T? {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        get()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

fun runUntil(millis: Long = 20_000, done: () -> Boolean) {
    waitFor(millis) { true.takeIf { done() } }
}

// For a screen with an endless animation, under ShadowChoreographer.setPaused(true): each step moves the clock one frame on.
fun waitFrames(millis: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

// waitFrames that returns what it waited for.
fun <T> waitForFrames(get: () -> T?): T? {
    var got: T? = null
    waitFrames { get().also { got = it } != null }
    return got
}
