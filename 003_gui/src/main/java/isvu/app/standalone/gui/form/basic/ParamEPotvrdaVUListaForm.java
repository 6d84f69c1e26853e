/*
 * Builds a grid form over ParamEPotvrdaVU rows: the constructor first sets up a wrapper with
 * related-row paths, a default sort and the columns to fetch, then binds text and combo-box fields
 * to wrapper columns, then calls addToForm. Both setup methods share the paramEPotvrdaVU field, so
 * they must run in the constructor's order. Columns reached through orgJed, genOrgJed, smjer,
 * razStudij and jezik supply names next to the codes stored on the row itself.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamEPotvrdaVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamEPotvrdaVUListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper as the same object passed to setWrapper, then read by
	 * setDefaultFormFields for every column binding.
	 */
	protected ParamEPotvrdaVUWrapper paramEPotvrdaVU;

	public ParamEPotvrdaVUListaForm(FormFrame frame) {
		super(frame);
		// This must run before setDefaultFormFields, which dereferences paramEPotvrdaVU and would
		// throw NullPointerException while it is still null; addToForm runs last, after every
		// field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Lists, separated by |, the relation paths that the fetch fields below also walk: orgJed
		// with its genOrgJed, smjer with its razStudij, and jezik.
		rwec.setAttachPattern("/paramEPotvrdaVU|/paramEPotvrdaVU/orgJed/genOrgJed|/paramEPotvrdaVU/smjer/razStudij|/paramEPotvrdaVU/jezik");
		setWrapper(paramEPotvrdaVU = new ParamEPotvrdaVUWrapper(rwec));
		paramEPotvrdaVU.setDefaultOrderBy();
		// The wrapper comes first, followed by joined columns; each joined column bound to a form
		// field in setDefaultFormFields appears here, from orgJed.nazOrgJed through
		// jezik.nazJezik.
		setFetchFields(new Object[] {
			paramEPotvrdaVU,
			paramEPotvrdaVU.orgJed.nazOrgJed,
			paramEPotvrdaVU.orgJed.genOrgJed.nazOrgJed,
			paramEPotvrdaVU.smjer.nazSmjer,
			paramEPotvrdaVU.smjer.nacinIzvedbe,
			paramEPotvrdaVU.smjer.sifRazStudij,
			paramEPotvrdaVU.smjer.razStudij.nazRazStudij,
			paramEPotvrdaVU.jezik.nazJezik
		});
	}
	
	public void setDefaultFormFields() {
		// Stored codes and labels pair by index, so D shows as Da and N as Ne; every icon array
		// built below keeps the same order, accept icon for D and error icon for N.
		String[] valuesDN = {"D", "N"};
		String[] displayValuesDN = {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Only this code field passes the two extra boolean arguments, false and true, to
		// addFormField.
		FormField sifParamEPotvrdaVUFF = new TextFormField("F.sifParamEPotvrdaVU", "Šifra", "", 4, this);
		addFormField(sifParamEPotvrdaVUFF, paramEPotvrdaVU.sifParamEPotvrdaVU, false, true);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, paramEPotvrdaVU.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
		addFormField(orgJedNazOrgJedFF, paramEPotvrdaVU.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 30, this);
		addFormField(orgJedNazGenOrgJedFF, paramEPotvrdaVU.orgJed.genOrgJed.nazOrgJed);
		
		// Unlike the five later D/N flags, this call passes an empty string and true where those
		// pass D or N and false.
		FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "", true, false, this);
		addFormField(oznPdsFF, paramEPotvrdaVU.oznPds);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 5, this);
		addFormField(sifSmjerFF, paramEPotvrdaVU.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv el. strukt. studija", "", 30, this);
		addFormField(smjerNazSmjerFF, paramEPotvrdaVU.smjer.nazSmjer);
		
		String[] smjerNacinIzvedbeValues = {"R", "I", "Z", "C"};
		String[] displayValues = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 5, smjerNacinIzvedbeValues, displayValues, "", true, this);
		addFormField(smjerNacinIzvedbeFF, paramEPotvrdaVU.smjer.nacinIzvedbe);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
		addFormField(sifRazStudijFF, paramEPotvrdaVU.smjer.sifRazStudij);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 18, this);
		addFormField(nazRazStudijFF, paramEPotvrdaVU.smjer.razStudij.nazRazStudij);
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, paramEPotvrdaVU.oznJezik);
		
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, paramEPotvrdaVU.jezik.nazJezik);
		
		FormField datotekaSaLogomFF = new TextFormField("F.datotekaSaLogom", "Datoteka s logom", "", 30, this);
		addFormField(datotekaSaLogomFF, paramEPotvrdaVU.datotekaSaLogom);
		
		FormField logoHeightFF = new TextFormField("F.logoHeight", "Visina logo slike", "", 4, this);
		addFormField(logoHeightFF, paramEPotvrdaVU.logoHeight);
		
		// From here on each D/N flag passes a code in the argument where oznPds passes an empty
		// string: D for this field and the ECTS flag, N for the three after them.
		FormField ispisNazMjestoUzNazVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNazMjestoUzNazVU", "Ispis naziva mjesta uz naziv VU", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(ispisNazMjestoUzNazVUFF, paramEPotvrdaVU.ispisNazMjestoUzNazVU);
		
		FormField ispisECTSbodovaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTSbodova", "Ispis ECTS bodova", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(ispisECTSbodovaFF, paramEPotvrdaVU.ispisECTSbodova);
		
		FormField ispisSteceniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisSteceniNaziv", "Ispis stečenog naziva za studente koji su završili studij", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		addFormField(ispisSteceniNazivFF, paramEPotvrdaVU.ispisSteceniNaziv);
		
		FormField ispisNastGodinaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNastGodina", "Ispis nastavne godine za aktivne studente", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		addFormField(ispisNastGodinaFF, paramEPotvrdaVU.ispisNastGodina);

		FormField tezinskiProsjekOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.tezinskiProsjekOcjena", "Ispis i težinskog prosjeka ocjena", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		addFormField(tezinskiProsjekOcjenaFF, paramEPotvrdaVU.tezinskiProsjekOcjena);
	}
}
