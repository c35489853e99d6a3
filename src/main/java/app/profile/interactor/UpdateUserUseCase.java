/*
 * Applies a partial update to the current user profile. Each parameter set in UpdateUserParams,
 * meaning a non-zero int or a non-null object, overwrites one profile field, and the profile is
 * then stored back in DradarioHolder. Analytics events are sent during the update when the theme
 * or subscriptions change. After saving, notifyChanges and trackSubscriptionChanges compare the
 * result with values captured before any setter ran. The params are filled by an inner builder
 * that writes directly into the instance that created it.
 */
package app.profile.interactor;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import analytics.events.UserPropertiesEvent;
import analytics.purchase.PremiumEndedEvent;
import app.billing.InvalidateStoryReason;
import app.common.SafeUseCase;
import app.content2.TrackEventUseCase;
import app.dradario.AvatarType;
import app.dradario.Benefit;
import app.dradario.DradarioHolder;
import app.dradario.HealthGoal;
import app.dradario.PricingGroup;
import app.dradario.SubscriptionStatus;
import app.dradario.Theme;
import app.dradario.ThemeHolder;
import app.dradario.UserProfile;
import app.guide.GuideType;
import app.onboarding3.BriravikDataProfile;
import app.params3.UpdateProfileParamUseCase;
import app.story.UpdateStoryUseCase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import javax.inject.Inject;

public class UpdateUserUseCase extends SafeUseCase<UpdateUserUseCase.UpdateUserParams, UserProfile> {
    private final UpdateStoryUseCase eventTracker;
    private final TrackEventUseCase analytics;
    private final DradarioHolder userProvider;
    private final ThemeHolder themeHolder;
    private final UpdateProfileParamUseCase notifier;
    private final SyncPremiumChangedUseCase subscriptionTracker;

    @Inject
    public UpdateUserUseCase(
        ThemeHolder themeHolder,
        DradarioHolder userProvider,
        TrackEventUseCase analytics,
        UpdateStoryUseCase eventTracker,
        UpdateProfileParamUseCase paramUseCase,
        SyncPremiumChangedUseCase subscriptionTracker
    ) {
        this.themeHolder = themeHolder;
        this.userProvider = userProvider;
        this.analytics = analytics;
        this.eventTracker = eventTracker;
        this.notifier = paramUseCase;
        this.subscriptionTracker = subscriptionTracker;
    }

    /**
     * hasSubscription is the isPremiumCheckEnabled value captured before the update. If it now
     * differs, TRIAL_ACTIVATED is reported when the user has a trial and DEFAULT otherwise. If it
     * stayed true and the all-cancelled flag flipped, RESUBSCRIBED is reported; otherwise nothing
     * is sent.
     */
    private void trackSubscriptionChanges(UserProfile user, boolean hasSubscription, boolean allSubscriptionCancelled) {
        if (hasSubscription != user.isPremiumCheckEnabled()) {
            subscriptionTracker.executeOrDefault(
                    user.getHasTrialSubscription() ?
                            SubscriptionStatus.TRIAL_ACTIVATED : SubscriptionStatus.DEFAULT,
                    Unit.INSTANCE
            );
        } else if (hasSubscription && user.isPremiumCheckEnabled() &&
                allSubscriptionCancelled != user.getAllSubscriptionsCancelled()
        ) {
            subscriptionTracker.executeOrDefault(
                    SubscriptionStatus.RESUBSCRIBED,
                    Unit.INSTANCE
            );
        }
    }

