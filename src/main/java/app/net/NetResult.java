// Compile shell: area G fills it.
package app.net;

public class NetResult {
    public interface Listener {
        void parseQualities(Object json);
    }
}
