/*
 * Robolectric tests for the main screen: the home page's sections from the server,
 * pull-to-refresh, the closable floating picture, product clicks, the bottom tabs with the cart
 * badge, and the forum tab that opens a web page. openHome is also used by CatalogueTest to reach
 * the category tab; it starts MainActivity and returns only after the product blocks have an
 * adapter and the hot section is visible, followed by a short idle. shown finds a fragment by its
 * class and reports whether it is both visible and resumed.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.activity.main.ClassificationFragment;
import com.example.nyapp.activity.main.HomePageFragment;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.main.NYFragment;
import com.example.nyapp.activity.main.ShoppingCartFragment;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A new Backend is made for every test, and store() changes what the next reload returns.
     */
    @Rule
    public Backend backend = new Backend();

    /** Opens the main screen and waits for the home page's sections. */
    static MainActivity openHome() {
        MainActivity main = AppDriver.start(MainActivity.class);
        RecyclerView blocks = main.findViewById(R.id.rcy_home_product);
        // The 15-second limit is longer than elsewhere, and the 500 ms idle afterwards lets
        // sections that arrive after these two finish binding.
        AppDriver.waitUntil("the home page", () -> blocks.getAdapter() != null
                && main.findViewById(R.id.fl_home_hot).getVisibility() == View.VISIBLE, 15000);
        AppDriver.idle(500);
        return main;
    }

    @Test
    public void homeShowsItsSectionsFromTheServer() {
        MainActivity main = openHome();
        // Three dots under the banner stand for three banner pictures; the server also sends five
        // navigation icons and five product blocks.
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.ll_VpPoint)).getChildCount());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcy_Navigate)).getAdapter().getItemCount());
        assertEquals("[稻清]10%吡嘧磺隆可湿性粉剂", ((TextView) main.findViewById(R.id.tv_home_hot_proName1)).getText().toString());
        // The hot product's price is shown with two decimals.
        assertEquals("12.50", ((TextView) main.findViewById(R.id.tv_home_hot_proPrice1)).getText().toString());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcy_home_product)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_home_big).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_Banner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_coupon).getVisibility());
        // nobody is logged in, so there is no workstation; a user's workstation shows after login
        assertEquals(View.GONE, main.findViewById(R.id.fl_home_workstation).getVisibility());
        // A login is simulated by storing a user locally and posting the "Workstation" event;
        // after that the workstation block appears with its name and three rows.
        User user = new User();
        user.setId(1001);
        user.setUser_Name("13800000001");
        LoginUtil.setLoginType(true, user);
        EventBus.getDefault().post("Workstation");
        AppDriver.waitUntil("the workstation", () -> main.findViewById(R.id.fl_home_workstation).getVisibility() == View.VISIBLE, 10000);
        assertTrue(((TextView) main.findViewById(R.id.tv_workstationName)).getText().toString().startsWith("城关农资服务站 王站长"));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rcy_workstation)).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshReloads() {
        MainActivity main = openHome();
        // With the 轮播 ads removed, only a real reload leaves no banner dots; without a refetch the
        // three old dots would stay.
        backend.store().clearAds("轮播");
        AppDriver.pullDown(main.findViewById(R.id.swipeToLoadLayout));
        AppDriver.waitUntil("the reload", () -> ((LinearLayout) main.findViewById(R.id.ll_VpPoint)).getChildCount() == 0, 10000);
    }

    @Test
    public void aClosedFloatingPictureStaysClosed() {
        MainActivity main = openHome();
        View rebate = main.findViewById(R.id.rl_rebateAd);
        assertEquals(View.VISIBLE, rebate.getVisibility());
        AppDriver.click(main.findViewById(R.id.tv_rebateClose));
        assertEquals(View.GONE, rebate.getVisibility());
        AppDriver.idle(500);
        // A refresh after closing must not bring the picture back.
        AppDriver.pullDown(main.findViewById(R.id.swipeToLoadLayout));
        AppDriver.idle(2000);
        assertEquals(View.GONE, rebate.getVisibility());
        // Even a new MainActivity keeps the picture hidden, so the closed state outlives the
        // activity.
        MainActivity again = openHome();
        AppDriver.idle(1000);
        assertEquals(View.GONE, again.findViewById(R.id.rl_rebateAd).getVisibility());
    }

    @Test
    public void tappingAProductOpensItsDetail() {
        MainActivity main = openHome();
        // The second hot slot holds product 6.
        AppDriver.click(main.findViewById(R.id.rl_home_hot2));
        Intent detail = AppDriver.nextStartedIntent();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("id", 0));

        // a picture in a category block posts its click, which the main screen routes
        RecyclerView blocks = main.findViewById(R.id.rcy_home_product);
        AppDriver.layout(main.getWindow().getDecorView());
        // Block position 1 holds a picture list; its first picture also leads to product 6.
        RecyclerView pictures = blocks.getLayoutManager().findViewByPosition(1).findViewById(R.id.rcy_home_product_pic);
        AppDriver.click(pictures.getLayoutManager().findViewByPosition(0));
        detail = AppDriver.nextStartedIntent();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("id", 0));
    }

    /**
     * Only the first fragment of the given class is checked; a fragment that is added but hidden
     * or paused counts as not shown.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.isVisible() && f.isResumed();
            }
        }
        return false;
    }

    @Test
    public void eachTabShowsItsFragmentAndTheBadgeFollowsTheCart() {
        MainActivity main = openHome();
        TextView badge = main.findViewById(R.id.tv_dot2);
        // The badge stays hidden while the cart is empty.
        assertEquals(View.GONE, badge.getVisibility());
        AppDriver.click(main.findViewById(R.id.rl_ClassificationFragment));
        assertTrue(shown(main, ClassificationFragment.class));
        assertFalse(shown(main, HomePageFragment.class));
        // Two different products, the first with a quantity of 2, give a badge of "2": it counts
        // entries, not items.
        AddCartUtils.addCart(1, 2, true, "");
        AddCartUtils.addCart(6, 1, true, "");
        // A short idle lets the badge update before it is checked.
        AppDriver.idle(100);
        assertEquals("2", badge.getText().toString());
        AppDriver.click(main.findViewById(R.id.rl_ShoppingCartFragment));
        assertTrue(shown(main, ShoppingCartFragment.class));
        AppDriver.click(main.findViewById(R.id.rl_MyNYFragment));
        assertTrue(shown(main, NYFragment.class));
        AppDriver.click(main.findViewById(R.id.rl_HomePageFragment));
        assertTrue(shown(main, HomePageFragment.class));

        // The forum tab switches no fragment: it starts WebViewActivity with the server's /Forum
        // page as "payurl" and keeps its label.
        AppDriver.click(main.findViewById(R.id.rl_ForumFragment));
        Intent forum = AppDriver.nextStartedIntent();
        assertEquals(WebViewActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals(backend.server.getBaseUrl() + "/Forum", forum.getStringExtra("payurl"));
        assertEquals("论坛", ((TextView) main.findViewById(R.id.tv_Forum)).getText().toString());
    }
}
