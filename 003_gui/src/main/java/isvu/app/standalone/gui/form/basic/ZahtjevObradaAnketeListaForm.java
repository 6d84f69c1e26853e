/*
 * Builds a grid that lists requests to process surveys. Each row shows the request code and
 * status, who placed or cancelled the request and when, the organisational unit code and name, the
 * survey, the academic year and the teaching element. The constructor builds the wrapper first,
 * then binds the grid columns to its fields, then calls addToForm. That order matters because
 * setDefaultFormFields reads members of the wrapper, which would still be null before
 * setDefaultWrapper runs. The organisational unit name comes from a related row that the wrapper
 * is told to expand.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZahtjevObradaAnketeWrapper;

/**
 * Klasa koja predstavlja pripadni obrazac (lista) kojim se opisuju
 * zahtjevi za obradu ankete
 */
public class ZahtjevObradaAnketeListaForm extends GridForm
{
  /**
   * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields, so it is null
   * until the first of these has run.
   */
  protected ZahtjevObradaAnketeWrapper zahtjevObradaAnkete;

  public ZahtjevObradaAnketeListaForm(FormFrame frame)
  {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  public void setDefaultWrapper()
  {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Expanding the orgJed child is what lets the column bound to orgJed.nazOrgJed show a name
    // beside the unit code.
    rwec.setAttachPattern("/zahtjevObradaAnkete/orgJed");
    setWrapper(zahtjevObradaAnkete = new ZahtjevObradaAnketeWrapper(rwec));
    zahtjevObradaAnkete.setDefaultOrderBy();
    // Fetches the request row together with its organisational unit, the one related row that a
    // column below reads.
    setFetchFields(new Object[] {
        zahtjevObradaAnkete,
        zahtjevObradaAnkete.orgJed
    });
  }

  public void setDefaultFormFields()
  {
    FormField sifZahtjevOAFF = new TextFormField("F.sifZahtjevOA", "Šifra zahtjeva", "", 4, this);
    addFormField(sifZahtjevOAFF, zahtjevObradaAnkete.sifZahtjevOA);

    // These are parallel arrays: the code at each index is shown as the label at the same index,
    // so "U" appears as "U obradi" and "G" as "Pogreška". Both arrays must keep the same length
    // and order.
    String[] statusZahtjevOAValues = {"Z","O","P","U","G"};
    String[] statusZahtjevOADisplayValues = {"Postavljen","Obavljen","Poništen","U obradi","Pogreška"};

    FormField statusZahtjevOAFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statusZahtjevOA", "Status zahtjeva", "", 12, statusZahtjevOAValues, statusZahtjevOADisplayValues, "", false, this);
    addFormField(statusZahtjevOAFF, zahtjevObradaAnkete.statusZahtjevOA);

    FormField login_nameFF = new TextFormField("F.login_name", "Postavljač zahtjeva", "", 10, this);
    addFormField(login_nameFF, zahtjevObradaAnkete.login_name);

    FormField vrijemePostavljanjaFF = new TextFormField("F.vrijemePostavljanja", "Vrijeme postavljanja", "", 10, this);
    addFormField(vrijemePostavljanjaFF, zahtjevObradaAnkete.vrijemePostavljanja);

    FormField login_namePonistioFF = new TextFormField("F.login_namePonistio", "Poništio", "", 10, this);
    addFormField(login_namePonistioFF, zahtjevObradaAnkete.login_namePonistio);

    FormField vrijemePonistenjaFF = new TextFormField("F.vrijemePonistenja", "Vrijeme poništenja", "", 10, this);
    addFormField(vrijemePonistenjaFF, zahtjevObradaAnkete.vrijemePonistenja);

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Organizacijska jedinica", "", 6, this);
    addFormField(sifOrgJedFF, zahtjevObradaAnkete.sifOrgJed);

    // This column has no label of its own and carries the unit name for the code in the column
    // before it.
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 38, this);
    addFormField(nazOrgJedFF, zahtjevObradaAnkete.orgJed.nazOrgJed);

    FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
    addFormField(sifAnketaFF, zahtjevObradaAnkete.sifAnketa);

    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, zahtjevObradaAnkete.akGodina);

    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
    addFormField(oznElUstNastFF, zahtjevObradaAnkete.oznElUstNast);

    FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 2, this);
    addFormField(rbrElUstNastFF, zahtjevObradaAnkete.rbrElUstNast);
  }
}
