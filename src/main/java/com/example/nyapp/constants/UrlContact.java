/*
 * Builds every API address from one mutable base. server picks a base URL from system properties,
 * setServersUrl swaps it at run time, and api appends /api/ and a path each time a getter runs.
 * The getters build their string per call rather than caching it. So every URL fetched after
 * setServersUrl points at the new server, while strings fetched earlier keep the old base.
 */
package com.example.nyapp.constants;

/**
 * 服务器接口地址
 * <p>
 * 四个服务器（0 线上正式https，1 线上正式http，2 线上测试，3 线下测试）的地址来自设置
 * nyapp.server.&lt;序号&gt;，没有时用 nyapp.server，默认指向本机。
 */
public class UrlContact {
    /**
     * Last fallback when neither system property is set; it has no trailing slash, matching the
     * rule on URL_STRING.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    /** 接口地址，末尾不带 / */
    public static String URL_STRING = server(0);
    /** H5 页面地址 */
    public static String WEB_URL_STRING = URL_STRING;

    /**
     * Any int works: an index with no matching property falls back to nyapp.server, then to the
     * default.
     */
    public static void setServersUrl(int index) {
        URL_STRING = server(index);
        // Reset together so H5 pages stay on the API server chosen here.
        WEB_URL_STRING = URL_STRING;
    }

    private static String server(int index) {
        // Lookup order is nyapp.server.<index>, then nyapp.server, then DEFAULT_SERVER. For
        // example, index 2 with only nyapp.server set returns the nyapp.server value.
        return System.getProperty("nyapp.server." + index, System.getProperty("nyapp.server", DEFAULT_SERVER));
    }

    private static String api(String path) {
        // Relies on the base having no trailing slash: with base B, api of Cart/GetCart returns
        // B/api/Cart/GetCart.
        return URL_STRING + "/api/" + path;
    }

    // 启动、广告、版本
    public static String getAdResourceUrl() { return api("Ad/GetAdResource"); }
    public static String getAdUrl() { return api("Ad/GetAd"); }
    public static String getFloatIsShowUrl() { return api("Ad/FloatIsShow"); }
    public static String getCloseFloatUrl() { return api("Ad/CloseFloat"); }
    /**
     * Version and configure calls use the same base, so switching servers also switches the update
     * check.
     */
    public static String getVersionUrl() { return api("App/GetVersion"); }
    public static String getConfigureUrl() { return api("App/GetConfigure"); }

    // 地区
    public static String getGPSUrl() { return api("Area/GetGps"); }
    public static String getAddressUrl() { return api("Area/GetArea"); }

    // 商品
    public static String getClassificationUrl() { return api("Product/GetCategory"); }
    public static String getWorkStationProUrl() { return api("Product/GetWorkStationPro"); }
    public static String getCommendProUrl() { return api("Product/GetCommendPro"); }
    public static String getHotKeywordUrl() { return api("Product/HotKeyword"); }
    public static String getSearchSuggestUrl() { return api("Product/Suggest"); }
    public static String getProductListUrl() { return api("Product/List"); }
    public static String getProductDetailUrl() { return api("Product/Detail"); }

    // 购物车、订单
    public static String getCartUrl() { return api("Cart/GetCart"); }
    public static String getPayCouponUrl() { return api("Order/GetPayCoupon"); }
    public static String getCheckCouponItemUrl() { return api("Order/CheckCouponItem"); }
    public static String getOrderCheckOutUrl() { return api("Order/CheckOut"); }
    public static String getOrderCheckStockUrl() { return api("Order/CheckStock"); }
    public static String getSubmitOrderUrl() { return api("Order/Submit"); }
    public static String getMyOrderUrl() { return api("Order/MyOrder"); }
    /**
     * The address endpoints sit under the Address controller even though these methods carry an
     * Order prefix.
     */
    public static String getOrderGetAddressListUrl() { return api("Address/GetAddressList"); }
    public static String getOrderSetDefaultAddressUrl() { return api("Address/SetDefault"); }
    public static String getOrderDelAddressUrl() { return api("Address/Delete"); }
    public static String getOrderAddAddressUrl() { return api("Address/Save"); }

