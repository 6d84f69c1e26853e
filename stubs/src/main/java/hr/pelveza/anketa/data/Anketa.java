// Stand-in for hr.pelveza.anketa.data.Anketa of the survey library hr.pelveza.anketa (outside code, not served):
// a survey: its head and, once assembled, its elements in order.
package hr.pelveza.anketa.data;

import java.util.ArrayList;
import java.util.List;

public class Anketa {
	private int sifAnketa;
	private String naziv;
	private String opisPrije;
	private String opisPoslije;
	private VrstaObjektProcjeneData vrstaObjektProcjeneData;
	private int sifVrIspitanik;
	private String napomena;
	private AnketaSemestar anketaSemestar;
	private Status status;
	private List<TematikaAnketaElement> tematike;
	private List<Element> elementi = new ArrayList<Element>();

	public Anketa(int sifAnketa, String naziv, String opisPrije, String opisPoslije, VrstaObjektProcjeneData vrstaObjektProcjeneData, int sifVrIspitanik, String napomena) {
		this.sifAnketa = sifAnketa;
		this.naziv = naziv;
		this.opisPrije = opisPrije;
		this.opisPoslije = opisPoslije;
		this.vrstaObjektProcjeneData = vrstaObjektProcjeneData;
		this.sifVrIspitanik = sifVrIspitanik;
		this.napomena = napomena;
	}

	public int getSifAnketa() {
		return sifAnketa;
	}

	public String getNaziv() {
		return naziv;
	}

	public String getOpisPrije() {
		return opisPrije;
	}

	public String getOpisPoslije() {
		return opisPoslije;
	}

	public VrstaObjektProcjeneData getVrstaObjektProcjeneData() {
		return vrstaObjektProcjeneData;
	}

	public int getSifVrIspitanik() {
		return sifVrIspitanik;
	}

	public String getNapomena() {
		return napomena;
	}

	public AnketaSemestar getAnketaSemestar() {
		return anketaSemestar;
	}

	public void setAnketaSemestar(AnketaSemestar anketaSemestar) {
		this.anketaSemestar = anketaSemestar;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public List<TematikaAnketaElement> getTematike() {
		return tematike;
	}

	public void setTematike(List<TematikaAnketaElement> tematike) {
		this.tematike = tematike;
	}

	public List<Element> getElementi() {
		return elementi;
	}
}
