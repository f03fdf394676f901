// Replacement for iText 5 XML Worker's com.itextpdf.tool.xml.ElementList (iText is AGPL and not
// used): the elements an HTML snippet was parsed into, in document order.
package com.itextpdf.tool.xml;

import com.itextpdf.text.Element;

import java.util.ArrayList;

public class ElementList extends ArrayList<Element> {
}
