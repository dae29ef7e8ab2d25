/*
 * Exercises the cart tab, order submission, consignee addresses and payment under Robolectric
 * against the backend that the Backend rule starts for each test. Tests fill the local cart
 * through AddCartUtils, open the cart tab of MainActivity and wait until the server-priced rows
 * appear, then go through settle and checkOut into OrderSubmitActivity, whose consignee list,
 * address form and coupon list are PopupWindows found through latestPopup. Results are checked on
 * screen, in the backend's Store (orders, products, users) and in the local cart through count.
 * giveAddresses is package-visible and is also called from CampaignTest.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.order.PayActivity;
import com.example.nyapp.activity.order.PayWebActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.LoginUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    /**
     * Gives each test its own server and, afterwards, destroys the screens AppDriver opened and
     * stops the server.
     */
    @Rule
    public Backend backend = new Backend();

    /** The cart tab of a newly opened main screen, once the server has priced the local cart. */
    private static View openCart(int rows) {
        // The cart tab is shown by clicking its bottom button and is then found by the fragment
        // tag "3"; rows is the adapter's data size to wait for, which can exceed the items added,
        // since three items give four rows below.
        MainActivity main = AppDriver.start(MainActivity.class);
        AppDriver.click(main.findViewById(R.id.rl_ShoppingCartFragment));
        View page = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        AppDriver.waitUntil("the priced cart", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows, 10000);
        // Lays out the whole window so that rows have views for row and findViewByPosition.
        AppDriver.layout(main.getWindow().getDecorView());
        return page;
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Scrolling and then laying out make the row at position get a view; without them
        // findViewByPosition returns null for rows off screen.
        list.scrollToPosition(position);
        AppDriver.layout(list.getRootView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String total(View page) {
        return ((TextView) page.findViewById(R.id.tv_total_prices)).getText().toString();
    }

    /**
     * Reads the app's local cart rather than the screen, and gives 0 when the product is absent,
     * which is how deletions are checked.
     */
    private static int count(long id) {
        for (Cart cart : AddCartUtils.getNativeCartData()) {
            if (cart.getId() == id) {
                return cart.getCount();
            }
        }
        return 0;
    }

    /**
     * Adds three products, all selected, and checks the server prices, the total of the selected
     * rows, and how invalid products are shown.
     */
    @Test
    public void theCartShowsServerPricesAndTheTotalOfTheSelectedRows() {
        AddCartUtils.addCart(1, 2, true, "");
        AddCartUtils.addCart(6, 10, true, "");
        AddCartUtils.addCart(5, 1, true, "");
        View page = openCart(4);
        assertEquals("12.50", ((TextView) row(page, 0).findViewById(R.id.tv_shoppingCart_Price)).getText().toString());
        // 2 x 12.50 + 10 x 18.00, less one free bottle of the ten
        assertEquals("187.00", total(page));
        assertEquals("失效产品", ((TextView) row(page, 2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(page, 3).findViewById(R.id.tv_lose).getVisibility());

        // Unticking row 0 removes its 2 x 12.50 = 25.00 from the total: 187.00 - 25.00 = 162.00,
        // leaving one selected row.
        AppDriver.click(row(page, 0).findViewById(R.id.cb_Check));
        AppDriver.idle(1000);
        assertEquals("162.00", total(page));
        assertEquals("(1)", ((TextView) page.findViewById(R.id.tv_selectedNum)).getText().toString());
    }

    /**
     * Checks the count's lower bound of 1 and an upper limit, both on the row's plus and minus
     * buttons and in the quantity dialog.
     */
    @Test
    public void plusMinusAndTheQuantityDialogChangeTheCountWithinItsBounds() {
        AddCartUtils.addCart(1, 1, true, "");
        View page = openCart(1);
        // With a count of 1 the minus button is disabled, so the count cannot go below 1 from the
        // row.
        assertTrue(!row(page, 0).findViewById(R.id.tv_minus_car).isEnabled());
        AppDriver.click(row(page, 0).findViewById(R.id.tv_add_car));
        AppDriver.idle(1000);
        assertEquals(2, count(1));
        AppDriver.click(row(page, 0).findViewById(R.id.tv_minus_car));
        AppDriver.idle(1000);
        assertEquals(1, count(1));

        AppDriver.click(row(page, 0).findViewById(R.id.tv_shoppingCart_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.click(dialog.findViewById(R.id.btn_numSubtract));
        assertEquals("商品数量最低为1。", AppDriver.lastToast());
        AppDriver.type(dialog.findViewById(R.id.et_num), "9999");
        AppDriver.click(dialog.findViewById(R.id.btn_numAdd));
        assertEquals("超过商品数量限制。", AppDriver.lastToast());
        // Submitting 0 leaves the stored count at 1, so an out-of-range quantity is not saved.
        AppDriver.type(dialog.findViewById(R.id.et_num), "0");
        AppDriver.click(dialog.findViewById(R.id.tvSubmit));
        assertEquals(1, count(1));
        AppDriver.idle(1000);
        AppDriver.click(row(page, 0).findViewById(R.id.tv_shoppingCart_num));
        dialog = ShadowDialog.getLatestDialog();
        // A value inside the bounds is saved into the local cart as typed: 25.
        AppDriver.type(dialog.findViewById(R.id.et_num), "25");
        AppDriver.click(dialog.findViewById(R.id.tvSubmit));
        assertEquals(25, count(1));
    }

    /**
     * Only product 1 is selected, so the delete in edit mode removes only it; the footer of the
     * reloaded list then clears the invalid product 5, leaving product 6 alone in the cart.
     */
    @Test
    public void deleteAndClearInvalidRows() {
        AddCartUtils.addCart(1, 1, true, "");
        AddCartUtils.addCart(6, 1, false, "");
        AddCartUtils.addCart(5, 1, false, "");
        View page = openCart(4);
        TextView badge = page.getRootView().findViewById(R.id.tv_dot2);
        assertEquals("3", badge.getText().toString());
        AppDriver.click(page.findViewById(R.id.tv_edit));
        AppDriver.click(page.findViewById(R.id.tv_delete));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppDriver.idle(1000);
        assertEquals(0, count(1));
        assertEquals(1, count(6));
        // the badge follows the local cart at once
        assertEquals("2", badge.getText().toString());

        RecyclerView list = page.findViewById(R.id.swipe_target);
        // After the delete the list reloads from the server with one row fewer, 4 - 1 = 3; the
        // footer is then at position 3, just after the data.
        AppDriver.waitUntil("the reload", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3, 10000);
        AppDriver.layout(list.getRootView());
        View foot = list.getLayoutManager().findViewByPosition(3);
        AppDriver.click(foot.findViewById(R.id.tv_clearCart));
        assertEquals(0, count(5));
        assertEquals(1, AddCartUtils.getShoppingNum());
    }

    /**
     * Without a logged-in user, checking out asks for the login screen instead of the order
     * screen.
     */
    @Test
    public void checkingOutLoggedOutOpensLogin() {
        AddCartUtils.addCart(1, 1, true, "");
        View page = openCart(1);
        AppDriver.click(page.findViewById(R.id.ll_To_Settlement));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedIntent().getComponent().getClassName());
    }

    /**
     * A checkout that failed with no network must not open the order screen when a later request,
     * here the reload after ticking a row, succeeds.
     */
    @Test
    public void aSettleThatFailedDoesNotSettleLater() {
        AccountTest.login("13800000001", "123456");
        AddCartUtils.addCart(1, 1, true, "");
        AddCartUtils.addCart(6, 1, false, "");
        View page = openCart(2);
        backend.offline();
        AppDriver.click(page.findViewById(R.id.ll_To_Settlement));
        AppDriver.waitForToast("购物车请求失败！请稍后重试！");
        backend.online();
        AppDriver.click(row(page, 1).findViewById(R.id.cb_Check));
        AppDriver.waitForLoad();
        // No screen was requested at all, including after the reload above.
        assertNull(AppDriver.nextStartedIntent());
    }

    /**
     * Robolectric records the latest PopupWindow shown in the application, which is how the order
     * screen's popups are reached.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the form field's input dialog. */
    private static void input(View form, int field, String text) {
        AppDriver.click(form.findViewById(field));
        // The field opens a dialog with a text box and a submit button; the text reaches the form
        // only after submit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.type(dialog.findViewById(R.id.et_content), text);
        AppDriver.click(dialog.findViewById(R.id.tvSubmit));
    }

    /** Picks the first region of a level in the region dialog. */
    private static void pick(View form, int field) {
        AppDriver.click(form.findViewById(field));
        // The region dialog fills its list from the server, so the wait is for a showing dialog
        // that has the region list.
        AppDriver.waitUntil("the regions", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcy_address) != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView regions = dialog.findViewById(R.id.rcy_address);
        // The dialog's own window must be laid out before its first row has a view to click.
        AppDriver.layout(dialog.getWindow().getDecorView());
        AppDriver.click(regions.getLayoutManager().findViewByPosition(0));
    }

    /** The user's order screen for ten of product 1 from the cart. */
    private static OrderSubmitActivity settle(String user) {
        // Ten units of product 1 at 12.50 each make the 125.0 total the order screen receives.
        AccountTest.login(user, "123456");
        AddCartUtils.addCart(1, 10, true, "");
        View page = openCart(1);
        AppDriver.click(page.findViewById(R.id.ll_To_Settlement));
        Intent submit = AppDriver.waitForStartedIntent("the order screen", 10000);
        assertEquals(125.0, submit.getDoubleExtra("totalPrice", 0), 0.001);
        return AppDriver.start(OrderSubmitActivity.class, submit);
    }

    /** Opens the consignee list once the user's addresses are in. */
    private static void openConsignees(OrderSubmitActivity order) {
        // Clicking the consignee row before the user's addresses have arrived opens no popup, so
        // the click is repeated on each pass of the wait until one appears.
        AppDriver.waitUntil("the consignee list", () -> order.findViewById(R.id.ll_Consignee).performClick() && latestPopup() != null, 10000);
    }

    static OrderSubmitActivity checkOut() {
        OrderSubmitActivity order = settle("13800000001");
        // The coupon row is enabled once the order screen has loaded its data; opening the
        // consignee list before that could act on a half-filled screen.
        AppDriver.waitUntil("the coupons", () -> order.findViewById(R.id.ll_checkCoupon).isEnabled(), 10000);
        openConsignees(order);
        // With no saved addresses, this button opens the new-address form popup that
        // saveNewAddress fills.
        AppDriver.click(latestPopup().getContentView().findViewById(R.id.btn_useNewAddress));
        return order;
    }

    /** Gives a user of the stand-in saved addresses, the first of them the default. */
    static void giveAddresses(Backend backend, int user, String... names) {
        // Each name becomes an address with id 7001 plus its index, the same phone and region, and
        // Is_Default true only for the first; for example names A and B give 7001 as the default
        // and 7002.
        JsonArray addresses = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            addresses.add(JsonParser.parseString("{\"Id\":" + (7001 + i) + ",\"Is_Default\":" + (i == 0) + ",\"Receive_Name\":\"" + names[i]
                    + "\",\"Receive_Phone\":\"13512345678\",\"Receive_Address\":\"幸福路1号\",\"State\":1,\"Province_Id\":410000,"
                    + "\"Province_Name\":\"河南省\",\"City_Id\":410100,\"City_Name\":\"郑州市\",\"County_Id\":410122,\"County_Name\":\"中牟县\","
                    + "\"Town_Id\":4101221,\"Town_Name\":\"城关镇\",\"Vallage_Id\":410122101,\"Vallage_Name\":\"东村\"}"));
        }
        // Stores the array under the user's Addresses property, which the backend serves when the
        // app asks for that user's addresses.
        backend.store().users.get(user).add("Addresses", addresses);
    }

    /** The consignee of the order the stand-in stored last. */
    private String lastOrderConsignee() {
        List<JsonObject> orders = backend.store().orders;
        return orders.get(orders.size() - 1).getAsJsonObject("Address").get("Receive_Name").getAsString();
    }

    /** Fills in and saves the new-address form, then waits for the delivery fee. */
    static void saveNewAddress(OrderSubmitActivity order) {
        View form = latestPopup().getContentView();
        input(form, R.id.tv_userName, "张三");
        input(form, R.id.tv_userPhone, "13512345678");
        input(form, R.id.tv_FullAddress, "幸福路1号");
        // Picks the first region at each of the five levels in order, since each level's list
        // comes from the level picked before it.
        for (int level : new int[]{R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_town, R.id.tv_village}) {
            pick(form, level);
        }
        assertEquals("东村", ((TextView) form.findViewById(R.id.tv_village)).getText().toString());
        AppDriver.click(form.findViewById(R.id.btn_saveNewAddress));
        // The delivery fee row shows once the saved address has been used to price delivery, so
        // later steps see an order screen with a consignee.
        AppDriver.waitUntil("the delivery fee", () -> order.findViewById(R.id.rl_LogisticMoney).getVisibility() == View.VISIBLE, 10000);
    }

    /**
     * Checks out ten units with a new address and the first coupon, then checks the created order
     * in the Store, the emptied local cart and the product's stock.
     */
    @Test
    public void submitWithANewAddressAndACouponCreatesTheOrderAndEmptiesThoseRows() {
        OrderSubmitActivity order = checkOut();
        saveNewAddress(order);
        TextView consignee = order.findViewById(R.id.tv_ConsigneeName);
        assertEquals("张三", consignee.getText().toString());

        AppDriver.click(order.findViewById(R.id.ll_checkCoupon));
        RecyclerView coupons = latestPopup().getContentView().findViewById(R.id.rcy_payCoupon);
        AppDriver.layout(latestPopup().getContentView());
        // Choosing a coupon is followed by a wait on its label because the order's total is
        // updated from the server.
        AppDriver.click(coupons.getLayoutManager().findViewByPosition(0));
        TextView coupon = order.findViewById(R.id.tv_couponDetail);
        AppDriver.waitUntil("the coupon", () -> "满100.00减10.00".equals(coupon.getText().toString()), 10000);
        // 125.00 goods + 10.00 delivery - 10.00 coupon
        assertEquals("125.00", ((TextView) order.findViewById(R.id.tv_allPayMoney)).getText().toString());

        // Submitting creates the order on the server; the pay screen is then asked for with that
        // order's id, and the ordered rows leave the local cart.
        AppDriver.click(order.findViewById(R.id.btn_submitOrder));
        Intent pay = AppDriver.waitForStartedIntent("the pay screen", 10000);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, AddCartUtils.getShoppingNum());
        List<JsonObject> orders = backend.store().orders;
        JsonObject created = orders.get(orders.size() - 1);
        assertEquals(pay.getStringExtra("orderId"), created.get("Order_Id").getAsString());
        assertEquals(10.0, created.get("Coupon_Price").getAsDouble(), 0.001);
        assertEquals("张三", lastOrderConsignee());
        // The stock of product 1 must read 190 after the ten units of this order.
        assertEquals(190, backend.store().products.stream().filter(p -> p.get("Id").getAsInt() == 1).findFirst().get().get("Stock").getAsInt());
    }

    /**
     * Opens the edit form of the second saved address and closes it unsaved; the order must still
     * go to the default consignee shown on screen.
     */
    @Test
    public void theOrderGoesToTheShownConsigneeAfterAnEditFormIsClosedUnsaved() {
        giveAddresses(backend, 0, "孙八", "赵六");
        OrderSubmitActivity order = settle("13800000001");
        AppDriver.waitUntil("the delivery fee", () -> order.findViewById(R.id.rl_LogisticMoney).getVisibility() == View.VISIBLE, 10000);
        assertEquals("孙八", ((TextView) order.findViewById(R.id.tv_ConsigneeName)).getText().toString());
        openConsignees(order);
        AppDriver.layout(latestPopup().getContentView());
        AppDriver.click(consignee(1).findViewById(R.id.tv_editor));
        AppDriver.click(latestPopup().getContentView().findViewById(R.id.tv_close));
        AppDriver.click(order.findViewById(R.id.btn_submitOrder));
        AppDriver.waitForStartedIntent("the pay screen", 10000);
        assertEquals("孙八", lastOrderConsignee());
    }

    /**
     * A user under review and without an inviter is shown both notices in turn, and the second
     * one's button lets the order go on with submit enabled.
     */
    @Test
    public void aUserUnderReviewAndWithoutAnInviterIsToldAndMayStillOrder() {
        giveAddresses(backend, 1, "李四");
        OrderSubmitActivity order = settle("lisi");
        AppDriver.waitForDialog("您的采购资格申请正在审核中，审核通过后可享受会员价。");
        Dialog tip = AppDriver.waitForDialog("您还没有邀请人，填写好友的邀请码下单可享受推广优惠。");
        assertEquals("继续下单", ((TextView) tip.findViewById(R.id.tvSubmit)).getText().toString());
        AppDriver.click(tip.findViewById(R.id.tvSubmit));
        assertTrue(!tip.isShowing() && order.findViewById(R.id.btn_submitOrder).isEnabled());
    }

    /**
     * With stock 5 below the 10 ordered, submit is disabled; after restocking, choosing another
     * consignee rechecks the order and enables submit again.
     */
    @Test
    public void aStockOutThenARestockLetsTheOrderBePlaced() {
        giveAddresses(backend, 1, "李四", "王五");
        JsonObject product = backend.store().products.stream().filter(p -> p.get("Id").getAsInt() == 1).findFirst().get();
        product.addProperty("Stock", 5);
        OrderSubmitActivity order = settle("lisi");
        AppDriver.waitForDialog("部分商品库存不足，请修改数量或返回购物车");
        assertFalse(order.findViewById(R.id.btn_submitOrder).isEnabled());
        product.addProperty("Stock", 200);
        openConsignees(order);
        AppDriver.layout(latestPopup().getContentView());
        // Picking the second address makes the order screen check the order again, which now
        // passes on stock and shows the inviter notice.
        AppDriver.click(consignee(1));
        AppDriver.click(AppDriver.waitForDialog("您还没有邀请人，填写好友的邀请码下单可享受推广优惠。").findViewById(R.id.tvSubmit));
        assertTrue(order.findViewById(R.id.btn_submitOrder).isEnabled());
    }

    /**
     * Re-picks regions down to the town in an existing address; the village of the old address
     * must be cleared rather than kept, and saving stores a village id of 0 for the user.
     */
    @Test
    public void regionsPickedAgainKeepNoVillageOfTheOldAddress() {
        giveAddresses(backend, 0, "孙八");
        OrderSubmitActivity order = settle("13800000001");
        AppDriver.waitUntil("the delivery fee", () -> order.findViewById(R.id.rl_LogisticMoney).getVisibility() == View.VISIBLE, 10000);
        openConsignees(order);
        AppDriver.layout(latestPopup().getContentView());
        AppDriver.click(consignee(0).findViewById(R.id.tv_editor));
        View form = latestPopup().getContentView();
        for (int level : new int[]{R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_town}) {
            pick(form, level);
        }
        assertEquals("", ((TextView) form.findViewById(R.id.tv_village)).getText().toString());
        AppDriver.click(form.findViewById(R.id.btn_saveNewAddress));
        assertEquals(0, LoginUtil.getUser().getVillage_Id());
    }

    /** A row of the consignee list. */
    private static View consignee(int position) {
        // Reads the consignee list inside the latest popup, which must already be laid out for the
        // row to have a view.
        RecyclerView list = latestPopup().getContentView().findViewById(R.id.rcy_ConsigneeInfo);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Saving the new-address form with only the phone filled must show the fill-all toast and
     * leave the form open.
     */
    @Test
    public void anEmptyConsigneeFieldIsRefused() {
        checkOut();
        View form = latestPopup().getContentView();
        input(form, R.id.tv_userPhone, "13512345678");
        AppDriver.click(form.findViewById(R.id.btn_saveNewAddress));
        assertEquals("请全部填写！", AppDriver.lastToast());
        assertTrue(latestPopup().isShowing());
    }

    private static PayActivity openPay() {
        // The pay screen loads order 9004 from the server; its next button is enabled once the
        // order has arrived.
        PayActivity pay = AppDriver.start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderId", "9004"));
        AppDriver.waitUntil("the order", () -> pay.findViewById(R.id.tv_next).isEnabled(), 10000);
        return pay;
    }

    /**
     * The next button asks for confirmation in a dialog, so a balance payment takes the password,
     * the next button and the dialog's submit, in this order.
     */
    static void payWithBalance(PayActivity pay, String password) {
        AppDriver.type(pay.findViewById(R.id.et_balancePwd), password);
        AppDriver.click(pay.findViewById(R.id.tv_next));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
    }

    /**
     * A wrong pay password must leave the order's State at 2; the right one moves it to 3, lowers
     * the user's balance to 340.00 and opens the pay page on a result address.
     */
    @Test
    public void balancePayNeedsTheRightPayPassword() {
        AccountTest.login("13800000001", "123456");
        PayActivity pay = openPay();
        assertEquals("NY20261201004", ((TextView) pay.findViewById(R.id.tv_OrderNo)).getText().toString());
        AppDriver.click(pay.findViewById(R.id.cb_balance));
        payWithBalance(pay, "000000");
        AppDriver.waitForToast("支付密码错误");
        // The order is taken from the Store before paying, so the same object can be read again
        // after the second payment.
        JsonObject order = backend.store().orders.get(3);
        assertEquals(2, order.get("State").getAsInt());

        payWithBalance(pay, "666666");
        Intent web = AppDriver.waitForStartedIntent("the pay page", 10000);
        assertEquals(PayWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("payurl").contains("/Pay/Result"));
        assertEquals(3, order.get("State").getAsInt());
        assertEquals(340.0, backend.store().users.get(0).get("RemainMoney").getAsDouble(), 0.001);
    }

    /**
     * Loads the cashier page for order 9004 in the pay web screen, then feeds its WebViewClient
     * app-scheme addresses as the page would for each pay type.
     */
    @Test
    public void theOtherPayTypesGoThroughThePayPage() {
        AccountTest.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWebActivity.class)
                .putExtra("payurl", backend.server.getBaseUrl() + "/Pay/Cashier?orderId=9004")
                .putExtra("productId", "9004").putExtra("title", "支付");
        PayWebActivity web = AppDriver.start(PayWebActivity.class, intent);
        android.webkit.WebView page = web.findViewById(R.id.web_view);
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(page);
        assertEquals(backend.server.getBaseUrl() + "/Pay/Cashier?orderId=9004", shadow.getLastLoadedUrl());

        // the payment provider's stand-in answers unpaid
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "nyapp://pay?paytype=1");
        AppDriver.waitForToast("支付未完成");

        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "nyapp://pay?paytype=3");
        // Pay type 3 makes the screen load a page from data rather than a URL, and that page must
        // carry the order number.
        AppDriver.waitUntil("the transfer page", () -> shadow.getLastLoadDataWithBaseURL() != null, 10000);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("NY20261201004"));
    }
}
