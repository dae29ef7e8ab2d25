/*
 * Lists the user's delivery addresses with name, phone, full address and a default tag. Edit and
 * delete taps are exposed as child clicks.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * 功能：收货地址列表，可编辑、删除，默认地址有标记
 */
public class OrderAddressListAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {

    public OrderAddressListAdapter(List<UserAddressBean> data) {
        super(R.layout.rcy_order_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean item) {
        // The address line joins province, city, county, town, village and street detail through
        // MyTextUtils.getString. The default tag is visible only when isIs_Default is true. Edit
        // and delete taps reach the adapter's child click listener instead of the row click.
        helper.setText(R.id.tv_name, item.getReceive_Name())
                .setText(R.id.tv_phone, item.getReceive_Phone())
                .setText(R.id.tv_address, MyTextUtils.getString(item.getProvince_Name(), item.getCity_Name(),
                        item.getCounty_Name(), item.getTown_Name(), item.getVallage_Name(), item.getReceive_Address()))
                .setGone(R.id.tv_default, item.isIs_Default())
                .addOnClickListener(R.id.tv_editor)
                .addOnClickListener(R.id.tv_deleteAddress);
    }
}
