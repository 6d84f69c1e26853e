/*
 * Manages persons as system users in a master-detail frame. A person form drives detail lists for
 * institution membership, per-institution logins, requested and approved functions, permission
 * groups, computers and course attendance. The chosen institution and the letter data live in
 * GlobalsAdmin statics, and the envelope choice lives in the isKuverta field; toolbar or sidebar
 * actions read all of these. A typical action runs in this order: confirm, ask for letter data,
 * call a database procedure or the user-management service, then preview a printed letter. Nested
 * dialogs collect letter data and administrator credentials and write the results back into fields
 * the caller owns.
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
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.service.user.UserManagementClient;

import isvu.app.standalone.gui.form.admin.CPOsobaRacunaloListaForm;
import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaListaForm;
import isvu.app.standalone.gui.form.admin.CPPrisustvoTecajuListaForm;
import isvu.app.standalone.gui.form.admin.OsobaForm;
import isvu.app.standalone.gui.form.admin.OsobaUstForm;
import isvu.app.standalone.gui.form.admin.RtOrgJedListaForm;
import isvu.app.standalone.gui.form.admin.UserGrupaTempListaForm;
import isvu.app.standalone.gui.form.koordinator.CPOsobaUstFunkcijaTrazenaListaForm;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaJednokratnaReport;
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

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Form registration, master-detail binding, lookups, child opening, cursors and transactions come
 * from the ClassicFormFrame chain; this class only supplies the forms, wiring and custom actions.
 */
public class CPOsobaMDFrame extends ClassicFormFrame {

	/**
	 * Each NAME, TITLE and CLASS triple is handed to bindList, bindLookup or openChild, which open
	 * the named frame class as a list, a lookup or a child.
	 */
	public static final String CPOSOBA_LISTA_NAME = "CPOsoba_lista";
	public static final String CPOSOBA_LISTA_TITLE = "Lista - Osoba";	
	public static final String CPOSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaListaFrame";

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

	/**
	 * Function lookups come in a single-record and a list variant; the list variant is the one
	 * customizeOpening switches to multi-selection.
	 */
	public static final String CPFUNKCIJA_NAME = "cpFunkcijaUISVU";
	public static final String CPFUNKCIJA_TITLE = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_MENU = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";	

	public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
	public static final String CPFUNKCIJA_LISTA_TITLE = "Lista - Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_MENU = "Lista - Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";

	/**
	 * The CPFUNKCIJA_TRAZENA set holds exactly the same name, title, menu and class strings as the
	 * CPFUNKCIJA set above.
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
	 * Both person-list entries open the same frame class, so customizeOpening and isOpeningModal
	 * can tell them apart only by their NAME strings.
	 */
	public static final String ODABIROSOBA_LISTA_NAME = "osobaGenLozinka_lista";
	public static final String ODABIROSOBA_LISTA_TITLE = "Lista osoba";
	public static final String ODABIROSOBA_LISTA_MENU = "Lista osoba";
	public static final String ODABIROSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaGenLozinkaListaFrame";

	public static final String ODABIROSOBA2_LISTA_NAME = "osobaGenLozinka2_lista";
	public static final String ODABIROSOBA2_LISTA_TITLE = "Lista osoba za izjavu i naljepnice";
	public static final String ODABIROSOBA2_LISTA_MENU = "Lista osoba za izjavu i naljepnice";
	public static final String ODABIROSOBA2_LISTA_CLASS ="isvu.app.standalone.gui.frame.admin.OsobaGenLozinkaListaFrame";

	private final static String ALATI_BUTTON = "Alati";

	/**
	 * Each caption below is also the action command: executeCustomAction and
	 * isActionPermittedByFrame compare the incoming action string with these values, so renaming a
	 * caption renames its command.
	 */
	private final static String PODACIZAPISMO_MENU 
							= "Podaci za pismo";
	/**
	 * These fields are non-final so the constructor can swap in HTML captions for GUI version 2.
	 * Being static, the swap affects every instance and every later comparison against them.
	 */
	private static String GENERIRANJE_ACTION 
							= "Dodavanje novog korisnika u ustanovi";
	private static String GENERIRANJE2_ACTION 
							= "Dodavanje novog korisnika u ustanovi - kuverta";
	private static String RESET_ACTION 
							= "Postavljanje aktivacijskog koda";
	private static String RESET2_ACTION 
							= "Postavljanje aktivacijskog koda - kuverta";
	private static String RESETTODEFAULT_ACTION 
							= "Generiranje novog aktivacijskog koda";
	private static String RESETTODEFAULT_ACTION2 
							= "Generiranje novog aktivacijskog koda - kuverta";
	private static String ODABIROSOBA1 
							= "Lista generiranje aktivacijskog koda za nove korisnike";
	private static String ODABIROSOBA2 
							= "Lista izjava o primitku aktivacijskog koda za postojeće korisnike i naljepnice i dopis dekanu";
	private static String ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU 
						= "Odobri odabrane zatražene funkcije";
	
	/**
	 * All eight forms are created in init. osoba is master to most of them; cpOsobaUstFunkcija and
	 * userGrupaTempLista follow rtOrgJedLista instead.
	 */
	protected OsobaForm                           osoba;
	protected OsobaUstForm                        osobaUst;
	protected RtOrgJedListaForm                   rtOrgJedLista;
	protected CPOsobaUstFunkcijaListaForm         cpOsobaUstFunkcija;
	protected CPOsobaUstFunkcijaTrazenaListaForm  cpOsobaUstFunkcijaTrazena;
	protected UserGrupaTempListaForm              userGrupaTempLista;
	protected CPOsobaRacunaloListaForm            cpOsobaRacunalo;
	protected CPPrisustvoTecajuListaForm          cpPrisustvoTecaju;

	/**
	 * Institution picker for the version 1 toolbar. Its action command routes to odabirUstanove,
	 * and its text and color reflect GlobalsAdmin.ustanova.
	 */
	JButton odabirUstanoveButton
		= new JButton("Ustanova nije odabrana") {
	};

	/**
	 * Sidebar counterpart of the picker. addCustomToolbarButtons replaces this initial instance
	 * with one made by createLinkButtonForSideBar, and executeCustomAction then matches against
	 * the replacement's command.
	 */
	JLinkButton odabirUstanoveLink
		= new JLinkButton("Ustanova nije odabrana") {
	};

	JLabel ustanovaLabel = new JLabel("Ustanova nije odabrana!!!");

	/**
	 * Sets the help ID, rewrites the action captions for GUI version 2, then calls a session
	 * procedure; it must run before addCustomToolbarButtons reads the captions.
	 */
	public CPOsobaMDFrame() {

		super();

		setHelpIDString("ID_cpOsoba");
		
		// Version 2 shows actions as sidebar links, so each caption is wrapped by
		// decorateHtmlLinkCaption with line breaks. The wrapped string then becomes the command
		// that executeCustomAction receives.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			GENERIRANJE_ACTION 
				= decorateHtmlLinkCaption("Dodavanje novog <br>"
						+ " korisnika u ustanovi");
			GENERIRANJE2_ACTION 
				= decorateHtmlLinkCaption("Dodavanje novog <br>"
							+ " korisnika u ustanovi - kuverta");
			RESET_ACTION 
				= decorateHtmlLinkCaption("Postavljanje <br>"
							+ " aktivacijskog koda");
			RESET2_ACTION 
				= decorateHtmlLinkCaption("Postavljanje <br>"
							+ " aktivacijskog koda - kuverta");
			RESETTODEFAULT_ACTION 
				= decorateHtmlLinkCaption("Generiranje novog <br>"
							+ " aktivacijskog koda");
			RESETTODEFAULT_ACTION2 
				= decorateHtmlLinkCaption("Generiranje novog <br>"
							+ " aktivacijskog koda - kuverta");
			ODABIROSOBA1 
				= decorateHtmlLinkCaption("Lista generiranje aktivacijskog <br>"
						+ " koda za nove korisnike");
			ODABIROSOBA2 
				= decorateHtmlLinkCaption("Lista izjava o primitku aktivacijskog <br>"
						+ " koda za postojeće korisnike <br> i naljepnice "
						+ "i dopis dekanu");
			ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU 
				= decorateHtmlLinkCaption("Odobri odabrane "
						+ "<br> zatražene funkcije");
		}
		
