/*
 * Builds an editing form for one reason for a Studomat ban: its code, the default-language name,
 * then a separator, a heading and one editable name field per additional language. The wrapper
 * exists before the fields bind to it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazlogZabranaStudomatMLWrapper;

import java.util.List;

public class RazlogZabranaStudomatMLForm extends MLForm {
  
  protected RazlogZabranaStudomatMLWrapper razlogZabranaStudomatWrapper; 

  public RazlogZabranaStudomatMLForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(razlogZabranaStudomatWrapper = new RazlogZabranaStudomatMLWrapper());
    razlogZabranaStudomatWrapper.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

	setDefaultFormFieldLengths(new int[] {40});
	// Called before ffieldsML is read below.
	definirajMLListe();
    
    FormField sifRazlogZabranaStudomatFF = new TextFormField("F.sifRazlogZabranaStudomat", "Šifra razloga zabrane", "", 3, this);
    addFormField(sifRazlogZabranaStudomatFF, razlogZabranaStudomatWrapper.sifRazlogZabranaStudomat);
  
    simpleLayoutAddNewline();

    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    // Index 0 of both multilingual lists is the default language, placed and relabelled alone;
    // both lists need at least one entry in the same order.
    FormField defaultLangFF = (FormField)ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv razloga zabrane");
    addFormField(defaultLangFF, defaultLangWf);
    defaultLangFF.setInputEnabled(true);
    defaultLangFF.setUpdateEnabled(true);
    defaultLangFF.setQueryEnabled(true);

    simpleLayoutAddNewline();
    simpleLayoutAddNewline();
    addGraphicLine(3, 2, 48);
    simpleLayoutAddNewline();
    dodajNaslovOstalihJezika(4, 10, 20, "Naziv razloga zabrane na ostalim jezicima");
    
    // Starts at 1 because index 0 is placed above; each additional language gets an editable line
    // paired with the wrapper field at the same index.
    for (int i=1; i<ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField)ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
      addFormField(otherLangFF, otherLangWf);
      otherLangFF.setInputEnabled(true);
      otherLangFF.setUpdateEnabled(true);
      otherLangFF.setQueryEnabled(true);
      simpleLayoutAddNewline(); 
    }
    
  }

}
