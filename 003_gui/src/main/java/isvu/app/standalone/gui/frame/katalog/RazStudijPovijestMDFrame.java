/*
 * Edits levels of study together with their versions and each version's names, in a three-level
 * master–detail window. init builds the three forms and nests them in split containers. It links
 * each parent form to its child for query-by-example and for master–detail navigation, then
 * attaches list and lookup bindings to the top form. The String constants feed those bindList and
 * bindLookup calls. unesiDatumRazStudijDoPreth asks the user for the last valid day of the
 * previous version and stores it in a field that getDatumRazStudijOdPreth returns, so callers run
 * the dialog and check its result first.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DateField;

import isvu.app.standalone.gui.form.basic.NazRazStudijVerzijaTempListaForm;
import isvu.app.standalone.gui.form.katalog.RazStudijKatForm;
import isvu.app.standalone.gui.form.katalog.RazStudijVerzijaMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;

import java.awt.Dimension;

public class RazStudijPovijestMDFrame extends ClassicFormFrame {

  public static final String RAZSTUDIJKAT_LISTA_NAME  = "razStudijKat_lista";
  public static final String RAZSTUDIJKAT_LISTA_TITLE = "Lista-Razina studija";
  public static final String RAZSTUDIJKAT_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.RazStudijKatListaFrame";

  public static final String VRSTUDIJ_NAME       = "vrStudij";
  public static final String VRSTUDIJ_TITLE      = "Vrsta studija";
  public static final String VRSTUDIJ_MENU       = "Vrsta studija";
  public static final String VRSTUDIJ_CLASS      = "isvu.app.standalone.gui.frame.basic.VrStudijFrame";
  public static final String VRSTUDIJ_LISTA_NAME = "vrStudij_lista";

  public static final String VRSTUDIJ_LISTA_TITLE = "Lista-Vrsta studija";
  public static final String VRSTUDIJ_LISTA_MENU  = "Lista-Vrsta studija";
  public static final String VRSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStudijListaFrame";

  public static final String RAZINAHKO_NAME       = "razinaHKO";
  public static final String RAZINAHKO_TITLE      = "Razina HKO";
  public static final String RAZINAHKO_MENU       = "Razina HKO";
  public static final String RAZINAHKO_CLASS      = "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLFrame";

  public static final String RAZINAHKO_LISTA_NAME = "razinaHKO_lista";
  public static final String RAZINAHKO_LISTA_TITLE = "Lista-Razina HKO";
  public static final String RAZINAHKO_LISTA_MENU = "Lista-Razina HKO";
  public static final String RAZINAHKO_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLListaFrame";

  protected RazStudijKatForm razStudijKatForm;
  protected RazStudijVerzijaMLForm razStudijVerzijaForm;
  protected NazRazStudijVerzijaTempListaForm nazRazStudijVerzijaTempListaForm;

  /**
   * Holds the date chosen in unesiDatumRazStudijDoPreth. It is reset to null at the start of each
   * dialog run and gets a value only when the dialog is confirmed.
   */
  DateField datumRazStudijDoPreth;
   
  public RazStudijPovijestMDFrame() {

    datumRazStudijDoPreth = new DateField();

  }

  protected void init() {

    razStudijKatForm = new RazStudijKatForm(this);
    razStudijVerzijaForm = new RazStudijVerzijaMLForm(this);
    nazRazStudijVerzijaTempListaForm = new NazRazStudijVerzijaTempListaForm(this);

    addForm(razStudijKatForm);
    addForm(razStudijVerzijaForm);
    addForm(nazRazStudijVerzijaTempListaForm);

    // The inner split has the version form on top and the per-version name list below. It becomes
    // the bottom half of the outer split, which stacks level, version and names.
    SplitFrameContainer sp2 = new SplitFrameContainer(1);
    sp2.addTopFrameComponent(razStudijVerzijaForm);
    sp2.addBottomFrameComponent(nazRazStudijVerzijaTempListaForm);

    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(razStudijKatForm);
    spl.addBottomFrameComponent(sp2);

    addFrameComponent(spl);

    // Each child form is enabled for multi-form query and connected to its parent under the
    // parent's relation name. A query-by-example on the level can then reach the versions, and one
    // on the versions can reach the names.
    razStudijVerzijaForm.setMultiFormQueryEnabled(true);
    razStudijKatForm.addMultiformQbeConnection(razStudijVerzijaForm, "razStudijKat");

    nazRazStudijVerzijaTempListaForm.setMultiFormQueryEnabled(true);
    razStudijVerzijaForm.addMultiformQbeConnection(nazRazStudijVerzijaTempListaForm, "razStudijVerzija");

    nazRazStudijVerzijaTempListaForm.setUserDefinedReportLongName("Naziv razine studija - u padežu");

    // A version belongs to one level, so this link needs only sifRazStudij. The same array serves
    // as both the parent and the child key list.
    Object bf1[] = new Object[] {"F.sifRazStudij"};
    bindMDForms(razStudijKatForm, razStudijVerzijaForm, bf1, bf1);

    // Names belong to a single version, so this link uses the pair sifRazStudij and rbrVerzija,
    // which together identify one version of one level.
    Object bf2[] = new Object[] {"F.sifRazStudij", "F.rbrVerzija"};
    bindMDForms(razStudijVerzijaForm, nazRazStudijVerzijaTempListaForm, bf2, bf2);

    bindList(RAZSTUDIJKAT_LISTA_NAME, RAZSTUDIJKAT_LISTA_TITLE,RAZSTUDIJKAT_LISTA_CLASS);

    // The foreign and primary key arrays carry the same field name because the level form's column
    // and the looked-up table's key share that name.
    Object fkVrStudij[] = new Object[] {"F.oznVrStudij"};
    Object pkVrStudij[] = new Object[] {"F.oznVrStudij"};
    Object fkRazinaHKO[] = new Object[] {"F.sifRazinaHKO"};
    Object pkRazinaHKO[] = new Object[] {"F.sifRazinaHKO"};

    // Each lookup is bound twice, once as a free form and once as a grid list, and both are tied
    // to the same oznVrStudij field of the top form.
    bindLookup("Lookup free", VRSTUDIJ_TITLE, VRSTUDIJ_NAME, VRSTUDIJ_MENU, VRSTUDIJ_CLASS, razStudijKatForm, fkVrStudij, pkVrStudij);
    bindLookup("Lookup grid", VRSTUDIJ_LISTA_TITLE, VRSTUDIJ_LISTA_NAME, VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_CLASS, razStudijKatForm, fkVrStudij, pkVrStudij);


    bindLookup("Lookup free", RAZINAHKO_TITLE, RAZINAHKO_NAME, RAZINAHKO_MENU, RAZINAHKO_CLASS, razStudijKatForm, fkRazinaHKO, pkRazinaHKO);
    bindLookup("Lookup grid", RAZINAHKO_LISTA_TITLE, RAZINAHKO_LISTA_NAME, RAZINAHKO_LISTA_MENU, RAZINAHKO_LISTA_CLASS, razStudijKatForm, fkRazinaHKO, pkRazinaHKO);

  }

  public void preview() {

    IsvuMDFrameReportPreview.preview(this);

  }

  public boolean unesiDatumRazStudijDoPreth() {

    // Clearing the field first means a cancelled dialog leaves it null instead of holding the date
    // from an earlier run.
    datumRazStudijDoPreth.setNull();
    datumRazStudijDoPreth.setFormat("dd.MM.yyyy");

    DatumDialog datumDialog = new DatumDialog(this, "Datum do kada vrijedi prethodna verzija (uključivo)");
    datumDialog.setSize(new Dimension(300, 170));
    // The dialog opens preset to yesterday, computed as today minus one day and formatted
    // dd.MM.yyyy to match the field's format.
    datumDialog.setDatum(DateField.formatDateTime(DateField.addDay(DateField.getToday(), -1) , "dd.MM.yyyy"));
    datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
    datumDialog.setVisible(true);

    // On cancel the method returns false and the field stays null. Callers should read
    // getDatumRazStudijOdPreth only after a true result.
    if (datumDialog.isCanceled()) return false;

    datumRazStudijDoPreth.setValue(datumDialog.getDateFieldDatum().getValue());

    return true;

  }

  /**
   * Returns the same DateField instance that unesiDatumRazStudijDoPreth fills, so a later dialog
   * run changes the value a caller already holds.
   */
  public DateField getDatumRazStudijOdPreth() {
    return datumRazStudijDoPreth;
  }

}
