/*
 * Builds the list view of HKO levels: code, mark and EQF code columns followed by one name column
 * per language. The wrapper is also registered as the fetch source, and the fields are bound to it
 * before addToForm registers the form.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazinaHKOMLWrapper;

import java.util.List;

public class RazinaHKOMLListaForm extends MLListaForm {
  
  protected RazinaHKOMLWrapper razinaHKOWrapper;

  public RazinaHKOMLListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(razinaHKOWrapper = new RazinaHKOMLWrapper());
    setFetchFields(new Object[] {razinaHKOWrapper});
    razinaHKOWrapper.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
	  
    // Builds the multilingual lists for the nazRazinaHKO column; ffieldsML is read only after this
    // call.
    definirajMLListe(new String[] {"nazRazinaHKO"});
    
    FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO", "Šifra razine HKO", "", 3, this);
    addFormField(sifRazinaHKOFF, razinaHKOWrapper.sifRazinaHKO);

    FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO", "Oznaka razine HKO", "", 3, this);
    addFormField(oznRazinaHKOFF, razinaHKOWrapper.oznRazinaHKO);

    FormField sifRazinaEQFFF = new TextFormField("F.sifRazinaEQF", "Šifra razine EQF", "", 3, this);
    addFormField(sifRazinaEQFFF, razinaHKOWrapper.sifRazinaEQF);

    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    // Every language, including index 0, becomes a column; only the first one is relabelled, and
    // each form field is paired with the wrapper field at the same index.
    for (int i=0; i<ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField)ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
      if (i==0) otherLangFF.getPreLabel().setText("Naziv razine HKO");
      addFormField(otherLangFF, otherLangWf);
    }

  }
  
}
