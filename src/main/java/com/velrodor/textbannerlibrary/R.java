package com.velrodor.textbannerlibrary;

public final class R {
    private R() {}

    public static final class anim {
        public static final int anim_bottom_in = 2130771985;
        public static final int anim_bottom_out = 2130771986;
        public static final int anim_left_in = 2130771987;
        public static final int anim_left_out = 2130771988;
        public static final int anim_right_in = 2130771991;
        public static final int anim_right_out = 2130771992;
        public static final int anim_top_in = 2130771993;
        public static final int anim_top_out = 2130771994;

        private anim() {}
    }

    public static final class attr {
        public static final int setAnimDuration = 2130969576;
        public static final int setDirection = 2130969577;
        public static final int setFlags = 2130969578;
        public static final int setGravity = 2130969579;
        public static final int setInterval = 2130969580;
        public static final int setSingleLine = 2130969581;
        public static final int setTextColor = 2130969582;
        public static final int setTextSize = 2130969583;
        public static final int setTypeface = 2130969584;

        private attr() {}
    }

    public static final class id {
        public static final int bold = 2131296726;
        public static final int bottom_to_top = 2131296792;
        public static final int center = 2131296893;
        public static final int italic = 2131297371;
        public static final int italic_bold = 2131297372;
        public static final int left = 2131297675;
        public static final int left_to_right = 2131297680;
        public static final int normal = 2131298025;
        public static final int right = 2131298252;
        public static final int right_to_left = 2131298259;
        public static final int strike = 2131298599;
        public static final int top_to_bottom = 2131298799;
        public static final int underline = 2131299241;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 2131820647;

        private string() {}
    }

    public static final class styleable {
        public static final int[] TextBannerViewStyle = new int[] {2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584};
        public static final int TextBannerViewStyle_setAnimDuration = 0;
        public static final int TextBannerViewStyle_setDirection = 1;
        public static final int TextBannerViewStyle_setFlags = 2;
        public static final int TextBannerViewStyle_setGravity = 3;
        public static final int TextBannerViewStyle_setInterval = 4;
        public static final int TextBannerViewStyle_setSingleLine = 5;
        public static final int TextBannerViewStyle_setTextColor = 6;
        public static final int TextBannerViewStyle_setTextSize = 7;
        public static final int TextBannerViewStyle_setTypeface = 8;

        private styleable() {}
    }
}
