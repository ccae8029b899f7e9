package com.obvaza.app;

public final class R {

    public static final class anim {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class navigation {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {

        public static final int[] ScaleAnimateTextView = { 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521 };
    }

    public static final class xml {
    }
}
