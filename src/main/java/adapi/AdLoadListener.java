package adapi;

import adresult.AdEmptyResult;
import adresult.AdLoadResult;

/**
 * Receives ad load outcomes, either a loaded result or an empty one, together with the machine
 * that asked.
 */
public interface AdLoadListener {
    void onAdLoaded(AdLoadResult ad, AdLoadCallback stateMachine);

    void onAdEmpty(AdEmptyResult ad, AdEmptyCallback stateMachine);
}
