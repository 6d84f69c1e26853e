/*
 * A single-record form for viewing and maintaining AAIImenik rows, each linked to its home
 * organisational unit through orgJed. The constructor builds the wrapper first, because every form
 * field is bound to a field of that wrapper, then adds the fields and lays out the form. Insert,
 * edit and delete are refused for users without Globals.isDjelatnikCP. Before a query or an
 * insert, the home-unit code and name are filled in from Globals.aaiMatUstanova, and focus moves
 * to the DNS domain field.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.AAIImenikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIImenikForm extends FreeForm {
  /**
   * Holds the wrapper created in setDefaultWrapper and stays null until then. setDefaultFormFields
   * reads its fields, so that call has to come second.
   */
  protected AAIImenikWrapper AAIImenik;

  public AAIImenikForm(FormFrame frame) {
    this(frame, null);
  }

  public AAIImenikForm(FormFrame frame, String title) {
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaching orgJed lets nazOrgJedMatAAIFF bind to AAIImenik.orgJed.nazOrgJed, the unit name
    // reached through the joined row.
    rwec.setAttachPattern("/AAIImenik/orgJed");
    setWrapper(AAIImenik = new AAIImenikWrapper(rwec));
    // Rows come back in ascending order of the home-unit code. The list form uses the wrapper's
    // default order instead.
    AAIImenik.setOrderBy(new WrapperField[]{AAIImenik.sifOrgJedMatAAI}, new String[]{"ASC"});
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

    sifOrgJedMatAAIFF = new TextFormField("F.sifOrgJedMatAAI", "AAI@EduHr matična ustanova", "", 5, this);
    sifOrgJedMatAAIFF.setDefaultToolTip("ISVU šifra matične ustanove davatelja elektroničkih identiteta");
    addFormField(sifOrgJedMatAAIFF, AAIImenik.sifOrgJedMatAAI);

    // The empty label and the newline after this field keep the name on the same row as the code
    // field, beside it.
    nazOrgJedMatAAIFF = new TextFormField("F.nazOrgJedMatAAI", "", "", 24, this);
    nazOrgJedMatAAIFF.setDefaultToolTip("Naziv matične ustanove davatelja elektroničkih identiteta");
    addFormField(nazOrgJedMatAAIFF, AAIImenik.orgJed.nazOrgJed);
    simpleLayoutAddNewline();

    sifAAIImenikFF = new TextFormField("F.sifAAIImenik", "Šifra AAI@EduHr imenika", "", 5, this);
    sifAAIImenikFF.setDefaultToolTip("Interna ISVU šifra AAI@EduHr imenika");
    addFormField(sifAAIImenikFF, AAIImenik.sifAAIImenik);
    simpleLayoutAddNewline();

    dnsDomenaFF = new TextFormField("F.dnsDomena", "DNS domena", "", 30, this);
    addFormField(dnsDomenaFF, AAIImenik.dnsDomena);
    dnsDomenaFF.setDefaultToolTip("AAI@EduHr: oznaka matične ustanove (hrEduPersonHomeOrg)");
    simpleLayoutAddNewline();

    dcFF = new TextFormField("F.dc", "DC", "", 30, this);
    addFormField(dcFF, AAIImenik.dc);
    dcFF.setDefaultToolTip("AAI@EduHr: identifikator ustanove (dc)");
    simpleLayoutAddNewline();

    // The three arrays line up by position. Index 0 stores "N", shows "Ne" and uses the error
    // icon. Index 1 stores "D", shows "Da" and uses the accept icon. Reordering one array without
    // the others would pair a stored value with the wrong label.
    String[] dbValues = new String[] { "N", "D" };
    String[] displayListValues = new String[] { "Ne", "Da" };
    ImageIcon iconDa = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon iconNe = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    Icon[] listIcons = new Icon[] { iconNe, iconDa };

    // This combo defaults to "N". The other three default to "D".
    viseUstanovaNaImenikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.viseUstanovaNaImenik",
        "Na imenik se spaja više ustanova", "",
        3,
        dbValues, displayListValues, listIcons, "N", false, false, this);
    addFormField(viseUstanovaNaImenikFF, AAIImenik.viseUstanovaNaImenik);
    // Four spaces take the place of a newline, so the next combo sits on the same row as this one.
    simpleLayoutAddSpaces(4);

    imenikDostupanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.imenikDostupan",
        "Imenik je dostupan", "",
        3,
        dbValues, displayListValues, listIcons, "D", false, false, this);
    addFormField(imenikDostupanFF, AAIImenik.imenikDostupan);
    imenikDostupanFF.setDefaultToolTip("Imenik je dostupan servisu koji iz ISVU-a u imenik šalje <br>zahtjeve za ažuriranjem (kreiranjem, izmjenom, brisanjem) <br>elektroničkih identiteta");
    simpleLayoutAddNewline();

    kriptiranjeLozinkiPriIzmjeniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.kriptiranjeLozinkiPriIzmjeni",
        "Kriptiranje lozinki pri izmjeni", "",
        3,
        dbValues, displayListValues, listIcons, "D", false, false, this);
    addFormField(kriptiranjeLozinkiPriIzmjeniFF, AAIImenik.kriptiranjeLozinkiPriIzmjeni);
    kriptiranjeLozinkiPriIzmjeniFF.setDefaultToolTip("Ako je vrijednost postavljena na Da, u zahtjevu za izmjenom lozinke koji se prosljeđuje u imenik <br>nakon ispisa lozinki studentima/zaposlenicima lozinka se šalje u kriptiranom obliku. <br>Ako je vrijednost postavljena na Ne, lozinka se šalje kao običan tekst.");
    simpleLayoutAddNewline();

    // The field is always created. It is only bound and laid out when Globals.isDjelatnikCP is
    // true, so other users get no such field on the form.
    imenikPostojiUAAIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.imenikPostojiUAAI",
        "Imenik postoji u AAI@EduHr", "",
        3,
        dbValues, displayListValues, listIcons, "D", false, false, this);
    if (Globals.isDjelatnikCP) {
      addFormField(imenikPostojiUAAIFF, AAIImenik.imenikPostojiUAAI);
      imenikPostojiUAAIFF.setDefaultToolTip("Ovaj podatak vide samo djelatnici Centra potpore ISVU-a!");
      simpleLayoutAddNewline();
    }
  }

  /**
   * The commands are matched as literal label strings, including the key hint. A label with
   * different text would not match and would fall through to the superclass check. For CP users
   * every command goes to the superclass.
   */
  protected boolean isActionPermittedMD(String cmd) {
    if ((cmd.equals("Unesi (F8)") || cmd.equals("Izmijeni (F9)") || cmd.equals("Obriši (F3)")) && !Globals.isDjelatnikCP)
      return false;
    else
      return super.isActionPermittedMD(cmd);
  }

  /**
   * Applies the same rule as isActionPermittedMD to commands checked at root level.
   */
  protected boolean isActionPermittedRoot(String cmd) {
    if ((cmd.equals("Unesi (F8)") || cmd.equals("Izmijeni (F9)") || cmd.equals("Obriši (F3)")) && !Globals.isDjelatnikCP)
      return false;
    else
      return super.isActionPermittedRoot(cmd);
  }

  /**
   * Sets the home-unit code and name from Globals.aaiMatUstanova, calls wrapperToForm, then moves
   * focus to the DNS domain field.
   */
  public void beforeQuery() {
    setValue(getFormField("F.sifOrgJedMatAAI"), Globals.aaiMatUstanova.sifOrgJed);
    setValue(getFormField("F.nazOrgJedMatAAI"), Globals.aaiMatUstanova.nazOrgJed);
    wrapperToForm();

    moveFocus(getFormField("F.dnsDomena"));
  }

  /**
   * Checks on the orgJed node are switched off while the home-unit code and name are prefilled,
   * and switched back on at the end. Any later step that needs those checks relies on the final
   * enable call running.
   */
  public void beforeInsert() {
    disableCheckAreaNode("/AAIImenik/orgJed");
    setValue(getFormField("F.sifOrgJedMatAAI"), Globals.aaiMatUstanova.sifOrgJed);
    setValue(getFormField("F.nazOrgJedMatAAI"), Globals.aaiMatUstanova.nazOrgJed);
    wrapperToForm();

    moveFocus(getFormField("F.dnsDomena"));
    enableCheckAreaNode("/AAIImenik/orgJed");
  }

}
