/*
 * Grid form over PredIshodUcenjaWrapper rows, ordered by rbrIshodUcenja. Each new row is proposed
 * the next rbrIshodUcenja within its sifPred and akGodina. Before a row is inserted or updated,
 * the length of opisIshodUcenja is compared with the column length read from the database catalog.
 * Text that is too long only produces a warning.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PredIshodUcenjaWrapper;

import java.sql.SQLException;

/**
 * <p>Naslov: PredIshodUcenjaListaForm</p>
 * <p>Opis: Obrazac za kontrolu _predishoducenja.</p>
 */

public class PredIshodUcenjaListaForm extends GridForm{

  /**
   * Same object set as the form's wrapper, kept typed for direct field access.
   */
  protected PredIshodUcenjaWrapper predIshodUcenja;

  /**
   * Konstruktor obrasca
   * @param frame FormFrame
   */
  public PredIshodUcenjaListaForm(FormFrame frame) {
    this(frame,(String)null);
  }

  /**
   * Konstruktor obrasca
   * @param frame FormFrame
   * @param title String
   */
  public PredIshodUcenjaListaForm(FormFrame frame, String title) {
    // The wrapper is created before the form fields because they bind to its fields.
    super(frame,title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Omotavac wrappera.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The detach pattern stops expansion below predAkGod; predAkGod itself is still fetched with
    // the row.
    rwec.setDetachPattern("/predIshodUcenja/predAkGod/*");
    setWrapper(predIshodUcenja = new PredIshodUcenjaWrapper(rwec) );
    wrapper.setOrderBy(new WrapperField[] {predIshodUcenja.rbrIshodUcenja});
    setFetchFields(new Object[] {predIshodUcenja,predIshodUcenja.predAkGod});
  }

  /**
   * Dodavanje polja narazine obrasca
   */
  public void setDefaultFormFields() {
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "",4, this);
    // sifPred and akGodina are bound with two flags set to false and true, unlike the fields
    // below, which use addFormField's two-argument form.
    addFormField(sifPredFF, predIshodUcenja.sifPred,false,true);

    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina", "", 4,this);
    addFormField(akGodinaFF, predIshodUcenja.akGodina,false,true);

    FormField rbrIshodUcenjaFF = new TextFormField("F.rbrIshodUcenja", "Redni broj", "", 8, this);
    addFormField(rbrIshodUcenjaFF, predIshodUcenja.rbrIshodUcenja);

    FormField opisIshodUcenjaFF = new TextAreaFormField("F.opisIshodUcenja", "Ishod učenja", "", 0, 0, 40, 1,
                    0,0,0,0, 30, 20,this);
    addFormField(opisIshodUcenjaFF, predIshodUcenja.opisIshodUcenja);

  } // setDefaultFormFields

  /**
   * Akcije pri umetanju novog retka.
   */
  public void beforeInsertRow() {
    // Proposes NVL(MAX(rbrIshodUcenja),0)+1 within the current sifPred and akGodina: 1 when none
    // exist, 6 when the highest is 5. wrapperToForm then shows the value.
    try {
        DbStatement.executeSelectIntoAndRelease("SELECT NVL(MAX(rbrIshodUcenja),0)+1 "+
              " FROM  " + predIshodUcenja.getTableSelectName() +
              " WHERE sifPred = " + predIshodUcenja.sifPred.getFormatted() +
              "   AND akGodina = " + predIshodUcenja.akGodina.getFormatted(),
          new WrapperField[] {predIshodUcenja.rbrIshodUcenja});
    }
    catch (SQLException ex) {
        // On SQL failure, the error is shown and focus moves to the text field; wrapperToForm is
        // skipped.
        setMessage(ex);
        moveFocus(getFormField("F.opisIshodUcenja"));
        return;
    }
    wrapperToForm();
  }

  public boolean afterInsertRowCheck() {
    // Insert and update share the length check; a failed check returns false before the superclass
    // check runs.
    if (checkOpisIshodUcenja()) return super.afterInsertRowCheck();
    else return false;

  }
  public boolean afterUpdateRowCheck() {
    if (checkOpisIshodUcenja()) return super.afterUpdateRowCheck();
    else return false;

  }

  /**
   * Reads collength of column opisishoducenja in table _predishoducenja from syscolumns and
   * systables, then compares it with the typed text length. It returns false only when that lookup
   * fails. An overlong text gives a warning and still returns true; with collength 512 and 600
   * characters typed, the row is kept and the message is shown.
   */
  private boolean checkOpisIshodUcenja() {
    // Kod unosa/izmjene varijabilnih tekstnih polja u kojima se njihinom
    // promjenom mijenja sirina polja za ispis znakovnih poruka treba provjeriti
    // je li ukupna duljina tog polja premasena, i u tom slucaju obavijestiti
    // korisnika da ce se odbaciti visak dodanog teksta.
    int userInputLength = predIshodUcenja.opisIshodUcenja.getString().length();
    SmallintField wfcollength = new SmallintField();
    try {
      DbStatement.executeSelectIntoAndRelease("SELECT collength" +
          " FROM syscolumns" +
          " WHERE tabid = (SELECT tabid FROM systables WHERE tabname = '_predishoducenja')" +
          " AND colname = 'opisishoducenja'", new WrapperField[] { wfcollength });
    }
    catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    int attributeLength = wfcollength.getIntValue();
    if (userInputLength > attributeLength) {
      setMessage("Prekoračena je duljina polja Ishod učenja (" + attributeLength +
          " znakova), višak teksta će biti uklonjen.", Message.NORMAL, true);
    }
    return true;
  }
}
