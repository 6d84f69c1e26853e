/*
 * Builds a free-layout edit form over one RjesOslobStudPPUWrapper row, with joined parts for the
 * institution, the student, the study level and the decision kind. The constructor creates the
 * wrapper with an attach pattern, then binds text fields and two catalog combo boxes to the row's
 * columns, then adds them to the form. beforeQuery and beforeInsert fill the institution from
 * Globals.temUstanova. beforeInsert also sets today's date and takes a generated decision number
 * from a stored procedure called with the institution code. afterFieldInput derives the end
 * academic year from the start year.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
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
import isvu.db.wrapper.basic.RjesOslobStudPPUWrapper;

import java.sql.SQLException;

public class RjesOslobStudPPUForm extends FreeForm {
	/**
	 * Row wrapper created in setDefaultWrapper; each field binds either to one of its own columns
	 * or to a column reached through studStudijVUPPU or vrRjesOslobStudPPU.
	 */
	protected RjesOslobStudPPUWrapper rjesOslobStudPPU;

	/**
	 * setDefaultFormFields dereferences rjesOslobStudPPU, which is null until setDefaultWrapper
	 * has run, so the two calls cannot swap places.
	 */
	public RjesOslobStudPPUForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	// ********* Inicijalizacije forme ************
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Four '|'-separated paths: orgJed and stud under studVU, dugiRazStudij, and
		// vrRjesOslobStudPPU; the name, student and combo-box fields below read columns from these
		// joined parts.
		rwec.setAttachPattern("/rjesOslobStudPPU/studStudijVUPPU/studVU/orgJed|" +
								"/rjesOslobStudPPU/studStudijVUPPU/studVU/stud|" +
								"/rjesOslobStudPPU/studStudijVUPPU/dugiRazStudij|" +
								"/rjesOslobStudPPU/vrRjesOslobStudPPU");
	  	setWrapper(rjesOslobStudPPU = new RjesOslobStudPPUWrapper(rwec));
		rjesOslobStudPPU.setDefaultOrderBy();
	}
	
	
	// postavljanje komponeti forme	
	public void setDefaultFormFields() {
		
		//ustanova:
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesOslobStudPPU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 35, this);
		// The name is read from the joined orgJed, not stored in the row; its label is empty, so
		// the tooltip is its only caption on screen.
		addFormField(nazVUFF, rjesOslobStudPPU.studStudijVUPPU.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		// The on-screen label is empty, so an explicit long name is given for reports.
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		//student:
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, rjesOslobStudPPU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		
		FormField imeStudFF = new TextFormField("F.imeStud","" , "", 15, this);
		addFormField(imeStudFF, rjesOslobStudPPU.studStudijVUPPU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud","" , "", 16, this);
		addFormField(prezStudFF, rjesOslobStudPPU.studStudijVUPPU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		//redni broj razine studija:
		FormField rbrStudijPPUFF  = new TextFormField("F.rbrStudijPPU","Redni broj studija" , "", 7, this); 
		addFormField(rbrStudijPPUFF, rjesOslobStudPPU.rbrStudijPPU);
		rbrStudijPPUFF.setDefaultToolTip("Redni broj studija");
		
		//razina studija
		ComboBoxFormField sifRazStudijPPUFF;
		// The combo lists dugiNazivRazStudij from the joined dugiRazStudij catalog, sorted
		// ascending by sifRazStudij, and the chosen code goes into the row's own sifRazStudij
		// column.
		sifRazStudijPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                    "F.sifRazStudij", "Razina studija", "",20, rjesOslobStudPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij,
                    rjesOslobStudPPU.studStudijVUPPU.dugiRazStudij.dugiNazivRazStudij, false, true, new WrapperField[]{
                        rjesOslobStudPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij}, new String[]{"ASC"},
                    null, this);
		addFormField(sifRazStudijPPUFF, rjesOslobStudPPU.sifRazStudij);
		
		simpleLayoutAddNewline();
		
		// akGodina1 / akGodina2
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina" , "", 4, this);
		addFormField(akGodinaFF, rjesOslobStudPPU.akGodina);
		
		FormField akGodina2FF = new TextFormField("F.akGodina2","/" , "", 4, this);
		addFormField(akGodina2FF, rjesOslobStudPPU.akGodina2);
		akGodina2FF.setUserDefinedReportLongName(""); // zato jer ispred ima akGodina: ..., da se ne bi preuzelo da se i za ovaj radi o Akademskoj godini:
		
		// datum rjesenja
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "",  7, this);
		addFormField(datumRjesenjeFF, rjesOslobStudPPU.datumRjesenje);
		
		simpleLayoutAddNewline();
		
		//vrsta rjesenja
		ComboBoxFormField sifVrRjesOslobStudPPUFF;
		// Same catalog pattern for the decision kind: it shows opisVrRjesOslobStudPPU, sorts by
		// its code, and stores the code in the row's sifVrRjesOslobStudPPU.
		sifVrRjesOslobStudPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                    "F.sifVrRjesOslobStudPPU", "Vrsta rješenja o oslobođenju", "",20, rjesOslobStudPPU.vrRjesOslobStudPPU.sifVrRjesOslobStudPPU,
                    rjesOslobStudPPU.vrRjesOslobStudPPU.opisVrRjesOslobStudPPU, false, true, new WrapperField[]{
                        rjesOslobStudPPU.vrRjesOslobStudPPU.sifVrRjesOslobStudPPU}, new String[]{"ASC"},
                    null, this);
		addFormField(sifVrRjesOslobStudPPUFF, rjesOslobStudPPU.sifVrRjesOslobStudPPU);
		
		simpleLayoutAddNewline();
		
		//broj rjesenja:
		FormField brojRjesenjeFF  = new TextFormField("F.brojRjesenje","Broj rješenja" , "", 15, this); 
		addFormField(brojRjesenjeFF, rjesOslobStudPPU.brojRjesenje);		
		
		simpleLayoutAddSpaces(7);
		
		//genBrojRjesenja:
		FormField genBrojRjesenjeFF  = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja" , "", 4, this); 
		addFormField(genBrojRjesenjeFF, rjesOslobStudPPU.genBrojRjesenje);
		// The generated number comes only from the stored procedure in beforeInsert, so input and
		// update are both locked.
		genBrojRjesenjeFF.setUpdateEnabled(false);
		genBrojRjesenjeFF.setInputEnabled(false);

		//opisRjesenje
		simpleLayoutAddNewline();
		
		FormField opisRjesenjeFF  = new TextFormField("F.opisRjesenje","Opis rješenja" , "", 40, this); 
		addFormField(opisRjesenjeFF, rjesOslobStudPPU.opisRjesenje);
	}

	
	// *********** obrada dogadaja ****************
	@Override
	public void beforeQuery(){
		// Pre-fills the current institution so each query starts with it entered, then copies it
		// to the screen and moves the cursor to the student field.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
		
	public void afterFieldInput(){
		// Fires only while the cursor is on F.akGodina and the start year is set: entering 2023
		// puts 2024 into F.akGodina2.
		if (isFocusedField("F.akGodina") && ! rjesOslobStudPPU.akGodina.isNull()){
			setValue(getFormField("F.akGodina2"), rjesOslobStudPPU.akGodina.getIntValue() + 1);			
		}

	}
	
	@Override
	public void beforeInsert(){
		
		// The check on the orgJed node is off while the institution and other defaults are
		// written, and it is switched back on at the end of the method.
		disableCheckAreaNode("/rjesOslobStudPPU/studStudijVUPPU/studVU/orgJed");
		
		// preko Globals postavljamo visoko ucilište
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		// datum rješenja postavlja trenutni datum.
		setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		
		// pozovi proceduru za dohvat novog rednog broja. 
		try{
			// A single IntegerField receives the procedure's one result; it is passed inside a
			// one-element array.
			WrapperField wf_genBrojRjesenje = new IntegerField();
			// The call uses sifVU, so it must come after the institution code is set above; that
			// code is put quoted into the procedure text.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesOslobStudStudijPPU (" + 
		                                                  rjesOslobStudPPU.sifVU.getQuotedFormatted() + ") ",  // Stored procedura
		                                                  new WrapperField[] {wf_genBrojRjesenje});
			
			// A result of, say, 7 becomes genBrojRjesenje; 0 or a negative value leaves that
			// column as it was.
			if (wf_genBrojRjesenje.getIntValue() > 0) {
				rjesOslobStudPPU.genBrojRjesenje.setValue(wf_genBrojRjesenje.getIntValue());
			}
		} catch(SQLException e){
			// The database error is shown and the method returns, so none of the steps below run.
			setMessage(e);
			return;
		}
		
		// Copies the institution, date and generated number from the row onto the screen before
		// the cursor moves.
		wrapperToForm();	
		moveFocus(getFormField("F.JMBAG")); // kursor postavljamo na polje: Student	
		
		enableCheckAreaNode("/rjesOslobStudPPU/studStudijVUPPU/studVU/orgJed");
	}
}
