/*
 * Provides a grid for recording oral exam results for a whole list of students on an exam, one row
 * per student. The constructor builds the exam wrapper with its joined paths and binds grid
 * columns to wrapper fields. It also prepares red renderers for rows that carry a committee reason
 * and loads the grade tables used to translate short grades. When the short oral grade is edited,
 * beforeFieldUpdate and afterFieldUpdate share a saved copy: the new grade is mapped to its code,
 * rejected if unknown, and checked by a database procedure. Before a row update, the examiner,
 * exam date and exemption grades are prefilled; afterwards the written grade is adjusted for
 * exemptions.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.ispit.OcjenaUtils;
import isvu.db.wrapper.ispit.IspitEvidUsmWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * Unos evidencija usmenih ispita za cijelu listu
 * studenata na ispit, NE za pojedinog studenta
 *
 */

public class IspitEvidUsmListaForm extends GridForm {
   /**
    * Exam record wrapper behind every row, assigned in setDefaultWrapper; the form fields bind to
    * it and to the sub-wrappers reached through its joined paths.
    */
   protected IspitEvidUsmWrapper ispit;

   /**
    * Red cell renderers keyed by FormField, used in place of the defaults for rows whose committee
    * reason is set.
    */
   private Map renderersForSpecialRow = new HashMap(30);

   /**
    * Short oral grade as it stood before the current edit, written by beforeFieldUpdate and
    * compared against in afterFieldUpdate.
    */
   private CharField saveKratOcjenaUZaVU = new CharField();

   /**
    * Grade lookups from a short grade to its code and to its pass mark; reinitOcjenaUtils must run
    * before any grade edit reaches afterFieldUpdate.
    */
   private OcjenaUtils ocjenaUtils;

