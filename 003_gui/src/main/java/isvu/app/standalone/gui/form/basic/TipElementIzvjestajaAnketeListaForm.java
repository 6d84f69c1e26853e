/*
 * Builds the grid listing of survey report element types. It uses the same wrapper, code-column
 * order and column bindings as TipElementIzvjestajaAnketeForm, except that the image column is
 * left out and no layout newlines are placed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.TipElementIzvjestajaAnketeWrapper;

/**
 * <p>Naslov: TipElementIzvjestajaAnketeListaForm</p>
 * <p>Opis: Lista tipova elemenata izvjestaja ankete</p>
 */
public class TipElementIzvjestajaAnketeListaForm extends GridForm {
  /**
   * DB wrapper za entitet tip elementa izvjestaja ankete
   */
  protected TipElementIzvjestajaAnketeWrapper tipElementIzvjestajaAnkete;
        
  /**
  * Konstruktor forme TipElementIzvjestajaAnkete
  * @param frame nadredni frame
  */
  public TipElementIzvjestajaAnketeListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm(); 
  }
  
  /**
   * Postavlja default DB wrapper.
   */
  public void setDefaultWrapper() {
    setWrapper(tipElementIzvjestajaAnkete = new TipElementIzvjestajaAnketeWrapper());
    // Applies the same single-column sort on sifTipElementIzvjestaja as the detail form, through
    // the inherited wrapper reference, after setWrapper has received the new object.
    wrapper.setOrderBy(new WrapperField[] {tipElementIzvjestajaAnkete.sifTipElementIzvjestaja});
    // Fetches by the whole wrapper object, so the fetch target and the columns bound below come
    // from one instance.
    setFetchFields(new Object[] { tipElementIzvjestajaAnkete });
    
  }
  
  /**
   * Postavlja default formne kontrole.
   */
  public void setDefaultFormFields() {
    FormField sifTipElementIzvjestajaFF =
      new TextFormField("F.sifTipElementIzvjestaja", "Tip elementa izvještaja",
		"",2,this);
    addFormField(sifTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.sifTipElementIzvjestaja);
    
    FormField nazTipElementIzvjestajaFF =
      new TextFormField("F.nazTipElementIzvjestaja", "Naziv tipa elementa izvještaja",
		"",20,this);
    addFormField(nazTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.nazTipElementIzvjestaja);
        
    FormField opisTipElementIzvjestajaFF =
      new TextFormField("F.opisTipElementIzvjestaja", "Opis tipa elementa izvještaja",
		"",20,this);
    addFormField(opisTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.opisTipElementIzvjestaja);
	
	
	// Uses the same N/Ne and D/Da pairing as the detail form. If either form's arrays change, the
	// list and the record view show different labels for the same stored code.
	String[] valImaPitanja = {"N", "D"};
	String[] dispValImaPitanja = {"Ne", "Da"};
    FormField imaPitanjaFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.imaPitanja", "Ima pitanja", "", 2,
        valImaPitanja, dispValImaPitanja, "N",
        true, this);
    addFormField(imaPitanjaFF, tipElementIzvjestajaAnkete.imaPitanja);
    
  }
  
}
