// Compile shell: area M fills it.
package http;

public class CallWrapper {
    public ExecutorCall this$0;
}
