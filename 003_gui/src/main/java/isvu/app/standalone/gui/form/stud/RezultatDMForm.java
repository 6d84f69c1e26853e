/*
 * Swing data-entry form for one rezultatDM row: a candidate's personal data, school background,
 * the study elements they enrol in and the tuition fee. The constructor creates a
 * RezultatDMWrapper, lays out text and combo-box fields bound to its columns and joined rows, and
 * then adds them to the form. Framework hooks fill in values before a query or an insert, using
 * Globals.temUstanova and two stored procedures. As fields are entered they check JMBG, OIB, birth
 * date and sex, and warn about existing candidates with the same name. On update only JMBG and OIB
 * stay editable, and the insert and delete actions are refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RezultatDMWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class RezultatDMForm extends FreeForm {
  /**
   * Assigned in setDefaultWrapper and passed to setWrapper there, so the form's generic wrapper
   * and this typed reference are the same object. Every field binding and hook below reads columns
   * through it, so it must be set before setDefaultFormFields runs.
   */
  protected RezultatDMWrapper rezultatDM;  

  /**
   * Last checked name pair. afterFieldInput compares it with the new pair, so the duplicate-name
   * query runs only when the first or last name has really changed.
   */
  private String oldIme;
  private String oldPrez;
  /**
   * Starts empty, so the first complete name pair entered always differs from it and always
   * triggers the duplicate check. beforeInsert resets it to empty again for each new row.
   */
  private String newIme = new String("");
  private String newPrez = new String("");

  /**
   * Font of the sifVU component, captured in setDefaultFormFields. tekstFont is its bold variant
   * and is applied only to the candidate's first and last name fields.
   */
  protected Font defFont;
  protected Font tekstFont;
  SmallintField wOldSifSmjer = new SmallintField();
  
  /**
   * Cleared the first time spol is filled from a JMBG. Nothing in this class sets it back to true,
   * so spol is filled automatically at most once per form instance. Later JMBG entries only
   * compare JMBG and spol and warn on a mismatch.
   */
  boolean is_first = true;
  
  /**
   * Copied from Globals.g_prijeEura in the constructor, before any field is built. It only decides
   * which of the kuna and euro tuition fields comes first and carries the full label.
   */
  boolean prijeEura = false;
  
  public RezultatDMForm(FormFrame frame) {
    super(frame);
    // Must run before setDefaultFormFields, which reads prijeEura to order the tuition fields. The
    // field initializer above has already run by this point, so this value replaces its false.
    prijeEura = Globals.g_prijeEura;
  	// The order matters here. The wrapper has to exist before the fields bind to its columns, and
  	// addToForm runs last, once every field has been registered.
  	setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
  }

    public void setDefaultWrapper() {
      // The attach pattern is a '|'-separated list of paths below /rezultatDM. Each path matches a
      // nested wrapper read by a field below, for example /rezultatDM/skola/mjesto for
      // rezultatDM.skola.mjesto.nazMjesto and /rezultatDM/smjer/orgJed/genOrgJed for the generic
      // institution name.
      hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint rwec = new hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint();
      rwec.setAttachPattern("/rezultatDM/smjer/orgJed|/rezultatDM/smjer/orgJed/genOrgJed|/rezultatDM/smjerUpis|/rezultatDM/smjerUpis/orgJed|/rezultatDM/smjerUpis2|/rezultatDM/smjerUpis2/orgJed|/rezultatDM/mjesto|/rezultatDM/mjestoPreb|/rezultatDM/drzava|/rezultatDM/narod|/rezultatDM/skola|/rezultatDM/skola/mjesto|/rezultatDM/posStat|/rezultatDM/temeljFin|/rezultatDM/temeljFinUpis|/rezultatDM/struka|/rezultatDM/centarVU|/rezultatDM/vrLista|/rezultatDM/razDirUpis|/rezultatDM/progIzobrazbe"); 
    setWrapper(rezultatDM = new RezultatDMWrapper(rwec));
    rezultatDM.setDefaultOrderBy();
  }

  /**
   * Fields are placed in flow order. Each addFormField puts the next field on the current row,
   * simpleLayoutAddNewline starts a new row and simpleLayoutAddSpaces adds padding. A field with
   * an empty label continues the labelled field before it, so a code, its name and related values
   * read as one group.
   */
  public void setDefaultFormFields() {
    FormField sifVUFF,nazVUFF,orgJedNazGenOrgJedFF;
    // The field name given first (here "F.sifVU") is the key later used by getFormField and
    // isFocusedField in the hooks. Renaming a field here means changing every string lookup of it
    // below.
    sifVUFF = new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",5,this);
    addFormField(sifVUFF,rezultatDM.sifVU);
    sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
    nazVUFF = new TextFormField("F.nazVU","","",34,this);
    addFormField(nazVUFF,rezultatDM.smjer.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
    nazVUFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
    orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",24,this);
    addFormField(orgJedNazGenOrgJedFF,rezultatDM.smjer.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
    simpleLayoutAddNewline();
    FormField akGodinaFF,akGodina2FF,rbrRokFF,rbrPrijavaFF;
    akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",5,this);
    addFormField(akGodinaFF,rezultatDM.akGodina);
    // The negative space count pulls the following "/" field back against the first year. The two
    // years then read as one academic-year range, with the second kept one higher by
    // afterFieldInput.
    simpleLayoutAddSpaces(-1);
    akGodina2FF = new TextFormField("F.akGodina2","/","",5,this);
    addFormField(akGodina2FF,rezultatDM.akGodina2);
    akGodina2FF.setUserDefinedReportLongName("Akademska godina+1");
    simpleLayoutAddSpaces(14);
    rbrRokFF = new TextFormField("F.rbrRok","Redni broj roka","",4,this);
    addFormField(rbrRokFF,rezultatDM.rbrRok);
    simpleLayoutAddSpaces(9);
    rbrPrijavaFF = new TextFormField("F.rbrPrijava","Upisni broj","",8,this);
    addFormField(rbrPrijavaFF,rezultatDM.rbrPrijava);
    simpleLayoutAddNewline();
    FormField izvorPodatakaFF,sifSmjerFF;
    izvorPodatakaFF = new TextFormField("F.izvorPodataka","Izvor podataka","",2,this);
    addFormField(izvorPodatakaFF,rezultatDM.izvorPodataka, false);
    sifSmjerFF = new TextFormField("F.sifSmjer","Element strukt. studija","",4,this);
    addFormField(sifSmjerFF,rezultatDM.sifSmjer, false);
    sifSmjerFF.setDefaultToolTip("\u0160ifra elementa strukt. studija");
    // Each value array runs parallel to its display array: the item shown at an index stores the
    // value at the same index. For example, choosing "Izvanredni" stores "I". In val21, "2" stores
    // Da and "1" stores Ne, so the default "1" used below starts as Ne.
    String[] valNacinIzvedbe  = {"R","I","Z","C"};
    String[] dispValNacinIzvedbe = {"Redovni","Izvanredni","Razlikovni","Cjelo\u017eivotno u\u010denje"};
    String[] val21 = {"2","1"};
    String[] dispValDaNe = {"Da","Ne"};
    // Used only by the icon-taking combo overload in the branches where the GUI version is not 1.
    // The icons are given in the same order as the Da/Ne labels.
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"); 
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png"); 
    String[] valModel = {"1","2"};
    String[] dispValModel = {"Prema nastavnom programu","Upis predmeta prema preduvjetima"};

    // Read after sifVUFF has been built, so the bold font derived from it matches the text font
    // the form already uses.
    defFont = sifVUFF.getFormComponent().getFont();
    tekstFont = defFont.deriveFont(Font.BOLD);

    FormField imeKandidatFF,prezKandidatFF;
    // Bold font marks the name pair that drives the duplicate-candidate check in afterFieldInput.
    imeKandidatFF = new TextFormField("F.imeKandidat","Ime i prezime kandidata","",31,this);
    addFormField(imeKandidatFF,rezultatDM.imeKandidat);
    imeKandidatFF.setDefaultToolTip("Ime kandidata");
    imeKandidatFF.getFormComponent().setFont(tekstFont);
    prezKandidatFF = new TextFormField("F.prezKandidat","","",33,this);
    addFormField(prezKandidatFF,rezultatDM.prezKandidat);
    prezKandidatFF.setDefaultToolTip("Prezime kandidata");
    prezKandidatFF.getFormComponent().setFont(tekstFont);
    simpleLayoutAddNewline();
    FormField JMBGFF,OIBFF, spolFF,datRodjFF;
    JMBGFF = new TextFormField("F.JMBG","JMBG","",13,this);
    addFormField(JMBGFF,rezultatDM.JMBG);
    simpleLayoutAddSpaces(1);
    OIBFF = new TextFormField("F.OIB","OIB","",10,this);
    addFormField(OIBFF,rezultatDM.OIB);

    simpleLayoutAddSpaces(3);
    // The stored values "M" and "Ž" are also written by afterFieldInput when it derives sex from a
    // JMBG, so this array and that code must use the same two strings.
    String[] displayValues= {"Mu\u0161ki", "\u017denski"};
    String[] realValues= {"M","\u017d"};
    spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol","Spol","",6,realValues,displayValues,"M", false,this);
    addFormField(spolFF,rezultatDM.spol);   
    datRodjFF = new TextFormField("F.datRodj","Datum ro\u0111enja","",9,this);
    addFormField(datRodjFF,rezultatDM.datRodj);

    simpleLayoutAddNewline();
    FormField imeMajkaFF,prezMajkaFF;
    imeMajkaFF = new TextFormField("F.imeMajka","Ime majke","",25,this);
    addFormField(imeMajkaFF,rezultatDM.imeMajka);
    prezMajkaFF = new TextFormField("F.prezMajka","Prezime majke","",30,this);
    addFormField(prezMajkaFF,rezultatDM.prezMajka, false);
    simpleLayoutAddSpaces(5);
    FormField imeOtacFF,prezOtacFF;
    imeOtacFF = new TextFormField("F.imeOtac","Ime oca","",25,this);
    addFormField(imeOtacFF,rezultatDM.imeOtac);
    prezOtacFF = new TextFormField("F.prezOtac","Prezime oca","",30,this);
    addFormField(prezOtacFF,rezultatDM.prezOtac, false);
    simpleLayoutAddNewline();
    FormField emailKandidatFF,telKandidatFF;
    emailKandidatFF = new TextFormField("F.emailKandidat","Email","",25,this);
    addFormField(emailKandidatFF,rezultatDM.emailKandidat);
    simpleLayoutAddSpaces(7);
    telKandidatFF = new TextFormField("F.telKandidat","Tel.","",25,this);
    addFormField(telKandidatFF,rezultatDM.telKandidat);
    
    simpleLayoutAddNewline();
    FormField oznDrzavaRodjFF,postBrMjestoFF,nazMjestoFF,oznDrzavljFF,
      nazDrzavljFF;

    oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj","Dr\u017eava i mjesto ro\u0111enja","",4,this);
    addFormField(oznDrzavaRodjFF,rezultatDM.oznDrzavaRodj);
    oznDrzavaRodjFF.setDefaultToolTip("Oznaka dr\u017eave ro\u0111enja");
    postBrMjestoFF = new TextFormField("F.postOznRodj","","",6,this);
    addFormField(postBrMjestoFF,rezultatDM.postOznRodj);
    postBrMjestoFF.setDefaultToolTip("Po\u0161tanski broj mjesta ro\u0111enja");
    nazMjestoFF = new TextFormField("F.nazMjesto","","",21,this);
    addFormField(nazMjestoFF,rezultatDM.mjesto.nazMjesto);
    nazMjestoFF.setDefaultToolTip("Naziv mjesta ro\u0111enja");

    simpleLayoutAddSpaces(1);
    oznDrzavljFF = new TextFormField("F.oznDrzavlj","Dr\u017eavljanstvo","",3,this);
    addFormField(oznDrzavljFF,rezultatDM.oznDrzavlj);
    oznDrzavljFF.setDefaultToolTip("Oznaka dr\u017eave");
    nazDrzavljFF = new TextFormField("F.nazDrzavlj","","",18,this);
    addFormField(nazDrzavljFF,rezultatDM.drzava.nazDrzava);
    nazDrzavljFF.setDefaultToolTip("Naziv dr\u017eave");

    simpleLayoutAddNewline();
    FormField oznDrzavaPrebFF,postOznPrebFF,nazMjestoPrebFF,ulicaBrPrebFF;

    oznDrzavaPrebFF = new TextFormField("F.oznDrzavaPreb","Dr\u017eava i mjesto prebivanja","",4,this);
    addFormField(oznDrzavaPrebFF,rezultatDM.oznDrzavaPreb);
    oznDrzavaPrebFF.setDefaultToolTip("znaka dr\u017eave prebivanja");
    postOznPrebFF = new TextFormField("F.postOznPreb","","",6,this);
    addFormField(postOznPrebFF,rezultatDM.postOznPreb);
    postOznPrebFF.setDefaultToolTip("Po\u0161tanski broj mjesta prebivanja");
    nazMjestoPrebFF = new TextFormField("F.nazMjestoPreb","","",21,this);
    addFormField(nazMjestoPrebFF,rezultatDM.mjestoPreb.nazMjesto);
    nazMjestoPrebFF.setDefaultToolTip("Naziv mjesta prebivanja");
    ulicaBrPrebFF = new TextFormField("F.ulicaBrPreb","","",31,this);
    addFormField(ulicaBrPrebFF,rezultatDM.ulicaBrPreb);
    ulicaBrPrebFF.setDefaultToolTip("Ulica i broj");
  
    simpleLayoutAddNewline();
    FormField sifSkolaFF,skolaNazSkolaFF,oznDrzavaSkolaFF;
    FormField postBrMjestoSkolaFF,nazMjestoSkolaFF,godZavSkolaFF;
     
    sifSkolaFF = new TextFormField("F.sifSkola","Zavr\u0161ena srednja \u0161kola","",5,this);
    addFormField(sifSkolaFF,rezultatDM.sifSkola);
    sifSkolaFF.setDefaultToolTip("\u0160ifra \u0161kole");
    skolaNazSkolaFF = new TextFormField("F.skolaNazSkola","","",27,this);
    addFormField(skolaNazSkolaFF,rezultatDM.skola.nazSkola);
    skolaNazSkolaFF.setDefaultToolTip("Naziv \u0161kole");

    oznDrzavaSkolaFF = new TextFormField("F.oznDrzavaSkola","","",4,this);
    addFormField(oznDrzavaSkolaFF,rezultatDM.skola.oznDrzava);
    oznDrzavaSkolaFF.setDefaultToolTip("Oznaka dr\u017eave \u0161kole");
    postBrMjestoSkolaFF = new TextFormField("F.postOznSkola","","",6,this);
    addFormField(postBrMjestoSkolaFF,rezultatDM.skola.postOzn);
    postBrMjestoSkolaFF.setDefaultToolTip("Po\u0161tanski broj mjesta \u0161kole");
    nazMjestoSkolaFF = new TextFormField("F.nazMjestoSkola","","",19,this);
    addFormField(nazMjestoSkolaFF,rezultatDM.skola.mjesto.nazMjesto);
    nazMjestoSkolaFF.setDefaultToolTip("Naziv mjesta \u0161kole");
    simpleLayoutAddNewline();
    godZavSkolaFF = new TextFormField("F.godZavSkola","Godina zavr\u0161etka \u0161kole","",4,this);
    addFormField(godZavSkolaFF,rezultatDM.godZavSkola);

    FormField prosjekZavSkolaFF,sifStrukaZavSkolaFF,strukaNazStrukaFF;
    prosjekZavSkolaFF = new TextFormField("F.prosjekZavSkola","Prosjek u srednjoj \u0161koli","",4,this);
    addFormField(prosjekZavSkolaFF,rezultatDM.prosjekZavSkola);
    sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola","Strukovno podru\u010dje","",4,this);
    addFormField(sifStrukaZavSkolaFF,rezultatDM.sifStrukaZavSkola);
    sifStrukaZavSkolaFF.setDefaultToolTip("\u0160ifra strukovnog podru\u010dja");
    strukaNazStrukaFF = new TextFormField("F.strukaNazStruka","","",26,this);
    addFormField(strukaNazStrukaFF,rezultatDM.struka.nazStruka);
    strukaNazStrukaFF.setDefaultToolTip("Naziv strukovnog podru\u010dja"); 
    simpleLayoutAddNewline();
    simpleLayoutAddSpaces(40);
    FormField sifProgIzobrazbeFF,opisProgIzobrazbeFF;
    sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe","Program izobrazbe","",4,this);
    addFormField(sifProgIzobrazbeFF,rezultatDM.sifProgIzobrazbe);
    opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe","","",26,this);
    addFormField(opisProgIzobrazbeFF,rezultatDM.progIzobrazbe.opisProgIzobrazbe);
    opisProgIzobrazbeFF.setDefaultToolTip("Opis programa izobrazbe");
    
    simpleLayoutAddNewline();
    // Section header that separates the candidate's personal and school data above from the
    // enrolment data below.
    JLabel labela2 = new FormLabel("Podaci za upis");
    addFormLabel(labela2, 12, 7, 20, 1);
    addGraphicLine(12, 3, 3);      
    addGraphicLine(12, 15, 50);
    labela2.setForeground(Color.red.darker().darker());
    simpleLayoutAddNewline();
    FormField nazIzvodjacFF;   
    nazIzvodjacFF = new TextFormField("F.nazIzvodjac","Izvo\u0111a\u010d","",40,this);
    addFormField(nazIzvodjacFF,rezultatDM.nazIzvodjac);
 
    simpleLayoutAddNewline();
    // First enrolment element: the institution and element codes are the row's own columns, while
    // the institution name, element abbreviation, element name and mode of study come from the
    // joined smjerUpis rows attached in setDefaultWrapper.
    FormField
        sifVUSmjerUpisFF,nazVUSmjerUpisFF,sifSmjerUpisFF,kratSmjerUpisFF,nazSmjerUpisFF,
        nacinIzvedbeUpisFF;
    sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis","Visoko u\u010dili\u0161te","",5,this);
    addFormField(sifVUSmjerUpisFF,rezultatDM.sifVUSmjerUpis);
    sifVUSmjerUpisFF.setDefaultToolTip("Visoko u\u010dili\u0161te elementa strukture studija kojeg student upisuje");

    nazVUSmjerUpisFF = new TextFormField("F.nazVUSmjerUpis","","",34,this);
    addFormField(nazVUSmjerUpisFF,rezultatDM.smjerUpis.orgJed.nazOrgJed);
    nazVUSmjerUpisFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
    nazVUSmjerUpisFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta elementa strukture studija kojeg student upisuje");
    simpleLayoutAddNewline();

    sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis","Element strukt. studija","",5,this);
    addFormField(sifSmjerUpisFF,rezultatDM.sifSmjerUpis);
    sifSmjerUpisFF.setUserDefinedReportLongName("Element strukture studija kojeg student upisuje");
    kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis","","",8,this);
    addFormField(kratSmjerUpisFF,rezultatDM.smjerUpis.kratSmjer);
    kratSmjerUpisFF.setDefaultToolTip("Kratica elementa strukt. studija");
    nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis","","",39,this);
    addFormField(nazSmjerUpisFF,rezultatDM.smjerUpis.nazSmjer);
    nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");
    // Both enrolment elements use the same mode-of-study values with the default "R" (Redovni), so
    // a new row shows regular study until changed.
    nacinIzvedbeUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.nacinIzvedbeUpis","","",6,valNacinIzvedbe,dispValNacinIzvedbe,"R",false,this);
    addFormField(nacinIzvedbeUpisFF,rezultatDM.smjerUpis.nacinIzvedbe);
    nacinIzvedbeUpisFF.setDefaultToolTip("Na\u010din izvedbe");
        
    simpleLayoutAddNewline();
    simpleLayoutAddSpaces(22);

    // GUI version 1 gets the text-only combo overload. Any other version gets the overload with
    // the yes/no icon array and one extra boolean, with the same values and default "1".
    if (GUIApplicationContext.getGuiVersion() == 1) {
      FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.upisParalelnogESSUpis","Upisuje se paralelno s drugim elementom","",3,val21,dispValDaNe,"1",false,this);
      addFormField(upisParalelnogESSUpis,rezultatDM.smjerUpis.upisParalelnogESS);
    } else {
      FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.upisParalelnogESSUpis","Upisuje se paralelno s drugim elementom","",3,val21,dispValDaNe,new Icon[]{yesIcon,noIcon},"1",false,false,this);
      addFormField(upisParalelnogESSUpis,rezultatDM.smjerUpis.upisParalelnogESS);
    }
    
    simpleLayoutAddSpaces(2);
    FormField modelStudijUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudijUpisFF",
    		"Model upisa", "", 17, valModel, dispValModel, "1", false, this);
    addFormField(modelStudijUpisFF, rezultatDM.smjerUpis.modelStudij);
    modelStudijUpisFF.setDefaultToolTip("Model upisa");
    
    // Second, parallel enrolment element, built field for field like the first but bound to
    // smjerUpis2. That is why setDefaultWrapper also attaches /rezultatDM/smjerUpis2/orgJed.
    simpleLayoutAddNewline();
    FormField
        sifVUSmjerUpis2FF,nazVUSmjerUpis2FF,sifSmjerUpis2FF,kratSmjerUpis2FF,nazSmjerUpis2FF,
        nacinIzvedbeUpis2FF;
    sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2","Paralelno visoko u\u010dili\u0161te","",5,this);
    addFormField(sifVUSmjerUpis2FF,rezultatDM.sifVUSmjerUpis2);
    sifVUSmjerUpis2FF.setDefaultToolTip("Visoko u\u010dili\u0161te elementa strukture studija kojeg student upisuje");

    nazVUSmjerUpis2FF = new TextFormField("F.nazVUSmjerUpis2","","",34,this);
    addFormField(nazVUSmjerUpis2FF,rezultatDM.smjerUpis2.orgJed.nazOrgJed);
    nazVUSmjerUpis2FF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
    nazVUSmjerUpis2FF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta elementa strukture studija kojeg student upisuje");
    simpleLayoutAddNewline();

    sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2","Paralelni element strukt. studija","",5,this);
    addFormField(sifSmjerUpis2FF,rezultatDM.sifSmjerUpis2);
    sifSmjerUpis2FF.setDefaultToolTip("\u0160ifra elementa strukt. studija");
    kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2","","",8,this);
    addFormField(kratSmjerUpis2FF,rezultatDM.smjerUpis2.kratSmjer);
    kratSmjerUpis2FF.setDefaultToolTip("Kratica elementa strukt. studija");
    nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2","","",39,this);
    addFormField(nazSmjerUpis2FF,rezultatDM.smjerUpis2.nazSmjer);
    nazSmjerUpis2FF.setDefaultToolTip("Naziv elementa strukt. studija");

    nacinIzvedbeUpis2FF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.nacinIzvedbeUpis2","","",6,valNacinIzvedbe,dispValNacinIzvedbe,"R",false,this);
    addFormField(nacinIzvedbeUpis2FF,rezultatDM.smjerUpis2.nacinIzvedbe);
    nacinIzvedbeUpis2FF.setDefaultToolTip("Na\u010din izvedbe");
        
    simpleLayoutAddNewline();
    simpleLayoutAddSpaces(22);

    if (GUIApplicationContext.getGuiVersion() == 1) {
      FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.upisParalelnogESSUpis2","Upisuje se paralelno s drugim elementom","",3,val21,dispValDaNe,"1",false,this);
      addFormField(upisParalelnogESSUpis2,rezultatDM.smjerUpis2.upisParalelnogESS);
    } else {
      FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.upisParalelnogESSUpis2","Upisuje se paralelno s drugim elementom","",3,val21,dispValDaNe,new Icon[]{yesIcon,noIcon},"1",false,false,this);
      addFormField(upisParalelnogESSUpis2,rezultatDM.smjerUpis2.upisParalelnogESS);
    }
    
    simpleLayoutAddSpaces(2);
    FormField modelStudijUpis2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudijUpis2FF",
    		"Model upisa", "", 17, valModel, dispValModel, "1", false, this);
    addFormField(modelStudijUpis2FF, rezultatDM.smjerUpis2.modelStudij);
    modelStudijUpis2FF.setDefaultToolTip("Model upisa");
        
    
    simpleLayoutAddNewline();
    FormField sifPosStatFF,posStatNazPosStatFF,iznSkolarinaFF;
    sifPosStatFF = new TextFormField("F.sifPosStat","Poseban status","",3,this);
    addFormField(sifPosStatFF,rezultatDM.sifPosStat);
    sifPosStatFF.setDefaultToolTip("\u0160ifra posebnog statusa");
    posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat","","",23,this);
    addFormField(posStatNazPosStatFF,rezultatDM.posStat.nazPosStat);
    posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");
    // Stores "D" or "N" for whether the special status is used. The default is empty, and
    // beforeInsert clears koristiPosStat, so a new row starts with no choice made.
    String[] valuesPosStat = {"D","N"};
    String[] displayValuesPosStat = {"koristi","ne koristi"};
    FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.koristiPosStat","","",7,valuesPosStat,displayValuesPosStat,
           "",true,this);
    addFormField(koristiPosStatFF,rezultatDM.koristiPosStat,false);
    koristiPosStatFF.setDefaultToolTip("Kod upisa se koristi pos. status");
    simpleLayoutAddSpaces(7);
    iznSkolarinaFF = new TextFormField("F.iznSkolarina","Iznos \u0161kolarine","",6,this);
    addFormField(iznSkolarinaFF,rezultatDM.iznSkolarina,false);
    
    FormField iznSkolarinaKNFF, iznSkolarinaEURFF;
    
    // The leading currency gets the full "Iznos školarine" label and the other follows after "/"
    // with negative spacing. With prijeEura true the row reads amount in kn / amount in eur;
    // otherwise the euro field leads. Both fields are bound in either branch; only order and
    // labels differ.
    if(prijeEura) {
    	iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN","Iznos \u0161kolarine","kn",7,this);
     	addFormField(iznSkolarinaKNFF,rezultatDM.iznSkolarinaKN);
    	iznSkolarinaKNFF.setDefaultToolTip("Iznos \u0161kolarine (kn)");
         	iznSkolarinaKNFF.setUserDefinedReportLongName("Iznos \u0161kolarine (kn)");
    	
    	 simpleLayoutAddSpaces(-2);
         iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR","/","eur",7,this);
         addFormField(iznSkolarinaEURFF,rezultatDM.iznSkolarinaEUR);
        	iznSkolarinaEURFF.setDefaultToolTip("Iznos \u0161kolarinea (eur)");
         	iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos \u0161kolarine (eur)");
    }else {
    	iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR","Iznos \u0161kolarine","eur",7,this);
        addFormField(iznSkolarinaEURFF,rezultatDM.iznSkolarinaEUR);
       	iznSkolarinaEURFF.setDefaultToolTip("Iznos \u0161kolarine (eur)");
        	iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos \u0161kolarine (eur)");
        	
        	 simpleLayoutAddSpaces(-2);
        	 iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN","/","kn",7,this);
             addFormField(iznSkolarinaKNFF,rezultatDM.iznSkolarinaKN);
        	 iznSkolarinaKNFF.setDefaultToolTip("Iznos \u0161kolarinea (kn)");
             iznSkolarinaKNFF.setUserDefinedReportLongName("Iznos \u0161kolarine (kn)");
    }
    
    simpleLayoutAddNewline();
    FormField sifTemeljFinUpisFF, temeljFinOpisTemeljFinUpisFF;
    // Financing basis for the enrolment, shown with its description from the joined temeljFinUpis
    // row. afterFieldInput can also fill it from sifTemeljFin when it is empty.
    sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis","Temelj financiranja","",3, this);
    addFormField(sifTemeljFinUpisFF,rezultatDM.sifTemeljFinUpis);
    sifTemeljFinUpisFF.setDefaultToolTip("\u0160ifra temelja financiranja");
    temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis","","",23, this);
    addFormField(temeljFinOpisTemeljFinUpisFF,rezultatDM.temeljFinUpis.opisTemeljFin);
    temeljFinOpisTemeljFinUpisFF.setDefaultToolTip("Opis temelja financiranja");
    simpleLayoutAddSpaces(10);
    FormField oznCentarVUFF, nazCentarVUFF;
    oznCentarVUFF = new TextFormField("F.oznCentarVU","Centar VU","",4, this);
    addFormField(oznCentarVUFF,rezultatDM.oznCentarVU);
    oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog u\u010dili\u0161ta");
    nazCentarVUFF = new TextFormField("F.nazCentarVU","","",16, this);
    addFormField(nazCentarVUFF,rezultatDM.centarVU.nazCentarVU);
    nazCentarVUFF.setDefaultToolTip("Naziv centra visokog u\u010dili\u0161ta");
  
    simpleLayoutAddNewline();
    FormField sifRazDirUpisFF,opisRazDirUpisFF;
    // Reason for direct enrolment, with the description from the joined razDirUpis row attached in
    // setDefaultWrapper.
    sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis","Razlog direktnog upisa","",3,this);
    addFormField(sifRazDirUpisFF,rezultatDM.sifRazDirUpis);
    sifRazDirUpisFF.setDefaultToolTip("\u0160ifra razloga direktnog upisa");
    opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis","","",23,this);
    addFormField(opisRazDirUpisFF,rezultatDM.razDirUpis.opisRazDirUpis);
    opisRazDirUpisFF.setDefaultToolTip("Opis razloga direktnog upisa");
    simpleLayoutAddSpaces(17);
    FormField datumUpisVUFF;
    datumUpisVUFF = new TextFormField("F.datUpisVU","Datum upisa na VU","",9,this);
    addFormField(datumUpisVUFF,rezultatDM.datUpisVU);
    datumUpisVUFF.setUserDefinedReportLongName("Datum upisa na VU");

}
  
  @Override
  public void beforeQuery() {
    // Before a query, the institution code, its name and its generic name are taken from
    // Globals.temUstanova. wrapperToForm then shows them, and focus goes straight to the
    // application number.
    setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(this.getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(this.getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
	wrapperToForm();
    moveFocus(getFormField("F.rbrPrijava"));
  }

  /**
   * Runs the stored procedure getLastRokRazred for the current institution code and reads two
   * integers back, in order, into pAkGodina and pRbrRok. Year and term are written only into empty
   * fields, so values the user already typed are kept; when the year is written, akGodina2 becomes
   * the returned year N plus one. On an SQLException the error is shown and nothing is written.
   */
  private void getLastRokRazred() {
    hr.fer.zpm.db.wrapper.IntegerField pAkGodina = new hr.fer.zpm.db.wrapper.IntegerField();
    hr.fer.zpm.db.wrapper.IntegerField pRbrRok = new hr.fer.zpm.db.wrapper.IntegerField();
    try {
      hr.fer.zpm.db.wrapper.DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE getLastRokRazred("+
        Globals.temUstanova.sifOrgJed.getValue() + ")", new hr.fer.zpm.db.wrapper.WrapperField[]{pAkGodina, pRbrRok});
    } catch (SQLException e) {
      setMessage(e);
      return;
    }
    // Checked against the wrapper column rather than the form field, because setValue on the form
    // fields changes that same column.
    if (rezultatDM.akGodina.isNull()) {
      setValue(this.getFormField("F.akGodina"), pAkGodina.getIntValue());
      setValue(this.getFormField("F.akGodina2"), pAkGodina.getIntValue()+1);
    }
    if (rezultatDM.rbrRok.isNull()) {
      setValue(this.getFormField("F.rbrRok"), pRbrRok.getIntValue());
    }
  }

  /**
   * Runs the stored procedure ponudiCentarVU for the current institution and reads one code back.
   * The code is offered only when the row has no centre yet and the procedure returned a non-null
   * value, so an existing choice is never replaced.
   */
  private void ponudiCentarVU() {
    hr.fer.zpm.db.wrapper.CharField pOznCentarVU = new hr.fer.zpm.db.wrapper.CharField();
    try {
      hr.fer.zpm.db.wrapper.DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE ponudiCentarVU("+
        Globals.temUstanova.sifOrgJed.getValue() + ")", new hr.fer.zpm.db.wrapper.WrapperField[]{pOznCentarVU});
    } catch (SQLException e) {
      setMessage(e);
      return;
    }
    if (rezultatDM.oznCentarVU.isNull() && !pOznCentarVU.isNull()) {
      setValue(this.getFormField("F.oznCentarVU"), pOznCentarVU.getValue());
    }
  }

  @Override
  public void beforeInsert() {
    // Prepares a new row. First the special-status choice is cleared and the institution code is
    // set, then the institution is resolved, the last year and term are read, the second year is
    // computed and citizenship and centre defaults are applied. An SQLException in this chain
    // skips the remaining steps, but the form is still refreshed and focused.
    wOldSifSmjer.setNull();
    rezultatDM.koristiPosStat.setNull();
    try {
      WrapperField wf1 = Globals.temUstanova.sifOrgJed;
      WrapperField[] wf2 = new WrapperField[1];
      wf2[0] = new SmallintField();
      setValue(this.getFormField("F.sifVU"), wf1);
      // checkRefInt resolves sifVU against its referenced data before the procedures run, and it
      // ends the try block early if it throws.
      wrapper.checkRefInt(rezultatDM.sifVU);
      getLastRokRazred();
      // Recomputed here because getLastRokRazred sets akGodina2 only when it fills an empty year.
      // Without this line, a year the user already had would keep an outdated second year.
      setValue(this.getFormField("F.akGodina2"), rezultatDM.akGodina.getIntValue()+1);
      setValue(this.getFormField("F.godMatura"), rezultatDM.akGodina.getIntValue());
      // Citizenship defaults to "HR" for each new row.
      setValue(this.getFormField("F.oznDrzavlj"), "HR");
      ponudiCentarVU();
    } catch (SQLException e) {}
	wrapperToForm();
    moveFocus(getFormField("F.rbrPrijava"));
    // The pair from the previous row becomes the old pair and the new pair restarts empty. The
    // first complete name typed on the new row therefore always differs from it and triggers the
    // duplicate query.
    oldIme = newIme;
    oldPrez = newPrez;
    newIme = new String("");
    newPrez = new String("");
  }
  
  public void afterFieldInput() {
    // Each block below is guarded by isFocusedField, so a call runs only the checks for the field
    // currently in focus. For JMBG, the format is checked first and then the control digit. Only a
    // JMBG that passes both is used to derive or compare birth date and sex, and any failure keeps
    // focus on the JMBG field.
    if (isFocusedField("F.JMBG") && !rezultatDM.JMBG.isNull()) {
      if (!JMBGUtilities.isJMBGValid(rezultatDM.JMBG.getString())) {
        setMessage("Neprihvatljiv JMBG !",Message.ALERT);
        moveFocus(this.getFormField("F.JMBG"));
      } else if (!JMBGUtilities.isKzJMBGValid(rezultatDM.JMBG.getString())) {
        setMessage("Neispravna kontrolna znamenka JMBG-a !",Message.ALERT);
        moveFocus(this.getFormField("F.JMBG"));
      } else {
      // An empty birth date is filled from the JMBG. If deriving it throws, an alert is shown and
      // focus returns to JMBG. An existing birth date is only compared, and a mismatch gives a
      // warning without moving focus.
      if (rezultatDM.datRodj.isNull()) {
        try {
          Date datumRodj = JMBGUtilities.getDateFromJMBG(rezultatDM.JMBG.getString());
          setValue(getFormField("F.datRodj"), datumRodj);
        } catch (CustomException e) {
          setMessage("Neispravan JMBG: nije moguće odrediti datum rođenja !",Message.ALERT);
          moveFocus(this.getFormField("F.JMBG"));
        } catch (IllegalArgumentException e) {
          setMessage("Neispravan JMBG",Message.ALERT);
          moveFocus(this.getFormField("F.JMBG"));        	
        }
      } else if (! JMBGUtilities.isJMBGDatRodjValid(rezultatDM.JMBG.getString(), rezultatDM.datRodj.getDate()) )  {
        setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
      }
      // The first time a JMBG is entered with spol empty, spol is set to "M" or "Ž" from the JMBG,
      // the same stored values as the spol combo. After that, or when spol is already set, the two
      // are only compared and a mismatch gives a warning.
      if (is_first && rezultatDM.spol.isNull()) {
        if (JMBGUtilities.isJMBGMale(rezultatDM.JMBG.getString())) setValue(this.getFormField("F.spol"),"M");
        else setValue(this.getFormField("F.spol"),"Ž");
        is_first = false;
      } else if (! JMBGUtilities.isJMBGSpolValid(rezultatDM.JMBG.getString(), rezultatDM.spol.getString()))  {
        setMessage("UPOZORENJE: Provjerite spol i JMBG !", Message.ALERT);
      }
    }
  }
  // When the birth date or sex is edited while a JMBG exists, consistency is checked again. These
  // two checks only warn and do not move focus.
  if (isFocusedField("F.datRodj") && !rezultatDM.JMBG.isNull()
      && !rezultatDM.datRodj.isNull())
  {
    if (! JMBGUtilities.isJMBGDatRodjValid
      (rezultatDM.JMBG.getString(),rezultatDM.datRodj.getDate()) )
    {
      setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!",Message.ALERT);
    }
  }
  if (isFocusedField("F.spol") && !rezultatDM.JMBG.isNull()
      && !rezultatDM.spol.isNull())
  {
    if (! JMBGUtilities.isJMBGSpolValid
        (rezultatDM.JMBG.getString(),rezultatDM.spol.getString()) )
         setMessage("UPOZORENJE: Provjerite spol i JMBG!",Message.ALERT);
  }
  // Runs when either name field is in focus, but only once both names are non-null and the pair
  // differs from the last checked pair. The query counts rezultatDM rows whose stored name
  // columns, on the pattern side of MATCHES, match the entered names. Any count above zero gives
  // an alert naming the candidate.
  if (isFocusedField("F.imeKandidat") || isFocusedField("F.prezKandidat")) {
    WrapperField wf1 = this.getFormField("F.imeKandidat").getWrapperField();
    WrapperField wf2 = this.getFormField("F.prezKandidat").getWrapperField();
    
    if  (!wf1.isNull() && !wf2.isNull())  {
    oldIme = newIme;
    oldPrez = newPrez;
    // Copied into new String objects, so the later equals comparison is made against these kept
    // values.
    newIme = new String(wf1.getString());
    newPrez = new String(wf2.getString());
    if ( !newIme.equals(oldIme) || !newPrez.equals(oldPrez) ) {
      // quotes in names are doubled so they stay inside the SQL literals
      String qbe = "SELECT COUNT(*) FROM rezultatDM WHERE '"+
                   newIme.replace("'", "''")+"' MATCHES imeKandidat AND '"+
                   newPrez.replace("'", "''")+"' MATCHES prezKandidat";
      hr.fer.zpm.db.wrapper.WrapperField[]
         wf3 = new hr.fer.zpm.db.wrapper.WrapperField[1];
      wf3[0] = new hr.fer.zpm.db.wrapper.IntegerField();
      try {
        // A false result from the select gives a warning instead of a count. An SQLException
        // produces no message.
        if (!hr.fer.zpm.db.wrapper.DbStatement.executeSelectIntoAndRelease(qbe,wf3))
          setMessage("UPOZORENJE: pogreška vezana uz ime i prezime kandidata!",Message.WARNING);
        else {
          int i = wf3[0].getIntValue();
          if (i > 0) setMessage("UPOZORENJE: U bazi već postoji "+newIme+" "+newPrez+" !",Message.ALERT);
        }
      } catch (SQLException e) {}
    }
    }
  }
  // Keeps the second year one above the first whenever the first is edited: year N gives N+1.
  if (isFocusedField("F.akGodina") 
      && !rezultatDM.akGodina.isNull())
  {
  	setValue(this.getFormField("F.akGodina2"), rezultatDM.akGodina.getIntValue()+1);
  }
  // The study element is copied into the enrolment element only while the enrolment element is
  // empty, so a value already chosen for enrolment is never overwritten. The value is set on the
  // wrapper directly, so checkRefInt loads the referenced element and wrapperToForm then shows the
  // filled fields.
  if (isFocusedField("F.sifSmjer")
      && rezultatDM.sifSmjerUpis.isNull()
      && !rezultatDM.sifSmjer.isNull()) {
  		rezultatDM.sifSmjerUpis.setValue(rezultatDM.sifSmjer.getValue());
  		try {rezultatDM.checkRefInt(rezultatDM.sifSmjerUpis);} catch (SQLException e) {}
        wrapperToForm();
  }
  // Same defaulting for the financing basis: sifTemeljFin goes into sifTemeljFinUpis only while it
  // is empty, followed by a reference lookup and a form refresh.
  if (isFocusedField("F.sifTemeljFin")
      && rezultatDM.sifTemeljFinUpis.isNull()
      && !rezultatDM.sifTemeljFin.isNull()) {
  		rezultatDM.sifTemeljFinUpis.setValue(rezultatDM.sifTemeljFin.getValue());
  		try {rezultatDM.checkRefInt(rezultatDM.sifTemeljFinUpis);} catch (SQLException e) {}
        wrapperToForm();
  }
  // The format check and the control-digit check are independent, so an OIB that fails both shows
  // both alerts in turn. Each one moves focus back to OIB.
  if (isFocusedField("F.OIB") && !rezultatDM.OIB.isNull()) {
      if (!OIBUtilities.isOIBValid(rezultatDM.OIB.getString())) {
        setMessage("Neprihvatljiv OIB!",Message.ALERT);
        moveFocus(this.getFormField("F.OIB"));
      } 
      
      if (!OIBUtilities.isKzOIBValid(rezultatDM.OIB.getString())) {
        setMessage("Neispravna kontrolna znamenka OIB-a !",Message.ALERT);
        moveFocus(this.getFormField("F.OIB"));
      } 
  }
  }
  
	@Override
	public void afterFieldUpdate() {
 	 // Repeats the OIB checks during update, where beforeUpdateCheck leaves OIB editable.
 	 if (this.isFocusedField("F.OIB") && !rezultatDM.OIB.isNull()) {
	         if (!OIBUtilities.isOIBValid(rezultatDM.OIB.getString())) {
	           setMessage("Neprihvatljiv OIB!",Message.ALERT);
	           moveFocus(this.getFormField("F.OIB"));
	         } 
	      
	 if (!OIBUtilities.isKzOIBValid(rezultatDM.OIB.getString())) {
	        setMessage("Neispravna kontrolna znamenka OIB-a !",Message.ALERT);
	        moveFocus(this.getFormField("F.OIB"));
	      }
 	 }
    }
    
  @Override
  protected void beforeUpdate() {
    // Before an update, the current names become the new pair and the previous pair becomes old.
    // An unchanged name then does not run the duplicate query again when a name field is in focus.
    WrapperField wf1 = getFormField("F.imeKandidat").getWrapperField();
    WrapperField wf2 = getFormField("F.prezKandidat").getWrapperField();
    oldIme = newIme;
    oldPrez = newPrez;
    newIme = new String(wf1.getString());
    newPrez = new String(wf2.getString());
  }
  
  // only JMBG and OIB may be changed on update
  @Override
  public boolean beforeUpdateCheck() {
    // Walks every registered field by index, so a field added in setDefaultFormFields is locked
    // for update without changes here. Names are matched exactly, and the method always returns
    // true, so it never refuses the update itself.
    for (int i=0; i<getFormFields().size();++i) {
        if (getFormField(i).getName().equals("F.JMBG") ||
        		getFormField(i).getName().equals("F.OIB")) 
          getFormField(i).setUpdateEnabled(true);
        else getFormField(i).setUpdateEnabled(false);
    }
    return true;
  }
  
  @Override
  protected boolean isActionPermittedMD(String action) {
    // Actions are matched by their exact label text: delete "Obriši (F3)" and insert "Unesi (F8)".
    // Both are refused here, and any other label goes to the superclass decision.
    if  (action.equals("Obriši (F3)") || action.equals("Unesi (F8)"))       {
        return false;
    }
    else 
    	return super.isActionPermittedMD(action);
  }

  @Override
  protected boolean isActionPermittedRoot(String action) {
      // Same rule as isActionPermittedMD for the root mode, so insert and delete are refused in
      // both modes. The two label checks have to be kept identical.
      if  (action.equals("Obriši (F3)") || action.equals("Unesi (F8)"))       {
          return false;
      }
      else 
      	return super.isActionPermittedRoot(action);    	
  }
}
