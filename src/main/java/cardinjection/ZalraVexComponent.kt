package cardinjection

import app.di2.AppComponent
import app.mvp.factory.ZalraVexPresenterFactory
import app.zalravex.ZalraVexView
import dagger.BindsInstance
import dagger.Component

/**
 * The conception content card's graph: the app component and the presenter factory come in as
 * instances.
 */
@Component(modules = [ZalraVexModule::class])
interface ZalraVexComponent {

    fun inject(view: ZalraVexView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        @BindsInstance
        fun presenterFactory(presenterFactory: ZalraVexPresenterFactory): Builder
        fun build(): ZalraVexComponent
    }

    companion object {
        fun builder(): Builder = DaggerZalraVexComponent.builder()
    }
}
