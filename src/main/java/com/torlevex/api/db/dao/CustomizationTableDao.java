/*
 * Room access to customizations keyed by product key: an insert overwrites the row with the same
 * primaryId, and a lookup returns null when that key has no row.
 */
package com.torlevex.api.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torlevex.api.db.entity.menu.CustomizationTable;

/** The stored customizations of products. */
@Dao
public interface CustomizationTableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomizationTable customizationTable);

    @Query("SELECT * FROM customization_table WHERE primaryId = :primaryId")
    CustomizationTable getCustomizationByPrimaryId(String primaryId);
}
