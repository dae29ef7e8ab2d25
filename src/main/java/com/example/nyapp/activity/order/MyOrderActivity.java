/*
 * Shows the user's orders as four swipeable pages, one list per order state. It opens on the page
 * whose state matches the "state" extra of the launching intent; tapping the back layout finishes
 * the activity.
 */
package com.example.nyapp.activity.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的订单：extra state 0 全部，2 待付款，3 待发货，4 待收货
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * STATES and TITLES are paired by index, so both arrays must keep the same length and order.
     */
    private static final int[] STATES = {0, 2, 3, 4};
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货"};

    @BindView(R.id.vp_order)
    ViewPager mVpOrder;

    @Override
    public int initLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Stays 0 when the extra matches no state. For example, state 4 equals STATES[3], so the
        // pager opens on the fourth page, while state 1 leaves it on the first.
        int current = 0;
        int state = getIntent().getIntExtra("state", 0);
        for (int i = 0; i < STATES.length; i++) {
            fragments.add(OrderListFragment.newInstance(STATES[i]));
            if (STATES[i] == state) {
                current = i;
            }
        }
        mVpOrder.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        mVpOrder.setCurrentItem(current);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
