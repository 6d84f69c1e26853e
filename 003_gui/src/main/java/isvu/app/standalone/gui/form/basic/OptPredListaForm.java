/*
 * Lists OptPredWrapper rows in a grid, with rows ordered first by sifPred and then by rbrVrNast of
 * the vrNastVU branch. As in the free form, the constructor must set the wrapper before adding
 * fields, because the fields dereference optPred. The one-argument constructor passes a null title
 * to the two-argument one.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OptPredWrapper;

public class OptPredListaForm extends GridForm {
	
	public OptPredListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public OptPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
	}
	

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		rwec.setDetachPattern("/optPred/pred/*|/optPred/vrNastVU/labVrNastVU/*|/optPred/vrNastVU/orgJed/*|/optPred/vrNastVU/labVrNastVU|/optPred/vrNastVU/orgJed");
		
		setWrapper(optPred = new OptPredWrapper(rwec));
	
		// Rows sharing a sifPred are ordered by rbrVrNast, so for one subject a row with rank 1
		// precedes a row with rank 2.
		wrapper.setOrderBy(new WrapperField[] {optPred.sifPred, optPred.vrNastVU.rbrVrNast});
		// The fetch list includes vrNastVU.vrNast, which is where the Opis column reads its
		// nazVrNast from.
		setFetchFields(new Object[] {optPred, optPred.vrNastVU, optPred.vrNastVU.vrNast});
	}
	
	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "\u0160ifra predmeta", "", 4, this);
		addFormField(sifPredFF, optPred.sifPred, false, true);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 3, this);
		addFormField(oznVrNastFF, optPred.oznVrNast);
		
		addFormField(new TextFormField("F.nazVrNast", "Opis", "", 25, this), 
				optPred.vrNastVU.vrNast.nazVrNast);
		
		FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Sati ukupno", "", 2, this);
		addFormField(satiUkupnoFF, optPred.satiUkupno);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, optPred.sifVU, false, true);
				
	}
	
	protected OptPredWrapper optPred;
}
