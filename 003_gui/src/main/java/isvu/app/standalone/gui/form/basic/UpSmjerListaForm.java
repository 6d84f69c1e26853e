/*
 * Builds a grid list over UpSmjerWrapper, adding smjer name, abbreviation, level and kind columns
 * taken from related rows. Both constructors run the same three steps: wrapper with attach
 * pattern, order and fetch fields; then form fields; then addToForm. The field step reads upSmjer,
 * so it must follow setDefaultWrapper. isActionPermittedRoot blocks the edit, delete and insert
 * actions and passes every other action to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UpSmjerWrapper;

public class UpSmjerListaForm extends GridForm {

	protected UpSmjerWrapper upSmjer;
	
	public UpSmjerListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	/**
	 * Untitled variant; it repeats the same setup sequence as the titled constructor rather than
	 * delegating to it.
	 */
	public UpSmjerListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Lists the full smjer/razStudij/vrStudij chain as a single path and adds
		// evidSkolarinaGlava; the fetch fields below read columns at the smjer, razStudij and
		// vrStudij levels.
		rwec.setAttachPattern("/upSmjer/smjer/razStudij/vrStudij|"+
							  "/upSmjer/evidSkolarinaGlava");
		setWrapper(upSmjer = new UpSmjerWrapper(rwec));
		upSmjer.setDefaultOrderBy();
		
		setFetchFields(new Object[]{upSmjer,
				 				   upSmjer.smjer.nazSmjer,
				 				   upSmjer.smjer.kratSmjer,
				 				   upSmjer.smjer.nacinIzvedbe,
				 				   upSmjer.smjer.sifRazStudij,				 				   
				 				   upSmjer.smjer.razStudij.nazRazStudij,
				 				   upSmjer.smjer.razStudij.vrStudij.nazVrStudij });	
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upSmjer.sifVU);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upSmjer.JMBAG);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, upSmjer.nastGodina);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upSmjer.akGodina);
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF,  upSmjer.paralelniStudij);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
		addFormField(sifSmjerFF,  upSmjer.sifSmjer);
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 15, this);
		addFormField(nazSmjerFF, upSmjer.smjer.nazSmjer);
		
		FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica", "", 10, this);
		// From here on, the smjer-derived columns use the three-argument addFormField with false,
		// unlike the wrapper's own columns above; sifUpGod at the end uses false, true.
		addFormField(kratSmjerFF, upSmjer.smjer.kratSmjer, false);
		
		FormField sifRazStudijFF= new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, upSmjer.smjer.sifRazStudij, false);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, upSmjer.smjer.razStudij.nazRazStudij, false);
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, upSmjer.smjer.razStudij.vrStudij.nazVrStudij, false);
		
		// Same index pairing as the other forms, but the first label reads "Redoviti"; "R" is
		// preselected.
		String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
		String[] dispValNacinIzvedbe = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Način izvedbe", "", 8, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeFF, upSmjer.smjer.nacinIzvedbe, false);
		
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 15, this);
		addFormField(sifUpGodFF, upSmjer.sifUpGod, false, true);
	}

	// Edit, delete and insert are not allowed on this list
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Matches the exact action labels, key hints included, so a label with any other text is
		// not blocked; action must be non-null because equals is called on it.
		if ( action.equals("Izmijeni (F9)") ||
		     action.equals("Obriši (F3)") ||
		     action.equals("Unesi (F8)") )
			return false;
        // Every other action is decided by GridForm's own rule.
        return super.isActionPermittedRoot(action);		
	}
}
