// Stand-in for the Smaato SDK's DiRegistry (the SDK is served by no registry). No member is called; it is
// only handed to the modules' registration helpers.
package com.smaato.sdk.core.di;

public class DiRegistry {
}
