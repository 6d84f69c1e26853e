// Stand-in for hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData of the survey library hr.pelveza.anketa (outside code, not served):
// a kind of teaching of a course and the teacher who gives it.
package hr.pelveza.anketa.data;

public class VrstaNastaveIzvodjacPredmetData {
	private Integer sifPred;
	private Short rbrIzvedba;
	private Short rbrKompIzvPred;
	private String oznVrNast;
	private String nazVrNast;
	private String oznGrupa;
	private String oznOsoba;
	private String imeIzvodjac;

	public VrstaNastaveIzvodjacPredmetData(Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred, String oznVrNast, String nazVrNast, String oznGrupa, String oznOsoba, String imeIzvodjac) {
		this.sifPred = sifPred;
		this.rbrIzvedba = rbrIzvedba;
		this.rbrKompIzvPred = rbrKompIzvPred;
		this.oznVrNast = oznVrNast;
		this.nazVrNast = nazVrNast;
		this.oznGrupa = oznGrupa;
		this.oznOsoba = oznOsoba;
		this.imeIzvodjac = imeIzvodjac;
	}

	public Integer getSifPred() {
		return sifPred;
	}

	public Short getRbrIzvedba() {
		return rbrIzvedba;
	}

	public Short getRbrKompIzvPred() {
		return rbrKompIzvPred;
	}

	public String getOznVrNast() {
		return oznVrNast;
	}

	public String getNazVrNast() {
		return nazVrNast;
	}

	public String getOznGrupa() {
		return oznGrupa;
	}

	public String getOznOsoba() {
		return oznOsoba;
	}

	public String getImeIzvodjac() {
		return imeIzvodjac;
	}
}
