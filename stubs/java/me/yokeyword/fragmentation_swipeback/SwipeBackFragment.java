// Stand-in for Fragmentation's swipe-back module (fragmentationx 1.0.x): a SupportFragment; the code never
// attaches its views for swiping, so no swipe layout is made.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
}
