/*
 * Turns a banner picked for the PaywallCategory.G slot into a launchable virtual slot and records
 * side effects around its use, on top of the flow driven by AbstractVirtualSlot. createVirtualSlot
 * sends a PromoBanner to the fullscreen banner screen and maps each PaywallPlacement to an
 * intent-based or fragment-based slot, some of which also turn the returned activity result into a
 * value. onBannerDefined sends a tracking event, and onBannerLaunched marks promo banners and two
 * specific placements as shown. The slot id comes from the current session on every read, so
 * reading it without a session throws.
 */
package app.banner.slotg

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.analytics.placement.PaywallCategory
import app.analytics.placement.PaywallPlacement
import app.content.scripts.ScriptTrigger as AnalyticsEvent
import app.content.scripts.ConditionAnalyticsName
import app.content.scripts.PeriodScript
import app.content.scripts.SymptomScript
import app.content2.TrackEventUseCase
import app.event.VirtualSlotTrigger
import app.launcher.BannerSlotLauncher
import app.period.state.PeriodState as SkipStepOption
import app.onboarding.toolbar.fromIntent
import app.onboarding.usecase.MarkHowDidUHearAboutUsShownUseCase
import app.promo.model.PromoBanner
import app.resources.AssistantLauncher
import assistant2.ShownAtRecorder
import banner.cache.Banner
import banner.check.SlotLaunchRecorder
import banner.interactor.GetActualBannerUseCase
import banners.virtual.AbstractVirtualSlot
import banners.virtual.DefaultSlotContext
import banners.virtual.FragmentVirtualSlot
import banners.virtual.IntentVirtualSlot
import banners.virtual.SlotConfig as SlotType
import banners.virtual.VirtualSlot
import com.gartavio.womancalendar.backup.promo.ui.SolriTiaActivity
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity
import com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import com.gartavio.womancalendar.permission.ui.NotificationPermissionsActivity
import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity
import org.threeten.bp.LocalDateTime
import session.usecase.SessionFetchAction
import symptoms.getSymptomsResult
import analytics.questions.QuestionSymptomsShownEvent as SourceEvents

