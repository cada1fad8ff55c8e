package com.sydevan.me.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The etag last seen for an image URL; Glide uses it as the image's cache signature. */
@Entity(tableName = "image_etag")
public class ImageEtag {
    @PrimaryKey
    @NonNull
    private String url = "";
    private String etag;

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }
}
