/*
 * Stand-in for MPAndroidChart's Description: the chart's description label.
 */
package com.github.mikephil.charting.components;

/**
 * Description label of a chart. The callers only switch it off and never give it a text, so this
 * stand-in has no text and draws nothing.
 */
public class Description extends ComponentBase {
}
