/*
 * Carries the identifiers, display names and image references for a posting header as a mutable,
 * Serializable bean with only getters and setters. It declares no constructor, so Java's implicit
 * no-argument one leaves every String null and hidePosting false until the setters fill them.
 */
package id.norrolio.essence.object;

import java.io.Serializable;

public class HeaderPostBean implements Serializable{

    private String idUser;
    private String idTower;
    private String idGroup;
    private String towerName;
    private String groupName;
    private String imageUser;

    /**
     * Defaults to false, so isHidePosting reports false until setHidePosting(true) is called;
     * unlike the String fields, it can never be null.
     */
    private boolean hidePosting = false;

    /**
     * Set separately from imageUser, and nothing here keeps the two references in step.
     */
    private String imageForum;

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getIdTower() {
        return idTower;
    }

    public void setIdTower(String idTower) {
        this.idTower = idTower;
    }

    public String getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(String idGroup) {
        this.idGroup = idGroup;
    }

    public String getTowerName() {
        return towerName;
    }

    public void setTowerName(String towerName) {
        this.towerName = towerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getImageUser() {
        return imageUser;
    }

    public void setImageUser(String imageUser) {
        this.imageUser = imageUser;
    }

    public boolean isHidePosting() {
        return hidePosting;
    }

    public void setHidePosting(boolean hidePosting) {
        this.hidePosting = hidePosting;
    }

    public String getImageForum() {
        return imageForum;
    }

    public void setImageForum(String imageForum) {
        this.imageForum = imageForum;
    }
}
