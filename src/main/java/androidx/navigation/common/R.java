package androidx.navigation.common;

public final class R {
    public static final class attr {
    }

    public static final class styleable {
        public static final int[] a = new int[]{16842960, 2130968979, 2130969035, 2130969046, 2130969242, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969609};
        public static final int[] b = new int[]{16842755, 16843245, 2130968637, 2130969512};
        public static final int[] c = new int[]{16844014, 2130968579, 2130969443, 2130969953};
        public static final int[] d = new int[]{2130969716};
        public static final int[] e = new int[]{16842753, 16842960, 2130969615};
    }
}
