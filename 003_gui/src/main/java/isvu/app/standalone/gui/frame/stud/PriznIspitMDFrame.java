/*
 * Builds a master-detail frame with a header form on top and, below it, two list forms stacked in
 * a nested split. Each list is bound to the header through F.sifVU and F.JMBAG. init creates the
 * forms, layout, bindings and a checkbox whose state persists as a user property.
 * addCustomToolbarButtons only places that checkbox, so it depends on init having run. When a
 * lookup frame opens, customizeOpening narrows its query using values from the header or from the
 * list form focused last, and canOpenLookup refuses the recognition-person lookup while an update
 * still lacks a date.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.NaknEvidGlavaForm;
import isvu.app.standalone.gui.form.stud.PriznIspit1ListaForm;
import isvu.app.standalone.gui.form.stud.PriznIspit2ListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.stud.NaknEvid1Wrapper;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class PriznIspitMDFrame extends ClassicFormFrame {

  /**
   * Registered with bindList in init as this frame's list view.
   */
  public static final String PRIZNISPITGLAVA_LISTA_NAME = "priznIspitGlava_lista";
  public static final String PRIZNISPITGLAVA_LISTA_TITLE = "Lista-Priznavanje ispita";
  public static final String PRIZNISPITGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.NaknEvidGlavaListaFrame";

  /**
   * init binds STUDVU_CLASS_STUD when the application name contains "stud" and STUDVU_CLASS_ZAV
   * otherwise. Both share STUDVU_NAME, which customizeOpening matches.
   */
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom učilištu";
  public static final String STUDVU_MENU = "Student na visokom učilištu";
  public static final String STUDVU_CLASS_ZAV = "isvu.app.standalone.gui.frame.stud.StudOPFrame";
  public static final String STUDVU_CLASS_STUD = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

  public static final String STUDVU_LISTA_NAME = "studVULista";
  public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
  public static final String STUDVU_LISTA_MENU = "Lista-Student na visokom učilištu";
  public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";

  public static final String PRED_LISTA_NAME = "predLista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String OCJENA_LISTA_NAME = "ocjenaLista";
  public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
  public static final String OCJENA_LISTA_MENU = "Lista-Ocjena";
  public static final String OCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaPubListaFrame";

  public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
  public static final String VOSOBAUSTPUB_TITLE = "Osoba - nastavnik iz predmeta";
  public static final String VOSOBAUSTPUB_MENU = "Osoba";
  public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

  public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
  public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba nastavnika iz predmeta";
  public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba nastavnika iz predmeta";
  public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

  public static final String ALLOSOBAUSTPUBPRIZN_LISTA_NAME = "allOsobaUstPubPrizn_lista";
  public static final String ALLOSOBAUSTPUBPRIZN_LISTA_TITLE = "Lista osoba koja može priznati ispit";
  public static final String ALLOSOBAUSTPUBPRIZN_LISTA_MENU = "Lista osoba koja može priznati ispit";
  public static final String ALLOSOBAUSTPUBPRIZN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";

  /**
   * Created in init and read by customizeOpening and canOpenLookup, so neither may run before
   * init.
   */
  protected NaknEvidGlavaForm priznIspitGlavaForm;
  protected PriznIspit1ListaForm priznIspit1ListaForm;
  protected PriznIspit2ListaForm priznIspit2ListaForm;

  /**
   * Created in init and placed by addCustomToolbarButtons. Its selection mirrors the NUDIDJELAT
   * user property.
   */
  protected JCheckBox cbBt;
  /**
   * Key of the user property, whose value is the text of Boolean.toString, "true" or "false".
   */
  private String NUDIDJELAT = "priznavanjeIspita.nudiDjelatnika";
  private String NUDIDJELAT_LABELA = "Ponudi djelatnika koji može priznati ispit";

public PriznIspitMDFrame() {
  setHelpIDString ("ID_priznIspit");
}

