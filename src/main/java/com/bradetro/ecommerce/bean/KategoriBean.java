/*
 * Holds one category entry, a name and an int image resource value, both set by the constructor
 * and changeable through setters; Serializable so instances can be written with Java
 * serialization.
 */
package com.bradetro.ecommerce.bean;

import java.io.Serializable;

public class KategoriBean implements Serializable {
    private String namaKategori;
    private int imageResource;

    public KategoriBean(String namaKategori, int imageResource) {
        this.namaKategori = namaKategori;
        this.imageResource = imageResource;
    }

    public String getNamaKategori() {
        return namaKategori;
    }

    public void setNamaKategori(String namaKategori) {
        this.namaKategori = namaKategori;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
