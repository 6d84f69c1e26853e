// Stand-in for hr.pelveza.anketa.data.Element of the survey library hr.pelveza.anketa (outside code, not served):
// an element of a survey form (the survey, a question group, a question) with its sub-elements.
package hr.pelveza.anketa.data;

import java.util.ArrayList;
import java.util.List;

public class Element {
	private int sifElement;
	private String naziv;
	private String opisPrije;
	private String opisPoslije;
	private String prefiks;
	private int rbrElement;
	private TipElementData tipElementData;
	private VrstaObjektProcjeneData vrstaObjektProcjeneData;
	private Element nadElement;
	private List<Element> podElementLista = new ArrayList<Element>();

	public Element() {
	}

	public int getSifElement() {
		return sifElement;
	}

	public void setSifElement(int sifElement) {
		this.sifElement = sifElement;
	}

	public String getNaziv() {
		return naziv;
	}

	public void setNaziv(String naziv) {
		this.naziv = naziv;
	}

	public String getOpisPrije() {
		return opisPrije;
	}

	public void setOpisPrije(String opisPrije) {
		this.opisPrije = opisPrije;
	}

	public String getOpisPoslije() {
		return opisPoslije;
	}

	public void setOpisPoslije(String opisPoslije) {
		this.opisPoslije = opisPoslije;
	}

	public String getPrefiks() {
		return prefiks;
	}

	public void setPrefiks(String prefiks) {
		this.prefiks = prefiks;
	}

	public int getRbrElement() {
		return rbrElement;
	}

	public void setRbrElement(int rbrElement) {
		this.rbrElement = rbrElement;
	}

	public TipElementData getTipElementData() {
		return tipElementData;
	}

	public void setTipElementData(TipElementData tipElementData) {
		this.tipElementData = tipElementData;
	}

	public VrstaObjektProcjeneData getVrstaObjektProcjeneData() {
		return vrstaObjektProcjeneData;
	}

	public void setVrstaObjektProcjeneData(VrstaObjektProcjeneData vrstaObjektProcjeneData) {
		this.vrstaObjektProcjeneData = vrstaObjektProcjeneData;
	}

	public Element getNadElement() {
		return nadElement;
	}

	public void setNadElement(Element nadElement) {
		this.nadElement = nadElement;
	}

	public List<Element> getPodElementLista() {
		return podElementLista;
	}
}
