package com.fenlator.mvc.comic.player

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.AppPreferences

/**
 * "Continue reading" (job 42): the comic reader keeps the page reached in each chapter, and the
 * drawer's continue entry resumes the chapter read last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComicReadingProgressTest {

    @Before
    fun openDevicePreferences() {
        AppPreferences.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE)
    }

    @Test
    fun continueReadingResumesTheChapterReadLastAtItsPage() {
        ReaderProgressStore.saveProgress(7L, 70L, 3, 30f)
        Thread.sleep(5)
        ReaderProgressStore.saveProgress(8L, 81L, 12, 150f)

        val latest = ReaderProgressStore.findLatestProgress()!!
        assertEquals(8L, latest.businessId)
        assertEquals(81L, latest.chapterId)
        assertEquals(12, latest.imageIndex)
        assertEquals(100f, latest.progress)
        assertEquals(3, ReaderProgressStore.loadProgress(7L, 70L)!!.imageIndex)
    }

    @Test
    fun nothingIsKeptForUnknownIdsOrANegativePage() {
        ReaderProgressStore.saveProgress(0L, 70L, 3, 30f)
        ReaderProgressStore.saveProgress(7L, 70L, -1, 30f)

        assertNull(ReaderProgressStore.loadProgress(7L, 70L))
        assertNull(ReaderProgressStore.findLatestProgress())
    }
}
