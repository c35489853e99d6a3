/*
 * Dagger component that builds this package's banner bindings from BannersModule, drawing shared
 * dependencies from AppComponent; obtain it through Factory.create.
 */
package banners

import app.di2.AppComponent
import app.holiday.di.ViewModelFactoryProvider
import dagger.Component

@Component(
	dependencies = [AppComponent::class],
	modules = [BannersModule::class]
)
interface BannersComponent : ViewModelFactoryProvider {

	@Component.Factory
	interface Factory {

		fun create(
			appComponent: AppComponent,
		): BannersComponent
	}
}
