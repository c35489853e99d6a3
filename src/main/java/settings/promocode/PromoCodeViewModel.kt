/*
 * Drives the promo code screen through Orbit MVI: each action runs as an intent that may reduce
 * PromoCodeState and post PromoCodeIntent values as side effects. When the container starts, it
 * logs a screen-view event tagged with the source. Applying a code maps the redeem result to one
 * of three paths: a successful close, a launch carrying the code followed by a plain close, or an
 * error flag with a not-applied notice.
 */
package settings.promocode

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import promo5.PromoCodeRedeemUseCase as ApplyPromoCodeUseCase
import app.analytics.promo.PromoScreenSource as Profile
import app.analytics.promo.PromoCodeScreenViewedEvent as ProfileEvent
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import promo4.PromoCodeResult

class PromoCodeViewModel(
    private val source: Profile,
    private val trackEventUseCase: TrackEventUseCase,
    private val applyPromoCodeUseCase: ApplyPromoCodeUseCase,
) : ViewModel(), ContainerHost<PromoCodeState, PromoCodeIntent> {

    override val container =
        container<PromoCodeState, PromoCodeIntent>(
            initialState = PromoCodeState()
        ) {
            trackEventUseCase.executeOrDefault(ProfileEvent(source = source), null)
        }

    fun onCloseRequested() =
        intent {
            postSideEffect(
                sideEffect = PromoCodeIntent.Close(isSuccessfully = false),
            )
        }

    fun onCodeApplyRequested(code: String) =
        intent {
            // FAILED is the default passed in, and like any result other than the two listed it
            // goes to the else branch.
            when (applyPromoCodeUseCase.executeOrDefault(code, PromoCodeResult.FAILED)) {
                PromoCodeResult.PREMIUM_GRANTED -> {
                    reduce {
                        state.copy(isError = false)
                    }
                    postSideEffect(
                        sideEffect = PromoCodeIntent.Close(isSuccessfully = true),
                    )
                }
                PromoCodeResult.OFFER_DISCOUNT -> {
                    postSideEffect(
                        sideEffect = PromoCodeIntent.LaunchCaldaLin(
                            payWallType = "Promo Code",
                            promoCode = code,
                        )
                    )
                    // Posted after the launch effect, so a collector receives the launch first and
                    // then closes without success.
                    postSideEffect(
                        sideEffect = PromoCodeIntent.Close(isSuccessfully = false),
                    )
                }
                else -> {
                    reduce {
                        state.copy(isError = true)
                    }
                    postSideEffect(
                        sideEffect = PromoCodeIntent.ShowCodeNotApplied,
                    )
                }
            }
        }
}
