/*
 * A read-only list form over ZavrsetakStudijStudSmjerPDSWrapper rows. Both constructors run the
 * same three steps in a fixed order. First they build the wrapper with its attach pattern, default
 * ordering and fetch fields. Then they create form fields bound to that wrapper's fields and
 * nested related objects. Finally they add everything to the form. The wrapper field is the shared
 * state, so setDefaultFormFields depends on setDefaultWrapper having run first.
 * isActionPermittedMD rejects the insert, update and delete action labels and leaves every other
 * action to GridForm.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.ZavrsetakStudijStudSmjerPDSWrapper;

/**
 * GUI forma koja sadrži listu podataka koje reprezentira
 * {@link ZavrsetakStudijStudSmjerPDSWrapper}.
 */
@SuppressWarnings("serial")
public class ZavrsetakStudijStudSmjerPDSListaForm extends GridForm {

	/**
	 * Wrapper koji se postavlja u {@link #setDefaultWrapper()} i na koji se vežu
	 * polja forme.
	 */
	protected ZavrsetakStudijStudSmjerPDSWrapper zavrsetakStudijStudSmjerPDS;

	/**
	 * Creates a form with the specified title; it also sets default wrapper and
	 * form fields.
	 * 
	 * @param frame frame containing the form
	 * @param title form title
	 */
	public ZavrsetakStudijStudSmjerPDSListaForm(FormFrame frame, String title) {
		// setDefaultWrapper must come before setDefaultFormFields, because every addFormField call
		// dereferences zavrsetakStudijStudSmjerPDS, which is still null until the wrapper is
		// built. addToForm runs last, after all fields are registered.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Creates a form without a title; it also sets default wrapper and form fields.
	 * 
	 * @param frame frame containing the form
	 */
	public ZavrsetakStudijStudSmjerPDSListaForm(FormFrame frame) {
		// Same build sequence as the titled constructor; only the super call differs.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Sets the default wrapper and prepares its database query fields -- aka
	 * fetchFields.
	 * 
	 */
	public void setDefaultWrapper() {
		// The attach pattern is one string of four slash paths joined by '|', each starting at the
		// root wrapper name. They cover the nested objects read in the fetch list below; for
		// example, smjer/razStudij/vrStudij is the path leading to nazVrStudij.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
				"/zavrsetakStudijStudSmjerPDS/zavrsetakStudijStud|"
						+ "/zavrsetakStudijStudSmjerPDS/smjer/razStudij/vrStudij|"
						+ "/zavrsetakStudijStudSmjerPDS/pdsZavrsetakStudija/vrPdsZavrsetakStudij|"
						+ "/zavrsetakStudijStudSmjerPDS/pdsZavrsetakStudija/vrPdsZavrsniRad");
		zavrsetakStudijStudSmjerPDS = new ZavrsetakStudijStudSmjerPDSWrapper(rwec);
		setWrapper(zavrsetakStudijStudSmjerPDS);
		// Postavlja u wrapper uvjete za defaultni ORDER BY.
		zavrsetakStudijStudSmjerPDS.setDefaultOrderBy();

		// The first entry is the wrapper itself, followed by fields reached through its nested
		// objects. Most form fields created in setDefaultFormFields bind to one of these paths.
		setFetchFields(new Object[] { zavrsetakStudijStudSmjerPDS,
				zavrsetakStudijStudSmjerPDS.smjer.nazSmjer,
				zavrsetakStudijStudSmjerPDS.smjer.nacinIzvedbe,
				zavrsetakStudijStudSmjerPDS.smjer.sifRazStudij,
				zavrsetakStudijStudSmjerPDS.smjer.razStudij.nazRazStudij,
				zavrsetakStudijStudSmjerPDS.smjer.razStudij.vrStudij.nazVrStudij,
				zavrsetakStudijStudSmjerPDS.smjer.postojiDiplZavIspit,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.sifVrPdsZavrsetakStudija,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsetakStudij.nazVrPdsZavrsetakStudija,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.sifVrPdsZavrsniRad,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsniRad.nazVrPdsZavrsniRad,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.nazivTeme,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.datumPredajeNaOcjenu,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.datumPromocije });
	}

	/**
	 * Creates the form fields used in this form and binds them to the wrapper
	 * fields.
	 * 
	 */
	public void setDefaultFormFields() {
		// Values and display labels are parallel arrays matched by index, so "2" is shown as
		// "Upis". The default selection is "1".
		String[] smjerIzValues = {"1", "2"};
		String[] smjerIzDisplayValues = {"Rad", "Upis"};
		FormField smjerIzFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerIz", "Rad/Upis",
				"", 6, smjerIzValues, smjerIzDisplayValues, "1", true, this);
		// Uses the overload with two boolean flags, both true. Only the sifOcjena binding below
		// uses the same overload.
		addFormField(smjerIzFF, zavrsetakStudijStudSmjerPDS.smjerIz, true, true);
	    smjerIzFF.setUserDefinedReportLongName("Rad/Upis");
	    
	    
	    // Bound through the two-argument overload, as are JMBAG, paralelniStudij, datumObveze and
	    // kratOcjenaZaVU. The remaining fields pass a single false flag.
	    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",	"", 4, this);
		addFormField(sifVUFF, zavrsetakStudijStudSmjerPDS.sifVU);
	    
	    
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El.strukt.studija", "", 4, this);
		addFormField(sifSmjerFF, zavrsetakStudijStudSmjerPDS.sifSmjer, false);
	    sifSmjerFF.setUserDefinedReportLongName("Šifra el. strukt. studija");

		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el.strukt.studija", "", 30, this);
		addFormField(nazSmjerFF, zavrsetakStudijStudSmjerPDS.smjer.nazSmjer, false);

		// Parallel arrays again: "R" displays as "Redovni", "I" as "Izvanredni" and "Z" as
		// "Razlikovni". The default is the empty string, unlike the "1" used for smjerIz.
		String[] smjerNacinIzvedbeValues = {"R", "I", "Z"};
		String[] displayValues = {"Redovni", "Izvanredni", "Razlikovni"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe",
				"Način izvedbe", "", 6, smjerNacinIzvedbeValues, displayValues, "", true, this);
		addFormField(smjerNacinIzvedbeFF, zavrsetakStudijStudSmjerPDS.smjer.nacinIzvedbe, false);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, zavrsetakStudijStudSmjerPDS.smjer.sifRazStudij, false);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 15, this);
		addFormField(nazRazStudijFF, zavrsetakStudijStudSmjerPDS.smjer.razStudij.nazRazStudij, false);

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 6, this);
		addFormField(nazVrStudijFF, zavrsetakStudijStudSmjerPDS.smjer.razStudij.vrStudij.nazVrStudij, false);

		// "P" maps to "Doktorski", "V" to "Specijalistički" and "N" to "Nema rada", with "P"
		// preselected.
		String[] valPostojiVal = { "P", "V", "N" };
		String[] valPostojiText = { "Doktorski", "Specijalistički", "Nema rada" };
		FormField postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.postojiDiplZavIspit", "Završetak studija", "", 5, valPostojiVal, valPostojiText, "P", true,
				this);
		addFormField(postojiDiplZavIspitFF, zavrsetakStudijStudSmjerPDS.smjer.postojiDiplZavIspit, false);
	    postojiDiplZavIspitFF.setUserDefinedReportLongName("Završetak studija");


		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, zavrsetakStudijStudSmjerPDS.JMBAG);


		// Ten entries: "N" shows as "Ne" and digits 1 to 9 map to ordinal words, e.g. "3" to
		// "Treći". This is the only combo that passes false in the flag position where the others
		// pass true.
		String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti",
				"Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Paralelni studij", "", 4, values2, displayValues2, "N", false, this);
				addFormField(paralelniStudijFF, zavrsetakStudijStudSmjerPDS.paralelniStudij);


		FormField rbrTemaFF = new TextFormField("F.sifPDSTema", "Šifra teme", "", 2, this);
		addFormField(rbrTemaFF, zavrsetakStudijStudSmjerPDS.sifPDSTema, false);
	
		
		// Naslov teme
		FormField naslovTemaFF = new TextFormField("F.naslovTema", "Naziv teme", "", 30, this);
		addFormField(naslovTemaFF, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.nazivTeme, false);
	    naslovTemaFF.setUserDefinedReportLongName("Naziv teme");

		// The catalog combo takes the catalog's own code and name fields and sorts by the code in
		// ascending order. The resulting field is bound to the code column on pdsZavrsetakStudija,
		// not to the catalog's code field.
		FormField sifVrPdsZavrsetakStudijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifVrPdsZavrsetakStudija", "Vrsta završetka studija", "",
				12, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsetakStudij.nazVrPdsZavrsetakStudija, false,
				true, new WrapperField[] {
						zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija },
				new String[] { "ASC" }, null, this);
		addFormField(sifVrPdsZavrsetakStudijaFF, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.sifVrPdsZavrsetakStudija, false);

		// Same shape as the previous catalog combo, except the first boolean argument is true here
		// rather than false.
		FormField sifVrPdsZavrsniRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPdsZavrsniRad",
				"Vrsta završnog rada", "", 12, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad,
				zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsniRad.nazVrPdsZavrsniRad,
				true, true,
				new WrapperField[] { zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad },
				new String[] { "ASC" }, null, this);
		addFormField(sifVrPdsZavrsniRadFF, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.sifVrPdsZavrsniRad, false);

		// The date fields get width 7, except datumPromocije below, which gets 8.
		FormField datumPredajaRadFF = new TextFormField("F.datumPredajeNaOcjenu", "Datum predaje rada", "",
				7, this);
		addFormField(datumPredajaRadFF, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.datumPredajeNaOcjenu, false);
	    datumPredajaRadFF.setUserDefinedReportLongName("Datum predaje rada");

	    
		// Named datumObveze but labelled "Datum obrane". It is bound to the root wrapper, whereas
		// the other two dates live on pdsZavrsetakStudija.
		FormField datumObvezeFF = new TextFormField("F.datumObveze", "Datum obrane",
				"", 7, this);
		addFormField(datumObvezeFF, zavrsetakStudijStudSmjerPDS.datumObveze);
	    datumObvezeFF.setUserDefinedReportLongName("Datum obrane");

		FormField sifOcjenaDiplRadFF = new TextFormField("F.sifOcjenaDiplRad", "Šifra ocjene", "", 2, this);
		addFormField(sifOcjenaDiplRadFF, zavrsetakStudijStudSmjerPDS.sifOcjena, false, true);
	    
	    
		// The field name and label mention the defence grade, but the field binds to
		// kratOcjenaZaVU on the root wrapper, next to sifOcjena above.
		FormField kratOcjenaDiplObranaUkZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena obrane", "", 3,
				this);
		addFormField(kratOcjenaDiplObranaUkZaVUFF, zavrsetakStudijStudSmjerPDS.kratOcjenaZaVU);
	    kratOcjenaDiplObranaUkZaVUFF.setUserDefinedReportLongName("Ocjena obrane");


		FormField datumPromocijeFF = new TextFormField("F.datumPromocije", "Datum promocije", "", 8, this);
		addFormField(datumPromocijeFF, zavrsetakStudijStudSmjerPDS.pdsZavrsetakStudija.datumPromocije, false);
	}

	/**
	 * Disallows insert, update and delete actions; all other actions are decided
	 * by the inherited method.
	 * 
	 * @param action a string which holds label for demanding method
	 * @return true if method specified with action is allowed.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Actions are matched by their full display label, including the shortcut key in
		// parentheses. Any change to those button texts means the action is no longer blocked. The
		// action must be non-null, since equals is called on it.
		if (action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)")) {
			return false;
		}
		// Every other label is decided by GridForm's own rule.
		return super.isActionPermittedMD(action);
	}

}
