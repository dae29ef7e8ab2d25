/* Part of the backend stand-in (see BackendServer). */
package standin;

final class ShopApi {
    static void register(BackendServer s) {
    }
}
