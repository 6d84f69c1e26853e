/*
 * Multilingual form over PredIshodUcenjaMLWrapper rows. It shows sifPred, akGodina and
 * rbrIshodUcenja, then one text area per language field of the wrapper. getWfieldsML entry 0 gets
 * the main area, and later entries get areas below a line and a heading. In beforeInsert, the next
 * rbrIshodUcenja is proposed as NVL(MAX,0)+1 within the current sifPred and akGodina.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.PredIshodUcenjaMLWrapper;

import java.sql.SQLException;
import java.util.List;

import javax.swing.JTextArea;

/**
 * <p>Naslov: PredIshodUcenjaMLForm</p>
 * <p>Opis: Višejezični obrazac za kontrolu _predishoducenja.</p>
 */

public class PredIshodUcenjaMLForm extends MLForm {

  /**
   * Same object that setDefaultWrapper passes to setWrapper, kept typed for field access.
   */
  protected PredIshodUcenjaMLWrapper predIshodUcenja;

  public PredIshodUcenjaMLForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Dodavanje omotača.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    //secondaryTables = < _predishoducenja + _predAkGod >
    rwec.setAttachPattern("/predIshodUcenja|/predIshodUcenja/predAkGod");

    // The anonymous subclass gives the language wrapper the same attach pattern as the main
    // wrapper, so both expand the same tables.
    predIshodUcenja = new PredIshodUcenjaMLWrapper(rwec) {

      protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
        RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
        rwecLangWrapper.setAttachPattern("/predIshodUcenja|/predIshodUcenja/predAkGod");
        return rwecLangWrapper;
      }

    };
    setWrapper(predIshodUcenja);
    // Row order is whatever the wrapper's setDefaultOrderBy defines.
    predIshodUcenja.setDefaultOrderBy();
  }

  /**
   * Inicijalizacija polja na glavnom obrascu.
   */
  public void setDefaultFormFields() {
    // Both calls run before any field is added.
    setDefaultFormFieldLengths(new int[] {512});
    definirajMLListe();

    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "",4, this);
    addFormField(sifPredFF, predIshodUcenja.sifPred);

    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina", "", 4,this);
    addFormField(akGodinaFF, predIshodUcenja.akGodina);

    simpleLayoutAddNewline();

    FormField rbrIshodUcenjaFF = new TextFormField("F.rbrIshodUcenja", "Redni broj", "", 8, this);
    addFormField(rbrIshodUcenjaFF, predIshodUcenja.rbrIshodUcenja);

    simpleLayoutAddNewline();

    // Ishod ucenja na glavnom jeziku
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    FormField defaultLangFF = new TextAreaFormField(
        "F.opisIshodUcenja", "Ishod učenja", "", 0, 0, 50, 2, 0, 0, 0, 0, 31, 20, this);
    ((JTextArea)defaultLangFF.getValueComponent()).setWrapStyleWord( true );
    ((JTextArea)defaultLangFF.getValueComponent()).setLineWrap( true );
    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
    // The label is set directly on the pre-label component to "Ishod učenja".
    defaultLangFF.getPreLabel().setText("Ishod učenja");
    addFormField(defaultLangFF, defaultLangWf);
    // The main-language area stays enabled for input, update and query.
    defaultLangFF.setInputEnabled(true);
    defaultLangFF.setUpdateEnabled(true);
    defaultLangFF.setQueryEnabled(true);

      simpleLayoutAddNewline();

      //prelazak na naredu liniju
      simpleLayoutAddNewline();

      //---------miniForma za sve ostale jezike osim glavnog---------

      //Crta

      addGraphicLine(5,2,50);


      // The heading for the other languages is placed after the line and before the loop's areas.
      simpleLayoutAddNewline();

      //naslov crte
      dodajNaslovOstalihJezika(6,15,25, "Ishod učenja na ostalim jezicima");

      simpleLayoutAddNewline();

      // For each index from 1 up to ffieldsML.size(), builds a text area named "F." plus the field
      // name at that index of wfieldsML. It is labelled with that field's long name and bound to
      // it.
      for (int i=1; i < ffieldsML.size(); i++) {
          FormField otherLangFF = new TextAreaFormField(
              "F."+((WrapperField)wfieldsML.get(i)).getName(),
              ((WrapperField)wfieldsML.get(i)).getLongName(), //naziv + jezik
              "", 0, 0, 50, 2, 0, 0, 0, 0, 31, 20, this);
          ((JTextArea)otherLangFF.getValueComponent()).setWrapStyleWord( true );
          ((JTextArea)otherLangFF.getValueComponent()).setLineWrap( true );
          WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
          addFormField(otherLangFF,otherLangWf);
          otherLangFF.setInputEnabled(true);
          otherLangFF.setUpdateEnabled(true);
          otherLangFF.setQueryEnabled(true);

          // Two newlines leave an empty row between language areas.
          simpleLayoutAddNewline();
          simpleLayoutAddNewline();
      }

      //---------miniForma za sve ostale jezike osim glavnog---------

  } // setDefaultFormFields

      /**
       * Akcije pri umetanju novog retka.
       */
      public void beforeInsert() {
        // Proposes MAX(rbrIshodUcenja)+1 for the current sifPred and akGodina, or 1 when there is
        // none. It is then shown through wrapperToForm.
        try {
          DbStatement.executeSelectIntoAndRelease("SELECT NVL(MAX(rbrIshodUcenja),0)+1 "+
                " FROM  " + predIshodUcenja.getTableSelectName() +
                " WHERE sifPred = " + predIshodUcenja.sifPred.getFormatted() +
                "   AND akGodina = " + predIshodUcenja.akGodina.getFormatted(),
            new WrapperField[] {predIshodUcenja.rbrIshodUcenja});
        }
        catch (SQLException ex) {
          // On SQL failure, the message is shown, focus moves to F.rbrIshodUcenja for manual
          // entry, and the form is not refreshed.
          setMessage(ex);
          moveFocus(getFormField("F.rbrIshodUcenja"));
          return;
        }
        wrapperToForm();
      }
}
