package com.quadaren.service.event;

import java.util.List;

/**
 * Posted on RxBus when a Weex page's picture choice is made: the pictures' file uris.
 */
public class ImageEvent {

    private final List<String> images;

    public ImageEvent(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
