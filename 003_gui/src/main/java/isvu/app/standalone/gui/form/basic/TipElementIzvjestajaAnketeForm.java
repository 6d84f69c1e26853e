/*
 * Builds a single-record form for a survey report element type. A
 * TipElementIzvjestajaAnketeWrapper, ordered by its code column, is bound to three text fields, an
 * image field and a yes/no combo box. The constructor runs the wrapper setup first because every
 * addFormField call reads a column from tipElementIzvjestajaAnkete.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.TipElementIzvjestajaAnketeWrapper;

/**
 * <p>Naslov: TipElementIzvjestajaAnketeForm</p>
 * <p>Opis: Pregled podataka o tipovima elemenata izvjestaja ankete</p>
 */
public class TipElementIzvjestajaAnketeForm extends FreeForm {
  /**
   * DB wrapper za entitet tip elementa izvjestaja ankete
   */
  protected TipElementIzvjestajaAnketeWrapper tipElementIzvjestajaAnkete;
        
  /**
  * Konstruktor forme TipElementIzvjestajaAnkete
  * @param frame
  */
  public TipElementIzvjestajaAnketeForm(FormFrame frame) {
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
    // Orders explicitly by sifTipElementIzvjestaja alone instead of calling setDefaultOrderBy. It
    // does so through the inherited wrapper reference, so it depends on setWrapper having just
    // received the new object on the line above.
    wrapper.setOrderBy(new WrapperField[] {tipElementIzvjestajaAnkete.sifTipElementIzvjestaja});
  }
  
  /**
   * Postavlja default formne kontrole.
   */
  public void setDefaultFormFields() {
    FormField sifTipElementIzvjestajaFF =
      new TextFormField("F.sifTipElementIzvjestaja", "Tip elementa izvještaja",
		"",2,this);
    addFormField(sifTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.sifTipElementIzvjestaja);
    
    simpleLayoutAddNewline();
    
    FormField nazTipElementIzvjestajaFF =
      new TextFormField("F.nazTipElementIzvjestaja", "Naziv tipa elementa izvještaja",
		"",20,this);
    addFormField(nazTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.nazTipElementIzvjestaja);
    
    simpleLayoutAddNewline();
    
    FormField opisTipElementIzvjestajaFF =
      new TextFormField("F.opisTipElementIzvjestaja", "Opis tipa elementa izvještaja",
		"",20,this);
    addFormField(opisTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.opisTipElementIzvjestaja);
    
    simpleLayoutAddNewline();
    
    ImageFormField izgledTipElementIzvjestajaFF =
      new ImageFormField("F.izgledTipElementIzvjestaja", "Izgled tipa elementa izvještaja",
		"",0,0,20,5,0,0,0,0,this);
	izgledTipElementIzvjestajaFF.setScaleToFit(true);
    addFormField(izgledTipElementIzvjestajaFF, tipElementIzvjestajaAnkete.izgledTipElementIzvjestaja);
    
    // Passes 5 where the other fields are followed by a plain newline; 5 also appears among the
    // image field's numeric arguments above.
    simpleLayoutAddNewline(5);

    // Stored codes and displayed labels pair by index, so "N" shows as "Ne" and "D" as "Da". Both
    // arrays must keep the same length and order, and the "N" passed below names the first pair.
    String[] valImaPitanja = {"N", "D"};
    String[] dispValImaPitanja = {"Ne", "Da"};
    FormField imaPitanjaFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.imaPitanja", "Ima pitanja", "", 2,
        valImaPitanja, dispValImaPitanja, "N",
        true, this);
    addFormField(imaPitanjaFF, tipElementIzvjestajaAnkete.imaPitanja);
	
	simpleLayoutAddNewline();
    
  }
  
}
