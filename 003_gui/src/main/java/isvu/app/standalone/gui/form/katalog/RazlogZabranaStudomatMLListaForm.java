/*
 * Builds the list view of Studomat ban reasons: a code column followed by one name column per
 * language. The wrapper is also registered as the fetch source, and the fields bind to it before
 * addToForm registers the form.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazlogZabranaStudomatMLWrapper;

import java.util.List;

public class RazlogZabranaStudomatMLListaForm extends MLListaForm {
  
  protected RazlogZabranaStudomatMLWrapper razlogZabranaStudomatWrapper;

  public RazlogZabranaStudomatMLListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(razlogZabranaStudomatWrapper = new RazlogZabranaStudomatMLWrapper());
    setFetchFields(new Object[] {razlogZabranaStudomatWrapper});
    razlogZabranaStudomatWrapper.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // Builds the multilingual lists for the nazRazlogZabranaStudomat column before ffieldsML is
    // read.
    definirajMLListe(new String[] {"nazRazlogZabranaStudomat"});
    
    FormField sifRazlogZabranaStudomatFF = new TextFormField("F.sifRazlogZabranaStudomat", "Šifra razloga zabrane", "", 3, this);
    addFormField(sifRazlogZabranaStudomatFF, razlogZabranaStudomatWrapper.sifRazlogZabranaStudomat);

    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    // Adds every language as a column, pairing form and wrapper fields by index; only the first
    // gets the short label "Naziv".
    for (int i=0; i<ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField)ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
      if (i==0) otherLangFF.getPreLabel().setText("Naziv");
      addFormField(otherLangFF, otherLangWf);
    }

  }
  
}
