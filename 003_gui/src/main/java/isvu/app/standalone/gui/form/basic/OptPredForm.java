/*
 * Builds a single-record free form over an OptPredWrapper. Its fields come from the record itself
 * and from the record's pred and vrNastVU branches. The constructor runs setDefaultWrapper, then
 * setDefaultFormFields, then addToForm. The middle step dereferences the optPred field, which only
 * setDefaultWrapper assigns, so swapping the first two calls would throw a NullPointerException.
 * Each field is followed by a newline, which gives one labelled field per row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OptPredWrapper;

public class OptPredForm extends FreeForm {
	
	public OptPredForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	

	/**
	 * Creates the wrapper with a detach pattern naming the pred and vrNastVU subtrees, joined by
	 * '|'. These are exactly the branches the form fields below read from. Sorting is left to the
	 * wrapper's own default order.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		rwec.setDetachPattern("/optPred/pred/*|/optPred/vrNastVU/*");
		
		// Assigns optPred and registers it as the form's wrapper in one expression, so both refer
		// to the same object.
		setWrapper(optPred = new OptPredWrapper(rwec));
		optPred.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {

		
		FormField sifPredFF = new TextFormField("F.sifPred", "\u0160ifra predmeta", "", 4, this);
		addFormField(sifPredFF, optPred.sifPred);
				
		simpleLayoutAddNewline();		
		
		// From here down to the URL field, values come through optPred.pred rather than from the
		// record's own columns.
		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica komponente", "", 8, this);
		addFormField(predKratPredFF, optPred.pred.kratPred);
				
		simpleLayoutAddNewline();		
		
		FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(predSifVUFF, optPred.pred.sifVU);
				
		simpleLayoutAddNewline();		
		
		FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
		addFormField(predUlaziProsjekFF, optPred.pred.ulaziProsjek);
				
		simpleLayoutAddNewline();		
		
		FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Pola\u017ee se", "", 2, this);
		addFormField(predPolazeSeFF, optPred.pred.polazeSe);
				
		simpleLayoutAddNewline();		
		
		FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
		addFormField(predKomentarPredFF, optPred.pred.komentarPred);
				
		simpleLayoutAddNewline();		
		
		FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL komponente", "", 30, this);
		addFormField(predUrlPredFF, optPred.pred.urlPred);
				
		simpleLayoutAddNewline();		
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave", "", 3, this);
		addFormField(oznVrNastFF, optPred.oznVrNast);
				
		simpleLayoutAddNewline();		
		
		FormField vrNastVUOznLabVrNastVUFF = new TextFormField("F.vrNastVUOznLabVrNastVU", "U izvje\u0161tajima se ispisuje pod labelom", "", 2, this);
		addFormField(vrNastVUOznLabVrNastVUFF, optPred.vrNastVU.oznLabVrNastVU);
				
		simpleLayoutAddNewline();		
		
		FormField vrNastVURbrVrNastFF = new TextFormField("F.vrNastVURbrVrNast", "Redni broj (za ispis)", "", 2, this);
		addFormField(vrNastVURbrVrNastFF, optPred.vrNastVU.rbrVrNast);
				
		simpleLayoutAddNewline();		
		
		FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Sati ukupno", "", 2, this);
		addFormField(satiUkupnoFF, optPred.satiUkupno);
				
		simpleLayoutAddNewline();		
		
		FormField sifVUFF = new TextFormField("F.sifVU", "\u0160ifra visokog u\u010dili\u0161ta", "", 4, this);
		addFormField(sifVUFF, optPred.sifVU);
				
		simpleLayoutAddNewline();		
		
	}
	
	/**
	 * Stays null until setDefaultWrapper runs; it is protected, so subclasses bind to this same
	 * wrapper instance.
	 */
	protected OptPredWrapper optPred;
	

}
