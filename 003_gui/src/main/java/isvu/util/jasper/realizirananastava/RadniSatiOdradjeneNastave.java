/*
 * Holds one immutable report row for one teacher on one kind of teaching of one course. It carries
 * working hours and taught hours, each split into an orig sum and a repet sum, plus study level,
 * student count and group count. Values are fixed at construction and read only through getters.
 */
package isvu.util.jasper.realizirananastava;

/**
 * Radni sati i sati odrađene nastave izvođača na jednoj vrsti nastave predmeta, odvojeno za
 * izvornu (orig) i ponovljenu (repet) nastavu, s razinom studija, brojem studenata i brojem grupa.
 * Zbrojevi sati su null kad ih baza ne daje.
 */
public class RadniSatiOdradjeneNastave {

	private Integer sifPred;
	private String nazPred;
	private String oznVrNast;
	private String nazVrNast;
	/**
	 * The four sums form two pairs, working hours and taught hours, each given separately for orig
	 * and repet. Any of them may be null, and none is derived from another here.
	 */
	private Double sumaOrigRadniSatiNaVrsti;
	private Double sumaRepetRadniSatiNaVrsti;
	private Double sumaOrigSatiNaVrsti;
	private Double sumaRepetSatiNaVrsti;
	private String nazRazStudij;
	private Integer brojStudenata;
	private Integer brojGrupa;

	/**
	 * The parameter order follows the field order. The four adjacent Double parameters accept each
	 * other's values without any compile error, so callers must pass orig working, repet working,
	 * orig taught and repet taught in exactly that order.
	 */
	public RadniSatiOdradjeneNastave(Integer sifPred, String nazPred, String oznVrNast, String nazVrNast,
			Double sumaOrigRadniSatiNaVrsti, Double sumaRepetRadniSatiNaVrsti, Double sumaOrigSatiNaVrsti,
			Double sumaRepetSatiNaVrsti, String nazRazStudij, Integer brojStudenata, Integer brojGrupa) {
		this.sifPred = sifPred;
		this.nazPred = nazPred;
		this.oznVrNast = oznVrNast;
		this.nazVrNast = nazVrNast;
		this.sumaOrigRadniSatiNaVrsti = sumaOrigRadniSatiNaVrsti;
		this.sumaRepetRadniSatiNaVrsti = sumaRepetRadniSatiNaVrsti;
		this.sumaOrigSatiNaVrsti = sumaOrigSatiNaVrsti;
		this.sumaRepetSatiNaVrsti = sumaRepetSatiNaVrsti;
		this.nazRazStudij = nazRazStudij;
		this.brojStudenata = brojStudenata;
		this.brojGrupa = brojGrupa;
	}

	public Integer getSifPred() {
		return sifPred;
	}

	public String getNazPred() {
		return nazPred;
	}

	public String getOznVrNast() {
		return oznVrNast;
	}

	public String getNazVrNast() {
		return nazVrNast;
	}

	public Double getSumaOrigRadniSatiNaVrsti() {
		return sumaOrigRadniSatiNaVrsti;
	}

	public Double getSumaRepetRadniSatiNaVrsti() {
		return sumaRepetRadniSatiNaVrsti;
	}

	public Double getSumaOrigSatiNaVrsti() {
		return sumaOrigSatiNaVrsti;
	}

	public Double getSumaRepetSatiNaVrsti() {
		return sumaRepetSatiNaVrsti;
	}

	public String getNazRazStudij() {
		return nazRazStudij;
	}

	public Integer getBrojStudenata() {
		return brojStudenata;
	}

	public Integer getBrojGrupa() {
		return brojGrupa;
	}
}
