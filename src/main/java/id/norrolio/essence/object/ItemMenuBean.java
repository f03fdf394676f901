/*
 * Values are fixed in the constructor and there are no setters; getNamaItem and getImage return
 * them unchanged.
 */
package id.norrolio.essence.object;

import java.io.Serializable;

/**
 * A cell of the bill-payment menu.
 */
public class ItemMenuBean implements Serializable {

    private int id;
    private String namaItem;
    private int image;

    public ItemMenuBean(int id, String namaItem, int image) {
        this.id = id;
        this.namaItem = namaItem;
        this.image = image;
    }

    public String getNamaItem() {
        return namaItem;
    }

    public int getImage() {
        return image;
    }
}
