package doctorbanner

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.doctor.ui.DoctorBannerView

/**
 * Builds the injector of DoctorBannerView from the app component and a DoctorBannerModule. The app component is
 * required; the module is created when not set.
 */
class DoctorBannerComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: DoctorBannerModule? = null

    fun appComponent(appComponent: AppComponent): DoctorBannerComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: DoctorBannerModule): DoctorBannerComponent {
        this.module = module
        return this
    }

    fun build(): DoctorBannerComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = DoctorBannerModule()
        return this
    }

    fun inject(doctorBannerView: DoctorBannerView) {
        doctorBannerView.presenter = module!!.provideDoctorPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): DoctorBannerComponent = DoctorBannerComponent()
    }
}
