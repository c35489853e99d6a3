/*
 * A ResultTarget is the ResultCallback that ResultDispatcher delivers outcomes to.
 */
package app.dispatch

import callback.ResultCallback

interface ResultTarget : ResultCallback
