/*
 * Binds icon-and-title items into rcy_ny_item rows and shows a dot on rows of type 7, but only
 * while the flag set through setBalanceDotType is on.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.NyItemBean;

import java.util.List;

/**
 * 功能：图标+标题的列表适配器
 */

public class NYItemAdapter extends BaseQuickAdapter<NyItemBean,BaseViewHolder> {
    private boolean mIsShow;
    public NYItemAdapter(List<NyItemBean> data) {
        super(R.layout.rcy_ny_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NyItemBean item) {
        // 类型为7的条目在需要时显示小红点
        helper.setText(R.id.tv_ny_item, item.getTitle())
                .setImageResource(R.id.iv_ny_item, item.getIcon())
                .setGone(R.id.tv_dot, item.getType() == 7 && mIsShow);
    }

    /**
     * Only stores the flag; rows already bound keep their dot state until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setBalanceDotType(boolean isShow){
        this.mIsShow = isShow;
    }

}
