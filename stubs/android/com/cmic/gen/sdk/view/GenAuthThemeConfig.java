// Stand-in for the carrier one-key sign-in SDK (China Mobile, not served; a sign-in service is not
// rebuilt): the auth page's look as CmOneLoginViewConfig builds it. GenLoginAuthActivity uses the
// content view, number, button, terms and listeners; status bar, window fitting, check box images
// and the clause page are accepted and left at the platform's defaults.
package com.cmic.gen.sdk.view;

import android.view.View;

public class GenAuthThemeConfig {
    View authContentView;
    int numberSize = 18;
    boolean numberBold;
    int numberColor = 0xFF333333;
    int numFieldOffsetY;
    String logBtnImgPath;
    String logBtnText = "";
    int logBtnTextColor = 0xFFFFFFFF;
    int logBtnTextSize = 16;
    boolean logBtnTextBold;
    int logBtnHeight = 50;
    int logBtnMarginLeft;
    int logBtnMarginRight;
    int logBtnOffsetY;
    boolean privacyState;
    String checkTipText;
    String privacyText = "";
    String[] clauses = new String[0];
    int privacyOffsetYB;
    int privacyMarginLeft;
    int privacyMarginRight;
    int privacyTextSize = 12;
    int privacyBaseColor = 0xFF666666;
    int privacyClauseColor = 0xFF3366CC;
    GenLoginClickListener logBtnClickListener;
    GenAuthLoginListener genAuthLoginListener;

    public static class Builder {
        private final GenAuthThemeConfig config = new GenAuthThemeConfig();

        public Builder setAuthContentView(View view) {
            config.authContentView = view;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightMode) {
            return this;
        }

        public Builder setNumberSize(int sizeDp, boolean bold) {
            config.numberSize = sizeDp;
            config.numberBold = bold;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetDp) {
            config.numFieldOffsetY = offsetDp;
            return this;
        }

        /** Name of a drawable in the app's resources. */
        public Builder setLogBtnImgPath(String drawableName) {
            config.logBtnImgPath = drawableName;
            return this;
        }

        public Builder setLogBtnText(String text, int color, int sizeDp, boolean bold) {
            config.logBtnText = text;
            config.logBtnTextColor = color;
            config.logBtnTextSize = sizeDp;
            config.logBtnTextBold = bold;
            return this;
        }

        public Builder setLogBtn(int widthDp, int heightDp) {
            config.logBtnHeight = heightDp;
            return this;
        }

        public Builder setLogBtnMargin(int leftDp, int rightDp) {
            config.logBtnMarginLeft = leftDp;
            config.logBtnMarginRight = rightDp;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetDp) {
            config.logBtnOffsetY = offsetDp;
            return this;
        }

        /** Whether the terms box starts checked. */
        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setCheckTipText(String text) {
            config.checkTipText = text;
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedName, String uncheckedName, int widthDp, int heightDp) {
            return this;
        }

        /**
         * The terms line; "$$" marks the carrier's own clause. Each name/url pair after it becomes
         * a link where the name occurs in the text.
         */
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                                           String name3, String url3, String name4, String url4) {
            config.privacyText = text;
            config.clauses = new String[]{name1, url1, name2, url2, name3, url3, name4, url4};
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetDp) {
            config.privacyOffsetYB = offsetDp;
            return this;
        }

        public Builder setPrivacyMargin(int leftDp, int rightDp) {
            config.privacyMarginLeft = leftDp;
            config.privacyMarginRight = rightDp;
            return this;
        }

        public Builder setPrivacyText(int sizeDp, int baseColor, int clauseColor, boolean gravityCenter, boolean bold) {
            config.privacyTextSize = sizeDp;
            config.privacyBaseColor = baseColor;
            config.privacyClauseColor = clauseColor;
            return this;
        }

        public Builder setClauseLayoutResID(int layoutId, String backViewId) {
            return this;
        }

        public Builder setLogBtnClickListener(GenLoginClickListener listener) {
            config.logBtnClickListener = listener;
            return this;
        }

        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) {
            config.genAuthLoginListener = listener;
            return this;
        }

        public GenAuthThemeConfig build() {
            return config;
        }
    }
}
