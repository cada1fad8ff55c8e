/*
 * Room database over five entities (addresses, cart lines, products, customizations and image
 * ETags), with one DAO for each; the nested Customization and ProductDbDto fields are stored as
 * JSON text through DbConverters.
 */
package com.torlevex.api.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.sydevan.me.App;
import com.sydevan.me.data.db.dao.ImageEtagDao;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.torlevex.api.db.dao.AddressDao;
import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.dao.CustomizationTableDao;
import com.torlevex.api.db.dao.ProductTableDao;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductTable;

/** The app's local database (Room), with the tables the code uses. */
@Database(entities = {Address.class, CartTable.class, ProductTable.class, CustomizationTable.class, ImageEtag.class}, version = 1, exportSchema = false)
@TypeConverters(DbConverters.class)
public abstract class DBManager extends RoomDatabase {
    public abstract AddressDao getAddressDao();

    public abstract CartTableDao getCartTableDao();

    public abstract ProductTableDao getProductTableDao();

    public abstract CustomizationTableDao getCustomizationTableDao();

    public abstract ImageEtagDao imageEtagDao();

    /** The one database, opened on first use. */
    public static final class DBInstance {
        /**
         * The JVM builds this once, when DBInstance is first touched, even under concurrent
         * access, and App.getAppContext() is read at that moment. The builder adds no migrations,
         * so any change to an entity's columns needs the version raised and a migration added.
         */
        public static final DBManager instance =
                Room.databaseBuilder(App.getAppContext(), DBManager.class, "app_database").build();

        private DBInstance() {
        }
    }
}
