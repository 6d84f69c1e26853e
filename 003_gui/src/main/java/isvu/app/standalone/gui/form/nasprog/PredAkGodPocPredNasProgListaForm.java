/*
 * Shows a grid of the subject's starting semester rows for the academic year of a study programme,
 * joined with data from the programme element (smjer), its study level and type, and the elective
 * group. The constructor sets the wrapper, then builds the fields from that wrapper's fields, then
 * lays them out with addToForm. Rows are fetched with the related names attached and sorted by
 * semester, element and elective group. Delete, insert and update are refused, so the form only
 * lists and queries data.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.PredAkGodPocPredNasProgWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredAkGodPocPredNasProgListaForm extends GridForm {
  /**
   * Wrapper koji je pridruzen ovoj formi
   */
  protected PredAkGodPocPredNasProgWrapper predAkGodPocPredNasProg;

  /**
   * Konstruktor forme bez naslova.
   *
   * @param frame - frejm u koji se smješta forma.
   */
  public PredAkGodPocPredNasProgListaForm(FormFrame frame) {
    // Passes a null title, so the form is built exactly like the titled one but without a heading.
    this(frame, (String) null);
  }

  /**
   * Konstruktor forme.
   *
   * @param frame - frejm u koji se smješta forma.
   * @param title - naslov forme.
   */
  public PredAkGodPocPredNasProgListaForm(FormFrame frame, String title) {
    super(frame, title);
    // The wrapper must exist first: setDefaultFormFields reads fields of predAkGodPocPredNasProg,
    // which is still null before this call and would throw a NullPointerException.
    setDefaultWrapper();
    setDefaultFormFields();
    // Runs last, after every field has been registered by setDefaultFormFields.
    addToForm();
  }

  /**
   * Definira wrapper koji je pridružen formi i dohvaća podatke.
   */
  public void setDefaultWrapper() {
    // postavljanje defaultnog wrappera
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The two paths joined by | are the related wrappers whose fields are read below: smjer with
    // its razStudij and vrStudij chain, and izbGrupa.
    rwec.setAttachPattern("/predAkGodPocPredNasProg/smjer/razStudij/vrStudij|/predAkGodPocPredNasProg/izbGrupa");
    // The assignment inside the call keeps the protected field and the form's wrapper pointing at
    // the same object, so later code can use either.
    setWrapper(predAkGodPocPredNasProg = new PredAkGodPocPredNasProgWrapper(rwec));
    // Rows are sorted first by semester, then by element code, then by elective group code; two
    // rows with the same semester are ordered by sifSmjer.
    predAkGodPocPredNasProg.setOrderBy(new WrapperField[]{predAkGodPocPredNasProg.rbrElUstNastUpis, predAkGodPocPredNasProg.sifSmjer, predAkGodPocPredNasProg.sifIzbGrupa});
    // polja za dohvat
    setFetchFields(
        new Object[]{
            predAkGodPocPredNasProg,
            predAkGodPocPredNasProg.smjer.nazSmjer,
            predAkGodPocPredNasProg.smjer.kratSmjer,
            predAkGodPocPredNasProg.smjer.nacinIzvedbe,
            predAkGodPocPredNasProg.smjer.sifRazStudij,
            predAkGodPocPredNasProg.smjer.razStudij.nazRazStudij,
            predAkGodPocPredNasProg.smjer.razStudij.vrStudij.nazVrStudij,
            predAkGodPocPredNasProg.smjer.upisParalelnogESS,
            predAkGodPocPredNasProg.izbGrupa.nazIzbGrupa,
        });
  }

  /**
   * Ovdje se pridružuju grafičke komponente formi.
   */
  public void setDefaultFormFields() {
    FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "", "", 4, this);
    addFormField(sifNasProgSmjerFF, predAkGodPocPredNasProg.sifNasProgSmjer, false, true);
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, predAkGodPocPredNasProg.sifVU, false, true);
    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
    addFormField(sifSmjerFF, predAkGodPocPredNasProg.sifSmjer, true, true);
    FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv el. strukt. studija", "", 30, this);
    addFormField(smjerNazSmjerFF, predAkGodPocPredNasProg.smjer.nazSmjer);
    FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica el. strukt. studija", "", 10, this);
    addFormField(smjerKratSmjerFF, predAkGodPocPredNasProg.smjer.kratSmjer, false, false);
    // The value and display arrays are parallel by index: a stored "I" is shown as "Izvanredni",
    // "C" as "Cjeloživotno učenje"; the default passed below is "R".
    String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
    String[] dispValNacinIzvedbe = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
    FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.nacinIzvedbe", "Način izvedbe", "",
        8, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this
    );
    addFormField(nacinIzvedbeFF, predAkGodPocPredNasProg.smjer.nacinIzvedbe);
    FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
    addFormField(sifRazStudijFF, predAkGodPocPredNasProg.smjer.sifRazStudij);
    FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
    addFormField(nazRazStudijFF, predAkGodPocPredNasProg.smjer.razStudij.nazRazStudij);
    FormField nazVrStudijFF = new TextFormField("F.nazVrStudijFF", "Vrsta studija", "", 10, this);
    addFormField(nazVrStudijFF, predAkGodPocPredNasProg.smjer.razStudij.vrStudij.nazVrStudij, false, false);
    // Another pair of parallel arrays: stored "2" is shown as "Da" and "1" as "Ne", and the
    // default "1" therefore means "Ne".
    String[] val21 = {"2", "1"};
    String[] dispValDaNe = {"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    // GUI version 1 gets a text-only combo box of width 2. Every other version gets a width-3
    // combo whose icons follow the same index order as val21, so "2" shows the accept icon and "1"
    // the error icon.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.upisParalelnogESS", "Upisuje se paralelno s drugim", "",
          2, val21, dispValDaNe, "1", false, this
      );
      addFormField(upisParalelnogESSFF, predAkGodPocPredNasProg.smjer.upisParalelnogESS, false, false);
    } else {
      FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.upisParalelnogESS", "Upisuje se paralelno s drugim", "",
          3, val21, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", false, false, this
      );
      addFormField(upisParalelnogESSFF, predAkGodPocPredNasProg.smjer.upisParalelnogESS, false, false);
    }
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, predAkGodPocPredNasProg.akGodina);
    FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar studija (početak predavanja predmeta)", "", 2, this);
    addFormField(rbrElUstNastUpisFF, predAkGodPocPredNasProg.rbrElUstNastUpis, true, false);
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, predAkGodPocPredNasProg.sifPred);
    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 8, this);
    addFormField(rbrIzvedbaFF, predAkGodPocPredNasProg.rbrIzvedba, true, false);
    FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "", 4, this);
    addFormField(sifIzbGrupaFF, predAkGodPocPredNasProg.sifIzbGrupa, true, true);
    FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv izborne grupe", "", 24, this);
    addFormField(nazIzbGrupaFF, predAkGodPocPredNasProg.izbGrupa.nazIzbGrupa);
  }

  /**
   * Određivanje koje su sve akcije omogućene u tekućem frejmu.
   *
   * @param action - akcija koja se nudi za izvršenje.
   * @return true ako je akcija dopuštena, false inače.
   */
  @Override
  protected boolean isActionPermittedMD(String action) {
    // Labels are matched by their exact text, including the key hint, so a label written any other
    // way falls through to the superclass check.
    if (action.equals("Obriši (F3)")) return false;
    if (action.equals("Unesi (F8)")) return false;
    if (action.equals("Izmijeni (F9)")) return false;
    // Any action other than these three keeps whatever permission the superclass gives it.
    return super.isActionPermittedMD(action);
  }
}
