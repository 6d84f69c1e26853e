/*
 * Builds a free-layout form that shows one student's year-enrolment record together with its
 * institution, funding basis, enrolment indicator and centre. It is prefilled before each query
 * with the current institution and that institution's active academic year. The constructor order
 * matters: the wrapper is created, then fields are bound to its columns, then the check-area tree
 * is initialised and the ispisPrivrLozinkiStudGlava node is disabled. Most code fields are locked
 * for update, and the insert, update, delete and fetch actions are refused. After a lookup child
 * returns, the student's JMBAG is copied into the frame's ispisPrivrLozinkiStudGlava form.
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
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.IspisPrivrLozinkiStud1Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IspisPrivrLozinkiStud1Form extends FreeForm {
	
	protected IspisPrivrLozinkiStud1Wrapper ispisPrivrLozinkiStud1;
	
	public IspisPrivrLozinkiStud1Form(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		checkAreaTreeInit();
		// This path is the last entry attached in setDefaultWrapper. The tree initialised just
		// above must exist before a node in it is disabled.
		disableCheckAreaNode("/ispisPrivrLozinkiStud1/ispisPrivrLozinkiStudGlava");
		ispisPrivrLozinkiStud1.setLongName("Upisane godine");
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each '|'-separated path attaches one related wrapper. Fields below read studVU.orgJed,
		// studVU.stud, temeljFinStudij, indUpis and centarVU through these paths.
		rwec.setAttachPattern(
				"/ispisPrivrLozinkiStud1/studVU/orgJed|" +
				"/ispisPrivrLozinkiStud1/temeljFinStudij|" +
				"/ispisPrivrLozinkiStud1/studVU/stud|" +
				"/ispisPrivrLozinkiStud1/centarVU|" +
				"/ispisPrivrLozinkiStud1/indUpis|" +
				"/ispisPrivrLozinkiStud1/studStudijVU|" +
				"/ispisPrivrLozinkiStud1/ispisPrivrLozinkiStudGlava"
				);
		setWrapper(ispisPrivrLozinkiStud1 = new IspisPrivrLozinkiStud1Wrapper(rwec));
		ispisPrivrLozinkiStud1.setDefaultOrderBy();
		System.out.println(ispisPrivrLozinkiStud1.getWrapperTree());
				
	}

	public void setDefaultFormFields() {
		
		//student
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 6, this);
		addFormField(JMBAGFF, ispisPrivrLozinkiStud1.JMBAG, false);
		
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, ispisPrivrLozinkiStud1.sifUpGod, false);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, ispisPrivrLozinkiStud1.sifVU);
		
		// The field name is "F.nazOrgJed", which is the name beforeQuery uses to find it. The
		// on-screen label is empty, so a separate long name is set for reports.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 38, this);
		addFormField(nazVUFF, ispisPrivrLozinkiStud1.studVU.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		// values2 and displayValues2 pair by index: "N" shows "Ne", "1" shows "Prvi", and so on up
		// to "9". The combo's default is "N".
		String[] values2 = new String[] {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues2 = new String[] {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };

		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Paralelni studij", "", 2,
				values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, ispisPrivrLozinkiStud1.paralelniStudij);
		paralelniStudijFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(3);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, ispisPrivrLozinkiStud1.akGodina);
		akGodinaFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(3);
		
		// The same generated list serves as both stored and shown values, so the stored value
		// equals the text the user sees. The default is "1". The variable ff is reused later for
		// obavioSve, after this field has already been added.
		FormField ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastGodina", 
				"Nastavna godina", "", 2,
				ComboBoxFormField.intervalToValues(1,6),
				ComboBoxFormField.intervalToValues(1,6),
				"1", false, this);
		addFormField(ff, ispisPrivrLozinkiStud1.nastGodina);
		ff.setUpdateEnabled(false);
		simpleLayoutAddSpaces(5);
		simpleLayoutAddNewline();
		
		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 3, this);
		addFormField(sifTemeljFinFF, ispisPrivrLozinkiStud1.sifTemeljFin);
		sifTemeljFinFF.setUpdateEnabled(false);
		
		FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 21, this);
		addFormField(opisTemeljFinFF, ispisPrivrLozinkiStud1.temeljFinStudij.opisTemeljFin);
		simpleLayoutAddSpaces(6);
		
		String[] values3 = new String[] {"D", "N"};
		String[] displayValues3 = new String[] {"Da", "Ne"}; 
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField temeljFinStudijPlacanjeFF;
		// GUI version 1 gets a plain two-character combo. Any other version gets a three-character
		// combo with icons. In the icon version, icons pair with values3 by index: yesIcon with
		// "D" and noIcon with "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.temeljFinStudijPlacanje", 
					"Plaćanje", "", 2,
					values3, displayValues3, "D", false, this);
		} else {
			temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.temeljFinStudijPlacanje", 
					"Plaćanje", "", 3,
					values3, displayValues3, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(temeljFinStudijPlacanjeFF, ispisPrivrLozinkiStud1.temeljFinStudij.placanje);
		simpleLayoutAddNewline();
		
		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 3, this);
		addFormField(sifIndUpisFF, ispisPrivrLozinkiStud1.sifIndUpis);
		sifIndUpisFF.setUpdateEnabled(false);
			
		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 10, this);
		addFormField(opisIndUpisFF, ispisPrivrLozinkiStud1.indUpis.opisIndUpis);
		simpleLayoutAddSpaces(2);
		
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 4, this);
		addFormField(oznCentarVUFF, ispisPrivrLozinkiStud1.oznCentarVU);
		oznCentarVUFF.setUpdateEnabled(false);
		
		addFormField(new TextFormField("F.nazCentarVU", "", "", 10, this),
				ispisPrivrLozinkiStud1.centarVU.nazCentarVU);
		simpleLayoutAddNewline();
		
		addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 7, this), 
				ispisPrivrLozinkiStud1.datUpis);
		
		String[] values5 = new String[] {"D", "N"};
		String[] displayValues5 = new String[] {"Da", "Ne"}; 
		// Follows the same version split and icon pairing as the Plaćanje combo, but the default
		// here is "N". Assigning to ff does not affect the nastGodina field added earlier.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.obavioSve", 
					"Upis obavljen u cijelosti", "", 2,
					values5, displayValues5, "N", false, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.obavioSve", 
					"Upis obavljen u cijelosti", "", 3,
					values5, displayValues5, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(ff, ispisPrivrLozinkiStud1.obavioSve);
		simpleLayoutAddSpaces(2);
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava (ISSP)", "", 3, this);
		// The value is read two levels down, through studVU.stud. This relies on the studVU/stud
		// attach path.
		addFormField(sifNivoaPravaFF, ispisPrivrLozinkiStud1.studVU.stud.sifNivoaPrava);
	}
	
	public void beforeQuery() {
		// sifVU must be written first, because the next step reads the value back from this
		// field's wrapper column to pick the academic year.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
	
		
		// Converts the institution code to an int and passes it to IsvuFunctions.getAktAkGodina.
		// The returned year is written to the akGodina field.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		
		wrapperToForm();
		
		// Focus is moved only after wrapperToForm, so it lands on the nastGodina field already
		// showing the prefilled values.
		moveFocus(getFormField("F.nastGodina"));
	}
	
	private void parentUpisGodine() {
		try {
			ispisPrivrLozinkiStud1.checkRefInt(ispisPrivrLozinkiStud1.sifTemeljFin);
			ispisPrivrLozinkiStud1.checkRefInt(ispisPrivrLozinkiStud1.indUpis.sifIndUpis);
			ispisPrivrLozinkiStud1.checkRefInt(ispisPrivrLozinkiStud1.centarVU.oznCentarVU);
		} catch (SQLException e) {
			setMessage(e);
		}
	}
		
	//prenosi JMBAG u formu ispisPrivrLozinkiStudGlava
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// The superclass transfer runs first. The JMBAG copy then reads ispisPrivrLozinkiStud1
		// after it.
		super.transferDataFromLookupChild(childForm);
		// The frame must hold a form under this name, and that form must be a FreeForm. Otherwise
		// the cast throws a ClassCastException, or a null result fails on getFormField.
		FreeForm form = (FreeForm) frame.getForm("ispisPrivrLozinkiStudGlava");
		form.setValue(form.getFormField("F.JMBAG"), ispisPrivrLozinkiStud1.JMBAG);
	}
	
	/**
	 * Refuses the three edit actions and also "Dohvati (F7)", matching the exact labels. Any other
	 * action is decided by the superclass.
	 */
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)") 
			|| action.equals("Dohvati (F7)")) 
			return false;
		
		return super.isActionPermittedMD(action);
	}

	
}
