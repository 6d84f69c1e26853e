// Stand-in for hr.pelveza.anketa.data.Predmet of the survey library hr.pelveza.anketa (outside code, not served):
// a course a survey is about.
package hr.pelveza.anketa.data;

public class Predmet extends TematikaAnketaElement {
	private Integer sifPred;
	private Short rbrIzvedba;
	private Short rbrKompIzvPred;

	public Predmet(Integer sifPred, String naziv, Short rbrIzvedba, Short rbrKompIzvPred) {
		super(naziv);
		this.sifPred = sifPred;
		this.rbrIzvedba = rbrIzvedba;
		this.rbrKompIzvPred = rbrKompIzvPred;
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
}
