/*
 * Edits ISVU users through one form, with a list bound by the KORISNIK constants and a grid lookup
 * into system users keyed on F.login_name on both sides. customizeOpening narrows that lookup to
 * system users that have rtNasProg rows. When DevApplication.isDevApp() is true, an "Omotnice"
 * button runs printOmotnica, which is permitted only while the form holds data with a login name.
 * printOmotnica asks for confirmation, the old password and letter data. It then sets a generated
 * password at the user-management service and in the database, and previews an envelope report.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.katalog.KorisnikForm;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class KorisnikFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String KORISNIK_LISTA_NAME = "korisnik_lista";
  public static final String KORISNIK_LISTA_TITLE = "Lista-Korisnik";
  public static final String KORISNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.KorisnikListaFrame";

  public static final String _SYSUSER_LISTA_NAME  = "_sysuser_lista";
  public static final String _SYSUSER_LISTA_TITLE = "Lista-Korisnici sustava";
  public static final String _SYSUSER_LISTA_MENU  = "Lista-Korisnici sustava";
  public static final String _SYSUSER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserListaFrame";
  
  /**
   * This one string is the ControlButton argument and also the action name compared in
   * executeCustomAction and isActionPermittedByFrame. Changing it here changes all three together.
   */
  private static final String OMOTNICE_ACTION = "Omotnice";

  // Unspoken private and protected components
  protected KorisnikForm korisnikForm; 

  /**
   * Shown before anything else in printOmotnica. Declining it ends the flow before either dialog
   * opens or any password is generated.
   */
  private static final String message =
      "Namjeravate generirati novu zaporku za ISVU korisnika i ispisati\n" +
      "omotnicu s novom zaporkom.\n" +
      "\n" +
      "Ukoliko nastavite, nema načina da obnovite staru korisnikovu zaporku.\n" +
      "\n" +
      "\n" +
      "Jeste li sigurni da želite generirati NOVU zaporku i ispisati\n" +
      "omotnicu za ovog ISVU korisnika?";


  public KorisnikFrame() {
    super();
    setHelpIDString("ID_korisnik");
  }

  protected void init() {
    // Create the form and frame components
    korisnikForm = new KorisnikForm(this);
    addForm(korisnikForm);
    addFrameComponent(korisnikForm);

    // Bind lists
    bindList(KORISNIK_LISTA_NAME, KORISNIK_LISTA_TITLE, KORISNIK_LISTA_CLASS);
     
    // Bind lookup forms
    Object [] bfFkSysuser = new Object[]{"F.login_name"};
    Object [] bfPkSysuser = new Object[]{"F.login_name"};

    bindLookup("Lookup grid",
               _SYSUSER_LISTA_TITLE,
               _SYSUSER_LISTA_NAME,
               _SYSUSER_LISTA_MENU,
               _SYSUSER_LISTA_CLASS,
               korisnikForm,
               bfFkSysuser,
               bfPkSysuser);
  }

  protected void customizeOpening() {
    // lastChild's default form is cast to ClassicForm to reach its wrapper's QBE manager. A child
    // whose default form is not a ClassicForm would throw ClassCastException here.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // Only the system-user lookup list gets the extra condition; any other child opens unchanged.
    if (lastChild.getName().equals(_SYSUSER_LISTA_NAME)) {
      // The subquery is correlated on login_name, so a system user passes only if rtNasProg holds
      // at least one row with that login name.
      String dodatniUvjet = " EXISTS (SELECT * FROM rtNasProg " +
                            " WHERE login_name = _sysuser.login_name) ";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
  }
  
  public void addCustomToolbarButtons() {
    // Without a dev application there is no button. The action name is still handled if
    // executeCustomAction is called with it.
    if (DevApplication.isDevApp()) {
      addCustomToolbarButton (new ControlButton(OMOTNICE_ACTION));
    }
  }  
  
  public void executeCustomAction(String action) {
    // Any other action name is ignored here.
    if (action.equals(OMOTNICE_ACTION)) {
      printOmotnica();
    }
  }
  
  /**
   * The envelope action is allowed only when the form state is DATA and a login name is present; all
   * other actions defer to the superclass.
   */
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(OMOTNICE_ACTION)) {
      // Both conditions must hold: the form's FSA state is DATA and the F.login_name field is not
      // null. For example, a form in DATA state with an empty login name returns false.
      if (korisnikForm.getFsa().getState() == FSA.DATA &&
          ! korisnikForm.getFormField("F.login_name").getWrapperField().isNull()) {
        return true;
      } else {
        return false;
      }
    } else {
      return super.isActionPermittedByFrame(action);
    }
  }
  
  /**
   * Order matters: confirm, ask for the old password, collect letter data, then generate and store
   * the password and build the report; cancelling any dialog aborts before a password is generated.
   */
  private void printOmotnica() {
    // Upozorenje
    if (!MessageDialog.askConfirm(this, message, "Generiranje nove zaporke za ISVU korisnika?")) {
      // Declining resets the cursor and returns before any password work.
      setDefaultCursor();
      return;
    }
    
    // Dohvati dosadasnji password
    StringBuffer sbuffer = new StringBuffer(32);
    // The dialog appends the typed text to sbuffer only in ok(), so after a cancel the buffer
    // stays empty.
    OldPasswordDialog opd = new OldPasswordDialog(this,
        "Upišite dosadašnji password ISVU korisnika",
        sbuffer);
    opd.show();
    // Cancelling here returns before a password is generated, so nothing is stored or changed.
    if (opd.isCanceled()) {
      opd.dispose();
      return;
    }
    // The user-management service changes the password only against the user's current one.
    final String knownOldPassword = sbuffer.toString();
    
    // Podaci za ispis u omotnicu
    final OsobaWrapper osobaWrapper = (OsobaWrapper) korisnikForm.getWrapper();
    // These start empty and are filled by PodaciZaVUDialog.ok(). They then go unchanged to the
    // report as letter data.
    CharField dekan = new CharField();
    CharField urBroj = new CharField();
    CharField datum = new CharField();
    PodaciZaVUDialog pvu = new PodaciZaVUDialog(this,
        "Upišite podatke za pismo",
        dekan, urBroj, datum);
    pvu.show();
    // A cancel here also leaves the user's password untouched, because generation comes only after
    // both dialogs.
    if (pvu.isCanceled()) {
      pvu.dispose();
      return;
    }
    
    // Nova zaporka
    final String newPassword = UnixEncryption.generateCharPassword();
    final String newEncryptedPassword = UnixEncryption.encrypt(newPassword);
    final CharField password = new CharField();
    password.setString(newPassword);

    // A SQLException is shown through DbManager.interpret, and a CustomException by its message.
    // The finally resets the cursor in every case. If the service call throws, the database and
    // report steps are skipped.
    try {
      // The new password replaces the old one at the user-management service, with which the user
      // signs in, and its encrypted form is kept for the person, as the other envelopes keep it.
      new IsvuUserManagementClient().changePassword(
          DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(
              DbManager.getDefaultConnection(), "userManagementService.URL"),
          osobaWrapper.login_name.getString(), knownOldPassword, newPassword);
      // The inner finally closes the statement even when preparing or executing fails, before the
      // outer catch reports the error.
      DbPreparedStatement stmt = new DbPreparedStatement();
      try {
        stmt.prepareStatement("EXECUTE PROCEDURE setEncryptPsswdOsoba(?, ?)");
        // Parameter 1 is the person's oznOsoba and parameter 2 the encrypted password, in the
        // order of the procedure call's placeholders.
        stmt.setValueFromWrapperField(1, osobaWrapper.oznOsoba);
        stmt.setValueFromWrapperField(2, CharField.createCharField(newEncryptedPassword));
        stmt.executeUpdate();
      } finally {
        stmt.close();
      }

      // The one-element array receives the result of getOsobaTitula into imePrezimeTitula, which
      // is then passed to the report.
      CharField imePrezimeTitula = new CharField();
      WrapperField [] wfields = new WrapperField [] {imePrezimeTitula};
      
      // The call text is concatenated from the quoted oznOsoba and the quoted sifOrgJed of
      // Globals.temUstanova, followed by two literal zeros.
      DbStatement.executeSelectIntoAndRelease(
          "EXECUTE PROCEDURE getOsobaTitula(" + 
          osobaWrapper.oznOsoba.getQuotedFormatted() + ", " +
          Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ", 0, 0)",
          wfields);
      
      IsvuUserOmotnicaReport isvuUserOmotnicaReport = new IsvuUserOmotnicaReport();

      // spol is set to "M" for every envelope; it is not read from the person.
      CharField spol = new CharField();
      spol.setString("M");
      // The first five values come through osobaWrapper.osobaMatOrgJed and its genOrgJed and
      // mjesto members.
      isvuUserOmotnicaReport.outputToReport(
          osobaWrapper.osobaMatOrgJed.genOrgJed.nazOrgJed,
          osobaWrapper.osobaMatOrgJed.nazOrgJed,
          osobaWrapper.osobaMatOrgJed.ulicaBr,
          osobaWrapper.osobaMatOrgJed.mjesto.nazMjesto,
          osobaWrapper.osobaMatOrgJed.mjesto.postOzn,
          osobaWrapper.oznOsoba,
          imePrezimeTitula,
          osobaWrapper.login_name.getString(),
          password,
          dekan,
          urBroj,
          datum,
          spol);
      // finishReport is called after the single outputToReport call and before preview.
      isvuUserOmotnicaReport.finishReport();
      isvuUserOmotnicaReport.preview();
    } catch (SQLException e) {
      MessageDialog.error(DbManager.interpret(e));
    } catch (CustomException e) {
      MessageDialog.error(e.getMessage());
    } finally {
      setDefaultCursor();
    }
  }

  // ------------------------------------------------------------------
  // Private class for entering inital "dekan", "ur. broj" and "datum"
  // ------------------------------------------------------------------
  private class PodaciZaVUDialog extends BasicDialog {
    /**
     * Set only in cancel(), so printOmotnica can tell OK from cancel once the dialog has been
     * shown.
     */
    private boolean canceled = false;
    /**
     * These hold the caller's CharFields, written only in ok(), so the caller reads the typed text
     * without touching the text fields.
     */
    private CharField dekan = null;
    private CharField urBroj = null;
    private CharField datum = null;
    private JTextField dekanText = new JTextField(20);
    private JTextField urBrojText = new JTextField(20);
    private JTextField datumText = new JTextField(20);

    public PodaciZaVUDialog(FormFrame parent,
                            final String title,
                            CharField dekan,
                            CharField urBroj,
                            CharField datum) {
      // The dialog is owned by the frame's main frame. It is centred on parent only after its
      // fields are added.
      super(parent.getMainFrame(), title);

      this.dekan = dekan;
      this.urBroj = urBroj;
      this.datum = datum;
      
      addOkCancelButtons();
      
      // Three rows of label and field fill the 3-by-2 grid, so adding a field needs the row count
      // raised.
      fieldPanel.setLayout(new GridLayout(3,2));
      fieldPanel.add(new JLabel("Dekan"));
      fieldPanel.add(dekanText);
      
      fieldPanel.add(new JLabel("Ur. broj"));
      fieldPanel.add(urBrojText);
      
      fieldPanel.add(new JLabel("Datum"));
      fieldPanel.add(datumText);
      
      finishAdd();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
      pack();
    }
    
    /**
     * Raises the size to at least 300 by 300 before super.pack(); for example, 250 by 120 is set
     * to 300 by 300 first.
     */
    public void pack() {
      Dimension size = getSize();
      if (size.width < 300) {
        size.width = 300;
      }
      if (size.height < 300) {
        size.height = 300;
      }
      setSize(size);
      super.pack();
    }
    
    /**
     * The flag is set before super.cancel(), so isCanceled() is already true when control returns
     * to printOmotnica.
     */
    public void cancel() {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled() {
      return canceled;
    }

    /**
     * Each text field is copied into its caller's CharField before super.ok(); an empty field
     * gives an empty string.
     */
    public void ok() {
      dekan.setString(dekanText.getText());
      urBroj.setString(urBrojText.getText());
      datum.setString(datumText.getText());
      super.ok();
    }
  } // ~ private class PodaciZaVUDialog
  // -------------------------------------------------
  // Private class for entering "old" user's password
  // -------------------------------------------------
  private class OldPasswordDialog extends BasicDialog {
    private boolean canceled = false;
    /**
     * This is the caller's buffer. ok() appends to it, so it must arrive empty for it to hold just
     * the typed text.
     */
    private StringBuffer sbuffer = null;
    private JTextField oldPasswordText = new JTextField(20);

    public OldPasswordDialog(FormFrame parent,
                             final String title,
                             StringBuffer sbuffer) {
      super(parent.getMainFrame(), title);

      this.sbuffer = sbuffer;
      
      addOkCancelButtons();
      
      fieldPanel.add(new JLabel ("Stara zaporka"));
      fieldPanel.add(oldPasswordText);
      
      finishAdd();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
      pack();
    }
    
    /**
     * Same minimum-size step with 300 by 150; for example, 200 by 100 becomes 300 by 150.
     */
    public void pack() {
      Dimension size = getSize();
      if (size.width < 300) {
        size.width = 300;
      }
      if (size.height < 150) {
        size.height = 150;
      }
      setSize(size);
      super.pack();
    }

    public void cancel() {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled() {
      return canceled;
    }

    /**
     * The text is appended, not assigned, because the result travels back through the caller's
     * shared buffer.
     */
    public void ok() {
      sbuffer.append(oldPasswordText.getText());
      super.ok();
    }
  } // ~ private class OldPasswordDialog
}
