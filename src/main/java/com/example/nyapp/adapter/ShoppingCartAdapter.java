/*
 * Shows the shopping cart as sections: header rows carry a title and are hidden when it is empty,
 * and item rows show a product with its check box, quantity stepper and price. A stock check
 * passed to setStockOutPro supplies the ids of short products and the stock left for each id. A
 * row gets an out-of-stock label when its quantity exceeds that stock. A product whose price list
 * is present but empty is shown as unavailable, with its check box, price and stepper hidden.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能：购物车的adapter
 */

public class ShoppingCartAdapter extends BaseSectionQuickAdapter<ShoppingCartSection,BaseViewHolder> {
    private Activity mContext;
    /**
     * Null until setStockOutPro runs, and while it or mListStock is null no row is marked out of
     * stock.
     */
    private List<Integer> mStockOutList;
    /**
     * Keys are product ids written as strings, and values are the stock left, parsed with
     * Integer.valueOf during the check.
     */
    private Map<String,String> mListStock;

    public ShoppingCartAdapter(List<ShoppingCartSection> data, Activity context) {
        super(R.layout.rcy_shopping_cart_item,R.layout.rcy_shopping_cart_title, data);
        mContext = context;
    }

    /**
     * Replaces both stock fields from the check result and then rebinds every row, so the labels
     * update at once.
     */
    public void setStockOutPro(OrderCheckStockBean data){
        mStockOutList = data.getStockOutPro();
        mListStock = data.getListStock();
        notifyDataSetChanged();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShoppingCartSection item) {
        // A null or empty header hides the whole ll_title block instead of leaving a blank title
        // row.
        helper.setText(R.id.tv_title,item.header)
                .setGone(R.id.ll_title,!TextUtils.isEmpty(item.header));

    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartSection item) {
        ShoppingCartBean.DataBean.ProductBean shoppingCartBean = item.t;
        int count = shoppingCartBean.getCount();
        List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> priceList = shoppingCartBean.getPriceList();
        // A null price list still counts as available; only a list that is present but empty
        // disables the row.
        boolean isShowForbid = priceList != null && priceList.size() == 0;
        boolean isOutOfStock = false;
        // Example: product 15 is in mStockOutList and mListStock maps "15" to "2". With count 3, 3
        // > 2 and the label shows; with count 2 it stays hidden. Only ids found in both structures
        // can be marked.
        if(mStockOutList != null && mListStock != null){
            for (Integer integer : mStockOutList) {
                if (shoppingCartBean.getPro_Id() == integer) {
                    Set<String> keys = mListStock.keySet();

                    for (String key : keys) {

                        if (key.equals(String.valueOf(shoppingCartBean.getPro_Id()))) {
                            if (count > Integer.valueOf(mListStock.get(key))) {
                                isOutOfStock = true;
                            }
                        }
                    }
                }
            }
        }
        ImageView imageView = helper.getView(R.id.iv_shoppingCart);
        MyGlideUtils.loadImage(mContext,shoppingCartBean.getPic_Url(),imageView);
        TextView textView = helper.getView(R.id.tv_minus_car);
        // The minus button cannot be pressed while the quantity is 1.
        textView.setEnabled(count>1);
        // Unavailable rows colour the name and spec #bcbcbc, show iv_abate_shopping and tv_lose,
        // and hide the stepper, price and check box. The check box, image and stepper parts report
        // their clicks through the item-child click listener.
        helper
                //是否选中
                .setChecked(R.id.cb_Check,shoppingCartBean.is_Submit())
                .addOnClickListener(R.id.cb_Check)
                .addOnClickListener(R.id.iv_shoppingCart)
                .addOnClickListener(R.id.tv_minus_car)
                .addOnClickListener(R.id.tv_shoppingCart_num)
                .addOnClickListener(R.id.tv_add_car)
                .setGone(R.id.view_special,shoppingCartBean.getMarketing_Type() == 6)
                //商品的名称
                .setTextColor(R.id.tv_Name,Color.parseColor(isShowForbid? "#bcbcbc":"#131313"))
                .setTextColor(R.id.tv_shoppingCart_spec,Color.parseColor(isShowForbid? "#bcbcbc":"#666666"))
                .setGone(R.id.tv_stockOut,isOutOfStock)
                .setText(R.id.tv_shoppingCart_Price, DoubleUtils.format2decimals(shoppingCartBean.getPrice()))
                .setText(R.id.tv_shoppingCart_spec,shoppingCartBean.getSpec())
                .setText(R.id.tv_shoppingCart_num, String.valueOf(count))
                .setText(R.id.tv_Name,"["+shoppingCartBean.getPro_Name()+"]"+shoppingCartBean.getTotal_Content()+shoppingCartBean.getCommon_Name()+shoppingCartBean.getDosageform())
                .setGone(R.id.iv_abate_shopping,isShowForbid)
                .setGone(R.id.tv_lose,isShowForbid)
                .setGone(R.id.ll_shoppingCart_number,!isShowForbid)
                .setGone(R.id.ll_price,!isShowForbid)
                .setGone(R.id.cb_Check,!isShowForbid);
    }
}
