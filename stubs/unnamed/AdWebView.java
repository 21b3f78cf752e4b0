package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the ads SDK's ad web view: it takes a named message with its parameters.
 */
interface AdWebView {
    void sendMessage(String name, JSONObject params);
}
