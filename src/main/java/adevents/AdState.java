/*
 * An empty base type; AdStateMachine keeps the current one, and null means no ad step.
 */
package adevents;

public class AdState {
}
