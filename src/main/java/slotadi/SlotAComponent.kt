package slotadi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.slots.slotA.ui.SlotAContainerView
import dagger.Component
import javax.inject.Scope

/**
 * Slot A's graph, built on the application's component.
 */
@SlotAComponent.SlotAScope
@Component(dependencies = [AppComponent::class], modules = [SlotAModule::class])
interface SlotAComponent {

    /**
     * The component's own scope: Dagger lets it depend on the app's singleton component only
     * under a scope of its own.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SlotAScope

    fun inject(view: SlotAContainerView)
}
