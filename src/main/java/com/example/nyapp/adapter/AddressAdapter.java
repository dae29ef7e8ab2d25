/*
 * Lists the regions of one AddressBean level, binding each entry's name into a row of
 * rcy_address_item. The entry id is carried with the item but not displayed.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.AddressBean;

import java.util.List;

/**
 * 功能：选择地区的列表
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

    public AddressAdapter(List<AddressBean.DataBean> data) {
        super(R.layout.rcy_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean item) {
        helper.setText(R.id.tv_address, item.getName());
    }
}
