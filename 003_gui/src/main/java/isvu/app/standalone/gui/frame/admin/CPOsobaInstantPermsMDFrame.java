/*
 * Swing master-detail frame where coordinator or CP staff work on a person, that person's
 * memberships in institutions, user logins per institution, requested and approved ISVU functions,
 * permission groups, computers and course attendance. init builds eight forms, nests them in split
 * containers and links them by key fields, so moving through the osoba form drives every detail.
 * Tool actions are gated by isActionPermittedByFrame and dispatched from executeCustomAction. Most
 * of them depend on an institution held in GlobalsAdmin.ustanova, chosen through odabirUstanove,
 * and on letter data such as dekan, urBroj and datum, also kept in GlobalsAdmin. Creating a user
 * or setting an activation code generates a password, calls the user management service only on a
 * run database, stores the encrypted code through a stored procedure and previews an envelope
 * report, with the isKuverta flag carrying the envelope choice from the action to the report.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.JLinkButton;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.service.user.UserManagementClient;

import isvu.app.standalone.gui.form.admin.CPOsobaRacunaloListaForm;
import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaInstantPermsListaForm;
import isvu.app.standalone.gui.form.admin.CPPrisustvoTecajuListaForm;
import isvu.app.standalone.gui.form.admin.OsobaForm;
import isvu.app.standalone.gui.form.admin.OsobaUstForm;
import isvu.app.standalone.gui.form.admin.RtOrgJedListaForm;
import isvu.app.standalone.gui.form.admin.UserGrupaTempListaForm;
import isvu.app.standalone.gui.form.koordinator.CPOsobaUstFunkcijaTrazenaListaForm;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaJednokratnaReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.GlobalsAdmin;
import isvu.app.standalone.gui.util.UstanovaKorisnikTreeDialog;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.util.service.AdUser;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Overrides the ClassicFormFrame hooks init, customizeOpening, addCustomToolbarButtons,
 * isOpeningModal, executeCustomAction and isActionPermittedByFrame. The forms are protected
 * fields, so subclasses in the package can reach the same instances that init wires together.
 */
public class CPOsobaInstantPermsMDFrame extends ClassicFormFrame
{

  /**
   * Name, title and class of the person list registered in init through bindList. The class value
   * is a fully qualified frame class name.
   */
  public static final String CPOSOBA_LISTA_NAME = "CPOsoba_lista";
  public static final String CPOSOBA_LISTA_TITLE = "Lista - Osoba";
  public static final String CPOSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaListaFrame";

  /**
   * Each lookup target is described by a NAME, TITLE, MENU and CLASS group, which init passes to
   * bindLookup as title, name, menu, class. The CLASS values are fully qualified frame class
   * names.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
  public static final String ORGJEDPADEZ_NAME = "orgJed_padez";
  public static final String ORGJEDPADEZ_TITLE = "Naziv visokog učilišta u padežu";
  public static final String ORGJEDPADEZ_MENU = "Naziv visokog učilišta u padežu";
  public static final String ORGJEDPADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedPadezMDFrame";
  public static final String _SYSUSER_NAME = "_sysuser";
  public static final String _SYSUSER_TITLE = "Korisnik";
  public static final String _SYSUSER_MENU = "Korisnik";
  public static final String _SYSUSER_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserFrame";
  public static final String _SYSUSER_LISTA_NAME = "_sysuser_lista";
  public static final String _SYSUSER_LISTA_TITLE = "Lista - Korisnik";
  public static final String _SYSUSER_LISTA_MENU = "Lista - Korisnik";
  public static final String _SYSUSER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserListaFrame";
  public static final String CPFUNKCIJA_NAME = "cpFunkcijaUISVU";
  public static final String CPFUNKCIJA_TITLE = "Funkcija u ISVU";
  public static final String CPFUNKCIJA_MENU = "Funkcija u ISVU";
  public static final String CPFUNKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";
  public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
  public static final String CPFUNKCIJA_LISTA_TITLE = "Lista - Funkcija u ISVU";
  public static final String CPFUNKCIJA_LISTA_MENU = "Lista - Funkcija u ISVU";
  public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";
  /**
   * Shares its NAME and CLASS values with the CPFUNKCIJA group above. It differs only in being
   * bound to the requested-functions form instead of the approved one.
   */
  public static final String CPFUNKCIJA_TRAZENA_NAME = "cpFunkcijaUISVU";
  public static final String CPFUNKCIJA_TRAZENA_TITLE = "Funkcija u ISVU";
  public static final String CPFUNKCIJA_TRAZENA_MENU = "Funkcija u ISVU";
  public static final String CPFUNKCIJA_TRAZENA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";
  public static final String CPRACUNALO_NAME = "cpRacunalo";
  public static final String CPRACUNALO_TITLE = "Računalo";
  public static final String CPRACUNALO_MENU = "Računalo";
  public static final String CPRACUNALO_CLASS = "isvu.app.standalone.gui.frame.admin.CPRacunaloMDFrame";
  public static final String CPRACUNALO_LISTA_NAME = "cpRacunalo_lista";
  public static final String CPRACUNALO_LISTA_TITLE = "Lista - Računalo";
  public static final String CPRACUNALO_LISTA_MENU = "Lista - Računalo";
  public static final String CPRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPRacunaloListaFrame";
  public static final String CPTECAJ_NAME = "cpTecaj";
  public static final String CPTECAJ_TITLE = "Tečaj";
  public static final String CPTECAJ_MENU = "Tečaj";
  public static final String CPTECAJ_CLASS = "isvu.app.standalone.gui.frame.admin.CPTecajMDFrame";
  public static final String CPTECAJ_LISTA_NAME = "cpTecaj_lista";
  public static final String CPTECAJ_LISTA_TITLE = "Lista - Tečaj";
  public static final String CPTECAJ_LISTA_MENU = "Lista - Tečaj";
  public static final String CPTECAJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPTecajListaFrame";
  public static final String ADMPARAMVU_NAME = "ustanova";
  public static final String ADMPARAMVU_TITLE = "Ustanova u ISVU";
  public static final String ADMPARAMVU_MENU = "Ustanova u ISVU";
  public static final String ADMPARAMVU_CLASS = "isvu.app.standalone.gui.frame.basic.AdmParamVUFrame";
  public static final String ADMPARAMVU_LISTA_NAME = "ustanova_lista";
  public static final String ADMPARAMVU_LISTA_TITLE = "Lista - Ustanova";
  public static final String ADMPARAMVU_LISTA_MENU = "Lista - Ustanova";
  public static final String ADMPARAMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AdmParamVUListaFrame";
  /**
   * The two person lists opened from the tools use the same OsobaGenLozinkaListaFrame class.
   * customizeOpening tells them apart only by the NAME value, and each gets a different predefined
   * where part.
   */
  public static final String ODABIROSOBA_LISTA_NAME = "osobaGenLozinka_lista";
  public static final String ODABIROSOBA_LISTA_TITLE = "Lista osoba";
  public static final String ODABIROSOBA_LISTA_MENU = "Lista osoba";
  public static final String ODABIROSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaGenLozinkaListaFrame";
  public static final String ODABIROSOBA2_LISTA_NAME = "osobaGenLozinka2_lista";
  public static final String ODABIROSOBA2_LISTA_TITLE = "Lista osoba za izjavu i naljepnice";
  public static final String ODABIROSOBA2_LISTA_MENU = "Lista osoba za izjavu i naljepnice";
  public static final String ODABIROSOBA2_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaGenLozinkaListaFrame";
  /**
   * Caption of the tools menu button in GUI version 1, and title of the tools task pane in the
   * sidebar otherwise.
   */
  private static final String ALATI_BUTTON = "Alati";
  private static final String PODACIZAPISMO_MENU = "Podaci za pismo";

  /**
   * These action captions are static but not final. The constructor replaces them with
   * HTML-decorated text in GUI version 2, and the new values are shared by every instance. The
   * controls are built from these fields, and executeCustomAction and isActionPermittedByFrame
   * compare incoming actions against the same fields, so all three see whichever values were last
   * assigned.
   */
  private static String GENERIRANJE_ACTION = "Dodavanje novog korisnika u ustanovi";
  private static String GENERIRANJE2_ACTION = "Dodavanje novog korisnika u ustanovi - kuverta";
  private static String RESET_ACTION = "Postavljanje aktivacijskog koda";
  private static String RESET2_ACTION = "Postavljanje aktivacijskog koda - kuverta";
  private static String RESETTODEFAULT_ACTION = "Generiranje novog aktivacijskog koda";
  private static String RESETTODEFAULT_ACTION2 = "Generiranje novog aktivacijskog koda - kuverta";
  private static String ODABIROSOBA1 = "Lista generiranje aktivacijskog koda za nove korisnike";
  private static String ODABIROSOBA2 = "Lista izjava o primitku aktivacijskog koda za postojeće korisnike i naljepnice i dopis dekanu";

  /**
   * Caption for approving the selected requested functions. It is decorated in GUI version 2 like
   * the captions above.
   */
  private static String ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU = "Odobri odabrane zatražene funkcije";
  private static String POSTAVI_AAIOZNAKU_ZA_TESTIRANJE_MENU = "Postavljanje AAI oznake za testiranje";

  /**
   * Forms created in init. Each is registered with addForm, placed in the split layout and bound
   * to its master there.
   */
  protected OsobaForm osoba;
  protected OsobaUstForm osobaUst;
  protected RtOrgJedListaForm rtOrgJedLista;
  protected CPOsobaUstFunkcijaInstantPermsListaForm cpOsobaUstFunkcija;
  protected CPOsobaUstFunkcijaTrazenaListaForm cpOsobaUstFunkcijaTrazena;
  protected UserGrupaTempListaForm userGrupaTempLista;
  protected CPOsobaRacunaloListaForm cpOsobaRacunalo;
  protected CPPrisustvoTecajuListaForm cpPrisustvoTecaju;

  /**
   * Institution indicator used in GUI version 1. Its text and colour show the current choice, and
   * its action command starts odabirUstanove in executeCustomAction.
   */
  JButton odabirUstanoveButton = new JButton("Ustanova nije odabrana") {};
  /**
   * Sidebar counterpart used in GUI version 2. addCustomToolbarButtons replaces this instance with
   * one from createLinkButtonForSideBar, so executeCustomAction compares against the replacement.
   */
  JLinkButton odabirUstanoveLink = new JLinkButton("Ustanova nije odabrana") {};
  JLabel ustanovaLabel = new JLabel("Ustanova nije odabrana!!!");

  /**
   * Window-envelope flag read by pismoKorisnikuNaVU and ispisOmotnicaOld when they configure the
   * report. The envelope variants of the actions set it to true, and executeCustomAction clears it
   * at the start of every call so an earlier choice does not carry over.
   */
  private boolean isKuverta = false;
  
  /**
   * Set by the check in init. It stays false until init runs, and also stays false if that check
   * throws. Without it, isActionPermittedByFrame refuses the letter, list, user, reset and AAI
   * actions.
   */
  private boolean isKoordinatorOrCp = false;

