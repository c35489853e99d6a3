package com.gartavio.womancalendar.data.db;

import com.gartavio.womancalendar.data.db.migration.Migration10To11;
import com.gartavio.womancalendar.data.db.migration.Migration12To13;
import com.gartavio.womancalendar.data.db.migration.Migration14To15;
import com.gartavio.womancalendar.data.db.migration.Migration15To16;
import com.gartavio.womancalendar.data.db.migration.Migration16To17;
import com.gartavio.womancalendar.data.db.migration.Migration17To18;
import com.gartavio.womancalendar.data.db.migration.Migration18To19;
import com.gartavio.womancalendar.data.db.migration.Migration19To20;
import com.gartavio.womancalendar.data.db.migration.Migration23To24;
import com.gartavio.womancalendar.data.db.migration.Migration25To26;
import com.gartavio.womancalendar.data.db.migration.Migration3To4;
import com.gartavio.womancalendar.data.db.migration.Migration4To5;
import com.gartavio.womancalendar.data.db.migration.Migration5To6;
import com.gartavio.womancalendar.data.db.migration.Migration6To7;
import com.gartavio.womancalendar.data.db.migration.Migration7To8;
import com.gartavio.womancalendar.data.db.migration.Migration8To9;
import com.gartavio.womancalendar.data.db.migration.Migration9To10;

import i6.y_2;

import cycle.dao.CycleDao;

import note.NoteDao;
import note.NoteTagDao;

import pregnancy.PregnancyDao;

import reminder3.ReminderDao;

import symptom.SymptomDao;

import tag.TagDao;

import temperature.BasalTemperatureDao;

import weight.WeightDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the DAOs and the full chain of schema migrations.
 */
public abstract class AppDatabase extends y_2 {

    /**
     * Steps are listed in ascending order and cover every version from 1 to 26 with no gap. A new
     * schema version needs one more step appended here, or existing installs have no path up to
     * it. The static fields below are assigned during class initialisation, before any outside
     * call can reach this method, so none of them is null here.
     */
    public static l6.b_2[] getMigrations() {
        List<l6.b_2> migrations = new ArrayList<>();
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
        migrations.add(MIGRATION_23_24);
        migrations.add(MIGRATION_24_25);
        migrations.add(MIGRATION_25_26);
        return migrations.toArray(new l6.b_2[0]);
    }

    public abstract WeightDao getWeightDao();

    public abstract PregnancyDao getPregnancyDao();

    public abstract NoteDao getNoteDao();

    public abstract SymptomDao getSymptomDao();

    public abstract TagDao getTagDao();

    public abstract ReminderDao getReminderDao();

    public abstract CycleDao getCycleDao();

    public abstract BasalTemperatureDao getZalvoTiaDao();

    public abstract NoteTagDao getNoteTagDao();

    /**
     * Steps 1-2, 2-3, 11-12, 13-14, 20-21, 21-22, 22-23 and 24-25 are written inline. Keep the two
     * numbers in each in step with the field name.
     */
    private static final l6.b_2 MIGRATION_1_2 = new l6.b_2(1, 2) {
        @Override
        public void b(t6.c_2 database) {
            String createNoteTable = "CREATE TABLE note (_id INTEGER NOT NULL, " +
                    "created_at INTEGER, " +
                    "type TEXT, " +
                    "note_map TEXT, " +
                    "PRIMARY KEY(_id))";
            database.u(createNoteTable);
        }
    };

    /**
     * The custom_tag table created here is dropped again by the 11 to 12 step.
     */
    private static final l6.b_2 MIGRATION_2_3 = new l6.b_2(2, 3) {
        @Override
        public void b(t6.c_2 database) {
            String createCustomTagTable = "CREATE TABLE custom_tag (_id INTEGER NOT NULL, " +
                    "tag_name TEXT, " +
                    "note_type TEXT, " +
                    "PRIMARY KEY(_id))";
            database.u(createCustomTagTable);
        }
    };

    private static final l6.b_2 MIGRATION_3_4 = new Migration3To4();

    private static final l6.b_2 MIGRATION_4_5 = new Migration4To5();

    private static final l6.b_2 MIGRATION_5_6 = new Migration5To6();

    private static final l6.b_2 MIGRATION_6_7 = new Migration6To7();

    private static final l6.b_2 MIGRATION_7_8 = new Migration7To8();

    private static final l6.b_2 MIGRATION_8_9 = new Migration8To9();

    private static final l6.b_2 MIGRATION_9_10 = new Migration9To10();

    private static final l6.b_2 MIGRATION_10_11 = new Migration10To11();

    /**
     * Drops the table outright, so any rows still in it are lost. There is no IF EXISTS, so this
     * relies on the 2 to 3 step having created it.
     */
    private static final l6.b_2 MIGRATION_11_12 = new l6.b_2(11, 12) {
        @Override
        public void b(t6.c_2 database) {
            database.u("DROP TABLE custom_tag");
        }
    };

    private static final l6.b_2 MIGRATION_12_13 = new Migration12To13();

    private static final l6.b_2 MIGRATION_13_14 = new l6.b_2(13, 14) {
        @Override
        public void b(t6.c_2 database) {
            // created_at is stored as TEXT here, unlike the INTEGER created_at the note table
            // started with in the 1 to 2 step.
            String createNoteTagTable = "CREATE TABLE note_tag (_id INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL, " +
                    "tag_name TEXT NOT NULL, " +
                    "note_type TEXT, " +
                    "created_at TEXT NOT NULL)";
            database.u(createNoteTagTable);
        }
    };

    private static final l6.b_2 MIGRATION_14_15 = new Migration14To15();

    private static final l6.b_2 MIGRATION_15_16 = new Migration15To16();

    private static final l6.b_2 MIGRATION_16_17 = new Migration16To17();

    private static final l6.b_2 MIGRATION_17_18 = new Migration17To18();

    private static final l6.b_2 MIGRATION_18_19 = new Migration18To19();

    private static final l6.b_2 MIGRATION_19_20 = new Migration19To20();

    /**
     * Steps 20-21, 21-22, 22-23 and 24-25 each remove every reminder row whose type equals the
     * listed number. Rows of all other types are kept.
     */
    private static final l6.b_2 MIGRATION_20_21 = new l6.b_2(20, 21) {
        @Override
        public void b(t6.c_2 database) {
            database.u("DELETE FROM `reminder` WHERE `reminder_type` = 21");
        }
    };

    private static final l6.b_2 MIGRATION_21_22 = new l6.b_2(21, 22) {
        @Override
        public void b(t6.c_2 database) {
            database.u("DELETE FROM `reminder` WHERE `reminder_type` = 23");
        }
    };

    private static final l6.b_2 MIGRATION_22_23 = new l6.b_2(22, 23) {
        @Override
        public void b(t6.c_2 database) {
            database.u("DELETE FROM `reminder` WHERE `reminder_type` = 25");
        }
    };

    private static final l6.b_2 MIGRATION_23_24 = new Migration23To24();

    private static final l6.b_2 MIGRATION_24_25 = new l6.b_2(24, 25) {
        @Override
        public void b(t6.c_2 database) {
            database.u("DELETE FROM `reminder` WHERE `reminder_type` = 27");
        }
    };

    private static final l6.b_2 MIGRATION_25_26 = new Migration25To26();
}
