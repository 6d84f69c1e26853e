/*
 * Builds a multilingual form for the offered answers of one survey question. The constructor
 * creates the row wrapper, binds text fields to its columns and then places them on the form. The
 * question code and the two ordinals come first, followed by two language-text fields taken by
 * index from the ML lists, the second under an English heading. The actions labelled "Unesi (F8)",
 * "Dohvati (F7)" and "Obriši (F3)" are refused at the root permission check.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.anketa.OdgovorPitanjeAnketaML2Wrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.util.List;

import javax.swing.JLabel;

public class OdgovorPitanjeAnketaMLForm extends MLForm {

	//fields
	protected OdgovorPitanjeAnketaML2Wrapper odgovorPA;

	//constructor
	public OdgovorPitanjeAnketaMLForm(FormFrame frame) {
		// The order matters: the field setup reads odgovorPA, so the wrapper must exist first, and
		// addToForm runs only after every field has been added.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	//methods
	
	public void setDefaultWrapper() {	    
	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	    // The anonymous subclass gives the per-language wrapper its own expand constraint, with a
	    // detach pattern for the path under /odgovorPitanjeAnketaML/odgovorPitanjeAnketa.
	    odgovorPA = new OdgovorPitanjeAnketaML2Wrapper(rwec) {
		    
			protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
		        RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
		        rwecLangWrapper.setDetachPattern("/odgovorPitanjeAnketaML/odgovorPitanjeAnketa/*");
		        return rwecLangWrapper;
		    }
		};

		setWrapper(odgovorPA);
		// The default ordering is set after setWrapper, on the same object the form now uses.
		odgovorPA.setDefaultOrderBy();		
	}

	public void setDefaultFormFields() {

		setDefaultFormFieldLengths(new int[] { 30 });

		// The ML lists are read by index further down, so this call has to stay ahead of them.
		definirajMLListe();
		
		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Pitanje",
				"", 4, this);		
		addFormField(sifPitanjeFF, odgovorPA.sifPitanje, false);

		FormField rbrElementFF = new TextFormField("F.rbrElement",
				"Redni broj pitanja", "", 4, this);
		addFormField(rbrElementFF, odgovorPA.elementPitanje.rbrElement);
		
		FormField rbrOdgovorFF = new TextFormField("F.rbrOdgovor",
				"Redni broj odgovora", "", 4, this);
		addFormField(rbrOdgovorFF, odgovorPA.rbrOdgovor);

		simpleLayoutAddNewline();
		
		// The cast assumes the wrapper set in setDefaultWrapper is a RowWrapperML. Index 0 of
		// ffieldsML is paired with index 0 of wfieldsML, and the same holds for index 1.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
		FormField defaultLangFF1 = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf1 = (WrapperField) wfieldsML
				.get(0);
		defaultLangFF1.getPreLabel().setText("Tekst ponuđenog odgovora");
		addFormField(defaultLangFF1, defaultLangWf1);
		// All three modes are switched on so the answer text can be entered, changed and used as a
		// query condition.
		defaultLangFF1.setInputEnabled(true);
		defaultLangFF1.setUpdateEnabled(true);
		defaultLangFF1.setQueryEnabled(true);
		
		simpleLayoutAddNewline();
		// Line, label and line form a heading row that separates the second language block from
		// the first.
		addGraphicLine(3, 2, 3);
		JLabel l = new JLabel("<html><b>Odgovor za pitanje ankete na engleskom</b></html>"); 
		addFormLabel(l,3,6,20,1);
		addGraphicLine(3, 26, 20);
		simpleLayoutAddNewline();
		// Same steps as for index 0, so the second language uses the same label and the same
		// enabled modes.
		FormField defaultLangFF2 = (FormField)ffieldsML.get(1);
		WrapperField defaultLangWF2 = (WrapperField)wfieldsML.get(1);
		defaultLangFF2.getPreLabel().setText("Tekst ponuđenog odgovora");
		addFormField(defaultLangFF2, defaultLangWF2);
		defaultLangFF2.setInputEnabled(true);
		defaultLangFF2.setUpdateEnabled(true);
		defaultLangFF2.setQueryEnabled(true);
		
	}
	/**
	 * Labels are compared exactly, so a renamed action label would no longer be blocked. Any other
	 * action is decided by the parent.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") ||
			action.equals("Dohvati (F7)") ||
			action.equals("Obriši (F3)"))
				return false;
		return super.isActionPermittedRoot(action);
	}

}
