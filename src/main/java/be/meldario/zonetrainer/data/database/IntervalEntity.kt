/*
 * Defines one row of the intervals table: a timed segment with a target zone and a label, ordered
 * by orderIndex within its workout. Deleting that workout also deletes its intervals.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "intervals",
    foreignKeys = [
        ForeignKey(
            entity = WorkoutEntity::class,
            parentColumns = ["id"],
            childColumns = ["workoutId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("workoutId")]
)
data class IntervalEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val workoutId: Long,
    val orderIndex: Int,
    val targetZone: Int,
    val durationMs: Long,
    val label: String
)
