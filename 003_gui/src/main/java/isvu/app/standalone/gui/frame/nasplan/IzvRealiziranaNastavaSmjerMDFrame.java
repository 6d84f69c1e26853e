/*
 * Shows a read-only form of a study-program element above a list of its courses, and builds the
 * realized-teaching report over that list. init links the upper form to the list through the
 * shared key F.sifNasProgSmjer and a QBE path, and binds list and lookup frames. The two report
 * captions are both the labels on screen and the action keys: executeCustomAction maps them to
 * load type 1 or 2. A period dialog then runs, and one of two near-identical methods walks every
 * list row in a LongJobThread, writing each row to a report before previewing it.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.IzvRealiziranaNastavaPredmetiSmjerListaForm;
import isvu.app.standalone.gui.form.nasprog.NasProgSmjerForm;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetRSReport;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetReport;
import isvu.app.standalone.gui.util.OdaberiPeriodDialog;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiSmjerWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

public class IzvRealiziranaNastavaSmjerMDFrame extends ClassicFormFrame {

  /**
   * Each NAME, TITLE and CLASS group (plus MENU for lookups) is passed unchanged to bindList or
   * bindLookup in init; the frame class is given as a fully qualified name string.
   */
  public static final String NASPROGSMJER_LISTA_NAME = "nasProgSmjer_lista";

  public static final String NASPROGSMJER_LISTA_TITLE = "Lista - Elementi strukture studija po semestrima";

  public static final String NASPROGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";

  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";

  public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";

  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String SMJER_NAME = "smjer";

  public static final String SMJER_TITLE = "Element strukture studija";

  public static final String SMJER_MENU = "Element strukture studija";

  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public static final String SMJER_LISTA_NAME = "smjer_lista";

  public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";

  public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";

  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String RAZSTUDIJ_NAME = "razStudij";

  public static final String RAZSTUDIJ_TITLE = "Razina studija";

  public static final String RAZSTUDIJ_MENU = "Razina studija";

  public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
  public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  public static final String PRED_LISTA_NAME = "pred_lista";

  public static final String PRED_LISTA_TITLE = "Lista - Predmet";

  public static final String PRED_LISTA_MENU = "Lista - Predmet";

  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  private static final String ISPIS = "Ispis";

  /**
   * Static and not final, so the constructor can swap in a decorated caption, and the change is
   * seen by every instance. The caption text is also the action key that executeCustomAction
   * compares against.
   */
  private static String IZV_REALIZIRANA_NASTAVA_SMJER = "Izvještaj o realiziranoj nastavi na smjeru (norma sati)";

  private static String IZV_REALIZIRANA_NASTAVA_SMJER_RS = "Izvještaj o realiziranoj nastavi na smjeru (radni sati)";

  protected NasProgSmjerForm nasProgSmjerForm;

  protected IzvRealiziranaNastavaPredmetiSmjerListaForm izvRealiziranaNastavaPredmetiSmjerListaForm;

  public IzvRealiziranaNastavaSmjerMDFrame() {
    // u GUI verziji 2 natpisi akcija prikazuju se kao html poveznice u dva retka
    if (GUIApplicationContext.getGuiVersion() == 2) {
      // Each value is rebuilt from a literal rather than from the current field value, so
      // constructing several frames does not decorate the caption twice.
      IZV_REALIZIRANA_NASTAVA_SMJER = decorateHtmlLinkCaption(
          "Izvještaj o realiziranoj <br> nastavi na smjeru (norma sati)");
      IZV_REALIZIRANA_NASTAVA_SMJER_RS = decorateHtmlLinkCaption(
          "Izvještaj o realiziranoj <br> nastavi na smjeru (radni sati)");
    }
  }

  @Override
  protected void init() {

    // The overridden form makes the upper form read-only: edit, insert and delete are always
    // refused, while Preview needs an enabled form in the DATA state.
    nasProgSmjerForm = new NasProgSmjerForm(this) {
      @Override
      protected boolean isActionPermittedRoot(final String action) {

        if (action.equals("Preview")) {
          // Preview is allowed only when the form is not disabled and the fsa is in DATA.
          return (!formFsa.isDisabled()) && (fsa.getState() == FSA.DATA);
        }
        else if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")
            || action.equals("Obriši (F3)")) {
          return false;
        }
        else {
          // Every action not named above keeps the behaviour of NasProgSmjerForm.
          return super.isActionPermittedRoot(action);
        }
      }
    };

    izvRealiziranaNastavaPredmetiSmjerListaForm = new IzvRealiziranaNastavaPredmetiSmjerListaForm(this,
        "Predmeti u nastavnom programu");

    addForm(nasProgSmjerForm);
    addForm(izvRealiziranaNastavaPredmetiSmjerListaForm);

    // The study-program form sits in the top pane and the course list in the bottom pane.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(nasProgSmjerForm);
    spl.addBottomFrameComponent(izvRealiziranaNastavaPredmetiSmjerListaForm);
    addFrameComponent(spl);

    // postavi Qbe vezu između forme i liste koju održava forma
    izvRealiziranaNastavaPredmetiSmjerListaForm.setMultiFormQueryEnabled(true);
    // Multi-form query must be enabled on the list before the upper form adds it as a QBE target;
    // the path names the list's nasProgSmjer reference.
    nasProgSmjerForm.addMultiformQbeConnection(izvRealiziranaNastavaPredmetiSmjerListaForm,
        "/izvRealiziranaNastavaPredmetiSmjer/nasProgSmjer");

    // lista elemenata strukture studija po semestrima
    bindList(NASPROGSMJER_LISTA_NAME, NASPROGSMJER_LISTA_TITLE, NASPROGSMJER_LISTA_CLASS);

    Object[] bf1 = { "F.sifNasProgSmjer" };

    // The same field name is used on both sides, so the list follows the upper form's
    // F.sifNasProgSmjer value.
    bindMDForms(nasProgSmjerForm, izvRealiziranaNastavaPredmetiSmjerListaForm, bf1, bf1);

    // Each lookup pairs a foreign-key array in the bound form with a primary-key array in the
    // lookup frame. For example, the form's F.sifVU fills the institution list's F.sifOrgJed.
    Object[] bfFkOrgJed = { "F.sifVU" };
    Object[] bfPkOrgJed = { "F.sifOrgJed" };
    Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" };
    Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };
    // The study element key is the composite (F.sifVU, F.sifSmjer). Both study element lookups
    // also receive this one-field array as an extra argument.
    Object[] bfFkSensitiveSmjer = { "F.sifSmjer" };
    Object[] bfFkRazStudij = { "F.sifRazStudij" };
    Object[] bfPkRazStudij = { "F.sifRazStudij" };
    Object[] bfFkPred = { "F.sifPred" };
    Object[] bfPkPred = { "F.sifPred" };

    bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
        nasProgSmjerForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS, nasProgSmjerForm, bfFkSmjer, bfPkSmjer,
        bfFkSensitiveSmjer);

    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, nasProgSmjerForm,
        bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

    bindLookup("Lookup free", RAZSTUDIJ_MENU, RAZSTUDIJ_NAME, RAZSTUDIJ_TITLE, RAZSTUDIJ_CLASS, nasProgSmjerForm,
        bfFkRazStudij, bfPkRazStudij);

    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS,
        nasProgSmjerForm, bfFkRazStudij, bfPkRazStudij);

    // Unlike the other lookups, the course lookup is bound to the course list rather than to the
    // upper form.
    bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS,
        izvRealiziranaNastavaPredmetiSmjerListaForm, bfFkPred, bfPkPred);
  }

  @Override
  public void addCustomToolbarButtons() {
    // GUI version 1 gets a toolbar drop-down with two menu items. Any other version gets a
    // side-bar pane with two link buttons and a gap between them. Both use the caption strings set
    // in the constructor.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS),
          new JComponent[] { new JMenuItem(IZV_REALIZIRANA_NASTAVA_SMJER), new JMenuItem(IZV_REALIZIRANA_NASTAVA_SMJER_RS) });
    }
    else {
      addCustomSideBarTaskPane(ISPIS, new JComponent[] { createLinkButtonForSideBar(IZV_REALIZIRANA_NASTAVA_SMJER),
          createSideBarGap(), createLinkButtonForSideBar(IZV_REALIZIRANA_NASTAVA_SMJER_RS) });
    }

  }

  @Override
  public void executeCustomAction(final String action) {
    // The two checks are separate ifs, but the captions differ, so at most one report type runs
    // for an action.
    if (action.equals(IZV_REALIZIRANA_NASTAVA_SMJER)) {
      napraviIzvjestajORealiziranojNastaviNaSmjeru(1);
    }
    if (action.equals(IZV_REALIZIRANA_NASTAVA_SMJER_RS)) {
      napraviIzvjestajORealiziranojNastaviNaSmjeru(2);
    }
  }

  @Override
  protected void customizeOpening() {
    // The cast runs before the name checks, so the default form of every child opened here is
    // treated as a ClassicForm.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    // Only the study element list and the course list are pre-filtered. For these, the institution
    // code of the upper form becomes the child's QBE criterion on F.sifVU.
    if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
      // preuzmi podatak za šifru visokoškolske ustanove
      FormField ff1 = nasProgSmjerForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();

      // When the upper form has no institution code, the child's QBE string is left as it was.
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
    }
    else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
      // preuzmi podatak za šifru visokoškolske ustanove
      WrapperField wf1 = nasProgSmjerForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();

      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
    }

  }

  /**
   * Akcije izvještaja o realiziranoj nastavi na smjeru dozvoljene su samo kada
   * forma smjera prikazuje podatke i nalazi se u stabilnom stanju.
   */
  @Override
  protected boolean isActionPermittedByFrame(final String action) {
    // && binds tighter than ||. Any action other than the two reports goes straight to super. A
    // report action reaches super only when the upper form is both in data state and stable;
    // otherwise it is refused.
    if (!(action.equals(IZV_REALIZIRANA_NASTAVA_SMJER) || action.equals(IZV_REALIZIRANA_NASTAVA_SMJER_RS))
        || nasProgSmjerForm.getFsa().isDataState() && nasProgSmjerForm.getFsa().isStableState()) {
      return super.isActionPermittedByFrame(action);
    }
    return false;
  }

  /**
   * Nakon eventualnog odabira perioda, radi izvještaj o realiziranoj nastavi na smjeru(normi sati ili radnim sati) na smjeru.
   */
  private void napraviIzvjestajORealiziranojNastaviNaSmjeru(final int tipOpterecenja) {
    // pozovi dijalog s odabirom perioda
    OdaberiPeriodDialog opd = new OdaberiPeriodDialog(this,
        "Odabir perioda za ispis izvještaja o realiziranoj nastavi na smjeru");
    opd.setLocation(GUIApplicationContext.getCenteredOnParent(opd, this));
    // isCanceled and the dates are read right after setVisible(true), so the choice is taken as
    // made once that call returns.
    opd.setVisible(true);

    if (opd.isCanceled()) {
      return;
    }
    // Odredi period za koji se radi izvještaj
    DateField datumOd = new DateField();
    DateField datumDo = new DateField();
    datumOd.setNull();
    datumDo.setNull();
    // kalendar je null, ako je odabran potpuni period
    if (opd.getDatumOd() != null) {
      datumOd.setValue(opd.getDatumOd().getTime());
      datumDo.setValue(opd.getDatumDo().getTime());
    }
    // izvještaj prema tipu opterećenja
    if (tipOpterecenja == 1) {
      napraviIzvjestajORealiziranojNastaviNaSmjeruNS(datumOd, datumDo);
    }
    else {
      napraviIzvjestajORealiziranojNastaviNaSmjeruRS(datumOd, datumDo);
    }
  }

  /**
   * Generira izvještaj o realiziranoj nastavi na smjeru za norme sati.
   */
  private void napraviIzvjestajORealiziranojNastaviNaSmjeruNS(final DateField datumOd, final DateField datumDo) {

    // This type value is passed to the report constructor; the RS method passes the same 1, and
    // the two methods differ only in the report class.
    int tipIzvjestaja = 1;

    final DbCursor cursor = nasProgSmjerForm.getDbCursor();
    final NasProgSmjerWrapper smjerWrapper = (NasProgSmjerWrapper) nasProgSmjerForm.getWrapper();
    int trenutni = cursor.getCurrentPosition();
    // osiguraj da je smjer otvoren
    try {
      // The current row of the upper form is fetched again, and fetchRest loads the rest of its
      // record. The wrapper then carries the full study element data into the report header. On
      // SQL failure the error is shown and no report is started.
      cursor.fetchAbsolute(trenutni);
      smjerWrapper.fetchRest();
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }

    final RealiziranaNastavaPredmetReport realiziranaNastavaReport = new RealiziranaNastavaPredmetReport(
        "Izvještaj o realiziranoj nastavi na predmetima smjera", datumOd, datumDo, tipIzvjestaja, smjerWrapper, null);

    // kursor i wrapper liste predmeta nastavnog programa
    final DbCursor dbc = izvRealiziranaNastavaPredmetiSmjerListaForm.getDbCursor();
    final IzvRealiziranaNastavaPredmetiSmjerWrapper izvRNPSmjerWrapper = (IzvRealiziranaNastavaPredmetiSmjerWrapper) izvRealiziranaNastavaPredmetiSmjerListaForm
        .getWrapper();
    // The list position is saved so the error path can put the cursor back. A successful run
    // leaves the cursor on the last row fetched.
    final int tekuci = dbc.getCurrentPosition();
    // posao koji prolazi kroz sve predmete i upisuje ih u izvještaj
    LongJobThread job = new LongJobThread() {
      @Override
      public void run() {
        dialog.resetProgress();
        try {
          // The cursor is 1-based, running from 1 to getRowCount, and the count is read again on
          // each pass. With an empty list the loop is skipped, and an empty report is still
          // finished and previewed. Stopping the job ends the loop before the next row.
          for (int i = 1; i <= dbc.getRowCount() && !isStopped(); i++) {
            dbc.fetchAbsolute(i);
            izvRNPSmjerWrapper.fetchRest();

            // fetchRest is called first so the nested course and study-program fields hold the
            // current row's values when they are written.
            realiziranaNastavaReport.outputToReport(izvRNPSmjerWrapper.sifVU, izvRNPSmjerWrapper.sifPred,
                izvRNPSmjerWrapper.rbrIzvedba, izvRNPSmjerWrapper.rbrKompIzvPred,
                izvRNPSmjerWrapper.kompIzvPredAkGod.pred.nazPred, izvRNPSmjerWrapper.kompIzvPredAkGod.pred.kratPred,
                izvRNPSmjerWrapper.kompIzvPredAkGod.pred.sifNajUzaOrgJed, izvRNPSmjerWrapper.nasProgSmjer.akGodina,
                izvRNPSmjerWrapper.nasProgSmjer.akGodina2, izvRNPSmjerWrapper.rbrElUstNast);

            dialog.updateProgress();
          }

          // Result codes seen by the dialog: -99 when stopped, 0 on success and -1 on a SQL error,
          // with the exception attached as the result object.
          if (isStopped()) {
            dialog.setResult(-99);
          }
          else {
            dialog.finishProgress();
            dialog.setResult(0);
            // završi izvještaj
            realiziranaNastavaReport.finishReport();
            // prikaži izvještaj
            realiziranaNastavaReport.preview();
          }
        }
        catch (SQLException e) {
          try {
            // Before the error is reported, the cursor is moved back to the saved row; a failure
            // while restoring is ignored so the original exception is the one reported.
            dbc.fetchAbsolute(tekuci);
            izvRNPSmjerWrapper.fetchRest();
          }
          catch (SQLException e1) {
          }
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }
        // super.run() is reached on every path: success, stop and error.
        super.run();
      }
    };

    // The label shows the row count taken when the job is built, and setMaxCount uses that same
    // count. Each updateProgress call then covers one course row.
    JLabel countLabel = new JLabel("Broj predmeta u nastavnom programu: " + dbc.getRowCount(), JLabel.CENTER);
    LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Generiranje izvještaja o realiziranoj nastavi na predmetima smjera",
        countLabel, 2) {
      @Override
      public void messageOK() {

      }
    };
    d.setJob(job);
    d.setMaxCount(dbc.getRowCount());
    d.startJob();
  }

  /**
   * Generira izvještaj o realiziranoj nastavi na smjeru za radne sate.
   */
  private void napraviIzvjestajORealiziranojNastaviNaSmjeruRS(final DateField datumOd, final DateField datumDo) {
    // Same flow as the norm-hour method, including report type 1. Only the report class
    // RealiziranaNastavaPredmetRSReport differs.
    int tipIzvjestaja = 1;

    final DbCursor cursor = nasProgSmjerForm.getDbCursor();
    final NasProgSmjerWrapper smjerWrapper = (NasProgSmjerWrapper) nasProgSmjerForm.getWrapper();
    int trenutni = cursor.getCurrentPosition();
    // osiguraj da je smjer otvoren
    try {
      cursor.fetchAbsolute(trenutni);
      smjerWrapper.fetchRest();
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
      return;
    }

    final RealiziranaNastavaPredmetRSReport realiziranaNastavaReport = new RealiziranaNastavaPredmetRSReport(
        "Izvještaj o realiziranoj nastavi na predmetima smjera", datumOd, datumDo, tipIzvjestaja, smjerWrapper, null);

    // kursor i wrapper liste predmeta nastavnog programa
    final DbCursor dbc = izvRealiziranaNastavaPredmetiSmjerListaForm.getDbCursor();
    final IzvRealiziranaNastavaPredmetiSmjerWrapper izvRNPSmjerWrapper = (IzvRealiziranaNastavaPredmetiSmjerWrapper) izvRealiziranaNastavaPredmetiSmjerListaForm
        .getWrapper();
    // Saved list position, used only to restore the cursor if a SQL error occurs.
    final int tekuci = dbc.getCurrentPosition();
    // posao koji prolazi kroz sve predmete i upisuje ih u izvještaj
    LongJobThread job = new LongJobThread() {
      @Override
      public void run() {
        dialog.resetProgress();
        try {
          // Same 1-based walk over every course row, ending early once the job is stopped.
          for (int i = 1; i <= dbc.getRowCount() && !isStopped(); i++) {
            dbc.fetchAbsolute(i);
            izvRNPSmjerWrapper.fetchRest();

            realiziranaNastavaReport.outputToReport(izvRNPSmjerWrapper.sifVU, izvRNPSmjerWrapper.sifPred,
                izvRNPSmjerWrapper.rbrIzvedba, izvRNPSmjerWrapper.rbrKompIzvPred,
                izvRNPSmjerWrapper.kompIzvPredAkGod.pred.nazPred, izvRNPSmjerWrapper.kompIzvPredAkGod.pred.kratPred,
                izvRNPSmjerWrapper.kompIzvPredAkGod.pred.sifNajUzaOrgJed, izvRNPSmjerWrapper.nasProgSmjer.akGodina,
                izvRNPSmjerWrapper.nasProgSmjer.akGodina2, izvRNPSmjerWrapper.rbrElUstNast);

            dialog.updateProgress();
          }

          if (isStopped()) {
            dialog.setResult(-99);
          }
          else {
            dialog.finishProgress();
            dialog.setResult(0);
            // završi izvještaj
            realiziranaNastavaReport.finishReport();
            // prikaži izvještaj
            realiziranaNastavaReport.preview();
          }
        }
        catch (SQLException e) {
          try {
            dbc.fetchAbsolute(tekuci);
            izvRNPSmjerWrapper.fetchRest();
          }
          catch (SQLException e1) {
          }
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }
        super.run();
      }
    };

    JLabel countLabel = new JLabel("Broj predmeta u nastavnom programu: " + dbc.getRowCount(), JLabel.CENTER);
    LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Generiranje izvještaja o realiziranoj nastavi na predmetima smjera",
        countLabel, 2) {
      @Override
      public void messageOK() {

      }
    };
    d.setJob(job);
    d.setMaxCount(dbc.getRowCount());
    d.startJob();
  }
}
