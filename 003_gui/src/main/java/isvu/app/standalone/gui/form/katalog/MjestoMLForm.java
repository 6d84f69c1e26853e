/*
 * Builds the edit form for a place. It shows the country code with the country name, the postal
 * number, the county code with the county name, and a settlement ID with its name. Below these
 * comes the place name in the default language and then, under a line and a heading, in each other
 * language. Each code field shares a row with a name field bound through a related wrapper
 * (drzava, zupanija, naseljeDGU), so the code's description appears beside it. setDefaultWrapper
 * must run first because every binding reads the mjesto field. Multilingual form and wrapper
 * fields are paired by index.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.MjestoMLWrapper;

import java.util.List;

/**
 * Forma za unos mjesta na višestrukim jezicima
 */
public class MjestoMLForm extends MLForm {

  protected MjestoMLWrapper mjesto;
  
  public MjestoMLForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  @Override
  public void setDefaultWrapper() {
    mjesto = new MjestoMLWrapper();
    setWrapper(mjesto);
    // Orders rows by country code, then by postal number within a country.
    wrapper.setOrderBy(new WrapperField[]{mjesto.oznDrzava,mjesto.postOzn});
  }

  @Override
  public void setDefaultFormFields() {
    
    // A single length of 22, passed as an array, is set before definirajMLListe is called.
    setDefaultFormFieldLengths(new int[]{22});
    definirajMLListe();
    
    // Oznaka države i naziv države
    FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Država","",3,this);
    addFormField(oznDrzavaFF,mjesto.oznDrzava);
    oznDrzavaFF.setDefaultToolTip("Oznaka države");
    // The label is empty because the name field sits to the right of the code field on the same
    // row; only its tool tip names it.
    FormField drzavaNazDrzavaFF = new TextFormField("F.drzavaNazDrzava","","",18,this);
    addFormField(drzavaNazDrzavaFF,mjesto.drzava.nazDrzava);
    drzavaNazDrzavaFF.setDefaultToolTip("Naziv države");
    simpleLayoutAddNewline();
    
    // Poštanski broj mjesta
    FormField postOznFF = new TextFormField("F.postOzn","Poštanski broj","",9,this);
    addFormField(postOznFF,mjesto.postOzn);
    simpleLayoutAddNewline();
    
    // Šifra i naziv županije
    FormField sifZupanijaFF = new TextFormField("F.sifZupanija","Županija","",3,this);
    addFormField(sifZupanijaFF,mjesto.sifZupanija);
    sifZupanijaFF.setDefaultToolTip("Šifra županije");
    FormField zupanijaNazZupanijaFF = new TextFormField("F.zupanijaNazZupanija","","",18,this);
    addFormField(zupanijaNazZupanijaFF,mjesto.zupanija.nazZupanija);
    zupanijaNazZupanijaFF.setDefaultToolTip("Naziv županije");
    simpleLayoutAddNewline();
    
    // Šifra i naziv naselja
    FormField jedIdNaseljeFF = new TextFormField("F.jedIdNaselje","Naselje iz DGU","",6,this);
    addFormField(jedIdNaseljeFF,mjesto.jedIdNaselje);
    jedIdNaseljeFF.setDefaultToolTip("Jedinstveni ID naselja iz DGU");
    FormField nazivNaseljaFF = new TextFormField("F.nazivNaselja","","",15,this);
    // The settlement name is read through the related naseljeDGU wrapper, not from mjesto itself.
    addFormField(nazivNaseljaFF,mjesto.naseljeDGU.nazivNaselja);
    nazivNaseljaFF.setDefaultToolTip("Naziv naselja iz DGU");
    simpleLayoutAddNewline();
    
    // Default jezik
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    
    // Index 0 of both lists is the default language and gets the label "Naziv mjesta".
    FormField defaultLangFF = (FormField)ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv mjesta");
    addFormField(defaultLangFF,defaultLangWf);
    // Input, update and query are switched on explicitly here and for every other-language field
    // in the loop.
    defaultLangFF.setInputEnabled(true);
    defaultLangFF.setUpdateEnabled(true);
    defaultLangFF.setQueryEnabled(true);
    simpleLayoutAddNewline();
    
    // Add rest of fields for other languages
    simpleLayoutAddNewline();
    addGraphicLine(6, 2, 30);
    
    simpleLayoutAddNewline();
    
    dodajNaslovOstalihJezika(7, 10, 16, "Naziv mjesta na ostalim jezicima");
    simpleLayoutAddNewline();
    
    // Index 0 is already bound above, so the loop starts at 1 and adds one row for each remaining
    // language.
    for (int i = 1; i < ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField)ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
      addFormField(otherLangFF,otherLangWf);
      otherLangFF.setInputEnabled(true);
      otherLangFF.setUpdateEnabled(true);
      otherLangFF.setQueryEnabled(true);
      simpleLayoutAddNewline();
    }
    
  }
}
