/*
 * Decides which upsale the view shows. It reads the profile and the available guide type, then
 * asks the view for either the default upsale or a guide-specific one with a display name, through
 * Moxy's viewState.
 */
package com.gartavio.womancalendar.paywall.upsale.mvp

import app.guide.GuideType
import guideusecase.GetAvailableGuideTypeUseCase
import moxy.MvpPresenter
import app.onboarding4.GetProfileUseCase
import upsaleview.UpsaleView

class UpsalePresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val getAvailableGuideTypeUseCase: GetAvailableGuideTypeUseCase
) : MvpPresenter<UpsaleView>() {

    fun updateUpsale() {
        // With no profile the method returns before touching the view, so not even the default
        // upsale is shown.
        val profile = getProfileUseCase.execute(null, null) ?: return
        val guideType = getAvailableGuideTypeUseCase.execute(null, null)

        // The upsale is shown only for premium users with an available guide they don't own yet
        if (!profile.isPremium || guideType == null || profile.purchasedGuides.contains(guideType)) {
            viewState.showDefaultUpsale()
            return
        }

        // The when has no else branch, so a new GuideType value needs a display name here or this
        // expression stops compiling.
        val guideDisplayedName = when (guideType) {
            GuideType.SCREEENINGS -> "Screenings PDF"
            GuideType.BEFORE_PREGNANCY -> "Before Pregnancy PDF"
        }
        viewState.showUpsale(guideType, guideDisplayedName)
    }

}
