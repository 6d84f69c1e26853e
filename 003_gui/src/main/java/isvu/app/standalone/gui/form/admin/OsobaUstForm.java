/*
 * Edits one person's employment record at an institution in a free-form layout, with
 * simpleLayoutAddNewline breaking the rows. The constructor creates the wrapper, which joins the
 * institution, the narrower unit, the person and the place, and then binds the fields. Which AAI
 * and address fields can be edited depends on Globals flags for the current institution, read once
 * while the fields are built. afterFieldUpdate checks the AAI e-mail and user mark after edits and
 * lowercases them. isActionPermittedMD blocks insert and delete.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OsobaUstWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OsobaUstForm extends FreeForm {

  protected OsobaUstWrapper osobaUst;

  public OsobaUstForm(FormFrame formFrame) {
    this(formFrame, null);
  }

  /**
   * setDefaultWrapper must run first, because every field binding reads osobaUst.
   */
  public OsobaUstForm(FormFrame formFrame, String name) {
    super(formFrame, name);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // These joins supply ustanova.nazOrgJed, orgJed.nazOrgJed and mjesto.nazMjesto, which are
    // shown next to their codes below.
    rwec.setAttachPattern("/osobaUst/orgJed|/osobaUst/ustanova|/osobaUst/osoba|/osobaUst/mjesto");

    setWrapper(osobaUst = new OsobaUstWrapper(rwec));

    osobaUst.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba","",4, this);
    addFormField(oznOsobaFF, osobaUst.oznOsoba, false);

    FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 6, this);
    addFormField(sifUstanovaFF, osobaUst.sifUstanova);
    sifUstanovaFF.setUserDefinedReportLongName("Šifra ustanove");
    // The institution code is locked on update, as is the unit code further down.
    sifUstanovaFF.setUpdateEnabled(false);

    FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 34, this);
    addFormField(nazUstanovaFF, osobaUst.ustanova.nazOrgJed);
    nazUstanovaFF.setUserDefinedReportLongName("Naziv ustanove");

    simpleLayoutAddNewline();

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Uže ustr. jedinica", "", 6, this);
    addFormField(sifOrgJedFF, osobaUst.sifOrgJed);
    sifOrgJedFF.setDefaultToolTip("Šifra");
    sifOrgJedFF.setUserDefinedReportLongName("Šifra uže ustr. jedinice");
    sifOrgJedFF.setUpdateEnabled(false);


    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 34, this);
    addFormField(nazOrgJedFF, osobaUst.orgJed.nazOrgJed);
    nazOrgJedFF.setDefaultToolTip("Naziv");
    nazOrgJedFF.setUserDefinedReportLongName("Naziv uže ustr. jedinice");

    simpleLayoutAddNewline();

    // Parallel arrays: the stored value D shows as Da and N as Ne; D is also the default passed to
    // the factory.
    String[] realValues = new String[] { "D", "N" };
    String[] displayValues = new String[] { "Da", "Ne" };

    FormField aktivnaFF;

    // GUI versions other than 1 get a wider combo with an accept or error icon per value, in the
    // same order as realValues.
    if (GUIApplicationContext.getGuiVersion() != 1){
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.aktivna", "Aktivno zaposlenje", "", 3, realValues, displayValues, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
    } else {
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.aktivna", "Aktivno zaposlenje", "", 2, realValues, displayValues, "D", false, this);
    }

    addFormField(aktivnaFF, osobaUst.aktivna);
    aktivnaFF.setUserDefinedReportLongName("Aktivno zaposlenje");
    // Read-only in both input and update: the employment status here and its end date below are
    // only displayed.
    aktivnaFF.setInputEnabled(false);
    aktivnaFF.setUpdateEnabled(false);

    FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do", "", 7, this);
    addFormField(datVrijediDoFF, osobaUst.datVrijediDo);
    datVrijediDoFF.setUserDefinedReportLongName("Zaposlenje vrijedi do");
    datVrijediDoFF.setInputEnabled(false);
    datVrijediDoFF.setUpdateEnabled(false);

    FormField brSobaFF = new TextFormField("F.brSoba", "Broj sobe", "", 10, this);
    addFormField(brSobaFF, osobaUst.brSoba);

    simpleLayoutAddNewline();

    FormField telOsobaUstFF = new TextFormField("F.telOsobaUst", "Telefon na poslu", "", 12, this);
    addFormField(telOsobaUstFF, osobaUst.telOsobaUst);

    FormField urlOsobaUstFF = new TextFormField("F.urlOsobaUst", "URL", "", 24, this);
    addFormField(urlOsobaUstFF, osobaUst.urlOsobaUst);

    simpleLayoutAddNewline();

    FormField aAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "AAI korisnička oznaka", "", 22, this);
    addFormField(aAIkorisnickaOznakaFF, osobaUst.AAIkorisnickaOznaka);

    // The user mark is editable only when AAI auth is enabled and the isAAIEnabled plus
    // isVUOdrzavaKrozISVUAAIVrPovezanost(..., 1) case does not hold. In that case the mark is
    // locked, while the e-mail and address fields open.
    if (!Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) ||
        (Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) &&
        Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getFormatted(), 1))) {
      aAIkorisnickaOznakaFF.setUpdateEnabled(false);
      aAIkorisnickaOznakaFF.setInputEnabled(false);
    } else {
      aAIkorisnickaOznakaFF.setUpdateEnabled(true);
      aAIkorisnickaOznakaFF.setInputEnabled(true);
    }

    FormField aAIuidFF = new TextFormField("F.AAIuid", "AAI UID", "", 13, this);
    addFormField(aAIuidFF, osobaUst.AAIuid);
    // The AAI UID is locked in every case.
    aAIuidFF.setUpdateEnabled(false);
    aAIuidFF.setInputEnabled(false);

    simpleLayoutAddNewline();

    FormField emailOsobaUstFF = new TextFormField("F.emailOsobaUst", "AAI e-mail", "", 22, this);
    addFormField(emailOsobaUstFF, osobaUst.emailOsobaUst);

    // Editable when AAI auth is enabled or when the isAAIEnabled plus
    // isVUOdrzavaKrozISVUAAIVrPovezanost(..., 1) case holds. It is therefore open whenever the
    // user mark is open, and also in that case.
    if ((Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) &&
         Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getFormatted(), 1)) ||
        Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) {
      emailOsobaUstFF.setUpdateEnabled(true);
      emailOsobaUstFF.setInputEnabled(true);
    } else {
      emailOsobaUstFF.setUpdateEnabled(false);
      emailOsobaUstFF.setInputEnabled(false);
    }

    simpleLayoutAddNewline();

    FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Adresa", "", 3, this);
    addFormField(oznDrzavaFF, osobaUst.oznDrzava);
    oznDrzavaFF.setDefaultToolTip("Oznaka države");
    // Country, postal code and street open only in the isAAIEnabled plus
    // isVUOdrzavaKrozISVUAAIVrPovezanost(..., 1) case; each of the three fields repeats the same
    // Globals calls.
    if (Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) &&
        Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getFormatted(),1)) {
      oznDrzavaFF.setUpdateEnabled(true);
      oznDrzavaFF.setInputEnabled(true);
    } else {
      oznDrzavaFF.setUpdateEnabled(false);
      oznDrzavaFF.setInputEnabled(false);
    }

    FormField postOznFF = new TextFormField("F.postOzn", "", "", 8, this);
    addFormField(postOznFF, osobaUst.postOzn);
    postOznFF.setDefaultToolTip("Poštanska oznaka");
    if (Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) &&
        Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getFormatted(),1)) {
      postOznFF.setUpdateEnabled(true);
      postOznFF.setInputEnabled(true);
    } else {
      postOznFF.setUpdateEnabled(false);
      postOznFF.setInputEnabled(false);
    }

    // The place name gets no enable calls here, unlike the address fields around it.
    FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "", "", 9, this);
    addFormField(mjestoNazMjestoFF, osobaUst.mjesto.nazMjesto);
    mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");

    FormField ulicaBrFF = new TextFormField("F.ulicaBr", "", "", 18, this);
    addFormField(ulicaBrFF, osobaUst.ulicaBr);
    ulicaBrFF.setDefaultToolTip("Ulica i kućni broj");
    if (Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) &&
        Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getFormatted(),1)) {
      ulicaBrFF.setUpdateEnabled(true);
      ulicaBrFF.setInputEnabled(true);
    } else {
      ulicaBrFF.setUpdateEnabled(false);
      ulicaBrFF.setInputEnabled(false);
    }

    simpleLayoutAddNewline();
  } // setDefaultFormFields

  @Override
  public void afterFieldUpdate() {
    // Acts only for the focused field, and only when its value is non-null. Both branches read the
    // formatted wrapper value and may warn. They then write back a lowercased copy and refresh the
    // form with wrapperToForm.
    if (isFocusedField("F.emailOsobaUst") && !getFormField("F.emailOsobaUst").getWrapperField().isNull()) {
      String strEmail = getFormField("F.emailOsobaUst").getWrapperField().getFormatted();
      if (Globals.sadrziDijakritickeZnakove(strEmail)) {
        setMessage("AAI e-mail ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
        moveFocus("F.emailOsobaUst");
      } if (!strEmail.contains("@")) {
        setMessage("AAI e-mail mora sadržavati znak @!", Message.WARNING, false);
        moveFocus("F.emailOsobaUst");
      }
      setValue(getFormField("F.emailOsobaUst"), strEmail.toLowerCase());
      wrapperToForm();
    } else if (isFocusedField("F.AAIkorisnickaOznaka") && !getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull()) {
      String strAAIkorisnickaOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
      if (Globals.sadrziDijakritickeZnakove(strAAIkorisnickaOznaka)) {
        setMessage("AAI korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove!", Message.WARNING, false);
        moveFocus("F.AAIkorisnickaOznaka");
      } if (strAAIkorisnickaOznaka.matches(".*\\s.*")) {
        setMessage("AAI korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
        moveFocus("F.AAIkorisnickaOznaka");
      } if (!strAAIkorisnickaOznaka.matches(".+@.+\\.hr")) {
        setMessage("AAI korisnička oznaka mora biti oblika <aai_uid>@<domena>.hr!", Message.WARNING, false);
        moveFocus("F.AAIkorisnickaOznaka");
      }
      setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIkorisnickaOznaka.toLowerCase());
      wrapperToForm();
    }
  }

  @Override
  protected boolean isActionPermittedMD(String name) {
    // Matches exact action labels, so delete and insert stay blocked only while the labels read
    // exactly 'Obriši (F3)' and 'Unesi (F8)'. Every other action is decided by the parent.
    if (name.equals("Obriši (F3)") || name.equals("Unesi (F8)")) { return false; }
    else { return super.isActionPermittedMD(name); }
  } // isActionPermittedMD
}
