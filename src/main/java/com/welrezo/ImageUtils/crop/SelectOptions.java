package com.welrezo.ImageUtils.crop;

/**
 * What the image picker is asked for: how many images to pick, whether the camera may be used,
 * and the callback that receives the picked files' paths. Built with {@link Builder}.
 */
public class SelectOptions {
    private int selectCount;
    private boolean hasCam;
    private Callback callback;

    private SelectOptions() {
    }

    /**
     * Number of images to pick; the picker hands them over as soon as this many are chosen.
     */
    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Whether the picker offers the camera as its first entry.
     */
    public boolean isHasCam() {
        return hasCam;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Receives the absolute paths of the picked images, in the order they were picked.
     */
    public interface Callback {
        void doSelected(String[] images);
    }

    public static class Builder {
        /**
         * A builder holds one instance and build hands out that same one, so setter calls after
         * build change options already handed out.
         */
        private SelectOptions options = new SelectOptions();

        public Builder() {
            // Without setSelectCount, one image is picked.
            options.selectCount = 1;
        }

        /**
         * Counts below one are taken as one.
         */
        public Builder setSelectCount(int selectCount) {
            // For example, 0 or -3 becomes 1. Large counts are kept as given.
            options.selectCount = selectCount < 1 ? 1 : selectCount;
            return this;
        }

        public Builder setHasCam(boolean hasCam) {
            options.hasCam = hasCam;
            return this;
        }

        /**
         * If setCallback is never called, getCallback returns null.
         */
        public Builder setCallback(Callback callback) {
            options.callback = callback;
            return this;
        }

        public SelectOptions build() {
            return options;
        }
    }
}
