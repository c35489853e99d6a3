/*
 * Builds SQL for one SQLite table named by TableNames.tableName and runs it on a SQLiteDatabase
 * the caller passes in. The seven column names are static final strings decoded once during class
 * initialization. appendCreateTableSql, queryRowCount and updatePageFlag decode their other SQL
 * text on every call with the same loop: hand the byte at the current index and a list to
 * ByteListUtil.appendByte, take its return value as the new index, then add the next offset from a
 * step list. Each String is then built from kotlin.collections.u_2.r1 of that list with the
 * charset in xm0.d_2.b. insertRecord writes a PageRecord's seven fields into those columns, and
 * the methods share no state other than the static column fields.
 */
package ru.fp.sdk.corext;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public abstract class PageTable {

    /**
     * Column names used by appendCreateTableSql and insertRecord; timestampColumn is also used by
     * updatePageFlag. They are assigned only in the static block below, so they stay the same for
     * the life of the class.
     */
    public static final String idColumn;
    public static final String pageColumn;
    public static final String textColumn;
    public static final String sizeColumn;
    public static final String dateColumn;
    public static final String flagsColumn;
    public static final String timestampColumn;

    static {
        // Column names are rebuilt from their encoded bytes at class load.
        byte[] idBytes = {97, -80, 45};
        // The step list comes from u_2.e(2). Its size limits how many passes add an offset; once
        // it runs out, only appendByte's return value moves the index.
        List idOffsets = kotlin.collections.u_2.e(2);
        ArrayList<Byte> idList = new ArrayList<>();
        int idIndex = 0;
        int idStep = 0;
        // The loop stops once the index is at least 3, the array length. A step may therefore jump
        // past the end without reading anything, while any index still inside the array is read on
        // the next pass.
        while (idIndex < 3) {
            idIndex = ByteListUtil.appendByte(idBytes[idIndex], idList, idIndex, 1);
            if (idStep < idOffsets.size()) {
                idIndex += ((Number) idOffsets.get(idStep)).intValue();
                idStep++;
            }
        }
        // Any exception thrown while decoding in this static block surfaces as
        // ExceptionInInitializerError on first use of PageTable, and later uses then fail with
        // NoClassDefFoundError.
        idColumn = new String(kotlin.collections.u_2.r1(idList), xm0.d_2.b);

        // Same loop as above, here over 5 bytes with the step list from u_2.e(4).
        byte[] pageBytes = {98, -126, 96, 56, -18};
        List pageOffsets = kotlin.collections.u_2.e(4);
        ArrayList<Byte> pageList = new ArrayList<>();
        int pageIndex = 0;
        int pageStep = 0;
        while (pageIndex < 5) {
            pageIndex = ByteListUtil.appendByte(pageBytes[pageIndex], pageList, pageIndex, 1);
            if (pageStep < pageOffsets.size()) {
                pageIndex += ((Number) pageOffsets.get(pageStep)).intValue();
                pageStep++;
            }
        }
        pageColumn = new String(kotlin.collections.u_2.r1(pageList), xm0.d_2.b);

        byte[] textBytes = {99, 98, -22};
        List textOffsets = kotlin.collections.u_2.e(2);
        ArrayList<Byte> textList = new ArrayList<>();
        int textIndex = 0;
        int textStep = 0;
        while (textIndex < 3) {
            textIndex = ByteListUtil.appendByte(textBytes[textIndex], textList, textIndex, 1);
            if (textStep < textOffsets.size()) {
                textIndex += ((Number) textOffsets.get(textStep)).intValue();
                textStep++;
            }
        }
        textColumn = new String(kotlin.collections.u_2.r1(textList), xm0.d_2.b);

        // Decoded over 4 bytes, with the step list from u_2.e(3).
        byte[] sizeBytes = {100, -35, -111, -21};
        List sizeOffsets = kotlin.collections.u_2.e(3);
        ArrayList<Byte> sizeList = new ArrayList<>();
        int sizeIndex = 0;
        int sizeStep = 0;
        while (sizeIndex < 4) {
            sizeIndex = ByteListUtil.appendByte(sizeBytes[sizeIndex], sizeList, sizeIndex, 1);
            if (sizeStep < sizeOffsets.size()) {
                sizeIndex += ((Number) sizeOffsets.get(sizeStep)).intValue();
                sizeStep++;
            }
        }
        sizeColumn = new String(kotlin.collections.u_2.r1(sizeList), xm0.d_2.b);

        byte[] dateBytes = {101, -88, 65};
        List dateOffsets = kotlin.collections.u_2.e(2);
        ArrayList<Byte> dateList = new ArrayList<>();
        int dateIndex = 0;
        int dateStep = 0;
        while (dateIndex < 3) {
            dateIndex = ByteListUtil.appendByte(dateBytes[dateIndex], dateList, dateIndex, 1);
            if (dateStep < dateOffsets.size()) {
                dateIndex += ((Number) dateOffsets.get(dateStep)).intValue();
                dateStep++;
            }
        }
        dateColumn = new String(kotlin.collections.u_2.r1(dateList), xm0.d_2.b);

        byte[] flagsBytes = {102, 43, -72};
        List flagsOffsets = kotlin.collections.u_2.e(2);
        ArrayList<Byte> flagsList = new ArrayList<>();
        int flagsIndex = 0;
        int flagsStep = 0;
        while (flagsIndex < 3) {
            flagsIndex = ByteListUtil.appendByte(flagsBytes[flagsIndex], flagsList, flagsIndex, 1);
            if (flagsStep < flagsOffsets.size()) {
                flagsIndex += ((Number) flagsOffsets.get(flagsStep)).intValue();
                flagsStep++;
            }
        }
        flagsColumn = new String(kotlin.collections.u_2.r1(flagsList), xm0.d_2.b);

        // The last column is decoded over 5 bytes, with the step list from u_2.e(4).
        byte[] timestampBytes = {103, -57, 55, 11, 3};
        List timestampOffsets = kotlin.collections.u_2.e(4);
        ArrayList<Byte> timestampList = new ArrayList<>();
        int timestampIndex = 0;
        int timestampStep = 0;
        while (timestampIndex < 5) {
            timestampIndex = ByteListUtil.appendByte(timestampBytes[timestampIndex], timestampList, timestampIndex, 1);
            if (timestampStep < timestampOffsets.size()) {
                timestampIndex += ((Number) timestampOffsets.get(timestampStep)).intValue();
                timestampStep++;
            }
        }
        timestampColumn = new String(kotlin.collections.u_2.r1(timestampList), xm0.d_2.b);
    }

    /**
     * Writes into the builder the caller supplies instead of returning a String. The pieces are a
     * decoded fragment, TableNames.tableName, another fragment, then each column name followed by
     * its own fragment, and finally a closing fragment.
     */
    public static void appendCreateTableSql(StringBuilder sb) {
        byte[] allFiles1 = {67, 41, 107, -109, 82, -9, 56, 80, 69, -116, 86, 65, 32, -110, 44, 84, 4, -98, 18, 69, -84, -21, -99, 32, 117, -38, 84, -81, 7, 57, 103, 65, -19, 89, -97, 15, 66, -3, -33, 49, 76, 124, -47, 33, -68, 69, 33, -58, -76, 32, 50, 99};
        // Here the offsets are written out directly: 13 values, so only the first 13 passes add
        // one, and the loop runs until the index reaches 52, the array length.
        List offsets1 = kotlin.collections.u_2.r(new Integer[]{3, 3, 2, 3, 3, 3, 2, 4, 4, 3, 4, 3, 2});
        ArrayList<Byte> list1 = new ArrayList<>();
        int index1 = 0;
        int step1 = 0;
        while (index1 < 52) {
            index1 = ByteListUtil.appendByte(allFiles1[index1], list1, index1, 1);
            if (step1 < offsets1.size()) {
                index1 += ((Number) offsets1.get(step1)).intValue();
                step1++;
            }
        }
        String tableName1 = new String(kotlin.collections.u_2.r1(list1), xm0.d_2.b);

        byte[] allFiles2 = {32, -103, -68, 40, -25, 80, -114};
        List offsets2 = kotlin.collections.u_2.r(new Integer[]{2, 3});
        ArrayList<Byte> list2 = new ArrayList<>();
        int index2 = 0;
        int step2 = 0;
        while (index2 < 7) {
            index2 = ByteListUtil.appendByte(allFiles2[index2], list2, index2, 1);
            if (step2 < offsets2.size()) {
                index2 += ((Number) offsets2.get(step2)).intValue();
                step2++;
            }
        }
        String tableName2 = new String(kotlin.collections.u_2.r1(list2), xm0.d_2.b);
        // The table name sits between the first two decoded fragments. The three strings go to
        // xm0.t_2.r together with sb in this order.
        xm0.t_2.r(sb, new String[]{tableName1, TableNames.tableName, tableName2});

        byte[] sqlPart3 = {32, -31, -66, 84, 95, 117, 118, 69, -106, 50, -78, -122, 88, -47, 51, -26, 84, 125, -13, -56, -109, 32, -80, 94, 80, -111, 102, 36, -12, 82, -3, -72, 18, 73, 58, -80, 9, 77, -93, -7, -86, 65, -116, 75, -109, 82, -2, 43, 89, 52, 114, 32, -47, -24, 75, 65, 30, 69, 48, -85, -39, 89, 46, 63, -51, 32, 44, -124, -98};
        List offsets3 = kotlin.collections.u_2.r(new Integer[]{2, 3, 4, 3, 4, 2, 4, 3, 3, 3, 3, 2, 2, 2, 2, 3, 4, 2});
        ArrayList<Byte> list3 = new ArrayList<>();
        int index3 = 0;
        int step3 = 0;
        while (index3 < 69) {
            index3 = ByteListUtil.appendByte(sqlPart3[index3], list3, index3, 1);
            if (step3 < offsets3.size()) {
                index3 += ((Number) offsets3.get(step3)).intValue();
                step3++;
            }
        }
        // From here on, each column field is paired with the decoded fragment that follows it, in
        // the order id, page, text, size, date, flags, timestamp. Reordering these pairs changes
        // the column order of the emitted text.
        xm0.t_2.r(sb, new String[]{idColumn, new String(kotlin.collections.u_2.r1(list3), xm0.d_2.b)});

        byte[] sqlPart4 = {32, -117, 30, 66, -64, -84, -8, -77, 76, 58, -46, 19, 79, 71, -85, -25, 88, 66, -13, -57, 44, -103, -78, -57, -11};
        // Six offsets for a 25-byte array; after the sixth pass only appendByte's return value
        // advances index4.
        List offsets4 = kotlin.collections.u_2.r(new Integer[]{2, 4, 3, 4, 2, 4});
        ArrayList<Byte> list4 = new ArrayList<>();
        int index4 = 0;
        int step4 = 0;
        while (index4 < 25) {
            index4 = ByteListUtil.appendByte(sqlPart4[index4], list4, index4, 1);
            if (step4 < offsets4.size()) {
                index4 += ((Number) offsets4.get(step4)).intValue();
                step4++;
            }
        }
        xm0.t_2.r(sb, new String[]{pageColumn, new String(kotlin.collections.u_2.r1(list4), xm0.d_2.b)});

        byte[] sqlPart5 = {32, 39, 17, -38, -82, 66, -43, 80, 76, -28, -45, -21, 79, 71, 102, -82, 66, -28, 39, -42, -111, 44, 10, -123, -20};
        List offsets5 = kotlin.collections.u_2.r(new Integer[]{4, 2, 3, 3, 4, 3});
        ArrayList<Byte> list5 = new ArrayList<>();
        int index5 = 0;
        int step5 = 0;
        while (index5 < 25) {
            index5 = ByteListUtil.appendByte(sqlPart5[index5], list5, index5, 1);
            if (step5 < offsets5.size()) {
                index5 += ((Number) offsets5.get(step5)).intValue();
                step5++;
            }
        }
        xm0.t_2.r(sb, new String[]{textColumn, new String(kotlin.collections.u_2.r1(list5), xm0.d_2.b)});

        byte[] sqlPart6 = {32, 47, -58, 66, -109, 112, 76, -52, 52, 96, 79, -19, -110, 66, -70, -38, -82, 44, -10, 86, 43, -20};
        List offsets6 = kotlin.collections.u_2.r(new Integer[]{2, 2, 3, 2, 3, 4});
        ArrayList<Byte> list6 = new ArrayList<>();
        int index6 = 0;
        int step6 = 0;
        while (index6 < 22) {
            index6 = ByteListUtil.appendByte(sqlPart6[index6], list6, index6, 1);
            if (step6 < offsets6.size()) {
                index6 += ((Number) offsets6.get(step6)).intValue();
                step6++;
            }
        }
        // The size column is paired with a 22-byte fragment decoded with six offsets.
        xm0.t_2.r(sb, new String[]{sizeColumn, new String(kotlin.collections.u_2.r1(list6), xm0.d_2.b)});

        byte[] sqlPart7 = {32, 9, -50, -61, 86, 66, -68, -119, 76, -61, 11, 79, 55, -60, -100, 66, 120, -49, 44, -124, -83, 85};
        List offsets7 = kotlin.collections.u_2.r(new Integer[]{4, 2, 2, 3, 2, 3});
        ArrayList<Byte> list7 = new ArrayList<>();
        int index7 = 0;
        int step7 = 0;
        while (index7 < 22) {
            index7 = ByteListUtil.appendByte(sqlPart7[index7], list7, index7, 1);
            if (step7 < offsets7.size()) {
                index7 += ((Number) offsets7.get(step7)).intValue();
                step7++;
            }
        }
        xm0.t_2.r(sb, new String[]{dateColumn, new String(kotlin.collections.u_2.r1(list7), xm0.d_2.b)});

        byte[] sqlPart8 = {32, 61, 94, -102, 73, 14, 125, -76, 78, 21, 21, -6, -87, 84, 124, -41, -9, 29, 69, -63, -82, 85, 118, 71, 110, -53, 66, 69, 115, -64, -86, -46, 82, -83, 29, -104, 44, -109, -17, 12, -103};
        List offsets8 = kotlin.collections.u_2.r(new Integer[]{3, 3, 4, 4, 4, 3, 4, 3, 4});
        ArrayList<Byte> list8 = new ArrayList<>();
        int index8 = 0;
        int step8 = 0;
        while (index8 < 41) {
            index8 = ByteListUtil.appendByte(sqlPart8[index8], list8, index8, 1);
            if (step8 < offsets8.size()) {
                index8 += ((Number) offsets8.get(step8)).intValue();
                step8++;
            }
        }
        // The flags column gets the longest per-column fragment here, 41 bytes, with nine offsets.
        xm0.t_2.r(sb, new String[]{flagsColumn, new String(kotlin.collections.u_2.r1(list8), xm0.d_2.b)});

        byte[] sqlPart9 = {32, -113, 47, 73, -69, 72, 78, 22, 81, -43, 84, 117, 84, 121, 69, -93, 78, 9, 71, 45, 94, -24, -126, 69, -40, -116, -101, 96, 82, 22, 38};
        List offsets9 = kotlin.collections.u_2.r(new Integer[]{2, 2, 3, 3, 3, 4, 4, 2});
        ArrayList<Byte> list9 = new ArrayList<>();
        int index9 = 0;
        int step9 = 0;
        while (index9 < 31) {
            index9 = ByteListUtil.appendByte(sqlPart9[index9], list9, index9, 1);
            if (step9 < offsets9.size()) {
                index9 += ((Number) offsets9.get(step9)).intValue();
                step9++;
            }
        }
        // The timestamp column is paired with a 31-byte fragment that uses eight offsets.
        xm0.t_2.r(sb, new String[]{timestampColumn, new String(kotlin.collections.u_2.r1(list9), xm0.d_2.b)});

        byte[] sqlPart10 = {41, -46, 59, 125, 104, 59, -44, 20, 93, 46};
        List offsets10 = kotlin.collections.u_2.r(new Integer[]{4, 4});
        ArrayList<Byte> list10 = new ArrayList<>();
        int index10 = 0;
        int step10 = 0;
        while (index10 < 10) {
            index10 = ByteListUtil.appendByte(sqlPart10[index10], list10, index10, 1);
            if (step10 < offsets10.size()) {
                index10 += ((Number) offsets10.get(step10)).intValue();
                step10++;
            }
        }
        // Only this closing fragment is passed to sb.append directly. Everything earlier goes
        // through xm0.t_2.r.
        sb.append(new String(kotlin.collections.u_2.r1(list10), xm0.d_2.b));
    }

    /**
     * Runs one raw query and returns the int in column 0 of the first result row. It returns 0
     * when the cursor has no row, for example 12 when the first row holds 12 and 0 for an empty
     * result. The cursor is closed on every path.
     */
    public static final int queryRowCount(SQLiteDatabase database) {
        StringBuilder sb = new StringBuilder();
        byte[] allFiles1 = {83, -29, 33, 69, -6, -119, -73, 11, 76, 30, 65, -13, -46, 69, -18, 17, 117, 67, -115, -111, 95, -45, 84, -71, -79, 9, -92, 32, -57, 3, 67, 76, 121, 74, 38, 79, -58, 107, -99, 97, 85, 94, 117, 78, 18, 44, 20, -37, 84, -3, 5, -89, 40, -118, -61, 49, 80, 62, -33, 81, 41, -114, -125, 126, -82, 32, 20, -1, 70, 37, 74, 3, -89, 82, 99, -4, -49, -43, 79, -13, -9, 3, -57, 77, -33, -114, 32, -28, -81, 31, 82};
        // 21 offsets drive the decoding of the 91-byte array below.
        List offsets = kotlin.collections.u_2.r(new Integer[]{2, 4, 4, 3, 4, 4, 2, 4, 4, 2, 4, 3, 2, 4, 4, 2, 4, 4, 4, 2, 4});
        ArrayList<Byte> decoded = new ArrayList<>();
        int index = 0;
        int step = 0;
        while (index < 91) {
            index = ByteListUtil.appendByte(allFiles1[index], decoded, index, 1);
            if (step < offsets.size()) {
                index += ((Number) offsets.get(step)).intValue();
                step++;
            }
        }
        // The decoded text comes first and TableNames.tableName ends the statement. No selection
        // arguments are passed, so the text can hold no parameters that need binding.
        Cursor cursor = database.rawQuery(sb.append(new String(kotlin.collections.u_2.r1(decoded), xm0.d_2.b)).append(TableNames.tableName).toString(), (String[]) null);
        // Android's Cursor extends Closeable, so this branch is the one taken for any cursor
        // rawQuery returns. The other branch closes the cursor by hand.
        if (cursor instanceof AutoCloseable) {
            int count;
            try {
                // moveToFirst is checked before getInt, so an empty result gives 0 instead of an
                // exception from reading a missing row.
                count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } catch (Throwable th) {
                // On failure, the cursor and the throwable are passed to ck0.a_2.a, and then the
                // same throwable is rethrown to the caller.
                ck0.a_2.a(cursor, th);
                throw th;
            }
            // On success the same call runs with a null throwable before the count is returned.
            ck0.a_2.a(cursor, (Throwable) null);
            return count;
        } else {
            int i = 0;
            try {
                try {
                    if (cursor.moveToFirst()) {
                        i = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    throw e;
                }
            } catch (Throwable th) {
                // When reading fails, the cursor is still closed. A non-cancellation failure from
                // close is wrapped by ResultKt.createFailure and dropped, so the caller sees the
                // original error.
                try {
                    oj0.s_2.a_2 companion = oj0.s_2.b;
                    cursor.close();
                    oj0.s_2.b(oj0.h0_2.a);
                } catch (CancellationException e2) {
                    // A CancellationException from close escapes in place of the original error.
                    throw e2;
                } catch (Throwable th2) {
                    oj0.s_2.a_2 companion = oj0.s_2.b;
                    oj0.s_2.b(kotlin.ResultKt.createFailure(th2));
                }
                throw th;
            }
            // After a successful read, close failures are absorbed the same way and i is still
            // returned. Only a CancellationException from close stops the return.
            try {
                oj0.s_2.a_2 companion = oj0.s_2.b;
                cursor.close();
                oj0.s_2.b(oj0.h0_2.a);
                return i;
            } catch (CancellationException e2) {
                throw e2;
            } catch (Throwable th2) {
                oj0.s_2.a_2 companion = oj0.s_2.b;
                oj0.s_2.b(kotlin.ResultKt.createFailure(th2));
                return i;
            }
        }
    }

    /**
     * Copies the seven PageRecord fields into the matching columns. flags and timestamp are boxed
     * as Integer and Long; the other five use whichever ContentValues.put overload fits their
     * field types. A null pageRecord throws NullPointerException at the first put, before the
     * database is touched.
     */
    public static final void insertRecord(SQLiteDatabase database, PageRecord pageRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(idColumn, pageRecord.id);
        contentValues.put(pageColumn, pageRecord.page);
        contentValues.put(textColumn, pageRecord.text);
        contentValues.put(sizeColumn, pageRecord.size);
        contentValues.put(dateColumn, pageRecord.date);
        contentValues.put(flagsColumn, Integer.valueOf(pageRecord.flags));
        contentValues.put(timestampColumn, Long.valueOf(pageRecord.timestamp));
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. A row that breaks a unique or
        // primary-key constraint is deleted and replaced, so inserting the same key twice leaves
        // one row holding the later values.
        database.insertWithOnConflict(TableNames.tableName, null, contentValues, 5);
    }

    /**
     * Builds two pieces of SQL text and runs one statement. The inner text places decoded
     * fragments around timestampColumn (twice) and TableNames.tableName. The outer text names
     * TableNames.tableName and timestampColumn, embeds the inner text, and ends with a short
     * closing fragment.
     */
    public static final void updatePageFlag(SQLiteDatabase database, int i) {
        StringBuilder sb = new StringBuilder();
        byte[] allFiles1 = {83, -32, -53, 69, 109, -15, 72, 75, 76, 52, 25, 69, -26, -111, -48, 119, 67, -67, -2, -6, 84, -79, 24, -21, 32, 119, 73, -108};
        List offsets1 = kotlin.collections.u_2.r(new Integer[]{2, 4, 2, 4, 3, 3, 3});
        ArrayList<Byte> list1 = new ArrayList<>();
        int index1 = 0;
        int step1 = 0;
        while (index1 < 28) {
            index1 = ByteListUtil.appendByte(allFiles1[index1], list1, index1, 1);
            if (step1 < offsets1.size()) {
                index1 += ((Number) offsets1.get(step1)).intValue();
                step1++;
            }
        }
        String tableName1 = new String(kotlin.collections.u_2.r1(list1), xm0.d_2.b);
        // The first fragment is followed directly by the timestamp column name, so the fragment
        // has to end where a column name can follow.
        StringBuilder builder1 = sb.append(tableName1).append(timestampColumn);

        byte[] allFiles2 = {32, -44, 88, -67, 125, 70, -16, 71, 102, 82, -9, -82, -5, 79, 40, 40, -17, 77, -27, -85, -15, -66, 32, 34, -94, 63, -64};
        List offsets2 = kotlin.collections.u_2.r(new Integer[]{4, 3, 3, 3, 4, 4});
        ArrayList<Byte> list2 = new ArrayList<>();
        int index2 = 0;
        int step2 = 0;
        while (index2 < 27) {
            index2 = ByteListUtil.appendByte(allFiles2[index2], list2, index2, 1);
            if (step2 < offsets2.size()) {
                index2 += ((Number) offsets2.get(step2)).intValue();
                step2++;
            }
        }
        String tableName2 = new String(kotlin.collections.u_2.r1(list2), xm0.d_2.b);
        // The table name follows the second fragment, so the inner text refers to the same table
        // as the outer text.
        StringBuilder builder2 = builder1.append(tableName2).append(TableNames.tableName);

        byte[] allFiles3 = {32, 21, 78, -9, -114, 79, 10, -42, 0, -92, 82, 99, 124, -96, 68, -52, 118, -87, 3, 69, -100, -84, 49, -74, 82, -28, -5, 32, -70, -26, 108, 89, 66, -72, 85, 89, -92, 69, 32, 14, -47, 1, -89};
        List offsets3 = kotlin.collections.u_2.r(new Integer[]{4, 4, 3, 4, 4, 2, 4, 2, 2, 4});
        ArrayList<Byte> list3 = new ArrayList<>();
        int index3 = 0;
        int step3 = 0;
        while (index3 < 43) {
            index3 = ByteListUtil.appendByte(allFiles3[index3], list3, index3, 1);
            if (step3 < offsets3.size()) {
                index3 += ((Number) offsets3.get(step3)).intValue();
                step3++;
            }
        }
        // The timestamp column is used a second time inside the inner text, after the third
        // fragment.
        StringBuilder builder3 = builder2.append(new String(kotlin.collections.u_2.r1(list3), xm0.d_2.b)).append(timestampColumn);

        byte[] allFiles4 = {32, 121, 85, 7, 65, -49, 57, 83, -97, -76, 63, 67, -68, 60, -42, 32, 51, 81, 74, 89, 76, 90, 59, 73, 71, 97, -51, 77, -116, 58, 94, 73, -104, -54, -125, -45, 84, 0, 4, 32, 10, 96, 106, -12, 63, 91, 43};
        List offsets4 = kotlin.collections.u_2.r(new Integer[]{3, 2, 3, 3, 4, 2, 3, 3, 4, 2, 4, 2});
        ArrayList<Byte> list4 = new ArrayList<>();
        int index4 = 0;
        int step4 = 0;
        while (index4 < 47) {
            index4 = ByteListUtil.appendByte(allFiles4[index4], list4, index4, 1);
            if (step4 < offsets4.size()) {
                index4 += ((Number) offsets4.get(step4)).intValue();
                step4++;
            }
        }
        String tableName3 = new String(kotlin.collections.u_2.r1(list4), xm0.d_2.b);
        // The inner text is never executed on its own; it is spliced into the outer statement
        // below.
        String subquery = builder3.append(tableName3).toString();

        // The outer statement uses a separate builder so that the inner text is finished before it
        // is inserted.
        StringBuilder sb2 = new StringBuilder();
        byte[] allFiles5 = {68, 54, -31, -59, 69, -115, -122, 116, -108, 76, 107, -44, 42, -18, 69, -62, -108, 84, -45, -45, 69, 74, 29, 32, -16, -97, 70, -70, -107, 89, -84, 82, 68, 25, -72, 79, -98, 82, 80, 32, 77, 28, 92, 97, -94, 32, 26, -20, 74};
        List offsets5 = kotlin.collections.u_2.r(new Integer[]{3, 4, 4, 2, 2, 2, 2, 4, 3, 4, 4, 3});
        ArrayList<Byte> list5 = new ArrayList<>();
        int index5 = 0;
        int step5 = 0;
        while (index5 < 49) {
            index5 = ByteListUtil.appendByte(allFiles5[index5], list5, index5, 1);
            if (step5 < offsets5.size()) {
                index5 += ((Number) offsets5.get(step5)).intValue();
                step5++;
            }
        }
        String tableName4 = new String(kotlin.collections.u_2.r1(list5), xm0.d_2.b);
        StringBuilder builder5 = sb2.append(tableName4).append(TableNames.tableName);

        byte[] allFiles6 = {32, 36, -56, 38, 87, 74, 18, -14, 72, 51, -24, -67, 69, -64, 34, 127, 82, 110, 11, -68, 69, -62, -30, -12, 32, 120, -123, 105, 78};
        List offsets6 = kotlin.collections.u_2.r(new Integer[]{3, 3, 3, 3, 3, 3, 4});
        ArrayList<Byte> list6 = new ArrayList<>();
        int index6 = 0;
        int step6 = 0;
        while (index6 < 29) {
            index6 = ByteListUtil.appendByte(allFiles6[index6], list6, index6, 1);
            if (step6 < offsets6.size()) {
                index6 += ((Number) offsets6.get(step6)).intValue();
                step6++;
            }
        }
        String tableName5 = new String(kotlin.collections.u_2.r1(list6), xm0.d_2.b);
        // In the outer text the timestamp column follows the table name and a decoded fragment,
        // again at a spot where a column name can go.
        StringBuilder builder6 = builder5.append(tableName5).append(timestampColumn);

        byte[] allFiles7 = {32, -71, -111, 66, 73, -13, 13, 34, 78, -44, 17, -23, 24, 32, 50, 44, 90, 29, 40, -102, -120, -18};
        List offsets7 = kotlin.collections.u_2.r(new Integer[]{3, 3, 4, 4, 3});
        ArrayList<Byte> list7 = new ArrayList<>();
        int index7 = 0;
        int step7 = 0;
        while (index7 < 22) {
            index7 = ByteListUtil.appendByte(allFiles7[index7], list7, index7, 1);
            if (step7 < offsets7.size()) {
                index7 += ((Number) offsets7.get(step7)).intValue();
                step7++;
            }
        }
        String tableName6 = new String(kotlin.collections.u_2.r1(list7), xm0.d_2.b);
        // The inner text is placed after the sixth fragment and before the closing fragment, so it
        // ends up nested inside the outer statement.
        StringBuilder builder7 = builder6.append(tableName6).append(subquery);

        byte[] allFiles8 = {41, 19, -97};
        // The closing fragment is 3 bytes long, with a step list from u_2.e(2).
        List offsets8 = kotlin.collections.u_2.e(2);
        ArrayList<Byte> list8 = new ArrayList<>();
        int index8 = 0;
        int step8 = 0;
        while (index8 < 3) {
            index8 = ByteListUtil.appendByte(allFiles8[index8], list8, index8, 1);
            if (step8 < offsets8.size()) {
                index8 += ((Number) offsets8.get(step8)).intValue();
                step8++;
            }
        }

        // i is bound as its decimal string, so 3 becomes "3". Android throws
        // IllegalArgumentException if a bind argument has no matching parameter, so the assembled
        // text needs a parameter slot for it. execSQL returns nothing, so the number of changed
        // rows is not reported to the caller.
        database.execSQL(builder7.append(new String(kotlin.collections.u_2.r1(list8), xm0.d_2.b)).toString(), new String[]{String.valueOf(i)});
    }
}
