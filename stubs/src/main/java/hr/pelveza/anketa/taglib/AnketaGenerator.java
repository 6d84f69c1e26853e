// Stand-in for hr.pelveza.anketa.taglib.AnketaGenerator of the survey library hr.pelveza.anketa
// (outside code, not served): writes an assembled survey as one HTML page holding one form: its
// question groups as fieldsets, each question with its offered answers (radio buttons, or check
// boxes where more than one answer is allowed), free-text fields and number fields, in order.
package hr.pelveza.anketa.taglib;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.exception.AnketaException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.List;

public class AnketaGenerator {

	/** the answer type of a question answered by a number from an interval */
	private static final int TIP_ODGOVOR_INTERVAL = 3;

	private Anketa anketa;

	private StringBuilder html;

	public AnketaGenerator(Anketa anketa) {
		this.anketa = anketa;
	}

	/** writes the survey as a page of its own to the writer, in the language jezik ("hr", "en") */
	public void generirajStandaloneAnketu(Writer writer, String jezik) throws AnketaException {
		html = new StringBuilder();
		html.append("<!DOCTYPE html>\n<html lang=\"").append(tekst(jezik)).append("\">\n<head>\n")
				.append("<meta charset=\"UTF-8\">\n<title>").append(tekst(anketa.getNaziv())).append("</title>\n")
				.append("</head>\n<body>\n<form method=\"post\">\n<h1>").append(tekst(anketa.getNaziv())).append("</h1>\n");
		if (anketa.getTematike() != null) {
			for (TematikaAnketaElement tematika : anketa.getTematike()) {
				html.append("<h2>").append(tekst(tematika.getNaziv())).append("</h2>\n");
			}
		}
		opis(anketa.getOpisPrije());
		for (Element element : anketa.getElementi()) {
			element(element);
		}
		opis(anketa.getOpisPoslije());
		html.append("<p><input type=\"submit\" value=\"").append("hr".equals(jezik) ? "Pošalji" : "Submit")
				.append("\"></p>\n</form>\n</body>\n</html>\n");
		try {
			writer.write(html.toString());
			writer.flush();
		} catch (IOException e) {
			throw new AnketaException(e.getMessage());
		}
	}

	private void element(Element element) {
		String naslov = (element.getPrefiks() == null ? "" : element.getPrefiks() + " ") + element.getNaziv();
		if (!(element instanceof Pitanje)) {
			html.append("<fieldset>\n<legend>").append(tekst(naslov)).append("</legend>\n");
			opis(element.getOpisPrije());
			for (Element podElement : element.getPodElementLista()) {
				element(podElement);
			}
			opis(element.getOpisPoslije());
			html.append("</fieldset>\n");
			return;
		}
		Pitanje pitanje = (Pitanje) element;
		html.append("<div class=\"pitanje\">\n<p>").append(tekst(naslov)).append("</p>\n");
		opis(pitanje.getOpisPrije());
		List<VrstaNastaveIzvodjacPredmetData> izvodjaci = pitanje.getIzvodjaci().isEmpty()
				? Collections.<VrstaNastaveIzvodjacPredmetData>singletonList(null) : pitanje.getIzvodjaci();
		for (VrstaNastaveIzvodjacPredmetData izvodjac : izvodjaci) {
			String ime = "p" + pitanje.getSifElement();
			if (izvodjac != null) {
				ime += "_" + izvodjac.getOznVrNast() + "_" + izvodjac.getOznOsoba();
				html.append("<p class=\"izvodjac\">").append(tekst(izvodjac.getNazVrNast() + ": " + izvodjac.getImeIzvodjac()))
						.append("</p>\n");
			}
			odgovori(pitanje, ime);
		}
		opis(pitanje.getOpisPoslije());
		html.append("</div>\n");
	}

	private void odgovori(Pitanje pitanje, String ime) {
		String obavezan = "D".equals(pitanje.getOdgovorObavezanString()) ? " required" : "";
		if (pitanje.getTipOdgovorData() != null
				&& pitanje.getTipOdgovorData().getSifTipOdgovorData() == TIP_ODGOVOR_INTERVAL) {
			IntervalOdgovor interval = pitanje.getIntervalOdgovor();
			html.append("<input type=\"number\" name=\"").append(ime).append("\" min=\"").append(interval.getMinVrijednost())
					.append("\" max=\"").append(interval.getMaksVrijednost()).append("\" step=\"")
					.append(interval.getBrojDecimala() > 0 ? Math.pow(10, -interval.getBrojDecimala()) : "1").append("\"")
					.append(obavezan).append(">\n");
			return;
		}
		boolean ponudjeni = pitanje.getPozicijaOdgovorData() == null
				|| pitanje.getPozicijaOdgovorData().getSifPozicijaOdgovorData() != 1;
		int pozicijaTeksta = pitanje.getPozicijaTekstOdgovorData() == null ? 3
				: pitanje.getPozicijaTekstOdgovorData().getSifPozicijaTekstOdgovorData();
		boolean vertikalno = pitanje.getPoredakOdgovorData() != null
				&& pitanje.getPoredakOdgovorData().getSifPoredakOdgovorData() == 2;
		String vrsta = pitanje.getDozvBrOdgov() > 1 ? "checkbox" : "radio";
		for (StandardniOdgovor odgovor : pitanje.getStandardniOdgovori()) {
			html.append("<label>");
			if (ponudjeni) {
				if (pozicijaTeksta == 2 || pozicijaTeksta == 4) {
					html.append(tekst(odgovor.getTekst())).append(pozicijaTeksta == 4 ? "<br>" : " ");
				}
				html.append("<input type=\"").append(vrsta).append("\" name=\"").append(ime).append("\" value=\"")
						.append(odgovor.getRbrOdgovor()).append("\"").append("radio".equals(vrsta) ? obavezan : "").append(">");
				if (pozicijaTeksta == 3 || pozicijaTeksta == 5) {
					html.append(pozicijaTeksta == 5 ? "<br>" : " ").append(tekst(odgovor.getTekst()));
				}
			}
			if (odgovor.getPozicijaSlobodanTekst() != null
					&& odgovor.getPozicijaSlobodanTekst().getSifPozicijaSlobodanTekstData() != 1) {
				html.append(" <textarea name=\"").append(ime).append("_").append(odgovor.getRbrOdgovor())
						.append("\" cols=\"").append(Math.max(1, (int) odgovor.getSirinaSlobodanTekst()))
						.append("\" rows=\"").append(Math.max(1, (int) odgovor.getVisinaSlobodanTekst())).append("\"")
						.append(odgovor.isSlobodanTekstObavezan() ? " required" : "").append("></textarea>");
			}
			html.append("</label>").append(vertikalno ? "<br>\n" : "\n");
		}
	}

	private void opis(String opis) {
		if (opis != null && opis.trim().length() > 0) {
			html.append("<p>").append(tekst(opis)).append("</p>\n");
		}
	}

	private static String tekst(String s) {
		if (s == null) {
			return "";
		}
		return s.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
