/*
 * Persists a user profile as separate key-value entries and rebuilds it from them as the app's
 * DradarioHolder. setCurrent writes fields under their own keys, with enums by ordinal or name,
 * dates through TypeConverters and benefits as one serialized string. get reads them back, filling
 * defaults, clamping lengths and falling back to older key layouts for benefits and price group.
 * getCurrent wraps get and saves a new id when none is stored. get also writes the features flag
 * when it is missing.
 */
package com.gartavio.womancalendar.data.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import app.auth2.Reminder;
import app.common.KeyValueStore;
import app.common.StoryId;
import app.dradario.AvatarType;
import app.dradario.Benefit;
import app.dradario.DradarioHolder;
import app.dradario.HealthGoal;
import app.dradario.PricingGroup;
import app.dradario.Theme;
import app.dradario.UserProfile;
import com.gartavio.womancalendar.data.db.TypeConverters;
import app.onboarding3.BriravikDataProfile;

public class ProfileStore implements DradarioHolder {

    /**
     * Holds every profile key; get and setCurrent must agree on each key name and value format,
     * and the keys benefits, is_premium and price_group are only read here.
     */
    private final KeyValueStore preferences;

    private final PriceGroupMapper priceGroupMapper = new PriceGroupMapper();
    private final BenefitJsonMapper benefitListMapper = new BenefitJsonMapper();

