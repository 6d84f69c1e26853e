/*
 * Lists header rows of student obligation categories in a grid, showing the institution code and
 * names, the student's JMBAG, first and last name, and the parallel study value.
 * KategorijaObvezeStudentaGlavaForm reaches the related rows through a RowWrapperExpandConstraint
 * attach pattern. This form instead passes the related orgJed, genOrgJed and stud wrappers to
 * setFetchFields. The wrapper must exist before the fields are built, because every binding reads
 * through it.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.KategorijaObvezeStudentaGlavaWrapper;

/**
 * Lista zaglavlja kategorija obveze studenta.
 */
public class KategorijaObvezeStudentaGlavaListaForm extends GridForm {

	protected KategorijaObvezeStudentaGlavaWrapper kategorijaObvezeStudentaGlavaWrapper;

	public KategorijaObvezeStudentaGlavaListaForm(FormFrame frame) {
		super(frame);
		// Postavi wrapper
		setDefaultWrapper();
		// Postavi komponente forme, koje su vezane na svaki stupac u tabeli
		setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		// Built with the no-argument constructor, without the expand constraint that the header
		// form passes.
		setWrapper(kategorijaObvezeStudentaGlavaWrapper = new KategorijaObvezeStudentaGlavaWrapper());
		// Postavi default hijerhijski poredak
		kategorijaObvezeStudentaGlavaWrapper.setDefaultOrderBy();
		// Definira sto se dohvaca
		setFetchFields(new Object[] {
				kategorijaObvezeStudentaGlavaWrapper,
				kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.orgJed,
				kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed,
				kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.stud});
	}

	public void setDefaultFormFields() {
		// The F. names are lookup keys. The header form finds its fields by the same strings, as
		// in getFormField with F.sifVU.
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 5, this);
		addFormField(sifVUFF, kategorijaObvezeStudentaGlavaWrapper.sifVU);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 21, this);
		addFormField(nazOrgJedFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);
		// Sets the same text that the constructor already got as the label.
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		
		FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "Naziv generičkog VU", "", 15, this);
		addFormField(genNazOrgJedFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, kategorijaObvezeStudentaGlavaWrapper.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 10, this);
		addFormField(imeStudFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 10, this);
		addFormField(prezStudFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);
		
		// Ten stored values pair by index with ten labels: N shows Ne, and 1 to 9 show Prvi to
		// Deveti, so a stored 3 displays Treći.
		String[] values1 = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues1 = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij paralelni", "", 3, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, kategorijaObvezeStudentaGlavaWrapper.paralelniStudij);
	}
}
