/*
 * Free-layout form for one choice group of the current institution: its code, name and
 * description, the rule for which semesters must satisfy it, the years it is in use, whether
 * another study element may satisfy it, and how long it is offered. Fields are placed in order,
 * with simpleLayoutAddNewline starting each new row. Before a query or an insert, the institution
 * code and name are filled from Globals.temUstanova, then wrapperToForm is called and focus moves
 * to the first field the user should type in.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzbGrupaWrapper;

/**
 * Zaslon izbornih grupa za ustanove koje će ponuditi
 * identifikaciju izborne grupe i pravila provjere - može li se grupa upotrijebiti,
 * te pravila prikaza preko Studomata
 */
public class IzbGrupaForm extends FreeForm {

  protected IzbGrupaWrapper izbGrupa;

  /**
   * Konstruktor forme.
   *
   */
  public IzbGrupaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();


    addToForm();
  }

  /**
   * Postavljanje defaultnog wrappera
   *
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The detach pattern leaves out everything below orgJed, while orgJed's own nazOrgJed is still
    // bound to a field further down.
    rwec.setDetachPattern("/izbGrupa/orgJed/*");
    setWrapper(izbGrupa = new IzbGrupaWrapper(rwec));

    izbGrupa.setDefaultOrderBy();
  }

  /**
   * Kreiranje formnih polja.
   *
   */
  public void setDefaultFormFields() {

    FormField sifVUFF =
      new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
            addFormField(sifVUFF,izbGrupa.sifVU);
    // The institution code is filled by beforeQuery and cannot be edited during an update.
    sifVUFF.setUpdateEnabled(false);


    FormField orgJedSifNadOrgJedFF =
      new TextFormField("F.orgJedNazOrgJed", "", "", 39, this);
    // The institution name has an empty label; beforeQuery finds and fills it through the name
    // F.orgJedNazOrgJed.
    addFormField(orgJedSifNadOrgJedFF, izbGrupa.orgJed.nazOrgJed);

    simpleLayoutAddNewline();

    //sifIzbGrupa (moze se ograniciti samo na druge izborne grupe ako je to stvarno potrebno
    //ali kontrola prepoznavanja jednakih grupa prave na razini ove forme nije jednostavna)
    FormField sifIzbGrupaFF =
      new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "", 4, this);
            addFormField(sifIzbGrupaFF,izbGrupa.sifIzbGrupa);

   //nazIzbGrupa
    FormField nazIzbGrupaFF =
      new TextFormField("F.nazIzbGrupa", "Naziv iz reda predavanja", "", 25, this);
            addFormField(nazIzbGrupaFF,izbGrupa.nazIzbGrupa);
   
    simpleLayoutAddNewline();
    //opisIzbGrupa
    FormField opisIzbGrupaFF =
      new TextFormField(
        "F.opisIzbGrupa",
        "Opis izborne grupe",
        "",
        44,
        this);
    addFormField(opisIzbGrupaFF, izbGrupa.opisIzbGrupa);



    simpleLayoutAddNewline();

    //vrPravila
    String[] values1 = new String[]{"S", "J", "O"};
    String[] displayValues1 = new String[]{"SVAKOM OD SEMESTARA", "JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA"};
    // Stored codes match the labels by position: S is "SVAKOM", J is "JEDNOM", O is "OVOM I
    // PRETHODNIM"; a new row gets S.
    FormField vrPravilaFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.vrPravila",
        "Pravilo mora biti zadovoljeno u",
        "u kojima se grupa pojavljuje u nastavnom programu",
        17,
        values1,
        displayValues1,
        "S",
        false, this);
    addFormField(vrPravilaFF, izbGrupa.vrPravila);

    simpleLayoutAddNewline();

    FormField akGodinaOdFF =
      new TextFormField("F.akGodinaOd", "U upotrebi od ak. godine", "", 3, this);
    addFormField(akGodinaOdFF, izbGrupa.akGodinaOd);
    simpleLayoutAddSpaces(-1);

    FormField akGodinaPrva2FF =
      new TextFormField("F.akGodina2", "/", "", 3, this);
    // The second year field follows the first on the same layout row, with "/" as its label.
    addFormField(akGodinaPrva2FF, izbGrupa.akGodina2);

    simpleLayoutAddNewline();


    //mozeZadNaDrugomESS
    String[] values2 = new String[]{"D", "N"};
    String[] displayValues2 = new String[]{"Može", "Ne može"};
    // D shows as "Može" and N as "Ne može"; new rows get N.
    FormField mozeZadNaDrugomESSFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.mozeZadNaDrugomESS",
        "Pravilo",
        "biti zadovoljeno upisom predmeta na drugom (paralelnom) elementu strukture studija",
        2,
        values2,
        displayValues2,
        "N",
        false, this);
    addFormField(mozeZadNaDrugomESSFF, izbGrupa.mozeZadNaDrugomESS);


    simpleLayoutAddNewline();

    //nudiNaStudomatuDo
    String[] valuesNudi = new String[]{"1", "2"};
    String[] displayValuesNudi = new String[]{"dosegnut maksimum", "premašen minimum"};
    // Code "1" shows "dosegnut maksimum" and "2" shows "premašen minimum"; new rows get "2".
    FormField nudiNaStudomatuDoFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.nudiNaStudomatuDo",
        "Na Studomatu, izbornu grupu nudi sve dok nije ",
        "",
        10,
        valuesNudi,
        displayValuesNudi,
        "2",
        false, this);
    addFormField(nudiNaStudomatuDoFF, izbGrupa.nudiNaStudomatuDo);

    simpleLayoutAddNewline();

  }

  @Override
  public void beforeQuery() {
    // Both institution fields are filled from Globals.temUstanova by their form-field names, so a
    // query is limited to the current institution's values.
    setValue(
      getFormField("F.sifVU"),
      Globals.temUstanova
        .sifOrgJed);
    setValue(
      getFormField("F.orgJedNazOrgJed"),
      Globals.temUstanova
        .nazOrgJed);

    wrapperToForm();
    moveFocus(getFormField("F.sifIzbGrupa"));
  }

  @Override
  public void beforeInsert() {
  // Reuses the prefill from beforeQuery, then replaces its focus choice: new rows start at the
  // name field, not the code field.
  beforeQuery();
  moveFocus(getFormField("F.nazIzbGrupa"));
  }

}
