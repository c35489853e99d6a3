/*
 * Runs the main onboarding sequence as a step machine. The OnBoardingScopePresenter base asks
 * createFirstStep for the opening step, then calls nextStep with each finished step and its
 * ScopeResult. The age, the goal-scope summary and the registration data are kept in fields
 * between calls. Ad config loads on an IO coroutine after year of birth, so the goal-scope branch
 * reads whatever briravikState holds at that moment. Closing steps go through resolveProfileStep,
 * which may assign a price group and open a paywall through the view. showScopeResult finishes
 * onboarding and launches the root activity before handing off to the base.
 */
package com.gartavio.womancalendar.onboarding.app.flow.main.mvp

import analytics.TrackEventUseCase
import analytics.UserActivatedUseCase as TrackUserActivatedUseCase
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.onboarding4.GetOnBoardingAdConfigUseCase
import app.params3.UpdateStoreCountryParamUseCase
import app.cycle.interactor.ProfileSnapshotUseCase
import event.GoalScopeFinishedEvent
import event.YearOfBirthEvent
import app.experiments.DynPriceCycleOver35AvailableUseCase
import app.experiments.DynPriceMillenialsAvailableUseCase
import app.experiments.DynPricePillsAvailableUseCase
import app.experiments.DynPriceSleepAvailableUseCase
import app.experiments.DynPriceSportActivityUseCase
import app.feature.ConceiveDateSixMonthsCheck
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.IntroOneReviewCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import app.feature.StepLoadingStoriesNameCheck
import app.feature.ThreeReviewsLocalPlusCheck
import app.feature.PriroTecPurchaseCheck
import onboarding.intro.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding7.Lifestyle
import onboarding7.Medication
import onboarding7.Profile
import onboarding7.SleepQuality
import moxy.presenterScope
import app.offer.SwitchOfferTypeProvider as GetGenericOfferTypeUseCase
import app.offer.JackpotSecondTryLabel as GetTrialOfferTypeUseCase
import onboarding.OnBoardingStep
import paywall.EarlyOnboardingPaywallEnabled
import paywall.SwitchReviewInterruptionCheck
import app.onboarding4.CompleteOnboardingAction
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetProfileValueAction
import app.onboarding4.GetUserLifestyleAction
import app.onboarding4.GetUserMedicationsAction
import app.onboarding4.GetUserSleepQualityAction
import app.onboarding4.SaveRichPriceGroupAction
import app.promo.PromoBannerResetUseCase as UpdatePromoBannersUseCase
import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import app.onboarding3.OnBoardingAdConfig as BriravikState
import stepresult.StepResult.RegistrationData
import scope.ScopeResult
import app.onboarding.OnboardingSummary
import onboarding2.OnboardingView as OnBoardingMainFlowView

/**
 * Every Boolean check here is called as execute(param, false), so a check that yields its default
 * counts as off.
 */
