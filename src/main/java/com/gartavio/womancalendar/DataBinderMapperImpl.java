/*
 * Maps Android layout resources to data-binding objects in both directions. A static
 * SparseIntArray turns an R.layout id into a private case number, and getDataBinder switches on
 * that number. It requires the root view's tag to read exactly layout/<name>_0, then builds the
 * matching binding from the component and the view. getLayoutId goes the other way, from such a
 * tag string back to the R.layout id, through a HashMap held in a nested class. A layout is served
 * only when four entries agree: its case constant, its lookup put, its switch case with the tag
 * literal, and its reverse tag key.
 */
package com.gartavio.womancalendar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.AcAuthBinding;
import app.binding.PinSettingsBinding;
import ui.binding.AcBackupCreateBinding;
import ui.binding.CoordinatorTabsBinding;
import ui.binding.AcBackupPromoBinding;
import ui.binding.AcBackupRestoreBinding;
import ui.binding.AcBasalTemperatureBindingImpl;
import ui.binding.AcBetaTesterOptionsBinding;
import ui.binding.AcCalendarEditBinding;
import ui.binding.AcConceptionContentBinding;
import ui.binding.AcDradarioReminderSettingsBinding;
import app.binding.ToolbarRecyclerBinding;
import ui.binding.AcLansaNexBinding;
import ui.binding.AcCycleSummaryInfoBinding;
import ui.binding.AcFullscreenBannerBinding;
import ui.binding.AcLandadorBinding;
import ui.binding.AcMultitimeReminderSettingsBinding;
import ui.binding.AcNoteTypesOrderBinding;
import ui.binding.AcNotificationPermissionsBinding;
import ui.binding.AcOvulationReminderSettingsBinding;
import ui.binding.AcPeriodReminderSettingsBinding;
import bindings.QuestionSymptomsViewerBinding;
import ui.binding.AcReminderListBinding;
import app.binding.MainNavBinding;
import ui.binding.AcSimpleReminderSettingsBinding;
import ui.binding.AcStoriesAllBinding;
import ui.binding.AcSubscriptionsBinding;
import ui.binding.AcSymptomListBinding;
import ui.binding.AcTextNoteEditBinding;
import ui.binding.AcWeightBinding;
import ui.binding.EventAnalysisBinding;
import ui.binding.FrAdGratefulBinding;
import ui.binding.FrAssessmentKotexStepFinishBinding;
import ui.binding.FrAssessmentPcosStepDescriptionBinding;
import ui.binding.FrAssessmentPcosStepSummaryBinding;
import ui.binding.FrAssessmentStepProgressbarBinding;
import ui.binding.FrAssessmentTirednessStepDescriptionBinding;
import ui.binding.FrAssessmentTirednessStepSummaryBinding;
import ui.binding.FrBackupHelpTabBinding;
import ui.binding.FrCalendarBinding;
import ui.binding.FrFragmentContainerBinding;
import app.binding.RegistrationFormBinding;
import app.binding.FilesToolbarBindingImpl;
import ui.binding.FrOnboardingStepAboutCycleBinding;
import ui.binding.FrOnboardingStepAddWeightBinding;
import ui.binding.FrOnboardingStepCalculationBinding;
import ui.binding.FrOnboardingStepComparisonBinding;
import app.binding.PercentChartBinding;
import ui.binding.FrOnboardingStepConceptionPlanBinding;
import ui.binding.FrOnboardingStepCycleLengthBinding;
import app.binding.ExpertsBinding;
import app.binding.OnboardingPageBindingImpl;
import binding.FrOnboardingStepFeelSupportedBinding;
import ui.binding.FrOnboardingStepGoalMultichoiceBinding;
import ui.binding.FrOnboardingStepIntroBinding;
import ui.binding.FrOnboardingStepIntroNaomiReviewBinding;
import ui.binding.FrOnboardingStepLastCycleCalendarBinding;
import ui.binding.FrOnboardingStepLoadingBinding;
import binding.FrOnboardingStepPeriodLengthBinding;
import app.binding.PregnancyChartBinding;
import ui.binding.FrOnboardingStepPlanningPersonalizedBinding;
import app.binding.WomanIntroBinding;
import binding.FrOnboardingStepPrivacyTermsBinding;
import ui.binding.FrOnboardingStepProgressbarBinding;
import ui.binding.FrOnboardingStepQuestionBinding;
import ui.binding.FrOnboardingStepReachGoalGetPregnantBinding;
import ui.binding.FrOnboardingStepRuValleZaBinding;
import ui.binding.FrOnboardingStepSecurityPinBinding;
import ui.binding.SexBlockIntercutBinding;
import ui.binding.FrOnboardingStepStatementBinding;
import ui.binding.FrOnboardingStepZalbeRixValleZaBinding;
import app.binding.YearPickerBinding;
import app.binding.ReminderDelayBinding;
import binding.FrPillsReminderTakeBinding;
import app.binding.PinSetupBinding;
import ui.binding.FrLorviNiaStepLifestyleStatementBinding;
import ui.binding.FrProfileCycleStatFragmentBinding;
import binding.FrQuestionSymptomsBinding;
import binding.FrSelfcareBinding;
import ui.binding.FrSelfcareInitialBinding;
import binding.FrSelfcareInstrumentsBinding;
import ui.binding.FrSelfcareLoadingBinding;
import ui.binding.FrSelfcareTestsBinding;
import ui.binding.FrStoryBaseBinding;
import ui.binding.FrStoryConceptionChanceBinding;
import ui.binding.FrStoryContentBinding;
import ui.binding.FrStoryCycleBinding;
import ui.binding.FrStoryCycleDayItemBinding;
import ui.binding.FrStoryCyclePhaseItemBinding;
import binding.FrStoryDueDateBinding;
import bindings.FrStoryProductivityCalendarBinding;
import ui.binding.DescriptionBindingImpl;
import ui.binding.TermsConsentBindingImpl;
import ui.binding.HomeCalendarBinding;
import ui.binding.ItemTelviTorReviewBinding;
import binding.ItemOnboardingIntroUserBinding;
import ui.binding.LoadingPagerBinding;
import ui.binding.ProgressBindingImpl;
import ui.binding.ResultBindingImpl;
import binding.ViewAssessmentCardPcosBinding;
import binding.ViewAssessmentCardTirednessBinding;
import ui.binding.ViewAssistantsEntryBinding;
import ui.binding.ViewBasalTemperatureEditDialogBindingImpl;
import ui.binding.ViewCalendarWeekBinding;
import binding.ViewCategoryStoryListBinding;
import ui.binding.ViewConceptionContentCardBinding;
import ui.binding.ViewDalnoVikLegendItemBinding;
import ui.binding.ViewCycleDayBinding;
import ui.binding.ViewCycleDetailsDetailsItemBinding;
import ui.binding.ViewCycleDetailsPeriodLateItemBinding;
import ui.binding.ViewCycleDetailsSummaryItemBinding;
import ui.binding.ViewCycleDetailsTagItemBinding;
import binding.ViewCycleDetailsTagTitleItemBinding;
import ui.binding.ViewLansaNexCardBinding;
import ui.binding.ViewLansaNexItemBinding;
import binding.ViewCycleLengthsCardBinding;
import ui.binding.ViewCyclePhaseChartBinding;
import ui.binding.ViewCycleSummaryCardBinding;
import ui.binding.ViewDayInfoBinding;
import ui.binding.ViewEmptyDataBinding;
import ui.binding.ViewEventAnalysisCardBinding;
import app.binding.FilterItemBindingImpl;
import ui.binding.ViewGoalEditDialogBinding;
import app.binding.HintBinding;
import ui.binding.ViewRalmeLiaCardBinding;
import ui.binding.ViewRalmeLiaDialogBinding;
import ui.binding.ViewMyPowersBinding;
import ui.binding.ViewNoteAnalysisDialogBinding;
import ui.binding.ViewNoteAnalysisGroupItemBinding;
import ui.binding.ViewNoteAnalysisItemBinding;
import app.binding.ProgressStoriesBinding2;
import ui.binding.ViewPillDialogBinding;
import ui.binding.ViewTorviRioCardBinding;
import ui.binding.ViewQuestionSymptomItemBinding;
import ui.binding.ViewLorreRixItemBinding;
import ui.binding.ViewSettingItemBinding;
import ui.binding.ViewStoryListBinding;
import ui.binding.ViewTorsaVelListBinding;
import ui.binding.ViewVallaVioCardBinding;
import ui.binding.ViewTagItemBinding;
import ui.binding.ViewThemeEditDialogBinding;
import app.binding.PredictionsUpdatedBinding;
import ui.binding.ViewUpdatingPredictionsTopBinding;
import ui.binding.ViewWeightEditDialogBinding;

