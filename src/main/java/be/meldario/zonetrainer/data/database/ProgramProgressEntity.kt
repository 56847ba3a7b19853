/*
 * Tracks one program's progress. The foreign key deletes a progress row together with its program,
 * and the programId index serves lookups by program. A new row starts active and unpaused, at
 * workout index 0.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "program_progress",
    foreignKeys = [ForeignKey(
        entity = ProgramEntity::class,
        parentColumns = ["id"],
        childColumns = ["programId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("programId")]
)
data class ProgramProgressEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val programId: Long,
    val currentWorkoutIndex: Int = 0,
    val completedWorkoutIds: String = "",
    val startedAt: Long,
    val isActive: Boolean = true,
    val isPaused: Boolean = false,
)
