/*
 * Read-only view form over vNastavnikPub rows, limited to the org unit of Globals.temUstanova and
 * ordered by surname, then first name. Before each query it puts that institution's code and name
 * into the form and moves focus to the person code. Delete, insert and modify are refused in root,
 * MD and lookup modes alike, so the form only queries and browses.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VNastavnikPubWrapper;

import java.awt.Font;

/**
 * <p>Title: VNastavnikPub Form</p>
 */
public class VNastavnikPubForm extends FreeForm {

  protected VNastavnikPubWrapper vNastavnikPub;

  public VNastavnikPubForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  public void setDefaultWrapper() {
    // The view wrapper is built with the current institution's org unit code. Globals.temUstanova
    // must be set before this form is created.
    setWrapper(vNastavnikPub = new VNastavnikPubWrapper(Globals.temUstanova.sifOrgJed.getInteger()));
    vNastavnikPub.setOrderBy(new WrapperField[] {
                             vNastavnikPub.prezOsoba, vNastavnikPub.imeOsoba});
  }

  public void setDefaultFormFields() {
    FormField f;
    f = new TextFormField("F.sifUstanova", "Ustanova", "", 6, this);
    addFormField(f, vNastavnikPub.sifUstanova);
    f = new TextFormField("F.nazUstanova", "", "", 37, this);
    addFormField(f, vNastavnikPub.nazUstanova);
    // This unlabelled name field stays usable in query mode, so the name can be part of the
    // search.
    f.setQueryEnabled(true);
    simpleLayoutAddNewline();
    f = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 6, this);
    addFormField(f, vNastavnikPub.oznOsoba);
    // Keeps the field's current font size but switches to a monospaced face, so person codes line
    // up.
    Font neprop = new Font("Monospaced", Font.PLAIN,
                           f.getValueComponent().getFont().getSize());
    f.getValueComponent().setFont(neprop);
    simpleLayoutAddNewline();
    f = new TextFormField("F.prezOsoba", "Prezime", "", 20, this);
    addFormField(f, vNastavnikPub.prezOsoba);
    f = new TextFormField("F.imeOsoba", "Ime", "", 20, this);
    addFormField(f, vNastavnikPub.imeOsoba);
    simpleLayoutAddNewline();
    f = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
    addFormField(f, vNastavnikPub.sifAkStup);
    // The two unlabelled fields show the short and full name of the degree code entered before
    // them, read through the wrapper's akStup.
    f = new TextFormField("F.akStupKratAkStup", "", "", 10, this);
    addFormField(f, vNastavnikPub.akStup.kratAkStup);
    f = new TextFormField("F.akStupNazAkStup", "", "", 29, this);
    addFormField(f, vNastavnikPub.akStup.nazAkStup);
    simpleLayoutAddNewline();
  }

  /**
   * Fills the institution code and name before the user types a query. wrapperToForm is needed so
   * the name, which was set only on the wrapper, appears in the form. Focus then moves to the
   * person code.
   */
  public void beforeQuery() {
    setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
    vNastavnikPub.nazUstanova.setValue(Globals.temUstanova.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.oznOsoba"));
  }

  /**
   * The same three actions are refused here as in isActionPermittedRoot and
   * isActionPermittedLookup. All other actions go to the superclass.
   */
  protected boolean isActionPermittedMD(String action) {
    if (action.equals("Obri\u0161i (F3)") ||
        action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)")) {
      return false;
    } else {
      return super.isActionPermittedMD(action);
    }
  }

  protected boolean isActionPermittedRoot(String action) {
    if (action.equals("Obri\u0161i (F3)") ||
        action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)")) {
      return false;
    } else {
      return super.isActionPermittedRoot(action);
    }
  }

  protected boolean isActionPermittedLookup(String action) {
    if (action.equals("Obri\u0161i (F3)") ||
        action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)")) {
      return false;
    } else {
      return super.isActionPermittedLookup(action);
    }
  }

}
