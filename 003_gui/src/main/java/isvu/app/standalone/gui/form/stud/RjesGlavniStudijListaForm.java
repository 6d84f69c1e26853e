/*
 * Grid listing of the same main-study change decisions, one row per record. The columns show the
 * institution, the student with OIB, the old and new parallel study, the decision date and
 * numbers, and the reason. As in the edit form, the constructor builds the wrapper first, then
 * binds each column to a wrapper field, and calls addToForm last. It defines no hooks, so no
 * prefills, lookups or action limits apply here.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.RjesGlavniStudijWrapper;

public class RjesGlavniStudijListaForm extends GridForm {

	/** Wrapper koji je vezan na ovu formu */
	protected RjesGlavniStudijWrapper rjesGlavniStudij;

	/** Konstruktor klase, treba navesti formu na kojoj se nalazi */
	public RjesGlavniStudijListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/** Postavlja default wrapper koji je vezan na ovu formu */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Besides the orgJed and stud paths used by the edit form, this pattern also attaches the
		// studStudijVU and studStudijVUStari paths.
		rwec.setAttachPattern("/rjesGlavniStudij/studStudijVU|/rjesGlavniStudij/studStudijVUStari|/rjesGlavniStudij/studVU/orgJed|/rjesGlavniStudij/studVU/stud");
		setWrapper(rjesGlavniStudij = new RjesGlavniStudijWrapper(rwec));
		
		rjesGlavniStudij.setDefaultOrderBy();
		// The fetch list names the main wrapper and the two joined wrappers whose fields the
		// columns read: stud for names and OIB, and orgJed for the institution name.
		setFetchFields(new Object[] { rjesGlavniStudij, rjesGlavniStudij.studVU.stud, rjesGlavniStudij.studVU.orgJed });
	}
	
	/** Postavlja i kreira sva polja polja na ovoj formi */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesGlavniStudij.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
		addFormField(nazVUFF, rjesGlavniStudij.studVU.orgJed.nazOrgJed);
		
		// Columns use the same F. keys and wrapper fields as the edit form, and the second
		// argument serves as the column header.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, rjesGlavniStudij.JMBAG);
		
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, rjesGlavniStudij.studVU.stud.OIB);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, rjesGlavniStudij.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
		addFormField(prezStudFF, rjesGlavniStudij.studVU.stud.prezStud);

		// This is the same code-to-text mapping as the edit form, N to Ne and 1 to 9 to their
		// ordinals, so both forms show a stored value the same way only if the two lists stay in
		// step.
		String [] values2 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" }; 
		String [] displayValues2 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		
		FormField paralelniStudijStariFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudijStari", "Paralelni studij - stari", "", 3, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijStariFF, rjesGlavniStudij.paralelniStudijStari);
		
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij - novi", "", 3, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, rjesGlavniStudij.paralelniStudij);
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesGlavniStudij.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesGlavniStudij.brojRjesenje);
	
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this);
		addFormField(genBrojRjesenjeFF, rjesGlavniStudij.genBrojRjesenje);

		// The reason codes match the edit form's list, so a row with code 2 shows Završio studij.
		String [] values = { "1", "2" }; 
		String [] displayValues = { "Rješenje o promjeni glavnog studija", "Završio studij" };

		FormField razlogPromjeneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPromjene", "Razlog promjene", "", 17, values, displayValues, "1", false, this);
		addFormField(razlogPromjeneFF, rjesGlavniStudij.razlogPromjene);

		FormField opisRazlogPromjeneFF = new TextFormField("F.opisRazlogPromjene", "Opis", "", 35, this);
		addFormField(opisRazlogPromjeneFF, rjesGlavniStudij.opisRazlogPromjene);
	}
}
