/*
 * Holds one snapshot of the user's profile: the constructor assigns its 31 arguments to final
 * fields, and each getter returns its field unchanged. Only getAge and isAdult compute anything,
 * both from yearOfBirth and the current year. The goals and purchasedGuides lists are kept as the
 * references passed in, without copying, so their contents are whatever the caller's lists hold.
 */
package onboarding7;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Year;

import app.common.StoryId;
import app.guide.GuideType;
import stepresult.StepResult;

/**
 * The user's profile as the profile repository stores it. Read-only: changes go through
 * SaveProfileUseCase, which writes a new profile.
 */
public class Profile {

    private final StoryId uuid;
    /**
     * A calendar year, not an age; getAge turns it into an age on every call, so the age can
     * change while the object stays the same.
     */
    private final int yearOfBirth;
    private final int cycleLength;
    private final int periodLength;
    private final boolean autoCycleLength;
    private final boolean autoPeriodLength;
    private final LocalDate lastCycleDate;
    /**
     * goal is a single int kept next to the goals list; the constructor sets them independently
     * and nothing here keeps them consistent.
     */
    private final int goal;
    private final List<Goal> goals;
    private final PriceGroup priceGroup;
    private final String name;
    private final AvatarType avatarType;
    /**
     * themeType and adjustThemeToSystem are stored side by side; this class does not decide which
     * of them governs the theme shown.
     */
    private final ThemeType themeType;
    private final boolean adjustThemeToSystem;
    private final boolean premium;
    private final boolean trial;
    private final List<GuideType> purchasedGuides;
    private final boolean pregnant;
    private final boolean menopause;
    private final boolean breastfeeding;
    private final boolean tryingToConceive;
    private final boolean conceptionPlan;
    private final boolean sexLifeAvailable;
    private final boolean assessmentPassed;
    private final boolean economyMode;
    private final boolean complete;
    private final boolean deleted;
    /**
     * createdAt and time are zone-less LocalDateTime values, so comparing them only makes sense if
     * both were made in the same zone.
     */
    private final LocalDateTime createdAt;
    private final LocalDateTime time;
    private final StepResult.RegistrationData registrationData;
    /**
     * Boxed so it can be null; unboxing a null value into an int throws NullPointerException.
     */
    private final Integer installationDay;

    /**
     * Assigns every argument as given, with no checks, so nulls and out-of-range numbers pass
     * straight through. Many neighbouring parameters share a type, such as the ten booleans from
     * pregnant to deleted, so swapping two of them still compiles and silently mixes the fields
     * up.
     */
    public Profile(StoryId uuid, int yearOfBirth, int cycleLength, int periodLength,
                   boolean autoCycleLength, boolean autoPeriodLength, LocalDate lastCycleDate,
                   int goal, List<Goal> goals, PriceGroup priceGroup, String name,
                   AvatarType avatarType, ThemeType themeType, boolean adjustThemeToSystem,
                   boolean premium, boolean trial, List<GuideType> purchasedGuides,
                   boolean pregnant, boolean menopause, boolean breastfeeding,
                   boolean tryingToConceive, boolean conceptionPlan, boolean sexLifeAvailable,
                   boolean assessmentPassed, boolean economyMode, boolean complete,
                   boolean deleted, LocalDateTime createdAt, LocalDateTime time,
                   StepResult.RegistrationData registrationData, Integer installationDay) {
        this.uuid = uuid;
        this.yearOfBirth = yearOfBirth;
        this.cycleLength = cycleLength;
        this.periodLength = periodLength;
        this.autoCycleLength = autoCycleLength;
        this.autoPeriodLength = autoPeriodLength;
        this.lastCycleDate = lastCycleDate;
        this.goal = goal;
        this.goals = goals;
        this.priceGroup = priceGroup;
        this.name = name;
        this.avatarType = avatarType;
        this.themeType = themeType;
        this.adjustThemeToSystem = adjustThemeToSystem;
        this.premium = premium;
        this.trial = trial;
        this.purchasedGuides = purchasedGuides;
        this.pregnant = pregnant;
        this.menopause = menopause;
        this.breastfeeding = breastfeeding;
        this.tryingToConceive = tryingToConceive;
        this.conceptionPlan = conceptionPlan;
        this.sexLifeAvailable = sexLifeAvailable;
        this.assessmentPassed = assessmentPassed;
        this.economyMode = economyMode;
        this.complete = complete;
        this.deleted = deleted;
        this.createdAt = createdAt;
        this.time = time;
        this.registrationData = registrationData;
        this.installationDay = installationDay;
    }

    public StoryId getUuid() {
        return uuid;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }

    /**
     * Counts whole calendar years from yearOfBirth, so the birthday within the year is ignored.
     */
    public int getAge() {
        // Year.now() reads the system clock in the default zone, so the result goes up by one at
        // each new year, and a yearOfBirth after the current year gives a negative age.
        return Year.now().getValue() - yearOfBirth;
    }

    public boolean isAdult() {
        // True from the start of the calendar year in which the user turns 18, even before her
        // birthday, because getAge ignores the birthday.
        return getAge() >= 18;
    }

    public int getCycleLength() {
        return cycleLength;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public boolean isAutoCycleLength() {
        return autoCycleLength;
    }

    public boolean isAutoPeriodLength() {
        return autoPeriodLength;
    }

    public LocalDate getLastCycleDate() {
        return lastCycleDate;
    }

    public int getGoal() {
        return goal;
    }

    public List<Goal> getGoals() {
        // Returns the stored list itself, not a copy.
        return goals;
    }

    public PriceGroup getPriceGroup() {
        return priceGroup;
    }

    public String getName() {
        return name;
    }

    public AvatarType getAvatarType() {
        return avatarType;
    }

    public ThemeType getThemeType() {
        return themeType;
    }

    public boolean isAdjustThemeToSystem() {
        return adjustThemeToSystem;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isTrial() {
        return trial;
    }

    public List<GuideType> getPurchasedGuides() {
        // Returns the stored list itself, not a copy, like getGoals.
        return purchasedGuides;
    }

    public boolean isPregnant() {
        return pregnant;
    }

    public boolean isMenopause() {
        return menopause;
    }

    public boolean isBreastfeeding() {
        return breastfeeding;
    }

    public boolean isTryingToConceive() {
        return tryingToConceive;
    }

    public boolean isConceptionPlan() {
        return conceptionPlan;
    }

    public boolean isSexLifeAvailable() {
        return sexLifeAvailable;
    }

    public boolean isAssessmentPassed() {
        return assessmentPassed;
    }

    public boolean isEconomyMode() {
        return economyMode;
    }

    /**
     * True once onboarding has filled the profile in.
     */
    public boolean isComplete() {
        return complete;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public LocalDateTime getCreatedAt() {
        return createdAt;
    }

    public LocalDateTime getTime() {
        return time;
    }

    public StepResult.RegistrationData getRegistrationData() {
        return registrationData;
    }

    /**
     * The app's launch count when the profile was made (null if not recorded); the installation's
     * current launch count less this is how long ago, in launches, that was.
     */
    public Integer getInstallationDay() {
        return installationDay;
    }
}
