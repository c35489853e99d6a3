/*
 * Wraps the device's default vibrator and plays one-shot or waveform effects. The vibrator comes
 * from VibratorManager on Android 12 and later, and both methods return without effect when the
 * device has no vibrator.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibratorHelper(context: Context) {

    private val vibrator: Vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                        .defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

    // Vibrate.
    fun vibrate(duration: Long) {
        if (!vibrator.hasVibrator()) return

        // The duration is in milliseconds.
        val effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator.vibrate(effect)
    }

    // Vibrate.
    fun vibratePattern(pattern: LongArray) {
        if (!vibrator.hasVibrator()) return

        // The pattern holds timings in milliseconds that alternate off and on, starting with an
        // off delay.
        val effect = VibrationEffect.createWaveform(pattern, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator.vibrate(effect)
    }
}
