/*
 * A program row. An id of 0 lets Room assign the key on insert, and isCustom defaults to false.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "programs")
data class ProgramEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val description: String,
    val durationWeeks: Int,
    val difficulty: String,
    val isCustom: Boolean = false,
)
