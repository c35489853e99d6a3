/*
 * Exception with a fixed message reporting that ad tracking is limited.
 */
package com.gartavio.womancalendar.ad

class AdTrackingLimited : Exception("Ad Tracking is limited")
