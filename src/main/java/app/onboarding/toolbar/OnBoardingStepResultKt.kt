/*
 * Stores and reads an OnBoardingStepResult under one shared key; fromIntent uses the typed lookup
 * from API 33.
 */
package app.onboarding.toolbar

import android.content.Intent
import android.os.Build
import android.os.Bundle

fun OnBoardingStepResult.toBundle(): Bundle {
    return Bundle().apply {
        putSerializable("on_boarding_step_result", this@toBundle)
    }
}

fun Intent.fromIntent(): OnBoardingStepResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getSerializableExtra(
        "on_boarding_step_result",
        OnBoardingStepResult::class.java
    )
} else {
    // Before API 33 the read is untyped, and a value of another type throws on this cast.
    getSerializableExtra("on_boarding_step_result") as OnBoardingStepResult?
}
