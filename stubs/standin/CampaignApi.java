/* Part of the backend stand-in (see BackendServer). */
package standin;

final class CampaignApi {
    static void register(BackendServer s) {
    }
}
