/*
 * Shows a two-pane category browser: a list of top-level categories on the left and a three-column
 * grid of their sub-categories, grouped under headers, on the right. The presenter is asked for
 * data when the view is created and on pull-to-refresh, and it answers through
 * setClassificationData. That method stores the list and rebuilds both panes for the selected
 * index. Tapping a left row changes that index and rebuilds the right pane from the data already
 * held. Tapping a non-header cell on the right opens the product list for that sub-category.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.adapter.ClassificationLeftAdapter;
import com.example.nyapp.adapter.ClassificationRightAdapter;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ClassificationSection;
import com.example.nyapp.util.ProTypeBgUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassificationFragment extends Fragment implements OnRefreshListener, MainContract.ClassificationView {

    @BindView(R.id.view_topBar)
    View mViewTopBar;
    @BindView(R.id.rcy_left)
    RecyclerView mRcyLeft;
    @BindView(R.id.swipe_target)
    RecyclerView mRcyRight;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Set through setPresenter; every use is null-checked, so without a presenter nothing is
     * fetched and both lists stay empty.
     */
    private MainContract.Presenter mPresenter;
    /**
     * Used as the context for layout managers and adapters, to start activities, and to show or
     * hide the loading dialog.
     */
    private MainActivity mActivity;
    private ClassificationLeftAdapter mLeftAdapter;
    private ClassificationRightAdapter mRightAdapter;

    /**
     * Top-level categories from the latest response, indexed by mPosition.
     */
    private List<ClassificationBean.DataBean> mDataBeen;
    /**
     * Flat list backing the right adapter, holding a header entry per group followed by that
     * group's items; right-pane click positions index into it.
     */
    private List<ClassificationSection> mClassificationSections;

    /**
     * Index of the selected left category; it survives refreshes unless the new list is too short.
     */
    private int mPosition = 0;

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a MainActivity.
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        // Fills the @BindView fields, which initView needs in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Data is requested only after initView, so the adapters already exist when
        // setClassificationData arrives.
        if (mPresenter != null) {
            mPresenter.getClassificationData();
        }
    }

    private void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The top bar view is shown only on KitKat (API 19) and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewTopBar.setVisibility(View.GONE);
        } else {
            mViewTopBar.setVisibility(View.VISIBLE);
        }
        mRcyLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        mLeftAdapter = new ClassificationLeftAdapter(new ArrayList<>(), mActivity);
        mRcyLeft.setAdapter(mLeftAdapter);
        // Selecting a category makes no new request; it only rebuilds the right pane from
        // mDataBeen.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            setRightData();
        });

        mRcyRight.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRightAdapter = new ClassificationRightAdapter(new ArrayList<>(), mActivity);
        mRcyRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Works because mClassificationSections is the same list that setRightData passed to
            // the adapter.
            ClassificationSection classificationSection = mClassificationSections.get(position);
            // Header taps do nothing.
            if (!classificationSection.isHeader) {
                ClassificationBean.DataBean.SubCateBeanList.SubCateBean subCateBean = classificationSection.t;
                Intent intent = new Intent(mActivity, ProductListActivity.class);
                // The sub-category name goes as "type", and "from" is always "search".
                intent.putExtra("type",subCateBean.getName());
                intent.putExtra("from","search");
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The pull indicator is hidden at once, not when the new data arrives.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mPresenter != null) {
            mPresenter.getClassificationData();
        }
    }

    @Override
    public void setClassificationData(ClassificationBean data) {
        mDataBeen = data.getData();
        mLeftAdapter.setNewData(mDataBeen);
        // The right side is rebuilt for the kept mPosition, or for the first category when the
        // new data is shorter. The presenter passes on only a non-empty list.
        if (mPosition >= mDataBeen.size()) {
            mPosition = 0;
        }
        setRightData();
    }

    private void setRightData() {
        // The highlight resource comes from the category name; notifyDataSetChanged redraws every
        // row so the old selection loses its highlight.
        mLeftAdapter.setSelectItem(mPosition);
        mLeftAdapter.setSelectBg(ProTypeBgUtils.getTypeRes(mDataBeen.get(mPosition).getName()));
        mLeftAdapter.notifyDataSetChanged();

        // Example: a category with group A holding a1 and a2 and group B holding b1 yields [header
        // A, a1, a2, header B, b1], five entries.
        mClassificationSections = new ArrayList<>();
        for (ClassificationBean.DataBean.SubCateBeanList subCateBeanList : mDataBeen.get(mPosition).getSubCate()) {
            mClassificationSections.add(new ClassificationSection(true,subCateBeanList.getName()));
            for (ClassificationBean.DataBean.SubCateBeanList.SubCateBean subCateBean : subCateBeanList.getSubCate()) {
                mClassificationSections.add(new ClassificationSection(subCateBean));
            }
        }
        mRightAdapter.setSelectBg(ProTypeBgUtils.getTypeRes(mDataBeen.get(mPosition).getName()));
        mRightAdapter.setNewData(mClassificationSections);
        // Resets the scroll so a newly chosen category does not open at the previous offset.
        mRcyRight.scrollToPosition(0);
    }

    @Override
    public void showProgressDialog() {
        // mActivity is null until onCreate has run.
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @Override
    public Map<String, String> getParams(String action) {
        // Returns null for every action.
        return null;
    }
}
