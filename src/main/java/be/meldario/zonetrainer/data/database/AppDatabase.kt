/*
 * Holds the app's single Room database, which covers sessions, programs, workouts, intervals and
 * per-program progress. Callers get it through getDatabase, which builds it once on first use and
 * returns the same instance afterwards. That instance hands out the session and program DAOs. When
 * a version-1 file is opened, the builder runs MIGRATION_1_2 before the database is used, bringing
 * the file up to the version-2 schema.
 */
package be.meldario.zonetrainer.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Declares five entity tables at schema version 2, so an existing version-1 file must go through
 * MIGRATION_1_2 before it opens. With exportSchema false, no schema JSON is written.
 */
@Database(entities = [SessionEntity::class, ProgramEntity::class, WorkoutEntity::class, IntervalEntity::class, ProgramProgressEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun programDao(): ProgramDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the next thread's unlocked check in
         * getDatabase.
         */
        @Volatile private var INSTANCE: AppDatabase? = null

        // Creates the program, workout, interval and progress tables.
        private val MIGRATION_1_2 = object : androidx.room.migration.Migration(1, 2) {
            override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                db.execSQL("""CREATE TABLE IF NOT EXISTS programs (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        description TEXT NOT NULL,
                        durationWeeks INTEGER NOT NULL,
                        difficulty TEXT NOT NULL,
                        isCustom INTEGER NOT NULL DEFAULT 0
                    )""".trimIndent())
                db.execSQL("""CREATE TABLE IF NOT EXISTS workouts (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        programId INTEGER NOT NULL,
                        name TEXT NOT NULL,
                        description TEXT NOT NULL,
                        weekNumber INTEGER NOT NULL,
                        orderIndex INTEGER NOT NULL,
                        primaryTargetZone INTEGER NOT NULL,
                        totalDurationMs INTEGER NOT NULL,
                        FOREIGN KEY (programId) REFERENCES programs(id) ON DELETE CASCADE
                    )""".trimIndent())
                db.execSQL("CREATE INDEX IF NOT EXISTS index_workouts_programId ON workouts(programId)")

                db.execSQL("""CREATE TABLE IF NOT EXISTS intervals (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        workoutId INTEGER NOT NULL,
                        orderIndex INTEGER NOT NULL,
                        targetZone INTEGER NOT NULL,
                        durationMs INTEGER NOT NULL,
                        label TEXT NOT NULL,
                        FOREIGN KEY (workoutId) REFERENCES workouts(id) ON DELETE CASCADE
                    )""".trimIndent())
                db.execSQL("CREATE INDEX IF NOT EXISTS index_intervals_workoutId ON intervals(workoutId)")

                db.execSQL("""CREATE TABLE IF NOT EXISTS program_progress (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        programId INTEGER NOT NULL,
                        currentWorkoutIndex INTEGER NOT NULL DEFAULT 0,
                        completedWorkoutIds TEXT NOT NULL DEFAULT '',
                        startedAt INTEGER NOT NULL,
                        isActive INTEGER NOT NULL DEFAULT 1,
                        isPaused INTEGER NOT NULL DEFAULT 0,
                        FOREIGN KEY (programId) REFERENCES programs(id) ON DELETE CASCADE
                    )""".trimIndent())
                db.execSQL("CREATE INDEX IF NOT EXISTS index_program_progress_programId ON program_progress(programId)")
            }
        }

        /**
         * Uses double-checked locking: the fast path skips the lock once INSTANCE is set. The
         * builder gets applicationContext, so the singleton never keeps a reference to the
         * caller's activity or service context.
         */
        fun getDatabase(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            // Checks again inside the lock, so if two threads both saw null on the fast path, only
            // the first one builds; the second reuses what the first stored.
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "zonetrainer_db")
                .addMigrations(MIGRATION_1_2)
                .build().also { INSTANCE = it }
        }
    }
}
