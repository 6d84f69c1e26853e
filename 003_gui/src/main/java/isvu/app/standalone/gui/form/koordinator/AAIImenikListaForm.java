/*
 * A grid listing of AAIImenik rows, using the same wrapper and columns as the single-record form.
 * Each column is added with the same two extra flags. This form defines no permission overrides
 * and no query or insert prefill. The AAIImenik code and the combo columns follow the same N/D
 * mapping as the single form, and the imenikPostojiUAAI column appears only for CP users.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.AAIImenikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIImenikListaForm extends GridForm {
  /**
   * Set in setDefaultWrapper before setDefaultFormFields reads its fields.
   */
  protected AAIImenikWrapper AAIImenik;

  public AAIImenikListaForm(FormFrame frame) {
    this(frame, null);
  }

  public AAIImenikListaForm(FormFrame frame, String title) {
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Without this join, the orgJed fetch below and the unit-name column would have no joined row
    // to read from.
    rwec.setAttachPattern("/AAIImenik/orgJed");
    setWrapper(AAIImenik = new AAIImenikWrapper(rwec));
    // Uses the wrapper's default ordering, not the explicit ascending home-unit order of the
    // single form.
    AAIImenik.setDefaultOrderBy();
    // Fetches the root row together with its orgJed row, which fills the name column from the
    // join.
    setFetchFields(new Object[] {AAIImenik, AAIImenik.orgJed});
  }

  public void setDefaultFormFields() {
    FormField sifOrgJedMatAAIFF;
    FormField nazOrgJedMatAAIFF;
    FormField sifAAIImenikFF;
    FormField dnsDomenaFF;
    FormField dcFF;
    FormField viseUstanovaNaImenikFF;
    FormField imenikDostupanFF;
    FormField kriptiranjeLozinkiPriIzmjeniFF;
    FormField imenikPostojiUAAIFF;

    sifOrgJedMatAAIFF = new TextFormField("F.sifOrgJedMatAAI", "Matična ustanova", "", 6, this);
    // Every column in this grid is added with the same flags (true, false).
    addFormField(sifOrgJedMatAAIFF, AAIImenik.sifOrgJedMatAAI, true, false);

    nazOrgJedMatAAIFF = new TextFormField("F.nazOrgJedMatAAI", "Naziv matične ustanove", "", 33, this);
    addFormField(nazOrgJedMatAAIFF, AAIImenik.orgJed.nazOrgJed, true, false);

    sifAAIImenikFF = new TextFormField("F.sifAAIImenik", "Šifra AAI@EduHr imenika", "", 6, this);
    addFormField(sifAAIImenikFF, AAIImenik.sifAAIImenik, true, false);

    dnsDomenaFF = new TextFormField("F.dnsDomena", "DNS domena", "", 30, this);
    addFormField(dnsDomenaFF, AAIImenik.dnsDomena, true, false);

    dcFF = new TextFormField("F.dc", "DC", "", 30, this);
    addFormField(dcFF, AAIImenik.dc, true, false);

    // Index 0 pairs "N" with "Ne" and the error icon. Index 1 pairs "D" with "Da" and the accept
    // icon. All three arrays must keep the same order.
    String[] dbValues = new String[] { "N", "D" };
    String[] displayListValues = new String[] { "Ne", "Da" };
    ImageIcon iconDa = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon iconNe = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    Icon[] listIcons = new Icon[] { iconNe, iconDa };

    viseUstanovaNaImenikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.viseUstanovaNaImenik",
        "Na imenik se spaja više ustanova", "",
        3,
        dbValues, displayListValues, listIcons, "N", false, false, this);
    addFormField(viseUstanovaNaImenikFF, AAIImenik.viseUstanovaNaImenik, true, false);

    imenikDostupanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.imenikDostupan",
        "Imenik je dostupan", "",
        3,
        dbValues, displayListValues, listIcons, "D", false, false, this);
    addFormField(imenikDostupanFF, AAIImenik.imenikDostupan, true, false);

    kriptiranjeLozinkiPriIzmjeniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.kriptiranjeLozinkiPriIzmjeni",
        "Kriptiranje lozinki pri izmjeni", "",
        3,
        dbValues, displayListValues, listIcons, "D", false, false, this);
    addFormField(kriptiranjeLozinkiPriIzmjeniFF, AAIImenik.kriptiranjeLozinkiPriIzmjeni, true, false);

    imenikPostojiUAAIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.imenikPostojiUAAI",
        "Imenik postoji u AAI@EduHr", "",
        3,
        dbValues, displayListValues, listIcons, "D", false, false, this);
    // The column is created for everyone but added only for CP users.
    if (Globals.isDjelatnikCP)
      addFormField(imenikPostojiUAAIFF, AAIImenik.imenikPostojiUAAI, true, false);

  }

}
