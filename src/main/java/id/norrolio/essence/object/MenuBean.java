/*
 * Describes one menu entry by an int id, int image resources, a title, a notification count and an
 * active flag. Three constructors fill progressively more of these fields, and setters cover the
 * rest. Unlike most beans in its package, it does not implement Serializable.
 */
package id.norrolio.essence.object;

public class MenuBean {

    private int id;
    private int imgResource;
    private String title;
    private int notifCount;
    /**
     * Starts false and no constructor changes it, so setActive is the way to mark an entry active.
     */
    private boolean isActive = false;
    private int imgResourceActive;

    public MenuBean(){}

    /**
     * Leaves imgResourceActive and notifCount at 0, so getImgResourceActive returns 0 until its
     * setter runs.
     */
    public MenuBean(int id, int imgResource, String title){
        this.id = id;
        this.imgResource = imgResource;
        this.title = title;
    }

    public MenuBean(int id, int imgResource, String title, int imgResourceActive){
        this.id = id;
        this.imgResource = imgResource;
        this.title = title;
        this.imgResourceActive = imgResourceActive;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNotifCount() {
        return notifCount;
    }

    public void setNotifCount(int notifCount) {
        this.notifCount = notifCount;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getImgResourceActive() {
        return imgResourceActive;
    }

    public void setImgResourceActive(int imgResourceActive) {
        this.imgResourceActive = imgResourceActive;
    }
}
