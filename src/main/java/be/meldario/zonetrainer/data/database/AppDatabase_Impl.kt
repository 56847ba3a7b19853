/*
 * Supplies the concrete database behind AppDatabase. It carries the DDL for all five tables, the
 * schema check run when the file is opened, and the DAO instances. Room calls createOpenDelegate
 * when the file is opened: createAllTables runs on a new file, and the migrations plus
 * onValidateSchema run on an existing one. onOpen then turns on foreign keys and starts the
 * invalidation tracker, which is set up over the same five table names used by clearAllTables. The
 * DAOs are created lazily and shared for the life of this object.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import java.util.LinkedHashMap

import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Builds the DAO on the first sessionDao() call and returns that same object after that. The
   * default lazy mode synchronizes, so concurrent first calls still build only one.
   */
  private val _sessionDao: Lazy<SessionDao> = lazy { SessionDao_Impl(this) }

  private val _programDao: Lazy<ProgramDao> = lazy { ProgramDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Passes version 2 and two schema identity strings. The first one must equal the value
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "a33f3cc5b049e8c16ded2086f1d47572",
        "186af10bf3206defcd524cb341d31833") {
      // Runs only for a file that has no tables yet. Parent tables are created before their
      // children: programs, then workouts, then intervals and program_progress.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `totalDurationMs` INTEGER NOT NULL, `avgBpm` INTEGER NOT NULL, `distanceMeters` REAL, `z1Ms` INTEGER NOT NULL, `z2Ms` INTEGER NOT NULL, `z3Ms` INTEGER NOT NULL, `z4Ms` INTEGER NOT NULL, `z5Ms` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `durationWeeks` INTEGER NOT NULL, `difficulty` TEXT NOT NULL, `isCustom` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `programId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `weekNumber` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `primaryTargetZone` INTEGER NOT NULL, `totalDurationMs` INTEGER NOT NULL, FOREIGN KEY(`programId`) REFERENCES `programs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workouts_programId` ON `workouts` (`programId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `intervals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workoutId` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `targetZone` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`workoutId`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_intervals_workoutId` ON `intervals` (`workoutId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `programId` INTEGER NOT NULL, `currentWorkoutIndex` INTEGER NOT NULL, `completedWorkoutIds` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, FOREIGN KEY(`programId`) REFERENCES `programs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_progress_programId` ON `program_progress` (`programId`)")
        // Adds a single bookkeeping row with id 42 that stores the schema identity string, letting
        // later opens compare the file against this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a33f3cc5b049e8c16ded2086f1d47572')")
      }

      // Drops the five entity tables but leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `programs`")
        connection.execSQL("DROP TABLE IF EXISTS `workouts`")
        connection.execSQL("DROP TABLE IF EXISTS `intervals`")
        connection.execSQL("DROP TABLE IF EXISTS `program_progress`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration such as MIGRATION_1_2 is applied.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, builds the expected TableInfo, reads the actual one with
      // TableInfo.read and compares them. The first mismatch returns invalid, with an
      // Expected/Found message naming the table and entity class. Only when all five tables match,
      // in the order sessions, programs, workouts, intervals, program_progress, is the result
      // valid.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSessions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments: name, SQL type, true for NOT NULL, 1 for the first primary-key column
        // (0 for others), and no default value. Each id column is set up this way.
        _columnsSessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSessions.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null, 1))
        _columnsSessions.put("totalDurationMs", TableInfo.Column("totalDurationMs", "INTEGER", true, 0, null, 1))
        _columnsSessions.put("avgBpm", TableInfo.Column("avgBpm", "INTEGER", true, 0, null, 1))
        // Passes false because distanceMeters is the only nullable column; its REAL definition in
        // createAllTables has no NOT NULL.
        _columnsSessions.put("distanceMeters", TableInfo.Column("distanceMeters", "REAL", false, 0, null, 1))
        _columnsSessions.put("z1Ms", TableInfo.Column("z1Ms", "INTEGER", true, 0, null, 1))
        _columnsSessions.put("z2Ms", TableInfo.Column("z2Ms", "INTEGER", true, 0, null, 1))
        _columnsSessions.put("z3Ms", TableInfo.Column("z3Ms", "INTEGER", true, 0, null, 1))
        _columnsSessions.put("z4Ms", TableInfo.Column("z4Ms", "INTEGER", true, 0, null, 1))
        _columnsSessions.put("z5Ms", TableInfo.Column("z5Ms", "INTEGER", true, 0, null, 1))
        val _foreignKeysSessions: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSessions: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoSessions: TableInfo = TableInfo("sessions", _columnsSessions, _foreignKeysSessions,
            _indicesSessions)
        val _existingSessions: TableInfo = TableInfo.read(connection, "sessions")
        if (!_infoSessions.equals(_existingSessions)) {
          return RoomOpenDelegate.ValidationResult(false,
              "sessions(be.meldario.zonetrainer.data.database.SessionEntity).\n Expected:\n" + _infoSessions + "\n Found:\n" + _existingSessions)
        }
        val _columnsPrograms: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPrograms.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPrograms.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsPrograms.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsPrograms.put("durationWeeks", TableInfo.Column("durationWeeks", "INTEGER", true, 0, null, 1))
        _columnsPrograms.put("difficulty", TableInfo.Column("difficulty", "TEXT", true, 0, null, 1))
        _columnsPrograms.put("isCustom", TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1))
        val _foreignKeysPrograms: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesPrograms: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoPrograms: TableInfo = TableInfo("programs", _columnsPrograms, _foreignKeysPrograms,
            _indicesPrograms)
        val _existingPrograms: TableInfo = TableInfo.read(connection, "programs")
        if (!_infoPrograms.equals(_existingPrograms)) {
          return RoomOpenDelegate.ValidationResult(false,
              "programs(be.meldario.zonetrainer.data.database.ProgramEntity).\n Expected:\n" + _infoPrograms + "\n Found:\n" + _existingPrograms)
        }
        val _columnsWorkouts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsWorkouts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsWorkouts.put("programId", TableInfo.Column("programId", "INTEGER", true, 0, null, 1))
        _columnsWorkouts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsWorkouts.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsWorkouts.put("weekNumber", TableInfo.Column("weekNumber", "INTEGER", true, 0, null, 1))
        _columnsWorkouts.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1))
        _columnsWorkouts.put("primaryTargetZone",
            TableInfo.Column("primaryTargetZone", "INTEGER", true, 0, null, 1))
        _columnsWorkouts.put("totalDurationMs", TableInfo.Column("totalDurationMs", "INTEGER", true, 0, null, 1))
        val _foreignKeysWorkouts: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // Expects programId to reference programs.id with delete set to CASCADE and update set to
        // NO ACTION, which matches the workouts DDL.
        _foreignKeysWorkouts.add(TableInfo.ForeignKey("programs", "CASCADE", "NO ACTION", listOf("programId"),
            listOf("id")))
        val _indicesWorkouts: MutableSet<TableInfo.Index> = LinkedHashSet()
        // Expects the non-unique ascending index by exactly this name. MIGRATION_1_2 and
        // createAllTables both create it under this name.
        _indicesWorkouts.add(TableInfo.Index("index_workouts_programId", false, listOf("programId"),
            listOf("ASC")))
        val _infoWorkouts: TableInfo = TableInfo("workouts", _columnsWorkouts, _foreignKeysWorkouts,
            _indicesWorkouts)
        val _existingWorkouts: TableInfo = TableInfo.read(connection, "workouts")
        if (!_infoWorkouts.equals(_existingWorkouts)) {
          return RoomOpenDelegate.ValidationResult(false,
              "workouts(be.meldario.zonetrainer.data.database.WorkoutEntity).\n Expected:\n" + _infoWorkouts + "\n Found:\n" + _existingWorkouts)
        }
        val _columnsIntervals: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsIntervals.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsIntervals.put("workoutId", TableInfo.Column("workoutId", "INTEGER", true, 0, null, 1))
        _columnsIntervals.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1))
        _columnsIntervals.put("targetZone", TableInfo.Column("targetZone", "INTEGER", true, 0, null, 1))
        _columnsIntervals.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1))
        _columnsIntervals.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        val _foreignKeysIntervals: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // Links intervals to workouts the same way workouts are linked to programs, so deleting a
        // program cascades through workouts down to their intervals.
        _foreignKeysIntervals.add(TableInfo.ForeignKey("workouts", "CASCADE", "NO ACTION", listOf("workoutId"),
            listOf("id")))
        val _indicesIntervals: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesIntervals.add(TableInfo.Index("index_intervals_workoutId", false, listOf("workoutId"),
            listOf("ASC")))
        val _infoIntervals: TableInfo = TableInfo("intervals", _columnsIntervals, _foreignKeysIntervals,
            _indicesIntervals)
        val _existingIntervals: TableInfo = TableInfo.read(connection, "intervals")
        if (!_infoIntervals.equals(_existingIntervals)) {
          return RoomOpenDelegate.ValidationResult(false,
              "intervals(be.meldario.zonetrainer.data.database.IntervalEntity).\n Expected:\n" + _infoIntervals + "\n Found:\n" + _existingIntervals)
        }
        // Each NOT NULL column here matches the program_progress DDL. completedWorkoutIds is
        // stored as TEXT.
        val _columnsProgramProgress: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProgramProgress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsProgramProgress.put("programId", TableInfo.Column("programId", "INTEGER", true, 0, null, 1))
        _columnsProgramProgress.put("currentWorkoutIndex",
            TableInfo.Column("currentWorkoutIndex", "INTEGER", true, 0, null, 1))
        _columnsProgramProgress.put("completedWorkoutIds",
            TableInfo.Column("completedWorkoutIds", "TEXT", true, 0, null, 1))
        _columnsProgramProgress.put("startedAt", TableInfo.Column("startedAt", "INTEGER", true, 0, null, 1))
        _columnsProgramProgress.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
        _columnsProgramProgress.put("isPaused", TableInfo.Column("isPaused", "INTEGER", true, 0, null, 1))
        val _foreignKeysProgramProgress: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysProgramProgress.add(TableInfo.ForeignKey("programs", "CASCADE", "NO ACTION",
            listOf("programId"), listOf("id")))
        val _indicesProgramProgress: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesProgramProgress.add(TableInfo.Index("index_program_progress_programId", false,
            listOf("programId"), listOf("ASC")))
        val _infoProgramProgress: TableInfo = TableInfo("program_progress", _columnsProgramProgress,
            _foreignKeysProgramProgress, _indicesProgramProgress)
        val _existingProgramProgress: TableInfo = TableInfo.read(connection, "program_progress")
        if (!_infoProgramProgress.equals(_existingProgramProgress)) {
          return RoomOpenDelegate.ValidationResult(false,
              "program_progress(be.meldario.zonetrainer.data.database.ProgramProgressEntity).\n Expected:\n" + _infoProgramProgress + "\n Found:\n" + _existingProgramProgress)
        }
        // Reached only when none of the five comparisons above has returned early.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tracks all five tables with no shadow tables and no views, so a write to any of them can
   * notify queries that observe that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessions", "programs", "workouts", "intervals",
        "program_progress")
  }

  /**
   * Empties all five tables. The true flag says the schema has foreign keys, so the clear has to
   * account for the links between these tables.
   */
  public override fun clearAllTables() {
    super.performClear(true, "sessions", "programs", "workouts", "intervals", "program_progress")
  }

  /**
   * Maps each DAO interface to the type converter classes its companion lists, so Room can check
   * the converters before the DAOs are used.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(ProgramDao::class, ProgramDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no automatic migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list. Schema upgrades depend only on migrations added through the builder,
   * such as MIGRATION_1_2.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Returns the lazily built DAO, so every caller shares one SessionDao_Impl per database
   * instance.
   */
  public override fun sessionDao(): SessionDao = _sessionDao.value

  public override fun programDao(): ProgramDao = _programDao.value
}