  public CPOsobaInstantPermsMDFrame()
  {
    super();
    setHelpIDString("ID_cpOsoba");

    // In GUI version 2 the captions become HTML with <br> breaks through decorateHtmlLinkCaption,
    // so the long texts wrap inside the sidebar link buttons.
    if (GUIApplicationContext.getGuiVersion() == 2)
    {
      GENERIRANJE_ACTION = decorateHtmlLinkCaption("Dodavanje novog <br> korisnika u ustanovi");
      GENERIRANJE2_ACTION = decorateHtmlLinkCaption("Dodavanje novog <br> korisnika u ustanovi - kuverta");
      RESET_ACTION = decorateHtmlLinkCaption("Postavljanje <br> aktivacijskog koda");
      RESET2_ACTION = decorateHtmlLinkCaption("Postavljanje <br> aktivacijskog koda - kuverta");
      RESETTODEFAULT_ACTION = decorateHtmlLinkCaption("Generiranje novog <br> aktivacijskog koda");
      RESETTODEFAULT_ACTION2 = decorateHtmlLinkCaption("Generiranje novog <br> aktivacijskog koda - kuverta");
      ODABIROSOBA1 = decorateHtmlLinkCaption("Lista generiranje aktivacijskog <br> koda za nove korisnike");
      ODABIROSOBA2 = decorateHtmlLinkCaption("Lista izjava o primitku aktivacijskog <br> koda za postojeće korisnike <br> i naljepnice i dopis dekanu");
      ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU = decorateHtmlLinkCaption("Odobri odabrane <br> zatražene funkcije");
      POSTAVI_AAIOZNAKU_ZA_TESTIRANJE_MENU = decorateHtmlLinkCaption(" Postavljanje AAI oznake <br> za testiranje");

    }

    // Calls setIsvuCP(1) on the database before any form is built. Any exception is swallowed, so
    // the frame is still constructed when the call fails.
    try
    {
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setIsvuCP(1)");
    } catch (Exception e)
    {
    }

  }

  /**
   * Builds the forms, layout, query links, master-detail bindings and lookups, in that order. The
   * later steps read forms and wrapper fields that earlier steps created, so moving a step before
   * the form construction would hit null fields.
   */
  protected void init()
  {
    // Calls isKoordinator with Globals.temUstanova.sifOrgJed. A result above zero, or
    // Globals.isDjelatnikCP, sets isKoordinatorOrCp. Because the whole test sits inside the try,
    // an SQLException leaves the flag false even when isDjelatnikCP is true.
    IntegerField isKoordinator = new IntegerField();
    try
    {
      DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isKoordinator(" + Globals.temUstanova.sifOrgJed.getIntValue() + ")", new WrapperField[]
      {
        isKoordinator
      });

        if (isKoordinator.getIntValue() > 0 || Globals.isDjelatnikCP)
      {
        isKoordinatorOrCp = true;
      }
    } catch (SQLException ex)
    {
    }

    osoba = new OsobaForm(this);
    osobaUst = new OsobaUstForm(this, "Osoba u ustanovi");
    rtOrgJedLista = new RtOrgJedListaForm(this, "Korisnik u ustanovi");
    // defLogin_name is hidden in the grid but kept as a fixed field. It is the field of
    // rtOrgJedLista that the query link below pairs with osoba's login_name.
    rtOrgJedLista.setFormFieldVisibleFlag(new Object[]
        {
          "F.defLogin_name"}, false);
    rtOrgJedLista.setFormFieldFixedFlag(new Object[]
        {
          "F.defLogin_name"}, true);
    cpOsobaUstFunkcijaTrazena = new CPOsobaUstFunkcijaTrazenaListaForm(this, "Zatražena funkcija osobe u ustanovi");
    cpOsobaUstFunkcija = new CPOsobaUstFunkcijaInstantPermsListaForm(this, "Odobrena funkcija osobe u ustanovi");
    userGrupaTempLista = new UserGrupaTempListaForm(this, "Dodijeljene grupe dozvola");
    cpOsobaRacunalo = new CPOsobaRacunaloListaForm(this, "Računalo koje koristi");
    cpPrisustvoTecaju = new CPPrisustvoTecajuListaForm(this, "Prisustva tečaju");

    addForm(osoba);
    addForm(osobaUst);
    addForm(rtOrgJedLista);
    addForm(cpOsobaUstFunkcijaTrazena);
    addForm(cpOsobaUstFunkcija);
    addForm(userGrupaTempLista);
    addForm(cpOsobaRacunalo);
    addForm(cpPrisustvoTecaju);

    // sp7 stacks sp2 over sp6. sp2 holds sp1 (osoba over osobaUst) above rtOrgJedLista. sp6 holds
    // sp4 above sp5: sp4 is requested functions over sp3 (approved functions over permission
    // groups), and sp5 is computers over course attendance.
    SplitFrameContainer sp1 = new SplitFrameContainer(1, this);
    sp1.addTopFrameComponent(osoba);
    sp1.addBottomFrameComponent(osobaUst);
    SplitFrameContainer sp2 = new SplitFrameContainer(this);
    sp2.addTopFrameComponent(sp1);
    sp2.addBottomFrameComponent(rtOrgJedLista);
    SplitFrameContainer sp3 = new SplitFrameContainer(1, this);
    sp3.addTopFrameComponent(cpOsobaUstFunkcija);
    sp3.addBottomFrameComponent(userGrupaTempLista);
    SplitFrameContainer sp4 = new SplitFrameContainer(1, this);
    sp4.addTopFrameComponent(cpOsobaUstFunkcijaTrazena);
    sp4.addBottomFrameComponent(sp3);
    SplitFrameContainer sp5 = new SplitFrameContainer(1, this);
    sp5.addTopFrameComponent(cpOsobaRacunalo);
    sp5.addBottomFrameComponent(cpPrisustvoTecaju);
    SplitFrameContainer sp6 = new SplitFrameContainer(this);
    sp6.addTopFrameComponent(sp4);
    sp6.addBottomFrameComponent(sp5);
    SplitFrameContainer sp7 = new SplitFrameContainer(this);
    sp7.addTopFrameComponent(sp2);
    sp7.addBottomFrameComponent(sp6);
    addFrameComponent(sp7);

    // Registers detail forms for multi-form query-by-example from osoba, each with a path from the
    // detail back to the person. In every pair the detail's setMultiFormQueryEnabled(true) is
    // called before the connection is added.
    osobaUst.setMultiFormQueryEnabled(true);
    osoba.addMultiformQbeConnection(osobaUst, "osoba");

    rtOrgJedLista.setMultiFormQueryEnabled(true);
    // For the login grid the connection also pairs osoba.login_name with
    // rtOrgJedLista.defLogin_name, position by position, along the path /rtOrgJed/_sysuserDef.
    osoba.addMultiformQbeConnection(rtOrgJedLista, "/rtOrgJed/_sysuserDef", new WrapperField[]
        {
          osoba.getWrapper().getWrapperField("login_name")},
        new WrapperField[]
        {
          rtOrgJedLista.getWrapper().getWrapperField("defLogin_name")});

    cpOsobaUstFunkcija.setMultiFormQueryEnabled(true);
    // Approved functions are connected to rtOrgJedLista rather than osoba. The link pairs both
    // oznOsoba and sifOrgJed, so the query follows the person-institution row.
    rtOrgJedLista.addMultiformQbeConnection(cpOsobaUstFunkcija, "/cPOsobaUstFunkcija/osoba", new WrapperField[]
        {
          rtOrgJedLista.getWrapper().getWrapperField("oznOsoba"),
          rtOrgJedLista.getWrapper().getWrapperField("sifOrgJed")},
        new WrapperField[]
        {
          cpOsobaUstFunkcija.getWrapper().getWrapperField("oznOsoba"),
          cpOsobaUstFunkcija.getWrapper().getWrapperField("sifOrgJed")});

    cpOsobaUstFunkcijaTrazena.setMultiFormQueryEnabled(true);
    // Requested functions connect straight to osoba through a path that runs via osobaUst.
    osoba.addMultiformQbeConnection(cpOsobaUstFunkcijaTrazena, "/CPOsobaUstFunkcijaTrazena/osobaUst/osoba");

    userGrupaTempLista.setMultiFormQueryEnabled(true);
    // Permission groups hang off the login grid through the _sysuser path, not off osoba.
    rtOrgJedLista.addMultiformQbeConnection(userGrupaTempLista, "_sysuser");

    cpOsobaRacunalo.setMultiFormQueryEnabled(true);
    osoba.addMultiformQbeConnection(cpOsobaRacunalo, "osoba");

    cpPrisustvoTecaju.setMultiFormQueryEnabled(true);
    osoba.addMultiformQbeConnection(cpPrisustvoTecaju, "osoba");

    // The four detail forms bound below follow osoba by F.oznOsoba alone. The same array serves as
    // both the master field list and the detail field list.
    Object[] bf1 =
    {
      "F.oznOsoba"};
    bindMDForms(osoba, osobaUst, bf1, bf1);
    bindMDForms(osoba, rtOrgJedLista, bf1, bf1);
    bindMDForms(osoba, cpOsobaRacunalo, bf1, bf1);
    bindMDForms(osoba, cpPrisustvoTecaju, bf1, bf1);

    Object[] bf2 =
    {
      "F.oznOsoba", "F.sifOrgJed"};
    // Approved functions follow the selected rtOrgJedLista row by both oznOsoba and sifOrgJed. For
    // example, a person with login rows for institutions 12 and 34 shows only the functions of the
    // row currently selected.
    bindMDForms(rtOrgJedLista, cpOsobaUstFunkcija, bf2, bf2);

    Object[] bf3 =
    {
      "F.login_name"};
    // Permission groups follow the selected login row by login_name.
    bindMDForms(rtOrgJedLista, userGrupaTempLista, bf3, bf3);

    Object[] bf4 =
    {
      "F.oznOsoba"};
    // Requested functions follow osoba by oznOsoba only. Unlike approved functions, they are not
    // narrowed to the selected institution row.
    bindMDForms(osoba, cpOsobaUstFunkcijaTrazena, bf4, bf4);

    bindList(CPOSOBA_LISTA_NAME, CPOSOBA_LISTA_TITLE, CPOSOBA_LISTA_CLASS);

    // Key arrays for bindLookup, named as foreign key in the bound form and primary key in the
    // lookup target. Fields in the two arrays correspond by position, e.g. osoba.sifMatUstanova to
    // sifOrgJed.
    Object[] bfFkOrgJed =
    {
      "F.sifMatUstanova"};
    Object[] bfPkOrgJed =
    {
      "F.sifOrgJed"};

    Object[] bfFkFunkcija =
    {
      "F.sifFunkcijaUISVU"};
    Object[] bfPkFunkcija =
    {
      "F.sifFunkcijaUISVU"};

    Object[] bfFkRacunalo =
    {
      "F.IP"};
    Object[] bfPkRacunalo =
    {
      "F.IP"};

    // Courses are keyed by two fields, appName and datumTecajOd, kept in the same order in both
    // arrays.
    Object[] bfFkTecaj =
    {
      "F.appName", "F.datumTecajOd"};
    Object[] bfPkTecaj =
    {
      "F.appName", "F.datumTecajOd"};

    Object[] bfFkSysuser =
    {
      "F.login_name"};
    Object[] bfPkSysuser =
    {
      "F.login_name"};

    // Both institution lookups, the plain one and the inflected-name one, map osoba.sifMatUstanova
    // onto sifOrgJed.
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, osoba, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", ORGJEDPADEZ_TITLE, ORGJEDPADEZ_NAME, ORGJEDPADEZ_MENU, ORGJEDPADEZ_CLASS, osoba, bfFkOrgJed, bfPkOrgJed);

    // The user lookup maps osoba.login_name to login_name in the target frame.
    bindLookup("Lookup free", _SYSUSER_TITLE, _SYSUSER_NAME, _SYSUSER_MENU, _SYSUSER_CLASS, osoba, bfFkSysuser, bfPkSysuser);

