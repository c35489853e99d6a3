package featurenotedi

import app.di2.AppComponent
import com.gartavio.womancalendar.extras.note.ui.FeatureNoteView

/**
 * Builds the injector of FeatureNoteView from the app component and a FeatureNoteModule. The app component is
 * required; the module is created when not set.
 */
class FeatureNoteComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: FeatureNoteModule? = null

    fun appComponent(appComponent: AppComponent): FeatureNoteComponent {
        this.appComponent = appComponent
        return this
    }

    fun featureNoteModule(module: FeatureNoteModule): FeatureNoteComponent {
        this.module = module
        return this
    }

    fun build(): FeatureNoteComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = FeatureNoteModule()
        return this
    }

    fun inject(featureNoteView: FeatureNoteView) {
        featureNoteView.presenter = module!!.provideFeatureNotePresenter(appComponent!!.getGetProfileUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): FeatureNoteComponent = FeatureNoteComponent()
    }
}
