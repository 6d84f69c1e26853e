/*
 * Edits one ZabranaStudWrapper record in a free-layout form. The constructor builds the wrapper
 * with its joined rows, binds each form field to a wrapper field, then lays the fields out; field
 * creation reads zabranaStud, so the wrapper must exist first. The lifecycle hooks share state.
 * beforeQuery and beforeInsert fill sifVU and its names from Globals.temUstanova. beforeUpdate
 * snapshots both period dates, and afterUpdateCheck compares against them to stamp
 * vrijemePromjenaPeriod. beforeUpdateCheck locks the fields of a period already in effect. Before
 * an insert commits, a stored procedure check may ask the user to confirm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.ZabranaStudWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/*
 * Model gui komponente za ZabranaStud
 */

public class ZabranaStudForm extends FreeForm {


	/**
	 * Typed handle on the form's wrapper, passed to setWrapper as the same object, so the fields
	 * read here are the ones the form fetches and saves.
	 */
	protected ZabranaStudWrapper zabranaStud;

  public static final String
      STUDENTSKA = "studentska",
      PDS = "pds";
  protected String dbModel = STUDENTSKA;
  /**
   * Holds the sifVU that beforeQuery and beforeInsert copy into the wrapper; it is refilled from
   * Globals on each call, so it never keeps a value the user typed.
   */
  private IntegerField currentSifVU = new IntegerField();
  /**
   * Period dates as they stood when an update began, captured in beforeUpdate and compared in
   * afterUpdateCheck.
   */
  private DateField beforeDatumZabranaOd = new DateField();
  private DateField beforeDatumZabranaDo = new DateField();

