/*
 * Holds the session DAO it is given and keeps the session-count flow taken from that DAO once, at
 * construction.
 */
package app.billing;

import be.meldario.zonetrainer.data.database.SessionDao;

import kotlinx.coroutines.flow.Flow;

public final class SessionRepository {
    public final SessionDao sessionDao;
    public final Flow<Integer> sessionCount;

    public SessionRepository(SessionDao sessionDao) {
        this.sessionDao = sessionDao;
        this.sessionDao.getAllSessions();
        Flow<Integer> sessionCount = this.sessionDao.getSessionCount();
        this.sessionCount = sessionCount;
    }
}
