package com.gartavio.womancalendar.paywall.extras.generic

import com.airbnb.lottie.LottieAnimationView

// Stand-in for the short (obfuscated) LottieAnimationView member name that GenericPayWallProductsView
// calls: x() is playAnimation().
internal fun LottieAnimationView.x() = playAnimation()
