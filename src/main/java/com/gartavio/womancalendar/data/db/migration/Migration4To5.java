package com.gartavio.womancalendar.data.db.migration;

/**
 * Moves cycles, reminders and notes to tables whose time columns hold ISO text instead of epoch
 * milliseconds. Each table follows the same order: create the new table, copy the rows, drop the
 * old table, then rename. The rename only works once the old name is free.
 */
public class Migration4To5 extends l6.b_2 {

    public Migration4To5() {
        super(4, 5);
    }

    private void migrateCycles(t6.c_2 database) {
        //1. create clean cycles table
        database.u("CREATE TABLE `cycles_new` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `period_start` TEXT NOT NULL, `period_end` TEXT NOT NULL, `intensity_raw` TEXT)");
        //2. save data to newly created table by converting timestamps to LocalDate format
        try {
            // Milliseconds are divided by 1000 to get seconds, which are then read in the device's
            // local zone. So 86400000 is one day after the epoch in UTC, but it may land on the
            // day before west of UTC. Integer division drops the leftover milliseconds.
            database.u("INSERT INTO `cycles_new`(`_id`, `period_start`, `period_end`, `intensity_raw`) " +
                    "SELECT `_id`, strftime('%Y-%m-%d', `period_start` / 1000, 'unixepoch', 'localtime'), strftime('%Y-%m-%d', `period_end` / 1000 , 'unixepoch', 'localtime'), `intensity_raw` FROM `cycles`");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //3. drop table with old schema
        database.u("DROP TABLE `cycles`");
        //4. rename newly created table and use the schema
        database.u("ALTER TABLE `cycles_new` RENAME TO `cycles`");
    }

    private void migrateNotes(t6.c_2 database) {
        //1. create clean notes table
        database.u("CREATE TABLE `note_new` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`type` TEXT, " +
                "`note_map` TEXT)"
        );

        //2. save data to newly created table with converting times
        try {
            // Only the day is kept, so the time of day of each note is lost.
            database.u("INSERT INTO `note_new`(`_id`, `created_at`, `type`, `note_map`) " +
                    "SELECT `_id`, strftime('%Y-%m-%d', `created_at` / 1000, 'unixepoch', 'localtime'), `type`, `note_map` FROM `note`");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //3. delete old notes table with schema
        database.u("DROP TABLE `note`");
        //4. rename newly created table and use the schema
        database.u("ALTER TABLE `note_new` RENAME TO `note`");
    }

    /**
     * reminder_type becomes the primary key, so the new table holds at most one row per type.
     */
    private void migrateReminders(t6.c_2 database) {
        //1. create empty reminders table
        database.u("CREATE TABLE `reminder_new` (" +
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
            database.u("INSERT INTO `reminder_new`(`reminder_type`, `remind_at`, `is_active`, `is_repeatable`, `reminder_meta`) " +
                    "SELECT `reminder_type`, strftime('%Y-%m-%dT%H:%M:%S', `remind_at` / 1000, 'unixepoch', 'localtime'), `is_active`, `is_repeatable`, `reminder_meta` FROM `reminder`");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //3. drop old reminders table
        database.u("DROP TABLE `reminder`");
        //4. rename newly created reminder table
        database.u("ALTER TABLE `reminder_new` RENAME TO `reminder`");
    }

    @Override
    public void b(t6.c_2 database) {
        //1. migrate cycles and convert times to LocalDate format
        migrateCycles(database);

        //2. migrate reminders and convert times to LocalDateTime format
        migrateReminders(database);

        //3. migrate notes and convert times to LocalDate format
        migrateNotes(database);
    }

}
