package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasprog.PredGrupaIzbGrupaGlavaWrapper;

import java.sql.SQLException;

/**
 * Header form for elective groups of subjects, keyed by institution, academic year and starting
 * semester; only entry and query are allowed.
 */
public class PredGrupaIzbGrupaGlavaForm extends FreeForm {
  /**
   * Wrapper koji je pridruzen ovoj formi
   */
  protected PredGrupaIzbGrupaGlavaWrapper predGrupaIzbGrupaGlava;

  /**
   * Konstruktor forme.
   *
   * @param frame  frejm u koji se smješta forma
   */
  public PredGrupaIzbGrupaGlavaForm(FormFrame frame) {
    // The wrapper must be built before the fields that bind to it, and the fields before
    // addToForm.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Definira wrapper koji je pridružen formi i dohvaća podatke.
   */
  public void setDefaultWrapper(){
    // Postavljanje defaultnog wrappera
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaches orgJed and its generic org unit so their names can be shown next to sifVU.
    rwec.setAttachPattern("/predGrupaIzbGrupaGlava/orgJed|/predGrupaIzbGrupaGlava/orgJed/genOrgJed");

    setWrapper(predGrupaIzbGrupaGlava = new PredGrupaIzbGrupaGlavaWrapper(rwec));
    // Prints the wrapper tree to standard output every time the form is built.
    System.out.println(predGrupaIzbGrupaGlava.getWrapperTree());
    
    // Redoslijed prikaza podataka
    wrapper.setOrderBy(
        new WrapperField[]{ 
            predGrupaIzbGrupaGlava.sifVU,
            predGrupaIzbGrupaGlava.akGodina,
            predGrupaIzbGrupaGlava.pocRbrElUstNast,
        }, 
        new String[]{"ASC", "ASC", "ASC"}
    );    
  }
  
  /**
   * Ovdje se pridružuju grafičke komponente formi.
   */
  public void setDefaultFormFields(){
    // Visoko učilište
    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5, this);
    // The institution code is set from Globals in prikaziCurrentVU and cannot be changed in update
    // mode.
    addFormField(sifVUFF,predGrupaIzbGrupaGlava.sifVU);
    sifVUFF. setDefaultToolTip("Šifra");
    sifVUFF.setUpdateEnabled(false);
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "","", 20, this);
    addFormField(orgJedNazOrgJedFF,predGrupaIzbGrupaGlava.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "","", 13, this);
    addFormField(orgJedNazGenOrgJedFF,predGrupaIzbGrupaGlava.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    // prijelom retka
    simpleLayoutAddNewline();
    
    // akGod
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, predGrupaIzbGrupaGlava.akGodina);
    // akGod2
    FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
    addFormField(akGodina2FF, predGrupaIzbGrupaGlava.akGodina2);
    // akGodina2 is filled from akGodina in afterFieldInput, for example 2023 gives 2024.
    akGodina2FF.setUserDefinedReportLongName("/Akademska godina+1");
    // pocRbrElUstNast
    String[] values = {"1", "2"};
    String[] displayValues = {"Zimski", "Ljetni"};
    FormField pocRbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.pocRbrElUstNast", "Semestar početka predavanja predmeta", "",
        3, values, displayValues,
        "1", false, this
    );
    addFormField(pocRbrElUstNastFF, predGrupaIzbGrupaGlava.pocRbrElUstNast);
    // prijelom retka
    simpleLayoutAddNewline();
  }
  
  /**
   * Postavlja podatke tekućeg visokog učilišta u formu.
   */
  private final void prikaziCurrentVU() {
    // Takes the current institution from Globals.temUstanova and copies its two names into the
    // display fields before pushing the wrapper to the form.
    predGrupaIzbGrupaGlava.sifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();
  }
  
  /**
   * Nalazi aktualnu akademsku godinu i prikazuje je u akGodina
   */
  @Override
  public void beforeQuery(){
    // Postavimo tekuće visoko učilište
    prikaziCurrentVU();
    
    // Dohvat aktualne akademske godine
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    // Postavka vrijednosti...
    setValue(getFormField("F.akGodina"), godina);
    // Pomak fokusa
    moveFocus(getFormField("F.akGodina"));
  }
  
  /**
   * U unosu se predlaže aktualna akademska godina + 1
   */
  @Override
  public void beforeInsert(){
    // Privremeno isključi provjeru ustanove
    disableCheckAreaNode("/predGrupaIzbGrupaGlava/orgJed");
    
    // beforeQuery sets the current institution and year; the lines after it replace the year with
    // the next one, for example 2023 becomes 2024.
    beforeQuery();
    
    // Dohvat aktualne akademske godine + 1
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    // Postavka vrijednosti...
    setValue(getFormField("F.akGodina"), godina + 1);
    
    // Prikažimo podatke na zaslon
    wrapperToForm();
    
    // Ponovno uključi provjeru ustanove
    enableCheckAreaNode("/predGrupaIzbGrupaGlava/orgJed");
  }
  
  /**
   * Only runs for the akGodina field: the second year follows the first, or becomes null when the
   * year is cleared.
   */
  public void afterFieldInput(){
    if (isFocusedField("F.akGodina")) {
      // Nastavimo automatski akGod2
      if (!predGrupaIzbGrupaGlava.akGodina.isNull())
        setValue(getFormField("F.akGodina2"), predGrupaIzbGrupaGlava.akGodina.getIntValue() + 1);
      else 
        predGrupaIzbGrupaGlava.akGodina2.setNull();
      wrapperToForm();
    }
  }

  /**
   * Nadjačavanje metode isActionPermittedRoot čija je
   * namjena pomoću parametra action kontrolirati i zabraniti neke od
   * defaultnih akcija.
   *
   * @param action akcija za koju se traži dopuštenje izvršenja.
   * @return true ako je akcija dopuštena, inače vraća false.
   */
  @Override
  protected boolean isActionPermittedRoot(String action){
    // Zabrana Izmijeni (F9) i Obriši (F3)
    if (action.equals("Izmijeni (F9)")) return false;
    if (action.equals("Obriši (F3)")) return false;
    return super.isActionPermittedRoot(action);
  }
  
  /**
   * U ovoj metodi definira se što se događa nakon stvaranja novog zapisa
   * (unosa novog podatka).
   */
  @Override
  protected void afterInsertPostCommit(){
    // Prebacujemo se na svoju PredGrupaIzbGrupaListaForm
    PredGrupaIzbGrupaListaForm predGrupaIzbGrupaLista = 
                               (PredGrupaIzbGrupaListaForm)frame.getForm("predGrupaIzbGrupaLista");
    // Pokrećemo unos izbornih grupa
    predGrupaIzbGrupaLista.executeAction("Unesi (F8)");
  }
  
  /**
   * Snimanje wrappera u odgovarajuću tablicu na bazi podataka.
   *
   * @param byUser - oznaka je li snimanje pokrenuo korisnik.
   */  
  @Override
  public void confirmInsert(boolean byUser) {
    // Follows the base insert sequence: check, pre-commit, commit, then post-commit. If commitWork
    // throws, the method shows the error and returns, leaving the form in insert mode.
    if (defaultAfterInsertCheck()) {
      if (defaultAfterInsertPreCommit()) {
        try {
          commitWork();
        } catch (SQLException e) {
          setMessage(e);
          focusToFirstField(); // fokus na prvo polje
          frame.setDefaultCursor(); // zadani kursor
          return;
        }
        // After a single-record insert the counter and navigation are set to 1 of 1, and the form
        // switches to DATA.
        counter.setPos(1); counter.setMax(1); setNavigation(1, 1);
        fsa.setState(FSA.DATA);
        setMessage("Zapis je upisan u tablicu.");
        maskForView();
        refresh();
        // formacija novog QBE stringa
        formToQbeStrings();
        wrapper.saveMFQbeStrings();
        frame.permitClosing();
        fireFormEvent(1, 1202, -2);
        focusToFirstField(); // fokus na prvo polje
        // Leads to afterInsertPostCommit, which opens entry of groups in the
        // "predGrupaIzbGrupaLista" form; that form must be registered in the frame.
        defaultAfterInsertPostCommit();
      } else
          afterInsertPreCommitFailed();
        }
  }
  
  // Metode za provjeru ispravnosti unosa
  /**
   * Metoda provjere unesenog retka.
   *
   * @param source      - izvor procesa provjere.
   * @param target      - cilj procesa provjere.
   * @throws FocusMovingException - neispunjen uvjet provjere.
   */
  @Override
  protected void checkFieldInput_Integrities(FormField source, FormField target) throws FocusMovingException {
    // Special handling only for the key fields; for any other source the base check runs
    // unchanged.
    if (source == getFormField("F.sifVU") ||
        source == getFormField("F.akGodina") ||
        source == getFormField("F.pocRbrElUstNast")) {
      try {
        super.checkFieldInput_Integrities(source, target);
      }
      catch (FocusMovingException e) {
        Object obj = e.getObject();
        if (obj instanceof CheckAreaNode) {
          CheckAreaNode result = (CheckAreaNode)obj;
          // ALREADY_EXISTS from the database check is handled by rechecking the reference through sifVU
          // and showing the result; the focus move is not blocked.
          if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {
            try {
              predGrupaIzbGrupaGlava.checkRefInt(predGrupaIzbGrupaGlava.sifVU);
              wrapperToForm();
            }
            catch (SQLException ex) {setMessage(ex);}
            return;
          }
          // FOUND_ZERO shows the node's error and sends the focus back to akGodina instead of the
          // original target.
          if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
            setMessage(result.getErrorText());
            throw new FocusMovingException(getFormField("F.akGodina"));
          }
        }
        // Any other failure is passed on unchanged.
        throw e;
      }
    }
    else super.checkFieldInput_Integrities(source, target);
  }  
}
