// Replacement for iText 5's com.itextpdf.text.pdf.ColumnText (iText is AGPL and not used): lays
// elements out top-down in one column through OpenPDF's ColumnText.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;

public class ColumnText {

    private final com.lowagie.text.pdf.ColumnText columnText;

    /**
     * With a null canvas the column can only be laid out in simulation (go(true)), to measure it.
     */
    public ColumnText(PdfContentByte canvas) {
        columnText = new com.lowagie.text.pdf.ColumnText(canvas == null ? null : canvas.toOpenPdf());
    }

    /**
     * The column fills the rectangle; layout starts at its top edge.
     */
    public void setSimpleColumn(Rectangle rect) {
        com.lowagie.text.Rectangle r = rect.toOpenPdf();
        columnText.setSimpleColumn(r.getLeft(), r.getBottom(), r.getRight(), r.getTop());
    }

    public void addElement(Element element) {
        columnText.addElement(element.toOpenPdf());
    }

    /**
     * Lays out and draws the elements; returns OpenPDF's status bits (NO_MORE_TEXT 1,
     * NO_MORE_COLUMN 2).
     */
    public int go() throws DocumentException {
        return go(false);
    }

    /**
     * With simulate true nothing is drawn; only the y line moves, so getYLine() tells how far the
     * content reaches down.
     */
    public int go(boolean simulate) throws DocumentException {
        try {
            return columnText.go(simulate);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /**
     * The y coordinate, in points from the bottom, below the last line laid out.
     */
    public float getYLine() {
        return columnText.getYLine();
    }
}
