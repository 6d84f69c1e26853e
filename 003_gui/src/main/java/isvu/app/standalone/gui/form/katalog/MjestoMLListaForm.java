/*
 * Builds a searchable grid of places with columns for country, postal number, county, settlement
 * and the place name in every language. The fetch list includes the related drzava, zupanija and
 * naseljeDGU wrappers, and the columns nazDrzava, nazZupanija and nazivNaselja are bound through
 * them. definirajMLListe receives the base column name "nazMjesto". The form fields in ffieldsML
 * and the wrapper fields are then paired by index.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.MjestoMLWrapper;

import java.util.List;

/**
 * GridForm za pregled mjesta na višestrukim jezicima s mogućnošću pretraživanja.
 */
public class MjestoMLListaForm extends MLListaForm {

  protected MjestoMLWrapper mjesto;
  
  public MjestoMLListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  @Override
  public void setDefaultWrapper() {
    setWrapper(mjesto = new MjestoMLWrapper());
    // Fetching the related wrappers together with mjesto supplies the values for the name columns
    // bound in setDefaultFormFields.
    setFetchFields(new Object[]{mjesto,mjesto.drzava,mjesto.zupanija,mjesto.naseljeDGU});
    // Uses the same ordering as the edit form: country code, then postal number.
    wrapper.setOrderBy(new WrapperField[]{mjesto.oznDrzava,mjesto.postOzn});
  }

  @Override
  public void setDefaultFormFields() {
    // A default length of 30 is set before the multilingual fields are created.
    setDefaultFormFieldLength(30);
    definirajMLListe(new String[]{"nazMjesto"});
    
    // Šifra države i naziv države
    FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Država","",8,this);
    addFormField(oznDrzavaFF,mjesto.oznDrzava);
    FormField drzavaNazDrzavaFF = new TextFormField("F.drzavaNazDrzava","Naziv države","",18,this);
    addFormField(drzavaNazDrzavaFF,mjesto.drzava.nazDrzava);
    
    // Poštanska oznaka
    FormField postOznFF = new TextFormField("F.postOzn","Poštanski broj","",15,this);
    addFormField(postOznFF,mjesto.postOzn);
    
    // Šifra i naziv županije
    FormField sifZupanijaFF = new TextFormField("F.sifZupanija","Županija","",10,this);
    addFormField(sifZupanijaFF,mjesto.sifZupanija);
    FormField zupanijaNazZupanijaFF = new TextFormField("F.zupanijaNazZupanija","Naziv županije","",18,this);
    addFormField(zupanijaNazZupanijaFF,mjesto.zupanija.nazZupanija);
    
    // Id i naziv naselja
    FormField jedIdNaseljeFF = new TextFormField("F.jedIdNaselje","Jedinstveni ID naselja iz DGU","",6,this);
    addFormField(jedIdNaseljeFF,mjesto.jedIdNaselje);
    FormField nazivNaseljaFF = new TextFormField("F.nazivNaselja","Naziv naselja iz DGU","",6,this);
    addFormField(nazivNaseljaFF,mjesto.naseljeDGU.nazivNaselja);
    
    // Default jezik
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    // Index 0 is the default language, labelled "Naziv mjesta" and added with the plain
    // addFormField.
    FormField defaultLangFF = (FormField)ffieldsML.get(0);
    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    defaultLangFF.getPreLabel().setText("Naziv mjesta");
    addFormField(defaultLangFF,defaultLangWf);
    
    // Rest of fields for other languages
    for (int i = 1; i < ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField)ffieldsML.get(i);
      WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
      addFormField(otherLangFF,otherLangWf,false,false);
    }
  }
}
