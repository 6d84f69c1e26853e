/*
 * Sets up a master-detail frame for thesis topics. A topic form sits on top, with two detail tabs
 * below it: per-study-element proposals and titles in non-default languages. A student form is
 * chained under the proposal list. `init` builds and links these forms, adds bound lookup frames,
 * and registers multi-form query paths. `customizeOpening` and `canOpenLookup` use the current
 * form states to seed or block each lookup. The print path may stamp the task date, ask for a
 * language, build an XML task, apply an XSL loaded from the database and write a PDF to a temp
 * file. The static captions double as action keys, and the static language on `DiplomskiZadatak`
 * is set and reset around printing.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.form.basic.DiplTemaNaslovForm;
import isvu.app.standalone.gui.form.basic.DiplTemaPrijedlogSmjerListaForm;
import isvu.app.standalone.gui.form.stud.DiplStudForm;
import isvu.app.standalone.gui.form.stud.DiplTemaMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.DiplTemaJezikDialog;
import isvu.app.standalone.gui.report.stud.DiplTemaJezikReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.table.basic.DiplTemaNaslovTable;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;
import isvu.db.wrapper.stud.DiplStudWrapper;
import isvu.db.wrapper.stud.DiplTemaMLWrapper;
import isvu.util.xml.stud.DiplomskiZadatak;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

import org.w3c.dom.Document;

/**
 * Every method after `init` reads the four form fields, so they all assume `init` has already
 * created the forms and added them to the frame.
 */
public class DiplTemaMDFrame extends ClassicFormFrame {

  /**
   * These three values equal the literals that `init` passes to `bindList`; the constants
   * themselves are not read there.
   */
  public static final String DIPLTEMA_LISTA_NAME = "diplTema_lista";
  public static final String DIPLTEMA_LISTA_TITLE = "Lista-Teme diplomskih radova";
  public static final String DIPLTEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaListaFrame";

  public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
  public static final String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
  public static final String VOSOBAUSTPUB_MENU = "Osoba";
  public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

  public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
  public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
  public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista_Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  public static final String DIPLROK_NAME = "DiplRok";
  public static final String DIPLROK_TITLE = "Diplomski rok";
  public static final String DIPLROK_MENU = "Diplomski rok";
  public static final String DIPLROK_CLASS = "isvu.app.standalone.gui.frame.stud.DiplRokMDFrame";

  public static final String DIPLROK_LISTA_NAME = "DiplRok_lista";
  public static final String DIPLROK_LISTA_TITLE = "Lista-Diplomski rok";
  public static final String DIPLROK_LISTA_MENU = "Lista-Diplomski rok";
  public static final String DIPLROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokListaFrame";

  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom učilištu";
  public static final String STUDVU_MENU = "Student na visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

  /**
   * This name is the same string as `STUDVU_NAME`, so one name test in `customizeOpening` covers
   * both student lookups. Only the class differs, and `init` picks it by application name.
   */
  public static final String STUDVUOP_NAME = "studVU";
  public static final String STUDVUOP_TITLE = "Student na visokom učilištu";
  public static final String STUDVUOP_MENU = "Student na visokom učilištu";
  public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

  public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
  public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
  public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Student na visokom učilištu";
  public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudZaDiplStudListaFrame";

  public static final String STUDZADIPLSTUDMENTOR_LISTA_NAME = "studZaDiplStudMentor_lista";
  public static final String STUDZADIPLSTUDMENTOR_LISTA_TITLE = "Lista-Student s odabranim mentorom";
  public static final String STUDZADIPLSTUDMENTOR_LISTA_MENU = "Lista-Student s odabranim mentorom";
  public static final String STUDZADIPLSTUDMENTOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudZaDiplStudMentorListaFrame";

  public static final String OSOBAUST2_NAME = "osobaUst2";
  public static final String OSOBAUST2_TITLE = "Osoba u ustanovi";
  public static final String OSOBAUST2_MENU = "Osoba u ustanovi";
  public static final String OSOBAUST2_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";

  public static final String OSOBAUST2_LISTA_NAME = "osobaUst2_lista";
  public static final String OSOBAUST2_LISTA_TITLE = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST2_LISTA_MENU = "Lista-Osoba u ustanovi";
  public static final String OSOBAUST2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.stud.PredZaDiplStudFrame";

  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PredZaDiplStudListaFrame";

  public static final String ZNANSTVENOPODRUCJE_NAME = "znanstvenoPodrucje";
  public static final String ZNANSTVENOPODRUCJE_TITLE = "Znanstveno područje";
  public static final String ZNANSTVENOPODRUCJE_MENU = "Znanstveno područje";
  public static final String ZNANSTVENOPODRUCJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";

  public static final String ZNANSTVENOPODRUCJE_LISTA_NAME = "znanstvenoPodrucje_lista";
  public static final String ZNANSTVENOPODRUCJE_LISTA_TITLE = "Znanstvena područja koja vrijede na datum roka";
  public static final String ZNANSTVENOPODRUCJE_LISTA_MENU = "Znanstvena područja koja vrijede na datum roka";
  public static final String ZNANSTVENOPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";

  public static final String ISPIS="Ispis";
  /**
   * This is not final: the constructor can replace it with an HTML caption. The same string is
   * compared in `executeCustomAction` and `isActionPermittedByFrame`, so the caption and the
   * action key stay one value.
   */
  public static String PRINT_DIPL_ZADATAK = "Ispis završnog/diplomskog zadatka";

  public static final String DOHVAT = "Dohvat";
  /**
   * Caption of the `studBezTeme` check item; the constructor may replace it with an HTML caption,
   * like the print captions.
   */
  public static String BEZ_TEME_NA_STRANOM_JEZ = "Teme bez naslova na stranom jeziku";

  /**
   * Created in `init` whatever the GUI version, but placed on screen only by the version-2 sidebar
   * branch of `addCustomToolbarButtons`. While checked, it holds a fixed filter on the topic
   * form's queries.
   */
  private JCheckBoxMenuItem studBezTeme;

  public static String PRINT_DIPLTEMA_JEZIK = "Tema na odabranom jeziku";


  /**
   * Created in `init`. The topic form is the master. The title and proposal forms are its details,
   * and the student form is the detail of the proposal form.
   */
  protected DiplTemaMLForm diplTemaForm;
  protected DiplTemaNaslovForm diplTemaNaslovForm;
  protected DiplTemaPrijedlogSmjerListaForm diplTemaPrijedlogSmjerListaForm;
  protected DiplStudForm diplStudForm;


