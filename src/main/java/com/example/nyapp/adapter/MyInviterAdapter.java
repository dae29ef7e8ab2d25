/*
 * Lists the people the user invited, with name, binding date and first-order status text.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyInviterBean;

import java.util.List;

/**
 * 功能：我邀请的人
 */
public class MyInviterAdapter extends BaseQuickAdapter<MyInviterBean.DataBean, BaseViewHolder> {

    public MyInviterAdapter(List<MyInviterBean.DataBean> data) {
        super(R.layout.rcy_my_inviter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviterBean.DataBean item) {
        // Only the text before the first T is shown, which drops any time part. A null date shows
        // as empty, and a date without T is shown whole.
        String date = item.getBinding_Date() == null ? "" : item.getBinding_Date().split("T")[0];
        helper.setText(R.id.tv_name, item.getInvited_Name())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_state, item.getFirstOrderCompletion());
    }
}
