/*
 * Room access to cart products: rows are keyed on primaryId, so inserting a single product or a
 * list overwrites by that key, while the list reads and deletes select by productId.
 */
package com.torlevex.api.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torlevex.api.db.entity.menu.ProductTable;

import java.util.List;

/** The products kept for the cart. */
@Dao
public interface ProductTableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductTable productTable);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ProductTable> productTables);

    @Query("SELECT * FROM product_table WHERE primaryId = :primaryId")
    ProductTable getProductByPrimaryId(String primaryId);

    /**
     * A productId that is not in the table yields no row, and the result's order is not tied to
     * the order of the argument list.
     */
    @Query("SELECT * FROM product_table WHERE productId IN (:productIds)")
    List<ProductTable> getProductListByProductIds(List<Integer> productIds);

    @Query("DELETE FROM product_table WHERE productId IN (:productIds)")
    void deleteProductListByProductIds(List<Integer> productIds);

    @Query("DELETE FROM product_table")
    void dropTable();

}
