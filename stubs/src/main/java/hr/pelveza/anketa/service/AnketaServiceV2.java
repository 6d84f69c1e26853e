// Stand-in for hr.pelveza.anketa.service.AnketaServiceV2 of the survey library hr.pelveza.anketa
// (outside code, not served): reads the surveys a user may fill in and assembles a survey (its
// elements, questions and answers, in order) from the rows its DAO gives.
package hr.pelveza.anketa.service;

import hr.pelveza.anketa.dao.AnketaDaoV2;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.exception.AnketaException;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnketaServiceV2 {

	private static final Comparator<Element> PO_RBR = Comparator.comparingInt(Element::getRbrElement);

	private AnketaDaoV2 dao;

	public AnketaServiceV2(AnketaDaoV2 dao) {
		this.dao = dao;
	}

	public List<Anketa> getAnketeUTijeku(Ispitanik ispitanik, String jezik, Date datum) throws AnketaException {
		return dao.getAnketeUTijeku(ispitanik.getJmbag(), ispitanik.getOznOsoba(), ispitanik.getSifVU(), jezik, datum);
	}

	/**
	 * Fills the survey's elements: each element under its parent in the order of rbrElement, a question
	 * with its offered answers in their order (and the interval a number is chosen from) and with the
	 * teachers it asks about for the survey's first course.
	 */
	public Anketa dohvatiSastavAnkete(Anketa anketa, String jezik, Date datum) throws AnketaException {
		List<Element> redovi = dao.getSastavAnketeDohvatiElemente(anketa.getSifAnketa(), jezik);
		Map<Integer, Pitanje> pitanja = new HashMap<Integer, Pitanje>();
		for (OdgovorPitanjeAnketaData red : dao.getSastavAnketeDohvatiPitanja(anketa.getSifAnketa(), jezik)) {
			Pitanje pitanje = pitanja.get(red.getPitanje().getSifElement());
			if (pitanje == null) {
				pitanje = red.getPitanje();
				pitanje.setIntervalOdgovor(red.getIntervalOdgovor());
				pitanja.put(pitanje.getSifElement(), pitanje);
			}
			if (red.getStandardniOdgovor() != null) {
				pitanje.getStandardniOdgovori().add(red.getStandardniOdgovor());
			}
		}
		for (Pitanje pitanje : pitanja.values()) {
			pitanje.getStandardniOdgovori().sort(Comparator.comparingInt(StandardniOdgovor::getRbrOdgovor));
		}

		Map<Integer, Element> elementi = new LinkedHashMap<Integer, Element>();
		for (Element red : redovi) {
			int sif = red.getPodElementLista().get(0).getSifElement();
			Element element = pitanja.containsKey(sif) ? pitanja.get(sif) : new Element();
			element.setSifElement(sif);
			element.setNaziv(red.getNaziv());
			element.setOpisPrije(red.getOpisPrije());
			element.setOpisPoslije(red.getOpisPoslije());
			element.setPrefiks(red.getPrefiks());
			element.setRbrElement(red.getRbrElement());
			element.setTipElementData(red.getTipElementData());
			element.setVrstaObjektProcjeneData(red.getVrstaObjektProcjeneData());
			elementi.put(sif, element);
		}
		anketa.getElementi().clear();
		for (Element red : redovi) {
			Element element = elementi.get(red.getPodElementLista().get(0).getSifElement());
			Element nadElement = elementi.get(red.getNadElement().getSifElement());
			if (nadElement == null) {
				anketa.getElementi().add(element);
			} else {
				element.setNadElement(nadElement);
				nadElement.getPodElementLista().add(element);
			}
		}
		anketa.getElementi().sort(PO_RBR);
		for (Element element : elementi.values()) {
			element.getPodElementLista().sort(PO_RBR);
		}

		Predmet predmet = null;
		if (anketa.getTematike() != null) {
			for (TematikaAnketaElement tematika : anketa.getTematike()) {
				if (predmet == null && tematika instanceof Predmet) {
					predmet = (Predmet) tematika;
				}
			}
		}
		if (predmet != null) {
			AnketaSemestar semestar = anketa.getAnketaSemestar();
			for (PodaciVrNastPitanjeAnketaData tema : dao.getSastavAnketeDohvatiTematike(null, null, null,
					anketa.getSifAnketa(), semestar == null ? null : semestar.getAkGodina(),
					semestar == null ? null : semestar.getOznElUstNast(),
					semestar == null ? null : semestar.getRbrElUstNast(), predmet.getSifPred(),
					predmet.getRbrIzvedba(), predmet.getRbrKompIzvPred(), jezik, datum)) {
				Pitanje pitanje = pitanja.get(tema.getSifPitanje());
				if (pitanje != null) {
					pitanje.getIzvodjaci().add(tema.getVrstaNastaveIzvodjacPredmetData());
				}
			}
		}
		return anketa;
	}
}
