// Compile shell: stand-in for the Smaato SDK's Consumer; area L fills it.
package com.smaato.sdk.core.util.fi;

public interface Consumer {
}
