/*
 * Moves the schema from version 7 to 8 by adding an empty basal_temperature table with an
 * auto-increment id, a non-null float basal_temperature_value and a non-null text measured_at.
 * Existing tables and rows stay unchanged.
 */
package com.gartavio.womancalendar.data.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration7To8 extends Migration {

    public Migration7To8() {
        super(7, 8);
    }

    private void createBasalTemperatureTable(SupportSQLiteDatabase database) {
        //1. create basal temperature table
        database.execSQL("CREATE TABLE `basal_temperature` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`basal_temperature_value` FLOAT NOT NULL, " +
                "`measured_at` TEXT NOT NULL)"
        );
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        createBasalTemperatureTable(database);
    }

}
