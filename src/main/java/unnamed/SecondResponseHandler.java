/*
 * Like FirstResponseHandler, but routes the cast AdResponse to AdManager's second-response
 * handling.
 */
package unnamed;

public final class SecondResponseHandler implements ResponseHandler {
    @Override
    public final void handleResponse(Object obj) {
        AdResponse adResponse = (AdResponse) obj;
        AdManager.handleSecondResponse(adResponse);
    }
}
