package reminder3;

import mapper.DataMapper;

import reminder.Reminder;

import storage.SettingsMap;

import com.gartavio.womancalendar.data.common.DataMapperException;

import basicreminders.Type0Reminder;
import basicreminders.Type1Reminder;
import basicreminders.Type4Reminder;
import basicreminders.Type5Reminder;
import basicreminders.Type6Reminder;
import basicreminders.Type7Reminder;
import basicreminders.Type8Reminder;
import basicreminders.Type18Reminder;
import basicreminders.Type22Reminder;
import basicreminders.Type24Reminder;
import basicreminders.Type25Reminder;
import basicreminders.Type27Reminder;
import basicreminders.Type28Reminder;
import basicreminders.Type29Reminder;

import dradario.BaseReminder;
import dradario.ImplantReminder;
import dradario.InjectionReminder;
import dradario.IudReminder;
import dradario.OcReminder;
import dradario.PatchReminder;
import dradario.Type9Reminder;
import dradario.VaginalRingReminder;

import extrareminders.Type10Reminder;
import extrareminders.Type11Reminder;
import extrareminders.Type16Reminder;

import specialreminders.Type3Reminder;
import specialreminders.Type14Reminder;
import specialreminders.Type20Reminder;

import lombok.SneakyThrows;

/**
 * Converts between stored ReminderData and Reminder. The int type decides which Reminder class is
 * built.
 */
public class ReminderMapper implements DataMapper<ReminderData, Reminder> {

    /**
     * Matches method names exactly and case-sensitively. "OC" is passed as the value to use when
     * the key is absent.
     */
    private BaseReminder createDradarioReminder(SettingsMap params) {
        String paramDradarioMethod = params.getString("param_dradario_method", "OC");

        // Missing or unknown methods fall back to the "OC" reminder
        switch (paramDradarioMethod != null ? paramDradarioMethod : "OC") {
            // default shares the OC body, so an unmatched name such as "oc" also builds
            // OcReminder.
            default:
            case "OC":
                return new OcReminder();
            case "Injection":
                return new InjectionReminder();
            case "Implant":
                return new ImplantReminder();
            case "IUD":
                return new IudReminder();
            case "Patch":
                return new PatchReminder();
            case "Vaginal ring":
                return new VaginalRingReminder();
        }
    }

    /**
     * Lets DataMapperException leave toReminder without a throws clause.
     */
    @SneakyThrows
    private Reminder createReminderByType(ReminderData data) {
        // Types 12, 13, 15, 17, 19, 21, 23, 26 and any number above 29 have no case and throw.
        // Type 2 picks its class from params instead.
        switch (data.getType()) {
            case 0:
                return new Type0Reminder();
            case 1:
                return new Type1Reminder();
            case 2:
                return createDradarioReminder(new SettingsMap(data.getParams()));
            case 3:
                return new Type3Reminder();
            case 4:
                return new Type4Reminder();
            case 5:
                return new Type5Reminder();
            case 6:
                return new Type6Reminder();
            case 7:
                return new Type7Reminder();
            case 8:
                return new Type8Reminder();
            case 9:
                return new Type9Reminder();
            case 10:
                return new Type10Reminder();
            case 11:
                return new Type11Reminder();
            case 14:
                return new Type14Reminder();
            case 16:
                return new Type16Reminder();
            case 18:
                return new Type18Reminder();
            case 20:
                return new Type20Reminder();
            case 22:
                return new Type22Reminder();
            case 24:
                return new Type24Reminder();
            case 25:
                return new Type25Reminder();
            case 27:
                return new Type27Reminder();
            case 28:
                return new Type28Reminder();
            case 29:
                return new Type29Reminder();
            default:
                throw new DataMapperException("Invalid ReminderType");
        }
    }

    @Override
    public Reminder toReminder(ReminderData data) {
        // Type is not copied here; the created class carries it.
        Reminder reminder = this.createReminderByType(data);
        reminder.setActive(data.isActive());
        // The same map instance is handed over in both directions, not a copy.
        reminder.setParams(data.getParams());
        reminder.setDateTime(data.getDateTime());
        reminder.setPersistent(data.isPersistent());
        return reminder;
    }

    @Override
    public ReminderData toData(Reminder domainObject) {
        ReminderData result = new ReminderData();
        result.setActive(domainObject.isActive());
        result.setParams(domainObject.getParams());
        result.setDateTime(domainObject.getDateTime());
        result.setType(domainObject.getType());
        result.setPersistent(domainObject.isPersistent());
        return result;
    }
}