    /**
     * Because && binds tighter than ||, the profile-param notifier fires when a timestamp exists
     * and a cycle, period, lutealPhase or ageYears value was supplied, or whenever setup was
     * supplied on its own. The story is invalidated with GOAL_CHANGED only when ageYears was given
     * and the stage differs between the two profiles.
     */
    private void notifyChanges(UserProfile oldUser, UserProfile user, UpdateUserParams params) {
        boolean isPeriodEstimated = user.getTimestamp() != null;
        boolean theAbilityIsChanged =
                params.cycleLength != 0 ||
                params.periodLength != 0 ||
                params.lutealPhase != 0 ||
                params.ageYears != null;

        if (isPeriodEstimated && theAbilityIsChanged || params.setup != null) {
            notifier.executeOrDefault(new Object(), Unit.INSTANCE);
        }

        if (oldUser.getStage() != user.getStage() && params.ageYears != null) {
            eventTracker.executeOrDefault(InvalidateStoryReason.GOAL_CHANGED, Unit.INSTANCE);
        }
    }

    @Override
    protected UserProfile execute(UpdateUserParams params) throws ValidationException {
        if (params == null) {
            throw new ValidationException("Invalid null params");
        }

        // get user and save initial flags
        final UserProfile user = userProvider.getCurrent();
        // Fetched by a second call before any setter runs; notifyChanges compares its stage with
        // the updated profile.
        final UserProfile userOld = userProvider.getCurrent();
        // These flags are read before the subscription setters below change them; they are the
        // before-state for PremiumEndedEvent and trackSubscriptionChanges.
        final boolean isPremiumCheckEnabled = user.isPremiumCheckEnabled();
        final boolean hasKindASubscription = user.getHasAppPremiumSubscription();
        final boolean allSubscriptionCancelled = user.getAllSubscriptionsCancelled();

        // update user depends on params
        if (params.cycleLength != 0) {
            user.setCycleLength(params.cycleLength);
        }
        if (params.periodLength != 0) {
            user.setPeriodLength(params.periodLength);
        }
        if (params.cycleAutoPredictions != null) {
            user.setAutoCycleLength(params.cycleAutoPredictions);
        }
        if (params.periodAutoPredictions != null) {
            user.setAutoPeriodLength(params.periodAutoPredictions);
        }
        if (params.profileType != null) {
            user.setTheme(params.profileType);
            themeHolder.setTheme(params.profileType);

            // change user properties
            analytics.execute(UserPropertiesEvent.builder().setTheme(params.profileType).build());
        }
        if (params.pregnant != null) {
            user.setFlagged(params.pregnant);
        }
        // goal adds a single benefit to a copied list, skipping duplicates, while goals replaces
        // the whole list. If both are given, goals wins because it is applied second.
        if (params.goal != null || params.goals != null) {
            if (params.goal != null) {
                final List<Benefit> subscriptions = new ArrayList<>(user.getSubscriptions());
                if (!subscriptions.contains(params.goal)) {
                    subscriptions.add(params.goal);
                }
                user.setSubscriptions(subscriptions);
            }
            if (params.goals != null) {
                user.setSubscriptions(params.goals);
            }

            // Premium-ended is reported only when app premium was held before this update and is
            // gone after it.
            if (hasKindASubscription && !user.getHasAppPremiumSubscription()) {
                analytics.execute(new PremiumEndedEvent());
            }

            // The properties event reports premium as app or promo premium, B2B premium
            // separately, and whether two guide types were bought.
            boolean paid = user.getHasAppPremiumSubscription() || user.getHasPromoPremiumSubscription();
            boolean kindB = user.getHasB2BPremiumSubscription();
            boolean screenings = user.getSubscriptionTypes().contains(GuideType.SCREEENINGS);
            boolean beforePregnancy = user.getSubscriptionTypes().contains(GuideType.BEFORE_PREGNANCY);
            UserPropertiesEvent userPropertiesEvent = UserPropertiesEvent.builder()
                    .setPremium(paid).setB2bPremium(kindB)
                    .setPurchaseScreeningsPdf(screenings).setPurchaseBeforePregnancyPdf(beforePregnancy)
                    .build();
            analytics.execute(userPropertiesEvent);
        }
        if (params.lutealPhase != 0) {
            user.setBirthYear(params.lutealPhase);
        }

        // setup also stamps the timestamp with the current time. lastPeriodDate is applied
        // afterwards, so when both are given, lastPeriodDate is the value kept.
        if (params.setup != null) {
            user.setCanUseAppFeatures(params.setup);
            user.setTimestamp(LocalDateTime.now());
        }
        if (params.lastPeriodDate != null) {
            user.setTimestamp(params.lastPeriodDate);
        }
        if (params.weight != null) {
            user.setScore(params.weight);
        }
        if (params.birthDate != null) {
            user.setBirthDate(params.birthDate);
        }
        if (params.ageYears != null) {
            user.setStage(params.ageYears);
        }
        if (params.unit != null) {
            user.setIncomeLevel(params.unit);
        }
        if (params.symptoms != null) {
            user.setGoals(params.symptoms);
        }
        if (params.tag != null) {
            user.setPlan(params.tag);
        }
        if (params.ovulationDate != null) {
            user.setCancelledAt(params.ovulationDate);
        }
        if (params.note != null) {
            // The tag list is copied before appending, and a note already present is not added
            // twice.
            final List<String> tags = new ArrayList<>(user.getTags());
            if (!tags.contains(params.note)) {
                tags.add(params.note);
            }
            user.setTags(tags);
        }
        // partner is non-null whenever setPartnerName was called, even with null, so that call can
        // clear the nickname.
        if (params.partner != null) {
            user.setNickname(params.partner.value);
        }
        if (params.lifestyle != null) {
            user.setAvatarType(params.lifestyle);
        }

        // Saved before the follow-up use cases run, so any of them reading the holder gets the
        // updated profile.
        userProvider.setCurrent(user);
        notifyChanges(userOld, user, params);
        // Subscription changes are tracked only when goal or goals was supplied, since only those
        // branches touch subscriptions.
        if (params.goal != null || params.goals != null) {
            trackSubscriptionChanges(user, isPremiumCheckEnabled, allSubscriptionCancelled);
        }
        return user;
    }

