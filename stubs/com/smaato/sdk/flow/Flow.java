// Stand-in for the Smaato SDK's Flow (the SDK is served by no registry): a synchronous flow that holds
// either a value or an error. map applies the function to the value (an exception it throws becomes the
// error); switchIfError replaces an erroneous flow by the flow the function makes from the error;
// doOnError runs the action on the error. Each answers a Flow. a(error) makes an erroneous flow.
package com.smaato.sdk.flow;

public class Flow {

    public final Object value;
    public final Throwable error;

    public Flow(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static Flow a(Throwable error) {
        return new Flow(null, error);
    }

    public Flow map(Function1 function) {
        if (error != null) {
            return this;
        }
        try {
            return new Flow(function.apply(value), null);
        } catch (RuntimeException e) {
            return new Flow(null, e);
        }
    }

    public Flow switchIfError(Function1 function) {
        return error == null ? this : (Flow) function.apply(error);
    }

    public Flow doOnError(Action1 action) {
        if (error != null) {
            action.invoke(error);
        }
        return this;
    }
}
