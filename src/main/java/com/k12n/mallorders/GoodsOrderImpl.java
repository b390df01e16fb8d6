/*
 * Declares a single setPay callback that receives an order_id string.
 */
package com.k12n.mallorders;

public interface GoodsOrderImpl {
    void setPay(String order_id);
}
