/*
 * Stand-in for the outside payment providers (pay types 1 and 12 are paid in their apps), a
 * billing service that can't run here: every payment answers unpaid.
 */
package payprovider;

import android.app.Activity;

import java.util.Map;

public class PayProvider {
    /**
     * @return true when the provider reports the order paid
     */
    public static boolean pay(Activity activity, String payType, Map<String, String> order) {
        return false;
    }
}
