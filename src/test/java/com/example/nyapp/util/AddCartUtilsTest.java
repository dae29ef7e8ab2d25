/*
 * Tests AddCartUtils' cart rows: adding to an existing id adds to its count, updating sets the
 * count, deleting removes the row, and each add posts an "updateShopNum" event on the default
 * EventBus, which this test collects. row scans getNativeCartData and returns null when no row has
 * the id.
 */
package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.nyapp.classes.Cart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddCartUtilsTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Receives every String event posted while this instance is registered.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    private static Cart row(long id) {
        for (Cart cart : AddCartUtils.getNativeCartData()) {
            if (cart.getId() == id) {
                return cart;
            }
        }
        return null;
    }

    @Test
    public void addMergesCountsUpdateSetsAndDeleteRemoves() {
        // Registration is undone in finally, so a failed assertion does not leave this instance
        // subscribed to the shared default bus.
        EventBus.getDefault().register(this);
        try {
            AddCartUtils.addCart(7, 2, true, "");
            AddCartUtils.addCart(7, 3, false, "");
            AddCartUtils.addCart(9, 1, true, "");
            // Counts 2 + 3 give 5, and the second add's false submit flag replaces the first add's
            // true.
            assertEquals(5, row(7).getCount());
            assertFalse(row(7).getIs_Submit());
            assertEquals(3, events.size());
            assertEquals("updateShopNum", events.get(0));

            // Two distinct ids give two rows, but only id 9 is marked submitted; updating id 7 to
            // submitted then makes the submitted count 2.
            assertEquals(2, AddCartUtils.getShoppingNum());
            assertEquals(1, AddCartUtils.getClickShoppingNum());

            AddCartUtils.updateCart(7, 1, true, "");
            assertEquals(1, row(7).getCount());
            assertEquals(2, AddCartUtils.getClickShoppingNum());

            AddCartUtils.delete(9);
            assertEquals(1, AddCartUtils.getShoppingNum());
            assertTrue(row(9) == null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aRowWithCountZeroIsReplacedNotAddedTo() {
        AddCartUtils.updateCart(4, 0, false, "");
        AddCartUtils.addCart(4, 3, true, "");
        assertEquals(3, row(4).getCount());
    }
}
