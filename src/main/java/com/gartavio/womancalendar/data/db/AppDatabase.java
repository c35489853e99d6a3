/*
 * Declares the Room database. Its abstract DAO getters give access to each group of tables, and it
 * holds the migrations that upgrade the stored schema of existing installs. Each migration covers
 * one version step. A one-statement change is an anonymous Migration written here; a longer
 * rewrite is a named class in the migration package. getMigrations gathers the steps in ascending
 * order so they can be registered with the database builder. Room runs them one after another, so
 * each step expects the schema left by the step before it.
 */
package com.gartavio.womancalendar.data.db;

import com.gartavio.womancalendar.data.db.migration.NoteTagsToContentMigration;
import com.gartavio.womancalendar.data.db.migration.CapitalizeTagsMigration;
import com.gartavio.womancalendar.data.db.migration.DeleteReminderType17Migration;
import com.gartavio.womancalendar.data.db.migration.WeightDateFormatMigration;
import com.gartavio.womancalendar.data.db.migration.NoteSplitMigration;
import com.gartavio.womancalendar.data.db.migration.DropNoteTagTableMigration;
import com.gartavio.womancalendar.data.db.migration.TagNameCaseMigration;
import com.gartavio.womancalendar.data.db.migration.TagCategoryFixMigration;
import com.gartavio.womancalendar.data.db.migration.Migration3To4;
import com.gartavio.womancalendar.data.db.migration.Migration4To5;
import com.gartavio.womancalendar.data.db.migration.Migration5To6;
import com.gartavio.womancalendar.data.db.migration.DeleteReminderType12Migration;
import com.gartavio.womancalendar.data.db.migration.Migration7To8;
import com.gartavio.womancalendar.data.db.migration.DeleteReminderType15Migration;
import com.gartavio.womancalendar.data.db.migration.DeleteReminderType13Migration;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.cycle.card.CycleCardStore;
import app.cycle2.CycleDao;

import app.textnote.TextNoteDao;
import note.NoteTagDao;

import pregnancy.PregnancyDao;

import app.reminder6.ReminderDao;

import symptom.SymptomDao;

import tag.TagDao;

import app.basal.data.BasalTemperatureDbDao;

import app.weight.WeightDao;

