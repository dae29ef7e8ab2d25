/* Part of the backend stand-in (see BackendServer). */
package standin;

final class OrderApi {
    static void register(BackendServer s) {
    }
}
