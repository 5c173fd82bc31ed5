package backend;

import org.junit.rules.ExternalResource;

/**
 * Runs each test against a fresh backend stand-in on this machine.
 */
public class CoreTestRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        BackendServer.start();
        BackendServer.reset();
    }

    @Override
    protected void after() {
        BackendServer.stop();
    }
}
