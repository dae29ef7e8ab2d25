/*
 * Keeps a local cart table keyed by product id, reached through the CartDao of DBManager's write
 * session, and reads counts back from it. addCart merges a quantity into an existing row or
 * creates one. updateCart overwrites a row with the given quantity. delete removes one row, and
 * the count methods read every row. addCart and delete post the string "updateShopNum" on the
 * default EventBus after writing, so subscribers to that string learn the cart changed; updateCart
 * writes without posting.
 */
package com.example.nyapp.util;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.db.CartDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCartUtils {

    /**
     * 商品添加购物车
     *
     * @param product_Id   商品id
     * @param Unit         购买数量
     * @param ischangeEd   是否勾选
     * @param product_size 未使用
     */
    public static void addCart(int product_Id, int Unit, boolean ischangeEd, String product_size) {
        CartDao cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        //按商品id查询数据库
        Cart cart = cartDao.load((long) product_Id);
        //如果数据库有数据则修改数据库
        if (cart != null && cart.getCount() > 0) {
            // Merges quantities while the check flag comes from this call, replacing the stored
            // one. For example, stored count 3 plus Unit 2 saves count 5.
            cart = new Cart((long) product_Id, (cart.getCount() + Unit), ischangeEd);
            cartDao.insertOrReplace(cart);
        } else {
            //如果数据库没有数据则新增数据
            cart = new Cart((long) product_Id, Unit, ischangeEd);
            cartDao.insertOrReplace(cart);
        }
        // Runs after both branches, so it follows every add. updateCart never calls it.
        EventBus.getDefault().post("updateShopNum");
    }

    /**
     * Sets the count to Unit outright, with no merge with the stored count and no event. Calling
     * it with Unit 2 on a row holding 5 leaves 2.
     */
    public static void updateCart(int product_Id, int Unit, boolean ischangeEd, String product_size) {
        CartDao cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        Cart cart = new Cart((long) product_Id, Unit, ischangeEd);
        cartDao.insertOrReplace(cart);
    }


    /**
     * 按商品id移除数据
     *
     * @param product_Id 商品id
     */
    public static void delete(long product_Id) {
        CartDao cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        cartDao.deleteByKey(product_Id);
        EventBus.getDefault().post("updateShopNum");
    }

    /**
     * Counts rows, meaning distinct product ids, not summed quantities. Two products with counts 3
     * and 5 give 2.
     */
    public static int getShoppingNum() {
        CartDao cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        List<Cart> cartList = cartDao.loadAll();
        if (cartList != null) {
            return cartList.size();
        } else {
            return 0;
        }
    }

    /**
     * 获取点击商品数量
     */
    public static int getClickShoppingNum() {
        CartDao cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        List<Cart> cartList = cartDao.loadAll();
        int k = 0;
        if (cartList != null) {
            for (Cart cart : cartList) {
                // Only rows whose getIs_Submit flag is true are counted. For example, three rows
                // with one flagged give 1.
                if (cart.getIs_Submit()) {
                    k += 1;
                }
            }
            return k;
        } else {
            return 0;
        }
    }

    /**
     * 获取本地数据库商品数据
     */
    public static List<Cart> getNativeCartData() {
        CartDao cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        return cartDao.loadAll();
    }
}
