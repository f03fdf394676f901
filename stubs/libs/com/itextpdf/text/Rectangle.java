// Replacement for iText 5's com.itextpdf.text.Rectangle (iText is AGPL and not used): a page or
// column area, kept as an OpenPDF rectangle.
package com.itextpdf.text;

public class Rectangle {

    private final com.lowagie.text.Rectangle rectangle;

    /**
     * An area from (0, 0) to (width, height), in points.
     */
    public Rectangle(float width, float height) {
        rectangle = new com.lowagie.text.Rectangle(width, height);
    }

    public com.lowagie.text.Rectangle toOpenPdf() {
        return rectangle;
    }
}