class OnBoardingMainFlowPresenter(
    private val trackEventUseCase: TrackEventUseCase,

    private val getProfileUseCase: GetProfileUseCase,
    private val assignRichPriceGroupUseCase: SaveRichPriceGroupAction,
    private val updatePromoBannersUseCase: UpdatePromoBannersUseCase,
    private val initOnBoardingCompletedUseCase: CompleteOnboardingAction,
    private val trackUserActivatedUseCase: TrackUserActivatedUseCase,
    private val isValleZaRUAvailableUseCase: PriroTecPurchaseCheck,
    private val updateStoreCountryParamUseCase: UpdateStoreCountryParamUseCase,
    private val getOnBoardingAdConfigConfigUseCase: GetOnBoardingAdConfigUseCase,

    // Dyn Price
    private val isDynPriceSportActivityAvailableUseCase: DynPriceSportActivityUseCase,
    private val getLifestyleUseCase: GetUserLifestyleAction,
    private val isDynPriceSleepAvailableUseCase: DynPriceSleepAvailableUseCase,
    private val getSleepQualityUseCase: GetUserSleepQualityAction,
    private val isDynPriceCycleOver35AvailableUseCase: DynPriceCycleOver35AvailableUseCase,
    private val getProfileCycleLengthUseCase: ProfileSnapshotUseCase,
    private val isDynPriceMillenialsAvailableUseCase: DynPriceMillenialsAvailableUseCase,
    private val getAgeUseCase: GetProfileValueAction,
    private val isDynPricePillsAvailableUseCase: DynPricePillsAvailableUseCase,
    private val getMedicationsUseCase: GetUserMedicationsAction,

    private val isQuestionWorkWithNutritionistAvailableUseCase: NutritionistQuestionCheck,
    private val isQuestionMeditationAvailableUseCase: MeditationQuestionCheck,
    private val isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase: GuiltyPleasureNeutralAnswerCheck,
    private val isStepLoadingWithStoriesNameAvailableUseCase: StepLoadingStoriesNameCheck,
    private val isAfterSixMonthsConceiveDateAvailableUseCase: ConceiveDateSixMonthsCheck,
    private val isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
    private val isThreeReviewsLocalPlusAvailableUseCase: ThreeReviewsLocalPlusCheck,
    private val isIntroOnlyOneReviewAvailableUseCase: IntroOneReviewCheck,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val isEarlyOnboardingPaywallAvailableUseCase: EarlyOnboardingPaywallEnabled,
    private val getGenericOfferTypeUseCase: GetGenericOfferTypeUseCase,
    private val getTrialOfferTypeUseCase: GetTrialOfferTypeUseCase,
    private val canShowSecondPayWallUseCase: SwitchReviewInterruptionCheck,

    ) : OnBoardingScopePresenter<OnBoardingStep, OnBoardingMainFlowView>() {

    // Stays 0 until YearOfBirth completes with an Int, so isAdult reads false before that step.
    private var age: Int = 0
    // Replaced on each goal-scope completion; a result that is not an OnboardingSummary yields an
    // empty one.
    private var summary: OnboardingSummary = OnboardingSummary()
    // Starts as the default and is overwritten from the IO coroutine in requestOnBoardingAdConfig;
    // nextStep may read either value.
    private var briravikState: BriravikState = BriravikState.getDefault()
    // Null until BriraVikProfile completes with RegistrationData; it is passed back into that step
    // when built.
    private var registrationData: RegistrationData? = null

    // Recomputed from age on every read: 17 gives false, 18 gives true.
    private val isAdult: Boolean get() = age >= 18
    // Reads the cycle length on every access with 28 as the fallback, so a missing value counts as
    // under 35; 35 gives true.
    private val isWomenOver35: Boolean get() = getProfileCycleLengthUseCase.execute(Unit, 28) >= 35

    // getProfileOrThrow runs first, so a missing profile throws before tracking, launching or base
    // handling happen.
    override fun showScopeResult(scopeResult: ScopeResult) {
        initOnBoardingCompletedUseCase.execute(getProfileOrThrow(), Unit)
        trackUserActivatedUseCase.execute(null)
        viewState.launchRootActivity()

        super.showScopeResult(scopeResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateStoreCountryParam()
        initFlowOptimizationUseCaseCache()
    }

    // Each check runs once on first attach; the results are discarded, so only what the use cases
    // do when executed matters.
    private fun initFlowOptimizationUseCaseCache() {
        // Reading the property runs the ValleZaRU check with a null param.
        isValleZaRUAvailable
        isQuestionWorkWithNutritionistAvailableUseCase.execute(Unit, false)
        isQuestionMeditationAvailableUseCase.execute(Unit, false)
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase.execute(Unit, false)
        isStepLoadingWithStoriesNameAvailableUseCase.execute(Unit, false)
        isOnboardingFlowOptimizationUpd1AvailableUseCase.execute(Unit, false)
    }

    @Suppress("ReturnCount")
    override fun createFirstStep(): OnBoardingStep {
        val defCountryCode = ""
        val countryCode = getCountryCodeUseCase.executeOrDefault(Unit, defCountryCode)
        // Null when the code maps to no Country, which forces IntroNaomiReview below.
        val country = Country.findByCountryCode(countryCode)
        // Intro with a country is used only when the code maps to a Country and the three-reviews
        // check passes; otherwise IntroNaomiReview.
        if (country != null && isThreeReviewsLocalPlusAvailableUseCase.execute(Unit, false)) {
            return OnBoardingStep.Intro(
                country,
                isIntroOnlyOneReviewAvailableUseCase.execute(Unit, false)
            )
        }

        return OnBoardingStep.IntroNaomiReview
    }

    @Suppress("ReturnCount")
    override fun nextStep(currentStep: OnBoardingStep, result: ScopeResult): OnBoardingStep? {
        // Order: intro, terms, year of birth, about cycle, how-did-you-find-us, goal, goal scope,
        // then optional briravik or RU pre-paywall, then the profile step.
        if (currentStep is OnBoardingStep.Intro || currentStep is OnBoardingStep.IntroNaomiReview) {
            return OnBoardingStep.TermsPrivacy
        }
        if (currentStep is OnBoardingStep.TermsPrivacy) {
            return OnBoardingStep.YearOfBirth
        }
        if (currentStep is OnBoardingStep.YearOfBirth) {
            // Only a Completed result holding an Int sets age; any other result returns
            // YearOfBirth again, and the following lines are skipped.
            age = (result as? ScopeResult.Completed)?.value as? Int
                ?: return OnBoardingStep.YearOfBirth
            trackEventUseCase.trackWithDefault(YearOfBirthEvent(), null)
            // Only reads isAdult; nothing is stored.
            checkIsAdult()
            // Starts the ad config load early so it can finish while the next steps are shown.
            requestOnBoardingAdConfig()
            return OnBoardingStep.AboutCycle
        }
        if (currentStep is OnBoardingStep.AboutCycle) {
            return OnBoardingStep.HowDidYouFindUsQuestion
        }
        if (currentStep is OnBoardingStep.HowDidYouFindUsQuestion) {
            return OnBoardingStep.MultichoiceGoal
        }
        if (currentStep is OnBoardingStep.MultichoiceGoal) {
            // Profiles trying to conceive go to pregnancy planning, others to cycle tracking; both get
            // isAdult from the age just read.
            return if (getProfileOrThrow().isTryingToConceive) {
                // Runs two checks with false as the default and ignores their results.
                resetSleepStepFlags()
                OnBoardingStep.PlanningPregnancyScope(isAdult)
            } else {
                // Runs the early-paywall check and ignores its result.
                disableEarlyPaywall()
                OnBoardingStep.TrackCycleScope(isAdult)
            }
        }
        // PLAN_PREGNANCY/TRACK_CYCLE flow part
        if (currentStep is OnBoardingStep.PlanningPregnancyScope || currentStep is OnBoardingStep.TrackCycleScope) {
            summary = (result as? ScopeResult.Completed)?.value as? OnboardingSummary
                ?: OnboardingSummary()
            trackEventUseCase.trackWithDefault(GoalScopeFinishedEvent(), null)
            // Computed once here; BriraVikProfile also needs hasDataCollectorFields to hold.
            val briravikDataList = briravikState.getAllowedItems()

            return when {
                // BriraVikProfile requires both data collector fields and a non-empty entries list;
                // otherwise the RU pre-paywall is next when available, then the profile step.
                briravikState.hasDataCollectorFields() && briravikDataList.isNotEmpty() -> {
                    OnBoardingStep.BriraVikProfile(
                        briravikState,
                        registrationData
                    )
                }
                // A getter, so the ValleZaRU check runs again at this point.
                isValleZaRUAvailable -> {
                    OnBoardingStep.ValleZaRU
                }
                else -> {
                    resolveProfileStep()
                }
            }
        }

        if (currentStep is OnBoardingStep.BriraVikProfile) {
            // Overwritten on every completion, and set to null when the result is not
            // RegistrationData.
            registrationData = (result as? ScopeResult.Completed)?.value as? RegistrationData

            // Read again from briravikState, which the IO coroutine may have replaced since the
            // goal-scope step.
            val data = briravikState.getAllowedItems()

            // BriraVik needs both entries and registration data. The !! is required because
            // a mutable property cannot be smart-cast.
            if (data.isNotEmpty() && registrationData != null) {
                return OnBoardingStep.BriraVik(
                    registrationData!!,
                    data
                )
            } else {
                return resolveProfileStep()
            }
        }
        if (currentStep is OnBoardingStep.BriraVik) {
            return if (isValleZaRUAvailable) {
                OnBoardingStep.ValleZaRU
            } else {
                resolveProfileStep()
            }
        }
        if (currentStep is OnBoardingStep.ValleZaRU) {
            return resolveProfileStep()
        }

        // PayWall and any step not handled above lead to null.
        return null
    }

    override fun resolveScopeResult(
        currentStep: OnBoardingStep,
        stepResult: ScopeResult
    ): ScopeResult {
        // Ignores both arguments, so every step maps to a plain Completed.
        return ScopeResult.Completed()
    }

    @Suppress("ReturnCount")
    private fun resolveProfileStep(): OnBoardingStep? {
        // Runs first on every call, whichever branch follows.
        updatePromoBannersUseCase.executeOrDefault(Unit, Unit)
        // With the early paywall on, checkProfileStep decides; otherwise an adult or premium
        // profile ends the flow with null.
        if (isEarlyOnboardingPaywallAvailable) {
            return checkProfileStep()
        }

        // Each getProfileOrThrow call fetches the profile again.
        val isProfileAdult = getProfileOrThrow().isAdult()
        val isProfilePremium = getProfileOrThrow().isPremium()
        if (isProfileAdult || isProfilePremium) return null

        // Example: a profile that is neither adult nor premium gets the price-group check, then
        // launchPayWall, then the PayWall step.
        assignRichPriceGroupIfNeeded()
        viewState.launchPayWall()
        return OnBoardingStep.PayWall
    }

    // Branch order matters: a premium profile launches LorviNia even when adult, and an adult
    // non-premium profile returns null before the jackpot check runs.
    private fun checkProfileStep(): OnBoardingStep? {
        val profile = getProfileOrThrow()
        return when {
            profile.isPremium() -> {
                viewState.launchLorviNia()

                OnBoardingStep.PayWall
            }
            profile.isAdult() -> {
                null
            }
            isSwitchReviewJackpotOffer -> {
                viewState.launchTrialPayWall()

                OnBoardingStep.PayWall
            }
            else -> {
                null
            }
        }
    }

    private fun getProfileOrThrow(): Profile {
        // Throws when the use case returns null; the exception propagates through nextStep or
        // showScopeResult to their callers.
        return getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
    }

    // Evaluates the age check without using its result
    private fun checkIsAdult() {
        isAdult
    }

    private fun assignRichPriceGroupIfNeeded() {
        // listOf evaluates all five getters before any runs, so every profile read and experiment
        // check happens before any() looks at the results.
        val isDynPriceAvailable = listOf(
            isDynPriceSportActivityAvailable,
            isDynPriceSleepAvailable,
            isDynPriceCycleOver35Available,
            isDynPriceMillenialsAvailable,
            isDynPricePillsAvailable
        ).any { it }

        // The group is assigned when the profile is trying to conceive or any one dyn-price flag holds.
        if (getProfileOrThrow().isTryingToConceive || isDynPriceAvailable) {
            assignRichPriceGroupUseCase.execute(Unit, Unit)
        }
    }

    private fun requestOnBoardingAdConfig() {
        // Fire-and-forget: nextStep does not wait for this coroutine to finish.
        presenterScope.launch(Dispatchers.IO) {
            // A failed result becomes an empty state, and no briravik step follows.
            briravikState = getOnBoardingAdConfigConfigUseCase.executeOrDefault(Unit, BriravikState.getDefault())
        }
    }

    private fun updateStoreCountryParam() {
        // Fire-and-forget on IO; it starts once, from onFirstViewAttach.
        presenterScope.launch(Dispatchers.IO) {
            updateStoreCountryParamUseCase(Unit)
        }
    }

    // && short-circuits, so the experiment check runs only when the lifestyle is MOBILE; the
    // dyn-price getters below follow the same pattern.
    private val isDynPriceSportActivityAvailable: Boolean get() = isMobileLifestyle && isDynPriceSportActivityAvailableUseCase.execute(Unit, false)

    private val isDynPriceSleepAvailable: Boolean get() = isSleepProblem && isDynPriceSleepAvailableUseCase.execute(Unit, false)

    private val isEarlyOnboardingPaywallAvailable: Boolean get() = isEarlyOnboardingPaywallAvailableUseCase.execute(Unit, false)

    private val isDynPriceCycleOver35Available: Boolean get() = isWomenOver35 && isDynPriceCycleOver35AvailableUseCase.execute(Unit, false)

    private val isDynPriceMillenialsAvailable: Boolean get() = isMillenial && isDynPriceMillenialsAvailableUseCase.execute(Unit, false)

    private val isDynPricePillsAvailable: Boolean get() = hasPills && isDynPricePillsAvailableUseCase.execute(Unit, false)

    // The fallback 0 gives false; the range is 27 to 38 inclusive, so 27 gives true and 39 gives
    // false.
    private val isMillenial: Boolean get() = getAgeUseCase.execute(Unit, 0).let { 27 <= it && it < 39 }

    // Only these three qualities count; the NONE fallback gives false.
    private val isSleepProblem
        get() = listOf(
            SleepQuality.LOSE_SLEEP,
            SleepQuality.WAKING_UP_HARD,
            SleepQuality.WAKING_UP_AT_NIGHT
        ).contains(getSleepQualityUseCase.execute(Unit, SleepQuality.NONE))

    private val isMobileLifestyle
        get() = getLifestyleUseCase.execute(null, Lifestyle.NONE) == Lifestyle.MOBILE

    private val hasPills
        get() = getMedicationsUseCase.execute(Unit, listOf()).any { it != Medication.NONE }

    // Evaluated fresh on every read, with a null param.
    private val isValleZaRUAvailable get() = isValleZaRUAvailableUseCase.execute(null, false)

    fun onFirstPartFinished() {
        // Sends a Completed result carrying a string through the base handleResult, the same path
        // a finished step takes.
        handleResult(ScopeResult.Completed("onboarding_pt_1_finished"))
    }

    // A purchase launches LorviNia without advancing the flow; a failed or cancelled purchase
    // finishes the first part.
    fun onPurchaseResult(isPurchased: Boolean) {
        if (isPurchased) {
            viewState.launchLorviNia()
        } else {
            onFirstPartFinished()
        }
    }

    private fun disableEarlyPaywall() {
        isEarlyOnboardingPaywallAvailableUseCase.execute(Unit, false)
    }

    private fun resetSleepStepFlags() {
        isAfterSixMonthsConceiveDateAvailableUseCase.execute(Unit, false)
        isEarlyOnboardingPaywallAvailableUseCase.execute(Unit, false)
    }

    // True only when the second-paywall check passes for the generic offer name and the trial
    // offer name is one of the two jackpot names.
    private val isSwitchReviewJackpotOffer: Boolean get() {
        val defPaywallName = "Switch Review Y/Yt+M"
        val paywallName = getGenericOfferTypeUseCase.executeNonNull(null, defPaywallName)
        val isNewReviewPayWallAvailable = canShowSecondPayWallUseCase.execute(
            SwitchReviewInterruptionCheck.Param(
                paywallName,
                true
            ),
            false
        )

        // The fallback is one of the accepted names, so a missing trial offer type still satisfies
        // the name test.
        val defJackpotPaywall = "Jackpot Second Try"
        val jackpotPaywallName = getTrialOfferTypeUseCase.executeOrDefault(null, defJackpotPaywall)

        return isNewReviewPayWallAvailable && (jackpotPaywallName == "Jackpot Last Chance" ||
                jackpotPaywallName == "Jackpot Second Try")
    }
}
