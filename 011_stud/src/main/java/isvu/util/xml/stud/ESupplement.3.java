package isvu.util.xml.stud;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import isvu.db.wrapper.stud.OptPredVrNastSupplementWrapper;
import isvu.db.wrapper.stud.PrijepisOcjenaSupplementWrapper;
import isvu.util.DataSourceServices;

import java.sql.SQLException;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ESupplement  {

  private CharField JMBAG;
  private IntegerField sifVU;
  private CharField oznJezik;
  private CharField paralelniStudij;
  private CharField oznSpol;

  private Document xmlError = null;
  private Document xmlData = null;

  private Map notDescribedValuesHashMap;
  private Map tablesHashMap;
  private Map columnsHashMap;
  private Map padezHashMap;

  private Element getStudentElement() throws SQLException, CustomException {
    CharField imeStud = new CharField();
    CharField prezStud = new CharField();
    CharField oib = new CharField();
    DateField datRodStud = new DateField();
    CharField postOznRodj = new CharField();
    CharField mjestoRodStud = new CharField();
    CharField jedIdNaseljeRod = new CharField();
    CharField mjestoRodStudLokativ = new CharField();
    CharField oznDrzavaRodj = new CharField();
    CharField drzavaRodStud = new CharField();
    WrapperField[] wfields = new WrapperField []  {imeStud, prezStud, oib, oznSpol, datRodStud, postOznRodj, mjestoRodStud, mjestoRodStudLokativ, jedIdNaseljeRod, oznDrzavaRodj, drzavaRodStud};
    // The outer joins keep the student row even when place or country names are missing for the
    // document language; the place name is read twice, once in the nominative ("no") and once in
    // the locative ("lo").
    DbStatement.executeSelectIntoAndRelease("SELECT stud.imeStud, stud.prezStud, stud.OIB, stud.spol, stud.datRodj, stud.postOznRodj, nazMjesto.nazMjesto, nazMjestoLokativ.nazMjesto, mjesto.jedIdNaselje, stud.oznDrzavaRodj, nazDrzava.nazDrzava FROM stud   , OUTER mjesto   , OUTER nazDrzava   , OUTER nazMjesto   , OUTER nazMjesto nazMjestoLokativ WHERE stud.oznDrzavaRodj = nazDrzava.oznDrzava  AND stud.postOznRodj = nazMjesto.postOzn  AND stud.oznDrzavaRodj = nazMjesto.oznDrzava  AND stud.postOznRodj = mjesto.postOzn  AND stud.oznDrzavaRodj = mjesto.oznDrzava  AND stud.postOznRodj = nazMjestoLokativ.postOzn  AND stud.oznDrzavaRodj = nazMjestoLokativ.oznDrzava  AND stud.JMBAG =" + JMBAG.getQuotedFormatted() + "  AND nazDrzava.oznJezik = " + oznJezik.getQuotedFormatted() + "  AND nazMjesto.oznJezik = " + oznJezik.getQuotedFormatted() + "  AND nazMjesto.oznPadez = 'no'  AND nazMjestoLokativ.oznJezik = " + oznJezik.getQuotedFormatted() + "  AND nazMjestoLokativ.oznPadez = 'lo'", wfields);
    Element stud = xmlData.createElement("student");
    // Checked before anything is appended or stored, so a student without a recorded birth place
    // aborts the whole supplement; a postal code with no matching name only adds an entry to the
    // error document further down.
    if (postOznRodj.isNull()) throw new CustomException("<html>Studentu s JMBAGom <b>" + JMBAG.getFormatted() + "</b> <br>nije evidentirano mjesto rođenja!</html>");
    DataSourceServices.appendChildFromWrapperField(stud, prezStud, "prezStud", xmlData);
    ubaciSadrzajStavke(33, "prezStud", 1, prezStud.getQuotedFormattedForInsert(), 1);
    DataSourceServices.appendChildFromWrapperField(stud, imeStud, "imeStud", xmlData);
    ubaciSadrzajStavke(33, "imeStud", 1, imeStud.getQuotedFormattedForInsert(), 1);
    DataSourceServices.appendChildFromWrapperField(stud, oznSpol, "spol", xmlData);
    ubaciSadrzajStavke(33, "spol", 1, oznSpol.getQuotedFormattedForInsert(), 1);

    // Croatian date descriptions use the genitive case, other languages the nominative
    String oznPadez = oznJezik.getString().equals("hr") ? "ge" : "no";
    String finalDatDugiOpis = getDugiOpisDatuma(datRodStud, oznJezik.getString(), oznPadez);
    // The document language is stored with a null last argument, unlike the other student items,
    // which pass 1.
    ubaciSadrzajStavke(33, "jezikDokum", 1, oznJezik.getQuotedFormattedForInsert(), null);

    CharField dugiOpisDatuma = new CharField();
    dugiOpisDatuma.setValue(finalDatDugiOpis);
    DataSourceServices.appendChildFromWrapperField(stud, dugiOpisDatuma, "datRodStud", xmlData);
    ubaciSadrzajStavke(33, "datRodStud", 1, datRodStud.getQuotedFormattedForInsert(), 1);
    DataSourceServices.appendChildFromWrapperField(stud, mjestoRodStud, "mjestoRodStud", xmlData);
    ubaciSadrzajStavke(33, "nazMjestoRodStud", 1, mjestoRodStud.getQuotedFormattedForInsert(), 1);
    // The settlement identifier comes from an outer join and is stored only when present.
    if (!jedIdNaseljeRod.isNull())
      ubaciSadrzajStavke(33, "jedIdNaseljeMjestoRodStud", 1, jedIdNaseljeRod.getQuotedFormattedForInsert(), 1);
    // The locative place name goes into the XML only and is not stored through ubaciSadrzajStavke.
    DataSourceServices.appendChildFromWrapperField(stud, mjestoRodStudLokativ, "mjestoRodStudLokativ", xmlData);
    DataSourceServices.appendChildFromWrapperField(stud, drzavaRodStud, "drzavaRodStud", xmlData);
    ubaciSadrzajStavke(33, "oznDrzavaRodStud", 1, oznDrzavaRodj.getQuotedFormattedForInsert(), 1);
    ubaciSadrzajStavke(33, "nazDrzavaRodStud", 1, drzavaRodStud.getQuotedFormattedForInsert(), 1);

    DataSourceServices.appendChildFromWrapperField(stud, JMBAG, "JMBAG", xmlData);
    DataSourceServices.appendChildFromWrapperField(stud, oib, "OIB", xmlData);
    ubaciSadrzajStavke(33, "OIB", 1, oib.getQuotedFormattedForInsert(), 1);

    // A missing place name is not fatal: it is reported in xmlError keyed by postal code so the
    // name can be entered for this language.
    if (mjestoRodStud.isNull()) {
      String[] keyColumnValues = new String[1];
      keyColumnValues[0] = postOznRodj.getFormatted();
      DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
      "mjesto",
      "nazMjesto",
      "nazMjesto",
      "no",
      new String[]{"postOzn"},
      keyColumnValues
      );
      DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap); 
    }
    // Same reporting for a country code with no name in the document language.
    if (drzavaRodStud.isNull()) {
      String[] keyColumnValues = new String[1];
      keyColumnValues[0] = oznDrzavaRodj.getFormatted();
      DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
      "drzava",
      "nazDrzava",
      "nazDrzava",
      "no",
      new String[]{"oznDrzava"},
      keyColumnValues
      );
      DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap); 
    }

    return stud;
  }

  private Element getPrijepisOcjenaElement() throws SQLException, CustomException {
    PrijepisOcjenaSupplementWrapper rw = new PrijepisOcjenaSupplementWrapper();
    // English documents show exam dates as dd/MM/yy (e.g. 05/07/21), all others as d.M.yyyy. (e.g.
    // 5.7.2021.); the format must be set before the cursor fills the field.
    if (oznJezik.getString().equals("en")) rw.datumIspit.setFormat("dd/MM/yy");
    else rw.datumIspit.setFormat("d.M.yyyy.");
    IntegerField satiUkupno = new IntegerField();
    // Whole-number format with no grouping, so 1200 hours prints as "1200", not "1,200".
    satiUkupno.setFormat("###0");
    SmallintField rbrOrgJedIzv = new SmallintField();
    CharField komentarPred = new CharField();

    DbCursor dbc = new DbCursor();
    dbc.openAndRelease(
      "EXECUTE PROCEDURE prijepisOcjenaSupp("
        + JMBAG.getQuotedFormatted() + "," 
        + sifVU.getQuotedFormatted() + ","
        + paralelniStudij.getQuotedFormatted() + ",'D' )",
      new WrapperField[] {rw.sifPred, rw.nazPred, rw.kratPred, rw.satiUkupno1, rw.satiUkupno2, rw.ectsBod, rw.datumIspit, rw.kratOcjena, rw.nazOcjena, rw.ulaziProsjek, rw.polazeSe, rw.sifOrgJedIzv, rw.rbrElUstNastSlusa});

    Element prijepisOcjena = xmlData.createElement("prijepisOcjena");
    // One-based row counter; it numbers the rbrOcjena elements and is passed as the item index for
    // every stored value of the same row, so the two stay aligned.
    int rbrOcjena = 0;
    while (dbc.fetchNext()) {
      Element ocjena = xmlData.createElement("ocjena");
      prijepisOcjena.appendChild(ocjena);
      rbrOcjena++;
      Integer rbrOcjenaInteger = new Integer(rbrOcjena);
      Element rbrOcjenaElement = xmlData.createElement("rbrOcjena");
      rbrOcjenaElement.appendChild(xmlData.createTextNode(rbrOcjenaInteger.toString()));
      ocjena.appendChild(rbrOcjenaElement);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.sifPred, xmlData);
      // The subject code is stored with a null last argument, unlike the other per-row values,
      // which pass the row number.
      ubaciSadrzajStavke(33, "sifPred", rbrOcjena, rw.sifPred.getQuotedFormattedForInsert(), null);

      // Hours are the sum of the two parts; a total of exactly zero is written as "-" under
      // satiUkupno, with the numeric zero kept separately under satiUkupnoNula and stored as
      // satiUkupnoNula instead of ukBrojSati.
      satiUkupno.setValue(rw.satiUkupno1.getIntValue() + rw.satiUkupno2.getIntValue());
      if (!satiUkupno.isNull() && satiUkupno.getIntValue() == 0) {
        Element satiUkupnoElement = xmlData.createElement("satiUkupno");
        satiUkupnoElement.appendChild(xmlData.createTextNode("-"));
        ocjena.appendChild(satiUkupnoElement); 
        DataSourceServices.appendChildFromWrapperField(ocjena, satiUkupno, "satiUkupnoNula", xmlData);
        ubaciSadrzajStavke(33, "satiUkupnoNula", rbrOcjena, satiUkupno.getQuotedFormattedForInsert(), rbrOcjena);
      }
      else {
        DataSourceServices.appendChildFromWrapperField(ocjena, satiUkupno, "satiUkupno", xmlData);
        ubaciSadrzajStavke(33, "ukBrojSati", rbrOcjena, satiUkupno.getQuotedFormattedForInsert(), rbrOcjena);
      }

      Element opterecenjaPredPoVrstamaNastaveElement = getOpterecenjaPredPoVrstamaNastaveElement(rw.sifPred);
      ocjena.appendChild(opterecenjaPredPoVrstamaNastaveElement);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.ectsBod, xmlData);
      ubaciSadrzajStavke(33, "ECTSPred", rbrOcjena, rw.ectsBod.getQuotedFormattedForInsert(), rbrOcjena);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.datumIspit, xmlData);
      if (!rw.datumIspit.isNull())
        ubaciSadrzajStavke(33, "datumIspit", rbrOcjena, rw.datumIspit.getQuotedFormattedForInsert(), rbrOcjena);

      // An empty or "P" grade code, or any row whose polazeSe flag is "N", is shown as "+" instead
      // of a grade; the blank/"P" test runs first, so polazeSe is only consulted for other grade
      // codes.
      if (rw.kratOcjena.getString().trim().length() == 0 || rw.kratOcjena.getString().trim().equals("P")) {
        rw.kratOcjena.setString("+");
      }
      else if (rw.polazeSe.getString().equals("N")) {
        rw.kratOcjena.setString("+");
      }
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratOcjena, xmlData);
      ubaciSadrzajStavke(33, "ocjenaPred", rbrOcjena, rw.kratOcjena.getQuotedFormattedForInsert(), rbrOcjena);

      DataSourceServices.appendChildFromWrapperField(ocjena, rw.nazPred, xmlData);
      ubaciSadrzajStavke(33, "nazPred", rbrOcjena, rw.nazPred.getQuotedFormattedForInsert(), rbrOcjena);
      // A subject with no name in the document language is reported to xmlError keyed by its code;
      // the empty name is still appended and stored first.
      if (rw.nazPred.isNull()) {
        String[] keyColumnValues = new String[1];
        keyColumnValues[0] = rw.sifPred.getFormatted();
        DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
        "pred",
        "nazPred",
        "nazPred",
        "no",
        new String[]{"sifPred"},
        keyColumnValues
        );
        DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap);
      } 

      DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratPred, "kratPred", xmlData);
      DataSourceServices.appendChildFromWrapperField(ocjena, rw.rbrElUstNastSlusa, "semestarSlusanjaPred", xmlData);

      DbCursor dbc2 = new DbCursor();
      // Subjects held at another unit get their ordinal and optional comment from
      // izvanMatVUSupplement; subjects of the student's own unit always get rbrOrgJedIzv 0.
      if (!rw.sifOrgJedIzv.getInteger().equals(sifVU.getInteger())) {
        dbc2.openAndRelease("EXECUTE PROCEDURE izvanMatVUSupplement(" + JMBAG.getQuotedFormatted() + "," + sifVU.getQuotedFormatted() + "," + paralelniStudij.getQuotedFormatted() + "," + rw.sifPred.getQuotedFormatted() + "," + oznJezik.getQuotedFormatted() + ")", new WrapperField[] {rbrOrgJedIzv, komentarPred});
        // Only the first row of the procedure result is used; an empty comment is left out of the
        // XML, while rbrOrgJedIzv is always appended.
        dbc2.fetchFirst();
        if (!komentarPred.getFormatted().equals("")) {
          DataSourceServices.appendChildFromWrapperField(ocjena, komentarPred, "komentarPred", xmlData);
        }
        DataSourceServices.appendChildFromWrapperField(ocjena, rbrOrgJedIzv, "rbrOrgJedIzv", xmlData);
      }
      else {
        Element rbrOrgJedIzvElement = xmlData.createElement("rbrOrgJedIzv");
        Integer rbrOrgJedIzvInteger = new Integer(0);
        rbrOrgJedIzvElement.appendChild(xmlData.createTextNode(rbrOrgJedIzvInteger.toString()));
        ocjena.appendChild(rbrOrgJedIzvElement);
      }
    }
    return  prijepisOcjena;
  }

  /**
   * Builds one opterecenjePredPoVrstiNastave element per teaching type of the subject at this
   * unit; the result is an empty container when the procedure returns no rows.
   */
  private Element getOpterecenjaPredPoVrstamaNastaveElement(IntegerField sifPred) throws SQLException, CustomException {
    OptPredVrNastSupplementWrapper opvnsrw = new OptPredVrNastSupplementWrapper();

    Element opterecenjaPredPoVrstamaNastaveElement = xmlData.createElement("opterecenjaPredPoVrstamaNastave");
    DbCursor dbc = new DbCursor();
    dbc.openAndRelease("EXECUTE PROCEDURE getOptPredVrNastSupp(" + sifPred.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ")", new WrapperField[] {opvnsrw.sifPred, opvnsrw.oznVrNast, opvnsrw.oznVrNastJezik, opvnsrw.nazVrNastJezik, opvnsrw.satiVrNast});
    while (dbc.fetchNext()) {
      Element opterecenjePredPoVrstiNastaveElement = xmlData.createElement("opterecenjePredPoVrstiNastave");
      DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.oznVrNast, "oznakaVrsteNastave", xmlData);
      DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.oznVrNastJezik, "oznakaVrsteNastaveNaJeziku", xmlData);
      // A missing language-specific code and a missing name are reported separately, as the
      // oznVrNastML and nazVrNast columns, both keyed by the teaching type code.
      if (opvnsrw.oznVrNastJezik.isNull()) {
        String[] keyColumnValues = new String[1];
        keyColumnValues[0] = opvnsrw.oznVrNast.getFormatted();
        DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
        "vrNast",
        "nazVrNast",
        "oznVrNastML",
        "no",
        new String[]{"oznVrNast"},
        keyColumnValues
        );
        DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap);
      }
      DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.nazVrNastJezik, "nazivVrsteNastaveNaJeziku", xmlData);
      if (opvnsrw.nazVrNastJezik.isNull()) {
        String[] keyColumnValues = new String[1];
        keyColumnValues[0] = opvnsrw.oznVrNast.getFormatted();
        DataSourceServices.NotDescribedValue notDescribedValue = new DataSourceServices.NotDescribedValue(
        "vrNast",
        "nazVrNast",
        "nazVrNast",
        "no",
        new String[]{"oznVrNast"},
        keyColumnValues
        );
        DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError, notDescribedValue, notDescribedValuesHashMap);
      }
      // Same zero rule as the subject total: a zero count prints "-" and the real value goes to
      // satiVrsteNastaveNula; a null count falls through to the plain element.
      if (!opvnsrw.satiVrNast.isNull() && opvnsrw.satiVrNast.getIntValue() == 0) {
        Element satiVrNastElement = xmlData.createElement("satiVrsteNastave");
        satiVrNastElement.appendChild(xmlData.createTextNode("-"));
        opterecenjePredPoVrstiNastaveElement.appendChild(satiVrNastElement); 
        DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.satiVrNast, "satiVrsteNastaveNula",xmlData);
      }
      else DataSourceServices.appendChildFromWrapperField(opterecenjePredPoVrstiNastaveElement, opvnsrw.satiVrNast, "satiVrsteNastave", xmlData);
      opterecenjaPredPoVrstamaNastaveElement.appendChild(opterecenjePredPoVrstiNastaveElement);
    }
    return opterecenjaPredPoVrstamaNastaveElement;
  }

}
