package com.torlevex.api.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sydevan.me.App;
import com.sydevan.me.data.db.dao.ImageEtagDao;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.torlevex.api.db.dao.AddressDao;
import com.torlevex.api.db.entity.address.Address;

/** The app's local database (Room), with the tables the code uses. */
@Database(entities = {Address.class, ImageEtag.class}, version = 1, exportSchema = false)
public abstract class DBManager extends RoomDatabase {
    public abstract AddressDao getAddressDao();

    public abstract ImageEtagDao imageEtagDao();

    /** The one database, opened on first use. */
    public static final class DBInstance {
        public static final DBManager instance =
                Room.databaseBuilder(App.getAppContext(), DBManager.class, "app_database").build();

        private DBInstance() {
        }
    }
}
