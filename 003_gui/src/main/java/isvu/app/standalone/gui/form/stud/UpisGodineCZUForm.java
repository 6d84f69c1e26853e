/*
 * Drives a single-record form over the year-enrolment table held in UpisGodineCZUWrapper. It lays
 * out the bound fields, fills in defaults, runs stored-procedure checks and offers while keys are
 * typed, and does extra database work around the insert, update and delete stages. The
 * before/after methods are entry points for those stages and are not called from inside this
 * class, except that afterInsertPreCommit reuses afterUpdatePreCommit. During insert,
 * afterFieldInsert compares the current VU, JMBAG and parallel-study values with the wf_ snapshot
 * fields to decide whether to repeat its lookups. The hooks share rollbackThisRow, dataSaved with
 * copyWrapper, adminMod and upisIzRazredbenog, and the hosting frame must be an
 * UpisGodineCZUMDFrame because the commit hooks cast to it.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineCZUMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.basic.RjesPromSkolarinaWrapper;
import isvu.db.wrapper.stud.UpisGodineCZUWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

public class UpisGodineCZUForm extends FreeForm
{
     /**
      * Refers to the same object as the inherited wrapper once setDefaultWrapper has run. It is
      * kept with its concrete type so that nested related fields such as studVU.stud, smjer and
      * temeljFinStudij can be reached directly.
      */
     protected UpisGodineCZUWrapper upisGodineCZU;
     /**
      * Snapshot of the VU code last seen during insert. afterFieldInsert compares the live value
      * with it and refreshes it at the end of its key-field branch, so lookups repeat only when
      * the code actually changes.
      */
     private WrapperField wf_sifVU = new IntegerField();
     /**
      * Snapshot of JMBAG, kept in step with wf_sifVU: it is set in beforeInsert and after each
      * key-field pass of afterFieldInsert. Typing the same JMBAG again leaves the two values
      * equal, so no procedure is re-run.
      */
     private WrapperField wf_JMBAG = new CharField();
     /**
      * Snapshot of the parallel-study code. A change here alone, with VU and JMBAG unchanged, is
      * enough to re-run the subject checks, the offer, and the ECTS and balance lookups.
      */
     private WrapperField wf_paralelniStudij = new CharField();
     /**
      * Academic-year snapshot, written only in beforeInsert.
      */
     private WrapperField wf_akGodina = new SmallintField();

     /**
      * True only between afterInsertPreCommitFailed and the next beforeInsert. That beforeInsert
      * then restores copyWrapper instead of proposing a fresh index type, and clears the flag.
      */
     boolean dataSaved = false;
     /**
      * Switched by setAdminMode. beforeInsert turns it off through the parent frame, and
      * afterInsertPreCommit returns false while it is on.
      */
     private boolean adminMod = false;
     /**
      * Holds a copy of the entered row after a refused save. saveData fills it and loadData reads
      * it back; it is built with the no-argument constructor.
      */
     protected UpisGodineCZUWrapper copyWrapper;
     private static Map skolarinaKrozIsvu = new HashMap(10);
     /**
      * The sifSmjer value at the moment admin mode was switched on, read from the form's bound
      * field.
      */
     private SmallintField oldSifSmjer = new SmallintField();
     private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
     private boolean trebaUpisatiZaduzenja = false;

     /**
      * Set by the blocking subject check in afterFieldInsert; afterInsertPreCommit then returns
      * false and clears it. beforeInsert and every new key-field pass also clear it, so a block
      * lasts only until the keys change or a new insert starts.
      */
     private boolean rollbackThisRow = false;
     /**
      * Marks an insert started from outside with the keys already known. While it is true,
      * beforeInsert takes VU and JMBAG out of the focus order, and afterFieldInsert skips both the
      * parallel-study lookup and the enrolment offer. It is cleared in afterInsertCheck,
      * afterInsertPostCommit and cancelInsert.
      */
     private boolean upisIzRazredbenog = false;
     /**
      * Copied once from Globals at construction. It decides which balance pair gets the labelled
      * first row and which balance procedures fill the fields: the kn ones when true, the euro
      * ones otherwise.
      */
     boolean prijeEura = false;

     /**
      * Construction order matters. The wrapper must exist before form fields are bound to its
      * fields, and addToForm runs only after every field has been laid out.
      */
     public UpisGodineCZUForm(FormFrame frame)
     {
          super(frame);
          // Read before setDefaultFormFields, whose balance layout branches on it.
          prijeEura = Globals.g_prijeEura;

          setDefaultWrapper();
          setDefaultFormFields();
          addToForm();
     }

     /**
      * Builds the wrapper with its sort order and integrity-check exclusions, and creates the
      * spare copy used after a refused save.
      */
     public void setDefaultWrapper()
     {
          // Each path names a related row that the wrapper loads together with the enrolment
          // record, and the paths are joined with "|" into one string. Nested fields bound by the
          // form lie along these paths, for example studVU.orgJed.nazOrgJed, smjer.nazSmjer and
          // izvodjenjeProgramaCZU.datumOd.
          RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

          rwec.setAttachPattern("/upisGodineCZU/studVU"  + "|"
              + "/upisGodineCZU/temeljFinStudij"  + "|"
              + "/upisGodineCZU/centarVU"  + "|"
              + "/upisGodineCZU/indUpis" + "|"
              + "/upisGodineCZU/studStudijVU" + "|"
              + "/upisGodineCZU/studStudijVU/tipIndeks" + "|"
              + "/upisGodineCZU/studVU/stud" + "|"
              + "/upisGodineCZU/studVU/stud/narod"+ "|"
              + "/upisGodineCZU/studVU/stud/mjesto/drzava"+ "|"
              + "/upisGodineCZU/studVU/orgJed/mjesto" + "|"
              + "/upisGodineCZU/studVU/orgJed/genOrgJed" + "|"
              + "/upisGodineCZU/smjer/elUstNast"  + "|"
              + "/upisGodineCZU/smjer/razStudij"  + "|"
              + "/upisGodineCZU/smjer/razStudij/vrStudij"  + "|"
              + "/upisGodineCZU/izvodjenjeProgramaCZU");

          // setWrapper and the field assignment happen in one expression, so the inherited wrapper
          // and upisGodineCZU are one object. The setOrderBy call below therefore sorts this
          // enrolment wrapper.
          setWrapper(upisGodineCZU = new UpisGodineCZUWrapper(rwec));

          // Six keys are paired with six directions: VU, surname, first name and JMBAG ascending,
          // then academic and teaching year descending. For example, one student with records for
          // 2021 and 2022 shows the 2022 record first, and within one year the higher teaching
          // year comes first.
          wrapper.setOrderBy(
              new WrapperField[] { 
                  upisGodineCZU.sifVU,
                  upisGodineCZU.studVU.stud.prezStud,
                  upisGodineCZU.studVU.stud.imeStud,
                  upisGodineCZU.JMBAG, 
                  upisGodineCZU.akGodina,
                  upisGodineCZU.nastGodina
              },
              new String[] { "ASC", "ASC", "ASC", "ASC", "DESC", "DESC" });

          // Iskljucujemo upGodSmjer iz provjere integriteta
          ArrayList excludeList = new ArrayList();
          excludeList.add("upGodSmjer");
          excludeList.add("upGodSmjerCZU");
          excludeList.add("evidSkolarina");
          excludeList.add("upisGodineRbrElUstNast");

          // The four relation names collected above are handed to the wrapper as its exclude list
          // for the reference-constraint check.
          upisGodineCZU.setCheckRefConstraintExcludeList(excludeList);

          // Target of saveData and source of loadData; no form field is bound to it.
          copyWrapper = new UpisGodineCZUWrapper();
     }

     /**
      * Lays out the fields in call order. Each addFormField places its field after the previous
      * one, simpleLayoutAddNewline starts a row, and simpleLayoutAddSpaces pads the gap; a
      * negative count appears before the "/" fields that continue a pair. The "F." names given to
      * each field are the keys used by getFormField, setValue, moveFocus and isFocusedField in the
      * other methods, so renaming one means changing every use.
      */
     public void setDefaultFormFields()
     {
          // Record key. brojNasljednikaUpisnogLista, afterInsertPreCommit, afterInsertPostCommit
          // and commitInconsitencies all pass it to SQL.
          FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4,
              this);
          addFormField(sifUpGodFF, upisGodineCZU.sifUpGod, false);

          // VU code. beforeInsert and beforeQuery fill it and the name fields beside it from
          // Globals.temUstanova.
          FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7,
              this);
          addFormField(sifVUFF, upisGodineCZU.sifVU);
          sifVUFF.setDefaultToolTip("Šifra");
          // Update is disabled here. Together with JMBAG and the parallel-study code, this value
          // keys every lookup the form runs.
          sifVUFF.setUpdateEnabled(false);

          FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
          addFormField(nazVUFF, upisGodineCZU.studVU.orgJed.nazOrgJed);
          nazVUFF.setDefaultToolTip("Naziv");
          nazVUFF.setUserDefinedReportLongName("Naziv VU");

          FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
          addFormField(orgJedNazGenOrgJedFF, upisGodineCZU.studVU.orgJed.genOrgJed.nazOrgJed);
          orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
          orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

          simpleLayoutAddNewline();

          // During insert, entering JMBAG triggers the parallel-study lookup and the subject
          // checks in afterFieldInsert. Update is disabled, as it is for the VU code.
          FormField JMBAGFF = new TextFormField("F.JMBAG",  "Polaznik", "", 7, this);
          addFormField(JMBAGFF, upisGodineCZU.JMBAG);
          JMBAGFF.setUpdateEnabled(false);
          JMBAGFF.setDefaultToolTip("JMBAG");

          FormField imeStudFF = new TextFormField("F.imeStud", "", "", 24, this);
          addFormField(imeStudFF, upisGodineCZU.studVU.stud.imeStud);
          imeStudFF.setDefaultToolTip("Ime");

          FormField prezStudFF = new TextFormField("F.prezStud", "", "", 24, this);
          addFormField(prezStudFF, upisGodineCZU.studVU.stud.prezStud);
          prezStudFF.setDefaultToolTip("Prezime");

          FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 9, this);
          addFormField(mbrStudStariFF, upisGodineCZU.studVU.mbrStudStari);
          mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

          simpleLayoutAddNewline();

          // Stored codes and their labels match by position: "N" shows as "Ne", "1" as "Prvi", and
          // so on up to "9" as "Deveti". For example, picking "Drugi" stores "2" in
          // paralelniStudij, and new records start at "N".
          String[] values1 = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
          String[] displayValues1 = new String[] { "Ne","Prvi","Drugi","Treći","Četvrti", "Peti", "Šesti", "Sedmi","Osmi","Deveti" };

          // Width 3 with default "N". Once VU and JMBAG are known, afterFieldInsert may overwrite
          // the value with what getSljedeciParalelniStudij returns.
          FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                  "F.paralelniStudij", "Studij  paralelni", "", 3,
                  values1, displayValues1, "N", false, this);
          addFormField(paralelniStudijFF, upisGodineCZU.paralelniStudij);
          paralelniStudijFF.setUpdateEnabled(false);

          simpleLayoutAddSpaces(1);

          String[] values2 = new String[] {"D", "N"};
          String[] displayValues2 = new String[] { "Da", "Ne" };

          // Icons for the combo boxes used when the GUI version is not 1. Their order follows the
          // {"D", "N"} value arrays, so yes maps to dialog-accept and no to dialog-error-round.
          ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
          ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

          simpleLayoutAddSpaces(1);
          // Codes "1" and "2" with a blank default and the true flag. The field is bound to the
          // linked studStudijVU row, not to the enrolment itself.
          String[] valuesRPP = {"1", "2"};
          String[] displayValuesRPP = { "Završio studij", "Ispis sa studija"};

          FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                  "F.razlogPrestanakPrava", "Zaključen", "", 6,
                  valuesRPP, displayValuesRPP, " ", true, this);
          addFormField(razlogPrestanakPravaFF, upisGodineCZU.studStudijVU.razlogPrestanakPrava);

          simpleLayoutAddSpaces(5);

          // Editable on input and update. beforeInsert fills it through ponudiOznTipIndeks, and
          // afterUpdatePreCommit copies a changed value to studStudijVU.
          FormField oznTipIndeksFF = new TextFormField("F.oznTipIndeks", "Tip indeksa", "", 2, this);
          addFormField(oznTipIndeksFF, upisGodineCZU.oznTipIndeks);
          oznTipIndeksFF.setUpdateEnabled(true);
          oznTipIndeksFF.setInputEnabled(true);
          oznTipIndeksFF.setUserDefinedReportLongName("Tip indeksa");

          simpleLayoutAddSpaces(9);

          String[] valuesUPrekidu = new String[] { "D", "N" };
          String[] displayUPrekidu = new String[] { "Da", "Ne" };

          // Both branches bind the same field with the same enable flags. Version 1 uses a plain
          // combo of width 2; any other version uses an icon combo of width 3, so a change to one
          // branch must be repeated in the other. The same pattern recurs for placanje, obavioSve
          // and studentGost.
          if (GUIApplicationContext.getGuiVersion() == 1)
          {
              FormField ffPrekid = ComboBoxFormFieldFactory.createComboBoxFormField(
                  "F.uPrekidu", "Studij u prekidu", "", 2,
                  valuesUPrekidu, displayUPrekidu, "N", false, this);
              addFormField(ffPrekid, upisGodineCZU.uPrekidu);
              ffPrekid.setUpdateEnabled(false);
              ffPrekid.setInputEnabled(false);
              ffPrekid.setQueryEnabled(true);
              ffPrekid.setUserDefinedReportLongName("Studij u prekidu");
          }
          else
          {
                FormField ffPrekid = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.uPrekidu", "Studij u prekidu", "", 3,
                    valuesUPrekidu, displayUPrekidu,
                    new Icon[] {yesIcon, noIcon},
                    "N", false, false, this);
                addFormField(ffPrekid, upisGodineCZU.uPrekidu);
                ffPrekid.setUpdateEnabled(false);
                ffPrekid.setInputEnabled(false);
                ffPrekid.setQueryEnabled(true);
                ffPrekid.setUserDefinedReportLongName("Studij u prekidu");
          }

          // afterFieldInsert, afterInsertCheck and afterUpdateCheck each reset datPravaDo to the
          // fixed string "1.1.1900", so a value typed here is overwritten by those methods.
          FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Prava do", "", 7, this);
          addFormField(datPravaDoFF, upisGodineCZU.datPravaDo, false);
          datPravaDoFF.setUserDefinedReportLongName("Prava do");


          simpleLayoutAddNewline();

          // Update is disabled. During insert, afterFieldInsert derives akGodina2 from this value.
          FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
          addFormField(akGodinaFF, upisGodineCZU.akGodina);
          akGodinaFF.setUpdateEnabled(false);

          simpleLayoutAddSpaces(-1);

          // Second half of the year pair, shown after "/". For example, akGodina 2023 gives 2024
          // here.
          FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
          addFormField(akGodina2FF, upisGodineCZU.akGodina2);
          akGodina2FF.setUserDefinedReportLongName("Ak.godina2");

          // Locked for input, update and query by default; only admin mode opens it for update.
          // During insert its value comes from beforeInsert and from the offer, both of which set
          // it to 1.
          FormField ff = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
          addFormField(ff, upisGodineCZU.nastGodina);
          ff.setInputEnabled(false);
          ff.setUpdateEnabled(false);
          ff.setQueryEnabled(false);

          // Nova linija u prikazu
          simpleLayoutAddNewline();

          // Only admin mode opens this field for update, and switching that mode on also records
          // the old value in oldSifSmjer. afterInsertPreCommit passes the value to the
          // precondition and subject procedures.
          FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Obrazovni program", "", 5, this);
          addFormField(sifSmjerFF, upisGodineCZU.sifSmjer);
          sifSmjerFF.setUpdateEnabled(false);

          FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 38, this);
          addFormField(smjerNazSmjerFF, upisGodineCZU.smjer.nazSmjer);

          FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "", "", 8, this);
          addFormField(smjerKratSmjerFF, upisGodineCZU.smjer.kratSmjer);
          smjerKratSmjerFF.setDefaultToolTip("Kratica obrazovnog programa");

          simpleLayoutAddNewline();

          // Programme-run ordinal, followed by the run's start and end dates loaded through the
          // izvodjenjeProgramaCZU path. When upisIzRazredbenog is set, beforeInsert puts focus
          // here first.
          FormField rbrIzvodjenjeFF = new TextFormField("F.rbrIzvodjenje", "Rbr. izvođenja programa", "", 2, this);
          addFormField(rbrIzvodjenjeFF, upisGodineCZU.rbrIzvodjenja);
          addFormField(new TextFormField("F.datumOd", "Početak izvođenja", "", 7, this), upisGodineCZU.izvodjenjeProgramaCZU.datumOd);
          addFormField(new TextFormField("F.datumDo", "Kraj izvođenja", "", 7, this), upisGodineCZU.izvodjenjeProgramaCZU.datumDo);

          String[] valuesPosStat = new String[] {"D", "N"};
          String[] displayValuesPosStat = { "koristi", "ne koristi" };

          // Default is null rather than "N". The offer may fill this field, but afterFieldInsert
          // clears it and sifPosStat straight afterwards.
          FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.koristiPosStat", "Pos. status", "", 4, valuesPosStat, displayValuesPosStat, null, true, this);
          addFormField(koristiPosStatFF, upisGodineCZU.koristiPosStat, false);
          koristiPosStatFF.setDefaultToolTip("Student koristi pos. status");
          koristiPosStatFF.setUserDefinedReportLongName("Pos. status");

          FormField sifPosStatFF = new TextFormField("F.sifPosStat", "", "", 2, this);
          addFormField(sifPosStatFF, upisGodineCZU.sifPosStat, false);
          sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");
          sifPosStatFF.setUserDefinedReportLongName("Šifra posebnog statusa");

          simpleLayoutAddNewline();

          // afterFieldInsert accepts only 1 or 2 here and sends focus back for any other value.
          FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 2, this);
          addFormField(sifIndUpisFF, upisGodineCZU.sifIndUpis);
          sifIndUpisFF.setUpdateEnabled(false);

          FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 13, this);
          addFormField(opisIndUpisFF, upisGodineCZU.indUpis.opisIndUpis);

          simpleLayoutAddSpaces(2);

          // Input and update are off, so the value is set by code: 15 from beforeInsert and again
          // after the offer. Its reference is checked with checkRefInt in beforeInsert and
          // parentUpisGodine.
          FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 3, this);
          addFormField(sifTemeljFinFF, upisGodineCZU.sifTemeljFin);
          sifTemeljFinFF.setInputEnabled(false);
          sifTemeljFinFF.setUpdateEnabled(false);

          FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 16, this);
          addFormField(opisTemeljFinFF, upisGodineCZU.temeljFinStudij.opisTemeljFin);

          String[] values3 = new String[] { "D", "N" };
          String[] displayValues3 = new String[] { "Da", "Ne" };

          // placanje of the linked financing row. In afterInsertPreCommit, "D" here is one of the
          // two conditions for the instalment dialog and the srediZaduzenja call.
          if (GUIApplicationContext.getGuiVersion() == 1)
          {
              FormField temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                      "F.temeljFinStudijPlacanje", "Plaćanje", "", 2,
                      values3, displayValues3, "N", false, this);
              addFormField(temeljFinStudijPlacanjeFF, upisGodineCZU.temeljFinStudij.placanje);
          }
          else
          {
            FormField temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.temeljFinStudijPlacanje", "Plaćanje", "", 3,
                    values3, displayValues3, new Icon[] {yesIcon,noIcon}, "N", false, false, this);
            addFormField(temeljFinStudijPlacanjeFF, upisGodineCZU.temeljFinStudij.placanje);
          }

          simpleLayoutAddNewline();

          // Update is disabled for the centre code. admin mode reopens it, and parentUpisGodine
          // checks its reference.
          FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 3, this);
          addFormField(oznCentarVUFF, upisGodineCZU.oznCentarVU);
          oznCentarVUFF.setUpdateEnabled(false);
          addFormField(new TextFormField("F.nazCentarVU", "", "", 10, this), upisGodineCZU.centarVU.nazCentarVU);

          simpleLayoutAddSpaces(10);

          addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 7, this), upisGodineCZU.datUpis);

          simpleLayoutAddSpaces(1);

          // Codes K, S and U map to the labels by position, with default "K". Input and update are
          // both off on this form.
          String[] values4 = new String[] { "K", "S", "U" };
          String[] displayValues4 = new String[] { "Klasično", "Studomat", "Utočen" };

          ff = ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.nacinUpisa", "Način",  "", 4, values4, displayValues4, "K", true, this);
          addFormField(ff, upisGodineCZU.nacinUpisa, false);
          ff.setUpdateEnabled(false);
          ff.setInputEnabled(false);
          ff.setDefaultToolTip("Način upisa");
          simpleLayoutAddSpaces(5);

          String[] values5 = new String[] { "D", "N" };
          String[] displayValues5 = new String[] { "Da", "Ne" };

          // Not editable on input. After the commit, afterInsertPostCommit may set obavioSve to
          // "D" in the database if the user agrees.
          if (GUIApplicationContext.getGuiVersion() == 1)
          {
               ff = ComboBoxFormFieldFactory.createComboBoxFormField(
                       "F.obavioSve", "Upis obavljen u cijelosti", "", 2,
                       values5, displayValues5, "N", false, this);
               addFormField(ff, upisGodineCZU.obavioSve);
               ff.setInputEnabled(false);
          }
          else
          {
               ff = ComboBoxFormFieldFactory.createComboBoxFormField(
                       "F.obavioSve", "Upis obavljen u cijelosti", "", 3,
                       values5, displayValues5, new Icon[] {yesIcon,noIcon}, "N", false, false, this);
               addFormField(ff, upisGodineCZU.obavioSve);
               ff.setInputEnabled(false);
          }

          // Nova linija u prikazu
          simpleLayoutAddNewline();

          // afterFieldInsert fills both ECTS figures by procedure calls; the yearly one only when
          // an academic year is known.
          FormField ECTSBodUkupnoFF = new TextFormField("F.ECTSBodUkupno", "Osvojeno ECTS bodova ukupno", "", 4, this);
          addFormField(ECTSBodUkupnoFF, upisGodineCZU.ECTSBodUkupno);
          ECTSBodUkupnoFF.setUserDefinedReportLongName("Osvojeno ECTS bodova ukupno");

          FormField ECTSBodUAkGodinaFF = new TextFormField("F.ECTSBodUAkGodina", "u prikazanoj akademskoj godini", "", 4, this);
          addFormField(ECTSBodUAkGodinaFF, upisGodineCZU.ECTSBodUAkGodina);
          ECTSBodUAkGodinaFF.setUserDefinedReportLongName("Osvojeno ECTS bodova u ak.god.");

          simpleLayoutAddSpaces(1);

          // Reuses the values3/displayValues3 arrays built for placanje. Update is off in both
          // branches.
          if (GUIApplicationContext.getGuiVersion() == 1)
          {
               FormField studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                       "F.studentGost", "Gostujući student", "", 1, values3,
                       displayValues3, "N", false,
                       this);
               addFormField(studentGostFF, upisGodineCZU.studentGost, false);
               studentGostFF.setUpdateEnabled(false);
               studentGostFF.setUserDefinedReportLongName("Gostujući student");
          }
          else
          {
               FormField studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.studentGost", "Gostujući student", "", 3, values3,
                    displayValues3, new Icon[] {yesIcon,noIcon}, "N", false, false,
                    this);
               addFormField(studentGostFF, upisGodineCZU.studentGost, false);
               studentGostFF.setUpdateEnabled(false);
               studentGostFF.setUserDefinedReportLongName("Gostujući student");
          }
          simpleLayoutAddSpaces(17);

          // The currency that matches prijeEura gets the "Saldo/danas" label on this row; the
          // other pair follows on a new row after 70 spaces with no label. All four balance fields
          // are bound in both branches, but afterFieldInsert fills only the pair for the current
          // currency.
          if (prijeEura)
          {
               FormField saldoKNFF = new TextFormField("F.saldoKN", "Saldo/danas", "", 5, this);
               addFormField(saldoKNFF, upisGodineCZU.saldoKN);
               saldoKNFF.setUserDefinedReportLongName("Saldo (kn)");
               simpleLayoutAddSpaces(-1);
               FormField saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 5, this);
               addFormField(saldoNaDanKNFF, upisGodineCZU.saldoNaDanKN);
               saldoNaDanKNFF.setUserDefinedReportLongName("Saldo danas (kn)");

               simpleLayoutAddNewline();
               simpleLayoutAddSpaces(70);

               FormField saldoEURFF = new TextFormField("F.saldoEUR", "", "", 5, this);
               addFormField(saldoEURFF, upisGodineCZU.saldoEUR);
               saldoEURFF.setUserDefinedReportLongName("Saldo (eur)");
               simpleLayoutAddSpaces(-1);
               FormField saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 5, this);
               addFormField(saldoNaDanEURFF, upisGodineCZU.saldoNaDanEUR);
               saldoNaDanEURFF.setUserDefinedReportLongName("Saldo danas (eur)");
          }
          else
          {
               FormField saldoEURFF = new TextFormField("F.saldoEUR", "Saldo/danas", "", 5, this);
               addFormField(saldoEURFF, upisGodineCZU.saldoEUR);
               saldoEURFF.setUserDefinedReportLongName("Saldo (eur)");
               simpleLayoutAddSpaces(-1);
               FormField saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 5, this);
               addFormField(saldoNaDanEURFF, upisGodineCZU.saldoNaDanEUR);
               saldoNaDanEURFF.setUserDefinedReportLongName("Saldo danas (eur)");

               simpleLayoutAddNewline();
               simpleLayoutAddSpaces(70);

               FormField saldoKNFF = new TextFormField("F.saldoKN", "", "", 5, this);
               addFormField(saldoKNFF, upisGodineCZU.saldoKN);
               saldoKNFF.setUserDefinedReportLongName("Saldo (kn)");
               simpleLayoutAddSpaces(-1);
               FormField saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 5, this);
               addFormField(saldoNaDanKNFF, upisGodineCZU.saldoNaDanKN);
               saldoNaDanKNFF.setUserDefinedReportLongName("Saldo danas (kn)");
          }

          simpleLayoutAddNewline();

          // Code of the predecessor record, filled by the enrolment offer and read-only here.
          // brojNasljednikaUpisnogLista counts the records that point back to a given sifUpGod
          // through this column.
          FormField upisGodinePrethSifPrethUpGodFF = new TextFormField("F.upisGodinePrethSifPrethUpGod", "Prethodnik", "", 4, this);
          addFormField(upisGodinePrethSifPrethUpGodFF, upisGodineCZU.sifPrethUpGod, false);
          upisGodinePrethSifPrethUpGodFF.setUpdateEnabled(false);
          upisGodinePrethSifPrethUpGodFF.setInputEnabled(false);
     }

     /**
      * Adds no check of its own and returns the superclass result.
      */
     protected boolean beforeInsertCheck()
     {
          return super.beforeInsertCheck();
     }

     /**
      * Prepares a new record. It sets the VU defaults, then either the values kept from a refused
      * save or a proposed index type, then fixed financing and teaching-year values, the key
      * snapshot and the initial focus.
      */
     public void beforeInsert()
     {
          // Both check nodes are off while the defaults are filled. orgJed is switched back on at
          // the end of this method, studStudijVU only in beforeUpdate.
          disableCheckAreaNode("/upisGodineCZU/studStudijVU");
          disableCheckAreaNode("/upisGodineCZU/studVU/orgJed");
          // Prevents a block left over from an earlier insert from refusing this one.
          rollbackThisRow = false;

          // The VU defaults are set before the branch below, and ponudiOznTipIndeks builds its
          // query from sifVU.
          setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
          setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
          setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

          // After a refused save the previous entries come back and overwrite the defaults just
          // set. The flag is cleared so that the following new insert starts from defaults again.
          if (dataSaved)
          {
              loadData(); // vraća copyWrapper u wrapper

              dataSaved = false;
          }
          else
          {
               ponudiOznTipIndeks();
          }

          // Shows everything set on the wrapper so far, including the index type fetched straight
          // into the wrapper field.
          wrapperToForm();

          // Taken after any restore, so restored keys count as unchanged and afterFieldInsert
          // re-runs its checks only when the user edits one of them.
          wf_sifVU.setValue(upisGodineCZU.sifVU.getValue());
          wf_JMBAG.setValue(upisGodineCZU.JMBAG.getValue());
          wf_paralelniStudij.setValue(upisGodineCZU.paralelniStudij.getValue());
          wf_akGodina.setValue(upisGodineCZU.akGodina.getValue());

          setValue(this.getFormField("F.oznTipIndeks"), upisGodineCZU.oznTipIndeks.getValue());

          // These fixed values overwrite whatever was restored. afterFieldInsert writes the same
          // two values again after the offer.
          setValue(this.getFormField("F.sifTemeljFin"), 15);
          setValue(this.getFormField("F.nastGodina"), 1);

          // A failure is shown as a message and focus moves to the parallel-study field; the rest
          // of the method still runs.
          try
          {
              upisGodineCZU.checkRefInt(upisGodineCZU.sifTemeljFin);
          }
          catch (SQLException e)
          {
              setMessage(e);
              moveFocus(getFormField("F.paralelniStudij"));
          }

          // With the keys supplied from outside, VU and JMBAG are skipped in the focus order and
          // entry starts at the programme-run ordinal. Otherwise both are focusable again and
          // entry starts at JMBAG.
          if (upisIzRazredbenog)
          {
              setFocusEnabled("F.sifVU", false);
              setFocusEnabled("F.JMBAG", false);
              moveFocus(getFormField("F.rbrIzvodjenje"));
          }
          else
          {
              setFocusEnabled("F.sifVU", true);
              setFocusEnabled("F.JMBAG", true);
              moveFocus(getFormField("F.JMBAG"));
          }

          enableCheckAreaNode("/upisGodineCZU/studVU/orgJed");

          // Admin mode is not carried into a new insert. It is switched off through the parent
          // frame's custom action, not by calling setAdminMode directly.
          if (isAdminMod())
          {
              System.out.println("Isključen admin mod");
              iskljuciAdminMod();
          }
     }

     /**
      * Puts the current VU into the query criteria first, shows it, then focuses JMBAG.
      */
     public void beforeQuery()
     {
          setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
          setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
          setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

          wrapperToForm();

          moveFocus(getFormField("F.JMBAG"));
     }

     /**
      * Turns back on the studStudijVU check that beforeInsert switched off.
      */
     public void beforeUpdate()
     {
          enableCheckAreaNode("/upisGodineCZU/studStudijVU");
     }

     /**
      * Returns how many records name the current sifUpGod as their predecessor, using COUNT(*) on
      * the enrolment table. The count field starts null and stays null if the query fails; the
      * error is only shown as a message.
      */
     public int brojNasljednikaUpisnogLista()
     {
          IntegerField brojNasljednika = new IntegerField();
          brojNasljednika.setNull();

          try
          {
               DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*)"
                                                       + " FROM " + upisGodineCZU.getTableSelectName() + " upisGodineCZU "
                                                       + " WHERE upisGodineCZU.sifPrethUpGod = " + upisGodineCZU.sifUpGod.getQuotedFormatted(),
                                                       new WrapperField[]{
                                                            brojNasljednika});
          }
          catch (SQLException e)
          {
               setMessage(e);
          }

          return brojNasljednika.getIntValue();
     }

     /**
      * Reads the VU's index type from ParamVU straight into the record's oznTipIndeks, so sifVU
      * must already be set. A database error is shown as a message.
      */
     public void ponudiOznTipIndeks()
     {
          try
          {
               ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

               DbStatement.executeSelectIntoAndRelease("SELECT paramVU.oznTipIndeks "
                                                       + "FROM " + paramVUWrapper.getTableSelectName() + " paramVU "
                                                       + "WHERE paramVU.sifVU = " + upisGodineCZU.sifVU.getQuotedFormatted(),
                                                       new WrapperField[]{upisGodineCZU.oznTipIndeks});
          }
          catch (SQLException e)
          {
               setMessage(e);
          }
     }

     /**
      * Reacts to whichever field has focus during insert. The academic year fills its second half,
      * the entry indicator is validated, a change of VU, JMBAG or parallel study triggers the
      * lookup chain, and the financing code is checked against the VU's programmes. Results are
      * written straight into wrapper fields, so the wrapperToForm at the end is what makes them
      * visible.
      */
     public void afterFieldInsert()
     {
          if (isFocusedField("F.akGodina"))
          {
               if (!upisGodineCZU.akGodina.isNull())
               {
                    setValue(getFormField("F.akGodina2"), upisGodineCZU.akGodina.getIntValue() + 1);
               }
               else
                    upisGodineCZU.akGodina2.setNull();
          }

          if (isFocusedField("F.sifIndUpis"))
          {
               // Any other code, such as 3, raises an alert and returns focus. Because of the
               // else-if below, the key-field branch never runs in the same call.
               if ( (upisGodineCZU.sifIndUpis.getIntValue() != 1) && (upisGodineCZU.sifIndUpis.getIntValue() != 2) )
               {
                    setMessage("Navedeni indikator upisa nije dozvoljen kod cjeloživotnog učenja.", Message.ALERT);
                    moveFocus("F.sifIndUpis");
               }
          }
          else
               if (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU") || isFocusedField("F.paralelniStudij"))
               {
                    // The sifVU test guards only the next lookup, not the block after it. That
                    // lookup runs when focus is on JMBAG or VU, both are filled, at least one
                    // differs from its snapshot and the keys were not supplied from outside. It
                    // overwrites paralelniStudij with the code that getSljedeciParalelniStudij
                    // returns.
                    if (!upisGodineCZU.sifVU.isNull())
                         if (     (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU"))
                              &&  !upisGodineCZU.JMBAG.isNull() && !upisGodineCZU.sifVU.isNull()
                              && (!upisGodineCZU.JMBAG.getValue().equals(wf_JMBAG.getValue()) || !upisGodineCZU.sifVU.getValue().equals(wf_sifVU.getValue()))
                              && !upisIzRazredbenog
                         )
                         {
                              try
                              {
                                   DbStatement.executeSelectIntoAndRelease(
                                        "EXECUTE PROCEDURE getSljedeciParalelniStudij ("
                                            + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                                            + upisGodineCZU.JMBAG.getQuotedFormatted() + ")",
                                       new WrapperField[] { upisGodineCZU.paralelniStudij });
                              }
                              catch (SQLException e)
                              {
                                   setMessage(e);
                              }
                         }

                    // With all three keys filled and at least one changed since the snapshot, the
                    // full chain runs: subject checks, offer, ECTS rule, totals and balances. If
                    // any key is null, only datPravaDo is reset; if all are filled but unchanged,
                    // nothing in this block runs.
                    if (   !upisGodineCZU.JMBAG.isNull()
                        && !upisGodineCZU.sifVU.isNull()
                        && !upisGodineCZU.paralelniStudij.isNull())
                    {
                         if (   !upisGodineCZU.JMBAG.getValue().equals(wf_JMBAG.getValue())
                             || !upisGodineCZU.paralelniStudij.getValue().equals(wf_paralelniStudij.getValue())
                             || !upisGodineCZU.sifVU.getValue().equals(wf_sifVU.getValue()))
                         {

                        // One set of fetch targets is shared by the three cursors. Each fetchNext
                        // overwrites them, so each row is appended to its message text before the
                        // next fetch.
                        IntegerField wf_sifPred = new IntegerField();
                        CharField wf_nazPred = new CharField();
                        DateField wf_datumRok = new DateField();

                        // All three procedures take the same VU, JMBAG and parallel-study
                        // arguments, and each returns rows of subject code, subject name and a
                        // date.
                        String stmt1 = "EXECUTE PROCEDURE listaUpPredUStatusu11SAkcijomIspis ("
                            + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                            + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
                            + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ")";

                        String stmt2 = "EXECUTE PROCEDURE listaUpPredUStatusu11SAkcijomUpisPredPonovo ("
                            + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                            + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
                            + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ")";

                        String stmt3 = "EXECUTE PROCEDURE listaUpPredUStatusu12 ("
                            + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                            + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
                            + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ")";

                        DbCursor cursor1 = new DbCursor();
                        DbCursor cursor2 = new DbCursor();
                        DbCursor cursor3 = new DbCursor();

                        String tekstPoruke1 = "";
                        String tekstPoruke2 = "";
                        String tekstPoruke3 = "";

                        SmallintField jePrviUpisGodineNaVUModelPreduvjeti = new SmallintField();
                        // Cleared before every re-run, so a key change to a student with no
                        // blocking subject lifts an earlier block.
                        rollbackThisRow = false;

                        try
                        {
                            // A result of 1 skips all three subject checks; any other value runs
                            // them.
                            DbStatement.executeSelectIntoAndRelease(
                                    "EXECUTE PROCEDURE prviUpisGodineNaVUModelPreduvjeti ("
                                            + upisGodineCZU.sifVU.getFormatted()
                                            + ", " + upisGodineCZU.JMBAG.getQuotedFormatted() + ")",
                                    new WrapperField[] { jePrviUpisGodineNaVUModelPreduvjeti });

                            if (jePrviUpisGodineNaVUModelPreduvjeti.getIntValue() != 1) // 1 - da
                            {
                                int counter1 = 0;

                                // Rows are listed one per line as code, name and date separated by
                                // two spaces. counter1 only chooses between the singular and
                                // plural wording.
                                cursor1.openAndRelease(stmt1, new WrapperField[]{wf_sifPred, wf_nazPred, wf_datumRok});

                                while (cursor1.fetchNext())
                                {
                                    tekstPoruke1 = tekstPoruke1 + wf_sifPred.getFormatted() + "  " + wf_nazPred.getFormatted() + "  " + wf_datumRok.getFormatted() + "\n";
                                    counter1++;
                                }

                                if (tekstPoruke1.length() > 0)
                                {
                                    if (counter1 == 1)
                                    {
                                        tekstPoruke1 = "Upis godine nije moguće obaviti jer je za navedeni predmet:\n" +
                                                tekstPoruke1 +
                                                "\nna navedenom roku neizvjestan rezultat ispita pred povjerenstvom.\n" +
                                                "U slučaju pada student NE MOŽE nastaviti studirati na tom istom studiju.\n" +
                                                "Nakon što se evidentira rezultat ispita, moći će se evidentirati upisni list.\n";
                                    }
                                    else
                                    {
                                        tekstPoruke1 = "Upis godine nije moguće obaviti jer je za navedene predmete:\n" +
                                                tekstPoruke1 +
                                                "\nna navedenom roku neizvjestan rezultat ispita pred povjerenstvom.\n" +
                                                "U slučaju pada student NE MOŽE nastaviti studirati na tom istom studiju.\n" +
                                                "Nakon što se evidentira rezultat ispita, moći će se evidentirati upisni list.\n";
                                    }

                                    // The blocking message moves focus back to JMBAG and marks the
                                    // row to be refused on save; the remaining checks and the
                                    // offer still run in the same pass.
                                    MessageDialog.information(tekstPoruke1);
                                    rollbackThisRow = true;
                                    moveFocus(getFormField("F.JMBAG"));
                                }

                                // Predmeti s ispitom pred povjerenstvom čiji rezultat nije poznat
                                int counter2 = 0;

                                // Informational only: these subjects are reported but do not set
                                // rollbackThisRow.
                                cursor2.openAndRelease(stmt2, new WrapperField[]{wf_sifPred, wf_nazPred, wf_datumRok});

                                while (cursor2.fetchNext())
                                {
                                    tekstPoruke2 = tekstPoruke2 + wf_sifPred.getFormatted() + "  " + wf_nazPred.getFormatted() + "  " + wf_datumRok.getFormatted() + "\n";
                                    counter2++;
                                }

                                if (tekstPoruke2.length() > 0)
                                {
                                    if (counter2 == 1)
                                    {
                                        tekstPoruke2 = "Za dolje navedeni predmet postoji ispit kojeg student treba polagati pred\n" +
                                                "povjerenstvom, a nisu poznati rezultati:\n" +
                                                tekstPoruke2 +
                                                "Gore navedeni predmet neće se automatski upisati ponovo nego ga je,\n" +
                                                "u slučaju pada na ispitu pred povjerenstvom, potrebno naknadno upisati.";
                                    }
                                    else
                                    {
                                        tekstPoruke2 = "Za dolje navedene predmete postoje ispiti koje student treba polagati pred\n" +
                                                "povjerenstvom, a nisu poznati rezultati:\n" +
                                                tekstPoruke2 +
                                                "Gore navedeni predmeti neće se automatski upisati ponovo nego ih je,\n" +
                                                "u slučaju pada na ispitu pred povjerenstvom, potrebno naknadno upisati.";
                                    }
                                }

                                // Provjera prekoračenja dozvoljenog broja ispita pred povjerenstvom za predmet
                                int counter3 = 0;

                                // Also only reported. Rows of this list are joined with two-space
                                // separators.
                                cursor3.openAndRelease(stmt3, new WrapperField[]{wf_sifPred, wf_nazPred, wf_datumRok});

                                while (cursor3.fetchNext())
                                {
                                    tekstPoruke3 = tekstPoruke3 + wf_sifPred.getFormatted() + "  " + wf_nazPred.getFormatted() + "  " + wf_datumRok.getFormatted() + "  ";
                                    counter3++;
                                }

                                if (tekstPoruke3.length() > 0)
                                {
                                    if (counter3 == 1)
                                        tekstPoruke3 = "Za sljedeći predmet prekoračen je dozvoljeni broj ispita pred povjerenstvom:\n" +
                                                tekstPoruke3;
                                    else
                                        tekstPoruke3 = "Za sljedeće predmete prekoračen je dozvoljeni broj ispita pred povjerenstvom:\n" +
                                                tekstPoruke3;
                                }

                                // Lists two and three share one dialog. If both are non-empty, one
                                // dialog shows both with a blank line between them; otherwise the
                                // non-empty list is shown alone. The inner else is reached only
                                // when list three is non-empty, because the outer test requires
                                // one of the two.
                                if ((tekstPoruke2.length() > 0) || (tekstPoruke3.length() > 0))
                                {
                                    if ((tekstPoruke2.length() > 0) && (tekstPoruke3.length() > 0))
                                    {
                                        MessageDialog.information(tekstPoruke2 + "\n\n" + tekstPoruke3);
                                    }
                                    else
                                    {
                                        if ((tekstPoruke2.length() > 0) && (tekstPoruke3.length() == 0))
                                            MessageDialog.information(tekstPoruke2);
                                        else
                                            MessageDialog.information(tekstPoruke3);
                                    }
                                }
                            }

                            // Ponuda podataka za upis godine
                            if (!upisIzRazredbenog)
                            {
                                // The ten output fields receive the procedure's result columns in
                                // this order, so the array must match the procedure's column
                                // order. The call is skipped when the keys came from outside,
                                // leaving those fields as they were.
                                DbStatement.executeSelectIntoAndRelease(
                                    "EXECUTE PROCEDURE ponudiUpisGodine ("
                                        + upisGodineCZU.sifVU.getQuotedFormatted()     + ", "
                                        + upisGodineCZU.JMBAG.getQuotedFormatted()     + ", "
                                        + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ")",
                                    new WrapperField[] {
                                              upisGodineCZU.akGodina,
                                              upisGodineCZU.nastGodina,
                                              upisGodineCZU.sifTemeljFin,
                                              upisGodineCZU.oznCentarVU,
                                              upisGodineCZU.sifIndUpis,
                                              upisGodineCZU.studentGost,
                                              upisGodineCZU.datUpis,
                                              upisGodineCZU.sifPrethUpGod,
                                              upisGodineCZU.sifPosStat,
                                              upisGodineCZU.koristiPosStat
                                    });

                                // Four offered values are replaced at once. Financing and teaching
                                // year get the same fixed values as in beforeInsert, and both
                                // special-status fields are cleared.
                                upisGodineCZU.sifTemeljFin.setValue(15);
                                upisGodineCZU.nastGodina.setValue(1);
                                upisGodineCZU.sifPosStat.setNull();
                                upisGodineCZU.koristiPosStat.setNull();
                            }

                            // Provjera pravila o osvojenim ECTS bodovima
                            if (!upisGodineCZU.akGodina.isNull())
                            {
                                DecimalField wf_osvojioECTS         = new DecimalField();
                                DecimalField wf_trebaOsvojitiECTS   = new DecimalField();
                                SmallintField wf_akGodinaPoc          = new SmallintField();
                                SmallintField wf_akGodinaKraj         = new SmallintField();

                                DbStatement.executeSelectIntoAndRelease(
                                    "EXECUTE PROCEDURE getPodaciPraviloOsvojioECTS  ("
                                        + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                                        + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
                                        + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ", "
                                        + upisGodineCZU.akGodina.getQuotedFormatted() + ")",
                                    new WrapperField[]{
                                            wf_osvojioECTS,
                                            wf_trebaOsvojitiECTS,
                                            wf_akGodinaPoc,
                                            wf_akGodinaKraj
                                    });

                                if (!wf_trebaOsvojitiECTS.isNull())
                                    if (wf_osvojioECTS.getBigDecimal().longValue() < wf_trebaOsvojitiECTS.getBigDecimal().longValue())
                                    {
                                        // The dialog only informs. The period is printed as two
                                        // year pairs, so a start of 2020 and an end of 2022 read
                                        // as 2020/2021 to 2022/2023.
                                        MessageDialog.information(
                                                this,      // vlasnik (parent) forma
                                                "U razdoblju od "
                                                        + wf_akGodinaPoc.getIntValue()
                                                        + "/" + (wf_akGodinaPoc.getIntValue() + 1)
                                                        + " do " + wf_akGodinaKraj.getIntValue()
                                                        + "/" + (wf_akGodinaKraj.getIntValue() + 1)
                                                        + " akademske godine uključivo od potrebnih "
                                                        + wf_trebaOsvojitiECTS.getValue()
                                                        + " ECTS bodova student(ica) je osvojio(la) "
                                                        + wf_osvojioECTS.getValue() + " ETCS-a. \n"
                                                        + "Ako NE želite nastaviti s upisom godine pritisnite gumb za prekid akcije.");
                                    }
                            }

                            // Set here and again after parentUpisGodine, so the value is in place
                            // whether or not the try block ends in an exception.
                            upisGodineCZU.datPravaDo.setString("1.1.1900");


                            // The total ECTS for the student on this study is fetched on every
                            // pass; the yearly figure below needs an academic year.
                            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE osvojioECTSUkupno("
                                    + upisGodineCZU.sifVU.getFormatted()                     + ", "
                                    + upisGodineCZU.JMBAG.getQuotedFormatted()               + ", "
                                    + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ")",
                                    new WrapperField[]{upisGodineCZU.ECTSBodUkupno});

                            if (!upisGodineCZU.akGodina.isNull())
                            {
                                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE osvojioECTSUAkGodina("
                                        + upisGodineCZU.sifVU.getFormatted()                     + ", "
                                        + upisGodineCZU.JMBAG.getQuotedFormatted()               + ", "
                                        + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ", "
                                        + upisGodineCZU.akGodina.getQuotedFormatted()            + ")",
                                        new WrapperField[]{upisGodineCZU.ECTSBodUAkGodina});
                            }

                            // Balances need both the academic and the teaching year. The kn
                            // procedures run when prijeEura is true, and the euro variants with
                            // the 'eur' argument run otherwise. The second call of each pair
                            // passes TODAY as its date argument.
                            if (    !upisGodineCZU.akGodina.isNull()
                                    &&  !upisGodineCZU.nastGodina.isNull())
                            {
                                if (prijeEura)
                                {
                                     DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudenta("
                                            + upisGodineCZU.sifVU.getFormatted()                  + ", "
                                            + upisGodineCZU.JMBAG.getQuotedFormatted()            + ", "
                                            + upisGodineCZU.akGodina.getQuotedFormatted()         + ", "
                                            + upisGodineCZU.nastGodina.getQuotedFormatted()       + ", "
                                            + upisGodineCZU.paralelniStudij.getQuotedFormatted()  + ")",
                                           new WrapperField[]{upisGodineCZU.saldoKN});
                                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDan("
                                           + upisGodineCZU.sifVU.getFormatted()                   + ", "
                                           + upisGodineCZU.JMBAG.getQuotedFormatted()             + ", "
                                           + upisGodineCZU.akGodina.getQuotedFormatted()          + ", "
                                           + upisGodineCZU.nastGodina.getQuotedFormatted()        + ", "
                                           + upisGodineCZU.paralelniStudij.getQuotedFormatted()   + ", TODAY)",
                                          new WrapperField[]{upisGodineCZU.saldoNaDanKN});
                                }
                                else
                                {
                                     DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaUzEuro("
                                           + upisGodineCZU.sifVU.getFormatted()                  + ", "
                                           + upisGodineCZU.JMBAG.getQuotedFormatted()            + ", "
                                           + upisGodineCZU.akGodina.getQuotedFormatted()         + ", "
                                           + upisGodineCZU.nastGodina.getQuotedFormatted()       + ", "
                                           + upisGodineCZU.paralelniStudij.getQuotedFormatted()  + ", 'eur')",
                                          new WrapperField[]{upisGodineCZU.saldoEUR});
                                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDanUzEuro("
                                            + upisGodineCZU.sifVU.getFormatted()                    + ", "
                                            + upisGodineCZU.JMBAG.getQuotedFormatted()              + ", "
                                            + upisGodineCZU.akGodina.getQuotedFormatted()           + ", "
                                            + upisGodineCZU.nastGodina.getQuotedFormatted()         + ", "
                                            + upisGodineCZU.paralelniStudij.getQuotedFormatted()    + ", TODAY, 'eur')",
                                            new WrapperField[]{upisGodineCZU.saldoNaDanEUR});
                                }
                            }
                        }
                        catch (SQLException e)
                        {
                            // Any failed call ends the try block at that point, so the later steps
                            // are skipped. For example, a failing offer leaves the ECTS and
                            // balance fields unchanged. Focus then moves to the parallel-study
                            // field.
                            setMessage(e);
                            moveFocus(getFormField("F.paralelniStudij"));
                        }

                         // Runs after the chain whether or not it succeeded, and checks the
                         // references of the codes the offer may have changed.
                         parentUpisGodine();

                         // Postavlja se datPravaDo na 1.1.1900
                         upisGodineCZU.datPravaDo.setString("1.1.1900");
                         } // kraj if (!upisGodineCZU.JMBAG.getValue().equals(wf_JMBAG.getValue()) || ...)
                    } // kraj if (!upisGodineCZU.JMBAG.isNull() && !upisGodineCZU.sifVU.isNull() && !upisGodineCZU.paralelniStudij.isNull())
                    else
                         upisGodineCZU.datPravaDo.setString("1.1.1900");

                    // Refreshed after every key-field pass, including passes where nothing ran, so
                    // the next call compares against what is now in the record.
                    wf_sifVU.setValue(upisGodineCZU.sifVU.getValue());
                    wf_JMBAG.setValue(upisGodineCZU.JMBAG.getValue());
                    wf_paralelniStudij.setValue(upisGodineCZU.paralelniStudij.getValue());
              }
              else  // field nije JMBAG, ni sifVU ni paralelniStudij
              {
                   // Counts the VU's programmes whose nacinIzvedbe equals that of the chosen
                   // financing basis. If there are none, an alert is shown and focus returns to
                   // the field.
                   if (isFocusedField("F.sifTemeljFin") && !getFormField("F.sifTemeljFin").getWrapperField().isNull())
                   {
                        SmallintField cnt = new SmallintField();

                        try
                        {
                             DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM smjer "
                                  + " WHERE smjer.sifVU = " + upisGodineCZU.sifVU.getQuotedFormatted()
                                  + " AND smjer.nacinIzvedbe = " + upisGodineCZU.temeljFinStudij.nacinIzvedbe.getQuotedFormatted(),
                                  new WrapperField[]{cnt});

                             if (cnt.getIntValue() == 0)
                             {
                                  setMessage("Navedeni temelj financiranja studija nije u skladu s načinom \n" +
                                             "izvođenja bilo kojeg studija na visokom učilištu.", Message.ALERT);
                                  moveFocus("F.sifTemeljFin");
                             }
                        }
                        catch (SQLException e)
                        {
                             setMessage(e);
                        }
                   }
              }

          // Pushes every value written directly into the wrapper during this call to the screen.
          wrapperToForm();
     }

     /**
      * Checks the references of the financing basis, the entry indicator and the VU centre, in
      * that order. The first failure stops the rest and is only shown as a message.
      */
     private void parentUpisGodine()
     {
          try
          {
               upisGodineCZU.checkRefInt(upisGodineCZU.sifTemeljFin);
               upisGodineCZU.checkRefInt(upisGodineCZU.indUpis.sifIndUpis);
               upisGodineCZU.checkRefInt(upisGodineCZU.centarVU.oznCentarVU);
          }
          catch (SQLException e)
          {
               setMessage(e);
          }
     }

     /**
      * Resets datPravaDo and clears upisIzRazredbenog first, so both happen even if the user then
      * declines. Entries returned by listaZabranaVSZaStudVU for the student are listed; with any
      * entry present the result is the user's answer, with none it is true, and on a database
      * error it is false.
      */
     public boolean afterInsertCheck()
{
     upisGodineCZU.datPravaDo.setString("1.1.1900");
     upisIzRazredbenog = false;

     CharField wf_nazVrZabranaVS = new CharField();

     String tekstPoruke1 = "";
     DbCursor cursor1 = new DbCursor();

     try
     {
         cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaVSZaStudVU ( " + upisGodineCZU.sifVU.getFormatted()
             + ", "  + upisGodineCZU.JMBAG.getQuotedFormatted() + ")",
             new WrapperField[]{wf_nazVrZabranaVS});

         // Each row becomes a " - name" line, so two rows give two such lines above the question.
         while (cursor1.fetchNext())
             tekstPoruke1 = tekstPoruke1 + " - " + wf_nazVrZabranaVS.getFormatted() + "\n";

         if (tekstPoruke1.length() > 0)
         {
             tekstPoruke1 = "Studentu je evidentirano slijedeće: \n" + tekstPoruke1 + "\n Želite li nastaviti s upisom?";

             if (MessageDialog.askConfirm(this, tekstPoruke1, "Želite li nastaviti s upisom?"))
                 return true;
             else
                 return false;
         }
         else
             return true;
     }
     catch (SQLException e)
     {
         setMessage(e);
         return false;
     }
}

     /**
      * Resets datPravaDo and always accepts.
      */
     public boolean afterUpdateCheck()
     {
          upisGodineCZU.datPravaDo.setString("1.1.1900");

          return true;
     }

     /**
      * Keeps studStudijVU's index type in step with the record. When the two values differ, the
      * row with the same JMBAG, VU and parallel study is updated; equal values skip the statement.
      * A failed update shows the error and returns false, and afterInsertPreCommit calls this
      * method first.
      */
     public boolean afterUpdatePreCommit()
     {
           if (!upisGodineCZU.studStudijVU.oznTipIndeks.getValue().equals(upisGodineCZU.oznTipIndeks.getValue()))
           {
                String stmt = "UPDATE studStudijVU SET oznTipIndeks = " + upisGodineCZU.oznTipIndeks.getQuotedFormatted()
                    + " WHERE JMBAG = " + upisGodineCZU.JMBAG.getQuotedFormatted()
                    + " AND sifVU = " + upisGodineCZU.sifVU.getQuotedFormatted()
                    + " AND paralelniStudij = " + upisGodineCZU.paralelniStudij.getQuotedFormatted();

                try
                {
                     DbStatement.executeUpdateAndRelease(stmt);
                }
                catch (SQLException e)
                {
                     setMessage(e, true);
                     return false;
                }
           }
           return true;
     }


     /**
      * Runs in order: index-type sync, precondition checks, then tuition charges, and returns true
      * when all pass. A row blocked in afterFieldInsert, or admin mode being on, goes straight to
      * the final branch, which returns false. A declined question or any database error also
      * returns false.
      */
     public boolean afterInsertPreCommit()
     {
          if (!afterUpdatePreCommit())
             return false;

          if (!rollbackThisRow && !isAdminMod())
          {
               SmallintField jePrviUpisNaVUModelPreduvjeti = new SmallintField();
               CharField tekstUpPredNijeIspunjenPredUvjet = new CharField();

               try
               {

                    // A result of 1 skips the subject preparation and both questions below. Any
                    // other value first fills upPredZaUpis for the record and its programme, then
                    // runs the two checks.
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE prviUpisUGSModelPreduvjeti ("
                        + upisGodineCZU.sifVU.getFormatted()
                        + ", "  + upisGodineCZU.JMBAG.getQuotedFormatted()
                        + ", " + upisGodineCZU.sifUpGod.getFormatted()
                        + ", " + upisGodineCZU.sifSmjer.getFormatted() + ")",
                        new WrapperField[]{jePrviUpisNaVUModelPreduvjeti});

                    if (jePrviUpisNaVUModelPreduvjeti.getIntValue() != 1)
                    {
                        // Popunjavanje upPredZaUpis
                        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE callFillUpPredZaupis ("
                                + upisGodineCZU.sifUpGod.getFormatted() + ", "
                                +  upisGodineCZU.sifSmjer.getFormatted() + ")");

                        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkObvUpPredIspunjenPreduvjet ("
                                 + upisGodineCZU.JMBAG.getQuotedFormatted() + ")",
                                new WrapperField[]{tekstUpPredNijeIspunjenPredUvjet});

                        if (tekstUpPredNijeIspunjenPredUvjet.getString().length() > 0)
                        {
                            String tekst;
                            // The procedure text contains a literal backslash followed by n. The
                            // regex "\\\\n" matches that pair and turns it into a real line break,
                            // so the four characters A, backslash, n, B show on two lines.
                            tekst = tekstUpPredNijeIspunjenPredUvjet.getString().replaceAll("\\\\n", "\n");

                            if (!MessageDialog.askConfirm(this, tekst + "\nŽelite li nastaviti s upisom?", "Potvrda izmjene"))
                                return false;
                        }

                        tekstUpPredNijeIspunjenPredUvjet.setNull();

                        // Uses the same pattern for the text returned by
                        // chkMaxBrojStudIzbPredPonovo, which is keyed only by academic year. Its
                        // question adds that subjects can be removed later.
                        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkMaxBrojStudIzbPredPonovo ("
                            + upisGodineCZU.akGodina.getFormatted() + ")",
                            new WrapperField[]{tekstUpPredNijeIspunjenPredUvjet});

                        if (tekstUpPredNijeIspunjenPredUvjet.getString().length() > 0)
                        {
                            String tekst;
                            tekst = tekstUpPredNijeIspunjenPredUvjet.getString().replaceAll("\\\\n", "\n");

                            if (!MessageDialog.askConfirm(this, tekst
                                + "\nAko je potrebno predmet(e) možete naknadno obrisati. \nŽelite li nastaviti s upisom?", "Potvrda izmjene"))
                                return false;
                        }
                    }

               }
               catch (SQLException ex)
               {
                   setMessage(ex);
                   return false;
               }

             try
             {
                 // Charges are arranged only when UpisGodineForm.isSkolarinaKrozISVU returns true
                 // for this VU and year and the financing basis has placanje "D". The frame cast
                 // throws ClassCastException unless the host is an UpisGodineCZUMDFrame.
                 if (UpisGodineForm.isSkolarinaKrozISVU(upisGodineCZU.sifVU.getInteger(), upisGodineCZU.akGodina.getIntValue()) &&
                     upisGodineCZU.temeljFinStudij.placanje.getFormatted().equals("D"))
                 {
                     // Declining the instalment choice stops the save with an error. Otherwise
                     // srediZaduzenja receives the record key, the frame's selected BrUstNast and
                     // the instalment count.
                     if (!((UpisGodineCZUMDFrame)frame).unesiBrojRata())
                     {
                         MessageDialog.error("Potrebno je odabrati broj rata!");
                         return false;
                     }

                     DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediZaduzenja ("
                                                         + upisGodineCZU.sifUpGod.getFormatted() + ", "
                                                         + ((UpisGodineCZUMDFrame)frame).getBrUstNast().getFormatted() + ", "
                                                         + ((UpisGodineCZUMDFrame)frame).getBrRata().getQuotedFormatted()
                                                         + ")");
                 }
             }
             catch (SQLException ex)
             {
                 setMessage(ex);
                 return false;
             }

               if (isAdminMod())
               {
                   boolean retvalue = commitInconsitencies();
                   iskljuciAdminMod();
                   if (!retvalue)
                       cancelUpdate();

                   return retvalue;
               }

               return true;
          }
          else
          {
               // Cleared so the flag does not outlive this refused attempt.
               rollbackThisRow = false; // treba opet vratiti

               return false;
          }
     }

     /**
      * Runs after the insert commit. When chkObavioSveNaDa and zaduzenjaOdgovaraju both return 1
      * and the user agrees, it marks the enrolment complete. It then refetches the frame's source
      * form and clears upisIzRazredbenog.
      */
     public void afterInsertPostCommit() {

          try {

               SmallintField wf_chkObavioSveNaDa = new SmallintField();
               SmallintField wf_zaduzenjaOdgovaraju = new SmallintField();

               DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkObavioSveNaDa("
                      + upisGodineCZU.sifUpGod.getFormatted() +  ")",
                      new WrapperField[]{wf_chkObavioSveNaDa});

               if (wf_chkObavioSveNaDa.getIntValue() == 1) {

                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE zaduzenjaOdgovaraju ("
                         + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
                         + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                         + upisGodineCZU.nastGodina.getQuotedFormatted() + ", "
                         + upisGodineCZU.akGodina.getQuotedFormatted() + ", "
                         + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ", "
                         + upisGodineCZU.sifUpGod.getFormatted() + ")",
                         new WrapperField[] {wf_zaduzenjaOdgovaraju});

                    if (wf_zaduzenjaOdgovaraju.getIntValue() == 1) {


                         if (MessageDialog.askConfirm(this, "Želite li postaviti vrijednost u polju 'Upis obavljen u cijelosti' na 'Da'?", "Potvrda izmjene")) {

                         try
                         {
                              // The update runs in its own named unit of work. On failure that
                              // unit is rolled back; any rollback error is shown first, then the
                              // original error.
                              beginWork("OBAVIO_SVE");

                              DbStatement.executeUpdateAndRelease("UPDATE " + upisGodineCZU.getTable().getUpdateName()
                                              + " SET obavioSve = 'D' WHERE sifUpGod = " + upisGodineCZU.sifUpGod.getFormatted());

                                commitWork();

                         }
                         catch (SQLException e0)
                         {
                              try
                              {
                                rollbackWork();
                              }
                              catch (SQLException e1)
                              {
                                setMessage(e1);
                              }

                                setMessage(e0);
                         }

                         // Reloads the record so the changed obavioSve becomes visible; it runs
                         // after success and failure alike.
                         refetch();
                         }
                    }
               }

               ((UpisGodineCZUMDFrame)frame).refetchPolaznaForma();
               // An error in either check skips both this reset and the refetch above it.
               upisIzRazredbenog = false;
          }
          catch (SQLException e) {
               setMessage(e);
          }
     }


    /**
     * Clears the outside-keys flag before the superclass cancels, so the next insert gets normal
     * focus and lookups.
     */
    public void cancelInsert(final boolean byUser)
    {
        upisIzRazredbenog = false;

        super.cancelInsert(byUser);
    }

    /**
     * After an update commit, refetches the frame's source form so it reflects the change;
     * afterDeletePostCommit does the same for deletes.
     */
    public void afterUpdatePostCommit()
     {
          ((UpisGodineCZUMDFrame)frame).refetchPolaznaForma();
     }

     public void afterDeletePostCommit()
     {
          ((UpisGodineCZUMDFrame)frame).refetchPolaznaForma();
     }


     /**
      * Decides whether the record may be deleted. If the student has a single record on this
      * study, every certificate issued to the student is listed under a message saying they are
      * deleted with it; otherwise only this year's certificates are listed, under a message saying
      * they stay. Then the survey check can refuse the delete, and the tuition-decision count can
      * only warn. Any database error returns false.
      */
     public boolean beforeDeleteCheck()
     {
          SmallintField wf_akGodina = new SmallintField();
          SmallintField wf_ispunjena = new SmallintField();

          CharField wf_nazPotvrda = new CharField();
          CharField wf_nazSvrhaPotvrde = new CharField();

          DateField wf_datumIzdavanja = new DateField();
          TimestampField wf_trenutakIzdavanja = new TimestampField(3, 5);

          String stmt1 = "EXECUTE PROCEDURE listaIzdanihPotvrdaZaStudenta ("
              + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
              + upisGodineCZU.JMBAG.getQuotedFormatted()  + ", "
              + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ", 'hr' )";

          String stmt2 = "EXECUTE PROCEDURE listaIzdanihPotvrdaUAkGodina ("
              + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
              + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
              + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ", "
              + upisGodineCZU.akGodina.getQuotedFormatted() + ", 'hr' )";

          String stmt3 = "EXECUTE PROCEDURE jeLiIspunjenaAnketa ("
              + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
              + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
              + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ", "
              + upisGodineCZU.akGodina.getQuotedFormatted() + ")";

          DbCursor cursor1 = new DbCursor();
          DbCursor cursor2 = new DbCursor();

          String tekstPoruke1 = "";
          String tekstPoruke2 = "";

          try
          {
               SmallintField wf_brojUpisnihListova = new SmallintField();

               DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) "
                                                       + "FROM " + upisGodineCZU.getTableSelectName() + " upisGodineCZU "
                                                       + "WHERE upisGodineCZU.JMBAG = " + upisGodineCZU.JMBAG.getQuotedFormatted()
                                                       + " AND upisGodineCZU.sifVU = " + upisGodineCZU.sifVU.getFormatted()
                                                       + " AND upisGodineCZU.paralelniStudij = " + upisGodineCZU.paralelniStudij.getQuotedFormatted(),
                   new WrapperField[]{wf_brojUpisnihListova});

        // Exactly one record exists for this JMBAG, VU and parallel study; zero or several records
        // take the else branch.
        if (wf_brojUpisnihListova.getIntValue() == 1) // student ima samo jedan upisni list za VU
          {
            cursor1.openAndRelease(stmt1,
                new WrapperField[]{wf_akGodina, wf_nazPotvrda, wf_nazSvrhaPotvrde,
                       wf_datumIzdavanja, wf_trenutakIzdavanja});

                    while (cursor1.fetchNext())
                    {
                        // Each line starts with the year pair, so 2022 gives "2022./2023.",
                        // followed by issue date and time, certificate name and purpose.
                        tekstPoruke1 = tekstPoruke1
                                + wf_akGodina.getFormatted() + "./" + (wf_akGodina.getIntValue() + 1)
                                + ".    "
                                + wf_datumIzdavanja.getFormatted() + "  " + wf_trenutakIzdavanja.getFormatted()
                                + "     "
                                + wf_nazPotvrda.getFormatted() + "   " + wf_nazSvrhaPotvrde.getFormatted() + "\n";
                    }

                    // Refusing the certificate dialog stops the delete; confirming it goes on to
                    // the survey and tuition decision checks.
                    if (tekstPoruke1.length() > 0)
                    {
                        if (!MessageDialog.askConfirm(this, "Brisanjem upisnog lista pobrisat će se i dolje navedene studentu izdane potvrde:\n " +
                           "Ak.godina   datum i vrijeme izdavanja  vrsta i svrha potvrde\n" +
                                "" + tekstPoruke1, "Potvrda brisanja?"))
                           return false;
                    }
                }
                else
                {
                    cursor2.openAndRelease(stmt2,
                        new WrapperField[]{wf_nazPotvrda, wf_nazSvrhaPotvrde,
                        wf_datumIzdavanja, wf_trenutakIzdavanja});

                    while (cursor2.fetchNext())
                    {
                        tekstPoruke2 = tekstPoruke2
                                + wf_datumIzdavanja.getFormatted() + "  " + wf_trenutakIzdavanja.getFormatted()
                                + "       "
                                + wf_nazPotvrda.getFormatted() + "   " + wf_nazSvrhaPotvrde.getFormatted() + "\n ";
                    }

                    if (tekstPoruke2.length() > 0)
                    {
                        if (!MessageDialog.askConfirm(this,
                            "Studentu su u navedenoj akademskoj godini izdane dolje navedene potvrde.\nBrisanjem upisnog lista potvrde se NEĆE obrisati.\n" +
                                "Datum i vrijeme izdavanja  vrsta i svrha potvrde\n" +
                                "" + tekstPoruke2,
                            "Potvrda brisanja?"))
                          return false;
                     }
                }

                     // A non-zero jeLiIspunjenaAnketa result refuses the delete outright, with no
                     // option to continue.
                     DbStatement.executeSelectIntoAndRelease(stmt3,new WrapperField[]{wf_ispunjena});

                     if (wf_ispunjena.getIntValue() != 0)
                     {
                         MessageDialog.error("Student je ispunio anketu o završetku studija.\n" +
                                             "Upisni list se ne može obrisati dok se ne obrišu izabrani mentori/predmeti/teme.",
                                             "Brisanje nije dozvoljeno");
                         return false;
                     }
/********************************************* provjera rješenja o promjeni školarine *********************************************/
        SmallintField cnt = new SmallintField();
        // Key values are read through the form fields' bound wrapper fields. A non-zero count of
        // matching rjesPromSkolarina rows only warns and does not stop the delete.
        RjesPromSkolarinaWrapper rjesPromSkolarinaWrapper = new RjesPromSkolarinaWrapper();
        String upit = "SELECT COUNT(*) FROM " +rjesPromSkolarinaWrapper.getTableSelectName() + " rjesPromSkolarina WHERE sifVU = " +
                getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + " AND " +
                "JMBAG = " +
                getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + " AND " +
                "akGodina = " +
                getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+ " AND " +
                "nastGodina = " +
                getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + " AND " +
                "paralelniStudij = " +
                getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
        if(cnt.getIntValue()!= 0)
        {
          MessageDialog.warning("Obrisati će se rješenja o promjeni školarine.");
        }
/********************************************* kraj provjere rješenja o promjeni školarine *********************************************/
          }
          catch (SQLException e)
          {
            setMessage(e);
            return false;
          }

          return true;
     }

     /**
      * Does nothing of its own before the delete commit.
      */
     public boolean afterDeletePreCommit()
     {
          return true;
     }

     /**
      * Keeps the entered values after a refused insert. They are copied before the superclass
      * handling and initInsert, and dataSaved tells the next beforeInsert to restore them instead
      * of applying fresh defaults.
      */
     protected void afterInsertPreCommitFailed() {
          saveData();
          dataSaved = true;
          super.afterInsertPreCommitFailed();
          initInsert();
     }

     /**
      * Copies the current record into copyWrapper.
      */
     private void saveData() {
          wrapper.copyValues(copyWrapper);
     }

     /**
      * Copies copyWrapper back into the record and shows it.
      */
     private void loadData() {
          copyWrapper.copyValues(wrapper);
          wrapperToForm();
     }

     /**
      * Turning admin mode on highlights three labels, opens four fields for update and records the
      * current sifSmjer. Turning it off restores the labels and locks those fields again. The flag
      * itself is stored last.
      */
     public void setAdminMode(boolean adminMod)
     {
        if (adminMod)
        {
            highlightLabelsForAdminMode();
            oldSifSmjer.setValue(getFormField("F.sifSmjer").getWrapperField().getShortValue());
        }
        else
            removeHighlightLabelsForAdminMode();

        this.adminMod = adminMod;
     }

     public boolean isAdminMod()
     {
        return adminMod;
     }

    /**
     * Only nastGodina, sifIndUpis and oznCentarVU get the admin colour; sifSmjer is opened for
     * update without a highlight. removeHighlightLabelsForAdminMode undoes exactly these changes.
     */
    public void highlightLabelsForAdminMode()
    {
        getFormField("F.nastGodina").getPreLabel().setForeground(Globals.adminColor);
        getFormField("F.sifIndUpis").getPreLabel().setForeground(Globals.adminColor);
        getFormField("F.oznCentarVU").getPreLabel().setForeground(Globals.adminColor);

        getFormField("F.nastGodina").setUpdateEnabled(true);
        getFormField("F.sifIndUpis").setUpdateEnabled(true);
        getFormField("F.oznCentarVU").setUpdateEnabled(true);

        getFormField("F.sifSmjer").setUpdateEnabled(true);
    }

     public void removeHighlightLabelsForAdminMode()
     {
          // The normal label colour comes from the UIManager key "FormField.labelForeground".
          getFormField("F.nastGodina").getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));
          getFormField("F.sifIndUpis").getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));
          getFormField("F.oznCentarVU").getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));

          getFormField("F.nastGodina").setUpdateEnabled(false);
          getFormField("F.sifIndUpis").setUpdateEnabled(false);
          getFormField("F.oznCentarVU").setUpdateEnabled(false);
          getFormField("F.sifSmjer").setUpdateEnabled(false);
     }

     /**
      * Leaves admin mode by running the parent frame's custom action
      * Globals.ADMINISTRATORSKI_MOD_UKLJUCEN, not by calling setAdminMode here.
      */
     private void iskljuciAdminMod()
     {
          getParentFrame().executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
     }

     /**
      * Runs the database consistency checks after admin changes and asks the user whether to keep
      * them. If teaching year, entry indicator and VU centre are all unchanged, it returns false
      * without checking. Both procedures write into the same three output fields, so the log range
      * read afterwards comes from the second call.
      */
     private boolean commitInconsitencies()
     {
           IntegerField pocetniZapisLoga = new IntegerField();
           IntegerField zavrsniZapisLoga = new IntegerField();
           SmallintField brojNekonzistentnosti = new SmallintField();
           CharField zapisLoga = new CharField();

           DbCursor dbc = new DbCursor();
           String poruka = "";

           if (    getFormField("F.nastGodina").getWrapperField().isValueModDuringModRecording()
                || getFormField("F.sifIndUpis").getWrapperField().isValueModDuringModRecording()
                || getFormField("F.oznCentarVU").getWrapperField().isValueModDuringModRecording()
              )
           {
               try
               {
                    // Each changed field is passed as 1 and each unchanged one as 0. For example,
                    // a changed teaching year alone gives NULL, the record key, 1, 0, 0.
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeriAdminPromjeneZaUpisGodine ( NULL, "
                   + getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ", "
                   + (getFormField("F.nastGodina").getWrapperField().isValueModDuringModRecording() ? "1" : "0") + ", "
                   + (getFormField("F.sifIndUpis").getWrapperField().isValueModDuringModRecording() ? "1" : "0") + ", "
                   + (getFormField("F.oznCentarVU").getWrapperField().isValueModDuringModRecording() ? "1" : "0") + ")",
                        new WrapperField[]{brojNekonzistentnosti,
                             pocetniZapisLoga,
                             zavrsniZapisLoga});

                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeraKonzistentnostiUpGodSmjerZaStudenta ( "
                        + upisGodineCZU.JMBAG.getQuotedFormatted() + ", "
                        + upisGodineCZU.sifVU.getQuotedFormatted() + ", "
                        + upisGodineCZU.paralelniStudij.getQuotedFormatted() + ")",
                       new WrapperField[]{brojNekonzistentnosti,
                              pocetniZapisLoga,
                              zavrsniZapisLoga});
               }
               catch (SQLException e)
               {
                    setMessage(e);
                    return false;
               }
           }
           else
           {
                return false;
           }

           try
           {
               // dohvati logove provjere konzistentnosti
               dbc.openAndRelease("SELECT opisLog " +
                       "FROM _provjeraKonzPodISVULog WHERE sifPKPILog BETWEEN "
                       + pocetniZapisLoga.getQuotedFormatted() + " AND "
                       + zavrsniZapisLoga.getQuotedFormatted() +
                       " ORDER BY sifPKPILog",
                       new WrapperField[]{zapisLoga});

               // Positions are compared with 1 and with getRowCount. With five log rows, rows 2 to
               // 4 reach the message, each followed by a blank line.
               while (dbc.fetchNext())
               {
                    // preskaču se prvi i zadnji zapis loga
                    if (dbc.getCurrentPosition() != 1 && dbc.getCurrentPosition() != dbc.getRowCount())
                            poruka = poruka + zapisLoga.getFormatted() + "\n\n";
               }
           }
           catch (SQLException e)
           {
                setMessage(e);
                return false;
           }

           // Two rows or fewer leave nothing between the first and last entry, so the change is
           // accepted without asking. Otherwise "<br/>" marks become line breaks, and the user's
           // choice between the two buttons is returned.
           if (dbc.getRowCount() > 2)
           {
               poruka = poruka.replace("<br/>", "\n");

               return MessageDialog.userNotificationDialog(
                       poruka, /* Generirana poruka */
                       true,   /* Prikazati dodatan tekst */
                       "Obavljene su provjere podataka za studenta i pronađene sljedeće nekonzistentnosti:",
                       "<html><body style=\"background-color:#a7b9ca;\">" +
                       "<p>Ukoliko su pronađene nekonzistentnosti potrebno je uskladiti podatke tako da se nakon izmjena nekonzistentnosti ne pojavljuju.</p>" +
                       "<p>Ako je potreno, zatražiti dozvolu od korisnika za dodatne izmjene podataka.</p>" +
                       "<p>Želite li potvrditi izmjenu?</p></body></html>",

                       new String[] {"Da (provedi izmjenu)", "Ne, odustani"});   /* Tekst opcija */
           }
           else
                return true;
     }

     /**
      * Returns the single oznElUstNast valid for the VU in the given academic year, or a null
      * field. A code is valid when akGodinaOd is at or before the year and akGodinaDo is null or
      * at or after it. For example, with codes valid 2015–2019 and from 2020 on, the year 2021
      * matches only the second: the count is 1 and that code is returned.
      */
     public CharField dohvatiOznElUstNast(int p_sifVU, int p_akGodina) throws SQLException
     {
           SmallintField p_brOznElUstNast = new SmallintField();
           CharField p_oznElUstNast = new CharField();
           p_oznElUstNast.setNull();

           DbStatement.executeSelectIntoAndRelease("SELECT COUNT (DISTINCT oznElUstNast) " +
                "FROM elUstNastVU " +
                " WHERE sifVU = " + p_sifVU +
                " AND akGodinaOd <= " + p_akGodina +
                " AND (akGodinaDo IS NULL OR akGodinaDo >= " + p_akGodina  + ")",
               new WrapperField[]{p_brOznElUstNast});

            // The second query runs only when the count is exactly 1, so zero or several valid
            // codes leave the field null.
            if (p_brOznElUstNast.getIntValue() == 1)
               DbStatement.executeSelectIntoAndRelease("SELECT DISTINCT oznElUstNast " +
                    "FROM elUstNastVU " +
                    " WHERE sifVU = " + p_sifVU +
                    " AND akGodinaOd <= " + p_akGodina +
                    " AND (akGodinaDo IS NULL OR akGodinaDo >= " + p_akGodina  + ")",
                   new WrapperField[]{p_oznElUstNast});

           return p_oznElUstNast;
     }

     /**
      * Returns brojElAkGod from elUstNast for the given code. The code is quoted through a
      * CharField so the string is formatted for SQL like the other values.
      */
     public IntegerField dohvatibrElUstNast(String p_oznElUstNast) throws SQLException
     {
           SmallintField p_brElUstNastField = new SmallintField();
           CharField p_oznElUstNastField = new CharField();
           p_oznElUstNastField.setValue(p_oznElUstNast);

           DbStatement.executeSelectIntoAndRelease("SELECT brojElAkGod " +
                "FROM elUstNast " +
                " WHERE oznElUstNast = " + p_oznElUstNastField.getQuotedFormatted(),
               new WrapperField[]{p_brElUstNastField});

           return p_brElUstNastField;
     }

     /**
      * Called before an insert whose VU and JMBAG are already known; the field comment lists what
      * the flag changes and where it is cleared.
      */
     public void setUpisIzRazredbenog(boolean izRazredbenog)
     {
          upisIzRazredbenog = izRazredbenog;
     }
}
