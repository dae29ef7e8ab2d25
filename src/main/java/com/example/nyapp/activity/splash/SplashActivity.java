/*
 * Runs the splash screen. It shows a privacy consent dialog, then initializes the SDKs, asks for
 * storage permission, shows an optional ad image and checks for a newer app version before moving
 * on. Control runs from initView to procotolDialog, and then either straight to initSdk and
 * SplashPresenter.initPermissions or through showPrivacy. The presenter answers through setAd,
 * which leads to checkVersionCode, and that ends in showUpdateDialog or startMainActivity.
 * mPermissionsType, set by the presenter, tells the shared permission callbacks whether to resume
 * the ad flow or the update download. Download progress and the finished APK arrive over EventBus
 * while the activity is registered.
 */
package com.example.nyapp.activity.splash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.PrivacyPolicyActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.classes.SPUtil;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.jpush.JpushNotifictionUtil;
import com.example.nyapp.service.DownloadService;
import com.example.nyapp.util.ConnectionWork;
import com.example.nyapp.util.ExceptionHandler.CrashHandler;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.PrivacyDialog;
import com.example.nyapp.util.SharedPreferencesHelper;
import com.example.nyapp.util.img.MyGlideUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements SplashContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_versionName)
    TextView mTvVersionName;
    @BindView(R.id.logo)
    ImageView mLogo;
    /**
     * Intent that starts DownloadService. It also acts as a guard in installApk: a File event is
     * handled only after this activity has started a download.
     */
    private Intent mDownloadService;
    private SplashPresenter mPresenter;
    private MyMsgDialog mVersionDialog;
    private String mVersionUrl;
    private SplashActivity mActivity;
    private ProgressDialog mProgressDialog;
    /**
     * Set to 1 by the startup storage request and to 2 by the update download request. Both
     * permission callbacks read it, because the presenter uses request code 0 for both requests.
     */
    private int mPermissionsType;
    /**
     * Delay in milliseconds before startMainActivity leaves the splash.
     */
    private static final int SLEEP_TIME = 2000;
    /**
     * SPUtil key for whether the user accepted the privacy dialog.
     */
    private String SP_PRIVACY = "sp_privacy";
    /**
     * SPUtil key for the app version code at which the privacy answer was last stored.
     */
    private String SP_VERSION_CODE = "sp_version_code";
    private long currentVersionCode;
    private long versionCode;
    private boolean isCheckPrivacy = false;

    SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. installApk and onBaseEventBean receive events
        // only between the two calls.
        EventBus.getDefault().register(this);
        mActivity = this;

        mTvVersionName.setText(MyTextUtils.getString("v", MyApplication.sVersionName));

        // When sVersionType is false, the server URL is shown as a toast, and initServersUrl picks
        // the server from stored preferences.
        if (!MyApplication.sVersionType) {
            MyToastUtil.showShortMessage("测试：" + UrlContact.URL_STRING);
        }
        procotolDialog();
    }

    /**
     * 用户隐私弹窗
     */
    private void procotolDialog() {

        currentVersionCode = MyApplication.sVersionCode;
        // The defaults 0L and false make the dialog appear on first run. Comparing against the
        // current version code asks for consent again after each version change: a stored 5 with a
        // current 6 goes to showPrivacy.
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (isCheckPrivacy && versionCode == currentVersionCode) {
            initSdk();
            // On this path the SDKs are set up before the presenter starts the permission check
            // and the ad request.
            mPresenter = new SplashPresenter(this);
            mPresenter.initPermissions(this);
        } else {
            showPrivacy();
        }

    }

    /**
     * Builds the consent dialog, with one key phrase styled and clickable to open
     * PrivacyPolicyActivity. Exit records a refusal and closes the splash. Enter starts the
     * permission flow and the SDKs, then records consent for the current version code.
     */
    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tvPrivacyTips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String privacyTips = getResources().getString(R.string.privacy_tips);
        String privacyTipsKey = getResources().getString(R.string.privacy_tips_key2);

        // All three spans use the range from indexOf to indexOf plus the key length, so
        // privacy_tips_key2 must occur inside privacy_tips.
        int indexOf = privacyTips.indexOf(privacyTipsKey);
        SpannableString spannable = new SpannableString(privacyTips);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), indexOf, indexOf + privacyTipsKey.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(18, true), indexOf, indexOf + privacyTipsKey.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the underline that ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, indexOf, indexOf + privacyTipsKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(spannable);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is 80 percent of the display width. For example, a 1080 px display gives an
        // 864 px dialog.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        dialog.getWindow().setAttributes(attributes);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The version code is stored together with false, so the next launch still shows
                // the dialog because isCheckPrivacy stays false.
                SPUtil.put(SplashActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(SplashActivity.this, SP_PRIVACY, false);

                finish();
            }
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mPresenter = new SplashPresenter(SplashActivity.this);
                mPresenter.initPermissions(SplashActivity.this);
                initSdk();

                SPUtil.put(SplashActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(SplashActivity.this, SP_PRIVACY, true);

            }
        });

    }

    /**
     * 同意隐私政策后初始化：统计、分享、崩溃日志、网络、服务器、日志、推送
     */
    private void initSdk() {
        // Writes "uminit" = "1" into the "umeng" preferences before the UMeng SDK is initialized.
        sharedPreferencesHelper = new SharedPreferencesHelper(SplashActivity.this, "umeng");
        sharedPreferencesHelper.put("uminit", "1");
        //友盟初始化，参数Android渠道名称，如"Android+应用宝"
        UMConfigure.init(SplashActivity.this.getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        //第三方分享平台配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        ConnectionWork.setNetIp(getApplicationContext());
        // Runs before the OkHttp client is built because server case 3 changes mTime to 30, and
        // the builder below reads mTime.
        initServersUrl();

        // mTime is used in seconds for the connect, read and write timeouts of the shared
        // OkHttpUtils client.
        long mTime = ((MyApplication) getApplication()).mTime;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(mTime, TimeUnit.SECONDS)
                .readTimeout(mTime, TimeUnit.SECONDS)
                .writeTimeout(mTime, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // 显示线程信息 默认 true
                .methodCount(2)        // 显示方法行数 默认2
                .methodOffset(5)       // 设置调用堆栈的偏移 默认0
                .tag("NyApp")   // 每个日志的全局标记 默认 PRETTY_LOGGER
                .build();
        // Adds a new log adapter each time initSdk runs.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        /**
         * 设置调试模式 上线后需要关闭
         */
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        JPushInterface.setAlias(getApplicationContext(), 1, "nongyi2019");
        JpushNotifictionUtil.customPushNotification(getApplicationContext());
    }

    /**
     * 初始化后台服务数据接口
     */
    private void initServersUrl() {
        // Acts only when sVersionType is false. It reads "url" from the NYAPP preferences, with a
        // default of 2. Values 0 to 3 select the server of the same index, and any other value
        // falls back to 0.
        MyApplication myApplication = (MyApplication) getApplication();
        if (!MyApplication.sVersionType) {
            int server_url = getSharedPreferences("NYAPP", Context.MODE_PRIVATE).getInt("url", 2);
            switch (server_url) {
                case 0:
                    UrlContact.setServersUrl(0);
                    break;
                case 1:
                    UrlContact.setServersUrl(1);
                    break;
                case 2:
                    UrlContact.setServersUrl(2);
                    break;
                case 3:
                    UrlContact.setServersUrl(3);
                    // The server at index 3 also raises the network timeout to 30 seconds for the
                    // client built in initSdk.
                    myApplication.mTime = 30;
                    break;
                default:
                    UrlContact.setServersUrl(0);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery so events cannot reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Type 2 means the request came from checkUpdatePermissions, so the update dialog closes
        // and the download starts. Any other type continues startup with the ad request.
        if (mPermissionsType == 2) {
            mVersionDialog.dismiss();
            startDownloadService();
        } else {
            mPresenter.getAdData();
        }
        MyToastUtil.showShortMessage("权限申请成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 更新下载的权限被拒时更新框仍在，不再重新检查
        if (mPermissionsType != 2) {
            mPresenter.getAdData();
        }
        MyToastUtil.showShortMessage("权限申请失败");
    }

    /**
     * EventBus
     * 接受文件下载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installApk(File file) {
        // Handles the downloaded File posted over EventBus. It stops the download service and
        // opens the system package installer for the APK.
        if (mDownloadService != null) {
            stopService(mDownloadService);

            Intent install = new Intent(Intent.ACTION_VIEW);
            // From Android N on, the file is shared through a FileProvider content URI with a read
            // grant. The authority string must match the provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(FileProvider.getUriForFile(this, "com.example.nyapp.fileprovider", file), "application/vnd.android.package-archive");
            } else {
                // Below N, a plain file URI is passed and the installer is started in a new task.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(install);
        }
    }

    /**
     * EventBus
     * 接收下载进度条
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBean(BaseEventBean eventBean) {
        // Only events of type "progress" are handled. The first one creates and shows the dialog
        // at 0 and ignores its value. Later events set the value as a percentage, and 100 closes
        // the dialog.
        String value = eventBean.getValue();
        if ("progress".equals(eventBean.getType())) {
            // The isFinishing check keeps a new dialog from being shown on an activity that is
            // closing.
            if (mProgressDialog == null && !isFinishing()) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setIcon(R.drawable.progress_icon);
                mProgressDialog.setTitle("正在下载中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setMax(100);
                mProgressDialog.show();
                mProgressDialog.setCancelable(false);
                mProgressDialog.setProgress(0);
            } else if (mProgressDialog != null) {
                mProgressDialog.setProgress(Integer.valueOf(value));
                if (Integer.valueOf(value) == 100) {
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void setAd(String url) {
        // A null url means there is no ad, so the version check starts at once. Otherwise the
        // image loads into mLogo and slides in over one second, and the check runs when the
        // animation ends.
        if (url != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            int width = outMetrics.widthPixels;

            MyGlideUtils.loadNativeImage(this, url, mLogo);

            // The offsets are in pixels, so the image starts one full screen width to the right
            // and ends at its laid-out position.
            TranslateAnimation translateAnimation = new TranslateAnimation(width, 0, 0, 0);
            translateAnimation.setDuration(1000);
            mLogo.startAnimation(translateAnimation);

            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束后检查版本更新
                    mPresenter.checkVersionCode();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mPresenter.checkVersionCode();
        }
    }

    @Override
    public void startMainActivity() {
        // 新版本首次启动时进入引导页，否则进入首页
        new Handler().postDelayed(() -> {
            final SharedPreferences sharedPreferences = getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
            int lastVersionCode = sharedPreferences.getInt("lastVersionCode", 0);
            if (lastVersionCode < MyApplication.sVersionCode) {
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("lastVersionCode", MyApplication.sVersionCode);
                editor.apply();
                Intent intent = new Intent(this, HomeTipActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // Finishing removes the splash from the back stack, so Back cannot return to it.
            finish();
        }, SLEEP_TIME);
    }

    @Override
    public void setPermissionsType(int type) {
        mPermissionsType = type;
    }

    @Override
    public void showUpdateDialog(boolean isforce) {
        // 非强制更新可以取消并进入首页，强制更新只能确认
        MyMsgDialog.CancelListener cancelListener = this::startMainActivity;
        if (isforce) {
            cancelListener = null;
        }
        mVersionDialog = new MyMsgDialog(mActivity, "APP有新版本啦，请点击确认更新或者到应用市场下载最新版APP！",
                () -> mPresenter.checkUpdatePermissions(mActivity),
                cancelListener);
        mVersionDialog.setCancelable(false);//点击对话框不会消失
        mVersionDialog.show();
    }

    @Override
    public void dismissUpdateDialog() {
        // Relies on showUpdateDialog having set mVersionDialog.
        mVersionDialog.dismiss();
    }

    @Override
    public void startDownloadService() {
        // Passes the URL stored earlier by setVersionUrl. Progress and the finished file come back
        // through the EventBus handlers above.
        mDownloadService = new Intent(mActivity, DownloadService.class);
        mDownloadService.putExtra("url", mVersionUrl);
        mActivity.startService(mDownloadService);
    }

    @Override
    public void setVersionUrl(String url) {
        mVersionUrl = url;
    }

}
