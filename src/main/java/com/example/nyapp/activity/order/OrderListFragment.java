/*
 * Shows the orders of one state in a list and reloads them from the server each time the fragment
 * resumes. newInstance stores the state in the arguments, and onCreateView builds the list and its
 * adapter. onResume sends the state together with the login key and device id, then hands the
 * parsed orders to that adapter. Tapping an order whose state is 2 opens PayActivity with that
 * order's id.
 */
package com.example.nyapp.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.adapter.MyOrderAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 一种状态的订单列表，每次显示时刷新；点击待付款的订单去支付
 */
public class OrderListFragment extends Fragment {
    private MyOrderAdapter mAdapter;

    /**
     * The state travels in the arguments Bundle, which onResume reads with requireArguments, so a
     * fragment built without this factory throws there.
     */
    static OrderListFragment newInstance(int state) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_order_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(inflater.inflate(R.layout.view_empty, recyclerView, false));
        // Only orders in state 2 react to a tap; others ignore it. The id goes out as a String
        // extra, so order id 1503 becomes "1503".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyOrderBean.DataBean order = mAdapter.getData().get(position);
            if (order.getState() == 2) {
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("orderId", String.valueOf(order.getOrder_Id()));
                startActivity(intent);
            }
        });
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A TreeMap keeps the parameters in key order: deviceId, loginKey, state.
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        map.put("state", String.valueOf(requireArguments().getInt("state")));
        // onResume follows onCreateView in the fragment lifecycle, so mAdapter is already set when
        // this response arrives.
        MyOkHttpUtils.getData(UrlContact.getMyOrderUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a generic toast, and the list keeps whatever it
                // showed before.
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                MyOrderBean bean = GsonUtils.getInstance().fromJson(response, MyOrderBean.class);
                // A null parse result is ignored silently; a parsed reply whose result is false
                // shows the server's message and leaves the list unchanged.
                if (bean != null && bean.isResult()) {
                    mAdapter.setNewData(bean.getData());
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
