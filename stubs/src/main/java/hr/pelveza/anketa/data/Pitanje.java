// Stand-in for hr.pelveza.anketa.data.Pitanje of the survey library hr.pelveza.anketa (outside code, not served):
// a question of a survey form: how it is answered, its offered answers and the teachers it asks about.
package hr.pelveza.anketa.data;

import java.util.ArrayList;
import java.util.List;

public class Pitanje extends Element {
	private TipOdgovorData tipOdgovorData;
	private String odgovorObavezanString;
	private PozicijaOdgovorData pozicijaOdgovorData;
	private PoredakOdgovorData poredakOdgovorData;
	private PozicijaTekstOdgovorData pozicijaTekstOdgovorData;
	private int dozvBrOdgov;
	private String vidljivoString;
	private IntervalOdgovor intervalOdgovor;
	private List<StandardniOdgovor> standardniOdgovori = new ArrayList<StandardniOdgovor>();
	private List<VrstaNastaveIzvodjacPredmetData> izvodjaci = new ArrayList<VrstaNastaveIzvodjacPredmetData>();

	public Pitanje() {
	}

	public TipOdgovorData getTipOdgovorData() {
		return tipOdgovorData;
	}

	public void setTipOdgovorData(TipOdgovorData tipOdgovorData) {
		this.tipOdgovorData = tipOdgovorData;
	}

	public String getOdgovorObavezanString() {
		return odgovorObavezanString;
	}

	public void setOdgovorObavezanString(String odgovorObavezanString) {
		this.odgovorObavezanString = odgovorObavezanString;
	}

	public PozicijaOdgovorData getPozicijaOdgovorData() {
		return pozicijaOdgovorData;
	}

	public void setPozicijaOdgovorData(PozicijaOdgovorData pozicijaOdgovorData) {
		this.pozicijaOdgovorData = pozicijaOdgovorData;
	}

	public PoredakOdgovorData getPoredakOdgovorData() {
		return poredakOdgovorData;
	}

	public void setPoredakOdgovorData(PoredakOdgovorData poredakOdgovorData) {
		this.poredakOdgovorData = poredakOdgovorData;
	}

	public PozicijaTekstOdgovorData getPozicijaTekstOdgovorData() {
		return pozicijaTekstOdgovorData;
	}

	public void setPozicijaTekstOdgovorData(PozicijaTekstOdgovorData pozicijaTekstOdgovorData) {
		this.pozicijaTekstOdgovorData = pozicijaTekstOdgovorData;
	}

	public int getDozvBrOdgov() {
		return dozvBrOdgov;
	}

	public void setDozvBrOdgov(int dozvBrOdgov) {
		this.dozvBrOdgov = dozvBrOdgov;
	}

	public String getVidljivoString() {
		return vidljivoString;
	}

	public void setVidljivoString(String vidljivoString) {
		this.vidljivoString = vidljivoString;
	}

	public IntervalOdgovor getIntervalOdgovor() {
		return intervalOdgovor;
	}

	public void setIntervalOdgovor(IntervalOdgovor intervalOdgovor) {
		this.intervalOdgovor = intervalOdgovor;
	}

	public List<StandardniOdgovor> getStandardniOdgovori() {
		return standardniOdgovori;
	}

	public List<VrstaNastaveIzvodjacPredmetData> getIzvodjaci() {
		return izvodjaci;
	}
}
