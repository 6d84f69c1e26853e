/*
 * Builds the grid listing of index types, showing only the code and description columns of a
 * TipIndeksWrapper under its default ordering.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipIndeksWrapper;

/**
 * <p>Naslov: TipIndeksListaForm</p>
 * <p>Opis: Lista tipova indeksa</p>
 */
public class TipIndeksListaForm extends GridForm {
  /**
   * DB wrapper za entitet TipIndeks
   */
  protected TipIndeksWrapper tipIndeks;
        
  /**
  * Konstruktor forme TipIndeksListaForm
  * @param frame
  */
  public TipIndeksListaForm(FormFrame frame) {
    super(frame); 
    // Precedes setDefaultFormFields because the field bindings dereference tipIndeks, which this
    // call creates.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Postavlja default DB wrapper.
   */
  public void setDefaultWrapper() {
    setWrapper(tipIndeks=new TipIndeksWrapper());
    tipIndeks.setDefaultOrderBy();
    // Unlike TipDvoranaListaForm and TipElementIzvjestajaAnketeListaForm, this form fetches only
    // the two listed columns rather than the whole wrapper. A column added to the grid later is
    // therefore not in this fetch list unless it is added here too.
    setFetchFields(new Object[] {tipIndeks.oznTipIndeks, tipIndeks.opisTipIndeks});
  }
  
  /**
   * Postavlja default formne kontrole.
   */
  public void setDefaultFormFields() {
    FormField oznTipIndeksFF =
      new TextFormField("F.oznTipIndeks", "Oznaka tipa indeksa",
		"",3,this);
    addFormField(oznTipIndeksFF, tipIndeks.oznTipIndeks);
    
    FormField opisTipIndeksFF =
      new TextFormField("F.opisTipIndeks", "Opis tipa indeksa",
		"",30,this);
    addFormField(opisTipIndeksFF, tipIndeks.opisTipIndeks);
  }
  
}
