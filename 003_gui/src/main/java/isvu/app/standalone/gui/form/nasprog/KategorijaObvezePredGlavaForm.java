/*
 * Shows one kategorijaObvezePredGlava header row in a free form, with its institution (orgJed and
 * its genOrgJed) and its subject (pred) joined in for display. Before a query or an insert, the
 * institution fields are filled from Globals.temUstanova, so the user starts at the subject code.
 * Inserts are committed by confirmInsert, which leaves the form viewing the single new row. It
 * then hands control to the form named "kategorijaObvezePredLista" in the same frame by running
 * that form's "Unesi (F8)" action. Preview is allowed only on stable data, and the change and
 * delete actions are always refused.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.KategorijaObvezePredGlavaWrapper;

import java.sql.SQLException;

public class KategorijaObvezePredGlavaForm extends FreeForm {

	/**
	 * The same object is passed to setWrapper, and every form field is bound to one of its columns
	 * or to a column of its related rows.
	 */
	protected KategorijaObvezePredGlavaWrapper kategorijaObvezePredGlavaWrapper;
	
	/**
	 * The order matters: setDefaultFormFields reads columns of the wrapper, so the wrapper must
	 * exist first, and addToForm runs only after all fields are added.
	 */
	public KategorijaObvezePredGlavaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The three paths attach the header row itself, its pred row and the genOrgJed of its
		// orgJed, which are the related rows whose columns the fields below display.
		rwec.setAttachPattern("/kategorijaObvezePredGlava|"+
							  "/kategorijaObvezePredGlava/pred|"+
							  "/kategorijaObvezePredGlava/orgJed/genOrgJed");
		setWrapper(kategorijaObvezePredGlavaWrapper=new KategorijaObvezePredGlavaWrapper(rwec));
		kategorijaObvezePredGlavaWrapper.setDefaultOrderBy();
	}

	public void setDefaultFormFields(){
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",5,this);
		addFormField(sifVUFF,kategorijaObvezePredGlavaWrapper.sifVU);
	
		// The name fields have empty labels and carry their meaning only in tooltips, so they sit
		// as unlabeled boxes beside F.sifVU on the same line.
		FormField nazOrgJedFF=new TextFormField("F.nazOrgJed","","",27,this);
		addFormField(nazOrgJedFF,kategorijaObvezePredGlavaWrapper.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		FormField genNazOrgJedFF=new TextFormField("F.genNazOrgJed","","",21,this);
		addFormField(genNazOrgJedFF,kategorijaObvezePredGlavaWrapper.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		
		FormField sifPredFF=new TextFormField("F.sifPred","Šifra predmeta","",5,this);
		addFormField(sifPredFF,kategorijaObvezePredGlavaWrapper.sifPred);
		FormField nazPredFF=new TextFormField("F.nazPred","","",40,this);
		addFormField(nazPredFF,kategorijaObvezePredGlavaWrapper.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv");
		
		FormField kratPredFF=new TextFormField("F.kratPred","","",8,this);
		addFormField(kratPredFF,kategorijaObvezePredGlavaWrapper.pred.kratPred);
		kratPredFF.setDefaultToolTip("Kratica");
	}
	
	public void beforeQuery(){
		setValue(getFormField("F.sifVU"),
				 Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"),
				 Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.genNazOrgJed"),
				 Globals.temUstanova.genOrgJed.nazOrgJed);
		
		// The form is redrawn from the wrapper after the three institution values are set, and
		// focus then skips to F.sifPred because the institution part is already filled.
		wrapperToForm();
		moveFocus("F.sifPred");
	}
	
	public void beforeInsert(){
		// The orgJed and genOrgJed check-area nodes are switched off only while beforeQuery fills
		// the institution fields, and are switched on again right after it.
		disableCheckAreaNode("/kategorijaObvezePredGlava/orgJed");
		disableCheckAreaNode("/kategorijaObvezePredGlava/orgJed/genOrgJed");
		
		beforeQuery();
		
		enableCheckAreaNode("/kategorijaObvezePredGlava/orgJed");
		enableCheckAreaNode("/kategorijaObvezePredGlava/orgJed/genOrgJed");
	}

	protected boolean isActionPermittedRoot(String action) {
		// Preview needs both data state and stable state; if either is missing, it is refused.
		if(action.equals("Preview"))
			return fsa.isDataState() &&
				   fsa.isStableState();
		else if(action.equals("Obriši (F3)") ||
				action.equals("Izmijeni (F9)"))
			return false;
				
		return super.isActionPermittedRoot(action);
	}	
	
	/**
	 * If defaultAfterInsertCheck fails, nothing further happens; a pre-commit failure goes to
	 * afterInsertPreCommitFailed; a commit SQLException shows the error, resets focus and cursor
	 * and returns, leaving the form state unchanged.
	 */
	public void confirmInsert(boolean byUser){
		if(defaultAfterInsertCheck())
			if(defaultAfterInsertPreCommit()){
				try{commitWork();}
				catch(SQLException e){
					setMessage(e);
					
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				
				// After a successful commit the form shows only the inserted row, so the counter
				// and navigation are set to position 1 of 1.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1,1);
				
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();
				// The field values of the new row are stored as the saved QBE strings.
				formToQbeStrings();
				wrapper.saveMFQbeStrings();
				
				frame.permitClosing();

				fireFormEvent(1,
							  1202,
							  -2);
				
				focusToFirstField();
				defaultAfterInsertPostCommit();
			}else{
				afterInsertPreCommitFailed();
			}
	}

	/**
	 * The list form is looked up by its name string, so renaming that form breaks this hand-off.
	 */
	public void afterInsertPostCommit(){
		frame.getForm("kategorijaObvezePredLista").executeAction("Unesi (F8)");	
	}
}
