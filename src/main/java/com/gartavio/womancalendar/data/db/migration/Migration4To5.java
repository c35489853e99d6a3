package com.gartavio.womancalendar.data.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves cycles, reminders and notes to tables whose time columns hold ISO text instead of epoch
 * milliseconds. Each table follows the same order: create the new table, copy the rows, drop the
 * old table, then rename. The rename only works once the old name is free.
 */
public class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    private void migrateCycles(SupportSQLiteDatabase database) {
        //1. create clean cycles table
        database.execSQL("CREATE TABLE `cycles_new` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `period_start` TEXT NOT NULL, `period_end` TEXT NOT NULL, `intensity_raw` TEXT)");
        //2. save data to newly created table by converting timestamps to LocalDate format
        try {
            // Milliseconds are divided by 1000 to get seconds, which are then read in the device's
            // local zone. So 86400000 is one day after the epoch in UTC, but it may land on the
            // day before west of UTC. Integer division drops the leftover milliseconds.
            database.execSQL("INSERT INTO `cycles_new`(`_id`, `period_start`, `period_end`, `intensity_raw`) " +
                    "SELECT `_id`, strftime('%Y-%m-%d', `period_start` / 1000, 'unixepoch', 'localtime'), strftime('%Y-%m-%d', `period_end` / 1000 , 'unixepoch', 'localtime'), `intensity_raw` FROM `cycles`");
        } catch (Throwable e) {
            throw e;
        }
        //3. drop table with old schema
        database.execSQL("DROP TABLE `cycles`");
        //4. rename newly created table and use the schema
        database.execSQL("ALTER TABLE `cycles_new` RENAME TO `cycles`");
    }

    private void migrateNotes(SupportSQLiteDatabase database) {
        //1. create clean notes table
        database.execSQL("CREATE TABLE `note_new` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`type` TEXT, " +
                "`note_map` TEXT)"
        );

        //2. save data to newly created table with converting times
        try {
            // Only the day is kept, so the time of day of each note is lost.
            database.execSQL("INSERT INTO `note_new`(`_id`, `created_at`, `type`, `note_map`) " +
                    "SELECT `_id`, strftime('%Y-%m-%d', `created_at` / 1000, 'unixepoch', 'localtime'), `type`, `note_map` FROM `note`");
        } catch (Throwable e) {
            throw e;
        }
        //3. delete old notes table with schema
        database.execSQL("DROP TABLE `note`");
        //4. rename newly created table and use the schema
        database.execSQL("ALTER TABLE `note_new` RENAME TO `note`");
    }

    /**
     * reminder_type becomes the primary key, so the new table holds at most one row per type.
     */
    private void migrateReminders(SupportSQLiteDatabase database) {
        //1. create empty reminders table
        database.execSQL("CREATE TABLE `reminder_new` (" +
                "`reminder_type` INTEGER NOT NULL, " +
                "`remind_at` TEXT NOT NULL, " +
                "`is_active` INTEGER NOT NULL, " +
                "`is_repeatable` INTEGER NOT NULL, " +
                "`reminder_meta` TEXT, " +
                "PRIMARY KEY(`reminder_type`))"
        );
        //2. save all old data to new table with converting fields 'remind_at' to LocalDateTime
        try {
            // The T in the pattern produces the text ISO_LOCAL_DATE_TIME parses, with seconds
            // precision and no zone.
            database.execSQL("INSERT INTO `reminder_new`(`reminder_type`, `remind_at`, `is_active`, `is_repeatable`, `reminder_meta`) " +
                    "SELECT `reminder_type`, strftime('%Y-%m-%dT%H:%M:%S', `remind_at` / 1000, 'unixepoch', 'localtime'), `is_active`, `is_repeatable`, `reminder_meta` FROM `reminder`");
        } catch (Throwable e) {
            throw e;
        }
        //3. drop old reminders table
        database.execSQL("DROP TABLE `reminder`");
        //4. rename newly created reminder table
        database.execSQL("ALTER TABLE `reminder_new` RENAME TO `reminder`");
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        //1. migrate cycles and convert times to LocalDate format
        migrateCycles(database);

        //2. migrate reminders and convert times to LocalDateTime format
        migrateReminders(database);

        //3. migrate notes and convert times to LocalDate format
        migrateNotes(database);
    }

}