    // Functions get a free and a grid lookup on sifFunkcijaUISVU. customizeOpening enables
    // multi-selection when the grid one opens.
    bindLookup("Lookup free", CPFUNKCIJA_TITLE, CPFUNKCIJA_NAME, CPFUNKCIJA_MENU, CPFUNKCIJA_CLASS, cpOsobaUstFunkcija, bfFkFunkcija, bfPkFunkcija);
    bindLookup("Lookup grid", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU, CPFUNKCIJA_LISTA_CLASS, cpOsobaUstFunkcija, bfFkFunkcija, bfPkFunkcija);

    // The requested-functions form gets only a free lookup, reusing the same function frame class.
    bindLookup("Lookup free", CPFUNKCIJA_TRAZENA_TITLE, CPFUNKCIJA_TRAZENA_NAME, CPFUNKCIJA_TRAZENA_MENU, CPFUNKCIJA_TRAZENA_CLASS, cpOsobaUstFunkcijaTrazena, bfFkFunkcija, bfPkFunkcija);

    bindLookup("Lookup free", CPRACUNALO_TITLE, CPRACUNALO_NAME, CPRACUNALO_MENU, CPRACUNALO_CLASS, cpOsobaRacunalo, bfFkRacunalo, bfPkRacunalo);
    bindLookup("Lookup grid", CPRACUNALO_LISTA_TITLE, CPRACUNALO_LISTA_NAME, CPRACUNALO_LISTA_MENU, CPRACUNALO_LISTA_CLASS, cpOsobaRacunalo, bfFkRacunalo, bfPkRacunalo);

