/*
 * Stores one workout as a Room row in the workouts table, linked to a program row through
 * programId.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a program row deletes its workouts too; the programId index serves lookups on that key.
 */
@Entity(
    tableName = "workouts",
    foreignKeys = [ForeignKey(
        entity = ProgramEntity::class,
        parentColumns = ["id"],
        childColumns = ["programId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("programId")]
)
data class WorkoutEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val programId: Long,
    val name: String,
    val description: String,
    val weekNumber: Int,
    val orderIndex: Int,
    val primaryTargetZone: Int,
    val totalDurationMs: Long,
)
