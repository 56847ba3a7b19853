/*
 * Adapts a ProgramDao_Impl and one ProgramProgressEntity into a one-argument function. The
 * function casts its argument to SQLiteConnection and forwards to a static ProgramDao_Impl helper,
 * returning that helper's result.
 */
package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two progress operations on a connection, chosen by kind.
 */
public final class ProgramProgressOperation implements Function1 {

  public final ProgramDao_Impl database;

  public final ProgramProgressEntity progress;

  public final int kind;

  public ProgramProgressOperation(ProgramDao_Impl database, ProgramProgressEntity progress,
      int kind) {
    this.kind = kind;
    this.database = database;
    this.progress = progress;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteConnection sqlConnection = (SQLiteConnection) connection;
    // Kind 0 inserts the progress row. Every other kind updates it instead, so the row is expected
    // to exist already.
    switch (kind) {
      case 0:
        return ProgramDao_Impl.runInsertProgress(database, progress, sqlConnection);
      default:
        return ProgramDao_Impl.runUpdateProgress(database, progress, sqlConnection);
    }
  }
}
