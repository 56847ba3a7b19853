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
 * Room DAO implementation for programs, workouts, intervals and program progress. Writes run in a
 * transaction on a writable connection. One-shot reads run read-only outside a transaction. Flow
 * reads re-run whenever a table they name is changed.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ProgramDao_Impl(
  __db: RoomDatabase,
) : ProgramDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProgramEntity:
      EntityInsertAdapter<ProgramEntity>

  private val __insertAdapterOfWorkoutEntity:
      EntityInsertAdapter<WorkoutEntity>

  private val __insertAdapterOfIntervalEntity:
      EntityInsertAdapter<IntervalEntity>

  private val __insertAdapterOfProgramProgressEntity:
      EntityInsertAdapter<ProgramProgressEntity>

  private val __deleteAdapterOfProgramEntity:
      EntityDeleteOrUpdateAdapter<ProgramEntity>

  private val __deleteAdapterOfWorkoutEntity:
      EntityDeleteOrUpdateAdapter<WorkoutEntity>

  private val __deleteAdapterOfIntervalEntity:
      EntityDeleteOrUpdateAdapter<IntervalEntity>

  private val __updateAdapterOfProgramProgressEntity:
      EntityDeleteOrUpdateAdapter<ProgramProgressEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfProgramEntity = object : EntityInsertAdapter<ProgramEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the row id instead of
      // storing 0. Any other id is written as given, and OR REPLACE then replaces the existing row
      // that has that key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `programs` (`id`,`name`,`description`,`durationWeeks`,`difficulty`,`isCustom`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProgramEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        statement.bindLong(4, entity.durationWeeks.toLong())
        statement.bindText(5, entity.difficulty)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The queries below
        // compare against these exact values.
        val _tmp: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    this.__insertAdapterOfWorkoutEntity = object : EntityInsertAdapter<WorkoutEntity>() {
      // Same id rule as programs: an id of 0 gets a new row, and a non-zero id overwrites that
      // workout.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `workouts` (`id`,`programId`,`name`,`description`,`weekNumber`,`orderIndex`,`primaryTargetZone`,`totalDurationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorkoutEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.programId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.description)
        statement.bindLong(5, entity.weekNumber.toLong())
        statement.bindLong(6, entity.orderIndex.toLong())
        statement.bindLong(7, entity.primaryTargetZone.toLong())
        statement.bindLong(8, entity.totalDurationMs)
      }
    }
    this.__insertAdapterOfIntervalEntity = object : EntityInsertAdapter<IntervalEntity>() {
      // Same id rule: an id of 0 gets a new row, and a non-zero id overwrites that interval.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `intervals` (`id`,`workoutId`,`orderIndex`,`targetZone`,`durationMs`,`label`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IntervalEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.workoutId)
        statement.bindLong(3, entity.orderIndex.toLong())
        statement.bindLong(4, entity.targetZone.toLong())
        statement.bindLong(5, entity.durationMs)
        statement.bindText(6, entity.label)
      }
    }
    this.__insertAdapterOfProgramProgressEntity = object : EntityInsertAdapter<ProgramProgressEntity>() {
      // Same id rule as the other inserts. Writing a non-zero id replaces that progress row as a
      // whole, including both flags.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `program_progress` (`id`,`programId`,`currentWorkoutIndex`,`completedWorkoutIds`,`startedAt`,`isActive`,`isPaused`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProgramProgressEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.programId)
        statement.bindLong(3, entity.currentWorkoutIndex.toLong())
        statement.bindText(4, entity.completedWorkoutIds)
        statement.bindLong(5, entity.startedAt)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPaused) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfProgramEntity = object : EntityDeleteOrUpdateAdapter<ProgramEntity>() {
      // Only the id is bound, so the other fields of the passed entity are ignored. An id that
      // matches no row deletes nothing and does not throw.
      protected override fun createQuery(): String = "DELETE FROM `programs` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProgramEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfWorkoutEntity = object : EntityDeleteOrUpdateAdapter<WorkoutEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `workouts` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorkoutEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfIntervalEntity = object : EntityDeleteOrUpdateAdapter<IntervalEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `intervals` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IntervalEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfProgramProgressEntity = object : EntityDeleteOrUpdateAdapter<ProgramProgressEntity>() {
      // The id is bound twice: once as a SET value and once for the WHERE match. OR ABORT undoes
      // this statement on a constraint conflict and raises an error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `program_progress` SET `id` = ?,`programId` = ?,`currentWorkoutIndex` = ?,`completedWorkoutIds` = ?,`startedAt` = ?,`isActive` = ?,`isPaused` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProgramProgressEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.programId)
        statement.bindLong(3, entity.currentWorkoutIndex.toLong())
        statement.bindText(4, entity.completedWorkoutIds)
        statement.bindLong(5, entity.startedAt)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPaused) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        // Parameter 8 is the WHERE id. If no row has this id, nothing is updated and no error is
        // raised.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * Returns the row id of the written row. When program.id was 0, this is the newly assigned id.
   */
  public override suspend fun insertProgram(program: ProgramEntity): Long = performSuspending(__db, false, true, { _connection ->
    return@performSuspending __insertAdapterOfProgramEntity.insertAndReturnId(_connection, program)
  })

  public override suspend fun insertWorkout(workout: WorkoutEntity): Long = performSuspending(__db, false, true, { _connection ->
    return@performSuspending __insertAdapterOfWorkoutEntity.insertAndReturnId(_connection, workout)
  })

  /**
   * All rows are written inside one transaction, so a throw part-way leaves none of them stored.
   * An empty list writes nothing.
   */
  public override suspend fun insertWorkouts(workouts: List<WorkoutEntity>): Unit = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfWorkoutEntity.insert(_connection, workouts)
  })

  public override suspend fun insertInterval(interval: IntervalEntity): Long = performSuspending(__db, false, true, { _connection ->
    return@performSuspending __insertAdapterOfIntervalEntity.insertAndReturnId(_connection, interval)
  })

  /**
   * Same single-transaction rule as insertWorkouts. The orderIndex values are stored exactly as
   * given.
   */
  public override suspend fun insertIntervals(intervals: List<IntervalEntity>): Unit = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfIntervalEntity.insert(_connection, intervals)
  })

  /**
   * Returns the row id of the written progress row. An id of 0 yields a new id.
   */
  public override suspend fun insertProgress(progress: ProgramProgressEntity): Long = performSuspending(__db, false, true, { _connection ->
    return@performSuspending __insertAdapterOfProgramProgressEntity.insertAndReturnId(_connection, progress)
  })

  /**
   * Deletes by id only, inside a write transaction.
   */
  public override suspend fun deleteProgram(program: ProgramEntity): Unit = performSuspending(__db, false, true, { _connection ->
    __deleteAdapterOfProgramEntity.handle(_connection, program)
  })

  public override suspend fun deleteWorkout(workout: WorkoutEntity): Unit = performSuspending(__db, false, true, { _connection ->
    __deleteAdapterOfWorkoutEntity.handle(_connection, workout)
  })

  public override suspend fun deleteInterval(interval: IntervalEntity): Unit = performSuspending(__db, false, true, { _connection ->
    __deleteAdapterOfIntervalEntity.handle(_connection, interval)
  })

  /**
   * Matches by progress.id. This never creates a row, so a progress row that has never been
   * written must go through insertProgress.
   */
  public override suspend fun updateProgress(progress: ProgramProgressEntity): Unit = performSuspending(__db, false, true, { _connection ->
    __updateAdapterOfProgramProgressEntity.handle(_connection, progress)
  })

  public override fun getAllPrograms(): Flow<List<ProgramEntity>> {
    // isCustom is stored as 0/1, so ascending order lists non-custom programs (0) before custom
    // ones (1). Programs are then ordered by name within each group.
    val _sql: String = "SELECT * FROM programs ORDER BY isCustom ASC, name ASC"
    // Only changes to `programs` re-run this query. Each run emits a new list, which is empty when
    // the table has no rows.
    return createFlow(__db, false, arrayOf("programs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the row shape of SELECT * lacks this column, so a renamed column fails here
        // rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDurationWeeks: Int = getColumnIndexOrThrow(_stmt, "durationWeeks")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _result: MutableList<ProgramEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProgramEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDurationWeeks: Int
          // toInt() keeps the low 32 bits. A stored 2147483648 would read back as -2147483648.
          _tmpDurationWeeks = _stmt.getLong(_columnIndexOfDurationWeeks).toInt()
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          // Any non-zero value reads as true, not just 1.
          _tmpIsCustom = _tmp != 0
          _item = ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpDurationWeeks,_tmpDifficulty,_tmpIsCustom)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when column lookup or mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getProgramById(id: Long): ProgramEntity? {
    val _sql: String = "SELECT * FROM programs WHERE id = ?"
    // Read-only and outside a transaction, so this sees the state committed when the query runs.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Statement parameters are 1-based. This query has only the one parameter.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDurationWeeks: Int = getColumnIndexOrThrow(_stmt, "durationWeeks")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        // Only the first row is read. Since id is matched, at most one row is expected.
        val _result: ProgramEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDurationWeeks: Int
          _tmpDurationWeeks = _stmt.getLong(_columnIndexOfDurationWeeks).toInt()
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          _result = ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpDurationWeeks,_tmpDifficulty,_tmpIsCustom)
        } else {
          // An id with no row yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getWorkoutsForProgram(programId: Long): Flow<List<WorkoutEntity>> {
    // Week first, then orderIndex within the week. For example, week 1 order 2 comes before week 2
    // order 0.
    val _sql: String =
        "SELECT * FROM workouts WHERE programId = ? ORDER BY weekNumber ASC, orderIndex ASC"
    // Only `workouts` is observed, so changes to `programs` alone do not re-emit. A programId with
    // no workouts emits an empty list.
    return createFlow(__db, false, arrayOf("workouts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, programId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "programId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfWeekNumber: Int = getColumnIndexOrThrow(_stmt, "weekNumber")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfPrimaryTargetZone: Int = getColumnIndexOrThrow(_stmt, "primaryTargetZone")
        val _columnIndexOfTotalDurationMs: Int = getColumnIndexOrThrow(_stmt, "totalDurationMs")
        val _result: MutableList<WorkoutEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WorkoutEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProgramId: Long
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpWeekNumber: Int
          _tmpWeekNumber = _stmt.getLong(_columnIndexOfWeekNumber).toInt()
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpPrimaryTargetZone: Int
          _tmpPrimaryTargetZone = _stmt.getLong(_columnIndexOfPrimaryTargetZone).toInt()
          val _tmpTotalDurationMs: Long
          _tmpTotalDurationMs = _stmt.getLong(_columnIndexOfTotalDurationMs)
          _item =
              WorkoutEntity(_tmpId,_tmpProgramId,_tmpName,_tmpDescription,_tmpWeekNumber,_tmpOrderIndex,_tmpPrimaryTargetZone,_tmpTotalDurationMs)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-time snapshot with the same filter and order as getWorkoutsForProgram. It does not
   * update after later writes.
   */
  public override suspend fun getWorkoutsForProgramOnce(programId: Long): List<WorkoutEntity> {
    val _sql: String = "SELECT * FROM workouts WHERE programId = ? ORDER BY weekNumber ASC, orderIndex ASC"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, programId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "programId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfWeekNumber: Int = getColumnIndexOrThrow(_stmt, "weekNumber")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfPrimaryTargetZone: Int = getColumnIndexOrThrow(_stmt, "primaryTargetZone")
        val _columnIndexOfTotalDurationMs: Int = getColumnIndexOrThrow(_stmt, "totalDurationMs")
        val _result: MutableList<WorkoutEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WorkoutEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProgramId: Long
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpWeekNumber: Int
          _tmpWeekNumber = _stmt.getLong(_columnIndexOfWeekNumber).toInt()
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpPrimaryTargetZone: Int
          _tmpPrimaryTargetZone = _stmt.getLong(_columnIndexOfPrimaryTargetZone).toInt()
          val _tmpTotalDurationMs: Long
          _tmpTotalDurationMs = _stmt.getLong(_columnIndexOfTotalDurationMs)
          _item =
              WorkoutEntity(_tmpId,_tmpProgramId,_tmpName,_tmpDescription,_tmpWeekNumber,_tmpOrderIndex,_tmpPrimaryTargetZone,_tmpTotalDurationMs)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun getWorkoutById(id: Long): WorkoutEntity? {
    val _sql: String = "SELECT * FROM workouts WHERE id = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "programId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfWeekNumber: Int = getColumnIndexOrThrow(_stmt, "weekNumber")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfPrimaryTargetZone: Int = getColumnIndexOrThrow(_stmt, "primaryTargetZone")
        val _columnIndexOfTotalDurationMs: Int = getColumnIndexOrThrow(_stmt, "totalDurationMs")
        val _result: WorkoutEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProgramId: Long
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpWeekNumber: Int
          _tmpWeekNumber = _stmt.getLong(_columnIndexOfWeekNumber).toInt()
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpPrimaryTargetZone: Int
          _tmpPrimaryTargetZone = _stmt.getLong(_columnIndexOfPrimaryTargetZone).toInt()
          val _tmpTotalDurationMs: Long
          _tmpTotalDurationMs = _stmt.getLong(_columnIndexOfTotalDurationMs)
          _result =
              WorkoutEntity(_tmpId,_tmpProgramId,_tmpName,_tmpDescription,_tmpWeekNumber,_tmpOrderIndex,_tmpPrimaryTargetZone,_tmpTotalDurationMs)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getIntervalsForWorkout(workoutId: Long): Flow<List<IntervalEntity>> {
    // Intervals are returned in orderIndex order. Equal orderIndex values have no defined relative
    // order.
    val _sql: String = "SELECT * FROM intervals WHERE workoutId = ? ORDER BY orderIndex ASC"
    // Re-runs on any change to `intervals`, including changes for other workouts. It emits an
    // empty list when the workout has none.
    return createFlow(__db, false, arrayOf("intervals")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, workoutId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workoutId")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfTargetZone: Int = getColumnIndexOrThrow(_stmt, "targetZone")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: MutableList<IntervalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IntervalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpWorkoutId: Long
          _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId)
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpTargetZone: Int
          _tmpTargetZone = _stmt.getLong(_columnIndexOfTargetZone).toInt()
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          _item =
              IntervalEntity(_tmpId,_tmpWorkoutId,_tmpOrderIndex,_tmpTargetZone,_tmpDurationMs,_tmpLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-time snapshot with the same filter and order as getIntervalsForWorkout.
   */
  public override suspend fun getIntervalsForWorkoutOnce(workoutId: Long): List<IntervalEntity> {
    val _sql: String = "SELECT * FROM intervals WHERE workoutId = ? ORDER BY orderIndex ASC"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, workoutId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workoutId")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfTargetZone: Int = getColumnIndexOrThrow(_stmt, "targetZone")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: MutableList<IntervalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IntervalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpWorkoutId: Long
          _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId)
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpTargetZone: Int
          _tmpTargetZone = _stmt.getLong(_columnIndexOfTargetZone).toInt()
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          _item =
              IntervalEntity(_tmpId,_tmpWorkoutId,_tmpOrderIndex,_tmpTargetZone,_tmpDurationMs,_tmpLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun getProgressForProgram(programId: Long): ProgramProgressEntity? {
    // There is no ORDER BY, so if several progress rows share this programId, the query does not
    // fix which one is returned. With no row, the result is null.
    val _sql: String = "SELECT * FROM program_progress WHERE programId = ? ORDER BY id DESC LIMIT 1"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, programId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "programId")
        val _columnIndexOfCurrentWorkoutIndex: Int = getColumnIndexOrThrow(_stmt, "currentWorkoutIndex")
        val _columnIndexOfCompletedWorkoutIds: Int = getColumnIndexOrThrow(_stmt, "completedWorkoutIds")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsPaused: Int = getColumnIndexOrThrow(_stmt, "isPaused")
        val _result: ProgramProgressEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProgramId: Long
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId)
          val _tmpCurrentWorkoutIndex: Int
          _tmpCurrentWorkoutIndex = _stmt.getLong(_columnIndexOfCurrentWorkoutIndex).toInt()
          val _tmpCompletedWorkoutIds: String
          _tmpCompletedWorkoutIds = _stmt.getText(_columnIndexOfCompletedWorkoutIds)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpIsPaused: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPaused).toInt()
          _tmpIsPaused = _tmp_1 != 0
          _result =
              ProgramProgressEntity(_tmpId,_tmpProgramId,_tmpCurrentWorkoutIndex,_tmpCompletedWorkoutIds,_tmpStartedAt,_tmpIsActive,_tmpIsPaused)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getActiveProgress(): Flow<ProgramProgressEntity?> {
    // Matches only the stored value 1, which is what the binders write for true. There is no ORDER
    // BY, so with several active rows the query does not fix which one is returned.
    val _sql: String = "SELECT * FROM program_progress WHERE isActive = 1 LIMIT 1"
    // Re-runs after any change to `program_progress`, and emits null when no row is active.
    return createFlow(__db, false, arrayOf("program_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "programId")
        val _columnIndexOfCurrentWorkoutIndex: Int = getColumnIndexOrThrow(_stmt, "currentWorkoutIndex")
        val _columnIndexOfCompletedWorkoutIds: Int = getColumnIndexOrThrow(_stmt, "completedWorkoutIds")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsPaused: Int = getColumnIndexOrThrow(_stmt, "isPaused")
        val _result: ProgramProgressEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProgramId: Long
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId)
          val _tmpCurrentWorkoutIndex: Int
          _tmpCurrentWorkoutIndex = _stmt.getLong(_columnIndexOfCurrentWorkoutIndex).toInt()
          val _tmpCompletedWorkoutIds: String
          _tmpCompletedWorkoutIds = _stmt.getText(_columnIndexOfCompletedWorkoutIds)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpIsPaused: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPaused).toInt()
          _tmpIsPaused = _tmp_1 != 0
          _result =
              ProgramProgressEntity(_tmpId,_tmpProgramId,_tmpCurrentWorkoutIndex,_tmpCompletedWorkoutIds,_tmpStartedAt,_tmpIsActive,_tmpIsPaused)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deactivateAllProgress() {
    // Clears isActive on every progress row in one statement inside a write transaction. Rows that
    // are already 0 are left out by the WHERE clause, and isPaused is not touched.
    val _sql: String = "UPDATE program_progress SET isActive = 0 WHERE isActive = 1"
    return performSuspending(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // An UPDATE returns no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed; booleans and numbers are mapped inline in the adapters and
     * queries above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
