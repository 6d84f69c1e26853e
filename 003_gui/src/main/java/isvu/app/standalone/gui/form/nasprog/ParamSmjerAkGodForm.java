/*
 * Edits the row of study-programme parameters for one institution, study and academic year, held
 * in a ParamSmjerAkGodWrapper. The constructor builds the wrapper first, then lays out form fields
 * bound to its columns, so the fields always have columns to attach to. The lifecycle hooks work
 * on the wrapper directly and repaint with wrapperToForm: beforeInsert and beforeQuery prefill the
 * institution from Globals.temUstanova, and afterFieldInput reacts to the study, the year and the
 * exam count. Stored procedures propose the academic year and the exam-period dates and warn about
 * uncovered periods. An admin-mode flag locks the exam parameters and routes a change of
 * dozvBrUpPredZahtDoAkGodina through a dedicated procedure after a confirmation; every way an
 * update ends switches the mode off through the parent frame.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.ParamSmjerAkGodWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Forma za parametre akademske godine po smjerovima.
 *
 */
public class ParamSmjerAkGodForm extends FreeForm {
  /**
   * The single row wrapper created in setDefaultWrapper. Every form field is bound to one of its
   * columns. The hooks below read and write its columns directly instead of reading the widgets.
   */
  protected ParamSmjerAkGodWrapper paramSmjerAkGod;
  
