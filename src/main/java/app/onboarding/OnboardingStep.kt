/*
 * Lists the onboarding steps reported to analytics. Each constant's analyticsName is what
 * OnboardingEvent records under the "Step" key, so the string, not the constant name, is what
 * reaches reports.
 */
package app.onboarding

/**
 * Renaming a constant leaves reports unchanged, while editing an analyticsName changes the
 * reported value. Reordering constants changes ordinal and values() order for any caller that
 * relies on them.
 */
enum class OnboardingStep(val analyticsName: String) {
    /**
     * Names often differ from the constant. For example, INTRO reports "Three Reviews" and
     * LAST_CYCLE reports "Last", so look up the string rather than deriving it from the constant.
     */
    INTRO("Three Reviews"),
    TERMS_PRIVACY("Policy"),
    GOAL("Goal"),
    YEAR_OF_BIRTH("Birthdate"),
    QUESTION_ABOUT_CYCLE("Question About Cycle"),
    LAST_CYCLE("Last"),
    ABOUT_CYCLE("About Cycle Block"),
    CYCLE_LENGTH("Cycle"),
    PERIOD_LENGTH("Period"),
    /**
     * CALCULATION and CALCULATION_FINISHED report a matching pair of names, "Preparing" and then
     * "Prepared".
     */
    CALCULATION("Preparing"),
    CALCULATION_FINISHED("Prepared"),

    /**
     * The blank-line groups only separate constants visually; the language gives them no separate
     * type or behavior.
     */
    JUST_WANT("Question Just Want"),
    CYCLE_RELATED_SYMPTOMS("Question Сycle-Related Symptoms"),
    SEX_DO_YOU_KNOW_QUESTION("Question Know Sex"),
    ABDOMINAL_PAIN_FREQUENCY_QUESTION("Question Frequency Abdominal Pain"),
    ABDOMINAL_PAIN_REASON_QUESTION("Question Abdominal Pain Reason"),
    ADD_WEIGHT("Add Weight"),

    PIN_SET("Password Set Screen"),
    LOADING("Loading"),
    ALERT_MARRIED("AR Alert Married"),
    TODAY_SYMPTOMS_QUESTION("Question Symptoms Today"),
    PREDICTION_QUESTION("Question Prediction"),
    FEEL_SUPPORTED("Supported"),
    RESTORE_DATA("Restore Data"),
    DISCHARGE_AMOUNT_QUESTION("Question Discharge Amount"),
    DISORDERS_QUESTION("Question Reproductive Disorders"),
    HEALTH_INSIGHTS("Health Insights"),
    REACH_GOAL_TRACK("Become an expert"),
    DISCHARGE_TRACK_CYCLE_QUESTION("Question Discharge"),
    WHY_TRACKING_QUESTION("Question Goals Of Following"),
    PERIOD_FEELINGS_QUESTION("Question Period Feelings"),
    DRADARIO_QUESTION("Question Dradario"),
    REGULAR_CYCLE_QUESTION("Question Regular Cycle"),
    DISCOMFORT_QUESTION("Question Discomfort"),
    PROMO_EXPERTS("Promo Experts"),
    DOCTOR_CONSULT_QUESTION("Question Doctor Consult Reproductive Health"),
    PRE_PAYWALL_WITH_CLOVER("Pre Paywall: With Meadow"),
    PRE_PAYWALL_RU("Russia Promo"),

    PREGNANT_FEELINGS("Question Pregnant Feelings"),
    /**
     * This name and the next one contain the non-ASCII "№" sign, so any consumer comparing or
     * storing them has to handle Unicode text.
     */
    PREGNANCY("№ of Pregnancies"),
    NUMBER_OF_KIDS("Question № Kids Do You Want"),
    REACH_GOAL_PREGNANCY("Reach Goal"),
    CONCEPTION_CHANCES("Chance of Conception"),
    PROS_AND_CONS("Meadow Pros and Cons"),

