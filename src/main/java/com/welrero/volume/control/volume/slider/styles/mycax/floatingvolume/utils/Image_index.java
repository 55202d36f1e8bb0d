package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils;

/**
 * A theme thumbnail drawable together with the theme index stored as "key".
 */
public class Image_index {
    private final int img;
    private final int index;

    public Image_index(int img, int index) {
        this.img = img;
        this.index = index;
    }

    public int getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }
}
