/*
 * Lists the institution, programme and academic-year header records in a grid, with the
 * institution name, the generic-institution name and the programme name beside the codes. The
 * wrapper attaches the institution and the register programme, and the fetch fields add those
 * three names, so each fetched row carries its joined columns. All of the grid's behaviour comes
 * from GridForm; this class only sets the wrapper and binds the columns.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaWrapper;

public class StudProgUpisnikIshodUcenjaAkGodGlavaListaForm extends GridForm {
	protected StudProgUpisnikIshodUcenjaAkGodGlavaWrapper studProgUpisnikIshodUcenjaAkGodGlava;

	public StudProgUpisnikIshodUcenjaAkGodGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attached paths supply the joined rows whose name columns are listed in
		// setFetchFields below.
		rwec.setAttachPattern("/studProgUpisnikIshodUcenjaAkGodGlava/orgJed//genOrgJed|/studProgUpisnikIshodUcenjaAkGodGlava/studProgUpisnik");
		setWrapper(studProgUpisnikIshodUcenjaAkGodGlava = new StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(rwec));
		studProgUpisnikIshodUcenjaAkGodGlava.setDefaultOrderBy();
		// The row itself plus the three name fields; a name column bound below but left out of
		// this list would be fetched without its value.
		setFetchFields(new Object[] {studProgUpisnikIshodUcenjaAkGodGlava, 
				studProgUpisnikIshodUcenjaAkGodGlava.orgJed.nazOrgJed, studProgUpisnikIshodUcenjaAkGodGlava.orgJed.genOrgJed.nazOrgJed,
				studProgUpisnikIshodUcenjaAkGodGlava.studProgUpisnik.nazStudProg});
	}
	public void setDefaultFormFields() {
		// Column widths here are narrower than in the header free form, because the grid shows
		// every field on one line.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studProgUpisnikIshodUcenjaAkGodGlava.sifVU);
	
	    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 20, this);
	    addFormField(orgJedNazOrgJedFF, studProgUpisnikIshodUcenjaAkGodGlava.orgJed.nazOrgJed);
	    
	    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 16, this);
	    addFormField(orgJedNazGenOrgJedFF, studProgUpisnikIshodUcenjaAkGodGlava.orgJed.genOrgJed.nazOrgJed);

	    
	    
	    FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Studijski program iz upisnika", "", 5, this);
		addFormField(sifStudProgUpisnikFF, studProgUpisnikIshodUcenjaAkGodGlava.sifStudProgUpisnik);

		FormField nazStudProgFF = new TextFormField("F.nazStudProg", "Naziv studijskog programa iz upisnika", "", 41, this);
		addFormField(nazStudProgFF, studProgUpisnikIshodUcenjaAkGodGlava.studProgUpisnik.nazStudProg);
		nazStudProgFF.setDefaultToolTip("Naziv");

		
		// Only the start year is shown; the end year that the free form keeps in akGodina2 has no
		// column here.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studProgUpisnikIshodUcenjaAkGodGlava.akGodina);
	}
}
