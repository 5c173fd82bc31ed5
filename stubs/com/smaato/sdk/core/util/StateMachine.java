// Stand-in for the Smaato SDK's StateMachine (the SDK is served by no registry). No caller uses a member;
// it only carries the player's state machine from its factory to the presenter.
package com.smaato.sdk.core.util;

public class StateMachine<S, E> {
}
