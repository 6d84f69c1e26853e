/*
 * Builds a three-level master-detail Swing frame for elective-course quotas that cover several
 * elective groups. The top form holds a header keyed by academic year and starting ordinal, the
 * middle form lists quota rows under that header, and the bottom form lists the elective groups
 * attached to the selected quota row. init nests the forms in split panes, passes query-by-example
 * conditions downward, binds key fields between levels and registers the lookup frames. When a
 * child frame opens, customizeOpening reads the current values of the three forms and narrows the
 * child's query with preset field values and predefined WHERE fragments. Two copy actions set
 * tipKopiranja and open the copy-target list, and isActionPermittedByFrame gates them on focus,
 * data state and selection.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ElPredGrupaIzbGrupaListaForm;
import isvu.app.standalone.gui.form.nasprog.PredGrupaIzbGrupaGlavaForm;
import isvu.app.standalone.gui.form.nasprog.PredGrupaIzbGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.PredGrupaIzbGrupaWrapper;
import isvu.db.wrapper.nasprog.PredGrupaIzbGrupaGlavaWrapper;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * The header, quota list and group list forms live in one frame, so customizeOpening can read all
 * three levels when it filters a child frame.
 */
public class PredGrupaIzbGrupaMDFrame
   extends ClassicFormFrame{
  /**
   * Each NAME/TITLE/CLASS (and optional MENU) group describes one child frame; the NAME is what
   * customizeOpening compares against lastChild.getName() to pick its filter branch.
   */
  public static final String PREDGRUPAIZBGRUPAGLAVA_LISTA_NAME="predGrupaIzbGrupaGlava_lista";
  public static final String PREDGRUPAIZBGRUPAGLAVA_LISTA_TITLE="Lista - Izborni predmeti - kvota za više izbornih grupa";
  public static final String PREDGRUPAIZBGRUPAGLAVA_LISTA_CLASS="isvu.app.standalone.gui.frame.nasprog.PredGrupaIzbGrupaGlavaListaFrame";
  public static final String ORGJED_LISTA_NAME="orgJed_lista";
  public static final String ORGJED_LISTA_TITLE="Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU="Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  /**
   * This name is also used as the table alias of the course lookup inside the EXISTS fragment
   * built in customizeOpening.
   */
  public static final String POCIZVPREDAKGOD_NAME="pred";
  public static final String POCIZVPREDAKGOD_TITLE="Izborni predmet u semestru akademske godine";
  public static final String POCIZVPREDAKGOD_MENU="Izborni predmet u semestru akademske godine";
  public static final String POCIZVPREDAKGOD_CLASS="isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String POCIZVPREDAKGOD_LISTA_NAME="pocizvPredakgod_lista";
  public static final String POCIZVPREDAKGOD_LISTA_TITLE="Lista - Izborni predmeti u semestru akademske godine";
  public static final String POCIZVPREDAKGOD_LISTA_MENU="Lista - Izborni predmeti u semestru akademske godine";
  public static final String POCIZVPREDAKGOD_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.PocIzvPredAkGodListaFrame";
  public static final String POCIZVPREDAKGOD_BEZKVOTE_LISTA_NAME="pocizvPredakgodBezKvote_lista";
  public static final String POCIZVPREDAKGOD_BEZKVOTE_LISTA_TITLE="Lista - Izborni predmeti u semestru akademske godine za koje nije definirana kvota";
  public static final String POCIZVPREDAKGOD_BEZKVOTE_LISTA_MENU="Lista - Izborni predmeti u semestru akademske godine za koje nije definirana kvota";
  /**
   * Same frame class as the plain list above; only the distinct NAME lets customizeOpening add the
   * filter that hides executions which already have a quota.
   */
  public static final String POCIZVPREDAKGOD_BEZKVOTE_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.PocIzvPredAkGodListaFrame";
  public static final String IZBGRUPA_NAME="izbGrupa";
  public static final String IZBGRUPA_TITLE="Izborna grupa u semestru akademske godine";
  public static final String IZBGRUPA_MENU="Izborna grupa u semestru akademske godine";
  public static final String IZBGRUPA_CLASS="isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";
  public static final String IZBGRUPA_LISTA_NAME="izbgrupalista";
  public static final String IZBGRUPA_LISTA_TITLE="Lista - Izborna grupa u semestru akademske godine";
  public static final String IZBGRUPA_LISTA_MENU="Lista - Izborna grupa u semestru akademske godine";
  public static final String IZBGRUPA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";
  public static final String IZBGRUPA2_LISTA_NAME="izbgrupalista2";
  public static final String IZBGRUPA2_LISTA_TITLE="Lista - Izborna grupa u semestru akademske godine (nedodijeljena)";
  public static final String IZBGRUPA2_LISTA_MENU="Lista - Izborna grupa u semestru akademske godine (nedodijeljena)";
  /**
   * Same frame class as IZBGRUPA_LISTA_CLASS; the separate NAME selects the stricter filter in
   * customizeOpening that hides groups already given to the course execution.
   */
  public static final String IZBGRUPA2_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";
  public static final String IZBGRUPACOPY_LISTA_NAME="predGrupaIzbGrupaCopy";
  public static final String IZBGRUPACOPY_LISTA_TITLE="Lista kvota za više izbornih grupa (na koje je moguće kopirati izborne grupe)";
  public static final String IZBGRUPACOPY_LISTA_MENU="Lista kvota za više izbornih grupa (na koje je moguće kopirati izborne grupe)";
  /**
   * The copy-target list is the only child skipped by the sifVU preset in customizeOpening, and it
   * gets its filter from tipKopiranja.
   */
  public static final String IZBGRUPACOPY_LISTA_CLASS="isvu.app.standalone.gui.frame.nasprog.PredGrupaIzbGrupaListaFrame";

  /**
   * Ime grupe alata.
   */
  public static final String COPYALAT="Kopiranje";
  /**
   * The menu label doubles as the action key: executeCustomAction and isActionPermittedByFrame
   * compare the action string against this exact text, as they do for NADODAJIZBGRUPA.
   */
  public static String COPYIZBGRUPA="Kopiraj izborne grupe";
  static public String NADODAJIZBGRUPA = "Kopiraj odabranu izbornu grupu";

  /**
   * Tip (tipKopiranja) koji oznacava koja vrsta prepisivanja treba biti napravljena:<br>
   * tipKopiranja==1 --> prepisivanje svih grupa na kvotu el.predmeta<br>
   * tipKopiranja==2 --> nadodavanje jedne izborne grupe na kvotu el.predmeta<br>
   * tipKopiranja varijabla se postavlja u executeCustomAction metodi, ovisno o akciji toolbar gumba
   */
  int tipKopiranja;

  /**
   * Created in init; customizeOpening and isActionPermittedByFrame read fields from these three
   * forms, so they must only run after init.
   */
  protected PredGrupaIzbGrupaGlavaForm predGrupaIzbGrupaGlavaForm;
  protected PredGrupaIzbGrupaListaForm predGrupaIzbGrupaListaForm;
  protected ElPredGrupaIzbGrupaListaForm elPredGrupaIzbGrupaListaForm;

  public PredGrupaIzbGrupaMDFrame(){
    // Sets the help topic shown for this frame.
    setHelpIDString("ID_IzborniPredmetiUGrupiIzbornihPredmeta");
  }

   /**
   * Initializes the frame: adds three forms - the master form
   * PredGrupaIzbGrupaGlavaForm, the detail form PredGrupaIzbGrupaListaForm and
   * its detail form ElPredGrupaIzbGrupaListaForm, sets up the layout,
   * the master-detail bindings and the lookups.
   */
  protected void init() {
    // The master form is an anonymous subclass so that the Preview action, served by preview()
    // below, can depend on the form's own state.
    predGrupaIzbGrupaGlavaForm = new PredGrupaIzbGrupaGlavaForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if(action.equals("Preview")){
          // Preview is allowed only while the master form is enabled and its state is DATA; every
          // other action follows the inherited rules.
          return !formFsa.isDisabled() && (fsa.getState() == FSA.DATA);
        }
        else {
          return super.isActionPermittedRoot(action);
        }
      }
    };
    // The second argument is the caption shown for each detail form.
    predGrupaIzbGrupaListaForm = new PredGrupaIzbGrupaListaForm(this, "Izborni predmeti");
    elPredGrupaIzbGrupaListaForm = new ElPredGrupaIzbGrupaListaForm(this, "Izborne grupe");

    // Registers the three forms with the frame; lastFocusedForm is later compared against their
    // names to decide which copy action applies.
    addForm(predGrupaIzbGrupaGlavaForm);
    addForm(predGrupaIzbGrupaListaForm);
    addForm(elPredGrupaIzbGrupaListaForm);

    // Inner split: quota rows on top, their elective groups below; the outer split then puts the
    // header above this inner pair.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(predGrupaIzbGrupaListaForm);
    spl.addBottomFrameComponent(elPredGrupaIzbGrupaListaForm);

    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(predGrupaIzbGrupaGlavaForm);
    sp2.addBottomFrameComponent(spl);

    this.addFrameComponent(sp2);

    // Lets the group form take part in multi-form queries, and the quota form forwards its
    // condition to it along the given relation path.
    elPredGrupaIzbGrupaListaForm.setMultiFormQueryEnabled(true);
    predGrupaIzbGrupaListaForm.addMultiformQbeConnection(elPredGrupaIzbGrupaListaForm, "/elPredGrupaIzbGrupa/predGrupaIzbGrupa");

    // The casts give typed access to the key fields used in the next connection; they hold only
    // while the forms keep these wrapper classes.
    PredGrupaIzbGrupaGlavaWrapper masterWrapper =  (PredGrupaIzbGrupaGlavaWrapper) predGrupaIzbGrupaGlavaForm.getWrapper();
    PredGrupaIzbGrupaWrapper wrapperNHead =  (PredGrupaIzbGrupaWrapper) predGrupaIzbGrupaListaForm.getWrapper();

    // The two WrapperField arrays pair by position: header akGodina maps to quota akGodina, and
    // header pocRbrElUstNast maps to quota pocRbrElUstNast.
    predGrupaIzbGrupaListaForm.setMultiFormQueryEnabled(true);
    // passes the qbe condition of the master form on to the detail form
    predGrupaIzbGrupaGlavaForm.addMultiformQbeConnection(predGrupaIzbGrupaListaForm, null,
                                                          new WrapperField[] {masterWrapper.akGodina, masterWrapper.pocRbrElUstNast},
                                                          new WrapperField[] {wrapperNHead.akGodina, wrapperNHead.pocRbrElUstNast});

