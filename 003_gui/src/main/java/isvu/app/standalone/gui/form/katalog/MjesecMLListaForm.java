/*
 * Builds a grid that lists months: the ordinal column, then one name column for each language from
 * the multilingual wrapper. definirajMLListe receives the base column name "nazMjesec" before the
 * lists are read. Form fields in ffieldsML and wrapper fields from getWfieldsML are paired by
 * index, and index 0 gets the label "Naziv".
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.MjesecMLWrapper;

import java.util.List;

public class MjesecMLListaForm extends MLListaForm {

  protected MjesecMLWrapper mjesec;

  public MjesecMLListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(mjesec = new MjesecMLWrapper());
    // Fetches the whole month wrapper rather than a chosen list of fields.
    setFetchFields(new Object[] { mjesec });
    wrapper.setOrderBy(new WrapperField[] { mjesec.rbrMjesec });
  }

  public void setDefaultFormFields() {

    setDefaultFormFieldLength(30);
    definirajMLListe(new String[] { "nazMjesec" });

    FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Redni broj mjeseca", "", 18, this);
    addFormField(rbrMjesecFF, mjesec.rbrMjesec);
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

    FormField defaultLangFF = (FormField) ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv");
    addFormField(defaultLangFF, defaultLangWf);

    for (int i = 1; i < ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField) ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
      // Columns for the other languages use the four-argument addFormField with both flags false,
      // unlike the default-language column, which uses the plain add.
      addFormField(otherLangFF, otherLangWf, false, false);
    }
  }
}