    /**
     * Fields left at 0 or null mean "do not change" to execute.
     */
    public static class UpdateUserParams {
        private int cycleLength;
        private int periodLength;
        private Boolean cycleAutoPredictions;
        private Boolean periodAutoPredictions;
        private Theme profileType;
        private Boolean pregnant;
        private Benefit goal;
        private List<Benefit> goals;
        private int lutealPhase;
        private LocalDateTime lastPeriodDate;
        private Integer weight;
        private Boolean setup;
        private List<HealthGoal> symptoms;
        private BriravikDataProfile tag;
        private LocalDate birthDate;
        private Integer ageYears;
        private PricingGroup unit;
        private LocalDateTime ovulationDate;
        private String note;
        private StringValue partner;
        private AvatarType lifestyle;
        private Boolean trial;

        /**
         * The builder is bound to this instance: each setter writes into it and build returns this
         * same object, not a copy.
         */
        public UpdateUserParamsBuilder newBuilder() {
            return new UpdateUserParamsBuilder();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass is used instead of instanceof, so an instance of a subclass never equals a
            // base instance.
            if (o == null || getClass() != o.getClass()) return false;
            UpdateUserParams that = (UpdateUserParams) o;
            return cycleLength == that.cycleLength && periodLength == that.periodLength && lutealPhase == that.lutealPhase && Objects.equals(profileType, that.profileType) && Objects.equals(trial, that.trial) && Objects.equals(setup, that.setup) && Objects.equals(birthDate, that.birthDate) && Objects.equals(ageYears, that.ageYears) && Objects.equals(unit, that.unit) && Objects.equals(lastPeriodDate, that.lastPeriodDate) && Objects.equals(tag, that.tag) && Objects.equals(ovulationDate, that.ovulationDate) && Objects.equals(note, that.note) && Objects.equals(partner, that.partner) && Objects.equals(lifestyle, that.lifestyle);
        }

        /**
         * Wrapping the partner name lets a deliberately null name be told apart from the name not
         * being set.
         */
        protected static class StringValue {
            String value;
        }

        public class UpdateUserParamsBuilder {
            public UpdateUserParamsBuilder() {}

