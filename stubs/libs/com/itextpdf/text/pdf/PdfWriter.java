// Replacement for iText 5's com.itextpdf.text.pdf.PdfWriter (iText is AGPL and not used): attaches
// an OpenPDF writer that writes the document to a stream.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    /**
     * The stream is closed when the document is closed.
     */
    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.toOpenPdf(), os));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /**
     * The surface of the current page, for content placed at absolute positions; valid once the
     * document is open.
     */
    public PdfContentByte getDirectContent() {
        return new PdfContentByte(writer.getDirectContent());
    }
}
