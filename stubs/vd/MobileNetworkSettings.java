// Stand-in for an unknown SDK's mobile network settings (no registry serves it): the two rules
// AndroidUtils.isNetworkUsable reads. Nothing in the app implements it.
package vd;

public interface MobileNetworkSettings extends NetworkSettings {

    boolean isRoamingRestricted();

    boolean isUnmeteredRequired();
}
