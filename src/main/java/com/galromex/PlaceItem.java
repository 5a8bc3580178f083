/*
 * Serializable holder for a place's display name, drawable resource name and search link. Being
 * Serializable lets it travel between activities as the "itemSelected" intent extra.
 */
package com.galromex;

import java.io.Serializable;

public class PlaceItem implements Serializable {

    private String placeName;
    private String placeImage;
    private String placeLink;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceImage() {
        return placeImage;
    }

    public void setPlaceImage(String placeImage) {
        this.placeImage = placeImage;
    }

    public String getPlaceLink() {
        return placeLink;
    }

    public void setPlaceLink(String placeLink) {
        this.placeLink = placeLink;
    }
}
