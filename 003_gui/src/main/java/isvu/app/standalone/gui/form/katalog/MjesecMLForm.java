/*
 * Builds an edit form for one month: its ordinal number, then a name for each language held by the
 * multilingual wrapper. The first language's field gets the label "Naziv mjeseca". Fields for the
 * other languages follow below a drawn line and a heading, one per row. The form fields in
 * ffieldsML and the wrapper fields from getWfieldsML are paired by index, so both lists need the
 * same order and at least one element.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.MjesecMLWrapper;

import java.util.List;

public class MjesecMLForm extends MLForm {
  
  protected MjesecMLWrapper mjesec;

  public MjesecMLForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    mjesec = new MjesecMLWrapper();
    setWrapper(mjesec);
    // Rows are ordered by month ordinal only.
    wrapper.setOrderBy(new WrapperField[] { mjesec.rbrMjesec });
  }

  public void setDefaultFormFields() {
    setDefaultFormFieldLengths(new int[] { 22 });
    // Called before ffieldsML is read below, which depends on it.
    definirajMLListe();

    FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Redni broj mjeseca", "", 3, this);
    addFormField(rbrMjesecFF, mjesec.rbrMjesec);
    simpleLayoutAddNewline();

    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

    FormField defaultLangFF = (FormField) ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv mjeseca");
    addFormField(defaultLangFF, defaultLangWf);
    // Input, update and query are each switched on explicitly for this field, and the same is done
    // for every other-language field in the loop.
    defaultLangFF.setInputEnabled(true);
    defaultLangFF.setUpdateEnabled(true);
    defaultLangFF.setQueryEnabled(true);
    simpleLayoutAddNewline();

    // Add rest of fields for other languages
    simpleLayoutAddNewline();
    addGraphicLine(3, 2, 32);

    simpleLayoutAddNewline();

    dodajNaslovOstalihJezika(4, 12, 17, "Naziv mjeseca na ostalim jezicima");

    // Starts at 1 because index 0, the first language, is already placed above. With a single
    // language the loop does not run.
    for (int i = 1; i < ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField) ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
      addFormField(otherLangFF, otherLangWf);
      otherLangFF.setInputEnabled(true);
      otherLangFF.setUpdateEnabled(true);
      otherLangFF.setQueryEnabled(true);
      simpleLayoutAddNewline();
    }
  }
}
