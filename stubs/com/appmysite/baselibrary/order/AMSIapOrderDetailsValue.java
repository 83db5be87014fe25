// Stand-in for the maker's UI library (not served here): the details of one order.
package com.appmysite.baselibrary.order;

public final class AMSIapOrderDetailsValue {

    public static final int $stable = 0;

    public final String product;

    public final String orderId;

    public final String status;

    public AMSIapOrderDetailsValue(String product, String orderId, String status) {
        this.product = product;
        this.orderId = orderId;
        this.status = status;
    }
}
