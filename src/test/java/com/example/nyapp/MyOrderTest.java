/*
 * Robolectric tests of the order list screen, run against the Backend rule. The first places an
 * order through the cart checkout, pays it with balance, opens the account tab's undelivered
 * entry, checks which tabs list which order numbers, and checks that tapping an unpaid row starts
 * the pay screen with that order's id. The second checks that a row's amount equals the total on
 * the pay screen it opens. The helpers list and tab find each tab's RecyclerView by its fragment's
 * "state" argument and wait until it has loaded.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.order.PayActivity;
import com.example.nyapp.activity.order.PayWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Picks the attached fragment whose arguments hold the given state and takes its root view as
     * the list; Optional.get throws NoSuchElementException when no fragment with that state is
     * attached.
     */
    private static RecyclerView list(MyOrderActivity orders, int state) {
        return (RecyclerView) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.requireArguments().getInt("state") == state).findFirst().get().getView();
    }

    /** The first order number listed on a tab, once it has loaded the given count. */
    private static String tab(MyOrderActivity orders, int position, int count) {
        ViewPager pager = orders.findViewById(R.id.vp_order);
        pager.setCurrentItem(position);
        AppDriver.idle(100);
        // Pager positions map to states in order 0, 2, 3, 4, so for example tab(orders, 1, 1)
        // reads the list whose fragment has state 2.
        RecyclerView list = list(orders, new int[]{0, 2, 3, 4}[position]);
        // Both conditions are needed: an adapter showing its empty view can also report a count of
        // 1, so the empty-view type at row 0 is rejected as not yet loaded.
        AppDriver.waitUntil("the orders", () -> list.getAdapter().getItemCount() == count
                && list.getAdapter().getItemViewType(0) != com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW, 10000);
        // Lays out the window so findViewByPosition(0) finds an attached row instead of returning
        // null.
        AppDriver.layout(orders.getWindow().getDecorView());
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_orderNo)).getText().toString();
    }

    @Test
    public void aSubmittedOrderPaidWithBalanceMovesToDeliveryTheUnpaidOneOpensPay() {
        OrderSubmitActivity submit = CartOrderTest.checkOut();
        CartOrderTest.saveNewAddress(submit);
        AppDriver.click(submit.findViewById(R.id.btn_submitOrder));
        PayActivity pay = AppDriver.start(PayActivity.class, AppDriver.waitForStartedIntent("the pay screen", 10000));
        AppDriver.waitUntil("the order", () -> pay.findViewById(R.id.tv_next).isEnabled(), 10000);
        // The row text carries the "订单号：" prefix before the number, so the pay screen's number is
        // prefixed the same way to compare with what tab returns.
        String number = "订单号：" + ((TextView) pay.findViewById(R.id.tv_OrderNo)).getText();
        AppDriver.click(pay.findViewById(R.id.cb_balance));
        CartOrderTest.payWithBalance(pay, "666666");
        assertEquals(PayWebActivity.class.getName(), AppDriver.waitForStartedIntent("the pay result", 10000).getComponent().getClassName());

        MainActivity main = AccountTest.openAccountTab();
        AppDriver.click(main.findViewById(R.id.rl_unDelivery));
        MyOrderActivity orders = AppDriver.follow(MyOrderActivity.class);
        // Entering from the undelivered entry selects pager item 2.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        // The paid order sits alone on tab 2, tab 1 holds the backend's one other order, and tab 0
        // lists all five with the new one first.
        assertEquals(number, tab(orders, 2, 1));
        assertEquals("订单号：NY20261201004", tab(orders, 1, 1));
        assertEquals(number, tab(orders, 0, 5));

        // Shows tab 1 again so the state-2 list is the visible, laid-out one before its first row
        // is tapped.
        tab(orders, 1, 1);
        AppDriver.tapRow(list(orders, 2), 0);
        Intent toPay = AppDriver.nextStartedIntent();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("9004", toPay.getStringExtra("orderId"));
    }

    @Test
    public void eachRowShowsTheOrderAmountOfItsPayScreen() {
        AccountTest.login("13800000001", "123456");
        // Opens the list directly with state 2 in the intent, after logging in as the user whose
        // orders the backend holds.
        MyOrderActivity orders = AppDriver.start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("state", 2));
        tab(orders, 1, 1);
        String amount = ((TextView) list(orders, 2).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_orderMoney)).getText().toString();
        AppDriver.tapRow(list(orders, 2), 0);
        PayActivity pay = AppDriver.follow(PayActivity.class);
        AppDriver.waitUntil("the order", () -> pay.findViewById(R.id.tv_next).isEnabled(), 10000);
        // 150.00 goods + 10.00 delivery
        assertEquals("¥160.00", amount);
        // The pay screen shows the same total without the currency sign.
        assertEquals("160.00", ((TextView) pay.findViewById(R.id.tv_totalMoney)).getText().toString());
    }
}
