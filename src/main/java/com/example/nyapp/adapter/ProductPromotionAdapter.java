/*
 * Binds promotion entries into rows showing the entry's name and a rule link whose wording depends
 * on the item's flag. The link is registered as a child click target, so the owner's item-child
 * click listener receives taps on it.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ProductCouponBean;

import java.util.List;

public class ProductPromotionAdapter extends BaseQuickAdapter<ProductCouponBean.DataBean,BaseViewHolder> {
    public ProductPromotionAdapter(List<ProductCouponBean.DataBean> data) {
        super(R.layout.rcy_product_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCouponBean.DataBean item) {
        String text = "";
        // Flag 1 shows the usage-rules wording and flag 2 the issuing-rules wording; any other
        // flag leaves the link text empty.
        switch (item.getFlag()){
            case 1:
                text = "查看使用规则";
                break;
            case 2:
                text = "查看发放规则";
                break;
        }
        helper.setText(R.id.tv_coupon_name,item.getName())
                .setText(R.id.tv_ruler,text)
                .addOnClickListener(R.id.tv_ruler);
    }
}
