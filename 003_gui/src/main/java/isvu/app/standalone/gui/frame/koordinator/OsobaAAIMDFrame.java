/*
 * Builds a frame for managing one person's access at the current institution
 * (Globals.temUstanova). Five forms are chained master-detail: person, person at institution and
 * the rtOrgJed rights list, whose selected row drives the assigned-functions list and the group
 * list. init creates the forms with narrowed action rules, nests them in split containers, wires
 * query and master-detail links on shared key fields, and registers lookup frames;
 * customizeOpening pre-filters some of those lookups. Custom actions are gated by
 * isActionPermittedByFrame and dispatched by executeCustomAction to methods that call stored
 * procedures inside beginWork/commitWork units, refetch the affected forms and preview a one-off
 * letter report. Two checkbox items keep auto-enable and auto-disable flags as user properties,
 * which init reads back.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.service.user.UserManagementClient;

import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaInstantPermsListaForm;
import isvu.app.standalone.gui.form.admin.OsobaForm;
import isvu.app.standalone.gui.form.admin.OsobaUstForm;
import isvu.app.standalone.gui.form.admin.UserGrupaTempListaForm;
import isvu.app.standalone.gui.form.koordinator.RtOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaJednokratnaReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.util.service.AdUser;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Klasa koja generira prozor za manipulaciju podacima 
 * vezanim za dozvole koje ima neka osoba u nekoj ustanovi.
 */
public class OsobaAAIMDFrame extends ClassicFormFrame {
	// lookupi na osobu koji se profiltriraju kaskadno
	public static final String OSOBA_LISTA_NAME = "osoba_lista";
	/**
	 * Name, title and frame class of the person list that init passes to bindList; the class is
	 * given as a fully qualified name string.
	 */
	public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaListaFrame";
	
	// lookupi na osobu
	// koji se osobi definiraju na samoj osobi
	public static final String AKSTUP_NAME = "akStup";
	/**
	 * Each lookup below is described by two sets of name, title, menu caption and frame class. The
	 * plain set is bound as a "Lookup free" frame and the _LISTA set as a "Lookup grid" frame,
	 * both with the same key mapping. The NAME values are what customizeOpening compares against
	 * lastChild.getName().
	 */
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	public static final String AKSTUP_MENU = AKSTUP_TITLE;
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
	public static final String AKSTUP_LISTA_NAME = "akStup_lista";
	/**
	 * The list title and list menu caption are composed from the base title, and MENU equals
	 * TITLE, so changing AKSTUP_TITLE renames all of them at once.
	 */
	public static final String AKSTUP_LISTA_TITLE = "Lista-" + AKSTUP_TITLE;
	public static final String AKSTUP_LISTA_MENU = "Lista-" + AKSTUP_TITLE;
	public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";
	public static final String STRSPREMA_NAME = "strSprema";
	public static final String STRSPREMA_TITLE = "Stručna sprema";
	public static final String STRSPREMA_MENU = STRSPREMA_TITLE;
	public static final String STRSPREMA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
	public static final String STRSPREMA_LISTA_NAME = "strSprema_lista";
	public static final String STRSPREMA_LISTA_TITLE = "Lista-" + STRSPREMA_TITLE;
	public static final String STRSPREMA_LISTA_MENU = "Lista-" + STRSPREMA_TITLE;
	public static final String STRSPREMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
	// koji se osobi definiraju na ustanovi
	public static final String STRUCNINAZIV_NAME = "strucniNaziv";
	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
	public static final String STRUCNINAZIV_MENU = STRUCNINAZIV_TITLE;
	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
	public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
	public static final String STRUCNINAZIV_LISTA_TITLE = "Lista-" + STRUCNINAZIV_TITLE;
	public static final String STRUCNINAZIV_LISTA_MENU = "Lista-" + STRUCNINAZIV_TITLE;
	public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";
	public static final String OSOBAMATORGJED_NAME = "osobaMatOrgJed";
	public static final String OSOBAMATORGJED_TITLE = "Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_MENU = OSOBAMATORGJED_TITLE;
	/**
	 * This lookup, OSOBAIZMJENA, ORGJED and USTANOVA all open the same OrgJedFrame and
	 * OrgJedListaFrame classes and differ only in NAME. customizeOpening therefore tests names
	 * rather than classes to decide which lookup gets the institution filter.
	 */
	public static final String OSOBAMATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String OSOBAMATORGJED_LISTA_NAME = "osobaMatOrgJed_lista";
	public static final String OSOBAMATORGJED_LISTA_TITLE = "Lista-" + OSOBAMATORGJED_TITLE;
	public static final String OSOBAMATORGJED_LISTA_MENU = "Lista-" + OSOBAMATORGJED_TITLE;
	public static final String OSOBAMATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String OSOBAIZMJENA_NAME = "osobaIzmjena";
	public static final String OSOBAIZMJENA_TITLE = "Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_MENU = OSOBAIZMJENA_TITLE;
	public static final String OSOBAIZMJENA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String OSOBAIZMJENA_LISTA_NAME = "osobaIzmjena_lista";
	public static final String OSOBAIZMJENA_LISTA_TITLE = "Lista-" + OSOBAIZMJENA_TITLE;
	public static final String OSOBAIZMJENA_LISTA_MENU = "Lista-" + OSOBAIZMJENA_TITLE;
	public static final String OSOBAIZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	// koji se ustrojbenoj jedinici definiraju na osobi
	public static final String ZVANJE_NAME = "zvanje";
	public static final String ZVANJE_TITLE = "Zvanje";
	public static final String ZVANJE_MENU = ZVANJE_TITLE;
	public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
	public static final String ZVANJE_LISTA_NAME = "zvanje_lista";
	public static final String ZVANJE_LISTA_TITLE = "Lista-" + ZVANJE_TITLE;
	public static final String ZVANJE_LISTA_MENU = "Lista-" + ZVANJE_TITLE;
	public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";
	/**
	 * ORGJED_NAME and ORGJED_LISTA_NAME are the only lookup names that customizeOpening
	 * pre-filters by the person's institution.
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Organizacijska jedinica";
	public static final String ORGJED_MENU = ORGJED_TITLE;
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-" + ORGJED_TITLE;
	public static final String ORGJED_LISTA_MENU = "Lista-" + ORGJED_TITLE;
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String USTANOVA_NAME = "ustanova";
	public static final String USTANOVA_TITLE = "Ustanova";
	public static final String USTANOVA_MENU = USTANOVA_TITLE;
	public static final String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
	public static final String USTANOVA_LISTA_TITLE = "Lista-" + USTANOVA_TITLE;
	public static final String USTANOVA_LISTA_MENU = "Lista-" + USTANOVA_TITLE;
	public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = MJESTO_TITLE;
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-" + MJESTO_TITLE;
	public static final String MJESTO_LISTA_MENU = "Lista-" + MJESTO_TITLE;
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	/**
	 * The CPFUNKCIJA lookups are bound to cpOsobaUstFunkcija, and customizeOpening restricts them
	 * with a fixed where part on javnaFunkcijaUISVU.
	 */
	public static final String CPFUNKCIJA_NAME = "cpFunkcijaUISVU";
	public static final String CPFUNKCIJA_TITLE = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_MENU = CPFUNKCIJA_TITLE;
	public static final String CPFUNKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";
	public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
	public static final String CPFUNKCIJA_LISTA_TITLE = "Lista-" + CPFUNKCIJA_TITLE;
	public static final String CPFUNKCIJA_LISTA_MENU = "Lista-" + CPFUNKCIJA_TITLE;
	public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";

