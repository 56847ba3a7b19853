/*
 * Implements SessionDao on Room's SQLiteStatement API. Two adapters, built once in init, perform
 * insert and delete, and each query builds a Flow through createFlow that re-runs the SELECT
 * whenever the sessions table changes. Rows are mapped to SessionEntity by looking up each column
 * by name, so the SELECT * column order does not matter. The constructor call, however, passes
 * values by position and must follow SessionEntity's parameter order.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Room DAO implementation for sessions, in the same generated form as ProgramDao_Impl.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class SessionDao_Impl(
  __db: RoomDatabase,
) : SessionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSessionEntity: EntityInsertAdapter<SessionEntity>

  private val __deleteAdapterOfSessionEntity: EntityDeleteOrUpdateAdapter<SessionEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSessionEntity = object : EntityInsertAdapter<SessionEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid. A nonzero id is
      // kept as given, and one that already exists aborts the insert.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `sessions` (`id`,`startTime`,`totalDurationMs`,`avgBpm`,`distanceMeters`,`z1Ms`,`z2Ms`,`z3Ms`,`z4Ms`,`z5Ms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SessionEntity) {
        // Bind indexes start at 1 and follow the column list of the INSERT above, with id first.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.startTime)
        statement.bindLong(3, entity.totalDurationMs)
        // avgBpm is an Int stored in an integer column, and getAllSessions reads it back with
        // toInt.
        statement.bindLong(4, entity.avgBpm.toLong())
        val _tmpDistanceMeters: Double? = entity.distanceMeters
        // A missing distance is stored as SQL NULL and is read back as null.
        if (_tmpDistanceMeters == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpDistanceMeters)
        }
        statement.bindLong(6, entity.z1Ms)
        statement.bindLong(7, entity.z2Ms)
        statement.bindLong(8, entity.z3Ms)
        statement.bindLong(9, entity.z4Ms)
        statement.bindLong(10, entity.z5Ms)
      }
    }
    this.__deleteAdapterOfSessionEntity = object : EntityDeleteOrUpdateAdapter<SessionEntity>() {
      // Only the id is matched, so the other fields of the passed entity never affect which row is
      // deleted.
      protected override fun createQuery(): String = "DELETE FROM `sessions` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SessionEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Returns the row id that SQLite assigned, for example the new key when the entity's id was 0.
   */
  public override suspend fun insert(session: SessionEntity): Long = performSuspending(__db, false, true, { _connection ->
    return@performSuspending __insertAdapterOfSessionEntity.insertAndReturnId(_connection, session)
  })

  public override suspend fun delete(session: SessionEntity): Unit = performSuspending(__db, false, true, { _connection ->
    __deleteAdapterOfSessionEntity.handle(_connection, session)
  })

  public override fun getAllSessions(): Flow<List<SessionEntity>> {
    val _sql: String = "SELECT * FROM sessions ORDER BY startTime DESC"
    // The table list tells Room which invalidations re-run this block, and each run yields a new
    // list.
    return createFlow(__db, false, arrayOf("sessions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow fails at once if a column is missing from the result, for example
        // after a schema change.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfTotalDurationMs: Int = getColumnIndexOrThrow(_stmt, "totalDurationMs")
        val _columnIndexOfAvgBpm: Int = getColumnIndexOrThrow(_stmt, "avgBpm")
        val _columnIndexOfDistanceMeters: Int = getColumnIndexOrThrow(_stmt, "distanceMeters")
        val _columnIndexOfZ1Ms: Int = getColumnIndexOrThrow(_stmt, "z1Ms")
        val _columnIndexOfZ2Ms: Int = getColumnIndexOrThrow(_stmt, "z2Ms")
        val _columnIndexOfZ3Ms: Int = getColumnIndexOrThrow(_stmt, "z3Ms")
        val _columnIndexOfZ4Ms: Int = getColumnIndexOrThrow(_stmt, "z4Ms")
        val _columnIndexOfZ5Ms: Int = getColumnIndexOrThrow(_stmt, "z5Ms")
        val _result: MutableList<SessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SessionEntity
          val _tmpId: Long
          // Reads use the 0-based indexes found above, unlike the 1-based binds of the insert
          // adapter.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpTotalDurationMs: Long
          _tmpTotalDurationMs = _stmt.getLong(_columnIndexOfTotalDurationMs)
          val _tmpAvgBpm: Int
          _tmpAvgBpm = _stmt.getLong(_columnIndexOfAvgBpm).toInt()
          // isNull is checked first because getDouble on a NULL column yields 0.0 rather than
          // null.
          val _tmpDistanceMeters: Double?
          if (_stmt.isNull(_columnIndexOfDistanceMeters)) {
            _tmpDistanceMeters = null
          } else {
            _tmpDistanceMeters = _stmt.getDouble(_columnIndexOfDistanceMeters)
          }
          val _tmpZ1Ms: Long
          _tmpZ1Ms = _stmt.getLong(_columnIndexOfZ1Ms)
          val _tmpZ2Ms: Long
          _tmpZ2Ms = _stmt.getLong(_columnIndexOfZ2Ms)
          val _tmpZ3Ms: Long
          _tmpZ3Ms = _stmt.getLong(_columnIndexOfZ3Ms)
          val _tmpZ4Ms: Long
          _tmpZ4Ms = _stmt.getLong(_columnIndexOfZ4Ms)
          val _tmpZ5Ms: Long
          _tmpZ5Ms = _stmt.getLong(_columnIndexOfZ5Ms)
          _item =
              SessionEntity(_tmpId,_tmpStartTime,_tmpTotalDurationMs,_tmpAvgBpm,_tmpDistanceMeters,_tmpZ1Ms,_tmpZ2Ms,_tmpZ3Ms,_tmpZ4Ms,_tmpZ5Ms)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  public override fun getSessionCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM sessions"
    return createFlow(__db, false, arrayOf("sessions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns one row; the 0 branch covers a step that yields none.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every session column is a plain number.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
