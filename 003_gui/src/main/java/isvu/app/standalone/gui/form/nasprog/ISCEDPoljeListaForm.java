/*
 * Lists ISCED field rows in a grid, each with the row it sits under and its kind. The constructor
 * builds the wrapper, its sort order and its fetch list first, then binds text and combo-box form
 * fields to wrapper columns, and calls addToForm last. Columns of the parent row are read through
 * the nested nadISCEDPolje wrapper. The kind is picked from a catalog combo box fed by
 * vrISCEDPolje, so both nested wrappers are in the fetch list.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.ISCEDPoljeWrapper;

/**
 * Zaslon nadre\u0111enosti ISCED polja.
 */
public class ISCEDPoljeListaForm extends GridForm {

  /** wrapper za ISCEDPolje i nadISCEDPolje */
  protected ISCEDPoljeWrapper ISCEDPolje;

  /**
   * Konstruktor forme.
   */
  public ISCEDPoljeListaForm(FormFrame frame) {
    super(frame);

    // Must come before setDefaultFormFields, which dereferences ISCEDPolje; until
    // setDefaultWrapper assigns it, that field is null.
    setDefaultWrapper();
    setDefaultFormFields();

    // Runs only after setDefaultFormFields has registered every form field.
    addToForm();
  }

  /**
   * Postavlja wrapper.
   */
  public void setDefaultWrapper() {
    // wrapper
    setWrapper(ISCEDPolje = new ISCEDPoljeWrapper());
    // order by
    ISCEDPolje.setDefaultOrderBy();
    // fetch fields
    setFetchFields(
      new Object[] {
        ISCEDPolje,
        ISCEDPolje.vrISCEDPolje,
        ISCEDPolje.nadISCEDPolje });
  }

  /**
   * Postavlja osnovna svojstva formnih polja i grupa.
   */
  public void setDefaultFormFields() {
    // sifISCEDPoljeFF
    FormField sifISCEDPoljeFF =
      new TextFormField("F.sifISCEDPolje", "ISCED polje", "", 5, this);
    addFormField(sifISCEDPoljeFF, ISCEDPolje.sifISCEDPolje);
    sifISCEDPoljeFF.setDefaultToolTip("Šifra");

    // oznISCEDPoljeFF
    FormField oznISCEDPoljeFF =
      new TextFormField("F.oznISCEDPolje", "Oznaka ISCED polja", "", 5, this);
    addFormField(oznISCEDPoljeFF, ISCEDPolje.oznISCEDPolje);
    oznISCEDPoljeFF.setDefaultToolTip("Oznaka");

    // nazISCEDPoljeFF
    FormField nazISCEDPoljeFF =
      new TextFormField("F.nazISCEDPolje", "Naziv ISCED polja", "", 65, this);
    addFormField(nazISCEDPoljeFF, ISCEDPolje.nazISCEDPolje);
    nazISCEDPoljeFF.setDefaultToolTip("Naziv");

    // sifNadISCEDPoljeFF
    FormField sifNadISCEDPoljeFF =
      new TextFormField(
        "F.sifNadISCEDPolje",
        "Nadređeno ISCED polje",
        "",
        5,
        this);
    // The parent's code is a column of this row itself, while the parent's mark and name below
    // come from the nested parent wrapper.
    addFormField(sifNadISCEDPoljeFF, ISCEDPolje.sifNadISCEDPolje);
    sifNadISCEDPoljeFF.setDefaultToolTip("Šifra");

    // oznNadISCEDPoljeFF
    FormField oznNadISCEDPoljeFF =
      new TextFormField(
        "F.oznNadISCEDPolje",
        "Oznaka nadređenog polja",
        "",
        5,
        this);
    addFormField(
      oznNadISCEDPoljeFF,
      ISCEDPolje.nadISCEDPolje.oznISCEDPolje);
    oznNadISCEDPoljeFF.setDefaultToolTip("Oznaka");

    // nazNadISCEDPoljeFF
    FormField nazNadISCEDPoljeFF =
      new TextFormField(
        "F.nazNadISCEDPolje",
        "Naziv nadređenog polja",
        "",
        65,
        this);
    addFormField(
      nazNadISCEDPoljeFF,
      ISCEDPolje.nadISCEDPolje.nazISCEDPolje);
    nazNadISCEDPoljeFF.setDefaultToolTip("Naziv");

    // sifVrISCEDPoljeFF
    ComboBoxFormField sifVrISCEDPoljeFF =
      CatalogComboBoxFormFieldHelper.createComboBoxFormField(
        "F.sifVrISCEDPolje",
        "Vrsta ISCED polja",
        "",
        2,
        ISCEDPolje.vrISCEDPolje.sifVrISCEDPolje,
        ISCEDPolje.vrISCEDPolje.nazVrISCEDPolje,
        false,
        true,
        new WrapperField[] { ISCEDPolje.vrISCEDPolje.sifVrISCEDPolje },
        new String[] { "ASC" },
        null,
        this);
    // The combo box lists vrISCEDPolje codes with their names, sorted by code ascending, while the
    // chosen value is stored in this row's own sifVrISCEDPolje column.
    addFormField(sifVrISCEDPoljeFF, ISCEDPolje.sifVrISCEDPolje);
  }
}
