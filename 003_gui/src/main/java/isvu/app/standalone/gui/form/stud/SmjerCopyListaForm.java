/*
 * Sets up a read-only grid that lists smjer rows from SmjerWrapper sorted by nazSmjer, showing
 * each row's codes and attributes together with the organisational unit name and the study level
 * and kind reached through razStudij. The constructor builds the wrapper first, then binds the
 * form fields to that wrapper's fields, and only then calls addToForm. isActionPermittedRoot turns
 * off four actions by their exact labels and leaves every other decision to GridForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SmjerWrapper;

/**
 * Forma koja prikazuje listu studijskih programa.
 *
 */       

public class SmjerCopyListaForm extends GridForm {

	/**
	 * Wrapper for the listed rows; it stays null until setDefaultWrapper assigns it, and
	 * setDefaultFormFields dereferences it.
	 */
	protected SmjerWrapper smjer;

	/** 
	 * Kontruktor za formu. U njemu se postavlja
	 * wrapper za formu i polja forme. 
	 */
	public SmjerCopyListaForm(FormFrame frame) {
		super(frame);

		// Order matters: the field bindings read smjer and its nested wrapper fields, so running
		// setDefaultFormFields first would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Binds a new SmjerWrapper to the form, sets sorting, and lists the objects to fetch: the row
	 * itself, the related orgJed name, razStudij and the vrStudij under it, which the name columns
	 * below read.
	 */
	public void setDefaultWrapper() {
		// Postavljanje wrappera na formu i ORDER BY klauzule po nazivu programa.
		setWrapper(this.smjer = new SmjerWrapper());
		// Rows are sorted by nazSmjer alone; no second key breaks ties.
		wrapper.setOrderBy(new WrapperField[]{smjer.nazSmjer});

		// Ispunjavanje fetch liste s objektima koja se koriste za prikaz vrijednosti forme
		setFetchFields(new Object[]{
			smjer,
			smjer.orgJed.nazOrgJed,
			smjer.razStudij,
			smjer.razStudij.vrStudij
		});

	}

	public void setDefaultFormFields(){
		// Most fields pass false, false to addFormField; only sifSmjer and nazSmjer use the
		// shorter overload and so keep its defaults.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, smjer.sifVU, false, false);

		FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 4, this);
		addFormField(nazVUFF, smjer.orgJed.nazOrgJed, false, false);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, smjer.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv elementa", "", 30, this);
		addFormField(smjerNazSmjerFF, smjer.nazSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, smjer.kratSmjer, false, false);

		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, smjer.sifTipSmjer, false, false);

		FormField sifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, smjer.sifRazStudij, false, false);	
		FormField nazRazStudijFF = new TextFormField("F.smjerNazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, smjer.razStudij.nazRazStudij, false, false);
		FormField nazVrStudijFF = new TextFormField("F.smjerNazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, smjer.razStudij.vrStudij.nazVrStudij, false, false);

		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, smjer.nacinIzvedbe, false, false);

		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, smjer.sifNadSmjer, false, false);

		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, smjer.trajeElUstNast, false, false);

		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPodFF", "Nakon", "semest(a)ra upisuje se podređeni element", 2, this);
		addFormField(smjerBrElUpisPodFF, smjer.brElUpisPod, false, false);

		// Stored and displayed values pair by position: stored "2" shows as "Da" and "1" as "Ne";
		// "1" is also the default passed to the combo box.
		String[] val21 = { "2", "1" };
		String[] dispValDaNe = { "Da", "Ne" };

		FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom", "",
			2, val21, dispValDaNe, "1", false, this
		);
		addFormField(smjerUpisParalelnogESSFF, smjer.upisParalelnogESS, false, false);
	}

	/**
	 * Returns false for exactly the four labels listed, so those actions stay off in this grid;
	 * matching is exact and case-sensitive, so any other label text falls through to the GridForm
	 * rule.
	 */
	@Override
	protected boolean isActionPermittedRoot(String actionName){
		if (actionName.equals("Izmijeni (F9)") ||
			actionName.equals("Unesi (F8)") ||
			actionName.equals("Obriši (F3)") ||
			actionName.equals("Dohvati (F7)")){
			
			return false;
		}else{  
			return super.isActionPermittedRoot(actionName);
		}
	}
}