class VirtualSlotG(
    private val markVirtualPromoBannerLaunchedUseCase: SlotLaunchRecorder,
    private val markHowDidUHearAboutUsShownUseCase: MarkHowDidUHearAboutUsShownUseCase,
    private val markAssistantShownUseCase: ShownAtRecorder,
    private val getSessionUseCase: SessionFetchAction,
    private val trackEventUseCase: TrackEventUseCase,
    getActualBannerUseCase: GetActualBannerUseCase,
    bannerLauncher: BannerSlotLauncher
) : AbstractVirtualSlot<DefaultSlotContext>(
    getActualBannerUseCase = getActualBannerUseCase,
    bannerLauncher = bannerLauncher
) {
    /**
     * Built once per instance, so every read of slotType returns this same SlotType for category
     * G.
     */
    private val slots = SlotType(PaywallCategory.G)

    /**
     * Recomputed on each access rather than cached, so it follows whatever session is current at
     * that moment.
     */
    override val slotId: String
        get() {
            val session = getSessionUseCase.executeOrDefault(Unit, null)
            // Both a null session (including the null default given to executeOrDefault) and a
            // session without an id end in RuntimeException, so this must only be read once a
            // session exists.
            return session?.id?.toString() ?: throw RuntimeException("Invalid session")
        }

    override val slotType: SlotType
        get() = slots

    /**
     * The base handling runs first. The tracking event uses slotType.category rather than slotId, so it
     * does not read the session.
     */
    override suspend fun onBannerDefined(slotContext: DefaultSlotContext, schemeBanner: Banner) {
        super.onBannerDefined(slotContext, schemeBanner)

        // The tracking result is discarded; null is passed only as the default value.
        trackEventUseCase.executeOrDefault(
            VirtualSlotTrigger(
                schemeSlot = slotType.category,
                schemeBanner = schemeBanner
            ),
            null
        )
    }

    override fun createVirtualSlot(
        schemeBanner: Banner,
        slotContext: DefaultSlotContext
    ): VirtualSlot {
        // PaywallPlacement is checked before PromoBanner; any other Banner type throws, e.g. a
        // banner named X fails with "Unsupported banner: X".
        return when (schemeBanner) {
            is PaywallPlacement -> routeForScheme(schemeBanner)
            is PromoBanner -> object : IntentVirtualSlot(schemeBanner) {
                override fun createIntent(context: Context): Intent {
                    return FullscreenBannerActivity.createIntent(context, schemeBanner)
                }
            }

            else -> throw RuntimeException("Unsupported banner: ${schemeBanner.name}")
        }
    }

    /**
     * This when is used as an expression and has no else branch, so the compiler demands that
     * every PaywallPlacement value is covered; adding a value means adding a branch here.
     */
    private fun routeForScheme(schemeBanner: PaywallPlacement): VirtualSlot {
        return when (schemeBanner) {
            PaywallPlacement.HOW_DID_U_KNOW_ABOUT_US -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        // Opens onboarding as a standalone screen at the HowDidUHearAboutUs step;
                        // onBannerLaunched records that this placement was shown.
                        return OnBoardingEntryActivity.createStandaloneIntent(
                            context,
                            SkipStepOption.HowDidUHearAboutUs
                        )
                    }
                }
            }

            // The sale placements all open UniversalCaldaLinActivity and differ only in the
            // string passed as the third argument.
            PaywallPlacement.TRIAL_CANCELLED_PAY_WALL -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return UniversalCaldaLinActivity.createIntent(context, null, "Canceled Trial")
                    }
                }
            }

            PaywallPlacement.HOLIDAY_PAY_WALL -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return UniversalCaldaLinActivity.createIntent(context, null, "Holiday")
                    }
                }
            }

            PaywallPlacement.PERSONAL_SALE_PAY_WALL -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return UniversalCaldaLinActivity.createIntent(context, null, "Personal Holiday")
                    }
                }
            }

            PaywallPlacement.ANNIVERSARY_PAY_WALL -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return UniversalCaldaLinActivity.createIntent(context, null, "Anniversary")
                    }
                }
            }

            PaywallPlacement.RENEW_PAY_PALL -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return UniversalCaldaLinActivity.createIntent(context, null, "Renew Premium")
                    }
                }
            }

            PaywallPlacement.DAILY_TASK_FOR_CONCEPTION -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        // Unlike most branches, this builds a plain explicit intent with no extras
                        // instead of going through a factory method.
                        return Intent(context, DailyTaskForConceptionActivity::class.java)
                    }
                }
            }

            PaywallPlacement.NOTIFICATIONS_PERMISSIONS -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return NotificationPermissionsActivity.newIntent(context)
                    }
                }
            }

            PaywallPlacement.EVERY_THIRD_SESSION_PAY_WALL -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        // This placement uses ReviewPayWallActivity with "TryTrial" rather than
                        // the shared sale screen used by the placements above.
                        return ReviewPayWallActivity.createIntent(context, null, "TryTrial")
                    }
                }
            }

            PaywallPlacement.BACKUP -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        // Another plain explicit intent with no extras.
                        return Intent(context, SolriTiaActivity::class.java)
                    }
                }
            }

            PaywallPlacement.QUESTION_PERIOD_LATE -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        // Same standalone onboarding entry as HOW_DID_U_KNOW_ABOUT_US, but at the
                        // PeriodLate step, and nothing is recorded for it on launch.
                        return OnBoardingEntryActivity.createStandaloneIntent(
                            context,
                            SkipStepOption.PeriodLate
                        )
                    }

                    /**
                     * The result code is ignored here: any returned intent is parsed with
                     * fromIntent, and the result is null only when no intent comes back.
                     */
                    override fun createResult(resultCode: Int, intent: Intent?): Any? {
                        return intent?.fromIntent()
                    }
                }
            }

            PaywallPlacement.QUESTION_SYMPTOMS -> {
                object : IntentVirtualSlot(schemeBanner) {
                    override fun createIntent(context: Context): Intent {
                        return SyteRenViewerActivity.createIntent(
                            context, SourceEvents.Source.DAY_INFO
                        )
                    }

                    override fun createResult(resultCode: Int, intent: Intent?): Any? {
                        // Unlike the period-late branch, the result is read only for RESULT_OK; a
                        // cancel or any other code yields null even if an intent was returned.
                        return when (resultCode) {
                            Activity.RESULT_OK -> {
                                intent?.getSymptomsResult()
                            }

                            else -> {
                                null
                            }
                        }
                    }
                }
            }

            PaywallPlacement.ASSISTANT_PCOS -> {
                // The only branch that shows a fragment inside the host FragmentActivity instead
                // of starting another activity.
                object : FragmentVirtualSlot(schemeBanner) {
                    override fun createFragment(fragmentActivity: FragmentActivity): Fragment {
                        return AssistantLauncher.createPopupFragment(
                            PeriodScript.PCOS.scriptId,
                            PeriodScript.PCOS.id!!,
                            AnalyticsEvent.ONBOARDING_COMPLETED.analyticsName,
                            ConditionAnalyticsName.PCOS.analyticsName
                        )
                    }

                    /**
                     * A fixed tag for the popup fragment, returned for every instance of this
                     * slot.
                     */
                    override fun getFragmentTag(): String =
                        "PCOS"
                }
            }
        }
    }

    override suspend fun onBannerLaunched(schemeBanner: Banner) {
        // Base handling runs before the recording steps below.
        super.onBannerLaunched(schemeBanner)

        when (schemeBanner) {
            is PromoBanner -> {
                // Promo banners are recorded by their slot, with Unit as the default result.
                markVirtualPromoBannerLaunchedUseCase.executeOrDefault(schemeBanner.slot, Unit)
            }
            else -> {
                // Non-promo banners are matched by name string; placements other than these two
                // record nothing here.
                when (schemeBanner.name) {
                    PaywallPlacement.HOW_DID_U_KNOW_ABOUT_US.name -> {
                        // A null parameter is passed, with Unit as the default result.
                        markHowDidUHearAboutUsShownUseCase.executeOrDefault(null, Unit)
                    }

                    PaywallPlacement.ASSISTANT_PCOS.name -> {
                        // shownAt is the device's local date-time at launch, with no time zone
                        // attached.
                        markAssistantShownUseCase.executeOrDefault(
                            param = ShownAtRecorder.Param(
                                shownAt = LocalDateTime.now(),
                                assistant = SymptomScript.PCOS
                            ),
                            defaultValue = Unit
                        )
                    }
                }
            }
        }
    }
}
