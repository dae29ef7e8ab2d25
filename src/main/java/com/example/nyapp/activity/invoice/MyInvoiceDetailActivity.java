/*
 * Collects invoice details for the orders named in the launching Intent, validates them and starts
 * an InvoicePresenter, serving as its DetailView. Three radio-group listeners set in initView keep
 * the title, content and type fields in step with the user's choices and show or hide the company
 * and bank rows. Pressing submit runs checkData, which checks the invoice part first and then the
 * consignee part, stores the title to send in mSubmitTitle and starts the presenter only when the
 * user is logged in. getParams reads that stored title together with the live form fields.
 */
package com.example.nyapp.activity.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class MyInvoiceDetailActivity extends BaseActivity implements InvoiceContract.DetailView {

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.et_consigneeName)
    EditText mEtConsigneeName;
    @BindView(R.id.et_consigneePhone)
    EditText mEtConsigneePhone;
    @BindView(R.id.et_mailingAddress)
    EditText mEtMailingAddress;
    @BindView(R.id.rg_invoiceTitle)
    RadioGroup mRgInvoiceTitle;
    @BindView(R.id.rg_invoiceContent)
    RadioGroup mRgInvoiceContent;
    @BindView(R.id.rg_invoiceType)
    RadioGroup mRgInvoiceType;
    @BindView(R.id.et_companyName)
    EditText mEtCompanyName;
    @BindView(R.id.ll_companyName)
    LinearLayout mLlCompanyName;
    @BindView(R.id.et_taxpayerIdentityNum)
    EditText mEtTaxpayerIdentityNum;
    @BindView(R.id.ll_taxpayerIdentityNum)
    LinearLayout mLlTaxpayerIdentityNum;
    @BindView(R.id.et_bankName)
    EditText mEtBankName;
    @BindView(R.id.ll_bankName)
    LinearLayout mLlBankName;
    @BindView(R.id.et_bankNum)
    EditText mEtBankNum;
    @BindView(R.id.ll_bankNum)
    LinearLayout mLlBankNum;
    @BindView(R.id.et_businessLicenseAddress)
    EditText mEtBusinessLicenseAddress;
    @BindView(R.id.ll_businessLicenseAddress)
    LinearLayout mLlBusinessLicenseAddress;
    @BindView(R.id.et_recordPhone)
    EditText mEtRecordPhone;
    @BindView(R.id.ll_recordPhone)
    LinearLayout mLlRecordPhone;
    @BindView(R.id.ll_invoiceTitle)
    LinearLayout mLlInvoiceTitle;

    /**
     * 发票Title
     */
    private String mInvoiceTitle = "个人";

    /**
     * 发票内容。1 农药，2 明细，3 化肥
     */
    private int mInvoiceContent = 2;

    /**
     * 发票类型，1 普通发票，2 增值税专用发票
     */
    private int mInvoiceText = 1;

    /**
     * 订单总价
     */
    private String mTotalMoney;

    /**
     * 提交的订单ID
     */
    private String mOrderIds;

    /**
     * 提交的发票抬头：个人，或单位时的公司名称（不改动所选的抬头）
     */
    private String mSubmitTitle;

    @Override
    public int initLayout() {
        return R.layout.activity_invoice_detail;
    }

    /**
     * Total_Money and OrderIds are null if the caller left them out of the Intent. The state
     * fields keep their initial values (个人, content 2, type 1) until a group's checked button
     * changes, because the listeners run only on a change.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        mTotalMoney = intent.getStringExtra("Total_Money");
        mOrderIds = intent.getStringExtra("OrderIds");
        mTvMoney.setText(MyTextUtils.getString(mTotalMoney, "元"));

        // The label of the checked button is read, not checkedId, so the literal label text drives
        // both the stored title and row visibility; renaming a button in the layout changes this
        // behaviour. Choosing 单位 shows the company name and taxpayer number rows.
        mRgInvoiceTitle.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
            mInvoiceTitle = radioButton.getText().toString();
            if ("单位".equals(mInvoiceTitle)) {
                mLlCompanyName.setVisibility(View.VISIBLE);
                mLlTaxpayerIdentityNum.setVisibility(View.VISIBLE);
            } else {
                mLlCompanyName.setVisibility(View.GONE);
                mLlTaxpayerIdentityNum.setVisibility(View.GONE);
            }
        });


        // Maps the checked label to a content code, e.g. 化肥 gives 3. A label outside the three
        // cases leaves the previous code in place because there is no default branch.
        mRgInvoiceContent.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
            switch (radioButton.getText().toString()) {
                case "农药":
                    mInvoiceContent = 1;
                    break;
                case "明细":
                    mInvoiceContent = 2;
                    break;
                case "化肥":
                    mInvoiceContent = 3;
                    break;
            }
        });

        // For 增值税专用发票 the title row is hidden and all six company and bank rows are shown. For any
        // other label the title row returns and the company rows follow the title already chosen,
        // so switching back with 单位 selected keeps those two rows visible while the bank rows
        // hide.
        mRgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
            if ("增值税专用发票".equals(radioButton.getText().toString())) {
                mInvoiceText = 2;
                mLlInvoiceTitle.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.VISIBLE);
                mLlTaxpayerIdentityNum.setVisibility(View.VISIBLE);
                mLlBankName.setVisibility(View.VISIBLE);
                mLlBankNum.setVisibility(View.VISIBLE);
                mLlBusinessLicenseAddress.setVisibility(View.VISIBLE);
                mLlRecordPhone.setVisibility(View.VISIBLE);
            } else {
                mInvoiceText = 1;
                mLlInvoiceTitle.setVisibility(View.VISIBLE);
                if ("单位".equals(mInvoiceTitle)) {
                    mLlCompanyName.setVisibility(View.VISIBLE);
                    mLlTaxpayerIdentityNum.setVisibility(View.VISIBLE);
                } else {
                    mLlCompanyName.setVisibility(View.GONE);
                    mLlTaxpayerIdentityNum.setVisibility(View.GONE);
                }
                mLlBankName.setVisibility(View.GONE);
                mLlBankNum.setVisibility(View.GONE);
                mLlBusinessLicenseAddress.setVisibility(View.GONE);
                mLlRecordPhone.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Back closes the screen without saving; submit only validates and may then submit.
     */
    @OnClick({R.id.layout_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_submit:
                checkData();
                break;
            default:
                break;
        }
    }

    /**
     * The VAT fields are trimmed, but the company name and consignee fields are used as typed.
     */
    private void checkData() {
        String address = mEtMailingAddress.getText().toString();
        String name = mEtConsigneeName.getText().toString();
        String numberStr = mEtConsigneePhone.getText().toString();

        /*
         * 增值税专用发票 数据
         */
        String companyName = mEtCompanyName.getText().toString();
        String taxpayerIdentityNum = mEtTaxpayerIdentityNum.getText().toString().trim();
        int taxpayerIdentityNumLength = taxpayerIdentityNum.length();
        String bankName = mEtBankName.getText().toString().trim();
        String bankNum = mEtBankNum.getText().toString().trim();
        String businessLicenseAddress = mEtBusinessLicenseAddress.getText().toString().trim();
        String recordPhone = mEtRecordPhone.getText().toString().trim();

        // isFinish starts true and is cleared only when the invoice part passes. While it stays
        // true the consignee checks are skipped, so each press shows at most one toast.
        boolean isFinish = true;
        // Checks stop at the first empty field in the order shown. The length check runs last, so
        // an empty taxpayer number reports emptiness rather than length.
        if (mInvoiceText == 2) {    // 增值税专用发票
            if (companyName.isEmpty()) {
                MyToastUtil.showShortMessage("公司名称不可为空");
            } else if (taxpayerIdentityNum.isEmpty()) {
                MyToastUtil.showShortMessage("纳税人识别号不可为空");
            }  else if (bankName.isEmpty()) {
                MyToastUtil.showShortMessage("开户行不可为空");
            } else if (bankNum.isEmpty()) {
                MyToastUtil.showShortMessage("银行帐号不可为空");
            } else if (businessLicenseAddress.isEmpty()) {
                MyToastUtil.showShortMessage("营业执照地址不可为空");
            } else if (recordPhone.isEmpty()) {
                MyToastUtil.showShortMessage("工商局备案电话不可为空");
            } else if (taxpayerIdentityNumLength != 15 && taxpayerIdentityNumLength != 18 && taxpayerIdentityNumLength != 20) {
                MyToastUtil.showShortMessage("纳税人识别号必须是 15位数字或18位数字加字母或20位数字加字母");
            } else {
                isFinish = false;
                // The title sent is the company name rather than the "单位" label.
                mSubmitTitle = companyName;
            }
        } else {
            // An ordinary invoice with the 单位 title needs only a company name and a taxpayer
            // number of valid length. The bank rows are not checked here, even when filled.
            if ("单位".equals(mInvoiceTitle)) {
                if (companyName.isEmpty()) {
                    MyToastUtil.showShortMessage("公司名称不可为空");
                } else if (taxpayerIdentityNum.isEmpty()) {
                    MyToastUtil.showShortMessage("纳税人识别号不可为空");
                } else if (taxpayerIdentityNumLength != 15 && taxpayerIdentityNumLength != 18 && taxpayerIdentityNumLength != 20) {
                    MyToastUtil.showShortMessage("纳税人识别号必须是 15位数字或18位数字加字母或20位数字加字母");
                } else {
                    isFinish = false;
                    mSubmitTitle = companyName;
                }
            } else {
                // The 个人 title needs no company data and sends the selected label itself as the
                // title.
                isFinish = false;
                mSubmitTitle = mInvoiceTitle;
            }
        }

        // Consignee checks run in the order address, name, phone, then phone format.
        if (!isFinish) {
            if (address.isEmpty()) {
                MyToastUtil.showShortMessage("邮寄地址不可以为空");
            } else if (name.isEmpty()) {
                MyToastUtil.showShortMessage("收货人姓名不可以为空");
            } else if (numberStr.isEmpty()) {
                MyToastUtil.showShortMessage("收货人电话不可以为空");
            } else if (!AccountValidatorUtil.isMobile(numberStr)) {
                MyToastUtil.showShortMessage("手机格式不正确");
            } else {
                // When the user is logged out, the login screen opens and nothing is submitted, so
                // submit has to be pressed again afterwards. Each submit while logged in creates a
                // new presenter.
                if (!LoginUtil.isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    new InvoicePresenter(this).submitInvoice();
                }
            }
        }
    }

    /**
     * Implements the contract's result callback by closing the screen.
     */
    @Override
    public void submitInvoiceResult() {
        finish();
    }

    /**
     * Both dialog methods delegate to the loading dialog inherited from BaseActivity.
     */
    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * Any method name other than submit gets an empty map. TreeMap iterates keys in natural String
     * order, whatever the insertion order. mSubmitTitle is set only by a passing checkData, so a
     * submit map built before that carries a null Invoice_Title.
     */
    @Override
    public Map<String, String> getParams(String methodName) {
        Map<String, String> map = new TreeMap<>();
        if ("submit".equals(methodName)) {
            map.put("orderIds", mOrderIds);
            // loginKey takes the stored user name, and deviceId takes the application-wide
            // identifier.
            map.put("loginKey", LoginUtil.getUserName());
            map.put("deviceId", MyApplication.sUdid);
            map.put("Total_Price", mTotalMoney);
            // 收货人地址
            map.put("Receive_Address", mEtMailingAddress.getText().toString());
            // 收货人姓名
            map.put("Receive_Name", mEtConsigneeName.getText().toString());
            // 收货人电话
            map.put("Receive_Phone", mEtConsigneePhone.getText().toString());

            // 1 农药，2 明细，3 化肥
            map.put("Invoice_Type", String.valueOf(mInvoiceContent));
            // 发票类型，1 普通发票，2 增值税专用发票
            map.put("Invoice_Text", String.valueOf(mInvoiceText));

            // 发票title
            map.put("Invoice_Title", mSubmitTitle);

            /*
             * 增值税专用发票多传的数据
             */
            // 纳税识别号
            map.put("Taxpayer", mEtTaxpayerIdentityNum.getText().toString().trim());
            // 开户行
            map.put("OpeningBank", mEtBankName.getText().toString().trim());
            // 开户行帐号
            map.put("AccountNumber", mEtBankNum.getText().toString().trim());
            // 营业执照地址
            map.put("BusinessLicense", mEtBusinessLicenseAddress.getText().toString().trim());
            // 工商局备案电话
            map.put("IndustryGameTel", mEtRecordPhone.getText().toString().trim());
        }

        // The VAT fields above are sent for every invoice type, empty when their rows were never
        // filled. Invoice_Title is "个人" or the company name found during validation.
        return map;
    }
}
