package com.trello.rxlifecycle4.android.lifecycle.kotlin;

public final class R {
    public static final class string {

        public static final int app_name = 2131755037;

        private string() {}
    }

    private R() {}
}
