/*
 * Adapts a SessionDao_Impl and one SessionEntity into a one-argument function. The function casts
 * its argument to SQLiteConnection and forwards to a static SessionDao_Impl helper, returning that
 * helper's result.
 */
package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two session operations on a connection, chosen by kind.
 */
public final class SessionEntityOperation implements Function1 {

  public final SessionDao_Impl database;

  public final SessionEntity session;

  public final int kind;

  public SessionEntityOperation(SessionDao_Impl database, SessionEntity session, int kind) {
    this.kind = kind;
    this.database = database;
    this.session = session;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteConnection sqlConnection = (SQLiteConnection) connection;
    // The order here is the reverse of the program operations. Kind 0 deletes the session, and any
    // other kind inserts it.
    switch (kind) {
      case 0:
        return SessionDao_Impl.deleteSession(database, session, sqlConnection);
      default:
        return SessionDao_Impl.insertSession(database, session, sqlConnection);
    }
  }
}
