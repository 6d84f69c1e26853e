// Stand-in for hr.pelveza.anketa.data.TematikaAnketaElement of the survey library hr.pelveza.anketa (outside code, not served):
// what a survey is about at its second level (a course, a study programme).
package hr.pelveza.anketa.data;

public class TematikaAnketaElement {
	private String naziv;

	public TematikaAnketaElement(String naziv) {
		this.naziv = naziv;
	}

	public String getNaziv() {
		return naziv;
	}
}
