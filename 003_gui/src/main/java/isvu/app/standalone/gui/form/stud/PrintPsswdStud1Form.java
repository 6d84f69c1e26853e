/*
 * Shows one enrolled-year record of a student in a free-layout form, with editing actions refused.
 * setDefaultWrapper builds the PrintPsswdStud1Wrapper and its attached related rows.
 * setDefaultFormFields binds text and combo fields to that wrapper's columns and to columns of the
 * attached rows. beforeQuery seeds the institution and the active academic year before a search.
 * The form works with a form registered as printPsswdStudGlava in the same frame, and pushes the
 * JMBAG into it after a lookup.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.PrintPsswdStud1Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;


public class PrintPsswdStud1Form extends FreeForm {
	
	protected PrintPsswdStud1Wrapper printPsswdStud1;

	
	private WrapperField wf_sifVU = new IntegerField();
	private WrapperField wf_JMBAG = new CharField();
	private WrapperField wf_paralelniStudij = new CharField();
	private WrapperField wf_akGodina = new SmallintField ();
	
	

     	SmallintField akGodina = new SmallintField();
     	SmallintField nastGodina = new SmallintField();
     	SmallintField sifTemeljFin = new SmallintField(); 
     	CharField oznCentarVU = new CharField();
     	SmallintField sifIndUpis = new SmallintField();
		DateField datUpis = new DateField();
		IntegerField sifPrethUpGod = new IntegerField();

		WrapperField[] wfields1 = { akGodina, nastGodina,
		sifTemeljFin, oznCentarVU , sifIndUpis, datUpis, sifPrethUpGod};


	boolean dataSaved = false;

	/**
	 * Order matters here. The wrapper must exist before fields are bound to its columns and before
	 * setLongName is called on it, and addToForm runs only once every field is registered. After
	 * the check-area tree is built, the node for the attached printPsswdStudGlava path is
	 * disabled.
	 */
	public PrintPsswdStud1Form(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
		disableCheckAreaNode("/PrintPsswdStud1/printPsswdStudGlava");
		printPsswdStud1.setLongName("Upisane godine");

	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		// The pattern is a '|'-separated list of paths under /PrintPsswdStud1 that are attached to
		// the wrapper tree. The description fields below bind to columns of these rows, for
		// example studVU.orgJed.nazOrgJed for the institution name.
		rwec.setAttachPattern("/PrintPsswdStud1/studVU/orgJed|/PrintPsswdStud1/temeljFinStudij|/PrintPsswdStud1/studVU/stud|/PrintPsswdStud1/centarVU|/PrintPsswdStud1/indUpis|/PrintPsswdStud1/studStudijVU|/PrintPsswdStud1/printPsswdStudGlava");
		// Assigning inside the call keeps the printPsswdStud1 field and the form's wrapper on the
		// same object, which every later method relies on.
		setWrapper(printPsswdStud1 = new PrintPsswdStud1Wrapper(rwec));
		printPsswdStud1.setDefaultOrderBy();
		
		System.out.println(printPsswdStud1.getWrapperTree());

	}

	
	public void setDefaultFormFields() {
		FormField ff;
		ff = new TextFormField("F.JMBAG", "Student", "",6,this);
		addFormField(ff,printPsswdStud1.JMBAG, false);
		 
		ff = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4,
				this);
		 
		addFormField(ff, printPsswdStud1.sifUpGod, false);
		 
		ff = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(ff, printPsswdStud1.sifVU);							 
		 
		// This name field has no on-screen label and sits right after the institution code. The
		// report long name set below gives it a name for reports.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 38, this);
		addFormField(nazVUFF, printPsswdStud1.studVU.orgJed.nazOrgJed);		 		
		simpleLayoutAddNewline();
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		

		// Stored values and display texts pair by position. N shows as Ne and a digit shows its
		// ordinal, so a stored 3 reads Treći; N is the default.
		String[] values2 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues2 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti",
				"Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", "Paralelni studij", "", 2, values2,
				displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, printPsswdStud1.paralelniStudij);
		// The field is not update-enabled. The academic year, teaching year, financing basis,
		// enrolment indicator and centre fields below are treated the same way.
		paralelniStudijFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, printPsswdStud1.akGodina);
		akGodinaFF.setUpdateEnabled(false);
		

	     // The same interval from 1 to 6 serves as both stored and displayed values, so the text
	     // shown equals the value stored; 1 is the default.
	     ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastGodina", "Nastavna godina", "", 2, (ComboBoxFormField.intervalToValues(1, 6))
			, ComboBoxFormField.intervalToValues(1, 6), "1", false, this);
	     addFormField(ff, printPsswdStud1.nastGodina); 
	     
	     ff.setUpdateEnabled(false);
	     
	     simpleLayoutAddSpaces(5);
	     simpleLayoutAddNewline();
		 
		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, printPsswdStud1.sifTemeljFin);
		sifTemeljFinFF.setUpdateEnabled(false);

		FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 20, this);
		addFormField(opisTemeljFinFF, printPsswdStud1.temeljFinStudij.opisTemeljFin);

		simpleLayoutAddSpaces(1);
		

		

		
		String [] values3 = {"D", "N"};
		String [] displayValues3 = {"Da", "Ne"};
		
		ImageIcon yesIcon 	= GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon	= GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		

		// GUI version 1 gets a plain Da/Ne combo two wide. Any other version gets a three-wide
		// combo whose icons pair by position with the values, so D shows the accept icon and N the
		// error icon.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, values3, displayValues3, "D", false, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 3, values3, displayValues3, new Icon[]{yesIcon,noIcon} , "D",	 false, false, this );
		}
		
		
		addFormField(ff, printPsswdStud1.temeljFinStudij.placanje);
		simpleLayoutAddNewline();
		
		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 2, this);
		addFormField(sifIndUpisFF, printPsswdStud1.sifIndUpis);
		sifIndUpisFF.setUpdateEnabled(false);

		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 10, this);
		addFormField(opisIndUpisFF, printPsswdStud1.indUpis.opisIndUpis);
		
		
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(oznCentarVUFF, printPsswdStud1.oznCentarVU);
		oznCentarVUFF.setUpdateEnabled(false);
		
		ff = new TextFormField("F.nazCentarVU", "", "", 10, this);
		addFormField(ff , printPsswdStud1.centarVU.nazCentarVU);
		
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava",
				"Razina prava na preh.", "", 3, this);
		addFormField(sifNivoaPravaFF, printPsswdStud1.studVU.stud.sifNivoaPrava);
		sifNivoaPravaFF.setDefaultToolTip("Šifra");
		simpleLayoutAddNewline();
		

		addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 7, this),
				printPsswdStud1.datUpis);

		String [] values5 = {"D", "N"};
		String [] displayValues5 = {"Da", "Ne"};
		
		
		// Same version switch as for payment, but with N as the default.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Upis obavljen u cijelosti", "", 2, values5, displayValues5, "N", false, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Upis obavljen u cijelosti", "", 3, values5, displayValues5, new Icon[]{yesIcon,noIcon} , "N",	 false, false, this );
		}
		addFormField(ff, printPsswdStud1.obavioSve);
		
		

	}
	
	/**
	 * Before a search, fills the institution code and name from Globals.temUstanova, then derives
	 * the active academic year from that code. The code is read back through the field's wrapper
	 * field, so it must be set first. wrapperToForm then refreshes what is shown, and focus moves
	 * to the teaching year.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").
                getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina );
		
		wrapperToForm();
		
		moveFocus(getFormField("F.nastGodina"));
		
	}
	private void parentUpisGodine() {
		try {

			printPsswdStud1.checkRefInt(printPsswdStud1.sifTemeljFin);
			printPsswdStud1.checkRefInt(printPsswdStud1.indUpis.sifIndUpis);
			printPsswdStud1.checkRefInt(printPsswdStud1.centarVU.oznCentarVU);
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	
	
	/**
	 * After the usual lookup transfer, copies this wrapper's JMBAG into the JMBAG field of the
	 * frame's form named printPsswdStudGlava, keeping both forms on the same student. The cast
	 * requires that form to be a FreeForm.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		super.transferDataFromLookupChild(childForm);
		FreeForm form = (FreeForm) frame.getForm("printPsswdStudGlava");
		form.setValue(form.getFormField("F.JMBAG"),
				printPsswdStud1.JMBAG);
	}
	
	// Insert, update, delete and fetch are not allowed on this form
	protected boolean isActionPermittedMD(String action) {
		boolean isPermitted;
		// Labels are matched exactly, shortcut suffix included; the superclass decides every other
		// action.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") ||
				action.equals("Obriši (F3)") || action.equals("Dohvati (F7)")) {
			isPermitted = false;
		} else {
			isPermitted = super.isActionPermittedMD(action);
		}
		return isPermitted;
}
}