  /**
   * Order matters: setDefaultFormFields binds to fields of zabranaStud, which exists only after
   * setDefaultWrapper, and addToForm places the fields once all are added.
   */
  public ZabranaStudForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    // The attach pattern joins the student, the org unit with its generic unit, and the reason
    // row, so nested fields such as studVU.stud.imeStud and
    // razlogZabranaStudomat.nazRazlogZabranaStudomat come with each record.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
        "/zabranaStud|"+
        "/zabranaStud/studVU/stud|"+
        "/zabranaStud/studVU/orgJed/genOrgJed|"+
        "/zabranaStud/razlogZabranaStudomat"
    );

    setWrapper(zabranaStud = new ZabranaStudWrapper(rwec));

    // Rows sort by sifVU, then JMBAG, then datumZabranaOd descending, so each student's newest ban
    // comes first.
    wrapper.setOrderBy(new WrapperField[]{
                       zabranaStud.sifVU,
                       zabranaStud.JMBAG,
                       zabranaStud.datumZabranaOd},
                       new String[]{"ASC", "ASC", "DESC"});
  }

  /**
   * Each field is created with its name, label, tooltip text and width, then bound to a wrapper
   * field. Other methods look fields up by these names through getFormField, so renaming one
   * breaks them. Fields appear in call order, and simpleLayoutAddNewline starts a new row.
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
    sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
    // sifVU, JMBAG, paralelniStudij and sifAkcijaZabrana are all closed to update, so an existing
    // ban keeps its student and action; these are set only on insert.
    sifVUFF.setUpdateEnabled(false);

    FormField nazVUFF = new TextFormField("F.nazVU",
                           "", "",
                           35, this);
    addFormField(nazVUFF, zabranaStud.studVU.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv visokog učilišta");

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed",
                           "", "",
                           20, this);
    addFormField(orgJedNazGenOrgJedFF, zabranaStud.studVU.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

    simpleLayoutAddNewline();

    FormField JMBAGFF = new TextFormField("F.JMBAG",
                           "Student", "",
                           8, this);
    addFormField(JMBAGFF, zabranaStud.JMBAG);
    JMBAGFF.setDefaultToolTip("JMBAG");
    JMBAGFF.setUpdateEnabled(false);

    FormField imeStudFF = new TextFormField("F.imeStud",
                           "", "",
                           17, this);
    addFormField(imeStudFF, zabranaStud.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime studenta");

    FormField prezStudFF = new TextFormField("F.prezStud",
                           "", "",
                           26, this);
    addFormField(prezStudFF, zabranaStud.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime studenta");

    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
                           "", "",
                           9, this);
    addFormField(mbrStudStariFF, zabranaStud.studVU.mbrStudStari);
    mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

    simpleLayoutAddNewline();

    // The two arrays pair by index: stored "N" shows as the first label, "1" as the second, and so
    // on, so both must keep the same length and order.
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
    paralelniStudijFF.setUpdateEnabled(false);


    simpleLayoutAddNewline();
    FormField datumZabranaOdFF = new TextFormField("F.datumZabranaOd",
                           "Zabrana vrijedi od", "",
                           8, this);
    addFormField(datumZabranaOdFF, zabranaStud.datumZabranaOd);

    FormField datumZabranaDoFF = new TextFormField("F.datumZabranaDo",
                           "Zabrana nevažeća od", "",
                           8, this);
    addFormField(datumZabranaDoFF, zabranaStud.datumZabranaDo);

    simpleLayoutAddSpaces(8);


    FormField vrijemePromjenaPeriodFF = new TextFormField("F.vrijemePromjenaPeriod",
                           "Vrijeme izmjene perioda", "",
                           12, this);
    addFormField(vrijemePromjenaPeriodFF, zabranaStud.vrijemePromjenaPeriod);
    // Closed to both input and update, so only beforeInsert and afterUpdateCheck set this
    // timestamp.
    vrijemePromjenaPeriodFF.setInputEnabled(false);
    vrijemePromjenaPeriodFF.setUpdateEnabled(false);

    simpleLayoutAddNewline();

    String[] valuesSifAkcijaZabrana = {"1","2","3","4"};
    String[] displayValuesSifAkcijaZabrana = {
                                             "1-pristup Studomatu",
                                             "2-upis godine",
                                             "3-izdavanje potvrde",
                                             "4-prijava ispita",
    };

    // Starts at "1"; beforeInsert sets the same value again for each new record.
    FormField sifAkcijaZabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.sifAkcijaZabrana", "Zabranjena akcija", "",
            10,
            valuesSifAkcijaZabrana,
            displayValuesSifAkcijaZabrana,
            "1", false, this);
    addFormField(sifAkcijaZabranaFF, zabranaStud.sifAkcijaZabrana);
    sifAkcijaZabranaFF.setUpdateEnabled(false);

    String[] values = {"D","N"};
    String[] displayValues = {"Da","Ne"};

    // GUI version 1 gets a plain combo two wide. Other versions get a three-wide combo with the
    // accept and error icons paired with "D" and "N". samoStudomat defaults to "D" and
    // zabranaIstekla below defaults to "N".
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

    simpleLayoutAddSpaces(1);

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

    simpleLayoutAddNewline();

    FormField sifRazlogZabranaStudomatFF = new TextFormField(
            "F.sifRazlogZabranaStudomat", "Razlog zabrane", "", 3, this);
    addFormField(sifRazlogZabranaStudomatFF, zabranaStud.sifRazlogZabranaStudomat);

    FormField nazRazlogZabranaStudomatFF = new TextFormField(
            "F.nazRazlogZabranaStudomat", "" , "", 59, this);
    addFormField(nazRazlogZabranaStudomatFF, zabranaStud.razlogZabranaStudomat.nazRazlogZabranaStudomat);

    simpleLayoutAddNewline();

    // Wrapping is turned on at word boundaries for both text areas, so long text breaks between
    // words instead of running past the visible width.
    FormField opisRazlogZabranaStudomatFF = new TextAreaFormField(
                             "F.opisRazlogZabranaStudomat",
                             "Opis razloga zabrane (Studomat)",
                             "",
                             0,0,63,1,0,0,0,0,31,20, this
                            );

    ((JTextArea)opisRazlogZabranaStudomatFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)opisRazlogZabranaStudomatFF.getValueComponent()).setLineWrap(true);

    addFormField(opisRazlogZabranaStudomatFF, zabranaStud.opisRazlogZabranaStudomat);
    simpleLayoutAddNewline();

    FormField komentarZabranaStudFF = new TextAreaFormField(
                             "F.komentarZabranaStud",
                             "Komentar",
                             "",
                             0,0,63,1,0,0,0,0,31,20, this
                            );
    ((JTextArea)komentarZabranaStudFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)komentarZabranaStudFF.getValueComponent()).setLineWrap(true);
    addFormField(komentarZabranaStudFF, zabranaStud.komentarZabranaStud);
    simpleLayoutAddNewline();

  }

  // Tekuće VU postavlja se na ustanovu iz globalnih postavki.
  private final void postaviDefaultCurrentVU() {
      currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
  }

  /**
   * Copies currentSifVU into the wrapper and writes the unit name and generic unit name from
   * Globals.temUstanova into their fields. It then calls wrapperToForm so the screen shows the
   * wrapper's values.
   */
  private final void prikaziCurrentVU() {
    zabranaStud.sifVU.setValue(currentSifVU.getValue());
    setValue(getFormField("F.nazVU"),
             Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"),
             Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();
  }


  @Override
  public void beforeQuery() {
    // The default must be set before it is shown; focus then goes to JMBAG, the first field left
    // to fill.
    postaviDefaultCurrentVU();
    prikaziCurrentVU();
    moveFocus(getFormField("F.JMBAG"));
  }

  @Override
  public void beforeInsert() {

    // Reuses the query setup so a new record starts with the current sifVU and its names.
    beforeQuery();

    // Insert defaults: the ban starts today, the change time is now, the action code is 1 and
    // paralelniStudij is empty.
    setValue(getFormField("F.datumZabranaOd"), DateField.getToday());
    setValue(getFormField("F.vrijemePromjenaPeriod"), TimestampField.getCurrent());
    setValue(getFormField("F.sifAkcijaZabrana"), 1);
    setNullValue(getFormField("F.paralelniStudij"));
  }


	@Override
  public void beforeUpdate() {
		// Snapshot taken before the user edits, so afterUpdateCheck can tell whether the period
		// changed.
		beforeDatumZabranaOd.setValue(zabranaStud.datumZabranaOd.getValue());
		beforeDatumZabranaDo.setValue(zabranaStud.datumZabranaDo.getValue());
	}



	@Override
  public boolean beforeUpdateCheck() {


		// All four fields are enabled first because the locks below persist on the fields and
		// would otherwise carry over from the last record checked.
		getFormField("F.datumZabranaOd").setUpdateEnabled(true);
		getFormField("F.datumZabranaDo").setUpdateEnabled(true);
    getFormField("F.sifRazlogZabranaStudomat").setUpdateEnabled(true);
    getFormField("F.samoStudomat").setUpdateEnabled(true);

		// A period that has already started (datumZabranaOd today or earlier) keeps its start,
		// reason and samoStudomat. For example, with the start yesterday and the end empty, those
		// three lock while datumZabranaDo stays editable.
		if (zabranaStud.datumZabranaOd.getDate().compareTo(DateField.getToday()) <= 0) {

			getFormField("F.datumZabranaOd").setUpdateEnabled(false);
			getFormField("F.sifRazlogZabranaStudomat").setUpdateEnabled(false);
      getFormField("F.samoStudomat").setUpdateEnabled(false);
		}

		// An end date that is set and already reached is locked as well; a null end stays
		// editable.
		if (!zabranaStud.datumZabranaDo.isNull()
	   && zabranaStud.datumZabranaDo.getDate().compareTo(DateField.getToday()) <= 0) {

			getFormField("F.datumZabranaDo").setUpdateEnabled(false);
		}

		// Always allows the update; this check only decides which fields may be edited.
		return true;
	}

	@Override
  public boolean afterUpdateCheck() {
		// A change to either date, compared through getDate against the snapshot, stamps
		// vrijemePromjenaPeriod with the current time. Edits to other fields leave the stamp as it
		// was.
		if (    zabranaStud.datumZabranaOd.getDate().compareTo(beforeDatumZabranaOd.getDate()) != 0
		     || zabranaStud.datumZabranaDo.getDate().compareTo(beforeDatumZabranaDo.getDate()) != 0) {

			setValue(getFormField("F.vrijemePromjenaPeriod"), TimestampField.getCurrent());
		}
		return true;
	}


  @Override
  /* Radi posebnih akcija prije snimanja zapisa.
  */
  protected boolean afterInsertPreCommit() {
    // Runs only for action 2 with a paralelniStudij chosen; for any other record the insert goes
    // on at once.
    if (zabranaStud.sifAkcijaZabrana.getIntValue() == 2
         && !zabranaStud.paralelniStudij.isNull()) {
      // JMBAG and paralelniStudij go into the call quoted through getQuotedFormatted, and sifVU
      // goes in as a bare integer. The procedure's single integer result is read into poruka.
      String sql = "EXECUTE PROCEDURE jePDSparalelniStudij ("
                   + zabranaStud.JMBAG.getQuotedFormatted() + ","
                   + zabranaStud.sifVU.getIntValue() + ","
                   + zabranaStud.paralelniStudij.getQuotedFormatted() +")";
      IntegerField poruka = new IntegerField();
      try {
        DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[]{poruka});
      }
      catch (SQLException ex) {
        ex.printStackTrace();
      }

      // A result of 1 asks the user to confirm; declining returns false so the insert is not
      // committed.
      if (poruka.getIntValue() == 1) {
        if (!MessageDialog.askConfirm(
             this,
            "Pokušavate evidentirati zabranu upisa godine za poslijediplomski studij." +
            "\nZa poslijediplomske studije nije moguće obavljati upis preko Studomata." +
            "\nŽelite li nastaviti s evidencijom?",
            "Nedefinirana zabrana")) {
              return false;
        }
      }
    }
    return true;
  }


  @Override
  public void afterUpdatePostCommit() {
    // Calls refetch after the update commits so the form shows the row as stored.
    refetch();
  }

  /* Postavlja se poruka već pri fokusu na nekom polju, a ne samo pri snimanju!
  */
  @Override
  protected final void afterFieldInsert() {
    // Reacts only while focus is on one of the two fields, so the warning appears as soon as
    // action 1 is paired with a paralelniStudij. It only sets a message; nothing here stops the
    // record being saved.
    if (isFocusedField("F.sifAkcijaZabrana")
         || isFocusedField("F.paralelniStudij")) {
      if (getFormField("F.sifAkcijaZabrana").getWrapperField().getIntValue() == 1
           && !getFormField("F.paralelniStudij").getWrapperField().isNull()) {
        setMessage("Zabranu pristupa Studomatu moguće je navesti samo za VU, ne i za paralelni studij!", Message.ALERT);
      }
      else {
        // Any other pairing clears the message, for example after the action is switched to 2.
        clearMessage();
      }
    }
  }

}
