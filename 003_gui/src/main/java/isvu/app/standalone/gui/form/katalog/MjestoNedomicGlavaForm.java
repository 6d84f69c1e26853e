/*
 * Builds a free-form editor for one MjestoNedomicGlavaWrapper record. It shows a two-character
 * county code and, on the next row, the county name taken from the related zupanija wrapper. The
 * wrapper and its expand constraint are set up in setDefaultWrapper, and the fields bind to them
 * afterwards.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.katalog.MjestoNedomicGlavaWrapper;

/**
 * Form for editing glava za nedomice, with the related "zupanija" fields.
 */
public class MjestoNedomicGlavaForm extends FreeForm {

  protected MjestoNedomicGlavaWrapper mjestoNedomicGlava;
  
  public MjestoNedomicGlavaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.form.FreeForm#setDefaultWrapper()
   */
  @Override
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The attach pattern names the record path and its zupanija sub-path. The county name field
    // below is bound through that related wrapper.
    rwec.setAttachPattern("/mjestoNedomicGlava|/mjestoNedomicGlava/zupanija");
    mjestoNedomicGlava = new MjestoNedomicGlavaWrapper(rwec);
    setWrapper(mjestoNedomicGlava);
    // Applies the wrapper's own default ordering.
    mjestoNedomicGlava.setDefaultOrderBy();
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.form.FreeForm#setDefaultFormFields()
   */
  @Override
  public void setDefaultFormFields() {
    
    FormField sifZupanijaFF = new TextFormField("F.sifZupanija","Šifra županije","",2,this);
    addFormField(sifZupanijaFF,mjestoNedomicGlava.sifZupanija);
    simpleLayoutAddNewline();
    
    FormField nazZupanijaFF = new TextFormField("F.nazZupanija","Naziv županije","",30,this);
    // The name comes from mjestoNedomicGlava.zupanija, not from the record's own fields.
    addFormField(nazZupanijaFF,mjestoNedomicGlava.zupanija.nazZupanija);
    simpleLayoutAddNewline();

  }
}
