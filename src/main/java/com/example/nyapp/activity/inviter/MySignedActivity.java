/*
 * Shows the user's signed-inviter summary: expiry date, total commission, invitee counts, deposit,
 * invitation code and a QR picture, all fetched once from initView. The response callback shows
 * the summary block only when is_SignInviter is "1" or "2". In that case it stores the data in
 * mDataBean and calls setData, which fills the views and sets mQRcodeImgUrl and mInviteCode. A
 * long press on the QR picture checks or requests storage permission through EasyPermissions, then
 * downloads the picture to external storage and registers it with the media gallery. Clicks open
 * the invitee list, share an invitation built from the code and QR link, or close the screen.
 */
package com.example.nyapp.activity.inviter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MySignedBean;
import com.example.nyapp.classes.Share;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.PermissionUtils;
import com.example.nyapp.util.ShareUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的签约
 */
public class MySignedActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_totalAmount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_inviteNum)
    TextView mTvInviteNum;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_invitationCode)
    TextView mTvInvitationCode;
    @BindView(R.id.ll_invitee)
    LinearLayout mLlInvitee;
    @BindView(R.id.tv_effectInviteNum)
    TextView mTvEffectInviteNum;
    /**
     * Set only in setData. Long-press saving downloads from this URL, and does nothing while it is
     * null, until signed data arrives.
     */
    private String mQRcodeImgUrl;
    /**
     * Set only for a response whose is_SignInviter is "1" or "2". setData reads it, and sharing
     * reads its QR link with a null guard.
     */
    private MySignedBean.DataBean mDataBean;
    /**
     * Null until setData runs. It is used in the share text and as the saved picture's file name.
     */
    private String mInviteCode;

    @Override
    public int initLayout() {
        return R.layout.activity_my_signed;
    }

    @Override
    public void initView() {
        //长按保存二维码图片到本地
        mIvImg.setOnLongClickListener(view->{
            // Nothing to save until signed data has brought the QR picture's URL.
            if (mQRcodeImgUrl == null) {
                return true;
            }
            // The permission set is whatever PermissionUtils gives for STORAGE.
            String[] permission = PermissionUtils.getPermission(PermissionUtils.STORAGE);
            // With permission granted the picture is saved at once. Otherwise a request goes out
            // with code 0, and since the grant callback only shows a toast, saving happens on the
            // next long press.
            if (EasyPermissions.hasPermissions(this, permission)) {
                toSavePic();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片必须的权限", 0, permission);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;

        });
       //请求数据
        initData();
    }

    /**
     * 请求数据
     */
    private void initData() {
        showLoadingDialog(false);
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        MyOkHttpUtils.getData(UrlContact.getMySignUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                MySignedBean mySignedBean = GsonUtils.getInstance().fromJson(response, MySignedBean.class);
                // A null bean, or a result of false, is dropped with no message and leaves the
                // views as laid out.
                if (mySignedBean!=null&&mySignedBean.isResult()){
                    MySignedBean.DataBean data = mySignedBean.getData();
                    if (data!=null){
                        String is_signInviter=data.getIs_SignInviter();
                        // Calling equals on the literal keeps a null flag from throwing. A null
                        // flag falls to the else branch and hides the block.
                        if ("1".equals(is_signInviter)||"2".equals(is_signInviter)){
                            mLlInvitee.setVisibility(View.VISIBLE);
                            mDataBean=data;
                            setData();
                        }else{//尚未签约
                            mLlInvitee.setVisibility(View.GONE);
                        }
                    }

                }

            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Relies on mDataBean being non-null, which holds because it is called only right after
        // that field is set. If the total model is null, no view is filled and the QR URL stays
        // null.
        MySignedBean.DataBean.VSignInviterTotalModelBean v_signInviterTotalModel = mDataBean.getV_SignInviterTotalModel();
        if (v_signInviterTotalModel!=null){
            //二维码
            mQRcodeImgUrl = v_signInviterTotalModel.getQRcodeImg_Url();
            MyGlideUtils.loadImage(this,mQRcodeImgUrl,mIvImg);
            //过期时间
            String endDate=v_signInviterTotalModel.getEnd_Date();
            if (endDate!=null){
                // A value shaped like date, 'T', time keeps only the part before the first T. A
                // value with no T shows whole.
                String[] split = endDate.split("T");
               mTvTime.setText(split[0]);
            }
            //邀请总佣金
            mTvTotalAmount.setText(MyTextUtils.getString("\u00A5",v_signInviterTotalModel.getTotal_Price()));
            //邀请总人数（左）
            mTvInviteNum.setText(v_signInviterTotalModel.getInvitedInfoTotal());
            //有效邀请人数
            mTvEffectInviteNum.setText(MyTextUtils.getString(v_signInviterTotalModel.getInvitedInfoCount(),"/",v_signInviterTotalModel.getReSignInviter()));
            //签约押金
            mTvDeposit.setText(MyTextUtils.getString("\u00A5",v_signInviterTotalModel.getPaid_Money()));
            //邀请码
            mInviteCode = v_signInviterTotalModel.getInvite_Code();
            // Stored as well as shown, because sharing and the saved file name both need it.
            mTvInvitationCode.setText(mInviteCode);
        }
    }

    @OnClick({R.id.layout_back, R.id.rl_inviteNum, R.id.tv_inviteShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.rl_inviteNum:
                // The invitee-count row opens the paged invitee list.
                startActivity(new Intent(this, MyInviterActivity.class));
                break;
            case R.id.tv_inviteShare:
                Share.DataBean dataBean = new Share.DataBean();
                dataBean.setSharedTitle("您的好友邀请您加入农一");
                // The invite code is whatever setData stored in mInviteCode.
                dataBean.setSharedContent("买好农资，就上农一网\n推荐人邀请码："+mInviteCode);
                dataBean.setSharedImage("https://img.shop.example/AD/share.jpg");
                // With no signed data the share link is an empty string.
                dataBean.setSharedUrl(mDataBean!=null?mDataBean.getQRCode_Url():"");
                ShareUtil.initShareData(this, dataBean);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        MyToastUtil.showShortMessage("权限申请成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        MyToastUtil.showShortMessage("权限申请失败");
    }

    private void toSavePic() {
        // Downloads the QR URL with no parameters into the root of external storage. The file is
        // named after the invite code plus ".jpg", so saving again with the same code reuses that
        // name.
        MyOkHttpUtils.getData(mQRcodeImgUrl, new HashMap<>()).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), mInviteCode+".jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast shows the exception's own text.
                MyToastUtil.showShortMessage(e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                MyToastUtil.showShortMessage("图片已保存在："+response.getAbsolutePath());
                // 把文件插入到系统图库
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {//适配7.1
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(response);
                    intent.setData(uri);
                    sendBroadcast(intent);
                } else {
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                response.getAbsolutePath(), response.getName(), null);
                        MediaScannerConnection.scanFile(MySignedActivity.this, new String[]{response.getAbsolutePath()}, null, null);
                    } catch (FileNotFoundException e) {
                        // If the insert fails, the exception is only printed and the scan that
                        // follows it in the try block is skipped.
                        e.printStackTrace();
                    }
                }

            }
        });

    }

}
