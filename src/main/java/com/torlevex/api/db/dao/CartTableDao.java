/*
 * Room queries over cart lines: inserts and deletes of lines, reads of all lines or of one
 * product's lines, and totals summed in SQL, three of them as LiveData that re-emits whenever
 * cart_table changes.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

/** The cart lines and their totals. */
@Dao
public interface CartTableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CartTable cartTable);

    @Query("SELECT * FROM cart_table")
    List<CartTable> getCarts();

    @Query("SELECT * FROM cart_table")
    LiveData<List<CartTable>> getCartItems();

    @Query("SELECT * FROM cart_table WHERE primaryId = :primaryId")
    List<CartTable> getCartsByPrimaryId(String primaryId);

    /**
     * IFNULL turns the NULL that SUM gives for no rows into 0, so the int return still works when
     * the product has no lines.
     */
    @Query("SELECT IFNULL(SUM(quantity), 0) FROM cart_table WHERE primaryId = :primaryId")
    int getTotalQuantityProduct(String primaryId);

    /**
     * Without IFNULL this emits null for an empty cart, and so do the two price totals below.
     */
    @Query("SELECT SUM(quantity) FROM cart_table")
    LiveData<Integer> getTotalQuantity();

    @Query("SELECT SUM(sellingPrice * quantity) FROM cart_table")
    LiveData<Float> getTotalPrice();

    /**
     * Only discounted lines count: original 2.5, selling 2.0 and quantity 3 add 1.5.
     */
    @Query("SELECT SUM((originalPrice - sellingPrice) * quantity) FROM cart_table WHERE originalPrice > sellingPrice")
    LiveData<Float> getTotalSavedPrice();

    /**
     * Setting both prices to the same value takes that product's lines out of getTotalSavedPrice.
     */
    @Query("UPDATE cart_table SET originalPrice = :price, sellingPrice = :price WHERE productId = :productId")
    void updatePrice(int productId, float price);

    @Query("DELETE FROM cart_table WHERE productId = :productId")
    void delete(int productId);

    @Delete
    void deleteLine(CartTable cartTable);

    @Query("DELETE FROM cart_table")
    void dropTable();
}
