package id.norrolio.essence.object;

import java.io.Serializable;

/**
 * A "live activities" tile of the home page. The id picks the screen a tap opens; count is the
 * number on the tile's badge.
 */
public class LiveActivitiesBean implements Serializable {

    private int id;
    private String title;
    private int imageResource;
    private int count;

    public LiveActivitiesBean(int id, String title, int imageResource, int count) {
        this.id = id;
        this.title = title;
        this.imageResource = imageResource;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getCount() {
        return count;
    }
}
