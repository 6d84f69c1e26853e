/*
 * Serves as a read-only header form over praviloParcijalaGlava rows, each keyed by VU, academic
 * year and semester. A predefined where part limits it to rows that pass the getNastGodina2 test
 * and that have at least one nasProgSmjer whose smjer has modelStudij = 1. A query starts
 * pre-filled with the institution from Globals.temUstanova. After each query and each move, the
 * current row's keys are passed to the createPraviloParcPlusTemp procedure. The two list forms
 * read this form's F.sifVU, F.akGodina, F.rbrElUstNastUpis and F.oznZakljucan fields by name.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PraviloParcijalaGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PraviloParcijalaGlavaForm extends FreeForm {

	/**
	 * Header wrapper, created with a detach constraint on its orgJed and elUstNast children, whose
	 * name columns fill F.nazVU and F.nazElUstNast.
	 */
	protected PraviloParcijalaGlavaWrapper praviloParcijalaGlava;

	public PraviloParcijalaGlavaForm(FormFrame frame) {
		super(frame);
		// The wrapper is created before the fields because setDefaultFormFields binds to
		// praviloParcijalaGlava and its children.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/praviloParcijalaGlava/orgJed/*" + "|" +
				"/praviloParcijalaGlava/elUstNast/*"
				);
		
		setWrapper(praviloParcijalaGlava = new PraviloParcijalaGlavaWrapper(rwec));
		praviloParcijalaGlava.setDefaultOrderBy();
		
		// Two conditions: getNastGodina2 of the row's semester and oznElUstNast must exceed 1, and
		// an EXISTS subquery needs a nasProgSmjer row for the same VU, year and semester whose
		// smjer has modelStudij = 1.
		String pwp = 
			" getNastGodina2(--table--.rbrElUstNastUpis, --table--.oznElUstNast) > 1 AND " +
			" EXISTS (" +
			"SELECT * FROM nasprogsmjer, smjer " + 
			"          WHERE nasprogsmjer.sifsmjer = smjer.sifSmjer " +
			"            AND nasprogsmjer.sifVU = smjer.sifvu " +
			"            AND smjer.modelStudij = 1 " +
			"            AND smjer.sifvu =  praviloParcijalaGlava.sifVU " +
			"            AND nasprogsmjer.akgodina = praviloParcijalaGlava.akGodina " +
			"            AND nasprogsmjer.rbrElUstNastUpis = praviloParcijalaGlava.rbrElUstNastUpis)";
		praviloParcijalaGlava.getQBEManager().setPredefinedWherePart(pwp);
	}
	
	public void setDefaultFormFields() {
		
	      // show details of orgJed (Visoko uciliste)
		FormField sifVUFF =
		   new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		   addFormField(sifVUFF, praviloParcijalaGlava.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
		addFormField(nazVUFF, praviloParcijalaGlava.orgJed.nazOrgJed);
		// The name field has an empty screen label, so the report gets its own column title.
		nazVUFF.setUserDefinedReportLongName("Naziv");
		
		simpleLayoutAddNewline();

		FormField akGodinaFF =
		   new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		   addFormField(akGodinaFF, praviloParcijalaGlava.akGodina);

		FormField akGodina2FF =
		   new TextFormField("F.akGodina2", "/", "", 4, this);
		   addFormField(akGodina2FF, praviloParcijalaGlava.akGodina2);

		FormField rbrElUstNastUpisFF =
		   new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 3, this);
		   addFormField(rbrElUstNastUpisFF, praviloParcijalaGlava.rbrElUstNastUpis);

		simpleLayoutAddNewline();

		// Pravila prijenosa zaključana
		String[] realValues = new String[]{
				"D",
				"N",
		};
		String[] displayValues = new String[]{
				"Da",
				"Ne",
		};

		
		// icons are used only when the GUI version is not 1
		ImageIcon yesIcon = 
			GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon =
			GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a width-2 combo box without icons; any other version gets width 3 and
		// icons in the same order as the values, accept for "D" and error for "N".
		if (GUIApplicationContext.getGuiVersion()==1) {
			FormField oznZakljucanFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.oznZakljucan",
						"Pravila prijenosa zaključana",
						"",
						2,
						realValues,
						displayValues,
						"N",
						false,
						this);
			   addFormField(oznZakljucanFF, praviloParcijalaGlava.oznZakljucan);
			
		} else {
			FormField oznZakljucanFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.oznZakljucan",
						"Pravila prijenosa zaključana",
						"",
						3,
						realValues,
						displayValues,
						new Icon[]{yesIcon, noIcon},
						"N",
						false,
						false,
						this);
			   addFormField(oznZakljucanFF, praviloParcijalaGlava.oznZakljucan);
		}
		
		simpleLayoutAddNewline();

		FormField oznElUstNastFF =
			new TextFormField("F.oznElUstNast", "Element ustroja nastave",
							  "", 1, this);
	        // Both unit fields use the three-argument addFormField with false.
	        addFormField(oznElUstNastFF, 
	        		praviloParcijalaGlava.oznElUstNast, false);
		FormField nazElUstNastFF =
			new TextFormField("F.nazElUstNast", "",
							  "", 10, this);
	        addFormField(nazElUstNastFF, 
	        		praviloParcijalaGlava.elUstNast.nazElUstNast, false);

	}

	
	
	
	
	@Override
	public boolean isActionPermittedRoot(String action) {
	    if (action.equals("Izmijeni (F9)") ||
	        action.equals("Obriši (F3)") ||
	        action.equals("Unesi (F8)")) {
	        return false;
	    } else {
	        return super.isActionPermittedRoot(action);
	    }
	}

	@Override
	public void beforeQuery() {
		// assign tem sifVU and nazVU
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		
		// move focus to akGodina
		moveFocus(getFormField("F.akGodina"));
	}
	

	/**
	 * Reads the three key fields of the current header row; if any is null, for example when a
	 * query found nothing, no procedure is called. Otherwise it calls createPraviloParcPlusTemp
	 * with the three quoted values, and an SQL failure only shows a message.
	 */
	protected void createPraviloParcPlusTemp() {
		
		try {
			WrapperField sifVU = getFormField("F.sifVU").getWrapperField();
			WrapperField akGodina = getFormField("F.akGodina").getWrapperField();
			WrapperField rbrElUstNastUpis = getFormField("F.rbrElUstNastUpis").getWrapperField();
			
			if (sifVU.isNull() || akGodina.isNull() || rbrElUstNastUpis.isNull()) {
				return;
			}
			String upit = 
			  "EXECUTE PROCEDURE createPraviloParcPlusTemp(" +
			       sifVU.getQuotedFormatted() + ", " +
			       akGodina.getQuotedFormatted() + ", " +
			       rbrElUstNastUpis.getQuotedFormatted() + ");";
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) {
			setMessage(e);
		}	
		
	}
	
	
	/**
	 * After a query, the procedure is called for the row the query made current.
	 */
	protected void afterQuery() {
		createPraviloParcPlusTemp();
	}
	
	@Override
	protected void afterMove() {
		createPraviloParcPlusTemp();
	}
}
