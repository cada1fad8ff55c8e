/*
 * Room queries over the cached address table: an insert overwrites any row with the same id, and
 * both lists are ordered newest updatedAt first.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** The cached addresses. */
@Dao
public interface AddressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Address address);

    @Query("SELECT * FROM address WHERE savedAddressType = :type ORDER BY updatedAt DESC")
    List<Address> getAddresses(int type);

    @Query("SELECT * FROM address ORDER BY updatedAt DESC")
    LiveData<List<Address>> getAddressList();

    /**
     * Only the column is uppercased, not the argument, so callers must pass uppercase: a stored
     * "fr" counts for "FR", but nothing counts for "fr".
     */
    @Query("SELECT COUNT(*) FROM address WHERE UPPER(country) = :country")
    LiveData<Integer> getAddressCount(String country);

    // notify: a silent push's "Addresses" clear
    @Query("DELETE FROM address")
    void deleteAll();
}
