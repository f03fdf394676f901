// Replacement for iText 5's com.itextpdf.text.Image (iText is AGPL and not used): a PNG/JPEG/GIF
// image decoded and placed by OpenPDF.
package com.itextpdf.text;

import java.io.IOException;

public class Image implements Element {

    private final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    /**
     * Reads an encoded image (PNG, JPEG, GIF, BMP...); bytes OpenPDF cannot read as an image fail
     * with a DocumentException.
     */
    public static Image getInstance(byte[] imgb) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(imgb));
        } catch (com.lowagie.text.BadElementException e) {
            throw new DocumentException(e);
        }
    }

    public void setAlignment(int alignment) {
        image.setAlignment(alignment);
    }

    /**
     * Scales the image down or up to fit inside fitWidth by fitHeight points, keeping its aspect
     * ratio.
     */
    public void scaleToFit(float fitWidth, float fitHeight) {
        image.scaleToFit(fitWidth, fitHeight);
    }

    @Override
    public com.lowagie.text.Element toOpenPdf() {
        return image;
    }
}
