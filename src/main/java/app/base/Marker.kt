/*
 * Declares a marker interface that only extends BaseMarker and adds no members.
 */
package app.base

import app.core.BaseMarker

interface Marker : BaseMarker
