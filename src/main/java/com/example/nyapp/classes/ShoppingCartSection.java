/*
 * Wraps either a cart item or a text header so a sectioned list adapter can show both.
 */
package com.example.nyapp.classes;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 购物车列表：失效商品的标题和商品行
 */
public class ShoppingCartSection extends SectionEntity<ShoppingCartBean.DataBean.ProductBean> {

    /**
     * Header rows carry only the header text, with no item attached.
     */
    public ShoppingCartSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShoppingCartSection(ShoppingCartBean.DataBean.ProductBean t) {
        super(t);
    }
}
