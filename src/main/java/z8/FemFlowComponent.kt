package z8

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.femFlow.ui.FemFlowBannerView

/**
 * Builds the injector of FemFlowBannerView from the app component and a FemFlowModule. The app component is
 * required; the module is created when not set.
 */
class FemFlowComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: FemFlowModule? = null

    fun appComponent(appComponent: AppComponent): FemFlowComponent {
        this.appComponent = appComponent
        return this
    }

    fun femFlowModule(module: FemFlowModule): FemFlowComponent {
        this.module = module
        return this
    }

    fun build(): FemFlowComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = FemFlowModule()
        return this
    }

    fun inject(femFlowBannerView: FemFlowBannerView) {
        femFlowBannerView.presenter = module!!.provideFemFlowPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): FemFlowComponent = FemFlowComponent()
    }
}
