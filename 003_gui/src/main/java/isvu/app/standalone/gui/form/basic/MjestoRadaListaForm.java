/*
 * Shows MjestoRada records as a grid whose columns combine the row's own codes with values reached
 * through its orgJed relation and, from there, the matOrgJed and vrOrgJed relations. The
 * constructor builds the wrapper first, then binds each column to a wrapper field, then calls
 * addToForm. The field setup reads the mjestoRada field, so that order is required.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.MjestoRadaWrapper;

public class MjestoRadaListaForm extends GridForm {

  protected MjestoRadaWrapper mjestoRada;

  /**
   * setDefaultWrapper must run before setDefaultFormFields, because the latter dereferences
   * mjestoRada, which is null until the wrapper is assigned, and would throw NullPointerException.
   */
  public MjestoRadaListaForm(FormFrame parentFrame) {
    super(parentFrame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/mjestoRada/orgJed/matOrgJed/*|/mjestoRada/orgJed/vrOrgJed/*|/mjestoRada/orgJed/genOrgJed|/mjestoRada/orgJed/nadOrgJed");
    setWrapper(mjestoRada=new MjestoRadaWrapper(rwec));
    mjestoRada.setDefaultOrderBy();
    // The fetch fields name the root wrapper and each related wrapper whose columns the grid
    // shows. The matOrgJed and vrOrgJed entries match the relations that the name columns below
    // read through.
    setFetchFields(new Object[]{mjestoRada,mjestoRada.orgJed,
        mjestoRada.orgJed.matOrgJed,mjestoRada.orgJed.vrOrgJed
        });
  }

  public void setDefaultFormFields() {
    FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed","Matični VU","",4,this);
    addFormField(sifMatOrgJedFF,mjestoRada.orgJed.sifMatOrgJed);

    FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed","Naziv matičnog VU","",30,this);
    addFormField(matOrgJedNazOrgJedFF,mjestoRada.orgJed.matOrgJed.nazOrgJed);

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Ustrojbena jedinica","",4,this);
    addFormField(sifOrgJedFF,mjestoRada.sifOrgJed);

    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","Naziv ustrojbene jedinice","",30,this);
    addFormField(nazOrgJedFF,mjestoRada.orgJed.nazOrgJed);

    FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed","Vrsta ustrojbene jedinice","",4,this);
    addFormField(orgJedSifVrOrgJedFF,mjestoRada.orgJed.sifVrOrgJed);

    FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed","Naziv vrste ustrojbene jedinice","",19,this);
    addFormField(vrOrgJedNazVrOrgJedFF,mjestoRada.orgJed.vrOrgJed.nazVrOrgJed);

    FormField sifMjestoRadaFF = new TextFormField("F.sifMjestoRada","Šifra mjesta rada","",4,this);
    addFormField(sifMjestoRadaFF,mjestoRada.sifMjestoRada);

  }

}