  /**
   * In GUI version 2 the three static captions are rebuilt from literals, not from their current
   * values. Constructing a second frame therefore gives the same captions rather than wrapping
   * them twice. Because the fields are static, the change applies to every frame of this class.
   */
  public DiplTemaMDFrame() {
    if(GUIApplicationContext.getGuiVersion() == 2) {
      PRINT_DIPL_ZADATAK = decorateHtmlLinkCaption("Ispis završnog"+
                                               "<br>"+"/diplomskog zadatka");
          PRINT_DIPLTEMA_JEZIK = decorateHtmlLinkCaption("Tema na"+
                                                    "<br>"+"odabranom jeziku");
          BEZ_TEME_NA_STRANOM_JEZ = decorateHtmlLinkCaption("Teme bez naslova"+
                                                    "<br>"+"na stranom jeziku");
    }
    setHelpIDString("ID_diplTema");
  }

  /**
   * Creates the check item and the forms, then adds the forms to the frame. Only after that does
   * it set up multi-form queries, the split and tab layout, master-detail key bindings, the list
   * frame and all lookups, each step using the forms created above.
   */
  protected void init() {

    studBezTeme = new JCheckBoxMenuItem(BEZ_TEME_NA_STRANOM_JEZ);
    studBezTeme.addActionListener(new ActionListener() {
      @Override
            public void actionPerformed(ActionEvent e) {
                // The title table's select name is fetched on every click and placed into the
                // subquery text.
                String diplTemaNaslovTable = (new DiplTemaNaslovTable()).getSelectName();
                // Keeps only topics that have no title row in a language other than the one
                // `getDefaultJezik()` returns. The subquery is correlated on `sifVU`, `oznOsoba`
                // and `rbrTema` through the `--table--` placeholder.
                String predefinedWhere = "NOT EXISTS (SELECT 1 FROM " + diplTemaNaslovTable + " WHERE sifVU = --table--.sifVU AND oznOsoba = --table--.oznOsoba AND rbrTema = --table--.rbrTema AND oznJezik <> getDefaultJezik())";
                // Checking sets the clause and unchecking sets an empty string. Either way the
                // change takes effect only at the topic form's next query.
                if (studBezTeme.isSelected()) {
                  diplTemaForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWhere);
                }
                else {
                  diplTemaForm.getWrapper().getQBEManager().setPredefinedWherePart("");
                }
            }
        });


    // Only the `"Preview"` action gets a special rule; every other action falls through to the
    // form's own permission check.
    diplTemaForm = new DiplTemaMLForm(this) {
      @Override
            protected boolean isActionPermittedRoot(String action) {
                if(action.equals("Preview")) {
                  // Preview on the topic form is allowed only when the form is enabled and its
                  // state is DATA, the same state the print actions below require.
                  return (!formFsa.isDisabled()) && ((fsa.getState() == FSA.DATA));
                }
                return super.isActionPermittedRoot(action);
            }

    };
    diplTemaNaslovForm = new DiplTemaNaslovForm(this);
    // Fixed filter: the title tab never lists a title in the language `getDefaultJezik()` returns.
    diplTemaNaslovForm.getWrapper().getQBEManager().setPredefinedWherePart("diplTemaNaslov.oznJezik <> getDefaultJezik()");
    diplTemaPrijedlogSmjerListaForm = new DiplTemaPrijedlogSmjerListaForm(this);
    diplStudForm = new DiplStudForm(this, "Studenti s dodijeljenom temom");

    addForm(diplTemaForm);
    addForm(diplTemaNaslovForm);
    addForm(diplTemaPrijedlogSmjerListaForm);
    addForm(diplStudForm);

    // Each detail is enabled for multi-form query before it is connected to its master under the
    // given path. The chain runs from the student form to the proposal list and on to the topic
    // form.
    diplTemaNaslovForm.setMultiFormQueryEnabled(true);
    diplTemaForm.addMultiformQbeConnection(diplTemaNaslovForm, "/diplTemaNaslov/diplTema");
    diplTemaPrijedlogSmjerListaForm.setMultiFormQueryEnabled(true);
    diplTemaForm.addMultiformQbeConnection(diplTemaPrijedlogSmjerListaForm,
                                           "/diplTemaPrijedlogSmjer/diplTema");
    diplStudForm.setMultiFormQueryEnabled(true);
    diplTemaPrijedlogSmjerListaForm.addMultiformQbeConnection(diplStudForm,
                                           "/diplStud/diplTemaPrijedlogSmjer");

    // Layout: the topic form sits above a tab pane in `sp1`, and `sp3` stacks `sp1` above the
    // student form.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(diplTemaForm);

    TabbedFrameContainer tab = new TabbedFrameContainer();
    tab.addFrameComponent(diplTemaPrijedlogSmjerListaForm,"Prijedlog teme na elementu strukt. studija");
    tab.addFrameComponent(diplTemaNaslovForm,"Naslov teme na ostalim jezicima");

    sp1.addBottomFrameComponent(tab);

    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(sp1);
    sp3.addBottomFrameComponent(diplStudForm);
    this.addFrameComponent(sp3);
    diplStudForm.getWrapper().setRetainMFQbeCond(true);



    // The topic key fields have the same names on master and detail, so one array serves as both
    // field lists. `bf3` adds `sifSmjer`, which hangs students off a single proposal row (one
    // topic on one study element).
    Object[] bf2 = {"F.oznOsoba","F.sifVU","F.rbrTema"};
    bindMDForms(diplTemaForm,diplTemaNaslovForm,bf2,bf2);
    bindMDForms(diplTemaForm,diplTemaPrijedlogSmjerListaForm,bf2,bf2);
    Object[] bf3 = {"F.oznOsoba","F.sifVU","F.rbrTema","F.sifSmjer"};
    bindMDForms(diplTemaPrijedlogSmjerListaForm,diplStudForm,bf3,bf3);


    bindList ("diplTema_lista","Lista-Teme diplomskih radova",
              "isvu.app.standalone.gui.frame.basic.DiplTemaListaFrame");

    // Lookup arrays are paired by position: host-form fields first, then lookup-form fields. For
    // example, `oznOsoba` maps to `oznOsoba` and `sifVU` maps to `sifUstanova`. The third array,
    // when given, holds a subset of the host fields.
    Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
    Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
    Object[] bfFkSensitiveOsobaUst = {"F.oznOsoba"};

    Object[] bfJezik = {"F.oznJezik"};

