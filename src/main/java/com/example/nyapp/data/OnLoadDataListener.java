/*
 * Callback for one load: the typed result on success, or a message on failure.
 */
package com.example.nyapp.data;

/**
 * LoadDataUtil 的回调
 */
public interface OnLoadDataListener<T> {
    void onSuccess(T t);

    void onFailure(String msg);
}
