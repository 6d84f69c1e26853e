/*
 * Builds an editing form for one HKO level row: its code, mark and EQF code first, then the
 * default-language name, then a separator, a heading and one editable name field per additional
 * language. The wrapper is created before the fields are bound to it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazinaHKOMLWrapper;

import java.util.List;

public class RazinaHKOMLForm extends MLForm {
  
  protected RazinaHKOMLWrapper razinaHKO; 

  public RazinaHKOMLForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(razinaHKO = new RazinaHKOMLWrapper()); 
    razinaHKO.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    setDefaultFormFieldLengths(new int[] {40}); 
    // Called before ffieldsML is read below.
    definirajMLListe();

    FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO", "Razina HKO", "", 3, this);
    sifRazinaHKOFF.setDefaultToolTip("Šifra razine HKO");
    addFormField(sifRazinaHKOFF, razinaHKO.sifRazinaHKO);

    FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO", "", "", 8, this);
    oznRazinaHKOFF.setDefaultToolTip("Oznaka razine HKO");
    addFormField(oznRazinaHKOFF, razinaHKO.oznRazinaHKO);

    simpleLayoutAddNewline();

    FormField sifRazinaEQFFF = new TextFormField("F.sifRazinaEQF", "Razina EQF", "", 3, this);
    sifRazinaEQFFF.setDefaultToolTip("Šifra razine EQF");
    addFormField(sifRazinaEQFFF, razinaHKO.sifRazinaEQF);
    
    simpleLayoutAddNewline();

    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    // Index 0 of the form and wrapper multilingual lists is taken as the default language, so both
    // lists must hold at least one entry in the same order.
    FormField defaultLangFF = (FormField)ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv razine HKO");
    addFormField(defaultLangFF, defaultLangWf);
    defaultLangFF.setInputEnabled(true);
    defaultLangFF.setUpdateEnabled(true);
    defaultLangFF.setQueryEnabled(true);

    simpleLayoutAddNewline();
    simpleLayoutAddNewline();
    addGraphicLine(4, 2, 50);
    simpleLayoutAddNewline();
    dodajNaslovOstalihJezika(5, 11, 15, "Naziv razina HKO na ostalim jezicima");
    
    // Starts at 1 because index 0 is already placed above; each further language gets its own
    // editable line, taking the wrapper field at the same index.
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
