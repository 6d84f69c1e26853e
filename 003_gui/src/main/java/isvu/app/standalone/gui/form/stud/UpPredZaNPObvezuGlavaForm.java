/*
 * Records, for one student on a parallel study, the ECTS credits recognised in place of curriculum
 * subjects and the credits of the subjects replaced. Before an insert, the institution fields are
 * filled from Globals.temUstanova. Entering JMBAG or the institution code calls
 * ponudiParalelniStudij to suggest the parallel study. Before commit, afterInsertCheck rejects a
 * parallel study whose rights have ended and asks for confirmation if
 * zadnjiUpisSmjeraNaParalelnomStudiju finds no enrolment in the chosen element. After a commit,
 * the list form upPredZaNPObvezuLista goes straight into insert mode. refresh highlights both
 * credit fields whenever fewer credits were recognised than replaced.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpPredZaNPObvezuGlavaWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpPredZaNPObvezuGlavaForm extends FreeForm {

	protected UpPredZaNPObvezuGlavaWrapper upPredZaNPObvezuGlava;
	private String defaultPredefined;
	
    //Isticanje ECTS bodova
    protected Font dfont;
    /**
     * dfg and dfont keep the credit field's original colour and font, captured in
     * setDefaultFormFields, so refresh can restore them; c1 and f1 are the highlight refresh
     * applies.
     */
    protected Color dfg;
    protected Color c1;
    protected Color c2;
    protected Font f1;
    protected Font f2;

	public UpPredZaNPObvezuGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
				"/upPredZaNPObvezuGlava/studStudijVU/studVU/orgJed/genOrgJed|"+
				"/upPredZaNPObvezuGlava/studStudijVU/studVU/stud|"+
				"/upPredZaNPObvezuGlava/smjer|"+
				"/upPredZaNPObvezuGlava/smjer/razStudij|"+    
				"/upPredZaNPObvezuGlava/smjer/razStudij/vrStudij"
		);
		// The attached paths bring in the student, the institution and its generic unit, and the
		// element with its level and kind of study, which supply the name fields below.
		setWrapper(upPredZaNPObvezuGlava=new UpPredZaNPObvezuGlavaWrapper(rwec));
		upPredZaNPObvezuGlava.setDefaultOrderBy();
	}    

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, upPredZaNPObvezuGlava.sifVU);
		sifVUFF.setUserDefinedReportLongName("Visoko učilište");
		FormField nazVUFF=new TextFormField("F.nazVU", "", "", 29, this);
		addFormField(nazVUFF, upPredZaNPObvezuGlava.studStudijVU.studVU.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		FormField nazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
		addFormField(nazGenOrgJedFF, upPredZaNPObvezuGlava.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		simpleLayoutAddNewline();
		FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, upPredZaNPObvezuGlava.JMBAG);   
		JMBAGFF.setDefaultToolTip("JMBAG");
		JMBAGFF.setUserDefinedReportLongName("JMBAG");
		FormField imeStudFF=new TextFormField("F.imeStud", "", "", 22, this);
		addFormField(imeStudFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		FormField prezStudFF=new TextFormField("F.prezStud", "", "", 24, this);
		addFormField(prezStudFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();
		// "N" is stored when there is no parallel study and a digit 1 to 9 identifies which
		// parallel study; the default is "N".
		String[] values={"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues={"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 7, values, displayValues, "N", false, this);
		addFormField(paralelniStudijFF, upPredZaNPObvezuGlava.paralelniStudij);
		paralelniStudijFF.setUserDefinedReportLongName("Paralelni studij");
		simpleLayoutAddNewline();
		FormField sifSmjerFF=new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
		addFormField(sifSmjerFF, upPredZaNPObvezuGlava.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		sifSmjerFF.setUserDefinedReportLongName("Element strukture studija");
		FormField smjerKratSmjerFF=new TextFormField("F.smjerKratSmjer", "", "", 8, this);
		addFormField(smjerKratSmjerFF, upPredZaNPObvezuGlava.smjer.kratSmjer);
		smjerKratSmjerFF.setDefaultToolTip("Kratica");
		FormField smjerNazSmjerFF=new TextFormField("F.smjerNazSmjer", "", "", 32, this);
		addFormField(smjerNazSmjerFF, upPredZaNPObvezuGlava.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv");
		// Codes R, I, Z and C are stored for the mode of delivery, with R as the default.
		String[] values1={"R", "I", "Z", "C"};
		String[] displayValues1={"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField smjerNacinIzvedbeFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "", 4, values1, displayValues1, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, upPredZaNPObvezuGlava.smjer.nacinIzvedbe);
		simpleLayoutAddNewline();
		FormField sifRazStudijFF=new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
		addFormField(sifRazStudijFF, upPredZaNPObvezuGlava.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
		FormField nazRazStudijFF=new TextFormField("F.nazRazStudij", "", "", 25, this);
		addFormField(nazRazStudijFF, upPredZaNPObvezuGlava.smjer.razStudij.nazRazStudij);  
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		FormField nazVrStudijFF=new TextFormField("F.nazVrStudij", "", "", 16, this);
		addFormField(nazVrStudijFF, upPredZaNPObvezuGlava.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		simpleLayoutAddNewline();
		String[] valModel={"1", "2"};
		String[] dispValModel={"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
		FormField modelStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 15, valModel, dispValModel, "1", false, this);
		addFormField(modelStudijFF, upPredZaNPObvezuGlava.smjer.modelStudij);
		// The stored values are reversed against the labels: "2" is shown as Da and "1" as Ne, so
		// the default "1" means Ne.
		String[] val21={"2", "1"};
		String[] dispValDaNe={"Da", "Ne"};
		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		simpleLayoutAddSpaces(2);
		// GUI version 1 builds a plain text combo of width 3; any other version builds a width-4
		// combo showing the yes and no icons next to the labels.
		if(GUIApplicationContext.getGuiVersion()==1) {
			FormField upisParalelnogESSFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, val21, dispValDaNe, "1", false, this);
			addFormField(upisParalelnogESSFF, upPredZaNPObvezuGlava.smjer.upisParalelnogESS);
		} else {
			FormField upisParalelnogESSFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 4, val21, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", false, false, this);
			addFormField(upisParalelnogESSFF, upPredZaNPObvezuGlava.smjer.upisParalelnogESS);
		}
		simpleLayoutAddNewline();
		addGraphicLine(7, 3, 67);    
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(22);    
		FormField ECTSBodPriznatihPredFF=new TextFormField("F.ECTSBodPriznatihPred", "Ukupno ECTS bodova predmeta priznatih umjesto predmeta iz nastavnog programa", "", 5, this);
		addFormField(ECTSBodPriznatihPredFF, upPredZaNPObvezuGlava.ECTSBodPriznatihPred);  
		ECTSBodPriznatihPredFF.setUserDefinedReportLongName("ECTS bodovi priznati umjesto NP predmeta");
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(29);  
		FormField ECTSBodZamijenjenihPredFF=new TextFormField("F.ECTSBodZamijenjenihPred", "Ukupno ECTS bodova zamijenjenih predmeta iz nastavnog programa", "", 5, this);
		addFormField(ECTSBodZamijenjenihPredFF, upPredZaNPObvezuGlava.ECTSBodZamijenjenihPred);  
		ECTSBodZamijenjenihPredFF.setUserDefinedReportLongName("ECTS bodovi predmeta iz NP");
        //Zadani i istaknuti izgled polja
        dfg=ECTSBodPriznatihPredFF.getFormComponent().getForeground();
        dfont=ECTSBodPriznatihPredFF.getFormComponent().getFont();
        c1=Color.red;
        c2=Color.blue;
        // The highlight font is the field's own font made bold at 14 points.
        f1=dfont.deriveFont(Font.BOLD, 14);
        f2=dfont.deriveFont(Font.ITALIC);
	}

    @Override
    public void beforeInsert() {
        //Postavljanje visokog učilišta bez provjere područja
        disableCheckAreaNode("/upPredZaNPObvezuGlava/studStudijVU/studVU/orgJed");
        // beforeQuery fills in the institution; the area check on the orgJed node is off only for
        // this call and is switched back on right after.
        beforeQuery();
        enableCheckAreaNode("/upPredZaNPObvezuGlava/studStudijVU/studVU/orgJed");
    }

    @Override
    public void confirmInsert(boolean byUser) {
        // The insert runs three steps in order: check, pre-commit, then commit. If the commit
        // throws, the error is shown, focus returns to the first field and the method returns
        // without leaving insert mode.
        if(defaultAfterInsertCheck()){
            if(defaultAfterInsertPreCommit()){
                try {
                    commitWork();
                } catch (SQLException e) {
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                // Only the one new record is shown after a successful commit, so the counter and
                // navigation are set to position 1 of 1.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1,1);
                // The form moves to the data state and view mask before refresh, so refresh sees a
                // stable state when it decides on the credit highlight.
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                formToQbeStrings();
                // The form values are turned into query strings and saved on the wrapper, so a
                // later query finds the record just inserted.
                wrapper.saveMFQbeStrings();
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();
                defaultAfterInsertPostCommit();
            } else
                afterInsertPreCommitFailed();
        }
    }
    
    @Override
    public void afterInsertPostCommit()
    {
    	//Nakon upisa odmah se nudi unos predmeta u listi
        GridForm studForm=(GridForm)frame.getForm("upPredZaNPObvezuLista");
    	// The frame must hold a GridForm under the name upPredZaNPObvezuLista or the cast fails;
    	// its insert action is started and focus moves to its subject code field.
    	studForm.executeAction("Unesi (F8)");
    	moveFocus(studForm.getFormField("F.sifPred"));
    }
    
    @Override
    public void beforeQuery() 
    {   //Postavljamo nazive visokog učilišta i šifru
    	// The institution code and names come from the global Globals.temUstanova; wrapperToForm
    	// then displays them, and focus moves to JMBAG for the next entry.
    	setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    	setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    	setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    	wrapperToForm();
    	moveFocus(getFormField("F.JMBAG"));
    }
    
    
    @Override
    public void afterFieldInsert() {
    	//Popunjavanje paralelni studij polja
    	if((isFocusedField("F.JMBAG")||isFocusedField("F.sifVU"))
    			&&!upPredZaNPObvezuGlava.JMBAG.isNull()&&
    			!upPredZaNPObvezuGlava.sifVU.isNull())//nije null
    	{
    		// Runs only when JMBAG or the institution code has focus and both have values; the
    		// procedure's single result is written into paralelniStudij. The SQL text is built
    		// from the quoted formatted values.
    		try {
    			DbStatement.executeSelectIntoAndRelease(
    				"EXECUTE PROCEDURE ponudiParalelniStudij (" + 
    				upPredZaNPObvezuGlava.sifVU.getQuotedFormatted() + ", "+
    				upPredZaNPObvezuGlava.JMBAG.getQuotedFormatted() +")",
    				new WrapperField[]{upPredZaNPObvezuGlava.paralelniStudij});
    		} catch (SQLException e) {
    			// A database error is only shown, and paralelniStudij keeps whatever value it had
    			// before.
    			setMessage(e);
    		}
    	}
    	// Runs in every case, so a suggested parallel study becomes visible right after the
    	// lookup.
    	wrapperToForm();
    }//end afterFieldInsert
    
    @Override
    public void refresh() {
	   	super.refresh();
		FormField ECTSBodPriznatihPred=getFormField("F.ECTSBodPriznatihPred");
		FormField ECTSBodZamijenjenihPred=getFormField("F.ECTSBodZamijenjenihPred");
		// Both fields are reset to the default look first, so a highlight from an earlier record
		// never carries over.
		ECTSBodPriznatihPred.getFormComponent().setFont(dfont);
		ECTSBodPriznatihPred.getFormComponent().setForeground(dfg);
		ECTSBodZamijenjenihPred.getFormComponent().setFont(dfont);
		ECTSBodZamijenjenihPred.getFormComponent().setForeground(dfg);
		// Highlights only in a stable state. For example, 10 recognised against 12 replaced turns
		// both fields red and bold, while 12 against 10 keeps the default look.
		if(fsa.isStableState()&&ECTSBodPriznatihPred.getWrapperField().getIntValue()<ECTSBodZamijenjenihPred.getWrapperField().getIntValue()){
			//Isticanje ako je priznato manje bodova nego zamijenjeno
			ECTSBodPriznatihPred.getFormComponent().setFont(f1);
			ECTSBodPriznatihPred.getFormComponent().setForeground(c1);
			ECTSBodZamijenjenihPred.getFormComponent().setFont(f1);
			ECTSBodZamijenjenihPred.getFormComponent().setForeground(c1);	
		}
	}

    @Override
    public boolean afterInsertCheck() {
    	//Ne dozvoljavamo upis ukoliko je na paralelnom studiju 
    	//postavljen prestanak prava
    	if(!upPredZaNPObvezuGlava.studStudijVU.razlogPrestanakPrava.isNull()){
    		// A non-null reason for ending rights on the parallel study rejects the insert
    		// outright.
    		MessageDialog.error("Nije moguće evidentirati priznavanje ECTS bodova i predmeta za neaktivni paralelni studij !");
    		return false;
    	}
    	//Provjeravamo je li student upisao smjer na paralelnom studiju
    	try {
			IntegerField p_sifUpGod=new IntegerField();
			// Starts as null, so a procedure call that returns no value leaves it null and is
			// treated as no enrolment in the element.
			p_sifUpGod.setNull();
			// The arguments are JMBAG, institution, parallel study number, element code and a
			// trailing 0; a non-null result means an enrolment in that element was found.
			DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE zadnjiUpisSmjeraNaParalelnomStudiju(" + 
				upPredZaNPObvezuGlava.JMBAG.getQuotedFormatted() + ", "+
				upPredZaNPObvezuGlava.sifVU.getQuotedFormatted() + ", "+
				upPredZaNPObvezuGlava.paralelniStudij.getQuotedFormatted() + ", "+
				upPredZaNPObvezuGlava.sifSmjer.getQuotedFormatted() + ", 0)",new WrapperField[]{p_sifUpGod});
			if(!p_sifUpGod.isNull())
				return true;
			else{
				// With no enrolment found, the user decides: confirming lets the insert go on,
				// declining blocks it.
				if(MessageDialog.askConfirm(this, "Student na paralelnom studiju nema upisan navedeni element strukture studija.\nŽelite li nastaviti?","Upozorenje"))
					return true;
				else
					return false;
			}			
    	} 
    	catch (SQLException e) {
			// A database error while checking also blocks the insert.
			setMessage(e);
			return false;
		}
	}    
}