   /**
    * Call order matters: setDefaultWrapper assigns ispit, which the sort fields and form fields
    * dereference, and the renderer map is built only after the fields are added, so each field
    * present at that point gets an entry. The grid is sorted by committee reason first, so rows
    * with the same reason sit together, then by oral term, student surname and first name.
    */
   public IspitEvidUsmListaForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      wrapper.setOrderBy(new WrapperField[] {ispit.ispitPredPovj, ispit.studRaspUsmeni.sifTerminUsmeni, ispit.studVU.stud.prezStud, ispit.studVU.stud.imeStud}, new String[] {"ASC", "ASC", "ASC", "ASC"});
      setDefaultFormFields();
      addToForm();
      createRenderersForSpecialRow();
      checkAreaTreeInit();
      disableCheckAreaNode("/ispitEvidUsm/evidPIspitGlava");
      disableCheckAreaNode("/ispitEvidUsm/studRaspUsmeni2");
      disableCheckAreaNode("/ispitEvidUsm/pred");
      disableCheckAreaNode("/ispitEvidUsm/studVU");
      ocjenaUtils = new OcjenaUtils();
      reinitOcjenaUtils();
   }

   /**
    * The attach pattern lists, separated by '|', the relation paths from the exam record that the
    * wrapper joins: student, oral schedule with its term and person, subject, exam period,
    * examiner and written exam header. The fetch fields then pull the joined names, term data and
    * period into each row.
    */
   public void setDefaultWrapper() {

      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      rwec.setAttachPattern("/ispitEvidUsm" + "|" + "/ispitEvidUsm/studVU/stud" + "|" + "/ispitEvidUsm/studRaspUsmeni2" + "|"
            + "/ispitEvidUsm/studRaspUsmeni2/terminUsmeni" + "|" + "/ispitEvidUsm/studRaspUsmeni2/terminUsmeni/osoba" +
            "|" + "/ispitEvidUsm/pred" + "|" + "/ispitEvidUsm/rok" + "|"
            + "/ispitEvidUsm/osobaUstU/osoba" +
            "|" + "/ispitEvidUsm/evidPIspitGlava");
      rwec.setDetachPattern(null);

      setWrapper(ispit = new IspitEvidUsmWrapper(rwec));
      System.out.println(getWrapper().getWrapperTree());

      ispit.setLongName("Rezultati usmenih");
      // This sort by period date, institution, subject and student name is set on the exam wrapper
      // itself; the constructor sets its own grid order afterwards.
      ispit.setOrderBy(new WrapperField[] {ispit.datumRok, ispit.sifVU, ispit.sifPred, ispit.studVU.stud.prezStud, ispit.studVU.stud.imeStud}, new String[] {"ASC", "ASC", "ASC", "ASC",
            "ASC"});

      setFetchFields(new Object[] {ispit, ispit.studVU.mbrStudStari, ispit.studVU.stud.imeStud, ispit.studVU.stud.prezStud, ispit.studRaspUsmeni.sifTerminUsmeni,
            ispit.studRaspUsmeni.terminUsmeni.oznOsoba, ispit.studRaspUsmeni.terminUsmeni.datumIspit, ispit.studRaspUsmeni.terminUsmeni.satIspitOd, ispit.studRaspUsmeni.terminUsmeni.osoba.imeOsoba,
            ispit.studRaspUsmeni.terminUsmeni.osoba.prezOsoba, ispit.pred.nazPred, ispit.pred.kratPred, ispit.osobaUstU.osoba.imeOsoba, ispit.osobaUstU.osoba.prezOsoba, ispit.rok});

   }

   /**
    * Each field is bound to one wrapper field, including fields reached through joined paths such
    * as the student name or the scheduled term's person. Grades come in pairs: a short grade that
    * users type and a numeric code. afterFieldUpdate keeps the oral pair in step, and
    * postaviOcjenuOslob keeps both pairs in step.
    */
   public void setDefaultFormFields() {

      FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
      addFormField(datumRokFF, ispit.datumRok, false);

      FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
      addFormField(sifVUFF, ispit.sifVU, false, false);

      FormField sifPredFF = new TextFormField("F.sifPred", "\u0160if. pred.", "", 4, this);
      addFormField(sifPredFF, ispit.sifPred);

      FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 8, this);
      addFormField(nazPredFF, ispit.pred.nazPred);

      FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 4, this);
      addFormField(kratPredFF, ispit.pred.kratPred, false, false);

      FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
      addFormField(JMBAGFF, ispit.JMBAG);

      // STUDENT
      FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
      addFormField(mbrStudStariFF, ispit.studVU.mbrStudStari, false, false);

      FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
      addFormField(imeStudFF, ispit.studVU.stud.imeStud);

      FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
      addFormField(prezStudFF, ispit.studVU.stud.prezStud);

      FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
      addFormField(rbrIzlazFF, ispit.rbrIzlaz, true, false);
      rbrIzlazFF.setUpdateEnabled(false);

      FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "Ozn. djel.", "", 5, this);
      addFormField(oznDjelUsmeniFF, ispit.oznDjelUsmeni);

      FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "Ime djelatnika", "", 10, this);
      addFormField(imeDjelUsmeniFF, ispit.osobaUstU.osoba.imeOsoba);

      FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "Prezime djelatnika", "", 10, this);
      addFormField(prezDjelUsmeniFF, ispit.osobaUstU.osoba.prezOsoba);

      // usmeni
      FormField sifOcjenaUsmeniFF = new TextFormField("F.sifOcjenaUsmeni", "Kona\u010dna ocjena", "", 2, this);
      addFormField(sifOcjenaUsmeniFF, ispit.sifOcjenaUsmeni, false, true);

      // This is the only field afterFieldUpdate reacts to; it derives F.sifOcjenaUsmeni from
      // whatever is typed here.
      FormField kratOcjenaUZaVUFF = new TextFormField("F.kratOcjenaUZaVU", "Kona\u010dna ocjena", "", 3, this);
      addFormField(kratOcjenaUZaVUFF, ispit.kratOcjenaUZaVU);
      kratOcjenaUZaVUFF.setQueryEnabled(true);
      kratOcjenaUZaVUFF.setUpdateEnabled(true);

      FormField sifOcjenaPismeniFF = new TextFormField("F.sifOcjenaPismeni", "Ocjena pism.", "", 2, this);
      addFormField(sifOcjenaPismeniFF, ispit.sifOcjenaPismeni, false, true);

      FormField kratOcjenaPZaVUFF = new TextFormField("F.kratOcjenaPZaVU", "Ocjena pism.", "", 3, this);
      addFormField(kratOcjenaPZaVUFF, ispit.kratOcjenaPZaVU);
      kratOcjenaPZaVUFF.setQueryEnabled(true);

      String[] values = new String[] {"D"};
      String[] displayValues = new String[] {"Da"};
      FormField oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uva\u017eena", "", 2, values, displayValues, "N", true, this);
      addFormField(oznReklamFF, ispit.oznReklam);
      oznReklamFF.setUpdateEnabled(false);

      FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 10, this);
      addFormField(datumIspitFF, ispit.datumIspit);

      FormField oznOsobaUsmeniFF = new TextFormField("F.oznOsobaUsmeni", "Osoba rasp.", "", 10, this);
      addFormField(oznOsobaUsmeniFF, ispit.studRaspUsmeni.terminUsmeni.oznOsoba);

      FormField imeOsobaUsmeniFF = new TextFormField("F.imeOsobaUsmeni", "Ime osoba rasp.", "", 10, this);
      addFormField(imeOsobaUsmeniFF, ispit.studRaspUsmeni.terminUsmeni.osoba.imeOsoba);

      FormField prezOsobaUsmeniFF = new TextFormField("F.prezOsobaUsmeni", "Prezime osoba rasp.", "", 10, this);
      addFormField(prezOsobaUsmeniFF, ispit.studRaspUsmeni.terminUsmeni.osoba.prezOsoba);

      FormField datumUsmeniFF = new TextFormField("F.datumUsmeni", "Datum rasp. usmenog", "", 10, this);
      addFormField(datumUsmeniFF, ispit.studRaspUsmeni.terminUsmeni.datumIspit);

      FormField vrijemeOdFF = new TextFormField("F.satIspitOd", "Vrijeme od", "", 10, this);
      addFormField(vrijemeOdFF, ispit.studRaspUsmeni.terminUsmeni.satIspitOd);

      // Codes for why the exam is held before a committee. Any non-empty value locks the row in
      // beforeUpdateRow and colours it red in getCellRenderer.
      String[] values2 = new String[] {"P", "\u017D", "R"};
      String[] displayValues2 = new String[] {"pravilo", "\u017ealba", "rje\u0161enje"};
      FormField ispitPredPovjFF = ComboBoxFormFieldFactory
            .createComboBoxFormField("F.ispitPredPovj", "Razlog ispita pred povj.", "", 5, values2, displayValues2, "", false, this);
      addFormField(ispitPredPovjFF, ispit.ispitPredPovj, false, false);

      // Adds the optional columns according to the wrapper flags while the field list is still
      // being built.
      addOrRemoveFields();

   }

   /**
    * Runs before the edited value reaches the wrapper, so the saved copy holds the previous short
    * oral grade that afterFieldUpdate uses to detect a real change.
    */
   @Override
   protected final void beforeFieldUpdate() {
      saveKratOcjenaUZaVU.setValue(ispit.kratOcjenaUZaVU.getValue());
   }

   /**
    * Acts only when the focused field is the short oral grade and its text differs from the copy
    * saved in beforeFieldUpdate. For example, changing the grade from 4 to 5 looks up the code for
    * 5 through ocjenaUtils and stores it in F.sifOcjenaUsmeni. A null lookup result leaves the
    * code null, which triggers the rejection below.
    */
   @Override
   protected final void afterFieldUpdate() {
      if (isFocusedField("F.kratOcjenaUZaVU")) {
         if (!ispit.kratOcjenaUZaVU.getString().equals(saveKratOcjenaUZaVU.getString())) {
            try {

               Short sifOcjena = ocjenaUtils.vratiECTSOcjenu(getFormField("F.kratOcjenaUZaVU").getWrapperField().getFormatted());
               if (sifOcjena == null) {
                  getFormField("F.sifOcjenaUsmeni").getWrapperField().setNull();
               } else {
                  getFormField("F.sifOcjenaUsmeni").getWrapperField().setValue(sifOcjena);
               }
               // A non-empty short grade with no matching code is rejected: the previous short
               // grade and its code are restored, the saved copy is set to a blank, and focus stays
               // on the grade field so the user must correct it.
               if (!getFormField("F.kratOcjenaUZaVU").getWrapperField().isNull() && getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull()) {
                  setMessage("Ocjena " + getFormField("F.kratOcjenaUZaVU").getWrapperField().getFormatted() + " ne postoji na visokom u\u010dili\u0161tu "
                        + Globals.temUstanova.nazOrgJed.getQuotedFormatted(), Message.ALERT);
                  ispit.kratOcjenaUZaVU.setValue(saveKratOcjenaUZaVU.getValue());
                  if (!ispit.kratOcjenaUZaVU.isNull()) {
                     Short prevSifOcjena = ocjenaUtils.vratiECTSOcjenu(ispit.kratOcjenaUZaVU.getFormatted());
                     if (prevSifOcjena != null) {
                        getFormField("F.sifOcjenaUsmeni").getWrapperField().setValue(prevSifOcjena);
                     }
                  }
                  saveKratOcjenaUZaVU.setValue(" ");
                  moveFocus("F.kratOcjenaUZaVU");
               }
               // Pushes the restored or newly derived wrapper values back into the grid row.
               wrapperToForm();
            } catch (SQLException e) {
               setMessage(e);
            }

            // Second stage, run only while a short grade is present: read its pass mark and warn
            // if none exists, let the database check the grade, and act on a pass mark of "0".
            if (!getFormField("F.kratOcjenaUZaVU").getWrapperField().isNull()) {
               CharField wf2 = new CharField();

               try {
                  String oznProlaz = ocjenaUtils.getOznProlaz(getFormField("F.kratOcjenaUZaVU").getWrapperField().getFormatted());
                  wf2.setValue(oznProlaz);

                  if (wf2.isNull()) {
                     setMessage("Ocjena " + getFormField("F.kratOcjenaUZaVU").getWrapperField().getFormatted() + " ne postoji na visokom u\u010dili\u0161tu "
                           + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);

                     moveFocus("F.kratOcjenaUZaVU");
                  }

                  // The database check runs for every non-empty grade, even when the
                  // missing-pass-mark warning above was just shown.
                  provjeriOcjenuUsmeni();

                  // A pass mark of "0" clears a recorded oral examiner, then revalidates that
                  // reference and redraws the row.
                  if (wf2.getString().equals("0")) {
                     if (!getFormField("F.oznDjelUsmeni").getWrapperField().isNull()) {
                        getFormField("F.oznDjelUsmeni").getWrapperField().setNull();
                        wrapper.checkRefInt(ispit.oznDjelUsmeni);
                        wrapperToForm();
                     }
                  }

               } catch (SQLException e) {
                  setMessage(e);
               }
            }
         }
      }
   }

   /**
    * Rows with a committee reason are locked by turning off focus for every visible field, and
    * nothing is prefilled. Otherwise exemption grades are filled first, then an empty examiner and
    * an empty exam date are proposed. Focus jumps to the short oral grade if either was filled.
    */
   @Override
   protected void beforeUpdateRow() {
      if (!ispit.ispitPredPovj.isNull()) {
         for (int i = 0; i < visibleFormFields.size(); i++) {
            setFocusEnabled((FormField)visibleFormFields.get(i), false);
         }
         return;
      }
      try {
         postaviOcjenuOslob();

         boolean shouldMoveFocus = false;
         // Examiner sources in order: the person on the student's scheduled oral term for the
         // selected row; failing that, and only while no oral grade code exists, the nearest row
         // above with the same subject and an examiner. For example, on row 5 of subject 120, rows
         // 4, 3 and so on are scanned, and the first with subject 120 and a non-null examiner
         // supplies the value.
         if (getFormField("F.oznDjelUsmeni").getWrapperField().isNull()) {
            if (!ispit.studRaspUsmeni.terminUsmeni.oznOsoba.isNull()) {
               getFormField("F.oznDjelUsmeni").getWrapperField().setValue(getString(getFormField("F.oznOsobaUsmeni"), getSelectedRow()));
               ispit.checkRefInt(ispit.oznDjelUsmeni);
               wrapperToForm();
               shouldMoveFocus = true;
            } else {
               // predloži djelatnika s gornjeg retka ako pripada istom predmetu
               if (getSelectedRow() > 0) {
                  if (getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull()) {
                     int sifPred = getFormField("F.sifPred").getWrapperField().getIntValue();

                     for (int row = getSelectedRow() - 1; row >= 0; row--) {
                        if (sifPred == getInteger(getFormField("F.sifPred"), row).intValue()) {
                           if (!isValueNull(getFormField("F.oznDjelUsmeni"), row)) {
                              // prethodno je unesen i postavi
                              getFormField("F.oznDjelUsmeni").getWrapperField().setValue(getString(getFormField("F.oznDjelUsmeni"), row));
                              ispit.checkRefInt(ispit.oznDjelUsmeni);
                              wrapperToForm();
                              shouldMoveFocus = true;
                              break;
                           }
                        }
                     }
                  }
               }
            }
         }
         // Date sources in order: the scheduled oral term's date for the selected row; failing
         // that, the date on the row directly above, with no subject check. Filling rows from top
         // to bottom therefore carries one date down the list.
         if (getFormField("F.datumIspit").getWrapperField().isNull()) {
            if (!ispit.studRaspUsmeni.terminUsmeni.datumIspit.isNull()) {
               getFormField("F.datumIspit").getWrapperField().setValue(getDate(getFormField("F.datumUsmeni"), getSelectedRow()));
               ispit.checkRefInt(ispit.oznDjelUsmeni);
               wrapperToForm();
               shouldMoveFocus = true;
            } else {
               if (getSelectedRow() > 0) {
                  if (!isValueNull(getFormField("F.datumIspit"), getSelectedRow() - 1)) {
                     // prethodno je unesen, postavi
                     getFormField("F.datumIspit").getWrapperField().setValue(getDate(getFormField("F.datumIspit"), getSelectedRow() - 1));
                     wrapperToForm();
                     shouldMoveFocus = true;
                  }
               }
            }
         }
         if (shouldMoveFocus) {
            moveFocus(getFormField("F.kratOcjenaUZaVU"));
         }
      } catch (SQLException e) {
         setMessage(e);
      }
   }

   /**
    * Fills the grade a student gets through an exemption: imaOslob "P" covers the written part and
    * "U" the oral part, and only a part with no grade yet is filled. Because && binds tighter than
    * ||, the test reads (P, no written grade, period has a written part "D") or (U, no oral
    * grade). A stored procedure returns the exemption grade as a local short grade for subject,
    * student and period date. That grade is copied into the matching short grade field and
    * converted to its code by vratiECTSOcjenu.
    */
   protected void postaviOcjenuOslob() {
      try {
         if (ispit.imaOslob.getString().equals("P") && ispit.sifOcjenaPismeni.isNull() && ispit.rok.oznPismeni.getString().equals("D") || ispit.imaOslob.getString().equals("U")
               && ispit.sifOcjenaUsmeni.isNull()) {
            CharField ocjena = new CharField();
            DbStatement
                  .executeSelectIntoAndRelease("EXECUTE PROCEDURE vratiLokalnuOcjenu(getOcjenaOslobDioIspit(" + getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ","
                        + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + "," + getFormField("F.datumRok").getWrapperField().getQuotedFormatted() + "), "
                        + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")", new WrapperField[] {ocjena});
            if (ispit.imaOslob.getString().equals("P") && ispit.sifOcjenaPismeni.isNull()) {// P za pismeni i NIJE izasao na pismeni...
               getFormField("F.kratOcjenaPZaVU").getWrapperField().setValue(ocjena.getValue());

               String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" + getFormField("F.kratOcjenaPZaVU").getWrapperField().getQuotedFormatted() + ", "
                     + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";

               // The code is read straight into the written grade code field's wrapper field.
               DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {getFormField("F.sifOcjenaPismeni").getWrapperField()});

               wrapperToForm();

            } else if (ispit.imaOslob.getString().equals("U") && ispit.sifOcjenaUsmeni.isNull()) {// U za usmeni i nije izasao na usmeni
               getFormField("F.kratOcjenaUZaVU").getWrapperField().setValue(ocjena.getValue());

               String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" + getFormField("F.kratOcjenaUZaVU").getWrapperField().getQuotedFormatted() + ", "
                     + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";

               DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {getFormField("F.sifOcjenaUsmeni").getWrapperField()});

               wrapperToForm();

            }
         }
      } catch (SQLException e) {
         setMessage(e);
      }

   }

   /**
    * Sends student, subject, period date and oral grade code to the chkOcjenaUsmeni procedure. A
    * non-null note that comes back is shown as a warning dialog, with each literal backslash-n
    * turned into a line break. The check only warns and changes no values.
    */
   protected void provjeriOcjenuUsmeni() {

      try {
         CharField napomena = new CharField();

         DbStatement.executeSelectIntoAndRelease(
               "EXECUTE PROCEDURE chkOcjenaUsmeni(" + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + "," + getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ","
                     + getFormField("F.datumRok").getWrapperField().getQuotedFormatted() + "," + getFormField("F.sifOcjenaUsmeni").getWrapperField().getQuotedFormatted() + ")",
               new WrapperField[] {napomena});
         if (!napomena.isNull()) {
            MessageDialog.warning(this, napomena.getString().replace("\\n", "\n"));
         }
      } catch (SQLException e) {
         setMessage(e);
      }

   }

   /*
    * pozivano nakon update-a
    */
   @Override
   protected boolean afterUpdateRowCheck() {
      // For a written-part exemption: with no oral grade, the written grade is cleared; with an
      // oral grade but no written grade, the exemption grade is filled in. Because this always
      // returns true, it never blocks the update.
      if (ispit.imaOslob.getString().equals("P")) {
         if (ispit.sifOcjenaUsmeni.isNull()) {// ako je null usmeni oznaci na pismeni da je obavezno da izadje na pismeni...
            ispit.sifOcjenaPismeni.setNull();
            wrapperToForm();
         } else if (ispit.sifOcjenaPismeni.isNull()) {// oslobođenje, a ocjena pismenog nije postavljena... onda je potrebno postaviti ocjenu
            postaviOcjenuOslob();
            wrapperToForm();// ponovo spusti na ekran

         }

      }
      return true;
   }

   @Override
   protected boolean isActionPermittedMD(String action) {
      // Delete and insert are refused by matching their exact menu labels, so rows of the exam
      // list can only be edited; every other action is left to GridForm.
      if (action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)")) {
         return false;
      }
      return super.isActionPermittedMD(action);
   }

   /**
    * Builds one red-text renderer per current form field, darker red when selected, keyed by the
    * FormField so getCellRenderer can look it up per column.
    */
   private void createRenderersForSpecialRow() {
      for (int i = 0; i < formFields.size(); i++) {
         FormField ff = (FormField)formFields.get(i);
         GridCellRenderer gcr = new GridCellRenderer(ff);
         gcr.setForegroundUnselected(Color.red);
         gcr.setForegroundSelected(Color.red.darker());
         renderersForSpecialRow.put(ff, gcr);
      }
   }

   @Override
   protected TableCellRenderer getCellRenderer(int row, FormField ff) {
      // A row with any non-empty committee reason uses the red renderer for the column; every
      // other row uses the default.
      if (!getString(ispit.ispitPredPovj, row).isEmpty())
         return (GridCellRenderer)renderersForSpecialRow.get(ff);
      return super.getCellRenderer(row, ff);
   }

   /**
    * Loads the grade tables into ocjenaUtils. An SQLException is shown as a form message instead
    * of propagating.
    */
   public void reinitOcjenaUtils() {
      try {
         ocjenaUtils.initialize();
      } catch (SQLException e) {
         setMessage(e);
      }
   }

   /**
    * Syncs two optional read-only columns with the wrapper flags PRIKAZI_CENTAR_VU_UP_LIST and
    * PRIKAZI_SMJEROVE_I_IZB_GRUPE. A column is added only when its flag is set and the column is
    * missing, and removed only when its flag is cleared and the column exists, so repeated calls
    * create no duplicates.
    */
   public void addOrRemoveFields() {
      setFetchFields(inputWrapperFields);
      if (ispit.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") == null) {
         FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe", "Centar visokog u\u010dili\u0161ta i na\u010din izvedbe", "", 6, this);
         addFormField(centriVUInacinIzvedbeFF, ispit.centriVUInacinIzvedbe, true, false);
         centriVUInacinIzvedbeFF.setInputEnabled(false);
         centriVUInacinIzvedbeFF.setUpdateEnabled(false);
      } else if (!ispit.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") != null) {
         removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
      }

      if (ispit.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") == null) {
         FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
         addFormField(smjeroviIizbGrupeFF, ispit.smjeroviIizbGrupe, true, false);
         smjeroviIizbGrupeFF.setInputEnabled(false);
         smjeroviIizbGrupeFF.setUpdateEnabled(false);
      } else if (!ispit.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") != null) {
         removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
      }

      // Called last so that an existing grid model takes in the added or removed columns.
      initColumnsIfTableModelExists();
   }

}
