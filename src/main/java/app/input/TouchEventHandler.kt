/*
 * Declares entry points for touch handling and dispatch. Each accepts a nullable event and returns
 * a Boolean.
 */
package app.input

import app.base.EventHandler

interface TouchEventHandler : EventHandler {
    fun onTouchEvent(event: TouchEvent?): Boolean
    fun dispatchTouchEvent(event: TouchEvent?): Boolean
}
