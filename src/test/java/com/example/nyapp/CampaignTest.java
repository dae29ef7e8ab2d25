/*
 * Runs the invoice, lottery and flash-sale campaign screens under Robolectric against the backend
 * that the Backend rule starts for each test, after logging in account 13800000001 before every
 * test. Each test starts a screen through AppDriver, runs the main loop until the server's answers
 * fill a list, a dialog or a label, and then checks the shown text, the adapter's row count, the
 * extras of the next screen the app asked for, or the server's Store. A screen the app asks for is
 * opened by passing the captured Intent to AppDriver.start, because Robolectric only records the
 * request.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.activity.cgj.CGJActivity;
import com.example.nyapp.activity.cgj.HotSaleActivity;
import com.example.nyapp.activity.cgj.SpecialActivity;
import com.example.nyapp.activity.invoice.MyInvoiceActivity;
import com.example.nyapp.activity.invoice.MyInvoiceDetailActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.order.PayActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.util.LoginUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    /**
     * Gives each test its own server, points the app at it and, after the test, destroys the
     * screens AppDriver opened before stopping the server.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Runs before every test, so each test starts with this account logged in.
     */
    @Before
    public void logIn() {
        AccountTest.login("13800000001", "123456");
    }

    /**
     * Counts the adapter's data items, not the row views on screen, so the result does not depend
     * on layout or scrolling; the cast holds only for lists backed by a BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fails with an AssertionError when the app asks for no screen within ten seconds, so a
     * missing navigation ends the test here.
     */
    private static Intent next() {
        return AppDriver.waitForStartedIntent("a screen", 10000);
    }

    /**
     * Opens the invoice application form directly with one order and its total, skipping the order
     * list, for tests that only check the form's own validation.
     */
    private static MyInvoiceDetailActivity detail() {
        return AppDriver.start(MyInvoiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyInvoiceDetailActivity.class)
                .putExtra("Total_Money", "236.00").putExtra("OrderIds", "9001,"));
    }

    /**
     * Selects two of three orders for an invoice, submits the form, and checks that a fresh order
     * list keeps only the one order left, 3 - 2 = 1.
     */
    @Test
    public void invoiceTwoOrdersAndTheyLeaveTheList() {
        MyInvoiceActivity invoices = AppDriver.start(MyInvoiceActivity.class);
        RecyclerView list = invoices.findViewById(R.id.swipe_target);
        AppDriver.waitUntil("the orders", () -> rows(list) == 3, 10000);
        // Rows get views only after a layout pass; without it findViewByPosition returns null and
        // the taps below fail.
        AppDriver.layout(invoices.getWindow().getDecorView());
        AppDriver.tapInRow(list, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cbCheck));
        AppDriver.tapInRow(list, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cbCheck));
        // After ticking rows 0 and 1, the footer counts 2 orders and their summed amount; the next
        // screen receives both order ids, each followed by a comma.
        assertEquals("2", text(invoices, R.id.tv_orderNum));
        assertEquals("386.00", text(invoices, R.id.tv_allMoney));
        AppDriver.click(invoices.findViewById(R.id.btn_next));
        Intent intent = next();
        assertEquals("9001,9002,", intent.getStringExtra("OrderIds"));

        MyInvoiceDetailActivity apply = AppDriver.start(MyInvoiceDetailActivity.class, intent);
        AppDriver.type(apply.findViewById(R.id.et_mailingAddress), "河南省郑州市中牟县城关镇东村");
        AppDriver.type(apply.findViewById(R.id.et_consigneeName), "老王");
        AppDriver.type(apply.findViewById(R.id.et_consigneePhone), "13800000001");
        // Submitting is expected to show the confirmation toast and finish the form, which is why
        // isFinishing is checked rather than a new screen.
        AppDriver.click(apply.findViewById(R.id.btn_submit));
        AppDriver.waitForToast("发票申请已提交");
        assertTrue(apply.isFinishing());

        AppDriver.start(MyInvoiceActivity.class);
        // The list checked is that of this second screen; its rows must drop to the one order not
        // yet invoiced.
        MyInvoiceActivity again = AppDriver.start(MyInvoiceActivity.class);
        RecyclerView left = again.findViewById(R.id.swipe_target);
        AppDriver.waitUntil("the remaining order", () -> rows(left) == 1, 10000);
    }

    /**
     * Checks that a list whose first refresh failed still answers a later pull for the next page,
     * ending on the end-of-list toast instead of losing the screen.
     */
    @Test
    public void aPageLoadedBeforeAnyListKeepsTheScreen() {
        // the first refresh fails, then the network is back for the next page
        backend.offline();
        MyInvoiceActivity invoices = AppDriver.start(MyInvoiceActivity.class);
        AppDriver.waitForToast("服务器连接失败!");
        backend.online();
        AppDriver.pullUp(invoices.findViewById(R.id.swipeToLoadLayout));
        AppDriver.waitForToast("已经到底了");
    }

    @Test
    public void aCompanyTitleNeedsTheCompanysNameEvenOnARetry() {
        // With the company title chosen, the form checks the company name before the mailing
        // address, and checks it again on each submit.
        MyInvoiceDetailActivity apply = detail();
        ((RadioButton) apply.findViewById(R.id.rb_company)).setChecked(true);
        AppDriver.click(apply.findViewById(R.id.btn_submit));
        assertEquals("公司名称不可为空", AppDriver.lastToast());
        AppDriver.type(apply.findViewById(R.id.et_companyName), "示例农资合作社");
        AppDriver.type(apply.findViewById(R.id.et_taxpayerIdentityNum), "123456789012345");
        AppDriver.click(apply.findViewById(R.id.btn_submit));
        assertEquals("邮寄地址不可以为空", AppDriver.lastToast());
        // Emptying the name after the address error must bring back the name error, so the check
        // is not skipped on a retry.
        AppDriver.type(apply.findViewById(R.id.et_companyName), "");
        AppDriver.click(apply.findViewById(R.id.btn_submit));
        assertEquals("公司名称不可为空", AppDriver.lastToast());
    }

    /**
     * Draws once, then checks the result dialog, the count of draws left going from 3 to 2, and
     * that the prize list of group L1 shows the prize won.
     */
    @Test
    public void aDrawRecordsAPrizeThatThePrizeListShows() {
        // With these two prizes set to chance 0, the test expects the voucher shown in the result
        // dialog below.
        backend.store().setPrizeChance("谢谢参与", 0);
        backend.store().setPrizeChance("农药喷壶", 0);
        LotteryActivity lottery = AppDriver.start(LotteryActivity.class);
        // The draw button is enabled only once the lottery's data has arrived, so a click before
        // that would test nothing.
        AppDriver.waitUntil("the lottery", () -> lottery.findViewById(R.id.btn_draw).isEnabled(), 10000);
        assertEquals("剩余抽奖次数：3", text(lottery, R.id.tv_times));
        AppDriver.click(lottery.findViewById(R.id.btn_draw));
        // The latest dialog may still be a loading dialog; waiting for one that is showing and has
        // a tvMsg view picks the result dialog.
        AppDriver.waitUntil("the result", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg) != null, 10000);
        assertEquals("恭喜您抽中：10元代金券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg)).getText().toString());
        AppDriver.waitUntil("one draw less", () -> "剩余抽奖次数：2".equals(text(lottery, R.id.tv_times)), 10000);

        AppDriver.click(lottery.findViewById(R.id.tv_myPrize));
        Intent intent = next();
        assertEquals("L1", intent.getStringExtra("activityGroupId"));
        LotteryPrizeListActivity prizes = AppDriver.start(LotteryPrizeListActivity.class, intent);
        RecyclerView list = prizes.findViewById(R.id.swipe_target);
        AppDriver.waitUntil("the prize", () -> rows(list) == 1, 10000);
        AppDriver.layout(prizes.getWindow().getDecorView());
        assertEquals("10元代金券", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_prizeName)).getText().toString());
    }

    /**
     * Gives the logged-in user 101 prize records, so the list pages them as 100 and then 1, and
     * checks that a next-page request that failed is made again once the network is back.
     */
    @Test
    public void aFailedPageOfPrizesIsAskedForAgain() {
        JsonArray records = new JsonArray();
        for (int i = 0; i < 101; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("Prizes_Name", "10元代金券");
            record.addProperty("Add_Date", "2026-12-01 10:00");
            records.add(record);
        }
        backend.store().users.get(0).add("Prizes", records);
        LotteryPrizeListActivity prizes = AppDriver.start(LotteryPrizeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryPrizeListActivity.class).putExtra("activityGroupId", "L1"));
        RecyclerView list = prizes.findViewById(R.id.swipe_target);
        AppDriver.waitUntil("the first page", () -> rows(list) == 100, 10000);
        // Brings the last row of the first page on screen, so that the pull-up below reaches past
        // the end of the list and asks for the next page.
        list.scrollToPosition(99);
        AppDriver.layout(prizes.getWindow().getDecorView());
        backend.pullUpAfterAFailure(prizes.findViewById(R.id.swipeToLoadLayout));
        // The second page holds the single remaining record: 100 + 1 = 101 rows.
        AppDriver.waitUntil("the second page", () -> rows(list) == 101, 10000);
    }

    /**
     * A draw the server refuses must leave the button enabled; after logging in again the same
     * button makes a draw that counts down from 3 to 2.
     */
    @Test
    public void aRefusedDrawLeavesTheButtonForTheNextDraw() {
        LotteryActivity lottery = AppDriver.start(LotteryActivity.class);
        AppDriver.waitUntil("the lottery", () -> lottery.findViewById(R.id.btn_draw).isEnabled(), 10000);
        // the device's login lapses, so the server refuses the draw
        LoginUtil.setLoginType(false, null);
        AppDriver.click(lottery.findViewById(R.id.btn_draw));
        // Gives the refused request a second of app time to answer before checking the button.
        AppDriver.idle(1000);
        assertTrue(lottery.findViewById(R.id.btn_draw).isEnabled());
        AccountTest.login("13800000001", "123456");
        AppDriver.click(lottery.findViewById(R.id.btn_draw));
        AppDriver.waitUntil("one draw less", () -> "剩余抽奖次数：2".equals(text(lottery, R.id.tv_times)), 10000);
    }

    /**
     * Buys two units of a flash-sale product straight from its detail page, and checks that the
     * order screen and the pay screen both know they came from the product page.
     */
    @Test
    public void aFlashSaleProductIsBoughtNowAndPaidWithinItsRound() {
        // Gives user 0 a default address, so the order screen can fetch its delivery fee without a
        // new-address form.
        CartOrderTest.giveAddresses(backend, 0, "孙八");
        CGJActivity cgj = AppDriver.start(CGJActivity.class);
        RecyclerView hot = cgj.findViewById(R.id.rcy_cgj_hotSale);
        AppDriver.waitUntil("the campaign", () -> rows(hot) == 4, 10000);
        AppDriver.tapRow(hot, 1);
        ProductDetailActivity detail = AppDriver.start(ProductDetailActivity.class, next());
        Button buy = detail.findViewById(R.id.btn_addCart);
        AppDriver.waitUntil("the product", buy::isEnabled, 10000);
        assertEquals("立即购买", buy.getText().toString());
        // Raises the quantity from 1 to 2 before buying; the expected total of 90.0 is then 2 x
        // 45.00, and the stored order lists the product with x2.
        AppDriver.click(detail.findViewById(R.id.tv_add));
        AppDriver.click(buy);
        Intent intent = next();
        assertEquals("ProductDetailActivity", intent.getStringExtra("from"));
        assertEquals(90.0, intent.getDoubleExtra("totalPrice", 0), 0.001);

        OrderSubmitActivity order = AppDriver.start(OrderSubmitActivity.class, intent);
        // The submit button is used only after the delivery fee row shows, that is once the order
        // screen has its address and fee.
        AppDriver.waitUntil("the delivery fee", () -> order.findViewById(R.id.rl_LogisticMoney).getVisibility() == View.VISIBLE, 10000);
        AppDriver.click(order.findViewById(R.id.btn_submitOrder));
        Intent pay = next();
        assertEquals("ProductDetailActivity", pay.getStringExtra("isSecKill"));
        assertEquals("螟净 100ml/瓶 x2", backend.store().orders.get(backend.store().orders.size() - 1).get("Products").getAsString());
        AppDriver.start(PayActivity.class, pay);
        AppDriver.waitForDialog("您已拥有本轮秒杀的资格，请立即支付，如果您离开本页面或在下轮活动前未完成付款，将视为您主动放弃本轮抢购资格");
    }

    /**
     * Shortens the campaign's two lists on the server and refreshes; the rows still shown after
     * the reload must still open the product each of them shows.
     */
    @Test
    public void itemsStillShownAfterAnEmptyReloadOpenTheirProducts() {
        CGJActivity cgj = AppDriver.start(CGJActivity.class);
        RecyclerView hot = cgj.findViewById(R.id.rcy_cgj_hotSale);
        RecyclerView special = cgj.findViewById(R.id.rcy_cgj_Special);
        AppDriver.waitUntil("the campaign", () -> rows(hot) == 4 && rows(special) == 2, 10000);
        // the campaign's lists have run out by the next refresh
        backend.store().shorten(0, "CGJ", "Two");
        backend.store().shorten(0, "CGJ", "First");
        // Waits for the refresh's loading dialog to close before tapping, so the taps act on the
        // rows left after the reload.
        AppDriver.pullDown(cgj.findViewById(R.id.swipeToLoadLayout));
        AppDriver.waitForLoad();
        AppDriver.tapRow(hot, 1);
        // Row 1 of the hot-sale list opens product 7 and row 0 of the specials opens product 3.
        assertEquals(7, next().getIntExtra("id", 0));
        AppDriver.tapRow(special, 0);
        assertEquals(3, next().getIntExtra("id", 0));
    }

    /** Seconds left on a session's timer, as near the time left at the clock as the wait allows. */
    private static void assertTimeLeft(CGJActivity cgj, int timer, LocalDateTime until) {
        // Reads an H:M:S timer label; for example 01:02:03 gives 3600 + 120 + 3 = 3723 seconds,
        // which must lie within 300 seconds of the time from now to until.
        String[] hms = text(cgj, timer).split(":");
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertTrue(Math.abs(Duration.between(LocalDateTime.now(), until).getSeconds() - shown) < 300);
    }

    /**
     * Checks three session timers against the device clock: a running session counts to its end, a
     * future one to its start, and an ended one shows zero and is disabled.
     */
    @Test
    public void theSessionsCountTheTimeLeftByTheClock() {
        CGJActivity cgj = AppDriver.start(CGJActivity.class);
        // The second title is the last to fill, so once it shows, all three sessions are in.
        AppDriver.waitUntil("the sessions", () -> "14:00场".equals(text(cgj, R.id.tv_cgj_CountdownTitle2)), 10000);
        // yesterday's 10:00 session runs 48 hours: the time to its end
        assertEquals("10:00场", text(cgj, R.id.tv_cgj_CountdownTitle1));
        assertTimeLeft(cgj, R.id.ctv_cgj_CountdownTime1, LocalDate.now().plusDays(1).atTime(10, 0));
        // tomorrow's 14:00 session: the time to its start
        assertTimeLeft(cgj, R.id.ctv_cgj_CountdownTime2, LocalDate.now().plusDays(1).atTime(14, 0));
        // yesterday's 20:00 session has ended
        assertEquals("00:00:00", text(cgj, R.id.ctv_cgj_CountdownTime3));
        assertFalse(cgj.findViewById(R.id.ll_cgj_Countdown3).isEnabled());
    }

    /**
     * Follows the campaign entry from the home screen, checks both lists' sizes, opens the
     * hot-sale and special pages from the campaign screen, then follows the lottery entry.
     */
    @Test
    public void theCampaignPageFillsAndOpensHotSaleAndSpecial() {
        AppDriver.start(MainActivity.class);
        // The home screen reacts to HomeClickBean events posted on the default EventBus;
        // MainActivity must have been started so that it is registered to receive this one.
        EventBus.getDefault().post(new HomeClickBean(MainActivity.CLICK_CGJ, "", "活动"));
        Intent intent = next();
        assertEquals(CGJActivity.class.getName(), intent.getComponent().getClassName());
        CGJActivity cgj = AppDriver.start(CGJActivity.class, intent);
        // The refresh layout becomes visible once the campaign data has arrived, so the row counts
        // can then be read without a further wait.
        AppDriver.waitUntil("the campaign", () -> cgj.findViewById(R.id.swipeToLoadLayout).getVisibility() == View.VISIBLE, 10000);
        assertEquals(4, rows(cgj.findViewById(R.id.rcy_cgj_hotSale)));
        assertEquals(2, rows(cgj.findViewById(R.id.rcy_cgj_Special)));
        AppDriver.click(cgj.findViewById(R.id.iv_cgj3));
        HotSaleActivity hot = AppDriver.start(HotSaleActivity.class, next());
        AppDriver.waitUntil("the hot sale", () -> rows(hot.findViewById(R.id.rcy_cgj_hotSale)) == 4, 10000);
        AppDriver.click(cgj.findViewById(R.id.iv_cgj4));
        SpecialActivity special = AppDriver.start(SpecialActivity.class, next());
        AppDriver.waitUntil("the specials", () -> rows(special.findViewById(R.id.rcy_cgj_Special)) == 2, 10000);

        EventBus.getDefault().post(new HomeClickBean(MainActivity.CLICK_LOTTERY, "", ""));
        assertEquals(LotteryActivity.class.getName(), next().getComponent().getClassName());
    }
}
