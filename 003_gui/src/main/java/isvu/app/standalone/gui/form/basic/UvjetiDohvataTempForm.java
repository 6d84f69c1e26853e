/*
 * Binds seven columns of the fetch-condition temp wrapper to unlabelled text fields. Each field is
 * followed by a newline, so every field sits on its own row. The wrapper has no expand constraint,
 * and only its own columns are bound. The constructor assigns the wrapper before building the
 * fields, since each addFormField call reads a member of uvjetiDohvataTemp.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UvjetiDohvataTempWrapper;

public class UvjetiDohvataTempForm extends FreeForm {

  protected UvjetiDohvataTempWrapper uvjetiDohvataTemp;

  public UvjetiDohvataTempForm(FormFrame frame) {
    super(frame);
    
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    
    setWrapper(uvjetiDohvataTemp = new UvjetiDohvataTempWrapper());
    
    uvjetiDohvataTemp.setDefaultOrderBy();
    
  }

  public void setDefaultFormFields() {
    
    // All labels and tooltips are empty strings. Widths are 4, 1, 2, 4, 4, 10 and 2 in declaration
    // order, and the local names reuse the column names without an FF suffix.
    FormField sifUvjet = new TextFormField("F.sifUvjet", "", "", 4, this);
    addFormField(sifUvjet, uvjetiDohvataTemp.sifUvjet);
    simpleLayoutAddNewline();
    FormField tipUvjet = new TextFormField("F.tipUvjet", "", "", 1, this);
    addFormField(tipUvjet, uvjetiDohvataTemp.tipUvjet);
    simpleLayoutAddNewline();
    FormField nastGod = new TextFormField("F.nastGod", "", "", 2, this);
    addFormField(nastGod, uvjetiDohvataTemp.nastGod);
    simpleLayoutAddNewline();
    FormField sifSmjer = new TextFormField("F.sifSmjer", "", "", 4, this);
    addFormField(sifSmjer, uvjetiDohvataTemp.sifSmjer);
    simpleLayoutAddNewline();
    FormField sifUpPred = new TextFormField("F.sifUpPred", "", "", 4, this);
    addFormField(sifUpPred, uvjetiDohvataTemp.sifUpPred);
    simpleLayoutAddNewline();
    FormField oznGrupa = new TextFormField("F.oznGrupa", "", "", 10, this);
    addFormField(oznGrupa, uvjetiDohvataTemp.oznGrupa);
    simpleLayoutAddNewline();
    FormField daNe = new TextFormField("F.daNe", "", "", 2, this);
    addFormField(daNe, uvjetiDohvataTemp.daNe);
    simpleLayoutAddNewline();
  }
  
}
