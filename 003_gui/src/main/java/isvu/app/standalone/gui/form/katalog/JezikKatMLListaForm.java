/*
 * Lists language records over JezikKatMLWrapper with a code, a display order column and one name
 * column per language. The wrapper, the fields and addToForm are set up in that order.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.JezikKatMLWrapper;

import java.util.List;

public class JezikKatMLListaForm extends MLListaForm {
	
// atributi
protected JezikKatMLWrapper jezikKatWrapper;
	
	public JezikKatMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
	    setWrapper(jezikKatWrapper=new JezikKatMLWrapper());
        setFetchFields(new Object[] { jezikKatWrapper});
        jezikKatWrapper.setDefaultOrderBy();        
	}

	public void setDefaultFormFields() {
		definirajMLListe(new String[] {"nazJezikKat"});

		FormField oznJezikKatFF = new TextFormField("F.oznJezikKat",
				"Oznaka jezika", "", 3, this);
		addFormField(oznJezikKatFF, jezikKatWrapper.oznJezikKat);
		 FormField rbrPrikazFF= new TextFormField("F.rbrPrikaz",
                 "Redni broj za prikazivanje", "", 3, this);
		  // Outside the development application the four-argument overload with false and true is
		  // used, unlike the three-argument call in the edit form; the same wrapper field is bound
		  // either way.
		  if (DevApplication.isDevApp())
  			  addFormField(rbrPrikazFF, jezikKatWrapper.rbrPrikaz);
		  else
  			  addFormField(rbrPrikazFF, jezikKatWrapper.rbrPrikaz, false, true);

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Starts at 0, so every language name becomes a column bound by index to wfieldsML; only
		// entry 0 is relabelled "Naziv".
		for (int i = 0; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			if (i==0) otherLangFF.getPreLabel().setText ("Naziv");
			addFormField(otherLangFF, otherLangWf);
		}
	}
}
