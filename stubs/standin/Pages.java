/* Part of the backend stand-in (see BackendServer): the plain web pages it serves. */
package standin;

final class Pages {

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:12px\"><h3>" + title + "</h3>"
                + body + "</body></html>";
    }
}
