// Stand-in for the checkout SDK's session holder (the SDK is served by no registry).
package app.checkout;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private Session session;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
