// Stand-in for a Smaato SDK class under a renamed package (the SDK is served by no registry): the ad config DI module.
package app.adconfig;

public class AdConfigModule {
}
