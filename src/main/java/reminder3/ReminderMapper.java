/*
 * Converts stored reminder rows to domain settings objects and back. map picks the concrete class
 * from the row's integer reminder type, for type 2 also choosing by a method name in the meta
 * values, then copies the active flag, meta values, remind time and repeatable flag onto it.
 * mapBack copies the same four values the other way and writes getVersion as the reminder type, so
 * the stored type is whatever the domain class reports.
 */
package reminder3;

import mapping.DataMapper;

import app.meta.SettingsBase;
import app.reminder6.ReminderDbEntity;

import storage.SettingsMap;

import com.gartavio.womancalendar.data.common.DataMapperException;

import app.metaparams.ReminderSchedule;
import app.metaparams.Reminder;
import app.metaparams.SnoozeParam;
import app.metaparams.ReminderParam;
import app.metaparams.LastCycleParam;
import app.metaparams.CounterParam;
import app.metaparams.WeeklyTypeParam;
import app.metaparams.TimerParam;
import app.metaparams.LabelParam;
import app.metaparams.FlagParam;
import app.prefs.Reminder2;
import app.prefs.LandadorProgress;
import app.prefs.DailyReminder;
import app.prefs.GetReminderUseCase;

import dradario.BaseReminder;
import dradario.ImplantReminder;
import dradario.InjectionReminder;
import dradario.SpiralReminder;
import dradario.OcReminder;
import dradario.QuasaTra;
import dradario.NoteReminder;
import dradario.RingReminder;

import app.reminder.MultiTimeReminder10;
import app.reminder.MultiTimeReminder11;
import app.reminder.MultiTimeReminder16;

import app.tiers.HolidayReminderEntity;
import app.tiers.TypeFourteen;
import app.tiers.TypeTwenty;

import lombok.SneakyThrows;

/**
 * Converts between stored ReminderDbEntity and SettingsBase. The int type decides which class is
 * built.
 */
public class ReminderMapper implements DataMapper<ReminderDbEntity, SettingsBase> {

    private BaseReminder createDradarioReminder(SettingsMap params) {
        // The second argument is the fallback passed to SettingsMap; the null check below still
        // guards the switch, because a switch on a null String throws NullPointerException.
        String paramDradarioMethod = params.getString("param_dradario_method", "OC");

        // Missing or unknown methods fall back to the "OC" reminder
        switch (paramDradarioMethod != null ? paramDradarioMethod : "OC") {
            // default shares the OC body, so an unmatched name such as "oc" also builds
            // QuasaTra, the pill reminder that the pill settings and pill dialog read.
            default:
            case "OC":
                return new QuasaTra();
            // Matching is exact and case-sensitive: "Injection" builds InjectionReminder, while
            // "injection" falls to the default branch.
            case "Injection":
                return new InjectionReminder();
            case "Implant":
                return new ImplantReminder();
            case "IUD":
                return new SpiralReminder();
            // The class names do not follow the method strings: "Patch" builds OcReminder, while
            // "OC" builds QuasaTra.
            case "Patch":
                return new OcReminder();
            case "Vaginal ring":
                return new RingReminder();
        }
    }

    @SneakyThrows
    private SettingsBase createReminderByType(ReminderDbEntity data) {
        // Only the listed type numbers are accepted; gaps such as 12, 13, 15 or 26, and any
        // negative value, reach the default and throw. Type 2 is the only case that reads the
        // row's meta values while choosing the class.
        switch (data.getReminderType()) {
            case 0:
                return new ReminderSchedule();
            case 1:
                return new Reminder();
            case 2:
                return createDradarioReminder(new SettingsMap(data.getMeta()));
            case 3:
                return new HolidayReminderEntity();
            case 4:
                return new SnoozeParam();
            case 5:
                return new ReminderParam();
            case 6:
                return new LastCycleParam();
            case 7:
                return new CounterParam();
            case 8:
                return new WeeklyTypeParam();
            case 9:
                return new NoteReminder();
            case 10:
                return new MultiTimeReminder10();
            case 11:
                return new MultiTimeReminder11();
            case 14:
                return new TypeFourteen();
            case 16:
                return new MultiTimeReminder16();
            case 18:
                return new TimerParam();
            case 20:
                return new TypeTwenty();
            case 22:
                return new LabelParam();
            case 24:
                return new FlagParam();
            case 25:
                return new Reminder2();
            case 27:
                return new LandadorProgress();
            case 28:
                return new DailyReminder();
            case 29:
                return new GetReminderUseCase();
            default:
                throw new DataMapperException("Invalid ReminderType");
        }
    }

    @Override
    public SettingsBase map(ReminderDbEntity data) {
        SettingsBase reminder = this.createReminderByType(data);
        // The object is built before any field is set, so its class is fixed by the row type; the
        // reminder type itself is not copied and is later read back through getVersion.
        reminder.setActive(data.isActive());
        reminder.setValues(data.getMeta());
        reminder.setCreatedAt(data.getRemindAt());
        // The row's repeatable flag is stored as the domain completed flag, and mapBack reverses
        // this pairing, so a round trip keeps the value.
        reminder.setCompleted(data.isRepeatable());
        return reminder;
    }

    @Override
    public ReminderDbEntity mapBack(SettingsBase domainObject) {
        ReminderDbEntity result = new ReminderDbEntity();
        result.setActive(domainObject.isActive());
        result.setMeta(domainObject.getValues());
        result.setRemindAt(domainObject.getCreatedAt());
        // Trace: a row of type 5 maps to ReminderParam, and mapBack writes back whatever that
        // class returns from getVersion.
        result.setReminderType(domainObject.getVersion());
        result.setRepeatable(domainObject.isCompleted());
        return result;
    }
}
