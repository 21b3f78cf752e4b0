package unnamed;

/**
 * Stand-in for the ads SDK's response callback, which FirstResponseHandler and
 * SecondResponseHandler implement.
 */
interface ResponseHandler {
    void handleResponse(Object response);
}
