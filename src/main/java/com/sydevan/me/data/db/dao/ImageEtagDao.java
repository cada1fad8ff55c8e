package com.sydevan.me.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.sydevan.me.data.db.entity.ImageEtag;

import io.reactivex.Maybe;

/** The stored image etags. */
@Dao
public abstract class ImageEtagDao {
    @Query("SELECT * FROM image_etag WHERE url = :url LIMIT 1")
    public abstract ImageEtag findEtag(String url);

    /** The row of one URL; completes empty when there is none. Runs where it is subscribed. */
    public Maybe<ImageEtag> getImageEtag(String url) {
        return Maybe.fromCallable(() -> findEtag(url));
    }

    // notify: a silent push's "clear_Image" clear
    @Query("DELETE FROM image_etag")
    public abstract void deleteAll();
}
