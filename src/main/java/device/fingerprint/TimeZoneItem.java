/*
 * Returns the default time zone's current offset from UTC in whole minutes, as a string, with
 * daylight saving included; for example, an offset of 10,800,000 ms gives "180".
 */
package device.fingerprint;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeZoneItem extends BaseField {
    public TimeZoneItem() {
        super(DataType.TimeZone);
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        return Long.toString(TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getOffset(calendar.getTimeInMillis())));
    }
}
