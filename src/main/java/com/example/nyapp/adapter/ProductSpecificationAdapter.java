/*
 * Shows a product's specification options as clickable labels and marks as selected the label
 * whose product id equals mSelectedId. The owner stores the chosen id with setSelectedId and reads
 * it back with getSelectedId.
 */
package com.example.nyapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ProductDetailBean;

import java.util.List;

public class ProductSpecificationAdapter extends BaseQuickAdapter<ProductDetailBean.DataBean.ProductSpecListBean,BaseViewHolder> {
    /**
     * Starts at 0, so no label is selected until an id is set, unless some option has product id
     * 0.
     */
    private int mSelectedId;
    public ProductSpecificationAdapter(List<ProductDetailBean.DataBean.ProductSpecListBean> data) {
        super(R.layout.rcy_product_specification_item, data);
    }

    /**
     * Only stores the id; the list must be rebound, for example with notifyDataSetChanged, before
     * the highlight moves.
     */
    public void setSelectedId(int selectedId) {
        mSelectedId = selectedId;
    }
    public int getSelectedId() {
        return mSelectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.DataBean.ProductSpecListBean item) {
        helper.setText(R.id.tv_specification,item.getProSpec())
                .addOnClickListener(R.id.tv_specification);
        TextView textView = helper.getView(R.id.tv_specification);
        // Both branches set the state because row views are recycled, and a reused label would
        // otherwise keep the selection of an earlier row.
        if(item.getProductId() == mSelectedId){
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
    }
}
