package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public final static int viewfinder_border = 2131100045;
        public final static int viewfinder_laser = 2131100046;
        public final static int viewfinder_mask = 2131100047;
    }

    public static final class id {
        private id() {}

        public final static int camera_preview = 2131296372;
        public final static int view_finder_view = 2131297261;
    }

    public static final class integer {
        private integer() {}

        public final static int viewfinder_border_length = 2131361808;
        public final static int viewfinder_border_width = 2131361809;
    }

    public static final class layout {
        private layout() {}

        public final static int merge_camera_preview_view_finder = 2131493152;
    }
}
