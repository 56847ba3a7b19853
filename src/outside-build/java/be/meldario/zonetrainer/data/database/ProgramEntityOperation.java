/*
 * Adapts a ProgramDao_Impl and one ProgramEntity into a one-argument function. The function
 * receives a connection, casts it to SQLiteConnection and passes all three to a static
 * ProgramDao_Impl helper, returning that helper's result unchanged.
 */
package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two program operations on a connection, chosen by kind.
 */
public final class ProgramEntityOperation implements Function1 {

  public final ProgramDao_Impl database;

  public final ProgramEntity program;

  public final int kind;

  public ProgramEntityOperation(ProgramDao_Impl database, ProgramEntity program, int kind) {
    this.kind = kind;
    this.database = database;
    this.program = program;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteConnection sqlConnection = (SQLiteConnection) connection;
    // Only kind 0 selects the insert helper. Every other value, not just 1, falls through to the
    // delete helper.
    switch (kind) {
      case 0:
        return ProgramDao_Impl.runInsertProgram(database, program, sqlConnection);
      default:
        return ProgramDao_Impl.runDeleteProgram(database, program, sqlConnection);
    }
  }
}
