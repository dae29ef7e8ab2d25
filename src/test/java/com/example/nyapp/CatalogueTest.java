/*
 * Robolectric tests that drive the catalogue screens end to end against a per-test Backend: the
 * category tab, search with suggestions and history, paged product lists, product detail with spec
 * switching and the cart, and a sold-out product. Each test starts activities through AppDriver,
 * waits up to 10 seconds for data that arrives later, then asserts on adapter data, views and the
 * intents a click starts. The shared helpers work as a pair: openList starts a ProductListActivity
 * from a captured intent and blocks until its first rows exist, and names turns those rows into
 * "name spec" strings so whole lists can be compared in order.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ProductListItemBean;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.view.MyFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * A new Backend is made for every test, since JUnit builds a fresh instance per test method;
     * store() edits its data mid-test so that the next refresh sees the change.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the adapter's data list rather than bound views, so rows that are off screen are
     * counted too; each entry becomes product name, one space, spec, as in "蚜克 100ml/瓶". The casts
     * require a BaseQuickAdapter holding ProductListItemBean items, or a ClassCastException is
     * thrown.
     */
    private static List<String> names(ProductListActivity list) {
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        List<String> names = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            names.add(((ProductListItemBean) item).getPro_Name() + " " + ((ProductListItemBean) item).getSpec());
        }
        return names;
    }

    /**
     * Waiting for a non-empty data list means a category or search with no matches fails after the
     * 10-second limit instead of returning an empty list.
     */
    private static ProductListActivity openList(Intent intent) {
        ProductListActivity list = AppDriver.start(ProductListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        AppDriver.waitUntil("the products", () -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty(), 10000);
        return list;
    }

    @Test
    public void aCategoryCellListsThatCategorysProducts() {
        // The category tab is reached from a home screen whose sections have already loaded.
        MainActivity main = HomeTest.openHome();
        AppDriver.click(main.findViewById(R.id.rl_ClassificationFragment));
        // The category page is found by its fragment tag "1"; getView() is non-null only after the
        // tab click has attached the fragment.
        View page = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        RecyclerView left = page.findViewById(R.id.rcy_left);
        // Five categories must have arrived from the backend before any row can be clicked.
        AppDriver.waitUntil("the categories", () -> left.getAdapter().getItemCount() == 5, 10000);
        // Forcing a layout attaches row views, so findViewByPosition returns a view to click
        // instead of null.
        AppDriver.layout(main.getWindow().getDecorView());
        AppDriver.click(left.getLayoutManager().findViewByPosition(1));
        RecyclerView right = page.findViewById(R.id.swipe_target);
        // Laid out again so the right-hand list has bound the kinds of the newly chosen category
        // before it is counted.
        AppDriver.layout(main.getWindow().getDecorView());
        // 杀虫剂: the header 叶面杀虫, then 蚜虫 and 螟虫
        assertEquals(3, right.getAdapter().getItemCount());
        // Position 0 is the header, so position 1 is the first kind under it, and the click starts
        // a list filtered by that kind.
        AppDriver.click(right.getLayoutManager().findViewByPosition(1));
        Intent intent = AppDriver.nextStartedIntent();
        assertEquals("蚜虫", intent.getStringExtra("type"));
        assertEquals(List.of("蚜克 100ml/瓶"), names(openList(intent)));

        // the chosen category is gone at the next refresh: the first one shows
        backend.store().shorten(1, "Categories");
        // A pull-down reloads the categories; with the list cut to one, the earlier selection at
        // position 1 no longer exists.
        AppDriver.pullDown(page.findViewById(R.id.swipeToLoadLayout));
        AppDriver.waitUntil("one category", () -> left.getAdapter().getItemCount() == 1, 10000);
        // 除草剂: two headers of two kinds each
        assertEquals(6, right.getAdapter().getItemCount());
    }

    @Test
    public void searchSuggestsListsTheMatchesAndKeepsAHistoryThatClearEmpties() {
        SearchActivity search = AppDriver.start(SearchActivity.class);
        MyFlowLayout hot = search.findViewById(R.id.fl_keyword);
        // Five hot words in the flow layout show that the search screen has finished its first
        // load before typing starts.
        AppDriver.waitUntil("the hot words", () -> hot.getChildCount() == 5, 10000);
        EditText word = search.findViewById(R.id.et_searchWord);
        // A single character is enough to ask for suggestions: two come back and the suggestion
        // panel becomes visible.
        word.setText("吡");
        RecyclerView suggestions = search.findViewById(R.id.rv_keyword);
        AppDriver.waitUntil("the suggestions", () -> suggestions.getAdapter().getItemCount() == 2, 10000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_keywordList).getVisibility());
        // Searching passes the typed text as the "type" extra and marks the list as coming from a
        // search.
        AppDriver.click(search.findViewById(R.id.tv_search));
        Intent intent = AppDriver.nextStartedIntent();
        assertEquals("吡", intent.getStringExtra("type"));
        assertEquals("search", intent.getStringExtra("from"));
        // Matches keep the server's order, three specs of one product and then the other product,
        // so the whole sequence is compared.
        assertEquals(List.of("稻清 100g/袋", "稻清 500g/袋", "稻清 1kg/袋", "蚜克 100ml/瓶"), names(openList(intent)));

        MyFlowLayout history = search.findViewById(R.id.fl_Search_History);
        // The word just searched is placed first in the history.
        assertEquals("吡", ((TextView) history.getChildAt(0)).getText().toString());
        AppDriver.click(search.findViewById(R.id.tv_clearSearchHistory));
        assertEquals(0, history.getChildCount());
        // A newly started SearchActivity also shows no history, so the clearing was stored and not
        // only removed from the visible layout.
        assertEquals(0, AppDriver.start(SearchActivity.class).<MyFlowLayout>findViewById(R.id.fl_Search_History).getChildCount());
    }

    @Test
    public void anEmptySearchListsEveryProductPageByPage() {
        SearchActivity search = AppDriver.start(SearchActivity.class);
        AppDriver.click(search.findViewById(R.id.tv_search));
        Intent intent = AppDriver.nextStartedIntent();
        // An empty box still searches, with "" as its type, and adds nothing to the history.
        assertEquals("", intent.getStringExtra("type"));
        assertEquals(0, search.<MyFlowLayout>findViewById(R.id.fl_Search_History).getChildCount());
        ProductListActivity list = openList(intent);
        // The first page holds 10 products.
        assertEquals(10, names(list).size());
        scrollToEndAndPullUp(list);
        // The second page adds 3 more, 13 in total; being shorter than a page, it is the last one.
        AppDriver.waitUntil("the second page", () -> names(list).size() == 13, 10000);
        scrollToEndAndPullUp(list);
        // A further pull-up must add no rows; idling for a second gives any stray load time to
        // arrive before the count is checked.
        AppDriver.idle(1000);
        assertEquals(13, names(list).size());
    }

    /** The user scrolls to the last row, then pulls on for more. */
    private static void scrollToEndAndPullUp(ProductListActivity list) {
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // Scrolling to the last adapter position and then laying out puts the list at its end, so
        // the pull-up happens where a user's would.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppDriver.layout(list.getWindow().getDecorView());
        AppDriver.pullUp(list.findViewById(R.id.swipeToLoadLayout));
    }

    @Test
    public void detailShowsTheProductSwitchesSpecAndAddsToTheCart() {
        // MainActivity is started first so that its cart badge can be checked after the detail
        // screen adds to the cart.
        MainActivity main = AppDriver.start(MainActivity.class);
        // Product id 1 has three specs and one promotion in the backend data.
        Intent intent = new Intent(main, ProductDetailActivity.class).putExtra("id", 1);
        ProductDetailActivity detail = AppDriver.start(ProductDetailActivity.class, intent);
        TextView name = detail.findViewById(R.id.tv_name);
        AppDriver.waitUntil("the product", () -> name.getText().length() > 0, 10000);
        assertEquals("[稻清]10%吡嘧磺隆可湿性粉剂", name.getText().toString());
        assertEquals("100g/袋", ((TextView) detail.findViewById(R.id.tv_spec)).getText().toString());
        RecyclerView specs = detail.findViewById(R.id.rcy_spec);
        assertEquals(3, specs.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcy_promotion)).getAdapter().getItemCount());

        AppDriver.layout(detail.getWindow().getDecorView());
        // Tapping the second spec reloads the detail, which shows up as tv_spec changing to that
        // spec's text.
        AppDriver.click(specs.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_specification));
        AppDriver.waitUntil("the other spec", () -> "500g/袋".equals(((TextView) detail.findViewById(R.id.tv_spec)).getText().toString()), 10000);

        // One tap on tv_add before adding is why the stored count is 2.
        AppDriver.click(detail.findViewById(R.id.tv_add));
        AppDriver.click(detail.findViewById(R.id.btn_addCart));
        // The cart is read from local storage: one entry whose id 2 belongs to the chosen spec
        // rather than product 1, and the main screen's badge shows 1 for that single entry.
        List<Cart> cart = AddCartUtils.getNativeCartData();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getId());
        assertEquals(2, cart.get(0).getCount());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_dot2)).getText().toString());
    }

    @Test
    public void aSoldOutProductShowsItsState() {
        // The application context is enough to build the intent, since no activity is running yet;
        // product 5 is the sold-out one.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", 5);
        ProductDetailActivity detail = AppDriver.start(ProductDetailActivity.class, intent);
        // Waiting until the latest dialog holds iv_loading_pic picks out the state dialog from any
        // other dialog shown before it.
        AppDriver.waitUntil("the state dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_loading_pic) != null, 10000);
        Dialog state = ShadowDialog.getLatestDialog();
        ImageView picture = state.findViewById(R.id.iv_loading_pic);
        // Drawables cannot be compared by value, so the picture is checked by the resource id it
        // was created from.
        assertEquals(R.drawable.product_sold_out, org.robolectric.Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
        // A sold-out product cannot be added to the cart.
        assertTrue(!detail.findViewById(R.id.btn_addCart).isEnabled());
    }
}