            public UpdateUserParamsBuilder setCycleLength(final int cycleLength) {
                UpdateUserParams.this.cycleLength = cycleLength;
                return this;
            }

            public UpdateUserParamsBuilder setPeriodLength(final int periodLength) {
                UpdateUserParams.this.periodLength = periodLength;
                return this;
            }

            /**
             * The primitive is boxed into a Boolean field, so calling this with false still counts
             * as supplied; setSetup behaves the same way.
             */
            public UpdateUserParamsBuilder setCycleAutoPredictions(final boolean cycleAutoPredictions) {
                UpdateUserParams.this.cycleAutoPredictions = cycleAutoPredictions;
                return this;
            }

            public UpdateUserParamsBuilder setPeriodAutoPredictions(final boolean periodAutoPredictions) {
                UpdateUserParams.this.periodAutoPredictions = periodAutoPredictions;
                return this;
            }

            public UpdateUserParamsBuilder setProfileType(final Theme profileType) {
                UpdateUserParams.this.profileType = profileType;
                return this;
            }

            public UpdateUserParamsBuilder setPregnant(final Boolean pregnant) {
                UpdateUserParams.this.pregnant = pregnant;
                return this;
            }

            public UpdateUserParamsBuilder setGoal(final Benefit goal) {
                UpdateUserParams.this.goal = goal;
                return this;
            }

            public UpdateUserParamsBuilder setGoals(final List<Benefit> goals) {
                UpdateUserParams.this.goals = goals;
                return this;
            }

            public UpdateUserParamsBuilder setLutealPhase(final int lutealPhase) {
                UpdateUserParams.this.lutealPhase = lutealPhase;
                return this;
            }

            public UpdateUserParamsBuilder setLastPeriodDate(final LocalDateTime lastPeriodDate) {
                UpdateUserParams.this.lastPeriodDate = lastPeriodDate;
                return this;
            }

            public UpdateUserParamsBuilder setWeight(final Integer weight) {
                UpdateUserParams.this.weight = weight;
                return this;
            }

            public UpdateUserParamsBuilder setSetup(final boolean setup) {
                UpdateUserParams.this.setup = setup;
                return this;
            }

            public UpdateUserParamsBuilder setSymptoms(final List<HealthGoal> symptoms) {
                UpdateUserParams.this.symptoms = symptoms;
                return this;
            }

            public UpdateUserParamsBuilder setTag(final BriravikDataProfile tag) {
                UpdateUserParams.this.tag = tag;
                return this;
            }

            public UpdateUserParamsBuilder setBirthDate(final LocalDate birthDate) {
                UpdateUserParams.this.birthDate = birthDate;
                return this;
            }

            /**
             * The int is boxed into an Integer, so setAgeYears(0) still counts as supplied and
             * triggers the age-related logic, unlike setCycleLength(0).
             */
            public UpdateUserParamsBuilder setAgeYears(final int ageYears) {
                UpdateUserParams.this.ageYears = ageYears;
                return this;
            }

            public UpdateUserParamsBuilder setLifestyle(AvatarType lifestyle) {
                UpdateUserParams.this.lifestyle = lifestyle;
                return this;
            }

            public UpdateUserParamsBuilder setUnit(final PricingGroup unit) {
                UpdateUserParams.this.unit = unit;
                return this;
            }

            public UpdateUserParamsBuilder setOvulationDate(final LocalDateTime ovulationDate) {
                UpdateUserParams.this.ovulationDate = ovulationDate;
                return this;
            }

            public UpdateUserParamsBuilder setNote(final String note) {
                UpdateUserParams.this.note = note;
                return this;
            }

            public UpdateUserParamsBuilder setPartnerName(final String partnerName) {
                final StringValue partner = new StringValue();
                partner.value = partnerName;
                UpdateUserParams.this.partner = partner;
                return this;
            }

            public UpdateUserParams build() {
                return UpdateUserParams.this;
            }
        }
    }

}
