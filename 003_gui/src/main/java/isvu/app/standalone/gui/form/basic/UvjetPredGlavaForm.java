/*
 * Shows the head of a subject condition set: the action subject's institution, subject code and
 * short name, and the action code, one field per row. Unlike UvjetPredForm, the wrapper is built
 * without an expand constraint. The constructor still needs the wrapper set before the fields read
 * uvjetPredGlava.predAkc.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UvjetPredGlavaWrapper;

public class UvjetPredGlavaForm extends FreeForm {

  protected UvjetPredGlavaWrapper uvjetPredGlava;

  public UvjetPredGlavaForm(FormFrame frame) {
    super(frame);
    
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    
    setWrapper(uvjetPredGlava = new UvjetPredGlavaWrapper());
    
    uvjetPredGlava.setDefaultOrderBy();
    
  }

  public void setDefaultFormFields() {
    
    FormField predAkcSifVUFF = new TextFormField("F.predAkcSifVU", "Visoko učilište", "", 4, this);
    addFormField(predAkcSifVUFF, uvjetPredGlava.predAkc.sifVU);
    simpleLayoutAddNewline();
    FormField sifPredAkcFF = new TextFormField("F.sifPredAkc", "Predmet", "", 4, this);
    addFormField(sifPredAkcFF, uvjetPredGlava.sifPredAkc);
    simpleLayoutAddNewline();
    FormField predAkcKratPredFF = new TextFormField("F.predAkcKratPred", "Kratica predmeta", "", 8, this);
    addFormField(predAkcKratPredFF, uvjetPredGlava.predAkc.kratPred);
    simpleLayoutAddNewline();
    // The action code is entered here as plain text of width 2, while the list form offers it as a
    // combo of P and U.
    FormField oznAkcijaFF = new TextFormField("F.oznAkcija", "Akcija", "", 2, this);
    addFormField(oznAkcijaFF, uvjetPredGlava.oznAkcija);
    simpleLayoutAddNewline();

  }
  
}
