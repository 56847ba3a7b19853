/*
 * Removes the given session from the host database through its session DAO when run is awaited.
 */
package app.history

import be.meldario.zonetrainer.data.database.SessionEntity

class DeleteSessionRoutine(
    private val host: SessionOwner,
    private val session: SessionEntity,
) {
    suspend fun run() {
        val dao = host.database.sessionDao()
        dao.delete(this.session)
    }
}
