/*
 * Robolectric tests of the account flows that drive real activities through AppDriver against the
 * Backend rule's server. Each test types into views and clicks, then waits for a toast or a
 * started intent before it asserts on the next screen or on LoginUtil's login state. SMS codes are
 * read back from the server with lastSmsCode, and picture codes come from CodeUtils. Account
 * 13800000001 with password 123456 is the login most tests use.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.other.ContactUsActivity;
import com.example.nyapp.activity.other.SettingActivity;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.user.login.AuthorizationLoginActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.user.password.FindPassword2Activity;
import com.example.nyapp.activity.user.password.FindPassword3Activity;
import com.example.nyapp.activity.user.password.FindPassword4Activity;
import com.example.nyapp.activity.user.password.SetPayPwdActivity;
import com.example.nyapp.activity.user.register.Register1Activity;
import com.example.nyapp.activity.user.register.Register3Activity;
import com.example.nyapp.activity.user.register.Register4Activity;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own Backend and its
     * own server state.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Waits for the next started intent and checks that it targets the expected activity. It then
     * starts that activity with the same intent, so the extras the previous screen set reach it.
     */
    private static <T extends Activity> T await(Class<T> cls) {
        Intent next = AppDriver.waitForStartedIntent(cls.getSimpleName(), 10000);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return AppDriver.start(cls, next);
    }

    /** Logs in through the login screen. */
    static void login(String name, String password) {
        // The wait ends when the login screen is finishing or when any toast appears, so callers
        // check LoginUtil.isLogin to tell success from refusal.
        LoginActivity login = AppDriver.start(LoginActivity.class);
        AppDriver.type(login.findViewById(R.id.et_userName), name);
        AppDriver.type(login.findViewById(R.id.et_password), password);
        AppDriver.click(login.findViewById(R.id.btn_login));
        AppDriver.waitUntil("the login", () -> login.isFinishing() || AppDriver.lastToast() != null, 10000);
    }

    /** The account tab of a newly opened main screen, once its data is in. */
    static MainActivity openAccountTab() {
        MainActivity main = AppDriver.start(MainActivity.class);
        AppDriver.click(main.findViewById(R.id.rl_MyNYFragment));
        // A fixed idle rather than a condition wait gives the tab's requests time to fill in the
        // header.
        AppDriver.idle(1000);
        return main;
    }

    @Test
    public void registerThenLogInAndSeeTheAccountTab() {
        // The same number becomes the user name, as the final registration screen asserts.
        String phone = "13900000009";
        Register1Activity step1 = AppDriver.start(Register1Activity.class);
        AppDriver.type(step1.findViewById(R.id.et_phone), phone);
        // The picture code must be right before an SMS code is requested;
        // anEmptyOrMalformedPhoneIsRefused shows that a wrong one is refused.
        AppDriver.type(step1.findViewById(R.id.et_code), CodeUtils.getInstance().getCode());
        AppDriver.click(step1.findViewById(R.id.btn_getCode));
        AppDriver.waitForToast("验证码已发送");
        // The SMS code exists only after the sent toast, so it is read back from the server at
        // this point.
        AppDriver.type(step1.findViewById(R.id.et_PhoneCode), backend.server.lastSmsCode(phone));
        AppDriver.click(step1.findViewById(R.id.btn_next));
        Register3Activity step2 = await(Register3Activity.class);
        AppDriver.type(step2.findViewById(R.id.et_password), "abc123");
        AppDriver.type(step2.findViewById(R.id.et_password2), "abc123");
        AppDriver.click(step2.findViewById(R.id.btn_next));
        Register4Activity done = await(Register4Activity.class);
        assertEquals("用户名为：" + phone, ((TextView) done.findViewById(R.id.tv_userName)).getText().toString());
        AppDriver.click(done.findViewById(R.id.btn_complete));
        // the information is the logged-in user's, so the new user logs in first
        await(UserInfoActivity.class);
        await(LoginActivity.class);

        login(phone, "abc123");
        assertTrue(LoginUtil.isLogin());
        UserInfoActivity info = AppDriver.start(UserInfoActivity.class);
        assertEquals(phone, ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());
        MainActivity main = openAccountTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        // The account tab is expected to show this identity label for a newly registered user.
        assertEquals("代购员", ((TextView) main.findViewById(R.id.tv_identity)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        login("13800000001", "wrong1");
        assertFalse(LoginUtil.isLogin());
        // A wrong password must leave the user logged out and show the server's message unchanged.
        assertEquals("用户名或密码错误", AppDriver.lastToast());
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefused() {
        Register1Activity step1 = AppDriver.start(Register1Activity.class);
        // The checks run in order: an empty phone first, then the phone format, then the picture
        // code when sending.
        AppDriver.click(step1.findViewById(R.id.btn_next));
        assertEquals("手机号码不能为空", AppDriver.lastToast());
        AppDriver.type(step1.findViewById(R.id.et_phone), "1380000");
        AppDriver.click(step1.findViewById(R.id.btn_next));
        assertEquals("手机格式不正确", AppDriver.lastToast());
        AppDriver.type(step1.findViewById(R.id.et_code), "wrong");
        AppDriver.click(step1.findViewById(R.id.btn_getCode));
        assertEquals("图文验证码错误！", AppDriver.lastToast());
        // No SMS was requested for the malformed number.
        assertEquals(null, backend.server.lastSmsCode("1380000"));
    }

    @Test
    public void findPasswordChangesIt() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        AppDriver.type(login.findViewById(R.id.et_userName), "13800000001");
        // The user name typed on the login screen carries over into the recovery flow.
        AppDriver.click(login.findViewById(R.id.tv_forgetPwd));
        FindPassword2Activity step2 = await(FindPassword2Activity.class);
        TextView phone = step2.findViewById(R.id.tv_phone);
        // The masked phone comes from the server, so the test waits for the text instead of
        // reading it at once.
        AppDriver.waitUntil("the bound phone", () -> phone.getText().length() > 0, 10000);
        // The middle four digits are hidden, so 13800000001 shows as 138****0001.
        assertEquals("138****0001", phone.getText().toString());
        AppDriver.click(step2.findViewById(R.id.btn_sendCode));
        AppDriver.waitForToast("验证码已发送");
        AppDriver.type(step2.findViewById(R.id.et_code), backend.server.lastSmsCode("13800000001"));
        AppDriver.click(step2.findViewById(R.id.btn_next));
        FindPassword3Activity step3 = await(FindPassword3Activity.class);
        AppDriver.type(step3.findViewById(R.id.et_newPassword), "newpw88");
        AppDriver.type(step3.findViewById(R.id.et_confirmNewPassword), "newpw88");
        AppDriver.click(step3.findViewById(R.id.btn_next));
        await(FindPassword4Activity.class);

        // The old password now fails and the new one works, which shows the reset reached the
        // server.
        login("13800000001", "123456");
        assertFalse(LoginUtil.isLogin());
        login("13800000001", "newpw88");
        assertTrue(LoginUtil.isLogin());
    }

    @Test
    public void thirdPartyLoginBindsAPhoneAndLogsIn() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        AppDriver.click(login.findViewById(R.id.iv_qq));
        AuthorizationLoginActivity bind = await(AuthorizationLoginActivity.class);
        AppDriver.type(bind.findViewById(R.id.et_phone), "13700000007");
        AppDriver.click(bind.findViewById(R.id.btn_sendCode));
        AppDriver.waitForToast("验证码已发送");
        AppDriver.type(bind.findViewById(R.id.et_msgCode), backend.server.lastSmsCode("13700000007"));
        AppDriver.click(bind.findViewById(R.id.btn_login));
        // the main screen below comes back to the top instead of a second one over this page
        Intent main = AppDriver.waitForStartedIntent("the main screen", 10000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && bind.isFinishing());
        assertTrue(LoginUtil.isLogin());
        // The bound phone and the QQ nickname both end up on the stored user.
        assertEquals("13700000007", LoginUtil.getUser().getMobile());
        assertEquals("QQ用户", LoginUtil.getUser().getNick_Name());
    }

    @Test
    public void bindPhone() {
        // Logging in first is required; bindPhoneLoggedOutGoesToLogin shows that the page
        // redirects a logged-out user.
        login("lisi", "123456");
        BindPhone3Activity bind = AppDriver.start(BindPhone3Activity.class);
        AppDriver.type(bind.findViewById(R.id.et_phone), "13600000006");
        AppDriver.type(bind.findViewById(R.id.et_picCode), CodeUtils.getInstance().getCode());
        AppDriver.click(bind.findViewById(R.id.tv_sendCode));
        AppDriver.waitForToast("验证码已发送");
        AppDriver.type(bind.findViewById(R.id.et_code), backend.server.lastSmsCode("13600000006"));
        AppDriver.click(bind.findViewById(R.id.btn_bangding));
        AppDriver.waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        // Success closes the page and updates the cached user's mobile number.
        assertEquals("13600000006", LoginUtil.getUser().getMobile());
    }

    @Test
    public void bindPhoneLoggedOutGoesToLogin() {
        BindPhone3Activity bind = AppDriver.start(BindPhone3Activity.class);
        // The redirect happens while the activity starts, so the started intent is already queued
        // and no wait is needed.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedIntent().getComponent().getClassName());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void setPayPassword() {
        login("13800000001", "123456");
        // Settings is opened with the payPwdIsSet extra set to 1 before the pay-password row is
        // tapped.
        SettingActivity setting = AppDriver.start(SettingActivity.class, new Intent().setClassName("com.example.nyapp",
                SettingActivity.class.getName()).putExtra("payPwdIsSet", 1));
        AppDriver.click(setting.findViewById(R.id.rl_payPwd));
        SetPayPwdActivity pay = await(SetPayPwdActivity.class);
        AppDriver.type(pay.findViewById(R.id.et_payPwd), "112233");
        AppDriver.type(pay.findViewById(R.id.et_payPwdAgain), "112233");
        AppDriver.click(pay.findViewById(R.id.btn_sendCode));
        AppDriver.waitForToast("验证码已发送");
        AppDriver.type(pay.findViewById(R.id.et_msgCode), backend.server.lastSmsCode("13800000001"));
        AppDriver.click(pay.findViewById(R.id.btn_sure));
        AppDriver.waitForToast("支付密码设置成功");
        assertTrue(pay.isFinishing());
        // the countdown ends with the screen
        TextView code = pay.findViewById(R.id.btn_sendCode);
        // The countdown text is captured here. If finishing all screens did not stop its ticks,
        // three idle seconds would change it.
        String left = code.getText().toString();
        AppDriver.finishAll();
        AppDriver.idle(3000);
        assertEquals(left, code.getText().toString());
    }

    @Test
    public void signInOnceADay() {
        login("13800000001", "123456");
        MainActivity main = openAccountTab();
        View signIn = main.findViewById(R.id.iv_sign_in);
        // Sign-in is enabled only before the day's sign-in. A second tap after it still gives the
        // already-signed-in toast.
        assertTrue(signIn.isEnabled());
        AppDriver.click(signIn);
        AppDriver.waitForToast("签到成功，积分+5");
        assertFalse(signIn.isEnabled());
        AppDriver.click(signIn);
        AppDriver.waitForToast("今天已经签到过了");
        // A newly opened tab must also show sign-in as disabled, so the state outlasts the first
        // screen.
        assertFalse(openAccountTab().findViewById(R.id.iv_sign_in).isEnabled());
    }

    @Test
    public void logOutEmptiesTheHeader() {
        login("13800000001", "123456");
        MainActivity main = openAccountTab();
        // Logout must reset the header on this main screen, which stays open and is not reopened:
        // the balance goes from 500.00 to 0.00.
        assertEquals("500.00", ((TextView) main.findViewById(R.id.tv_myBalance)).getText().toString());
        SettingActivity setting = AppDriver.start(SettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.btn_signOut));
        // Confirms logout through the submit view of the latest dialog.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        assertFalse(LoginUtil.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_unLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tv_myBalance)).getText().toString());
    }

    @Test
    public void theServerChoiceAppliesAtTheNextStart() {
        MainActivity main = openAccountTab();
        AppDriver.click(main.findViewById(R.id.tv_NetWork));
        // The server list opens as a popup window, which the test gets from Robolectric's shadow
        // application.
        android.widget.PopupWindow servers = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(servers.getContentView().findViewById(R.id.tv_url_3));
        // Picking the third entry only shows a toast, and the choice applies at the next start.
        assertEquals("线下测试", AppDriver.lastToast());

        // The assertion below expects SplashActivity to use this property as the third server's
        // address. finally clears it so that later tests see no override.
        System.setProperty("nyapp.server.3", "http://127.0.0.1:9");
        try {
            // consent was given at an earlier start
            com.example.nyapp.classes.SPUtil.put(main, "sp_privacy", true);
            // The current version code is stored along with consent so the splash screen sees an
            // earlier start of this same version.
            com.example.nyapp.classes.SPUtil.put(main, "sp_version_code", (long) com.example.nyapp.application.MyApplication.sVersionCode);
            AppDriver.start(com.example.nyapp.activity.splash.SplashActivity.class);
            assertEquals("http://127.0.0.1:9", com.example.nyapp.constants.UrlContact.URL_STRING);
        } finally {
            System.clearProperty("nyapp.server.3");
        }
    }

    @Test
    public void contactUsOpensTheChatEvenLoggedOut() {
        MainActivity main = openAccountTab();
        androidx.recyclerview.widget.RecyclerView items = main.findViewById(R.id.rcy_ny_item);
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) items.getAdapter()).getData();
        int contact = 0;
        // The contact row's position depends on the item list, so the row with item type 10 is
        // searched for rather than fixed.
        while (((NyItemBean) shown.get(contact)).getType() != 10) {
            contact++;
        }
        AppDriver.tapRow(items, contact);
        ContactUsActivity contactUs = AppDriver.follow(ContactUsActivity.class);
        AppDriver.click(contactUs.findViewById(R.id.btn_onlineService));
        // Online service opens a platform AlertDialog with the expected title, and no login is
        // required.
        android.app.AlertDialog chat = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chat.isShowing());
        assertEquals("在线客服", org.robolectric.Shadows.shadowOf(chat).getTitle().toString());
    }
}
