package amazondi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.amazon.ui.AmazonBannerView

/**
 * Builds the injector of AmazonBannerView from the app component and an AmazonModule. The app component is
 * required; the module is created when not set.
 */
class AmazonComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: AmazonModule? = null

    fun appComponent(appComponent: AppComponent): AmazonComponent {
        this.appComponent = appComponent
        return this
    }

    fun amazonModule(module: AmazonModule): AmazonComponent {
        this.module = module
        return this
    }

    fun build(): AmazonComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = AmazonModule()
        return this
    }

    fun inject(amazonBannerView: AmazonBannerView) {
        amazonBannerView.presenter = module!!.provideAmazonPresenter(
            appComponent!!.getTrackEventUseCase(),
            appComponent!!.getKeyValueStorage()
        )
    }

    companion object {
        @JvmStatic
        fun builder(): AmazonComponent = AmazonComponent()
    }
}
