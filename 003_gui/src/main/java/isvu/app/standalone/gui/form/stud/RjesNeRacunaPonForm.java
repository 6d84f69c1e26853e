/*
 * Builds a free-layout edit form over one RjesNeRacunaPonWrapper row, with text fields for the
 * institution, the student, the reason code and its description, the academic year pair, the
 * decision date and the decision numbers. The constructor creates the wrapper first, then binds
 * each field to a row column or a joined studVU column, then adds the fields to the form. Before a
 * query or an insert, handlers fill the institution from Globals.temUstanova and copy wrapper
 * values onto the screen. An insert also sets the current academic year, today's date and a
 * generated decision number taken from a stored procedure. Entering a start year fills the end
 * year.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.RjesNeRacunaPonWrapper;

import java.sql.SQLException;

public class RjesNeRacunaPonForm extends FreeForm{
	/**
	 * Row wrapper created in setDefaultWrapper and registered with setWrapper; every form field
	 * below binds to one of its columns or to a column of its joined studVU parts.
	 */
	protected RjesNeRacunaPonWrapper rjesNeRacunaPon;
	
	/**
	 * Order matters: setDefaultFormFields reads columns of rjesNeRacunaPon, which is null until
	 * setDefaultWrapper has run, and addToForm comes after all fields are registered.
	 */
	public RjesNeRacunaPonForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	// ********* Inicijalizacije forme ************
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	  	// The '|'-separated paths name the stud, orgJed, smjer and mjestoRada children of studVU;
	  	// the constraint is passed to the wrapper's constructor, so it must be filled before the
	  	// wrapper is built.
	  	rwec.setDetachPattern("/rjesNeRacunaPon/studVU/stud/*|" +
	  							"/rjesNeRacunaPon/studVU/orgJed/*|" +
	  							"/rjesNeRacunaPon/studVU/smjer/*|" +
	  							"/rjesNeRacunaPon/studVU/mjestoRada/*");
	  	setWrapper(rjesNeRacunaPon = new RjesNeRacunaPonWrapper(rwec));
		rjesNeRacunaPon.setDefaultOrderBy();
	}
	
	
	// postavljanje komponeti forme	
	public void setDefaultFormFields() {
		// visoko uciliste
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
		// Names such as F.sifVU are the keys the event handlers pass to getFormField and
		// isFocusedField, so renaming one here breaks those lookups.
		addFormField(sifVUFF, rjesNeRacunaPon.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 26, this);
		// The name comes from the joined orgJed under studVU, not from the row itself; with an
		// empty label, the tooltip set next is its only caption.
		addFormField(orgJedNazOrgJedFF, rjesNeRacunaPon.studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		// student 
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, rjesNeRacunaPon.JMBAG);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 11, this);
		addFormField(imeStudFF, rjesNeRacunaPon.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 14, this);
		addFormField(prezStudFF, rjesNeRacunaPon.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		// razlog neracunanja ponavljanja 
		FormField sifRazlogNeRacunaFF = new TextFormField("F.sifRazlogNeRacuna", "Razlog neračunanja ponavljanja", "", 4, this);
		addFormField(sifRazlogNeRacunaFF, rjesNeRacunaPon.sifRazlogNeRacuna);
		
		FormField razlogNeRacunaPonOpisRazlogNeRacunaFF = new TextFormField("F.razlogNeRacunaPonOpisRazlogNeRacuna", "", "", 29, this);
		addFormField(razlogNeRacunaPonOpisRazlogNeRacunaFF, rjesNeRacunaPon.razlogNeRacunaPon.opisRazlogNeRacuna);
		
		simpleLayoutAddNewline();
		
		// akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rjesNeRacunaPon.akGodina);
		
		// The slash label makes the pair read as start/end year; afterFieldInput fills this value
		// from the start year.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, rjesNeRacunaPon.akGodina2);
		
		simpleLayoutAddSpaces(6);
		
		// datum rjesavanja
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "",  7, this);
		addFormField(datumRjesenjeFF, rjesNeRacunaPon.datumRjesenje);
		
		simpleLayoutAddNewline();
		
		// broj rjesenja
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "",  15, this);
		addFormField(brojRjesenjeFF, rjesNeRacunaPon.brojRjesenje);

		simpleLayoutAddSpaces(1);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "",  4, this);
		addFormField(genBrojRjesenjeFF, rjesNeRacunaPon.genBrojRjesenje);
		// The generated number is written only by beforeInsert from the stored procedure, so the
		// user can neither type it on insert nor change it later.
		genBrojRjesenjeFF.setUpdateEnabled(false);
		genBrojRjesenjeFF.setInputEnabled(false);
	}
	// *********** obrada dogadaja ****************
	@Override
	public void beforeInsert() {

		// The check on the orgJed node is switched off while defaults are written into the row,
		// and it is switched back on at the end of the method.
		disableCheckAreaNode("/rjesNeRacunaPon/studVU/orgJed");
		// postavljanje vrijednosti
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		// Reads sifVU back through its wrapper field, so this line must follow the setValue of
		// F.sifVU above; the result becomes the default academic year.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		// Zero is the value that stays when the procedure below returns no positive number.
		setValue(getFormField("F.genBrojRjesenje"), 0);
		
		//postavi broj rjesenja

		try{
			WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
			wf_genBrojRjesenje[0] = new IntegerField();
			// The institution code is put quoted into the procedure call text, and the single
			// integer the procedure returns lands in the one-element array.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesRNRP(" + rjesNeRacunaPon.sifVU.getQuotedFormatted() + ") ", wf_genBrojRjesenje);
		
			// Only a positive result is kept: for example, 12 becomes genBrojRjesenje, while 0 or
			// a negative value leaves the zero set above.
			if(wf_genBrojRjesenje[0].getIntValue() > 0) {
				rjesNeRacunaPon.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
			}
		} catch(SQLException e){
			// On a database error, the message is shown and the method returns, so nothing below
			// runs.
			setMessage(e);
			return;
		}
		
		// Copies every value set on the row so far onto the screen, including the generated number
		// that was written straight into the wrapper.
		wrapperToForm();
		
		moveFocus(getFormField("F.JMBAG"));	
		
		enableCheckAreaNode("/rjesNeRacunaPon/studVU/orgJed");
		
	}
	
	@Override
	public void beforeQuery(){
		// Pre-fills the institution so each query starts with the current one entered, then shows
		// it and puts the cursor on the student field.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
	
	public void afterFieldInput(){
		// Runs only while the cursor is on F.akGodina and the year is not null: entering 2023 sets
		// F.akGodina2 to 2024.
		if (isFocusedField("F.akGodina") && ! rjesNeRacunaPon.akGodina.isNull()){
			setValue(getFormField("F.akGodina2"), rjesNeRacunaPon.akGodina.getIntValue() + 1);			
		}
		// The screen is refreshed on every field input, even when no year was derived.
		wrapperToForm();
	}
}
