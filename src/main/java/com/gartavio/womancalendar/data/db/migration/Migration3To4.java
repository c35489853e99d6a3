/*
 * Rewrites the intensity_raw column of each cycles row. A JSON object that maps ids to flags
 * becomes a JSON array of only the ids whose flag is 1. For example, {"4":1,"7":0,"9":1} becomes
 * [4,9]. One cursor reads every row, and each row gets its own UPDATE keyed by its _id.
 */
package com.gartavio.womancalendar.data.db.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Migration3To4 extends Migration {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        final Gson gson = new GsonBuilder().create();
        final Type intToIntMapType = new TypeToken<Map<Integer, Integer>>() {
        }.getType();
        final Type intListType = new TypeToken<List<Integer>>() {
        }.getType();

        final String query = "SELECT _id, intensity_raw FROM cycles";
        final Cursor cursor = database.query(query);
        // With no usable cursor the method returns without changing any row.
        if (cursor == null || cursor.isClosed()) {
            return;
        }

        if (cursor.moveToFirst()) {
            do {
                int noteId = cursor.getInt(cursor.getColumnIndex("_id"));
                final String intensitiesStr = cursor.getString(cursor.getColumnIndex("intensity_raw"));
                // A null column gives a null map. The loop then sees an empty list, and the row is
                // rewritten as [].
                final Map<Integer, Integer> intensitiesMap = gson.fromJson(intensitiesStr, intToIntMapType);

                // keep only the ids whose intensity flag equals 1
                List<Integer> tagIds = new ArrayList<>();
                for (int tagId : intensitiesMap == null ? new ArrayList<Integer>() : new ArrayList<Integer>(intensitiesMap.keySet())) {
                    if (intensitiesMap.get(tagId) == 1) {
                        tagIds.add(tagId);
                    }
                }

                final String tagsStr = gson.toJson(tagIds, intListType);
                // The :name placeholders are bound in order of appearance from the argument array,
                // so tagsStr must come first and noteId second.
                final String statement = "UPDATE cycles SET intensity_raw = :intensityRaw WHERE _id = :cycleId";
                database.execSQL(statement, new Object[]{tagsStr, noteId});
            } while (cursor.moveToNext());
        }
        // Closed only after the last row has been read and updated.
        cursor.close();
    }
}
