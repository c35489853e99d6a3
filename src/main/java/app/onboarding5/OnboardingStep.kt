/*
 * Lists the onboarding steps and the name each one reports to analytics. OnboardingEvent puts
 * analyticsName under its "Step" key, so the string, not the constant, is what appears in reports,
 * and the two often differ: INTRO reports "Three Reviews" and PREGNANCY reports "№ of
 * Pregnancies". No two constants share a string, so a reported value points back to exactly one
 * step.
 */
package app.onboarding5

/**
 * OnboardingEvent reads only analyticsName, so editing a string changes every report for that
 * step, while renaming a constant leaves those reports unchanged.
 */
enum class OnboardingStep(val analyticsName: String) {
	INTRO(analyticsName = "Three Reviews"),
	INTRO_ONLY_ONE_REVIEW(analyticsName = "Only One Review"),
	INTRO_NAOMI(analyticsName = "Intro Ellen Review"),
	TERMS_PRIVACY(analyticsName = "Policy"),
	GOAL(analyticsName = "Goal"),
	YEAR_OF_BIRTH(analyticsName = "Birthdate"),
	QUESTION_ABOUT_CYCLE(analyticsName = "Question About Cycle"),
	HOW_DID_YOU_FIND_US_QUESTION(analyticsName = "Question How Did You Find Us"),
	/**
	 * These cycle steps report bare single words, so LAST_CYCLE gives "Last" and CYCLE_LENGTH
	 * gives "Cycle"; searching reports for the constant names finds neither.
	 */
	LAST_CYCLE(analyticsName = "Last"),
	ABOUT_CYCLE(analyticsName = "About Cycle Block"),
	CYCLE_LENGTH(analyticsName = "Cycle"),
	PERIOD_LENGTH(analyticsName = "Period"),
	/**
	 * CALCULATION and CALCULATION_FINISHED report "Preparing" and "Prepared", so the two differ
	 * only in their last letters.
	 */
	CALCULATION(analyticsName = "Preparing"),
	CALCULATION_FINISHED(analyticsName = "Prepared"),
	CYCLE_RELATED_SYMPTOMS(analyticsName = "Question \u0421ycle-Related Symptoms"),
	SEX_DO_YOU_KNOW_QUESTION(analyticsName = "Question Know Sex"),
	ABDOMINAL_PAIN_FREQUENCY_QUESTION(analyticsName = "Question Frequency Abdominal Pain"),
	ABDOMINAL_PAIN_REASON_QUESTION(analyticsName = "Question Abdominal Pain Reason"),
	ADD_WEIGHT(analyticsName = "Add Weight"),
	PIN_SET(analyticsName = "Password Set Screen"),
	LOADING(analyticsName = "Loading"),
	ALERT_MARRIED(analyticsName = "AR Alert Married"),
	TODAY_SYMPTOMS_QUESTION(analyticsName = "Question Symptoms Today"),
	PREDICTION_QUESTION(analyticsName = "Question Prediction"),
	FOCUS_AREAS_QUESTION(analyticsName = "Question Focus Areas"),
	FEEL_SUPPORTED(analyticsName = "Supported"),
	RESTORE_DATA(analyticsName = "Restore Data"),
	/**
	 * "Question Discharge" below is a prefix of this name, so a prefix search for it matches both
	 * steps.
	 */
	DISCHARGE_AMOUNT_QUESTION(analyticsName = "Question Discharge Amount"),
	DISORDERS_QUESTION(analyticsName = "Question Reproductive Disorders"),
	REACH_GOAL_TRACK(analyticsName = "Become an expert"),
	DISCHARGE_TRACK_CYCLE_QUESTION(analyticsName = "Question Discharge"),
	WHY_TRACKING_QUESTION(analyticsName = "Question Goals Of Following"),
	PERIOD_FEELINGS_QUESTION(analyticsName = "Question Period Feelings"),
	DRADARIO_QUESTION(analyticsName = "Question Dradario"),
	REGULAR_CYCLE_QUESTION(analyticsName = "Question Regular Cycle"),
	DISCOMFORT_QUESTION(analyticsName = "Question Discomfort"),
	PROMO_EXPERTS(analyticsName = "Promo Experts"),
	DOCTOR_CONSULT_QUESTION(analyticsName = "Question Doctor Consult Reproductive Health"),
	PRE_PAYWALL_WITH_CLOVER(analyticsName = "Pre Paywall: With Acme"),
	PRE_PAYWALL_RU(analyticsName = "Russia Promo"),

