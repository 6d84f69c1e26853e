/*
 * Shows ZabranaStudWrapper records as rows of a grid form. The wrapper, join pattern and sort
 * order match the single-record form. setFetchFields names the wrapper plus the joined columns the
 * fields bind to, including the student's OIB. Fields use the same value lists and the same
 * GUI-version split for the D/N combos. None of the single-record form's hooks are present: there
 * are no insert defaults, no date-based locks and no change timestamp.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZabranaStudWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/*
 * Model gui komponente za ZabranaStud
 */

public class ZabranaStudListaForm extends GridForm {


	/**
	 * Set once in setDefaultWrapper and shared with the base form through setWrapper.
	 */
	protected ZabranaStudWrapper zabranaStud;



  /**
   * setDefaultFormFields reads zabranaStud, so the wrapper must be built first; addToForm then
   * lays the fields out.
   */
  public ZabranaStudListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    // Same joins as the single-record form, so the nested fields bound below resolve to rows
    // fetched with each ban.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
        "/zabranaStud|"+
        "/zabranaStud/studVU/stud|"+
        "/zabranaStud/studVU/orgJed/genOrgJed|"+
        "/zabranaStud/razlogZabranaStudomat"
    );

    setWrapper(zabranaStud = new ZabranaStudWrapper(rwec));

    // Per student, the newest start date comes first.
    wrapper.setOrderBy(new WrapperField[]{
                       zabranaStud.sifVU,
                       zabranaStud.JMBAG,
                       zabranaStud.datumZabranaOd},
                       new String[]{"ASC", "ASC", "DESC"});

    // Names the wrapper plus each joined column that a field below binds to, OIB included.
    setFetchFields(new Object[]{
                   zabranaStud,
                   zabranaStud.studVU.orgJed.nazOrgJed,
                   zabranaStud.studVU.orgJed.genOrgJed.nazOrgJed,
                   zabranaStud.studVU.stud.OIB,
                   zabranaStud.studVU.stud.imeStud,
                   zabranaStud.studVU.stud.prezStud,
                   zabranaStud.studVU.mbrStudStari,
                   zabranaStud.razlogZabranaStudomat.nazRazlogZabranaStudomat
             });

  }

  /**
   * Each field carries its own full label instead of the blank labels and tooltips of the free
   * form. Fields are added in the order of the calls.
   */
  public void setDefaultFormFields() {

    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
        "tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
        "tango/status/dialog-error-round.png");

    FormField sifVUFF = new TextFormField("F.sifVU",
                           "Visoko učilište", "",
                           6, this);
    addFormField(sifVUFF, zabranaStud.sifVU);
    // Only sifVU is closed to update here. JMBAG, paralelniStudij and sifAkcijaZabrana stay
    // editable, unlike in the single-record form.
    sifVUFF.setUpdateEnabled(false);

    FormField nazVUFF = new TextFormField("F.nazVU",
                           "Naziv visokog učilišta", "",
                           35, this);
    addFormField(nazVUFF, zabranaStud.studVU.orgJed.nazOrgJed);

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed",
                           "Naziv generičkog VU", "",
                           20, this);
    // The extra false argument is also passed for OIB, mbrStudStari and the comment field; every
    // other field uses the two-argument call.
    addFormField(orgJedNazGenOrgJedFF, zabranaStud.studVU.orgJed.genOrgJed.nazOrgJed, false);


    FormField JMBAGFF = new TextFormField("F.JMBAG",
                           "JMBAG", "",
                           8, this);
    addFormField(JMBAGFF, zabranaStud.JMBAG);

    FormField oibFF = new TextFormField("F.OIB","OIB studenta","",15,this);
    addFormField(oibFF,zabranaStud.studVU.stud.OIB,false);

    FormField imeStudFF = new TextFormField("F.imeStud",
                           "Ime studenta", "",
                           17, this);
    addFormField(imeStudFF, zabranaStud.studVU.stud.imeStud);

    FormField prezStudFF = new TextFormField("F.prezStud",
                           "Prezime studenta", "",
                           26, this);
    addFormField(prezStudFF, zabranaStud.studVU.stud.prezStud);

    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
                           "Lokalni mbr.", "",
                           9, this);
    addFormField(mbrStudStariFF, zabranaStud.studVU.mbrStudStari, false);

    // Values and labels pair by index, so both arrays must keep the same length and order.
    String[] valuesParalelniStudij = {"N","1","2","3","4","5","6","7","8","9"};
    String[] displayValuesParalelniStudij = {
                                             "Ne",
                                             "Prvi",
                                             "Drugi",
                                             "Treći",
                                             "Četvrti",
                                             "Peti",
                                             "Šesti",
                                             "Sedmi",
                                             "Osmi",
                                             "Deveti"};

    FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.paralelniStudij", "Paralelni studij", "",
            5,
            valuesParalelniStudij,
            displayValuesParalelniStudij,
            null, true, this);
    addFormField(paralelniStudijFF, zabranaStud.paralelniStudij);


    FormField datumZabranaOdFF = new TextFormField("F.datumZabranaOd",
                           "Zabrana vrijedi od", "",
                           8, this);
    addFormField(datumZabranaOdFF, zabranaStud.datumZabranaOd);

    FormField datumZabranaDoFF = new TextFormField("F.datumZabranaDo",
                           "Zabrana nevažeća od", "",
                           8, this);
    addFormField(datumZabranaDoFF, zabranaStud.datumZabranaDo);

    FormField vrijemePromjenaPeriodFF = new TextFormField("F.vrijemePromjenaPeriod",
                           "Vrijeme izmjene perioda", "",
                           12, this);
    // No hook in this form sets vrijemePromjenaPeriod, and the field carries no input or update
    // lock.
    addFormField(vrijemePromjenaPeriodFF, zabranaStud.vrijemePromjenaPeriod);

    String[] valuesSifAkcijaZabrana = {"1","2","3","4"};
    String[] displayValuesSifAkcijaZabrana = {
                                             "1-pristup studomatu",
                                             "2-upis godine",
                                             "3-izdavanje potvrde",
                                             "4-prijava ispita",
    };

    // Defaults to "1", the same starting action as the single-record form.
    FormField sifAkcijaZabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.sifAkcijaZabrana", "Zabranjena akcija", "",
            10,
            valuesSifAkcijaZabrana,
            displayValuesSifAkcijaZabrana,
            "1", false, this);
    addFormField(sifAkcijaZabranaFF, zabranaStud.sifAkcijaZabrana);

    String[] values = {"D","N"};
    String[] displayValues = {"Da","Ne"};

    // GUI version 1 gets plain two-wide D/N combos. Other versions get three-wide combos with
    // icons for "D" and "N", defaulting to "D" here and to "N" for zabranaIstekla.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.samoStudomat",
            "Zabrana se primjenjuje samo na Studomatu", "",
            2, values, displayValues, "D",false,this), zabranaStud.samoStudomat);
    }
    else {
      addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.samoStudomat",
            "Zabrana se primjenjuje samo na Studomatu", "",
            3, values, displayValues,
            new Icon[]{yesIcon,noIcon},
            "D",false,false,this), zabranaStud.samoStudomat);
    }

    if (GUIApplicationContext.getGuiVersion() == 1) {
      addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.zabranaIstekla",
            "Zabrana istekla", "",
            2, values, displayValues, "N",false,this), zabranaStud.zabranaIstekla);
    }
    else {
      addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.zabranaIstekla",
            "Zabrana istekla", "",
            3, values, displayValues,
            new Icon[]{yesIcon,noIcon},
            "N",false,false,this), zabranaStud.zabranaIstekla);
    }

    FormField sifRazlogZabranaStudomatFF = new TextFormField(
            "F.sifRazlogZabranaStudomat", "Razlog zabrane", "", 3, this);
    addFormField(sifRazlogZabranaStudomatFF, zabranaStud.sifRazlogZabranaStudomat);

    FormField nazRazlogZabranaStudomatFF = new TextFormField(
            "F.nazRazlogZabranaStudomat", "Naziv razloga zabrane" , "", 59, this);
    addFormField(nazRazlogZabranaStudomatFF, zabranaStud.razlogZabranaStudomat.nazRazlogZabranaStudomat);

    // Word wrapping is turned on for both text areas so long text breaks between words.
    FormField opisRazlogZabranaStudomatFF = new TextAreaFormField(
                             "F.opisRazlogZabranaStudomat",
                             "Opis razloga zabrane (Studomat)",
                             "",
                             0,0,63,1,0,0,0,0,31,20, this
                            );

    ((JTextArea)opisRazlogZabranaStudomatFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)opisRazlogZabranaStudomatFF.getValueComponent()).setLineWrap(true);
    addFormField(opisRazlogZabranaStudomatFF, zabranaStud.opisRazlogZabranaStudomat);

    FormField komentarZabranaStudFF = new TextAreaFormField(
                             "F.komentarZabranaStud",
                             "Komentar",
                             "",
                             0,0,63,1,0,0,0,0,31,20, this
                            );
    ((JTextArea)komentarZabranaStudFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)komentarZabranaStudFF.getValueComponent()).setLineWrap(true);
    addFormField(komentarZabranaStudFF, zabranaStud.komentarZabranaStud, false);
  }

}
