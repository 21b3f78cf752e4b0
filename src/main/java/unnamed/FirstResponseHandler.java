/*
 * Casts the incoming object to AdResponse and passes it to AdManager's first-response handling.
 */
package unnamed;

public final class FirstResponseHandler implements ResponseHandler {
    @Override
    public final void handleResponse(Object obj) {
        AdResponse adResponse = (AdResponse) obj;
        AdManager.handleFirstResponse(adResponse);
    }
}