    Object[] bfSmjer = {"F.sifVU", "F.sifSmjer"};

    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    Object[] bfFkDiplRok = {"F.datumDiplRok" , "F.sifVU" , "F.sifSmjer"};
    Object[] bfPkDiplRok = {"F.datumDiplRok" , "F.sifVU" , "F.sifSmjer"};
    Object[] bfFkSensitiveDiplRok = {"F.datumDiplRok"};

    Object[] bfFkStudVU = {"F.JMBAG" , "F.sifVU"};
    Object[] bfPkStudVU = {"F.JMBAG" , "F.sifVU"};
    Object[] bfFkSensitiveStudVU = {"F.JMBAG"};

    final Object[] bfFkStudStudijVU = {"F.JMBAG" , "F.sifVU" , "F.paralelniStudij"};
    Object[] bfPkStudStudijVU = {"F.JMBAG" , "F.sifVU" , "F.paralelniStudij"};
    Object[] bfFkSensitiveStudStudijVU = {"F.JMBAG"};

    Object[] bfFkPred = {"F.sifPred"};
    Object[] bfPkPred = {"F.sifPred"};

    Object[] bfFkZnanstvenoPodrucje = {"F.sifZnanstvenoPodrucje"};
    Object[] bfPkZnanstvenoPodrucje = {"F.sifZnanstvenoPodrucje"};

    Object[] bfFkRazStudij = {"F.sifRazStudij"};
    Object[] bfPkRazStudij = {"F.sifRazStudij"};

    // The second person lookup writes into the student form's `oznOsoba2`, while the lookup form's
    // own key is still `oznOsoba` with `sifUstanova`.
    Object[] bfFkOsobaUst2 = {"F.oznOsoba2", "F.sifVU"};
    Object[] bfPkOsobaUst2 = {"F.oznOsoba", "F.sifUstanova"};
    Object[] bfFkSensitiveOsobaUst2 = {"F.oznOsoba2"};

