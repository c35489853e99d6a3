/*
 * Gathers data snapshots for every id from SubsystemIds, using a CallbackFactory product per id.
 * Each kept snapshot appears once, in first-seen order.
 */
package device.fingerprint;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class SubsystemCollector {
    public final Context context;

    public SubsystemCollector(Context context) {
        this.context = context;
    }

    public final ArrayList collectSubsystems() {
        ArrayList arrayList = new ArrayList();
        Iterator it = new SubsystemIds(this.context).ids().iterator();
        while (it.hasNext()) {
            for (DataSnapshot dataSnapshot : (ArrayList<DataSnapshot>) CallbackFactory.create(this.context, ((Integer) it.next()).intValue()).snapshots()) {
                // Duplicates are found with equals(), and entries whose slot is SimSlot.None are
                // dropped. Every snapshot must be a SubsystemEntry for this cast.
                if (!arrayList.contains(dataSnapshot) && ((SubsystemEntry) dataSnapshot).slot != SimSlot.None) {
                    arrayList.add(dataSnapshot);
                }
            }
        }
        return arrayList;
    }
}
