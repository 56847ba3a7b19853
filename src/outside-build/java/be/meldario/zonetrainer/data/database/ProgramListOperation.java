/*
 * Adapts a ProgramDao_Impl and a raw List of entities into a one-argument function. The function
 * casts its argument to SQLiteConnection and hands the whole list to a static ProgramDao_Impl
 * batch-insert helper.
 */
package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two list operations on a connection, chosen by kind.
 */
public final class ProgramListOperation implements Function1 {

  public final ProgramDao_Impl database;

  public final List entities;

  public final int kind;

  public ProgramListOperation(ProgramDao_Impl database, List entities, int kind) {
    this.kind = kind;
    this.database = database;
    this.entities = entities;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteConnection sqlConnection = (SQLiteConnection) connection;
    // Kind 0 treats the list as intervals. Any other kind treats the same list as workouts, so the
    // list's element type must match the kind.
    switch (kind) {
      case 0:
        return ProgramDao_Impl.runInsertIntervals(database, entities, sqlConnection);
      default:
        return ProgramDao_Impl.runInsertWorkouts(database, entities, sqlConnection);
    }
  }
}
