/*
 * Builds a single-record form for a hall type. The constructor creates a TipDvoranaWrapper,
 * registers it with the inherited form machinery, and then binds one text field each to the
 * wrapper's oznTipDvorana and opisTipDvorana columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipDvoranaWrapper;

/**
 * <p>Naslov: TipDvoranaForm</p>
 * <p>Opis: Pregled podataka o tipu dvorane</p>
 */
public class TipDvoranaForm extends FreeForm {
  /**
   * DB wrapper za entitet tipdvorana
   */
  protected TipDvoranaWrapper tipDvorana;
        
  /**
  * Konstruktor forme TipDvorane
  * @param frame
  */
  public TipDvoranaForm(FormFrame frame) {
    super(frame);
    // Must run before setDefaultFormFields, which reads tipDvorana's columns. In the other order
    // tipDvorana would still be null and the first binding would throw a NullPointerException.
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
  }
  
  /**
   * Postavlja default formne kontrole.
   */
  public void setDefaultFormFields() {
    FormField oznTipDvoranaFF =
      new TextFormField("F.oznTipDvorana", "Oznaka tipa dvorane",
		"",3,this);
    addFormField(oznTipDvoranaFF, tipDvorana.oznTipDvorana);
    
    simpleLayoutAddNewline();
    
    FormField opisTipDvoranaFF =
      new TextFormField("F.opisTipDvorana", "Opis tipa dvorane",
		"",20,this);
    addFormField(opisTipDvoranaFF, tipDvorana.opisTipDvorana);
    
    simpleLayoutAddNewline();
    
  }
  
}
