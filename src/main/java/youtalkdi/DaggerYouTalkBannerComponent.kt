package youtalkdi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.youTalk.ui.YouTalkBannerView

/**
 * Builds the injector of YouTalkBannerView from the app component and a YouTalkBannerViewModule. The app component is
 * required; the module is created when not set.
 */
class DaggerYouTalkBannerComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: YouTalkBannerViewModule? = null

    fun appComponent(appComponent: AppComponent): DaggerYouTalkBannerComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: YouTalkBannerViewModule): DaggerYouTalkBannerComponent {
        this.module = module
        return this
    }

    fun build(): DaggerYouTalkBannerComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = YouTalkBannerViewModule()
        return this
    }

    fun inject(youTalkBannerView: YouTalkBannerView) {
        youTalkBannerView.presenter = module!!.provideYouTalkPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): DaggerYouTalkBannerComponent = DaggerYouTalkBannerComponent()
    }
}
