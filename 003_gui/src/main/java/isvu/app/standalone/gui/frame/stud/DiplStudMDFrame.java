/*
 * Implements an internal frame for editing a student's final or diploma thesis record together
 * with its defences, the committee members at each defence and each member's questions, arranged
 * as a four-level master-detail chain. init creates the four forms, lays them out in nested split
 * containers, links each parent to its child by the shared composite key and binds lookup and
 * selection frames; customizeOpening then filters each opened frame from the thesis form's current
 * values and state. Toolbar or side-bar actions reach executeCustomAction, which dispatches to
 * print routines that build an XML document, turn it into XSL-FO with a stylesheet from resources
 * or the database, render a PDF into a temporary file and open it. Error documents are rendered to
 * HTML instead. The static dbModel decides which actions are offered and is handed to the record
 * builder and to the study-completion frame.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.event.ChildFormListener;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.form.basic.DiplStudForm;
import isvu.app.standalone.gui.form.basic.DiplStudObranaListaForm;
import isvu.app.standalone.gui.form.stud.DiplStudObranaPovListaForm;
import isvu.app.standalone.gui.form.stud.DiplStudObranaPovPitanjeForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.DiplStudReport;
import isvu.app.standalone.gui.report.stud.KontrolaZavrsetkaStudijaReport;
import isvu.app.standalone.gui.report.stud.ObavijestKomisijaReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;
import isvu.db.wrapper.stud.DiplStudObranaPovWrapper;
import isvu.db.wrapper.stud.DiplStudObranaWrapper;
import isvu.db.wrapper.stud.DiplStudWrapper;
import isvu.util.ResourceManager;
import isvu.util.xml.stud.DiplomskiPotvrda;
import isvu.util.xml.stud.DiplomskiSvjedodzbaDipl;
import isvu.util.xml.stud.DiplomskiZadatak;
import isvu.util.xml.stud.ZapisnikODiplomskom;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameListener;

import org.w3c.dom.Document;

public class DiplStudMDFrame extends ClassicFormFrame implements ChildFormListener {
	/**
	 * Each NAME/TITLE/MENU/CLASS quadruple below describes one child frame passed to bindList,
	 * bindLookup, bindSelection or openChild. The NAME value is what customizeOpening compares
	 * with lastChild.getName() and what canOpenLookup compares with values[0], so renaming a NAME
	 * changes which filters and checks apply to that frame.
	 */
	public static final String DIPLSTUD_LISTA_NAME = "diplStud_lista";

	public static final String DIPLSTUD_LISTA_TITLE = "Lista-Studentov diplomski zadatak";

	public static final String DIPLSTUD_LISTA_MENU = "Lista-Studentov diplomski zadatak";

	public static final String DIPLSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudListaFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";

	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";

	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";

	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String DIPLROK_NAME = "DiplRok";

	public static final String DIPLROK_TITLE = "Diplomski rok";

	public static final String DIPLROK_MENU = "Diplomski rok";

	public static final String DIPLROK_CLASS = "isvu.app.standalone.gui.frame.stud.DiplRokMDFrame";

	public static final String DIPLROK_LISTA_NAME = "DiplRok_lista";

	public static final String DIPLROK_LISTA_TITLE = "Lista-Diplomski rok";

	public static final String DIPLROK_LISTA_MENU = "Lista-Diplomski rok";

	public static final String DIPLROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokListaFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";

	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";

	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";

	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String STUDVU_NAME = "studVU";

	public static final String STUDVU_TITLE = "Student na visokom učilištu";

	public static final String STUDVU_MENU = "Student na visokom učilištu";

	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

	/**
	 * Holds the same text as STUDVU_NAME, so every name comparison in this class treats the two
	 * student frames alike.
	 */
	public static final String STUDVUOP_NAME = "studVU";

	public static final String STUDVUOP_TITLE = "Student na visokom učilištu";

	public static final String STUDVUOP_MENU = "Student na visokom učilištu";

	public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

	public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";

	public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Student na visokom učilištu";

	public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Student na visokom učilištu";

	public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudZaDiplStudListaFrame";

	public static final String STUDSTUDIJVU_LISTA_NAME2 = "studStudijVU_lista2";

	public static final String STUDSTUDIJVU_LISTA_TITLE2 = "Lista-Studentovi studiji na visokom učilištu";

	public static final String STUDSTUDIJVU_LISTA_MENU2 = "Lista-Studentovi studiji na visokom učilištu";

	public static final String STUDSTUDIJVU_LISTA_CLASS2 = "isvu.app.standalone.gui.frame.stud.StudStudijVUListaFrame";

	public static final String OSOBAUST_NAME = "osobaUst";

	public static final String OSOBAUST_TITLE = "Osoba u ustanovi";

	public static final String OSOBAUST_MENU = "Osoba u ustanovi";

	public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

	public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";

	public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";

	public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";

	public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

	public static final String OSOBAUST2_NAME = "osobaUst2";

	public static final String OSOBAUST2_TITLE = "Osoba u ustanovi";

	public static final String OSOBAUST2_MENU = "Osoba u ustanovi";

	public static final String OSOBAUST2_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";

	public static final String OSOBAUST2_LISTA_NAME = "osobaUst2_lista";

	public static final String OSOBAUST2_LISTA_TITLE = "Lista-Osoba u ustanovi";

	public static final String OSOBAUST2_LISTA_MENU = "Lista-Osoba u ustanovi";

	public static final String OSOBAUST2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";

	public static final String DIPLTEMAPRIJEDLOGSMJER_NAME = "diplTemaPrijedlogSmjer";

	public static final String DIPLTEMAPRIJEDLOGSMJER_TITLE = "Predložena tema na smjeru";

	public static final String DIPLTEMAPRIJEDLOGSMJER_MENU = "Predložena tema na smjeru";

	public static final String DIPLTEMAPRIJEDLOGSMJER_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerFrame";

	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME = "diplTemaPrijedlogSmjer_lista";

	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE = "Lista-Predložena tema na smjeru";

	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU = "Lista-Predložena tema na smjeru";

	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerListaFrame";

	public static final String PRED_NAME = "pred";

	public static final String PRED_TITLE = "Predmet";

	public static final String PRED_MENU = "Predmet";

	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	public static final String PRED_LISTA_NAME = "pred_lista";

	public static final String PRED_LISTA_TITLE = "Lista-Predmet";

	public static final String PRED_LISTA_MENU = "Lista-Predmet";

	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String ZNANSTVENOPODRUCJE_NAME = "znanstvenoPodrucje";

	public static final String ZNANSTVENOPODRUCJE_TITLE = "Znanstveno područje";

	public static final String ZNANSTVENOPODRUCJE_MENU = "Znanstveno područje";

	public static final String ZNANSTVENOPODRUCJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";

	public static final String ZNANSTVENOPODRUCJE_LISTA_NAME = "znanstvenoPodrucje_lista";

	public static final String ZNANSTVENOPODRUCJE_LISTA_TITLE = "Znanstvena područja koja vrijede na datum roka";

	public static final String ZNANSTVENOPODRUCJE_LISTA_MENU = "Znanstvena područja koja vrijede na datum roka";

	public static final String ZNANSTVENOPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";

	public static final String OCJENADIPLRAD_LISTA_NAME = "OcjenaDiplRad_lista";

	public static final String OCJENADIPLRAD_LISTA_TITLE = "Lista-Ocjena diplomskog rada";

	public static final String OCJENADIPLRAD_LISTA_MENU = "Lista-Ocjena diplomskog rada";

	/**
	 * Shares its frame class with OCJENADIPLOBRANAUK_LISTA_CLASS; the two grade lists differ only
	 * by name and by the form and fields they are bound to, and customizeOpening gives both the
	 * same grade-kind filter.
	 */
	public static final String OCJENADIPLRAD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaPubListaFrame";

	public static final String OCJENADIPLOBRANAUK_LISTA_NAME = "OcjenaDiplObranaUk_lista";

	public static final String OCJENADIPLOBRANAUK_LISTA_TITLE = "Lista-Ukupna ocjena obrane";

	public static final String OCJENADIPLOBRANAUK_LISTA_MENU = "Lista-Ukupna ocjena obrane";

	public static final String OCJENADIPLOBRANAUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaPubListaFrame";

	public static final String DVORANA_NAME = "dvorana";

	public static final String DVORANA_TITLE = "Dvorana";

	public static final String DVORANA_MENU = "Dvorana";

	public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

	public static final String DVORANA_LISTA_NAME = "dvorana_lista";

	public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";

	public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";

	public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

	public static final String ZAVRSETAKSTUDIJSTUD_NAME = "zavrsetakStudijStud";

	public static final String ZAVRSETAKSTUDIJSTUD_TITLE = "Završetak studija studenta";

	public static final String ZAVRSETAKSTUDIJSTUD_MENU = "Završetak studija studenta";

	public static final String ZAVRSETAKSTUDIJSTUD_CLASS = "isvu.app.standalone.gui.frame.stud.ZavrsetakStudijStudMDFrame";

	/**
	 * Serves both as the caption of the check-box menu item built in init and as the user-property
	 * key under which its state is stored, so changing this text also means the previously stored
	 * state is no longer read.
	 */
	public static final String ZAVRSETAKSTUDIJ = "Evidentirati završetak studija studenta?";

	/**
	 * The captions not declared final are replaced in the constructor by HTML link captions when
	 * the GUI version is 2. Because they are static, the replacement is shared by every instance,
	 * and executeCustomAction and isActionPermittedByFrame compare incoming actions with these
	 * same fields. PRINT_ZAPISNIK, PRINT_ZAP_PITANJA and PRINT_DIPL keep their plain text in every
	 * version.
	 */
	public static String PRINT_DIPL_ZADATAK = "Završni/diplomski zadatak";

	public static String PRINT_OBAVIJEST = "Obavijest za članove komisije";

	public static final String PRINT_ZAPISNIK = "Zapisnik";

	public static final String PRINT_ZAP_PITANJA = "Zapisnik o pitanjima";

	public static final String PRINT_DIPL = "Ispis";

	public static String PRINT_SVJEDODZBA = "Dopunska isprava o studiju";

	public static String PRINT_POTVRDA = "Potvrda o stručnoj spremi";

	public static String PRINT_POTVRDASTECENINAZIV = "Potvrda o stečenom nazivu";

	public static String PRINT_DIPLOMA = "Tekst za diplomu";

	public static String PRINT_PROVJERE = "Izvještaj o nepodmirenim obvezama studenata";

	public static final String ALATI_DIPL = "Alati";

	public static final String ALATI_DIPL_SLIKA = "Slike studenata";

	/**
	 * Caption of the study-completion action; the same string is the action name tested in
	 * executeCustomAction and isActionPermittedByFrame.
	 */
	private static final String ZAVRSETAKSTUDIJSTUD_BUTTON = "Završetak studija";

	/**
	 * Possible values of dbModel. Within this class dbModel is compared only with ZAVODSKA, which
	 * limits the print group to four actions and leaves out the tools group.
	 */
	public static final String STUDENTSKA = "studentska";

	public static final String ZAVODSKA = "zavodska";

	public static final String ISVUADMIN = "isvuadmin";

	/**
	 * Static, so every instance reads the same value; setDbModel changes it for all frames, and
	 * executeCustomAction hands it to ZavrsetakStudijStudMDFrame before opening that frame. Starts
	 * as STUDENTSKA.
	 */
	protected static String dbModel = STUDENTSKA;

	protected DiplStudForm diplStudForm;

	protected DiplStudObranaListaForm diplStudObranaListaForm;

	protected DiplStudObranaPovListaForm diplStudObranaPovListaForm;

	protected DiplStudObranaPovPitanjeForm diplStudObranaPovPitanjeForm;

	// dosadašnji studij studenta pri odabiru novog glavnog studija
	private CharField stariParalelniStudij;

	/**
	 * Rebuilt on each printSvjedodzba call; maps a formatted study-level code to the formatted
	 * document-layout code, so the layout procedure runs at most once per level while all fetched
	 * records are checked.
	 */
	private Map razStudijMap;

	protected InternalFrameListener listener;

	/**
	 * Check-box menu item whose state is restored from and written to a user property keyed by
	 * ZAVRSETAKSTUDIJ.
	 */
	private JCheckBoxMenuItem zavStudij;

	public DiplStudMDFrame() {
		// In GUI version 2 these actions appear as side-bar link buttons (see
		// addCustomToolbarButtons), so the captions are rewritten as HTML link captions with
		// explicit line breaks; other versions keep the plain texts used for toolbar menu items.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// Changing captions
			PRINT_DIPL_ZADATAK = decorateHtmlLinkCaption("Završni/diplomski<br>zadatak");
			PRINT_OBAVIJEST = decorateHtmlLinkCaption("Obavijest za članove<br>komisije");
			PRINT_SVJEDODZBA = decorateHtmlLinkCaption("Dopunska isprava<br>o studiju");
			PRINT_POTVRDA = decorateHtmlLinkCaption("Potvrda o stručnoj<br>spremi");
			PRINT_POTVRDASTECENINAZIV = decorateHtmlLinkCaption("Potvrda o<br>stečenom nazivu");
			PRINT_PROVJERE = decorateHtmlLinkCaption("Izvještaj o nepodmirenim<br>obvezama studenata");
			PRINT_DIPLOMA = decorateHtmlLinkCaption("Tekst za diplomu");
		}

		// Set help screen identifier
		setHelpIDString("ID_diplStud");
	}

	/**
	 * Initializes form frame by adding forms to GUI, binds forms and lookups (selection).
	 */
	protected void init() {
		// Add custom menu item
		zavStudij = new JCheckBoxMenuItem(ZAVRSETAKSTUDIJ, false);
		// Each toggle writes "true" or "false" under the ZAVRSETAKSTUDIJ key, so the last state is
		// available the next time init runs.
		zavStudij.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				UserPropertyManager.setUserProperty(ZAVRSETAKSTUDIJ, new Boolean(zavStudij.isSelected()).toString());
			}
		});
		// An empty stored value is treated as never saved and leaves the item unchecked; any other
		// value goes through Boolean.valueOf, so only "true" in any letter case checks it.
		String zavStudijString = UserPropertyManager.getUserProperty(ZAVRSETAKSTUDIJ);
		if (!(zavStudijString).equals(""))
			zavStudij.setSelected(Boolean.valueOf(zavStudijString).booleanValue());

		/********************************************************
		 * Instantiates forms.
		 *******************************************************/
		diplStudForm = new DiplStudForm(this) {
			// Preview is permitted only when the form is enabled and in DATA. All other actions
			// are decided by the superclass.
			protected boolean isActionPermittedRoot(String action) {
				// Pregled je dozvoljen samo ako forma nije onemogućena i nalazi se u stanju DATA.
				if (action.equals("Preview"))
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				else
					return super.isActionPermittedRoot(action);
			}
		};

		diplStudObranaListaForm = new DiplStudObranaListaForm(this, "Obrana završnog/diplomskog");
		diplStudObranaPovListaForm = new DiplStudObranaPovListaForm(this, "Članovi povjerenstva na obrani");
		diplStudObranaPovPitanjeForm = new DiplStudObranaPovPitanjeForm(this, "Pitanje člana povjerenstva");

		/*******************************************************************************
		 * Multiple selection is not allowed on the defence list form.
		 ******************************************************************************/
		diplStudObranaListaForm.setMultiSelectionAllowed(false);

		// Starts as an empty field so the selection filter in customizeOpening has a value to
		// quote even before odaberiNoviGlavniStudij replaces it with the study being left.
		stariParalelniStudij = new CharField();

		/**
		 * Add forms to the frame.
		 *****************************************************************************/
		addForm(diplStudForm);
		// Forms are registered with addForm before any lookup binding refers to them; a new form
		// belongs in this block, ahead of the bindLookup calls that name it.
		addForm(diplStudObranaListaForm);
		addForm(diplStudObranaPovListaForm);
		addForm(diplStudObranaPovPitanjeForm);

		// sp1 holds the thesis form above the defence list, sp2 holds the committee list above the
		// question form, and sp3 stacks sp1 above sp2, so the four levels appear top to bottom in
		// master-detail order.
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(diplStudForm);
		sp1.addBottomFrameComponent(diplStudObranaListaForm);

		SplitFrameContainer sp2 = new SplitFrameContainer(1);
		sp2.addTopFrameComponent(diplStudObranaPovListaForm);
		sp2.addBottomFrameComponent(diplStudObranaPovPitanjeForm);

		SplitFrameContainer sp3 = new SplitFrameContainer();
		sp3.addTopFrameComponent(sp1);
		sp3.addBottomFrameComponent(sp2);

		addFrameComponent(sp3);

		/**
		 * Bind menu item to show form in list view.
		 ************************************************************************/
		bindList(DIPLSTUD_LISTA_NAME, DIPLSTUD_LISTA_TITLE, DIPLSTUD_LISTA_CLASS);

		/***********************************************************************************************
		 * Defines relationships among forms, selection and lookup forms. For each relationship, their "linked fields"
		 * are defined.
		 **********************************************************************************************/

		// * * * * * * * * * * Form relations * * * * * * * * * *
		diplStudObranaListaForm.setMultiFormQueryEnabled(true);
		// Each connection names the child entity and its reference to the parent as a path, for
		// example "/diplStudObrana/diplStud" from defence to thesis. Multi-form query is switched
		// on for each child just before it is connected, and the chain runs thesis, defence,
		// member, question.
		diplStudForm.addMultiformQbeConnection(diplStudObranaListaForm, "/diplStudObrana/diplStud");

		diplStudObranaPovListaForm.setMultiFormQueryEnabled(true);
		diplStudObranaListaForm.addMultiformQbeConnection(diplStudObranaPovListaForm, "/diplStudObranaPov/diplStudObrana");

		diplStudObranaPovPitanjeForm.setMultiFormQueryEnabled(true);
		diplStudObranaPovListaForm.addMultiformQbeConnection(diplStudObranaPovPitanjeForm,
				"/diplStudObranaPovPitanje/diplStudObranaPov");

		// * * * * * * * * * * Lookup and selection relations * * * * * * * * * *
		Object[] bf1 = new Object[] { "F.JMBAG", "F.sifVU", "F.sifSmjer", "F.datumDiplRok" };
		// Each level is bound on its parent's key plus one field: bf1 has the four thesis key
		// fields, bf2 adds F.rbrObrana for the defence and bf3 adds F.oznOsoba for the member, so
		// a question row belongs to one member of one defence of one thesis.
		bindMDForms(diplStudForm, diplStudObranaListaForm, bf1, bf1);
		Object[] bf2 = new Object[] { "F.JMBAG", "F.sifVU", "F.sifSmjer", "F.datumDiplRok", "F.rbrObrana" };
		bindMDForms(diplStudObranaListaForm, diplStudObranaPovListaForm, bf2, bf2);

		Object[] bf3 = new Object[] { "F.JMBAG", "F.sifVU", "F.sifSmjer", "F.datumDiplRok", "F.rbrObrana", "F.oznOsoba" };
		bindMDForms(diplStudObranaPovListaForm, diplStudObranaPovPitanjeForm, bf3, bf3);

		// In every lookup group below, the Fk array names fields on the calling form and the Pk
		// array names the matching fields on the lookup frame in the same order; the optional
		// FkSensitive array, a subset of Fk, is passed as the last bindLookup argument. Example:
		// bfFkOsobaUst {F.oznOsoba, F.sifVU} pairs with bfPkOsobaUst {F.oznOsoba, F.sifUstanova},
		// so the thesis institution lines up with the person's institution.
		Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

		Object[] bfFkDiplRok = new Object[] { "F.datumDiplRok", "F.sifVU", "F.sifSmjer" };
		Object[] bfPkDiplRok = new Object[] { "F.datumDiplRok", "F.sifVU", "F.sifSmjer" };
		Object[] bfFkSensitiveDiplRok = new Object[] { "F.datumDiplRok" };

		Object[] bfFkSmjer = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object[] bfPkSmjer = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object[] bfFkSensitiveSmjer = new Object[] { "F.sifSmjer" };

		Object[] bfFkStudVU = new Object[] { "F.JMBAG", "F.sifVU" };
		Object[] bfPkStudVU = new Object[] { "F.JMBAG", "F.sifVU" };
		Object[] bfFkSensitiveStudVU = new Object[] { "F.JMBAG" };

		Object[] bfFkStudStudijVU = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
		Object[] bfPkStudStudijVU = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
		Object[] bfFkSensitiveStudStudijVU = new Object[] { "F.JMBAG" };

		Object[] bfFkOsobaUst = new Object[] { "F.oznOsoba", "F.sifVU" };
		Object[] bfPkOsobaUst = new Object[] { "F.oznOsoba", "F.sifUstanova" };
		Object[] bfFkSensitiveOsobaUst = new Object[] { "F.oznOsoba" };

		// The second person uses F.oznOsoba2 on the thesis form but reuses bfPkOsobaUst, so it
		// maps onto the same person key on the lookup side as the first person.
		Object[] bfFkOsobaUst2 = new Object[] { "F.oznOsoba2", "F.sifVU" };
		Object[] bfFkSensitiveOsobaUst2 = new Object[] { "F.oznOsoba2" };

		Object[] bfFkTemeDiplomskihRadova = new Object[] { "F.oznOsoba", "F.sifVU", "F.rbrTema" };
		Object[] bfPkTemeDiplomskihRadova = new Object[] { "F.oznOsoba", "F.sifVU", "F.rbrTema" };
		Object[] bfFkSensitiveTemeDiplomskihRadova = new Object[] { "F.rbrTema" };

		Object[] bfFkDiplTemaPrijedlogSmjer = new Object[] { "F.oznOsoba", "F.sifVU", "F.rbrTema", "F.sifSmjer" };
		Object[] bfPkDiplTemaPrijedlogSmjer = new Object[] { "F.oznOsoba", "F.sifVU", "F.rbrTema", "F.sifSmjer" };
		Object[] bfFkSensitiveDiplTemaPrijedlogSmjer = new Object[] { "F.rbrTema" };

		Object[] bfFkPred = new Object[] { "F.sifPred" };
		Object[] bfPkPred = new Object[] { "F.sifPred" };

		Object[] bfFkZnanstvenoPodrucje = new Object[] { "F.sifZnanstvenoPodrucje" };
		Object[] bfPkZnanstvenoPodrucje = new Object[] { "F.sifZnanstvenoPodrucje" };

		// Grades map the thesis form's grade code and institution-specific short grade onto the
		// generic F.sifOcjena and F.kratOcjena of the grade list; the total defence grade below
		// does the same from the defence form's fields.
		Object[] bfFkOcjenaDiplRad = new Object[] { "F.sifOcjenaDiplRad", "F.kratOcjenaDiplRadZaVU" };
		Object[] bfPkOcjenaDiplRad = new Object[] { "F.sifOcjena", "F.kratOcjena" };
		Object[] bfFkSensitiveOcjenaDiplRad = new Object[] { "F.kratOcjenaDiplRadZaVU" };

		Object[] bfFkOcjenaDiplObranaUk = new Object[] { "F.sifOcjenaDiplObranaUk", "F.kratOcjenaDiplObranaUkZaVU" };
		Object[] bfPkOcjenaDiplObranaUk = new Object[] { "F.sifOcjena", "F.kratOcjena" };
		Object[] bfFkSensitiveOcjenaObranaUk = new Object[] { "F.kratOcjenaDiplObranaUkZaVU" };

		Object[] bfFkDvorana = new Object[] { "F.sifDvoranaObrana" };
		Object[] bfPkDvorana = new Object[] { "F.sifDvorana" };
		/***********************************************************************************************
		 * Defines lookups on the forms. Note: specified forms need to be already added (see method: <addForm>).
		 **********************************************************************************************/
		bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, diplStudForm,
				bfFkOrgJed, bfPkOrgJed);

		// Most lookups come in pairs, a "Lookup free" single-record frame and a "Lookup grid" list
		// frame, bound with the same key arrays so either one can fill the same fields.
		bindLookup("Lookup free", DIPLROK_MENU, DIPLROK_NAME, DIPLROK_TITLE, DIPLROK_CLASS, diplStudForm, bfFkDiplRok,
				bfPkDiplRok, bfFkSensitiveDiplRok);
		bindLookup("Lookup grid", DIPLROK_LISTA_MENU, DIPLROK_LISTA_NAME, DIPLROK_LISTA_TITLE, DIPLROK_LISTA_CLASS, diplStudForm,
				bfFkDiplRok, bfPkDiplRok, bfFkSensitiveDiplRok);
		bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplStudForm,
				bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

		// Under an application whose name starts with "isvuzav" the student lookup opens
		// STUDVUOP_CLASS, but it is still bound under STUDVU_NAME, so customizeOpening applies the
		// same student filters to both variants.
		if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
			bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVUOP_CLASS, diplStudForm, bfFkStudVU, bfPkStudVU,
					bfFkSensitiveStudVU);
		} else {
			bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, diplStudForm, bfFkStudVU, bfPkStudVU,
					bfFkSensitiveStudVU);
		}
		bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS,
				diplStudForm, bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);

		bindLookup("Lookup free", DIPLTEMAPRIJEDLOGSMJER_MENU, DIPLTEMAPRIJEDLOGSMJER_NAME, DIPLTEMAPRIJEDLOGSMJER_TITLE,
				DIPLTEMAPRIJEDLOGSMJER_CLASS, diplStudForm, bfFkDiplTemaPrijedlogSmjer, bfPkDiplTemaPrijedlogSmjer,
				bfFkSensitiveDiplTemaPrijedlogSmjer);
		bindLookup("Lookup grid", DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU, DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME,
				DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE, DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS, diplStudForm, bfFkDiplTemaPrijedlogSmjer,
				bfPkDiplTemaPrijedlogSmjer, bfFkSensitiveDiplTemaPrijedlogSmjer);
		bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, diplStudForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, diplStudForm, bfFkPred,
				bfPkPred);
		bindLookup("Lookup free", ZNANSTVENOPODRUCJE_MENU, ZNANSTVENOPODRUCJE_NAME, ZNANSTVENOPODRUCJE_TITLE,
				ZNANSTVENOPODRUCJE_CLASS, diplStudForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
		bindLookup("Lookup grid", ZNANSTVENOPODRUCJE_LISTA_MENU, ZNANSTVENOPODRUCJE_LISTA_NAME, ZNANSTVENOPODRUCJE_LISTA_TITLE,
				ZNANSTVENOPODRUCJE_LISTA_CLASS, diplStudForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
		bindLookup("Lookup grid", OCJENADIPLRAD_LISTA_MENU, OCJENADIPLRAD_LISTA_NAME, OCJENADIPLRAD_LISTA_TITLE,
				OCJENADIPLRAD_LISTA_CLASS, diplStudForm, bfFkOcjenaDiplRad, bfPkOcjenaDiplRad, bfFkSensitiveOcjenaDiplRad);

		// The total defence grade list is bound to the defence list form, whose
		// F.sifOcjenaDiplObranaUk and F.kratOcjenaDiplObranaUkZaVU it fills, not to the thesis
		// form.
		bindLookup("Lookup grid", OCJENADIPLOBRANAUK_LISTA_MENU, OCJENADIPLOBRANAUK_LISTA_NAME, OCJENADIPLOBRANAUK_LISTA_TITLE,
				OCJENADIPLOBRANAUK_LISTA_CLASS, diplStudObranaListaForm, bfFkOcjenaDiplObranaUk, bfPkOcjenaDiplObranaUk,
				bfFkSensitiveOcjenaObranaUk);
		bindLookup("Lookup free", OSOBAUST_MENU, OSOBAUST_NAME, OSOBAUST_TITLE, OSOBAUST_CLASS, diplStudForm, bfFkOsobaUst,
				bfPkOsobaUst, bfFkSensitiveOsobaUst);
		bindLookup("Lookup free", OSOBAUST2_MENU, OSOBAUST2_NAME, OSOBAUST2_TITLE, OSOBAUST2_CLASS, diplStudForm, bfFkOsobaUst2,
				bfPkOsobaUst, bfFkSensitiveOsobaUst2);
		// The person lookups are bound to both the thesis form and the committee list under the
		// same names; customizeOpening tells the two cases apart with getLastFocusedForm() and
		// adds the teacher-title filter only for the thesis form.
		bindLookup("Lookup free", OSOBAUST_MENU, OSOBAUST_NAME, OSOBAUST_TITLE, OSOBAUST_CLASS, diplStudObranaPovListaForm,
				bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);

		bindLookup("Lookup grid", OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_CLASS, diplStudForm,
				bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);
		bindLookup("Lookup grid", OSOBAUST2_LISTA_MENU, OSOBAUST2_LISTA_NAME, OSOBAUST2_LISTA_TITLE, OSOBAUST2_LISTA_CLASS,
				diplStudForm, bfFkOsobaUst2, bfPkOsobaUst, bfFkSensitiveOsobaUst2);
		bindLookup("Lookup grid", OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_CLASS,
				diplStudObranaPovListaForm, bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);

		/**
		 * Bind selection of the student's other studies on the defence form
		 */
		bindSelection(STUDSTUDIJVU_LISTA_TITLE2, STUDSTUDIJVU_LISTA_NAME2, STUDSTUDIJVU_LISTA_MENU2, STUDSTUDIJVU_LISTA_CLASS2,
				diplStudObranaListaForm);

		/**
		 * Bind dvorana koja je vezana uz obranu diplomskog.
		 */
		bindLookup("Lookup free", DVORANA_MENU, DVORANA_NAME, DVORANA_TITLE, DVORANA_CLASS, diplStudObranaListaForm,
				bfFkDvorana, bfPkDvorana);
		// Both room lookups are bound to the defence list form and map its F.sifDvoranaObrana onto
		// the room's F.sifDvorana.
		bindLookup("Lookup grid", DVORANA_LISTA_MENU, DVORANA_LISTA_NAME, DVORANA_LISTA_TITLE, DVORANA_LISTA_CLASS,
				diplStudObranaListaForm, bfFkDvorana, bfPkDvorana);
	}

	/********************************************************************************
	 * Customizes opening of child forms: used to fill some field values, or to filter hotlist
	 * (i.e., set WHERE clause depending on user values).
	 *******************************************************************************/
	protected void customizeOpening() {
		// lastChild is the child frame being opened; its default form is cast to ClassicForm and
		// receives QBE strings or a predefined WHERE part chosen by the child's name in the
		// independent if-blocks below. pwp collects the WHERE text, in which the --table--
		// placeholder refers to the lookup's own table.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm(); // retrieve child's form
		String pwp = "";

		// The free-form student frame gets setFetchLookupIfFull(true) in every state; the
		// INSERT_STARTED block below sets it again before adding its filter.
		if (lastChild.getName().equals(STUDVU_NAME))
			((FreeForm) childForm).setFetchLookupIfFull(true);

		// "smjer_lista" i "studVU": dohvaćaju se zapisi s istog visokog učilišta
		if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(STUDVU_NAME)) {
			// The institution is copied into the lookup's F.sifVU as a QBE string only when the
			// thesis wrapper field is non-null, so an empty institution leaves the lookup
			// unrestricted. In QUERY_STARTED the form field's raw value is copied, in every other
			// state the wrapper value; the later blocks follow the same pattern.
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
			}
		}

		// Samo elementi strukture studija s postojiDiplZavIspit 'Z' ili 'D' (i rokom na zadani datum):
		if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
			// Example: with a deadline date set, the WHERE becomes " smjer.postojiDiplZavIspit IN
			// ('Z','D') AND EXISTS (SELECT * FROM diplRok ... AND diplRok.datumDiplRok = <quoted
			// date>)", listing only elements with a deadline on that exact date; without a date
			// only the first condition applies.
			pwp = " smjer.postojiDiplZavIspit IN ('Z','D')";
			if (!diplStudForm.getFormField("F.datumDiplRok").getWrapperField().isNull())
				pwp += " AND EXISTS (SELECT * FROM diplRok "
						+ " WHERE diplRok.sifSmjer = --table--.sifSmjer "
						+ " AND diplRok.sifVU = --table--.sifVU " + " AND diplRok.datumDiplRok = "
						+ diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted() + ")";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
		}

		if (diplStudForm.getFsa().getState() == FSA.INSERT_STARTED
				&& (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVU_NAME))) {
			((FreeForm) childForm).setFetchLookupIfFull(true);
			// In INSERT_STARTED the student lookup offers only students registered in studZaDiplStud at
			// the same institution. The student must also be on the same element when it is set,
			// and enrolled in the academic year that contains the deadline date when that date is
			// set.
			pwp = " EXISTS (SELECT 1 FROM studZaDiplStud WHERE --table--.sifVU = studZaDiplStud.sifVU AND --table--.JMBAG = studZaDiplStud.JMBAG";
			// Optional conditions are appended inside the still open EXISTS; with only the element
			// set, the finished text ends "... AND studZaDiplStud.sifSmjer = <quoted code> )".
			if (!diplStudForm.getFormField("F.sifSmjer").getWrapperField().isNull())
				pwp += " AND studZaDiplStud.sifSmjer = "
						+ diplStudForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();
			// mora se odabrati student koji je upisan u akademskoj godini kojoj pripada datum roka:
			if (!diplStudForm.getFormField("F.datumDiplRok").getWrapperField().isNull())
				pwp += " AND studZaDiplStud.akGodina = aktAkGodina ("
						+ diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted() + ")";
			// Closes the EXISTS opened above, so it has to stay after every optional condition.
			pwp += " )";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
		}

		// "studStudijVU_lista" u stanju INSERT_STARTED: isto učilište, smjer i studij te student s važećim mentorom
		if (lastChild.getName().equals(STUDSTUDIJVU_LISTA_NAME)) {
			// Three key fields of the thesis form are paired with the same fields of the
			// student-study list: institution, element and parallel study, each copied only when
			// set.
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			FormField ff3 = diplStudForm.getFormField("F.sifSmjer");
			WrapperField wf3 = ff3.getWrapperField();
			FormField ff4 = childForm.getFormField("F.sifSmjer");
			WrapperField wf4 = ff4.getWrapperField();

			FormField ff5 = diplStudForm.getFormField("F.paralelniStudij");
			WrapperField wf5 = ff5.getWrapperField();
			FormField ff6 = childForm.getFormField("F.paralelniStudij");
			WrapperField wf6 = ff6.getWrapperField();

			// The filters in this branch are applied only in INSERT_STARTED. canOpenLookup refuses to
			// open this list in any other state, or when no deadline date has been entered.
			if (diplStudForm.getFsa().getState() == FSA.INSERT_STARTED) {
				// Set "sifVU"
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
				// Set "sifSmjer"
				if (!wf3.isNull())
					wf4.setQbeString(wf3.getValue().toString());
				// Set "paralelniStudij"
				if (!wf5.isNull())
					wf6.setQbeString(wf5.getValue().toString());

				// Only studies whose student has a mentor-selection row with mentorVazi = 'D' for
				// the same JMBAG, institution and parallel study qualify; the table name comes
				// from the wrapper's getTableSelectName and is aliased diplstudizborMentor inside
				// the subquery.
				DiplStudIzborMentorWrapper diplStudIzborMentorWrapper = new DiplStudIzborMentorWrapper();
				pwp = " EXISTS "
						+ "(SELECT * FROM "
						+ diplStudIzborMentorWrapper.getTableSelectName()
						+ " diplstudizborMentor "
						+ " WHERE diplstudizborMentor.JMBAG = --table--.JMBAG "
						+ " AND diplstudizborMentor.sifVU = --table--.sifVU "
						+ " AND diplstudizborMentor.paralelniStudij = --table--.paralelniStudij"
						+ " AND diplstudizborMentor.mentorVazi = 'D')";
				// mora se odabrati student koji je upisan u akademskoj godini kojoj pripada datum roka:
				if (!diplStudForm.getFormField("F.datumDiplRok").getWrapperField().isNull())
					pwp += " AND studZaDiplStud.akGodina = aktAkGodina ("
							+ diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted() + ")";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
			}
		}

		// When the defence list form was last focused, the other-study selection shows the same
		// student's studies at the defence's institution and leaves out the parallel study stored
		// by odaberiNoviGlavniStudij.
		if (lastChild.getName().equals(STUDSTUDIJVU_LISTA_NAME2) && getLastFocusedForm() == diplStudObranaListaForm) {
			childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.paralelniStudij <> "
																			+ stariParalelniStudij.getQuotedFormatted()
																			+ " AND --table--.sifVU = "
																			+ diplStudObranaListaForm.getFormField(
																					"F.sifVU")
																				.getWrapperField()
																				.getQuotedFormatted()
																			+ " AND --table--.JMBAG = "
																			+ diplStudObranaListaForm.getFormField(
																					"F.JMBAG")
																				.getWrapperField()
																				.getQuotedFormatted());
		}

		// If using "osobaUst2": the lookup VU must match student's VU
		if (lastChild.getName().equals(OSOBAUST2_NAME) || lastChild.getName().equals(OSOBAUST2_LISTA_NAME)) {
			// For the second person the thesis institution is matched against the person's
			// F.sifUstanova, with the same raw-versus-wrapper rule as above.
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifUstanova");
			WrapperField wf2 = ff2.getWrapperField();
			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
			}

			if (getLastFocusedForm() == diplStudForm) {
				// From the thesis form only persons whose title belongs to a title kind with
				// oznNastavnik = 'D', or to kind 4, are listed; this subquery refers to
				// allOsobaUstPub by name, while the matching filter for the first person below
				// refers to vOsobaUstPub.
				pwp = "EXISTS (SELECT * FROM zvanje, vrZvanje"
						+ " WHERE allOsobaUstPub.sifZvanje = zvanje.sifZvanje "
						+ " AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje "
						+ " AND (vrZvanje.oznNastavnik = 'D' OR vrZvanje.sifVrZvanje = 4))";

				childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);

			}
		}

		// If using "osobaUst": the lookup VU must match student's VU
		if (lastChild.getName().equals(OSOBAUST_NAME) || lastChild.getName().equals(OSOBAUST_LISTA_NAME)) {
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifUstanova");
			WrapperField wf2 = ff2.getWrapperField();
			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
			}

			// The teacher-title filter applies only from the thesis form; opened from the
			// committee list, the person lookup receives only the institution QBE string, still
			// taken from the thesis form.
			if (getLastFocusedForm() == diplStudForm) {
				pwp = "EXISTS (SELECT * FROM zvanje, vrZvanje"
						+ " WHERE vOsobaUstPub.sifZvanje = zvanje.sifZvanje "
						+ " AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje "
						+ " AND (vrZvanje.oznNastavnik = 'D' OR vrZvanje.sifVrZvanje = 4))";

				childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
			}
		}

		// If using "pred_lista": the lookup VU must match student's VU
		if (lastChild.getName().equals(PRED_LISTA_NAME)) {
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			pwp = "";
			// In QUERY_STARTED only the institution QBE string is set and no WHERE part is set. In
			// other states pwp starts empty and gains up to two conditions joined by " AND ": the
			// function check when both JMBAG and element are set, and the teaching-person EXISTS
			// when F.oznOsoba is set. With neither set, an empty WHERE part is set.
			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
				// samo predmeti koje provjera checkDiplStudIzborPredUpisniNaUpList dopušta studentu
				if (!diplStudForm.getFormField("F.JMBAG").getWrapperField().isNull()
						&& !diplStudForm.getFormField("F.sifSmjer").getWrapperField().isNull()) {
					// Only courses for which checkDiplStudIzborPredUpisniNaUpList returns 0 or
					// more for this JMBAG and pred.sifPred pass.
					pwp = " checkDiplStudIzborPredUpisniNaUpList ("
							+ diplStudForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
							+ ", pred.sifPred ) >= 0";
				}
				// samo predmeti na kojima je odabrana osoba izvođač
				if (!diplStudForm.getFormField("F.oznOsoba").getWrapperField().isNull()) {
					// The separator is added only when the first condition exists, so the text
					// never starts with " AND ".
					if (pwp.length() > 0)
						pwp += " AND ";
					pwp += " EXISTS "
							+ "(SELECT * FROM izvodjac, vOsobaPub osoba "
							+ " WHERE izvodjac.oznOsoba = osoba.oznOsoba "
							+ " AND osoba.oznOsoba = "
							+ diplStudForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()
							+ " AND izvodjac.sifPred = pred.sifPred)";
				}
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
			}
		}

		// If using "DiplRok_lista": the lookup VU and smjer must match student's VU and smjer
		if (lastChild.getName().equals(DIPLROK_LISTA_NAME)) {
			// Deadline list: institution and element are both copied as QBE strings, raw in
			// QUERY_STARTED and from the wrapper otherwise.
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			FormField ff3 = diplStudForm.getFormField("F.sifSmjer");
			WrapperField wf3 = ff3.getWrapperField();
			FormField ff4 = childForm.getFormField("F.sifSmjer");
			WrapperField wf4 = ff4.getWrapperField();

			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
				if (!wf3.isNull())
					wf4.setQbeString(ff3.getRawValue().toString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
				if (!wf3.isNull())
					wf4.setQbeString(wf3.getValue().toString());
			}
		}

		// If using "diplTemaPrijedlogSmjer": the lookup smjer, osoba i VU must match student's VU
		if (lastChild.getName().equals(DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME)
				|| lastChild.getName().equals(DIPLTEMAPRIJEDLOGSMJER_NAME)) {
			// Proposed-topic frames receive institution, element and person, so only topics
			// proposed by the chosen person on the student's element and institution are offered.
			FormField ff1 = diplStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			FormField ff3 = diplStudForm.getFormField("F.sifSmjer");
			WrapperField wf3 = ff3.getWrapperField();
			FormField ff4 = childForm.getFormField("F.sifSmjer");
			WrapperField wf4 = ff4.getWrapperField();
			FormField ff5 = diplStudForm.getFormField("F.oznOsoba");
			WrapperField wf5 = ff5.getWrapperField();
			FormField ff6 = childForm.getFormField("F.oznOsoba");
			WrapperField wf6 = ff6.getWrapperField();

			// Only the single-record topic frame is a FreeForm, so only it gets
			// setFetchLookupIfFull(true).
			if (lastChild.getName().equals(DIPLTEMAPRIJEDLOGSMJER_NAME)) {
				((FreeForm) childForm).setFetchLookupIfFull(true);
			}

			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull())
					wf2.setQbeString(ff1.getRawValue().toString());
				if (!wf3.isNull())
					wf4.setQbeString(ff3.getRawValue().toString());
				if (!wf5.isNull())
					wf6.setQbeString(ff5.getRawValue().toString());
			} else {
				if (!wf1.isNull())
					wf2.setQbeString(wf1.getValue().toString());
				if (!wf3.isNull())
					wf4.setQbeString(wf3.getValue().toString());
				if (!wf5.isNull())
					wf6.setQbeString(wf5.getValue().toString());
			}
		}

		// Dohvaćaju se samo znanstvena područja koja vrijede na datum roka.
		if (lastChild.getName().equals(ZNANSTVENOPODRUCJE_LISTA_NAME)) {
			FormField ff1 = diplStudForm.getFormField("F.datumDiplRok");
			WrapperField wf1 = ff1.getWrapperField();
			if (!wf1.isNull()) {
				// Example: with deadline date D the condition is vrijediOd <= D AND (vrijediDo IS
				// NULL OR D <= vrijediDo), so an area valid up to and including D is listed and an
				// open-ended one is kept; rows are ordered by oznZnanstvenoPodrucje. Without a
				// date no filter is set here, which canOpenLookup blocks only in INSERT_STARTED.
				String uvjet = " --table--.vrijediOd <= " + wf1.getQuotedFormatted()
						+ " AND (--table--.vrijediDo IS NULL OR " + wf1.getQuotedFormatted()
						+ " <= --table--.vrijediDo) ";
				// The cast requires ZNANSTVENOPODRUCJE_LISTA_CLASS's form to be backed by a
				// ZnanstvenoPodrucjeWrapper; any other wrapper throws ClassCastException here.
				ZnanstvenoPodrucjeWrapper zpw = (ZnanstvenoPodrucjeWrapper) childForm.getWrapper();
				zpw.getQBEManager().setPredefinedWherePart(uvjet);
				zpw.setOrderBy(new WrapperField[] { zpw.oznZnanstvenoPodrucje });
			}
		}

		// Ocjene rada i ukupne ocjene obrane: samo vrsta ocjena zadana u paramVU za temeljnu ustanovu.
		if (lastChild.getName().equals(OCJENADIPLRAD_LISTA_NAME)
				|| lastChild.getName().equals(OCJENADIPLOBRANAUK_LISTA_NAME)) {
			ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
			// Both grade lists show only grades whose oznVrstaOcjena equals the one set in paramVU
			// for the base institution Globals.temUstanova, regardless of the thesis record's own
			// institution.
			String uvjet = "EXISTS (SELECT 1 FROM " + paramVUWrapper.getTableSelectName() + " paramVU"
					+ " WHERE paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted()
					+ " AND paramVU.oznVrstaOcjena = --table--.oznVrstaOcjena" + ")";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
		}

		if (lastChild.getName().equals(ZAVRSETAKSTUDIJSTUD_NAME)) {
			WrapperField wf1 = diplStudForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = diplStudForm.getFormField("F.JMBAG").getWrapperField();
			WrapperField wf3 = diplStudForm.getFormField("F.paralelniStudij").getWrapperField();
			DiplStudWrapper diplStud = (DiplStudWrapper) diplStudForm.getWrapper();

			// Ključ studenta se sprema u korisnička svojstva forme završetka studija
			ClassicForm ZavrsetakStudijStudForm = (ClassicForm) lastChild.getForm(ZAVRSETAKSTUDIJSTUD_NAME);
			// The student key is written into the completion form's user properties first, so that
			// form can read institution, JMBAG and parallel study; getInteger().toString()
			// requires the institution to be set.
			UserPropertyManager.setUserProperty(ZavrsetakStudijStudForm.getPropertyName("SIF_VU"),
					wf1.getInteger().toString());
			UserPropertyManager.setUserProperty(ZavrsetakStudijStudForm.getPropertyName("JMBAG"),
					wf2.getString());
			UserPropertyManager.setUserProperty(
					ZavrsetakStudijStudForm.getPropertyName("PARALELNI_STUDIJ"),
					wf3.getString());

			// Counts completion rows for the thesis wrapper's JMBAG, institution and parallel
			// study; on an SQL error the error is shown and the child is left in neither query nor
			// insert mode.
			SmallintField imaZavrsetak = new SmallintField();
			try {
				ZavrsetakStudijStudWrapper zavrsetakStudijStudWrapper = new ZavrsetakStudijStudWrapper();
				DbStatement.executeSelectIntoAndRelease(
						"SELECT "
								+ "COUNT(*) "
								+ "FROM "
								+ zavrsetakStudijStudWrapper.getTableSelectName()
								+ " zavrsetakStudijStud"
								+ " WHERE JMBAG = "
								+ diplStud.JMBAG.getQuotedFormatted()
								+ " AND sifVU = "
								+ diplStud.sifVU.getQuotedFormatted()
								+ " AND paralelniStudij = "
								+ diplStud.paralelniStudij.getQuotedFormatted(),
						new WrapperField[] { imaZavrsetak });
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
				return;
			}
			// With any key field null the method stops here, after the user properties were
			// written but before a mode is chosen.
			if (wf1.isNull() || wf2.isNull() || wf3.isNull())
				return;
			String dodatniUvjet = " zavrsetakStudijStud.JMBAG = " + wf2.getQuotedFormatted()
					+ " AND zavrsetakStudijStud.paralelniStudij = " + wf3.getQuotedFormatted();
			// Exactly one existing row opens the completion form in query mode restricted to this
			// JMBAG and parallel study and confirms that query; any other count, 0 included,
			// starts an insert instead.
			if (imaZavrsetak.getIntValue() == 1) {
				childForm.initQuery();
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				childForm.confirmQuery();
			}
			else
				childForm.initInsert();
		}

	}

	/**
	 * Stores the study being replaced and opens the other-study selection; customizeOpening reads
	 * the stored value to exclude that study, so it is set before openSelection.
	 */
	public void odaberiNoviGlavniStudij(CharField stariStudij) {
		stariParalelniStudij = stariStudij;
		openSelection(STUDSTUDIJVU_LISTA_TITLE2);
	}

	/**
	 * values[0] holds the lookup's NAME. The student-study list requires INSERT_STARTED and a
	 * deadline date because its filter depends on both; the science-area list is refused in
	 * QUERY_STARTED and, while inserting, until a date exists. Each refusal shows an information
	 * dialog and returns false; all other cases fall through to the superclass.
	 */
	public boolean canOpenLookup(Object[] values) {
		// "studStudijVU_lista" se koristi samo u stanju INSERT_STARTED i tek nakon zadanog datuma roka
		if (values[0].equals(STUDSTUDIJVU_LISTA_NAME)) {
			if (diplStudForm.getFsa().getState() != FSA.INSERT_STARTED) {
				MessageDialog.information(this, "Opciju je moguće koristiti samo u unosu!");
				return false;
			}
			if (diplStudForm.getFormField("F.datumDiplRok").getWrapperField().isNull()) {
				MessageDialog
						.information(
								this,
								"Ovu opciju možete koristiti tek nakon što zadate datum roka. Da bi se studentu mogao zadati diplomski zadatak"
										+ "\non mora biti upisan u akademskoj godini kojoj pripada rok pa se u tom kontekstu i dohvaćaju studenti.");
				return false;
			}
		}

		// Lista znanstvenih područja ne koristi se u stanju QUERY_STARTED, a u stanju INSERT_STARTED tek uz datum roka
		if (values[0].equals(ZNANSTVENOPODRUCJE_LISTA_NAME)) {
			if (diplStudForm.getFsa().getState() == FSA.QUERY_STARTED) {
				MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
				return false;
			}
			if (diplStudForm.getFsa().getState() == FSA.INSERT_STARTED
					&& diplStudForm.getFormField("F.datumDiplRok").getWrapperField().isNull()) {
				MessageDialog
						.information(
								this,
								"Ovu opciju možete koristiti tek nakon što unesete datum roka,"
										+ "\njer se u listi prikazuju ona znanstvena područja koja vrijede na taj datum.");
				return false;
			}
		}
		return super.canOpenLookup(values);
	}

	/************************************************************
	 * Adds custom buttons such as buttons for report.
	 ***********************************************************/
	public void addCustomToolbarButtons() {
		// In ZAVODSKA mode only the task, record, notice and question-record actions are offered;
		// any other mode adds the supplement, both certificates, diploma text and the
		// outstanding-obligations report, plus a tools group with study completion and student
		// photos. GUI version 1 builds toolbar menu buttons, other versions side-bar task panes
		// whose links are separated by gaps.
		if (dbModel.equals(ZAVODSKA)) {
			if (GUIApplicationContext.getGuiVersion() == 1) {
				addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_DIPL),
						new JComponent[] {
								new JMenuItem(PRINT_DIPL_ZADATAK),
										new JMenuItem(PRINT_ZAPISNIK),
										new JMenuItem(PRINT_OBAVIJEST),
										new JMenuItem(PRINT_ZAP_PITANJA)
						});
			} else {
				addCustomSideBarTaskPane(PRINT_DIPL,
						new JComponent[] {
								createLinkButtonForSideBar(PRINT_DIPL_ZADATAK),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_ZAPISNIK),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_OBAVIJEST),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_ZAP_PITANJA)
						});
			}
		} else {
			if (GUIApplicationContext.getGuiVersion() == 1) {
				addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_DIPL),
						new JComponent[] {
								new JMenuItem(PRINT_DIPL_ZADATAK),
										new JMenuItem(PRINT_ZAPISNIK),
										new JMenuItem(PRINT_OBAVIJEST),
										new JMenuItem(PRINT_ZAP_PITANJA),
										new JMenuItem(PRINT_SVJEDODZBA),
										new JMenuItem(PRINT_POTVRDA),
										new JMenuItem(PRINT_POTVRDASTECENINAZIV),
										new JMenuItem(PRINT_DIPLOMA),
										new JMenuItem(PRINT_PROVJERE)
						});

			} else {
				addCustomSideBarTaskPane(PRINT_DIPL,
						new JComponent[] {
								createLinkButtonForSideBar(PRINT_DIPL_ZADATAK),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_ZAPISNIK),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_OBAVIJEST),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_ZAP_PITANJA),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_SVJEDODZBA),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_POTVRDA),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_POTVRDASTECENINAZIV),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_DIPLOMA),
										createSideBarGap(),
										createLinkButtonForSideBar(PRINT_PROVJERE)
						});

				// Task panes initially collapsed
				setTaskPaneCollapsed("Aktivno polje", true);
				// Only the non-ZAVODSKA side bar collapses the "Aktivno polje" and "Pomoć" panes.
				setTaskPaneCollapsed("Pomoć", true);
			}

		}

		if (!dbModel.equals(ZAVODSKA)) {
			if (GUIApplicationContext.getGuiVersion() == 1) {
				addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_DIPL),
						new JComponent[] {
								new JMenuItem(ZAVRSETAKSTUDIJSTUD_BUTTON),
										new JSeparator(),
										new JMenuItem(ALATI_DIPL_SLIKA)
						});
			} else {
				addCustomSideBarTaskPane(ALATI_DIPL,
						new JComponent[] {
								createLinkButtonForSideBar(ZAVRSETAKSTUDIJSTUD_BUTTON),
										createSideBarGap(),
										createLinkButtonForSideBar(ALATI_DIPL_SLIKA)
						});
			}

		}
	}

	/*********************************************************
	 * Executes custom actions, such as reports.
	 * 
	 * @param action
	 *            action
	 ********************************************************/
	public void executeCustomAction(String action) {
		// Action names are caption strings. Task and record share printDiplomski with type 1 or 2,
		// supplement and diploma text share printSvjedodzba with true or false, and both
		// certificates share printPotvrda keyed by their caption. A CustomException from the
		// obligations report is only printed with printStackTrace.
		if (action.equals(PRINT_DIPL_ZADATAK)) {
			printDiplomski(1);
		} else if (action.equals(PRINT_ZAPISNIK)) {
			printDiplomski(2);
		} else if (action.equals(PRINT_OBAVIJEST)) {
			printObavijest();
		} else if (action.equals(PRINT_ZAP_PITANJA)) {
			printZapisnikPitanja();
		} else if (action.equals(PRINT_SVJEDODZBA)) {
			printSvjedodzba(true);
		} else if (action.equals(PRINT_DIPLOMA)) {
			printSvjedodzba(false);
		} else if (action.equals(PRINT_PROVJERE)) {
			try {
				printProvjere();
			} catch (CustomException e) {
				e.printStackTrace();
			}
		} else if (action.equals(PRINT_POTVRDA)) {
			printPotvrda(PRINT_POTVRDA);
		} else if (action.equals(PRINT_POTVRDASTECENINAZIV)) {
			printPotvrda(PRINT_POTVRDASTECENINAZIV);
		}
		// The tools actions are tested outside the print chain; since all captions differ, at most
		// one branch in the method runs.
		if (action.equals(ALATI_DIPL_SLIKA)) {
			eksportSlika();
		}

		if (action.equals(ZAVRSETAKSTUDIJSTUD_BUTTON)) {
			// The completion frame receives this frame's dbModel before opening; opening it runs
			// the ZAVRSETAKSTUDIJSTUD_NAME block of customizeOpening, which chooses between query
			// and insert.
			ZavrsetakStudijStudMDFrame.setDbModel(this.getDbModel());
			Object[] values = new Object[] { ZAVRSETAKSTUDIJSTUD_NAME, ZAVRSETAKSTUDIJSTUD_TITLE,
					ZAVRSETAKSTUDIJSTUD_CLASS };
			openChild(values);
		}
	}

	// Obavijest za članove komisije
	private void printObavijest() {
		// Notices combine the committee cursor with the wrappers of the three upper forms; tekuci
		// remembers the committee row so finally can restore it even after an error.
		DbCursor dbc = diplStudObranaPovListaForm.getDbCursor();
		DiplStudObranaPovWrapper komisija = (DiplStudObranaPovWrapper) diplStudObranaPovListaForm.getWrapper();
		DiplStudWrapper student = (DiplStudWrapper) diplStudForm.getWrapper();
		DiplStudObranaWrapper rok = (DiplStudObranaWrapper) diplStudObranaListaForm.getWrapper();
		ObavijestKomisijaReport obavijestKomisijaReport = new ObavijestKomisijaReport();
		int tekuci = dbc.getCurrentPosition();
		try {
			// spol člana komisije dohvaća se iz vOsobaPub
			CharField spol = new CharField();
			// naziv smjera, s nazivom studija ispred ako se razlikuje od smjera
			CharField nazSmjer = new CharField();
			// The element name is prefixed by the study name when the two differ, for example
			// study "S" and element "E" give "S/E"; otherwise only the element name is used.
			String nazStudijStr = getNazStudij(student.sifVU.getIntValue(), student.sifSmjer.getIntValue());
			if (nazStudijStr != null)
				nazSmjer.setValue(nazStudijStr + "/" + student.diplRok.smjer.nazSmjer.getString());
			else
				nazSmjer.setValue(student.diplRok.smjer.nazSmjer.getString());

			// A committee cursor position below 1 yields one notice from the wrapper's current
			// values; otherwise the loop writes one notice per committee row, fetching that row
			// and its member's sex from vOsobaPub first.
			if (tekuci < 1) { // samo current record
				DbStatement.executeSelectIntoAndRelease("SELECT spol FROM vOsobaPub WHERE oznOsoba = "
						+ komisija.oznOsoba.getQuotedFormatted(), new WrapperField[] { spol });
				obavijestKomisijaReport.outputToReport(student.JMBAG,// 1
						student.studStudijVU.studVU.stud.imeStud,// 2
						student.studStudijVU.studVU.stud.prezStud,// 3
						student.studStudijVU.studVU.stud.spol,// 4
						nazSmjer,// 5
						student.diplTemaPrijedlogSmjer.diplTema.naslovTema,// 6
						rok.datumObrana,// 7
						rok.satObranaOd,// 8
						rok.dvorana.oznDvorana,//9
						rok.opisMjestoObrana,//10
						komisija.osobaUst.osoba.imeOsoba,//11
						komisija.osobaUst.osoba.prezOsoba,//12
						spol,//13
						komisija.funkcijaOsoba,// 14
						student.diplRok.smjer.postojiDiplZavIspit// 15
						);
			} else {
				for (int i = 1; i <= dbc.getRowCount(); i++) {
					dbc.fetchAbsolute(i);
					DbStatement.executeSelectIntoAndRelease("SELECT spol FROM vOsobaPub WHERE oznOsoba = "
							+ komisija.oznOsoba.getQuotedFormatted(), new WrapperField[] { spol });
					obavijestKomisijaReport.outputToReport(student.JMBAG,// 1
							student.studStudijVU.studVU.stud.imeStud,// 2
							student.studStudijVU.studVU.stud.prezStud,// 3
							student.studStudijVU.studVU.stud.spol,// 4
							nazSmjer,// 5
							student.diplTemaPrijedlogSmjer.diplTema.naslovTema,// 6
							rok.datumObrana,// 7
							rok.satObranaOd,// 8
							rok.dvorana.oznDvorana,//9
							rok.opisMjestoObrana,//10
							komisija.osobaUst.osoba.imeOsoba,//11
							komisija.osobaUst.osoba.prezOsoba,//12
							spol,//13
							komisija.funkcijaOsoba,// 14
							student.diplRok.smjer.postojiDiplZavIspit// 15
							);
					// After each notice the cursor is moved back to the remembered row and
					// fetchRest reloads the wrapper; the loop then fetches the next row by
					// absolute position.
					dbc.fetchAbsolute(tekuci);
					komisija.fetchRest();
				}
			}
			// The report is finished once, after all notices are added, and then previewed.
			obavijestKomisijaReport.finishReport();
			obavijestKomisijaReport.preview();
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} finally {
			setDefaultCursor();
			try {
				dbc.fetchAbsolute(tekuci);
				komisija.fetchRest();
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			}
		}
	}

	/*****************************************************************
	 * Determines if custom actions (such as reports) are allowed for this frame at a certain moment.
	 * 
	 * @param action
	 *            action
	 * @return true if action is allowed
	 ****************************************************************/
	protected boolean isActionPermittedByFrame(String action) {
		// Thesis-level actions need the thesis form as the last focused form and in DATA; the
		// qualification certificate and diploma text additionally need F.sifRazStudij to be 1, 2
		// or 7. Defence-level actions need the defence list focused and in DATA. Whatever passes
		// here still goes through the superclass check.
		if (action.equals(PRINT_DIPL_ZADATAK)
				|| action.equals(PRINT_SVJEDODZBA) || action.equals(PRINT_POTVRDA)
				|| action.equals(PRINT_POTVRDASTECENINAZIV) || action.equals(ALATI_DIPL_SLIKA)
				|| action.equals(PRINT_DIPLOMA) || action.equals(PRINT_PROVJERE)
				|| action.equals(ZAVRSETAKSTUDIJSTUD_BUTTON)) {
			if (getLastFocusedForm() != diplStudForm || diplStudForm.getFsaState() != FSA.DATA)
				return false;
			if (action.equals(PRINT_POTVRDA) || action.equals(PRINT_DIPLOMA)) {
				// Potvrda o stručnoj spremi i Tekst za diplomu samo za razine studija 1, 2 i 7
				int razina = diplStudForm.getFormField("F.sifRazStudij").getWrapperField().getIntValue();
				if (razina != 1 && razina != 2 && razina != 7) {
					return false;
				}
			}
		}
		if ((action.equals(PRINT_ZAPISNIK) || action.equals(PRINT_ZAP_PITANJA) || action.equals(PRINT_OBAVIJEST))
				&& (getLastFocusedForm() != diplStudObranaListaForm || diplStudObranaListaForm.getFsaState() != FSA.DATA))
			return false;

		return super.isActionPermittedByFrame(action);
	}

	// ispis pitanja
	private void printZapisnikPitanja() {
		DiplStudWrapper diplStud = (DiplStudWrapper) diplStudForm.getWrapper();
		DiplStudObranaPovWrapper diplStudObranaPov = (DiplStudObranaPovWrapper) diplStudObranaPovListaForm.getWrapper();
		DbCursor dbc2 = diplStudObranaPovListaForm.getDbCursor();

		// Two preconditions produce a warning instead of a report: no committee rows, or a topic
		// title that is empty after trimming.
		if (dbc2.getRowCount() == 0) {
			setMessage("Komisija nije evidentirana!\n", Message.WARNING);
		} else if (diplStud.diplTemaPrijedlogSmjer.diplTema.naslovTema.getString().trim().length() == 0) {
			setMessage("Naslov teme nije evidentiran!\n", Message.WARNING);
		} else { // dohvat ukupnog broja pitanja

			DbCursor dbcPitanje = new DbCursor();
			SmallintField rbrPitanje = new SmallintField();
			CharField tekstPitanje = new CharField();
			SmallintField cntPitanje = new SmallintField();
			cntPitanje.setNull();
			CharField nazStudij = new CharField();
			nazStudij.setNull();
			DiplStudReport diplStudReport = new DiplStudReport();

			try {
				// naziv studija; ostaje NULL ako je studij isti kao smjer
				String nazStudijString = getNazStudij(diplStud.sifVU.getIntValue(), diplStud.sifSmjer.getIntValue());
				if (nazStudijString != null)
					nazStudij.setValue(nazStudijString);

				// Counts the questions of the whole defence, across all members, using the
				// committee wrapper's current row key; the count chooses between recorded
				// questions and blank forms.
				String upit = "SELECT COUNT(*) FROM diplStudObranaPovPitanje "
						+ " WHERE  sifVU = " + diplStudObranaPov.sifVU.getQuotedFormatted()
						+ " AND sifSmjer = " + diplStudObranaPov.sifSmjer.getQuotedFormatted()
						+ " AND jmbag = " + diplStudObranaPov.JMBAG.getQuotedFormatted()
						+ " AND datumDiplRok = " + diplStudObranaPov.datumDiplRok.getQuotedFormatted()
						+ " AND rbrObrana = " + diplStudObranaPov.rbrObrana.getQuotedFormatted();

				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { cntPitanje });
				if (cntPitanje.getIntValue() > 0) {
					// With recorded questions each committee row is fetched in turn and its
					// questions are read in rbrPitanje order, one report row per question; a
					// member without questions adds no rows, and a null question text becomes a
					// single space.
					for (int i = 1; i <= dbc2.getRowCount(); i++) {
						dbc2.fetchAbsolute(i);
						String upitPitanje = "SELECT rbrPitanje, tekstPitanje FROM diplStudObranaPovPitanje "
								+ " WHERE  sifVU = " + diplStudObranaPov.sifVU.getQuotedFormatted()
								+ " AND sifSmjer = " + diplStudObranaPov.sifSmjer.getQuotedFormatted()
								+ " AND jmbag = " + diplStudObranaPov.JMBAG.getQuotedFormatted()
								+ " AND datumDiplRok = " + diplStudObranaPov.datumDiplRok.getQuotedFormatted()
								+ " AND rbrObrana = " + diplStudObranaPov.rbrObrana.getQuotedFormatted()
								+ " AND oznOsoba = " + diplStudObranaPov.oznOsoba.getQuotedFormatted()
								+ " ORDER BY rbrPitanje";

						dbcPitanje.openAndRelease(upitPitanje, new WrapperField[] { rbrPitanje, tekstPitanje });
						for (int j = 1; j <= dbcPitanje.getRowCount(); j++) {
							dbcPitanje.fetchAbsolute(j);
							if (tekstPitanje.isNull()) {
								tekstPitanje.setValue(" ");
							}
							diplStudReport.outputToReport(diplStud.studStudijVU.studVU.stud.imeStud,// 1
									diplStud.studStudijVU.studVU.stud.prezStud,// 2
									diplStud.JMBAG,// 3
									diplStud.studStudijVU.studVU.stud.spol, // 4
									diplStud.osobaUst.osoba.imeOsoba, // 5
									diplStud.osobaUst.osoba.prezOsoba, // 6
									diplStud.osobaUst2.osoba.imeOsoba,// 7
									diplStud.osobaUst2.osoba.prezOsoba,// 8
									diplStud.ulogaOsoba2, // 9
									diplStud.diplRok.smjer.tipSmjer.nazTipSmjer, // 10
									diplStud.diplRok.smjer.nazSmjer,// 11
									nazStudij, // 12
									diplStud.diplTemaPrijedlogSmjer.diplTema.naslovTema, // 13
									diplStudObranaPov.datumDiplRok, // 14
									diplStudObranaPov.diplStudObrana.datumObrana, // 15
									diplStudObranaPov.oznOsoba, // 16
									diplStudObranaPov.osobaUst.osoba.imeOsoba, // 17
									diplStudObranaPov.osobaUst.osoba.prezOsoba, // 18
									rbrPitanje, // 19
									tekstPitanje, // 20
									diplStud.diplRok.smjer.postojiDiplZavIspit
									);
						}
					}
				} else { // bez evidentiranih pitanja: tri prazna pitanja po članu povjerenstva
					// Without any recorded questions every member gets three blank rows numbered 1
					// to 3, so three members give nine rows.
					tekstPitanje.setValue(" ");
					for (int i = 1; i <= dbc2.getRowCount(); i++) {
						dbc2.fetchAbsolute(i);
						for (int j = 1; j <= 3; j++) {
							rbrPitanje.setValue(j);
							diplStudReport.outputToReport(diplStud.studStudijVU.studVU.stud.imeStud,// 1
									diplStud.studStudijVU.studVU.stud.prezStud, // 2
									diplStud.JMBAG, // 3
									diplStud.studStudijVU.studVU.stud.spol, // 4
									diplStud.osobaUst.osoba.imeOsoba, // 5
									diplStud.osobaUst.osoba.prezOsoba, // 6
									diplStud.osobaUst2.osoba.imeOsoba,// 7
									diplStud.osobaUst2.osoba.prezOsoba,// 8
									diplStud.ulogaOsoba2, // 9
									diplStud.diplRok.smjer.tipSmjer.nazTipSmjer, // 10
									diplStud.diplRok.smjer.nazSmjer,// 11
									nazStudij, // 12
									diplStud.diplTemaPrijedlogSmjer.diplTema.naslovTema, // 13
									diplStudObranaPov.datumDiplRok, // 14
									diplStudObranaPov.diplStudObrana.datumObrana, // 15
									diplStudObranaPov.oznOsoba, // 16
									diplStudObranaPov.osobaUst.osoba.imeOsoba, // 17
									diplStudObranaPov.osobaUst.osoba.prezOsoba,// 18
									rbrPitanje, // 19
									tekstPitanje, // 20
									diplStud.diplRok.smjer.postojiDiplZavIspit);
						}
					}
				}

				diplStudReport.finishReport();
				diplStudReport.preview();
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
				return;
			}
		}
	}

	// vraća naziv studija kojem pripada smjer, ili null ako je to sam smjer
	public String getNazStudij(int p_sifVU, int p_sifSmjer) throws SQLException {
		// sifStudij receives the sifSmjer of the row that getStudijZaSmjer returns for this
		// element. Example: if getStudijZaSmjer(5, 120) returns 100, the name of element 100 is
		// returned; if it returns 120 itself, or sifStudij stays null, the result is null. SQL
		// errors propagate to the caller.
		IntegerField sifStudij = new IntegerField();
		CharField nazStudij = new CharField();
		String nazStudijStr = null;

		DbStatement.executeSelectIntoAndRelease("SELECT sifSmjer, nazSmjer FROM vSmjer "
				+ " WHERE sifVU = " + p_sifVU
				+ " AND sifSmjer = getStudijZaSmjer(" + p_sifVU + ", " + p_sifSmjer + ")",
				new WrapperField[] { sifStudij, nazStudij });
		// provjeravam da je sifra koja se dobije pomoću funkcije
		// getStudijZaSmjer različita od sifre smjera
		if (!sifStudij.isNull() && sifStudij.getIntValue() != p_sifSmjer)
			nazStudijStr = nazStudij.getString();
		return nazStudijStr;
	}

	// ispis diplomskog/završnog zadatka i zapisnika
	private void printDiplomski(int tip) {
		// Neka korisnik odabere koji rekordi ga zanimaju prije početka
		SviIliJedanDialog sviIliJedan;
		// The record variant appends "bez ukupne ocjene obrane" to the all-records option; both
		// use dialog type 0, which offers only the current/all choice. The choice is read through
		// getTrenutni after show returns, and cancelling disposes the dialog and ends the print.
		if (tip == 1)
			sviIliJedan = new SviIliJedanDialog(this, "Ispis zapisa", "", 0);
		else
			sviIliJedan = new SviIliJedanDialog(this, "Ispis zapisa", "bez ukupne ocjene obrane", 0);
		sviIliJedan.show();
		if (sviIliJedan.isCanceled()) {
			sviIliJedan.dispose();
			return;
		}

		if (tip == 1) {
			// Prilikom ispisa i diplomskog i završnog zadatka biram jezik
			String odabraniJezik = getLang(12);
			if (odabraniJezik == null)
				return;

			// Evidentira se današnji datum zadatka, osim ako je upisan razlog prestanka prava
			if (((DiplStudWrapper) diplStudForm.getWrapper()).studStudijVU.razlogPrestanakPrava.isNull()) {
				// Printing the task stores today's date as datumDiplZadatak on uDiplStud for the
				// thesis key, unless the study has a reason for loss of rights. The update is
				// committed in its own transaction before any PDF is produced, so a later
				// rendering failure does not undo it.
				try {
					beginWork();
					DbStatement.executeUpdateAndRelease("UPDATE uDiplStud"
							+ " SET datumDiplZadatak = TODAY "
							+ " WHERE JMBAG = "
							+ diplStudForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
							+ " AND sifVU = "
							+ diplStudForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
							+ " AND sifSmjer = "
							+ diplStudForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
							+ " AND datumDiplRok = "
							+ diplStudForm.getFormField("F.datumDiplRok").getWrapperField().getQuotedFormatted());
					commitWork();
				} catch (SQLException e) {
					// Rollback work!
					try {
						// On failure the transaction is rolled back; a rollback error is shown
						// first, then the original error, and nothing is printed.
						rollbackWork();
					} catch (SQLException e1) {
						setMessage(e1);
					}

					setMessage(e);
					return;
				}
			}

			File pdfTempFile = null;
			String pdfTempFileName = null;

			try {
				// The temporary PDF is created before rendering and marked deleteOnExit, so the
				// file remains for the viewer until the JVM ends.
				pdfTempFile = File.createTempFile("diplomskiZadatak", ".pdf");
				pdfTempFileName = pdfTempFile.getAbsolutePath();
				pdfTempFile.deleteOnExit();
			} catch (IOException io) {
				MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"
						+ io.getMessage());
				return;
			}
			setWaitCursor();

			try {
				// Set the lang
				if (!odabraniJezik.equals(DiplomskiZadatak.jezik)) {
					DiplomskiZadatak.setLang(odabraniJezik);
				}
				// Builds one document for the current record or for all fetched records; a null
				// result ends the print silently.
				Document doc = DiplomskiZadatak.createZadatak((DiplStudWrapper) diplStudForm.getWrapper(),
						diplStudForm.getDbCursor(), sviIliJedan.getTrenutni());
				if (doc != null) {
					Document foDoc = createFoXml(doc, 1, odabraniJezik, null);
					createPDF(foDoc, pdfTempFileName);
					OSCall.startBrowser(pdfTempFileName);
				}
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
				return;
			} catch (Exception e) {
				MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
						"Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
				return;
			} finally {
				// Reset the lang
				if (!odabraniJezik.equals("hr")) {
					DiplomskiZadatak.resetLang();
				}

				setDefaultCursor();
			}
		}
		if (tip == 2) {
			// polje receives two documents from the builder: slot 0 the printable record, slot 1
			// an error description. ret 1 renders slot 0 through the type-2 stylesheet to PDF, ret
			// -1 renders slot 1 with greska.xsl into a temporary HTML page, and any other value
			// reports that nothing can be printed.
			Document polje[] = new Document[2];
			File pdfTempFile = null;
			String pdfTempFileName = null;
			try {
				// The defence list's record number, defence date and defence sequence number, plus
				// dbModel, are passed to the builder.
				int ret = ZapisnikODiplomskom.createZapisnik((DiplStudWrapper) diplStudForm.getWrapper(),
						diplStudForm.getDbCursor(), sviIliJedan.getTrenutni(), polje, (CharField) diplStudObranaListaForm
								.getFormField("F.brZapisnik").getWrapperField(), (DateField) diplStudObranaListaForm
								.getFormField("F.datumObrana").getWrapperField(),
						(SmallintField) diplStudObranaListaForm.getFormField("F.rbrObrana").getWrapperField(), dbModel);

				if (ret == 1) {
					try {
						pdfTempFile = File.createTempFile("diplomskiZapisnik", ".pdf");
						pdfTempFileName = pdfTempFile.getAbsolutePath();
						pdfTempFile.deleteOnExit();
					} catch (IOException io) {
						MessageDialog
								.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"
										+ io.getMessage());
						return;
					}
					setWaitCursor();

					if (polje[0] != null) {
						Document foDoc = createFoXml(polje[0], 2);
						createPDF(foDoc, pdfTempFileName);
						OSCall.startBrowser(pdfTempFileName);
					}
				} else if (ret == -1) {
					setWaitCursor();
					if (polje[1] != null) {
						String htmlFile = PropertyManager.getTempPath("greska.html");
						XML2HTMLConverter.transform(polje[1],
								ResourceManager.getDefaultXSLTStream("diplomski/greska.xsl"), htmlFile);
						OSCall.startBrowser(htmlFile);
					}
				} else {
					MessageDialog.information(this, "Nema zapisa koji se mogu ispisati.");
				}
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
				return;
			} catch (Exception e) {
				MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
						"Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
				return;
			} finally {
				setDefaultCursor();
			}
		}
	}

	// ispis svjedodžbe
	private void printSvjedodzba(boolean svjedodzba) {

		SviIliJedanDialog sviIliJedan;

		// svjedodzba true prints the supplementary study document, false the diploma text; both
		// read the thesis cursor and wrapper.
		DbCursor dbc = diplStudForm.getDbCursor();
		DiplStudWrapper diplStud = (DiplStudWrapper) diplStudForm.getWrapper();
		razStudijMap = new HashMap();

		SmallintField pocIzgledDokumenata = new SmallintField();
		SmallintField pocRazinaStudij = new SmallintField();

		// izgled dokumenata i razina studija za trenutnog studenta
		try {
			// The procedure returns the current student's document layout and study level; these
			// are the reference values that every other fetched record is compared with.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPodZavStudStudijVU("
					+ diplStud.JMBAG.getQuotedFormatted() + ", " + diplStud.sifVU.getFormatted() + ", "
					+ diplStud.paralelniStudij.getQuotedFormatted() + ")", new WrapperField[] { pocIzgledDokumenata,
					pocRazinaStudij });
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		}

		// The diploma text needs layout "1"; for another layout the level name is looked up and
		// shown and the method ends. Example: layout 2 with svjedodzba false gives the message,
		// whereas svjedodzba true continues.
		if (!pocIzgledDokumenata.getString().equals("1") && !svjedodzba) {
			try {
				CharField nazRazStudij = new CharField();
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getNazRazStudij("
						+ pocRazinaStudij.getFormatted() + ")", new WrapperField[] { nazRazStudij });
				MessageDialog
						.information(
								this,
								"Pomoću ove opcije nije moguće dobiti traženi dokument (Tekst za diplomu) za "
										+ nazRazStudij.getString().trim()
										+ " studij!\n"
										+ "Podatke potrebne za ispis svjedodžbe/diplome moguće je spremiti u XML datoteku izborom odgovarajuće opcije.");
				return;
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
				return;
			}
		} else {
			// Neka korisnik odabere koji rekordi ga zanimaju prije početka
			if (svjedodzba) {
				// The reference level is cached with its layout before the loop, so records on the
				// same level skip the layout procedure.
				razStudijMap.put(diplStud.diplRok.smjer.razStudij.sifRazStudij.getFormatted(),
						pocIzgledDokumenata.getFormatted());
				// A layout other than 1 uses dialog type 1 (current/all plus issue date) and fixes
				// prolaz to "sve"; layout 1 uses type 2, which adds the three pass choices
				// starting at "prviProlaz". The diploma text uses type 3 with language, optional
				// XML saving and issue date.
				if (pocIzgledDokumenata.getIntValue() != 1) {
					sviIliJedan = new SviIliJedanDialog(this, "Ispis Dopunske isprave o studiju", "", 1);
					sviIliJedan.setProlaz("sve");
				} else {
					sviIliJedan = new SviIliJedanDialog(this, "Ispis Dopunske isprave o studiju", "", 2);
				}
			}
			else
				sviIliJedan = new SviIliJedanDialog(this, "Ispis diplome", "", 3);
		}
		sviIliJedan.setVisible(true);
		if (sviIliJedan.isCanceled()) {
			sviIliJedan.dispose();
			return;
		}

		// Datum izdavanja svjedodžbe ili diplome
		DateField datIzdavanjaDokum = new DateField();
		datIzdavanjaDokum.setNull();
		try {
			// The issue date is optional: an empty field leaves it NULL, text DateField cannot
			// convert aborts with an error, otherwise it is passed to the builder; the dialog
			// shows the expected dd.mm.gggg form.
			if (sviIliJedan.getDatumIzdavanja().length() > 0)
				datIzdavanjaDokum.setString(sviIliJedan.getDatumIzdavanja());
		} catch (ConversionException ce) {
			datIzdavanjaDokum.setNull();
			MessageDialog.error(this, "Pogrešan format datuma izdavanja.");
			return;
		}
		// default jezik
		CharField oznJezik = new CharField();
		// The supplement uses the database's default language; the diploma text uses the language
		// chosen in the dialog, resolved from its name in jezik. A NULL result or SQL error in
		// either case ends the method without a message.
		if (svjedodzba) {
			try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getDefaultJezik()",
						new WrapperField[] { oznJezik });
				if (oznJezik.isNull())
					return;
			} catch (SQLException e) {
				return;
			}
		} else {
			// The diploma text prints both passes at once.
			sviIliJedan.setProlaz("sve");
			// dohvatiti jezik
			String nazJezik = sviIliJedan.getJezik();
			if (nazJezik == null) {
				sviIliJedan.dispose();
				return;
			}

			try {
				DbStatement.executeSelectIntoAndRelease("SELECT oznJezik " + "FROM jezik " + "WHERE nazJezik = '"
						+ nazJezik + "'", new WrapperField[] { oznJezik });
				if (oznJezik.isNull())
					return;
			} catch (SQLException e) {
				return;
			}

		}

		// Kod ispisa za sve zapise svi studenti moraju imati isti izgled dokumenata
		try {
			// When all records are printed, every record's level must have the reference student's
			// layout. Layouts are cached per level in razStudijMap, so for levels A, A, B the
			// procedure runs at most once for A and once for B. The first mismatch restores the
			// original row, explains the reason and stops printing.
			if (!sviIliJedan.getTrenutni()) {
				int tekuci = dbc.getCurrentPosition();
				SmallintField izgledDokumenata = new SmallintField();

				for (int i = 1; i <= dbc.getRowCount(); i++) {

					dbc.fetchAbsolute(i);
					diplStud.fetchRest();

					String sIzgledDokumenata = (String) razStudijMap.get(diplStud.diplRok.smjer.sifRazStudij
							.getFormatted());
					if ((sIzgledDokumenata == null) || sIzgledDokumenata.equals("")) {
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIzgledDokumenata("
								+ diplStud.diplRok.smjer.razStudij.sifRazStudij.getFormatted() + ")",
								new WrapperField[] { izgledDokumenata });
						if (!pocIzgledDokumenata.getString().equals(izgledDokumenata.getString())) {
							dbc.fetchAbsolute(tekuci);
							diplStud.fetchRest();
							if (svjedodzba)
								MessageDialog
										.information(
												this,
												"Nije moguće odjednom ispisivati Dopunske isprave o studiju za el. strukture studija na kojima se "
														+ "\nispisuju dokumenti različitih tipova.\n"
														+ "Dohvatite studente na elementima strukture studija na kojima se ispisuju dokumenti istog tipa.");
							else
								MessageDialog
										.information(
												this,
												"Nije moguće odjednom ispisivati Tekstove za diplomu za elemente strukture studija na kojima se "
														+ "\nispisuju dokumenti različitih tipova.\n"
														+ "Dohvatite studente na elementima strukture studija na kojima se ispisuju dokumenti istog tipa.");

							return;
						}
						// zapamti izgled dokumenata za razinu studija
						razStudijMap.put(diplStud.diplRok.smjer.razStudij.sifRazStudij.getFormatted(),
								izgledDokumenata.getFormatted());
					}
				}
				dbc.fetchAbsolute(tekuci);
				diplStud.fetchRest();
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		}

		Document polje[] = new Document[2];
		File pdfTempFile = null;
		String pdfTempFileName = null;

		try {
			DiplomskiSvjedodzbaDipl report = new DiplomskiSvjedodzbaDipl();
			// ret 1 produces a PDF, -1 an HTML error page from polje[1], 0 a no-records message,
			// any other value a generic message.
			int ret = report.createZapisnik((DiplStudWrapper) diplStudForm.getWrapper(),
					diplStudForm.getDbCursor(),
					sviIliJedan.getTrenutni(),
					polje,
					(DateField) diplStudObranaListaForm.getFormField("F.datumObrana").getWrapperField(),
					(SmallintField) diplStudObranaListaForm.getFormField("F.rbrObrana").getWrapperField(),
					(CharField) diplStudObranaListaForm.getFormField("F.brZapisnik").getWrapperField(),
					(SmallintField) diplStudObranaListaForm.getFormField("F.sifOcjenaDiplObranaUk").getWrapperField(),
					(DecimalField) diplStudForm.getFormField("F.ukOcjenaStudij").getWrapperField(), svjedodzba,
					sviIliJedan.getProlaz(), oznJezik, datIzdavanjaDokum);

			if (ret == 1) {
				try {
					if (svjedodzba)
						pdfTempFile = File.createTempFile("diplomskiSvjedodzba", ".pdf");
					else
						pdfTempFile = File.createTempFile("diploma", ".pdf");
					pdfTempFileName = pdfTempFile.getAbsolutePath();
					pdfTempFile.deleteOnExit();
				} catch (IOException io) {
					MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"
							+ io.getMessage());
					return;
				}
				setWaitCursor();

				if (DevApplication.isDevApp() && svjedodzba) {
				}
				// Snimanje generiranog XMLa
				if (!svjedodzba && sviIliJedan.getSaveXML()) {
					// When the diploma dialog's save option is ticked, the generated XML is
					// written as Diploma.xml in the chosen directory before rendering.
					String path = sviIliJedan.getSaveXMLPath();
					XMLServices.pomocniIspis(polje[0], path + System.getProperty("file.separator") + "Diploma.xml");
				}

				if (polje[0] != null) {
					// Supplement: stylesheet type 3 from resources, with the chosen pass as the
					// "ispis" parameter. Diploma text: type 5, stylesheet from the database for
					// the chosen language code.
					if (svjedodzba) {
						Document foDoc = createFoXml(polje[0], 3, null, sviIliJedan.getProlaz());
						createPDF(foDoc, pdfTempFileName);
						OSCall.startBrowser(pdfTempFileName);
					} else {
						Document foDoc = createFoXml(polje[0], 5, oznJezik.getFormatted(), null);
						createPDF(foDoc, pdfTempFileName);
						OSCall.startBrowser(pdfTempFileName);
					}
				}
			} else if (ret == -1) {
				setWaitCursor();
				if (polje[1] != null) {
					// The error stylesheet receives the document type, "svjedodzba" or "diploma",
					// as its "dokument" parameter.
					Hashtable tipGreske = new Hashtable();
					// parametar "dokument" za xsl
					if (svjedodzba)
						tipGreske.put("dokument", "svjedodzba");
					else
						tipGreske.put("dokument", "diploma");
					String htmlFile = PropertyManager.getTempPath("greskaSvjedodzba.html");
					XML2HTMLConverter.transform(polje[1], ResourceManager
							.getDefaultXSLTStream("diplomski/greskaSvjedodzba.xsl"), htmlFile, tipGreske);
					OSCall.startBrowser(htmlFile);
				}
			} else if (ret == 0) {
				MessageDialog.information(this, "Nema zapisa koji se mogu ispisati.");
			} else {
				MessageDialog.information(this, "Do ove pogreske ne bi smjelo doci.");
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} catch (Exception e) {
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
					"Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
			return;
		} finally {
			setDefaultCursor();
		}
	}

	// ispis potvrde o stečenom nazivu ili stručnoj spremi
	private void printPotvrda(String tip) {
		// Potvrda o stručnoj spremi izdaje se samo kad je izgled dokumenata razine studija 1
		if (tip.equals(PRINT_POTVRDA)) {
			// The qualification certificate requires layout "1" for the element's study level;
			// otherwise a message names the study kind, adding the level name when ispisRazStudij
			// is "D", as in "... se ne izdaje za <kind> <level> studij!". The acquired-title
			// certificate skips this check.
			DiplStudWrapper diplStud = (DiplStudWrapper) diplStudForm.getWrapper();
			SmallintField izgledDokumenata = new SmallintField();
			try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIzgledDokumenata("
						+ diplStud.diplRok.smjer.razStudij.sifRazStudij.getFormatted() + ")",
						new WrapperField[] { izgledDokumenata });
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
				return;
			}
			if (!izgledDokumenata.getString().equals("1")) {
				String poruka = "Potvrda o stručnoj spremi se ne izdaje za "
						+ diplStud.diplRok.smjer.razStudij.vrStudij.nazVrStudij.getString().trim();
				if (diplStud.diplRok.smjer.razStudij.ispisRazStudij.getString().equals("D"))
					poruka += " " + diplStud.diplRok.smjer.razStudij.nazRazStudij.getString();
				poruka += " studij!";
				MessageDialog.information(this, poruka);
				return;
			}
		}

		// Unos klase i urudžbenog broja
		CharField klasa = new CharField();
		CharField urBroj = new CharField();
		// Dialog type 1 shows only the class and registry-number fields; ok copies their texts
		// into klasa and urBroj, which are read below after the dialog returns.
		SveIliJednaPotvrdaDialog sviIliJedan = new SveIliJednaPotvrdaDialog(this, "Ispis potvrde", "", klasa, urBroj, 1);
		sviIliJedan.setVisible(true);
		if (sviIliJedan.isCanceled()) {
			sviIliJedan.dispose();
			return;
		}

		Document polje[] = new Document[2];
		File pdfTempFile = null;
		String pdfTempFileName = null;

		try {
			String sTipPotvrde;
			// The builder receives "sprema" for the qualification certificate and "naziv" for the
			// acquired-title certificate.
			if (tip.equals(PRINT_POTVRDA))
				sTipPotvrde = "sprema";
			else
				sTipPotvrde = "naziv";

			int ret = DiplomskiPotvrda.createZapisnik((DiplStudWrapper) diplStudForm.getWrapper(),
					diplStudForm.getDbCursor(),
					polje,
					(DecimalField) diplStudForm.getFormField("F.ukOcjenaStudij").getWrapperField(),
					klasa.getString(), urBroj.getString(), sTipPotvrde);

			if (ret == 1) {
				try {
					if (tip.equals(PRINT_POTVRDASTECENINAZIV))
						pdfTempFile = File.createTempFile("potvrdaSteceniNaziv", ".pdf");
					else
						pdfTempFile = File.createTempFile("diplomskiPotvrda", ".pdf");
					pdfTempFileName = pdfTempFile.getAbsolutePath();
					pdfTempFile.deleteOnExit();
				} catch (IOException io) {
					MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"
							+ io.getMessage());
					return;
				}
				setWaitCursor();

				// Priprema XML-a za pomoćni ispis
				if (DevApplication.isDevApp()) {
					// In a development run the intermediate XML is also written to a fixed local
					// path.
					XMLServices.pomocniIspis(polje[0], "c:/tmp/Potvrda.xml");
				}

				if (polje[0] != null) {
					Document foDoc;
					// Types 4 and 6 both load a database stylesheet in Croatian; createFoXml gives
					// them the same document kind.
					if (tip.equals(PRINT_POTVRDA))
						foDoc = createFoXml(polje[0], 4);
					else
						foDoc = createFoXml(polje[0], 6);
					createPDF(foDoc, pdfTempFileName);
					OSCall.startBrowser(pdfTempFileName);
				}
			} else if (ret == -1) {
				setWaitCursor();
				// Error pages for both certificates pass "diplomiranje" as the "dokument"
				// stylesheet parameter.
				Hashtable tipGreske = new Hashtable();
				// parametar "dokument" za xsl
				tipGreske.put("dokument", "diplomiranje");
				if (DevApplication.isDevApp()) {
					XMLServices.pomocniIspis(polje[1], "c:/temp/greskaP.xml");
				}

				if (polje[1] != null) {
					String htmlFile = PropertyManager.getTempPath("greskaPotvrda.html");
					XML2HTMLConverter.transform(polje[1], ResourceManager
							.getDefaultXSLTStream("diplomski/greskaPotvrda.xsl"), htmlFile, tipGreske);
					OSCall.startBrowser(htmlFile);
				}
			} else if (ret == 0) {
				MessageDialog.information(this, "Nema zapisa koji se mogu ispisati.");
			} else {
				MessageDialog.information(this, "Do ove pogreske ne bi smjelo doci.");
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} catch (Exception e) {
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
					"Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
			return;
		} finally {
			setDefaultCursor();
		}
	}

	// Izvještaj o nepodmirenim obvezama studenata
	private void printProvjere() throws CustomException {
		// Neka korisnik odabere koji rekordi ga zanimaju prije početka
		final SviIliJedanDialog sviIliJedan = new SviIliJedanDialog(this, "Ispis nepodmirenih obveza", "", 0);
		// The dialog is final so the background job can read the current/all choice; type 0 shows
		// no other options.
		sviIliJedan.setVisible(true);
		if (sviIliJedan.isCanceled()) {
			sviIliJedan.dispose();
			return;
		}

		// The job runs inside a LongJobThread and reports through the inherited dialog field:
		// resetProgress at start, updateProgress per student, setResult -99 when stopped, 0 on
		// success and -1 on any unexpected exception.
		LongJobThread job = new LongJobThread() {

			public void run() {
				try {
					WrapperField[] wfSmjer = new WrapperField[1];
					wfSmjer[0] = new SmallintField();

					CharField pZabrana = new CharField();
					DecimalField pSaldoNaDan = new DecimalField();
					IntegerField pNadGrupaZadovoljeno = new IntegerField();
					CharField pAkGodina = new CharField();
					SmallintField pRbrElUstNastUpis = new SmallintField();
					IntegerField pSifPred = new IntegerField();
					CharField pNazPred = new CharField();
					CharField pStatus = new CharField();
					DecimalField pECTSBod = new DecimalField();
					DateField pDatumIspit = new DateField();
					CharField pOcjena = new CharField();
					CharField pAkGodinaObavljanja = new CharField();
					IntegerField pSifIzbGrupa = new IntegerField();
					CharField pNazIzbGrupa = new CharField();
					CharField pOpisVrPravilo = new CharField();
					SmallintField pMinIznos = new SmallintField();
					SmallintField pMaxIznos = new SmallintField();
					DecimalField pZadovoljenoIznos = new DecimalField();
					CharField pZadovoljeno = new CharField();
					CharField pNemaObveza = new CharField();

					// The four field arrays share the same WrapperField objects, so each cursor
					// writes into the p* fields that outputDataToReport and outputNoticeToReport
					// read right after; these fields are cleared after each student so values do
					// not carry over.
					WrapperField[] fields = new WrapperField[] { pAkGodina, pRbrElUstNastUpis, pSifPred, pNazPred, pECTSBod,
							pDatumIspit, pOcjena, pStatus, pAkGodinaObavljanja };
					WrapperField[] fieldsIzbGrupa = new WrapperField[] { pAkGodina, pRbrElUstNastUpis, pSifIzbGrupa,
							pNazIzbGrupa, pOpisVrPravilo, pMinIznos, pMaxIznos, pZadovoljenoIznos, pZadovoljeno };
					WrapperField[] fieldsIzbGrupaPred = new WrapperField[] { pSifPred, pNazPred, pECTSBod, pDatumIspit, pOcjena,
							pStatus, pAkGodinaObavljanja };
					WrapperField[] fieldsOstaliPred = new WrapperField[] { pSifPred, pRbrElUstNastUpis, pNazPred, pStatus };

					DiplStudMDFrame.this.setWaitCursor();

					KontrolaZavrsetkaStudijaReport report = new KontrolaZavrsetkaStudijaReport();
					DiplStudWrapper diplStud = (DiplStudWrapper) DiplStudMDFrame.this.diplStudForm.getWrapper();

					dialog.resetProgress();
					try {
						DbCursor provjeraCursor = new DbCursor();
						provjeraCursor = DiplStudMDFrame.this.diplStudForm.getDbCursor();
						// Pamti se trenutni redak da bi se na kraju vratilo na njega
						int currentRow = provjeraCursor.getCurrentPosition();
						// Provjera trenutnog ili svih studenata
						for (int it = 1; it <= provjeraCursor.getRowCount();) {
							// it is advanced at the end of the body, not in the loop header, so a
							// stop or the current-only case can leave the loop first. In
							// current-only mode the cursor's current row is used and the loop
							// breaks after one pass; with zero fetched rows no student is checked.
							if (!sviIliJedan.getTrenutni()) {
								provjeraCursor.fetchAbsolute(it);
							} else {
								provjeraCursor.fetchCurrent();
							}

							diplStud.fetchRest();
							// opći podaci o studentu
							report.outputOpciPodaciToReport(diplStud.JMBAG, diplStud.studStudijVU.studVU.stud.imeStud,
									diplStud.studStudijVU.studVU.stud.prezStud, diplStud.sifSmjer,
									diplStud.diplRok.smjer.nazSmjer);

							boolean studImaNepodmirObv = false;

							DbCursor obvPredCursor = new DbCursor();
							DbCursor izbGrupaCursor = new DbCursor();
							DbCursor izbGrupaPredCursor = new DbCursor();
							DbCursor ostaliPredCursor = new DbCursor();
							DbCursor zabranaCursor = new DbCursor();

							// Obvezni i izborni predmeti

							try {

								// fillPodaciMozeZavrsetakStudij runs as an update before the
								// reading procedures and the izbPravNPSmjerTMP query, in that
								// order.
								String upit = "EXECUTE PROCEDURE fillPodaciMozeZavrsetakStudij (" + diplStud.sifVU.getQuotedFormatted() + ", "
										+ diplStud.paralelniStudij.getQuotedFormatted() + ", " + diplStud.JMBAG.getQuotedFormatted() + ")";
								DbStatement.executeUpdateAndRelease(upit);

								upit = "EXECUTE PROCEDURE getPodaciZadovoljioObv (" + diplStud.sifVU.getQuotedFormatted() + ", "
										+ diplStud.paralelniStudij.getQuotedFormatted() + ", " + diplStud.JMBAG.getQuotedFormatted() + ", "
										+ diplStud.sifSmjer.getQuotedFormatted() + ")";
								obvPredCursor.openAndRelease(upit, fields);
								for (int j = 1; j <= obvPredCursor.getRowCount(); j++) {
									obvPredCursor.fetchAbsolute(j);
									// A required course counts as outstanding unless its trimmed
									// status is "obavljen" or "obavljen-drugi pred."; for example
									// "obavljen " passes and "upisan" is reported.
									if (!pStatus.getFormatted().trim().equals("obavljen")
											&& !pStatus.getFormatted().trim().equals("obavljen-drugi pred.")) {
										report.outputDataToReport(pSifPred, pRbrElUstNastUpis, pNazPred, pStatus);
										studImaNepodmirObv = true;
									}
								}

								upit = "EXECUTE PROCEDURE getPodaciZadovoljioIzb (" + diplStud.sifVU.getQuotedFormatted() + ", "
										+ diplStud.paralelniStudij.getQuotedFormatted() + ", " + diplStud.JMBAG.getQuotedFormatted() + ", "
										+ diplStud.sifSmjer.getQuotedFormatted() + ")";
								izbGrupaCursor.openAndRelease(upit, fieldsIzbGrupa);
								for (int k = 1; k <= izbGrupaCursor.getRowCount(); k++) {
									izbGrupaCursor.fetchAbsolute(k);

									// An elective group not marked "Da" still passes when some
									// parent group (sifnadizbgrupa) is marked "Da" in
									// izbPravNPSmjerTMP; only when none is found is it reported as
									// "nezadovoljena grupa".
									if (!pZadovoljeno.getFormatted().trim().equals("Da")) {
										pNadGrupaZadovoljeno.setNull();
										upit = "SELECT DISTINCT ngrupa.sifizbgrupa "
												+ "FROM izbPravNPSmjerTMP pgrupa, izbPravNPSmjerTMP ngrupa "
												+ "WHERE pgrupa.sifnadizbgrupa = ngrupa.sifizbgrupa "
												+ "AND ngrupa.zadovoljeno = 'Da'"
												+ "\tAND pgrupa.sifIzbGrupa = " + pSifIzbGrupa.getQuotedFormatted();
										DbStatement.executeSelectIntoAndRelease(upit,
												new WrapperField[] { pNadGrupaZadovoljeno });
										if (pNadGrupaZadovoljeno.isNull()) {
											pZadovoljeno.setValue("nezadovoljena grupa");
											report.outputDataToReport(pSifIzbGrupa, pRbrElUstNastUpis, pNazIzbGrupa,
													pZadovoljeno);
											studImaNepodmirObv = true;
										}
									}

									// neobavljeni predmeti izborne grupe
									upit = "EXECUTE PROCEDURE getUpPredZaPraviloIzbGrupa (" + diplStud.sifVU.getQuotedFormatted()
											+ ", " + diplStud.paralelniStudij.getQuotedFormatted() + ", "
											+ diplStud.JMBAG.getQuotedFormatted() + ", " + diplStud.sifSmjer.getQuotedFormatted() + ", "
											+ pSifIzbGrupa.getString() + ", " + pRbrElUstNastUpis.getString() + ")";
									// For every group, satisfied or not, its courses are listed
									// and each with a trimmed status other than "obavljen" is
									// reported.
									izbGrupaPredCursor.openAndRelease(upit, fieldsIzbGrupaPred);
									for (int l = 1; l <= izbGrupaPredCursor.getRowCount(); l++) {
										izbGrupaPredCursor.fetchAbsolute(l);
										if (!pStatus.getFormatted().trim().equals("obavljen")) {
											report.outputDataToReport(pSifPred, pRbrElUstNastUpis, pNazPred, pStatus);
											studImaNepodmirObv = true;
										}
									}
								}

								upit = "EXECUTE PROCEDURE getpodaciZadovoljioOstaliPred (" + diplStud.sifVU.getQuotedFormatted() + ", "
										+ diplStud.paralelniStudij.getQuotedFormatted() + ", " + diplStud.JMBAG.getQuotedFormatted() + ")";
								ostaliPredCursor.openAndRelease(upit, fieldsOstaliPred);
								for (int l = 1; l <= ostaliPredCursor.getRowCount(); l++) {
									ostaliPredCursor.fetchAbsolute(l);
									// Among the remaining courses only the status "upisan
									// neobavljen" counts as outstanding.
									if (pStatus.getFormatted().trim().equals("upisan neobavljen")) {
										report.outputDataToReport(pSifPred, pRbrElUstNastUpis, pNazPred, pStatus);
										studImaNepodmirObv = true;
									}
								}
							}

							// Pogreška se ispisuje u izvještaj i provjera se nastavlja
							catch (SQLException e) {
								// An SQL error in the course checks becomes a "greška" notice for
								// this student, and the check continues with bans and balance.
								pZabrana.setString(DbManager.interpret(e));
								pStatus.setString("greška");

								report.outputNoticeToReport(pZabrana, pStatus);
							}

							// Zabrane
							String zabraneUpit = "SELECT nazvrzabranavs FROM  zabranaVs, vrZabranaVs "
									+ "WHERE zabranaVs.sifvrzabranavs = vrZabranaVs.sifvrzabranavs AND zabrana<>'N'"
									+ "AND jmbag = " + diplStud.JMBAG.getFormatted();
							// Bans come from zabranaVs rows with zabrana other than 'N'; a name
							// shorter than two characters after trimming is not reported.
							zabranaCursor.openAndRelease(zabraneUpit, new WrapperField[] { pZabrana });

							// Ispis zabrana u report
							for (int m = 1; m <= zabranaCursor.getRowCount(); m++) {
								pZabrana.setNull();
								pSifPred.setNull();
								pRbrElUstNastUpis.setNull();
								zabranaCursor.fetchAbsolute(m);
								if (pZabrana.getFormatted().trim().length() > 1) {
									pStatus.setString("zabrana");

									studImaNepodmirObv = true;
									report.outputNoticeToReport(pZabrana, pStatus);
								}
							}

							// Saldo na današnji dan
							DbStatement.executeSelectIntoAndRelease(
									"EXECUTE PROCEDURE saldoStudentaNaDan(" + diplStud.sifVU.getQuotedFormatted() + ", "
											+ diplStud.JMBAG.getQuotedFormatted() + ", null , null , "
											+ diplStud.paralelniStudij.getQuotedFormatted() + ", TODAY)",
									new WrapperField[] { pSaldoNaDan });

							// A non-zero balance for today is reported, negative as debt and
							// positive as overpayment; a NULL or zero balance adds nothing.
							if (!pSaldoNaDan.isNull() && (pSaldoNaDan.getDouble().doubleValue() != 0)) {
								pZabrana.setString("Saldo na današnji dan: " + pSaldoNaDan.getDouble() + "kn");
								if (pSaldoNaDan.getDouble() < 0)
									pStatus.setString("školarina (dug)");
								else
									pStatus.setString("školarina (preplata)");

								report.outputNoticeToReport(pZabrana, pStatus);
								studImaNepodmirObv = true;
							}

							// A student with nothing reported gets a single "Nema nepodmirenih
							// obveza." line.
							if (!studImaNepodmirObv) {
								pNemaObveza.setString("Nema nepodmirenih obveza.");
								pStatus.setNull();
								report.outputNoticeToReport(pNemaObveza, pStatus);
							}
							pNemaObveza.setNull();
							pStatus.setNull();

							pRbrElUstNastUpis.setNull();
							pSifPred.setNull();
							pSifIzbGrupa.setNull();
							pZadovoljeno.setNull();
							pNazIzbGrupa.setNull();
							pNazPred.setNull();
							pZabrana.setNull();

							dialog.updateProgress();

							// On stop the result is -99 and the dialog closes; the report is still
							// finished below but not previewed.
							if (isStopped()) {
								dialog.setResult(-99);
								dialog.close();
								break;
							}
							it++;

							// Za ispis samo trenutnog studenta izlazi se nakon prvog prolaza
							if (sviIliJedan.getTrenutni())
								break;
						}
						// Nakon provjere svih studenata vraća se na prethodni redak
						if (!sviIliJedan.getTrenutni()) {
							// After checking all records the cursor returns to the row that was
							// current before, and fetchRest reloads the wrapper.
							provjeraCursor.fetchAbsolute(currentRow);
							diplStud.fetchRest();
						}

						report.finishReport();

					} catch (SQLException e) {
						// An SQL error outside the per-student course block, for example in the
						// ban or balance queries, ends the whole report with a message and closes
						// the dialog.
						MessageDialog.error(DbManager.interpret(e), "Pogreška:");
						DiplStudMDFrame.this.setDefaultCursor();
						dialog.close();
						return;
					}

					DiplStudMDFrame.this.setDefaultCursor();
					if (isStopped())
						dialog.setResult(-99);
					else {
						dialog.finishProgress();
						dialog.setResult(0);
						dialog.close();
						report.preview();
					}
				} catch (Exception e) {
					dialog.setResult(-1);
				}
				super.run();
			}
		};

		String messageString = "Generiranje izvještaja o nepodmirenim obvezama studenata";
		// The progress maximum equals the fetched row count, one step per student; the job is
		// attached with setJob before startJob, and the update delay is 200 ms.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, null, 2) {
			// Overridden with an empty body, so nothing extra runs when the dialog is confirmed.
			public void messageOK() {
			}
		};

		d.setJob(job);
		d.setMaxCount(diplStudForm.getDbCursor().getRowCount());
		d.setDelay(200L);
		d.startJob();
	}

	// pomoćna metoda koja iz xml dokumenta stvara xsl-fo dokument
	public static Document createFoXml(Document xmlDocument, int tip) {
		// Overload for callers that need neither a language code nor a pass parameter.
		return createFoXml(xmlDocument, tip, null, null);
	}

	// pomoćna metoda koja iz xml dokumenta stvara xsl-fo dokument
	public static Document createFoXml(Document xmlDocument, int tip, String oznJezik, String prolaz) {
		// tip selects the stylesheet: 2 loads diplomskiZapisnik.xsl and 3 svjedodzba.xsl from
		// resources, while 1, 5, 4 and 6 read XSL text from the database. Errors while loading or
		// transforming are shown and null is returned.
		Document foDocument = null;
		Document xslFo = null;
		Hashtable ht = new Hashtable();

		try {
			if (tip == 2) {
				xslFo = XMLServices.loadXMLDocument(ResourceManager
						.getDefaultXSLTStream("diplomski/diplomskiZapisnik.xsl"));
			} else if (tip == 3) {
				xslFo = XMLServices.loadXMLDocument(ResourceManager
						.getDefaultXSLTStream("diplomski/svjedodzba.xsl"));
			} else if (tip == 1 || tip == 5 || tip == 4 || tip == 6) {
				int pSifVrDokum;
				// Vrsta dokumenta: zadatak, diploma ili potvrda
				if (tip == 1)
					pSifVrDokum = 12;
				else if (tip == 5)
					pSifVrDokum = 17;
				else {
					// Types 4 and 6 ignore the oznJezik argument and use "hr".
					pSifVrDokum = 18;
					oznJezik = "hr";
				}

				// The base institution's own stylesheet in diplomaJezikVU wins; without it the
				// generic one in diplomaJezik for the same kind and language is used, and if
				// neither exists null is returned. Example: type 5 with "en" looks for the
				// diplomaJezik entry with oznJezik 'en' and sifVrDokum 17, first for
				// Globals.temUstanova, then in general.
				LongvarcharField xsl = new LongvarcharField();
				// najprije se traži XSL temeljne ustanove
				DbStatement.executeSelectIntoAndRelease("SELECT XSL "
						+ "FROM diplomaJezikVU "
						+ "WHERE sifDiplomaJezik = "
						+ "(SELECT sifDiplomaJezik FROM diplomaJezik WHERE oznJezik = '"
						+ oznJezik
						+ "' "
						+ " AND sifVrDokum = "
						+ pSifVrDokum
						+ ") "
						+ " AND sifVU = "
						+ Globals.temUstanova.sifOrgJed.getIntValue(), new WrapperField[] { xsl });
				if (!xsl.isNull()) {
					// The stored stylesheet text is parsed as UTF-8.
					xslFo = XMLServices.loadXMLDocument(xsl.getString(), "UTF-8");
				} else {
					DbStatement.executeSelectIntoAndRelease("SELECT XSL " + "FROM diplomaJezik "
							+ "WHERE sifVrDokum = " + pSifVrDokum + " AND oznJezik = '" + oznJezik + "'",
							new WrapperField[] { xsl });
					if (!xsl.isNull())
						xslFo = XMLServices.loadXMLDocument(xsl.getString(), "UTF-8");
					else {
						return null;
					}
				}
			}
		} catch (Exception e) {
			MessageDialog.error("Greška u createFoXml1: " + e.getMessage());
			return null;
		}

		// A pass value, when given, reaches the stylesheet as the "ispis" parameter, for example
		// "drugiProlaz".
		if (prolaz != null)
			ht.put("ispis", prolaz);

		try {
			foDocument = XMLServices.transform(xmlDocument, xslFo, ht);
		} catch (Exception e) {
			MessageDialog.error("Greška u createFoXml2: " + e.getMessage());
			return null;
		}
		return foDocument;
	}

	// pomoćna metoda za kreiranje pdf dokumenta i njegovo snimanje na file
	public static void createPDF(Document foDocument, String filePath) {
		// Writes the PDF rendered by FOPServices into filePath; a failure to open the file or to
		// render is shown in a message dialog and the method returns normally.
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
		} catch (IOException ioe) {
			MessageDialog.error("Greška u createFoXml: " + ioe.getMessage());
			return;
		}
		try {
			FOPServices.createPDF(foDocument, fos);
		} catch (Exception e) {
			MessageDialog.error("Greška u createFoXml: " + e.getMessage());
			return;
		}
		return;
	}

	// vraća oznaku izabranog jezika
	private String getLang(int pSifVrDokum) {
		// Returns the chosen language code, or null on SQL error or cancel. With a non-zero kind
		// the list holds the languages configured for that kind ordered by rbr; with 0 only "hr"
		// and "en". list keeps the display order, map turns the chosen name back into its code,
		// and the first entry is preselected.
		Map map = new HashMap();
		List list = new ArrayList();

		CharField oznJezik = new CharField();
		CharField nazJezik = new CharField();
		SmallintField rbr = new SmallintField();
		WrapperField[] wfs = { oznJezik, nazJezik };

		DbCursor cursor = new DbCursor();
		String sel;
		if (pSifVrDokum != 0)
			sel = "SELECT jezik.oznJezik, nazJezik, rbr "
					+ "FROM diplomaJezik, jezik "
					+ " WHERE sifVrDokum = "
					+ pSifVrDokum
					+ " AND diplomaJezik.oznJezik = jezik.oznJezik "
					+ "ORDER BY 3";
		else
			sel = "SELECT oznJezik, nazJezik, rbr " + "FROM jezik " + "WHERE oznJezik IN ('hr', 'en') " + "ORDER BY 3";
		try {
			cursor.openAndRelease(sel, wfs);
			while (cursor.fetchNext()) {
				list.add(nazJezik.getFormatted());
				map.put(nazJezik.getFormatted(), oznJezik.getFormatted());
			}
		} catch (SQLException e) {
			setMessage(e, true);
			return null;
		}

		Object[] values = list.toArray();

		Object n = JOptionPane.showInputDialog(this, "Izaberite jezik", "Izbor jezika", JOptionPane.QUESTION_MESSAGE, null,
				values, values[0]);

		if (n != null) {
			oznJezik.setValue(map.get(n.toString()));
			return oznJezik.getString();
		}
		return null;
	}

	// dialog za izbor ispisa svih ili jednoga
	private class SviIliJedanDialog extends BasicDialog implements ActionListener {
		/**
		 * Dialog options by tip: 0 only current/all; 1 adds an issue date; 2 adds the three pass
		 * choices and the date; 3 adds the language combo, local XML saving and the date. ok reads
		 * only the current/all choice.
		 */
		public String SVI_LABELA = "Ispis za sve dohvaćene zapise";
		public String JEDAN_LABELA = "Ispis samo za prikazani zapis";
		public String PROLAZ_PRVI = "Samo prvi prolaz (sve osim ocjena i članova povjerenstva)";
		public String PROLAZ_DRUGI = "Samo drugi prolaz (ocjene i članovi povjerenstva)";
		public String PROLAZ_SVE = "Oba prolaza (ispisuju se svi podaci odjednom)";
		private boolean canceled = false;
		private boolean trenutni;
		private JRadioButton zaTr;
		private JRadioButton zaSve;
		private JCheckBox chklokalno;
		private JRadioButton prvi;
		private JRadioButton drugi;
		private JRadioButton oba;
		private ButtonGroup sviJedanGroup;
		private ButtonGroup prolazGroup;
		private JPanel pane1;
		private JPanel pane2;
		/**
		 * Starts at "prviProlaz" to match the preselected first radio button; actionPerformed and
		 * setProlaz change it.
		 */
		private String prolaz = "prviProlaz";

		private JComboBox cboJezik;
		// Datum izdavanja dokumenta (svjedodzba ili diploma)
		private JTextField tfDatumIzdavanja;
		private JTextField tfSaveDir;

		/**
		 * Same property key as in the certificate dialog, so both remember one XML save directory.
		 */
		private static final String SAVE_DIR = "diploma.xml.savedir";

		public SviIliJedanDialog(FormFrame parent, String title, String dodatnaLabela, int tip) {
			super(parent.getMainFrame(), title);
			addOkCancelButtons();
			// The caller's extra label is appended after a space, so an empty label leaves a
			// trailing space.
			SVI_LABELA += " " + dodatnaLabela;

			sviJedanGroup = new ButtonGroup();
			zaSve = new JRadioButton(SVI_LABELA, false);
			zaTr = new JRadioButton(JEDAN_LABELA, true);
			sviJedanGroup.add(zaTr);
			sviJedanGroup.add(zaSve);

			prolazGroup = new ButtonGroup();
			prvi = new JRadioButton(PROLAZ_PRVI, true); // prvi izabran
			drugi = new JRadioButton(PROLAZ_DRUGI, false);
			oba = new JRadioButton(PROLAZ_SVE, false);
			prvi.setActionCommand(PROLAZ_PRVI);
			drugi.setActionCommand(PROLAZ_DRUGI);
			oba.setActionCommand(PROLAZ_SVE);
			prvi.addActionListener(this);
			drugi.addActionListener(this);
			oba.addActionListener(this);

			prolazGroup.add(prvi);
			prolazGroup.add(drugi);
			prolazGroup.add(oba);

			// Panel 1 - izbor svih ili jednog zapisa
			pane1 = new JPanel();
			pane1.setLayout(new BorderLayout());
			pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			pane1.add(zaTr, BorderLayout.NORTH);
			pane1.add(zaSve, BorderLayout.SOUTH);

			fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
			fieldPanel.add(pane1);

			// Panel 2 - izbor prolaza za ispis
			if (tip == 2) {
				pane2 = new JPanel();
				pane2.setLayout(new BorderLayout());
				pane2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
				pane2.add(prvi, BorderLayout.NORTH);
				pane2.add(drugi, BorderLayout.CENTER);
				pane2.add(oba, BorderLayout.SOUTH);
				fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
				fieldPanel.add(pane2);
			}

			// Izbor jezika diplome, optional spremanje generiranog XML lokalno
			if (tip == 3) {
				pane2 = new JPanel();
				pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
				final JLabel lbl = new JLabel("Jezik za ispis");
				cboJezik = new JComboBox();

				DbCursor dbc = new DbCursor();
				CharField nazJezik = new CharField();
				try {
					// Languages are offered for kind 17, ordered by defJezik and then name; on an
					// SQL error the constructor returns at once, before finishAdd, pack and
					// positioning.
					dbc.openAndRelease(
							"SELECT nazJezik "
									+ "FROM jezik, diplomajezik "
									+ "WHERE sifVrDokum = 17 AND jezik.oznJezik = diplomaJezik.oznJezik "
									+ "ORDER BY defJezik, nazJezik", new WrapperField[] { nazJezik });

					while (dbc.fetchNext())
						cboJezik.addItem(nazJezik.getFormatted());
				} catch (SQLException e) {
					return;
				}

				pane2.add(lbl);
				pane2.add(cboJezik);

				fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
				fieldPanel.add(pane2);

				chklokalno = new JCheckBox("Spremiti generirani XML lokalno");
				tfSaveDir = new JTextField("", 20);
				final JButton btnChooseDir = new JButton("...");
				chklokalno.setSelected(false);
				tfSaveDir.setEnabled(false);
				btnChooseDir.setEnabled(false);

				chklokalno.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						tfSaveDir.setEnabled(chklokalno.isSelected());
						btnChooseDir.setEnabled(chklokalno.isSelected());
					}
				});

				// Direktorij iz user properties
				String savedDir = UserPropertyManager.getUserProperty(SAVE_DIR);
				// An empty stored value means no directory was saved, and the field stays blank.
				if (!savedDir.equals(""))
					tfSaveDir.setText(savedDir);

				btnChooseDir.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String dir = izaberiDir();
						if (dir != null) {
							tfSaveDir.setText(dir);
						}
					}
				});

				fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
				// Spremanje generiranog XML-a
				JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 3));
				pnl.add(chklokalno);
				fieldPanel.add(pnl);
				int leftOffset = 30;
				JPanel pane3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
				pane3.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset,
						0)));
				pane3.add(tfSaveDir);
				pane3.add(btnChooseDir);
				fieldPanel.add(pane3);
			}
			// The date panel exists for every tip except 0; getDatumIzdavanja needs it, and its
			// only caller, printSvjedodzba, opens types 1 to 3.
			if (tip != 0) {
				fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
				JPanel datumIzdavanjaPanel = new JPanel();
				datumIzdavanjaPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
				JLabel datumLabel = new JLabel("Datum izdavanja");
				datumIzdavanjaPanel.add(datumLabel);
				tfDatumIzdavanja = new JTextField("", 20);
				tfDatumIzdavanja.setEnabled(true);
				datumIzdavanjaPanel.add(tfDatumIzdavanja);
				JLabel komentarDatumLabel = new JLabel("   ( format: dd.mm.gggg )  ");
				datumIzdavanjaPanel.add(komentarDatumLabel);
				fieldPanel.add(datumIzdavanjaPanel);
			}

			finishAdd();

			pack();
			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}

		// ova metoda implementira ActionListener, i služi za izbor
		// kojeg prolaza će se ispisati
		public void actionPerformed(ActionEvent e) {
			// Maps the radio action command to the pass value later passed to the builder and
			// stylesheet; an unknown command gives null.
			if (e.getActionCommand().equals(PROLAZ_PRVI))
				prolaz = "prviProlaz";
			else if (e.getActionCommand().equals(PROLAZ_DRUGI))
				prolaz = "drugiProlaz";
			else if (e.getActionCommand().equals(PROLAZ_SVE))
				prolaz = "sve";
			else
				prolaz = null;
		}

		public void pack() {
			super.pack();

			// Keeps the dialog at least 300 by 100 pixels after packing.
			Dimension size = getSize();
			if (size.width < 300) {
				size.width = 300;
			}
			if (size.height < 100) {
				size.height = 100;
			}

			setSize(size);
		}

		public void cancel() {
			// canceled stays false when the dialog closes through ok, so callers use isCanceled to
			// tell the two outcomes apart.
			canceled = true;
			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		public void ok() {
			// The current/all choice is captured before super.ok().
			trenutni = zaTr.isSelected();
			super.ok();
		}

		public boolean getTrenutni() {
			return trenutni;
		}

		public String getProlaz() {
			return prolaz;
		}

		public String getJezik() {
			if (cboJezik != null)
				return (String) cboJezik.getSelectedItem();
			return null;
		}

		// Postavlja prolaz
		public void setProlaz(String value) {
			prolaz = value;
		}

		private String izaberiDir() {
			// The chooser starts in the saved directory; an approved choice is stored under
			// SAVE_DIR and returned, otherwise null.
			JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
			int returnVal = fic.showDialog(this, "Izaberi");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fic.getSelectedFile();
				UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
				return file.getAbsolutePath();
			}
			return null;
		}

		public String getDatumIzdavanja() {
			return tfDatumIzdavanja.getText();
		}

		/**
		 * chklokalno exists only for tip 3, the dialog type whose result is the one that calls
		 * this method.
		 */
		public boolean getSaveXML() {
			return chklokalno.isSelected();
		}

		public String getSaveXMLPath() {
			return tfSaveDir.getText();
		}
	}

	// dialog za unos podataka potvrde
	private class SveIliJednaPotvrdaDialog extends BasicDialog {
		private boolean canceled = false;
		private boolean trenutni;
		private ButtonGroup group;
		private JPanel pane1klasa;
		private JPanel pane1urBroj;
		private JPanel panel2;
		private JPanel pane2;
		private JLabel klasaLabel = new JLabel("   Klasa  ");
		private JLabel urBrojLabel = new JLabel("Ur. broj  ");
		private JTextField klasaTxt = new JTextField(20);
		private JTextField urBrojTxt = new JTextField(20);
		private CharField klasa;
		private CharField urBroj;

		private JComboBox cboJezik;

		// "Spremiti generirani XML lokalno"
		private JCheckBox chklokalno;
		private JTextField tfSaveDir;
		private static final String SAVE_DIR = "diploma.xml.savedir";

		/**
		 * A null klasa or urBroj omits its row; tip 2 adds language and XML-saving controls, which
		 * printPotvrda does not request since it passes 1.
		 */
		public SveIliJednaPotvrdaDialog(FormFrame parent, String title, String dodatnaLabela, CharField klasa, CharField urBroj,
				int tip) {
			super(parent.getMainFrame(), title);
			this.klasa = klasa;
			this.urBroj = urBroj;
			addOkCancelButtons();

			if (klasa != null) {
				pane1klasa = new JPanel(new FlowLayout(FlowLayout.LEFT, 7, 7));
				pane1klasa.add(klasaLabel);
				pane1klasa.add(klasaTxt);
			}
			if (urBroj != null) {
				pane1urBroj = new JPanel(new FlowLayout(FlowLayout.LEFT, 7, 7));
				pane1urBroj.add(urBrojLabel);
				pane1urBroj.add(urBrojTxt);
			}

			fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));

			if (klasa != null)
				fieldPanel.add(pane1klasa);
			if (urBroj != null)
				fieldPanel.add(pane1urBroj);

			if (tip == 2) {
				// Izbor jezika za ispis
				pane2 = new JPanel();
				pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
				final JLabel lbl = new JLabel("Jezik za ispis");
				cboJezik = new JComboBox();

				DbCursor dbc = new DbCursor();
				CharField nazJezik = new CharField();
				try {
					dbc.openAndRelease(
							"SELECT nazJezik "
									+ "FROM jezik, diplomajezik "
									+ "WHERE sifVrDokum = 17 AND jezik.oznJezik = diplomaJezik.oznJezik "
									+ "ORDER BY defJezik, nazJezik", new WrapperField[] { nazJezik });

					while (dbc.fetchNext())
						cboJezik.addItem(nazJezik.getFormatted());
				} catch (SQLException e) {
					return;
				}

				pane2.add(lbl);
				pane2.add(cboJezik);

				fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
				fieldPanel.add(pane2);

				chklokalno = new JCheckBox("Spremiti generirani XML lokalno");
				tfSaveDir = new JTextField("", 20);
				final JButton btnChooseDir = new JButton("...");
				chklokalno.setSelected(false);
				tfSaveDir.setEnabled(false);
				btnChooseDir.setEnabled(false);

				chklokalno.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						tfSaveDir.setEnabled(chklokalno.isSelected());
						btnChooseDir.setEnabled(chklokalno.isSelected());
					}
				});

				// Direktorij iz user properties
				String savedDir = UserPropertyManager.getUserProperty(SAVE_DIR);
				if (!savedDir.equals(""))
					tfSaveDir.setText(savedDir);

				btnChooseDir.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String dir = izaberiDir();
						if (dir != null) {
							tfSaveDir.setText(dir);
						}
					}
				});

				fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
				// Spremanje generiranog XML-a
				JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 3));
				pnl.add(chklokalno);
				fieldPanel.add(pnl);
				int leftOffset = 30;
				JPanel pane3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
				pane3.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset,
						0)));
				pane3.add(tfSaveDir);
				pane3.add(btnChooseDir);
				fieldPanel.add(pane3);
			}

			finishAdd();
			pack();
			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}

		public String getJezik() {
			if (cboJezik != null)
				return (String) cboJezik.getSelectedItem();
			return null;
		}

		private String izaberiDir() {
			JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
			int returnVal = fic.showDialog(this, "Izaberi");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fic.getSelectedFile();
				UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
				return file.getAbsolutePath();
			}
			return null;
		}

		/**
		 * chklokalno exists only for tip 2.
		 */
		public boolean getSaveXML() {
			return chklokalno.isSelected();
		}

		public String getSaveXMLPath() {
			return tfSaveDir.getText();
		}

		public void pack() {
			super.pack();

			Dimension size = getSize();
			if (size.width < 300) {
				size.width = 300;
			}
			if (size.height < 100) {
				size.height = 100;
			}

			setSize(size);
		}

		public void cancel() {
			canceled = true;
			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		public void ok() {
			// For each non-null field, ok copies the typed class and registry number into the
			// caller's CharFields before closing.
			trenutni = true;
			if (urBroj != null) {
				if (trenutni) {
					urBroj.setString(urBrojTxt.getText());
				} else {
					urBroj.setString("");
				}
			}

			if (klasa != null) {
				if (trenutni) {
					klasa.setString(klasaTxt.getText());
				} else {
					klasa.setString("");
				}
			}

			super.ok();
		}

		public boolean getTrenutni() {
			return trenutni;
		}
	}

	// Export slike u fileSystem
	public void eksportSlika() {
		// Exports photos for the current student or for all fetched ones into the chosen directory
		// and returns the cursor to its row afterwards; only JMBAG is read, so no fetchRest is
		// done. An error stops the export with a message, and files already written stay.
		SlikaSviIliJedanDialog slikaSviIliJedan = new SlikaSviIliJedanDialog(this, "Slike studenata", "");
		slikaSviIliJedan.show();
		if (slikaSviIliJedan.isCanceled()) {
			slikaSviIliJedan.dispose();
			return;
		}

		DbCursor dbc = diplStudForm.getDbCursor();
		DiplStudWrapper diplStud = (DiplStudWrapper) diplStudForm.getWrapper();
		try {
			String path = slikaSviIliJedan.getSavePath();
			if (slikaSviIliJedan.getTrenutni()) {
				zapisiSliku(path, diplStud.JMBAG);
			} else {
				int currPos = dbc.getCurrentPosition();
				for (int i = 1; i <= dbc.getRowCount(); i++) {
					dbc.fetchAbsolute(i);
					zapisiSliku(path, diplStud.JMBAG);
				}
				// povratak na prethodni redak
				dbc.fetchAbsolute(currPos);
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} catch (IOException io) {
			MessageDialog.error(this, "Za vrijeme zapisivanja slika dogodila se nepredviđena pogreška: \n" + io.getMessage());
			return;
		}
	}

	// Zapisivanje pojedine slike u file
	public void zapisiSliku(String path, CharField JMBAG) throws SQLException, IOException {
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		LongvarbinaryField slikaField = new LongvarbinaryField();

		// The outer join returns the names even without a photo; a NULL photo skips the student.
		// The file is <path>/<prezStud>_<imeStud>_<JMBAG>.jpg, and an existing file of that name
		// is overwritten.
		String upit = "SELECT prezStud, imeStud, slika "
				+ "FROM stud, OUTER slikaPotpisStud "
				+ "WHERE stud.JMBAG = slikaPotpisStud.JMBAG "
				+ "AND stud.JMBAG = " + JMBAG.getQuotedFormatted();
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { prezStud, imeStud, slikaField });

		byte[] buffer = (byte[]) slikaField.getValue();
		// student bez slike se preskače
		if (buffer == null)
			return;
		String fname = path + "/" + prezStud.getString() + "_" + imeStud.getString() + "_" + JMBAG.getString() + ".jpg";
		FileOutputStream fileOutputStream = new FileOutputStream(fname);
		fileOutputStream.write(buffer, 0, buffer.length);
		fileOutputStream.close();
	}

	// dialog za izbor slika svih ili jednog studenta
	private class SlikaSviIliJedanDialog extends BasicDialog implements ActionListener {
		/**
		 * Offers the same current/all choice as SviIliJedanDialog plus a directory field that is
		 * always editable, remembered under its own key "slike.diplom.savedir".
		 */
		public String SVI_LABELA = "Slike svih dohvaćenih studenata";
		public String JEDAN_LABELA = "Slika samo prikazanog studenta";
		private boolean canceled = false;
		private boolean trenutni;
		private JRadioButton zaTr;
		private JRadioButton zaSve;
		private ButtonGroup sviJedanGroup;
		private JPanel pane1;
		private JPanel pane2;
		private JTextField tfSaveDir;
		private static final String SAVE_DIR = "slike.diplom.savedir";

		public SlikaSviIliJedanDialog(FormFrame parent, String title, String dodatnaLabela) {
			super(parent.getMainFrame(), title);
			addOkCancelButtons();
			SVI_LABELA += " " + dodatnaLabela;
			sviJedanGroup = new ButtonGroup();
			zaSve = new JRadioButton(SVI_LABELA, false);
			zaTr = new JRadioButton(JEDAN_LABELA, true);
			sviJedanGroup.add(zaTr);
			sviJedanGroup.add(zaSve);
			pane1 = new JPanel();
			pane1.setLayout(new BorderLayout());
			pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			pane1.add(zaTr, BorderLayout.NORTH);
			pane1.add(zaSve, BorderLayout.SOUTH);
			fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
			fieldPanel.add(pane1);
			pane2 = new JPanel();
			pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
			tfSaveDir = new JTextField("", 20);
			final JButton btnChooseDir = new JButton("...");
			tfSaveDir.setEnabled(true);
			btnChooseDir.setEnabled(true);
			String savedDir = UserPropertyManager.getUserProperty(SAVE_DIR);
			if (!savedDir.equals(""))
				tfSaveDir.setText(savedDir);

			btnChooseDir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String dir = izaberiDir();
					if (dir != null)
						tfSaveDir.setText(dir);
				}
			});

			fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
			int leftOffset = 10;
			JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 3));
			JLabel labDat = new JLabel("Slike spremiti u direktorij: ");
			pnl.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
			pnl.add(labDat);
			fieldPanel.add(pnl);
			JPanel pane3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			pane3.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
			pane3.add(tfSaveDir);
			pane3.add(btnChooseDir);
			fieldPanel.add(pane3);
			finishAdd();
			pack();
			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}

		public void actionPerformed(ActionEvent e) {
		}

		public void pack() {
			super.pack();

			Dimension size = getSize();
			if (size.width < 300) {
				size.width = 300;
			}
			if (size.height < 100) {
				size.height = 100;
			}

			setSize(size);
		}

		public void cancel() {
			canceled = true;
			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		public void ok() {
			trenutni = zaTr.isSelected();
			super.ok();
		}

		public boolean getTrenutni() {
			return trenutni;
		}

		private String izaberiDir() {
			JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
			int returnVal = fic.showDialog(this, "Izaberi");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fic.getSelectedFile();
				UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
				return file.getAbsolutePath();
			}
			return null;
		}

		public String getSavePath() {
			return tfSaveDir.getText();
		}
	}

	/**
	 * Static, so the new value applies to every DiplStudMDFrame and to buttons built after the
	 * call.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudMDFrame.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}

	/**
	 * Delegates to IsvuMDFrameReportPreview; the thesis form permits "Preview" only when enabled
	 * and in DATA.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

	/*********************************************************
	 * Handler for changes on child forms.
	 ********************************************************/
	public void childFormChanged(FormEvent e) {
		if (e.getType() == 1) {
			if (e.getCause() == 1202) {
				ClassicForm source = (ClassicForm) e.getSource();
			}
		}
	}

}
