package com.torlevex.api.db.dao;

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
}
