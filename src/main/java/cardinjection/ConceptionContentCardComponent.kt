/*
 * Declares a Dagger component that injects ConceptionContentCardView; its builder binds the app
 * component and the presenter factory, and ConceptionContentCardModule uses the factory to provide
 * the presenter.
 */
package cardinjection

import app.di2.AppComponent
import app.mvp.factory.ConceptionContentCardPresenterFactory
import app.zalravex.ConceptionContentCardView
import dagger.BindsInstance
import dagger.Component

/**
 * The conception content card's graph: the app component and the presenter factory come in as
 * instances.
 */
@Component(modules = [ConceptionContentCardModule::class])
interface ConceptionContentCardComponent {

    fun inject(view: ConceptionContentCardView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        @BindsInstance
        fun presenterFactory(presenterFactory: ConceptionContentCardPresenterFactory): Builder
        // Both instances must be set before build is called, or Dagger's generated builder throws.
        fun build(): ConceptionContentCardComponent
    }

    companion object {
        fun builder(): Builder = DaggerConceptionContentCardComponent.builder()
    }
}