// Sets the group wrapper's flag for keeping the multi-form query condition it receives from the
// quota form.
elPredGrupaIzbGrupaListaForm.getWrapper().setRetainMFQbeCond(true);

    // The header and quota forms use the same field names for the shared key, so one array serves
    // both sides of the binding.
    Object[] bf1  = new Object[]{"F.akGodina", "F.pocRbrElUstNast"};
    bindMDForms(predGrupaIzbGrupaGlavaForm, predGrupaIzbGrupaListaForm, bf1, bf1);

    // A quota row is identified by these five fields; binding on all of them means the group form
    // shows only the groups of the one selected quota row.
    Object[] bf2  = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.akGodina", "F.pocRbrElUstNast",
			                      "F.rbr"};
    bindMDForms(predGrupaIzbGrupaListaForm, elPredGrupaIzbGrupaListaForm, bf2, bf2);

    // Registers the list of headers that this frame can open.
    bindList(PREDGRUPAIZBGRUPAGLAVA_LISTA_NAME, PREDGRUPAIZBGRUPAGLAVA_LISTA_TITLE, PREDGRUPAIZBGRUPAGLAVA_LISTA_CLASS);

    // Only the org-unit lookup maps differently named fields: the header's F.sifVU is paired with
    // F.sifOrgJed of the lookup; every other lookup uses the same array for both sides.
    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed= new Object[] {"F.sifOrgJed"};
    Object[] bfIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba"};
    Object[] bfPocIzvPredAkGod = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.akGodina", "F.pocRbrElUstNast"};
    Object[] bfIzbGrupaAkGodina = new Object[] {"F.sifIzbGrupa", "F.akGodina"};
    Object[] bfIzbGrupa = new Object[] {"F.sifIzbGrupa"};
    // Grid lookup of the higher-education institution for the header form.
    bindLookup("Lookup grid",ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                     ORGJED_LISTA_CLASS, predGrupaIzbGrupaGlavaForm, bfFkOrgJed, bfPkOrgJed);

    // Course-execution lookup for the quota form with an extra list argument; customizeOpening
    // adds an EXISTS filter for it by the header year and ordinal.
    bindLookup("Lookup free",POCIZVPREDAKGOD_TITLE, POCIZVPREDAKGOD_NAME, POCIZVPREDAKGOD_MENU,
               POCIZVPREDAKGOD_CLASS, predGrupaIzbGrupaListaForm, "izvPredLista", bfIzvPred, bfIzvPred);

    bindLookup("Lookup free", POCIZVPREDAKGOD_LISTA_TITLE, POCIZVPREDAKGOD_LISTA_NAME, POCIZVPREDAKGOD_LISTA_MENU,
               POCIZVPREDAKGOD_LISTA_CLASS, predGrupaIzbGrupaListaForm, bfPocIzvPredAkGod, bfPocIzvPredAkGod);

    // Same class and key fields as the previous lookup; customizeOpening separates the two by
    // name.
    bindLookup("Lookup free", POCIZVPREDAKGOD_BEZKVOTE_LISTA_TITLE, POCIZVPREDAKGOD_BEZKVOTE_LISTA_NAME, POCIZVPREDAKGOD_BEZKVOTE_LISTA_MENU,
               POCIZVPREDAKGOD_BEZKVOTE_LISTA_CLASS, predGrupaIzbGrupaListaForm, bfPocIzvPredAkGod, bfPocIzvPredAkGod);

    // The three group lookups feed the group form; only the first also maps akGodina, and the two
    // lists bind sifIzbGrupa alone.
    bindLookup("Lookup free",IZBGRUPA_TITLE, IZBGRUPA_NAME, IZBGRUPA_MENU,
               IZBGRUPA_CLASS, elPredGrupaIzbGrupaListaForm, "izbGrupaAkGodinaLista", bfIzbGrupaAkGodina, bfIzbGrupaAkGodina);

    bindLookup("Lookup free",IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_MENU,
               IZBGRUPA_LISTA_CLASS, elPredGrupaIzbGrupaListaForm, bfIzbGrupa, bfIzbGrupa);

    bindLookup("Lookup free",IZBGRUPA2_LISTA_TITLE, IZBGRUPA2_LISTA_NAME, IZBGRUPA2_LISTA_MENU,
          IZBGRUPA2_LISTA_CLASS, elPredGrupaIzbGrupaListaForm, bfIzbGrupa, bfIzbGrupa);
  }


  /**
   * Dodaje grupu alata za kopiranje izbornih grupa
   */
  public void addCustomToolbarButtons() {
    // GUI version 1 gets a toolbar drop-down menu and other versions a sidebar task pane; both
    // show the two copy labels that executeCustomAction later receives as action strings.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(COPYALAT),
                                 new JComponent[] {new JMenuItem(COPYIZBGRUPA),
                                 new JMenuItem(NADODAJIZBGRUPA)});
    }
    else {
      this.addCustomSideBarTaskPane(COPYALAT,
                                    new JComponent[] {createLinkButtonForSideBar(COPYIZBGRUPA),
          createSideBarGap(),
          createLinkButtonForSideBar(NADODAJIZBGRUPA)
      });
    }
  }

  /**
   * Pri otvaranju child framea postavlja uvjet tako da
   * se vide samo zapisi odabrane glavne entitete (logika glavno-detaljnog pregleda).
   */
  protected void customizeOpening() {
    String dodatniUvjet;
    // lastChild is the frame being opened; its name decides which of the filter branches below
    // apply, and its default form receives the presets.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    // wf1 to wf3 are the header's institution, year and starting ordinal, which most branches
    // below use.
    WrapperField wf1 = predGrupaIzbGrupaGlavaForm.getFormField("F.sifVU").getWrapperField();
    WrapperField wf2 = predGrupaIzbGrupaGlavaForm.getFormField("F.akGodina").getWrapperField();
    WrapperField wf3 = predGrupaIzbGrupaGlavaForm.getFormField("F.pocRbrElUstNast").getWrapperField();

    // Every child handled here except the copy list must have an F.sifVU field; it is preset from
    // the header only when the header value is set.
    if(!lastChild.getName().equals(PredGrupaIzbGrupaMDFrame.IZBGRUPACOPY_LISTA_NAME)) {
      WrapperField wf4 = childForm.getFormField("F.sifVU").getWrapperField();

      if (!wf1.isNull()) {
        wf4.setQbeString(wf1.getValue().toString());
      }
    }

    // Example with year 2020 and ordinal 1: the fragment is EXISTS (SELECT 1 FROM pocIzvPredAkGod
    // WHERE pocIzvPredAkGod.sifPred = pred.sifPred AND pocIzvPredAkGod.akGodina = 2020 AND
    // pocIzvPredAkGod.pocRbrElUstNast = 1), where pred is the child's name used as table alias.
    if(lastChild.getName().equals(POCIZVPREDAKGOD_NAME)){
      dodatniUvjet = " EXISTS (SELECT 1 FROM " + "pocIzvPredAkGod" +
                     "  WHERE " + "pocIzvPredAkGod" + "." + "sifPred" + " = " + POCIZVPREDAKGOD_NAME + "." + "sifPred" +
                     " AND " + "pocIzvPredAkGod" + "." + "akGodina" + " = " + wf2.getValue() +
                     " AND " + "pocIzvPredAkGod" + "." + "pocRbrElUstNast" + " = " + wf3.getValue() + ")";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }

    // Both execution lists get the header year and ordinal as presets; each is copied only when it
    // is not null.
    if ((lastChild.getName().equals(POCIZVPREDAKGOD_LISTA_NAME)) ||
        (lastChild.getName().equals(POCIZVPREDAKGOD_BEZKVOTE_LISTA_NAME))) {

      WrapperField wf5 = childForm.getFormField("F.akGodina").getWrapperField();
      if (!wf2.isNull()) {
        wf5.setQbeString(wf2.getValue().toString());
      }
      wf5 = childForm.getFormField("F.pocRbrElUstNast").getWrapperField();
      if (!wf3.isNull()) {
        wf5.setQbeString(wf3.getValue().toString());
      }

      // The extra filter is added only when institution, year and ordinal are all set; otherwise
      // the no-quota list opens with just the presets, like the plain list.
      if ((lastChild.getName().equals(POCIZVPREDAKGOD_BEZKVOTE_LISTA_NAME) && (!wf1.isNull() && !wf2.isNull() && !wf3.isNull()))) {
        // Uvjet koji propusta samo termine izvedbe izbornog predmeta za koje jos nije definirana kvota
        dodatniUvjet = "NOT EXISTS ";
        dodatniUvjet = dodatniUvjet + "(SELECT 1 FROM predGrupaIzbGrupa WHERE ";
        dodatniUvjet = dodatniUvjet + "predGrupaIzbGrupa.akGodina = pocIzvPredAkGod.akGodina AND ";
        dodatniUvjet = dodatniUvjet + "predGrupaIzbGrupa.pocRbrElUstNast = pocIzvPredAkGod.pocRbrElUstNast AND ";
        dodatniUvjet = dodatniUvjet + "predGrupaIzbGrupa.sifPred = pocIzvPredAkGod.sifPred AND ";
        dodatniUvjet = dodatniUvjet + "predGrupaIzbGrupa.rbrIzvedba = pocIzvPredAkGod.rbrIzvedba )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
    }

    // The three group children share one base condition built from the header key and the selected
    // quota row's course and execution.
    if ((lastChild.getName().equals(IZBGRUPA_NAME)) || (lastChild.getName().equals(IZBGRUPA_LISTA_NAME))|| (lastChild.getName().equals(IZBGRUPA2_LISTA_NAME))) {
      dodatniUvjet = new String();

      WrapperField wf5 = predGrupaIzbGrupaListaForm.getFormField("F.sifPred").getWrapperField();
      WrapperField wf6 = predGrupaIzbGrupaListaForm.getFormField("F.rbrIzvedba").getWrapperField();
      WrapperField wf7 = predGrupaIzbGrupaListaForm.getFormField("F.rbr").getWrapperField();

      // Example with sifVU 10, year 2020, ordinal 1, sifPred 55 and rbrIzvedba 2 gives
      // brojIzbGrupaPreduAGiSem (10, 2020, 1, 55, 2, MULTISET { izbGrupa.sifIzbGrupa })>0; the
      // fragment names the table through IZBGRUPA_NAME, so the child query must expose izbGrupa.
      dodatniUvjet = " brojIzbGrupaPreduAGiSem (" + wf1.getValue() + ", " +  wf2.getValue() + ", " + wf3.getValue() + ", " + wf5.getValue() + ", " + wf6.getValue() + ", MULTISET { " + IZBGRUPA_NAME + "." + "sifIzbGrupa })>0";


      if (lastChild.getName().equals(IZBGRUPA_NAME) || (lastChild.getName().equals(IZBGRUPA_LISTA_NAME))) {
        // GridFSA.INSERT_STARTED and GridFSA.UPDATE_STARTED add the exclusion of groups already linked to the selected quota row
        // (rbr); in other states the lookup also shows groups already assigned.
        if (elPredGrupaIzbGrupaListaForm.getGridFsaState() == GridFSA.INSERT_STARTED ||elPredGrupaIzbGrupaListaForm.getGridFsaState() == GridFSA.UPDATE_STARTED ) {
          // The match includes rbr, so a group linked to another quota row of the same execution
          // is still offered.
          dodatniUvjet = dodatniUvjet + " AND NOT EXISTS (SELECT 1 FROM elPredGrupaIzbGrupa WHERE elPredGrupaIzbGrupa.akGodina = " + wf2.getValue() + " AND elPredGrupaIzbGrupa.pocRbrElUstNast = " + wf3.getValue() + " AND elPredGrupaIzbGrupa.sifPred = " + wf5.getValue() + " AND elPredGrupaIzbGrupa.rbrIzvedba = " + wf6.getValue() + " AND elPredGrupaIzbGrupa.rbr = " + wf7.getValue() + " AND elPredGrupaIzbGrupa.sifIzbGrupa = izbGrupa.sifIzbGrupa)";
        }
      }

      else if (lastChild.getName().equals(IZBGRUPA2_LISTA_NAME)) {
        // samo izborne grupe koje jos nisu dodijeljene izvedbi predmeta
        dodatniUvjet = dodatniUvjet + " AND NOT EXISTS (SELECT 1 FROM elPredGrupaIzbGrupa WHERE " +
            "elPredGrupaIzbGrupa.akGodina = " + wf2.getValue() + " AND " +
            "elPredGrupaIzbGrupa.pocRbrElUstNast = " + wf3.getValue() + " AND " +
            "elPredGrupaIzbGrupa.sifPred = " + wf5.getValue() + " AND " +
            "elPredGrupaIzbGrupa.rbrIzvedba = " + wf6.getValue() +
            " AND elPredGrupaIzbGrupa.sifIzbGrupa = izbGrupa.sifIzbGrupa)";
      }

      // Applied to all three group children, with whichever exclusion the branch above appended.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

    }

    if (lastChild.getName().equals(IZBGRUPACOPY_LISTA_NAME)) {
      WrapperField wfSifVU = predGrupaIzbGrupaGlavaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wfAkGodina = predGrupaIzbGrupaGlavaForm.getFormField("F.akGodina").getWrapperField();
      WrapperField wfPocRbrElUstNast = predGrupaIzbGrupaGlavaForm.getFormField("F.pocRbrElUstNast").getWrapperField();
      WrapperField wfSifPred = predGrupaIzbGrupaListaForm.getFormField("F.sifPred").getWrapperField();
      WrapperField wfRbrIzvedba = predGrupaIzbGrupaListaForm.getFormField("F.rbrIzvedba").getWrapperField();
      WrapperField wfRbr = predGrupaIzbGrupaListaForm.getFormField("F.rbr").getWrapperField();
      WrapperField wfSifIzbGrupa = elPredGrupaIzbGrupaListaForm.getFormField("F.sifIzbGrupa").getWrapperField();

      // Type 1 hands the list the source quota row key and type 2 the selected group code; any
      // other value, including the initial 0, takes the else branch.
      if (tipKopiranja == 1)
        ( (PredGrupaIzbGrupaListaFrame) lastChild).setReferenca(this, wfSifPred.getIntValue(),
            wfRbrIzvedba.getIntValue(), wfRbr.getIntValue());
      else {
        wfSifIzbGrupa = elPredGrupaIzbGrupaListaForm.getFormField("F.sifIzbGrupa").getWrapperField();
        ( (PredGrupaIzbGrupaListaFrame) lastChild).setReferenca(this, wfSifIzbGrupa.getIntValue());
      }

      // These presets have no null check, so the header's year and ordinal must hold values when
      // the copy list opens.
      WrapperField wfChild = childForm.getFormField("F.akGodina").getWrapperField();
      wfChild.setQbeString(wfAkGodina.getValue().toString());
      wfChild = childForm.getFormField("F.pocRbrElUstNast").getWrapperField();
      wfChild.setQbeString(wfPocRbrElUstNast.getValue().toString());

      /*Moguce je kopirati samo na izborne predmete koji pripadaju istoj ustanovi iz koje se kopira i u istom semestru
        kao i onaj s koga se kopira. Isto tako mora vrijediti da kvota za izborne predmete mora biti veca od 0 u semestrima u kojima je definirana
        i da se pritom ne kopira izborna grupa na istu takvu.*/
      dodatniUvjet = "EXISTS ";
      // Targets must be courses whose pred.sifVU equals the header institution.
      dodatniUvjet = dodatniUvjet + "(SELECT 1 FROM pred WHERE ";
      dodatniUvjet = dodatniUvjet + "predGrupaIzbGrupa.sifPred = pred.sifPred AND ";
      dodatniUvjet = dodatniUvjet + "pred.sifVU = " + wfSifVU.getValue() + ") AND ";

      // Excludes the source quota row itself: p1 matches the candidate row only when p1 also
      // equals the selected sifPred, rbrIzvedba, akGodina, pocRbrElUstNast and rbr.
      dodatniUvjet = dodatniUvjet + "NOT EXISTS ";
      dodatniUvjet = dodatniUvjet + "(SELECT 1 FROM predGrupaIzbGrupa p1 WHERE " +
                     "predGrupaIzbGrupa.sifPred = p1.sifPred AND " +
                     "predGrupaIzbGrupa.rbrIzvedba = p1.rbrIzvedba AND " +
                     "predGrupaIzbGrupa.akGodina = p1.akGodina AND " +
                     "predGrupaIzbGrupa.pocRbrElUstNast = p1.pocRbrElUstNast AND " +
                     "predGrupaIzbGrupa.rbr = p1.rbr AND " +
                     "p1.sifPred = " + wfSifPred.getValue() + " AND " +
                     "p1.rbrIzvedba = " + wfRbrIzvedba.getValue() + " AND " +
                     "p1.akGodina = " + wfAkGodina.getValue() + " AND " +
                     "p1.pocRbrElUstNast = " + wfPocRbrElUstNast.getValue() + " AND " +
                     "p1.rbr = " + wfRbr.getValue() + ") AND ";

      // The function gets the header key plus the candidate row's own course and execution, so the
      // check is made per target row.
      dodatniUvjet = dodatniUvjet + "brojIzbGrupaPreduAGiSem (" + wfSifVU.getValue() + ", " +
                     wfAkGodina.getValue() + ", " +
                     wfPocRbrElUstNast.getValue() + ", predGrupaIzbGrupa.sifPred, predGrupaIzbGrupa.rbrIzvedba" ;

      // Type 1 passes every group of the source quota row as a subquery multiset; type 2 passes
      // one literal, e.g. MULTISET { 7} for group 7.
      if (tipKopiranja == 1)
        dodatniUvjet = dodatniUvjet + ", MULTISET (SELECT ITEM elPredGrupaIzbGrupa.sifIzbGrupa " +
                       "FROM elPredGrupaIzbGrupa " +
                       "WHERE elPredGrupaIzbGrupa.akGodina = " + wfAkGodina.getValue() + " AND " +
                       "elPredGrupaIzbGrupa.pocRbrElUstNast = " + wfPocRbrElUstNast.getValue() + " AND " +
                       "elPredGrupaIzbGrupa.sifPred = " + wfSifPred.getValue() + " AND " +
                       "elPredGrupaIzbGrupa.rbrIzvedba = " + wfRbrIzvedba.getValue() + " AND " +
                       "elPredGrupaIzbGrupa.rbr = " + wfRbr.getValue() + ")";
      else
        dodatniUvjet = dodatniUvjet + ", MULTISET { " + wfSifIzbGrupa.getValue() + "}";

      // Closes the function call; only targets for which it returns more than zero remain.
      dodatniUvjet = dodatniUvjet + ")>0";



      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

      // Unlike the other branches, this one confirms the query right away with the predefined
      // WHERE part in place.
      childForm.confirmQuery(true);
    }


  }


  /**
   * Otvara listu kvota na koje se kopiraju izborne grupe
   */
  public void executeCustomAction(String action) {
    Object[] values;

    // Both actions open the same copy list and differ only in tipKopiranja; customizeOpening reads
    // that field, so it is set before openChild. Any other action string does nothing here.
    if(action.equals(COPYIZBGRUPA)){
      tipKopiranja=1;
      values=new Object[] {IZBGRUPACOPY_LISTA_NAME,IZBGRUPACOPY_LISTA_TITLE,IZBGRUPACOPY_LISTA_CLASS};
      openChild(values);
    }
    else if(action.equals(NADODAJIZBGRUPA)){
       tipKopiranja=2;
       values=new Object[] {IZBGRUPACOPY_LISTA_NAME,IZBGRUPACOPY_LISTA_TITLE,IZBGRUPACOPY_LISTA_CLASS};
       openChild(values);
    }
  }


  /**
   * Omogucuje ili onemogucava akciju za kopiranje ovisno o trenutno
   * odabranim grupama izbornih predmeta
   */
  protected boolean isActionPermittedByFrame(String action) {
    // Copying all groups needs focus on the quota list, data state, exactly one selected row, and
    // a non-zero F.brojElPredGrupaIzbGrupa, meaning the row has groups to copy.
    if (action.equals(COPYIZBGRUPA)) {
      if (!lastFocusedForm.getName().equals(predGrupaIzbGrupaListaForm.getName()) ||
          !predGrupaIzbGrupaListaForm.getFsa().isDataState() ||
          (predGrupaIzbGrupaListaForm.getTablePanel().getSelectedRows().length != 1) ||
          predGrupaIzbGrupaListaForm.getFormField("F.brojElPredGrupaIzbGrupa").getWrapperField().
          getIntValue() == 0) {
        return false; // akcija nije dozvoljena
      }
    }
    // Adding one group needs focus on the group form, data state and exactly one selected group
    // row.
    if (action.equals(NADODAJIZBGRUPA)) {
       if (!lastFocusedForm.getName().equals(elPredGrupaIzbGrupaListaForm.getName()) ||
           !elPredGrupaIzbGrupaListaForm.getFsa().isDataState() ||
           (elPredGrupaIzbGrupaListaForm.getTablePanel().getSelectedRows().length != 1)) {
         return false; // akcija nije dozvoljena
       }
     }

    // ako nismo izašli ranije, provjeri da li to u nacelu dozvoljava superklasa
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Hands this whole frame to the report preview; the master form allows Preview only in DATA
   * state.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }


}
