/*
 * Builds a higher-education calendar as HTML from one XML document fetched from the database.
 * fetchXml must run first: it loads the document and indexes the allowed day types by their
 * Integer code, with every type selected. After that, generateCss, generateCalendar and
 * generateDay all read the same document, index and selection map. generateCalendar marks each day
 * in the document with the code of the type to display before applying the XSL stylesheet. The CSS
 * classes it writes (vd plus the code) are the ones the day page and the stylesheet's output refer
 * to.
 */
package isvu.util;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;

import isvu.util.xml.nasplan.KalendarXmlReport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Kalendar visokog učilišta za razdoblje (obično akademsku godinu) u HTML obliku: stranica s
 * mjesecima, stil s bojama vrsta dana i stranica s detaljima pojedinog dana. Podaci dolaze iz
 * KalendarXmlReport; dan se boji vrstom najvišeg prioriteta prikaza (najmanji broj) među
 * odabranim vrstama dana.
 */
public class HtmlCalendar {

	private String sifVU;
	private String datumOd;
	private String datumDo;

	/** Kalendar u XML obliku (nakon fetchXml) */
	private Document kalendar;

	/** Šifra vrste dana (Integer) -&gt; element vrDan iz dozvoljenih vrsta dana */
	private Map vrsteDana = new LinkedHashMap();

	/** Šifra vrste dana (Integer) -&gt; Boolean: prikazuje li se vrsta */
	private Map odabraneVrDan = new LinkedHashMap();

	/**
	 * @param sifVU šifra visokog učilišta
	 * @param datumOd prvi dan kalendara (d.M.yyyy.)
	 * @param datumDo zadnji dan kalendara (d.M.yyyy.)
	 */
	public HtmlCalendar(String sifVU, String datumOd, String datumDo) {
		this.sifVU = sifVU;
		this.datumOd = datumOd;
		this.datumDo = datumDo;
	}

	/**
	 * Dohvaća kalendar iz baze; sve vrste dana su odabrane dok se ne zada drugačije.
	 */
	public void fetchXml() throws SQLException, CustomException {
		// The database call goes through the default toolkit and connection, so that connection
		// must be open before this is called.
		kalendar = KalendarXmlReport.getKalendarXml(sifVU, datumOd, datumDo,
			DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());
		// Clearing both maps makes a second fetch replace the day types rather than merge them,
		// and resets any selection made through setOdabraneVrDan.
		vrsteDana.clear();
		odabraneVrDan.clear();
		// Only the first dozvoljeneVrsteDana element is read; each vrDan in it becomes one entry.
		NodeList vrste = ((Element) kalendar.getDocumentElement()
			.getElementsByTagName("dozvoljeneVrsteDana").item(0)).getElementsByTagName("vrDan");
		for (int i = 0; i < vrste.getLength(); i++) {
			Element vrDan = (Element) vrste.item(i);
			Integer sif = Integer.valueOf(vrDan.getAttribute("sifVrDan"));
			vrsteDana.put(sif, vrDan);
			odabraneVrDan.put(sif, Boolean.TRUE);
		}
	}

	/**
	 * @return šifra vrste dana (Integer) -&gt; opis vrste dana, za sve vrste kalendara
	 */
	public Map getAllVrDan() {
		// Builds a new map on each call, keyed and ordered like vrsteDana, with each value the
		// text of the type's opisVrDan element.
		Map sve = new LinkedHashMap();
		for (Iterator it = vrsteDana.keySet().iterator(); it.hasNext();) {
			Object sif = it.next();
			sve.put(sif, opis((Element) vrsteDana.get(sif)));
		}
		return sve;
	}

	/**
	 * @param odabraneVrDan šifra vrste dana (Integer) -&gt; Boolean; vrste koje nisu u mapi ili
	 * imaju vrijednost false ne prikazuju se
	 */
	public void setOdabraneVrDan(Map odabraneVrDan) {
		// The caller's map is used directly rather than copied, so later changes to it affect the
		// next generated page.
		this.odabraneVrDan = odabraneVrDan;
	}

	/**
	 * Piše stil (CSS) s jednom klasom vd&lt;sifVrDan&gt; po vrsti dana.
	 */
	public void generateCss(OutputStream out) throws IOException {
		// The writer is flushed but not closed, so the caller keeps ownership of out.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		pw.println("body { font-family: sans-serif; font-size: 11pt }");
		pw.println("td { text-align: center }");
		for (Iterator it = vrsteDana.values().iterator(); it.hasNext();) {
			Element vrDan = (Element) it.next();
			Element atributi = (Element) vrDan.getElementsByTagName("atributiPrikaza").item(0);
			// The style value is matched by prefix and suffix: "bold" gives bold, "italic" gives
			// italic, and "bolditalic" gives both.
			String stil = atributi.getAttribute("fontStyle");
			String obitelj = atributi.getAttribute("fontName");
			// bgColor and fgColor are written after '#', so they are expected as hex digits
			// without the sign. The font name "sanserif" is mapped to the CSS generic family
			// "sans-serif", and any other name passes through unchanged.
			pw.println(".vd" + vrDan.getAttribute("sifVrDan") + " { background-color: #" + atributi.getAttribute("bgColor")
				+ "; color: #" + atributi.getAttribute("fgColor")
				+ "; font-family: " + (obitelj.equals("sanserif") ? "sans-serif" : obitelj)
				+ "; font-weight: " + (stil.startsWith("bold") ? "bold" : "normal")
				+ "; font-style: " + (stil.endsWith("italic") ? "italic" : "normal") + " }");
		}
		pw.flush();
	}

