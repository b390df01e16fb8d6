// Stand-in for the NewbieGuide library: a layout shown next to a highlighted view, on the side given by gravity
// (Gravity.TOP, BOTTOM, LEFT or RIGHT).
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }
}
