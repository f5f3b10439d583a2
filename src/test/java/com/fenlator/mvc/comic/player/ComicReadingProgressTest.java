/*
 * Tests the reader's progress store directly against real shared preferences. Before each test the
 * app's preference handle is pointed at the Robolectric application's "device" file, where the
 * store reads and writes. One test saves two chapters and expects the later save to be the one
 * resumed. The other expects saves with a business id of 0 or a page of -1 to leave nothing
 * behind.
 */
package com.fenlator.mvc.comic.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.AppPreferences;

/**
 * "Continue reading": the comic reader keeps the page reached in each chapter, and the
 * drawer's continue entry resumes the chapter read last. (Java, because the store is internal to
 * the app's Kotlin module.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComicReadingProgressTest {

    private final ReaderProgressStore store = ReaderProgressStore.INSTANCE;

    @Before
    public void openDevicePreferences() {
        AppPreferences.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    @Test
    public void continueReadingResumesTheChapterReadLastAtItsPage() throws InterruptedException {
        store.saveProgress(7L, 70L, 3, 30f);
        // The pause keeps the two saves from falling on the same clock reading, so which one is
        // latest is not a tie.
        Thread.sleep(5);
        store.saveProgress(8L, 81L, 12, 150f);

        ComicReaderLatestProgressRecord latest = store.findLatestProgress();
        assertEquals(8L, latest.businessId);
        assertEquals(81L, latest.chapterId);
        assertEquals(12, latest.imageIndex);
        // The 150 saved reads back as 100.
        assertEquals(100f, latest.progress, 0f);
        // Saving a second title keeps the first title's record.
        assertEquals(3, store.loadProgress(7L, 70L).imageIndex);
    }

    @Test
    public void nothingIsKeptForUnknownIdsOrANegativePage() {
        store.saveProgress(0L, 70L, 3, 30f);
        store.saveProgress(7L, 70L, -1, 30f);

        // Neither call kept a record: the first used business id 0, the second page -1.
        assertNull(store.loadProgress(7L, 70L));
        assertNull(store.findLatestProgress());
    }
}