    // 支付
    public static String getPayBalanceUrl() { return api("Pay/GetBalance"); }
    public static String getPayIndexUrl() { return api("Pay/Index"); }
    /**
     * Despite the name, this targets Pay/CheckPayPwd.
     */
    public static String getUserMoneyFlagUrl() { return api("Pay/CheckPayPwd"); }
    public static String getPayStateUrl() { return api("Pay/PayState"); }

    // 用户
    public static String getLoginUrl() { return api("User/Login"); }
    public static String getOAuthLoginUrl() { return api("User/OAuthLogin"); }
    public static String getRegistUrl() { return api("User/Regist"); }
    public static String getPurchasingRegistUrl() { return api("User/PurchasingRegist"); }
    public static String getNyUrl() { return api("User/GetMyNy"); }
    public static String getGetUserInfoUrl() { return api("User/GetUserInfo"); }
    public static String getSignInUrl() { return api("User/SignIn"); }
    public static String getBindMobileUrl() { return api("User/BindMobile"); }
    public static String getDoSetPayPwdUrl() { return api("User/SetPayPwd"); }
    public static String getFindPwdUserUrl() { return api("User/FindPwdUser"); }
    public static String getResetPwdUrl() { return api("User/ResetPwd"); }
    /**
     * The user's coupons live under User, while payment coupons use Order/GetPayCoupon.
     */
    public static String getMyCouponUrl() { return api("User/MyCoupon"); }
    public static String getMyScoreUrl() { return api("User/MyScore"); }

    // 短信验证码
    public static String getRegistMobileVCodeUrl() { return api("Sms/RegistCode"); }
    /**
     * Registration codes have their own validate endpoint, as do find-password codes.
     */
    public static String getValidateRegistVCodeUrl() { return api("Sms/ValidateRegistCode"); }
    public static String getPhoneCodeUrl() { return api("Sms/PhoneCode"); }
    public static String getFindPwdCodeUrl() { return api("Sms/FindPwdCode"); }
    public static String getValidateFindPwdCodeUrl() { return api("Sms/ValidateFindPwdCode"); }

    // 资金
    public static String getFinanceTakeJudgeUrl() { return api("Finance/TakeJudge"); }
    public static String getBalanceDetailUrl() { return api("Finance/BalanceDetail"); }
    /**
     * The name says SendFinance, but the path is Finance/SendCode.
     */
    public static String getSendFinanceUrl() { return api("Finance/SendCode"); }
    public static String getDoFinanceUrl() { return api("Finance/DoFinance"); }
    public static String getMyEarningsUrl() { return api("Finance/MyEarnings"); }
    /**
     * Earnings and withdrawals each have their own list path under Finance.
     */
    public static String getMyWithdrawUrl() { return api("Finance/MyWithdraw"); }

    // 邀请
    public static String getMyInviterUrl() { return api("Inviter/MyInviter"); }
    public static String getMySignUrl() { return api("Inviter/MySign"); }

    // 发票
    public static String getMyInvoiceListUrl() { return api("Invoice/GetMyInvoiceList"); }
    public static String getAddInvoiceUrl() { return api("Invoice/AddInvoice"); }

    // 抽奖
    public static String getLuckDrawUrl() { return api("Lottery/GetLuckDraw"); }
    public static String getLuckyRecordUrl() { return api("Lottery/GetLuckyRecord"); }
    /**
     * The post prefix is only a name: these build a URL the same way as the get methods and set no
     * HTTP method.
     */
    public static String postLuckyDrawUrl() { return api("Lottery/LuckyDraw"); }
    public static String postLuckyUserRecordUrl() { return api("Lottery/LuckyUserRecord"); }

    // 活动
    public static String getCGJUrl() { return api("Activity/GetCGJ"); }
    public static String getCountdownUrl() { return api("Activity/GetCountdown"); }
}
