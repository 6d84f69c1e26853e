/*
 * A read-only-for-edits grid listing studijNeNudiMikrokvalifikacija rows, each joined with its
 * smjer row and that smjer's razStudij row so names can be shown beside the codes. The constructor
 * builds the wrapper first, then binds form fields to the wrapper's fields, then lays them out.
 * The order matters because every field binding reads the wrapper created in the first step. The
 * "Izmijeni (F9)" action is refused; every other action is left to the parent grid.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.StudijNeNudiMikrokvalifikacijaWrapper;

public class StudijNeNudiMikrokvalifikacijaListaForm extends GridForm {
	
	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields, so it is null until the
	 * wrapper step has run.
	 */
	protected StudijNeNudiMikrokvalifikacijaWrapper studijNeNudiMikrokvalifikacija;
	
	/***************************************************************************
		Constructors
	***************************************************************************/
	public StudijNeNudiMikrokvalifikacijaListaForm(FormFrame frame, String title) {
		// create form properties
		super(frame, title);	
		
		// set default behaviour
		setDefaultWrapper();
		// Must run after setDefaultWrapper, since each addFormField call below dereferences
		// studijNeNudiMikrokvalifikacija and its smjer and razStudij members.
		setDefaultFormFields();
		
		// add fields of the form to content panel
		addToForm();
	}
	
	/***************************************************************************
		setDefaultWrapper
	***************************************************************************/
	public void setDefaultWrapper() {
	
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names the root path plus the smjer and smjer/razStudij joins. These are the
		// same three objects passed to setFetchFields below, so nazSmjer and nazRazStudij can be
		// filled from the joined rows.
		rwec.setAttachPattern("/studijNeNudiMikrokvalifikacija|/studijNeNudiMikrokvalifikacija/smjer|/studijNeNudiMikrokvalifikacija/smjer/razStudij");
		// The assignment inside the call both stores the wrapper in the field and hands it to the
		// grid as its data source.
		setWrapper(studijNeNudiMikrokvalifikacija = new StudijNeNudiMikrokvalifikacijaWrapper(rwec));
		
		// order form
		studijNeNudiMikrokvalifikacija.setDefaultOrderBy();

		// fetch fields
		setFetchFields(new Object[] {
			studijNeNudiMikrokvalifikacija, 
			studijNeNudiMikrokvalifikacija.smjer,
			studijNeNudiMikrokvalifikacija.smjer.razStudij
		});
	}
	
	/***************************************************************************
		setDefaultFormFields
	***************************************************************************/
	public void setDefaultFormFields() {
		
		// Only the first three fields (sifVU, sifSmjerMikro, akGodina) pass the extra false, true
		// arguments to addFormField; the rest use the two-argument form.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studijNeNudiMikrokvalifikacija.sifVU, false, true);

  	FormField sifSmjerMikroFF = new TextFormField("F.sifSmjerMikro", "Mikrokvalifikacija", "", 5, this);
		addFormField(sifSmjerMikroFF, studijNeNudiMikrokvalifikacija.sifSmjerMikro, false, true);

  	FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, studijNeNudiMikrokvalifikacija.akGodina, false, true);

  	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 5, this);
		addFormField(sifSmjerFF, studijNeNudiMikrokvalifikacija.sifSmjer);

  	FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa", "", 15, this);
		// Bound through smjer, so it only has a value when the smjer join in the attach pattern
		// matched a row.
		addFormField(nazSmjerFF, studijNeNudiMikrokvalifikacija.smjer.nazSmjer);

  	FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, studijNeNudiMikrokvalifikacija.smjer.sifRazStudij);

  	FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		// Reaches two joins deep, through smjer and then razStudij.
		addFormField(nazRazStudijFF, studijNeNudiMikrokvalifikacija.smjer.razStudij.nazRazStudij);
		
	}

	/***************************************************************************
		isActionPermittedMD
	***************************************************************************/
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The label is compared with exact, case-sensitive equals. An action whose label differs
		// in any character falls through to the parent's decision.
		if (action.equals("Izmijeni (F9)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

} // class StudijNeNudiMikrokvalifikacijaListaForm