  /**
   * The order matters: setDefaultFormFields binds each field to a column of paramSmjerAkGod, so
   * the wrapper must exist first, and addToForm runs only after all fields are registered.
   */
  public ParamSmjerAkGodForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Builds the wrapper with an expand constraint so the study's organisational unit and that
   * unit's generic unit are attached. This gives the columns behind the two name fields bound to
   * smjer.orgJed.nazOrgJed and smjer.orgJed.genOrgJed.nazOrgJed.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Two attach paths are joined with "|" into one pattern; the second path extends the first by
    // one level to genOrgJed.
    rwec.setAttachPattern(
      "/paramSmjerAkGod/smjer/orgJed" + "|" +
      "/paramSmjerAkGod/smjer/orgJed/genOrgJed"
    );
    // Anonymous subclass whose only change is the update override, which replaces the normal
    // update in one admin-mode case.
    paramSmjerAkGod = new ParamSmjerAkGodWrapper(rwec) {
      // Takes the dedicated path only when the form is in admin mode, Globals.isPDS is false, and
      // the dozvBrUpPredZahtDoAkGodina column was modified during the current edit. It then passes
      // only the key (sifVU, sifSmjer, akGodina) and that one value to updateParamSmjerAkGodAdmin.
      // In every other case the inherited update runs.
      @Override
      public int update() throws SQLException {
        // poziva se u admin modu...
        if (ParamSmjerAkGodForm.this.isAdminMod() && !Globals.isPDS &&
            ParamSmjerAkGodForm.this.getFormField("F.dozvBrUpPredZahtDoAkGodina").getWrapperField().isValueModDuringModRecording()) {
          System.out.println("-------------obavljam update u admin modu");
          // Each argument is formatted by getQuotedFormattedForInsert, so it enters the SQL text
          // already quoted and formatted for its column type.
          DbStatement.executeUpdateAndRelease(
            "EXECUTE PROCEDURE updateParamSmjerAkGodAdmin ("
            + sifVU.getQuotedFormattedForInsert() + ", "
            + sifSmjer.getQuotedFormattedForInsert() + ", "
            + akGodina.getQuotedFormattedForInsert() + ", "
            + dozvBrUpPredZahtDoAkGodina.getQuotedFormattedForInsert() + ") ");
          System.out.println("-------------gotov update u admin modu");
          // Reports one updated row without reading any count from the procedure.
          return 1;
        }
        return super.update();
      }
    };
    // Registers the wrapper with the form. Query results are sorted by institution, then academic
    // year, then study code.
    setWrapper(paramSmjerAkGod);
    wrapper.setOrderBy(new WrapperField[]{
      paramSmjerAkGod.sifVU,
      paramSmjerAkGod.akGodina,
      paramSmjerAkGod.sifSmjer
    });
  }
  
  /**
   * Adds fields in reading order. simpleLayoutAddNewline starts the next row, and
   * simpleLayoutAddSpaces puts a gap between neighbours. Other methods look fields up by their
   * "F." names through getFormField and setFocusEnabled, so renaming a field here means renaming
   * those string references too.
   */
  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
    addFormField(sifVUFF, paramSmjerAkGod.sifVU);
    sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
    
    // Name fields with no label of their own, showing values from the attached orgJed rows.
    // beforeInsert and beforeQuery fill them from Globals.temUstanova together with sifVU.
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 36, this);
    addFormField(orgJedNazOrgJedFF, paramSmjerAkGod.smjer.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
    
    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 21, this);
    addFormField(orgJedNazGenOrgJedFF, paramSmjerAkGod.smjer.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU"); 
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
    
    simpleLayoutAddNewline();
    
    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);
    addFormField(sifSmjerFF, paramSmjerAkGod.sifSmjer);
    sifSmjerFF.setDefaultToolTip("\u0160ifra studija");
    
    FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 28, this);
    addFormField(smjerNazSmjerFF, paramSmjerAkGod.smjer.nazSmjer);
    smjerNazSmjerFF.setDefaultToolTip("Naziv studija");
    
    // The combo stores the codes from the first array and shows the texts at the same index in the
    // second array. The two arrays must keep the same length and order; for example, code "Z" is
    // shown as "Razlikovni".
    String[] valuesNacIzv = {"R", "I", "Z", "C"};
    String[] displayValuesNacIzv = {"Redovni", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje"};
    FormField smjerNacinIzvedbeFF = 
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.smjerNacinIzvedbe", 
        "", "", 5, valuesNacIzv, displayValuesNacIzv,
        null, false, this);
    addFormField(smjerNacinIzvedbeFF, paramSmjerAkGod.smjer.nacinIzvedbe);
    smjerNacinIzvedbeFF.setDefaultToolTip("Na\u010din izvedbe studija");
    
    // Model upisa
    String[] valModel =  {"1", "2"};
    // setDefValue compares the study's modelStudij only with "1". Any other non-null value, such
    // as "2", gets the prerequisite-model treatment.
    String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
    FormField modelStudijFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.modelStudij", "", "", 16, valModel, dispValModel,
        null, true, this);
    addFormField(modelStudijFF, paramSmjerAkGod.smjer.modelStudij);
    modelStudijFF.setDefaultToolTip("Model upisa");

    simpleLayoutAddNewline();
    
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, paramSmjerAkGod.akGodina);
    // Holds the year after akGodina. It is filled only in code, by afterFieldInput and
    // ponudiAkGodina, as akGodina + 1; for example, 2023 shows 2023 / 2024.
    FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
    addFormField(akGodina2FF, paramSmjerAkGod.akGodina2);
    akGodina2FF.setUserDefinedReportLongName("/");
    
    simpleLayoutAddSpaces(23);
    
    // All yes/no combos store "D" or "N". The two icons are used only by the non-version-1
    // widgets.
    String[] valuesDaNe = {"D", "N"};
    String[] displayValuesDaNe = {"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    
    // GUI version 1 uses the factory overload without icons at width 2; other versions use icons
    // at width 3. Both branches must register the same field name, because later lookups do not
    // check the GUI version.
    if (GUIApplicationContext.getGuiVersion() == 1) {
       FormField oznZakljucanFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.oznZakljucan",
             "Pravila za upis vi\u0161e godine su zaklju\u010dana?", "", 2,
             valuesDaNe, displayValuesDaNe,
             "N", false, this);
       addFormField(oznZakljucanFF, paramSmjerAkGod.oznZakljucan);
       oznZakljucanFF.setUserDefinedReportLongName("Pravila za upis vi\u0161e godine su zaklju\u010dana?");
    }
    else {
      FormField oznZakljucanFF = 
        ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.oznZakljucan", 
          "Pravila za upis vi\u0161e godine su zaklju\u010dana?", "", 3, 
          valuesDaNe, displayValuesDaNe,
          new Icon[]{yesIcon, noIcon},
          "N", false, false, this);
      addFormField(oznZakljucanFF, paramSmjerAkGod.oznZakljucan); 
      oznZakljucanFF.setUserDefinedReportLongName("Pravila za upis vi\u0161e godine su zaklju\u010dana?");
    }  
      
    simpleLayoutAddNewline();
    
    // The section captions and their separator lines are positioned with fixed numbers passed to
    // addFormLabel and addGraphicLine, not taken from the surrounding layout calls. Rows added
    // above a section therefore require these numbers to be shifted by hand.
    JLabel labela1 = new FormLabel("Parametri ispita");
    addFormLabel(labela1, 4, 7, 20, 1);
    addGraphicLine(4, 3, 3);
    addGraphicLine(4, 15, 76);
    labela1.setForeground(Color.red.darker().darker());
    
    simpleLayoutAddNewline();
    
    // The period set by datumRokOd and datumRokDo is proposed by ponudiDatumRokOdDo and checked by
    // provjeriPraznine before an insert is accepted.
    FormField datumRokOdFF = 
      new TextFormField(
        "F.datumRokOd",
        "Akademskoj godini pripadaju ispitni rokovi od",
        "", 7, this);
    addFormField(datumRokOdFF, paramSmjerAkGod.datumRokOd);
    datumRokOdFF.setDefaultToolTip(
      "Datum roka OD kojeg se primjenjuje pravilo o dozvoljenom broju izlaska na ispit.");
    
    simpleLayoutAddSpaces(-1);
    
    FormField datumRokDoFF =
      new TextFormField("F.datumRokDo", "do", "", 7, this);
    addFormField(datumRokDoFF, paramSmjerAkGod.datumRokDo);
    datumRokDoFF.setDefaultToolTip(
      "Datum roka DO kojeg se primjenjuje pravilo o dozvoljenom broju izlaska na ispit.");
  
    simpleLayoutAddSpaces(4);
    // When a value is entered here and both period dates are still empty, afterFieldInput proposes
    // the dates.
    FormField dozvBrIzlazUAkGodinaFF = 
      new TextFormField(
        "F.dozvBrIzlazUAkGodina",
        "Dozvoljeni broj izlazaka na ispit iz predmeta  - u akademskoj godini               ",
        "", 2, this);
    addFormField(dozvBrIzlazUAkGodinaFF, paramSmjerAkGod.dozvBrIzlazUAkGodina);
    
    simpleLayoutAddNewline();
    if (GUIApplicationContext.getGuiVersion() == 1) {
       FormField genOslobPismeniFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.genOslobPismeni",
             "Generirati oslobo\u0111enje za prolaz na pismenom", "", 2, 
             valuesDaNe, displayValuesDaNe, "N", false, this);
       addFormField(genOslobPismeniFF, paramSmjerAkGod.genOslobPismeni); 
    }   
    else {
       FormField genOslobPismeniFF = 
          ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.genOslobPismeni", "Generirati oslobo\u0111enje za prolaz na pismenom", "", 3, 
            valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
            "N", false, false, this);
       addFormField(genOslobPismeniFF, paramSmjerAkGod.genOslobPismeni);    
    }
    simpleLayoutAddSpaces(35);
    // This field is one of the five that admin mode makes non-updatable.
    FormField dozvBrIzlazIzmedjuUpPredFF =
       new TextFormField( "F.dozvBrIzlazIzmedjuUpPred", "- nakon zadnjeg upisa predmeta", "", 2, this);
    addFormField(dozvBrIzlazIzmedjuUpPredFF, paramSmjerAkGod.dozvBrIzlazIzmedjuUpPred);
    
    simpleLayoutAddNewline();
     
    // The enrolment section is created only when Globals.isPDS is false, so in that mode these
    // fields do not exist. Later code either checks !Globals.isPDS before looking them up by name
    // or sets the wrapper columns directly.
    if (!Globals.isPDS){
        
      JLabel labela2 = new FormLabel("Parametri upisa");
      addFormLabel(labela2, 7, 7, 20, 1);
      addGraphicLine(7, 3, 3);
      addGraphicLine(7, 15, 76);
      labela2.setForeground(Color.red.darker().darker());

      simpleLayoutAddNewline();

      JLabel labela4 = new FormLabel("Za model 'Prema nastavnom programu'");
      addFormLabel(labela4, 8, 7, 20, 1);
      labela4.setForeground(Color.blue.darker());

      simpleLayoutAddNewline();


      // This is the only parameter admin mode lets the user change: its label is highlighted
      // there, and a change to it selects the dedicated update. setDefValue keeps it editable for
      // model "1" and empties and locks it for other models.
      FormField dozvBrUpPredZahtDoAkGodinaFF = 
        new TextFormField(
          "F.dozvBrUpPredZahtDoAkGodina", "Dozvoljeni broj upisa predmeta na zahtjev studenta", 
          "(do navedene akademske godine)", 2, this);
      addFormField(dozvBrUpPredZahtDoAkGodinaFF, paramSmjerAkGod.dozvBrUpPredZahtDoAkGodina);
      dozvBrUpPredZahtDoAkGodinaFF.setDefaultToolTip(
        "Napomena: ako se vrijednost u polje 'Dozvoljeni broj upisa predmeta na zahtjev studenta' " +
        "ne navede,u akademskoj godini nije dozvoljen upis predmeta na zahtjev studenta.");

      simpleLayoutAddNewline();

      JLabel labela5 = new FormLabel("Za model 'Upis predmeta prema preduvjetima'");
      addFormLabel(labela5, 10, 7, 40, 1);
      labela5.setForeground(Color.blue.darker());

      simpleLayoutAddNewline();

      // These two fields are used by the second model. For model "1", setDefValue empties them and
      // makes them unfocusable.
      FormField minECTSOsvojenoFF = 
          new TextFormField(
            "F.minECTSOsvojeno", "Student mora osvojiti min.", "ECTS bodova", 4, this);
        addFormField(minECTSOsvojenoFF, paramSmjerAkGod.minECTSOsvojeno);
        minECTSOsvojenoFF.setDefaultToolTip("Broj ECTS bodova");
        
        simpleLayoutAddSpaces(-2);

        FormField brojAkGodinaMinECTSFF =
          new TextFormField(
            "F.brojAkGodinaMinECTS", "unutar", "ak. godine", 2, this);
        addFormField(brojAkGodinaMinECTSFF, paramSmjerAkGod.brojAkGodinaMinECTS);
        brojAkGodinaMinECTSFF.setDefaultToolTip("Broj akademskih godina");

        simpleLayoutAddNewline();

      if (GUIApplicationContext.getGuiVersion() == 1) {
        FormField obvUpisNepolPredFF =
            ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.obvUpisNepolPred",
              "Obavezan ponovni upis nepolo\u017eenih predmeta", "", 2, 
              valuesDaNe, displayValuesDaNe, "N", false, this);
        addFormField(obvUpisNepolPredFF, paramSmjerAkGod.obvUpisNepolPred);
      }
      else {
         FormField obvUpisNepolPredFF = 
            ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.obvUpisNepolPred", "Obavezan ponovni upis nepolo\u017eenih predmeta", "", 3, 
              valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
              "N", false, false, this);
         addFormField(obvUpisNepolPredFF, paramSmjerAkGod.obvUpisNepolPred);    
      }
      simpleLayoutAddSpaces(21);
      if (GUIApplicationContext.getGuiVersion() == 1) {
        FormField nepolPredIstiSemUKvotiFF =
            ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.nepolPredIstiSemUKvoti",
              "Nepolo\u017eeni predmeti ulaze u kvotu upisanih predmeta", "", 2, 
              valuesDaNe, displayValuesDaNe, "D", false, this);
        addFormField(nepolPredIstiSemUKvotiFF, paramSmjerAkGod.nepolPredIstiSemUKvoti);
      }
      else {
         FormField nepolPredIstiSemUKvotiFF = 
            ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.nepolPredIstiSemUKvoti", "Nepolo\u017eeni predmeti ulaze u kvotu upisanih predmeta", "", 3, 
              valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
              "D", false, false, this);
         addFormField(nepolPredIstiSemUKvotiFF, paramSmjerAkGod.nepolPredIstiSemUKvoti);    
      }

      simpleLayoutAddNewline();

      String[] valuesRasponSem =  {"1", "2"};
      String[] displayValuesRasponSem = 
        {"bez obzira kojoj nastavnoj godini pripada", "samo iz prve sljede\u0107e nastavne godine"};
      // The stored values are "1" and "2", and the default is "1". For model "1", setDefValue
      // empties this column; in Globals.isPDS mode it forces "1".
      FormField dozvRasponSemUppredFF = 
         ComboBoxFormFieldFactory.createComboBoxFormField(
           "F.dozvRasponSemUppred", 
           "Upis predmeta", "", 20, 
           valuesRasponSem, displayValuesRasponSem, "1", true, this);
      addFormField(dozvRasponSemUppredFF, paramSmjerAkGod.dozvRasponSemUppred);
      
      simpleLayoutAddSpaces(10);
      if (GUIApplicationContext.getGuiVersion() == 1) {
         FormField upPredPrijeNizISemFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
           "F.upPredPrijeNizISem", "Prioritetniji su predmeti iz ni\u017eeg semestra", "", 2, 
           valuesDaNe, displayValuesDaNe, "N", false, this);
         addFormField(upPredPrijeNizISemFF, paramSmjerAkGod.upPredPrijeNizISem);
      } 
      else {
         FormField upPredPrijeNizISemFF = 
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.upPredPrijeNizISem", "Prioritetniji su predmeti iz ni\u017eeg semestra", "", 3, 
             valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
             "N", false, false, this);
         addFormField(upPredPrijeNizISemFF, paramSmjerAkGod.upPredPrijeNizISem);
      }  
      
      simpleLayoutAddNewline();
      
      FormField dozvBrUppredFF =
        new TextFormField("F.dozvBrUppred", "Dozvoljeni broj upisa predmeta", "(uklju\u010duju\u0107i prvi upis)", 2, this);
      addFormField(dozvBrUppredFF, paramSmjerAkGod.dozvBrUppred);
      
      simpleLayoutAddSpaces(10);
      
      // In addition to the icon difference, the gap before mozeUpisStudijSRazred is 4 in this
      // branch and 3 in the other.
      if (GUIApplicationContext.getGuiVersion() == 1) {
         FormField ekvivPredUDozvBrUpPredFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.ekvivPredUDozvBrUpPred",
             "Ukupan broj upisa predmeta obuhva\u0107a ekvivalentne predmete", "", 2, 
             valuesDaNe, displayValuesDaNe, "D", false, this);
         addFormField(ekvivPredUDozvBrUpPredFF, paramSmjerAkGod.ekvivPredUDozvBrUpPred);
      
         simpleLayoutAddNewline();

         FormField upisGodinaBrucosFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.upisGodinaBrucos",
             "Bruco\u0161i upisuju predmete iz cijele godine", "", 2, 
             valuesDaNe, displayValuesDaNe, "D", false, this);
         addFormField(upisGodinaBrucosFF, paramSmjerAkGod.upisGodinaBrucos);
         simpleLayoutAddNewline();
         
         FormField dozvPromUpPredStudomatFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.dozvPromUpPredStudomat",
             "Dozvoljeno dodavanje predmeta pomo\u0107u Studomata", "", 2, 
             valuesDaNe, displayValuesDaNe, "N", false, this);
         addFormField(dozvPromUpPredStudomatFF, paramSmjerAkGod.dozvPromUpPredStudomat);
  
         // omogući upis na studij
         simpleLayoutAddSpaces(4);
         
         FormField mozeUpisStudijSRazredFF =
          ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.mozeUpisStudijSRazred",
            "Omogu\u0107i prvi upis na studij pomo\u0107u Studomata na temelju evidencije rezultata razredbenog",
            "", 2, valuesDaNe, displayValuesDaNe, "N", false, this);
         addFormField(mozeUpisStudijSRazredFF, paramSmjerAkGod.mozeUpisStudijSRazred);
    }
    else {
         FormField ekvivPredUDozvBrUpPredFF =
         ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.ekvivPredUDozvBrUpPred",
            "Ukupan broj upisa predmeta obuhva\u0107a ekvivalentne predmete", "", 3, 
            valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
            "D", false, false, this);
         addFormField(ekvivPredUDozvBrUpPredFF, paramSmjerAkGod.ekvivPredUDozvBrUpPred);
      
         simpleLayoutAddNewline();

         FormField upisGodinaBrucosFF =
         ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.upisGodinaBrucos",
            "Bruco\u0161i upisuju predmete iz cijele godine", "", 3, 
            valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
            "D", false, false, this);
         addFormField(upisGodinaBrucosFF, paramSmjerAkGod.upisGodinaBrucos);
         simpleLayoutAddNewline();
         
         FormField dozvPromUpPredStudomatFF =
           ComboBoxFormFieldFactory.createComboBoxFormField(
             "F.dozvPromUpPredStudomat",
         "Dozvoljeno dodavanje predmeta pomo\u0107u Studomata", "", 3, 
             valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, 
             "N", false, false, this);
         addFormField(dozvPromUpPredStudomatFF, paramSmjerAkGod.dozvPromUpPredStudomat);
  
         // omogući upis na studij
         simpleLayoutAddSpaces(3);
         
         FormField mozeUpisStudijSRazredFF =
         ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.mozeUpisStudijSRazred",
         "Omogu\u0107i prvi upis na studij pomo\u0107u Studomata na temelju evidencije rezultata razredbenog",
            "", 3, valuesDaNe, displayValuesDaNe,  new Icon[]{yesIcon, noIcon}, "N", false, false, this);
         addFormField(mozeUpisStudijSRazredFF, paramSmjerAkGod.mozeUpisStudijSRazred);
    }   

    simpleLayoutAddNewline();

    // This section and the ones after it are built in every mode. They always use the icon
    // overload, whatever the GUI version.
    JLabel labela3 = new FormLabel("Upisni list bruco\u0161a");
    addFormLabel(labela3, 17, 7, 20, 1);
    addGraphicLine(17, 3, 3);
    addGraphicLine(17, 16, 77);
    labela3.setForeground(Color.red.darker().darker());

    simpleLayoutAddNewline();

    FormField obavioSveUplataBrucosFF =
       ComboBoxFormFieldFactory.createComboBoxFormField(
         "F.obavioSveUplataBrucos",
         "Upis obavljen u cijelosti - nakon uplate koja pokriva dospjela zadu\u017eenja",
         "", 3, valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
    addFormField(obavioSveUplataBrucosFF, paramSmjerAkGod.obavioSveUplataBrucos);
    
    simpleLayoutAddSpaces(4);
    FormField obavioSveNePlacaBrucosStudomatFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.obavioSveNePlacaBrucosStudomat",
        " - upisom pomo\u0107u Studomata bruco\u0161a koji ne pla\u0107a \u0161kolarinu",
        "", 3, valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
    addFormField(obavioSveNePlacaBrucosStudomatFF, paramSmjerAkGod.obavioSveNePlacaBrucosStudomat);

    simpleLayoutAddNewline();

    JLabel labela6 = new FormLabel("Mikrokvalifikacija");
    addFormLabel(labela6, 19, 7, 20, 1);
    addGraphicLine(19, 3, 3);
    addGraphicLine(19, 16, 77);
    labela6.setForeground(Color.red.darker().darker());

    simpleLayoutAddNewline();

    FormField mikrokvalifikacijaFF =
       ComboBoxFormFieldFactory.createComboBoxFormField(
         "F.mikrokvalifikacija",
         "Zavr\u0161ava mikrokvalifikacijom",
         "", 3, valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
    addFormField(mikrokvalifikacijaFF, paramSmjerAkGod.mikrokvalifikacija);
    
    simpleLayoutAddSpaces(20);
    // Unlike the other yes/no combos, this one has no default value (null). beforeInsert clears it
    // when Globals.isPDS is false, and setDefValue clears it in Globals.isPDS mode.
    FormField unutarStudijaFF =
      ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.unutarStudija",
        "Provodi se unutar studija",
        "", 3, valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, null, true, false, this);
    addFormField(unutarStudijaFF, paramSmjerAkGod.unutarStudija);

    simpleLayoutAddNewline();
   }
 }
   
  /**
   * Values go in through setValue, and the wrapperToForm call shows them all at once. The year
   * proposal runs after sifVU is filled because ponudiAkGodina needs sifVU. The check for the
   * orgJed node is switched off while the institution fields are filled in code and switched on
   * again as the last step.
   */
  @Override
  public void beforeInsert() {
    disableCheckAreaNode("/paramSmjerAkGod/smjer/orgJed");
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    if(!(Globals.isPDS)){
     setNullValue(getFormField("F.unutarStudija"));
    }
    // ponudiAkGodina proposes a year only if sifSmjer is already set; otherwise the year stays as
    // it was.
    ponudiAkGodina();
    wrapperToForm();
    moveFocus(getFormField("F.sifSmjer"));
    enableCheckAreaNode("/paramSmjerAkGod/smjer/orgJed");
  }
  
  /**
   * Before editing, applies the defaults and field focus rules that depend on the model of the
   * loaded study.
   */
  @Override
  public void beforeUpdate() {
    setDefValue();
  }
  
  /**
   * Prefills the query criteria with the current institution and that institution's current
   * academic year. akGodina2 is not set here.
   */
  @Override
  public void beforeQuery() {
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    moveFocus(getFormField("F.sifSmjer"));
    // Reads sifVU back from the field filled at the start of this method. If setValue there stored
    // nothing, getIntValue gets no institution code to work with.
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    setValue(getFormField("F.akGodina"), godina);
    wrapperToForm();
  }
  
  /**
   * Does nothing while the study's modelStudij is null. In Globals.isPDS mode it only writes fixed
   * values, because the enrolment fields do not exist there. Otherwise model "1" empties or fixes
   * the prerequisite-model columns and locks them, while any other model empties
   * dozvBrUpPredZahtDoAkGodina, locks it and unlocks the prerequisite-model fields. Because each
   * branch sets focus explicitly, switching a record's study between models flips the fields
   * correctly.
   */
  public void setDefValue(){
      if(!(paramSmjerAkGod.smjer.modelStudij.isNull())){
        if(Globals.isPDS){
            paramSmjerAkGod.dozvRasponSemUppred.setValue("1");
            paramSmjerAkGod.obvUpisNepolPred.setValue("N");
            paramSmjerAkGod.nepolPredIstiSemUKvoti.setValue("N");
            paramSmjerAkGod.upPredPrijeNizISem.setValue("N");
            paramSmjerAkGod.ekvivPredUDozvBrUpPred.setValue("N");
            paramSmjerAkGod.mozeUpisStudijSRazred.setValue("N");
            paramSmjerAkGod.dozvPromUpPredStudomat.setValue("N");
            paramSmjerAkGod.upisGodinaBrucos.setValue("D");
            paramSmjerAkGod.obavioSveUplataBrucos.setValue("D");
            paramSmjerAkGod.obavioSveNePlacaBrucosStudomat.setValue("D");
            paramSmjerAkGod.mikrokvalifikacija.setValue("N");
            paramSmjerAkGod.unutarStudija.setNull();
        } else if(paramSmjerAkGod.smjer.modelStudij.getString().equals("1") ){
            paramSmjerAkGod.brojAkGodinaMinECTS.setNull();
            paramSmjerAkGod.minECTSOsvojeno.setNull();
            paramSmjerAkGod.obvUpisNepolPred.setValue("N");
            paramSmjerAkGod.nepolPredIstiSemUKvoti.setValue("N");
            paramSmjerAkGod.upPredPrijeNizISem.setValue("N");
            paramSmjerAkGod.dozvRasponSemUppred.setNull();
            paramSmjerAkGod.dozvBrUppred.setNull();
            paramSmjerAkGod.ekvivPredUDozvBrUpPred.setValue("D");
            paramSmjerAkGod.upisGodinaBrucos.setValue("D");
            paramSmjerAkGod.dozvPromUpPredStudomat.setValue("N");
            
            paramSmjerAkGod.mozeUpisStudijSRazred.setValue("N");
            
            setFocusEnabled("F.dozvBrUpPredZahtDoAkGodina", true);
            setFocusEnabled("F.brojAkGodinaMinECTS", false);   
            setFocusEnabled("F.minECTSOsvojeno", false);   
            setFocusEnabled("F.obvUpisNepolPred", false);   
            setFocusEnabled("F.nepolPredIstiSemUKvoti", false);   
            setFocusEnabled("F.upPredPrijeNizISem", false);   
            setFocusEnabled("F.dozvRasponSemUppred", false);   
            setFocusEnabled("F.dozvBrUppred", false);   
            setFocusEnabled("F.ekvivPredUDozvBrUpPred", false);
            setFocusEnabled("F.upisGodinaBrucos", false);
            setFocusEnabled("F.dozvPromUpPredStudomat", false);
        }
        else {
            // Example: a study with modelStudij "2" loses any value in dozvBrUpPredZahtDoAkGodina,
            // and that field can no longer take focus.
            paramSmjerAkGod.dozvBrUpPredZahtDoAkGodina.setNull();
            setFocusEnabled("F.dozvBrUpPredZahtDoAkGodina", false);
            setFocusEnabled("F.dozvRasponSemUppred", true);
            setFocusEnabled("F.upPredPrijeNizISem", true);
            setFocusEnabled("F.dozvBrUppred", true);
            setFocusEnabled("F.ekvivPredUDozvBrUpPred", true);
            setFocusEnabled("F.upisGodinaBrucos", true);
            setFocusEnabled("F.obvUpisNepolPred", true);
            setFocusEnabled("F.nepolPredIstiSemUKvoti", true);
            setFocusEnabled("F.brojAkGodinaMinECTS", true);
            setFocusEnabled("F.minECTSOsvojeno", true);
            setFocusEnabled("F.dozvPromUpPredStudomat", true);
        }
      }
    }
  
  /**
   * Acts on whichever field just received input; at most one branch runs, and the screen is
   * refreshed at the end in every case.
   */
  public void afterFieldInput() {
    if (isFocusedField("F.sifSmjer")) {
        // Uses modelStudij from the study row attached to the wrapper, so the defaults follow the
        // study code just entered.
        setDefValue();
    }
    else if (isFocusedField("F.akGodina")) {
      // Example: entering 2023 sets akGodina2 to 2024. Clearing the year also clears akGodina2, so
      // the pair never shows a stale second year.
      if (!paramSmjerAkGod.akGodina.isNull()) {
        setValue(getFormField("F.akGodina2"), paramSmjerAkGod.akGodina.getIntValue() + 1);
      }
      else {
        paramSmjerAkGod.akGodina2.setNull();
      }
    }
    else if (isFocusedField("F.dozvBrIzlazUAkGodina"))  {
      // datumi od/do nude se samo ako je broj izlazaka unesen,
      // a datumi jos nisu
      if (!paramSmjerAkGod.dozvBrIzlazUAkGodina.isNull() &&
          paramSmjerAkGod.datumRokOd.isNull() && 
          paramSmjerAkGod.datumRokDo.isNull()) {
        // Runs only when both dates are empty, so dates the user typed are never overwritten.
        ponudiDatumRokOdDo();
      }
    }
    wrapperToForm();
  }
  
  /**
   * The insert is accepted only when provjeriPraznine returns true.
   */
  @Override
  public boolean afterInsertCheck() {
    if (provjeriPraznine()) {
        return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Performs the check only when the exam count, all three key columns and both dates are set;
   * otherwise it returns true without asking the database. A non-null text from
   * chkPeriodParamSmjerAkGod describes an uncovered period and is shown in a warning: confirming
   * accepts the dates, and declining returns false. A database error is shown to the user and also
   * returns false.
   */
  public boolean provjeriPraznine() {
    if (!paramSmjerAkGod.dozvBrIzlazUAkGodina.isNull() &&
        !paramSmjerAkGod.sifVU.isNull() &&
        !paramSmjerAkGod.sifSmjer.isNull() &&
        !paramSmjerAkGod.akGodina.isNull() &&
        !paramSmjerAkGod.datumRokOd.isNull() &&
        !paramSmjerAkGod.datumRokDo.isNull()) {
      CharField pTekst = new CharField();
      try {
        // The key columns are concatenated unquoted with getValue, while the dates use
        // getQuotedFormatted so they reach the procedure as quoted literals.
        DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE chkPeriodParamSmjerAkGod" +
          "(" +
            paramSmjerAkGod.sifVU.getValue() + "," +
            paramSmjerAkGod.sifSmjer.getValue() + "," +
            paramSmjerAkGod.akGodina.getValue() + "," +
            paramSmjerAkGod.datumRokOd.getQuotedFormatted() + "," +
            paramSmjerAkGod.datumRokDo.getQuotedFormatted() +
          ")",
          new WrapperField[]{pTekst});
      } catch (SQLException e) {
        setMessage(e);
        return false;
      }
      if (!pTekst.isNull()) {
        if (MessageDialog.askConfirm(
          this,
          "UPOZORENJE: Ispiti \u010diji su rokovi u periodu koji nije obuhva\u0107en " +
          "niti jednom akademskom godinom,\n" +
          "biti \u0107e izostavljeni prilikom ra\u010dunanja ukupnog broj ispita u akademskoj godini.\n" +
          "To vrijedi za period " + pTekst.getValue() + ".",
          "Sla\u017eete li se sa upisanim datumima")) {
          return true;
        }
        else {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Asks the database for a proposed academic year and writes it, together with the year after it,
   * into the form.
   */
  private void ponudiAkGodina() {
    SmallintField pAkGodina = new SmallintField();
    
    // Without both sifVU and sifSmjer the query is skipped. pAkGodina then stays null and nothing
    // is changed.
    if (!paramSmjerAkGod.sifVU.isNull() &&
        !paramSmjerAkGod.sifSmjer.isNull()) { 
      try {
        DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE ponudiParamSmjerAkGodAkGodina" +
          "(" +
            paramSmjerAkGod.sifVU.getValue() + "," +
            paramSmjerAkGod.sifSmjer.getValue() +
          ")",
          new WrapperField[]{pAkGodina});
      } catch (SQLException e) {
        // On a database error the message is shown and the fields are left as they were.
        setMessage(e);
        return;
      }
    }
    if (!pAkGodina.isNull()) {
      setValue( getFormField("F.akGodina"), pAkGodina.getValue());
      setValue(getFormField("F.akGodina2"), pAkGodina.getIntValue() + 1);
    }
  }
  
  /**
   * Proposes the exam-period start and end for the current key. Nothing is done unless sifVU,
   * sifSmjer and akGodina are all set.
   */
  private void ponudiDatumRokOdDo() {
    if (!paramSmjerAkGod.sifVU.isNull() &&
        !paramSmjerAkGod.sifSmjer.isNull() &&
        !paramSmjerAkGod.akGodina.isNull()) {
      DateField pDatumRokOd = new DateField();
      DateField pDatumRokDo = new DateField();
      
      try {
        // The procedure's outputs are read in array order: first the start date, then the end
        // date.
        DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE ponudiParamSmjerAkGodDatumRokOdDo" +
          "(" +
             paramSmjerAkGod.sifVU.getValue() + "," +
             paramSmjerAkGod.sifSmjer.getValue() + "," +
             paramSmjerAkGod.akGodina.getValue() +
           ")",
          new WrapperField[]{pDatumRokOd, pDatumRokDo});
      } catch (SQLException e) {
        setMessage(e);
        return;
      }
      // Each date is written only if the procedure returned one, so one date can be filled while
      // the other stays empty.
      if (!pDatumRokOd.isNull()) {
        setValue(getFormField("F.datumRokOd"),pDatumRokOd.getValue());
      }
      if (!pDatumRokDo.isNull()) {
        setValue(getFormField("F.datumRokDo"),pDatumRokDo.getValue());
      }
    }
  }

  // da li je ovaj form pokrenut
  // u "administratorskom modu"
  private boolean adminMod = false;
  
  /**
   * Prilikom nastavka obavljanja updatea
   * pokreće afterUpdateCheck() iz nadklase
   * osim ukoliko je u "administratorskom modu" promijenjena vrijednost
   * parametra "dozv. br. upisa predmeta za ak. godinu na zahtjev studenta",
   * pri čemu se traži potvrda korisnika.
   */ 
  @Override
  protected boolean afterUpdateCheck() {
    // Asks for confirmation only in admin mode, only when Globals.isPDS is false and only when
    // dozvBrUpPredZahtDoAkGodina was changed. Declining returns false before the inherited check
    // runs.
    if (!Globals.isPDS && 
       getFormField("F.dozvBrUpPredZahtDoAkGodina").getWrapperField().isValueModDuringModRecording()) {
      if (isAdminMod()) {
        if (!MessageDialog.askConfirm(
          getParentFrame(),
          "Pokrenuta je izmjena vrijednosti parametra\n" +
          getFormField("F.dozvBrUpPredZahtDoAkGodina").getPreLabel().getText() + "\n" + 
          "u administratorskom modu (bez obavljanja provjera)!\n\n" +
          "Ovu akciju treba poduzeti SAMO uz pisani zahtjev korisnika.\n\u017delite li nastaviti?",
          "Upozorenje - izmjena parametra u administratorskom modu")) {
          return false;
        }
      }
    }
    return super.afterUpdateCheck();
  }
  
  /**
   * Applies the label colour and field locks before storing the flag. Calling this with true makes
   * five exam-parameter fields non-updatable until it is called with false.
   */
  public void setAdminMod(boolean adminMod) {
    if (adminMod) {
      highlightLabelsForAdminMode();
    }
    else {
      removeHighlightLabelsForAdminMode();
    }
    this.adminMod = adminMod;
  }
  public boolean isAdminMod() {
    return adminMod;
  }
  
  /**
   * U admin modu označava labelu parametra koji se smije mijenjati
   * i onemogućuje izmjenu parametara ispita.
   */
  public void highlightLabelsForAdminMode() {
    if (!Globals.isPDS)
      getFormField("F.dozvBrUpPredZahtDoAkGodina").getPreLabel().setForeground(Globals.adminColor);
    // These five fields must match the list in removeHighlightLabelsForAdminMode, or a field
    // locked here would stay locked after admin mode ends.
    getFormField("F.datumRokOd").setUpdateEnabled(false);  
    getFormField("F.datumRokDo").setUpdateEnabled(false);
    getFormField("F.dozvBrIzlazUAkGodina").setUpdateEnabled(false);  
    getFormField("F.genOslobPismeni").setUpdateEnabled(false);
    getFormField("F.dozvBrIzlazIzmedjuUpPred").setUpdateEnabled(false);
  }
  
  /**
   * Undoes highlightLabelsForAdminMode: the label goes back to the look-and-feel colour
   * "FormField.labelForeground", and the five exam fields become updatable again.
   */
  public void removeHighlightLabelsForAdminMode() {
    if (!Globals.isPDS)
      getFormField("F.dozvBrUpPredZahtDoAkGodina")
        .getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));
    getFormField("F.datumRokOd").setUpdateEnabled(true);  
    getFormField("F.datumRokDo").setUpdateEnabled(true);
    getFormField("F.dozvBrIzlazUAkGodina").setUpdateEnabled(true);  
    getFormField("F.genOslobPismeni").setUpdateEnabled(true);
    getFormField("F.dozvBrIzlazIzmedjuUpPred").setUpdateEnabled(true);
  }
  
  /**
   * Isključuje administratorski mod rada forme
   * izvršavanjem odgovarajuće akcije roditeljskog okvira.
   */
  private void iskljuciAdminMod() {
    // adminMod is not changed here. Only the parent frame's custom action is run, with
    // Globals.ADMINISTRATORSKI_MOD_UKLJUCEN as the action key.
    getParentFrame().executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
  }
  
  /**
   * After an update is committed, admin mode is switched off, so each admin change needs the mode
   * switched on again.
   */
  @Override
  protected void afterUpdatePostCommit() {
    if (isAdminMod()) {
      iskljuciAdminMod();
    }
    super.afterUpdatePostCommit();
  }

  /**
   * Cancelling an edit also ends admin mode. This happens before the inherited cancellation runs.
   */
  @Override
  public void cancelUpdate(boolean byUser) {
    if (isAdminMod()) {
      iskljuciAdminMod();
    }
    super.cancelUpdate(byUser);
  }
  
  @Override
  public void confirmUpdate(boolean byUser) {
    // Unlike cancelUpdate, the inherited confirmation runs first, and only after it is admin mode
    // switched off.
    super.confirmUpdate(byUser);
    if (isAdminMod()) {
      iskljuciAdminMod();
    }
  }
  
}
