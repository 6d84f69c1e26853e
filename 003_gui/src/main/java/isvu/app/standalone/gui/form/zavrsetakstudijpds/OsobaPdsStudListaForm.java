/*
 * Lists osobaPdsStud records in a grid, each showing the institution, student JMBAG, duty, person,
 * date range, confirmation flag, print order, decision number and topic. The wrapper attaches four
 * related paths and sorts by start date, then person mark. Fields bind either to root columns or
 * to columns of the duznost and osoba members, and the constructor registers them all with
 * addToForm after they are created.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.OsobaPdsStudWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma OsobaPdsStudListaForm
 * 
 */

public class OsobaPdsStudListaForm extends GridForm {

	// ----------------------o----------------------------------------o-------------
	// ------------------------------ATRIBUTI FORME-----------------------------------
	// ----------------------*----------------------------------------*-------------

	protected OsobaPdsStudWrapper osobaPdsStud;
	private boolean podTemom = false;

	// ----------------------*----------------------------------------*-------------
	// ------------------------------KONSTRUKTOR--------------------------------------
	// ----------------------*----------------------------------------*-------------
	/*
	 * Konstruktor forme OsobaPdsStudListaForm
	 */
	public OsobaPdsStudListaForm(FormFrame ff, String name) {
		super(ff, name);

		this.setDefaultWrapper();
		this.setDefaultFormFields();

		addToForm();

	}// konstruktor

	// ----------------------*----------------------------------------*-------------
	// ---------------------------------NOVE METODE-----------------------------------
	// ----------------------*----------------------------------------*-------------
	/**
	 * Metoda koja postavlja wrapper za formu
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Four paths are attached, separated by |: studentVUPDS, vOsobaPub, duznost and pdsTema,
		// each under osobaPdsStud; the fetch list names the root and four members.
		rwec.setAttachPattern("/" + "osobaPdsStud/studentVUPDS|/osobaPdsStud/vOsobaPub|/osobaPdsStud/duznost|/osobaPdsStud/pdsTema");
		this.setWrapper(osobaPdsStud = new OsobaPdsStudWrapper(rwec));
		// Rows sort by datumOd first; rows with the same start date are then ordered by oznOsoba.
		this.osobaPdsStud.setOrderBy(new WrapperField[] {this.osobaPdsStud.datumOd, this.osobaPdsStud.oznOsoba });
		
		setFetchFields(new Object[] {osobaPdsStud, osobaPdsStud.studentVUPDS, osobaPdsStud.duznost, osobaPdsStud.osoba, osobaPdsStud.pdsTema});

	}// setDefaultWrapper

	/**
	 * Metoda koja definira polja forme
	 */
	public void setDefaultFormFields() {
		// The key F.sifOrgJed differs from the bound column sifVU, so code looking this field up
		// must use F.sifOrgJed.
		FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "",5, this);
		this.addFormField(sifVUFF, osobaPdsStud.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		this.addFormField(JMBAGFF, osobaPdsStud.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField sifDuznostFF = new TextFormField("F.sifDuznost", "Dužnost", "", 4, this);
		this.addFormField(sifDuznostFF, osobaPdsStud.sifDuznost);

		FormField nazDuznostFF = new TextFormField("F.nazDuznost","Naziv dužnosti", "", 10, this);
		// The duty name comes from the duznost member's nazDuznostM column, shown next to the duty
		// code kept in the root record.
		this.addFormField(nazDuznostFF, osobaPdsStud.duznost.nazDuznostM);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 5, this);
		this.addFormField(oznOsobaFF, osobaPdsStud.oznOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 12, this);
		this.addFormField(imeOsobaFF, osobaPdsStud.osoba.imeOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 12,this);
		this.addFormField(prezOsobaFF, osobaPdsStud.osoba.prezOsoba);

		FormField datumOdFF = new TextFormField("F.datumOd", "Od datuma", "", 5, this);
		this.addFormField(datumOdFF, osobaPdsStud.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo", "Do datuma", "", 5, this);
		this.addFormField(datumDoFF, osobaPdsStud.datumDo);		
		

		// D and N pair by position with Da and Ne, and N is the default, so a new row starts as
		// Ne.
		String[] values = new String[] {"D", "N" };
		String[] displayValues = new String[] {"Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Only versions other than 1 get icons; yesIcon and noIcon are passed in the same order as
		// the values, so D shows the accept icon and N the error icon.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			FormField potvrdjenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdjen", "Potvrđena dužnost", "", 2,values, displayValues, "N", false, this);
			this.addFormField(potvrdjenFF, osobaPdsStud.potvrdjen, true, true);
		}
		else {
			FormField potvrdjenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdjen", "Potvrđena dužnost","", 3, values, displayValues, new Icon[] {yesIcon,noIcon}, "N", false, false, this);
			this.addFormField(potvrdjenFF, osobaPdsStud.potvrdjen, true, true); 
		}
		

		FormField rbrIspisFF = new TextFormField("F.rbrIspis", "R.br. ispisa", "", 6, this);
		this.addFormField(rbrIspisFF, osobaPdsStud.rbrIspis, true, false);
		rbrIspisFF.setUserDefinedReportLongName("Redni broj ispisa");

		FormField brojOdlukeFF = new TextFormField("F.brojOdluke", "Broj odluke", "", 10,this);
		this.addFormField(brojOdlukeFF, osobaPdsStud.brojOdluke);
		
		//Polja za šifru i naziv teme
		FormField sifPdsTemaFF = new TextFormField("F.sifPDSTema", "Uz temu", "", 6, this);
		// The topic code is bound to the record's own column, while the topic name below is shown
		// read-only.
		this.addFormField(sifPdsTemaFF, osobaPdsStud.sifPDSTema);

		FormField nazivTemeFF = new TextFormField("F.nazivTeme", "Naziv teme", "", 15, this);
		this.addFormField(nazivTemeFF, osobaPdsStud.nazivTeme);
		// Input, query and update are all switched off, so the topic name can only be displayed,
		// never typed, searched on or saved from this field.
		nazivTemeFF.setInputEnabled(false);
		nazivTemeFF.setQueryEnabled(false);
		nazivTemeFF.setUpdateEnabled(false);

	}// setDefaultFormFields
	

}// class
