/*
 * Shows a progress screen while the ad service readies an interstitial, then closes itself.
 * onCreate injects dependencies, picks a dark or light style from the injected theme, sets the
 * layout and subscribes to the interstitial-ready stream on the main thread. The first value it
 * emits finishes the activity. The subscription is kept in a field and disposed in onDestroy.
 */
package com.gartavio.womancalendar.ad.service

import ads.AdInitializer as AdService
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gartavio.womancalendar.R
import injection.Injector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import onboarding7.AppTheme
import app.ui.setStatusBarLight

class AdProgressActivity : AppCompatActivity() {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var adService: AdService

    private var disposable: Disposable? = null

    @StyleRes
    private fun resolveThemeStyle(theme: AppTheme): Int {
        return when (theme.isDark) {
            true -> R.style.WomanCalendar_Theme_AdProgressDark
            false -> R.style.WomanCalendar_Theme_AdProgressLight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the lateinit theme is read on the next lines and throws
        // UninitializedPropertyAccessException until injected.
        Injector.inject(this)

        @StyleRes val styleId = resolveThemeStyle(theme)
        // Set before super.onCreate so the chosen style applies to the window and views created
        // there.
        setTheme(styleId)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Passes true when the theme is light and false when it is dark.
        setStatusBarLight(!theme.isDark)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.ac_ad_progress)
        disposable = adService.interstitialReadySubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Boolean>() {
                override fun onNext(isSucceed: Boolean) {
                    // Finishes on any value, whether isSucceed is true or false.
                    finish()
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops callbacks after destruction; the field is still null only if onCreate ended before
        // subscribing.
        disposable?.dispose()
    }
}