	/**
	 * Piše HTML stranicu kalendara (stilom kalendar/kalendar.xsl).
	 */
	public void generateCalendar(OutputStream out)
			throws IOException, ParserConfigurationException, SAXException, TransformerException {
		// This changes the fetched document itself. Stale marks are removed first, so a day with
		// no selected type loses a mark left by an earlier call with a different selection.
		NodeList dani = kalendar.getElementsByTagName("dan");
		for (int i = 0; i < dani.getLength(); i++) {
			Element dan = (Element) dani.item(i);
			dan.removeAttribute("prikaz");
			Element prikaz = getVrDanZaPrikaz(dan);
			if (prikaz != null) {
				dan.setAttribute("prikaz", prikaz.getAttribute("sifVrDan"));
			}
		}
		InputStream xslStream = ResourceManager.getDefaultXSLTStream("kalendar/kalendar.xsl");
		Document xsl;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// XSLT relies on its namespace to recognise its instructions, so the stylesheet is
			// parsed namespace-aware before it is handed to the transformer as a DOM.
			factory.setNamespaceAware(true);
			xsl = factory.newDocumentBuilder().parse(xslStream);
		} finally {
			// The stylesheet stream is closed even when parsing fails.
			xslStream.close();
		}
		Transformer transformer = TransformerFactory.newInstance().newTransformer(new DOMSource(xsl));
		transformer.transform(new DOMSource(kalendar), new StreamResult(out));
	}

	/**
	 * Piše HTML stranicu s odabranim vrstama dana za zadani dan kalendara.
	 * @param datum dan u obliku d.M.yyyy (kako je u poveznici stranice kalendara)
	 */
	public void generateDay(String datum, OutputStream out) throws IOException {
		// The head links kalendar.css, the name under which generateCss's output is expected
		// beside this page.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		pw.println("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
		pw.println("<link rel=\"stylesheet\" type=\"text/css\" href=\"kalendar.css\"></head><body>");
		pw.println("<h3>" + escape(datum) + "</h3>");
		pw.println("<table border=\"0\" cellspacing=\"2\" cellpadding=\"2\">");
		NodeList dani = kalendar.getElementsByTagName("dan");
		for (int i = 0; i < dani.getLength(); i++) {
			Element dan = (Element) dani.item(i);
			// Matching is exact string equality with the day's datum attribute, so the argument
			// must use the same format, for example 5.10.2023 and not 05.10.2023.
			if (!dan.getAttribute("datum").equals(datum)) {
				continue;
			}
			NodeList vrste = dan.getElementsByTagName("vrDan");
			for (int j = 0; j < vrste.getLength(); j++) {
				Element vrDan = (Element) vrste.item(j);
				Integer sif = Integer.valueOf(vrDan.getAttribute("sifVrDan"));
				// Unselected types are left out of the day page, the same as in the calendar
				// colouring.
				if (!isOdabrana(sif)) {
					continue;
				}
				String ustroj = vrDan.getAttribute("oznElUstNast");
				// The ordinal is appended only when present; for example "P" and "3" give "P 3.",
				// and an empty rbrElUstNast leaves just "P".
				if (vrDan.getAttribute("rbrElUstNast").length() > 0) {
					ustroj += " " + vrDan.getAttribute("rbrElUstNast") + ".";
				}
				// The cell takes the type's CSS class, so it is coloured like that type in the
				// calendar. The description comes from the indexed type, and is empty if the code
				// is not among the allowed types.
				pw.println("<tr><td class=\"vd" + sif + "\">" + escape(opis((Element) vrsteDana.get(sif))) + "</td>"
					+ "<td>ak. god. " + escape(vrDan.getAttribute("akGodina")) + "</td>"
					+ "<td>" + escape(ustroj) + "</td></tr>");
			}
		}
		pw.println("</table></body></html>");
		pw.flush();
	}

	/**
	 * Među odabranim vrstama dana vraća onu najmanjeg broja prioriteta prikaza, ili null.
	 */
	private Element getVrDanZaPrikaz(Element dan) {
		// With priorities 5 and 2 among the selected types, 2 wins. Because the comparison is
		// strict, the first of two equal priorities is kept.
		Element najbolja = null;
		int min = Integer.MAX_VALUE;
		NodeList vrste = dan.getElementsByTagName("vrDan");
		for (int j = 0; j < vrste.getLength(); j++) {
			Integer sif = Integer.valueOf(((Element) vrste.item(j)).getAttribute("sifVrDan"));
			Element vrDan = (Element) vrsteDana.get(sif);
			// Codes on the day that are not among the allowed types, or are not selected, are
			// skipped. If none remain, the result is null and the day gets no prikaz mark.
			if (vrDan != null && isOdabrana(sif)) {
				int prioritet = Integer.parseInt(vrDan.getAttribute("prioritetPrikaza"));
				if (prioritet < min) {
					min = prioritet;
					najbolja = vrDan;
				}
			}
		}
		return najbolja;
	}

	private boolean isOdabrana(Integer sifVrDan) {
		// A missing key, a null value and Boolean.FALSE all count as not selected.
		return Boolean.TRUE.equals(odabraneVrDan.get(sifVrDan));
	}

	private static String opis(Element vrDan) {
		return vrDan == null ? "" : vrDan.getElementsByTagName("opisVrDan").item(0).getTextContent();
	}

	private static String escape(String s) {
		// Escapes only &, < and > for use in element text. & is replaced first so the entities
		// added after it are not escaped a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
