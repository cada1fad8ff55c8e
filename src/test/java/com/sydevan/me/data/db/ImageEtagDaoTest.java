/*
 * Writes one row into the image_etag table with raw SQL, then reads it back through the DAO by
 * URL. It also checks that an unknown URL yields no value.
 */
package com.sydevan.me.data.db;

import static org.junit.Assert.assertEquals;

import com.sydevan.me.data.db.entity.ImageEtag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.core.shared.support.util.AppContainer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageEtagDaoTest {

    @Test
    public void aStoredEtagIsFoundByItsUrlAndAnUnknownUrlCompletesEmpty() {
        // INSERT OR REPLACE overwrites a row whose key conflicts instead of failing.
        AppContainer.getInstance().getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT OR REPLACE INTO image_etag (url, etag) VALUES (?, ?)", new Object[]{"http://127.0.0.1/a.png", "e1"});

        // The query is subscribed on the io scheduler, off the main thread, which Room refuses.
        ImageEtag found = AppContainer.getInstance().getDatabase().imageEtagDao().getImageEtag("http://127.0.0.1/a.png")
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("e1", found.getEtag());
        AppContainer.getInstance().getDatabase().imageEtagDao().getImageEtag("http://127.0.0.1/b.png")
                .subscribeOn(Schedulers.io()).test().awaitDone(5, TimeUnit.SECONDS).assertNoValues().assertComplete();
    }
}