/**
 * All lookup state is static, so every instance of this mapper shares one SparseIntArray and one
 * HashMap and holds nothing of its own. The tables are filled once, when the class is initialized
 * and, later, its nested holder. Only getDataBinder builds objects; the other overrides answer
 * with a list, an int or null. A layout missing from these tables is not an error here: the
 * single-view getDataBinder returns null for it and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers only have to be positive and distinct. getDataBinder reads the 0 that
   * SparseIntArray.get returns for a missing key as "no such layout", so a constant of 0 would
   * leave its layout unreachable. Java rejects two case labels with the same value, so a duplicate
   * stops the build. Gaps and declaration order carry no meaning; ac_ad_progress takes 1 and is
   * bound by ProgressBindingImpl.
   */
  private static final int LAYOUT_ACADPROGRESS = 1;

  /**
   * Neighbouring numbers say nothing about related bindings. ac_auth at 2 is bound by
   * AcAuthBinding, while ac_auth_settings at 3 is bound by PinSettingsBinding from app.binding.
   * The binding class cannot be read off the layout name, only off the switch case that carries
   * the constant.
   */
  private static final int LAYOUT_ACAUTH = 2;

  private static final int LAYOUT_ACAUTHSETTINGS = 3;

  /**
   * 16801 is declared between 3 and 4 and behaves exactly like them, because only the put in the
   * static block and the switch label read it. A new layout may take any positive int not already
   * held by another constant here. ac_settings, reaching this case, is bound by
   * SettingsActivityBinding from the databinding subpackage beneath this class's package.
   */
  private static final int LAYOUT_ACSETTINGS = 16801;

  /**
   * view_ovulation_reminder and view_ovulation_reminder_dialog are separate layouts with their own
   * constants, 16802 and 16102, and their own bindings: databinding.OvulationReminderBinding and
   * the subpackage's OvulationReminderDialogBinding. Editing the entries for one leaves the
   * other's lookup, case and reverse key untouched.
   */
  private static final int LAYOUT_VIEWOVULATIONREMINDER = 16802;

  private static final int LAYOUT_ACBACKUPCREATE = 4;

  /**
   * ac_backup_help is bound by CoordinatorTabsBinding, a class whose name shares nothing with the
   * layout. The similarly named fr_backup_help_tab has its own case 42 and is bound by
   * FrBackupHelpTabBinding. Each case checks only its own tag, so a view of one passed under the
   * other's layout id throws.
   */
  private static final int LAYOUT_ACBACKUPHELP = 5;

  private static final int LAYOUT_ACBACKUPPROMO = 6;

  private static final int LAYOUT_ACBACKUPRESTORE = 7;

  /**
   * Three basal-temperature layouts live in three separate cases. ac_basal_temperature takes 8 and
   * is bound by AcBasalTemperatureBindingImpl, view_basal_temperature_edit_dialog takes 103 and is
   * bound by ViewBasalTemperatureEditDialogBindingImpl, and view_basal_temperature_card takes
   * 16401. A view tagged for one of them but passed with another's layout id reaches the wrong
   * case and throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACBASALTEMPERATURE = 8;

  private static final int LAYOUT_ACBETATESTEROPTIONS = 9;

  private static final int LAYOUT_ACCALENDAREDIT = 10;

  /**
   * 145 is declared here, between 10 and 11, and declaration order has no effect on lookup or
   * dispatch. ac_daily_task_for_conception reaches this case and is bound by
   * app.binding.TasksBindingImpl. The switch writes that class with its full package because it is
   * not among the imports.
   */
  private static final int LAYOUT_ACDAILYTASKFORCONCEPTION = 145;

  private static final int LAYOUT_ACCONCEPTIONCONTENT = 11;

  /**
   * The constant's name and its layout differ: this value is put against
   * R.layout.ac_dradario_reminder_settings, and that put is the only link between them. Renaming
   * the layout means editing the put, the tag literal and error text in the case, and the reverse
   * key layout/ac_dradario_reminder_settings_0. The constant's own name has no effect and may stay
   * as it is.
   */
  private static final int LAYOUT_ACCONTRACEPTIONREMINDERSETTINGS = 12;

  /**
   * ac_cycle_details is bound by ToolbarRecyclerBinding from app.binding. The five
   * view_cycle_details_* item layouts have their own constants, 109 to 113, and each row layout is
   * resolved through its own case with its own tag.
   */
  private static final int LAYOUT_ACCYCLEDETAILS = 13;

  private static final int LAYOUT_ACCYCLEHISTORY = 14;

  /**
   * ac_cycle_summary_info at 15, view_cycle_summary_card at 118 and view_today_cycle_summary at
   * 16103 are three distinct layouts with three distinct bindings. The first two use imported
   * ui.binding classes; the last names databinding.ViewTodayCycleSummaryBinding in full inside its
   * case.
   */
  private static final int LAYOUT_ACCYCLESUMMARYINFO = 15;

  private static final int LAYOUT_ACFULLSCREENBANNER = 16;

  /**
   * Here too the name and the layout differ. The put links this constant to R.layout.ac_landador,
   * and the case checks layout/ac_landador_0 and builds AcLandadorBinding. The level card and
   * level dialog constants further down map the same way to view_landador_level_card and
   * view_landador_level_dialog.
   */
  private static final int LAYOUT_ACKEGEL = 17;

  private static final int LAYOUT_ACMULTITIMEREMINDERSETTINGS = 18;

  /**
   * ac_note_analysis is bound by EventAnalysisBinding. view_event_analysis_card has its own case
   * 121, bound by ViewEventAnalysisCardBinding, and the three view_note_analysis_* layouts take
   * 128 to 130. Binding names and layout names cross over in this group, so searching by class
   * name alone finds the wrong layout.
   */
  private static final int LAYOUT_ACNOTEANALYSIS = 19;

  private static final int LAYOUT_ACNOTETYPESORDER = 20;

  private static final int LAYOUT_ACNOTIFICATIONPERMISSIONS = 21;

  private static final int LAYOUT_ACOVULATIONREMINDERSETTINGS = 22;

  private static final int LAYOUT_ACPERIODREMINDERSETTINGS = 23;

  /**
   * ac_question_symptoms_viewer at 24 and ac_question_symptoms at 16201 are different layouts
   * whose tags differ only by the _viewer part. The string comparison is exact, so a view from one
   * passed under the other's layout id throws rather than matching by prefix. The first is bound
   * by QuestionSymptomsViewerBinding, the second by databinding.ActivityQuestionSymptomsBinding.
   */
  private static final int LAYOUT_ACQUESTIONSYMPTOMSVIEWER = 24;

  private static final int LAYOUT_ACREMINDERLIST = 25;

  /**
   * ac_root is bound by MainNavBinding from app.binding. The layout name and the class name share
   * no word, so the switch case carrying this constant is the one place where the two are tied
   * together.
   */
  private static final int LAYOUT_ACROOT = 26;

  private static final int LAYOUT_ACSIMPLEREMINDERSETTINGS = 27;

  private static final int LAYOUT_ACSTORIESALL = 28;

  /**
   * ac_story_viewer is bound by LoadingPagerBinding, not by a class named after stories. The
   * fr_story_* layouts take 89 to 97, and view_story_list, view_story_uuids_list and
   * view_story_promoted_list each have their own numbers as well.
   */
  private static final int LAYOUT_ACSTORYVIEWER = 29;

  private static final int LAYOUT_ACSUBSCRIPTIONS = 30;

  private static final int LAYOUT_ACSYMPTOMLIST = 31;

  private static final int LAYOUT_ACTEXTNOTEEDIT = 32;

  private static final int LAYOUT_ACWEIGHT = 33;

  private static final int LAYOUT_FRADGRATEFUL = 34;

  private static final int LAYOUT_FRASSESSMENTKOTEXSTEPFINISH = 35;

  private static final int LAYOUT_FRASSESSMENTKOTEXSTEPSUMMARY = 36;

  /**
   * Each assessment step has its own layout and case: one description and summary pair takes 37
   * and 38, and another takes 40 and 41, with fr_assessment_step_progressbar at 39 between them.
   * That progressbar and fr_onboarding_step_progressbar at 69 are separate layouts bound by
   * separate classes, so one view cannot stand in for the other.
   */
  private static final int LAYOUT_FRASSESSMENTPCOSSTEPDESCRIPTION = 37;

  private static final int LAYOUT_FRASSESSMENTPCOSSTEPSUMMARY = 38;

  private static final int LAYOUT_FRASSESSMENTSTEPPROGRESSBAR = 39;

  private static final int LAYOUT_FRASSESSMENTTIREDNESSSTEPDESCRIPTION = 40;

  private static final int LAYOUT_FRASSESSMENTTIREDNESSSTEPSUMMARY = 41;

  private static final int LAYOUT_FRBACKUPHELPTAB = 42;

  /**
   * Three calendar layouts stay apart: fr_calendar at 43 is bound by FrCalendarBinding,
   * fr_my_cycle at 45 by HomeCalendarBinding, and fragment_calendar at 16703 by
   * databinding.CalendarBinding. fr_onboarding_step_last_cycle_date uses yet another class,
   * app.binding.CalendarBinding2Impl.
   */
  private static final int LAYOUT_FRCALENDAR = 43;

  /**
   * fr_fragment_container is bound by app.binding.FragmentContainerBinding, which the switch names
   * in full. Classes named this way do not depend on the import block. Imported simple names, used
   * by most low-numbered cases, compile only while their import lines remain.
   */
  private static final int LAYOUT_FRFRAGMENTCONTAINER = 44;

  private static final int LAYOUT_FRMYCYCLE = 45;

  /**
   * Case number for fr_onboarding_ad_freedom, bound by TermsConsentBindingImpl.
   */
  private static final int LAYOUT_FRONBOARDINGADFREEDOM = 46;

  private static final int LAYOUT_FRONBOARDINGADREGISTRATION = 47;

  /**
   * fr_onboarding_restore_data is bound by FilesToolbarBindingImpl from app.binding. The switch
   * constructs each class exactly as named, including any Impl suffix, so renaming such a class
   * means editing its case here as well as its import.
   */
  private static final int LAYOUT_FRONBOARDINGRESTOREDATA = 48;

  private static final int LAYOUT_FRONBOARDINGSTEPABOUTCYCLE = 49;

  private static final int LAYOUT_FRONBOARDINGSTEPADDWEIGHT = 50;

  private static final int LAYOUT_FRONBOARDINGSTEPCALCULATION = 51;

  private static final int LAYOUT_FRONBOARDINGSTEPCOMPARISON = 52;

  /**
   * fr_onboarding_step_conception_chances is bound by PercentChartBinding, and
   * fr_onboarding_step_conception_plan at 54 by FrOnboardingStepConceptionPlanBinding.
   * fr_story_conception_chance at 90 and ac_conception_content at 11 are further separate layouts
   * with separate cases.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPCONCEPTIONCHANCES = 53;

  private static final int LAYOUT_FRONBOARDINGSTEPCONCEPTIONPLAN = 54;

  private static final int LAYOUT_FRONBOARDINGSTEPCYCLELENGTH = 55;

  private static final int LAYOUT_FRONBOARDINGSTEPEXPERTS = 56;

  /**
   * fr_onboarding_step_experts_doctors at 57, bound by OnboardingPageBindingImpl, and
   * fr_onboarding_step_doctors at 10209 are different layouts. Both tags end in _doctors_0, and
   * only the exact equals test keeps a view of one from being bound as the other.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPEXPERTSDOCTORS = 57;

  private static final int LAYOUT_FRONBOARDINGSTEPFEELSUPPORTED = 58;

  private static final int LAYOUT_FRONBOARDINGSTEPGOALMULTICHOICE = 59;

  private static final int LAYOUT_FRONBOARDINGSTEPINTRO = 60;

  private static final int LAYOUT_FRONBOARDINGSTEPINTRONAOMIREVIEW = 61;

  /**
   * fr_onboarding_step_last_cycle_calendar at 62 and fr_onboarding_step_last_cycle_date at 147 are
   * separate layouts. They are bound by FrOnboardingStepLastCycleCalendarBinding and
   * app.binding.CalendarBinding2Impl respectively.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPLASTCYCLECALENDAR = 62;

  private static final int LAYOUT_FRONBOARDINGSTEPLOADING = 63;

  private static final int LAYOUT_FRONBOARDINGSTEPPERIODLENGTH = 64;

  /**
   * fr_onboarding_step_planning_chart is bound by PregnancyChartBinding, and
   * fr_onboarding_step_pregnancy_congrats at 67 by WomanIntroBinding. Class names and layout names
   * diverge throughout this part of the table, so the tag literal, not the class name, is what has
   * to stay correct.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPPLANNINGCHART = 65;

  private static final int LAYOUT_FRONBOARDINGSTEPPLANNINGPERSONALIZED = 66;

  private static final int LAYOUT_FRONBOARDINGSTEPPREGNANCYCONGRATS = 67;

  private static final int LAYOUT_FRONBOARDINGSTEPPRIVACYTERMS = 68;

  private static final int LAYOUT_FRONBOARDINGSTEPPROGRESSBAR = 69;

  private static final int LAYOUT_FRONBOARDINGSTEPQUESTION = 70;

  private static final int LAYOUT_FRONBOARDINGSTEPREACHGOALGETPREGNANT = 71;

  /**
   * Each pre-paywall onboarding step keeps its own case. fr_onboarding_step_ru_pre_paywall at 72
   * is bound by FrOnboardingStepRuValleZaBinding, and the step at 76 by
   * FrOnboardingStepZalbeRixValleZaBinding. activity_welcome_back_valleza at 5101 is bound by
   * databinding.ActivityWelcomeBackPrepaywallBindingImpl.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPRUPREPAYWALL = 72;

  private static final int LAYOUT_FRONBOARDINGSTEPSECURITYPIN = 73;

  private static final int LAYOUT_FRONBOARDINGSTEPSEXBLOCKINTERCUT = 74;

  private static final int LAYOUT_FRONBOARDINGSTEPSTATEMENT = 75;

  private static final int LAYOUT_FRONBOARDINGSTEPWITHCLOVERPREPAYWALL = 76;

  /**
   * fr_onboarding_step_year_of_birth is bound by YearPickerBinding, imported from app.binding.
   * Only this case constructs that class, so its import serves this case alone.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPYEAROFBIRTH = 77;

  /**
   * fr_pills_reminder_later at 78 is bound by ReminderDelayBinding, and fr_pills_reminder_take at
   * 79 by ui.binding.PillsBindingImpl. view_pills_reminder_dialog at 132 is a third layout, bound
   * by ViewPillDialogBinding.
   */
  private static final int LAYOUT_FRPILLSREMINDERLATER = 78;

  private static final int LAYOUT_FRPILLSREMINDERTAKE = 79;

  /**
   * fr_pin_setup at 80, bound by PinSetupBinding, and fr_onboarding_step_security_pin at 73, bound
   * by FrOnboardingStepSecurityPinBinding, have separate cases. ac_auth_settings at 3 uses
   * PinSettingsBinding, a third class.
   */
  private static final int LAYOUT_FRPINSETUP = 80;

  private static final int LAYOUT_FRPREMIUMONBOARDINGSTEPLIFESTYLESTATEMENT = 81;

  private static final int LAYOUT_FRPROFILECYCLESTATFRAGMENT = 82;

  /**
   * fr_profile_app_settings takes 146 and is bound by app.binding.SettingsBinding. ac_settings at
   * 16801 uses SettingsActivityBinding, ac_auth_settings at 3 uses PinSettingsBinding, and
   * view_setting_item at 136 uses ViewSettingItemBinding. Four settings-related layouts therefore
   * resolve through four separate cases.
   */
  private static final int LAYOUT_FRPROFILEAPPSETTINGS = 146;

  private static final int LAYOUT_FRQUESTIONSYMPTOMS = 83;

  /**
   * fr_selfcare at 84 and fr_selfcare_v2 at 5802 are separate layouts, as are the _instruments and
   * _tests variants of each. The v2 family binds to app.binding.MainTabsBinding,
   * HealthEssentialsBinding and SelfAssessmentsBinding, while the first family binds to classes
   * named after its layouts.
   */
  private static final int LAYOUT_FRSELFCARE = 84;

  private static final int LAYOUT_FRSELFCAREINITIAL = 85;

  private static final int LAYOUT_FRSELFCAREINSTRUMENTS = 86;

  private static final int LAYOUT_FRSELFCARELOADING = 87;

  private static final int LAYOUT_FRSELFCARETESTS = 88;

  private static final int LAYOUT_FRSTORYBASE = 89;

  private static final int LAYOUT_FRSTORYCONCEPTIONCHANCE = 90;

  private static final int LAYOUT_FRSTORYCONTENT = 91;

  private static final int LAYOUT_FRSTORYCYCLE = 92;

  private static final int LAYOUT_FRSTORYCYCLEDAYITEM = 93;

  private static final int LAYOUT_FRSTORYCYCLEPHASEITEM = 94;

  private static final int LAYOUT_FRSTORYDUEDATE = 95;

  private static final int LAYOUT_FRSTORYPRODUCTIVITYCALENDAR = 96;

  /**
   * fr_story_sex_drive is bound by DescriptionBindingImpl from ui.binding. Among the fr_story_*
   * cases it is the only one whose class is an Impl class and whose name does not follow the
   * layout.
   */
  private static final int LAYOUT_FRSTORYSEXDRIVE = 97;

  /**
   * item_onboarding_intro_review at 98, fr_onboarding_intro_review at 16704 and
   * fr_onboarding_step_one_review at 10215 are three separate layouts. They are bound by
   * ItemTelviTorReviewBinding, app.binding.ReviewBinding and bindings.OneReviewStepBinding
   * respectively.
   */
  private static final int LAYOUT_ITEMONBOARDINGINTROREVIEW = 98;

  private static final int LAYOUT_ITEMONBOARDINGINTROUSER = 99;

  /**
   * The two view_assessment_card_* layouts, at 100 and 101, are bound by classes imported from the
   * binding package, not from ui.binding. Moving either class between packages means editing its
   * import line; the switch refers only to the simple name.
   */
  private static final int LAYOUT_VIEWASSESSMENTCARDPCOS = 100;

  private static final int LAYOUT_VIEWASSESSMENTCARDTIREDNESS = 101;

  private static final int LAYOUT_VIEWASSISTANTSENTRY = 102;

  private static final int LAYOUT_VIEWBASALTEMPERATUREEDITDIALOG = 103;

  private static final int LAYOUT_VIEWCALENDARWEEK = 104;

  private static final int LAYOUT_VIEWCATEGORYSTORYLIST = 105;

  private static final int LAYOUT_VIEWCONCEPTIONCONTENTCARD = 106;

  /**
   * view_cycle_chart_legend_item is bound by ViewDalnoVikLegendItemBinding, used here as it
   * stands. No other case refers to that class, so it has no role beyond this layout.
   */
  private static final int LAYOUT_VIEWCYCLECHARTLEGENDITEM = 107;

  private static final int LAYOUT_VIEWCYCLEDAY = 108;

  private static final int LAYOUT_VIEWCYCLEDETAILSDETAILSITEM = 109;

  private static final int LAYOUT_VIEWCYCLEDETAILSPERIODLATEITEM = 110;

  private static final int LAYOUT_VIEWCYCLEDETAILSSUMMARYITEM = 111;

  private static final int LAYOUT_VIEWCYCLEDETAILSTAGITEM = 112;

  private static final int LAYOUT_VIEWCYCLEDETAILSTAGTITLEITEM = 113;

  /**
   * ac_cycle_history at 14, view_cycle_history_card here and view_cycle_history_item at 115 bind
   * to AcLansaNexBinding, ViewLansaNexCardBinding and ViewLansaNexItemBinding. Their case numbers
   * differ, so each tag is checked on its own.
   */
  private static final int LAYOUT_VIEWCYCLEHISTORYCARD = 114;

  private static final int LAYOUT_VIEWCYCLEHISTORYITEM = 115;

  private static final int LAYOUT_VIEWCYCLELENGTHSCARD = 116;

  private static final int LAYOUT_VIEWCYCLEPHASECHART = 117;

  private static final int LAYOUT_VIEWCYCLESUMMARYCARD = 118;
  /**
   * 16103 and 16104 sit right after 118 with no blank line between them, and that placement does
   * nothing. view_story_promoted_list at 16104 is bound by
   * databinding.ViewStoryPromotedListBinding, separate from view_story_list at 137.
   */
  private static final int LAYOUT_VIEWTODAYCYCLESUMMARY = 16103;
  private static final int LAYOUT_VIEWSTORYPROMOTEDLIST = 16104;

  private static final int LAYOUT_VIEWDAYINFO = 119;

  private static final int LAYOUT_VIEWEMPTYDATA = 120;

  private static final int LAYOUT_VIEWEVENTANALYSISCARD = 121;

  /**
   * view_filter_item is bound by FilterItemBindingImpl, imported from app.binding. Most imports
   * come from ui.binding, but app.binding, binding and bindings also supply classes, so an import
   * must name the right one of these packages.
   */
  private static final int LAYOUT_VIEWFILTERITEM = 122;

  private static final int LAYOUT_VIEWGOALEDITDIALOG = 123;

  /**
   * view_hint_overlay is bound by HintBinding from app.binding. A tag of
   * layout/view_hint_overlay_0 reaching case 124 builds it; the same tag under any other layout id
   * reaches a different case and throws.
   */
  private static final int LAYOUT_VIEWHINTOVERLAY = 124;

  private static final int LAYOUT_VIEWKEGELLEVELCARD = 125;

  private static final int LAYOUT_VIEWKEGELLEVELDIALOG = 126;

  private static final int LAYOUT_VIEWMYPOWERS = 127;

  private static final int LAYOUT_VIEWNOTEANALYSISDIALOG = 128;

  private static final int LAYOUT_VIEWNOTEANALYSISGROUPITEM = 129;

  private static final int LAYOUT_VIEWNOTEANALYSISITEM = 130;

  /**
   * view_onboarding_toolbar is bound by ProgressStoriesBinding2 from app.binding. The class is
   * written in the switch with that exact name, digit included.
   */
  private static final int LAYOUT_VIEWONBOARDINGTOOLBAR = 131;

  private static final int LAYOUT_VIEWPILLSREMINDERDIALOG = 132;

  /**
   * view_pregnancy_plan_card is bound by ViewTorviRioCardBinding. Its neighbours
   * view_recommended_tag_item at 135 and view_symptoms_level_card at 139 likewise use classes
   * whose names do not follow their layouts: ViewLorreRixItemBinding and ViewVallaVioCardBinding.
   */
  private static final int LAYOUT_VIEWPREGNANCYPLANCARD = 133;

  private static final int LAYOUT_VIEWQUESTIONSYMPTOMITEM = 134;

  private static final int LAYOUT_VIEWRECOMMENDEDTAGITEM = 135;

  private static final int LAYOUT_VIEWSETTINGITEM = 136;

  /**
   * The layout named simply intro has the tag layout/intro_0 and the reverse key of the same text;
   * a short name is handled no differently. It is bound by databinding.IntroBindingImpl, while
   * fr_onboarding_step_intro at 60 uses FrOnboardingStepIntroBinding.
   */
  private static final int LAYOUT_INTRO = 9101;

  private static final int LAYOUT_ACINTROUSERCHOICES = 9102;

  private static final int LAYOUT_ACFREETHEMESPROMO = 9103;

  /**
   * view_story_list at 137 is bound by ViewStoryListBinding and view_story_uuids_list at 138 by
   * ViewTorsaVelListBinding. The two tags differ only in the middle word, and each must match its
   * case's literal exactly.
   */
  private static final int LAYOUT_VIEWSTORYLIST = 137;

  private static final int LAYOUT_VIEWSTORYUUIDSLIST = 138;

  private static final int LAYOUT_VIEWSYMPTOMSLEVELCARD = 139;

  private static final int LAYOUT_VIEWTAGITEM = 140;

  private static final int LAYOUT_VIEWTHEMEEDITDIALOG = 141;

  /**
   * view_updating_predictions_center at 142 is bound by PredictionsUpdatedBinding from
   * app.binding, and view_updating_predictions_top at 143 by ViewUpdatingPredictionsTopBinding
   * from ui.binding.
   */
  private static final int LAYOUT_VIEWUPDATINGPREDICTIONSCENTER = 142;

  private static final int LAYOUT_VIEWUPDATINGPREDICTIONSTOP = 143;

  private static final int LAYOUT_VIEWWEIGHTEDITDIALOG = 144;

  /**
   * 147 to 151 carry five onboarding steps whose cases construct classes from app.binding and
   * databinding by full name. Like every other constant here, each must keep its matching put,
   * case and reverse key.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPLASTCYCLEDATE = 147;

  private static final int LAYOUT_FRONBOARDINGSTEPPERIODREMINDERSETUP = 148;

  private static final int LAYOUT_FRONBOARDINGSTEPOVULATIONREMINDERSETUP = 149;

  private static final int LAYOUT_FRONBOARDINGSTEPFITNESSLEVELSUMMARY = 150;

  private static final int LAYOUT_FRONBOARDINGSTEPADDWEIGHTANDHEIGHT = 151;

  /**
   * 5101, 4901 and 5102 are declared out of numeric order. Since only distinctness matters, 4901
   * can follow 5101 with no effect on the SparseIntArray or on the switch.
   */
  private static final int LAYOUT_ACTIVITYWELCOMEBACKVALLEZA = 5101;

  private static final int LAYOUT_VIEWDRADARIOREMINDERDIALOG = 4901;

  private static final int LAYOUT_VIEWSCOREFEATUREDIALOG = 5102;

  /**
   * The 92xx group covers paywall and related layouts. 9211 and 9212 are declared before 9209 and
   * 9210, which changes nothing, because each value is read only through its own constant name.
   */
  private static final int LAYOUT_VIEWHEALTHPAYWALL = 9201;

  private static final int LAYOUT_TIMERREVIEWHEADER = 9202;

  private static final int LAYOUT_VIEWRENEWPAYWALL = 9203;

  private static final int LAYOUT_VIEWANNIVERSARYDIALOG = 9204;

  private static final int LAYOUT_VIEWPAYWALLSLIDE = 9205;

  private static final int LAYOUT_ACPAYWALL = 9206;

  private static final int LAYOUT_ACPAYWALLTRIAL = 9207;

  private static final int LAYOUT_ACPAYWALLDOUBT = 9208;

  /**
   * ac_paywall_holiday takes 9211 and is bound by databinding.HolidayPayWallBindingImpl.
   * ac_paywall, ac_paywall_trial and ac_paywall_doubt have their own numbers and their own
   * classes, so the four ac_paywall* tags never share a case.
   */
  private static final int LAYOUT_ACPAYWALLHOLIDAY = 9211;

  private static final int LAYOUT_VIEWPOPUPYOURPRICEPAYWALL = 9212;

  private static final int LAYOUT_FRPAYWALLGUIDE = 9209;

  private static final int LAYOUT_ACGUIDEPDF = 9210;

  /**
   * view_upgrade_btn takes 6801 and is bound by an Impl class named in full in its case.
   */
  private static final int LAYOUT_VIEWUPGRADEBTN = 6801;

  private static final int LAYOUT_VIEWBANNERAMAZON = 6201;

  /**
   * fr_gift_guide_countdown is bound by app.binding.StatsBindingImpl. The class name and the
   * layout name share nothing, so this constant's case is the only place that links them.
   */
  private static final int LAYOUT_FRGIFTGUIDECOUNTDOWN = 5801;

  private static final int LAYOUT_FRSELFCAREV2 = 5802;

  private static final int LAYOUT_FRSELFCAREV2INSTRUMENTS = 5803;

  private static final int LAYOUT_FRSELFCAREV2TESTS = 5804;

  /**
   * fr_pdf_guide at 8601, fr_paywall_guide at 9209 and ac_guide_pdf at 9210 are three separate
   * layouts. They bind to bindings.FrPdfGuideBinding, an Impl class for the paywall guide, and
   * bindings.AcGuidePdfBindingImpl.
   */
  private static final int LAYOUT_FRPDFGUIDE = 8601;

  private static final int LAYOUT_ACARTICLEVIEWER = 8701;

  /**
   * 10201 to 10223 form an unbroken run of onboarding-step constants. Adding a step in the middle
   * does not require renumbering, since any unused positive value works.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPACCURATEPREDICTIONS = 10201;

  private static final int LAYOUT_FRONBOARDINGSTEPADDHEIGHT = 10202;

  private static final int LAYOUT_FRONBOARDINGSTEPCARE = 10203;

  private static final int LAYOUT_FRONBOARDINGSTEPCYCLEREGULARITY = 10204;

  private static final int LAYOUT_FRONBOARDINGSTEPDISCHARGECHART = 10205;

  private static final int LAYOUT_FRONBOARDINGSTEPDISCHARGEGETPREGNANT = 10206;

  private static final int LAYOUT_FRONBOARDINGSTEPDISCOMFORT = 10207;

  private static final int LAYOUT_FRONBOARDINGSTEPDISORDER = 10208;

  private static final int LAYOUT_FRONBOARDINGSTEPDOCTORS = 10209;

  private static final int LAYOUT_FRONBOARDINGSTEPDRADARIO = 10210;

  private static final int LAYOUT_FRONBOARDINGSTEPMEDICINE = 10211;

  private static final int LAYOUT_FRONBOARDINGSTEPMENTALHEALTH = 10212;

  private static final int LAYOUT_FRONBOARDINGSTEPMOODCHART = 10213;

  private static final int LAYOUT_FRONBOARDINGSTEPNUTRITION = 10214;

  private static final int LAYOUT_FRONBOARDINGSTEPONEREVIEW = 10215;

  private static final int LAYOUT_FRONBOARDINGSTEPPHYSICALACTIVITY = 10216;

  private static final int LAYOUT_FRONBOARDINGSTEPPREGNANCY = 10217;

  private static final int LAYOUT_FRONBOARDINGSTEPREACHGOAL = 10218;

  private static final int LAYOUT_FRONBOARDINGSTEPSEXLIFE = 10219;

  private static final int LAYOUT_FRONBOARDINGSTEPSKIN = 10220;

  private static final int LAYOUT_FRONBOARDINGSTEPSLEEP = 10221;

  private static final int LAYOUT_FRONBOARDINGSTEPSTORY = 10222;

  private static final int LAYOUT_FRONBOARDINGSTEPUNDERSTAND = 10223;

  /**
   * ac_onboarding at 12101 and fr_onboarding_step_goal at 12102 are bound by classes from one
   * package. fr_onboarding_step_goal_multichoice at 59 is a different layout bound by
   * FrOnboardingStepGoalMultichoiceBinding.
   */
  private static final int LAYOUT_ACONBOARDING = 12101;

  private static final int LAYOUT_FRONBOARDINGSTEPGOAL = 12102;

  /**
   * These constants are declared without blank lines and in mixed order, for example 16401 before
   * 16001. Nothing reads them in sequence.
   */
  private static final int LAYOUT_FRONBOARDINGSTEPNEXTPERIODOVULATION = 14301;
  private static final int LAYOUT_DIALOGSUMMARYSTATISTICS = 14701;
  private static final int LAYOUT_ACCYCLESTATISTICS = 15401;
  private static final int LAYOUT_VIEWHEALTHREPORTCARD = 15402;
  private static final int LAYOUT_VIEWBASALTEMPERATURECARD = 16401;
  private static final int LAYOUT_FRONBOARDINGADAPPARELLE = 16001;
  private static final int LAYOUT_FRONBOARDINGADPG = 16002;
  private static final int LAYOUT_FRONBOARDINGADSNUGGS = 16003;
  /**
   * view_dradario_method_dialog at 16101, view_dradario_reminder_dialog at 4901,
   * ac_dradario_reminder_settings at 12 and fr_onboarding_step_dradario at 10210 are four separate
   * layouts. Each has its own binding class and its own tag check.
   */
  private static final int LAYOUT_VIEWDRADARIOMETHODDIALOG = 16101;
  private static final int LAYOUT_VIEWOVULATIONREMINDERDIALOG = 16102;
  /**
   * Theme layouts are split across view_theme_list at 16501, ac_theme_preview at 16502,
   * view_theme_edit_dialog at 141, view_special_theme_banner at 16701 and ac_free_themes_promo at
   * 9103, each resolved through its own case.
   */
  private static final int LAYOUT_VIEWTHEMELIST = 16501;
  private static final int LAYOUT_ACTHEMEPREVIEW = 16502;
  private static final int LAYOUT_ACQUESTIONSYMPTOMS = 16201;
  private static final int LAYOUT_VIEWQUESTIONSYMPTOMSDIALOG = 16202;
  private static final int LAYOUT_VIEWSPECIALTHEMEBANNER = 16701;
  /**
   * pay_wall_products is bound by databinding.PayWallProductsBinding. Its tag,
   * layout/pay_wall_products_0, must match character for character; view_health_pay_wall and
   * view_renew_pay_wall use the same pay_wall spelling in their names.
   */
  private static final int LAYOUT_PAYWALLPRODUCTS = 16702;
  private static final int LAYOUT_FRAGMENTCALENDAR = 16703;
  private static final int LAYOUT_FRONBOARDINGINTROREVIEW = 16704;

  /**
   * SparseIntArray maps int keys to int values without boxing, and its get returns 0 for a key
   * with no mapping. That 0 is the signal getDataBinder tests for, which is why no case constant
   * may be 0. The 144 passed in is only an initial capacity; the array grows as puts exceed it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Keys are distinct R.layout resource ids. Putting the same key twice keeps
    // only the later value, so a copied line with a changed constant but an unchanged layout would
    // silently reroute the earlier layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_ad_progress, LAYOUT_ACADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_auth, LAYOUT_ACAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_auth_settings, LAYOUT_ACAUTHSETTINGS);
    // ac_settings is put among the low-numbered entries while its constant is 16801. Position in
    // this block has no effect; only the key and value of each put matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_settings, LAYOUT_ACSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_ovulation_reminder, LAYOUT_VIEWOVULATIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_backup_create, LAYOUT_ACBACKUPCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_backup_help, LAYOUT_ACBACKUPHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_backup_promo, LAYOUT_ACBACKUPPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_backup_restore, LAYOUT_ACBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_basal_temperature, LAYOUT_ACBASALTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_beta_tester_options, LAYOUT_ACBETATESTEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_calendar_edit, LAYOUT_ACCALENDAREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_daily_task_for_conception, LAYOUT_ACDAILYTASKFORCONCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_conception_content, LAYOUT_ACCONCEPTIONCONTENT);
    // This is where the mismatched names meet: the layout ac_dradario_reminder_settings is keyed
    // to the constant named for contraception reminder settings. The case with that constant then
    // checks layout/ac_dradario_reminder_settings_0, so both must refer to the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_dradario_reminder_settings, LAYOUT_ACCONTRACEPTIONREMINDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_cycle_details, LAYOUT_ACCYCLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_cycle_history, LAYOUT_ACCYCLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_cycle_summary_info, LAYOUT_ACCYCLESUMMARYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_fullscreen_banner, LAYOUT_ACFULLSCREENBANNER);
    // ac_article_viewer is put here although its constant, 8701, is declared far lower and its
    // case sits among the low-numbered ones. The three places need only agree on the constant, not
    // on position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_article_viewer, LAYOUT_ACARTICLEVIEWER);
    // R.layout.ac_landador maps to LAYOUT_ACKEGEL. Had this put named a different constant, the
    // view would reach that constant's case and fail its tag comparison with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_landador, LAYOUT_ACKEGEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_multitime_reminder_settings, LAYOUT_ACMULTITIMEREMINDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_note_analysis, LAYOUT_ACNOTEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_note_types_order, LAYOUT_ACNOTETYPESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_notification_permissions, LAYOUT_ACNOTIFICATIONPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_ovulation_reminder_settings, LAYOUT_ACOVULATIONREMINDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_period_reminder_settings, LAYOUT_ACPERIODREMINDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_question_symptoms_viewer, LAYOUT_ACQUESTIONSYMPTOMSVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_reminder_list, LAYOUT_ACREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_root, LAYOUT_ACROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_simple_reminder_settings, LAYOUT_ACSIMPLEREMINDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_stories_all, LAYOUT_ACSTORIESALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_story_viewer, LAYOUT_ACSTORYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_subscriptions, LAYOUT_ACSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_symptom_list, LAYOUT_ACSYMPTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_text_note_edit, LAYOUT_ACTEXTNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_weight, LAYOUT_ACWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_ad_grateful, LAYOUT_FRADGRATEFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_kotex_step_finish, LAYOUT_FRASSESSMENTKOTEXSTEPFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_kotex_step_summary, LAYOUT_FRASSESSMENTKOTEXSTEPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_pcos_step_description, LAYOUT_FRASSESSMENTPCOSSTEPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_pcos_step_summary, LAYOUT_FRASSESSMENTPCOSSTEPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_step_progressbar, LAYOUT_FRASSESSMENTSTEPPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_tiredness_step_description, LAYOUT_FRASSESSMENTTIREDNESSSTEPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_assessment_tiredness_step_summary, LAYOUT_FRASSESSMENTTIREDNESSSTEPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_backup_help_tab, LAYOUT_FRBACKUPHELPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_calendar, LAYOUT_FRCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_fragment_container, LAYOUT_FRFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_my_cycle, LAYOUT_FRMYCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_ad_freedom, LAYOUT_FRONBOARDINGADFREEDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_ad_registration, LAYOUT_FRONBOARDINGADREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_restore_data, LAYOUT_FRONBOARDINGRESTOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_about_cycle, LAYOUT_FRONBOARDINGSTEPABOUTCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_add_weight, LAYOUT_FRONBOARDINGSTEPADDWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_calculation, LAYOUT_FRONBOARDINGSTEPCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_comparison, LAYOUT_FRONBOARDINGSTEPCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_conception_chances, LAYOUT_FRONBOARDINGSTEPCONCEPTIONCHANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_conception_plan, LAYOUT_FRONBOARDINGSTEPCONCEPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_cycle_length, LAYOUT_FRONBOARDINGSTEPCYCLELENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_experts, LAYOUT_FRONBOARDINGSTEPEXPERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_experts_doctors, LAYOUT_FRONBOARDINGSTEPEXPERTSDOCTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_feel_supported, LAYOUT_FRONBOARDINGSTEPFEELSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_goal_multichoice, LAYOUT_FRONBOARDINGSTEPGOALMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_intro, LAYOUT_FRONBOARDINGSTEPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_intro_naomi_review, LAYOUT_FRONBOARDINGSTEPINTRONAOMIREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_last_cycle_calendar, LAYOUT_FRONBOARDINGSTEPLASTCYCLECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_loading, LAYOUT_FRONBOARDINGSTEPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_period_length, LAYOUT_FRONBOARDINGSTEPPERIODLENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_planning_chart, LAYOUT_FRONBOARDINGSTEPPLANNINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_planning_personalized, LAYOUT_FRONBOARDINGSTEPPLANNINGPERSONALIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_pregnancy_congrats, LAYOUT_FRONBOARDINGSTEPPREGNANCYCONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_privacy_terms, LAYOUT_FRONBOARDINGSTEPPRIVACYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_progressbar, LAYOUT_FRONBOARDINGSTEPPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_question, LAYOUT_FRONBOARDINGSTEPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_reach_goal_get_pregnant, LAYOUT_FRONBOARDINGSTEPREACHGOALGETPREGNANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_ru_pre_paywall, LAYOUT_FRONBOARDINGSTEPRUPREPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_security_pin, LAYOUT_FRONBOARDINGSTEPSECURITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_sex_block_intercut, LAYOUT_FRONBOARDINGSTEPSEXBLOCKINTERCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_statement, LAYOUT_FRONBOARDINGSTEPSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_with_clover_pre_paywall, LAYOUT_FRONBOARDINGSTEPWITHCLOVERPREPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_year_of_birth, LAYOUT_FRONBOARDINGSTEPYEAROFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_pills_reminder_later, LAYOUT_FRPILLSREMINDERLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_pills_reminder_take, LAYOUT_FRPILLSREMINDERTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_pin_setup, LAYOUT_FRPINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_premium_onboarding_step_lifestyle_statement, LAYOUT_FRPREMIUMONBOARDINGSTEPLIFESTYLESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_profile_cycle_stat_fragment, LAYOUT_FRPROFILECYCLESTATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_profile_app_settings, LAYOUT_FRPROFILEAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_question_symptoms, LAYOUT_FRQUESTIONSYMPTOMS);
    // ac_question_symptoms and view_question_symptoms_dialog get 16201 and 16202, separate from
    // ac_question_symptoms_viewer, fr_question_symptoms and view_question_symptom_item. Each of
    // the five has its own key here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_question_symptoms, LAYOUT_ACQUESTIONSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_question_symptoms_dialog, LAYOUT_VIEWQUESTIONSYMPTOMSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_special_theme_banner, LAYOUT_VIEWSPECIALTHEMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.pay_wall_products, LAYOUT_PAYWALLPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_intro_review, LAYOUT_FRONBOARDINGINTROREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare, LAYOUT_FRSELFCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_initial, LAYOUT_FRSELFCAREINITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_instruments, LAYOUT_FRSELFCAREINSTRUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_loading, LAYOUT_FRSELFCARELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_tests, LAYOUT_FRSELFCARETESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_base, LAYOUT_FRSTORYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_conception_chance, LAYOUT_FRSTORYCONCEPTIONCHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_content, LAYOUT_FRSTORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_cycle, LAYOUT_FRSTORYCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_cycle_day_item, LAYOUT_FRSTORYCYCLEDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_cycle_phase_item, LAYOUT_FRSTORYCYCLEPHASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_due_date, LAYOUT_FRSTORYDUEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_productivity_calendar, LAYOUT_FRSTORYPRODUCTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_story_sex_drive, LAYOUT_FRSTORYSEXDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.item_onboarding_intro_review, LAYOUT_ITEMONBOARDINGINTROREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.item_onboarding_intro_user, LAYOUT_ITEMONBOARDINGINTROUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_assessment_card_pcos, LAYOUT_VIEWASSESSMENTCARDPCOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_assessment_card_tiredness, LAYOUT_VIEWASSESSMENTCARDTIREDNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_assistants_entry, LAYOUT_VIEWASSISTANTSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_basal_temperature_edit_dialog, LAYOUT_VIEWBASALTEMPERATUREEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_calendar_week, LAYOUT_VIEWCALENDARWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_category_story_list, LAYOUT_VIEWCATEGORYSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_conception_content_card, LAYOUT_VIEWCONCEPTIONCONTENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_chart_legend_item, LAYOUT_VIEWCYCLECHARTLEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_day, LAYOUT_VIEWCYCLEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_details_details_item, LAYOUT_VIEWCYCLEDETAILSDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_details_period_late_item, LAYOUT_VIEWCYCLEDETAILSPERIODLATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_details_summary_item, LAYOUT_VIEWCYCLEDETAILSSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_details_tag_item, LAYOUT_VIEWCYCLEDETAILSTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_details_tag_title_item, LAYOUT_VIEWCYCLEDETAILSTAGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_history_card, LAYOUT_VIEWCYCLEHISTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_history_item, LAYOUT_VIEWCYCLEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_lengths_card, LAYOUT_VIEWCYCLELENGTHSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_phase_chart, LAYOUT_VIEWCYCLEPHASECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_cycle_summary_card, LAYOUT_VIEWCYCLESUMMARYCARD);
    // view_today_cycle_summary and view_story_promoted_list follow view_cycle_summary_card here,
    // matching where their constants were declared. Neither placement affects lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_today_cycle_summary, LAYOUT_VIEWTODAYCYCLESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_story_promoted_list, LAYOUT_VIEWSTORYPROMOTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_day_info, LAYOUT_VIEWDAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_empty_data, LAYOUT_VIEWEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_event_analysis_card, LAYOUT_VIEWEVENTANALYSISCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_filter_item, LAYOUT_VIEWFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_goal_edit_dialog, LAYOUT_VIEWGOALEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_hint_overlay, LAYOUT_VIEWHINTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_landador_level_card, LAYOUT_VIEWKEGELLEVELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_landador_level_dialog, LAYOUT_VIEWKEGELLEVELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_my_powers, LAYOUT_VIEWMYPOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_note_analysis_dialog, LAYOUT_VIEWNOTEANALYSISDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_note_analysis_group_item, LAYOUT_VIEWNOTEANALYSISGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_note_analysis_item, LAYOUT_VIEWNOTEANALYSISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_onboarding_toolbar, LAYOUT_VIEWONBOARDINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_pills_reminder_dialog, LAYOUT_VIEWPILLSREMINDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_pregnancy_plan_card, LAYOUT_VIEWPREGNANCYPLANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_question_symptom_item, LAYOUT_VIEWQUESTIONSYMPTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_recommended_tag_item, LAYOUT_VIEWRECOMMENDEDTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_story_list, LAYOUT_VIEWSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_story_uuids_list, LAYOUT_VIEWSTORYUUIDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_symptoms_level_card, LAYOUT_VIEWSYMPTOMSLEVELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_tag_item, LAYOUT_VIEWTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_theme_edit_dialog, LAYOUT_VIEWTHEMEEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_updating_predictions_center, LAYOUT_VIEWUPDATINGPREDICTIONSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_updating_predictions_top, LAYOUT_VIEWUPDATINGPREDICTIONSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_weight_edit_dialog, LAYOUT_VIEWWEIGHTEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_last_cycle_date, LAYOUT_FRONBOARDINGSTEPLASTCYCLEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_period_reminder_setup, LAYOUT_FRONBOARDINGSTEPPERIODREMINDERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_ovulation_reminder_setup, LAYOUT_FRONBOARDINGSTEPOVULATIONREMINDERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_fitness_level_summary, LAYOUT_FRONBOARDINGSTEPFITNESSLEVELSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_add_weight_and_height, LAYOUT_FRONBOARDINGSTEPADDWEIGHTANDHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.activity_welcome_back_valleza, LAYOUT_ACTIVITYWELCOMEBACKVALLEZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_dradario_reminder_dialog, LAYOUT_VIEWDRADARIOREMINDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_score_feature_dialog, LAYOUT_VIEWSCOREFEATUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_health_pay_wall, LAYOUT_VIEWHEALTHPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.timer_review_header, LAYOUT_TIMERREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_renew_pay_wall, LAYOUT_VIEWRENEWPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_anniversary_dialog, LAYOUT_VIEWANNIVERSARYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_paywall_slide, LAYOUT_VIEWPAYWALLSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_paywall, LAYOUT_ACPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_paywall_trial, LAYOUT_ACPAYWALLTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_paywall_doubt, LAYOUT_ACPAYWALLDOUBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_paywall_holiday, LAYOUT_ACPAYWALLHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_popup_your_price_pay_wall, LAYOUT_VIEWPOPUPYOURPRICEPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_paywall_guide, LAYOUT_FRPAYWALLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_guide_pdf, LAYOUT_ACGUIDEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_upgrade_btn, LAYOUT_VIEWUPGRADEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_banner_amazon, LAYOUT_VIEWBANNERAMAZON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_gift_guide_countdown, LAYOUT_FRGIFTGUIDECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_v2, LAYOUT_FRSELFCAREV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_v2_instruments, LAYOUT_FRSELFCAREV2INSTRUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_selfcare_v2_tests, LAYOUT_FRSELFCAREV2TESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_pdf_guide, LAYOUT_FRPDFGUIDE);
    // intro, ac_intro_user_choices and ac_free_themes_promo take 9101 to 9103. Their cases
    // construct databinding.IntroBindingImpl, binding.AcIntroUserChoicesBindingImpl and
    // wb.FreeThemesPromoBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.intro, LAYOUT_INTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_intro_user_choices, LAYOUT_ACINTROUSERCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_free_themes_promo, LAYOUT_ACFREETHEMESPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_accurate_predictions, LAYOUT_FRONBOARDINGSTEPACCURATEPREDICTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_add_height, LAYOUT_FRONBOARDINGSTEPADDHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_care, LAYOUT_FRONBOARDINGSTEPCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_cycle_regularity, LAYOUT_FRONBOARDINGSTEPCYCLEREGULARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_discharge_chart, LAYOUT_FRONBOARDINGSTEPDISCHARGECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_discharge_get_pregnant, LAYOUT_FRONBOARDINGSTEPDISCHARGEGETPREGNANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_discomfort, LAYOUT_FRONBOARDINGSTEPDISCOMFORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_disorder, LAYOUT_FRONBOARDINGSTEPDISORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_doctors, LAYOUT_FRONBOARDINGSTEPDOCTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_dradario, LAYOUT_FRONBOARDINGSTEPDRADARIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_medicine, LAYOUT_FRONBOARDINGSTEPMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_mental_health, LAYOUT_FRONBOARDINGSTEPMENTALHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_mood_chart, LAYOUT_FRONBOARDINGSTEPMOODCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_nutrition, LAYOUT_FRONBOARDINGSTEPNUTRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_one_review, LAYOUT_FRONBOARDINGSTEPONEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_physical_activity, LAYOUT_FRONBOARDINGSTEPPHYSICALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_pregnancy, LAYOUT_FRONBOARDINGSTEPPREGNANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_reach_goal, LAYOUT_FRONBOARDINGSTEPREACHGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_sex_life, LAYOUT_FRONBOARDINGSTEPSEXLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_skin, LAYOUT_FRONBOARDINGSTEPSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_sleep, LAYOUT_FRONBOARDINGSTEPSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_story, LAYOUT_FRONBOARDINGSTEPSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_understand, LAYOUT_FRONBOARDINGSTEPUNDERSTAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_onboarding, LAYOUT_ACONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_goal, LAYOUT_FRONBOARDINGSTEPGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_step_next_period_ovulation, LAYOUT_FRONBOARDINGSTEPNEXTPERIODOVULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.dialog_summary_statistics, LAYOUT_DIALOGSUMMARYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_cycle_statistics, LAYOUT_ACCYCLESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_health_report_card, LAYOUT_VIEWHEALTHREPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_basal_temperature_card, LAYOUT_VIEWBASALTEMPERATURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_ad_apparelle, LAYOUT_FRONBOARDINGADAPPARELLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_ad_pg, LAYOUT_FRONBOARDINGADPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.fr_onboarding_ad_snuggs, LAYOUT_FRONBOARDINGADSNUGGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_dradario_method_dialog, LAYOUT_VIEWDRADARIOMETHODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_ovulation_reminder_dialog, LAYOUT_VIEWOVULATIONREMINDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.view_theme_list, LAYOUT_VIEWTHEMELIST);
    // Last put in the table. A layout added after this line, but missing here, gets 0 from the
    // lookup and makes getDataBinder return null, even with a matching case present in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartavio.womancalendar.R.layout.ac_theme_preview, LAYOUT_ACTHEMEPREVIEW);
  }

  /**
   * Returns a fresh list on each call, holding one new
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl. Through that list the
   * library's own mapper is consulted alongside this one. The list is built anew per call, so a
   * caller changing it affects no later call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single inflated root to its binding. The layout id is translated to a case number,
   * the root's tag is checked, and the case compares the tag with its literal before constructing.
   * It returns null for layouts absent from the lookup and for known numbers with no case, and it
   * throws when a known layout's view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not put in the static table, SparseIntArray.get yields 0. For example, a
    // layout that is not a data-binding layout gives 0 here and skips straight to the final
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing > 0 rather than != 0 also sends any negative value to null. The constants are all
    // positive, so only real cases go on.
    if(localizedLayoutId > 0) {
      // Read once into a final local so the null test and every case comparison see the same tag
      // object.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be told apart from a wrong layout, so this
      // throws a RuntimeException before the switch. If something cleared or replaced the root's
      // tag after inflation, the failure surfaces here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatch is by the case number from the lookup, not by the tag. The tag then only confirms
      // the view. A known number without a case falls out of the switch and returns null.
      switch(localizedLayoutId) {
        // Worked path: a root inflated from fr_onboarding_step_accurate_predictions carries the
        // tag layout/fr_onboarding_step_accurate_predictions_0. The lookup turns its R.layout id
        // into 10201, this case matches, and AccuratePredictionsStepBinding is built. Because the
        // literal sits on the left of equals, a non-String tag such as an Integer compares unequal
        // and reaches the throw instead of raising a cast error.
        case  LAYOUT_FRONBOARDINGSTEPACCURATEPREDICTIONS: {
          if ("layout/fr_onboarding_step_accurate_predictions_0".equals(tag)) {
            return new databinding.AccuratePredictionsStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_accurate_predictions is invalid. Received: " + tag);
        }
        // Every case has one shape: compare, construct, or throw IllegalArgumentException naming
        // the layout and echoing the received tag. Throwing instead of falling through means a
        // view tagged layout/fr_onboarding_step_add_weight_0, passed under this layout's id, stops
        // here rather than building the wrong binding.
        case  LAYOUT_FRONBOARDINGSTEPADDHEIGHT: {
          if ("layout/fr_onboarding_step_add_height_0".equals(tag)) {
            return new binding.FrOnboardingStepAddHeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_add_height is invalid. Received: " + tag);
        }
        // Each constructed class must extend ViewDataBinding and offer a (DataBindingComponent,
        // View) constructor, or this return does not compile. That holds whether the class is
        // named in full, as here, or through an import.
        case  LAYOUT_FRONBOARDINGSTEPCARE: {
          if ("layout/fr_onboarding_step_care_0".equals(tag)) {
            return new je.FrOnboardingStepCareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_care is invalid. Received: " + tag);
        }
        // fr_onboarding_step_cycle_regularity is bound by databinding.FrAnswerCycleBinding, and
        // fr_onboarding_step_discomfort below by databinding.FrAnswerDiscomfortBinding. Neither
        // class name follows its layout name.
        case  LAYOUT_FRONBOARDINGSTEPCYCLEREGULARITY: {
          if ("layout/fr_onboarding_step_cycle_regularity_0".equals(tag)) {
            return new databinding.FrAnswerCycleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_cycle_regularity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPDISCHARGECHART: {
          if ("layout/fr_onboarding_step_discharge_chart_0".equals(tag)) {
            return new databinding.FrOnboardingStepDischargeChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_discharge_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPDISCHARGEGETPREGNANT: {
          if ("layout/fr_onboarding_step_discharge_get_pregnant_0".equals(tag)) {
            return new databinding.FragmentGetPregnantStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_discharge_get_pregnant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPDISCOMFORT: {
          if ("layout/fr_onboarding_step_discomfort_0".equals(tag)) {
            return new databinding.FrAnswerDiscomfortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_discomfort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPDISORDER: {
          if ("layout/fr_onboarding_step_disorder_0".equals(tag)) {
            return new databinding.FrOnboardingStepDisorderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_disorder is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.fr_onboarding_step_doctors) finds 10209,
        // enters this case and compares the tag with layout/fr_onboarding_step_doctors_0. A view
        // from fr_onboarding_step_experts_doctors would carry
        // layout/fr_onboarding_step_experts_doctors_0, fail the test and throw with that tag in
        // the message.
        case  LAYOUT_FRONBOARDINGSTEPDOCTORS: {
          if ("layout/fr_onboarding_step_doctors_0".equals(tag)) {
            return new wb.FrOnboardingStepDoctorsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_doctors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPDRADARIO: {
          if ("layout/fr_onboarding_step_dradario_0".equals(tag)) {
            return new xb.FrOnboardingStepDradarioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_dradario is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPMEDICINE: {
          if ("layout/fr_onboarding_step_medicine_0".equals(tag)) {
            return new xb.FrOnboardingStepMedicineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPMENTALHEALTH: {
          if ("layout/fr_onboarding_step_mental_health_0".equals(tag)) {
            return new xb.FrOnboardingStepMentalHealthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_mental_health is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPMOODCHART: {
          if ("layout/fr_onboarding_step_mood_chart_0".equals(tag)) {
            return new xb.FrOnboardingStepMoodChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_mood_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPNUTRITION: {
          if ("layout/fr_onboarding_step_nutrition_0".equals(tag)) {
            return new xb.FrOnboardingStepNutritionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_nutrition is invalid. Received: " + tag);
        }
        // fr_onboarding_step_one_review, fr_onboarding_step_story and
        // fr_onboarding_step_understand are bound by classes from the bindings package, spelled
        // with a trailing s, which is a different package from binding. The full names here keep
        // the two apart.
        case  LAYOUT_FRONBOARDINGSTEPONEREVIEW: {
          if ("layout/fr_onboarding_step_one_review_0".equals(tag)) {
            return new bindings.OneReviewStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_one_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPHYSICALACTIVITY: {
          if ("layout/fr_onboarding_step_physical_activity_0".equals(tag)) {
            return new databinding.PhysicalQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_physical_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPREGNANCY: {
          if ("layout/fr_onboarding_step_pregnancy_0".equals(tag)) {
            return new databinding.PregnancyQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_pregnancy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPREACHGOAL: {
          if ("layout/fr_onboarding_step_reach_goal_0".equals(tag)) {
            return new wb.FrOnboardingStepReachGoalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_reach_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSEXLIFE: {
          if ("layout/fr_onboarding_step_sex_life_0".equals(tag)) {
            return new xb.FragmentSexLifeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_sex_life is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSKIN: {
          if ("layout/fr_onboarding_step_skin_0".equals(tag)) {
            return new xb.SkinQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSLEEP: {
          if ("layout/fr_onboarding_step_sleep_0".equals(tag)) {
            return new xb.SleepQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSTORY: {
          if ("layout/fr_onboarding_step_story_0".equals(tag)) {
            return new bindings.StoryStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPUNDERSTAND: {
          if ("layout/fr_onboarding_step_understand_0".equals(tag)) {
            return new bindings.FragmentUnderstandStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_understand is invalid. Received: " + tag);
        }
        // ac_onboarding takes case 12101. A tag from one of its step layouts, such as
        // layout/fr_onboarding_step_goal_0, passed with the ac_onboarding id fails this
        // comparison. Each step is resolved through its own call with its own id.
        case  LAYOUT_ACONBOARDING: {
          if ("layout/ac_onboarding_0".equals(tag)) {
            return new je.AcOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPGOAL: {
          if ("layout/fr_onboarding_step_goal_0".equals(tag)) {
            return new je.FrOnboardingStepGoalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_goal is invalid. Received: " + tag);
        }
        // fr_onboarding_step_next_period_ovulation takes 14301 and is bound by
        // databinding.FragmentNextPeriodOvulationStepBinding. Like the other full-name cases, it
        // depends on no import line.
        case  LAYOUT_FRONBOARDINGSTEPNEXTPERIODOVULATION: {
          if ("layout/fr_onboarding_step_next_period_ovulation_0".equals(tag)) {
            return new databinding.FragmentNextPeriodOvulationStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_next_period_ovulation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUMMARYSTATISTICS: {
          if ("layout/dialog_summary_statistics_0".equals(tag)) {
            return new databinding.DialogSummaryStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_summary_statistics is invalid. Received: " + tag);
        }
        // ac_cycle_statistics at 15401 is bound by CycleStatisticsBinding from this package's
        // databinding subpackage. dialog_summary_statistics at 14701 is bound by
        // databinding.DialogSummaryStatisticsBinding, a package of the same last name but a
        // different full name.
        case  LAYOUT_ACCYCLESTATISTICS: {
          if ("layout/ac_cycle_statistics_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.CycleStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cycle_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEALTHREPORTCARD: {
          if ("layout/view_health_report_card_0".equals(tag)) {
            return new databinding.ViewHealthReportCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_health_report_card is invalid. Received: " + tag);
        }
        // Trace: view_basal_temperature_card resolves to 16401, and a tag of
        // layout/view_basal_temperature_card_0 builds BasalTemperatureCardBinding. The
        // ac_basal_temperature tag would land in case 8 instead, because its R.layout id maps
        // there.
        case  LAYOUT_VIEWBASALTEMPERATURECARD: {
          if ("layout/view_basal_temperature_card_0".equals(tag)) {
            return new ee.BasalTemperatureCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basal_temperature_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGADAPPARELLE: {
          if ("layout/fr_onboarding_ad_apparelle_0".equals(tag)) {
            return new bindings.FragmentOnBoardingAdApparelleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_ad_apparelle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGADPG: {
          if ("layout/fr_onboarding_ad_pg_0".equals(tag)) {
            return new je.OnBoardingAdPGBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_ad_pg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGADSNUGGS: {
          if ("layout/fr_onboarding_ad_snuggs_0".equals(tag)) {
            return new xb.FrOnboardingAdSnuggsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_ad_snuggs is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRADARIOMETHODDIALOG: {
          if ("layout/view_dradario_method_dialog_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.ViewDradarioMethodDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dradario_method_dialog is invalid. Received: " + tag);
        }
        // view_ovulation_reminder_dialog at 16102 builds OvulationReminderDialogBinding, while
        // view_ovulation_reminder at 16802 builds databinding.OvulationReminderBinding. The two
        // class names differ by one word and live in different packages.
        case  LAYOUT_VIEWOVULATIONREMINDERDIALOG: {
          if ("layout/view_ovulation_reminder_dialog_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.OvulationReminderDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ovulation_reminder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTHEMELIST: {
          if ("layout/view_theme_list_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.ThemeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_theme_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHEMEPREVIEW: {
          if ("layout/ac_theme_preview_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.ThemePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_theme_preview is invalid. Received: " + tag);
        }
        // fr_selfcare_v2 and its two variants below bind to app.binding classes named
        // MainTabsBinding, HealthEssentialsBinding and SelfAssessmentsBinding. These three cases
        // are the only link between those names and their layouts.
        case  LAYOUT_FRSELFCAREV2: {
          if ("layout/fr_selfcare_v2_0".equals(tag)) {
            return new app.binding.MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCAREV2INSTRUMENTS: {
          if ("layout/fr_selfcare_v2_instruments_0".equals(tag)) {
            return new app.binding.HealthEssentialsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_v2_instruments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCAREV2TESTS: {
          if ("layout/fr_selfcare_v2_tests_0".equals(tag)) {
            return new app.binding.SelfAssessmentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_v2_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPDFGUIDE: {
          if ("layout/fr_pdf_guide_0".equals(tag)) {
            return new bindings.FrPdfGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_pdf_guide is invalid. Received: " + tag);
        }
        // Trace: fr_gift_guide_countdown resolves to 5801, and its tag
        // layout/fr_gift_guide_countdown_0 builds app.binding.StatsBindingImpl. Any other tag
        // arriving with that id throws, with the received tag in the message.
        case  LAYOUT_FRGIFTGUIDECOUNTDOWN: {
          if ("layout/fr_gift_guide_countdown_0".equals(tag)) {
            return new app.binding.StatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_gift_guide_countdown is invalid. Received: " + tag);
        }
        // The 92xx cases run in declaration order here, 9201 onward. The switch order has no
        // effect, since each value jumps straight to its own label.
        case  LAYOUT_VIEWHEALTHPAYWALL: {
          if ("layout/view_health_pay_wall_0".equals(tag)) {
            return new databinding.ViewHealthPayWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_health_pay_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMERREVIEWHEADER: {
          if ("layout/timer_review_header_0".equals(tag)) {
            return new databinding.TimerReviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timer_review_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRENEWPAYWALL: {
          if ("layout/view_renew_pay_wall_0".equals(tag)) {
            return new databinding.ViewRenewPayWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_renew_pay_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWANNIVERSARYDIALOG: {
          if ("layout/view_anniversary_dialog_0".equals(tag)) {
            return new databinding.AnniversaryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_anniversary_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYWALLSLIDE: {
          if ("layout/view_paywall_slide_0".equals(tag)) {
            return new databinding.ViewPaywallSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_paywall_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPAYWALL: {
          if ("layout/ac_paywall_0".equals(tag)) {
            return new databinding.AcPaywallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_paywall is invalid. Received: " + tag);
        }
        // Trace: ac_paywall_trial maps to 9207. Its tag layout/ac_paywall_trial_0 builds
        // TrialPayWallBindingImpl, whereas layout/ac_paywall_0 arriving under this id would throw,
        // even though that tag is valid for case 9206.
        case  LAYOUT_ACPAYWALLTRIAL: {
          if ("layout/ac_paywall_trial_0".equals(tag)) {
            return new fb.TrialPayWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_paywall_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPAYWALLDOUBT: {
          if ("layout/ac_paywall_doubt_0".equals(tag)) {
            return new databinding.AcPaywallDoubtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_paywall_doubt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPAYWALLHOLIDAY: {
          if ("layout/ac_paywall_holiday_0".equals(tag)) {
            return new databinding.HolidayPayWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_paywall_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPUPYOURPRICEPAYWALL: {
          if ("layout/view_popup_your_price_pay_wall_0".equals(tag)) {
            return new databinding.ViewPopupYourPricePayWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_your_price_pay_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPAYWALLGUIDE: {
          if ("layout/fr_paywall_guide_0".equals(tag)) {
            return new xb.FragmentPaywallGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_paywall_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGUIDEPDF: {
          if ("layout/ac_guide_pdf_0".equals(tag)) {
            return new bindings.AcGuidePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_guide_pdf is invalid. Received: " + tag);
        }
        // The tag literal layout/intro_0 is short enough that it differs from
        // layout/fr_onboarding_step_intro_0 only by prefix. equals compares whole strings, so
        // neither tag can satisfy the other's case.
        case  LAYOUT_INTRO: {
          if ("layout/intro_0".equals(tag)) {
            return new databinding.IntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINTROUSERCHOICES: {
          if ("layout/ac_intro_user_choices_0".equals(tag)) {
            return new binding.AcIntroUserChoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_intro_user_choices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFREETHEMESPROMO: {
          if ("layout/ac_free_themes_promo_0".equals(tag)) {
            return new wb.FreeThemesPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_free_themes_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCOREFEATUREDIALOG: {
          if ("layout/view_score_feature_dialog_0".equals(tag)) {
            return new databinding.ScoreFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_score_feature_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUPGRADEBTN: {
          if ("layout/view_upgrade_btn_0".equals(tag)) {
            return new xb.ViewUpgradeBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_upgrade_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANNERAMAZON: {
          if ("layout/view_banner_amazon_0".equals(tag)) {
            return new databinding.ViewBannerAmazonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner_amazon is invalid. Received: " + tag);
        }
        // view_dradario_reminder_dialog at 4901 builds DradarioReminderBinding from this package's
        // databinding subpackage. The reminder settings screen at case 12 builds the imported
        // AcDradarioReminderSettingsBinding instead.
        case  LAYOUT_VIEWDRADARIOREMINDERDIALOG: {
          if ("layout/view_dradario_reminder_dialog_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.DradarioReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dradario_reminder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEBACKVALLEZA: {
          if ("layout/activity_welcome_back_valleza_0".equals(tag)) {
            return new databinding.ActivityWelcomeBackPrepaywallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_back_valleza is invalid. Received: " + tag);
        }
        // The low-numbered cases start here, after the high-numbered ones, which shows that switch
        // order and numeric order are unrelated. Trace: ac_ad_progress maps to 1, and
        // layout/ac_ad_progress_0 builds ProgressBindingImpl.
        case  LAYOUT_ACADPROGRESS: {
          if ("layout/ac_ad_progress_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_ad_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAUTH: {
          if ("layout/ac_auth_0".equals(tag)) {
            return new AcAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAUTHSETTINGS: {
          if ("layout/ac_auth_settings_0".equals(tag)) {
            return new PinSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_auth_settings is invalid. Received: " + tag);
        }
        // Trace: ac_settings maps to 16801, and layout/ac_settings_0 builds
        // SettingsActivityBinding. The case sits among low-numbered cases, mirroring where its put
        // and constant were placed.
        case  LAYOUT_ACSETTINGS: {
          if ("layout/ac_settings_0".equals(tag)) {
            return new com.gartavio.womancalendar.databinding.SettingsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOVULATIONREMINDER: {
          if ("layout/view_ovulation_reminder_0".equals(tag)) {
            return new databinding.OvulationReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ovulation_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBACKUPCREATE: {
          if ("layout/ac_backup_create_0".equals(tag)) {
            return new AcBackupCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_backup_create is invalid. Received: " + tag);
        }
        // Trace: R.layout.ac_backup_help maps to 5, and the tag layout/ac_backup_help_0 builds
        // CoordinatorTabsBinding. A view from fr_backup_help_tab passed here fails the comparison
        // and throws.
        case  LAYOUT_ACBACKUPHELP: {
          if ("layout/ac_backup_help_0".equals(tag)) {
            return new CoordinatorTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_backup_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBACKUPPROMO: {
          if ("layout/ac_backup_promo_0".equals(tag)) {
            return new AcBackupPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_backup_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBACKUPRESTORE: {
          if ("layout/ac_backup_restore_0".equals(tag)) {
            return new AcBackupRestoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBASALTEMPERATURE: {
          if ("layout/ac_basal_temperature_0".equals(tag)) {
            return new AcBasalTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_basal_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBETATESTEROPTIONS: {
          if ("layout/ac_beta_tester_options_0".equals(tag)) {
            return new AcBetaTesterOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_beta_tester_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCALENDAREDIT: {
          if ("layout/ac_calendar_edit_0".equals(tag)) {
            return new AcCalendarEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_calendar_edit is invalid. Received: " + tag);
        }
        // Trace: ac_daily_task_for_conception maps to 145, and its tag builds
        // app.binding.TasksBindingImpl. That class is named in full, unlike its imported
        // neighbours.
        case  LAYOUT_ACDAILYTASKFORCONCEPTION: {
          if ("layout/ac_daily_task_for_conception_0".equals(tag)) {
            return new app.binding.TasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_daily_task_for_conception is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCONCEPTIONCONTENT: {
          if ("layout/ac_conception_content_0".equals(tag)) {
            return new AcConceptionContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_conception_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCONTRACEPTIONREMINDERSETTINGS: {
          if ("layout/ac_dradario_reminder_settings_0".equals(tag)) {
            return new AcDradarioReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_dradario_reminder_settings is invalid. Received: " + tag);
        }
        // Trace: ac_cycle_details maps to 13, and layout/ac_cycle_details_0 builds
        // ToolbarRecyclerBinding. The item layouts of that screen are resolved through cases 109
        // to 113, each with its own call.
        case  LAYOUT_ACCYCLEDETAILS: {
          if ("layout/ac_cycle_details_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cycle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCYCLEHISTORY: {
          if ("layout/ac_cycle_history_0".equals(tag)) {
            return new AcLansaNexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cycle_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCYCLESUMMARYINFO: {
          if ("layout/ac_cycle_summary_info_0".equals(tag)) {
            return new AcCycleSummaryInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cycle_summary_info is invalid. Received: " + tag);
        }
        // ac_article_viewer's case sits among the low-numbered ones although its value is 8701. It
        // builds databinding.ArticleViewerBindingImpl when the tag reads
        // layout/ac_article_viewer_0.
        case  LAYOUT_ACARTICLEVIEWER: {
          if ("layout/ac_article_viewer_0".equals(tag)) {
            return new databinding.ArticleViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_article_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFULLSCREENBANNER: {
          if ("layout/ac_fullscreen_banner_0".equals(tag)) {
            return new AcFullscreenBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fullscreen_banner is invalid. Received: " + tag);
        }
        // Trace: ac_landador maps to 17 through LAYOUT_ACKEGEL, and layout/ac_landador_0 builds
        // AcLandadorBinding. The constant's name never appears in the tag or the message, so only
        // the put ties the name to the layout.
        case  LAYOUT_ACKEGEL: {
          if ("layout/ac_landador_0".equals(tag)) {
            return new AcLandadorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_landador is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMULTITIMEREMINDERSETTINGS: {
          if ("layout/ac_multitime_reminder_settings_0".equals(tag)) {
            return new AcMultitimeReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_multitime_reminder_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNOTEANALYSIS: {
          if ("layout/ac_note_analysis_0".equals(tag)) {
            return new EventAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_note_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNOTETYPESORDER: {
          if ("layout/ac_note_types_order_0".equals(tag)) {
            return new AcNoteTypesOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_note_types_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNOTIFICATIONPERMISSIONS: {
          if ("layout/ac_notification_permissions_0".equals(tag)) {
            return new AcNotificationPermissionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_notification_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACOVULATIONREMINDERSETTINGS: {
          if ("layout/ac_ovulation_reminder_settings_0".equals(tag)) {
            return new AcOvulationReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_ovulation_reminder_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPERIODREMINDERSETTINGS: {
          if ("layout/ac_period_reminder_settings_0".equals(tag)) {
            return new AcPeriodReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_period_reminder_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACQUESTIONSYMPTOMSVIEWER: {
          if ("layout/ac_question_symptoms_viewer_0".equals(tag)) {
            return new QuestionSymptomsViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_question_symptoms_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACREMINDERLIST: {
          if ("layout/ac_reminder_list_0".equals(tag)) {
            return new AcReminderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_reminder_list is invalid. Received: " + tag);
        }
        // Trace: ac_root maps to 26, and layout/ac_root_0 builds MainNavBinding. A missing tag on
        // this root fails earlier, at the null check, with "view must have a tag" rather than this
        // case's message.
        case  LAYOUT_ACROOT: {
          if ("layout/ac_root_0".equals(tag)) {
            return new MainNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSIMPLEREMINDERSETTINGS: {
          if ("layout/ac_simple_reminder_settings_0".equals(tag)) {
            return new AcSimpleReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_simple_reminder_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSTORIESALL: {
          if ("layout/ac_stories_all_0".equals(tag)) {
            return new AcStoriesAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_stories_all is invalid. Received: " + tag);
        }
        // Trace: ac_story_viewer maps to 29, and its tag builds LoadingPagerBinding. The class
        // name says nothing about stories, so this case is where that tie is kept.
        case  LAYOUT_ACSTORYVIEWER: {
          if ("layout/ac_story_viewer_0".equals(tag)) {
            return new LoadingPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_story_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSUBSCRIPTIONS: {
          if ("layout/ac_subscriptions_0".equals(tag)) {
            return new AcSubscriptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_subscriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSYMPTOMLIST: {
          if ("layout/ac_symptom_list_0".equals(tag)) {
            return new AcSymptomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_symptom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEXTNOTEEDIT: {
          if ("layout/ac_text_note_edit_0".equals(tag)) {
            return new AcTextNoteEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_text_note_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACWEIGHT: {
          if ("layout/ac_weight_0".equals(tag)) {
            return new AcWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRADGRATEFUL: {
          if ("layout/fr_ad_grateful_0".equals(tag)) {
            return new FrAdGratefulBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_ad_grateful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTKOTEXSTEPFINISH: {
          if ("layout/fr_assessment_kotex_step_finish_0".equals(tag)) {
            return new FrAssessmentKotexStepFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_kotex_step_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTKOTEXSTEPSUMMARY: {
          if ("layout/fr_assessment_kotex_step_summary_0".equals(tag)) {
            return new ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_kotex_step_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTPCOSSTEPDESCRIPTION: {
          if ("layout/fr_assessment_pcos_step_description_0".equals(tag)) {
            return new FrAssessmentPcosStepDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_pcos_step_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTPCOSSTEPSUMMARY: {
          if ("layout/fr_assessment_pcos_step_summary_0".equals(tag)) {
            return new FrAssessmentPcosStepSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_pcos_step_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTSTEPPROGRESSBAR: {
          if ("layout/fr_assessment_step_progressbar_0".equals(tag)) {
            return new FrAssessmentStepProgressbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_step_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTTIREDNESSSTEPDESCRIPTION: {
          if ("layout/fr_assessment_tiredness_step_description_0".equals(tag)) {
            return new FrAssessmentTirednessStepDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_tiredness_step_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASSESSMENTTIREDNESSSTEPSUMMARY: {
          if ("layout/fr_assessment_tiredness_step_summary_0".equals(tag)) {
            return new FrAssessmentTirednessStepSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_assessment_tiredness_step_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRBACKUPHELPTAB: {
          if ("layout/fr_backup_help_tab_0".equals(tag)) {
            return new FrBackupHelpTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_backup_help_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRCALENDAR: {
          if ("layout/fr_calendar_0".equals(tag)) {
            return new FrCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_calendar is invalid. Received: " + tag);
        }
        // fr_fragment_container builds app.binding.FragmentContainerBinding, named in full because
        // it is not imported. Removing imports from the top never breaks this case.
        case  LAYOUT_FRFRAGMENTCONTAINER: {
          if ("layout/fr_fragment_container_0".equals(tag)) {
            return new app.binding.FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_fragment_container is invalid. Received: " + tag);
        }
        // Trace: fr_my_cycle maps to 45, and layout/fr_my_cycle_0 builds HomeCalendarBinding. A
        // view from fr_calendar, case 43, passed with this id throws here.
        case  LAYOUT_FRMYCYCLE: {
          if ("layout/fr_my_cycle_0".equals(tag)) {
            return new HomeCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_my_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGADFREEDOM: {
          if ("layout/fr_onboarding_ad_freedom_0".equals(tag)) {
            // fr_onboarding_ad_freedom is bound by TermsConsentBindingImpl, whose base class is
            // FragmentWelvaRixBinding.
            return new TermsConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_ad_freedom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGADREGISTRATION: {
          if ("layout/fr_onboarding_ad_registration_0".equals(tag)) {
            return new RegistrationFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_ad_registration is invalid. Received: " + tag);
        }
        // fr_onboarding_restore_data builds FilesToolbarBindingImpl from app.binding, imported at
        // the top. The constructor call uses the Impl class exactly as imported.
        case  LAYOUT_FRONBOARDINGRESTOREDATA: {
          if ("layout/fr_onboarding_restore_data_0".equals(tag)) {
            return new FilesToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_restore_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPABOUTCYCLE: {
          if ("layout/fr_onboarding_step_about_cycle_0".equals(tag)) {
            return new FrOnboardingStepAboutCycleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_about_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPADDWEIGHT: {
          if ("layout/fr_onboarding_step_add_weight_0".equals(tag)) {
            return new FrOnboardingStepAddWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_add_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPCALCULATION: {
          if ("layout/fr_onboarding_step_calculation_0".equals(tag)) {
            return new FrOnboardingStepCalculationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_calculation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPCOMPARISON: {
          if ("layout/fr_onboarding_step_comparison_0".equals(tag)) {
            return new FrOnboardingStepComparisonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_comparison is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPCONCEPTIONCHANCES: {
          if ("layout/fr_onboarding_step_conception_chances_0".equals(tag)) {
            return new PercentChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_conception_chances is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPCONCEPTIONPLAN: {
          if ("layout/fr_onboarding_step_conception_plan_0".equals(tag)) {
            return new FrOnboardingStepConceptionPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_conception_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPCYCLELENGTH: {
          if ("layout/fr_onboarding_step_cycle_length_0".equals(tag)) {
            return new FrOnboardingStepCycleLengthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_cycle_length is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPEXPERTS: {
          if ("layout/fr_onboarding_step_experts_0".equals(tag)) {
            return new ExpertsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_experts is invalid. Received: " + tag);
        }
        // Trace: fr_onboarding_step_experts_doctors maps to 57, and its tag builds
        // OnboardingPageBindingImpl. fr_onboarding_step_experts at 56, the line above, builds
        // ExpertsBinding instead.
        case  LAYOUT_FRONBOARDINGSTEPEXPERTSDOCTORS: {
          if ("layout/fr_onboarding_step_experts_doctors_0".equals(tag)) {
            return new OnboardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_experts_doctors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPFEELSUPPORTED: {
          if ("layout/fr_onboarding_step_feel_supported_0".equals(tag)) {
            return new FrOnboardingStepFeelSupportedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_feel_supported is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPGOALMULTICHOICE: {
          if ("layout/fr_onboarding_step_goal_multichoice_0".equals(tag)) {
            return new FrOnboardingStepGoalMultichoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_goal_multichoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPINTRO: {
          if ("layout/fr_onboarding_step_intro_0".equals(tag)) {
            return new FrOnboardingStepIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPINTRONAOMIREVIEW: {
          if ("layout/fr_onboarding_step_intro_naomi_review_0".equals(tag)) {
            return new FrOnboardingStepIntroNaomiReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_intro_naomi_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPLASTCYCLECALENDAR: {
          if ("layout/fr_onboarding_step_last_cycle_calendar_0".equals(tag)) {
            return new FrOnboardingStepLastCycleCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_last_cycle_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPLOADING: {
          if ("layout/fr_onboarding_step_loading_0".equals(tag)) {
            return new FrOnboardingStepLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPERIODLENGTH: {
          if ("layout/fr_onboarding_step_period_length_0".equals(tag)) {
            return new FrOnboardingStepPeriodLengthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_period_length is invalid. Received: " + tag);
        }
        // Trace: fr_onboarding_step_planning_chart maps to 65, and its tag builds
        // PregnancyChartBinding. fr_onboarding_step_planning_personalized at 66 builds its own
        // imported class.
        case  LAYOUT_FRONBOARDINGSTEPPLANNINGCHART: {
          if ("layout/fr_onboarding_step_planning_chart_0".equals(tag)) {
            return new PregnancyChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_planning_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPLANNINGPERSONALIZED: {
          if ("layout/fr_onboarding_step_planning_personalized_0".equals(tag)) {
            return new FrOnboardingStepPlanningPersonalizedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_planning_personalized is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPREGNANCYCONGRATS: {
          if ("layout/fr_onboarding_step_pregnancy_congrats_0".equals(tag)) {
            return new WomanIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_pregnancy_congrats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPRIVACYTERMS: {
          if ("layout/fr_onboarding_step_privacy_terms_0".equals(tag)) {
            return new FrOnboardingStepPrivacyTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_privacy_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPROGRESSBAR: {
          if ("layout/fr_onboarding_step_progressbar_0".equals(tag)) {
            return new FrOnboardingStepProgressbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPQUESTION: {
          if ("layout/fr_onboarding_step_question_0".equals(tag)) {
            return new FrOnboardingStepQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPREACHGOALGETPREGNANT: {
          if ("layout/fr_onboarding_step_reach_goal_get_pregnant_0".equals(tag)) {
            return new FrOnboardingStepReachGoalGetPregnantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_reach_goal_get_pregnant is invalid. Received: " + tag);
        }
        // Trace: fr_onboarding_step_ru_pre_paywall maps to 72, and its tag builds
        // FrOnboardingStepRuValleZaBinding. The error message repeats the layout name so a
        // mismatch can be traced from a crash log.
        case  LAYOUT_FRONBOARDINGSTEPRUPREPAYWALL: {
          if ("layout/fr_onboarding_step_ru_pre_paywall_0".equals(tag)) {
            return new FrOnboardingStepRuValleZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_ru_pre_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSECURITYPIN: {
          if ("layout/fr_onboarding_step_security_pin_0".equals(tag)) {
            return new FrOnboardingStepSecurityPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_security_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSEXBLOCKINTERCUT: {
          if ("layout/fr_onboarding_step_sex_block_intercut_0".equals(tag)) {
            return new SexBlockIntercutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_sex_block_intercut is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPSTATEMENT: {
          if ("layout/fr_onboarding_step_statement_0".equals(tag)) {
            return new FrOnboardingStepStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPWITHCLOVERPREPAYWALL: {
          if ("layout/fr_onboarding_step_with_clover_pre_paywall_0".equals(tag)) {
            return new FrOnboardingStepZalbeRixValleZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_with_clover_pre_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPYEAROFBIRTH: {
          if ("layout/fr_onboarding_step_year_of_birth_0".equals(tag)) {
            return new YearPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_year_of_birth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPILLSREMINDERLATER: {
          if ("layout/fr_pills_reminder_later_0".equals(tag)) {
            return new ReminderDelayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_pills_reminder_later is invalid. Received: " + tag);
        }
        // fr_pills_reminder_take builds ui.binding.PillsBindingImpl, named in full. Only the class
        // written in this return matters for the binding that comes back.
        case  LAYOUT_FRPILLSREMINDERTAKE: {
          if ("layout/fr_pills_reminder_take_0".equals(tag)) {
            return new ui.binding.PillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_pills_reminder_take is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPINSETUP: {
          if ("layout/fr_pin_setup_0".equals(tag)) {
            return new PinSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_pin_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPREMIUMONBOARDINGSTEPLIFESTYLESTATEMENT: {
          if ("layout/fr_premium_onboarding_step_lifestyle_statement_0".equals(tag)) {
            return new FrLorviNiaStepLifestyleStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_premium_onboarding_step_lifestyle_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPROFILECYCLESTATFRAGMENT: {
          if ("layout/fr_profile_cycle_stat_fragment_0".equals(tag)) {
            return new FrProfileCycleStatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_cycle_stat_fragment is invalid. Received: " + tag);
        }
        // fr_profile_app_settings maps to 146 and builds app.binding.SettingsBinding.
        // SettingsActivityBinding, built for ac_settings, is a different class in a different
        // package.
        case  LAYOUT_FRPROFILEAPPSETTINGS: {
          if ("layout/fr_profile_app_settings_0".equals(tag)) {
            return new app.binding.SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRQUESTIONSYMPTOMS: {
          if ("layout/fr_question_symptoms_0".equals(tag)) {
            return new FrQuestionSymptomsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_question_symptoms is invalid. Received: " + tag);
        }
        // Trace: ac_question_symptoms maps to 16201, and layout/ac_question_symptoms_0 builds
        // databinding.ActivityQuestionSymptomsBinding. The _viewer layout's tag, arriving here,
        // fails the exact comparison.
        case  LAYOUT_ACQUESTIONSYMPTOMS: {
          if ("layout/ac_question_symptoms_0".equals(tag)) {
            return new databinding.ActivityQuestionSymptomsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_question_symptoms is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUESTIONSYMPTOMSDIALOG: {
          if ("layout/view_question_symptoms_dialog_0".equals(tag)) {
            return new wb.DialogQuestionSymptomsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_question_symptoms_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALTHEMEBANNER: {
          if ("layout/view_special_theme_banner_0".equals(tag)) {
            return new wb.SpecialThemeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_special_theme_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYWALLPRODUCTS: {
          if ("layout/pay_wall_products_0".equals(tag)) {
            return new databinding.PayWallProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_wall_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new databinding.CalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        // fr_onboarding_intro_review at 16704 builds app.binding.ReviewBinding.
        // item_onboarding_intro_review at 98 builds ItemTelviTorReviewBinding, so the fr_ and
        // item_ prefixes decide which case applies.
        case  LAYOUT_FRONBOARDINGINTROREVIEW: {
          if ("layout/fr_onboarding_intro_review_0".equals(tag)) {
            return new app.binding.ReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_intro_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCARE: {
          if ("layout/fr_selfcare_0".equals(tag)) {
            return new FrSelfcareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCAREINITIAL: {
          if ("layout/fr_selfcare_initial_0".equals(tag)) {
            return new FrSelfcareInitialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_initial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCAREINSTRUMENTS: {
          if ("layout/fr_selfcare_instruments_0".equals(tag)) {
            return new FrSelfcareInstrumentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_instruments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCARELOADING: {
          if ("layout/fr_selfcare_loading_0".equals(tag)) {
            return new FrSelfcareLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSELFCARETESTS: {
          if ("layout/fr_selfcare_tests_0".equals(tag)) {
            return new FrSelfcareTestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_selfcare_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYBASE: {
          if ("layout/fr_story_base_0".equals(tag)) {
            return new FrStoryBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYCONCEPTIONCHANCE: {
          if ("layout/fr_story_conception_chance_0".equals(tag)) {
            return new FrStoryConceptionChanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_conception_chance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYCONTENT: {
          if ("layout/fr_story_content_0".equals(tag)) {
            return new FrStoryContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYCYCLE: {
          if ("layout/fr_story_cycle_0".equals(tag)) {
            return new FrStoryCycleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYCYCLEDAYITEM: {
          if ("layout/fr_story_cycle_day_item_0".equals(tag)) {
            return new FrStoryCycleDayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_cycle_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYCYCLEPHASEITEM: {
          if ("layout/fr_story_cycle_phase_item_0".equals(tag)) {
            return new FrStoryCyclePhaseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_cycle_phase_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYDUEDATE: {
          if ("layout/fr_story_due_date_0".equals(tag)) {
            return new FrStoryDueDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_due_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSTORYPRODUCTIVITYCALENDAR: {
          if ("layout/fr_story_productivity_calendar_0".equals(tag)) {
            return new FrStoryProductivityCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_productivity_calendar is invalid. Received: " + tag);
        }
        // Trace: fr_story_sex_drive maps to 97, and its tag builds DescriptionBindingImpl,
        // imported from ui.binding.
        case  LAYOUT_FRSTORYSEXDRIVE: {
          if ("layout/fr_story_sex_drive_0".equals(tag)) {
            return new DescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_story_sex_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGINTROREVIEW: {
          if ("layout/item_onboarding_intro_review_0".equals(tag)) {
            return new ItemTelviTorReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_intro_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGINTROUSER: {
          if ("layout/item_onboarding_intro_user_0".equals(tag)) {
            return new ItemOnboardingIntroUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_intro_user is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSESSMENTCARDPCOS: {
          if ("layout/view_assessment_card_pcos_0".equals(tag)) {
            return new ViewAssessmentCardPcosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_assessment_card_pcos is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSESSMENTCARDTIREDNESS: {
          if ("layout/view_assessment_card_tiredness_0".equals(tag)) {
            return new ViewAssessmentCardTirednessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_assessment_card_tiredness is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSISTANTSENTRY: {
          if ("layout/view_assistants_entry_0".equals(tag)) {
            return new ViewAssistantsEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_assistants_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASALTEMPERATUREEDITDIALOG: {
          if ("layout/view_basal_temperature_edit_dialog_0".equals(tag)) {
            return new ViewBasalTemperatureEditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basal_temperature_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALENDARWEEK: {
          if ("layout/view_calendar_week_0".equals(tag)) {
            return new ViewCalendarWeekBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar_week is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATEGORYSTORYLIST: {
          if ("layout/view_category_story_list_0".equals(tag)) {
            // ViewCategoryStoryListBinding comes from the binding package. ViewStoryListBinding
            // and ViewTorsaVelListBinding come from ui.binding.
            return new ViewCategoryStoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_category_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONCEPTIONCONTENTCARD: {
          if ("layout/view_conception_content_card_0".equals(tag)) {
            return new ViewConceptionContentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_conception_content_card is invalid. Received: " + tag);
        }
        // Trace: view_cycle_chart_legend_item maps to 107, and its tag builds
        // ViewDalnoVikLegendItemBinding.
        case  LAYOUT_VIEWCYCLECHARTLEGENDITEM: {
          if ("layout/view_cycle_chart_legend_item_0".equals(tag)) {
            return new ViewDalnoVikLegendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_chart_legend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEDAY: {
          if ("layout/view_cycle_day_0".equals(tag)) {
            return new ViewCycleDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_day is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEDETAILSDETAILSITEM: {
          if ("layout/view_cycle_details_details_item_0".equals(tag)) {
            return new ViewCycleDetailsDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_details_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEDETAILSPERIODLATEITEM: {
          if ("layout/view_cycle_details_period_late_item_0".equals(tag)) {
            return new ViewCycleDetailsPeriodLateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_details_period_late_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEDETAILSSUMMARYITEM: {
          if ("layout/view_cycle_details_summary_item_0".equals(tag)) {
            return new ViewCycleDetailsSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_details_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEDETAILSTAGITEM: {
          if ("layout/view_cycle_details_tag_item_0".equals(tag)) {
            return new ViewCycleDetailsTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_details_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEDETAILSTAGTITLEITEM: {
          if ("layout/view_cycle_details_tag_title_item_0".equals(tag)) {
            return new ViewCycleDetailsTagTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_details_tag_title_item is invalid. Received: " + tag);
        }
        // Trace: view_cycle_history_card maps to 114, and its tag builds ViewLansaNexCardBinding.
        // view_cycle_history_item, case 115, builds ViewLansaNexItemBinding from the next case.
        case  LAYOUT_VIEWCYCLEHISTORYCARD: {
          if ("layout/view_cycle_history_card_0".equals(tag)) {
            return new ViewLansaNexCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_history_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEHISTORYITEM: {
          if ("layout/view_cycle_history_item_0".equals(tag)) {
            return new ViewLansaNexItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLELENGTHSCARD: {
          if ("layout/view_cycle_lengths_card_0".equals(tag)) {
            return new ViewCycleLengthsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_lengths_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLEPHASECHART: {
          if ("layout/view_cycle_phase_chart_0".equals(tag)) {
            return new ViewCyclePhaseChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_phase_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCYCLESUMMARYCARD: {
          if ("layout/view_cycle_summary_card_0".equals(tag)) {
            return new ViewCycleSummaryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cycle_summary_card is invalid. Received: " + tag);
        }
        // Trace: view_today_cycle_summary maps to 16103, and its tag builds
        // databinding.ViewTodayCycleSummaryBinding. This case sits between 118 and 119 in the
        // switch, following its declaration.
        case  LAYOUT_VIEWTODAYCYCLESUMMARY: {
          if ("layout/view_today_cycle_summary_0".equals(tag)) {
            return new databinding.ViewTodayCycleSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_today_cycle_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORYPROMOTEDLIST: {
          if ("layout/view_story_promoted_list_0".equals(tag)) {
            return new databinding.ViewStoryPromotedListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_story_promoted_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDAYINFO: {
          if ("layout/view_day_info_0".equals(tag)) {
            return new ViewDayInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_day_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYDATA: {
          if ("layout/view_empty_data_0".equals(tag)) {
            return new ViewEmptyDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVENTANALYSISCARD: {
          if ("layout/view_event_analysis_card_0".equals(tag)) {
            return new ViewEventAnalysisCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_event_analysis_card is invalid. Received: " + tag);
        }
        // Trace: view_filter_item maps to 122, and its tag builds FilterItemBindingImpl from
        // app.binding.
        case  LAYOUT_VIEWFILTERITEM: {
          if ("layout/view_filter_item_0".equals(tag)) {
            return new FilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOALEDITDIALOG: {
          if ("layout/view_goal_edit_dialog_0".equals(tag)) {
            return new ViewGoalEditDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_goal_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHINTOVERLAY: {
          if ("layout/view_hint_overlay_0".equals(tag)) {
            return new HintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hint_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEGELLEVELCARD: {
          if ("layout/view_landador_level_card_0".equals(tag)) {
            return new ViewRalmeLiaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_landador_level_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEGELLEVELDIALOG: {
          if ("layout/view_landador_level_dialog_0".equals(tag)) {
            return new ViewRalmeLiaDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_landador_level_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYPOWERS: {
          if ("layout/view_my_powers_0".equals(tag)) {
            return new ViewMyPowersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_powers is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTEANALYSISDIALOG: {
          if ("layout/view_note_analysis_dialog_0".equals(tag)) {
            return new ViewNoteAnalysisDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_note_analysis_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTEANALYSISGROUPITEM: {
          if ("layout/view_note_analysis_group_item_0".equals(tag)) {
            return new ViewNoteAnalysisGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_note_analysis_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTEANALYSISITEM: {
          if ("layout/view_note_analysis_item_0".equals(tag)) {
            return new ViewNoteAnalysisItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_note_analysis_item is invalid. Received: " + tag);
        }
        // Trace: view_onboarding_toolbar maps to 131, and its tag builds ProgressStoriesBinding2.
        case  LAYOUT_VIEWONBOARDINGTOOLBAR: {
          if ("layout/view_onboarding_toolbar_0".equals(tag)) {
            return new ProgressStoriesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPILLSREMINDERDIALOG: {
          if ("layout/view_pills_reminder_dialog_0".equals(tag)) {
            return new ViewPillDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pills_reminder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREGNANCYPLANCARD: {
          if ("layout/view_pregnancy_plan_card_0".equals(tag)) {
            return new ViewTorviRioCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pregnancy_plan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUESTIONSYMPTOMITEM: {
          if ("layout/view_question_symptom_item_0".equals(tag)) {
            return new ViewQuestionSymptomItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_question_symptom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECOMMENDEDTAGITEM: {
          if ("layout/view_recommended_tag_item_0".equals(tag)) {
            return new ViewLorreRixItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recommended_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGITEM: {
          if ("layout/view_setting_item_0".equals(tag)) {
            return new ViewSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORYLIST: {
          if ("layout/view_story_list_0".equals(tag)) {
            return new ViewStoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORYUUIDSLIST: {
          if ("layout/view_story_uuids_list_0".equals(tag)) {
            return new ViewTorsaVelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_story_uuids_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSYMPTOMSLEVELCARD: {
          if ("layout/view_symptoms_level_card_0".equals(tag)) {
            return new ViewVallaVioCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_symptoms_level_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAGITEM: {
          if ("layout/view_tag_item_0".equals(tag)) {
            return new ViewTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTHEMEEDITDIALOG: {
          if ("layout/view_theme_edit_dialog_0".equals(tag)) {
            return new ViewThemeEditDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_theme_edit_dialog is invalid. Received: " + tag);
        }
        // Trace: view_updating_predictions_center maps to 142, and its tag builds
        // PredictionsUpdatedBinding. The _top variant at 143 builds
        // ViewUpdatingPredictionsTopBinding.
        case  LAYOUT_VIEWUPDATINGPREDICTIONSCENTER: {
          if ("layout/view_updating_predictions_center_0".equals(tag)) {
            return new PredictionsUpdatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_updating_predictions_center is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUPDATINGPREDICTIONSTOP: {
          if ("layout/view_updating_predictions_top_0".equals(tag)) {
            return new ViewUpdatingPredictionsTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_updating_predictions_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWEIGHTEDITDIALOG: {
          if ("layout/view_weight_edit_dialog_0".equals(tag)) {
            return new ViewWeightEditDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_weight_edit_dialog is invalid. Received: " + tag);
        }
        // Trace: fr_onboarding_step_last_cycle_date maps to 147, and its tag builds
        // app.binding.CalendarBinding2Impl. This is a different class from
        // databinding.CalendarBinding, built for fragment_calendar.
        case  LAYOUT_FRONBOARDINGSTEPLASTCYCLEDATE: {
          if ("layout/fr_onboarding_step_last_cycle_date_0".equals(tag)) {
            return new app.binding.CalendarBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_last_cycle_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPPERIODREMINDERSETUP: {
          if ("layout/fr_onboarding_step_period_reminder_setup_0".equals(tag)) {
            return new databinding.PeriodReminderSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_period_reminder_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONBOARDINGSTEPOVULATIONREMINDERSETUP: {
          if ("layout/fr_onboarding_step_ovulation_reminder_setup_0".equals(tag)) {
            return new databinding.FrOnboardingStepOvulationReminderSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_ovulation_reminder_setup is invalid. Received: " + tag);
        }
        // fr_onboarding_step_fitness_level_summary builds app.binding.ParametersBinding, and the
        // next case builds app.binding.MeasurementSystemBinding for
        // fr_onboarding_step_add_weight_and_height.
        case  LAYOUT_FRONBOARDINGSTEPFITNESSLEVELSUMMARY: {
          if ("layout/fr_onboarding_step_fitness_level_summary_0".equals(tag)) {
            return new app.binding.ParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_fitness_level_summary is invalid. Received: " + tag);
        }
        // The switch ends with this case and has no default branch. A case number that is in the
        // lookup but has no label here leaves the switch silently and reaches return null.
        case  LAYOUT_FRONBOARDINGSTEPADDWEIGHTANDHEIGHT: {
          if ("layout/fr_onboarding_step_add_weight_and_height_0".equals(tag)) {
            return new app.binding.MeasurementSystemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_onboarding_step_add_weight_and_height is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the lookup and for numbers with no case, never after a tag
    // mismatch, which throws. A null return tells the caller that this mapper did not bind the
    // layout.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views. Only views[0]'s tag is examined.
   * The method constructs no binding: each path either throws for a missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so a null or empty array returns null instead of raising
    // NullPointerException or ArrayIndexOutOfBoundsException at views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. An unknown layout id gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. Tags on views[1] and beyond are not examined, so a
      // missing tag there causes no exception here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that did not throw, known layouts included.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. getLayoutId("layout/ac_auth_0") gives
   * R.layout.ac_auth; passing that id with a view tagged layout/ac_auth_0 to getDataBinder yields
   * AcAuthBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 before touching InnerLayoutIdLookup means a null tag never triggers the holder's
    // initialization. The 0 matches the not-found result below.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block once.
    // Keys compare by String.equals, case-sensitive and whole-string, so "layout/ac_auth" without
    // the _0 finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. That null is turned into 0 here, and a found
    // Integer is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class: the JVM initializes it on first use rather than with the outer class, so
   * the tag map is built only once getLayoutId is first called with a non-null tag. getDataBinder
   * never touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings the switch compares against, with R.layout ids as values.
     * Each key must match its case literal character for character and each value must be the same
     * id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, or a round trip through getLayoutId and
     * getDataBinder breaks. The 144 is an initial capacity; HashMap resizes as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);

    static {
      // Puts mirror the outer static block, in the same order. The order is not required, but it
      // makes a missing counterpart easy to spot by comparing the two blocks line for line.
      sKeys.put("layout/ac_ad_progress_0", com.gartavio.womancalendar.R.layout.ac_ad_progress);
      sKeys.put("layout/ac_auth_0", com.gartavio.womancalendar.R.layout.ac_auth);
      sKeys.put("layout/ac_auth_settings_0", com.gartavio.womancalendar.R.layout.ac_auth_settings);
      sKeys.put("layout/ac_settings_0", com.gartavio.womancalendar.R.layout.ac_settings);
      sKeys.put("layout/view_ovulation_reminder_0", com.gartavio.womancalendar.R.layout.view_ovulation_reminder);
      sKeys.put("layout/ac_backup_create_0", com.gartavio.womancalendar.R.layout.ac_backup_create);
      sKeys.put("layout/ac_backup_help_0", com.gartavio.womancalendar.R.layout.ac_backup_help);
      sKeys.put("layout/ac_backup_promo_0", com.gartavio.womancalendar.R.layout.ac_backup_promo);
      sKeys.put("layout/ac_backup_restore_0", com.gartavio.womancalendar.R.layout.ac_backup_restore);
      sKeys.put("layout/ac_basal_temperature_0", com.gartavio.womancalendar.R.layout.ac_basal_temperature);
      sKeys.put("layout/ac_beta_tester_options_0", com.gartavio.womancalendar.R.layout.ac_beta_tester_options);
      sKeys.put("layout/ac_calendar_edit_0", com.gartavio.womancalendar.R.layout.ac_calendar_edit);
      sKeys.put("layout/ac_daily_task_for_conception_0", com.gartavio.womancalendar.R.layout.ac_daily_task_for_conception);
      sKeys.put("layout/ac_conception_content_0", com.gartavio.womancalendar.R.layout.ac_conception_content);
      sKeys.put("layout/ac_dradario_reminder_settings_0", com.gartavio.womancalendar.R.layout.ac_dradario_reminder_settings);
      sKeys.put("layout/ac_cycle_details_0", com.gartavio.womancalendar.R.layout.ac_cycle_details);
      sKeys.put("layout/ac_cycle_history_0", com.gartavio.womancalendar.R.layout.ac_cycle_history);
      sKeys.put("layout/ac_cycle_summary_info_0", com.gartavio.womancalendar.R.layout.ac_cycle_summary_info);
      sKeys.put("layout/ac_fullscreen_banner_0", com.gartavio.womancalendar.R.layout.ac_fullscreen_banner);
      sKeys.put("layout/ac_article_viewer_0", com.gartavio.womancalendar.R.layout.ac_article_viewer);
      sKeys.put("layout/ac_landador_0", com.gartavio.womancalendar.R.layout.ac_landador);
      sKeys.put("layout/ac_multitime_reminder_settings_0", com.gartavio.womancalendar.R.layout.ac_multitime_reminder_settings);
      sKeys.put("layout/ac_note_analysis_0", com.gartavio.womancalendar.R.layout.ac_note_analysis);
      sKeys.put("layout/ac_note_types_order_0", com.gartavio.womancalendar.R.layout.ac_note_types_order);
      sKeys.put("layout/ac_notification_permissions_0", com.gartavio.womancalendar.R.layout.ac_notification_permissions);
      sKeys.put("layout/ac_ovulation_reminder_settings_0", com.gartavio.womancalendar.R.layout.ac_ovulation_reminder_settings);
      sKeys.put("layout/ac_period_reminder_settings_0", com.gartavio.womancalendar.R.layout.ac_period_reminder_settings);
      sKeys.put("layout/ac_question_symptoms_viewer_0", com.gartavio.womancalendar.R.layout.ac_question_symptoms_viewer);
      sKeys.put("layout/ac_reminder_list_0", com.gartavio.womancalendar.R.layout.ac_reminder_list);
      sKeys.put("layout/ac_root_0", com.gartavio.womancalendar.R.layout.ac_root);
      sKeys.put("layout/ac_simple_reminder_settings_0", com.gartavio.womancalendar.R.layout.ac_simple_reminder_settings);
      sKeys.put("layout/ac_stories_all_0", com.gartavio.womancalendar.R.layout.ac_stories_all);
      sKeys.put("layout/ac_story_viewer_0", com.gartavio.womancalendar.R.layout.ac_story_viewer);
      sKeys.put("layout/ac_subscriptions_0", com.gartavio.womancalendar.R.layout.ac_subscriptions);
      sKeys.put("layout/ac_symptom_list_0", com.gartavio.womancalendar.R.layout.ac_symptom_list);
      sKeys.put("layout/ac_text_note_edit_0", com.gartavio.womancalendar.R.layout.ac_text_note_edit);
      sKeys.put("layout/ac_weight_0", com.gartavio.womancalendar.R.layout.ac_weight);
      sKeys.put("layout/fr_ad_grateful_0", com.gartavio.womancalendar.R.layout.fr_ad_grateful);
      sKeys.put("layout/fr_assessment_kotex_step_finish_0", com.gartavio.womancalendar.R.layout.fr_assessment_kotex_step_finish);
      sKeys.put("layout/fr_assessment_kotex_step_summary_0", com.gartavio.womancalendar.R.layout.fr_assessment_kotex_step_summary);
      sKeys.put("layout/fr_assessment_pcos_step_description_0", com.gartavio.womancalendar.R.layout.fr_assessment_pcos_step_description);
      sKeys.put("layout/fr_assessment_pcos_step_summary_0", com.gartavio.womancalendar.R.layout.fr_assessment_pcos_step_summary);
      sKeys.put("layout/fr_assessment_step_progressbar_0", com.gartavio.womancalendar.R.layout.fr_assessment_step_progressbar);
      sKeys.put("layout/fr_assessment_tiredness_step_description_0", com.gartavio.womancalendar.R.layout.fr_assessment_tiredness_step_description);
      sKeys.put("layout/fr_assessment_tiredness_step_summary_0", com.gartavio.womancalendar.R.layout.fr_assessment_tiredness_step_summary);
      sKeys.put("layout/fr_backup_help_tab_0", com.gartavio.womancalendar.R.layout.fr_backup_help_tab);
      sKeys.put("layout/fr_calendar_0", com.gartavio.womancalendar.R.layout.fr_calendar);
      sKeys.put("layout/fr_fragment_container_0", com.gartavio.womancalendar.R.layout.fr_fragment_container);
      sKeys.put("layout/fr_my_cycle_0", com.gartavio.womancalendar.R.layout.fr_my_cycle);
      sKeys.put("layout/fr_onboarding_ad_freedom_0", com.gartavio.womancalendar.R.layout.fr_onboarding_ad_freedom);
      sKeys.put("layout/fr_onboarding_ad_registration_0", com.gartavio.womancalendar.R.layout.fr_onboarding_ad_registration);
      sKeys.put("layout/fr_onboarding_restore_data_0", com.gartavio.womancalendar.R.layout.fr_onboarding_restore_data);
      sKeys.put("layout/fr_onboarding_step_about_cycle_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_about_cycle);
      sKeys.put("layout/fr_onboarding_step_add_weight_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_add_weight);
      sKeys.put("layout/fr_onboarding_step_calculation_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_calculation);
      sKeys.put("layout/fr_onboarding_step_comparison_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_comparison);
      sKeys.put("layout/fr_onboarding_step_conception_chances_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_conception_chances);
      sKeys.put("layout/fr_onboarding_step_conception_plan_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_conception_plan);
      sKeys.put("layout/fr_onboarding_step_cycle_length_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_cycle_length);
      sKeys.put("layout/fr_onboarding_step_experts_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_experts);
      sKeys.put("layout/fr_onboarding_step_experts_doctors_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_experts_doctors);
      sKeys.put("layout/fr_onboarding_step_feel_supported_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_feel_supported);
      sKeys.put("layout/fr_onboarding_step_goal_multichoice_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_goal_multichoice);
      sKeys.put("layout/fr_onboarding_step_intro_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_intro);
      sKeys.put("layout/fr_onboarding_step_intro_naomi_review_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_intro_naomi_review);
      sKeys.put("layout/fr_onboarding_step_last_cycle_calendar_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_last_cycle_calendar);
      sKeys.put("layout/fr_onboarding_step_loading_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_loading);
      sKeys.put("layout/fr_onboarding_step_period_length_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_period_length);
      sKeys.put("layout/fr_onboarding_step_planning_chart_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_planning_chart);
      sKeys.put("layout/fr_onboarding_step_planning_personalized_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_planning_personalized);
      sKeys.put("layout/fr_onboarding_step_pregnancy_congrats_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_pregnancy_congrats);
      sKeys.put("layout/fr_onboarding_step_privacy_terms_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_privacy_terms);
      sKeys.put("layout/fr_onboarding_step_progressbar_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_progressbar);
      sKeys.put("layout/fr_onboarding_step_question_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_question);
      sKeys.put("layout/fr_onboarding_step_reach_goal_get_pregnant_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_reach_goal_get_pregnant);
      sKeys.put("layout/fr_onboarding_step_ru_pre_paywall_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_ru_pre_paywall);
      sKeys.put("layout/fr_onboarding_step_security_pin_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_security_pin);
      sKeys.put("layout/fr_onboarding_step_sex_block_intercut_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_sex_block_intercut);
      sKeys.put("layout/fr_onboarding_step_statement_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_statement);
      sKeys.put("layout/fr_onboarding_step_with_clover_pre_paywall_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_with_clover_pre_paywall);
      sKeys.put("layout/fr_onboarding_step_year_of_birth_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_year_of_birth);
      sKeys.put("layout/fr_pills_reminder_later_0", com.gartavio.womancalendar.R.layout.fr_pills_reminder_later);
      sKeys.put("layout/fr_pills_reminder_take_0", com.gartavio.womancalendar.R.layout.fr_pills_reminder_take);
      sKeys.put("layout/fr_pin_setup_0", com.gartavio.womancalendar.R.layout.fr_pin_setup);
      sKeys.put("layout/fr_premium_onboarding_step_lifestyle_statement_0", com.gartavio.womancalendar.R.layout.fr_premium_onboarding_step_lifestyle_statement);
      sKeys.put("layout/fr_profile_cycle_stat_fragment_0", com.gartavio.womancalendar.R.layout.fr_profile_cycle_stat_fragment);
      sKeys.put("layout/fr_profile_app_settings_0", com.gartavio.womancalendar.R.layout.fr_profile_app_settings);
      sKeys.put("layout/fr_question_symptoms_0", com.gartavio.womancalendar.R.layout.fr_question_symptoms);
      sKeys.put("layout/ac_question_symptoms_0", com.gartavio.womancalendar.R.layout.ac_question_symptoms);
      sKeys.put("layout/view_question_symptoms_dialog_0", com.gartavio.womancalendar.R.layout.view_question_symptoms_dialog);
      sKeys.put("layout/view_special_theme_banner_0", com.gartavio.womancalendar.R.layout.view_special_theme_banner);
      sKeys.put("layout/pay_wall_products_0", com.gartavio.womancalendar.R.layout.pay_wall_products);
      sKeys.put("layout/fragment_calendar_0", com.gartavio.womancalendar.R.layout.fragment_calendar);
      sKeys.put("layout/fr_onboarding_intro_review_0", com.gartavio.womancalendar.R.layout.fr_onboarding_intro_review);
      sKeys.put("layout/fr_selfcare_0", com.gartavio.womancalendar.R.layout.fr_selfcare);
      sKeys.put("layout/fr_selfcare_initial_0", com.gartavio.womancalendar.R.layout.fr_selfcare_initial);
      sKeys.put("layout/fr_selfcare_instruments_0", com.gartavio.womancalendar.R.layout.fr_selfcare_instruments);
      sKeys.put("layout/fr_selfcare_loading_0", com.gartavio.womancalendar.R.layout.fr_selfcare_loading);
      sKeys.put("layout/fr_selfcare_tests_0", com.gartavio.womancalendar.R.layout.fr_selfcare_tests);
      sKeys.put("layout/fr_story_base_0", com.gartavio.womancalendar.R.layout.fr_story_base);
      sKeys.put("layout/fr_story_conception_chance_0", com.gartavio.womancalendar.R.layout.fr_story_conception_chance);
      sKeys.put("layout/fr_story_content_0", com.gartavio.womancalendar.R.layout.fr_story_content);
      sKeys.put("layout/fr_story_cycle_0", com.gartavio.womancalendar.R.layout.fr_story_cycle);
      sKeys.put("layout/fr_story_cycle_day_item_0", com.gartavio.womancalendar.R.layout.fr_story_cycle_day_item);
      sKeys.put("layout/fr_story_cycle_phase_item_0", com.gartavio.womancalendar.R.layout.fr_story_cycle_phase_item);
      sKeys.put("layout/fr_story_due_date_0", com.gartavio.womancalendar.R.layout.fr_story_due_date);
      sKeys.put("layout/fr_story_productivity_calendar_0", com.gartavio.womancalendar.R.layout.fr_story_productivity_calendar);
      sKeys.put("layout/fr_story_sex_drive_0", com.gartavio.womancalendar.R.layout.fr_story_sex_drive);
      sKeys.put("layout/item_onboarding_intro_review_0", com.gartavio.womancalendar.R.layout.item_onboarding_intro_review);
      sKeys.put("layout/item_onboarding_intro_user_0", com.gartavio.womancalendar.R.layout.item_onboarding_intro_user);
      sKeys.put("layout/view_assessment_card_pcos_0", com.gartavio.womancalendar.R.layout.view_assessment_card_pcos);
      sKeys.put("layout/view_assessment_card_tiredness_0", com.gartavio.womancalendar.R.layout.view_assessment_card_tiredness);
      sKeys.put("layout/view_assistants_entry_0", com.gartavio.womancalendar.R.layout.view_assistants_entry);
      sKeys.put("layout/view_basal_temperature_edit_dialog_0", com.gartavio.womancalendar.R.layout.view_basal_temperature_edit_dialog);
      sKeys.put("layout/view_calendar_week_0", com.gartavio.womancalendar.R.layout.view_calendar_week);
      sKeys.put("layout/view_category_story_list_0", com.gartavio.womancalendar.R.layout.view_category_story_list);
      sKeys.put("layout/view_conception_content_card_0", com.gartavio.womancalendar.R.layout.view_conception_content_card);
      sKeys.put("layout/view_cycle_chart_legend_item_0", com.gartavio.womancalendar.R.layout.view_cycle_chart_legend_item);
      sKeys.put("layout/view_cycle_day_0", com.gartavio.womancalendar.R.layout.view_cycle_day);
      sKeys.put("layout/view_cycle_details_details_item_0", com.gartavio.womancalendar.R.layout.view_cycle_details_details_item);
      sKeys.put("layout/view_cycle_details_period_late_item_0", com.gartavio.womancalendar.R.layout.view_cycle_details_period_late_item);
      sKeys.put("layout/view_cycle_details_summary_item_0", com.gartavio.womancalendar.R.layout.view_cycle_details_summary_item);
      sKeys.put("layout/view_cycle_details_tag_item_0", com.gartavio.womancalendar.R.layout.view_cycle_details_tag_item);
      sKeys.put("layout/view_cycle_details_tag_title_item_0", com.gartavio.womancalendar.R.layout.view_cycle_details_tag_title_item);
      sKeys.put("layout/view_cycle_history_card_0", com.gartavio.womancalendar.R.layout.view_cycle_history_card);
      sKeys.put("layout/view_cycle_history_item_0", com.gartavio.womancalendar.R.layout.view_cycle_history_item);
      sKeys.put("layout/view_cycle_lengths_card_0", com.gartavio.womancalendar.R.layout.view_cycle_lengths_card);
      sKeys.put("layout/view_cycle_phase_chart_0", com.gartavio.womancalendar.R.layout.view_cycle_phase_chart);
      sKeys.put("layout/view_cycle_summary_card_0", com.gartavio.womancalendar.R.layout.view_cycle_summary_card);
      sKeys.put("layout/view_today_cycle_summary_0", com.gartavio.womancalendar.R.layout.view_today_cycle_summary);
      sKeys.put("layout/view_story_promoted_list_0", com.gartavio.womancalendar.R.layout.view_story_promoted_list);
      sKeys.put("layout/view_day_info_0", com.gartavio.womancalendar.R.layout.view_day_info);
      sKeys.put("layout/view_empty_data_0", com.gartavio.womancalendar.R.layout.view_empty_data);
      sKeys.put("layout/view_event_analysis_card_0", com.gartavio.womancalendar.R.layout.view_event_analysis_card);
      sKeys.put("layout/view_filter_item_0", com.gartavio.womancalendar.R.layout.view_filter_item);
      sKeys.put("layout/view_goal_edit_dialog_0", com.gartavio.womancalendar.R.layout.view_goal_edit_dialog);
      sKeys.put("layout/view_hint_overlay_0", com.gartavio.womancalendar.R.layout.view_hint_overlay);
      sKeys.put("layout/view_landador_level_card_0", com.gartavio.womancalendar.R.layout.view_landador_level_card);
      sKeys.put("layout/view_landador_level_dialog_0", com.gartavio.womancalendar.R.layout.view_landador_level_dialog);
      sKeys.put("layout/view_my_powers_0", com.gartavio.womancalendar.R.layout.view_my_powers);
      sKeys.put("layout/view_note_analysis_dialog_0", com.gartavio.womancalendar.R.layout.view_note_analysis_dialog);
      sKeys.put("layout/view_note_analysis_group_item_0", com.gartavio.womancalendar.R.layout.view_note_analysis_group_item);
      sKeys.put("layout/view_note_analysis_item_0", com.gartavio.womancalendar.R.layout.view_note_analysis_item);
      sKeys.put("layout/view_onboarding_toolbar_0", com.gartavio.womancalendar.R.layout.view_onboarding_toolbar);
      sKeys.put("layout/view_pills_reminder_dialog_0", com.gartavio.womancalendar.R.layout.view_pills_reminder_dialog);
      sKeys.put("layout/view_pregnancy_plan_card_0", com.gartavio.womancalendar.R.layout.view_pregnancy_plan_card);
      sKeys.put("layout/view_question_symptom_item_0", com.gartavio.womancalendar.R.layout.view_question_symptom_item);
      sKeys.put("layout/view_recommended_tag_item_0", com.gartavio.womancalendar.R.layout.view_recommended_tag_item);
      sKeys.put("layout/view_setting_item_0", com.gartavio.womancalendar.R.layout.view_setting_item);
      sKeys.put("layout/view_story_list_0", com.gartavio.womancalendar.R.layout.view_story_list);
      sKeys.put("layout/view_story_uuids_list_0", com.gartavio.womancalendar.R.layout.view_story_uuids_list);
      sKeys.put("layout/view_symptoms_level_card_0", com.gartavio.womancalendar.R.layout.view_symptoms_level_card);
      sKeys.put("layout/view_tag_item_0", com.gartavio.womancalendar.R.layout.view_tag_item);
      sKeys.put("layout/view_theme_edit_dialog_0", com.gartavio.womancalendar.R.layout.view_theme_edit_dialog);
      sKeys.put("layout/view_updating_predictions_center_0", com.gartavio.womancalendar.R.layout.view_updating_predictions_center);
      sKeys.put("layout/view_updating_predictions_top_0", com.gartavio.womancalendar.R.layout.view_updating_predictions_top);
      sKeys.put("layout/view_weight_edit_dialog_0", com.gartavio.womancalendar.R.layout.view_weight_edit_dialog);
      sKeys.put("layout/fr_onboarding_step_last_cycle_date_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_last_cycle_date);
      sKeys.put("layout/fr_onboarding_step_period_reminder_setup_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_period_reminder_setup);
      sKeys.put("layout/fr_onboarding_step_ovulation_reminder_setup_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_ovulation_reminder_setup);
      sKeys.put("layout/fr_onboarding_step_fitness_level_summary_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_fitness_level_summary);
      sKeys.put("layout/fr_onboarding_step_add_weight_and_height_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_add_weight_and_height);
      sKeys.put("layout/activity_welcome_back_valleza_0", com.gartavio.womancalendar.R.layout.activity_welcome_back_valleza);
      sKeys.put("layout/view_dradario_reminder_dialog_0", com.gartavio.womancalendar.R.layout.view_dradario_reminder_dialog);
      sKeys.put("layout/view_score_feature_dialog_0", com.gartavio.womancalendar.R.layout.view_score_feature_dialog);
      sKeys.put("layout/view_health_pay_wall_0", com.gartavio.womancalendar.R.layout.view_health_pay_wall);
      sKeys.put("layout/timer_review_header_0", com.gartavio.womancalendar.R.layout.timer_review_header);
      sKeys.put("layout/view_renew_pay_wall_0", com.gartavio.womancalendar.R.layout.view_renew_pay_wall);
      sKeys.put("layout/view_anniversary_dialog_0", com.gartavio.womancalendar.R.layout.view_anniversary_dialog);
      sKeys.put("layout/view_paywall_slide_0", com.gartavio.womancalendar.R.layout.view_paywall_slide);
      sKeys.put("layout/ac_paywall_0", com.gartavio.womancalendar.R.layout.ac_paywall);
      sKeys.put("layout/ac_paywall_trial_0", com.gartavio.womancalendar.R.layout.ac_paywall_trial);
      sKeys.put("layout/ac_paywall_doubt_0", com.gartavio.womancalendar.R.layout.ac_paywall_doubt);
      sKeys.put("layout/ac_paywall_holiday_0", com.gartavio.womancalendar.R.layout.ac_paywall_holiday);
      sKeys.put("layout/view_popup_your_price_pay_wall_0", com.gartavio.womancalendar.R.layout.view_popup_your_price_pay_wall);
      sKeys.put("layout/fr_paywall_guide_0", com.gartavio.womancalendar.R.layout.fr_paywall_guide);
      sKeys.put("layout/ac_guide_pdf_0", com.gartavio.womancalendar.R.layout.ac_guide_pdf);
      sKeys.put("layout/view_upgrade_btn_0", com.gartavio.womancalendar.R.layout.view_upgrade_btn);
      sKeys.put("layout/view_banner_amazon_0", com.gartavio.womancalendar.R.layout.view_banner_amazon);
      sKeys.put("layout/fr_gift_guide_countdown_0", com.gartavio.womancalendar.R.layout.fr_gift_guide_countdown);
      sKeys.put("layout/fr_selfcare_v2_0", com.gartavio.womancalendar.R.layout.fr_selfcare_v2);
      sKeys.put("layout/fr_selfcare_v2_instruments_0", com.gartavio.womancalendar.R.layout.fr_selfcare_v2_instruments);
      sKeys.put("layout/fr_selfcare_v2_tests_0", com.gartavio.womancalendar.R.layout.fr_selfcare_v2_tests);
      sKeys.put("layout/fr_pdf_guide_0", com.gartavio.womancalendar.R.layout.fr_pdf_guide);
      // The intro key is layout/intro_0, the shortest tag here. Its value, R.layout.intro, is the
      // same key put against LAYOUT_INTRO, so getLayoutId and getDataBinder agree for this layout.
      sKeys.put("layout/intro_0", com.gartavio.womancalendar.R.layout.intro);
      sKeys.put("layout/ac_intro_user_choices_0", com.gartavio.womancalendar.R.layout.ac_intro_user_choices);
      sKeys.put("layout/ac_free_themes_promo_0", com.gartavio.womancalendar.R.layout.ac_free_themes_promo);
      sKeys.put("layout/fr_onboarding_step_accurate_predictions_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_accurate_predictions);
      sKeys.put("layout/fr_onboarding_step_add_height_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_add_height);
      sKeys.put("layout/fr_onboarding_step_care_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_care);
      sKeys.put("layout/fr_onboarding_step_cycle_regularity_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_cycle_regularity);
      sKeys.put("layout/fr_onboarding_step_discharge_chart_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_discharge_chart);
      sKeys.put("layout/fr_onboarding_step_discharge_get_pregnant_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_discharge_get_pregnant);
      sKeys.put("layout/fr_onboarding_step_discomfort_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_discomfort);
      sKeys.put("layout/fr_onboarding_step_disorder_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_disorder);
      sKeys.put("layout/fr_onboarding_step_doctors_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_doctors);
      sKeys.put("layout/fr_onboarding_step_dradario_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_dradario);
      sKeys.put("layout/fr_onboarding_step_medicine_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_medicine);
      sKeys.put("layout/fr_onboarding_step_mental_health_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_mental_health);
      sKeys.put("layout/fr_onboarding_step_mood_chart_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_mood_chart);
      sKeys.put("layout/fr_onboarding_step_nutrition_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_nutrition);
      sKeys.put("layout/fr_onboarding_step_one_review_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_one_review);
      sKeys.put("layout/fr_onboarding_step_physical_activity_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_physical_activity);
      sKeys.put("layout/fr_onboarding_step_pregnancy_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_pregnancy);
      sKeys.put("layout/fr_onboarding_step_reach_goal_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_reach_goal);
      sKeys.put("layout/fr_onboarding_step_sex_life_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_sex_life);
      sKeys.put("layout/fr_onboarding_step_skin_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_skin);
      sKeys.put("layout/fr_onboarding_step_sleep_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_sleep);
      sKeys.put("layout/fr_onboarding_step_story_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_story);
      sKeys.put("layout/fr_onboarding_step_understand_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_understand);
      sKeys.put("layout/ac_onboarding_0", com.gartavio.womancalendar.R.layout.ac_onboarding);
      sKeys.put("layout/fr_onboarding_step_goal_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_goal);
      sKeys.put("layout/fr_onboarding_step_next_period_ovulation_0", com.gartavio.womancalendar.R.layout.fr_onboarding_step_next_period_ovulation);
      sKeys.put("layout/dialog_summary_statistics_0", com.gartavio.womancalendar.R.layout.dialog_summary_statistics);
      sKeys.put("layout/ac_cycle_statistics_0", com.gartavio.womancalendar.R.layout.ac_cycle_statistics);
      sKeys.put("layout/view_health_report_card_0", com.gartavio.womancalendar.R.layout.view_health_report_card);
      sKeys.put("layout/view_basal_temperature_card_0", com.gartavio.womancalendar.R.layout.view_basal_temperature_card);
      sKeys.put("layout/fr_onboarding_ad_apparelle_0", com.gartavio.womancalendar.R.layout.fr_onboarding_ad_apparelle);
      sKeys.put("layout/fr_onboarding_ad_pg_0", com.gartavio.womancalendar.R.layout.fr_onboarding_ad_pg);
      sKeys.put("layout/fr_onboarding_ad_snuggs_0", com.gartavio.womancalendar.R.layout.fr_onboarding_ad_snuggs);
      sKeys.put("layout/view_dradario_method_dialog_0", com.gartavio.womancalendar.R.layout.view_dradario_method_dialog);
      sKeys.put("layout/view_ovulation_reminder_dialog_0", com.gartavio.womancalendar.R.layout.view_ovulation_reminder_dialog);
      sKeys.put("layout/view_theme_list_0", com.gartavio.womancalendar.R.layout.view_theme_list);
      // Last reverse entry, matching the last outer put. A tag added to the switch but not here
      // still binds through getDataBinder, yet getLayoutId returns 0 for it.
      sKeys.put("layout/ac_theme_preview_0", com.gartavio.womancalendar.R.layout.ac_theme_preview);
    }
  }
}
