/*
 * Mutable product record holding a selling price, name, description, image source string, order
 * quantity and item id, with a getter and setter for each; Serializable for Java serialization.
 */
package com.bradetro.ecommerce.bean;

import java.io.Serializable;

public class ProductBean implements Serializable {

    /**
     * Price is kept as a double, so fractional amounts can carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double hargaJual;
    private String namaProduct;
    private String deskripsi;
    private String imageSource;
    private int jumlahPesan;
    private int idItem;

    /**
     * Leaves every field at its Java default: 0 for the numbers and null for the strings.
     */
    public ProductBean() {
    }

    /**
     * idItem is not set here and stays 0, so products built this way cannot be told apart by id.
     */
    public ProductBean(double hargaJual, String namaProduct, String deskripsi, String imageSource, int jumlahPesan) {
        this.hargaJual = hargaJual;
        this.namaProduct = namaProduct;
        this.deskripsi = deskripsi;
        this.imageSource = imageSource;
        this.jumlahPesan = jumlahPesan;
    }

    /**
     * Same as the five-argument constructor but also sets idItem.
     */
    public ProductBean(int idItem, double hargaJual, String namaProduct, String deskripsi, String imageSource, int jumlahPesan) {
        this.idItem = idItem;
        this.hargaJual = hargaJual;
        this.namaProduct = namaProduct;
        this.deskripsi = deskripsi;
        this.imageSource = imageSource;
        this.jumlahPesan = jumlahPesan;
    }

    public double getHargaJual() {
        return hargaJual;
    }

    public void setHargaJual(double hargaJual) {
        this.hargaJual = hargaJual;
    }

    public String getNamaProduct() {
        return namaProduct;
    }

    public void setNamaProduct(String namaProduct) {
        this.namaProduct = namaProduct;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public int getJumlahPesan() {
        return jumlahPesan;
    }

    public void setJumlahPesan(int jumlahPesan) {
        this.jumlahPesan = jumlahPesan;
    }

    public int getIdItem() {
        return idItem;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }
}
