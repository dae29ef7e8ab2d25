/*
 * Lists search suggestion words by binding each string directly into the tv_searchKey text of an
 * item_product_suggest row. The list handed to the constructor may be null, as its annotation
 * allows.
 */
package com.example.nyapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;

import java.util.List;

/**
 * 展示搜索建议词
 */

public class ProductSuggestAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ProductSuggestAdapter(@Nullable List<String> data) {
        super(R.layout.item_product_suggest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_searchKey,item);
    }
}