	// non MD forme
	protected OsobaForm osobaForm;
	
	// MD forme
	protected OsobaUstForm osobaUstForm;
	/**
	 * Detail of osobaForm keyed on F.oznOsoba and master of the two lists below. Most custom
	 * actions read this grid's selected row: F.sifOrgJed, F.AAIkorisnickaOznaka, F.koristiAAI and
	 * F.datumLoginDo.
	 */
	protected RtOrgJedListaForm rtOrgJedLista;
	/**
	 * Detail of rtOrgJedLista keyed on both F.oznOsoba and F.sifOrgJed, so it follows the selected
	 * person and organisational unit together.
	 */
	protected CPOsobaUstFunkcijaInstantPermsListaForm cpOsobaUstFunkcija;
	/**
	 * Detail of rtOrgJedLista keyed on F.login_name; insert, update and delete are refused for it
	 * in this frame.
	 */
	protected UserGrupaTempListaForm userGrupaTempLista;

	// nazivi grupa opcija u meniju
	private String ALATIAAI = "Alati - AAI";
	/**
	 * Captions of the toolbar buttons or side-bar panes that addCustomToolbarButtons creates.
	 */
	private String ALATISTARO = "Alati - staro";
	private	String ISPIS = "Ispis";
	
	// varijable vezane za opcije u meniju: "Alati"
	private static String ADDNEW_ACTION = "Dodavanje novog korisnika";
	/**
	 * These strings serve both as visible captions and as action identifiers.
	 * isActionPermittedByFrame and executeCustomAction compare the incoming action with them using
	 * equals, so no two actions may share the same text.
	 */
	private static String RESET_ACTION = "Postavljanje aktivacijskog koda";
	private static String ISPIS_OBAVIJESTI_ACTION = "Obavijest o dodijeljenim ovlastima";

	// varijable vezane za opcije u meniju: "Alati"
	private static String ENABLEAAI_ACTION = "Omogući AAI autentikaciju";
	/**
	 * Used both as link captions and as the action keys that choose between omoguciAAIAuth and
	 * onemoguciAAIAuth.
	 */
	private static String DISABLEAAI_ACTION = "Onemogući AAI autentikaciju";
	
	//	 varijable koje sadrze labele menu opcija
	// vezane za automatsko omogucivanje AAI@EduHr autentikacije
	private static String AUTO_ENABLE_AAI_AUTH = "Automatsko omogućavanje AAI autentikacije?";
	// vezane za automatsko onemogucivanje AAI@EduHr autentikacije
	private static String AUTO_DISABLE_AAI_AUTH = "Automatsko onemogućavanje AAI autentikacije?";
	
	// varijable za menu opcije vezane za AAI@EduHr autentikaciju
	private JCheckBoxMenuItem cbAutoEnableAAIAuth;
	/**
	 * Checkbox items for the two auto flags. They are created in init, shown only in the side-bar
	 * layout, and their selection is saved as a user property on every change.
	 */
	private JCheckBoxMenuItem cbAutoDisableAAIAuth;
		
	/**
	 * Besides setting the help ID, the constructor overwrites the static AUTO_ENABLE_AAI_AUTH and
	 * AUTO_DISABLE_AAI_AUTH strings. These are not final and serve at once as checkbox caption,
	 * user-property key and action string in isActionPermittedByFrame, so all three uses see the
	 * decorated text once it has been assigned.
	 */
	public OsobaAAIMDFrame() {

		// labele se prikazuju kao HTML s prijelomom reda
		AUTO_ENABLE_AAI_AUTH = decorateHtmlLinkCaption("Automatsko omogućavanje<br>AAI autentikacije?");
		AUTO_DISABLE_AAI_AUTH = decorateHtmlLinkCaption("Automatsko onemogućavanje<br>AAI autentikacije?");

		setHelpIDString("IDKOORDAAI_osoba");
	}

	/**
	 * Builds the frame in a fixed order: forms with action overrides, checkbox items restored from
	 * user properties, registration with addForm, split layout, query and master-detail links,
	 * then lookups. The bindings use the form objects and their wrappers, so every form is created
	 * before anything refers to it.
	 */
	protected void init() {
		/* start init section */

		osobaForm = new OsobaForm(this) {
			
			// Preview is offered only while the form is enabled and its fsa state equals DATA. All
			// other actions follow the base form's rules.
			protected boolean isActionPermittedRoot(String action){
				if (action.equals("Preview")) return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				else return super.isActionPermittedRoot(action);
			}			
		};
		// A plain detail form with no action overrides; it is bound to osobaForm through
		// F.oznOsoba further down.
		osobaUstForm = new OsobaUstForm(this,"Osoba u ustanovi");
		
		rtOrgJedLista = new RtOrgJedListaForm(this, "Ustanova na kojoj osoba ima dozvolu") {
			protected boolean isActionPermittedMD(String action){
				// Insert and delete are refused for this list in this frame; every other MD action
				// follows the base form.
				if (action.equals("Unesi (F8)")) return false;
				if (action.equals("Obriši (F3)")) return false;
				return super.isActionPermittedMD(action);
			}
		};
		cpOsobaUstFunkcija = new CPOsobaUstFunkcijaInstantPermsListaForm(this, "Dodijeljene funkcije za rad sa sustavom") {
			protected boolean isActionPermittedMD(String action){
				// Delete is always refused here, whatever the user's role.
				if (action.equals("Obriši (F3)")) return false;

				if (action.equals("Unesi (F8)")){
					// Insert needs the current user to be coordinator of Globals.temUstanova or to
					// have Globals.isDjelatnikCP set; either one is enough.
					if (!Globals.isKoordinator(Globals.temUstanova.sifOrgJed.getFormatted()) && !Globals.isDjelatnikCP) return false;
				}

				return super.isActionPermittedMD(action);
			}
		};

		userGrupaTempLista = new UserGrupaTempListaForm(this, "Dodijeljene ovlasti nad podacima") {
			protected boolean isActionPermittedMD(String action){
				// grupe se ovdje ne unose, ne mijenjaju niti brisu
				// jer se one dodjeljuju automatski preko funkcija koje su dodijeljene osobi na ustanovi
				if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) return false;
				return super.isActionPermittedMD(action);
			}
		};

		// Gives this list the long name used when it is printed as a report.
		userGrupaTempLista.setUserDefinedReportLongName("Dodijeljene ovlasti nad podacima");
		
