/*
 * Robolectric tests for the money and invitation screens of a logged-in user: balance detail
 * paging, withdrawing earnings with an SMS code, the invitee list, the invitation page, and the
 * earnings, score and coupon summaries. The logIn method runs before each test, after the Backend
 * rule is in place, so every test starts as user 13800000001 talking to that backend. The small
 * helpers rows and text read adapter data sizes and TextView strings; rows counts data items, not
 * bound views, so paging can be checked without scrolling.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.activity.inviter.MyInviterActivity;
import com.example.nyapp.activity.inviter.MySignedActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.user.MyCouponActivity;
import com.example.nyapp.activity.user.MyScoreActivity;
import com.example.nyapp.activity.user.money.BalanceDetailActivity;
import com.example.nyapp.activity.user.money.MyEarningsActivity;
import com.example.nyapp.activity.withdraw.MyWithdrawCashActivity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.util.LoginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Uses AccountTest's login helper; a test that needs a lapsed login undoes it on its own.
     */
    @Before
    public void logIn() {
        AccountTest.login("13800000001", "123456");
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the window's decor view, so any view in the activity's layout can be found by id.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void balanceDetailPagesAndClearsTheAccountTabsMark() {
        BalanceDetailActivity detail = AppDriver.start(BalanceDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        // The first page holds 20 of the user's 25 balance entries.
        AppDriver.waitUntil("the first page", () -> rows(list) == 20, 10000);
        // The full total, 25, is already saved under BalanceDetailNum in the NYAPP preferences
        // once the first page has arrived.
        assertEquals(25, detail.getSharedPreferences("NYAPP", Context.MODE_PRIVATE).getInt("BalanceDetailNum", 0));
        // Scrolling to the last of the 20 rows puts the list at its end so the pull-up asks for
        // the next page.
        list.scrollToPosition(19);
        AppDriver.layout(detail.getWindow().getDecorView());
        // a page that fails is asked for again
        backend.pullUpAfterAFailure(detail.findViewById(R.id.swipeToLoadLayout));
        AppDriver.waitUntil("the second page", () -> rows(list) == 25, 10000);
        list.scrollToPosition(24);
        AppDriver.layout(detail.getWindow().getDecorView());
        // A pull-up after all 25 rows finds nothing more: the end-of-list toast shows and the
        // count stays at 25.
        AppDriver.pullUp(detail.findViewById(R.id.swipeToLoadLayout));
        AppDriver.waitForToast("已经到底了");
        assertEquals(25, rows(list));
    }

    @Test
    public void withdrawWithACodeMovesTheEarnings() {
        // The account tab shows the 120.00 of earnings the backend holds for this user.
        MainActivity main = AccountTest.openAccountTab();
        assertEquals("120.00", text(main, R.id.tv_myEarnings));
        AppDriver.click(main.findViewById(R.id.tv_withdrawDeposit));
        Intent next = AppDriver.waitForStartedIntent("the withdraw screen", 10000);
        // The account tab passes canTake 1, and the withdraw screen opened with that intent is
        // titled 收益提现.
        assertEquals(1, next.getIntExtra("canTake", 0));
        WithdrawCashActivity withdraw = AppDriver.start(WithdrawCashActivity.class, next);
        assertEquals("收益提现", text(withdraw, R.id.tv_title));

        // Submitting before any code is typed is refused with a toast.
        AppDriver.click(withdraw.findViewById(R.id.tvSubmit));
        assertEquals("请输入手机验证码", AppDriver.lastToast());
        AppDriver.click(withdraw.findViewById(R.id.btn_phoneCode));
        AppDriver.waitForToast("验证码已发送至绑定的手机");
        // The code the test server recorded for this phone is typed in, so the next submit
        // succeeds.
        AppDriver.type(withdraw.findViewById(R.id.et_apply_withdraw_cash), backend.server.lastSmsCode("13800000001"));
        AppDriver.click(withdraw.findViewById(R.id.tvSubmit));
        AppDriver.waitForToast("提现申请已提交");

        // A newly opened account tab fetches again, so 0.00 shows that the earnings really moved
        // on the server.
        MainActivity again = AccountTest.openAccountTab();
        assertEquals("0.00", text(again, R.id.tv_myEarnings));
        MyWithdrawCashActivity records = AppDriver.start(MyWithdrawCashActivity.class);
        RecyclerView list = records.findViewById(R.id.rcy_record);
        AppDriver.waitUntil("the withdrawal", () -> rows(list) == 1, 10000);
        AppDriver.layout(records.getWindow().getDecorView());
        // The single record shows the withdrawal as the full 120.00 with a minus sign.
        assertEquals("-120.00", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_money));
    }

    @Test
    public void aWrongCodeKeepsTheCountdownAnotherFailureLetsANewCodeBeAsked() {
        // Started directly with canTake 2, without going through the account tab.
        WithdrawCashActivity withdraw = AppDriver.start(WithdrawCashActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WithdrawCashActivity.class).putExtra("canTake", 2));
        View code = withdraw.findViewById(R.id.btn_phoneCode);
        AppDriver.click(code);
        AppDriver.waitForToast("验证码已发送至绑定的手机");
        // 000000 is not the sent code; after its rejection the code button stays disabled, so the
        // countdown that is running is not reset.
        AppDriver.type(withdraw.findViewById(R.id.et_apply_withdraw_cash), "000000");
        AppDriver.click(withdraw.findViewById(R.id.tvSubmit));
        AppDriver.waitForToast("验证码错误");
        assertEquals(false, code.isEnabled());
        // Setting the user's Money to 0 makes the next, correct code fail for another reason.
        backend.store().users.get(0).addProperty("Money", 0);
        AppDriver.type(withdraw.findViewById(R.id.et_apply_withdraw_cash), backend.server.lastSmsCode("13800000001"));
        AppDriver.click(withdraw.findViewById(R.id.tvSubmit));
        AppDriver.waitForToast("暂无可提取的收益");
        // After this second kind of failure the button is enabled again, so a new code can be
        // asked for.
        assertEquals(true, code.isEnabled());
    }

    @Test
    public void inviteesPageWhileScrolling() {
        MyInviterActivity inviter = AppDriver.start(MyInviterActivity.class);
        RecyclerView list = inviter.findViewById(R.id.rcy_inviter);
        // The first page holds 20 of the 25 invitees.
        AppDriver.waitUntil("the first page", () -> rows(list) == 20, 10000);
        AppDriver.layout(inviter.getWindow().getDecorView());
        // a page that fails is asked for again at the next scroll to the end
        backend.offline();
        // A large scroll offset reaches the end of the list and triggers the load while the
        // backend is offline.
        list.scrollBy(0, 100000);
        AppDriver.waitForToast("服务器连接失败!");
        backend.online();
        // Scrolling back a little and then to the end again reaches the end anew, so the load is
        // tried once more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        AppDriver.waitUntil("the second page", () -> rows(list) == 25, 10000);
    }

    @Test
    public void mySignedShowsTheFiguresAndShares() {
        MySignedActivity signed = AppDriver.start(MySignedActivity.class);
        // ll_invitee turns visible only once the figures have loaded, which makes it the signal to
        // wait on.
        AppDriver.waitUntil("the figures", () -> signed.findViewById(R.id.ll_invitee).getVisibility() == View.VISIBLE, 10000);
        assertEquals("AB12", text(signed, R.id.tv_invitationCode));
        assertEquals("25", text(signed, R.id.tv_inviteNum));
        assertEquals("13/5", text(signed, R.id.tv_effectInviteNum));
        assertEquals("2027-12-31", text(signed, R.id.tv_time));
        AppDriver.click(signed.findViewById(R.id.tv_inviteShare));
        // Sharing opens an AlertDialog list; choosing item 0 completes the share, shown by the
        // 分享成功 toast.
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        share.getListView().performItemClick(null, 0, 0);
        AppDriver.waitForToast("分享成功");
        // Tapping the invite count opens the invitee list.
        AppDriver.click(signed.findViewById(R.id.rl_inviteNum));
        assertEquals(MyInviterActivity.class.getName(), AppDriver.nextStartedIntent().getComponent().getClassName());
    }

    @Test
    public void aLongPressBeforeTheCodeHasLoadedSavesNothing() {
        // the device's login has lapsed, so no signed data comes
        LoginUtil.setLoginType(false, null);
        MySignedActivity signed = AppDriver.start(MySignedActivity.class);
        AppDriver.waitForLoad();
        // The long press is still handled, since performLongClick returns true, yet half a second
        // later no null.jpg exists, so nothing was saved under a name from the missing code.
        assertTrue(signed.findViewById(R.id.iv_img).performLongClick());
        AppDriver.idle(500);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "null.jpg").exists());
    }

    @Test
    public void earningsCouponsAndScoreShowTheUsersOwn() {
        MyEarningsActivity earnings = AppDriver.start(MyEarningsActivity.class);
        // Three earnings records and a summary with ¥120.00 match the user's data in the backend.
        AppDriver.waitUntil("the earnings", () -> rows(earnings.findViewById(R.id.rcy_record)) == 3, 10000);
        assertEquals("可提取收益：¥120.00", text(earnings, R.id.tv_summary));
        MyScoreActivity score = AppDriver.start(MyScoreActivity.class);
        // The score summary is empty until it loads, so a non-empty text is the signal to wait on.
        AppDriver.waitUntil("the score", () -> text(score, R.id.tv_summary).length() > 0, 10000);
        assertEquals("我的积分：300", text(score, R.id.tv_summary));
        MyCouponActivity coupons = AppDriver.start(MyCouponActivity.class);
        AppDriver.waitUntil("the coupons", () -> rows(coupons.findViewById(R.id.rcy_coupon)) == 2, 10000);
    }
}
