/*
 * Runs the zone preferences and the program repository against a Robolectric context, and
 * resetDatabase runs after each test. One test reads the zone defaults, saves two zones along with
 * target and alert values, and reads them back. The others save a program tree, mark workouts
 * completed, and seed the built-in programs twice, then check what the repository returns.
 */
package app.billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import be.meldario.zonetrainer.model.HrZone
import be.meldario.zonetrainer.resetDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built lazily, so only the tests that use repository open the database.
     */
    private val repository by lazy { AppModule.provideProgramRepository(AppModule.provideDatabase(context).programDao()) }

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun zoneSettingsHaveDefaultsAndReturnWhatIsSaved() = runBlocking {
        val preferences = AppModule.provideZonePreferences(AppModule.provideDataStore(context))
        val defaults = preferences.zoneSettingsStore.first()
        assertEquals(HrZone(0, 147), defaults.zones[1])
        assertEquals(HrZone(173, 202), defaults.zones[5])
        assertEquals(3, defaults.targetZoneIndex)
        assertEquals(10, defaults.alertInterval)
        assertEquals(true, defaults.audioEnabled)

        preferences.saveZones(mapOf(2 to HrZone(120, 135), 5 to HrZone(170, 190)))
        preferences.dataStore.edit(TargetZoneWriter(2))
        preferences.dataStore.edit(AlertIntervalWriter(30))
        val saved = preferences.zoneSettingsStore.first()
        assertEquals(HrZone(120, 135), saved.zones[2])
        assertEquals(HrZone(170, 190), saved.zones[5])
        // Zone 3 was left out of the saved map and still reads 156 to 163, the range the main
        // screen shows by default, so saveZones keeps the zones missing from its map.
        assertEquals(HrZone(156, 163), saved.zones[3])
        assertEquals(2, saved.targetZoneIndex)
        assertEquals(30, saved.alertInterval)
    }

    @Test
    fun savedProgramTreeIsReadBack() = runBlocking {
        // The interval map key 1 ties the Hard interval to the second workout in the list, B, as
        // the last check shows. A, at index 0, gets an empty list.
        val id = repository.saveProgram(
            ProgramEntity(name = "Mine", description = "", durationWeeks = 1, difficulty = "BEGINNER"),
            listOf(
                WorkoutEntity(programId = 0, name = "A", description = "", weekNumber = 1, orderIndex = 0, primaryTargetZone = 2, totalDurationMs = 600_000),
                WorkoutEntity(programId = 0, name = "B", description = "", weekNumber = 1, orderIndex = 1, primaryTargetZone = 4, totalDurationMs = 300_000),
            ),
            mapOf(1 to listOf(IntervalEntity(workoutId = 0, orderIndex = 0, targetZone = 4, durationMs = 300_000, label = "Hard"))),
        )
        assertEquals(true, repository.getProgramById(id)!!.isCustom)
        val workouts = repository.getWorkoutsForProgramOnce(id)
        assertEquals(listOf("A", "B"), workouts.map { it.name })
        assertEquals(emptyList<IntervalEntity>(), repository.getIntervalsForWorkoutOnce(workouts[0].id))
        assertEquals(listOf("Hard"), repository.getIntervalsForWorkoutOnce(workouts[1].id).map { it.label })
    }

    @Test
    fun completingAWorkoutAdvancesTheIndexOnce() = runBlocking {
        repository.seedPrograms()
        // This relies on a seeded program having id 1 with at least two workouts, which the
        // destructuring below needs.
        repository.startProgram(1L)
        val (first, second) = repository.getWorkoutsForProgramOnce(1L)
        val progress = repository.getProgressForProgram(1L)!!
        // The first workout is marked twice and the second once, yet the index ends at 2, not 3,
        // and each id appears once in completedWorkoutIds.
        repeat(2) { repository.markWorkoutCompleted(progress, first.id) }
        repository.markWorkoutCompleted(progress, second.id)
        val updated = repository.getProgressForProgram(1L)!!
        assertEquals(2, updated.currentWorkoutIndex)
        assertEquals("${first.id},${second.id}", updated.completedWorkoutIds)
    }

    @Test
    fun seedingTwiceKeepsOneCopyOfEachBuiltInProgram() = runBlocking {
        repository.seedPrograms()
        repository.seedPrograms()
        val programs = repository.allPrograms.first()
        // Three names after two seedings, so the second seedPrograms adds no copies.
        assertEquals(listOf("5K Training", "Base Building", "Marathon Prep"), programs.map { it.name })
        // Base Building: 4 weeks of three runs and a walk.
        val base = programs.single { it.name == "Base Building" }
        // 4 weeks of 4 workouts gives 16, so the workouts were not duplicated either.
        assertEquals(16, repository.getWorkoutsForProgramOnce(base.id).size)
    }
}
