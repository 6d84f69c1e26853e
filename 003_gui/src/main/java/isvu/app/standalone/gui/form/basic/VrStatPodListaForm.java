/*
 * Grid form over VrStatPodWrapper with two columns: the code and the description.
 * setDefaultWrapper stores the wrapper, applies its default ordering and passes it to
 * setFetchFields. The column bindings then read that stored wrapper, so setDefaultWrapper has to
 * run before setDefaultFormFields, and addToForm comes last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrStatPodWrapper;

/**
 * Razred grid pogled na status podatka
 * (template shema)
 */
public class VrStatPodListaForm extends GridForm {
  protected VrStatPodWrapper vrStatPod;

  public VrStatPodListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(vrStatPod = new VrStatPodWrapper());
    vrStatPod.setDefaultOrderBy();
    setFetchFields(new Object[] { vrStatPod });
  }

  public void setDefaultFormFields() {
    FormField sifVrStatPodFF = new TextFormField("F.sifVrStatPod",
      "Šifra", "", 4, this);
    addFormField(sifVrStatPodFF, vrStatPod.sifVrStatPod);

    FormField opisVrStatPodFF = new TextFormField("F.opisVrStatPod", "Opis",
			"", 30, this);
    addFormField(opisVrStatPodFF, vrStatPod.opisVrStatPod);
  }
}
