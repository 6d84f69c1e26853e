package isvu.util.jasper.realizirananastava;

/**
 * Sati odrađene nastave izvođača na jednoj vrsti nastave predmeta. Zbroj sati i udio realizirane
 * nastave su null kad ih baza ne daje.
 */
public class SatiOdradjeneNastave {

	private Integer sifPred;
	private String nazPred;
	private String oznVrNast;
	private String nazVrNast;
	private Double sumaSatiNaVrsti;
	private Double udioRealiziraneNaVr;

	public SatiOdradjeneNastave(Integer sifPred, String nazPred, String oznVrNast, String nazVrNast,
			Double sumaSatiNaVrsti, Double udioRealiziraneNaVr) {
		this.sifPred = sifPred;
		this.nazPred = nazPred;
		this.oznVrNast = oznVrNast;
		this.nazVrNast = nazVrNast;
		this.sumaSatiNaVrsti = sumaSatiNaVrsti;
		this.udioRealiziraneNaVr = udioRealiziraneNaVr;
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

	public Double getUdioRealiziraneNaVr() {
		return udioRealiziraneNaVr;
	}
}