    bindLookup("Lookup free", CPTECAJ_TITLE, CPTECAJ_NAME, CPTECAJ_MENU, CPTECAJ_CLASS, cpPrisustvoTecaju, bfFkTecaj, bfPkTecaj);
    bindLookup("Lookup grid", CPTECAJ_LISTA_TITLE, CPTECAJ_LISTA_NAME, CPTECAJ_LISTA_MENU, CPTECAJ_LISTA_CLASS, cpPrisustvoTecaju, bfFkTecaj, bfPkTecaj);

  }

  /**
   * Prilagođava otvoreni child prozor: za liste osoba postavlja višestruki odabir,
   * upit za odabranu ustanovu i podatke za pismo.
   */
  protected void customizeOpening()
  {
    // lastChild is the child frame just opened. Its default form is cast to ClassicForm, and for
    // the two person lists it is cast further to GridForm.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // Prints the name of every opened child to standard output.
    System.out.println(lastChild.getName());
    // Person list for new users. It allows multi-interval selection and is given this frame as
    // reference through setReferenca.
    if (lastChild.getName().equals(ODABIROSOBA_LISTA_NAME))
    {
      ((GridForm) childForm).getTablePanel().setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      ((OsobaGenLozinkaListaFrame) lastChild).setReferenca(this);
      // Keeps persons whose osobaUst row in the chosen institution is active on GlobalsAdmin.datum
      // (osobaUstAktivnaNaDan returns 'D') and who have no rtOrgJed row there yet. Both subqueries
      // correlate on oznOsoba through the --table-- placeholder.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS (SELECT osobaUst FROM osobaUst WHERE sifUstanova = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + " AND oznOsoba = --table--.oznOsoba AND osobaUstAktivnaNaDan ( osobaUst.oznOsoba, " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + "," + GlobalsAdmin.datum.getQuotedFormatted() + ")= 'D')"
          + " AND NOT EXISTS (SELECT * FROM rtOrgJed WHERE sifOrgJed = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + " AND oznOsoba = --table--.oznOsoba)");
      // The query is confirmed with this predefined part in place. The letter data from
      // GlobalsAdmin are handed to the list afterwards.
      childForm.confirmQuery(true);
      ((OsobaGenLozinkaListaFrame) lastChild).setPodaciZaLozinke(GlobalsAdmin.dekan, GlobalsAdmin.urBroj, GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.titula, GlobalsAdmin.dekanPrezime, GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, GlobalsAdmin.vrOrgJedGen, GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce);
    }
    else if (lastChild.getName().equals(ODABIROSOBA2_LISTA_NAME))
    {
      ((GridForm) childForm).getTablePanel().setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      ((OsobaGenLozinkaListaFrame) lastChild).setReferenca(this);
      // Second list: persons who already have an rtOrgJed row for the chosen institution.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.oznOsoba "
           + "IN(SELECT rtOrgJed.oznOsoba FROM rtOrgJed WHERE sifOrgJed = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() +")");
      childForm.confirmQuery(true);
      ((OsobaGenLozinkaListaFrame) lastChild).setPodaciZaLozinke(GlobalsAdmin.dekan, GlobalsAdmin.urBroj, GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.titula, GlobalsAdmin.dekanPrezime, GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, GlobalsAdmin.vrOrgJedGen, GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce);
    }

    // Checked separately from the two list cases. The function grid lookup accepts several
    // selected rows.
    if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME))
    {
      ((GridForm) childForm).setMultiSelectionAllowed(true);
    }
  }

  /**
   * Dialog with one text field. On OK the typed text is appended to the caller's StringBuffer. On
   * cancel the buffer is left as it was, and isCanceled reports true.
   */
  private class OldPasswordDialog extends BasicDialog
  {
    private boolean canceled = false;
    private StringBuffer sbuffer = null;
    private JTextField oldPasswordText = new JTextField(20);

    public OldPasswordDialog(FormFrame parent, String title, StringBuffer sbuffer)
    {
      super(parent.getMainFrame(), title);

      this.sbuffer = sbuffer;

      addOkCancelButtons();

      fieldPanel.add(new JLabel("Stara zaporka"));
      fieldPanel.add(oldPasswordText);

      finishAdd();

      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
      pack();
    }

    /**
     * Raises the current size to at least 300 by 150 and then delegates to BasicDialog.pack.
     */
    public void pack()
    {
      Dimension size = getSize();
      if (size.width < 300)
      {
        size.width = 300;
      }
      if (size.height < 150)
      {
        size.height = 150;
      }
      setSize(size);
      super.pack();
    }

    public void cancel()
    {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled()
    {
      return canceled;
    }

    /**
     * Appends rather than replaces, so the caller should pass an empty buffer to get only the
     * typed text.
     */
    public void ok()
    {
      sbuffer.append(oldPasswordText.getText());
      super.ok();
    }
  }

  /**
   * Dodaje alate i odabir ustanove u toolbar (GUI verzija 1) ili u bočnu traku.
   */
  public void addCustomToolbarButtons()
  {
    // GUI version 1 puts the tools into a toolbar menu button with separators. It has no item for
    // the AAI action, which only the sidebar branch offers.
    if (GUIApplicationContext.getGuiVersion() == 1)
    {

      addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
          new JComponent[]
          {
            new JMenuItem(PODACIZAPISMO_MENU),
            new JSeparator(), new JMenuItem(ODABIROSOBA1), new JMenuItem(ODABIROSOBA2),
          new JSeparator(),
          new JMenuItem(GENERIRANJE_ACTION), new JMenuItem(GENERIRANJE2_ACTION),
          new JSeparator(),
          new JSeparator(),
            new JMenuItem(RESETTODEFAULT_ACTION), new JMenuItem(RESETTODEFAULT_ACTION2), new JSeparator(),
            new JSeparator(),
            new JMenuItem(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU) 
          });
      addToolbarGap();
      addCustomToolbarButton(odabirUstanoveButton);
      odabirUstanoveButton.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(new Insets(1, 3, 1, 3))));
      odabirUstanoveButton.setForeground(Color.red.darker());
      // An empty nazOrgJed means no institution is chosen, shown as red warning text. Otherwise
      // the short name and code appear in blue, e.g. "Ustanova: ABC (36)".
      if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
      {
        odabirUstanoveButton.setText("Ustanova nije odabrana!!!");
        odabirUstanoveButton.setForeground(Color.red.darker());
      }
      else
      {
        odabirUstanoveButton.setText("Ustanova: " + GlobalsAdmin.ustanova.kratOrgJed.getString() + " (" + GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
        odabirUstanoveButton.setForeground(Color.blue.darker());
      }
      odabirUstanoveButton.repaint();
    }
    else
    {
      // Replaces the field's initial link with the sidebar one. Later getActionCommand calls in
      // executeCustomAction therefore compare against this instance.
      odabirUstanoveLink = createLinkButtonForSideBar("Ustanova nije odabrana");
      addCustomSideBarTaskPane("Odabir ustanove", new JComponent[]
          {
            odabirUstanoveLink});
      odabirUstanoveLink.setLinkColor(Color.red.darker());
      if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
      {
        odabirUstanoveLink.setText("Ustanova nije odabrana!!!");
        odabirUstanoveLink.setLinkColor(Color.red.darker());
      }
      else
      {
        odabirUstanoveLink.setText("Ustanova: " + GlobalsAdmin.ustanova.kratOrgJed.getString() + " (" + GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
        odabirUstanoveLink.setLinkColor(Color.blue.darker());
      }

      // Sidebar version of the tools. Each link is followed by a gap, and there is no link for
      // RESET_ACTION or RESET2_ACTION.
      addCustomSideBarTaskPane(ALATI_BUTTON,
          new JComponent[]
          {
            createLinkButtonForSideBar(PODACIZAPISMO_MENU), createSideBarGap(),
            createLinkButtonForSideBar(ODABIROSOBA1), createSideBarGap(),
            createLinkButtonForSideBar(ODABIROSOBA2), createSideBarGap(),
            createLinkButtonForSideBar(GENERIRANJE_ACTION), createSideBarGap(),
            createLinkButtonForSideBar(GENERIRANJE2_ACTION), createSideBarGap(),
            createLinkButtonForSideBar(RESETTODEFAULT_ACTION), createSideBarGap(),
            createLinkButtonForSideBar(RESETTODEFAULT_ACTION2), createSideBarGap(),
            createLinkButtonForSideBar(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU)
          });

      // The AAI pane is added only when mozeAlatAAIoznaka accepts the database warning level. That
      // check queries the database each time the sidebar is built.
      if (mozeAlatAAIoznaka())
      {
        addCustomSideBarTaskPane("AAI oznaka",
            new JComponent[]
            {
              createLinkButtonForSideBar(POSTAVI_AAIOZNAKU_ZA_TESTIRANJE_MENU)
            });
      }

      setTaskPaneCollapsed("Aktivno polje", true);
    }

  }

  /**
   * Lista osoba za generiranje aktivacijskog koda otvara se kao modalni prozor.
   * @param values VALUES array child komponente
   */
  protected boolean isOpeningModal(Object[] values)
  {
    // values[0] is compared by reference. It matches when the array holds the
    // ODABIROSOBA_LISTA_NAME constant itself, as executeCustomAction builds it. That list opens
    // modally, and every other child is left to the superclass.
    if (values[0] == ODABIROSOBA_LISTA_NAME)
    {
      return true;
    }
    return super.isOpeningModal(values);
  }

  /**
   * Izvršava akcije iz alata ovog okvira (odabir ustanove, dodavanje korisnika,
   * aktivacijski kodovi, liste osoba, podaci za pismo, odobravanje funkcija, AAI oznaka).
   */
  public void executeCustomAction(String action)
  {
    // Cleared first so that only the envelope branches below leave it true for the report.
    isKuverta = false;
    // Checks both institution controls, so the same branch works in either GUI version.
    if ((action.equals(odabirUstanoveButton.getActionCommand())) || (action.equals(odabirUstanoveLink.getActionCommand())))
    {
      odabirUstanove();
    }
    else if (action.equals(GENERIRANJE_ACTION))
    {
      noviKorisnikNaVU();
    }
    else if (action.equals(GENERIRANJE2_ACTION))
    {
      isKuverta = true;
      noviKorisnikNaVU();
    }
    else if (action.equals(RESET_ACTION))
    {
      // postaviLozinku(2) and postaviLozinku(3) differ in the confirm text and in the admin
      // dialog, which asks for a user password only under 2. Only 3 also stores the generated
      // activation code.
      postaviLozinku(2);
    }
    else if (action.equals(RESET2_ACTION))
    {
      isKuverta = true;
      postaviLozinku(2);
    }
    else if (action.equals(RESETTODEFAULT_ACTION))
    {
      postaviLozinku(3);
    }
    else if (action.equals(RESETTODEFAULT_ACTION2))
    {
      isKuverta = true;
      postaviLozinku(3);
    }
    else if (action.equals(ODABIROSOBA1))
    {
      // The new-user list needs a chosen institution code, because its where part in
      // customizeOpening uses that code.
      if (GlobalsAdmin.ustanova.sifOrgJed.isNull())
      {
        MessageDialog.error("Potrebno je odabrati ustanovu za koju se rade lozinke.");
        return;
      }

      // Letter data are asked for only when dekan, urBroj or datum is missing. datum is first
      // defaulted to today, formatted as dd.MM.yyyy.
      if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull())
      {
        if (GlobalsAdmin.datum.isNull())
        {
          GlobalsAdmin.datum.setValue(DateField.formatDateTime(new Date(), "dd.MM.yyyy"));
        }
        PodaciZaVUDialog pvu = new PodaciZaVUDialog(this, "Upišite podatke za pismo", GlobalsAdmin.dekan, GlobalsAdmin.dekanPrezime, GlobalsAdmin.urBroj, GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce, GlobalsAdmin.titula, GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, GlobalsAdmin.vrOrgJedGen, false);

        pvu.show();
        if (pvu.isCanceled())
        {
          pvu.dispose();
          return;
        }
      }
      // Checked again after the dialog, because OK can still leave any of the three fields empty.
      if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull())
      {
        MessageDialog.error("Nema lozinki dok ne ispunite dekana, urBroj i datum.");
        return;
      }

      Object[] values =
      {
        ODABIROSOBA_LISTA_NAME, ODABIROSOBA_LISTA_TITLE, ODABIROSOBA_LISTA_CLASS
      };
      // Opened through openChild. isOpeningModal makes this list modal, and customizeOpening then
      // applies its where part and letter data.
      openChild(values);
    }
    else if (action.equals(ODABIROSOBA2))
    {
      // No institution check here. isActionPermittedByFrame already refuses ODABIROSOBA2 while
      // nazOrgJed is empty.
      Object[] values =
      {
        ODABIROSOBA2_LISTA_NAME, ODABIROSOBA2_LISTA_TITLE, ODABIROSOBA2_LISTA_CLASS
      };
      openChild(values);
    }
    else if (action.equals(PODACIZAPISMO_MENU))
    {
      // The letter dialog opens only after an institution is chosen. It is not cancelled by
      // missing fields here, because podaciZaPismo reports that itself.
      if (odabranaUstanovaKorisnika())
      {
        podaciZaPismo(false);
      }
    }
    else if (action.equals(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU))
    {
      // Collects sifFunkcijaUISVU from every selected row of the requested-functions grid.
      // oznOsoba and sifVU come from the grid's current form fields, so all selected functions go
      // to the person and institution of the current row. For example, selected rows 0 and 2
      // holding functions 5 and 9 give the list [5, 9].
      List<Integer> listaFunkcijaZaOsobuNaVU = new ArrayList<Integer>();

      int[] selectedRows = cpOsobaUstFunkcijaTrazena.getTablePanel().getSelectedRows();

      FormField ff1 = cpOsobaUstFunkcijaTrazena.getFormField("F.oznOsoba");
      WrapperField wf1 = ff1.getWrapperField();
      String oznOsoba = wf1.getFormatted();

      FormField ff2 = cpOsobaUstFunkcijaTrazena.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      Integer sifVU = wf2.getInteger();

      for (int i = 0;
          i < selectedRows.length;
          i++)
      {
        Integer sifFunkcija = cpOsobaUstFunkcijaTrazena.getInteger(cpOsobaUstFunkcijaTrazena.getFormField("F.sifFunkcijaUISVU"), selectedRows[i]);
        listaFunkcijaZaOsobuNaVU.add(sifFunkcija);
      }

      IntegerField broj = new IntegerField();
      try
      {
        // Counts this person's rtOrgJed rows at that institution whose login end date is set and
        // not later than today. A count above zero asks for confirmation before approving. An
        // error in this query is ignored.
        DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM rtOrgJed WHERE sifOrgJed = " + sifVU.toString() + " AND oznOsoba = '" + escapeQuotes(oznOsoba) + "' AND datumLoginDo IS NOT NULL AND datumLoginDo <= TODAY", new WrapperField[]
        {
          broj
        });
      } catch (SQLException ex)
      {
      }
      if (broj.getIntValue() > 0)
      {
        if (!MessageDialog.askConfirm(this, "Odobrit ćete jednu ili više funkcija za korisnika u ustanovi "
            + "čije korisničko ime više nije aktivno ili od sutra neće biti aktivno.\n" + "Želite li nastaviti?", "Upozorenje"))
        {
          return;
        }
      }
      // After inserting, the approved-functions form is limited to this person and institution so
      // its refetch shows the new rows. The requested list is refetched too, and the predefined
      // where part is then put back to " 1=1 ".
      dodajZatrazeneDozvole(oznOsoba, listaFunkcijaZaOsobuNaVU, sifVU);
      cpOsobaUstFunkcija.getWrapper().getQBEManager().setPredefinedWherePart("    oznOsoba  = '" + escapeQuotes(oznOsoba) + "' "
          + "AND cpOsobaUstFunkcija.sifOrgJed = " + sifVU);
      cpOsobaUstFunkcijaTrazena.refetchSingleForm(); //da se nakon odobrenja osvježe trazene
      cpOsobaUstFunkcija.refetchSingleForm();

      cpOsobaUstFunkcija.getWrapper().getQBEManager().setPredefinedWherePart(" 1=1 ");
    }

    // A separate if rather than another else-if. The AAI caption is a different string from every
    // earlier caption, so only this branch acts on it.
    if (action.equals(POSTAVI_AAIOZNAKU_ZA_TESTIRANJE_MENU))
    {
      postaviAAIoznakuZaTestiranje();
    }
  }

  /**
   * Inserts one CPOsobaUstFunkcija row per function, valid from TODAY + 1 with a null end date,
   * then deletes the matching requested rows in one statement. The INSERT lists no columns, so its
   * value order must follow the table's column order.
   */
  private void dodajZatrazeneDozvole(String oznOsoba, List<Integer> listaFunkcijaZaOsobuNaVU, Integer sifVU)
  {
    String popisFunkcija = "";
    try
    {
      for (int i = 0;
          i < listaFunkcijaZaOsobuNaVU.size();
          i++)
      {
        DbStatement.executeUpdateAndRelease("INSERT INTO CPOsobaUstFunkcija VALUES ( '" + escapeQuotes(oznOsoba) + "',  " + sifVU + ", " + listaFunkcijaZaOsobuNaVU.get(i).intValue() + ", TODAY + 1, null )");
        // Builds the IN list for the DELETE. For example, [5, 9] becomes "5, 9", giving
        // sifFunkcijaUISVU IN (5, 9).
        if (i == 0)
        {
          popisFunkcija = popisFunkcija + listaFunkcijaZaOsobuNaVU.get(i).toString();
        }
        else
        {
          popisFunkcija = popisFunkcija + ", " + listaFunkcijaZaOsobuNaVU.get(i).toString();
          if (i == listaFunkcijaZaOsobuNaVU.size())
          {
            popisFunkcija = popisFunkcija + ")";
          }

        }

      }
      // Removes only the requested rows of this person and institution whose function appears in
      // the list just inserted.
      DbStatement.executeUpdateAndRelease(" DELETE FROM CPOsobaUstFunkcijaTrazena   WHERE oznOsoba = '" + escapeQuotes(oznOsoba) + "'" + "     AND sifOrgJed = " + sifVU + "    AND sifFunkcijaUISVU IN (" + popisFunkcija + ")");

    } catch (SQLException ex2)
    {
      // No beginWork/commitWork pair surrounds these statements. An SQLException stops the loop,
      // skips the DELETE and is shown through setMessage.
      setMessage(ex2);
    }
  }

  /**
   * Doubles each single quote for use inside an SQL literal, e.g. O'Neil becomes O''Neil. A null
   * input returns null, which string concatenation then writes as the text null.
   */
  private static String escapeQuotes(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Provjerava je li akcija dozvoljena u trenutnom stanju okvira.
   *
   * @param action naziv akcije
   * @return <code>true</code> ako je akcija dozvoljena, inače <code>false</code>
   */
  protected boolean isActionPermittedByFrame(String action)
  {
    // The letter, list, new-user, reset and AAI actions require the osoba form to be in DATA.
    // They also require coordinator or CP access, as determined in init.
    if (action.equals(PODACIZAPISMO_MENU) || action.equals(GENERIRANJE_ACTION) || action.equals(GENERIRANJE2_ACTION) || action.equals(RESET_ACTION) || action.equals(ODABIROSOBA1) || action.equals(ODABIROSOBA2) || action.equals(RESETTODEFAULT_ACTION) || action.equals(RESETTODEFAULT_ACTION2) || action.equals(POSTAVI_AAIOZNAKU_ZA_TESTIRANJE_MENU))
    {
      if (osoba.getFsa().getState() != FSA.DATA || isKoordinatorOrCp == false)
      {
        return false;
      }
      // The AAI action also needs osobaUst to be the last focused form and in data state, because
      // postaviAAIoznakuZaTestiranje reads sifUstanova and oznOsoba from that form.
      if (action.equals(POSTAVI_AAIOZNAKU_ZA_TESTIRANJE_MENU))
      {
        if (!( lastFocusedForm.getName().equals(osobaUst.getName())) || (osobaUst.getFsa().isDataState() == false))
        {
          return false;
        }
      }

    }
    else
    {
      if ((action.equals(GENERIRANJE_ACTION) || action.equals(ODABIROSOBA1)) && !osoba.getFormField("F.login_name").getWrapperField().isNull())
      {
        return false;
      }
      if ((action.equals(RESET_ACTION) || action.equals(RESETTODEFAULT_ACTION) || action.equals(RESETTODEFAULT_ACTION2))
          && osoba.getFormField("F.login_name").getWrapperField().isNull())
      {
        return false;
      }

      // Approving requested functions requires the requested-functions grid to be in GridFSA.DATA.
      if (action.equals(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU) && cpOsobaUstFunkcijaTrazena.getGridFsa().getState() != GridFSA.DATA)
      {
        return false;
      }
    }

    // ODABIROSOBA2 is refused while no institution is chosen, since its where part in
    // customizeOpening is built from GlobalsAdmin.ustanova.sifOrgJed.
    if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("") && action.equals(ODABIROSOBA2))
    {
      return false;
    }
    // Anything that passes the frame's own checks is still subject to the superclass rule.
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Returns the shared GlobalsAdmin field itself rather than a copy. A caller that writes to it
   * changes the letter data every other reader sees.
   */
  public CharField getDekan()
  {
    return GlobalsAdmin.dekan;
  }

  public CharField getTitula()
  {
    return GlobalsAdmin.titula;
  }

  /**
   * true means the default connection is not a run database. In that case the user is warned that
   * Active Directory will not be changed, and callers skip the user management service. An
   * SQLException from the provider goes to the caller.
   */
  private boolean nijeRunBaza() throws SQLException
  {
    if (!DbManager.getDefaultToolkit().getDatabaseProvider().isRunDatabase(DbManager.getDefaultConnection()))
    {
      MessageDialog.error(this, "Ne radite s produkcijskom bazom - \nneće biti obavljena promjena u Active Directory");
      return true;
    }
    return false;
  }

  /**
   * Constructs UstanovaKorisnikTreeDialog without keeping it, then refreshes the indicator from
   * GlobalsAdmin.ustanova. Returns 1 when an institution name is present and 0 otherwise.
   */
  protected int odabirUstanove()
  {
    int retValue = 0;
    new UstanovaKorisnikTreeDialog(getMainFrame());

    if (GUIApplicationContext.getGuiVersion() == 1)
    {
      if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
      {
        odabirUstanoveButton.setText("Ustanova nije odabrana!!!");
        odabirUstanoveButton.setForeground(Color.red.darker());
      }
      else
      {
        odabirUstanoveButton.setText("Ustanova: " + GlobalsAdmin.ustanova.kratOrgJed.getString() + " (" + GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
        odabirUstanoveButton.setForeground(Color.blue.darker());
        retValue = 1;
      }
      odabirUstanoveButton.repaint();
    }
    else
    {
      if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
      {
        odabirUstanoveLink.setText("Ustanova nije odabrana!!!");
        odabirUstanoveLink.setLinkColor(Color.red.darker());
      }
      else
      {
        odabirUstanoveLink.setText("Ustanova: " + GlobalsAdmin.ustanova.kratOrgJed.getString() + " (" + GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
        odabirUstanoveLink.setLinkColor(Color.blue.darker());
        retValue = 1;
      }
    }

    // Letter defaults are reloaded after every selection, even when none was made. This replaces
    // dekan, urBroj and the other values entered earlier.
    setDefaultDialogValues();

    return retValue;
  }

  /**
   * Shows an error and returns false while nazOrgJed is empty. Callers use it as the guard before
   * any per-institution work.
   */
  private boolean odabranaUstanovaKorisnika()
  {
    if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
    {
      MessageDialog.error(this, "Potrebno je prvo odabrati ustanovu s čijim se korisnicima želi raditi !!!");
      return false;
    }
    return true;
  }

  /**
   * Adds the current person as a user in the chosen institution. Without a login, a new system
   * user is created, given an activation code and linked to the institution. With a login, only
   * the institution link is added. In both cases a letter is previewed at the end.
   */
  private void noviKorisnikNaVU()
  {
    String serviceURL = "";

    if (!odabranaUstanovaKorisnika())
    {
      return;
    }

    String poruka = "korisnik u ustanovi: " + GlobalsAdmin.ustanova.nazOrgJed.getString() + " (" + GlobalsAdmin.ustanova.sifOrgJed.getString() + ")";

    // Cancelling either confirmation returns before any letter dialog or database change.
    if (osoba.getFormField("F.login_name").getWrapperField().isNull())
    {
      if (!MessageDialog.askConfirm(this, "Generirat će se NOVI korisnik ISVU sustava - \n" + poruka, "Nastavi "))
      {
        setDefaultCursor();
        return;
      }
    }
    else
    {
      if (!GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
      {

        if (!MessageDialog.askConfirm(this, "Generirat će se " + poruka, "Nastavi "))
        {
          setDefaultCursor();
          return;
        }
      }
    }

    // Letter data must be confirmed with dekan, urBroj and datum filled, otherwise nothing is
    // created.
    if (!podaciZaPismo(false))
    {
      return;
    }

    OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
    String newPassword = null;
    String newEncryptedPassword = null;
    CharField password = new CharField();
    String login = null;
    CharField userPass = new CharField();
    boolean noviKorisnik = true;

    if (osoba.getFormField("F.login_name").getWrapperField().isNull())
    {
      // A random password is generated and its encrypted form is what gets stored as the
      // activation code. The plain form is used only in the letter.
      newPassword = UnixEncryption.generateCharPassword();
      newEncryptedPassword = UnixEncryption.encrypt(newPassword);
      password.setString(newPassword);
      login = osobaWrapper.login_name.getString();
      boolean nijeRun = true;
      try
      {
        // The service URL comes from the database property userManagementService.URL. A failure to
        // read it, or to check the database type, aborts before any account or login exists.
        nijeRun = nijeRunBaza();
        serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
      } catch (SQLException e)
      {
        setMessage(e);
        setDefaultCursor();
        return;
      }
      // Outside a run database the login comes from the genLogin procedure, built from first and
      // last name. Otherwise the user management service creates the account and returns its
      // login.
      if (nijeRun)
      {
        CharField loginWF = new CharField();
        try
        {
          DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genLogin(" + osobaWrapper.imeOsoba.getQuotedFormatted() + ", " + osobaWrapper.prezOsoba.getQuotedFormatted() + ")", new WrapperField[]
          {
            loginWF});
        } catch (SQLException e)
        {
          setMessage(e);
          setDefaultCursor();
          return;
        }
        login = loginWF.getString();
      }
      else
      {
        AdUser user = new AdUser(osobaWrapper.imeOsoba.getFormatted(), osobaWrapper.prezOsoba.getFormatted(), osobaWrapper.oznOsoba.getFormatted(), null, osobaWrapper.jmbg.getFormatted(), osobaWrapper.osobaIzmjena.sifOrgJed.getInteger(), osobaWrapper.osobaIzmjena.nazOrgJed.getFormatted(), password.getFormatted());
        UserManagementClient manager = new IsvuUserManagementClient();
        try
        {
          user = (AdUser) manager.addUserWithDefaultPassword(serviceURL, user);
        } catch (CustomException ex1)
        {
          setMessage(ex1.getMessage(), Message.WARNING);
          setDefaultCursor();
          return;
        }
        login = user.getLogin();
      }

      // srediSveZaOsobu and storing the activation code run in one unit of work named
      // KORISNIK_ISVU. On SQLException it is rolled back and the method returns without a letter.
      try
      {
        beginWork("KORISNIK_ISVU");
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediSveZaOsobu(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", '" + escapeQuotes(login) + "', " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ")");
        postaviAktivacijskiKod(osobaWrapper.oznOsoba.getString(), newEncryptedPassword);
        commitWork();
        osoba.refetch();
        setDefaultCursor();

      } catch (SQLException e)
      {
        setMessage(e);
        try
        {
          rollbackWork();
          setMessage(e);
        } catch (SQLException ex1)
        {
          setMessage(ex1);
        }
        setDefaultCursor();
        return;
      }
    }
    else
    {
      // Existing users keep their login and get no new password. srediLoginVUZaOsobu links them to
      // the institution in unit of work KORISNIK_NA_VU, and the letter goes out with noviKorisnik
      // false and an empty password field.
      noviKorisnik = false;
      login = osobaWrapper.login_name.getString();
      try
      {
        beginWork("KORISNIK_NA_VU");
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediLoginVUZaOsobu(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", " + osobaWrapper.login_name.getQuotedFormatted() + ", " + GlobalsAdmin.ustanova.sifOrgJed.getFormatted() + ")");
        commitWork();
        osoba.refetch();
        rtOrgJedLista.refetch();
        setDefaultCursor();

      } catch (SQLException e)
      {
        setMessage(e);
        try
        {
          rollbackWork();
          setMessage(e);
        } catch (SQLException ex1)
        {
          setMessage(ex1);
        }
        setDefaultCursor();
        return;
      }
    }

    // Reached only after a successful commit in either branch. Number 1 marks the new-user letter.
    pismoKorisnikuNaVU(1, login, newPassword, newEncryptedPassword, password, userPass, noviKorisnik);
    setDefaultCursor();

  }

  /**
   * Public and static so other frames can store a code for a person. Both values are quote-escaped
   * into the procedure call. The SQLException is left to the caller, which in noviKorisnikNaVU
   * rolls back the whole unit of work.
   */
  public static void postaviAktivacijskiKod(String oznOsoba, String newEncryptedPassword) throws SQLException
  {
    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setEncryptPsswdOsoba ('" + escapeQuotes(oznOsoba) + "', '" + escapeQuotes(newEncryptedPassword) + "')");
  }

  /**
   * Sets a new password or activation code for an existing user of the chosen institution and
   * previews a letter. nacin selects the mode.
   */
  private void postaviLozinku(int nacin)
  {
    // Only 2 and 3 are accepted. Any other value returns without a message.
    if (!((nacin == 2) || (nacin == 3)))
    {
      return;
    }
    if (osoba.getFormField("F.login_name").getWrapperField().isNull())
    {
      MessageDialog.error("Osoba nije korisnik sustava");
      return;
    }
    if (!odabranaUstanovaKorisnika())
    {
      return;
    }

    String serviceURL = "";

    String message = "Namjeravate postaviti novu zaporku/aktivacijski kod za ISVU korisnika i ispisati pismo korisniku.\n\n"
        + "Ukoliko nastavite, nema načina da obnovite staru korisnikovu zaporku.\n\n\n"
        + "Jeste li sigurni da želite postaviti NOVU zaporku/aktivacijski kod?";

    String poruka = "";
    switch (nacin)
    {
    case 2:
      poruka = "Postavljanje aktivacijskog koda na unešenu vrijednost.";
      break;
    case 3:
      poruka = "Postavljanje aktivacijskog koda na početnu vrijednost.";
      break;
    }

    // The warning states that the old password cannot be restored. The second argument is the
    // mode-specific title text chosen above.
    if (!MessageDialog.askConfirm(this, message, poruka))
    {
      setDefaultCursor();
      return;
    }

    if (!podaciZaPismo(false))
    {
      return;
    }

    OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
    CharField imePrezimeTitula = new CharField();
    imePrezimeTitula.setNull();
    try
    {
      WrapperField[] wfields =
      {
        imePrezimeTitula};
      // Also reads userManagementService.URL. Any SQLException here ends the action before the
      // wait cursor is set.
      DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ", 0, 0)", wfields);
      serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
    } catch (SQLException e)
    {
      setMessage(e);
      return;
    }
    setWaitCursor();

    String newPassword = null;
    String newEncryptedPassword = null;
    CharField password = new CharField();
    String login = null;
    CharField userPass = new CharField();
    // A new random password is generated before the admin dialog in both modes. It is what the
    // letter shows unless the service branch changes it.
    newPassword = UnixEncryption.generateCharPassword();
    newEncryptedPassword = UnixEncryption.encrypt(newPassword);
    password.setString(newPassword);
    login = osobaWrapper.login_name.getString();
    // Repeats the login check done on the form field at the start, this time on the wrapper, to
    // stop before the admin dialog opens.
    if (osobaWrapper.login_name.isNull())
    {
      MessageDialog.error("Pogreška! Login ne postoji.");
      setDefaultCursor();
      return;
    }

    CharField adminLogin = new CharField();
    CharField adminPass = new CharField();

    // Under nacin 3 the dialog hides the user-password fields. Under 2 the admin types the user's
    // password twice, and it is returned in userPass.
    AdminLogonDialog adminLogonDialog = new AdminLogonDialog(this, "Postavljanje novog pasworda za korisnika", adminLogin, adminPass, userPass, nacin == 3);

    adminLogonDialog.show();

    if (adminLogonDialog.isCanceled())
    {
      adminLogonDialog.dispose();
      setDefaultCursor();
      return;
    }

    // The service is called only on a run database. On other databases nijeRunBaza has already
    // warned, and the flow goes on to print the letter with the generated password.
    boolean nijeRun = true;
    try
    {
      nijeRun = nijeRunBaza();
    } catch (SQLException ex)
    {
      setMessage(ex);
      setDefaultCursor();
      return;
    }
    if (!nijeRun)
    {
      UserManagementClient manager = new IsvuUserManagementClient();
      try
      {
        // For nacin 2 and 3 the service resets the login to its default value, using the admin
        // credentials from the dialog.
        if ((nacin == 3) || (nacin == 2))
        {
          manager.resetPasswordToDefaultValue(serviceURL, adminLogin.getString(), adminPass.getString(), login);
        }
        else
        {
          manager.resetPassword(serviceURL, adminLogin.getString(), adminPass.getString(), login, userPass.getString());

          password.setValue(userPass.getString());
          newPassword = userPass.getString();
          newEncryptedPassword = UnixEncryption.encrypt(newPassword);
        }
      } catch (CustomException ex1)
      {
        setMessage(ex1.getMessage(), Message.WARNING);
        setDefaultCursor();
        return;
      }
    }

    // The letter is previewed before the code is stored. Under nacin 3, a failure to store the
    // code is reported only after the letter exists.
    pismoKorisnikuNaVU(nacin, login, newPassword, newEncryptedPassword, password, userPass, true);

    // Only nacin 3 stores the generated code locally. Under 2 the stored code is left unchanged.
    if (nacin != 2)
    {
      try
      {
        postaviAktivacijskiKod(osobaWrapper.oznOsoba.getString(), newEncryptedPassword);
      } catch (SQLException e)
      {
        setMessage(e);
        setDefaultCursor();
        return;
      }
    }
    setDefaultCursor();
  }

  /**
   * Fetches the person's name with title for the chosen institution through getOsobaTitula. It
   * then fills the one-time envelope report with the institution's address, the person, login,
   * password and letter data, and previews it. isKuverta, set in executeCustomAction, selects the
   * window-envelope layout.
   */
  private void pismoKorisnikuNaVU(int nacin, String login, String newPassword, String newEncryptedPassword, CharField password, CharField userPass, boolean noviKorisnik)
  {
    OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
    CharField imePrezimeTitula = new CharField();
    imePrezimeTitula.setNull();
    try
    {
      WrapperField[] wfields =
      {
        imePrezimeTitula};
      DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ", 0, 0)", wfields);
    } catch (SQLException e)
    {
      setMessage(e);
      // If the title lookup fails, no report is built and the cursor is not changed.
      return;
    }

    setWaitCursor();
    IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport = new IsvuUserOmotnicaJednokratnaReport();
    jednokratnaOmotnicaReport.setKovertaSProzorcicem(isKuverta);
    try
    {
      jednokratnaOmotnicaReport.outputToReport(GlobalsAdmin.ustanova.genOrgJed.nazOrgJed,
          GlobalsAdmin.ustanova.sifOrgJed, GlobalsAdmin.ustanova.nazOrgJed, GlobalsAdmin.ustanova.ulicaBr, GlobalsAdmin.ustanova.mjesto.nazMjesto, GlobalsAdmin.ustanova.mjesto.postOzn, osobaWrapper.oznOsoba, imePrezimeTitula, login, password, GlobalsAdmin.dekan, GlobalsAdmin.urBroj, GlobalsAdmin.datum, GlobalsAdmin.spol, GlobalsAdmin.titula, noviKorisnik);

      jednokratnaOmotnicaReport.finishReport();
      jednokratnaOmotnicaReport.preview();

    } catch (SQLException e)
    {
      setMessage(e);
      setDefaultCursor();
      return;
    }
    setDefaultCursor();
  }

  /**
   * Shows the letter dialog every time, prefilled from GlobalsAdmin, and returns false on cancel.
   * With izbornik false, dekan, urBroj and datum must be non-null after OK. With izbornik true,
   * the entered values are accepted as they are. The callers in this class pass false.
   */
  private boolean podaciZaPismo(boolean izbornik)
    {
        if (GlobalsAdmin.datum.isNull())
    {
      GlobalsAdmin.datum.setValue(DateField.formatDateTime(new Date(), "dd.MM.yyyy"));
    }
    PodaciZaVUDialog pvu = new PodaciZaVUDialog(this, "Upišite podatke za pismo", GlobalsAdmin.dekan, GlobalsAdmin.dekanPrezime, GlobalsAdmin.urBroj, GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce, GlobalsAdmin.titula, GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, GlobalsAdmin.vrOrgJedGen, false);
    pvu.show();
    if (pvu.isCanceled())
    {
      pvu.dispose();
      return false;
    }
     
    if ( !izbornik && ( GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull() ) ) 
    {
      MessageDialog.error("Obavezno morate ispuniti dekana, urudžebeni broj i datum.");
      return false;
    }
   
      return true;
  }

  /**
   * Combined flow keyed by nacin. 1 creates a system user and login, and 2 and 3 reset the
   * password through the service. Afterwards it writes the encrypted code into _osobaShadow and
   * previews the envelope report.
   */
  private void ispisOmotnicaOld(int nacin)
  {
    String serviceURL = "";

    String poruka = "";
    switch (nacin)
    {
    case 1:
      poruka = "Dodavanje korisnika u active directory.";
      break;
    case 2:
      poruka = "Postavljanje lozinke na unešenu vrijednost.";
      break;
    case 3:
      poruka = "Postavljanje lozinke na početnu vrijednost.";
      break;
    }

    // nacin 1 is refused for a person who already has a login.
    if ((nacin == 1) && !osoba.getFormField("F.login_name").getWrapperField().isNull())
    {
      MessageDialog.error("Osoba je već korisnik sustava - ima dodijeljen login");
      setDefaultCursor();
      return;
    }

    OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
    CharField imePrezimeTitula = new CharField();
    imePrezimeTitula.setNull();

    // All three accepted values ask for missing letter data and read the title and the service
    // URL. Other values skip this block and reach the password steps without them.
    if ((nacin == 1) || (nacin == 2) || (nacin == 3))
    {
      if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull())
      {
        if (GlobalsAdmin.datum.isNull())
        {
          GlobalsAdmin.datum.setValue(DateField.formatDateTime(new Date(), "dd.MM.yyyy"));
        }
        PodaciZaVUDialog pvu = new PodaciZaVUDialog(this, "Upišite podatke za pismo", GlobalsAdmin.dekan, GlobalsAdmin.dekanPrezime, GlobalsAdmin.urBroj, GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce, GlobalsAdmin.titula, GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, GlobalsAdmin.vrOrgJedGen, false);

        pvu.show();
        if (pvu.isCanceled())
        {
          pvu.dispose();
          return;
        }
      }
      if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull())
      {
        MessageDialog.error("Nema lozinki dok ne ispunite dekana, urudžebeni broj i datum.");
        return;
      }

      try
      {
        WrapperField[] wfields =
        {
          imePrezimeTitula};
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ", 0, 0)", wfields);
        serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
      } catch (SQLException e)
      {
        setMessage(e);
        return;
      }
      setWaitCursor();

    }

    String newPassword = null;
    String newEncryptedPassword = null;
    CharField password = new CharField();
    String login = null;
    CharField userPass = new CharField();
    newPassword = UnixEncryption.generateCharPassword();
    newEncryptedPassword = UnixEncryption.encrypt(newPassword);
    password.setString(newPassword);
    login = osobaWrapper.login_name.getString();

    if (nacin == 1)
    {
      // The login source is chosen by DevApplication.isDevApp here, not by database type.
      // Development runs use genLogin, and others use the user management service.
      if (DevApplication.isDevApp())
      {
        CharField loginWF = new CharField();
        try
        {
          DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genLogin(" + osobaWrapper.imeOsoba.getQuotedFormatted() + ", " + osobaWrapper.prezOsoba.getQuotedFormatted() + ")", new WrapperField[]
          {
            loginWF});
        } catch (SQLException e)
        {
          setMessage(e);
          setDefaultCursor();
          return;
        }
        login = loginWF.getString();
      }
      else
      {
        AdUser user = new AdUser(osobaWrapper.imeOsoba.getFormatted(), osobaWrapper.prezOsoba.getFormatted(), osobaWrapper.oznOsoba.getFormatted(), null, osobaWrapper.jmbg.getFormatted(), osobaWrapper.osobaIzmjena.sifOrgJed.getInteger(), osobaWrapper.osobaIzmjena.nazOrgJed.getFormatted(), password.getFormatted());

        UserManagementClient manager = new IsvuUserManagementClient();
        try
        {
          user = (AdUser) manager.addUserWithDefaultPassword(serviceURL, user);
        } catch (CustomException ex1)
        {
          setMessage(ex1.getMessage(), Message.WARNING);
          setDefaultCursor();
          return;
        }
        login = user.getLogin();
      }

      try
      {
        // The institution passed is the person's sifIzmjenaUstanova rather than
        // GlobalsAdmin.ustanova, and no unit of work wraps the call.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediSveZaOsobu(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", '" + escapeQuotes(login) + "', " + osobaWrapper.sifIzmjenaUstanova.getQuotedFormatted() + ")");
        osoba.refetch();
        setDefaultCursor();

      } catch (SQLException e)
      {
        setMessage(e);
        setDefaultCursor();
        return;
      }
    }
    else if ((nacin == 2) || (nacin == 3))
    {
      if (osobaWrapper.login_name.isNull())
      {
        MessageDialog.error("Pogreška! Login ne postoji.");
        setDefaultCursor();
        return;
      }

      CharField adminLogin = new CharField();
      CharField adminPass = new CharField();

      AdminLogonDialog adminLogonDialog = new AdminLogonDialog(this, "Postavljanje novog pasworda za korisnika", adminLogin, adminPass, userPass, nacin == 3);

      adminLogonDialog.show();

      if (adminLogonDialog.isCanceled())
      {
        adminLogonDialog.dispose();
        setDefaultCursor();
        return;
      }

      // Both 2 and 3 reset the login to the default value through the service.
      UserManagementClient manager = new IsvuUserManagementClient();
      try
      {
        manager.resetPasswordToDefaultValue(serviceURL, adminLogin.getString(), adminPass.getString(), login);
      } catch (CustomException ex1)
      {
        setMessage(ex1.getMessage(), Message.WARNING);
        setDefaultCursor();
        return;
      }
    }

    IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport = new IsvuUserOmotnicaJednokratnaReport();
    jednokratnaOmotnicaReport.setKovertaSProzorcicem(isKuverta);

    try
    {
      // Writes the encrypted code straight into _osobaShadow and clears psswdOsoba before the
      // report is built. A failure here stops before the preview.
      DbStatement.executeUpdateAndRelease("UPDATE _osobaShadow SET psswdOsoba = NULL , encryptPsswdOsoba = '" + escapeQuotes(newEncryptedPassword) + "' WHERE oznOsoba = " + osobaWrapper.oznOsoba.getQuotedFormatted());
      jednokratnaOmotnicaReport.outputToReport(GlobalsAdmin.ustanova.genOrgJed.nazOrgJed,
          GlobalsAdmin.ustanova.sifOrgJed, GlobalsAdmin.ustanova.nazOrgJed, GlobalsAdmin.ustanova.ulicaBr, GlobalsAdmin.ustanova.mjesto.nazMjesto, GlobalsAdmin.ustanova.mjesto.postOzn, osobaWrapper.oznOsoba, imePrezimeTitula, login, password, GlobalsAdmin.dekan, GlobalsAdmin.urBroj, GlobalsAdmin.datum, GlobalsAdmin.spol, GlobalsAdmin.titula, true);

      jednokratnaOmotnicaReport.finishReport();
      jednokratnaOmotnicaReport.preview();

    } catch (SQLException e)
    {
      setMessage(e);
      setDefaultCursor();
      return;
    }
    setDefaultCursor();
  }

  /**
   * Recomputes database permissions for the selected rtOrgJedLista row inside unit of work
   * DAVANJE_DOZVOLA. It collects the permission groups of that row's current functions, asks a
   * procedure for the matching role, then applies the role's permissions and synonyms to the
   * login. Returns true after commit and false after rollback.
   */
  public boolean davanjeDozvola()
  {
    try
    {
      beginWork("DAVANJE_DOZVOLA");
      setWaitCursor();

      // The query is built from the selected grid row's oznOsoba and sifOrgJed. A function counts
      // as current when datumOd <= TODAY + 1 and datumDo is null or >= TODAY + 1.
      String upitFetchGrupe = "SELECT DISTINCT sifGrupa, login_name FROM rtOrgJed , OUTER(CPOsobaUstFunkcija, CPFunkcijaUGrupa)  "
          + "WHERE CPOsobaUstFunkcija.oznOsoba = rtOrgJed.oznOsoba AND CPOsobaUstFunkcija.sifOrgJed = rtOrgJed.sifOrgJed "
          + "AND CPOsobaUstFunkcija.sifFunkcijaUISVU = CPFunkcijaUGrupa.sifFunkcijaUISVU "
          + "AND rtOrgJed.oznOsoba = " + rtOrgJedLista.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()
          + " AND rtOrgJed.sifOrgJed = " + rtOrgJedLista.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()
          + " AND CPOsobaUstFunkcija.datumOd <= TODAY + 1 AND (CPOsobaUstFunkcija.datumDo is NULL OR CPOsobaUstFunkcija.datumDo >= TODAY + 1)";

      DbCursor dbc = new DbCursor();
      IntegerField sifGrupa = new IntegerField();
      CharField login_name = new CharField();
      dbc.openAndRelease(upitFetchGrupe, new WrapperField[]
        {
          sifGrupa, login_name});

      // Builds a call with exactly 16 arguments. For groups 3 and 8 the loop yields
      // "getRolaZaGrupe (3, 8, " with i = 2. Padding then adds 14 NULLs and the closing
      // parenthesis. Fetching stops after 16 groups, and any further groups are not read.
      String upitZaRolu = "EXECUTE PROCEDURE getRolaZaGrupe (";
      int i = 0;
 //Ako postoji barem jedna grupa, navedu se sve grupe, a preostala mjesta do 16 popune se s NULL.
 //Ako nema nijedne grupe, koristi se rola bez grupe.
      while (i < 16 && dbc.fetchNext())
      {
        // A null sifGrupa on the first row switches to getRolaBezGrupe, whose call is complete as
        // written.
        if (i == 0 && sifGrupa.isNull())
        {
          upitZaRolu = "EXECUTE PROCEDURE getRolaBezGrupe ()";
          break;
        }
        upitZaRolu = upitZaRolu + sifGrupa.getFormatted();
        if (((++i)) < 16)
        {
          upitZaRolu = upitZaRolu + ", ";
        }
      }
      // Padding runs only after at least one group. The getRolaBezGrupe branch leaves i at 0 and
      // is not padded.
      if (i > 0)
      {
        while (i < 16)
        {
          upitZaRolu = upitZaRolu + "NULL";
          if ((++i) < 16)
          {
            upitZaRolu = upitZaRolu + ", ";
          }
        }
        upitZaRolu = upitZaRolu + ")";
      }

      // A null role skips applying permissions, but the unit of work is still committed and true
      // returned.
      CharField roleName = new CharField();
      DbStatement.executeSelectIntoAndRelease(upitZaRolu, new WrapperField[]
        {
          roleName});
      if (!(roleName.isNull()))
      {
        // login_name holds the value from the last row fetched by the cursor.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediDozvoleZaKorisnika(" + roleName.getQuotedFormatted() + ", " + login_name.getQuotedFormatted() + ")");
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediPrivSynZaKorisnika(" + roleName.getQuotedFormatted() + ", " + login_name.getQuotedFormatted() + ")");
        rtOrgJedLista.refetch();
        cpOsobaUstFunkcija.refetch();
        userGrupaTempLista.refetch();
      }

      commitWork();

      setDefaultCursor();
      return true;
    } catch (SQLException e)
    {
      setMessage(e);
      try
      {
        rollbackWork();
        setMessage(e);
      } catch (SQLException ex1)
      {
        setMessage(ex1);
      }
      setDefaultCursor();
      return false;
    }
  }

  /**
   * Resets the shared letter data for GlobalsAdmin.ustanova. The holder of duty 1 active today at
   * that institution supplies dekan (name with title from getOsobaTitula) and dekanPrezime, and
   * the database TODAY becomes datum. Registry numbers are cleared, and the title, gender and
   * unit-type texts get fixed defaults. klasa and klasaSrce are left as they were.
   */
  public void setDefaultDialogValues()
  {
    DateField datum = new DateField();
    GlobalsAdmin.dekan.setString("");
    GlobalsAdmin.dekanPrezime.setString("");
    String upit = "SELECT getOsobaTitula(obavljaDuznost.oznOsoba, obavljaDuznost.sifVU, 0, 0), TODAY, osoba.prezOsoba FROM osoba, obavljaDuznost WHERE osoba.oznOsoba = obavljaDuznost.oznOsoba AND obavljaDuznost.sifDuznost = 1 AND TODAY BETWEEN datumOd AND datumDo  AND obavljaDuznost.sifVU = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted();
    try
    {
      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]
        {
          GlobalsAdmin.dekan, datum, GlobalsAdmin.dekanPrezime});
    } catch (SQLException e)
    {
      // A query error is shown, but the remaining defaults below are still applied.
      setMessage(e);
    }
    GlobalsAdmin.datum.setString(datum.getFormatted());
    GlobalsAdmin.urBroj.setString("");
    GlobalsAdmin.urBrojSrce.setString("");
    GlobalsAdmin.datumSrce.setString("");
    GlobalsAdmin.titula.setString("dekan");
    GlobalsAdmin.titulaGen.setString("dekana");
    GlobalsAdmin.titulaVok.setString("dekane");
    GlobalsAdmin.spol.setString("M");
    GlobalsAdmin.vrOrgJedGen.setString("fakulteta");
  }

  /**
   * Collects admin credentials and, unless pretpostavljenaVrijednost is set, a new user password
   * typed twice. Results are written into the caller's CharFields only on an OK whose two user
   * passwords match.
   */
  private class AdminLogonDialog extends BasicDialog
  {
    private boolean canceled = false;
    private LoginLabel adminUserLabel = new LoginLabel("Admin login");
    private LoginLabel adminPasswordLabel = new LoginLabel("Admin password");
    private LoginTextField adminUserField = new LoginTextField();
    private LoginPasswordField adminPasswordField = new LoginPasswordField(8);
    private LoginPasswordField newUserPwdField = new LoginPasswordField(8);
    private LoginPasswordField newUserPwd2Field = new LoginPasswordField(8);
    private CharField adminLogin;
    private CharField adminPwd;
    private CharField newUserPwd;
    private JPanel left = new JPanel();
    private JPanel right = new JPanel();
    FormFrame parent;

    public AdminLogonDialog(FormFrame parent, String title, CharField adminLogin, CharField adminPwd, CharField newUserPwd, boolean pretpostavljenaVrijednost)
    {
      super(parent.getMainFrame(), title);

      this.adminLogin = adminLogin;
      this.adminPwd = adminPwd;
      this.newUserPwd = newUserPwd;
      this.parent = parent;
      // Default-value mode shows two rows (admin login and password). The other mode adds two
      // password rows, giving four.
      if (pretpostavljenaVrijednost)
      {
        left.setLayout(new GridLayout(2, 1, 0, 5));
        right.setLayout(new GridLayout(2, 1, 0, 5));
      }
      else
      {
        left.setLayout(new GridLayout(4, 1, 0, 5));
        right.setLayout(new GridLayout(4, 1, 0, 5));
      }
      addOkCancelButtons();
      fieldPanel.setLayout(new BorderLayout());
      left.add(adminUserLabel);
      left.add(adminPasswordLabel);
      if (!pretpostavljenaVrijednost)
      {
        left.add(new JLabel("Lozinka korisnika"));
        left.add(new JLabel("Lozinka korisnika(ponovo)"));
      }
      right.add(adminUserField);
      right.add(adminPasswordField);
      if (!pretpostavljenaVrijednost)
      {
        right.add(newUserPwdField);
        right.add(newUserPwd2Field);
      }

      fieldPanel.add(left, BorderLayout.WEST);
      fieldPanel.add(right, BorderLayout.CENTER);

      finishAdd();

      pack(pretpostavljenaVrijednost);

      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));

      // A login saved in the ADMIN_LOGIN user property by an earlier OK is prefilled, and focus
      // moves to the password field.
      if (UserPropertyManager.getUserProperty("ADMIN_LOGIN").length() > 0)
      {
        adminUserField.setText(UserPropertyManager.getUserProperty("ADMIN_LOGIN"));
        adminPasswordField.requestFocus();
      }
    }

    /**
     * Runs the normal pack, then enforces a minimum width of 300. The minimum height is 75 with
     * two rows and 150 with four.
     */
    public void pack(boolean pretpostavljenaVrijednost)
    {
      super.pack();
      Dimension size = getSize();
      if (size.width < 300)
      {
        size.width = 300;
      }
      if (pretpostavljenaVrijednost)
      {
        if (size.height < 75)
        {
          size.height = 75;
        }
      }
      else
      {
        if (size.height < 150)
        {
          size.height = 150;
        }
      }
      setSize(size);
    }

    public void cancel()
    {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled()
    {
      return canceled;
    }

    public void ok()
    {
      // The admin login is saved before the password check, so it is remembered even when the user
      // passwords differ.
      UserPropertyManager.setUserProperty("ADMIN_LOGIN", adminUserField.getText());

      // In default-value mode both user-password fields are hidden and empty, so they match and OK
      // proceeds. On a mismatch a message is shown and the dialog stays open.
      if (String.valueOf(newUserPwdField.getPassword()).equals(String.valueOf(newUserPwd2Field.getPassword())))
      {
        adminLogin.setString(adminUserField.getText());
        adminPwd.setString(new String(adminPasswordField.getPassword()));
        newUserPwd.setString(String.valueOf(newUserPwdField.getPassword()));

        super.ok();
      }
      else
      {
        MessageDialog.information(parent, "Lozinke korisnika ne odgovaraju.");
      }

    }

    /**
     * Label whose font comes from the look-and-feel key LoginLabel.font. updateUI reapplies the
     * font, because a UI update otherwise replaces it with the default.
     */
    class LoginLabel extends JLabel
    {

      public LoginLabel(String text)
      {
        super(text);
        setFont((Font) UIManager.get("LoginLabel.font"));
      }

      public void updateUI()
      {
        super.updateUI();
        setFont((Font) UIManager.get("LoginLabel.font"));
      }
    }

    /**
     * Password field styled from the LoginPasswordField keys. Non-empty content is selected on
     * focus gain and deselected on focus loss, so typing replaces the old value.
     */
    class LoginPasswordField extends JPasswordField
    {

      public LoginPasswordField(int col)
      {
        super(col);
        setForeground((Color) UIManager.get("LoginPasswordField.foreground"));
        setBackground((Color) UIManager.get("LoginPasswordField.background"));
        setFont((Font) UIManager.get("LoginPasswordField.font"));
        addFocusListener(new FocusAdapter()
        {
          public void focusGained(FocusEvent e)
          {
            char[] text = LoginPasswordField.this.getPassword();
            if (text != null && text.length > 0)
            {
              LoginPasswordField.this.selectAll();
            }
          }

          public void focusLost(FocusEvent e)
          {
            char[] text = LoginPasswordField.this.getPassword();
            if (text != null && text.length > 0)
            {
              LoginPasswordField.this.select(0, 0);
            }
          }
        });
      }

      /**
       * Reapplies the custom colours and font after the look-and-feel resets them.
       */
      public void updateUI()
      {
        super.updateUI();
        setForeground((Color) UIManager.get("LoginPasswordField.foreground"));
        setBackground((Color) UIManager.get("LoginPasswordField.background"));
        setFont((Font) UIManager.get("LoginPasswordField.font"));
      }
    }

    /**
     * Text field with the same select-on-focus behaviour, styled from the LoginTextField keys.
     */
    class LoginTextField extends JTextField
    {

      public LoginTextField()
      {
        super();
        setForeground((Color) UIManager.get("LoginTextField.foreground"));
        setBackground((Color) UIManager.get("LoginTextField.background"));
        setFont((Font) UIManager.get("LoginTextField.font"));
        addFocusListener(new FocusAdapter()
        {
          public void focusGained(FocusEvent e)
          {
            String text = LoginTextField.this.getText();
            if (text != null && !text.equals(""))
            {
              LoginTextField.this.selectAll();
            }
          }

          public void focusLost(FocusEvent e)
          {
            String text = LoginTextField.this.getText();
            if (text != null && !text.equals(""))
            {
              LoginTextField.this.select(0, 0);
            }
          }
        });
      }

      public void updateUI()
      {
        super.updateUI();
        setForeground((Color) UIManager.get("LoginTextField.foreground"));
        setBackground((Color) UIManager.get("LoginTextField.background"));
        setFont((Font) UIManager.get("LoginTextField.font"));
      }
    }
  }

  /**
   * Edits the letter data held in the CharFields passed in. The callers pass the GlobalsAdmin
   * fields, so OK changes the shared values directly. The default button reloads the defaults for
   * the chosen institution.
   */
  private class PodaciZaVUDialog extends BasicDialog
  {
    private boolean canceled = false;
    private JComboBox spolCombo = new JComboBox();
    private CharField dekan = null;
    private CharField dekanPrezime = null;
    private CharField urBroj = null;
    private CharField klasa = null;
    private CharField datum = null;
    private CharField titula = null;
    private CharField titulaGen = null;
    private CharField titulaVok = null;
    private CharField spol = null;
    private CharField vrOrgJedGen = null;
    private CharField urBrojSrce = null;
    private CharField klasaSrce = null;
    private CharField datumSrce = null;

    private JTextField dekanText = new JTextField(20);
    private JTextField dekanPrezimeText = new JTextField(20);
    private JTextField urBrojText = new JTextField(20);
    private JTextField klasaText = new JTextField(20);
    private JTextField datumText = new JTextField(20);
    private JTextField urBrojSrceText = new JTextField(20);
    private JTextField klasaSrceText = new JTextField(20);
    private JTextField datumSrceText = new JTextField(20);
    private JTextField titulaText = new JTextField(20);
    private JTextField titulaGenText = new JTextField(20);
    private JTextField titulaVokText = new JTextField(20);
    private JTextField vrOrgJedGenText = new JTextField(20);
    private JPanel left = new JPanel();
    private JPanel right = new JPanel();

    private CPOsobaInstantPermsMDFrame parent;

    private JButton defaultButton;
    private final String ACTION_DEFAULT = "Pretpostavljene vrijednosti za odabrano VU";

    public PodaciZaVUDialog(CPOsobaInstantPermsMDFrame parent, String title, CharField dekan, CharField dekanPrezime, CharField urBroj, CharField klasa, CharField datum, CharField urBrojSrce, CharField klasaSrce, CharField datumSrce, CharField titula, CharField titulaGen, CharField titulaVok, CharField spol, CharField vrOrgJedGen, boolean lozinka)
    {
      super(parent.getMainFrame(), title);

      this.parent = parent;
      this.dekan = dekan;
      this.dekanPrezime = dekanPrezime;
      this.urBroj = urBroj;
      this.klasa = klasa;
      this.datum = datum;
      this.urBrojSrce = urBrojSrce;
      this.klasaSrce = klasaSrce;
      this.datumSrce = datumSrce;
      this.titula = titula;
      this.titulaGen = titulaGen;
      this.titulaVok = titulaVok;
      this.spol = spol;
      this.vrOrgJedGen = vrOrgJedGen;

      // The gender choice is limited to the two items M and Ž.
      spolCombo.removeAllItems();
      spolCombo.addItem("M");
      spolCombo.addItem("Ž");

      addOkCancelButtons();
      addSetToDefalutButton();

      fieldPanel.setLayout(new BorderLayout());
      // Thirteen rows. Labels on the left and editors on the right are added in the same order, so
      // the label in row k belongs to the editor in row k.
      left.setLayout(new GridLayout(13, 1));
      left.add(new JLabel("Ur. broj na dopisu VU"));
      left.add(new JLabel("Klasa na dopisu VU"));
      left.add(new JLabel("Datum na dopisu VU"));
      left.add(new JLabel("Dekan"));
      left.add(new JLabel("Dekan prezime"));
      left.add(new JLabel("Titula"));
      left.add(new JLabel("Titula u genitivu "));
      left.add(new JLabel("Titula u vokativu "));
      left.add(new JLabel("Spol"));
      left.add(new JLabel("Vrsta orgJed u genitivu "));
      left.add(new JLabel("Ur.broj za memo SRCE"));
      left.add(new JLabel("Klasa za memo SRCE"));
      left.add(new JLabel("Datum za memo SRCE"));
      right.setLayout(new GridLayout(13, 1));
      right.add(urBrojText);
      right.add(klasaText);
      right.add(datumText);
      right.add(dekanText);
      right.add(dekanPrezimeText);
      right.add(titulaText);
      right.add(titulaGenText);
      right.add(titulaVokText);
      right.add(spolCombo);
      right.add(vrOrgJedGenText);
      right.add(urBrojSrceText);
      right.add(klasaSrceText);
      right.add(datumSrceText);
      // With lozinka true the title, gender and unit-type editors are disabled. Their values are
      // still written back on OK.
      if (lozinka)
      {
        titulaText.setEnabled(false);
        titulaGenText.setEnabled(false);
        titulaVokText.setEnabled(false);
        spolCombo.setEnabled(false);
        vrOrgJedGenText.setEnabled(false);
      }

      fieldPanel.add(left, BorderLayout.WEST);
      fieldPanel.add(right, BorderLayout.CENTER);
      addSetToDefalutButton();
      displayValues();
      finishAdd();

      pack();

      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
    }

    public void pack()
    {
      super.pack();
      Dimension size = getSize();
      if (size.width < 300)
      {
        size.width = 300;
      }
      if (size.height < 300)
      {
        size.height = 300;
      }
      setSize(size);
    }

    public void cancel()
    {
      canceled = true;
      super.cancel();
    }

    public final boolean isCanceled()
    {
      return canceled;
    }

    /**
     * Writes every editor back into the CharFields passed in. Cancel writes nothing.
     */
    public void ok()
    {
      dekan.setString(dekanText.getText());
      dekanPrezime.setString(dekanPrezimeText.getText());
      urBroj.setString(urBrojText.getText());
      klasa.setString(klasaText.getText());
      datum.setString(datumText.getText());
      urBrojSrce.setString(urBrojSrceText.getText());
      klasaSrce.setString(klasaSrceText.getText());
      datumSrce.setString(datumSrceText.getText());
      titula.setString(titulaText.getText());
      titulaGen.setString(titulaGenText.getText());
      titulaVok.setString(titulaVokText.getText());
      spol.setString((String) spolCombo.getSelectedItem());
      vrOrgJedGen.setString(vrOrgJedGenText.getText());

      super.ok();
    }

    /**
     * setDefaultDialogValues writes straight into GlobalsAdmin, so the defaults remain even if the
     * dialog is then cancelled. displayValues then shows them.
     */
    public void ucitajDefaultVrijednosti()
    {
      parent.setDefaultDialogValues();
      displayValues();
    }

    public void displayValues()
    {
      dekanText.setText(dekan.getFormatted());
      dekanPrezimeText.setText(dekanPrezime.getFormatted());
      urBrojText.setText(urBroj.getFormatted());
      klasaText.setText(klasa.getFormatted());
      datumText.setText(datum.getFormatted());
      urBrojSrceText.setText(urBrojSrce.getFormatted());
      klasaSrceText.setText(klasaSrce.getFormatted());
      datumSrceText.setText(datumSrce.getFormatted());
      titulaText.setText(titula.getFormatted());
      titulaGenText.setText(titulaGen.getFormatted());
      titulaVokText.setText(titulaVok.getFormatted());
      // setSelectedItem on this non-editable combo keeps the current selection when spol holds
      // neither M nor Ž.
      spolCombo.setSelectedItem(spol.getFormatted());
      vrOrgJedGenText.setText(vrOrgJedGen.getFormatted());
    }

    /**
     * Creates a ControlButton that calls ucitajDefaultVrijednosti. Each call replaces
     * defaultButton with a new button.
     */
    protected void addSetToDefalutButton()
    {
      defaultButton = new ControlButton(ACTION_DEFAULT);
      ActionListener al = new ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {
          ucitajDefaultVrijednosti();
        }
      };
      defaultButton.addActionListener(al);
    }

  }//Dialog

  //postavlja testnu AAI oznaku za osobu u ustanovi
  private void postaviAAIoznakuZaTestiranje()
  {
    // Prefills the dialog with the last entered value from the TestAAIOznaka user property. The
    // title shows the institution code from osobaUst.
    String AAIOznaka = UserPropertyManager.getUserProperty("TestAAIOznaka");
    Object n = JOptionPane.showInputDialog(GUIApplicationContext.getDefaultFrame(), "Upišite AAI oznaku ", "Postavljanje AAI oznake za korisnika na VU " + osobaUst.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted(), JOptionPane.QUESTION_MESSAGE, null, null, AAIOznaka);
    // A null result means the input dialog was cancelled, and nothing is saved or executed.
    if (n == null)
    {
      return;
    }
    else
    {
      AAIOznaka = n.toString();
      // The value is remembered before the database call, so it is kept for the next prefill even
      // if the call fails.
      UserPropertyManager.setUserProperty("TestAAIOznaka", AAIOznaka);
      try
      {
        // Passes the institution, the person and the entered mark with single quotes doubled, then
        // refetches osobaUst to show the result.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE postaviAAIoznakuZaTestiranje(" + osobaUst.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted() + ", " + osobaUst.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + ", '" + AAIOznaka.replace("'", "''") + "')");

        osobaUst.refetch();
      }
      catch (SQLException e) 
      {
        setMessage(e);
        return;
      }
    }
  }

  /**
   * Reads the database.warningLevel property through _getproperty. Returns true only for the
   * values P or D, and false for anything else or on a query error.
   */
  public boolean mozeAlatAAIoznaka()
  {
    CharField wfp1 = new CharField();
    try
    {
      DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE _getproperty('database.warningLevel')", new WrapperField[]
        {
          wfp1});
    }
    catch (SQLException e) 
    {
      setMessage(e);
      return false;
    }
    if ((wfp1.getString().equals("P")) || (wfp1.getString().equals("D")) )
    {
      return true;
    }
    return false;
  }
}
