package di.storyfeature

/**
 * Hands out the factory that builds the profile settings FeatureComponent from the application
 * component, wiring FeatureModule's providers by hand. Nothing is scoped: every create call builds
 * new use cases and a new view model factory.
 */
object FeatureComponentProvider {

    private val module = FeatureModule()

    fun get(): FeatureComponent.ComponentFactory = FeatureComponent.ComponentFactory { appComponent ->
        val trackEventUseCase = appComponent.getTrackEventUseCase()
        val getProfileUseCase = appComponent.getGetProfileUseCase()
        val saveProfileUseCase = module.provideSaveProfileUseCase(
            appComponent.getPredictedCyclesService(),
            appComponent.getProfileRepository(),
            appComponent.getAnalytics(),
            module.provideStoryInvalidator(appComponent.getSubscriptionService()),
            module.provideUpdateProductParamsUseCase(appComponent.getDayUseCase(), appComponent.getRouter()),
            appComponent.getProfileUseCase()
        )
        val factory = module.provideViewModelFactory(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            appComponent.getSocialService(),
        )
        val theme = appComponent.getThemeProvider()
        object : FeatureComponent {
            override val viewModelFactory = factory
            override val navigator = theme
        }
    }
}
