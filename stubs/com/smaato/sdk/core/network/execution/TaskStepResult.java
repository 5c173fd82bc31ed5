// Stand-in for the Smaato SDK's TaskStepResult (the SDK is served by no registry). No member is called.
package com.smaato.sdk.core.network.execution;

public class TaskStepResult {
}
