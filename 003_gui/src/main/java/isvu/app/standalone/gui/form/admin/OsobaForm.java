/*
 * Shows a person record from OsobaWrapper: identifier, first and last name, home institution, the
 * institution allowed to change the record, login name and OIB. The wrapper uses the isvuadmin
 * database model and is scoped by the current institution code from Globals. It attaches place and
 * general org-unit records under both institution links, plus _sysuser. Both permission overrides
 * refuse delete, update and insert by matching their action labels, and leave every other action
 * to the parent class. Most fields are also disabled for input and update.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OsobaWrapper;

public class OsobaForm extends FreeForm {

	protected OsobaWrapper osoba;
	
	public OsobaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches mjesto and genOrgJed under both osobaMatOrgJed and osobaIzmjena, plus _sysuser,
		// with alternatives separated by "|".
		rwec.setAttachPattern("/osoba/osobaMatOrgJed/mjesto|"
				+ "/osoba/osobaMatOrgJed/genOrgJed|"
				+ "/osoba/osobaIzmjena/mjesto|"
				+ "/osoba/osobaIzmjena/genOrgJed|"
				+ "/osoba/_sysuser");
		// Called on the class before the wrapper is constructed, so the model is in place when the
		// constructor runs. Being static, the setting is not tied to this instance.
		OsobaWrapper.setDbModel("isvuadmin");
		// The current institution's code is passed as an integer through getInteger.
		setWrapper(this.osoba = new OsobaWrapper(rwec, Globals.temUstanova.sifOrgJed.getInteger()));
		osoba.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, osoba.oznOsoba);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 10, this);
		addFormField(imeOsobaFF, osoba.imeOsoba);
		imeOsobaFF.setInputEnabled(false);
		imeOsobaFF.setUpdateEnabled(false);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 10, this);
		addFormField(prezOsobaFF, osoba.prezOsoba);
		prezOsobaFF.setInputEnabled(false);
		prezOsobaFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();
		
		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Mat. ust.", "", 5, this);
		addFormField(sifMatUstanovaFF, osoba.sifMatUstanova);
		sifMatUstanovaFF.setUpdateEnabled(false);
		sifMatUstanovaFF.setInputEnabled(false);
		
		FormField osobaMatOrgJedNazOrgJedFF = new TextFormField("F.osobaMatOrgJedNazOrgJed", "", "", 21, this);
		addFormField(osobaMatOrgJedNazOrgJedFF, osoba.osobaMatOrgJed.nazOrgJed);
		// The screen label is empty, so a readable name is supplied for reports.
		osobaMatOrgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv matične ustanove");
		
		simpleLayoutAddNewline();
		
		FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Izmj. ust.", "", 5, this);
		addFormField(sifIzmjenaUstanovaFF, osoba.sifIzmjenaUstanova);
		sifIzmjenaUstanovaFF.setUpdateEnabled(false);		
		sifIzmjenaUstanovaFF.setInputEnabled(false);
		
		FormField osobaIzmjenaKratNazJedFF = new TextFormField("F.osobaIzmjenaNazOrgJed", "", "", 21, this);
		addFormField(osobaIzmjenaKratNazJedFF, osoba.osobaIzmjena.nazOrgJed);
		// The same holds for the change-rights institution: the on-screen label is blank, so
		// reports get an explicit long name.
		osobaIzmjenaKratNazJedFF.setUserDefinedReportLongName("Naziv ustanove s pravom izmjene");
		
		simpleLayoutAddNewline();
		
		FormField login_nameFF = new TextFormField("F.login_name", "Korisničko ime", "", 8, this);
		addFormField(login_nameFF, osoba.login_name);
		login_nameFF.setInputEnabled(false);
		login_nameFF.setUpdateEnabled(false);
		
		simpleLayoutAddSpaces(5);
		
		FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
		addFormField(oibFF, osoba.oib);
		oibFF.setInputEnabled(false);
		oibFF.setUpdateEnabled(false);		
	}
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact label text, including the key hint. If a label
		// changes, these checks stop matching and the action falls through to the parent class.
		if (action.equals("Obriši (F3)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Unesi (F8)")) {
			return false;
		}
		else {
			return super.isActionPermittedRoot(action);
		}
	}
	
	@Override
	protected boolean isActionPermittedMD(String action) {
		// In master-detail mode delete, update and insert are refused; other actions fall through
		// to the parent class.
		if (action.equals("Obriši (F3)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Unesi (F8)")) {
			return false;
		}
		else {
			return super.isActionPermittedMD(action);
		}
	}	
	
}
