// Compile shell: area B fills it.
package consumers;

import io.reactivex.functions.Consumer;

public class ErrorHandler implements Consumer<Throwable> {

    public ErrorHandler(Object target, int kind) {
    }

    @Override
    public void accept(Throwable error) {
    }
}
