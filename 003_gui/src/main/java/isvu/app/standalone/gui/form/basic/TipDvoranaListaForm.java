/*
 * Builds the grid counterpart of TipDvoranaForm. It binds the same two hall-type columns in the
 * same order, places no layout newlines, and passes the whole wrapper as the fetch target.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipDvoranaWrapper;

/**
 * <p>Naslov: TipDvoranaListaForm</p>
 * <p>Opis: Lista tipova dvorane</p>
 */
public class TipDvoranaListaForm extends GridForm {
  /**
   * DB wrapper za entitet tipdvorana
   */
  protected TipDvoranaWrapper tipDvorana;
        
  /**
  * Konstruktor forme TipDvoranaListaForm
  * @param frame
  */
  public TipDvoranaListaForm(FormFrame frame) {
    super(frame); 
    // Called before setDefaultFormFields for the same reason as in TipDvoranaForm: the field
    // bindings dereference tipDvorana, which this call creates.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Postavlja default DB wrapper.
   */
  public void setDefaultWrapper() {
    setWrapper(tipDvorana=new TipDvoranaWrapper());
    tipDvorana.setDefaultOrderBy();
    // Passes the wrapper object itself rather than single columns, as TipIndeksListaForm does. It
    // runs after setWrapper, so it refers to the same instance whose columns are bound below.
    setFetchFields(new Object[] {tipDvorana});
  }
  
  /**
   * Postavlja default formne kontrole.
   */
  public void setDefaultFormFields() {
    FormField oznTipDvoranaFF =
      new TextFormField("F.oznTipDvorana", "Oznaka tipa dvorane",
		"",20,this);
    addFormField(oznTipDvoranaFF, tipDvorana.oznTipDvorana);
        
    FormField opisTipDvoranaFF =
      new TextFormField("F.opisTipDvorana", "Opis tipa dvorane",
		"",25,this);
    addFormField(opisTipDvoranaFF, tipDvorana.opisTipDvorana);
    
  }
  
}