		// dodane su nove stavke u meni za ukljucivanje/iskljucivanje odredjenog parametra korisnika
		cbAutoEnableAAIAuth = new JCheckBoxMenuItem(AUTO_ENABLE_AAI_AUTH,false);
		// Both items start unchecked; the stored values are applied further down, after the
		// listeners are attached.
		cbAutoDisableAAIAuth = new JCheckBoxMenuItem(AUTO_DISABLE_AAI_AUTH,false);		
		cbAutoEnableAAIAuth.addItemListener(
			new ItemListener() {
				public void itemStateChanged (ItemEvent e) {
					// Saves the new state as the text "true" or "false" under the checkbox label,
					// which getUserProperty reads back the next time init runs.
					UserPropertyManager.setUserProperty(AUTO_ENABLE_AAI_AUTH, (new Boolean(cbAutoEnableAAIAuth.isSelected())).toString());
				}
			}
		) ;
		cbAutoDisableAAIAuth.addItemListener(
			new ItemListener() {
				public void itemStateChanged (ItemEvent e) {
					UserPropertyManager.setUserProperty(AUTO_DISABLE_AAI_AUTH, (new Boolean(cbAutoDisableAAIAuth.isSelected())).toString());
				}
			}
		) ;

		// The listeners are already attached, so setSelected fires them whenever the stored value
		// differs from the initial false, and they write the same value back. An empty string
		// means nothing is stored and leaves the item unchecked; Boolean.valueOf maps any text
		// other than true (ignoring case) to false.
		String autoEnableAAIAuthString = UserPropertyManager.getUserProperty(AUTO_ENABLE_AAI_AUTH);
		if (!autoEnableAAIAuthString.equals("")){
			this.cbAutoEnableAAIAuth.setSelected((Boolean.valueOf(autoEnableAAIAuthString)).booleanValue());
		}

		String autoDisableAAIAuthString = UserPropertyManager.getUserProperty(AUTO_DISABLE_AAI_AUTH);
		if (!autoDisableAAIAuthString.equals("")){
			this.cbAutoDisableAAIAuth.setSelected((Boolean.valueOf(autoDisableAAIAuthString)).booleanValue());
		}
		

		// Every form is registered with addForm before it is placed into a split container or
		// bound to another form.
		addForm(osobaForm);
		addForm(osobaUstForm);

		addForm(rtOrgJedLista);
		addForm(cpOsobaUstFunkcija);
		addForm(userGrupaTempLista);

		// Layout: sp1 stacks osobaForm over osobaUstForm, sp2 stacks sp1 over rtOrgJedLista, sp3
		// stacks cpOsobaUstFunkcija over userGrupaTempLista, and sp4 stacks sp2 over sp3, giving
		// five panes from top to bottom.
		SplitFrameContainer sp1 = new SplitFrameContainer(1, this);
		sp1.addTopFrameComponent(osobaForm);
		sp1.addBottomFrameComponent(osobaUstForm);
		
		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(sp1);
		sp2.addBottomFrameComponent(rtOrgJedLista);
		
		SplitFrameContainer sp3 = new SplitFrameContainer(1, this);
		sp3.addTopFrameComponent(cpOsobaUstFunkcija);
		sp3.addBottomFrameComponent(userGrupaTempLista);
		
		SplitFrameContainer sp4 = new SplitFrameContainer();
		sp4.addTopFrameComponent(sp2);
		sp4.addBottomFrameComponent(sp3);
		
		// Only the outermost container is added to the frame; the inner ones reach it through
		// nesting.
		this.addFrameComponent(sp4);
				
		// Multi-form QBE connections from osobaForm to its two details. The first passes only the
		// relation name osoba. The second, named _sysuserAlter, pairs osobaForm's login_name with
		// rtOrgJedLista's defLogin_name.
		osobaUstForm.setMultiFormQueryEnabled(true);
		osobaForm.addMultiformQbeConnection(osobaUstForm, "osoba");
		rtOrgJedLista.setMultiFormQueryEnabled(true);
		osobaForm.addMultiformQbeConnection(rtOrgJedLista, "_sysuserAlter", new WrapperField[] {
				osobaForm.getWrapper().getWrapperField("login_name")}, new WrapperField[] {
				rtOrgJedLista.getWrapper().getWrapperField("defLogin_name")});
		cpOsobaUstFunkcija.setMultiFormQueryEnabled(true);

		// rtOrgJedLista is in turn the QBE source for its two details. cpOsobaUstFunkcija is
		// matched on the oznOsoba and sifOrgJed pair, position by position. Each detail gets
		// setMultiFormQueryEnabled(true) before its connection is added.
		rtOrgJedLista.addMultiformQbeConnection(cpOsobaUstFunkcija, "rtOrgJed", 
				new WrapperField[] {
						rtOrgJedLista.getWrapper().getWrapperField("oznOsoba"),
						rtOrgJedLista.getWrapper().getWrapperField("sifOrgJed")
				}, 
				new WrapperField[] {
						cpOsobaUstFunkcija.getWrapper().getWrapperField("oznOsoba"),
						cpOsobaUstFunkcija.getWrapper().getWrapperField("sifOrgJed")
				}
			);
		
		userGrupaTempLista.setMultiFormQueryEnabled(true);
		// userGrupaTempLista is linked only by the relation name _sysuser, with no explicit field
		// pairs.
		rtOrgJedLista.addMultiformQbeConnection(userGrupaTempLista, "_sysuser");
		
		//veza master - detail
		//osoba/osobaUst (MD1)
		Object[] bf1={"F.oznOsoba"};
		// osobaForm is master of both osobaUstForm and rtOrgJedLista through the single field
		// F.oznOsoba; the same array names the field on the master and the detail side.
		bindMDForms(osobaForm,osobaUstForm,bf1,bf1);
		//osoba/rtOrgJed (MD2)
		bindMDForms(osobaForm,rtOrgJedLista,bf1,bf1);
		//rtOrgJed 	 cpOsobaUstFunkcija (MD3)
		Object[] bf2={"F.oznOsoba","F.sifOrgJed"};
		// bf2 has two fields, so cpOsobaUstFunkcija rows are tied to the master row on both
		// oznOsoba and sifOrgJed.
		bindMDForms(rtOrgJedLista,cpOsobaUstFunkcija,bf2,bf2);
		//rtOrgJed 	 userGrupaTempLista (MD4)
		Object[] bf3={"F.login_name"};
		// The group list is tied to the selected rtOrgJed row through F.login_name rather than
		// through the person code.
		bindMDForms(rtOrgJedLista,userGrupaTempLista,bf3,bf3);
		
		bindList(OSOBA_LISTA_NAME,OSOBA_LISTA_TITLE,OSOBA_LISTA_CLASS);
		
