/*
 * Provides a query-only free form for selecting persons by home institution, responsible
 * institution, person, academic degree and password status. Insert, update and delete are refused
 * at root level. Before each query, both institution codes are filled from Globals.temUstanova and
 * the status is set to 0, then both codes go through checkRefInt. getPsswdStatus exposes the
 * selected status code to callers.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.PrintPsswdOsobaWrapper;

import java.sql.SQLException;

public class PrintPsswdOsobaForm extends FreeForm {
	
	protected PrintPsswdOsobaWrapper printPsswdOsoba;
	
	public PrintPsswdOsobaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();	
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The five paths are joined with '|' into one detach pattern; the nazOrgJed and kratAkStup
		// fields below read through osobaMatOrgJed, osobaIzmjena and akStup.
		rwec.setDetachPattern(
				"/printPsswdOsoba/osobaMatOrgJed/*|" +
				"/printPsswdOsoba/osobaIzmjena/*|" +
				"/printPsswdOsoba/akStup/*|" +
				"/printPsswdOsoba/zvanje/*|" +
				"/printPsswdOsoba/strucniNaziv");
		setWrapper(printPsswdOsoba = new PrintPsswdOsobaWrapper(rwec));
		printPsswdOsoba.setDefaultOrderBy();
		// The wrapper tree is printed to standard output each time a form is constructed.
		System.out.println(printPsswdOsoba.getWrapperTree());
	}	
	
	public void setDefaultFormFields() {
		
		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "",4, this);
		// Each code field is followed by an unlabelled name field, which reads nazOrgJed through
		// the matching related org unit.
		addFormField(sifMatUstanovaFF,printPsswdOsoba.sifMatUstanova);
		sifMatUstanovaFF.setDefaultToolTip("Šifra");

		FormField nazMatUstanovaFF = new TextFormField("F.nazMatUstanova", "","",25,this);		
		addFormField(nazMatUstanovaFF,printPsswdOsoba.osobaMatOrgJed.nazOrgJed);
		nazMatUstanovaFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();	
	
		FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Nadležna ustanova", "",4,this);
		addFormField(sifIzmjenaUstanovaFF,printPsswdOsoba.sifIzmjenaUstanova);
		sifIzmjenaUstanovaFF.setDefaultToolTip("Šifra");

		FormField nazIzmjenaUstanovaFF = new TextFormField("F.nazIzmjenaUstanova", "","",25,this);		
		addFormField(nazIzmjenaUstanovaFF,printPsswdOsoba.osobaIzmjena.nazOrgJed);
		nazIzmjenaUstanovaFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();
	
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "",4,this);
		addFormField(oznOsobaFF,printPsswdOsoba.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "","",12,this);
		addFormField(imeOsobaFF,printPsswdOsoba.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "","",12,this);
		addFormField(prezOsobaFF,printPsswdOsoba.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");		
		
		simpleLayoutAddNewline();
		
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "",3,this);
		// sifAkStup takes the extra false argument, while the abbreviation from akStup is shown
		// beside it.
		addFormField(sifAkStupFF,printPsswdOsoba.sifAkStup,false);

		FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Akademski stupanj", "",3,this);
		addFormField(kratAkStupFF,printPsswdOsoba.akStup.kratAkStup);
		
		// realValues and displayValues are parallel, so "Lozinka nije generirana" stores "0" and
		// "Lozinka je generirana" stores "1"; "0" is the default.
		String[] realValues = new String[]{"0", "1"};
		String[] displayValues = new String[]{"Lozinka nije generirana", "Lozinka je generirana"};
		FormField psswdStatusFF = ComboBoxFormFieldFactory
			.createComboBoxFormField("F.psswdStatus", "Status lozinke", "", 15, realValues, displayValues, "0", false, this);
		addFormField(psswdStatusFF,printPsswdOsoba.psswdStatus);
		
	}
	
	/**
	 * Only the three editing actions are refused here; all others fall through to the superclass.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)")) return false;
		if (action.equals("Izmijeni (F9)")) return false;
		if (action.equals("Obriši (F3)")) return false;
		return super.isActionPermittedRoot(action);
	}	
	
	/**
	 * The same global sifOrgJed is written to both institution fields. If either checkRefInt
	 * throws SQLException, the error is shown and the method returns early, so wrapperToForm runs
	 * only when both checks pass.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifMatUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.sifIzmjenaUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.psswdStatus"), 0);		
		try {
			wrapper.checkRefInt(printPsswdOsoba.sifMatUstanova);
			wrapper.checkRefInt(printPsswdOsoba.sifIzmjenaUstanova);
		} catch (SQLException e){
			setMessage(e);
			return;
		}		
		wrapperToForm();		
	}	
	
	/**
	 * Reads the int of the bound wrapper field rather than the displayed text, so it returns the
	 * stored code, such as 0 or 1.
	 */
	public int getPsswdStatus(){
		return getFormField("F.psswdStatus").getWrapperField().getIntValue();
	}	
}
