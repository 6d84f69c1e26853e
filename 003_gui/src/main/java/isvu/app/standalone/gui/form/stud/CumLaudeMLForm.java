/*
 * An edit form for one honour ("cum laude") entry: its mark, its Latin name and its name in each
 * supported language. The multilingual form and wrapper fields are paired by index. Index 0 is the
 * default language, labelled "Naziv" and placed above a separator line. The remaining languages
 * are listed under a heading and can be used for input, update and query.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.CumLaudeML2Wrapper;

import java.util.List;

public class CumLaudeMLForm extends MLForm {

	protected CumLaudeML2Wrapper cumLaudeML;
	 
	public CumLaudeMLForm (FormFrame frame) {
		super (frame);
	    setDefaultWrapper();
	    setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper () {
		  setWrapper (cumLaudeML = new CumLaudeML2Wrapper());
		  cumLaudeML.setDefaultOrderBy();
	}
	  
	public void setDefaultFormFields () {
	    // na početku svih obrazaca, postaviti dužine višejezičnosti
	    setDefaultFormFieldLengths(new int[] { 40 });
	    // Builds ffieldsML using the lengths just set, so it has to run after
	    // setDefaultFormFieldLengths.
	    definirajMLListe();
	    
	      FormField oznCumLaudeFF = new TextFormField(
	      "F.oznCumLaude", "Oznaka", "", 2, this);
	    addFormField(oznCumLaudeFF, cumLaudeML.oznCumLaude);
	    simpleLayoutAddNewline();

	      FormField latNazCumLaudeFF = new TextFormField(
		"F.latNazCumLaude", "Latinski naziv", "", 40, this);
	    addFormField(latNazCumLaudeFF, cumLaudeML.latNazCumLaude);
	    simpleLayoutAddNewline();
	    
	    // Wrapper fields are matched to ffieldsML by position, so both lists must hold the
	    // languages in the same order.
	    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

	    FormField defaultLangFF = (FormField) ffieldsML.get(0);
	    WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
	    defaultLangFF.getPreLabel().setText("Naziv");
	    addFormField(defaultLangFF, defaultLangWf);
	    defaultLangFF.setInputEnabled(true);
	    defaultLangFF.setUpdateEnabled(true);
	    defaultLangFF.setQueryEnabled(true);
	    simpleLayoutAddNewline();
	    simpleLayoutAddNewline();
	    
	    addGraphicLine(4, 2, 51);
	    simpleLayoutAddNewline();
	    
	    dodajNaslovOstalihJezika(5, 11, 25, "Naziv na ostalim jezicima");
	    	 
		// Starts at 1 because index 0, the default language, was already placed above the
		// separator.
		for (int i = 1; i < ffieldsML.size(); i++) {
	      FormField otherLangFF = (FormField) ffieldsML.get(i);
	      WrapperField otherLangWf = (WrapperField) wfieldsML.get(i); 
	      addFormField(otherLangFF, otherLangWf);
	      otherLangFF.setInputEnabled(true);
	      otherLangFF.setUpdateEnabled(true);
	      otherLangFF.setQueryEnabled(true);
	      simpleLayoutAddNewline();
		}
	  
	}

}
