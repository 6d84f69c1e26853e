/*
 * Builds a single-record form for countries: a code, an EU-membership yes/no choice, and a name
 * for each language. The inherited definirajMLListe fills ffieldsML, and each index in it pairs
 * with the same index in the wrapper's wfieldsML. The field at index 0 is placed first under the
 * label "Naziv države". A separator line and a heading follow, then every remaining language field
 * on its own line.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.DrzavaMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za popis zapisa na jezicima za definiranje drzava
 */
public class DrzavaMLForm extends MLForm {
    /**
     *  omotacka klasa za drzave ML
     */
    protected DrzavaMLWrapper drzava;
    
    public DrzavaMLForm(FormFrame frame) {
        super(frame);
        // Wrapper first, because setDefaultFormFields reads drzava and wrapper; addToForm comes
        // after all fields are registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
	 * metoda za dodjeljivanje omotacke drzavama
	 */
  public void setDefaultWrapper() {
           setWrapper(drzava = new DrzavaMLWrapper());
           drzava.setDefaultOrderBy();
        }    

    /**
	 * Postavljanje elemenata forme
	 */
    public void setDefaultFormFields() {

        // One length is given, matching the single name column, and it is set before
        // definirajMLListe creates the language fields.
        setDefaultFormFieldLengths(new int[] { 40 });
        definirajMLListe();

        // The field name is spelled "F.oznDržava" with a diacritic, while the list form uses
        // "F.oznDrzava"; any lookup by name must use this exact spelling.
        FormField oznDrzavaFF = new TextFormField("F.oznDržava",
            "Oznaka države", "", 3, this);
        addFormField(oznDrzavaFF, drzava.oznDrzava);

        simpleLayoutAddNewline();

      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      
      FormField clanEUFF;
      String[] values = new String[]{"D", "N"};
      String[] displayValues = new String[]{"Da", "Ne"};
      
      // GUI version 1 gets a plain combo 2 wide, and any other version gets a 3-wide combo with
      // accept and error icons. In both, "D"/"N" are shown as "Da"/"Ne" and "N" is the default.
      if (GUIApplicationContext.getGuiVersion() == 1){
           clanEUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                     "F.clanEU", "Članica EU", "", 2, values, displayValues, "N", false, this);
      }else{
           clanEUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                     "F.clanEU", "Članica EU", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);        
      }
      
      addFormField(clanEUFF,drzava.clanEU);
      
        simpleLayoutAddNewline();

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

        // Dodaj prvo formu od defaultnog jezika, s labelom "Naziv države"
        FormField defaultLangFF = (FormField) ffieldsML.get(0);
        // Index 0 is laid out apart from the rest, under its own label, ahead of the separator.
        WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
        defaultLangFF.getPreLabel().setText("Naziv države");

        addFormField(defaultLangFF, defaultLangWf);
           // Input, update and query are enabled explicitly on every language field added here.
           defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(4, 2, 24);
        simpleLayoutAddNewline();

        // Dodaje se naslov "Naziv države na ostalim jezicima"

        dodajNaslovOstalihJezika(5, 11, 15, "Naziv države na ostalim jezicima");


        // Dodaj polja za ostale jezike
        for (int i = 1; i < ffieldsML.size(); i++) {

            // The loop starts at 1 because index 0 was already placed above the separator.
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
