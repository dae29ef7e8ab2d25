/* Part of the backend stand-in (see BackendServer). */
package standin;

final class UserApi {
    static void register(BackendServer s) {
    }
}