    //Lookups
    bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, diplTemaForm,bfFkOsobaUst, bfPkOsobaUst ,bfFkSensitiveOsobaUst);
    bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS, diplTemaForm,bfFkOsobaUst, bfPkOsobaUst ,bfFkSensitiveOsobaUst );

    bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, diplTemaNaslovForm, bfJezik, bfJezik);
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME,SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplTemaPrijedlogSmjerListaForm, bfSmjer, bfSmjer);
    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS, diplTemaPrijedlogSmjerListaForm, bfFkRazStudij, bfPkRazStudij);


    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, diplTemaForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup free", DIPLROK_MENU, DIPLROK_NAME, DIPLROK_TITLE, DIPLROK_CLASS, diplStudForm, bfFkDiplRok, bfPkDiplRok, bfFkSensitiveDiplRok);
    bindLookup("Lookup grid", DIPLROK_LISTA_MENU, DIPLROK_LISTA_NAME, DIPLROK_LISTA_TITLE, DIPLROK_LISTA_CLASS, diplStudForm, bfFkDiplRok, bfPkDiplRok, bfFkSensitiveDiplRok);
    // An application name starting with `"isvuzav"` binds the alternative student frame class.
    // Both bindings use the name `"studVU"`, so `customizeOpening` treats them alike.
    if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
      bindLookup("Lookup free", STUDVUOP_MENU, STUDVUOP_NAME, STUDVUOP_TITLE, STUDVUOP_CLASS, diplStudForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    }
    else {
      bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, diplStudForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

    }

    // Both student lists share the same field arrays. `canOpenLookup` lets them open only while
    // the student form is inserting and has a deadline date.
    bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS, diplStudForm,
               bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);
    bindLookup("Lookup grid", STUDZADIPLSTUDMENTOR_LISTA_MENU, STUDZADIPLSTUDMENTOR_LISTA_NAME, STUDZADIPLSTUDMENTOR_LISTA_TITLE, STUDZADIPLSTUDMENTOR_LISTA_CLASS, diplStudForm,
               bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);
    bindLookup("Lookup free", PRED_MENU, PRED_NAME,PRED_TITLE, PRED_CLASS, diplStudForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME,PRED_LISTA_TITLE, PRED_LISTA_CLASS, diplStudForm, bfFkPred, bfPkPred);

    bindLookup("Lookup free", ZNANSTVENOPODRUCJE_MENU, ZNANSTVENOPODRUCJE_NAME,ZNANSTVENOPODRUCJE_TITLE, ZNANSTVENOPODRUCJE_CLASS, diplStudForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
    bindLookup("Lookup grid", ZNANSTVENOPODRUCJE_LISTA_MENU, ZNANSTVENOPODRUCJE_LISTA_NAME,ZNANSTVENOPODRUCJE_LISTA_TITLE, ZNANSTVENOPODRUCJE_LISTA_CLASS, diplStudForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
    bindLookup("Lookup free", OSOBAUST2_MENU, OSOBAUST2_NAME, OSOBAUST2_TITLE, OSOBAUST2_CLASS, diplStudForm, bfFkOsobaUst2, bfPkOsobaUst2 ,bfFkSensitiveOsobaUst2);
    bindLookup("Lookup grid", OSOBAUST2_LISTA_MENU, OSOBAUST2_LISTA_NAME, OSOBAUST2_LISTA_TITLE, OSOBAUST2_LISTA_CLASS, diplStudForm,bfFkOsobaUst2, bfPkOsobaUst2 ,bfFkSensitiveOsobaUst2 );


  }



  /**
   * Runs when a lookup or list child frame opens, and prepares its QBE values and predefined WHERE
   * part from the current state of this frame's forms. Each branch is chosen by the child frame's
   * name. QUERY_STARTED of a form is treated as query entry, where a field may hold only a QBE string,
   * and INSERT_STARTED as new record entry.
   */
  protected void customizeOpening() {
      // `lastChild` is the lookup or list frame being opened, and its default form is cast to
      // `ClassicForm`. `pwp` collects the predefined WHERE text for the branch that matches.
      ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
      String pwp = "";
      String lcName = lastChild.getName();

      // Restricts the person list to people whose title type has `oznNastavnik` `'D'` or
      // `sifVrZvanje` 4. The institution is seeded from the topic form's `sifVU` into the child's
      // `sifUstanova`.
      if ((lcName.equals(VOSOBAUSTPUB_LISTA_NAME)) || (lcName.equals(VOSOBAUSTPUB_NAME))) {
          WrapperField wf = ((ClassicForm) diplTemaForm).getFormField("F.sifVU").getWrapperField();
          pwp = " EXISTS (SELECT * FROM zvanje, vrZvanje "+
                         " WHERE vOsobaUstPub.sifZvanje = zvanje.sifZvanje "+
                         " AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje "+
                         " AND (vrZvanje.oznNastavnik = 'D' OR vrZvanje.sifVrZvanje = 4))";
          // Under an `"isvuzav"` application name, the person must also appear in
          // `diplTemaOsobaUst`.
          if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
              pwp += " AND EXISTS (SELECT * FROM diplTemaOsobaUst " +
                      " WHERE vOsobaUstPub.oznOsoba = diplTemaOsobaUst.oznOsoba)";
          }
          // In query state the institution filter is copied, as its QBE string, only when sifVU
          // has one. In other states it is copied whenever sifVU
          // holds a value.
          if ((diplTemaForm.getFsa().getState() == FSA.QUERY_STARTED )) {
              if (wf.getQbeString().length() > 0) {
                  WrapperField wf2 =
                      childForm.getFormField("F.sifUstanova").getWrapperField();
                  wf2.setQbeString(wf.getQbeString());
              }
          } else {
              FormField ff2 = childForm.getFormField("F.sifUstanova");
              WrapperField wf2 = ff2.getWrapperField();
              // Outside query state the plain value is turned into a QBE string, so a `sifVU`
              // value of 5 seeds the child with the QBE text `"5"`.
              if (! wf.isNull())
                  wf2.setQbeString(wf.getValue().toString());
          }
          // Set on every opening, so it replaces whatever predefined WHERE the child form held
          // before.
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
      }

      // Same filter and seeding for the second person lookups, against the `allOsobaUstPub` view
      // and without the extra `"isvuzav"` clause. The institution is still read from the topic
      // form's `sifVU`.
      if ((lcName.equals(OSOBAUST2_LISTA_NAME)) || (lcName.equals(OSOBAUST2_NAME))) {
          WrapperField wf = ((ClassicForm) diplTemaForm).getFormField("F.sifVU").getWrapperField();
          pwp = " EXISTS (SELECT * FROM zvanje, vrZvanje "+
                         " WHERE allOsobaUstPub.sifZvanje = zvanje.sifZvanje "+
                         " AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje "+
                         " AND (vrZvanje.oznNastavnik = 'D' OR vrZvanje.sifVrZvanje = 4))";
          if ((diplTemaForm.getFsa().getState() == FSA.QUERY_STARTED )) {
              if (wf.getQbeString().length() > 0) {
                  WrapperField wf2 =
                      childForm.getFormField("F.sifUstanova").getWrapperField();
                  wf2.setQbeString(wf.getQbeString());
              }
          } else {
              FormField ff2 = childForm.getFormField("F.sifUstanova");
              WrapperField wf2 = ff2.getWrapperField();
              if (! wf.isNull())
                  wf2.setQbeString(wf.getValue().toString());
          }
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
      }

      // Restricts the study-element list to rows whose `postojiDiplZavIspit` is `'Z'` or `'D'`.
      // `sifVU` and `sifSmjer` are copied as plain values from the proposal form whatever its
      // state.
      if (lcName.equals(SMJER_LISTA_NAME)) {
        FormField ff1 = diplTemaPrijedlogSmjerListaForm.getFormField("F.sifVU");
        WrapperField wf1 = ff1.getWrapperField();
        FormField ff2 = childForm.getFormField("F.sifVU");
        WrapperField wf2 = ff2.getWrapperField();

        FormField ff3 = diplTemaPrijedlogSmjerListaForm.getFormField("F.sifSmjer");
        WrapperField wf3 = ff3.getWrapperField();
        FormField ff4 = childForm.getFormField("F.sifSmjer");
        WrapperField wf4 = ff4.getWrapperField();

           pwp = " smjer.postojiDiplZavIspit IN ('Z','D')";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);


          if (!wf1.isNull()) {
            wf2.setQbeString(wf1.getValue().toString());
          }
          if (!wf3.isNull()) {
            wf4.setQbeString(wf3.getValue().toString());
          }


      }

      // In query state, `sifVU` is copied as the field's raw text (the user's QBE input) and no
      // predefined WHERE is set. Otherwise its value is copied, and `pwp` is set even when empty,
      // which clears the filter; the free lookup `PRED_NAME` always ends with an empty clause
      // here.
      if ((lastChild.getName().equals(PRED_LISTA_NAME)) || (lastChild.getName().equals(PRED_NAME))) {
          FormField ff1 = diplStudForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();
          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();
           pwp="";
          if ((diplStudForm.getFsa().getState() == FSA.QUERY_STARTED )) {
            if (!wf1.isNull()) {
              wf2.setQbeString(ff1.getRawValue().toString());
            }

          }
          else {
            if (!wf1.isNull()) {
              wf2.setQbeString(wf1.getValue().toString());
            }
            // The course list can get two conditions joined by `AND`. The first is the
            // `checkDiplStudIzborPredUpisniNaUpList` test for the student's `JMBAG`, applied when
            // `JMBAG` and `sifSmjer` are both set. The second limits courses to those where the
            // chosen person is an `izvodjac`. With both present the text reads `"check...(...) >=
            // 0 AND EXISTS (...)"`.
            if(lastChild.getName().equals(PRED_LISTA_NAME)) {
                if (!diplStudForm.getFormField("F.JMBAG").getWrapperField().isNull()&&!diplStudForm.getFormField("F.sifSmjer").getWrapperField().isNull()) {
                  pwp = " checkDiplStudIzborPredUpisniNaUpList ("+diplStudForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+", pred.sifPred ) >= 0";
                }
                if (!diplStudForm.getFormField("F.oznOsoba").getWrapperField().isNull()) {
                    if (pwp.length()>0)
                        pwp +=" AND ";
                    pwp += " EXISTS (SELECT * FROM izvodjac, vOsobaPub osoba " +
                           " WHERE izvodjac.oznOsoba = osoba.oznOsoba " +
                           " AND osoba.oznOsoba = "+diplStudForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()+ " AND izvodjac.sifPred = pred.sifPred)";
                }
            }
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);

          }


      }
      // Only the list lookup for deadlines is seeded: `sifVU` and `sifSmjer` are copied as raw
      // text in query state and as values otherwise. No predefined WHERE is set, and the free
      // deadline lookup has no branch here.
      if( lastChild.getName().equals(DIPLROK_LISTA_NAME)) {
          FormField ff1 = diplStudForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();
          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();

          FormField ff3 = diplStudForm.getFormField("F.sifSmjer");
          WrapperField wf3 = ff3.getWrapperField();
          FormField ff4 = childForm.getFormField("F.sifSmjer");
          WrapperField wf4 = ff4.getWrapperField();

          if ((diplStudForm.getFsa().getState() == FSA.QUERY_STARTED )) {
            if (!wf1.isNull()) {
              wf2.setQbeString(ff1.getRawValue().toString());
            }
            if (!wf3.isNull()) {
              wf4.setQbeString(ff3.getRawValue().toString());
            }
          }
          else {
            if (!wf1.isNull()) {
              wf2.setQbeString(wf1.getValue().toString());
            }
            if (!wf3.isNull()) {
              wf4.setQbeString(wf3.getValue().toString());
            }
          }
        }
      if (lcName.equals(JEZIK_LISTA_NAME)) {
        // Only languages with `defJezik` `'N'` are listed, which matches the title form's
        // exclusion of the default language.
        pwp = " jezik.defJezik = 'N'";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
      }
      // This matches both student frames, since the two names are equal. The cast to `FreeForm`
      // assumes the child's default form is a free form.
      if( (lastChild.getName().equals(STUDVU_NAME) )|| (lastChild.getName().equals(STUDVUOP_NAME))) {
          FormField ff1 = diplStudForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();
          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();


          if ((diplStudForm.getFsa().getState() == FSA.QUERY_STARTED )) {
            if (!wf1.isNull()) {
              wf2.setQbeString(ff1.getRawValue().toString());
            }
          }
          else {
            if (!wf1.isNull()) {
              wf2.setQbeString(wf1.getValue().toString());
            }
          }
          ((FreeForm)childForm).setFetchLookupIfFull(true);

          // Limits students to those with a `studZaDiplStud` row for the same `sifVU`, `JMBAG` and
          // the student form's `sifSmjer`. The closing parenthesis is appended only after the
          // optional academic-year test, so that test must stay inside the subquery.
          pwp = " EXISTS (SELECT * FROM studZaDiplStud WHERE"+
                " --table--.sifVU = studZaDiplStud.sifVU AND"+
                " --table--.JMBAG = studZaDiplStud.JMBAG AND studZaDiplStud.sifSmjer = "+diplStudForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();
                if(!diplStudForm.getFormField("F.datumDiplRok").getWrapperField().isNull() )
                {
                  // When a deadline date is set, the row must also belong to the academic year
                  // that `aktAkGodina` returns for that date.
                  pwp +=" AND studZaDiplStud.akGodina = aktAkGodina ("+diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted()+")";
                }
                pwp += " )";
                        childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
        }

      if (lastChild.getName().equals(STUDSTUDIJVU_LISTA_NAME)) {


          FormField ff1 = diplStudForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();
          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();

          FormField ff3 = diplStudForm.getFormField("F.sifSmjer");
          WrapperField wf3 = ff3.getWrapperField();
          FormField ff4 = childForm.getFormField("F.sifSmjer");
          WrapperField wf4 = ff4.getWrapperField();

          // Acts only during insert. `canOpenLookup` also refuses this list unless `datumDiplRok`
          // is filled, so the date used below is set.
          if ((diplStudForm.getFsa().getState() == FSA.INSERT_STARTED )) {
            if (!wf1.isNull()) {
              wf2.setQbeString(wf1.getValue().toString());
            }
            if (!wf3.isNull()) {
              wf4.setQbeString(wf3.getValue().toString());
            }
            // Set to null first so that, if the procedure call fails and the exception is only
            // printed, the null value's quoted form goes into the clause below.
            SmallintField zadnjaNastGodina = new SmallintField();
            zadnjaNastGodina.setNull();
            try {
              DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE zadnjaNastGodinaZaSmjer (" +
                                            diplStudForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +", " +
                                            diplStudForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted() +")",
                                            new WrapperField[] {zadnjaNastGodina});
            }
            catch (SQLException e) {
              e.printStackTrace();
            }




            DiplStudIzborMentorWrapper diplStudIzborMentor = new DiplStudIzborMentorWrapper();


            // Offers students enrolled in the deadline's academic year and in the year of study
            // returned by `zadnjaNastGodinaZaSmjer`. It leaves out anyone who already has an
            // ungraded `diplStud` row on a deadline with a day (`datumDiplVrDan`) after the chosen
            // deadline date.
            pwp = " studZaDiplStud.akGodina = aktAkGodina ("+diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted()+")"+
                       " AND studZaDiplStud.nastGodina = "+zadnjaNastGodina.getQuotedFormatted()+
                      " AND NOT EXISTS (SELECT * "+
                                        " FROM diplStud, diplRok, diplRokVrDan "+
                                        " WHERE diplStud.JMBAG = --table--.JMBAG"+
                                        " AND diplStud.sifVU = --table--.sifVU"+
                                        " AND diplStud.paralelniStudij = --table--.paralelniStudij" +
                                        " AND diplStud.sifSmjer = --table--.sifSmjer" +
                                        " AND diplStud.datumDiplRok = diplRok.datumDiplRok" +
                                        " AND diplStud.sifVU = diplRok.sifVU" +
                                        " AND diplStud.sifSmjer = diplRok.sifSmjer" +
                                        " AND diplRokVrDan.datumDiplRok = diplRok.datumDiplRok" +
                                        " AND diplRokVrDan.sifVU = diplRok.sifVU" +
                                        " AND diplRokVrDan.sifSmjer = diplRok.sifSmjer" +
                                        " AND diplStud.sifOcjenaDiplRad is null"+
                                        " AND diplRokVrDan.datumDiplVrDan >  "+diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted()+
                                        ")";
            // The extra `upisanZavrsniDiplomski` test is added only when the proposal form's
            // `sifVU` equals 36.
            if( diplTemaPrijedlogSmjerListaForm.getFormField("F.sifVU").getWrapperField().getIntValue()==36)
              pwp += " AND upisanZavrsniDiplomski (--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij, --table--.sifSmjer) = 1";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
          }
        }

      // Like the branch above, but drawn from `studZaDiplStudMentor` for the student form's
      // `oznOsoba`, with no year-of-study test. The exclusion counts a `diplStud` row that is
      // ungraded or whose grade has `oznProlaz` `'D'`.
      if (lastChild.getName().equals(STUDZADIPLSTUDMENTOR_LISTA_NAME)) {


          FormField ff1 = diplStudForm.getFormField("F.sifVU");
          WrapperField wf1 = ff1.getWrapperField();
          FormField ff2 = childForm.getFormField("F.sifVU");
          WrapperField wf2 = ff2.getWrapperField();

          FormField ff3 = diplStudForm.getFormField("F.sifSmjer");
          WrapperField wf3 = ff3.getWrapperField();
          FormField ff4 = childForm.getFormField("F.sifSmjer");
          WrapperField wf4 = ff4.getWrapperField();

          if ((diplStudForm.getFsa().getState() == FSA.INSERT_STARTED )) {
            if (!wf1.isNull()) {
              wf2.setQbeString(wf1.getValue().toString());
            }
            if (!wf3.isNull()) {
              wf4.setQbeString(wf3.getValue().toString());
            }

            pwp = " studZaDiplStudMentor.akGodina = aktAkGodina ("+diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted()+")"+
                " AND studZaDiplStudMentor.oznOsoba = "+diplStudForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()+
                " AND NOT EXISTS (SELECT * "+
                " FROM diplStud, diplRok, diplRokVrDan "+
                " WHERE diplStud.JMBAG = --table--.JMBAG"+
                " AND diplStud.sifVU = --table--.sifVU"+
                " AND diplStud.paralelniStudij = --table--.paralelniStudij" +
                " AND diplStud.sifSmjer = --table--.sifSmjer" +
                " AND diplStud.datumDiplRok = diplRok.datumDiplRok" +
                " AND diplStud.sifVU = diplRok.sifVU" +
                " AND diplStud.sifSmjer = diplRok.sifSmjer" +
                " AND diplRokVrDan.datumDiplRok = diplRok.datumDiplRok" +
                " AND diplRokVrDan.sifVU = diplRok.sifVU" +
                " AND diplRokVrDan.sifSmjer = diplRok.sifSmjer" +
                " AND (diplStud.sifOcjenaDiplRad is null OR (SELECT oznProlaz FROM ocjena WHERE sifOcjena = sifOcjenaDiplRad) = 'D')" +
                "AND diplRokVrDan.datumDiplVrDan >  "+diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted()+
                ")";

            if( diplTemaPrijedlogSmjerListaForm.getFormField("F.sifVU").getWrapperField().getIntValue()==36)
              pwp += " AND upisanZavrsniDiplomski (--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij, --table--.sifSmjer) = 1";

            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
          }
        }

      // With a deadline date set, only areas valid on that date are listed: `vrijediOd` on or
      // before the date, and `vrijediDo` null or on or after it. An area with `vrijediOd` before
      // the date and no `vrijediDo` passes. With no date, no filter is set; `canOpenLookup` blocks
      // only query state and inserts without a date.
      if (lastChild.getName().equals(ZNANSTVENOPODRUCJE_LISTA_NAME)) {
        FormField ff1 = diplStudForm.getFormField("F.datumDiplRok");
        WrapperField wf1 = ff1.getWrapperField();
        if (!wf1.isNull()) {
          String uvjet = " --table--.vrijediOd <= "+
                         wf1.getQuotedFormatted() +
                         " AND (--table--.vrijediDo IS NULL OR "+
                         wf1.getQuotedFormatted() + " <= --table--.vrijediDo) ";

          // The cast assumes the child's wrapper is a `ZnanstvenoPodrucjeWrapper`. The list is
          // sorted by `oznZnanstvenoPodrucje`.
          ZnanstvenoPodrucjeWrapper zpw = (ZnanstvenoPodrucjeWrapper)childForm.getWrapper();
          zpw.getQBEManager().setPredefinedWherePart(uvjet);
          zpw.setOrderBy(new WrapperField [] {zpw.oznZnanstvenoPodrucje});

        }
      }
  }

  @Override
  public boolean canOpenLookup(Object [] values) {
    // The two student lists need the student form in insert state and a deadline date, since
    // `customizeOpening` builds their filter from that date.
    if (values[0].equals(STUDSTUDIJVU_LISTA_NAME) || values[0].equals(STUDZADIPLSTUDMENTOR_LISTA_NAME)) {
        if (((ClassicForm) diplStudForm).getFsa().getState() != FSA.INSERT_STARTED) {
            MessageDialog.information(this, "Opciju je moguće koristiti samo kod unosa!");
            return false;
        }
        if (((ClassicForm) diplStudForm).getFormField("F.datumDiplRok").getWrapperField().isNull()) {
          MessageDialog.information(this, "Ovu opciju možete koristiti tek nakon što zadate datum roka. Da bi se studentu mogao zadati diplomski zadatak\n"+
                                          "on mora biti upisan u akademskoj godini kojoj pripada rok pa se u tom kontekstu i dohvaćaju studenti.");
          return false;
        }
      }
    // The area list is refused during query entry, and refused during insert until a deadline date
    // exists. In other states it opens even with no date, and then unfiltered.
    if (values[0].equals(ZNANSTVENOPODRUCJE_LISTA_NAME)) {
        if (((ClassicForm) diplStudForm).getFsa().getState() == FSA.QUERY_STARTED) {
            MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
            return false;
        }
        if (((ClassicForm) diplStudForm).getFsa().getState() == FSA.INSERT_STARTED && ((ClassicForm) diplStudForm).getFormField("F.datumDiplRok").getWrapperField().isNull()) {
          MessageDialog.information(this, "Ovu opciju možete koristiti tek nakon što unesete datum roka,\n"+
                                          "jer se u listi prikazuju ona znanstvena područja koja vrijede na taj datum.");
          return false;
        }
      }
    return super.canOpenLookup(values);
  }

  @Override
  public void addCustomToolbarButtons() {
    // Version 1 puts both print captions in a toolbar menu. Version 2 builds a sidebar print pane
    // and a collapsed query pane holding `studBezTeme`, so the check item is shown only in version
    // 2. The captions are read here, after the constructor may have replaced them.
    if(GUIApplicationContext.getGuiVersion() == 1) {

      addCustomToolbarMenuButton(
          new ToolbarMenuButton("Ispis"),
          new JComponent[] {
          new JMenuItem(PRINT_DIPL_ZADATAK),
          new JSeparator(),
          new JMenuItem(PRINT_DIPLTEMA_JEZIK)
        });

    }
    else {
      addCustomSideBarTaskPane(ISPIS,
        new JComponent[] {
          createLinkButtonForSideBar(PRINT_DIPL_ZADATAK),
          createSideBarGap(),
          createLinkButtonForSideBar(PRINT_DIPLTEMA_JEZIK)
      });
      addCustomSideBarTaskPane(DOHVAT, new JComponent[] {studBezTeme});
      setTaskPaneCollapsed(DOHVAT, true);

    }
  }

  @Override
  public void executeCustomAction(String action) {
    // Actions are matched by string equality with the current static captions. `printZadatak`
    // reports its own errors, while a `CustomException` from the language print becomes a warning
    // message.
    if (action.equals(PRINT_DIPL_ZADATAK)) {
      printZadatak();
    }
    else if (action.equals(PRINT_DIPLTEMA_JEZIK)) {
      try {
        printDiplTemaJezikPDF();
      } catch (CustomException e) {
        setMessage(e.getMessage(),Message.WARNING);
      }
    }
  }

  @Override
  protected boolean isActionPermittedByFrame(String action) {
    // Printing a task needs the student form focused and in DATA; the language print needs the
    // topic form focused and in DATA.
    if (action.equals(PRINT_DIPL_ZADATAK) &&
        (getLastFocusedForm() != diplStudForm ||
         diplStudForm.getFsaState() != FSA.DATA)) {
      return false;
    }
    if (action.equals(PRINT_DIPLTEMA_JEZIK) &&
        (getLastFocusedForm() != diplTemaForm ||
         diplTemaForm.getFsaState() != FSA.DATA)) {
      return false;
    }

    // Actions other than the two prints, and prints that pass the checks above, are left to the
    // superclass.
    return super.isActionPermittedByFrame(action);
  }

  private void printDiplTemaJezikPDF() throws CustomException {
    // `isCanceled()` is read as soon as `setVisible(true)` returns. The wait cursor covers only
    // the report construction and is restored before `preview()`.
    DiplTemaJezikDialog diplTemaJezikDialog = new DiplTemaJezikDialog(getMainFrame(), this);
    diplTemaJezikDialog.setLocation(GUIApplicationContext.getCenteredOnParent(diplTemaJezikDialog, this));
    diplTemaJezikDialog.setVisible(true);
    if   (diplTemaJezikDialog.isCanceled())
              return;
    setWaitCursor();
    DiplTemaMLWrapper diplTema = (DiplTemaMLWrapper)diplTemaForm.getWrapper();
    // The report is built from the topic form's wrapper and its cursor, so it reflects the topic
    // rows currently fetched.
    DiplTemaJezikReport report = new DiplTemaJezikReport(this,diplTema,diplTemaForm.getDbCursor());
    setDefaultCursor();
    report.preview();
  }
  /**
   * Print order: choose current or all rows, choose a language, stamp `datumDiplZadatak` if it is
   * empty, create the temp file, then build the XML, FO and PDF and open the file. Any early
   * `return` stops before a file is written.
   */
  private void printZadatak() {


      SviIliJedanDialog sviIliJedan = new SviIliJedanDialog(this, "Ispis zapisa");
      // The choice dialog is shown only when the student cursor holds more than one row. With one
      // row or none, `trenutni` is set true directly.
      if (diplStudForm.getDbCursor().getRowCount() > 1) {
        sviIliJedan.show();
        if (sviIliJedan.isCanceled()) {
          sviIliJedan.dispose();
          return;
        }
      }
      else
        sviIliJedan.trenutni = true;
      // 12 is passed as the document type code. A null result, from cancel or a query error,
      // aborts the print.
      String odabraniJezik = getLang(12);
      if (odabraniJezik == null)
          return;
      // An empty task date is set to `TODAY` on the current student row, matched on `JMBAG`,
      // `sifVU`, `sifSmjer` and `datumDiplRok`, in its own transaction. The commit happens before
      // any PDF work, so the date stays set even if a later step fails.
      if (((DiplStudWrapper) diplStudForm.getWrapper()).datumDiplZadatak.isNull()) {
        try {
          beginWork();
          DbStatement.executeUpdateAndRelease("UPDATE uDiplStud SET datumDiplZadatak = TODAY "+
                                      " WHERE JMBAG = "+diplStudForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
                                      " AND sifVU = "+diplStudForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
                                      " AND sifSmjer = "+diplStudForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+
                                      " AND datumDiplRok = "+diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted());
          commitWork();
        } catch (SQLException e) {
          // On failure the transaction is rolled back, both errors are reported, and printing
          // stops.
          try {
            rollbackWork();
          }
          catch (SQLException e1) {
            setMessage(e1);
          }


          setMessage(e);

          return;
        }
      }
      File pdfTempFile = null;
      String pdfTempFileName = null;
      String fileName = null;
      try {
          // The temp file name prefix depends on whether the proposal's `postojiDiplZavIspit` is
          // `"D"`. The file is removed when the JVM exits.
          if (diplTemaPrijedlogSmjerListaForm.getFormField("F.postojiDiplZavIspit") .getWrapperField().getString().equals("D"))
            fileName = "diplomskiZadatak";
          else
            fileName = "zavrsniZadatak";
          pdfTempFile = File.createTempFile(fileName, ".pdf");
          pdfTempFileName = pdfTempFile.getAbsolutePath();
          pdfTempFile.deleteOnExit();
      }
      catch (IOException io) {
          MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"+ io.getMessage());
          return;
      }


      setWaitCursor();
      try {
        // The static language is switched only when the chosen language differs. `createFoXml`
        // reads `DiplomskiZadatak.jezik`, so it must run before the `finally` block resets the
        // language.
        if(!odabraniJezik.equals(DiplomskiZadatak.jezik))
          DiplomskiZadatak.setLang(odabraniJezik);
        Document doc = DiplomskiZadatak.createZadatak((DiplStudWrapper) diplStudForm.getWrapper(),
                                                      diplStudForm.getDbCursor(),
                                                      sviIliJedan.getTrenutni());
        // A null document produces no file, no browser call and no message. `createFoXml` and
        // `createPDF` report their own errors instead of throwing, so this method goes on to
        // `startBrowser` after them.
        if (doc != null) {
          Document foDoc = createFoXml(doc);
          createPDF(foDoc, pdfTempFileName);
          OSCall.startBrowser(pdfTempFileName);
        }

      }
      catch (SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
      }
      catch (Exception  e) {
          MessageDialog.error(GUIApplicationContext.getDefaultFrame(), "Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
          return;
      }
      finally {
        // The reset runs whenever the chosen language is not `"hr"`, on success and on every error
        // path after the temp file is created.
        if(!odabraniJezik.equals("hr"))
          DiplomskiZadatak.resetLang();
        setDefaultCursor();
      }
  }


  /**
   * The XSL is looked up in two steps, for document type 12 and the static
   * `DiplomskiZadatak.jezik`. First it tries the row in `diplomaJezikVU` for the institution in
   * `Globals.temUstanova`, then the general row in `diplomaJezik`. If neither row exists it
   * returns null.
   */
  public static Document createFoXml(Document xmlDocument) {
    Document foDocument = null;
    Document xslFo = null;
    Hashtable xsltParam = new Hashtable();
    try  {
      LongvarcharField xsl = new LongvarcharField();
      DbStatement.executeSelectIntoAndRelease(
          "SELECT XSL " +
          "FROM diplomaJezikVU " +
          "WHERE sifDiplomaJezik = (SELECT sifDiplomaJezik FROM diplomaJezik " +
          " WHERE oznJezik = "+ "'" + DiplomskiZadatak.jezik + "' AND sifVrDokum = 12)" +
          " AND sifVU = " +
          Globals.temUstanova.sifOrgJed.getIntValue(), new WrapperField[] { xsl });
      if (xsl.isNull()) {
          DbStatement.executeSelectIntoAndRelease(
          "SELECT XSL " +
          "FROM diplomaJezik " +
          "WHERE sifVrDokum = 12 " +
          "AND oznJezik = " + "'" + DiplomskiZadatak.jezik + "'", new WrapperField[] { xsl });
        if (xsl.isNull()) {
          return null;
        }
        else xslFo =  XMLServices.loadXMLDocument(xsl.getString(), "UTF-8");
      }
      else xslFo =  XMLServices.loadXMLDocument(xsl.getString(), "UTF-8");
     }
    catch (Exception e) {
      MessageDialog.error("Greška u createFoXml1: "+e.getMessage());
      return null;
    }

    try {
      foDocument = XMLServices.transform(xmlDocument, xslFo);
    }
    catch (Exception e) {
      MessageDialog.error("Greška u createFoXml2: "+e.getMessage());
      return null;
    }
    return foDocument;
  }

  /**
   * Writes the rendered PDF to `filePath`. `FileOutputStream` creates or truncates the file before
   * rendering. Failures are shown in a dialog and not thrown, so the caller cannot tell whether
   * the file was written.
   */
  public static void createPDF(Document foDocument, String filePath) {
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(filePath);
    }
    catch (IOException ioe) {
      MessageDialog.error("Greška u createFoXml: "+ioe.getMessage());
      return;
    }

    try {
      FOPServices.createPDF(foDocument, fos);
    }
    catch (Exception e) {
      MessageDialog.error("Greška u createFoXml: "+e.getMessage());
     return;
    }
  }

