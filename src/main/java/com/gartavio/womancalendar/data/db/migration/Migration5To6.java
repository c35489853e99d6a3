/*
 * Moves the schema from version 5 to 6 by adding an empty weight table with an auto-increment id,
 * a non-null float weight_value and a non-null text measured_at. Existing tables and rows are left
 * as they are.
 */
package com.gartavio.womancalendar.data.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration5To6 extends Migration {

    public Migration5To6() {
        super(5, 6);
    }

    private void createWeightTable(SupportSQLiteDatabase database) {
        //1. create weights table
        database.execSQL("CREATE TABLE `weight` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`weight_value` FLOAT NOT NULL, " +
                "`measured_at` TEXT NOT NULL)"
        );
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        createWeightTable(database);
    }

}
