/*
 * Edits one predstavEkvivPred record in a free-form layout, where the record is joined to its pred
 * and that pred's orgJed and sorted by pred.nazPred ascending. Before a query or insert, the
 * institution code and name are defaulted from Globals.temUstanova. The code is kept in
 * currentSifVU and pushed back into the wrapper whenever it must be redisplayed. When the user
 * leaves sifPredStari, a SQL lookup in ekvivPred rejects a subject that is already listed as a
 * sifPredNovi. The actions "Izmijeni (F9)" and "Obriši (F3)" are refused, and a committed insert
 * leaves the form showing one record as 1 of 1.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PredstavEkvivPredWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JLabel;

public class PredstavEkvivPredForm extends FreeForm {
	
	// wrappers pointing to the same data:
	protected PredstavEkvivPredWrapper predstavEkvivPred; 

	/**
	 * Remembers the institution code chosen or defaulted, so that prikaziCurrentVU can write it
	 * back into the wrapper after form values are reset.
	 */
	private IntegerField currentSifVU = new IntegerField();

	
	//constructor
	public PredstavEkvivPredForm(FormFrame frame){
		super(frame); 
		
		// The wrapper is created first because setDefaultFormFields dereferences predstavEkvivPred
		// fields and would throw if it were still null.
		this.setDefaultWrapper();
		this.setDefaultFormFields(); 
		this.addToForm(); 
		
	}

	public void setDefaultWrapper() { 
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 
		// The pattern joins the root node and the pred/orgJed path with "|". The same path string
		// is the check-area node that beforeInsert toggles.
		rwec.setAttachPattern("/predstavEkvivPred|/predstavEkvivPred/pred/orgJed"); 
		setWrapper(predstavEkvivPred = new PredstavEkvivPredWrapper(rwec));
		predstavEkvivPred.setOrderBy( 
			  new WrapperField[]{predstavEkvivPred.pred.nazPred},
			  new String[]{"ASC"}
		);
	}
	
	public void setDefaultFormFields() {

		// sifVU:
		FormField sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 6, this);
		addFormField(sifVUFF, predstavEkvivPred.pred.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		// Input is enabled explicitly here, while afterFieldInput later switches focus on or off
		// for this field depending on whether a subject code is filled.
		sifVUFF.setInputEnabled(true); 
		
		// nazVU:
		FormField nazVUFF = new TextFormField("F.nazVU",
				"", "", 45, this);
		addFormField(nazVUFF, predstavEkvivPred.pred.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv");  
	 
		this.simpleLayoutAddNewline(2);
		
		// The label is placed at an explicit position in the space opened by the two newlines
		// above it.
		JLabel labela1 = new FormLabel("Predstavnik grupe ekvivalentnih predmeta:"); 
		this.addFormLabel(labela1, 2, 2, 25, 1);  
		labela1.setForeground(Color.blue.darker().darker());  
		
		// sifPredStari:
		FormField sifPredStariFF = new TextFormField("F.sifPredStari",
				"Predmet", "", 6, this);
		addFormField(sifPredStariFF, predstavEkvivPred.sifPredStari);
		sifPredStariFF.setDefaultToolTip("Šifra");

		// nazPred:
		FormField nazPredFF = new TextFormField("F.nazPred",
				"", "", 36, this);
		addFormField(nazPredFF, predstavEkvivPred.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv");

		// predKratPred:
		FormField predKratPredFF = new TextFormField("F.predKratPred",
				"", "", 8, this);
		addFormField(predKratPredFF, predstavEkvivPred.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica");

		this.simpleLayoutAddNewline();
		
		// predECTSBod:
		FormField predECTSBodFF = new TextFormField(
				"F.predECTSBod", "ECTS bodovi", "", 5, this);
		addFormField(predECTSBodFF, predstavEkvivPred.pred.ECTSBod);

		this.simpleLayoutAddSpaces(6);
		 	
		// akGodinaPrva:
		FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva",
				"Predavao se od ak.god.", "", 4, this);
		addFormField(akGodinaPrvaFF, predstavEkvivPred.pred.akGodinaPrva);
		
		this.simpleLayoutAddSpaces(-1);

		// akGodinaPrva2:
		FormField akGodinaPrva2FF = new TextFormField("F.akGodinaPrva2",
				"/", "", 4, this);
		addFormField(akGodinaPrva2FF, predstavEkvivPred.pred.akGodinaPrva2);

		this.simpleLayoutAddSpaces(-1);

		// akGodinaZadnja:
		FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja",
				"do ak.god.", "", 4, this);
		addFormField(akGodinaZadnjaFF, predstavEkvivPred.pred.akGodinaZadnja);

		this.simpleLayoutAddSpaces(-1);
	  
		// akGodinaZadnja2:
		FormField akGodinaZadnja2FF = new TextFormField(
				"F.akGodinaZadnja2", "/", "", 4, this);
		addFormField(akGodinaZadnja2FF, predstavEkvivPred.pred.akGodinaZadnja2);

		this.simpleLayoutAddNewline();
		 
	}
	
	public void beforeQuery() {
		// The institution name goes straight into the form field. The code goes through
		// currentSifVU and the wrapper, and focus then starts on the subject code.
		this.setValue(this.getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);			
		this.postaviDefaultCurrentVU();
		this.prikaziCurrentVU(); 
		this.moveFocus(this.getFormField("F.sifPredStari")); 
	}
	
	public void beforeInsert() {
		// The orgJed check-area node is disabled only while beforeQuery writes the defaulted
		// institution into the form, then it is re-enabled, so an insert starts with the same
		// defaults as a query.
		this.disableCheckAreaNode("/predstavEkvivPred/pred/orgJed"); 
		this.beforeQuery();
		this.enableCheckAreaNode("/predstavEkvivPred/pred/orgJed"); 
	}
	
	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());	  
	}

	private final void prikaziCurrentVU() {
		// The wrapper is set first, and wrapperToForm then redraws every bound field from the
		// wrapper, not just sifVU.
		predstavEkvivPred.pred.sifVU.setValue(this.currentSifVU.getValue());  
		this.wrapperToForm();
	}
	
	protected boolean isActionPermittedRoot(String action) {
		// The actions are matched by their exact label strings, and returning false blocks them;
		// every other action is decided by the superclass.
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) return false; 
		else return super.isActionPermittedRoot(action); 
	}
	
	public void beforeFieldInput() { 
		if (isFocusedField("F.sifVU")) {
			// If the user enters an emptied institution field, the default institution is restored
			// before input begins.
			if (this.predstavEkvivPred.pred.sifVU.isNull()) {
				postaviDefaultCurrentVU(); 
				prikaziCurrentVU();
			}
		}
	}
	
	public void afterFieldInput() { 
		if (isFocusedField("F.sifVU")) { 	
			// Whatever the user typed becomes the remembered institution and is redisplayed at
			// once.
			currentSifVU.setValue(this.predstavEkvivPred.pred.sifVU.getValue()); 
			prikaziCurrentVU(); 
		}
		
		if (isFocusedField("F.sifPredStari")) { 
			// With no subject chosen, the institution field becomes focusable again so the user
			// can change it.
			if (this.predstavEkvivPred.sifPredStari.isNull()) {   
				// trigger F.sifVU:
				this.setFocusEnabled("F.sifVU", true); 
				prikaziCurrentVU(); 
			} else { 
				
				// prethodno provjeriti je li taj predmet vec u ekvivPred kao novi
				// predmet; ako je, ne moze biti predstavnik grupe.
				String upit = "SELECT sifPredStari FROM ekvivPred WHERE ekvivPred.sifPredNovi = " + this.predstavEkvivPred.sifPredStari.getQuotedFormatted(); 
				// The SELECT filters ekvivPred on sifPredNovi equal to the entered code. If
				// ekvivPred holds sifPredNovi 123 with sifPredStari 45, entering 123 fills
				// p_sifPredStari with 45, and the alert names 45.
				IntegerField p_sifPredStari = new IntegerField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit,
							 	new WrapperField[] {p_sifPredStari});
 					// A null result means no row matched, so the subject may act as a group
 					// representative.
 					if (!p_sifPredStari.isNull()) { 
						this.setMessage("Predmet ne može biti predstavnik grupe jer je već naveden u\n" + 
							"grupi ekvivalentnih predmeta čiji je predstavnik predmet sa šifrom " + 
								p_sifPredStari.getIntValue() + " !", Message.ALERT); 
						// Focus goes back to the subject code, but the refresh and the disabling
						// below still run after the alert or a SQL error.
						this.moveFocus(this.getFormField("F.sifPredStari")); 
					}
				} catch (SQLException e) {
					setMessage(e);
				} 
				
				// refresh: 
				currentSifVU.setValue(this.predstavEkvivPred.pred.sifVU.getValue());   
				// disable: 
				this.setFocusEnabled("F.sifVU", false); 
			}
		}
		
        // Runs for every field, so the form always reflects the wrapper after any input.
        this.wrapperToForm(); 
	}
	
	/**
	 * A commit failure shows the error, returns the focus and cursor, and exits before any
	 * post-commit step. On success, the counter and navigation are forced to a single record, the
	 * form switches to the data state with a view mask, and defaultAfterInsertPostCommit runs
	 * last. A failed pre-commit calls afterInsertPreCommitFailed, and a failed
	 * defaultAfterInsertCheck does nothing further.
	 */
	public void confirmInsert(boolean byUser) {
		 
		if (defaultAfterInsertCheck()) { 

			if (defaultAfterInsertPreCommit()) {
				try {
					commitWork();
				} catch (SQLException e) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// afterCommitWork:
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();
				formToQbeStrings(); 
				wrapper.saveMFQbeStrings(); 
				frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();
				defaultAfterInsertPostCommit();
			} else {
				afterInsertPreCommitFailed();
			}
		}
		
	}

	protected void checkFieldInput_Integrities(FormField source,
			FormField target) throws FocusMovingException {
		// Compared by reference against the field registered under "F.sifPredStari".
		if (source == this.getFormField("F.sifPredStari")) { 

			try {
				super.checkFieldInput_Integrities(source, target);
			} catch(FocusMovingException e) {
				// first extract result as a CheckAreaNode:
			   	Object obj = e.getObject(); 
				if (obj instanceof CheckAreaNode) {
		        	CheckAreaNode result = (CheckAreaNode)obj;
		        	// ALREADY_EXISTS from the integrity check is handled by running the referential
		        	// check on sifPredStari directly; returning here swallows the original
		        	// exception, so focus moves on normally.
		        	if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {  
			        	// Returning normally here swallows the caught exception, so no
			        	// FocusMovingException leaves the method.
			        	try { 
			        		// referential integrity check: 
			        		predstavEkvivPred.checkRefInt(predstavEkvivPred.sifPredStari);
			        		wrapperToForm();  
			        	} catch(SQLException ex) {
			        		setMessage(ex);
			        	}     
 						// !!! zatvaramo proces !!!
			        	return;      	
		        	} else if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
		        		// The lookup found nothing, so the error text is shown and a fresh
		        		// exception pins focus on the subject code.
		        		setMessage(result.getErrorText());
		        		// by throwing this exception we move focus exactly where we want:
			        	throw new FocusMovingException(getFormField("F.sifPredStari"));    		        		 
		        	}
				} 
				// Any other status, or an exception payload that is not a CheckAreaNode, is
				// rethrown unchanged.
				throw e; 
			}
			
		} else {
			super.checkFieldInput_Integrities(source, target); 
		}
		 
	}
	
}