/**
 * Two grouped radio buttons, with the current-record option selected first. `ok()` stores which
 * option was chosen in `trenutni`, and `cancel()` sets `canceled`. `printZadatak` reads both after
 * `show()` returns.
 */
private class SviIliJedanDialog extends BasicDialog
  {


    public String SVI_LABELA = "Ispis svih dohvaćenih zapisa";
    public String JEDAN_LABELA = "Ispis samo prikazanog zapisa";

    private boolean canceled = false;
    private boolean trenutni;

    private JRadioButton zaTr;
    private JRadioButton zaSve;

    private  ButtonGroup sviJedanGroup;
    private JPanel pane1;

    public SviIliJedanDialog(FormFrame parent, String title)
    {
      super(parent.getMainFrame(), title);
      addOkCancelButtons();

      sviJedanGroup = new ButtonGroup();
      zaSve = new JRadioButton(SVI_LABELA, false);
      zaTr = new JRadioButton(JEDAN_LABELA, true);
      sviJedanGroup.add(zaTr);
      sviJedanGroup.add(zaSve);
      pane1 = new JPanel();
      pane1.setLayout(new BorderLayout());
      pane1.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      pane1.add(zaTr,BorderLayout.NORTH);
      pane1.add(zaSve,BorderLayout.SOUTH);

      fieldPanel.setLayout(new BoxLayout(fieldPanel,BoxLayout.Y_AXIS));
      fieldPanel.add(pane1);

      finishAdd();
      pack();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
    }

    @Override
    public void pack()
    {
      // Keeps the natural size but enforces a minimum of 300×100: 250×80 becomes 300×100, and
      // 400×60 becomes 400×100.
      super.pack();
      Dimension size = getSize();
      if (size.width < 300) size.width = 300;
      if (size.height < 100) size.height = 100;
      setSize(size);
    }

    @Override
    public void cancel()
    {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled()
    {
      return canceled;
    }

    @Override
    public void ok() {
      // The selection is read before the superclass closes the dialog, so `getTrenutni()` reflects
      // the buttons at the moment OK was pressed.
      trenutni = zaTr.isSelected();
      super.ok();
    }

    public boolean getTrenutni() {
      return trenutni;
    }
  }

  public void preview() {
    // Report preview for this frame. The topic form permits `"Preview"` only when it is enabled
    // and in DATA state.
    IsvuMDFrameReportPreview.preview(this);
  }
  /**
   * With a nonzero type, lists the languages linked to that document type in `diplomaJezik`. With
   * zero, lists only `'hr'` and `'en'`. Both queries are ordered by `rbr`, the third selected
   * column, and only the code and name are bound.
   */
  private String getLang(int pSifVrDokum) {
      Map map = new HashMap();
      List list = new ArrayList();
      CharField oznJezik = new CharField();
      CharField nazJezik = new CharField();
      SmallintField rbr = new SmallintField();
      WrapperField[] wfs = { oznJezik, nazJezik};
      DbCursor cursor = new DbCursor();
      String sel;
      if (pSifVrDokum != 0)
        sel = "SELECT jezik.oznJezik, nazJezik, rbr FROM diplomaJezik, jezik "+
              " WHERE sifVrDokum = " + pSifVrDokum +
              " AND diplomaJezik.oznJezik = jezik.oznJezik ORDER BY 3";
      else
        sel = "SELECT oznJezik, nazJezik, rbr FROM jezik WHERE oznJezik IN ('hr', 'en') ORDER BY 3";

      try {
          cursor.openAndRelease(sel, wfs);
          // Names go to the choice list in query order, and each name is mapped to its code. If
          // two rows share a name, both appear in the list but the map keeps the code of the later
          // row.
          while (cursor.fetchNext()) {
              list.add(nazJezik.getFormatted());
              map.put(nazJezik.getFormatted(), oznJezik.getFormatted());
          }
      }
      catch (SQLException e) {
          // A database error is reported and null is returned, which makes `printZadatak` stop.
          setMessage(e, true);
          return null;
      }
        Object[] values = list.toArray();
        // The first language in `rbr` order is offered as the default choice. The chosen name is
        // mapped back to its code, and cancelling returns null.
        Object n = JOptionPane.showInputDialog(this, "Izaberite jezik", "Izbor jezika",
                                          JOptionPane.QUESTION_MESSAGE, null,values,values[0]);
          if (n != null) {
              oznJezik.setValue(map.get(n.toString()));
              return oznJezik.getString();
          }

      return null;
  }
}
