// Replacement for iText 5 XML Worker's com.itextpdf.tool.xml.XMLWorkerHelper (iText is AGPL and not
// used): parses HTML with OpenPDF's HTMLWorker (com.lowagie.text.html.simpleparser).
package com.itextpdf.tool.xml;

import com.itextpdf.text.Element;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;

import java.io.IOException;
import java.io.StringReader;

public class XMLWorkerHelper {

    /**
     * Turns the HTML into paragraphs and tables. Styling comes from the tags and their inline style
     * attributes (font-size, font-weight, text-align...) as HTMLWorker reads them; the css text
     * is not read (the app passes "").
     */
    public static ElementList parseToElementList(String html, String css) throws IOException {
        ElementList list = new ElementList();
        for (final com.lowagie.text.Element element : HTMLWorker.parseToList(new StringReader(html), new StyleSheet())) {
            list.add(new Element() {
                @Override
                public com.lowagie.text.Element toOpenPdf() {
                    return element;
                }
            });
        }
        return list;
    }
}