		// FK
		// osoba
		Object[] bfFkAkStup = {"F.sifAkStup"};
		// The bfFk arrays name the referencing fields and the bfPk arrays the referenced ones,
		// matched by position. Most pairs share a name. The unit lookups map sifMatUstanova,
		// sifIzmjenaUstanova and sifUstanova onto sifOrgJed, and Mjesto uses the two-field key
		// oznDrzava and postOzn.
		Object[] bfPkAkStup = {"F.sifAkStup"};
		Object[] bfFkStrSprema = {"F.sifStrSprema"};
		Object[] bfPkStrSprema = {"F.sifStrSprema"};
		Object[] bfFkStrucniNaziv = {"F.sifStrucniNaziv"};
		Object[] bfPkStrucniNaziv = {"F.sifStrucniNaziv"};
		Object[] bfFkOsobaMatOrgJed = {"F.sifMatUstanova"};
		Object[] bfPkOsobaMatOrgJed = {"F.sifOrgJed"};
		Object[] bfFkOsobaIzmjena = {"F.sifIzmjenaUstanova"};
		Object[] bfPkOsobaIzmjena = {"F.sifOrgJed"};
		// osobaUstanova
		Object[] bfFkZvanje = {"F.sifZvanje"};
		Object[] bfPkZvanje = {"F.sifZvanje"};
		Object[] bfFkOrgJed = {"F.sifOrgJed"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		Object[] bfFkUstanova = {"F.sifUstanova"};
		Object[] bfPkUstanova = {"F.sifOrgJed"};
		Object[] bfFkMjesto = {"F.oznDrzava", "F.postOzn"};
		Object[] bfPkMjesto = {"F.oznDrzava", "F.postOzn"};
		// cp funkcija u ISVU
		Object[] bfFkCPFunkcijaUISVU = {"F.sifFunkcijaUISVU"};
		Object[] bfPkCPFunkcijaUISVU = {"F.sifFunkcijaUISVU"};
		
		// lookups osoba
		bindLookup("Lookup free", AKSTUP_TITLE, AKSTUP_NAME, AKSTUP_MENU, AKSTUP_CLASS, osobaForm, bfFkAkStup, bfPkAkStup);
		// Each target is bound twice with identical key arrays: "Lookup free" with the
		// single-record frame class and "Lookup grid" with the list frame class. The first four
		// pairs fill osobaForm.
		bindLookup("Lookup grid", AKSTUP_LISTA_TITLE, AKSTUP_LISTA_NAME, AKSTUP_LISTA_MENU, AKSTUP_LISTA_CLASS, osobaForm, bfFkAkStup, bfPkAkStup);
		bindLookup("Lookup free", STRSPREMA_TITLE, STRSPREMA_NAME, STRSPREMA_MENU, STRSPREMA_CLASS, osobaForm, bfFkStrSprema, bfPkStrSprema);
		bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_MENU, STRSPREMA_LISTA_CLASS, osobaForm, bfFkStrSprema, bfPkStrSprema);
		bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME, STRUCNINAZIV_MENU, STRUCNINAZIV_CLASS, osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
		bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_MENU, STRUCNINAZIV_LISTA_CLASS, osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
		bindLookup("Lookup free", OSOBAMATORGJED_TITLE, OSOBAMATORGJED_NAME, OSOBAMATORGJED_MENU, OSOBAMATORGJED_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
		bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_MENU, OSOBAMATORGJED_LISTA_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
		bindLookup("Lookup free", OSOBAIZMJENA_TITLE, OSOBAIZMJENA_NAME, OSOBAIZMJENA_MENU, OSOBAIZMJENA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
		bindLookup("Lookup grid", OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_NAME, OSOBAIZMJENA_LISTA_MENU, OSOBAIZMJENA_LISTA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);

		// lookups osobaUstanova
		bindLookup("Lookup free", ZVANJE_TITLE, ZVANJE_NAME, ZVANJE_MENU, ZVANJE_CLASS, osobaUstForm, bfFkZvanje, bfPkZvanje);
		// These lookups fill osobaUstForm; the final pair fills cpOsobaUstFunkcija with
		// sifFunkcijaUISVU.
		bindLookup("Lookup grid", ZVANJE_LISTA_TITLE, ZVANJE_LISTA_NAME, ZVANJE_LISTA_MENU, ZVANJE_LISTA_CLASS, osobaUstForm, bfFkZvanje, bfPkZvanje);
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, osobaUstForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, osobaUstForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_MENU, USTANOVA_CLASS, osobaUstForm, bfFkUstanova, bfPkUstanova);
		bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, osobaUstForm, bfFkUstanova, bfPkUstanova);
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, osobaUstForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, osobaUstForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup free", CPFUNKCIJA_TITLE, CPFUNKCIJA_NAME, CPFUNKCIJA_MENU, CPFUNKCIJA_CLASS, cpOsobaUstFunkcija, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);
		bindLookup("Lookup grid", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU, CPFUNKCIJA_LISTA_CLASS, cpOsobaUstFunkcija, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);