    public ProfileStore(KeyValueStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public UserProfile getCurrent() {
        // A stored profile wins; otherwise the result is a new profile holding only an id, with no
        // other field read from storage.
        UserProfile profile = get();
        if (profile != null)
            return profile;

        // Reuse existing userId if new one was already generated
        StoryId id = StoryId.fromString(preferences.getValue("profile_uuid", null));
        // Only the id is saved, so the next get finds profile_uuid and returns a profile filled
        // from stored values and defaults instead of null.
        if (id == null) {
            id = StoryId.newId();
            preferences.setString("profile_uuid", id.toString());
        }
        return new UserProfile(id);
    }

    @Override
    public void setCurrent(UserProfile profile) {
        preferences.setString("profile_uuid", profile.getUserId().toString());

        preferences.setInt("profile_average_cycle_length", profile.getCycleLength());
        preferences.setInt("profile_average_period_length", profile.getPeriodLength());
        preferences.setBoolean("profile_auto_cycle_length", profile.isAutoCycleLength());
        preferences.setBoolean("profile_auto_period_length", profile.isAutoPeriodLength());

        // Once this key holds a value, get takes the benefit_list branch and ignores the legacy
        // benefit keys.
        String benefitList = benefitListMapper.map(profile.getSubscriptions());
        preferences.setString("benefit_list", benefitList);

        preferences.setInt("year_of_birth", profile.getBirthYear());

        // Once this key exists, get reads the flag as stored instead of deriving it from the cycle
        // and period lengths.
        preferences.setBoolean("can_use_app_features", profile.getCanUseAppFeatures());

        // Stored by ordinal, so reordering the Theme constants would change which theme an already
        // stored value selects.
        preferences.setInt("profile_theme_type", profile.getTheme().ordinal());
        preferences.setBoolean("profile_is_adjust_theme_to_system", profile.isFlagged());

        // Stored raw and passed through mapGoal on read, so a stage of 2 comes back as 5 and a
        // stage of 3 as 0.
        preferences.setInt("goal", profile.getStage());

        preferences.setInt("price_group_v2", profile.getIncomeLevel().getCode());

        LocalDate originDate = profile.getBirthDate();
        String originDateStringOrNull = originDate == null
                ? null
                : TypeConverters.formatDate(originDate);
        preferences.setString("origin_last_cycle_date", originDateStringOrNull);

        LocalDateTime completionTime = profile.getTimestamp();
        String completionTimeStringOrNull = completionTime == null
                ? null
                : TypeConverters.formatDateTime(completionTime);
        preferences.setString("onboarding_completed", completionTimeStringOrNull);

        Integer timeScore = profile.getScore();
        // A null score is stored as 0, which computeLaunchCount reads back as 1 if a completion
        // time is stored and as null otherwise.
        preferences.setInt("launch_count_when_onboarding_completed", timeScore == null ? 0 : timeScore);

        LocalDateTime cancelledAt = profile.getCancelledAt();
        String cancelledAtStringOrNull = cancelledAt == null
                ? null
                : TypeConverters.formatDateTime(cancelledAt);
        preferences.setString("profile_restored_at", cancelledAtStringOrNull);

        // Profile goals
        ArrayList<String> goals = new ArrayList<>();
        // Goals are kept by enum name; on read, names that match no HealthGoal constant are
        // dropped.
        for (HealthGoal goal : profile.getGoals()) {
            goals.add(goal.name());
        }

        preferences.setStringList("user_goals", goals);

        // Password and briravik data
        writePasswordData(profile.getReminder());
        // A null plan writes nothing, so briravik keys stored earlier stay and are still
        // read back by get.
        writeBriravikData(profile.getPlan());
        preferences.setStringList("briravik.finished_list", profile.getTags());

        // Avatar
        preferences.setString("profile_nickname", profile.getNickname());
        // Stored by name; get falls back to CAT when the name is missing or matches no AvatarType
        // constant.
        preferences.setString("profile_avatar", profile.getAvatarType().name());
    }

    @Override
    public UserProfile get() {
        // No stored user id means there is no current profile
        StoryId profileId = StoryId.fromString(preferences.getValue("profile_uuid", null));
        if (profileId == null)
            return null;

        int rawGoal = preferences.getInt("goal", 0);

        UserProfile profile = new UserProfile(profileId);

        profile.setReminder(readPasswordData());

        int themeType;
        try {
            // Any exception while reading the index falls back to LIGHT's ordinal, which
            // readThemeType then resolves as usual.
            themeType = preferences.getInt(
                    "profile_theme_type",
                    Theme.LIGHT.ordinal()
            );
        } catch (Exception ignored) {
            themeType = Theme.LIGHT.ordinal();
        }

        profile.setTheme(readThemeType(themeType));
        profile.setFlagged(preferences.getBoolean("profile_is_adjust_theme_to_system", false));

        // Fall back to legacy benefit keys when no serialized list is stored
        String serializedSubList = preferences.getValue("benefit_list", null);
        if (serializedSubList != null) {
            // The serialized list takes priority; readBenefits and its older keys are used only
            // when benefit_list holds no value.
            profile.setSubscriptions(benefitListMapper.mapBack(serializedSubList));
        } else {
            profile.setSubscriptions(readBenefits());
        }

        profile.setBirthYear(preferences.getInt("year_of_birth", 0));
        profile.setStage(mapGoal(rawGoal));
        profile.setIncomeLevel(readPriceGroup());

        // Without a stored flag, features are available when both cycle and period lengths are set
        int rawCycleLength = preferences.getInt("profile_average_cycle_length", 0);
        int rawPeriodLength = preferences.getInt("profile_average_period_length", 0);

        boolean isFeatured;
        // The derived flag is saved at once, so later reads keep it even if the lengths change. It
        // uses the raw values from before the defaults below: stored lengths of 0 and 5 give
        // false, yet the profile reports a 28-day cycle.
        if (preferences.hasKey("can_use_app_features")) {
            isFeatured = preferences.getBoolean("can_use_app_features", false);
        } else {
            isFeatured = rawCycleLength != 0 && rawPeriodLength != 0;
            preferences.setBoolean("can_use_app_features", isFeatured);
        }

        profile.setCanUseAppFeatures(isFeatured);

        // Defaults are 28/5; cycle length is at least 21, period length at most 12
        profile.setCycleLength(rawCycleLength == 0 ? 28 : Math.max(rawCycleLength, 3 * 7));
        profile.setPeriodLength(rawPeriodLength == 0 ? 5 : Math.min(rawPeriodLength, 3 * 4));
        profile.setAutoCycleLength(preferences.getBoolean("profile_auto_cycle_length", false));
        profile.setAutoPeriodLength(preferences.getBoolean("profile_auto_period_length", false));

        String originDateString = preferences.getValue("origin_last_cycle_date", null);
        profile.setBirthDate(originDateString == null ? null : TypeConverters.parseDate(originDateString));

        LocalDateTime onboardingCompletionTime = parseOnboardingDate(preferences.getValue("onboarding_completed", null));
        profile.setTimestamp(onboardingCompletionTime);

        int rawLaunchCountAtOnboardingCompletion = preferences.getInt("launch_count_when_onboarding_completed", 0);
        profile.setScore(computeLaunchCount(onboardingCompletionTime, rawLaunchCountAtOnboardingCompletion));

        String cancelledAtString = preferences.getValue("profile_restored_at", null);
        profile.setCancelledAt(cancelledAtString == null ? null : TypeConverters.parseDateTime(cancelledAtString));

        List<HealthGoal> goals = new ArrayList<>();
        // Each unknown name is skipped after printing its stack trace, so one bad entry does not
        // drop the other goals.
        for (String goalName : preferences.getStringList("user_goals", Collections.emptyList())) {
            try {
                goals.add(HealthGoal.valueOf(goalName));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        profile.setGoals(goals);

        profile.setPlan(readBriravikData());
        profile.setTags(preferences.getStringList("briravik.finished_list", Collections.emptyList()));

        profile.setNickname(preferences.getValue("profile_nickname", null));

        AvatarType avatarType;
        // CAT is the result when the key is missing, its value is null, or the name matches no
        // AvatarType constant.
        String avatarEnumName = preferences.getValue("profile_avatar", AvatarType.CAT.name());

        try {
            avatarType = avatarEnumName == null ? AvatarType.CAT : AvatarType.valueOf(avatarEnumName);
        } catch (Exception e) {
            avatarType = AvatarType.CAT;
        }

        profile.setAvatarType(avatarType);

        return profile;
    }

    /**
     * Maps a stored goal value: 5 and 2 become 5, 4 stays 4, and anything else, such as 1 or 3,
     * becomes 0.
     */
    private int mapGoal(int rawValue) {
        if (rawValue == 5 || rawValue == 2) {
            return 5;
        }
        return rawValue == 4 ? 4 : 0;
    }

    /**
     * Prefers the v2 code, then the older price_group index, then the default group. The mapper's
     * result is converted by constant name, so each name it returns must exist in PricingGroup or
     * valueOf throws.
     */
    private PricingGroup readPriceGroup() {
        PricingGroup resolvedGroup;

        if (preferences.hasKey("price_group_v2")) {
            int groupCode = preferences.getInt("price_group_v2", PricingGroup.PricingGroupDefaults.getDefaultGroup().getCode());
            resolvedGroup = PricingGroup.valueOf(priceGroupMapper.toPriceGroup(groupCode).name());
        } else if (preferences.hasKey("price_group")) {
            int index = preferences.getInt("price_group", 0);
            resolvedGroup = PricingGroup.valueOf(priceGroupMapper.toPriceGroupFromOldScheme(index).name());
        } else {
            resolvedGroup = PricingGroup.PricingGroupDefaults.getDefaultGroup();
        }

        return resolvedGroup;
    }

    /**
     * Treats the value as an index into Theme's entries. When that lookup throws, as for an index
     * past the last entry, a value in the listed set gives DARK and any other value gives LIGHT.
     */
    private Theme readThemeType(int themeKey) {
        try {
            return Theme.getEntries().get(themeKey);
        } catch (Exception ignored) {
            List<Integer> darkThemeKeys = ObjectListFactory.listOf(1, 3, 7, 9, 11, 13, 15);
            return darkThemeKeys.contains(themeKey) ? Theme.DARK : Theme.LIGHT;
        }
    }

    /**
     * A positive stored count is returned as is; a count of 0 or less becomes 1 when onboarding
     * has a completion time and null when it has none.
     */
    private Integer computeLaunchCount(LocalDateTime onboardingCompletionTime, int rawLaunchCount) {
        if (rawLaunchCount > 0)
            return rawLaunchCount;
        if (onboardingCompletionTime != null)
            return 1;
        return null;
    }

    /**
     * Tries a full date-time first and, failing that, a date at midnight; a string that parses in
     * neither form lets the exception from parseDate propagate out of get.
     */
    private LocalDateTime parseOnboardingDate(String rawString) {
        if (rawString == null) {
            return null;
        }

        LocalDateTime parsedDate;

        try {
            parsedDate = TypeConverters.parseDateTime(rawString);
        } catch (Exception ignored) {
            // Fallback for values stored as a date only
            LocalDate date = TypeConverters.parseDate(rawString);
            parsedDate = date.atTime(LocalTime.MIN);
        }

        return parsedDate;
    }

    /**
     * Reads the older benefit layouts: a list of codes in which only APP_PREMIUM and WEB_PREMIUM
     * count, or else an is_premium flag that adds the app benefit when true. With neither key the
     * list is empty.
     */
    private List<Benefit> readBenefits() {
        ArrayList<Benefit> benefits = new ArrayList<>();
        if (preferences.hasKey("benefits")) {
            List<String> serializedList = preferences.getStringList("benefits", new ArrayList<>());
            for (String code : serializedList) {
                if (code.equals("APP_PREMIUM")) benefits.add(Benefit.Companion.getApp());
                else if (code.equals("WEB_PREMIUM")) benefits.add(Benefit.Companion.getWeb());
            }
        } else if (preferences.hasKey("is_premium")) {
            if (preferences.getBoolean("is_premium", false))
                benefits.add(Benefit.Companion.getApp());
        }
        return benefits;
    }

    private BriravikDataProfile readBriravikData() {
        String firstName = preferences.getValue("briravik.first_name", null);
        String lastName = preferences.getValue("briravik.last_name", null);
        String email = preferences.getValue("briravik.email", null);
        String phone = preferences.getValue("briravik.phone", null);

        if (firstName == null && lastName == null && email == null && phone == null)
            return null;

        return new BriravikDataProfile(firstName, lastName, email, phone);
    }

    private void writeBriravikData(BriravikDataProfile profile) {
        if (profile == null) {
            return;
        }

        preferences.setString("briravik.first_name", profile.getFirstName());
        preferences.setString("briravik.last_name", profile.getLastName());
        preferences.setString("briravik.email", profile.getEmail());
        preferences.setString("briravik.phone", profile.getPhoneNumber());
    }

    private Reminder readPasswordData() {
        return new Reminder(
                preferences.getInt("profile_pass_type", 0),
                preferences.getValue("profile_password", null)
        );
    }

    private void writePasswordData(Reminder reminder) {
        preferences.setInt("profile_pass_type", reminder.getPassType());
        preferences.setString("profile_password", reminder.getPassword());
    }
}
