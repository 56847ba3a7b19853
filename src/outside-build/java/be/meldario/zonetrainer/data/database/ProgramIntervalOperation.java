/*
 * Adapts a ProgramDao_Impl and one IntervalEntity into a one-argument function. The function casts
 * its argument to SQLiteConnection and forwards everything to a static ProgramDao_Impl helper,
 * returning that helper's result as is.
 */
package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two interval operations on a connection, chosen by kind.
 */
public final class ProgramIntervalOperation implements Function1 {

  public final ProgramDao_Impl database;

  public final IntervalEntity interval;

  public final int kind;

  public ProgramIntervalOperation(ProgramDao_Impl database, IntervalEntity interval, int kind) {
    this.kind = kind;
    this.database = database;
    this.interval = interval;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteConnection sqlConnection = (SQLiteConnection) connection;
    // Kind 0 inserts the interval. Any other kind, whatever its value, deletes it.
    switch (kind) {
      case 0:
        return ProgramDao_Impl.runInsertInterval(database, interval, sqlConnection);
      default:
        return ProgramDao_Impl.runDeleteInterval(database, interval, sqlConnection);
    }
  }
}
