/*
 * Mutable row of the local cart: product id, quantity and a checked flag, all set at construction
 * and changeable through setters.
 */
package com.example.nyapp.classes;

/**
 * 本地购物车的一行：商品id、数量、是否勾选
 */
public class Cart {
    private long Id;
    private int Count;
    /**
     * The checked flag is read with getIs_Submit, not an is-prefixed getter.
     */
    private boolean Is_Submit;

    public Cart(long Id, int Count, boolean Is_Submit) {
        this.Id = Id;
        this.Count = Count;
        this.Is_Submit = Is_Submit;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public boolean getIs_Submit() {
        return Is_Submit;
    }

    public void setIs_Submit(boolean Is_Submit) {
        this.Is_Submit = Is_Submit;
    }
}
