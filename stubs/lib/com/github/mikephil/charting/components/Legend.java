package com.github.mikephil.charting.components;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * The app turns the legend off on every chart, so this stand-in keeps only that switch and
 * draws no legend.
 */
public class Legend extends ComponentBase {
}
