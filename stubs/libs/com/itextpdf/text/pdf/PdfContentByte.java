// Replacement for iText 5's com.itextpdf.text.pdf.PdfContentByte (iText is AGPL and not used): the
// drawing surface of a page, kept as OpenPDF's.
package com.itextpdf.text.pdf;

public class PdfContentByte {

    private final com.lowagie.text.pdf.PdfContentByte contentByte;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte contentByte) {
        this.contentByte = contentByte;
    }

    com.lowagie.text.pdf.PdfContentByte toOpenPdf() {
        return contentByte;
    }
}
