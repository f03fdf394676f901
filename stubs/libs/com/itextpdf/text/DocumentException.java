// Replacement for iText 5's com.itextpdf.text.DocumentException (iText is AGPL and not used):
// carries the failures of the OpenPDF calls that the other replacement classes make.
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
