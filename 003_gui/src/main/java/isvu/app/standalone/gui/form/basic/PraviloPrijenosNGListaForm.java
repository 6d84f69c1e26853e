/*
 * Shows PraviloPrijenosNG rows as a grid that is fetched together with the related nasProgSmjer
 * and vrPraviloPrijenos objects. Edits are guarded by a head form named "praviloPrijenosGlava",
 * found in the same frame. Both constructors run the same sequence of wrapper, fields and
 * addToForm, and differ only in the title passed to GridForm. After an insert, afterInsertRowCheck
 * tests nastGodinaPrijenos against the head form's F.rbrElUstNastUpis value. isActionPermittedMD
 * denies fetching outright, and denies delete, insert and update while the head's F.oznZakljucan
 * field holds "D".
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloPrijenosNGWrapper;

public class PraviloPrijenosNGListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper; the validation and field bindings below all read this same
	 * instance.
	 */
	protected PraviloPrijenosNGWrapper praviloPrijenosNG ;
	
	public PraviloPrijenosNGListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper() ;
		setDefaultFormFields() ;
		addToForm() ;
	}

	public PraviloPrijenosNGListaForm(FormFrame frame, String title) {
		super(frame,title);
		setDefaultWrapper() ;
		setDefaultFormFields() ;
		addToForm() ;
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint() ;
		// The three paths joined by "|" name the root row and its two related objects, the same
		// three objects later passed to setFetchFields.
		rwec.setAttachPattern("/praviloPrijenosNG|/praviloPrijenosNG/vrPraviloPrijenos|/praviloPrijenosNG/nasProgSmjer") ;		
		setWrapper(praviloPrijenosNG = new PraviloPrijenosNGWrapper(rwec)) ;
		praviloPrijenosNG.setDefaultOrderBy() ;
		// The fetched vrPraviloPrijenos object feeds the grid's opisVrPraviloPrijenos column;
		// nasProgSmjer is fetched too, though no column here binds to it.
		setFetchFields(new Object[] {
				praviloPrijenosNG, 
				praviloPrijenosNG.nasProgSmjer, 
				praviloPrijenosNG.vrPraviloPrijenos });
	}
	
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF ;
		sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "", "", 4, this) ;
		addFormField(sifNasProgSmjerFF, praviloPrijenosNG.sifNasProgSmjer) ;
	
		FormField nastGodinaPrijenosFF ;
		nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos", "Nast.god.", "", 2, this) ;
		addFormField(nastGodinaPrijenosFF, praviloPrijenosNG.nastGodinaPrijenos) ;
	
		FormField sifVrPraviloFF ;
		sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Šifra vrste pravila", "", 4, this) ;
		addFormField(sifVrPraviloFF, praviloPrijenosNG.sifVrPravilo) ;
	
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF ;
		vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos", "Vrsta pravila", "", 30, this) ;
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloPrijenosNG.vrPraviloPrijenos.opisVrPraviloPrijenos) ;

		FormField kolPrijenosFF ;
		kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina", "", 4, this) ;
		addFormField(kolPrijenosFF, praviloPrijenosNG.kolPrijenos) ;

		// realValues and displayValues pair by index, so "P" pairs with the first display label
		// and "N" with the second; "N" is also passed to the factory as a separate argument.
		String[] realValues = {"P", "N"} ;
	        String[] displayValues = {"Položio", "Nije položio"} ;
	        FormField oznPolozioFF ;
        	oznPolozioFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPolozio", "Položio?", "", 2,
                    realValues, displayValues, "N", false, this) ;
        	addFormField(oznPolozioFF, praviloPrijenosNG.oznPolozio) ;
	}
	
	/**
	 * Accepts the row only when 1 <= 2*nastGodinaPrijenos - 1 < maxn. With maxn 6, year 3 gives 5
	 * and passes, year 4 gives 7 and fails, and year 0 gives -1 and fails.
	 */
	public boolean afterInsertRowCheck() {
		FreeForm f = (FreeForm)frame.getForm("praviloPrijenosGlava");
        	// The head form's field must wrap an IntegerField, otherwise this cast throws
        	// ClassCastException.
        	IntegerField v = (IntegerField)f.getFormField("F.rbrElUstNastUpis").getWrapperField();
        	int maxn = v.getIntValue();
		if ( praviloPrijenosNG.nastGodinaPrijenos.getIntValue() * 2 - 1 < maxn &&
		     praviloPrijenosNG.nastGodinaPrijenos.getIntValue() * 2 - 1 >= 1) {
			return true;
		}
		setMessage("Krivo unesena nastavna godina!", Message.ALERT) ;
		// On failure the alert is set and focus returns to the year field before false is
		// returned.
		moveFocus("F.nastGodinaPrijenos") ;
		return false;
	}
    
        protected boolean isActionPermittedMD(String action) {
                // Actions are matched by their full label text, including the key hint, so these
                // strings must equal the labels exactly.
                if ( action.equals("Dohvati (F7)") ) return false;
                if ( action.equals("Obriši (F3)") || 
                     action.equals("Unesi (F8)") ||
                     action.equals("Izmijeni (F9)") ) {
			FreeForm glava = (FreeForm)frame.getForm("praviloPrijenosGlava");
			String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();
			// Only the exact string "D" locks the three editing actions; any other value falls
			// through to the superclass decision.
			if (oznZakljuc.equals("D")) return false;
		     }
                return super.isActionPermittedMD(action);
        }

}