		/* stop init section */
	}

	// dodajem custom opcije za "Alati" vezane za AAI@EduHr i druge
	// opcije koje nisu dio standardne forme
	public void addCustomToolbarButtons() {
		// GUI version 1 gets two toolbar drop-down buttons that hold only the AAI and old-style
		// actions. Other versions get three side-bar panes that also carry the two auto-flag
		// checkboxes and the notification-letter link, so ISPIS_OBAVIJESTI_ACTION and the
		// checkboxes appear only outside version 1.
		if (GUIApplicationContext.getGuiVersion()==1) {
			// AAI@EduHr
			this.addCustomToolbarMenuButton
			(
				new ToolbarMenuButton(ALATIAAI),
				new JComponent[] {
	                new JMenuItem(ADDNEW_ACTION),
					new JSeparator(),
					new JMenuItem(ENABLEAAI_ACTION),
					new JMenuItem(DISABLEAAI_ACTION)
				}
			);			
			// za ustanove koje ne koriste AAI { preteklo stanje }
			this.addCustomToolbarMenuButton
			(
				new ToolbarMenuButton(ALATISTARO),
				new JComponent[] {
		            new JMenuItem(RESET_ACTION)
				}
			);
			
		}
		else {
			// The checkbox items are added directly rather than through
			// createLinkButtonForSideBar; their own item listeners save the state.
			this.addCustomSideBarTaskPane
			(
				this.ALATIAAI,
				new JComponent[] {
					createLinkButtonForSideBar(ADDNEW_ACTION),
					createSideBarGap(),
					createLinkButtonForSideBar(ENABLEAAI_ACTION),
					createLinkButtonForSideBar(DISABLEAAI_ACTION),
					createSideBarGap(),
					cbAutoEnableAAIAuth,
					cbAutoDisableAAIAuth
				}
			);
			// za ustanove koje ne koriste AAI { preteklo stanje }
			this.addCustomSideBarTaskPane
			(
				this.ALATISTARO,
				new JComponent[] {
					createLinkButtonForSideBar(RESET_ACTION)
				}
			);
			// A separate pane holding only the notification-letter link.
			this.addCustomSideBarTaskPane
			(
				this.ISPIS,
				new JComponent[] {
					createLinkButtonForSideBar(ISPIS_OBAVIJESTI_ACTION)
				}
			);

		}
	}
	
	// boolean da li je prikladno izvršavanje custom akcije
	public boolean isActionPermittedByFrame(String action) {
		// Each branch returns false as soon as one condition fails and otherwise falls through to
		// the base rule at the end, so an action is enabled only if both the frame's conditions
		// and super allow it. Adding a user requires all of the following: the institution uses
		// AAI, any selected rights row blocks non-CP users, osobaUstForm is stable with data and
		// has an AAIkorisnickaOznaka, and the user is CP staff or coordinator.
		if (action.equals(ADDNEW_ACTION)) {
			// The sifOrgJed of Globals.temUstanova is the key for the AAI and coordinator checks
			// in most branches here.
			if (!Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) return false;

			// osoba koja vec ima dozvolu na ustanovi se dodaje samo ako je korisnik djelatnik CP
			if (rtOrgJedLista.getGridFsa().isStableState() && rtOrgJedLista.getGridFsa().isDataState() && !Globals.isDjelatnikCP) return false;

			if (!osobaUstForm.getFsa().isStableState() || !osobaUstForm.getFsa().isDataState()) return false;
			// ako nema AAIkorisnickaOznaka, nece imati pravo dodavanja novog AAI@EduHr korisnika 
			if (osobaUstForm.getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull()) return false;
			
			if (!Globals.isDjelatnikCP && !Globals.isKoordinator(Globals.temUstanova.sifOrgJed.getFormatted())) return false;

		}
		else if (action.equals(RESET_ACTION)) {
			// Resetting the activation code is the non-AAI path. It is refused when the
			// institution uses AAI, and it needs a coordinator and a stable rtOrgJedLista grid
			// holding data.
			if (Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) return false;

			if (!Globals.isKoordinator(Globals.temUstanova.sifOrgJed.getFormatted())) return false;

			if (!rtOrgJedLista.getGridFsa().isDataState() || !rtOrgJedLista.getGridFsa().isStableState()) return false;
		}
		else if (action.equals(this.ISPIS_OBAVIJESTI_ACTION)){
			// dopusteno koordinatoru, neovisno o postavkama AAI za ustanovu
			if (!Globals.isKoordinator(Globals.temUstanova.sifOrgJed.getFormatted())) return false;

			if (!rtOrgJedLista.getGridFsa().isDataState() || !rtOrgJedLista.getGridFsa().isStableState()) return false;
		}
		else if (action.equals(this.ENABLEAAI_ACTION) || action.equals(this.DISABLEAAI_ACTION)) {
			// Enable and disable share the first checks, then split on the selected row.
			// koristiAAI = N with an empty datumLoginDo allows only enable; koristiAAI = D allows
			// only disable; N with datumLoginDo set allows neither. The AAI check here uses the
			// row's own F.sifOrgJed, not Globals.temUstanova.
			if (!rtOrgJedLista.getGridFsa().isStableState() || !rtOrgJedLista.getGridFsa().isDataState()) return false;
			// ova opcija ima smisla samo za ustanove koje koriste AAI
			if (!Globals.isAAIAuthEnabled(rtOrgJedLista.getFormField("F.sifOrgJed").getWrapperField().getFormatted())) return false;
			// AAI korisnik mora imati AAI korisničku oznaku
			if (rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull()) return false;
			// onemogućavanje nema smisla ako korisnik ne koristi AAI
			if (rtOrgJedLista.getFormField("F.koristiAAI").getWrapperField().getString().equals("N") && action.equals(this.DISABLEAAI_ACTION)) return false;
			// omogućavanje samo ako korisnik ne koristi AAI i nema postavljen datumLoginDo
			if ((rtOrgJedLista.getFormField("F.koristiAAI").getWrapperField().getString().equals("D") || (!rtOrgJedLista.getFormField("F.datumLoginDo").getWrapperField().isNull())) && 
					action.equals(this.ENABLEAAI_ACTION)) 
				return false;
		}
		else if ((action.equals(this.AUTO_ENABLE_AAI_AUTH) || action.equals(this.AUTO_DISABLE_AAI_AUTH))){
			// The auto-flag entries are allowed only while all five forms report a stable state,
			// whatever data they hold.
			if (!osobaForm.getFsa().isStableState() || !osobaUstForm.getFsa().isStableState() || !rtOrgJedLista.getGridFsa().isStableState() ||
				!cpOsobaUstFunkcija.getGridFsa().isStableState() || !userGrupaTempLista.getGridFsa().isStableState()) 
					return false;
		}

		return super.isActionPermittedByFrame(action);
	}

	public void executeCustomAction(String action) {

		// Checks again that the institution uses AAI before calling dodajAAIKorisnika, and shows
		// an explanatory message otherwise.
		if (action.equals(ADDNEW_ACTION)) {
			if (Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) dodajAAIKorisnika();
			else setMessage(this, "Navedenu opciju moguće je koristiti samo ako ustanova koristi \nautetikaciju pomoću AAI@EduHr elektroničklog identiteta.");
		}
		if (action.equals(RESET_ACTION)) postaviAktivacijskiKodLDAPKorisniku();
		if (action.equals(ISPIS_OBAVIJESTI_ACTION)) {
			// With AAI the letter names the AAI identifier from osobaUstForm; without AAI it names
			// the person's login_name. In both cases noviKorisnik is false and no password is
			// passed.
			if (Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) pismoKorisnikuNaVU(osobaUstForm.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted(),true, null,false);
			else pismoKorisnikuNaVU(osobaForm.getFormField("F.login_name").getWrapperField().getFormatted(), false, null, false);
		}
		
		if (action.equals(this.ENABLEAAI_ACTION)){
			// Both AAI toggles ask for confirmation first; declining does nothing, and the boolean
			// results of omoguciAAIAuth and onemoguciAAIAuth are not used here.
			if (MessageDialog.askConfirm(this, "Želite li omogućiti AAI autentikaciju za prikazanog korisnika?", "Omogućavanje AAI autentikacije"))
				omoguciAAIAuth();
		}
		
		if (action.equals(this.DISABLEAAI_ACTION)) {
			if (MessageDialog.askConfirm(this, "Želite li onemogućiti AAI autentikaciju za prikazanog korisnika?", "Onemogućavanje AAI autentikacije"))
				onemoguciAAIAuth();
		}
	}

	protected void customizeOpening() {
		// lastChild is the child frame being opened, and its default form is cast to ClassicForm.
		// Only the ORGJED and CPFUNKCIJA lookups are adjusted. The function lookups get a fixed
		// predefined where part on --table--.javnaFunkcijaUISVU; every other lookup opens
		// unchanged.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// pocetne vrijednosti lookupa na ustrojbene jedinice
		if (lastChild.getName().equals(ORGJED_NAME) || lastChild.getName().equals(ORGJED_LISTA_NAME)) {
			// lookup se profiltrira na ustrojbene jedinice ustanove osobe
			WrapperField wf1 = osobaUstForm.getFormField("F.sifUstanova").getWrapperField();
			// Copies the person's institution into the lookup's F.sifMatOrgJed QBE string; for
			// example, a sifUstanova of 123 becomes the QBE text "123". When sifUstanova is null,
			// the lookup opens without that condition.
			WrapperField wf2 = childForm.getFormField("F.sifMatOrgJed").getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
		}		

		// pocetne vrijednosti lookupa na funkcije - fokus se stavlja samo na javne funkcije
		if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME) || lastChild.getName().equals(CPFUNKCIJA_NAME))
			childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.javnaFunkcijaUISVU = 'D'");
	}

	// dodavanje AAI@EduHr korisnika
	private void dodajAAIKorisnika() {
		// Flow: ask for confirmation; then, in one unit of work, make sure the person has a login
		// and attach it to the current institution; then read back the AAI identifier for that
		// person and institution and preview a new-user letter for it. Declining only resets the
		// cursor.
		String message = "Namjeravate dodati novog korisnika ISVU\n" +
							"na ustanovu " + Globals.temUstanova.nazOrgJed.getFormatted() + " (" + Globals.temUstanova.sifOrgJed.getFormatted().trim() + ")" +
							"\nkoji će za autentikaciju koristiti AAI@EduHr\n" +
							"elektronički identitet.\n\n" +
							"Želite li nastaviti?";
		String poruka = "Dodavanje novog korisnika ISVU.";
		
		if (!MessageDialog.askConfirm(this, message, poruka)) {
			setDefaultCursor();
			return;
		}
		
		// sredjivanje logina osobe na ustanovi
		CharField defLoginCF = new CharField();
		
		try {
			// Login generation and the institution assignment are committed together; an
			// SQLException from either procedure rolls back both.
			beginWork("NOVI_ISVU_AAI_KORISNIK");

			// A person without login_name gets one from genLogin, built from first and last name;
			// an existing login is reused unchanged.
			if (osobaForm.getFormField("F.login_name").getWrapperField().isNull()) {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genLogin (" + osobaForm.getFormField("F.imeOsoba").getWrapperField().getQuotedFormatted() + ", " +
						osobaForm.getFormField("F.prezOsoba").getWrapperField().getQuotedFormatted() + " )", new WrapperField[] {defLoginCF});
			} else {
				defLoginCF.setValue(osobaForm.getFormField("F.login_name").getWrapperField().getFormatted());
			}

			// srediLoginVUZaOsobu is called with the person code, the chosen login and the current
			// institution code, each quoted by getQuotedFormatted.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediLoginVUZaOsobu ( " + osobaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()+ ", " +  
												   defLoginCF.getQuotedFormatted() + ", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")");

			commitWork();
			// Refetches osobaForm so it shows the committed login.
			osobaForm.refetch();
			setDefaultCursor();
		} catch (SQLException e) {
			try {
				// If the rollback also fails, only the rollback error is shown and the original
				// error is dropped.
				rollbackWork();
			} catch (SQLException e1) {
				setMessage(e1);
				return;
			}

			setMessage(e);

			return;
		} 

		// dohvat AAI korisnicke oznake osobe na ustanovi
		CharField AAIkorisnickaOznaka = new CharField();
		
		try {
			// Runs after the commit, outside the unit of work, and reads AAIkorisnickaOznaka from
			// the osobaUst table for this person and the current institution.
			DbStatement.executeSelectIntoAndRelease("SELECT AAIkorisnickaOznaka FROM " + osobaUstForm.getWrapper().getTableSelectName() + 
					" WHERE oznOsoba = " + osobaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + 
					" AND sifUstanova = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted(), new WrapperField[] {AAIkorisnickaOznaka});
		} catch (SQLException e) {
			setMessage(e);
			return;
		} 		
		
		// noviKorisnik is true here, unlike in the print action, and no password is passed.
		pismoKorisnikuNaVU(AAIkorisnickaOznaka.getFormatted(), true, null, true);
	}

	private void dodajLDAPKorisnika() {
		boolean nijeRun;
		String serviceURL="";
		String poruka = "korisnik u ustanovi: " + Globals.temUstanova.nazOrgJed.getString() + " (" + Globals.temUstanova.sifOrgJed.getString() + ")";
		if (osobaForm.getFormField("F.login_name").getWrapperField().isNull()) {
			if (!MessageDialog.askConfirm(this,
					"Generirat će se NOVI korisnik ISVU sustava - \n" +
					poruka, "Nastavi ")) {
				setDefaultCursor();
				return;
			}
		} else {
			if (!MessageDialog.askConfirm(this,"Generirat će se "+poruka,"Nastavi ")){
				setDefaultCursor();
				return;
			}
		}

		OsobaWrapper osobaWrapper = (OsobaWrapper) osobaForm.getWrapper();

		String newPassword = null;
		String newEncryptedPassword = null;
		CharField password = new CharField();
		String login = null;
		
		if (osobaForm.getFormField("F.login_name").getWrapperField().isNull()) {
			newPassword =  UnixEncryption.generateCharPassword();
			newEncryptedPassword = UnixEncryption.encrypt(newPassword); 
	
			password.setString(newPassword);

			login = osobaWrapper.login_name.getString();
			
			nijeRun = true;
			
			try {
				nijeRun = nijeRunBaza();
				serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
			} catch (SQLException e) {
				setMessage(e);
				setDefaultCursor();
				return;
			}

			if (nijeRun) {
				CharField loginWF = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genLogin(" +
							osobaWrapper.imeOsoba.getQuotedFormatted() + ", " +
							osobaWrapper.prezOsoba.getQuotedFormatted() + ")", new WrapperField[]{loginWF});

				} catch (SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
				login = loginWF.getString();
			} else {
				AdUser user = new AdUser(
						osobaWrapper.imeOsoba.getFormatted(),
						osobaWrapper.prezOsoba.getFormatted(),
						osobaWrapper.oznOsoba.getFormatted(),
						null,
						osobaWrapper.jmbg.getFormatted(),
						osobaWrapper.osobaIzmjena.sifOrgJed.getInteger(),
						osobaWrapper.osobaIzmjena.nazOrgJed.getFormatted(),
						password.getFormatted()
				);

				UserManagementClient manager = new IsvuUserManagementClient();

				try {
					user = (AdUser) manager.addUserWithDefaultPassword(serviceURL, user);
				} catch (CustomException ex1) {
					setMessage(ex1.getMessage(), Message.WARNING);
					setDefaultCursor();
					return;
				} 

				login = user.getLogin();
			}

			try {
				beginWork("KORISNIK_ISVU");

				CharField loginCF = new CharField();
				loginCF.setString(login);
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediLoginVUZaOsobu ( " + osobaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()+ ", " +  
												   loginCF.getQuotedFormatted() + ", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")");

				postaviAktivacijskiKod(osobaWrapper.oznOsoba.getString(), newEncryptedPassword);

				OsobaWrapper ow = new OsobaWrapper();
				ow.oznOsoba.setValue(osobaForm.getFormField("F.oznOsoba").getWrapperField().getFormatted());
				ow.setModRecording(true);
				ow.login_name.setValue(login);
				ow.setModRecording(false);
				ow.update();

				commitWork();
				osobaForm.refetch();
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
			// osoba vec ima login - sredi se login osobe na ustanovi
			try {
				beginWork("KORISNIK_NA_VU");
				
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediLoginVUZaOsobu(" +
						osobaWrapper.oznOsoba.getQuotedFormatted() + ", " + osobaWrapper.login_name.getQuotedFormatted() + ", " + Globals.temUstanova.sifOrgJed.getFormatted() + ")");

				commitWork();
				osobaForm.refetch();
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
		
		pismoKorisnikuNaVU(login, false, password, true);
		
		setDefaultCursor();
	}

	// ispis (i preview) ovisno o vrsti korisnika: ISVU korisnik ili EduHr@AAI korisnik; parametar noviKorisnik je bitan kada se radi o AAI@EduHr korisnicima
	private void pismoKorisnikuNaVU(String login, boolean isAAIKorisnik, CharField password, boolean noviKorisnik) {
		// iz osobe
		OsobaWrapper osobaWrapper = (OsobaWrapper) osobaForm.getWrapper();

		CharField imePrezimeTitula = new CharField();
		imePrezimeTitula.setNull();

		// getOsobaTitula is called with the person code, the current institution and two literal
		// zeros, and its single result lands in imePrezimeTitula. On failure the method returns
		// before the wait cursor is set.
		try {
			WrapperField[] wfields = { imePrezimeTitula };

			// dohvat imena, prezimena i titule osobe na ustanovi
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula(" + osobaWrapper.oznOsoba.getQuotedFormatted() + ", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ", 0, 0)", wfields);
		} catch (SQLException e) {
			setMessage(e);
			return;
		}

		setWaitCursor();

		// ispis
		IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport = new IsvuUserOmotnicaJednokratnaReport();
		// The report is configured before outputToReport: the AAI flag from the caller,
		// setKovertaSProzorcicem(false), and GENERIRA set to GENERIRA_KOORDINATOR.
		jednokratnaOmotnicaReport.setAaiKorisnik(isAAIKorisnik);
		jednokratnaOmotnicaReport.setKovertaSProzorcicem(false);
		jednokratnaOmotnicaReport.GENERIRA = IsvuUserOmotnicaJednokratnaReport.GENERIRA_KOORDINATOR;
		
		try {
			// outputToReport receives the institution header fields, the person's code and spol,
			// the name with title, the login, the optional password and the noviKorisnik flag;
			// finishReport runs before preview.
			jednokratnaOmotnicaReport.outputToReport(Globals.temUstanova.genOrgJed.nazOrgJed, 
				Globals.temUstanova.sifOrgJed, 
				Globals.temUstanova.nazOrgJed, 
				Globals.temUstanova.ulicaBr, 
				Globals.temUstanova.mjesto.nazMjesto, 
				Globals.temUstanova.mjesto.postOzn, 
				osobaWrapper.oznOsoba,
				imePrezimeTitula, 
				login,
				password,
				null, null, null, osobaWrapper.spol, null, noviKorisnik);

			jednokratnaOmotnicaReport.finishReport();
			jednokratnaOmotnicaReport.preview();
			
		} catch (SQLException e2) {
			// An SQLException while building the report is shown and the cursor reset; the preview
			// is then skipped.
			setMessage(e2);
			setDefaultCursor();
			return;
		}
		
		setDefaultCursor();
	}

	private void postaviAktivacijskiKodLDAPKorisniku() {
		boolean nijeRun;
		String serviceURL;
		
		// Resets a non-AAI user's activation code. It needs an existing login and an institution
		// without AAI, and asks for confirmation. It then reads admin credentials via getResetData
		// and generates a new plain password with its encrypted form. The user-management service
		// reset runs only when nijeRunBaza returns false. Finally it previews the letter with the
		// plain password and stores the encrypted code.
		if (((OsobaWrapper)osobaForm.getWrapper()).login_name.isNull()) {
			MessageDialog.error("Osoba nije korisnik sustava.");
			return;
		}

		if (Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) {
			MessageDialog.error("Ustanova koristi AAI autentikaciju pa se lozinka ne postavlja putem ISVU.");
			return;
		}

		String message = "Namjeravate postaviti novi aktivacijski kod za ISVU korisnika i ispisati pismo korisniku.\n\n"+
						 "   Ukoliko nastavite, korisnik se neće moći koristiti " +
						 "sustavom do ponovne autorizacije.\n\n\n"+
			 			 "             Jeste li sigurni da želite " +
						 "postaviti NOVI aktivacijski kod?";
		 
		String poruka = "Postavljanje aktivacijskog koda na početnu vrijednost.";
		
		if (!MessageDialog.askConfirm(this, message, poruka)) {
			setDefaultCursor();
			return;
		}
		
		OsobaWrapper osobaWrapper = (OsobaWrapper) osobaForm.getWrapper();
		OsobaUstWrapper osobaUstWrapper = (OsobaUstWrapper) osobaUstForm.getWrapper();

		CharField adminLogin = new CharField();
		CharField adminPass = new CharField();
		
		nijeRun = true;
		
		try {
			// nijeRunBaza shows its own dialog when it returns true. The service URL comes from
			// the database property userManagementService.URL. getResetData fills adminLogin and
			// adminPass for this login and for osobaUstForm's sifUstanova, not
			// Globals.temUstanova.
			nijeRun = nijeRunBaza();
			serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");

			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getResetData(" + osobaWrapper.login_name.getQuotedFormatted() + ", " + osobaUstWrapper.sifUstanova.getQuotedFormatted() + ")", new WrapperField[]{adminLogin, adminPass});
		} catch (SQLException e) {
			setMessage(e);
			return;
		}

		setWaitCursor();
		
		// The plain password goes only into the letter; the encrypted form is what
		// postaviAktivacijskiKod stores.
		String newPassword =  UnixEncryption.generateCharPassword();
		String newEncryptedPassword = UnixEncryption.encrypt(newPassword);

		String login = osobaWrapper.login_name.getString();

		CharField password = new CharField();

		password.setString(newPassword);

		// When nijeRunBaza returned true, the service call is skipped, but the letter and the
		// stored activation code are still produced.
		if (!nijeRun) {
			UserManagementClient manager = new IsvuUserManagementClient();
			try {
				manager.resetPasswordToDefaultValue(serviceURL, adminLogin.getFormatted(), adminPass.getFormatted(), login);
			} catch (CustomException ex1) {
				setMessage(ex1.getMessage(), Message.WARNING);
				setDefaultCursor();
				return;
			} 
		}

		pismoKorisnikuNaVU(login, false, password, true);
		
		try {
			// Called without beginWork, unlike the other writes in this frame; by this point the
			// letter has already been previewed.
			postaviAktivacijskiKod(osobaWrapper.oznOsoba.getString(), newEncryptedPassword);
		} catch (SQLException e) {
			setMessage(e);
			setDefaultCursor();
			return;
		}

		setDefaultCursor();

	}
	
	/**
	 * Returns true, after showing an error dialog, when the provider reports that the default
	 * connection is not a run database; the dialog says the directory change will not be made.
	 * Returns false otherwise. An SQLException from the provider propagates to the caller.
	 */
	private boolean nijeRunBaza() throws SQLException {
		boolean nijeRun;
		nijeRun = !DbManager.getDefaultToolkit().getDatabaseProvider().isRunDatabase(DbManager.getDefaultConnection());

		if (nijeRun) {
			MessageDialog.error(
				this,
				"Ne radite s produkcijskom bazom - \n" +
				"neće biti obavljena promjena u Active Directory"
			);
			return true;
		} else return false;
	}
	
	/**
	 * Static, so it can be called without a frame instance. The strings are wrapped in CharField
	 * to get getQuotedFormatted for the procedure text. SQLException propagates, and the caller
	 * decides on the unit of work.
	 */
	public static void postaviAktivacijskiKod(String oznOsoba, String newEncryptedPassword) throws SQLException {
		CharField oznOsobaCF = new CharField();
		oznOsobaCF.setString(oznOsoba);
		CharField passwordCF = new CharField();
		passwordCF.setString(newEncryptedPassword);
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setEncryptPsswdOsoba (" + oznOsobaCF.getQuotedFormatted() + ", " + passwordCF.getQuotedFormatted() + ")");
	}

	public boolean davanjeDozvola() {
		// dohvate se grupe osobe na ustanovi, iz njih rola, a onda se pozovu procedure za sredjivanje dozvola i privilegija korisnika
		try {
			// Recomputes a user's role from the functions active at the selected rtOrgJedLista row
			// and applies it, all in one unit of work. Returns false after a rollback on any
			// SQLException, and true otherwise, even when no role was found.
			beginWork("DAVANJE_DOZVOLA");
			setWaitCursor();

			// Selects distinct group codes and the login for the selected person and unit from
			// rtOrgJed, with CPOsobaUstFunkcija and CPFunkcijaUGrupa as outer tables. Only
			// functions with datumOd on or before tomorrow and datumDo empty or on or after
			// tomorrow count.
			String upitFetchGrupe =	
				"SELECT DISTINCT sifGrupa, login_name " +
				"FROM rtOrgJed , OUTER(CPOsobaUstFunkcija, CPFunkcijaUGrupa)  " +
				"WHERE CPOsobaUstFunkcija.oznOsoba = rtOrgJed.oznOsoba " +
				"AND CPOsobaUstFunkcija.sifOrgJed = rtOrgJed.sifOrgJed " +
				"AND CPOsobaUstFunkcija.sifFunkcijaUISVU = CPFunkcijaUGrupa.sifFunkcijaUISVU " +

				"AND rtOrgJed.oznOsoba = " + rtOrgJedLista.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + " " +
					"AND rtOrgJed.sifOrgJed = " + rtOrgJedLista.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() + " " +
				"AND CPOsobaUstFunkcija.datumOd <= TODAY + 1 AND (CPOsobaUstFunkcija.datumDo is NULL OR CPOsobaUstFunkcija.datumDo >= TODAY + 1)";

			DbCursor dbc = new DbCursor();
			IntegerField sifGrupa = new IntegerField();
			CharField login_name = new CharField();
			
			// Each fetch overwrites sifGrupa and login_name, so after the loop login_name holds
			// the value from the last row read.
			dbc.openAndRelease(upitFetchGrupe, new WrapperField[]{sifGrupa, login_name});
			
			// getRolaZaGrupe is always given 16 arguments. With groups 3 and 7, the loop writes
			// "3, 7, " and leaves i at 2; the padding then adds 14 NULLs, giving (3, 7, NULL, ...,
			// NULL). At most 16 rows are read, because i < 16 is tested before fetchNext.
			String upitZaRolu = "EXECUTE PROCEDURE getRolaZaGrupe (";
			int i=0;
			
			// The first row decides the form of the call. A null sifGrupa there switches to
			// getRolaBezGrupe with no arguments and leaves i at 0, which skips the padding below.
			// Otherwise each code is appended, followed by a comma while fewer than 16 have been
			// written.
			while (i < 16 && dbc.fetchNext()) {
				// osoba nema nijednu grupu - koristi se rola bez grupe
				if (i==0 && sifGrupa.isNull()) {
					upitZaRolu = "EXECUTE PROCEDURE getRolaBezGrupe ()";
					break;
				}
				else {
					upitZaRolu = upitZaRolu + sifGrupa.getFormatted();
					if (++i<16) upitZaRolu = upitZaRolu + ", ";
				}
			}
			
			// preostali parametri procedure se popunjavaju s NULL
			if (i>0) {
				// Pads the remaining positions; after 16 codes nothing is added and only the
				// closing parenthesis follows.
				while (i<16) {
					upitZaRolu = upitZaRolu + "NULL";
					if (++i<16) upitZaRolu = upitZaRolu + ", ";
				}
				upitZaRolu = upitZaRolu + ")";
			}
			
			CharField roleName = new CharField();
			// The chosen procedure returns the role name. A null role skips both permission
			// procedures and the refetches, and the unit of work is still committed.
			DbStatement.executeSelectIntoAndRelease(upitZaRolu, new WrapperField[]{roleName});
				
			if (!roleName.isNull()) 
			{
				// Both procedures run inside the DAVANJE_DOZVOLA unit of work with the same role
				// and login, so a failure in the second rolls back the first as well.
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediDozvoleZaKorisnika(" + roleName.getQuotedFormatted() + ", " + login_name.getQuotedFormatted() + ")");
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediPrivSynZaKorisnika(" + roleName.getQuotedFormatted() + ", " + login_name.getQuotedFormatted() + ")");
				
				// osvjezavanje prikaza nakon promjene dozvola
				rtOrgJedLista.refetch();
				cpOsobaUstFunkcija.refetch();
				userGrupaTempLista.refetch();
			}
			
			commitWork();
			setDefaultCursor();

		} catch (SQLException e) {
			setMessage(e);
			try {
				// The error is shown both before and after a successful rollback; if the rollback
				// fails, its own error is shown instead of the repeat.
				rollbackWork();
				setMessage(e);
			} catch (SQLException ex1) {
				setMessage(ex1);
			}
			setDefaultCursor();
			return false;
		}
		
		return true;
	}

	public boolean omoguciAAIAuth() {
		try {
			// Enables AAI for the identifier in the selected rtOrgJedLista row via
			// createInternalUser, and refetches that list only on success. On failure the work is
			// rolled back, then removeAAILoginFromSysUserAndRevokeSessAuth runs for the same
			// identifier; an error from either step is shown, and the method returns false.
			beginWork("OMOGUCI_AAI_AUTH");
			setWaitCursor();

			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE createInternalUser ( " + 
					rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ")");
			
			commitWork();
			setDefaultCursor();

		} catch (SQLException e) {
			setMessage(e);
			try {
				rollbackWork();
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE removeAAILoginFromSysUserAndRevokeSessAuth (" + 
						rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ")");
			} catch (SQLException ex1) {
				setMessage(ex1);
			}
			setDefaultCursor();
			return false;
		}
		
		rtOrgJedLista.refetch();
		
		return true;
	}	

	public boolean onemoguciAAIAuth() {
		
		try {
			// Runs dropInternalUser and then removeAAILoginFromSysUserAndRevokeSessAuth for the
			// selected row's identifier in one unit of work, so both are committed or rolled back
			// together; the list is refetched only on success.
			beginWork("ONEMOGUCI_AAI_AUTH");
			setWaitCursor();

			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE dropInternalUser ( " + 
					rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ")");
			
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE removeAAILoginFromSysUserAndRevokeSessAuth (" + 
					rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ")");
			
			commitWork();
			setDefaultCursor();

		} catch (SQLException e) {
			setMessage(e);
			try {
				rollbackWork();
			} catch (SQLException ex1) {
				setMessage(ex1);
			}
			setDefaultCursor();
			return false;
		}
		
		rtOrgJedLista.refetch();
		
		return true;
	}	

	public boolean isAutoEnableAAIAuth() {
		// Reads the live checkbox state, which init restored from the saved user property and
		// which changes whenever the user toggles the item.
		return cbAutoEnableAAIAuth.isSelected(); 
	}
	
	public boolean isAutoDisableAAIAuth() {
		return cbAutoDisableAAIAuth.isSelected(); 
	}
	
	public void preview() {
		// Previewing the whole frame is delegated to IsvuMDFrameReportPreview, with this frame as
		// its argument.
		IsvuMDFrameReportPreview.preview(this);
	}

}
