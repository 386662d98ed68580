/*
 * Stand-in for MPAndroidChart's ComponentBase: the on/off switch shared by axes, legend and
 * description.
 */
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be switched off; a disabled part is not drawn.
 */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
