// Replacement for iText 5's com.itextpdf.text.Paragraph (iText is AGPL and not used): a text
// paragraph laid out by OpenPDF.
package com.itextpdf.text;

public class Paragraph implements Element {

    private final com.lowagie.text.Paragraph paragraph;

    public Paragraph(String text) {
        paragraph = new com.lowagie.text.Paragraph(text);
    }

    @Override
    public com.lowagie.text.Element toOpenPdf() {
        return paragraph;
    }
}
