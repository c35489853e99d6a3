/*
 * Models the fixed set of onboarding steps as variants of one sealed interface, and each variant
 * carries the two ToolbarConfigProvider values that describe its screen chrome: a toolbar
 * configuration and an isBackEnabled flag. Most variants are data objects, so a step is its
 * singleton instance, while AiHydration and LastCycle are data classes compared by their
 * parameters. The configured steps use one of three toolbar shapes: back-only, back plus a skip
 * action labelled by on_boarding_skip_step, or a null toolbar. No variant holds mutable state, so
 * reading a step's properties never changes it, and the order of reads does not matter.
 */
package onboarding.question5

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig.SkipParam
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R
import insight.ai.InsightStep

/**
 * Because the interface is sealed, its variants are limited to those declared here, so a when over
 * an OnboardingQuestion can be exhaustive without an else branch, and adding a step makes every
 * such exhaustive when fail to compile until it handles the new case. Four variants override
 * toolbarConfig with Nothing? = null, which Kotlin accepts only if the property inherited from
 * ToolbarConfigProvider has a nullable type, so anyone reading toolbarConfig must handle null.
 */
sealed interface OnboardingQuestion: ToolbarConfigProvider {

     data object PlaceholderQuestion : OnboardingQuestion {
          override val toolbarConfig: OnBoardingToolbarConfig
               get() = TODO("Not yet implemented")
          override val isBackEnabled: Boolean
               get() = TODO("Not yet implemented")
     }

