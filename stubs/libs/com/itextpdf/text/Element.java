// Replacement for iText 5's com.itextpdf.text.Element (iText is AGPL and not used): the members
// TemplatePDF calls, each element handing its work on to an OpenPDF (com.lowagie.text) element.
package com.itextpdf.text;

/**
 * A piece of content that can be laid out in a column.
 */
public interface Element {

    int ALIGN_CENTER = com.lowagie.text.Element.ALIGN_CENTER;

    /**
     * The OpenPDF element that does the layout.
     */
    com.lowagie.text.Element toOpenPdf();
}
