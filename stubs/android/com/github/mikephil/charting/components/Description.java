// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// The charts draw no description; it is kept as configured.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