	PREGNANT_FEELINGS(analyticsName = "Question Pregnant Feelings"),

	/**
	 * The № sign in this name and the next carries a non-ASCII character into reports.
	 */
	PREGNANCY(analyticsName = "№ of Pregnancies"),
	NUMBER_OF_KIDS(analyticsName = "Question № Kids Do You Want"),
	/**
	 * REACH_GOAL_PREGNANCY reports "Reach Goal" while REACH_GOAL_TRACK reports "Become an expert",
	 * so the two goal steps share no words in reports.
	 */
	REACH_GOAL_PREGNANCY(analyticsName = "Reach Goal"),

	CONCEPTION_CHANCES(analyticsName = "Chance of Conception"),
	PROS_AND_CONS(analyticsName = "Acme Pros and Cons"),
	CONCEPTION_PLAN(analyticsName = "Conception Plan"),
	FOOD_QUESTION(analyticsName = "Question Guilty Pleasure"),
	MEDICINE_QUESTION(analyticsName = "Question Pills"),
	PRENATAL_MEDICINE_QUESTION(analyticsName = "Question Folate"),
	NUTRITION_QUESTION(analyticsName = "Question Nutrition"),
	PHYSICAL_ACTIVITY_QUESTION(analyticsName = "Question Physical Activity"),
	BREAST_QUESTION(analyticsName = "Question Breast Examination"),
	MENTAL_HEALTH_QUESTION(analyticsName = "Question Mental Health"),
	SEX_LIFE_QUESTION(analyticsName = "Question Sex Life"),
	SKIN_PROBLEMS_QUESTION(analyticsName = "Question Skin Problems"),
	WORK_WITH_NUTRITIONIST_QUESTION(analyticsName = "Question Work With Nutritionist"),
	MEDITATION_QUESTION(analyticsName = "Question Meditation"),
	LEARN_ABOUT_SEX(analyticsName = "Block About Sex"),
	FEELING_BEST_QUESTION(analyticsName = "Question Feeling Best"),
	SEX_DRIVE_QUESTION(analyticsName = "Question Sex Drive Fluctuating"),
	INVOLVED_QUESTION(analyticsName = "Question Involved in Sex"),
	DISCOVER_SEX_PATTERNS(analyticsName = "Discover Sex Patterns"),
	THANKS_FOR_HONEST(analyticsName = "Thanks for honest"),

	CYCLE_SLEEP_QUESTION(analyticsName = "Question Cycle Sleep"),
	CYCLE_SKIN_QUESTION(analyticsName = "Question Cycle Skin"),
	CYCLE_DIET_QUESTION(analyticsName = "Question Cycle Diet"),
	CYCLE_ENERGY_QUESTION(analyticsName = "Question Cycle Energy"),

	PLANNING_GOOD_HANDS(analyticsName = "Good Hands"),
	PLANNING_HOW_LONG(analyticsName = "Question How Long"),
	PLANNING_CONCEIVE_DATE(analyticsName = "Question Conceive Date"),
	PLANNING_MOTHERHOOD(analyticsName = "Question Motherhood Expectations"),
	PLANNING_LIFESTYLE(analyticsName = "Question Lifestyle And Nutrition"),

	PLANNING_PERSONALIZED(analyticsName = "Personalized Approach"),

	B2B_PERSONAL_DATA(analyticsName = "B2B Personal Data"),
	B2B_AD_SCREEN(analyticsName = "B2B Ad Screen"),

	ABOUT_ACTIVITY(analyticsName = "About Activity"),

	/**
	 * The twelve assessment steps pass their names by position, and each reports only the number
	 * in its constant name, so ASSESSMENT_STEP_10 reports "10" with no words attached.
	 */
	ASSESSMENT_STEP_0("0"),
	ASSESSMENT_STEP_1("1"),
	ASSESSMENT_STEP_2("2"),
	ASSESSMENT_STEP_3("3"),
	ASSESSMENT_STEP_4("4"),
	ASSESSMENT_STEP_5("5"),
	ASSESSMENT_STEP_6("6"),
	ASSESSMENT_STEP_7("7"),
	ASSESSMENT_STEP_8("8"),
	ASSESSMENT_STEP_9("9"),
	ASSESSMENT_STEP_10("10"),
	ASSESSMENT_STEP_11("11"),

	/**
	 * The last constant has no trailing comma, so adding a step after it needs one here.
	 */
	DELAY_QUESTION(analyticsName = "Delay Question")
}