     data object PinSetup : OnboardingQuestion {
          /**
           * isBackEnabled is set separately from the toolbar's backNavigation = BACK, so a step
           * can show a back toolbar and still report false here; among the steps with fixed
           * values, only Calculation and Loading report true.
           */
          override val isBackEnabled: Boolean = false
          /**
           * Skip shape: SkipParam.Skip supplies the shared skip label, and the bare false that
           * follows is bound by position to the constructor's third parameter. Kotlin allows a
           * positional argument after named ones only while each named argument is in its own
           * slot, so reordering OnBoardingToolbarConfig's parameters would either stop this from
           * compiling or make false set a different parameter in every skip step.
           */
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step,
               ),
               false
          )
     }

     data object CycleLength : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          /**
           * Back-only shape: only backNavigation is passed, so skipParam and every later parameter
           * take the defaults declared by OnBoardingToolbarConfig. The same block is repeated in
           * Experts, AiHydration, FeelSupported, ReachGoal, PeriodLength, LastCycle, GalbeTia,
           * AboutCycle and ZalbeRixValleZa, so a change meant for all back-only steps has to be
           * made in each copy.
           */
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     data object Experts : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     /**
      * Calculation pairs a null toolbar with isBackEnabled = true, a pairing shared only with
      * Loading. Declaring the type as Nothing? narrows the override, so code that holds a
      * Calculation reference knows at compile time that its config is null.
      */
     data object Calculation : OnboardingQuestion {
          override val isBackEnabled: Boolean = true
          override val toolbarConfig: Nothing? = null
     }

     /**
      * Unlike the data objects, each AiHydration() call builds a new instance, and equality
      * compares aiType. For example, AiHydration() equals AiHydration(InsightStep.HYDRATION) but
      * not an instance built with another InsightStep, so matching the step by kind needs `is
      * AiHydration` rather than == against one instance.
      */
     data class AiHydration(
          val aiType: InsightStep = InsightStep.HYDRATION
     ) : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     data object FeelSupported : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     data object ReachGoal : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     data object JustWant : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          /**
           * Same skip shape as PinSetup, with the label taken from the app's string resources
           * rather than a literal, so it follows the device's resource configuration like the
           * other skip steps.
           */
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step,
               ),
               false
          )
     }

     data object PeriodLength : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     /**
      * Null toolbar with isBackEnabled = false, the pairing shared with CycleImpactBlock.
      * Calculation and Loading pair a null toolbar with true, so the two properties vary
      * independently and neither can be derived from the other.
      */
     data object SexBlock : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: Nothing? = null
     }

     data object CycleImpactBlock : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: Nothing? = null
     }

     /**
      * isFullCalendar takes part in the generated equals, hashCode and toString, so
      * LastCycle(true) and LastCycle(false) are different values. A check such as step ==
      * LastCycle(false) misses the true case, while `is LastCycle` matches both. The toolbar is
      * back-only whatever the flag is.
      */
     data class LastCycle(
          val isFullCalendar: Boolean,
     ): OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     data object Loading : OnboardingQuestion {
          /**
           * Same settings as Calculation. As a data object, its generated toString is just its
           * name, Loading, and its equals holds only for the single instance.
           */
          override val isBackEnabled: Boolean = true
          override val toolbarConfig: Nothing? = null
     }

     data object PredictionQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step,
               ),
               false
          )
     }

     /**
      * BrandWatch and SmartWatch both use the skip shape. The missing trailing comma after
      * textResId here, unlike PinSetup, is only a style difference and builds the same
      * SkipParam.Skip value.
      */
     data object BrandWatch : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }


     data object SmartWatch : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     /**
      * Back-only, although BrandWatch and SmartWatch before it and SleepQuestion after it all
      * offer a skip action, so this step is the only one in that stretch with no skip.
      */
     data object GalbeTia : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     /**
      * From SleepQuestion through WhyTrackCycleQuestion, every step except AboutCycle uses the
      * skip shape with the same label and the same positional false, so a change to that shape has
      * to be repeated in each of those blocks.
      */
     data object SleepQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object PhysicalActivityQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object MedicineQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object Adhd : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object AddWeight : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object FoodHardToResistQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     /**
      * Apart from its name, DisorderQuestion is identical to its skip-shape neighbours, and
      * equality between steps comes only from the singleton identity of each data object, never
      * from comparing their toolbar settings.
      */
     data object DisorderQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object SkinQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object DoctorConsultingQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object MentalHealthQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object BreastQuestion : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object CycleRelatedSymptoms : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object TodaySymptoms : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }


     /**
      * Because each data object is a singleton, its OnBoardingToolbarConfig is built once, when
      * the object is first initialized. Every read of toolbarConfig then returns that same
      * instance instead of building a new one.
      */
     data object CycleImpactDischargeQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object DischargeAmountQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object CycleImpactSexQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object SexLifeQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     data object PeriodFeelingsQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     /**
      * Back-only, unlike the skip steps around it. To give it a skip action, copy both the
      * SkipParam.Skip block and the positional false from a neighbour such as DradarioQuestion, so
      * that its third constructor argument matches the other skip steps rather than falling back
      * to its default.
      */
     data object AboutCycle : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }

     data object DradarioQuestion : OnboardingQuestion {
         override val isBackEnabled: Boolean = false
         override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
             backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
             skipParam = SkipParam.Skip(
                 textResId = R.string.on_boarding_skip_step
             ),
             false
         )
     }

     data object AbdominalPainReasonQuestion: OnboardingQuestion {
         override val isBackEnabled: Boolean = false
         override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
             backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
             skipParam = SkipParam.Skip(
                 textResId = R.string.on_boarding_skip_step
             ),
             false
         )
     }

     data object AbdominalPainFrequencyQuestion: OnboardingQuestion {
         override val isBackEnabled: Boolean = false
         override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
             backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
             skipParam = SkipParam.Skip(
                 textResId = R.string.on_boarding_skip_step
             ),
             false
         )
     }

     /**
      * Declaration order in this interface does not set any order at runtime: unlike enum
      * constants, sealed variants have no ordinal, so placing a step before or after another here
      * does not change where it comes in a sequence.
      */
     data object CycleRegularityQuestion: OnboardingQuestion {
         override val isBackEnabled: Boolean = false
         override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
             backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
             skipParam = SkipParam.Skip(
                 textResId = R.string.on_boarding_skip_step
             ),
             false
         )
     }

     /**
      * Skip shape; as with the other skip steps, isBackEnabled stays false even though the toolbar
      * is set up with backNavigation = BACK.
      */
     data object WhyTrackCycleQuestion: OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
               skipParam = SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
               ),
               false
          )
     }

     /**
      * Back-only, and the last declared variant. Its generated data-object equals and hashCode let
      * it serve as a set element or map key, where equality is simply identity with this single
      * instance.
      */
     data object ZalbeRixValleZa : OnboardingQuestion {
          override val isBackEnabled: Boolean = false
          override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
               backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
          )
     }
}
