// Stand-in for an unknown SDK's network-settings type (no registry serves it). AndroidUtils takes it
// as a parameter and casts it to MobileNetworkSettings; nothing in the app implements it.
package vd;

public interface NetworkSettings {
}
