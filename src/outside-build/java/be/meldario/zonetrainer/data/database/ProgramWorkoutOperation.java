/*
 * Adapts a ProgramDao_Impl and one WorkoutEntity into a one-argument function. The function casts
 * its argument to SQLiteConnection and forwards all three to a static ProgramDao_Impl helper,
 * returning its result.
 */
package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two workout operations on a connection, chosen by kind.
 */
public final class ProgramWorkoutOperation implements Function1 {

  public final ProgramDao_Impl database;

  public final WorkoutEntity workout;

  public final int kind;

  public ProgramWorkoutOperation(ProgramDao_Impl database, WorkoutEntity workout, int kind) {
    this.kind = kind;
    this.database = database;
    this.workout = workout;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteConnection sqlConnection = (SQLiteConnection) connection;
    // Kind 0 inserts the workout. Every other value, not only 1, deletes it.
    switch (kind) {
      case 0:
        return ProgramDao_Impl.runInsertWorkout(database, workout, sqlConnection);
      default:
        return ProgramDao_Impl.runDeleteWorkout(database, workout, sqlConnection);
    }
  }
}