    FOOD_QUESTION("Question Guilty Pleasure"),
    MEDICINE_QUESTION("Question Pills"),
    PRENATAL_MEDICINE_QUESTION("Question Folate"),
    NUTRITION_QUESTION("Question Nutrition"),
    SLEEP_QUESTION("Question Sleep"),
    ADHD("Question ADHD"),
    PHYSICAL_ACTIVITY_QUESTION("Question Physical Activity"),
    BREAST_QUESTION("Question Breast Examination"),
    MENTAL_HEALTH_QUESTION("Question Mental Health"),
    SEX_LIFE_QUESTION("Question Sex Life"),
    SKIN_PROBLEMS_QUESTION("Question Skin Problems"),
    LEARN_ABOUT_SEX("Block About Sex"),
    FEELING_BEST_QUESTION("Question Feeling Best"),
    SEX_DRIVE_QUESTION("Question Sex Drive Fluctuating"),
    INVOLVED_QUESTION("Question Involved in Sex"),
    DISCOVER_SEX_PATTERNS("Discover Sex Patterns"),
    /**
     * This name keeps sentence case, so reported names are not uniformly capitalized.
     */
    THANKS_FOR_HONEST("Thanks for honest"),
    CYCLE_SLEEP_QUESTION("Question Cycle Sleep"),
    CYCLE_SKIN_QUESTION("Question Cycle Skin"),
    CYCLE_DIET_QUESTION("Question Cycle Diet"),
    CYCLE_ENERGY_QUESTION("Question Cycle Energy"),
    CYCLE_MENTAL_HEALTH_QUESTION("Question Cycle Mental Health"),

    PLANNING_GOOD_HANDS("Good Hands"),
    PLANNING_HOW_LONG("Question How Long"),
    PLANNING_CONCEIVE_DATE("Question Conceive Date"),
    PLANNING_DUE_DATE("Question Due Date"),
    PLANNING_MOTHERHOOD("Question Motherhood Expectations"),
    PLANNING_LIFESTYLE("Question Lifestyle And Nutrition"),
    PLANNING_PERSONALIZED("Personalized Approach"),

    WELLNESS_GOALS("Question Wellness Goals"),
    IDEAL_WEIGHT("Question Ideal Weight"),
    MAINTAIN_WEIGHT("Question Maintain Weight"),
    INTERESTED_IN("Question Interested In"),
    TYPICAL_DAY("Question Typical Day"),
    SLEEP_AMOUNT("Question Sleep"),
    EATING_PATTERN("Question Eating Pattern"),
    WATER_INTAKE("Question Water Intake"),
    HOW_FAST("Question How Fast"),
    SPECIAL_EVENT("Question Special Event"),

    WEIGHT_AND_HEIGHT("Weight and Height"),
    GOAL_WEIGHT("Question Goal Weight"),
    WEIGHT_LOADER("Weight Loader"),
    SUMMARY_FITNESS_LEVEL("Summary Fitness Level"),
    SPECIAL_EVENT_DATE("Question Event When"),
    WEIGHT_PERSONALIZED_PLAN("Date-based Personalized Plan"),
    WEIGHT_PLAN("Final Personalized Plan"),

    B2B_PERSONAL_DATA("B2B Personal Data"),
    B2B_AD_SCREEN("B2B Ad Screen"),

    /**
     * The AI steps use lowercase snake_case names, unlike the spaced title-case names around them,
     * and reports match these strings exactly.
     */
    AI_DISCHARGE("ai_discharge"),
    AI_NUTRITION("ai_nutrition_balance"),
    AI_CALORIES("ai_calories"),
    AI_HYDRATION("ai_hydration"),

    ABOUT_ACTIVITY("About Activity"),

    /**
     * Each ASSESSMENT_STEP_n reports only its bare number as a string. For example,
     * ASSESSMENT_STEP_10 sends Step "10".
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
     * This name puts "Question" last, unlike most question steps, which start with it.
     */
    DELAY_QUESTION("Delay Question"),

    /**
     * Reports "Where Are You From", another case where the constant and the reported string
     * diverge.
     */
    HOW_DID_U_HEAR_ABOUT_US("Where Are You From"),
    SMART_WATCH("Question Smart Watch"),
    BRAND_WATCH("Question Brand Watch"),
    SMART_WATCH_INTERRUPTION("Smart Watch Interruption"),
}