protected void init()
{

  // Version 2 gets an HTML label so the text breaks onto two lines. It is a version that shows the
  // box in a side task pane.
  if (GUIApplicationContext.getGuiVersion() == 2) {
    NUDIDJELAT_LABELA = "<html>Ponudi djelatnika<br/>koji može priznati ispit</html>";
  }
  cbBt = new JCheckBox(NUDIDJELAT_LABELA, false);
  // Every toggle writes the property at once, so the choice carries over to the next time the
  // frame is built.
  cbBt.addItemListener(new ItemListener() {
    public void itemStateChanged(ItemEvent e) {
      UserPropertyManager.setUserProperty(NUDIDJELAT, new Boolean(cbBt.isSelected()).toString());
    }
  });
  // When a value is stored, it replaces the default false. The listener is already attached, so
  // restoring "true" fires it and writes the same value back.
  String jcbString = UserPropertyManager.getUserProperty(NUDIDJELAT);
  if (!jcbString.equals("")) cbBt.setSelected(Boolean.valueOf(jcbString).booleanValue());

  priznIspitGlavaForm = new NaknEvidGlavaForm(this) {
    // Preview is permitted only while the form is enabled and its state is DATA. Every other action
    // keeps the inherited rule.
    protected boolean isActionPermittedRoot(String action) {
      if (action.equals("Preview")) return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
      else return super.isActionPermittedRoot(action);
    }
  };
  priznIspit1ListaForm = new PriznIspit1ListaForm(this,"Priznati ispiti");
  // For application names starting with "isvuzav", the first list's table is queried through the
  // select name "ispitAllZaZav".
  if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
    ((NaknEvid1Wrapper)priznIspit1ListaForm.getWrapper()).getTable().setSelectName("ispitAllZaZav");
  }
  priznIspit2ListaForm = new PriznIspit2ListaForm(this,"Neevidentirani ispiti");
  // The second list changes the select name of the header table, reached through its naknEvidGlava
  // member. This happens only when Globals.isDjelatnikCP is also false.
  if (ApplicationContext.getApplicationName().startsWith("isvuzav") && !Globals.isDjelatnikCP) {
    ((NaknEvid2Wrapper)priznIspit2ListaForm.getWrapper()).naknEvidGlava.getTable().setSelectName("naknEvidGlavaZaZav");
  }

  addForm(priznIspitGlavaForm);
  addForm(priznIspit1ListaForm);
  addForm(priznIspit2ListaForm);
  // Both lists take part in multi-form query. Each is linked to the header form with the path from
  // its own record type to the header.
  priznIspit1ListaForm.setMultiFormQueryEnabled(true);
  priznIspitGlavaForm.addMultiformQbeConnection(priznIspit1ListaForm,"/naknEvid1/naknEvidGlava");
  priznIspit2ListaForm.setMultiFormQueryEnabled(true);
  priznIspitGlavaForm.addMultiformQbeConnection(priznIspit2ListaForm,"/naknEvid2/naknEvidGlava");

  // sp1 holds the header over sp2, and sp2 holds the first list over the second. Only sp1 is added
  // to the frame.
  SplitFrameContainer sp1 = new SplitFrameContainer();
  SplitFrameContainer sp2 = new SplitFrameContainer(0);
  sp2.addTopFrameComponent(priznIspit1ListaForm);
  sp2.addBottomFrameComponent(priznIspit2ListaForm);
  sp1.addTopFrameComponent(priznIspitGlavaForm);
  sp1.addBottomFrameComponent(sp2);

  addFrameComponent(sp1);

  // The same array serves as both field lists, so each list is bound to the header through
  // matching F.sifVU and F.JMBAG fields.
  Object[] bf1 = new Object[]{"F.sifVU", "F.JMBAG"};
  bindMDForms(priznIspitGlavaForm,priznIspit1ListaForm,bf1,bf1);
  bindMDForms(priznIspitGlavaForm,priznIspit2ListaForm,bf1,bf1);

  bindList(PRIZNISPITGLAVA_LISTA_NAME, PRIZNISPITGLAVA_LISTA_TITLE, PRIZNISPITGLAVA_LISTA_CLASS);

  // The student and subject arrays pair identical names. The grade and person arrays pair
  // different ones, such as F.oznDjelUsmeni against F.oznOsoba, and sfFkOcjena is passed only to
  // the grade lookups.
  Object[] bfFkStudVU = new Object[]{"F.sifVU", "F.JMBAG"};
  Object[] bfPkStudVU = new Object[]{"F.sifVU", "F.JMBAG"};
  Object[] bfFkPred = new Object[]{"F.sifPred"};
  Object[] bfPkPred = new Object[]{"F.sifPred"};
  Object[] bfFkOcjena = new Object[]{"F.sifOcjenaUsmeni", "F.kratOcjenaUsmeni"};
  Object[] bfPkOcjena = new Object[]{"F.sifOcjena", "F.kratOcjena"};
  Object[] sfFkOcjena = new Object[]{"F.kratOcjenaUsmeni"};
  Object[] bfFkVOsobaUstUPub = new Object[]{"F.oznDjelUsmeni"};
  Object[] bfPkVOsobaUstUPub = new Object[]{"F.oznOsoba"};

  // indexOf matches "stud" anywhere in the name. A name starting with "isvuzav" therefore takes
  // the other class unless it also contains "stud".
  if (ApplicationContext.getApplicationName().indexOf("stud") >= 0)
      bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS_STUD, priznIspitGlavaForm, bfFkStudVU, bfPkStudVU);
    else
      bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS_ZAV, priznIspitGlavaForm, bfFkStudVU, bfPkStudVU);

  // Subject, grade and person lookups go to both lists. The ALLOSOBAUSTPUBPRIZN lookup goes only
  // to the second list, whose F.datumPriznat its filter reads.
  bindLookup("Lookup free",PRED_TITLE,PRED_NAME, PRED_MENU, PRED_CLASS, priznIspit2ListaForm,bfFkPred,bfPkPred);
  bindLookup("Lookup grid",PRED_LISTA_TITLE,PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, priznIspit2ListaForm,bfFkPred,bfPkPred);

  bindLookup("Lookup free",PRED_TITLE,PRED_NAME, PRED_MENU, PRED_CLASS, priznIspit1ListaForm,bfFkPred,bfPkPred);
  bindLookup("Lookup grid",PRED_LISTA_TITLE,PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, priznIspit1ListaForm,bfFkPred,bfPkPred);

  bindLookup("Lookup grid",OCJENA_LISTA_TITLE,OCJENA_LISTA_NAME, OCJENA_LISTA_MENU, OCJENA_LISTA_CLASS, priznIspit2ListaForm,bfFkOcjena,bfPkOcjena, sfFkOcjena);

  bindLookup("Lookup grid",OCJENA_LISTA_TITLE,OCJENA_LISTA_NAME, OCJENA_LISTA_MENU, OCJENA_LISTA_CLASS, priznIspit1ListaForm,bfFkOcjena,bfPkOcjena, sfFkOcjena);

  bindLookup("Lookup free",VOSOBAUSTPUB_MENU,VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE,VOSOBAUSTPUB_CLASS,priznIspit2ListaForm,bfFkVOsobaUstUPub,bfPkVOsobaUstUPub);
  bindLookup("Lookup grid",VOSOBAUSTPUB_LISTA_TITLE,VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_MENU,VOSOBAUSTPUB_LISTA_CLASS,priznIspit2ListaForm,bfFkVOsobaUstUPub,bfPkVOsobaUstUPub);

  bindLookup("Lookup free",VOSOBAUSTPUB_MENU,VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE,VOSOBAUSTPUB_CLASS,priznIspit1ListaForm,bfFkVOsobaUstUPub,bfPkVOsobaUstUPub);
  bindLookup("Lookup grid",VOSOBAUSTPUB_LISTA_TITLE,VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_MENU,VOSOBAUSTPUB_LISTA_CLASS,priznIspit1ListaForm,bfFkVOsobaUstUPub,bfPkVOsobaUstUPub);

  bindLookup("Lookup grid",ALLOSOBAUSTPUBPRIZN_LISTA_TITLE,ALLOSOBAUSTPUBPRIZN_LISTA_NAME, ALLOSOBAUSTPUBPRIZN_LISTA_MENU,ALLOSOBAUSTPUBPRIZN_LISTA_CLASS,priznIspit2ListaForm,bfFkVOsobaUstUPub,bfPkVOsobaUstUPub);

  }

  /**
   * Only the two lists are refetched; the header keeps its current data.
   */
  public void refetchAllForms ()  {
      priznIspit1ListaForm.refetch();
      priznIspit2ListaForm.refetch();
  }


  /**
   * Version 1 puts the checkbox on the toolbar, and every other version puts it in a side task
   * pane. cbBt is null until init has run.
   */
  public void addCustomToolbarButtons()
  {   if (GUIApplicationContext.getGuiVersion()==1) {
          addCustomToolbarButton(cbBt);
      }
      else addCustomSideBarTaskPane("Odabir djelatnika", new JComponent[] {cbBt});
  }

  /**
   * lastChild is the lookup frame being opened. Its default form is cast to ClassicForm for every
   * child, and each branch below matches the child's name against the constants above.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    if (lastChild.getName().equals(STUDVU_NAME)) {
        ((FreeForm)childForm).setFetchLookupIfFull(true);
    }

    // The subject list opens prefilled. Its F.sifVU query string takes the header's value only
    // when that is set, while F.polazeSe is always set to "D".
    if (lastChild.getName().equals(PRED_LISTA_NAME)) {
      WrapperField wf1 = priznIspitGlavaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
      WrapperField wf2a = childForm.getFormField("F.polazeSe").getWrapperField();
      wf2a.setQbeString("D");
    }

    // For the grade list, the where part keeps grades with oznProlaz 'D' whose oznVrstaOcjena
    // appears in a ParamVUWrapper row for Globals.temUstanova.
    if (lastChild.getName().equals(OCJENA_LISTA_NAME)) {
      ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
      String uvjet = "EXISTS (SELECT 1 FROM " + paramVUWrapper.getTableSelectName() +
                     " paramVU WHERE paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
                     " AND paramVU.oznVrstaOcjena = --table--.oznVrstaOcjena) AND --table--.oznProlaz = 'D'";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
    } else {

      // Every other child gets a condition such as "--table--.sifUstanova = " plus the quoted
      // header F.sifVU. It is applied only to the two person lists below, and other children keep
      // their query unchanged.
      WrapperField sifVU = priznIspitGlavaForm.getFormField("F.sifVU").getWrapperField();
      String predefinedWherePart = "--table--.sifUstanova = " + sifVU.getQuotedFormatted();
      if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {
          WrapperField wf1 = null;
          // The subject comes from whichever list was focused last. If that was the header, wf1
          // stays null and no where part is set.
          if (lastFocusedForm == priznIspit1ListaForm) wf1 = priznIspit1ListaForm.getFormField("F.sifPred").getWrapperField();
          if (lastFocusedForm == priznIspit2ListaForm) wf1 = priznIspit2ListaForm.getFormField("F.sifPred").getWrapperField();
          // With a subject, only persons who teach that subject and whose vrZvanje has
          // oznNastavnik 'D' are offered.
          if (wf1 != null && !wf1.isNull()) {
            predefinedWherePart += " AND  vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba " +
                                   " FROM izvodjac, zvanje, vrZvanje" +
                                   " WHERE izvodjac.oznosoba = vOsobaUstPub.oznosoba AND" +
                                   " vOsobaUstPub.sifZvanje = zvanje.sifZvanje AND" +
                                   " zvanje.sifVrZvanje = vrZvanje.sifVrZvanje AND" +
                                   " vrZvanje.oznNastavnik = 'D' AND" +
                                   " izvodjac.sifPred =  "+wf1.getQuotedFormatted()+")";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
          } else if (wf1 != null) {
            predefinedWherePart += " AND  vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba " +
                                   " FROM izvodjac, zvanje, vrZvanje, vPred" +
                                   " WHERE izvodjac.oznosoba = vOsobaUstPub.oznosoba AND" +
                                   " vOsobaUstPub.sifUstanova = vPred.sifVU AND" +
                                   " vOsobaUstPub.sifZvanje = zvanje.sifZvanje AND" +
                                   " zvanje.sifVrZvanje = vrZvanje.sifVrZvanje AND" +
                                   " vrZvanje.oznNastavnik = 'D' AND" +
                                   " izvodjac.sifPred =  vPred.sifPred AND" +
                                   " vPred.sifVU = "+Globals.temUstanova.sifOrgJed.getQuotedFormatted()+")";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
          }
     } else {
         if (lastChild.getName().equals(ALLOSOBAUSTPUBPRIZN_LISTA_NAME)) {
             // The date is always read from the second list, whatever was focused. A person passes
             // when an obavljaDuznost row with priznavanjeIspita 'D' covers it: for date D,
             // datumOd <= D and datumDo >= D.
             WrapperField date = priznIspit2ListaForm.getFormField("F.datumPriznat").getWrapperField();
             predefinedWherePart += " AND  allOsobaUstPub.oznOsoba IN  (SELECT oznOsoba FROM obavljaDuznost "+
                                    " WHERE  sifVU = --table--.sifUstanova  AND datumOd <= "+
                                    date.getQuotedFormatted()+" AND datumDo >= "+date.getQuotedFormatted()+" AND priznavanjeIspita = 'D') ";
             childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
         }
     }
    }
  }

  /**
   * values[0] holds the lookup name. Only the recognition-person list gets an extra check; every
   * other lookup goes to the inherited rule.
   */
  public boolean canOpenLookup(Object[] values) {
    if (values[0].equals(ALLOSOBAUSTPUBPRIZN_LISTA_NAME)) {
      WrapperField date = priznIspit2ListaForm.getFormField("F.datumPriznat").getWrapperField();
      // In UPDATE_STARTED an empty recognition date blocks the lookup, because the date filter above
      // needs it. In any other state the inherited check decides.
      if ((priznIspit2ListaForm.getFsa().getState() == FSA.UPDATE_STARTED) && date.isNull()) {
        MessageDialog.information(this,"Ne možete dohvatiti osobe koje mogu priznavati ispite\n          dok ne unesete datum priznavanja!");
        return false;
      } else return super.canOpenLookup(values);
    } else return super.canOpenLookup(values);
  }

  /**
   * Pokrece pregled izvjestaja za ovaj okvir.
   */
  public void preview() {
      IsvuMDFrameReportPreview.preview(this);
  }

}
