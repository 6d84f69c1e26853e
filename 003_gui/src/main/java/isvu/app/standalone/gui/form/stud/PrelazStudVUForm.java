/*
 * Provides a free-layout form for records of a student transferring from another higher-education
 * institution to the current one. setDefaultWrapper joins both institutions with their generic
 * units, the student, the additional-data type and the study level. The fields are then laid out
 * row by row with explicit newlines and spacing. Before a query and before an insert, the home
 * institution fields are filled from Globals.temUstanova. After an insert check, two database
 * procedures fill the sequence number and the generated decision number, and users cannot type or
 * edit either field.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.PrelazStudVUWrapper;

import java.sql.SQLException;

import javax.swing.JLabel;

public class PrelazStudVUForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by every later method, which is why both constructors
	 * call setDefaultWrapper before setDefaultFormFields.
	 */
	protected PrelazStudVUWrapper prelazStudVU;
		
	public PrelazStudVUForm(FormFrame parentFrame) {
		super(parentFrame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Follows the same sequence as the one-argument constructor; naslov is only passed on to
	 * FreeForm.
	 */
	public PrelazStudVUForm(FormFrame parentFrame, String naslov) {
		super(parentFrame, naslov);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each pipe-separated path adds a join. Both orgJed and orgJedPrel are expanded to
		// genOrgJed, which is what lets the form show a generic name for the home institution and
		// for the previous one.
		rwec.setAttachPattern("/prelazStudVU"
				+"|/prelazStudVU/orgJed/genOrgJed"	
				+"|/prelazStudVU/orgJedPrel/genOrgJed"	
				+"|/prelazStudVU/studVU/stud"
				+"|/prelazStudVU/vrDodPodPrelazVU"	
				+"|/prelazStudVU/razStudij/vrStudij"	
		);
		setWrapper (prelazStudVU = new PrelazStudVUWrapper(rwec));
		prelazStudVU.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields(){
		
		// The first field in a row carries the caption. The following fields on that row have
		// empty captions and depend on tooltips and report long names for their descriptions.
		FormField sifVUFF = 
			new TextFormField("F.sifVU",  "Visoko učilište", "", 5, this);
		addFormField(sifVUFF,prelazStudVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField nazOrgJedFF = 
			new TextFormField("F.nazOrgJed",  "", "", 30, this);
		addFormField(nazOrgJedFF,prelazStudVU.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");

		FormField orgJedNazGenOrgJedFF = 
			new TextFormField("F.nazGenOrgJed",  "", "", 24, this);
		addFormField(orgJedNazGenOrgJedFF,prelazStudVU.orgJed.genOrgJed.nazOrgJed);	
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// Starts the next layout row, so the institution code and names share one row and the
		// student fields begin below.
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG",  "Student", "", 10, this);
		addFormField(JMBAGFF,prelazStudVU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

	    FormField studImeStudFF = new TextFormField("F.imeStud",  "", "", 22, this);
		addFormField(studImeStudFF,prelazStudVU.studVU.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");

		FormField studPrezStudFF = new TextFormField("F.prezStud",  "", "", 27, this);
		addFormField(studPrezStudFF,prelazStudVU.studVU.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();
		
		// The sequence number and the generated decision number are both computed in
		// afterInsertCheck, so input and update are switched off for each of them.
		FormField rbrPrelazFF = new TextFormField("F.rbrPrelaz",  "Rbr. prelaska", "", 4, this);
		addFormField(rbrPrelazFF,prelazStudVU.rbrPrelaz);
		rbrPrelazFF.setInputEnabled(false);
		rbrPrelazFF.setUpdateEnabled(false);
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF,prelazStudVU.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 12, this);
		addFormField(brojRjesenjeFF,prelazStudVU.brojRjesenje);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this);
		addFormField(genBrojRjesenjeFF,prelazStudVU.genBrojRjesenje);
		genBrojRjesenjeFF.setInputEnabled(false);
		genBrojRjesenjeFF.setUpdateEnabled(false);
		genBrojRjesenjeFF.setUserDefinedReportLongName("Generirani broj rješenja");

	    simpleLayoutAddNewline(2);
	    // A caption and a divider separate the home-institution part from the data about the study
	    // at the institution the student is leaving.
	    JLabel labela1 = new FormLabel("Podaci o studiju na visokom učilištu s kojeg prelazi:");
	    addFormLabel(labela1, 4, 10, 30, 1);
		addGraphicLine(4, 2, 7); 

	    FormField sifVUPrelFF = new TextFormField("F.sifVUPrel", "Visoko učilište", "", 5, this);
		addFormField(sifVUPrelFF,prelazStudVU.sifVUPrel);
		sifVUPrelFF.setDefaultToolTip("Šifra");
		sifVUPrelFF.setUserDefinedReportLongName("Visoko učilište s kojeg prelazi");

		FormField nazOrgJedPrelFF = new TextFormField("F.nazOrgJedPrel",  "", "", 30, this);
		addFormField(nazOrgJedPrelFF,prelazStudVU.orgJedPrel.nazOrgJed);
		nazOrgJedPrelFF.setDefaultToolTip("Naziv");
		nazOrgJedPrelFF.setUserDefinedReportLongName("Naziv visokog učilišta s kojeg prelazi");

		FormField nazGenOrgJedPrelFF = new TextFormField("F.nazGenOrgJedPrel",  "", "", 24, this);
		addFormField(nazGenOrgJedPrelFF,prelazStudVU.orgJedPrel.genOrgJed.nazOrgJed);	
		nazGenOrgJedPrelFF.setDefaultToolTip("Naziv generičkog VU");
		nazGenOrgJedPrelFF.setUserDefinedReportLongName("Generičko VU za ustanovu s koje prelazi");
		
		simpleLayoutAddNewline();

		// A code field and its text from the joined vrDodPodPrelazVU row. The report long names
		// tell the two apart, since the text field has no caption.
		FormField sifVrDodPodPrelazVUFF = new TextFormField("F.sifVrDodPodPrelazVU", "Dodatni podaci", "", 4, this);
		addFormField(sifVrDodPodPrelazVUFF, prelazStudVU.sifVrDodPodPrelazVU);
		sifVrDodPodPrelazVUFF.setUserDefinedReportLongName("Dodatni podaci (šifra)");

		FormField dodTekstPrelazVUMLFF = new TextFormField("F.dodTekstPrelazVUML", "", "", 31, this);
		addFormField(dodTekstPrelazVUMLFF, prelazStudVU.vrDodPodPrelazVU.dodTekstPrelazVUML);
		dodTekstPrelazVUMLFF.setUserDefinedReportLongName("Dodatni podaci (tekst)");

		simpleLayoutAddNewline();
		
		FormField sifRazStudijVUPrelFF = new TextFormField("F.sifRazStudijVUPrel",  "Razina studija", "", 4, this);
		addFormField(sifRazStudijVUPrelFF,prelazStudVU.sifRazStudijVUPrel);
		sifRazStudijVUPrelFF.setDefaultToolTip("Šifra razine studija");

	    FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 20, this);
	    addFormField(nazRazStudijFF, prelazStudVU.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		
	    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 10, this);
	    addFormField(nazVrStudijFF, prelazStudVU.razStudij.vrStudij.nazVrStudij);
	    nazVrStudijFF.setDefaultToolTip("Vrsta studija");

		simpleLayoutAddNewline();

		FormField datUpisVUPrelFF = new TextFormField("F.datUpisVUPrel",  "Datum upisa", "", 7, this);
		addFormField(datUpisVUPrelFF,prelazStudVU.datUpisVUPrel);

		simpleLayoutAddSpaces(7);
		
		FormField datDiplomPrelFF = new TextFormField("F.datDiplomPrel", "Datum diplomiranja", "", 7, this);
	    addFormField(datDiplomPrelFF, prelazStudVU.datDiplomPrel);      

		simpleLayoutAddNewline();
		
		FormField trajeStudijFF = new TextFormField("F.trajeStudij",  "Trajanje studija", "(semestara)", 3, this);
		addFormField(trajeStudijFF, prelazStudVU.trajeStudij);

		simpleLayoutAddSpaces(2);
		
		FormField iskoristioNaVUPrelFF = new TextFormField("F.iskoristioNaVUPrel",  "Iskorišteno na teret Ministarstva", "(semestara)", 3, this);
		addFormField(iskoristioNaVUPrelFF,prelazStudVU.iskoristioNaVUPrel);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",  "Element ustroja nastave", "", 3, this);
		addFormField(oznElUstNastFF,prelazStudVU.oznElUstNast, false);
	}	

	@Override
	public void beforeQuery(){
		// Pre-fills the current institution's code, name and generic name, so a query starts with
		// that institution already entered. It then calls wrapperToForm and puts the cursor on
		// JMBAG.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.nazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
	
	@Override
	public void beforeInsert(){
		// The orgJed check area is disabled only around the three institution assignments and
		// re-enabled before any other field is set. Without the enable call it would stay off for
		// the rest of the insert.
		disableCheckAreaNode("/prelazStudVU/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.nazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		enableCheckAreaNode("/prelazStudVU/orgJed");
		// A new record defaults to element "S" and to today's date as the decision date.
		setValue(getFormField("F.oznElUstNast"), "S");
		setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		moveFocus(getFormField("F.JMBAG"));
		wrapperToForm();
	}

	@Override
	public boolean afterInsertCheck(){
		// setuj rbrPrelaz:
		try {
			// Builds a call of the form EXECUTE PROCEDURE getRbrPrelazStudVU (<quoted JMBAG> ,
			// <quoted sifVU>). Its result is written into the rbrPrelaz column through a
			// one-element target array.
			String upit = "EXECUTE PROCEDURE getRbrPrelazStudVU (";
			upit += getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();
			upit += " , " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted();		 
			upit += ")";
			DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {prelazStudVU.rbrPrelaz});
			// setuj genBrojRjesenja:
			upit = "EXECUTE PROCEDURE genBrojRjesenjePrelazStudVU (";
			upit += getFormField("F.sifVU").getWrapperField().getQuotedFormatted();		
			upit += ")";
			DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {prelazStudVU.genBrojRjesenje});
			
		} catch (SQLException e) {
			// An SQL failure in either procedure is reported on the form and false is returned.
			// True is returned only when both values were fetched.
			setMessage(e);
			return false;
		}
		return true;
	}
}
