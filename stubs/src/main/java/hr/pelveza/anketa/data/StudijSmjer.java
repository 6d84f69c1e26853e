// Stand-in for hr.pelveza.anketa.data.StudijSmjer of the survey library hr.pelveza.anketa (outside code, not served):
// a study programme a survey is about.
package hr.pelveza.anketa.data;

public class StudijSmjer extends TematikaAnketaElement {
	private Short sifSmjer;

	public StudijSmjer(Short sifSmjer, String naziv) {
		super(naziv);
		this.sifSmjer = sifSmjer;
	}

	public Short getSifSmjer() {
		return sifSmjer;
	}
}
