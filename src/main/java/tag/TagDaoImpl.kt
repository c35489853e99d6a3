/*
 * Maps the tag table to TagDbEntity objects and calendar dates using SQLite statements run on
 * connections taken from the given RoomDatabase. Writes go through the two adapter fields inside a
 * transaction. Each read prepares its own SQL, binds arguments from index 1 upward, steps through
 * the rows and closes the statement in a finally block. Date and time values cross the boundary as
 * text: DateConverter produces that text when binding range bounds and parses it when reading
 * created_at. Most methods suspend through performSuspending, while deleteTag and getTagsBetween
 * block the calling thread through performBlocking.
 */
package tag

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter
import kotlin.reflect.KClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Holds no state besides the database and two adapters, which are built once and reused by every
 * write.
 */
class TagDaoImpl(
  private val __db: RoomDatabase
) : TagDao {
  /**
   * Binds all four columns of each entity into an INSERT OR REPLACE statement; only insertTags
   * uses it.
   */
  private val __insertionAdapterOfTagDbEntity: EntityInsertAdapter<TagDbEntity> =
      TagInsertionAdapter()

  /**
   * Matches rows by _id alone, so the other fields of an entity passed to deleteTags or deleteTag
   * do not affect which row is removed.
   */
  private val __deletionAdapterOfTagDbEntity: EntityDeleteOrUpdateAdapter<TagDbEntity> =
      TagDeletionAdapter()

  /**
   * The last two arguments mark the work as a write and wrap it in a transaction, so a failure
   * partway through the list does not leave part of it committed.
   */
  override suspend fun insertTags(tags: List<TagDbEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertionAdapterOfTagDbEntity.insert(_connection, tags)
  }

  /**
   * Runs one delete per entity inside a single transaction; an entity whose id matches no row
   * removes nothing.
   */
  override suspend fun deleteTags(tags: List<TagDbEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deletionAdapterOfTagDbEntity.handleMultiple(_connection, tags)
  }

  /**
   * Same delete as deleteTags for one entity, but performBlocking holds the calling thread until
   * the transaction finishes.
   */
  override fun deleteTag(tag: TagDbEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deletionAdapterOfTagDbEntity.handle(_connection, tag)
  }

  /**
   * Returns every tag of one category, newest first; an unknown category yields an empty list.
   */
  public override suspend fun getTagsByCategory(category: String): List<TagDbEntity> {
    val _sql: String = "SELECT * FROM tag WHERE tag_category = ? ORDER BY created_at DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        // Columns are looked up by name once before the loop; a name missing from the SELECT *
        // result throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: MutableList<TagDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagDbEntity
          val _tmpId: Int
          // _id is read as a 64-bit value and narrowed to the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, column lookup or conversion
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getTagsByCategoryInRange(
    category: String,
    dateStart: LocalDateTime,
    dateEnd: LocalDateTime,
  ): List<TagDbEntity> {
    // Same row mapping as getTagsByCategory, limited to created_at between both bounds inclusive;
    // this SQL has no ORDER BY, so row order is whatever SQLite returns.
    val _sql: String = "SELECT * FROM tag WHERE tag_category = ? AND created_at >=? AND created_at<= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        // The bound is bound as the converter's text, so the comparison with created_at is a text
        // comparison and follows time order only as far as that text sorts in time order. A null
        // from the converter binds NULL, and a comparison with NULL is never true, so no row
        // matches.
        val _tmp: String? = DateConverter.fromLocalDateTime(dateStart)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        val _tmp_1: String? = DateConverter.fromLocalDateTime(dateEnd)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: MutableList<TagDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagDbEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp_2)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTagsInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime):
      List<TagDbEntity> {
    // Tags of every category within the inclusive range, oldest first.
    val _sql: String = "SELECT * FROM tag WHERE created_at >=? AND created_at<= ? ORDER BY created_at ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = DateConverter.fromLocalDateTime(dateStart)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: String? = DateConverter.fromLocalDateTime(dateEnd)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: MutableList<TagDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagDbEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp_2)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTagsBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime):
      List<TagDbEntity> {
    val _sql: String = "SELECT * FROM tag WHERE created_at >=? AND created_at<= ? ORDER BY created_at ASC"
    // Same query as getTagsInRange, but run blocking for callers outside a coroutine; the thread
    // waits until all rows are read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = DateConverter.fromLocalDateTime(dateStart)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: String? = DateConverter.fromLocalDateTime(dateEnd)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: MutableList<TagDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagDbEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp_2)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findTagInRange(
    tag: String,
    dateStart: LocalDateTime,
    dateEnd: LocalDateTime,
  ): TagDbEntity? {
    // ORDER BY created_at DESC with LIMIT 1 keeps only the newest row with this exact name inside
    // the inclusive range.
    val _sql: String = "SELECT * FROM tag WHERE tag_name = ? AND created_at >=? AND created_at<= ? ORDER BY created_at DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tag)
        _argIndex = 2
        val _tmp: String? = DateConverter.fromLocalDateTime(dateStart)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        val _tmp_1: String? = DateConverter.fromLocalDateTime(dateEnd)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: TagDbEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp_2)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun filterTags(
    dateStart: LocalDateTime,
    dateEnd: LocalDateTime,
    tags: List<String>,
    category: String,
  ): List<TagDbEntity> {
    // The SQL is built per call because the IN list needs one placeholder per name. The result
    // holds tags whose name is in the list, whose category matches and whose created_at lies
    // within the inclusive range, newest first.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM tag")
    _stringBuilder.append(" WHERE tag_name IN (")
    val _inputSize: Int = tags.size
    // Writes _inputSize comma-separated question marks; three names give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND created_at >=")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND created_at<= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND tag_category= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ORDER BY created_at DESC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The names fill indexes 1 to n in list order.
        for (_item: String in tags) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The remaining arguments follow the names. With two names, dateStart binds at 3, dateEnd
        // at 4 and category at 5. These offsets must match the order of the question marks in the
        // built SQL, so reordering the appended clauses means changing them too.
        _argIndex = 1 + _inputSize
        val _tmp: String? = DateConverter.fromLocalDateTime(dateStart)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2 + _inputSize
        val _tmp_1: String? = DateConverter.fromLocalDateTime(dateEnd)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        _argIndex = 3 + _inputSize
        _stmt.bindText(_argIndex, category)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: MutableList<TagDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: TagDbEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp_2)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item_1 = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllTags(): List<TagDbEntity> {
    // Every tag in the table, newest first; an empty table gives an empty list.
    val _sql: String = "SELECT * FROM tag ORDER BY created_at DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "tag_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
        val _result: MutableList<TagDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagDbEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.stringToLocalDateTime(_tmp)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = TagDbEntity(_tmpId,_tmpCreatedAt,_tmpCategory,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllDates(): List<LocalDate> {
    // STRFTIME reduces each created_at to zero-padded year-month-day text, and GROUP BY merges all
    // tags of one day, so three tags on one day yield one entry. That text sorts in calendar
    // order, so DESC lists the latest day first.
    val _sql: String = "SELECT STRFTIME('%Y-%m-%d', created_at) AS created_date FROM tag GROUP BY created_date ORDER BY created_date DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<LocalDate> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalDate
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _item = DateConverter.stringToLocalDate(_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same per-day list as getAllDates, restricted to rows whose name is in the list; a day appears
   * once even when several of the given names fall on it.
   */
  public override suspend fun getDatesByTags(tags: List<String>): List<LocalDate> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT STRFTIME('%Y-%m-%d', created_at)")
    _stringBuilder.append(" AS created_date FROM tag WHERE tag_name IN (")
    val _inputSize: Int = tags.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") GROUP BY created_date ORDER BY created_date DESC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The names are the only arguments, so they take indexes 1 to n.
        for (_item: String in tags) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<LocalDate> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: LocalDate
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _item_1 = DateConverter.stringToLocalDate(_tmp)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same per-day list as getDatesByTags, filtered on tag_category instead of tag_name.
   */
  public override suspend fun getDatesByCategories(categories: List<String>): List<LocalDate> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT STRFTIME('%Y-%m-%d', created_at) AS created_date FROM tag")
    _stringBuilder.append(" WHERE tag_category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") GROUP BY created_date ORDER BY created_date DESC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in categories) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<LocalDate> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: LocalDate
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _item_1 = DateConverter.stringToLocalDate(_tmp)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun countTags(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int {
    // Counts rows of any category within the inclusive range; COUNT(_id) skips rows whose _id is
    // NULL.
    val _sql: String = "SELECT COUNT(_id) FROM tag WHERE created_at >=? AND created_at<= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = DateConverter.fromLocalDateTime(dateStart)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: String? = DateConverter.fromLocalDateTime(dateEnd)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        val _result: Int
        // COUNT without GROUP BY always returns one row, so an empty range yields 0 from that row;
        // the else branch only covers the case where no row comes back at all.
        if (_stmt.step()) {
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(0).toInt()
          _result = _tmp_2
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in a write transaction; a single step runs the DELETE, which returns no
   * rows.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM tag"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO requests no converter instances; its methods call
     * DateConverter directly by name.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
