/*
 * A callback type whose single method receives quality data as an untyped JSON object.
 */
package app.net;

public class NetResult {
    public interface Listener {
        void parseQualities(Object json);
    }
}
