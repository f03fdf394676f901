// Replacement for iText 5's com.itextpdf.text.Document (iText is AGPL and not used): an OpenPDF
// document of one page size.
package com.itextpdf.text;

public class Document {

    private final com.lowagie.text.Document document;

    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        document = new com.lowagie.text.Document(pageSize.toOpenPdf(), marginLeft, marginRight, marginTop, marginBottom);
    }

    /**
     * Starts the first page; a writer must be attached first (PdfWriter.getInstance).
     */
    public void open() {
        document.open();
    }

    /**
     * Ends the document and lets the writer finish and close its output stream.
     */
    public void close() {
        document.close();
    }

    public com.lowagie.text.Document toOpenPdf() {
        return document;
    }
}
