package com.example.nyapp.base;

/**
 * Fragment 的 View，由 Presenter 通过 setPresenter 关联
 */
public interface BaseFragmentView<P> extends BaseView {

    void setPresenter(P presenter);
}
