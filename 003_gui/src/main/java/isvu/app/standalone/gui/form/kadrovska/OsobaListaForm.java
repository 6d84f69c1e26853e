/*
 * Builds a grid form that lists persons. The constructor first sets up an OsobaWrapper, then binds
 * one form field per grid column, then calls addToForm. The wrapper held in osoba is shared by
 * both setup steps. Its attach pattern and fetch list bring in related wrappers, so the grid can
 * show names from related tables next to the person's own codes.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kadrovska.OsobaWrapper;

/**
 * This is standard bean compliant class for grid only form control.
 * 
 */
public class OsobaListaForm extends GridForm {
	
	/**
	 * Assigned in setDefaultWrapper and dereferenced by setDefaultFormFields, so it is null until
	 * setDefaultWrapper has run.
	 */
	protected OsobaWrapper osoba;
	
	public OsobaListaForm(FormFrame frame) {
		super(frame);
		// The order matters: setDefaultFormFields reads osoba and its attached wrappers, so
		// calling it first would throw a NullPointerException; addToForm comes last, once every
		// field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** 
	 * Sets the form's wrapper and the wrappers to fetch with it. 
	 */
	public void setDefaultWrapper()	{
		OsobaWrapper.setDbModel("isvuadmin");
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Entries are separated by '|', and each is a path from /osoba to one related wrapper; for
		// example, /osoba/drzava supplies osoba.drzava.nazDrzava, which is bound below.
		rwec.setAttachPattern("/osoba/akStup|/osoba/strSprema|/osoba/strucniNaziv|" +
				"/osoba/osobaMatOrgJed|/osoba/osobaIzmjena|/osoba/zvanje|/osoba/drzava");
		setWrapper(osoba = new OsobaWrapper(rwec));
		osoba.setDefaultOrderBy();
		// The fetch list is the main wrapper followed by six attached wrappers; the fields bound
		// to them below, such as osoba.akStup.kratAkStup, read from these wrappers.
		setFetchFields(new Object[] {osoba,
				osoba.akStup, osoba.strSprema, osoba.strucniNaziv,
				osoba.osobaMatOrgJed, osoba.osobaIzmjena, osoba.drzava
		});
	}
	
	public void setDefaultFormFields() {
		// Each field gets a name of the form F.<column>, a label and this form as owner, and
		// addFormField then binds it to one wrapper column.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 14, this);
		addFormField(oznOsobaFF, osoba.oznOsoba);
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 30, this);
		addFormField(imeOsobaFF, osoba.imeOsoba);
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 30, this);
		addFormField(prezOsobaFF, osoba.prezOsoba);
		// These are parallel arrays: index 0 stores M and shows muški, index 1 stores Ž and shows
		// ženski; M is also passed as the default value.
		String[] valSpol = {"M", "Ž"};
		String[] displaySpol = {"muški", "ženski"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 3, valSpol, displaySpol, "M", false, this);
		addFormField(spolFF, osoba.spol);
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 12, this);
		addFormField(datRodjFF, osoba.datRodj);
		FormField oibFF = new TextFormField("F.oib", "OIB", "", 13, this);
		addFormField(oibFF, osoba.oib);
		FormField IDstranacFF = new TextFormField("F.IDstranac", "ID broj", "", 12, this);
		addFormField(IDstranacFF, osoba.IDstranac);
		FormField oznDrzavaIDFF = new TextFormField("F.oznDrzavaID", "Oznaka državljanstva", "", 3, this);
		addFormField(oznDrzavaIDFF, osoba.oznDrzavaID);
		
		FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Državljanstvo", "", 12, this);
		// This field reads from the attached drzava wrapper rather than the person row.
		addFormField(nazDrzavaFF, osoba.drzava.nazDrzava);

		FormField jmbgFF = new TextFormField("F.jmbg", "JMBG", "", 15, this);
		addFormField(jmbgFF, osoba.jmbg);
		FormField MBZFF = new TextFormField("F.MBZ", "MBZ", "", 12, this);
		addFormField(MBZFF, osoba.MBZ);
		// Codes and names come in groups: sifAkStup is read from the person row, while kratAkStup
		// and nazAkStup come from the attached akStup wrapper; the groups below follow the same
		// pattern.
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 17, this);
		addFormField(sifAkStupFF, osoba.sifAkStup);
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica akademskog stupnja", "", 25, this);
		addFormField(akStupKratAkStupFF, osoba.akStup.kratAkStup);
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv akademskog stupnja", "", 30, this);
		addFormField(akStupNazAkStupFF, osoba.akStup.nazAkStup);
		FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 14, this);
		addFormField(sifStrSpremaFF, osoba.sifStrSprema);
		FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "Kratica stručne spreme", "", 21, this);
		addFormField(strSpremaKratStrSpremaFF, osoba.strSprema.kratStrSprema);
		FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "Naziv stručne spreme", "", 25, this);
		addFormField(strSpremaNazStrSpremaFF, osoba.strSprema.nazStrSprema);
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 12, this);
		addFormField(sifStrucniNazivFF, osoba.sifStrucniNaziv);
		FormField strucniNazivNazStrucniNazivFF = new TextFormField("F.strucniNazivNazStrucniNaziv", "Naziv stručnog naziva", "", 30, this);
		addFormField(strucniNazivNazStrucniNazivFF, osoba.strucniNaziv.nazStrucniNazivM);
		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "", 15, this);
		addFormField(sifMatUstanovaFF, osoba.sifMatUstanova);
		// The two institution codes each pair with nazOrgJed from a different attached wrapper,
		// osobaMatOrgJed and osobaIzmjena.
		FormField osobaMatOrgJedNazOrgJedFF = new TextFormField("F.osobaMatOrgJedNazOrgJed", "Naziv matične ustanove", "", 26, this);
		addFormField(osobaMatOrgJedNazOrgJedFF, osoba.osobaMatOrgJed.nazOrgJed);
		FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Ustanova s pravom izmjene", "", 25, this);
		addFormField(sifIzmjenaUstanovaFF, osoba.sifIzmjenaUstanova);
		FormField osobaIzmjenaOrgJedNazOrgJedFF = new TextFormField("F.osobaIzmjenaOrgJedNazOrgJed", "Naziv ustanove s pravom izmjene", "", 32, this);
		addFormField(osobaIzmjenaOrgJedNazOrgJedFF, osoba.osobaIzmjena.nazOrgJed);
	}
	
}
