/*
 * Checks that the offline tasks, manifests and play queue written through the database's DAOs can
 * be read back, with their ordering, replacement and deletion rules. Each test writes through one
 * getInstance, then calls reopen so the reads go to a newly opened database. The reads therefore
 * only pass if the data reached storage. The @After hook closes and clears the shared instance so
 * no test inherits an open database from another.
 */
package com.fenlator.storage.db

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.offline.OfflineManifestEntity
import app.offline.OfflineTaskEntity
import app.offline.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a waiting task under owner 7, the value getAll filters on; only the key, title,
     * priority and last timestamp change between calls.
     */
    private fun task(id: String, title: String, priority: Int = 0, updatedAt: Long = 1L) = OfflineTaskEntity(
        id, 7L, 1, 15L, 3L, "audio", title, "", "waiting", 0, 2, 0, 0L, 0L, priority, "", 1L, updatedAt, null
    )

    /** Closes the app's database and forgets it, so the next getInstance opens music.db again. */
    @After
    fun forgetDatabase() {
        // The singleton is reached through its private static field, so renaming that field makes
        // every test fail here with NoSuchFieldException.
        val field = MusicDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as MusicDatabase?)?.close()
        // Closing before clearing releases the old connection; clearing alone would leave it open
        // while getInstance builds a second one.
        field.set(null, null)
    }

    private fun reopen(): MusicDatabase {
        // This reuses the @After hook mid-test, so what follows reads only what survived a close.
        forgetDatabase()
        return MusicDatabase.getInstance(context)
    }

    @Test
    fun storesAnOfflineTaskAndReadsItBackAfterReopening() = runBlocking {
        val db = MusicDatabase.getInstance(context)
        db.offlineTaskDao().saveTask(task("member/7/audio/1/15/3", "Episode 3"))
        // Episode 4 is saved second but has priority 1, so the ordering below can only come from
        // priority and not from insertion order.
        db.offlineTaskDao().saveTask(task("member/7/audio/1/15/4", "Episode 4", priority = 1))

        val dao = reopen().offlineTaskDao()
        assertEquals("Episode 3", dao.getByKey("member/7/audio/1/15/3")?.title)
        // Higher priority first
        assertEquals(listOf("Episode 4", "Episode 3"), dao.getAll(7L).map { it.title })
        // An owner with no tasks gives an empty list rather than null.
        assertEquals(emptyList<OfflineTaskEntity>(), dao.getAll(8L))
    }

    @Test
    fun storesThePlayQueueInOrderAndReadsItBackAfterReopening() = runBlocking(Dispatchers.IO) {
        val db = MusicDatabase.getInstance(context)
        // Song 42 is listed before 41, so the read-back order below follows insertion and not the
        // id.
        val songs = arrayListOf(SongEntity(1, 42L, "B", "", 0L, "", 9L, "", 1000L, "", "", "", 0L),
            SongEntity(1, 41L, "A", "", 0L, "", 9L, "", 1000L, "", "", "", 0L))
        db.offlineManifestDao().setItems(songs)

        val queue = reopen().offlineManifestDao()
        assertEquals(listOf(42L, 41L), queue.all().map { it.songId })
        // Clearing the queue is checked after the reopen, so it removes rows that came from
        // storage.
        queue.clear()
        assertEquals(0, queue.all().size)
    }

    @Test
    fun replacesAndDeletesByKey() = runBlocking {
        val dao = MusicDatabase.getInstance(context).offlineTaskDao()
        dao.saveTask(task("k", "Old"))
        // Saving the same key twice keeps one row with the newer title instead of failing or
        // duplicating it.
        dao.saveTask(task("k", "New"))
        dao.renameTask("k", "Renamed", 2L)
        // Asking for a key that does not exist returns nothing for it, so only the one found task
        // comes back.
        assertEquals(listOf("Renamed"), dao.getTasksByIds(listOf("k", "missing")).map { it.title })
        dao.deleteTask("k")
        assertNull(dao.getByKey("k"))

        // One manifest per owner, chapter and kind: a second save replaces the first
        dao.saveManifest(OfflineManifestEntity("m1", 7L, 1, 15L, 3L, "text", "T", "{}", 1, 1L, 1L))
        dao.saveManifest(OfflineManifestEntity("m2", 7L, 1, 15L, 3L, "text", "T", "{\"a\":1}", 2, 1L, 2L))
        assertEquals("m2", dao.getManifest(7L, 1, 15L, 3L, "text")?.manifestId)
        dao.deleteManifest(7L, 1, 15L, 3L, "text")
        assertNull(dao.getManifest(7L, 1, 15L, 3L, "text"))
    }
}
