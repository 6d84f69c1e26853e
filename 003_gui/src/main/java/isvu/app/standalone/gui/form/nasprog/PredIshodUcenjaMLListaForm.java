/*
 * Lists the learning outcomes of a course, with the outcome description in each language. The
 * constructor builds the wrapper before the fields, because every field is bound to one of its
 * columns, and calls addToForm last. Course code and academic year come first, then the ordinal
 * number, then the description fields that definirajMLListe produces.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.PredIshodUcenjaMLWrapper;

import java.util.List;

public class PredIshodUcenjaMLListaForm extends MLListaForm {

	protected PredIshodUcenjaMLWrapper predIshodUcenja;

	public PredIshodUcenjaMLListaForm(FormFrame frame) {
	    super(frame);
    
	    setDefaultWrapper();
	    setDefaultFormFields();
    
	    addToForm();
	}

	public void setDefaultWrapper() {
      setWrapper(predIshodUcenja = new PredIshodUcenjaMLWrapper());
      // Besides the row itself, the fetch list names the related academic-year field predAkGod;
      // the order is left to the wrapper's default.
      setFetchFields(new Object[] { predIshodUcenja, predIshodUcenja.predAkGod });
      predIshodUcenja.setDefaultOrderBy();
  }
	
	public void setDefaultFormFields() {

		setDefaultFormFieldLength(40);

		definirajMLListe(new String[] { "opisIshodUcenja" });

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "",
		    4, this);
		addFormField(sifPredFF, predIshodUcenja.sifPred, false, true);

		FormField akGodinaFF = new TextFormField("F.akGodina",
		    "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, predIshodUcenja.akGodina, false, true);

		FormField rbrIshodUcenjaFF = new TextFormField("F.rbrIshodUcenja",
		    "Redni broj", "", 8, this);
		addFormField(rbrIshodUcenjaFF, predIshodUcenja.rbrIshodUcenja);

		// ffieldsML and wfieldsML are read with the same index, so form field i is bound to
		// wrapper field i and both lists must keep the same order.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

		// Runs exactly once, for index 0, which gets the plain label with no language suffix.
		for (int i = 0; i < 1; i++) {

			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			otherLangFF.getPreLabel().setText("Ishod učenja");
			addFormField(otherLangFF, otherLangWf);

		}

		// The remaining entries keep their current label as a suffix: a label reading X becomes
		// "Ishod učenja - X". With a single entry this loop does nothing.
		for (int i = 1; i < ffieldsML.size(); i++) {

			FormField otherLangFF = (FormField) ffieldsML.get(i);
			otherLangFF.getPreLabel().setText(
			    "Ishod učenja - " + otherLangFF.getPreLabel().getText());
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);

		}

	}

}
