package be.meldario.zonetrainer.data.database;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of one of two AppDatabase_Impl helpers, chosen by kind.
 */
public final class AppDatabaseSupplier implements Function0 {

  public final AppDatabase_Impl database;

  public final int kind;

  public AppDatabaseSupplier(AppDatabase_Impl database, int kind) {
    this.kind = kind;
    this.database = database;
  }

  @Override
  public final Object invoke() {
    // Kind 0 yields the session DAO. Every other value, not only 1, yields the program DAO.
    switch (kind) {
      case 0:
        return AppDatabase_Impl.newSessionDao(database);
      default:
        return AppDatabase_Impl.newProgramDao(database);
    }
  }
}
