/*
 * Holds one immutable report row: one teacher's taught hours and norm hours on one kind of
 * teaching of one course, with study level, student count and group count. All values are set once
 * in the constructor and can be read only through getters.
 */
package isvu.util.jasper.realizirananastava;

/**
 * Sati i norma sati odrađene nastave izvođača na jednoj vrsti nastave predmeta, s razinom studija,
 * brojem studenata i brojem grupa. Zbrojevi sati su null kad ih baza ne daje.
 */
public class NormaSatiOdradjeneNastave {

	private Integer sifPred;
	private String nazPred;
	private String oznVrNast;
	private String nazVrNast;
	/**
	 * Both sums are boxed Doubles so an absent total stays null instead of turning into 0, and
	 * anything printing them must allow for null.
	 */
	private Double sumaSatiNaVrsti;
	private Double sumaNormaSatiNaVrsti;
	private String nazRazStudij;
	private Integer brojStudenata;
	private Integer brojGrupa;

	/**
	 * Every argument is stored exactly as given, with no check or default, so any field may be
	 * null.
	 */
	public NormaSatiOdradjeneNastave(Integer sifPred, String nazPred, String oznVrNast, String nazVrNast,
			Double sumaSatiNaVrsti, Double sumaNormaSatiNaVrsti, String nazRazStudij, Integer brojStudenata,
			Integer brojGrupa) {
		this.sifPred = sifPred;
		this.nazPred = nazPred;
		this.oznVrNast = oznVrNast;
		this.nazVrNast = nazVrNast;
		this.sumaSatiNaVrsti = sumaSatiNaVrsti;
		this.sumaNormaSatiNaVrsti = sumaNormaSatiNaVrsti;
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

	public Double getSumaSatiNaVrsti() {
		return sumaSatiNaVrsti;
	}

	public Double getSumaNormaSatiNaVrsti() {
		return sumaNormaSatiNaVrsti;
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
