/*
 * A grid of honour ("cum laude") entries showing the mark, the Latin name and the name in every
 * supported language. definirajMLListe is given "nazCumLaude" as the multilingual column. The
 * wrapper fields returned by getWfieldsML are paired by index with the multilingual form fields,
 * and each language after the default gets its own column.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.CumLaudeML2Wrapper;

import java.util.List;

public class CumLaudeMLListaForm extends MLListaForm {

	protected CumLaudeML2Wrapper cumLaudeML;

	public CumLaudeMLListaForm (FormFrame frame) {
		super (frame);
	    setDefaultWrapper();
	    setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper () {
		  setWrapper (cumLaudeML = new CumLaudeML2Wrapper());
		  cumLaudeML.setDefaultOrderBy();
		  // Fetches the whole wrapper row so that all the multilingual columns have data.
		  setFetchFields (new Object[] {cumLaudeML});
	}

	public void setDefaultFormFields () {
	    definirajMLListe(new String[] { "nazCumLaude" });

	      FormField oznCumLaudeFF = new TextFormField(
	      "F.oznCumLaude", "Oznaka pohvale", "", 2, this);
	    addFormField(oznCumLaudeFF, cumLaudeML.oznCumLaude);

	      FormField latNazCumLaudeFF = new TextFormField(
		"F.latNazCumLaude", "Latinski naziv pohvale", "", 30, this);
	    addFormField(latNazCumLaudeFF, cumLaudeML.latNazCumLaude);

	      FormField nazCumLaudeFF = new TextFormField(
		"F.nazCumLaude", "Naziv", "", 30, this);
	    addFormField(nazCumLaudeFF, cumLaudeML.nazCumLaude);

	    // Taken from the wrapper and read by the same index as ffieldsML, so both lists must hold
	    // the languages in the same order.
	    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

	    // polje zadanog jezika već je dodano kao nazCumLaude, ostali jezici kreću od indeksa 1
		for (int i = 1; i < ffieldsML.size(); i++) {
	      FormField otherLangFF = (FormField) ffieldsML.get(i);
	      WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
	      if (i == 0) {
	        otherLangFF.getPreLabel().setText("Naziv");
	      }
	      addFormField(otherLangFF, otherLangWf);
		}
	}

}
