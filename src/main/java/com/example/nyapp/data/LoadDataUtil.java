/*
 * Sends GET and POST requests through one lazily built OkHttpClient and hands each parsed result
 * to an OnLoadDataListener on the main thread. The public get and post overloads differ only in
 * which of params and tag they pass along. getRequestForGet or getRequestForPost signs the
 * parameters through ParamsUtils, and commonGet or commonPost enqueues the call. The OkHttp
 * callback then parses the body with GsonUtils into the caller's class and posts onSuccess or
 * onFailure. Timeouts are fixed when getInstance first builds the client, and calls can be
 * cancelled by tag or all at once.
 */
package com.example.nyapp.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口请求的通用类
 *
 */
public class LoadDataUtil {

    /**
     * Bound to the main looper, so listener methods run on the UI thread rather than on OkHttp's
     * worker threads.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient okHttpClient;
    /**
     * Timeout in seconds for connect, write and read. setHttpTime can change it only before the
     * client is built, so later changes do not reach the client.
     */
    private static long sTime = 120;

    /**
     * 用单例模式生成 OkHttpClient 对象
     */
    private static OkHttpClient getInstance() {
        // The client is built once, and setHttpTime runs only then, so the timeout chosen at the
        // first request holds for every later one.
        if (okHttpClient == null) {
            synchronized (LoadDataUtil.class) {
                if (okHttpClient == null) {
                    setHttpTime();
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(sTime, TimeUnit.SECONDS)
                            .writeTimeout(sTime, TimeUnit.SECONDS)
                            .readTimeout(sTime, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * get请求
     *
     * @param url  请求的连接
     * @param cls  返回的对象类
     */
    public static <T> void get(String url,Class<T> cls,OnLoadDataListener<T> listener){
        // Even with null params and tag the request is still signed, since getRequestForGet turns
        // a null map into an empty one.
        commonGet(getRequestForGet(url, null,null),cls,listener);
    }

    /**
     * get请求,默认是需要签名的
     *
     * @param url    请求的连接
     * @param params 请求的参数
     * @param cls  返回的对象类
     */
    public static <T> void get(String url, Map<String, Object> params,Class<T> cls,OnLoadDataListener<T> listener) {
        commonGet(getRequestForGet(url, params,null),cls,listener);
    }

    /**
     * get请求
     *
     * @param url    请求的连接
     * @param params 请求的参数
     * @param cls    返回的对象类
     * @param tag    tag 标记 用于取消网络请求
     */
    public static <T> void get(String url, Map<String, Object> params,Object tag, Class<T> cls,OnLoadDataListener<T> listener) {
        commonGet(getRequestForGet(url, params,tag),cls,listener);
    }

    /**
     * 调用get请求
     *
     * @param request 请求的request
     * @param cls     返回的对象类
     */
    private static <T> void commonGet(Request request, final Class<T> cls, final OnLoadDataListener<T> listener) {
        // A null request means the URL was null or empty, and in that case the listener is never
        // called.
        if (request==null){
            return;
        }
        // enqueue returns at once; the callbacks below run on an OkHttp thread and reach the main
        // thread through mainHandler.
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    if (listener != null && mainHandler != null){
                        // Network errors and cancelled calls both arrive here, so the listener
                        // gets the exception message, which may be null.
                        mainHandler.post(() -> listener.onFailure(e.getMessage()));
                    }
                }catch (Exception e1){
                    Log.e("nongyi","LoadDataUtil----commonGet()---onFailure()--->"+e.getMessage());
                }
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A read or parse error reaches the listener as a failure. A null parse
                    // result is dropped silently.
                    T t = GsonUtils.getInstance().fromJson(response.body().string(), cls);
                    if (listener != null && mainHandler != null && t!=null) {
                        mainHandler.post(() -> listener.onSuccess(t));
                    }
                }catch (Exception e1){
                    Log.e("nongyi","LoadDataUtil----commonGet()---onResponse()--->"+e1.getMessage());
                    if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure(e1.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * post请求,默认是需要签名的
     *
     * @param url      请求的连接
     * @param cls      返回的对象类
     */
    public static <T> void post(String url,Class<T> cls,OnLoadDataListener<T> listener){
        commonPost(getRequestForPost(url,null,null),cls,listener);
    }

    /**
     * post请求
     *
     * @param url      请求的连接
     * @param formBody post请求的body
     * @param cls      返回的对象类
     */
    public static <T> void post(String url, Map<String, Object> formBody,Class<T> cls,OnLoadDataListener<T> listener) {
        commonPost(getRequestForPost(url, formBody,null),cls,listener);
    }

    /**
     * post请求
     *
     * @param url      请求的连接
     * @param formBody post请求的body
     * @param cls      返回的对象类
     */
    public static <T> void post(String url, HashMap<String, Object> formBody,Object tag, Class<T> cls,OnLoadDataListener<T> listener) {
        commonPost(getRequestForPost(url, formBody,tag),cls,listener);
    }

    /**
     * 调用post请求
     *
     * @param request 请求的request
     * @param cls     返回的对象类
     */
    private static <T> void commonPost(final Request request, final Class<T> cls, final OnLoadDataListener<T> listener) {
        if (request==null){
            return;
        }
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    if (listener != null && mainHandler != null){
                        mainHandler.post(() -> listener.onFailure(e.getMessage()));
                    }
                }catch (Exception e1){
                    Log.e("nongyi","LoadDataUtil----commonPost()---onFailure()--->"+e1.getMessage());
                }
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Unlike commonGet, the body is parsed only when a listener exists, and a null
                    // parse result is still passed to onSuccess.
                    if (listener != null && mainHandler != null) {
                        T t = GsonUtils.getInstance().fromJson(response.body().string(), cls);
                        mainHandler.post(() -> listener.onSuccess(t));
                    }
                }catch (Exception e1){
                    Log.e("nongyi","LoadDataUtil----commonPost()---onResponse()--->"+e1.getMessage());
                    if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure(e1.getMessage()));
                    }
                } finally {
                    // The body is closed even when no listener read it.
                    response.close();
                }
            }
        });
    }

    /**
     * 组装post 的 Request
     *
     * @param url    请求的连接
     * @param params 请求的参数
     */
    private static Request getRequestForPost(String url, Map<String, Object> params,Object tag) {
        // Returning null here makes commonPost skip the call after this log line.
        if (url ==null || "".equals(url)){
            Log.e("nongyi","LoadDataUtil----getRequestForPost()---->url地址为空 无法执行网络请求!!!");
            return null;
        }
        if (params == null) {
            // Absent params become an empty TreeMap so signBody always receives a map.
            params = new TreeMap<>();
        }
        // The tag is attached only when one is given, and cancelTagByActivity finds calls by it.
        if (tag != null){
            return new Request.Builder()
                    .url(url)
                    .post(ParamsUtils.signBody(params))
                    .tag(tag)
                    .build();
        }else{
            return new Request.Builder()
                    .url(url)
                    .post(ParamsUtils.signBody(params))
                    .build();
        }
    }

    /**
     * 组装get 的 Request
     *
     * @param url    请求的连接
     * @param params 请求的参数
     */
    private static Request getRequestForGet(String url, Map<String, Object> params,Object tag) {
        if (url ==null || "".equals(url)){
            Log.e("nongyi","LoadDataUtil----getRequestForGet()---->url地址为空 无法执行网络请求!!!");
            return null;
        }
        if (params == null) {
            params = new TreeMap<>();
        }
        if (tag != null){
            return new Request.Builder()
                    .url(ParamsUtils.sign(url, params))
                    .tag(tag)
                    .build();
        }else{
            return new Request.Builder()
                    .url(ParamsUtils.sign(url, params))
                    .build();
        }
    }

    /**
     * 取消正在执行的指定网络请求
     *
     * @param tag tag (Activity.this)
     */
    public static void cancelTagByActivity(Object tag) {
        if (tag == null)return;
        // Matching uses contains on toString, so a tag "Main" would also cancel a call tagged
        // "MainActivity@1a2b". Queued calls are cancelled before running ones, and each cancelled
        // call still reaches its Callback's onFailure, so its listener sees a failure.
        for (Call call : getInstance().dispatcher().queuedCalls()) {
            if (call.request().tag().toString().contains(tag.toString())) {
                call.cancel();
            }
        }
        for (Call call : getInstance().dispatcher().runningCalls()) {
            if (call.request().tag().toString().contains(tag.toString())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消所有的网络请求
     */
    public static void cancelAll() {
        // Covers calls still waiting in the dispatcher as well as those in flight, and each one's
        // listener then gets onFailure.
        for (Call call : getInstance().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : getInstance().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * 根据版本和所选地址设置超时时间
     */
    private static void setHttpTime(){
        // Runs only when MyApplication.sVersionType is false; otherwise the 120-second default
        // stays.
        if (!MyApplication.sVersionType){
            // Reads the int "url" from the "NYAPP" preferences, defaulting to 0. Values 0 to 2
            // give 120 seconds, 3 gives 30, and any other value leaves sTime as it was.
            switch (MyApplication.sContext.getSharedPreferences("NYAPP",Context.MODE_PRIVATE).getInt("url",0)){
                case 0 :
                case 1 :
                case 2 :
                    sTime = 120;
                    break;
                case 3 :
                    sTime = 30;
                    break;
            }
        }
    }
}
