/*
 * Builds the list view of countries, with the country wrapper as both form wrapper and fetch
 * field. After the code and the EU-membership combo, every language name field is appended in
 * index order. Index i in ffieldsML pairs with index i in wfieldsML, and only the first field's
 * label is replaced, with "Naziv".
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.DrzavaMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za popis zapisa
 */
public class DrzavaMLListaForm extends MLListaForm {
    /**
     *  omotacka klasa za šifarnik drzava ML
     */
    protected DrzavaMLWrapper drzavaWrapper;

    /**
     * Konstruktor
     * @param frame
     */
    public DrzavaMLListaForm(FormFrame frame) {
        super(frame);
        // setDefaultFormFields reads drzavaWrapper and wrapper, so the wrapper has to be set
        // first.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja dodaje potrebnu omotacku klasu
     */
    public void setDefaultWrapper() {
        setWrapper(drzavaWrapper = new DrzavaMLWrapper());
        // The wrapper is registered as the only fetch field, so the list loads through it.
        setFetchFields(new Object[] {drzavaWrapper});        
        drzavaWrapper.setDefaultOrderBy();
    }

    /**
     * definiranje elemenata forme
     */
      public void setDefaultFormFields() {

        definirajMLListe(new String[] { "nazDrzava" });

      FormField oznDrzavaFF = new TextFormField("F.oznDrzava",
          "Oznaka države", "", 3, this);
        addFormField(oznDrzavaFF, drzavaWrapper.oznDrzava);

      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

      FormField clanEUFF;
      String[] values = new String[]{"D", "N"};
      String[] displayValues = new String[]{"Da", "Ne"};

      // Both branches build a 3-wide combo storing "D"/"N", shown as "Da"/"Ne", with default "N".
      // Only the non-1 GUI version adds the accept and error icons.
      if (GUIApplicationContext.getGuiVersion() == 1) {
        clanEUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.clanEU", "Članica EU", "", 3, values, displayValues, "N", false, this);
      }
      else {
        clanEUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.clanEU", "Članica EU", "", 3, values, displayValues, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
      }
      addFormField(clanEUFF, drzavaWrapper.clanEU);

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

        // Dodaj polja za sve jezike
        for (int i = 0; i < ffieldsML.size(); i++) {

            FormField otherLangFF = (FormField) ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);

            // Only index 0 gets the short label "Naziv"; the other languages keep the labels they
            // were created with.
            if (i == 0)
                otherLangFF.getPreLabel().setText("Naziv");

            addFormField(otherLangFF, otherLangWf);
        }

    }

}