		// Calls the setIsvuCP procedure with argument 1. Any exception from it is discarded, so
		// the frame is still constructed.
		try {
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setIsvuCP(1)");
		} catch (Exception e1) {
		}
	}

	/**
	 * Order matters: forms are created first, then laid out in nested split containers, then wired
	 * with query-by-example links, master-detail bindings, the person list and lookups. Every
	 * wiring call needs the forms to exist.
	 */
	protected void init() {
		osoba = new OsobaForm(this);
		osobaUst = new OsobaUstForm(this, "Osoba u ustanovi");
		rtOrgJedLista = new RtOrgJedListaForm(this, "Korisnik u ustanovi");
		// defLogin_name is hidden and fixed in the list. It is still the join target below for the
		// person's login_name.
		rtOrgJedLista.setFormFieldVisibleFlag(new Object[] { "F.defLogin_name" }, false);
		rtOrgJedLista.setFormFieldFixedFlag(new Object[] { "F.defLogin_name" }, true);
		cpOsobaUstFunkcijaTrazena 
			= new CPOsobaUstFunkcijaTrazenaListaForm(this, "Zatražena funkcija osobe u ustanovi");
		cpOsobaUstFunkcija 
			= new CPOsobaUstFunkcijaListaForm(this, "Odobrena funkcija osobe u ustanovi");
		userGrupaTempLista = new UserGrupaTempListaForm(this, "Dodijeljene grupe dozvola");
		cpOsobaRacunalo = new CPOsobaRacunaloListaForm(this, "Računalo koje koristi");
		cpPrisustvoTecaju = new CPPrisustvoTecajuListaForm(this, "Prisustva tečaju");
		
		// Each form is registered with the frame before layout and binding refer to it.
		addForm(osoba);
		addForm(osobaUst);
		addForm(rtOrgJedLista);
		addForm(cpOsobaUstFunkcijaTrazena);
		addForm(cpOsobaUstFunkcija);
		addForm(userGrupaTempLista);
		addForm(cpOsobaRacunalo);
		addForm(cpPrisustvoTecaju);
		
		// Layout tree: sp7 splits sp2 from sp6. sp2 holds sp1 (person over person-in-institution)
		// above the user-in-institution list. sp6 holds sp4 (requested functions over sp3's
		// approved functions and groups) above sp5's computers and courses.
		SplitFrameContainer sp1 
			= new SplitFrameContainer(1, this);
		sp1.addTopFrameComponent(osoba);
		sp1.addBottomFrameComponent(osobaUst);
		SplitFrameContainer sp2 
			= new SplitFrameContainer(this);
		sp2.addTopFrameComponent(sp1);
		sp2.addBottomFrameComponent(rtOrgJedLista);
		SplitFrameContainer sp3 
			= new SplitFrameContainer(1, this);
		sp3.addTopFrameComponent(cpOsobaUstFunkcija);
		sp3.addBottomFrameComponent(userGrupaTempLista);
		SplitFrameContainer sp4 
			= new SplitFrameContainer(1, this);
		sp4.addTopFrameComponent(cpOsobaUstFunkcijaTrazena);
		sp4.addBottomFrameComponent(sp3);
		SplitFrameContainer sp5 
			= new SplitFrameContainer(1, this);
		sp5.addTopFrameComponent(cpOsobaRacunalo);
		sp5.addBottomFrameComponent(cpPrisustvoTecaju);
		SplitFrameContainer sp6 
			= new SplitFrameContainer(this);
		sp6.addTopFrameComponent(sp4);
		sp6.addBottomFrameComponent(sp5);
		SplitFrameContainer sp7 
			= new SplitFrameContainer(this);
		sp7.addTopFrameComponent(sp2);
		sp7.addBottomFrameComponent(sp6);
		addFrameComponent(sp7);

		
		// Each setMultiFormQueryEnabled and addMultiformQbeConnection pair lets criteria typed
		// into a detail form take part in its master's query, joined through the given path.
		osobaUst.setMultiFormQueryEnabled(true);
		osoba.addMultiformQbeConnection(osobaUst, "osoba");

		rtOrgJedLista.setMultiFormQueryEnabled(true);
		// This link joins through rtOrgJed/_sysuserDef by pairing the person's login_name with the
		// list's defLogin_name, because the two forms have no same-named key.
		osoba.addMultiformQbeConnection(
			rtOrgJedLista,
			"/rtOrgJed/_sysuserDef",
			new WrapperField[] { osoba.getWrapper().getWrapperField("login_name") },
			new WrapperField[] { rtOrgJedLista.getWrapper().getWrapperField("defLogin_name") });

		cpOsobaUstFunkcija.setMultiFormQueryEnabled(true);
		// Approved functions link to rtOrgJedLista rather than osoba. Matching both oznOsoba and
		// sifOrgJed keeps the criteria per institution.
		rtOrgJedLista.addMultiformQbeConnection(		
			cpOsobaUstFunkcija,
			"/cPOsobaUstFunkcija/osoba",
			new WrapperField[] { 
							 rtOrgJedLista.getWrapper().getWrapperField("oznOsoba"),
							rtOrgJedLista.getWrapper().getWrapperField("sifOrgJed")
					},
			new WrapperField[] { 
							 cpOsobaUstFunkcija.getWrapper().getWrapperField("oznOsoba"),
							cpOsobaUstFunkcija.getWrapper().getWrapperField("sifOrgJed")
					});

		cpOsobaUstFunkcijaTrazena.setMultiFormQueryEnabled(true);
		// Requested functions reach the person through osobaUst, so the path has three steps.
		osoba.addMultiformQbeConnection(cpOsobaUstFunkcijaTrazena,
				"/CPOsobaUstFunkcijaTrazena/osobaUst/osoba");
		
		userGrupaTempLista.setMultiFormQueryEnabled(true);
		rtOrgJedLista.addMultiformQbeConnection(userGrupaTempLista, "_sysuser");

		cpOsobaRacunalo.setMultiFormQueryEnabled(true);
		osoba.addMultiformQbeConnection(cpOsobaRacunalo,"osoba");

		cpPrisustvoTecaju.setMultiFormQueryEnabled(true);
		osoba.addMultiformQbeConnection(cpPrisustvoTecaju,"osoba");
		
		// The same one-element array serves as both master and detail field list, so osoba
		// refreshes these four details on F.oznOsoba.
		Object[] bf1={"F.oznOsoba"}; 
		bindMDForms(osoba, osobaUst, bf1, bf1);
		bindMDForms(osoba, rtOrgJedLista, bf1, bf1);
		bindMDForms(osoba, cpOsobaRacunalo, bf1, bf1);
		bindMDForms(osoba, cpPrisustvoTecaju, bf1, bf1);
		Object[] bf2={"F.oznOsoba", "F.sifOrgJed"}; 
		// Approved functions follow the selected user-in-institution row on both person and
		// institution, so moving within rtOrgJedLista changes them.
		bindMDForms(rtOrgJedLista, cpOsobaUstFunkcija, bf2, bf2);
		Object[] bf3={"F.login_name"}; 
		// Permission groups follow the login_name of the selected rtOrgJedLista row, not the
		// person directly.
		bindMDForms(rtOrgJedLista, userGrupaTempLista, bf3, bf3);
		Object[] bf4 = { "F.oznOsoba" };
		bindMDForms(osoba, cpOsobaUstFunkcijaTrazena, bf4, bf4);

		bindList(CPOSOBA_LISTA_NAME, CPOSOBA_LISTA_TITLE, CPOSOBA_LISTA_CLASS);
		
		// These are foreign-key and primary-key field arrays for the lookups below. Institutions
		// map sifMatUstanova to sifOrgJed, and courses use the two-field key appName plus
		// datumTecajOd.
		Object[] bfFkOrgJed={"F.sifMatUstanova"};
		Object[] bfPkOrgJed={"F.sifOrgJed"}; 
		Object[] bfFkFunkcija={"F.sifFunkcijaUISVU"};
		Object[] bfPkFunkcija={"F.sifFunkcijaUISVU"};
		Object[] bfFkRacunalo={"F.IP"};
		Object[] bfPkRacunalo={"F.IP"};
		Object[] bfFkTecaj={"F.appName", "F.datumTecajOd"};
		Object[] bfPkTecaj={"F.appName", "F.datumTecajOd"};
		Object[] bfFkSysuser={"F.login_name"}; 
		Object[] bfPkSysuser={"F.login_name"}; 
		// Both institution lookups share the same key mapping. The "Lookup grid" entries further
		// down pair with the _LISTA list classes.
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, osoba, bfFkOrgJed, bfPkOrgJed);		
		bindLookup("Lookup free", ORGJEDPADEZ_TITLE, ORGJEDPADEZ_NAME, ORGJEDPADEZ_MENU, ORGJEDPADEZ_CLASS, osoba, bfFkOrgJed, bfPkOrgJed);		
		bindLookup("Lookup free", _SYSUSER_TITLE, _SYSUSER_NAME, _SYSUSER_MENU, _SYSUSER_CLASS, osoba, bfFkSysuser, bfPkSysuser);		

		bindLookup("Lookup free", CPFUNKCIJA_TITLE, CPFUNKCIJA_NAME, CPFUNKCIJA_MENU, CPFUNKCIJA_CLASS, cpOsobaUstFunkcija, bfFkFunkcija, bfPkFunkcija);		
		bindLookup("Lookup grid", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU, CPFUNKCIJA_LISTA_CLASS, cpOsobaUstFunkcija, bfFkFunkcija, bfPkFunkcija);		
		// Requested functions get only the single-record lookup, with no grid variant.
		bindLookup("Lookup free", CPFUNKCIJA_TITLE, CPFUNKCIJA_NAME, CPFUNKCIJA_MENU, CPFUNKCIJA_CLASS, cpOsobaUstFunkcijaTrazena, bfFkFunkcija, bfPkFunkcija);		
		
		bindLookup("Lookup free", CPRACUNALO_TITLE, CPRACUNALO_NAME, CPRACUNALO_MENU, CPRACUNALO_CLASS, cpOsobaRacunalo, bfFkRacunalo, bfPkRacunalo);		
		bindLookup("Lookup grid", CPRACUNALO_LISTA_TITLE, CPRACUNALO_LISTA_NAME, CPRACUNALO_LISTA_MENU, CPRACUNALO_LISTA_CLASS, cpOsobaRacunalo, bfFkRacunalo, bfPkRacunalo);		

		bindLookup("Lookup free", CPTECAJ_TITLE, CPTECAJ_NAME, CPTECAJ_MENU, CPTECAJ_CLASS, cpPrisustvoTecaju, bfFkTecaj, bfPkTecaj);		
		bindLookup("Lookup grid", CPTECAJ_LISTA_TITLE, CPTECAJ_LISTA_NAME, CPTECAJ_LISTA_MENU, CPTECAJ_LISTA_CLASS, cpPrisustvoTecaju, bfFkTecaj, bfPkTecaj);		
		
 	}

	/**
	 * Runs for the child just opened (lastChild) and adjusts its default form according to which
	 * named child it is. The child must be a GridForm for the two person lists.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// Writes the child's name to standard output on every opening.
		System.out.println(lastChild.getName());
		// Lists persons who have an osobaUst row at the selected institution that is active on
		// GlobalsAdmin.datum but no rtOrgJed row there, so the list holds persons not yet users at
		// that institution. The token --table-- correlates each subquery with the listed row.
		if (lastChild.getName().equals(ODABIROSOBA_LISTA_NAME)) {
			((GridForm) childForm).getTablePanel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			((OsobaGenLozinkaListaFrame)lastChild).setReferenca(this);
			// The where part is built from GlobalsAdmin values at opening time. Changing the
			// institution or date afterwards needs the list reopened.
			childForm
			.getWrapper()
			.getQBEManager()
			.setPredefinedWherePart(
					" EXISTS" +
					" (SELECT osobaUst" +
					" FROM osobaUst" +
					" WHERE sifUstanova = " +
					GlobalsAdmin.ustanova.sifOrgJed
							.getQuotedFormatted()
					+ " AND oznOsoba = --table--.oznOsoba" +
					" AND osobaUstAktivnaNaDan ( osobaUst.oznOsoba, " +
					GlobalsAdmin.ustanova.sifOrgJed
							.getQuotedFormatted() + "," + 
					GlobalsAdmin.datum.getQuotedFormatted()
					+ ")= " + "'D')" +
					" AND NOT EXISTS" +
					" (SELECT *" +
					" FROM rtOrgJed" +
					" WHERE sifOrgJed = " +
					GlobalsAdmin.ustanova.sifOrgJed
							.getQuotedFormatted()
					+ " AND oznOsoba = --table--.oznOsoba)" );
			// Runs the query at once, then hands the current letter data from GlobalsAdmin to the
			// list frame.
			childForm.confirmQuery(true);
			((OsobaGenLozinkaListaFrame)lastChild).
					setPodaciZaLozinke(GlobalsAdmin.dekan, GlobalsAdmin.urBroj, 
							GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.titula, 
							GlobalsAdmin.dekanPrezime, GlobalsAdmin.titulaGen, 
							GlobalsAdmin.titulaVok, GlobalsAdmin.spol, 
							GlobalsAdmin.vrOrgJedGen,
							GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, 
							GlobalsAdmin.datumSrce);
		} else
			if (lastChild.getName().equals(ODABIROSOBA2_LISTA_NAME)) {
			((GridForm) childForm).getTablePanel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				((OsobaGenLozinkaListaFrame)lastChild).setReferenca(this);
				// This second list keeps the persons who already have an rtOrgJed row at the
				// selected institution.
				childForm
						.getWrapper()
						.getQBEManager()
						.setPredefinedWherePart(
								" --table--.oznOsoba IN"
										+ "(SELECT rtOrgJed.oznOsoba "
										+ "FROM rtOrgJed "
										+ "WHERE sifOrgJed = "
										+ GlobalsAdmin.ustanova.sifOrgJed
												.getQuotedFormatted() + ")");
				childForm.confirmQuery(true);
				((OsobaGenLozinkaListaFrame)lastChild).
				setPodaciZaLozinke(GlobalsAdmin.dekan, GlobalsAdmin.urBroj, 
						GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.titula, 
						GlobalsAdmin.dekanPrezime, GlobalsAdmin.titulaGen, 
						GlobalsAdmin.titulaVok, GlobalsAdmin.spol, 
						GlobalsAdmin.vrOrgJedGen,
						GlobalsAdmin.urBrojSrce, GlobalsAdmin.klasaSrce, 
						GlobalsAdmin.datumSrce);
			}
		// Lets several functions be picked from the function list lookup at once.
		if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME)) {
			((GridForm) childForm).setMultiSelectionAllowed(true);
			
		}	
	}

	
	 /**
	 * Dijalog za unos stare zaporke
	 */
	private class OldPasswordDialog extends BasicDialog {

		/**
		 * Set only by cancel, so callers can tell Cancel from OK.
		 */
		private boolean canceled = false;
		/**
		 * The buffer is owned by the caller; ok appends the typed text to whatever the buffer
		 * already holds.
		 */
		private StringBuffer sbuffer = null;

		private JTextField oldPasswordText = new JTextField(20);

		public OldPasswordDialog(FormFrame parent, String title,
				StringBuffer sbuffer) {
			super(parent.getMainFrame(), title);
			this.sbuffer = sbuffer;

			addOkCancelButtons();

			JLabel label = new JLabel("Stara zaporka");
	
			fieldPanel.add(label);

			fieldPanel.add(oldPasswordText);

			finishAdd();
		
			setLocation(GUIApplicationContext.getCenteredOnParent(this,
					parent));

			pack();
		}

		/**
		 * Raises the current size to at least 300 by 150 before delegating to super.pack.
		 */
		public void pack() {
			Dimension size = getSize();
			if (size.width < 300)
				size.width = 300;
			if (size.height < 150)
				size.height = 150;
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
		 * The text is appended before super.ok so it is already in the buffer when the dialog
		 * closes.
		 */
		public void ok() {
			sbuffer.append(oldPasswordText.getText());

			super.ok();
		}
	}
	 
	
	/**
	 * Version 1 builds an Alati toolbar menu plus the institution button; other versions build two
	 * sidebar task panes. Both use the same caption strings, which come back to
	 * executeCustomAction as commands.
	 */
	public void addCustomToolbarButtons() {
		
		if (GUIApplicationContext.getGuiVersion() == 1) {

			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
					new JComponent[] {
                      new JMenuItem(PODACIZAPISMO_MENU),
                      new JSeparator(),
                      new JMenuItem(ODABIROSOBA1),
                      new JMenuItem(ODABIROSOBA2),
                      new JSeparator(),
                      new JMenuItem(GENERIRANJE_ACTION),
                      new JMenuItem(GENERIRANJE2_ACTION),
                      new JSeparator(),
					  new JSeparator(),
                      new JMenuItem(RESETTODEFAULT_ACTION),
                      new JMenuItem(RESETTODEFAULT_ACTION2),
                      new JSeparator(),
                      new JSeparator(),
                      new JMenuItem(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU)
			});
			addToolbarGap();
			addCustomToolbarButton(odabirUstanoveButton);
			odabirUstanoveButton.setBorder(new CompoundBorder(new EtchedBorder(),
					new EmptyBorder(new Insets(1, 3, 1, 3))));
			odabirUstanoveButton.setForeground(Color.red.darker());
	
			// An empty institution name means none is chosen and the button shows red warning
			// text. Otherwise, for kratOrgJed ABC and sifOrgJed 42 the button reads "Ustanova: ABC
			// (42)" in blue. odabirUstanove repeats this after each choice.
			if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("")) {
				odabirUstanoveButton.setText("Ustanova nije odabrana!!!");
				odabirUstanoveButton.setForeground(Color.red.darker());
			} else {
				odabirUstanoveButton.setText("Ustanova: "
						+ GlobalsAdmin.ustanova.kratOrgJed.getString() + " ("
						+ GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
				odabirUstanoveButton.setForeground(Color.blue.darker());
			}
			odabirUstanoveButton.repaint();

		} else {
			
			// Replaces the field's initial link, so the action command checked in
			// executeCustomAction is this link's command.
			odabirUstanoveLink = createLinkButtonForSideBar("Ustanova nije odabrana");
			
			addCustomSideBarTaskPane("Odabir ustanove",
					new JComponent[]{
						odabirUstanoveLink
			});
			
			odabirUstanoveLink.setLinkColor(Color.red.darker());
	
			if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("")) {
				odabirUstanoveLink.setText("Ustanova nije odabrana!!!");
				odabirUstanoveLink.setLinkColor(Color.red.darker());
			} else {
				odabirUstanoveLink.setText("Ustanova: "
						+ GlobalsAdmin.ustanova.kratOrgJed.getString() + " ("
						+ GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
				odabirUstanoveLink.setLinkColor(Color.blue.darker());
			}
			
			addCustomSideBarTaskPane("Alati",
					new JComponent[] {
		                      createLinkButtonForSideBar(PODACIZAPISMO_MENU),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(ODABIROSOBA1),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(ODABIROSOBA2),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(GENERIRANJE_ACTION),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(GENERIRANJE2_ACTION),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(RESETTODEFAULT_ACTION),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(RESETTODEFAULT_ACTION2),
		                      createSideBarGap(),
		                      createLinkButtonForSideBar(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU)
					});
			
			// Collapses the sidebar pane named "Aktivno polje" when the sidebar is built.
			setTaskPaneCollapsed("Aktivno polje", true);

			
		}
	}


	/**
	 * values[0] is the NAME element of the array built in executeCustomAction. Only the new-user
	 * person list opens modally; every other child uses the superclass rule.
	 */
	protected boolean isOpeningModal(Object[] values) {
		if (values[0] == ODABIROSOBA_LISTA_NAME) {
			return true;
		}
		return super.isOpeningModal(values);
	}

	/**
	 * Dispatches by caption: institution choice, new user, activation-code reset, the two person
	 * lists, letter data, and approval of requested functions.
	 */
	public void executeCustomAction(String action) {
		// Reset on every action so only the kuverta variants print on a windowed envelope;
		// pismoKorisnikuNaVU reads this flag while building the report.
		isKuverta = false;
		if (action.equals(odabirUstanoveButton.getActionCommand())
				|| action.equals(odabirUstanoveLink.getActionCommand()))
			odabirUstanove();
		else if (action.equals(GENERIRANJE_ACTION))
			noviKorisnikNaVU();
		else if (action.equals(GENERIRANJE2_ACTION))
			{
			// The flag must be set before the call, because the letter is printed inside it.
			isKuverta = true;
			noviKorisnikNaVU();
			}
		else if (action.equals(RESET_ACTION))
			postaviLozinku(2);
		else if (action.equals(RESET2_ACTION))
			{
			isKuverta = true;
			postaviLozinku(2);
			}
		else if (action.equals(RESETTODEFAULT_ACTION))
			postaviLozinku(3);
		else if (action.equals(RESETTODEFAULT_ACTION2))
			{
			isKuverta = true;
			postaviLozinku(3);
			}
		else if (action.equals(ODABIROSOBA1)) {
			// The new-user list needs a chosen institution plus dean, urBroj and datum. A missing
			// date defaults to today as dd.MM.yyyy before the dialog shows, and cancelling the
			// dialog aborts.
			if (GlobalsAdmin.ustanova.sifOrgJed.isNull()) {
				MessageDialog.error("Potrebno je odabrati ustanovu za koju se rade lozinke.");
				return;
			}
			if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull() ){
				if (GlobalsAdmin.datum.isNull())
				  GlobalsAdmin.datum.setValue(DateField.formatDateTime(new Date(),"dd.MM.yyyy"));
				PodaciZaVUDialog pvu = new PodaciZaVUDialog(this, "Upišite podatke za pismo",
						GlobalsAdmin.dekan, GlobalsAdmin.dekanPrezime, GlobalsAdmin.urBroj,
						GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.urBrojSrce, 
						GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce, GlobalsAdmin.titula, 
						GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, 
						GlobalsAdmin.vrOrgJedGen, false);
				pvu.show();
				if (pvu.isCanceled()) {
					pvu.dispose();
					return;
				}
			} 
			// Checked again because OK in the dialog can still leave these fields blank.
			if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull() ){
				MessageDialog.error("Nema lozinki dok ne ispunite dekana, urBroj i datum.");
				return;
			}
			// Array order is NAME, TITLE, CLASS; isOpeningModal and customizeOpening read the name
			// from it.
			Object[] values = {
					ODABIROSOBA_LISTA_NAME,
					ODABIROSOBA_LISTA_TITLE,
					ODABIROSOBA_LISTA_CLASS
				};
			openChild(values);
		} else if (action.equals(ODABIROSOBA2)) {
			Object[] values = {
					ODABIROSOBA2_LISTA_NAME,
					ODABIROSOBA2_LISTA_TITLE,
					ODABIROSOBA2_LISTA_CLASS
				};
			openChild(values);
		} else if (action.equals(PODACIZAPISMO_MENU)) {
			// Letter data needs a chosen institution. The argument false makes dean, urBroj and
			// datum mandatory.
			if (odabranaUstanovaKorisnika())
			podaciZaPismo(false);
		} else if (action.equals(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU)) {
			// Approval steps: gather the selected requested functions, warn about an expired
			// login, insert the approvals, then refresh both function grids.
			List listaFunkcijaZaOsobuNaVU = new ArrayList();
			int[] selectedRows = cpOsobaUstFunkcijaTrazena.getTablePanel()
					.getSelectedRows();
			// Person and institution come from the form's current field values, not from each
			// selected row. All selected function codes are therefore approved for that one person
			// and institution.
			FormField ff = cpOsobaUstFunkcijaTrazena.getFormField("F.oznOsoba");
			WrapperField wf = ff.getWrapperField();
			String oznOsoba = wf.getFormatted();
			ff = cpOsobaUstFunkcijaTrazena.getFormField("F.sifVU");
			wf = ff.getWrapperField();
			Integer sifVU = wf.getInteger();
			// For example, selecting rows 0 and 2 whose function codes are 5 and 9 gives the list
			// [5, 9].
			for (int i = 0; i < selectedRows.length; ++i) {
				Integer sifFunkcija 
						= cpOsobaUstFunkcijaTrazena.getInteger(
						cpOsobaUstFunkcijaTrazena.getFormField("F.sifFunkcijaUISVU"), selectedRows[i]);
				listaFunkcijaZaOsobuNaVU.add(sifFunkcija);
			}
			
			IntegerField broj = new IntegerField();
			try {
				// Counts this person's logins at the institution whose datumLoginDo is set and is
				// today or earlier. A positive count asks for confirmation before approving.
				DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM rtOrgJed WHERE sifOrgJed = "
						+ sifVU.toString()
						+ " AND oznOsoba = " 
						+ quoted(oznOsoba) + " AND datumLoginDo IS NOT NULL AND datumLoginDo <= TODAY", new WrapperField[] { broj });
			} catch (SQLException e) {
			}
			if ( broj.getIntValue() > 0 ) {
				if (!MessageDialog.askConfirm(this,
					"Odobrit ćete jednu ili više funkcija za korisnika u "
					+ "ustanovi čije korisničko ime više nije aktivno "
					+ "ili od sutra neće biti aktivno.\nŽelite li nastaviti?",
					"Upozorenje"))
					return;
			}
			dodajZatrazeneDozvole(oznOsoba, listaFunkcijaZaOsobuNaVU, sifVU);
			// Limits the approved grid to this person and institution for the refetch, then resets
			// the where part to an always-true condition so later queries are unrestricted.
			cpOsobaUstFunkcija.getWrapper().getQBEManager().setPredefinedWherePart("    oznOsoba  = " 
					+ quoted(oznOsoba) + " AND cpOsobaUstFunkcija.sifOrgJed = " + sifVU);

			cpOsobaUstFunkcijaTrazena.refetchSingleForm();
			cpOsobaUstFunkcija.refetchSingleForm();
			cpOsobaUstFunkcija.getWrapper().getQBEManager().setPredefinedWherePart(" 1=1 ");
		}
	}
	
	/**
	 * Inserts one approved-function row per code, starting TODAY + 1 with a null end, then deletes
	 * the matching requests. For example, codes [5, 9] build popisFunkcija "5, 9" and the
	 * statement DELETE ... IN (5, 9).
	 */
	private void dodajZatrazeneDozvole(String oznOsoba, List listaFunkcijaZaOsobuNaVU, Integer sifVU){
		//Zatrazene dozvole se odobravaju od sutra
		String popisFunkcija = "";
		try {

			for (int i = 0 ; i < listaFunkcijaZaOsobuNaVU.size(); i++ ){
				// Values are positional: person, institution, function code, start, end. They must
				// follow the table's column order.
				DbStatement.executeUpdateAndRelease("INSERT INTO CPOsobaUstFunkcija VALUES ( " 
									+ quoted(oznOsoba) + "," 
							 		+ "  " + sifVU + ", " 
									+ ((Integer)listaFunkcijaZaOsobuNaVU.get(i)).intValue() 
									+ ", TODAY + 1, null )");
				// The first code is added without a comma and each later one with a leading comma,
				// giving a plain comma-separated list for the IN clause.
				if (i == 0) {
					popisFunkcija = popisFunkcija
									+ ((Integer)listaFunkcijaZaOsobuNaVU.get(i)).toString();
				} else {
					popisFunkcija = popisFunkcija
					+ ", "
					+ ((Integer)listaFunkcijaZaOsobuNaVU.get(i)).toString();
					if (i == listaFunkcijaZaOsobuNaVU.size()) popisFunkcija = popisFunkcija + ")";						
				}
			}	
			// Runs only after every insert succeeded. Each statement runs on its own, so an
			// SQLException reports the message and skips the remaining steps, while rows inserted
			// before it stay.
			DbStatement.executeUpdateAndRelease(
						 " DELETE FROM CPOsobaUstFunkcijaTrazena  " 
						+ " WHERE oznOsoba = " + quoted(oznOsoba) 
						+ "     AND sifOrgJed = " + sifVU 
						+ "    AND sifFunkcijaUISVU IN" +
										" (" + popisFunkcija + ")");
		} catch (SQLException ex2) {
			setMessage(ex2);
			return;
		}	
	}

	/**
	 * Grey-out rules for the actions. Letter, user and activation-code actions require the person
	 * form to be in FSA.DATA. The approval action needs GridFSA.DATA on the requested-functions grid.
	 * ODABIROSOBA2 needs a selected institution. The else branches apply only to actions not
	 * listed in the first condition.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(PODACIZAPISMO_MENU) 
				|| action.equals(GENERIRANJE_ACTION)
				|| action.equals(GENERIRANJE2_ACTION)
				|| action.equals(RESET_ACTION)
				|| action.equals(ODABIROSOBA1)
				|| action.equals(ODABIROSOBA2)
				|| action.equals(RESETTODEFAULT_ACTION)
				|| action.equals(RESETTODEFAULT_ACTION2)) {
			if (osoba.getFsa().getState() != FSA.DATA)
				return false;
		} else 
			if ((action.equals(GENERIRANJE_ACTION) 
					|| action.equals(ODABIROSOBA1))
					&& !osoba.getFormField("F.login_name").getWrapperField().isNull())
				return false;
			else 
				if ((action.equals(RESET_ACTION) 
						|| action.equals(RESETTODEFAULT_ACTION)
						|| action.equals(RESETTODEFAULT_ACTION2))
						&& osoba.getFormField("F.login_name").getWrapperField().isNull())
					return false;
				else 
					if (action.equals(ODOBRI_ODABRANE_ZATRAZENE_FUNKCIJE_MENU)
							&&  (cpOsobaUstFunkcijaTrazena.getGridFsa().getState() != GridFSA.DATA))
						return false;
		// This check runs for any action that got past the chain above, so the second person list
		// is also disabled while no institution name is set.
		if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("")
				&&  action.equals(ODABIROSOBA2)) return false;
		return super.isActionPermittedByFrame(action);
	}

	/**
	 * Returns the shared GlobalsAdmin field itself, not a copy, so callers see later edits.
	 */
	public CharField getDekan() {
		return GlobalsAdmin.dekan;
	}

	public CharField getTitula() {
		return GlobalsAdmin.titula;
	}

	/**
	 * When the database provider reports that the default connection is not the run database, this
	 * shows an error and returns true. Callers then skip the user-management service and work only
	 * in the database.
	 */
	private boolean nijeRunBaza() throws SQLException{
		if (!DbManager.getDefaultToolkit().getDatabaseProvider()
				.isRunDatabase(DbManager.getDefaultConnection())) {
			MessageDialog
					.error(this,
							"Ne radite s produkcijskom bazom - \n" +
							"neće biti obavljena promjena u Active Directory");
			return true;
		}	
		return false;
	}

	/**
	 * Shows the institution tree dialog, then updates whichever picker the GUI version uses from
	 * GlobalsAdmin.ustanova and reloads the letter defaults. Returns 1 when an institution name is
	 * set, else 0.
	 */
	protected int odabirUstanove() {
		int retValue;
		retValue = 0;
		new UstanovaKorisnikTreeDialog(getMainFrame());
		if (GUIApplicationContext.getGuiVersion() == 1) {
			if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("")) {
				odabirUstanoveButton.setText("Ustanova nije odabrana!!!");
				odabirUstanoveButton.setForeground(Color.red.darker());
			} else {
				odabirUstanoveButton.setText("Ustanova: "
						+ GlobalsAdmin.ustanova.kratOrgJed.getString() + " ("
						+ GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
				odabirUstanoveButton.setForeground(Color.blue.darker());
				retValue = 1;
			}
			odabirUstanoveButton.repaint();
		} else {
			if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("")) {
				odabirUstanoveLink.setText("Ustanova nije odabrana!!!");
				odabirUstanoveLink.setLinkColor(Color.red.darker());
			} else {
				odabirUstanoveLink.setText("Ustanova: "
						+ GlobalsAdmin.ustanova.kratOrgJed.getString() + " ("
						+ GlobalsAdmin.ustanova.sifOrgJed.getString() + ")");
				odabirUstanoveLink.setLinkColor(Color.blue.darker());
				retValue = 1;
			}
		}
		// Runs in both branches, so the letter fields are always overwritten with defaults for
		// whatever institution is now selected.
		setDefaultDialogValues();
		return retValue;
	}

	/**
	 * Shows an error and returns false while GlobalsAdmin.ustanova has an empty name; callers
	 * abort on false.
	 */
	private boolean odabranaUstanovaKorisnika(){
		if (GlobalsAdmin.ustanova.nazOrgJed.getString().equals("")) {
			MessageDialog.error(this, "Potrebno je prvo odabrati ustanovu s čijim se korisnicima želi raditi !!!");
			return false;
		}
		return true;
	}

	/**
	 * Adds the person as a user at the selected institution. With no login, it creates one along
	 * with an activation code; with an existing login, it only adds the institution. It then
	 * prints the letter.
	 */
	private void noviKorisnikNaVU() {
		String serviceURL = "";
		if (!odabranaUstanovaKorisnika() ) return;
		String poruka = "korisnik u ustanovi: "
				+ GlobalsAdmin.ustanova.nazOrgJed.getString() + " ("
				+ GlobalsAdmin.ustanova.sifOrgJed.getString() + ")";
		// The confirmation wording depends on whether the person already has a login.
		if (osoba.getFormField("F.login_name").getWrapperField().isNull()) {
			if (!MessageDialog
					.askConfirm(this,
							"Generirat će se NOVI korisnik ISVU sustava - "
									+ "\n" + poruka, "Nastavi ")) {
				setDefaultCursor();
				return;
			}
		} else {
			if (!GlobalsAdmin.ustanova.nazOrgJed.getString().equals(""))
				if (!MessageDialog.askConfirm(this,
						"Generirat će se " + poruka, "Nastavi ")) {
					setDefaultCursor();
					return;
				}
		}
		// Letter data is asked for before any change, so cancelling it leaves the database
		// untouched.
		if (!podaciZaPismo(false))
			return;

		OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
		String newPassword = null;
		String newEncryptedPassword = null;
		CharField password = new CharField();
		String login = null;
		CharField userPass = new CharField();
		boolean noviKorisnik = true;
		// New user: generate a code, obtain a login, then set everything up and store the code in
		// one transaction.
		if (osoba.getFormField("F.login_name").getWrapperField().isNull()) {
			// newPassword is the plain code printed in the letter; newEncryptedPassword is the
			// form that is stored.
			newPassword = UnixEncryption.generateCharPassword();
			newEncryptedPassword = UnixEncryption.encrypt(newPassword);
			password.setString(newPassword);
			login = osobaWrapper.login_name.getString();
			boolean nijeRun = true;
			try {
				nijeRun = nijeRunBaza();
				serviceURL 
					= DbManager.getDefaultToolkit().getDatabaseProvider()
						.getDatabaseProperty(DbManager.getDefaultConnection(),
								"userManagementService.URL");

			} catch (SQLException e) {
				setMessage(e);
				setDefaultCursor();
				return;
			}
			// Outside the run database, the login comes from the genLogin procedure on first and
			// last name. On the run database, the user-management service creates the account and
			// its returned login is used.
			if (nijeRun) {
				CharField loginWF = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease(
							"EXECUTE PROCEDURE genLogin("
									+ osobaWrapper.imeOsoba.getQuotedFormatted() + ", "
									+ osobaWrapper.prezOsoba.getQuotedFormatted() + ")",
							new WrapperField[] { loginWF });
				} catch (SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
				login = loginWF.getString();
			} else {
				// The account is built from the person wrapper and the plain code. The login the
				// service returns replaces the one read from the wrapper.
				AdUser user = new AdUser(osobaWrapper.imeOsoba.getFormatted(),
						osobaWrapper.prezOsoba.getFormatted(),
						osobaWrapper.oznOsoba.getFormatted(), null,
						osobaWrapper.jmbg.getFormatted(),
						osobaWrapper.osobaIzmjena.sifOrgJed.getInteger(),
						osobaWrapper.osobaIzmjena.nazOrgJed.getFormatted(),
						password.getFormatted());

				UserManagementClient manager = new IsvuUserManagementClient();
				try {
					user = (AdUser) manager.addUserWithDefaultPassword(
							serviceURL, user);
				} catch (CustomException ex) {
					setMessage(ex.getMessage(), Message.WARNING);
					setDefaultCursor();
					return;
				}
				login = user.getLogin();
			}
			//Procedura u bazi sređuje podatke za osobu kao korisnika ISVU-a
			try {
				// The setup procedure and the stored activation code commit together. On failure
				// both are rolled back, the error is shown and no letter is printed.
				beginWork("KORISNIK_ISVU");
				DbStatement
						.executeUpdateAndRelease("EXECUTE PROCEDURE srediSveZaOsobu("
								+ osobaWrapper.oznOsoba.getQuotedFormatted()
								+ ", "
								+ quoted(login)
								+ ", "
								+ GlobalsAdmin.ustanova.sifOrgJed
										.getQuotedFormatted() + ")");
				postaviAktivacijskiKod(osobaWrapper.oznOsoba.getString(),
						newEncryptedPassword);
				commitWork();
				osoba.refetch();
				setDefaultCursor();
			} catch (SQLException e) {
				setMessage(e);
				try {
					rollbackWork();
					setMessage(e);
				} catch (SQLException ex1) {
					setMessage(ex1);
				}
				setDefaultCursor();
				return;
			}
		} else {
			// Existing login: no new code is generated, so newPassword stays null when the letter
			// is printed.
			noviKorisnik = false;
			login = osobaWrapper.login_name.getString();
			try {
				// This path also refetches rtOrgJedLista so the new institution row appears in the
				// list.
				beginWork("KORISNIK_NA_VU");
				DbStatement
						.executeUpdateAndRelease("EXECUTE PROCEDURE srediLoginVUZaOsobu("
								+ osobaWrapper.oznOsoba.getQuotedFormatted()
								+ ", "
								+ osobaWrapper.login_name.getQuotedFormatted()
								+ ", "
								+ GlobalsAdmin.ustanova.sifOrgJed.getFormatted()
								+ ")");
				commitWork();
				osoba.refetch();
				rtOrgJedLista.refetch();
				setDefaultCursor();
			} catch (SQLException e) {
				setMessage(e);
				try {
					rollbackWork();
					setMessage(e);
				} catch (SQLException ex1) {
					setMessage(ex1);
				}
				setDefaultCursor();
				return;
			}
		}
		// Passes kind 1 and the noviKorisnik flag through to the letter report.
		pismoKorisnikuNaVU(1, login, newPassword, newEncryptedPassword, password, userPass, noviKorisnik);
		setDefaultCursor();
	}

	/**
	 * Stores the encrypted activation code through setEncryptPsswdOsoba. It throws rather than
	 * reporting, so noviKorisnikNaVU can roll back its transaction.
	 */
	public static void postaviAktivacijskiKod(String oznOsoba, String newEncryptedPassword)  throws SQLException {
		DbStatement
			.executeUpdateAndRelease(
				"EXECUTE PROCEDURE setEncryptPsswdOsoba ("
				+ quoted(oznOsoba)
				+ ", "
				+ quoted(newEncryptedPassword)
				+ ")");
	}

	/**
	 * Turns a string into an SQL literal using CharField quoting. Every hand-built statement here
	 * passes string values through this or through a wrapper's getQuotedFormatted.
	 */
	private static String quoted(String value) {
		CharField field = new CharField();
		field.setString(value);
		return field.getQuotedFormatted();
	}

	/**
	 * Resets a user's activation code. Only nacin 2 or 3 proceed; any other value returns at once.
	 */
	private void postaviLozinku(int nacin) {
		if (nacin != 2 && nacin != 3) return;
		// Requires an existing login, a chosen institution, a confirmation and letter data, in
		// that order, before anything changes.
		if (osoba.getFormField("F.login_name").getWrapperField().isNull()) {
			MessageDialog.error("Osoba nije korisnik sustava");
			return;			
		}
		if (!odabranaUstanovaKorisnika() ) return;
		String serviceURL = "";
		String poruka = "Namjeravate postaviti novu zaporku/aktivacijski kod za ISVU korisnika i ispisati pismo korisniku.\n"
			+ "\nUkoliko nastavite, nema načina da obnovite staru korisnikovu zaporku.\n"
			+ "\n\nJeste li sigurni da želite postaviti NOVU zaporku/aktivacijski kod?";
		String message = "";
		switch (nacin) {
		case 2:
			message = "Postavljanje aktivacijskog koda na unešenu vrijednost.";
			break;
		case 3:
			message = "Postavljanje aktivacijskog koda na početnu vrijednost.";
			break;
		}
		if (!MessageDialog.askConfirm(this, poruka, message)) {
			setDefaultCursor();
			return;
		}
		if (!podaciZaPismo(false) )
			return;
		
		OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
		CharField imePrezimeTitula = new CharField();
		imePrezimeTitula.setNull();
		// Fetches the person's title and the service URL before the reset. A database error here
		// aborts with a message.
		try {
			WrapperField[] wfields = { imePrezimeTitula };
			DbStatement
					.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula("
							+ osobaWrapper.oznOsoba.getQuotedFormatted()
							+ ", "
							+ GlobalsAdmin.ustanova.sifOrgJed
									.getQuotedFormatted() + ", 0, 0)", wfields);
			serviceURL 
				= DbManager.getDefaultToolkit().getDatabaseProvider()
						.getDatabaseProperty(DbManager.getDefaultConnection(),
						"userManagementService.URL");

		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		setWaitCursor();
		String newPassword = null;
		String newEncryptedPassword = null;
		CharField password = new CharField();
		String login = null;
		CharField userPass = new CharField();

		// A fresh random code is generated before the admin dialog, so cancelling the dialog
		// discards it.
		newPassword = UnixEncryption.generateCharPassword();
		newEncryptedPassword = UnixEncryption.encrypt(newPassword);
		password.setString(newPassword);
		login = osobaWrapper.login_name.getString();
		if (!(osobaWrapper.login_name.isNull())) {
		} else {
			MessageDialog.error("Pogreška! Login ne postoji.");
			setDefaultCursor();
			return;
		}
		CharField adminLogin = new CharField();
		CharField adminPass = new CharField();
		// When nacin is 3 the dialog hides the new-password rows and shows only the admin login
		// and password.
		AdminLogonDialog adminLogonDialog = 
			new AdminLogonDialog(this, "Postavljanje novog pasworda za korisnika",
				adminLogin, adminPass, userPass, nacin == 3);
		adminLogonDialog.show();
		if (adminLogonDialog.isCanceled()) {
			adminLogonDialog.dispose();
			setDefaultCursor();
			return;
		}
		boolean nijeRun = true;
		try {
			nijeRun = nijeRunBaza();
		} catch (SQLException e) {
			setMessage(e);
			setDefaultCursor();
			return;
		}
		// The directory service is called only on the run database; nacin 2 and 3 both take the
		// resetPasswordToDefaultValue call with the admin credentials.
		if (!nijeRun) {
			UserManagementClient manager = new IsvuUserManagementClient();
			try {
				if  (nacin == 3 || nacin == 2) {
					manager.resetPasswordToDefaultValue(serviceURL,
						adminLogin.getString(), adminPass.getString(), login);
				} else {
					manager.resetPassword(serviceURL,
							adminLogin.getString(), adminPass.getString(),
							login, userPass.getString());
					password.setValue(userPass.getString());
					newPassword = userPass.getString();
					newEncryptedPassword = UnixEncryption.encrypt(newPassword);
				}
			} catch (CustomException ex) {
				setMessage(ex.getMessage(), Message.WARNING);
				setDefaultCursor();
				return;
			}
		}
		
		// The letter is printed first. For nacin 3 the encrypted code is then stored, so if
		// storing fails the letter has already been shown; nacin 2 stores nothing locally.
		pismoKorisnikuNaVU(nacin, login, newPassword, newEncryptedPassword, password, userPass, true);
		if (nacin != 2) {
			try {
				postaviAktivacijskiKod(osobaWrapper.oznOsoba.getString(), newEncryptedPassword);
			} catch (SQLException e) {
				setMessage(e);
				setDefaultCursor();
				return;
			}
		}
		setDefaultCursor();
		return;
	}
	
	/**
	 * Builds and previews the one-off letter and envelope report from the institution globals, the
	 * person, the login and the plain code. isKuverta chooses the windowed-envelope layout.
	 */
	private void pismoKorisnikuNaVU(int nacin, String login, String newPassword, String newEncryptedPassword, 
			CharField password, CharField userPass, boolean noviKorisnik) {
		OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
		CharField imePrezimeTitula = new CharField();
		imePrezimeTitula.setNull();
		// Looks up the person's name with title at the selected institution first; a failure
		// aborts before any report is built.
		try {
			WrapperField[] wfields = { imePrezimeTitula };
			DbStatement
				.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula("
					+ osobaWrapper.oznOsoba.getQuotedFormatted()
					+ ", "
					+ GlobalsAdmin.ustanova.sifOrgJed
						.getQuotedFormatted() + ", 0, 0)", wfields);
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		setWaitCursor();
		IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport =
			new IsvuUserOmotnicaJednokratnaReport();
		// Must be set before outputToReport so the layout applies to this output.
		jednokratnaOmotnicaReport.setKovertaSProzorcicem(isKuverta);
		try { 
			jednokratnaOmotnicaReport.outputToReport(
					GlobalsAdmin.ustanova.genOrgJed.nazOrgJed, 
					GlobalsAdmin.ustanova.sifOrgJed, 
					GlobalsAdmin.ustanova.nazOrgJed, 
					GlobalsAdmin.ustanova.ulicaBr, 
					GlobalsAdmin.ustanova.mjesto.nazMjesto, 
					GlobalsAdmin.ustanova.mjesto.postOzn, 
					osobaWrapper.oznOsoba,
					imePrezimeTitula,
					login, 
					password, 
					GlobalsAdmin.dekan, GlobalsAdmin.urBroj, 
					GlobalsAdmin.datum, GlobalsAdmin.spol, GlobalsAdmin.titula, noviKorisnik); 
			jednokratnaOmotnicaReport.finishReport();
			jednokratnaOmotnicaReport.preview();
		} catch (SQLException e) {
			setMessage(e);
			setDefaultCursor();
			return;
		} 
		setDefaultCursor();
		return;
	}
	
	/**
	 * Always shows the letter-data dialog and returns false on cancel. A missing date first
	 * defaults to today as dd.MM.yyyy.
	 */
	private boolean podaciZaPismo( boolean izbornik) {
			if (GlobalsAdmin.datum.isNull())
			  GlobalsAdmin.datum.setValue(DateField.formatDateTime(new Date(),"dd.MM.yyyy"));
				PodaciZaVUDialog pvu = new PodaciZaVUDialog(this, "Upišite podatke za pismo",
						GlobalsAdmin.dekan, GlobalsAdmin.dekanPrezime, GlobalsAdmin.urBroj,
						GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.urBrojSrce, 
						GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce, GlobalsAdmin.titula, 
						GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, 
						GlobalsAdmin.vrOrgJedGen, false);
				pvu.show();
				
				if (pvu.isCanceled()) {
					pvu.dispose();
					return false;
				}
				
				// With izbornik true, blank dean, urBroj and datum would be accepted; every call
				// in this file passes false.
				if (!izbornik && 
						(GlobalsAdmin.dekan.isNull() 
						|| GlobalsAdmin.urBroj.isNull()
						|| GlobalsAdmin.datum.isNull())) {
					MessageDialog.error("Obavezno morate ispuniti dekana, urudžbeni broj i datum.");
					return false;
				}
				return true;
	}

	/**
	 * Alternative flow that combines adding (nacin 1) or resetting (nacin 2, 3) with printing.
	 * Unlike the other flows, it runs without a transaction and always writes the code to
	 * _osobaShadow.
	 */
	private void ispisOmotnicaOld(int nacin) {
		String serviceURL = "";
		String poruka = "";
		switch (nacin) {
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
		// Adding refuses a person who already has a login.
		if (nacin == 1)	
			if (!osoba.getFormField("F.login_name").getWrapperField().isNull()) {
				MessageDialog.error("Osoba je već korisnik sustava - ima dodijeljen login");
				setDefaultCursor();
				return;
			}
		OsobaWrapper osobaWrapper = (OsobaWrapper) osoba.getWrapper();
		CharField imePrezimeTitula = new CharField();
		imePrezimeTitula.setNull();
		// For nacin 1 to 3, letter data is asked for only when dean, urBroj or datum is missing,
		// then rechecked before the title and service URL are fetched.
		if (nacin == 1 || nacin == 2 || nacin == 3) {
			if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull() ){
				if (GlobalsAdmin.datum.isNull())
				  GlobalsAdmin.datum.setValue(DateField.formatDateTime(new Date(),"dd.MM.yyyy"));
				PodaciZaVUDialog pvu = new PodaciZaVUDialog(this, "Upišite podatke za pismo",
						GlobalsAdmin.dekan, GlobalsAdmin.dekanPrezime, GlobalsAdmin.urBroj,
						GlobalsAdmin.klasa, GlobalsAdmin.datum, GlobalsAdmin.urBrojSrce, 
						GlobalsAdmin.klasaSrce, GlobalsAdmin.datumSrce, GlobalsAdmin.titula, 
						GlobalsAdmin.titulaGen, GlobalsAdmin.titulaVok, GlobalsAdmin.spol, 
						GlobalsAdmin.vrOrgJedGen, false);
				pvu.show();
				if (pvu.isCanceled()) {
					pvu.dispose();
					return;
				}
			} 
			if (GlobalsAdmin.dekan.isNull() || GlobalsAdmin.urBroj.isNull() || GlobalsAdmin.datum.isNull() ){
				MessageDialog.error("Nema lozinki dok ne ispunite dekana, urudžbeni broj i datum.");
				return;
			}


			try {
				WrapperField[] wfields = { imePrezimeTitula };
				DbStatement
						.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula("
								+ osobaWrapper.oznOsoba.getQuotedFormatted()
								+ ", "
								+ GlobalsAdmin.ustanova.sifOrgJed
										.getQuotedFormatted() + ", 0, 0)", wfields);
				serviceURL 
					= DbManager.getDefaultToolkit().getDatabaseProvider()
							.getDatabaseProperty(DbManager.getDefaultConnection(),
							"userManagementService.URL");

			} catch (SQLException e) {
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
		// A code is generated for every nacin. Values outside 1 to 3 skip straight to storing and
		// printing it.
		newPassword = UnixEncryption.generateCharPassword();
		newEncryptedPassword = UnixEncryption.encrypt(newPassword);
		password.setString(newPassword);
		login = osobaWrapper.login_name.getString();
		
		if (nacin == 1) {
			// Development builds use the genLogin procedure; otherwise the directory service
			// creates the account and returns its login.
			if (DevApplication.isDevApp()) {
				CharField loginWF = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease(
							"EXECUTE PROCEDURE genLogin("
									+ osobaWrapper.imeOsoba.getQuotedFormatted() + ", "
									+ osobaWrapper.prezOsoba.getQuotedFormatted() + ")",
							new WrapperField[] { loginWF });
				} catch (SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
				login = loginWF.getString();
			}
			else {
				AdUser user = new AdUser(osobaWrapper.imeOsoba.getFormatted(),
						osobaWrapper.prezOsoba.getFormatted(),
						osobaWrapper.oznOsoba.getFormatted(), null,
						osobaWrapper.jmbg.getFormatted(),
						osobaWrapper.osobaIzmjena.sifOrgJed.getInteger(),
						osobaWrapper.osobaIzmjena.nazOrgJed.getFormatted(),
						password.getFormatted());

				UserManagementClient manager = new IsvuUserManagementClient();
				try {
					user = (AdUser) manager.addUserWithDefaultPassword(
							serviceURL, user);
				} catch (CustomException ex) {
					setMessage(ex.getMessage(), Message.WARNING);
					setDefaultCursor();
					return;
				}
				login = user.getLogin();
			}
			// Uses the person's sifIzmjenaUstanova as the institution, rather than the selected
			// GlobalsAdmin institution.
			try {
				DbStatement
						.executeUpdateAndRelease("EXECUTE PROCEDURE srediSveZaOsobu("
								+ osobaWrapper.oznOsoba.getQuotedFormatted()
								+ ", "
								+ quoted(login)
								+ ", "
								+ osobaWrapper.sifIzmjenaUstanova.getQuotedFormatted()
								+ ")");
				osoba.refetch();
				setDefaultCursor();
			} catch (SQLException e) {
				setMessage(e);
				setDefaultCursor();
				return;
			}
		} else if  (nacin == 2 || nacin == 3) {
			if (!(osobaWrapper.login_name.isNull())) {
			} else {
				MessageDialog.error("Pogreška! Login ne postoji.");
				setDefaultCursor();
				return;
			}
			CharField adminLogin = new CharField();
			CharField adminPass = new CharField();
			AdminLogonDialog adminLogonDialog = 
				new AdminLogonDialog(this, "Postavljanje novog pasworda za korisnika",
					adminLogin, adminPass, userPass, nacin == 3);
			adminLogonDialog.show();
			if (adminLogonDialog.isCanceled()) {
				adminLogonDialog.dispose();
				setDefaultCursor();
				return;
			}
			UserManagementClient manager = new IsvuUserManagementClient();
			try {
				manager.resetPasswordToDefaultValue(serviceURL,
						adminLogin.getString(), adminPass.getString(), login);
			} catch (CustomException ex) {
				setMessage(ex.getMessage(), Message.WARNING);
				setDefaultCursor();
				return;
			}
		}
		IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport =	new IsvuUserOmotnicaJednokratnaReport();
		jednokratnaOmotnicaReport.setKovertaSProzorcicem(isKuverta);
		try { 
			// Clears psswdOsoba and stores the encrypted code in _osobaShadow on every path before
			// the report. The noviKorisnik argument is always true here.
			DbStatement.executeUpdateAndRelease(
					"UPDATE _osobaShadow SET psswdOsoba = NULL , encryptPsswdOsoba = "
					+ quoted(newEncryptedPassword)
					+ " WHERE oznOsoba = " + osobaWrapper.oznOsoba.getQuotedFormatted());
			
			jednokratnaOmotnicaReport.outputToReport(
					GlobalsAdmin.ustanova.genOrgJed.nazOrgJed, 
					GlobalsAdmin.ustanova.sifOrgJed, 
					GlobalsAdmin.ustanova.nazOrgJed, 
					GlobalsAdmin.ustanova.ulicaBr, 
					GlobalsAdmin.ustanova.mjesto.nazMjesto, 
					GlobalsAdmin.ustanova.mjesto.postOzn, 
					osobaWrapper.oznOsoba,
					imePrezimeTitula,
					login, 
					password, 
					GlobalsAdmin.dekan, GlobalsAdmin.urBroj, 
					GlobalsAdmin.datum, GlobalsAdmin.spol, GlobalsAdmin.titula, true); 
			jednokratnaOmotnicaReport.finishReport();
			jednokratnaOmotnicaReport.preview();
		} catch (SQLException e) {
			setMessage(e);
			setDefaultCursor();
			return;
		} 
		setDefaultCursor();
		return;
	}


	/**
	 * Refills the shared letter fields for the selected institution. Dean name with title, today's
	 * date and dean surname come from the obavljaDuznost row with sifDuznost 1 active today; the
	 * rest are fixed defaults.
	 */
	public void setDefaultDialogValues() {
		DateField datum = new DateField();
		// Blanked first so the dean fields start empty before the query fills them.
		GlobalsAdmin.dekan.setString("");
		GlobalsAdmin.dekanPrezime.setString("");
		String upit= "SELECT getOsobaTitula(obavljaDuznost.oznOsoba, " +
				"obavljaDuznost.sifVU, 0, 0), TODAY, osoba.prezOsoba " +
				"FROM osoba, obavljaDuznost " +
				"WHERE osoba.oznOsoba = obavljaDuznost.oznOsoba" +
				" AND obavljaDuznost.sifDuznost = " + 1 +
				" AND TODAY BETWEEN datumOd AND datumDo " +
				" AND obavljaDuznost.sifVU = " + 	GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted();
		try {
			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] { 
							 GlobalsAdmin.dekan, datum, GlobalsAdmin.dekanPrezime,
					});
		} catch (SQLException e) {
			setMessage(e);
		}
		
		// datum takes the database's TODAY through the local DateField. urBroj and the memo fields
		// are cleared.
		GlobalsAdmin.datum.setString(datum.getFormatted());
		GlobalsAdmin.urBroj.setString("");
		GlobalsAdmin.urBrojSrce.setString("");
		GlobalsAdmin.datumSrce.setString("");
		// Title forms in nominative, genitive and vocative, sex M, and the genitive org-type all
		// default to a male dean of a faculty.
		GlobalsAdmin.titula.setString("dekan");
		GlobalsAdmin.titulaGen.setString("dekana");
		GlobalsAdmin.titulaVok.setString("dekane");
		GlobalsAdmin.spol.setString("M");
		GlobalsAdmin.vrOrgJedGen.setString("fakulteta");
	}
	

	/**
	 * Instance state set per action by executeCustomAction and read when any report is built here,
	 * including in ispisOmotnicaOld.
	 */
	private boolean isKuverta = false;
	
    /**
     * AdminLogonDialog
     */
    private class AdminLogonDialog extends BasicDialog
    {
        /**
         * Set only by cancel; callers check it after show returns.
         */
        private boolean         canceled = false;
        private LoginLabel      adminUserLabel = new LoginLabel("Admin login");
        private LoginLabel      adminPasswordLabel = new LoginLabel("Admin password");

        private LoginTextField  adminUserField = new LoginTextField();
        private LoginPasswordField  adminPasswordField = new LoginPasswordField(8);

        private LoginPasswordField  newUserPwdField = new LoginPasswordField(8);
        private LoginPasswordField  newUserPwd2Field = new LoginPasswordField(8);

        /**
         * These fields are owned by the caller and are filled only when ok accepts matching user
         * passwords.
         */
        private CharField adminLogin;
        private CharField adminPwd;
        private CharField newUserPwd;
        
        private JPanel left = new JPanel();
        private JPanel right = new JPanel();
        FormFrame parent;
        
        public AdminLogonDialog(FormFrame parent, String title, 
        		CharField adminLogin, CharField adminPwd, CharField newUserPwd, boolean pretpostavljenaVrijednost)
        {
            super(parent.getMainFrame(), title);
    		this.adminLogin = adminLogin;
    		this.adminPwd = adminPwd;
    		this.newUserPwd = newUserPwd;
            this.parent = parent;
            
    		// In default-value mode only the two admin rows show. Otherwise two more rows take the
    		// new user password twice.
    		if ( pretpostavljenaVrijednost ){ 
	            left.setLayout(new GridLayout(2, 1, 0, 5));
	            right.setLayout(new GridLayout(2, 1, 0, 5));
    		} 
    		else {
    			left.setLayout(new GridLayout(4, 1, 0, 5));
    			right.setLayout(new GridLayout(4, 1, 0, 5));
    		}
    		
            addOkCancelButtons();
            
            fieldPanel.setLayout(new BorderLayout());
            left.add(adminUserLabel);
            left.add(adminPasswordLabel);
            
            if (!pretpostavljenaVrijednost) {
                left.add(new JLabel("Lozinka korisnika"));
                left.add(new JLabel("Lozinka korisnika(ponovo)"));
            }
            right.add(adminUserField);
            right.add(adminPasswordField);
            if (!pretpostavljenaVrijednost) {
            	right.add(newUserPwdField);
            	right.add(newUserPwd2Field);	
            }
            
            fieldPanel.add(left, BorderLayout.WEST);
            fieldPanel.add(right, BorderLayout.CENTER);
            
            finishAdd();

            pack(pretpostavljenaVrijednost);

            setLocation(GUIApplicationContext.getCenteredOnParent(this,
                    parent));

            // Prefills the admin login that ok saved last time and moves focus to the password
            // field.
            if (UserPropertyManager.getUserProperty("ADMIN_LOGIN").length()>0) {
				adminUserField.setText(UserPropertyManager.getUserProperty("ADMIN_LOGIN"));
				adminPasswordField.requestFocus();
            }
        }

        /**
         * Enforces a minimum width of 300 and a minimum height of 75 or 150, depending on how many
         * rows are shown.
         */
        public void pack(boolean pretpostavljenaVrijednost) {
            super.pack();
            Dimension size = getSize();
            if (size.width < 300)
                size.width = 300;
            if ( pretpostavljenaVrijednost ){
	            if (size.height < 75)
	                size.height = 75;
            }
            else {
            	if (size.height < 150)
            		size.height = 150;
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
			// The admin login is saved to user properties before the match check, so it is
			// remembered even when the passwords differ.
			UserPropertyManager.setUserProperty("ADMIN_LOGIN",
					adminUserField.getText());

        	// In default mode the hidden fields are both empty and therefore equal, so the check
        	// passes. On a mismatch the dialog stays open and shows a message.
        	if (String.valueOf(newUserPwdField.getPassword()).equals(String.valueOf(newUserPwd2Field.getPassword()))) {
                adminLogin.setString(adminUserField.getText());
                adminPwd.setString(new String(adminPasswordField.getPassword()));
                newUserPwd.setString(String.valueOf(newUserPwdField.getPassword()));
	            super.ok();
        		
        	} else {
        		MessageDialog.information(parent, "Lozinke korisnika ne odgovaraju.");
        	}
        	
            
        }


        /**
         * The font comes from the UIManager key LoginLabel.font. updateUI reapplies it because a
         * look-and-feel update resets component properties.
         */
        class LoginLabel extends JLabel { 
            public LoginLabel(String text){ 
                super(text); 
                this.setFont((Font)UIManager.get("LoginLabel.font")); 
            } 
            
            public void updateUI() {
                super.updateUI(); 
                setFont((Font)UIManager.get("LoginLabel.font")); 
            } 
        }
        
        class LoginPasswordField extends JPasswordField { 
            
            public LoginPasswordField(int col) {
            	super(col);
                this.setForeground((Color)UIManager.get("LoginPasswordField.foreground")); 
                this.setBackground((Color)UIManager.get("LoginPasswordField.background"));
                this.setFont((Font)UIManager.get("LoginPasswordField.font")); 
                // Selects the whole content on focus gain and clears the selection on focus loss;
                // empty fields are left alone.
                this.addFocusListener(new FocusAdapter() { 
                     public void focusGained(FocusEvent e) { 
                    	 char[] text = LoginPasswordField.this.getPassword(); 
                    	 if (text != null && text.length > 0) {
                    		 
                               LoginPasswordField.this.selectAll();
                    	 }
                     } 
                     public void focusLost(FocusEvent e) { 
                    	 char[] text = LoginPasswordField.this.getPassword(); 
                         if (text != null && text.length > 0){
                        	 LoginPasswordField.this.select(0,0);
                         }
                     } 
                }); 
            } 


            public void updateUI() {
                super.updateUI();
                this.setForeground((Color)UIManager.get("LoginPasswordField.foreground")); 
                this.setBackground((Color)UIManager.get("LoginPasswordField.background"));
                this.setFont((Font)UIManager.get("LoginPasswordField.font")); 
           } 
        }
        
        /**
         * Same styling and focus behaviour as LoginPasswordField, keyed on the LoginTextField
         * UIManager entries.
         */
        class LoginTextField extends JTextField {
            
            public LoginTextField() {
                this.setForeground((Color)UIManager.get("LoginTextField.foreground")); 
                this.setBackground((Color)UIManager.get("LoginTextField.background"));
                this.setFont((Font)UIManager.get("LoginTextField.font")); 
                this.addFocusListener(new FocusAdapter() { 
                     public void focusGained(FocusEvent e) { 
                    	 String text = LoginTextField.this.getText(); 
                    	 if (text != null && !text.equals("")) {
                               LoginTextField.this.selectAll();
                    	 }
                     } 
                     public void focusLost(FocusEvent e) { 
                    	 String text = LoginTextField.this.getText(); 
                         if (text != null && !text.equals("")){
                        	 LoginTextField.this.select(0,0);
                         }
                     } 
                }); 
            } 


            public void updateUI() {
                super.updateUI();
                this.setForeground((Color)UIManager.get("LoginTextField.foreground")); 
                this.setBackground((Color)UIManager.get("LoginTextField.background"));
                this.setFont((Font)UIManager.get("LoginTextField.font")); 
           } 
        }
        
    }

	 /**
	 * Podaci za pismo
	 */
	private class PodaciZaVUDialog extends BasicDialog {

		private boolean canceled = false;
		private JComboBox spolCombo = new JComboBox();
		/**
		 * These CharFields are the caller's GlobalsAdmin fields. ok writes into them directly;
		 * cancel leaves them as they were.
		 */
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
		
		private CPOsobaMDFrame parent;

		private JButton defaultButton;
		/**
		 * The caption of the button that reloads institution defaults through the parent frame.
		 */
		private final String ACTION_DEFAULT = "Pretpostavljene vrijednosti za odabrano VU";
		

		public PodaciZaVUDialog(CPOsobaMDFrame parent, String title, 
				CharField dekan, CharField dekanPrezime, CharField urBroj, CharField klasa, CharField datum, 
				CharField urBrojSrce, CharField klasaSrce, CharField datumSrce,
				CharField titula, CharField titulaGen, CharField titulaVok, 
				CharField spol, CharField vrOrgJedGen, boolean lozinka) {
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
			
			// Two fixed sex values; displayValues selects the one that matches spol.
			spolCombo.removeAllItems();
			spolCombo.addItem("M");
			spolCombo.addItem("Ž");
			
			addOkCancelButtons();
			addSetToDefalutButton();
			
			fieldPanel.setLayout(new BorderLayout() );

			// Thirteen labels and thirteen inputs are added in the same order. A new field needs
			// both lists and both GridLayout row counts changed.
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
			
			// When lozinka is true, the title, sex and org-type inputs are disabled; every call in
			// this file passes false.
			if (lozinka) {
				titulaText.setEnabled(false);
				titulaGenText.setEnabled(false);
				titulaVokText.setEnabled(false);
				spolCombo.setEnabled(false);
				vrOrgJedGenText.setEnabled(false);
			}
			
			fieldPanel.add(left, BorderLayout.WEST);
			fieldPanel.add(right, BorderLayout.CENTER);
			
			

			addSetToDefalutButton();
			
			// Inputs are filled from the current shared values before layout is finished.
			displayValues();

			finishAdd();

			pack();

			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}
		
		
		
		public void pack() {
			super.pack();
			Dimension size = getSize();
			if (size.width < 300)
				size.width = 300;
			if (size.height < 300)
				size.height = 300;
			setSize(size);
		}

		public void cancel() {
			canceled = true;
			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		/**
		 * Copies every input back, including disabled ones, so the shared fields always match what
		 * the dialog showed.
		 */
		public void ok() {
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
		 * Overwrites the shared globals immediately, so the defaults stay even if the dialog is
		 * then cancelled.
		 */
		public void ucitajDefaultVrijednosti() {
			parent.setDefaultDialogValues();
			displayValues();
		}

		public void displayValues() {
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
			vrOrgJedGenText.setText(vrOrgJedGen.getFormatted());
			// If spol holds a value other than the two items, the non-editable combo keeps its
			// previous selection.
			spolCombo.setSelectedItem(spol.getString());
			
		}

		/**
		 * Creates the default-values button and wires it to ucitajDefaultVrijednosti; each call
		 * replaces defaultButton with a new instance.
		 */
		protected void addSetToDefalutButton () {
			
			defaultButton = new ControlButton(ACTION_DEFAULT);
		     ActionListener al = new ActionListener() {
		    	public void actionPerformed(ActionEvent e) {
		    		ucitajDefaultVrijednosti();
		    	}
		    };
		    defaultButton.addActionListener(al);
		    
		}
	}
 
}