import java.util.ArrayList;
import java.util.List;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Steps are listed in ascending order from version 1. The 23 to 24 and 25 to 26 steps are not
     * in this source tree, so installs at version 23 or 25 (or below) have no path up to 26 until
     * they are added here. A new schema version needs one more step appended here, or existing
     * installs have no path up to it. The static fields below are assigned during class initialisation, before any outside
     * call can reach this method, so none of them is null here.
     */
    public static Migration[] getMigrations() {
        // The steps are built as a list in version order and then copied into an array. toArray
        // with a zero-length array returns a new array sized to the list.
        List<Migration> migrations = new ArrayList<>();
        migrations.add(MIGRATION_1_2);
        migrations.add(MIGRATION_2_3);
        migrations.add(MIGRATION_3_4);
        migrations.add(MIGRATION_4_5);
        migrations.add(MIGRATION_5_6);
        migrations.add(MIGRATION_6_7);
        migrations.add(MIGRATION_7_8);
        migrations.add(MIGRATION_8_9);
        migrations.add(MIGRATION_9_10);
        migrations.add(MIGRATION_10_11);
        migrations.add(MIGRATION_11_12);
        migrations.add(MIGRATION_12_13);
        migrations.add(MIGRATION_13_14);
        migrations.add(MIGRATION_14_15);
        migrations.add(MIGRATION_15_16);
        migrations.add(MIGRATION_16_17);
        migrations.add(MIGRATION_17_18);
        migrations.add(MIGRATION_18_19);
        migrations.add(MIGRATION_19_20);
        migrations.add(MIGRATION_20_21);
        migrations.add(MIGRATION_21_22);
        migrations.add(MIGRATION_22_23);
        migrations.add(MIGRATION_24_25);
        return migrations.toArray(new Migration[0]);
    }

    /**
     * Abstract DAO accessors that the concrete database class supplies. Callers use them instead
     * of touching tables directly.
     */
    public abstract WeightDao getWeightDao();

    public abstract PregnancyDao getPregnancyDao();

    public abstract TextNoteDao getNoteDao();

    public abstract SymptomDao getSymptomDao();

    public abstract TagDao getTagDao();

    public abstract ReminderDao getReminderDao();

    public abstract CycleDao getCycleDao();

    public abstract BasalTemperatureDbDao getBasalTemperatureDao();

    public abstract NoteTagDao getNoteTagDao();

    public abstract CycleCardStore getCycleCardStore();

    /**
     * Fully qualified names, because these DAO types are not imported above.
     */
    public abstract task.schedule.SeriesRepository getTaskSeriesDao();

    public abstract task.schedule.TaskInstanceDao getTaskInstanceDao();

    /**
     * Each step is selected by the start and end versions passed to its Migration constructor, not
     * by the field name.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // created_at starts as an INTEGER. Migration4To5 later treats it as epoch
            // milliseconds, divides by 1000 and rewrites it as yyyy-MM-dd local-date text.
            String createNoteTable = "CREATE TABLE note (_id INTEGER NOT NULL, " +
                    "created_at INTEGER, " +
                    "type TEXT, " +
                    "note_map TEXT, " +
                    "PRIMARY KEY(_id))";
            database.execSQL(createNoteTable);
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // custom_tag exists only from here until step 11 to 12 drops it.
            String createCustomTagTable = "CREATE TABLE custom_tag (_id INTEGER NOT NULL, " +
                    "tag_name TEXT, " +
                    "note_type TEXT, " +
                    "PRIMARY KEY(_id))";
            database.execSQL(createCustomTagTable);
        }
    };

    /**
     * The named classes set their own versions in their constructors; Migration3To4,
     * Migration4To5, Migration5To6 and Migration7To8 pass 3 to 4, 4 to 5, 5 to 6 and 7 to 8.
     */
    private static final Migration MIGRATION_3_4 = new Migration3To4();

    private static final Migration MIGRATION_4_5 = new Migration4To5();

    private static final Migration MIGRATION_5_6 = new Migration5To6();

    private static final Migration MIGRATION_6_7 = new DeleteReminderType12Migration();

    private static final Migration MIGRATION_7_8 = new Migration7To8();

    private static final Migration MIGRATION_8_9 = new DeleteReminderType15Migration();

    private static final Migration MIGRATION_9_10 = new DeleteReminderType13Migration();

    private static final Migration MIGRATION_10_11 = new NoteTagsToContentMigration();

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // There is no IF EXISTS, so this fails unless custom_tag exists. It depends on step 2
            // to 3 having created it.
            database.execSQL("DROP TABLE custom_tag");
        }
    };

    private static final Migration MIGRATION_12_13 = new CapitalizeTagsMigration();

    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike the note table from step 1 to 2, created_at is TEXT NOT NULL and the id is
            // AUTOINCREMENT, so SQLite does not reuse ids of deleted rows.
            String createNoteTagTable = "CREATE TABLE note_tag (_id INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, " +
                    "tag_name TEXT NOT NULL, " +
                    "note_type TEXT, " +
                    "created_at TEXT NOT NULL)";
            database.execSQL(createNoteTagTable);
        }
    };

    private static final Migration MIGRATION_14_15 = new DeleteReminderType17Migration();

    private static final Migration MIGRATION_15_16 = new WeightDateFormatMigration();

    private static final Migration MIGRATION_16_17 = new NoteSplitMigration();

    private static final Migration MIGRATION_17_18 = new DropNoteTagTableMigration();

    private static final Migration MIGRATION_18_19 = new TagNameCaseMigration();

    private static final Migration MIGRATION_19_20 = new TagCategoryFixMigration();

    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Removes every reminder row whose reminder_type is 21 and leaves other types
            // untouched; if no row matches, nothing changes.
            database.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 21");
        }
    };

    private static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same pattern as the step above, for reminder_type 23.
            database.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 23");
        }
    };

    private static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same pattern, for reminder_type 25.
            database.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 25");
        }
    };

    private static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same pattern, for reminder_type 27.
            database.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 27");
        }
    };

}
