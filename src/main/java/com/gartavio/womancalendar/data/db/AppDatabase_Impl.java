/*
 * Room's concrete database, which creates, drops, checks and clears the tables and hands out DAOs
 * bound to itself. When Room opens the file, it uses the delegate from createOpenDelegate:
 * createAllTables for a new file, onValidateSchema to compare each table's columns with the
 * expected shapes, and onOpen to start change tracking. CREATE_TABLES, TABLE_NAMES and the
 * expected TableInfo array describe the same ten tables and have to change together. IDENTITY_HASH
 * is tied to the CREATE statements. All DAO getters lock on this one instance.
 */
package com.gartavio.womancalendar.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.basal.data.BasalTemperatureDaoImpl;
import app.basal.data.BasalTemperatureDbDao;
import app.cycle.card.CycleCardStore;
import app.cycle.card.CycleCardStoreImpl;
import app.cycle2.CycleDao;
import app.cycle2.CycleDaoImpl;
import app.reminder6.ReminderDao;
import app.reminder6.ReminderDaoImpl;
import app.textnote.TextNoteDao;
import app.textnote.TextNoteDaoImpl;
import app.weight.WeightDao;
import app.weight.WeightDaoImpl;
import note.NoteTagDao;
import pregnancy.PregnancyDao;
import symptom.SymptomDao;
import tag.TagDao;
import tag.TagDaoImpl;
import task.schedule.SeriesRepository;
import task.schedule.TaskInstanceDao;
import task.schedule.TaskInstanceDaoImpl;
import task.schedule.TaskSeriesDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The class Room.databaseBuilder looks up for AppDatabase: schema version 26, the tables as the
 * migrations leave them (cycles and note from the 4 to 5 step, reminder from 4 to 5, weight from
 * 5 to 6, basal_temperature from 7 to 8, tag and text_note from 16 to 17; custom_tag and note_tag
 * are dropped again by 11 to 12 and 17 to 18; no step in this tree creates cycle_decode_card, task_series
 * or task_instance). The
 * note table is read by no DAO any more but no
 * step drops it, so it is kept here too. Each DAO is created on first use and reused.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /** The CREATE statements of version 26, one per table. */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `cycles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `period_start` TEXT NOT NULL, `period_end` TEXT NOT NULL, `intensity_raw` TEXT)",
            "CREATE TABLE IF NOT EXISTS `note` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `type` TEXT, `note_map` TEXT)",
            "CREATE TABLE IF NOT EXISTS `reminder` (`reminder_type` INTEGER NOT NULL, `remind_at` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `is_repeatable` INTEGER NOT NULL, `reminder_meta` TEXT, PRIMARY KEY(`reminder_type`))",
            "CREATE TABLE IF NOT EXISTS `weight` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight_value` FLOAT NOT NULL, `measured_at` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `basal_temperature` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basal_temperature_value` FLOAT NOT NULL, `measured_at` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `tag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `tag_category` TEXT NOT NULL, `tag_name` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `text_note` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `content` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `cycle_decode_card` (`phase` TEXT NOT NULL, `day` INTEGER NOT NULL, `tab` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`phase`, `day`, `tab`))",
            "CREATE TABLE IF NOT EXISTS `task_series` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon_key` TEXT NOT NULL, `color_key` TEXT NOT NULL, `repeat_type` TEXT NOT NULL, `repeat_param` INTEGER, `start_date` TEXT NOT NULL, `end_date` TEXT, `rank` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `analytics_key` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `task_instance` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon_key` TEXT NOT NULL, `color_key` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL)"
    };

    /**
     * Uses the same names in the same order as CREATE_TABLES. It serves dropping, clearing and
     * invalidation tracking, so a table left out here is neither dropped, cleared nor observed.
     */
    private static final String[] TABLE_NAMES = {
            "cycles", "note", "reminder", "weight", "basal_temperature", "tag", "text_note", "cycle_decode_card", "task_series", "task_instance"
    };

    /** MD5 of the CREATE statements above joined in order, written by Room to room_master_table. */
    private static final String IDENTITY_HASH = "82c2d2ca1a2c292a26c1d3fce02677ea";

    /**
     * Each DAO field is volatile so that the lock-free first read in its getter sees an instance
     * fully built under the lock.
     */
    private volatile WeightDao _weightDao;

    /**
     * Holds an anonymous empty implementation once built, like the symptom and note-tag fields.
     */
    private volatile PregnancyDao _pregnancyDao;

    /**
     * Filled by getNoteDao, which returns this text_note DAO.
     */
    private volatile TextNoteDao _textNoteDao;

    private volatile SymptomDao _symptomDao;

    private volatile TagDao _tagDao;

    private volatile ReminderDao _reminderDao;

    private volatile CycleDao _cycleDao;

    private volatile BasalTemperatureDbDao _basalTemperatureDbDao;

    private volatile NoteTagDao _noteTagDao;

    private volatile CycleCardStore _cycleCardStore;

    /**
     * Typed as SeriesRepository but filled with a TaskSeriesDaoImpl.
     */
    private volatile SeriesRepository _taskSeriesDao;

    private volatile TaskInstanceDao _taskInstanceDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 26. The same hash is passed as both the identity hash and the legacy hash that
        // Room checks against room_master_table on open.
        return new RoomOpenDelegate(26, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Statements run in array order. IF NOT EXISTS keeps a rerun from failing on
                // tables that already exist.
                for (String sql : CREATE_TABLES) {
                    SQLite.execSQL(connection, sql);
                }
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Table names are backquoted, and IF EXISTS lets the loop go on past tables the
                // file lacks.
                for (String table : TABLE_NAMES) {
                    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // No extra setup after the tables are created.
            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Every open hands the connection to the invalidation tracker; observers of the
                // tables in TABLE_NAMES rely on it for change notifications.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Room's FTS content-sync triggers are dropped before migrations run.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // No extra work after migrating; the schema check follows in onValidateSchema.
            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            /**
             * Compares each table as found with the shape the CREATE statements above give it;
             * the first that differs fails the open with both shapes in the message.
             */
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Primary key positions count from 1, and 0 means the column is not in the key;
                // cycle_decode_card's composite key is phase, day, tab at 1, 2, 3. Type names and
                // not-null flags have to agree with the CREATE statements for a freshly created
                // table to pass.
                TableInfo[] expected = {
                        table("cycles",
                                column("_id", "INTEGER", true, 1),
                                column("period_start", "TEXT", true, 0),
                                column("period_end", "TEXT", true, 0),
                                column("intensity_raw", "TEXT", false, 0)),
                        table("note",
                                column("_id", "INTEGER", true, 1),
                                column("created_at", "TEXT", true, 0),
                                column("type", "TEXT", false, 0),
                                column("note_map", "TEXT", false, 0)),
                        table("reminder",
                                column("reminder_type", "INTEGER", true, 1),
                                column("remind_at", "TEXT", true, 0),
                                column("is_active", "INTEGER", true, 0),
                                column("is_repeatable", "INTEGER", true, 0),
                                column("reminder_meta", "TEXT", false, 0)),
                        table("weight",
                                column("_id", "INTEGER", true, 1),
                                column("weight_value", "FLOAT", true, 0),
                                column("measured_at", "TEXT", true, 0)),
                        table("basal_temperature",
                                column("_id", "INTEGER", true, 1),
                                column("basal_temperature_value", "FLOAT", true, 0),
                                column("measured_at", "TEXT", true, 0)),
                        table("tag",
                                column("_id", "INTEGER", true, 1),
                                column("created_at", "TEXT", true, 0),
                                column("tag_category", "TEXT", true, 0),
                                column("tag_name", "TEXT", true, 0)),
                        table("text_note",
                                column("_id", "INTEGER", true, 1),
                                column("created_at", "TEXT", true, 0),
                                column("content", "TEXT", true, 0)),
                        table("cycle_decode_card",
                                column("phase", "TEXT", true, 1),
                                column("day", "INTEGER", true, 2),
                                column("tab", "TEXT", true, 3),
                                column("content", "TEXT", true, 0)),
                        table("task_series",
                                column("_id", "INTEGER", true, 1),
                                column("name", "TEXT", true, 0),
                                column("icon_key", "TEXT", true, 0),
                                column("color_key", "TEXT", true, 0),
                                column("repeat_type", "TEXT", true, 0),
                                column("repeat_param", "INTEGER", false, 0),
                                column("start_date", "TEXT", true, 0),
                                column("end_date", "TEXT", false, 0),
                                column("rank", "INTEGER", true, 0),
                                column("is_default", "INTEGER", true, 0),
                                column("analytics_key", "TEXT", true, 0)),
                        table("task_instance",
                                column("_id", "INTEGER", true, 1),
                                column("series_id", "INTEGER", true, 0),
                                column("date", "TEXT", true, 0),
                                column("is_completed", "INTEGER", true, 0),
                                column("name", "TEXT", true, 0),
                                column("icon_key", "TEXT", true, 0),
                                column("color_key", "TEXT", true, 0),
                                column("is_deleted", "INTEGER", true, 0))
                };
                // Tables are checked in array order and the check stops at the first mismatch. For
                // example, if weight lacked measured_at, the message names weight and shows both
                // column sets, whatever later tables look like.
                for (TableInfo info : expected) {
                    TableInfo existing = TableInfo.read(connection, info.name);
                    if (!info.equals(existing)) {
                        return new RoomOpenDelegate.ValidationResult(false, info.name + "\n Expected:\n" + info
                                + "\n Found:\n" + existing);
                    }
                }
                // Reached only when every listed table matches; any other table in the file is not
                // looked at.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    /**
     * Columns are keyed by name, so the order of the arguments does not matter; a repeated name
     * would keep only the last column given.
     */
    private static TableInfo table(String name, TableInfo.Column... columns) {
        Map<String, TableInfo.Column> map = new HashMap<>();
        for (TableInfo.Column column : columns) {
            map.put(column.name, column);
        }
        // Expected tables carry no foreign keys and no indices, so a found table with either would
        // not compare equal.
        return new TableInfo(name, map, new HashSet<>(), new HashSet<>());
    }

    /**
     * The default value is null and the origin is CREATED_FROM_ENTITY for every expected column.
     */
    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    /**
     * Observes the same tables that clearAllTables empties.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLE_NAMES);
    }

    @Override
    public void clearAllTables() {
        // false tells performClear that no foreign keys need handling; none of the CREATE
        // statements declares any.
        performClear(false, TABLE_NAMES);
    }

    @Override
    public WeightDao getWeightDao() {
        // Once a DAO is set, later calls return it here without taking the lock.
        if (_weightDao != null) {
            return _weightDao;
        }
        // This monitor is the database object itself, shared by every DAO getter, so first calls
        // to different getters wait on one another.
        synchronized (this) {
            // The second check keeps two threads that both passed the first check from each
            // building a DAO.
            if (_weightDao == null) {
                _weightDao = new WeightDaoImpl(this);
            }
            return _weightDao;
        }
    }

    /** PregnancyDao declares no queries, so its implementation has nothing to carry out. */
    @Override
    public PregnancyDao getPregnancyDao() {
        if (_pregnancyDao != null) {
            return _pregnancyDao;
        }
        synchronized (this) {
            if (_pregnancyDao == null) {
                // An empty anonymous class is enough because there is nothing to implement.
                _pregnancyDao = new PregnancyDao() {
                };
            }
            return _pregnancyDao;
        }
    }

    /**
     * Despite its name, this getter returns the text_note DAO, built as TextNoteDaoImpl.
     */
    @Override
    public TextNoteDao getNoteDao() {
        if (_textNoteDao != null) {
            return _textNoteDao;
        }
        synchronized (this) {
            if (_textNoteDao == null) {
                _textNoteDao = new TextNoteDaoImpl(this);
            }
            return _textNoteDao;
        }
    }

    /** SymptomDao declares no queries, so its implementation has nothing to carry out. */
    @Override
    public SymptomDao getSymptomDao() {
        if (_symptomDao != null) {
            return _symptomDao;
        }
        synchronized (this) {
            if (_symptomDao == null) {
                _symptomDao = new SymptomDao() {
                };
            }
            return _symptomDao;
        }
    }

    @Override
    public TagDao getTagDao() {
        if (_tagDao != null) {
            return _tagDao;
        }
        synchronized (this) {
            if (_tagDao == null) {
                _tagDao = new TagDaoImpl(this);
            }
            return _tagDao;
        }
    }

    @Override
    public ReminderDao getReminderDao() {
        if (_reminderDao != null) {
            return _reminderDao;
        }
        synchronized (this) {
            if (_reminderDao == null) {
                _reminderDao = new ReminderDaoImpl(this);
            }
            return _reminderDao;
        }
    }

    /**
     * The cycles DAO, built as CycleDaoImpl on the first call.
     */
    @Override
    public CycleDao getCycleDao() {
        if (_cycleDao != null) {
            return _cycleDao;
        }
        synchronized (this) {
            if (_cycleDao == null) {
                _cycleDao = new CycleDaoImpl(this);
            }
            return _cycleDao;
        }
    }

    @Override
    public BasalTemperatureDbDao getBasalTemperatureDao() {
        if (_basalTemperatureDbDao != null) {
            return _basalTemperatureDbDao;
        }
        synchronized (this) {
            if (_basalTemperatureDbDao == null) {
                _basalTemperatureDbDao = new BasalTemperatureDaoImpl(this);
            }
            return _basalTemperatureDbDao;
        }
    }

    /** NoteTagDao declares no queries, so its implementation has nothing to carry out. */
    @Override
    public NoteTagDao getNoteTagDao() {
        if (_noteTagDao != null) {
            return _noteTagDao;
        }
        synchronized (this) {
            if (_noteTagDao == null) {
                _noteTagDao = new NoteTagDao() {
                };
            }
            return _noteTagDao;
        }
    }

    /**
     * Backed by CycleCardStoreImpl.
     */
    @Override
    public CycleCardStore getCycleCardStore() {
        if (_cycleCardStore != null) {
            return _cycleCardStore;
        }
        synchronized (this) {
            if (_cycleCardStore == null) {
                _cycleCardStore = new CycleCardStoreImpl(this);
            }
            return _cycleCardStore;
        }
    }

    /**
     * Returns the SeriesRepository type, implemented by TaskSeriesDaoImpl.
     */
    @Override
    public SeriesRepository getTaskSeriesDao() {
        if (_taskSeriesDao != null) {
            return _taskSeriesDao;
        }
        synchronized (this) {
            if (_taskSeriesDao == null) {
                _taskSeriesDao = new TaskSeriesDaoImpl(this);
            }
            return _taskSeriesDao;
        }
    }

    /**
     * Backed by TaskInstanceDaoImpl.
     */
    @Override
    public TaskInstanceDao getTaskInstanceDao() {
        if (_taskInstanceDao != null) {
            return _taskInstanceDao;
        }
        synchronized (this) {
            if (_taskInstanceDao == null) {
                _taskInstanceDao = new TaskInstanceDaoImpl(this);
            }
            return _taskInstanceDao;
        }
    }
}
