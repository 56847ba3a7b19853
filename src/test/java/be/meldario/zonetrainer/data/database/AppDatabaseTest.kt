/*
 * Exercises AppDatabase's DAOs on Robolectric's SQLite. One test inserts, lists, counts and
 * deletes sessions. Another stores a program with workouts, intervals and progress, reads it back
 * in order, and deletes the program to show the children go with it. A third hand-builds a
 * version-1 file and opens it through Room. Every test gets its database from
 * AppDatabase.getDatabase, and resetDatabase after each closes the singleton so the next test
 * starts fresh.
 */
package be.meldario.zonetrainer.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import be.meldario.zonetrainer.resetDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun closeDatabase() = resetDatabase()

    /**
     * Each zone column has a different value, so whole-entity equality catches swapped columns.
     */
    private fun session(startTime: Long, distance: Double?) = SessionEntity(
        startTime = startTime, totalDurationMs = 60_000, avgBpm = 140, distanceMeters = distance,
        z1Ms = 1, z2Ms = 2, z3Ms = 3, z4Ms = 4, z5Ms = 5,
    )

    @Test
    fun sessionsAreInsertedListedCountedAndDeleted() = runBlocking {
        val dao = AppDatabase.getDatabase(context).sessionDao()
        // insert returns the new row id, used for the equality check below.
        val olderId = dao.insert(session(1_000, null))
        dao.insert(session(2_000, 5000.0))

        val sessions = dao.getAllSessions().first()
        // Listed newest first: 2000 comes before 1000.
        assertEquals(listOf(2_000L, 1_000L), sessions.map { it.startTime })
        assertEquals(5000.0, sessions[0].distanceMeters!!, 0.0)
        assertNull(sessions[1].distanceMeters)
        // Equality with the id copied in shows that every column round-trips, including the null
        // distance.
        assertEquals(session(1_000, null).copy(id = olderId), sessions[1])
        assertEquals(2, dao.getSessionCount().first())

        // Deletes by entity, which matches on its id.
        dao.delete(sessions[1])
        assertEquals(listOf(2_000L), dao.getAllSessions().first().map { it.startTime })
        assertEquals(1, dao.getSessionCount().first())
    }

    @Test
    fun programTreeIsReadBackAndDeletingTheProgramCascades() = runBlocking {
        val dao = AppDatabase.getDatabase(context).programDao()
        val programId = dao.insertProgram(ProgramEntity(name = "Base", description = "d", durationWeeks = 2, difficulty = "Easy"))
        // w2 goes in first, with week 2 and orderIndex 0. Reading back returns w1 before w2, so
        // workouts are ordered by week number and not by insertion or orderIndex alone.
        val w2 = dao.insertWorkout(WorkoutEntity(programId = programId, name = "B", description = "", weekNumber = 2, orderIndex = 0, primaryTargetZone = 3, totalDurationMs = 1_000))
        val w1 = dao.insertWorkout(WorkoutEntity(programId = programId, name = "A", description = "", weekNumber = 1, orderIndex = 1, primaryTargetZone = 2, totalDurationMs = 2_000))
        // Inserted out of order; they read back by orderIndex, with "Warm up" first.
        dao.insertIntervals(listOf(
            IntervalEntity(workoutId = w1, orderIndex = 1, targetZone = 4, durationMs = 500, label = "Push"),
            IntervalEntity(workoutId = w1, orderIndex = 0, targetZone = 1, durationMs = 300, label = "Warm up"),
        ))
        dao.insertProgress(ProgramProgressEntity(programId = programId, startedAt = 10))

        assertEquals("Base", dao.getProgramById(programId)!!.name)
        assertEquals(listOf(w1, w2), dao.getWorkoutsForProgramOnce(programId).map { it.id })
        assertEquals(listOf("Warm up", "Push"), dao.getIntervalsForWorkoutOnce(w1).map { it.label })
        assertEquals(programId, dao.getActiveProgress().first()!!.programId)

        // Deleting only the program row also removes its workouts, intervals and progress, so the
        // child tables cascade.
        dao.deleteProgram(dao.getProgramById(programId)!!)
        assertTrue(dao.getAllPrograms().first().isEmpty())
        assertTrue(dao.getWorkoutsForProgramOnce(programId).isEmpty())
        assertTrue(dao.getIntervalsForWorkoutOnce(w1).isEmpty())
        assertNull(dao.getProgressForProgram(programId))
    }

    @Test
    fun versionOneDatabaseMigratesAndPassesTheSchemaCheck() = runBlocking {
        // mkdirs, because the databases directory may not exist yet in a fresh test.
        val file = context.getDatabasePath("zonetrainer_db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `totalDurationMs` INTEGER NOT NULL, `avgBpm` INTEGER NOT NULL, `distanceMeters` REAL, `z1Ms` INTEGER NOT NULL, `z2Ms` INTEGER NOT NULL, `z3Ms` INTEGER NOT NULL, `z4Ms` INTEGER NOT NULL, `z5Ms` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO sessions (startTime, totalDurationMs, avgBpm, z1Ms, z2Ms, z3Ms, z4Ms, z5Ms) VALUES (7, 1, 2, 0, 0, 0, 0, 0)")
            // Sets SQLite's user_version to 1, so Room sees an old file and migrates it.
            db.version = 1
        }
        // Opening through getDatabase migrates the file; the hand-inserted row with startTime 7
        // must survive.
        val database = AppDatabase.getDatabase(context)
        assertEquals(7L, database.sessionDao().getAllSessions().first().single().startTime)
        // A program insert succeeding shows the migration created the program tables.
        val programId = database.programDao().insertProgram(ProgramEntity(name = "P", description = "", durationWeeks = 1, difficulty = "Easy"))
        assertEquals("P", database.programDao().getProgramById(programId)!!.name)
    }
}
