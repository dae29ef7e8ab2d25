/*
 * Renders the product-name cells of a home group's text grid. The group title picks a text colour
 * and background selector. The cell at the last position shows "查看全部" in place of its own name and
 * is marked selected, so it takes the selector's selected look.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomePageBean;

import java.util.List;

public class HomeProductTextAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {
    /**
     * Taken once from the list's size in the constructor, so the last index it marks is fixed at
     * mSize - 1 even if the list changes later.
     */
    private int mSize;
    private String mTitle;
    private Context mContext;

    public HomeProductTextAdapter(List<HomePageBean> data, String title, Context context) {
        super(R.layout.rcy_home_product_text_item, data);
        mTitle = title;
        mSize = data.size();
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean item) {
        if (item != null) {
            int adapterPosition = holder.getAdapterPosition();
            int textColor = R.color.bg_home_type_1;
            int textBg = R.drawable.selector_bg_home_type_1;
            // "除草剂" and any unlisted title keep the type 1 colours. For example, "杀菌剂" switches
            // both the text colour and the background to type 3.
            switch (mTitle) {
                case "除草剂":
                    break;
                case "杀虫剂":
                    textColor = R.color.bg_home_type_2;
                    textBg = R.drawable.selector_bg_home_type_2;
                    break;
                case "杀菌剂":
                    textColor = R.color.bg_home_type_3;
                    textBg = R.drawable.selector_bg_home_type_3;
                    break;
                case "调节剂":
                    textColor = R.color.bg_home_type_4;
                    textBg = R.drawable.selector_bg_home_type_4;
                    break;
                case "肥料":
                    textColor = R.color.bg_home_type_5;
                    textBg = R.drawable.selector_bg_home_type_5;
                    break;
                default:
                    break;
            }
            TextView textView = holder.getView(R.id.tv_product_name);
            // With six items, position 5 shows "查看全部" and is selected, while positions 0 to 4 show
            // their names and are not selected.
            textView.setText(adapterPosition == mSize - 1 ? "查看全部" : item.getName());
            textView.setTextColor(mContext.getResources().getColor(textColor));
            textView.setBackgroundResource(textBg);
            textView.setSelected(adapterPosition == mSize - 1);
        }
    }
}
