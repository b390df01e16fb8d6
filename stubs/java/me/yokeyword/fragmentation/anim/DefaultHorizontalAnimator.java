// Stand-in for Fragmentation (fragmentationx 1.0.x): on pop the shown fragment slides out to the right and the one
// below slides in from the left (the platform's slide animations); start has no animation.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
