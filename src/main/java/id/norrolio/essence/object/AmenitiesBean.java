package id.norrolio.essence.object;

import java.io.Serializable;

/**
 * An amenity category: its title (lower-cased, the category sent to the server) and its picture.
 */
public class AmenitiesBean implements Serializable {

    private String title;
    private int imgResource;

    public AmenitiesBean(String title, int imgResource) {
        this.title = title;
        this.imgResource = imgResource;
    }

    public String getTitle() {
        return title;
    }

    public int getImgResource() {
        return imgResource;
    }
}
