/*
 * Callback reporting whether an ad load succeeded or failed.
 */
package com.sm.bloodsugartracker.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean isLoad);
}
