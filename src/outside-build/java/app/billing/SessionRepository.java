package app.billing;

import be.meldario.zonetrainer.data.database.SessionDao;

import stream.DataStream;

/**
 * Keeps the DAO and exposes its session-count stream.
 */
public final class SessionRepository {
    public final SessionDao sessionDao;
    public final DataStream sessionCount;

    public SessionRepository(SessionDao sessionDao) {
        this.sessionDao = sessionDao;
        this.sessionDao.getAllSessions();
        DataStream sessionCount = this.sessionDao.getSessionCount();
        this.sessionCount = sessionCount;
    }
}
