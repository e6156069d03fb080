// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// The charts here highlight nothing; the type is what MarkerView.refreshContent takes.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
