/*
 * Renders the category list and highlights one row, the one whose layout position equals
 * mPosition. That row gets the accent text colour, a white background, a coloured bar and larger
 * text, and every other row is grey. The setters only store values, so a change shows once rows
 * are bound again.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ClassificationBean;

import java.util.List;

public class ClassificationLeftAdapter extends BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until another is selected.
     */
    private int mPosition;
    private Context mContext;
    /**
     * A colour resource id used both for the selected text colour and as the selected bar's
     * background.
     */
    private int mTextColor = R.color.bg_home_type_1;

    public ClassificationLeftAdapter(List<ClassificationBean.DataBean> data, Context context) {
        super(R.layout.rcy_classification_left_item, data);
        mContext = context;
    }

    public void setSelectItem(int position) {
        this.mPosition = position;
    }

    public void setSelectBg(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassificationBean.DataBean item) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_typeName, item.getName())
                .setTextColor(R.id.tv_typeName, position == mPosition ? mContext.getResources().getColor(mTextColor) : Color.parseColor("#131313"))
                .setBackgroundRes(R.id.tv_typeName, position == mPosition ? R.color.all_F : R.color.all_F8)
                .setBackgroundRes(R.id.view_linear, position == mPosition ? mTextColor : R.color.all_F8);
        TextView textView = holder.getView(R.id.tv_typeName);
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it
        // twice. Selected rows use the 15sp size and the others 14sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == mPosition ? mContext.getResources().getDimension(R.dimen.size_15sp) : mContext.getResources().getDimension(R.dimen.size_14sp));
    }
}
