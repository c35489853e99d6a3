package com.gartavio.womancalendar.onboarding.common.scope

/**
 * Kind of the ad screen a briravik scope is opened for; handed over in the fragment arguments.
 */
enum class AdScreenType
