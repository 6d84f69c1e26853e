/*
 * Edits one survey form as a master-detail screen: a header form on top, a tree of the survey's
 * composition on the left, and a tab set on the right whose tab matches the clicked tree node's
 * type. Clicking a node queries the matching detail form by element key and enables only that tab,
 * while the tree's context menu starts inserts of groups and questions pre-filled from the clicked
 * node and the header. While a detail form is inserting or updating, the header and tree stay
 * disabled, and every commit, failure and cancel path of those forms turns them back on. After a
 * question is inserted, its answers are seeded either through the interval form or through a
 * dialog that runs a stored procedure. Toolbar or sidebar actions render the survey to an HTML
 * file, copy it, publish it, or open multilingual child frames, all keyed by the header's
 * F.sifElement.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.tree.TreeComponent;
import hr.fer.zpm.app.standalone.gui.tree.TreeComponentDataProvider;
import hr.fer.zpm.app.standalone.gui.tree.TreeComponentListener;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.service.AnketaServiceV2;
import hr.pelveza.anketa.taglib.AnketaGenerator;

import isvu.app.standalone.gui.form.anketa.AnketniObrazacGlavaForm;
import isvu.app.standalone.gui.form.anketa.ElementAnketaForm;
import isvu.app.standalone.gui.form.anketa.ElementGrupaPitanjaForm;
import isvu.app.standalone.gui.form.anketa.ElementMLForm;
import isvu.app.standalone.gui.form.anketa.ElementPitanjeForm;
import isvu.app.standalone.gui.form.anketa.OdgovorPitanjeAnketaListaForm;
import isvu.app.standalone.gui.form.basic.IntervalOdgovorPitanjeAnketaForm;
import isvu.app.standalone.gui.util.AnketniObrazacDao;
import isvu.db.wrapper.anketa.AnketaWrapper;
import isvu.db.wrapper.anketa.ElementWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;

/**
 * Builds its forms and layout in init() and reacts to custom actions through the frame callbacks
 * isActionPermittedByFrame, executeCustomAction and customizeOpening.
 */
public class AnketniObrazacMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and class of the list frame registered through bindList in init().
	 */
	public static final String ANKETAVU_LISTA_NAME = "anketaVU_lista";
	public static final String ANKETAVU_LISTA_TITLE = "Lista-Anketa za VU";
	public static final String ANKETAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketniObrazacGlavaListaFrame";

	/**
	 * Each NAME/TITLE/MENU/CLASS group below is passed to bindLookup in init(), the plain group as
	 * a "Lookup free" frame and the LISTA group as a "Lookup grid" frame.
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String OBJEKTPROCJENA_NAME = "objekt_procjena";
	public static final String OBJEKTPROCJENA_TITLE = "Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_MENU = "Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaFrame";
	public static final String OBJEKTPROCJENA_LISTA_NAME = "objekt_procjena_lista";
	public static final String OBJEKTPROCJENA_LISTA_TITLE = "Lista-Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_LISTA_MENU = "Lista-Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame";

	public static final String TIPODGOVOR_NAME = "tip_odogovora";
	public static final String TIPODGOVOR_TITLE = "Tip odgovora";
	public static final String TIPODGOVOR_MENU = "Tip odgovora";
	public static final String TIPODGOVOR_CLASS = "isvu.app.standalone.gui.frame.basic.TipOdgovorAnketaFrame";
	public static final String TIPODGOVOR_LISTA_NAME = "tip_odogovora_lista";
	public static final String TIPODGOVOR_LISTA_TITLE = "Lista-Tip odgovora";
	public static final String TIPODGOVOR_LISTA_MENU = "Lista-Tip odgovora";
	public static final String TIPODGOVOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipOdgovorAnketaListaFrame";

	/**
	 * Child frame opened by the DODAJ_ENG action when focus is not on the answer list;
	 * customizeOpening recognises it by ELEMENTML_NAME.
	 */
	public static final String ELEMENTML_NAME = "element";
	public static final String ELEMENTML_TITLE = "Element";
	public static final String ELEMENTML_MENU = "Element";
	public static final String ELEMENTML_CLASS = "isvu.app.standalone.gui.frame.anketa.ElementMLFrame";

	/**
	 * Child frame opened by the DODAJ_ENG action when the answer list form was last focused;
	 * customizeOpening recognises it by ODGOVORPAML_NAME and filters it to the current question.
	 */
	public static final String ODGOVORPAML_NAME = "odgovorPitanjeAnketa";
	public static final String ODGOVORPAML_TITLE = "Odgovori za pitanje ankete";
	public static final String ODGOVORPAML_MENU = "Odgovori za pitanje ankete";
	public static final String ODGOVORPAML_CLASS = "isvu.app.standalone.gui.frame.anketa.OdgovorPitanjeAnketaMLFrame";

	/**
	 * Master form; its F.sifElement and F.sifOrgJed feed the tree queries, the insert pre-fills
	 * and every custom action.
	 */
	protected AnketniObrazacGlavaForm anketniObrazacGlavaForm;
	/**
	 * Tree whose node types "1", "2" and "3" select which detail form and tab are used.
	 */
	protected TreeComponent sastavAnkete;
	protected ElementAnketaForm elementAnketaFrom;
	protected ElementGrupaPitanjaForm elementGrupaPitanjaFrom;
	protected ElementPitanjeForm elementPitanjeFrom;
	/**
	 * Answer list and interval forms are details of elementPitanjeFrom, bound in init() by
	 * F.sifElement to F.sifPitanje.
	 */
	protected OdgovorPitanjeAnketaListaForm odgovorPitanjeAnketaListaForm;
	protected IntervalOdgovorPitanjeAnketaForm intervalOdgovorPitanjeAnketaForm;
	protected ElementMLForm elementMLForm;

	/**
	 * Tab indexes are fixed by the order of addFrameComponent in init(): 0 is the
	 * elementAnketaFrom tab, 1 the group tab, 2 the question tab; every setEnabledAt call in this
	 * class relies on that order.
	 */
	private TabbedFrameContainer tb;

	/**
	 * Menu ids bound to tree node types in initSastavAnkete and compared in nodeMenuItemClicked.
	 */
	public static final String NOVA_GRUPA_PITANJA = "novaGrupaPitanja";
	public static final String OBRISI_GRUPU_PITANJA = "obrisiGrupuPitanja";
	public static final String NOVO_PITANJE = "novoPitanje";
	public static final String OBRISI_PITANJE = "obrisiPitanje";
	/**
	 * Each action string is both the button label and the id compared in isActionPermittedByFrame
	 * and executeCustomAction, so renaming one changes all three uses.
	 */
	public static final String ANKETNI_OBRAZAC = "Anketni obrazac";
	public static final String ANKETNI_OBRAZAC_ENG = "Anketni obrazac na engleskom";
	public static final String KOPIRANJE ="Kopiranje obrasca";
	public static final String OBJAVA ="Objava obrasca";
	public static final String OBJAVA_ENG ="Objava obrasca na engleskom";
	public static final String DODAJ_ENG ="Dodaj višejezičnost";

	/**
	 * User property key under which izaberiDir remembers the last chosen output directory.
	 */
	private static final String SAVE_DIR = "anketa.html.savedir";

	/**
	 * The header form must be created first because the tree is bound to it in initSastavAnkete,
	 * and the tree and all forms must exist before the split and tab containers below are
	 * assembled.
	 */
	protected void init() {
		// Whenever the header fetches a record or starts a query, the three element forms are
		// cleared and all tabs disabled, so no element of the previous survey stays visible until
		// a tree node is clicked.
		anketniObrazacGlavaForm = new AnketniObrazacGlavaForm(this) {
			public boolean fetchCurrent() {

				boolean rez = super.fetchCurrent();
				elementAnketaFrom.cancelQuery();
				elementGrupaPitanjaFrom.cancelQuery();
				elementPitanjeFrom.cancelQuery();
				tb.getTabbedPane().setEnabledAt(0, false);
				tb.getTabbedPane().setEnabledAt(1, false);
				tb.getTabbedPane().setEnabledAt(2, false);
				return rez;
			}

			protected void beforeQuery() {
				elementAnketaFrom.cancelQuery();
				elementGrupaPitanjaFrom.cancelQuery();
				elementPitanjeFrom.cancelQuery();
				tb.getTabbedPane().setEnabledAt(0, false);
				tb.getTabbedPane().setEnabledAt(1, false);
				tb.getTabbedPane().setEnabledAt(2, false);
			}
		};
		addForm(anketniObrazacGlavaForm);
		elementAnketaFrom = new ElementAnketaForm(this, null);
		addForm(elementAnketaFrom);
		// The group form's overrides keep the header and tree disabled exactly while an insert or
		// update runs and reload the tree after each commit.
		elementGrupaPitanjaFrom = new ElementGrupaPitanjaForm(this, null) {
			// Reloads the tree and positions it on the key of the group just inserted (its
			// F.sifElement), then unlocks the header and tree that the "new group" menu item
			// locked.
			protected void afterInsertPostCommit() {
				sastavAnkete.clearData();
				sastavAnkete.refetchData(false, new Integer(this
						.getFormField("F.sifElement").getWrapperField()
						.getIntValue()));
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);

			}

			// Each insert failure path unlocks the header and tree; without these the frame would
			// stay disabled after a failed insert.
			protected void confirmInsert_InsertFailed() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
			}

			protected void confirmInsert_CommitFailed() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
			}

			protected void afterInsertPreCommitFailed() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
			}

			public void cancelInsert(boolean byUser) {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				super.cancelInsert(byUser);
			}

			// The neighbour's key is read before clearData, while the deleted node is still the
			// selection; the tree is then reloaded around that neighbour and all detail forms and
			// tabs are reset, since the deleted record is no longer valid.
			protected void afterDeletePostCommit() {
				int neighbour = sastavAnkete
						.getNeighbourNode(sastavAnkete.getSelectedNodeKey()).getKey();
				sastavAnkete.clearData();
				sastavAnkete.refetchData(true, new Integer(neighbour));

				elementAnketaFrom.cancelQuery();
				elementGrupaPitanjaFrom.cancelQuery();
				elementPitanjeFrom.cancelQuery();
				tb.getTabbedPane().setEnabledAt(0, false);
				tb.getTabbedPane().setEnabledAt(1, false);
				tb.getTabbedPane().setEnabledAt(2, false);

			}

			// Locks the header and tree for the update and copies the selected tree node key into
			// sifNadElement before the base class starts the update.
			public void initUpdate(boolean byUser) {
				anketniObrazacGlavaForm.disableForm(null);
				sastavAnkete.setEnabled(false);
				getWrapper().getWrapperField("sifNadElement").setValue(
						sastavAnkete.getSelectedNodeKey());
				super.initUpdate(byUser);
			}

			// Unlocks the header and tree and reloads the tree so a changed name or order is
			// shown, before the base post-commit handling runs.
			protected void afterUpdatePostCommit() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				sastavAnkete.clearData();
				sastavAnkete.refetchData(false);
				super.afterUpdatePostCommit();
			}

			public void cancelUpdate(boolean byUser) {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				super.cancelUpdate(byUser);
			}

		};
		addForm(elementGrupaPitanjaFrom);
		// The question form mirrors the group form's lock and unlock handling and adds answer
		// seeding after an insert.
		elementPitanjeFrom = new ElementPitanjeForm(this, null) {

			// After the tree is reloaded on the new question, answers are seeded: when
			// F.sifTipOdgovor is 3 an insert is started on the interval form, otherwise
			// BrojOdgovoraDialog runs the stored procedure for the new question's key. A cancelled
			// dialog is disposed and the method returns before the answer list is refreshed;
			// otherwise the answer list is refetched from the question so the generated answers
			// appear.
			protected void afterInsertPostCommit() {
				sastavAnkete.clearData();
				sastavAnkete.refetchData(false, new Integer(this.getFormField(
						"F.sifElement").getWrapperField().getIntValue()));
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				if (this.getFormField("F.sifTipOdgovor").getWrapperField()
						.getIntValue() == 3) {
					intervalOdgovorPitanjeAnketaForm.setLastFocusedComponent();
					intervalOdgovorPitanjeAnketaForm.initInsert(false);
				} else {
					BrojOdgovoraDialog brojOdgovora = new BrojOdgovoraDialog(
							AnketniObrazacMDFrame.this, this.getFormField(
									"F.sifElement").getWrapperField()
									.getInteger());
					brojOdgovora.setVisible(true);
					if (brojOdgovora.isCanceled()) {
						brojOdgovora.dispose();
						return;
					}
				}
				odgovorPitanjeAnketaListaForm
						.fetchFromMaster(elementPitanjeFrom);
			}

			protected void confirmInsert_InsertFailed() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
			}

			protected void confirmInsert_CommitFailed() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
			}

			protected void afterInsertPreCommitFailed() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
			}

			public void cancelInsert(boolean byUser) {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				super.cancelInsert(byUser);
			}

			// Same delete handling as the group form: read the neighbour first, reload, then reset
			// the detail forms and tabs.
			protected void afterDeletePostCommit() {
				int neighbour = sastavAnkete
						.getNeighbourNode(sastavAnkete.getSelectedNodeKey()).getKey();
				sastavAnkete.clearData();
				sastavAnkete.refetchData(true, new Integer(neighbour));

				elementAnketaFrom.cancelQuery();
				elementGrupaPitanjaFrom.cancelQuery();
				elementPitanjeFrom.cancelQuery();
				tb.getTabbedPane().setEnabledAt(0, false);
				tb.getTabbedPane().setEnabledAt(1, false);
				tb.getTabbedPane().setEnabledAt(2, false);

			}

			// Locks the header and tree and copies the selected tree node key into sifNadElement
			// before the update starts.
			public void initUpdate(boolean byUser) {
				anketniObrazacGlavaForm.disableForm(null);
				sastavAnkete.setEnabled(false);
				sastavAnkete.setEnabled(false);
				getWrapper().getWrapperField("sifNadElement").setValue(
						sastavAnkete.getSelectedNodeKey());
				super.initUpdate(byUser);
			}

			// Unlocks the header and tree and reloads the tree after the update commits.
			protected void afterUpdatePostCommit() {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				sastavAnkete.setEnabled(true);
				sastavAnkete.refetchData(false);
				super.afterUpdatePostCommit();
			}

			public void cancelUpdate(boolean byUser) {
				anketniObrazacGlavaForm.enableForm(null);
				sastavAnkete.setEnabled(true);
				super.cancelUpdate(byUser);
			}

		};
		addForm(elementPitanjeFrom);

		// The two answer forms sit side by side under the question form on the "Pitanje" tab.
		odgovorPitanjeAnketaListaForm = new OdgovorPitanjeAnketaListaForm(this,
				"Odgovori za pitanje ankete");
		addForm(odgovorPitanjeAnketaListaForm);
		intervalOdgovorPitanjeAnketaForm = new IntervalOdgovorPitanjeAnketaForm(
				this,
				"Interval odgovora (za pitanja s odabirom vrijednosti iz intervala)");
		addForm(intervalOdgovorPitanjeAnketaForm);

		initSastavAnkete();

		// Layout from inside out: sp3 puts the answer list and interval forms side by side, sp4
		// puts the question form above them, tb holds the three element tabs, sp1 puts the tree
		// left of the tabs, and sp2 puts the header above everything.
		SplitFrameContainer sp3 = new SplitFrameContainer(
				JSplitPane.HORIZONTAL_SPLIT);
		sp3.addTopFrameComponent(odgovorPitanjeAnketaListaForm);
		sp3.addBottomFrameComponent(intervalOdgovorPitanjeAnketaForm);

		SplitFrameContainer sp4 = new SplitFrameContainer();
		sp4.addTopFrameComponent(elementPitanjeFrom);
		sp4.addBottomFrameComponent(sp3);

		tb = new TabbedFrameContainer();
		tb.addFrameComponent(elementAnketaFrom, "Anketa");
		tb.addFrameComponent(elementGrupaPitanjaFrom, "Grupa pitanja");
		tb.addFrameComponent(sp4, "Pitanje");
		// All tabs start disabled; only a tree click or a tree menu insert enables one of them.
		tb.getTabbedPane().setEnabledAt(0, false);
		tb.getTabbedPane().setEnabledAt(1, false);
		tb.getTabbedPane().setEnabledAt(2, false);
		SplitFrameContainer sp1 = new SplitFrameContainer(
				JSplitPane.HORIZONTAL_SPLIT);
		sp1.addTopFrameComponent(sastavAnkete);
		sp1.addBottomFrameComponent(tb);
		((JSplitPane) sp1.getComponent()).setDividerLocation(0.25);
		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(anketniObrazacGlavaForm);
		sp2.addBottomFrameComponent(sp1);
		addFrameComponent(sp2);
		bindList(ANKETAVU_LISTA_NAME, ANKETAVU_LISTA_TITLE, ANKETAVU_LISTA_CLASS);
		// Links the answer and interval forms into the question form's multi-form query under the
		// name elementPitanje.
		odgovorPitanjeAnketaListaForm.setMultiFormQueryEnabled(true);
		elementPitanjeFrom.addMultiformQbeConnection(
				odgovorPitanjeAnketaListaForm, "elementPitanje");
		intervalOdgovorPitanjeAnketaForm.setMultiFormQueryEnabled(true);
		elementPitanjeFrom.addMultiformQbeConnection(
				intervalOdgovorPitanjeAnketaForm, "elementPitanje");
		// Master fields F.sifElement of the question form map position by position to the detail
		// fields F.sifPitanje.
		Object bf1[] = { "F.sifElement" };
		Object bf2[] = { "F.sifPitanje" };
		bindMDForms(elementPitanjeFrom, odgovorPitanjeAnketaListaForm, bf1, bf2);
		bindMDForms(elementPitanjeFrom, intervalOdgovorPitanjeAnketaForm, bf1,
				bf2);

		// Foreign key and primary key arrays use the same field name on both sides, so each lookup
		// copies the chosen record's key into the same-named field of the bound form.
		Object bfFkOrgJed[] = { "F.sifOrgJed" };
		Object bfPkOrgJed[] = { "F.sifOrgJed" };
		Object bfPkObjektProcjena[] = { "F.sifObjektProcjena" };
		Object bfFkObjektProcjena[] = { "F.sifObjektProcjena" };
		Object bfPkTipOdgovor[] = { "F.sifTipOdgovor" };
		Object bfFkTipOdgovor[] = { "F.sifTipOdgovor" };
		// Lookups are bound for the header (org unit and evaluated object), the group form
		// (evaluated object) and the question form (response type).
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
				ORGJED_CLASS, anketniObrazacGlavaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
				ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, anketniObrazacGlavaForm,
				bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", OBJEKTPROCJENA_TITLE, OBJEKTPROCJENA_NAME,
				OBJEKTPROCJENA_MENU, OBJEKTPROCJENA_CLASS,
				anketniObrazacGlavaForm, bfFkObjektProcjena, bfPkObjektProcjena);
		bindLookup("Lookup grid", OBJEKTPROCJENA_LISTA_TITLE,
				OBJEKTPROCJENA_LISTA_NAME, OBJEKTPROCJENA_LISTA_MENU,
				OBJEKTPROCJENA_LISTA_CLASS, anketniObrazacGlavaForm,
				bfFkObjektProcjena, bfPkObjektProcjena);
		bindLookup("Lookup free", OBJEKTPROCJENA_TITLE, OBJEKTPROCJENA_NAME,
				OBJEKTPROCJENA_MENU, OBJEKTPROCJENA_CLASS,
				elementGrupaPitanjaFrom, bfFkObjektProcjena, bfPkObjektProcjena);
		bindLookup("Lookup grid", OBJEKTPROCJENA_LISTA_TITLE,
				OBJEKTPROCJENA_LISTA_NAME, OBJEKTPROCJENA_LISTA_MENU,
				OBJEKTPROCJENA_LISTA_CLASS, elementGrupaPitanjaFrom,
				bfFkObjektProcjena, bfPkObjektProcjena);
		bindLookup("Lookup free", TIPODGOVOR_TITLE, TIPODGOVOR_NAME,
				TIPODGOVOR_MENU, TIPODGOVOR_CLASS, elementPitanjeFrom,
				bfFkTipOdgovor, bfPkTipOdgovor);
		bindLookup("Lookup grid", TIPODGOVOR_LISTA_TITLE, TIPODGOVOR_LISTA_NAME,
				TIPODGOVOR_LISTA_MENU, TIPODGOVOR_LISTA_CLASS,
				elementPitanjeFrom, bfFkTipOdgovor, bfPkTipOdgovor);

	}

	/**
	 * Creates the composition tree, its data source, icons and context menus, and wires tree
	 * events to the detail forms.
	 */
	private void initSastavAnkete() {
		sastavAnkete = new TreeComponent("sastavAnketeTree", "Sastav ankete");
		sastavAnkete.bindToForm(anketniObrazacGlavaForm,
				new TreeComponentDataProvider() {
					// Called by the tree to reload: the root query selects the header's element by
					// F.sifElement, and the node query joins element with sastavAnketa filtered by
					// the header's F.sifOrgJed. Columns are key, parent key (nodes only), name and
					// tipElement cast to one character, which becomes the node type string used
					// for icons, menus and clicks. Values are inserted as quoted formatted text;
					// an SQLException is shown as a frame message and leaves the tree as fetched
					// so far.
					public void refetchData(TreeComponent treeComponent) {

						try {
							ElementWrapper elementWrapper = new ElementWrapper();
							treeComponent
									.fetchRootWithNodeType("SELECT sifElement, nazElement, tipElement::char(1) FROM "
											+ elementWrapper.getTable()
													.getSelectName()
											+ " element WHERE sifElement = "
											+ anketniObrazacGlavaForm
													.getFormField(
															"F.sifElement")
													.getWrapperField()
													.getQuotedFormatted());
							treeComponent
									.fetchDataWithNodeTypes("SELECT sifPodElement, sifNadElement, nazElement, tipElement::char(1) FROM "
											+ elementWrapper.getTable()
													.getSelectName()
											+ " element, sastavAnketa "
											+ " WHERE element.sifElement = sastavAnketa.sifPodElement "
											+ " AND element.sifOrgJed = "
											+ anketniObrazacGlavaForm
													.getFormField("F.sifOrgJed")
													.getWrapperField()
													.getQuotedFormatted());
						} catch (SQLException e) {
							setMessage(e);
						}
					}
				});
		// Icon bindings are keyed by the same one-character node types returned by the queries and
		// are closed with finishAddNodeTypeIconBinding.
		sastavAnkete.addNodeTypeIconBinding("1", GUIApplicationContext
				.getSystemIcon("tango/apps/preferences-system-windows.png"));
		sastavAnkete.addNodeTypeIconBinding("2", GUIApplicationContext
				.getSystemIcon("tango/actions/format-justify-center.png"));
		sastavAnkete.addNodeTypeIconBinding("3", GUIApplicationContext
				.getSystemIcon("tango/apps/help-browser-light.png"));
		sastavAnkete.finishAddNodeTypeIconBinding();

		// Type "1" nodes offer adding a group, type "2" nodes adding a question or deleting the
		// group, and type "3" nodes deleting the question.
		sastavAnkete.addNodeTypeMenuBinding("1", NOVA_GRUPA_PITANJA,
				"Dodaj novu grupu pitanja");
		sastavAnkete.addNodeTypeMenuBinding("2", NOVO_PITANJE, "Dodaj novo pitanje");
		sastavAnkete.addNodeTypeMenuBinding("2", OBRISI_GRUPU_PITANJA,
				"Obriši grupu pitanja");
		sastavAnkete.addNodeTypeMenuBinding("3", OBRISI_PITANJE, "Obriši pitanje");
		sastavAnkete.finishAddNodeTypeMenuBinding();
		sastavAnkete.addTreeComponentListener(new TreeComponentListener() {
			// Runs a one-field query on the form matching the node type, with F.sifElement set to
			// the clicked key, then clears the other two forms and enables only that form's tab;
			// an unknown type changes nothing.
			public void nodeClicked(Integer key, String type) {
				if (type.equals("1")) {
					elementAnketaFrom.initQuery(false);
					elementAnketaFrom.getFormField("F.sifElement")
							.getWrapperField().setQbeString(key.toString());
					elementAnketaFrom.confirmQuery(false);
					elementAnketaFrom.setLastFocusedComponent();
					elementGrupaPitanjaFrom.cancelQuery();
					elementPitanjeFrom.cancelQuery();
					tb.getTabbedPane().setEnabledAt(0, true);
					tb.getTabbedPane().setEnabledAt(1, false);
					tb.getTabbedPane().setEnabledAt(2, false);
				} else if (type.equals("2")) {
					elementGrupaPitanjaFrom.initQuery();
					elementGrupaPitanjaFrom.getFormField("F.sifElement")
							.getWrapperField().setQbeString(key.toString());
					elementGrupaPitanjaFrom.confirmQuery(false);
					elementGrupaPitanjaFrom.setLastFocusedComponent();
					elementAnketaFrom.cancelQuery();
					elementPitanjeFrom.cancelQuery();
					tb.getTabbedPane().setEnabledAt(0, false);
					tb.getTabbedPane().setEnabledAt(1, true);
					tb.getTabbedPane().setEnabledAt(2, false);
				} else if (type.equals("3")) {
					elementPitanjeFrom.initQuery();
					elementPitanjeFrom.getFormField("F.sifElement")
							.getWrapperField().setQbeString(key.toString());
					elementPitanjeFrom.confirmQuery(false);
					elementPitanjeFrom.setLastFocusedComponent();
					elementAnketaFrom.cancelQuery();
					elementGrupaPitanjaFrom.cancelQuery();
					tb.getTabbedPane().setEnabledAt(0, false);
					tb.getTabbedPane().setEnabledAt(1, false);
					tb.getTabbedPane().setEnabledAt(2, true);
				}
			}

			// Menu actions are matched by both node type and menu id, so an id reaching the wrong
			// node type is ignored.
			public void nodeMenuItemClicked(Integer nodeKey, String nodeType,
					String menuId) {
				if (nodeType.equals("1")) {
					// Starts an insert on the group form, locks the header and tree until one of
					// the group form's insert callbacks unlocks them, then pre-fills the new row
					// after initInsert: parent is the clicked node, tipElement 2, org unit from
					// the header, and order and prefix are the current child count plus one (a
					// survey node with 3 children gives 4).
					if (menuId.equals(NOVA_GRUPA_PITANJA)) {
						elementAnketaFrom.cancelQuery();
						elementPitanjeFrom.cancelQuery();
						elementGrupaPitanjaFrom.setLastFocusedComponent();
						elementGrupaPitanjaFrom.initInsert();
						anketniObrazacGlavaForm.disableForm(null);
						sastavAnkete.setEnabled(false);

						elementGrupaPitanjaFrom.getWrapper().getWrapperField(
								"sifNadElement").setValue(nodeKey);
						elementGrupaPitanjaFrom.getWrapper().getWrapperField(
								"tipElement").setValue(2);
						elementGrupaPitanjaFrom.getWrapper().getWrapperField(
								"sifOrgJed").setValue(
								anketniObrazacGlavaForm.getFormField(
										"F.sifOrgJed").getWrapperField()
										.getIntValue());
						elementGrupaPitanjaFrom.setValue(
								elementGrupaPitanjaFrom
										.getFormField("F.rbrElement"),
								sastavAnkete.getChildCount(nodeKey) + 1);
						elementGrupaPitanjaFrom.setValue(
								elementGrupaPitanjaFrom
										.getFormField("F.prefiks"),
								sastavAnkete.getChildCount(nodeKey) + 1);

						tb.getTabbedPane().setEnabledAt(0, false);
						tb.getTabbedPane().setEnabledAt(1, true);
						tb.getTabbedPane().setEnabledAt(2, false);

					}
				} else if (nodeType.equals("2")) {

					// Same pattern for a question under the clicked group, with tipElement 3; for
					// a group that already has 2 questions the new question gets order and prefix
					// 3.
					if (menuId.equals(NOVO_PITANJE)) {
						elementAnketaFrom.cancelQuery();
						elementGrupaPitanjaFrom.cancelQuery();
						elementPitanjeFrom.setLastFocusedComponent();
						elementPitanjeFrom.initInsert();
						anketniObrazacGlavaForm.disableForm(null);
						sastavAnkete.setEnabled(false);
						elementPitanjeFrom.getWrapper()
								.getWrapperField("sifNadElement")
								.setValue(nodeKey);
						elementPitanjeFrom.getWrapper()
								.getWrapperField("tipElement").setValue(3);
						elementPitanjeFrom
								.getWrapper()
								.getWrapperField("sifOrgJed")
								.setValue(
										anketniObrazacGlavaForm.getFormField(
												"F.sifOrgJed")
												.getWrapperField().getIntValue());
						elementPitanjeFrom.setValue(
								elementPitanjeFrom.getFormField("F.rbrElement"),
								sastavAnkete.getChildCount(nodeKey) + 1);
						elementPitanjeFrom.setValue(
								elementPitanjeFrom.getFormField("F.prefiks"),
								sastavAnkete.getChildCount(nodeKey) + 1);

						tb.getTabbedPane().setEnabledAt(0, false);
						tb.getTabbedPane().setEnabledAt(1, false);
						tb.getTabbedPane().setEnabledAt(2, true);
					}
					// Deletion goes through the form's own delete flow; its afterDeletePostCommit
					// override refreshes the tree.
					if (menuId.equals(OBRISI_GRUPU_PITANJA)) {
						elementGrupaPitanjaFrom.initDelete(false);
					}
				} else if (nodeType.equals("3")) {
					if (menuId.equals(OBRISI_PITANJE)) {
						elementPitanjeFrom.initDelete(false);
					}
				}
			}
		});
	}

	/**
	 * All six custom actions need the header in a stable data state. OBJAVA is allowed only while
	 * F.objavljena is "N", and OBJAVA_ENG only when F.objavljena is "D" and F.objavljenaNaEng is
	 * "N"; for example a survey with "D" and "N" allows OBJAVA_ENG but not OBJAVA. Actions that
	 * pass these checks, and every other action, are still decided by the base class.
	 */
	protected boolean isActionPermittedByFrame(String action) {
			if(action.equals(ANKETNI_OBRAZAC) ||
					action.equals(ANKETNI_OBRAZAC_ENG) ||
					action.equals(KOPIRANJE) ||
					action.equals(OBJAVA)  ||
					action.equals(OBJAVA_ENG)  ||
					action.equals(DODAJ_ENG) ){
			
				if(!anketniObrazacGlavaForm.getFsa().isDataState() || !anketniObrazacGlavaForm.getFsa().isStableState()){
					return false;
				}
				if(action.equals(OBJAVA) && !anketniObrazacGlavaForm.getFormField("F.objavljena").getWrapperField().getFormatted().equals("N")){
					return false;
				}
				if(action.equals(OBJAVA_ENG) && 
						(!anketniObrazacGlavaForm.getFormField("F.objavljena").getWrapperField().getFormatted().equals("D") ||
						!anketniObrazacGlavaForm.getFormField("F.objavljenaNaEng").getWrapperField().getFormatted().equals("N")
						)){
					return false;
				}
			}

			return super.isActionPermittedByFrame(action);
		
	}

	/**
	 * GUI version 1 gets toolbar buttons separated by gaps, any other version a sidebar task pane;
	 * both use the same six action strings as labels.
	 */
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton(ANKETNI_OBRAZAC
					));
			addToolbarGap();
			addCustomToolbarButton(new ControlButton(ANKETNI_OBRAZAC_ENG
					));
			addToolbarGap();
			addCustomToolbarButton(new ControlButton(KOPIRANJE
					));
			addToolbarGap();
			addCustomToolbarButton(new ControlButton(OBJAVA
					));
			addToolbarGap();
			addCustomToolbarButton(new ControlButton(OBJAVA_ENG
					));
			addToolbarGap();
			addCustomToolbarButton(new ControlButton(DODAJ_ENG
					));	} else {

			addCustomSideBarTaskPane("Dodatne akcije", new JComponent[] { 
					createLinkButtonForSideBar(ANKETNI_OBRAZAC),createSideBarGap(),
					createLinkButtonForSideBar(ANKETNI_OBRAZAC_ENG),createSideBarGap(),
					createLinkButtonForSideBar(KOPIRANJE),createSideBarGap(),
					createLinkButtonForSideBar(OBJAVA),createSideBarGap(),
					createLinkButtonForSideBar(OBJAVA_ENG),createSideBarGap(),
					createLinkButtonForSideBar(DODAJ_ENG) });
		}

	}

	/**
	 * Separate if blocks are used, but each action string matches only one of them.
	 */
	public void executeCustomAction(String action) {

		if (action.equals(ANKETNI_OBRAZAC)) {
		prikazAnketniObrazac("hr");
		}
		
		if (action.equals(ANKETNI_OBRAZAC_ENG)) {
			prikazAnketniObrazac("en");
		}
		// The stored procedure copies the current survey and returns the new key into
		// sifAnketaNew; the header is then queried for that key so the copy becomes the current
		// record. On an SQL error the message is shown and the header is left as it was.
		if (action.equals(KOPIRANJE)) {
			IntegerField sifAnketaNew=new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE kopirajAnketu ("
						+anketniObrazacGlavaForm.getFormField("F.sifElement")
						.getWrapperField().getQuotedFormatted()+")", new WrapperField[]{sifAnketaNew});
			} catch (SQLException e) {
				setMessage(e);
				return;
			}
			anketniObrazacGlavaForm.initQuery(false);
			anketniObrazacGlavaForm.setValue(anketniObrazacGlavaForm.getFormField("F.sifElement"),
					sifAnketaNew.getIntValue());
			anketniObrazacGlavaForm.confirmQuery(false);
			
		}
		// Sets objavljena to 'D' in the survey table for the current key, then sets the form field
		// to "D" so the permission check blocks OBJAVA again and allows OBJAVA_ENG without a
		// refetch.
		if (action.equals(OBJAVA)) {
			try {
				AnketaWrapper aw=new AnketaWrapper();
				DbStatement.executeUpdateAndRelease("UPDATE "+aw.getTable().getUpdateName()+
						" SET objavljena = \'D\' WHERE sifAnketa = "+anketniObrazacGlavaForm.getFormField("F.sifElement")
						.getWrapperField().getQuotedFormatted());
			} catch (SQLException e) {
				setMessage(e);
				return;
			}
			anketniObrazacGlavaForm.setValue(anketniObrazacGlavaForm.getFormField("F.objavljena"),"D");
		}
		// Marks the English version published through a stored procedure, then sets
		// F.objavljenaNaEng to "D" locally for the same permission effect.
		if (action.equals(OBJAVA_ENG)) {
			try {
				new AnketaWrapper();
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setAnketaObjavljenaNaEng ("+
						anketniObrazacGlavaForm.getFormField("F.sifElement")
						.getWrapperField().getQuotedFormatted()+", 'D')");
			} catch (SQLException e) {
				setMessage(e);
				return;
			}
			anketniObrazacGlavaForm.setValue(anketniObrazacGlavaForm.getFormField("F.objavljenaNaEng"),"D");
		}
		
		// With the answer list form last focused, the answer translation child opens directly;
		// otherwise fillElementAnketa runs for the current survey first and the element child
		// opens only if it succeeds.
		if (action.equals(DODAJ_ENG)) {
			if(getLastFocusedForm().equals(odgovorPitanjeAnketaListaForm)){
				Object [] values = {ODGOVORPAML_NAME, ODGOVORPAML_TITLE,ODGOVORPAML_CLASS};
				openChild(values);
			}else{
				try {
					String ex= "EXECUTE PROCEDURE fillElementAnketa ("+anketniObrazacGlavaForm.getFormField("F.sifElement")
					.getWrapperField().getQuotedFormatted()+") ";
					DbStatement.executeUpdateAndRelease(ex);
					Object [] values = {ELEMENTML_NAME, ELEMENTML_TITLE,ELEMENTML_CLASS}; 
					openChild(values);
				} catch (SQLException e) {
					setMessage(e);
					
				}
			}
		}

	}

	/**
	 * lastChild is the child frame just opened; its default form gets a fixed WHERE part and is
	 * queried at once.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(ODGOVORPAML_NAME)) {
			
	
			// With a null F.sifPitanje the WHERE part stays empty, so the child query is not
			// limited to a question.
			WrapperField wf1 = odgovorPitanjeAnketaListaForm.getFormField(
					"F.sifPitanje").getWrapperField();
			String dodatniUvjet = "";
			if (!wf1.isNull())
				dodatniUvjet = "sifPitanje =" + wf1.getQuotedFormatted();
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(
					dodatniUvjet);
			childForm.confirmQuery();
		} else if (lastChild.getName().equals(ELEMENTML_NAME)) {
				// Limits the element child to element keys listed in tmpAnketa.
				String dodatniUvjet = "";
				dodatniUvjet = "sifElement IN (SELECT sifPodElement FROM tmpAnketa)";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(
						dodatniUvjet);
				childForm.confirmQuery();
		}
	}
	
	/**
	 * Starts in the directory stored under SAVE_DIR; an approved choice is saved back there and
	 * returned, while any other result returns null so the caller writes nothing.
	 */
	private String izaberiDir() {
		JFileChooser fic = new DirFileChooser(new File(UserPropertyManager
				.getUserProperty(SAVE_DIR)));

		int returnVal = fic.showDialog(this, "Izaberi");
		if (returnVal == JFileChooser.APPROVE_OPTION) {

			File file = fic.getSelectedFile();

			UserPropertyManager.setUserProperty(SAVE_DIR, file
					.getAbsolutePath());

			return file.getAbsolutePath();
		}
		return null;
	}
	/**
	 * Loads the current survey in the given language through AnketaServiceV2 over an
	 * AnketniObrazacDao built from the header's key, respondent kind and name, and a respondent
	 * with the header's org unit. The first survey from getAnketeUTijeku is used; a single
	 * placeholder course is set as its only thematic element before dohvatiSastavAnkete fills the
	 * composition. An AnketaException is shown as a warning and ends the method before any
	 * directory is asked for.
	 */
	private void prikazAnketniObrazac(String jezik){
		AnketaServiceV2 anketaService = new AnketaServiceV2(new AnketniObrazacDao(anketniObrazacGlavaForm.getFormField("F.sifElement").getWrapperField().getIntValue(),
				 anketniObrazacGlavaForm.getFormField("F.vrIspitanik").getWrapperField().getIntValue(),
				 anketniObrazacGlavaForm.getFormField("F.elementNazElement").getWrapperField().getFormatted()));
		 
		 Ispitanik korisnik = new Ispitanik("0070070070","JB007",
				 anketniObrazacGlavaForm.getFormField("F.sifOrgJed").getWrapperField().getIntValue(),
				 anketniObrazacGlavaForm.getFormField("F.orgJedNazOrgJed").getWrapperField().getFormatted());
		 
		 Anketa anketa;
		try {
			List<Anketa> ankete = anketaService.getAnketeUTijeku(korisnik, jezik, null);
			anketa = ankete.get(0);
			List<TematikaAnketaElement> tematikaAnketaElementList = new ArrayList<TematikaAnketaElement>();
			String nazPred = (jezik == "hr" ? "Predmet za prikaz anketnog obrasca" : "Course for displaying survey form");
			Predmet predmet = new Predmet(new Integer(100),nazPred,new Short("1"),new Short("1"));
			((List) tematikaAnketaElementList).add(predmet);
			anketa.setTematike(tematikaAnketaElementList);
			
			anketa =anketaService.dohvatiSastavAnkete(anketa,jezik,null);
		
		} catch (AnketaException e) {
			setMessage(e.getMessage(), Message.WARNING);
			return;
		}
		 // The page is written as anketa.html in the chosen directory, replacing any earlier file
		 // of that name, encoded as UTF-8, and then opened in the browser.
		 String path = izaberiDir();
		if (path != null) {
			 FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(
						path + System.getProperty("file.separator")
								+ "anketa.html");
			} catch (FileNotFoundException e1) {
				 setMessage("Neispravna putanja do mape za pohranu anketnog obrasca.", Integer.valueOf(64));
				 return;
			}
			OutputStreamWriter osw = null;
			try {
				osw = new OutputStreamWriter(fos,"UTF-8");
			} catch (UnsupportedEncodingException e1) {
				setMessage("Došlo je do pogreške prilikom spremanja anketnog obrasca." , Integer.valueOf(64));
				return;
			}
			

			// Errors from generirajStandaloneAnketu are only printed; the writer is still closed
			// in finally and the browser is started either way.
			AnketaGenerator anketaGenerator = new AnketaGenerator(anketa);
			
			try {
				anketaGenerator.generirajStandaloneAnketu(osw, jezik);
			} catch (AnketaException e) {
				e.printStackTrace();
			} finally {
				try {
					osw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		
			OSCall.startBrowser(path + System.getProperty("file.separator")
					+ "anketa.html");
		}
	}
	
	/**
	 * Modal-style choice of how many template answers to create for a newly inserted question; the
	 * caller reads isCanceled after setVisible returns.
	 */
	public class BrojOdgovoraDialog extends BasicDialog {
		
		/**
		 * Labels for the five radio buttons; ok() maps them to answer counts 1 to 5 in this order.
		 */
		public String JEDAN = "Unos slobodnog teksta";
		public String DVA = "Dvije ponuđene opcije";
		public String TRI = "Tri ponuđene opcije";
		public String CETIRI = "Četiri ponuđene opcije";
		public String PET = "Pet ponuđenih opcija";

		/**
		 * The button group keeps exactly one count selected; pet starts selected, so the default
		 * count is 5.
		 */
		private ButtonGroup group;
		JCheckBox ponudiOdgovore;
		JCheckBox nepoznatOdgovor;
		JPanel paneGroup;
		JPanel paneGroupIndent;

		private boolean canceled = false;
		private JRadioButton jedan;
		private JRadioButton dva;
		private JRadioButton tri;
		private JRadioButton cetiri;
		private JRadioButton pet;

		/**
		 * Key of the question the answers are created for, put into the stored procedure call in
		 * ok().
		 */
		private Integer sifPitanje;

		public BrojOdgovoraDialog(FormFrame parent, Integer sifPitanje) {

			super(parent.getMainFrame(), "Odabir broja odgovora na pitanje");
			this.sifPitanje = sifPitanje;
			addOkCancelButtons();

			group = new ButtonGroup();

			jedan = new JRadioButton(JEDAN, false);
			dva = new JRadioButton(DVA, false);

			tri = new JRadioButton(TRI, false);

			cetiri = new JRadioButton(CETIRI, false);

			pet = new JRadioButton(PET, true);

			group.add(jedan);
			group.add(dva);
			group.add(tri);
			group.add(cetiri);
			group.add(pet);

			// Both check boxes start selected, so an unchanged dialog passes 1 for both flags.
			ponudiOdgovore = new JCheckBox("Postavi pretpostavljeni tekst odgovora");
			ponudiOdgovore.setSelected(true);
			nepoznatOdgovor = new JCheckBox("Dodaj odgovor 'Ne mogu procijeniti'");
			nepoznatOdgovor.setSelected(true);

			paneGroup = new JPanel();
			BoxLayout bl = new BoxLayout(paneGroup, BoxLayout.Y_AXIS);
			paneGroup.setLayout(bl);
			paneGroup.add(jedan);
			paneGroup.add(dva);
			paneGroup.add(tri);
			paneGroup.add(cetiri);
			paneGroup.add(pet);

			paneGroupIndent = new JPanel(new BorderLayout());

			// A fixed 20-pixel filler on the west side indents the radio group under its label.
			paneGroupIndent.add(new Box.Filler(new Dimension(20, 10),
					new Dimension(20, 10), new Dimension(20, 10)),
					BorderLayout.WEST);
			paneGroupIndent.add(paneGroup, BorderLayout.CENTER);
			JLabel opis = new JLabel("Ponuđeni odgovori: ");
			JPanel opisPanel = new JPanel(
					new FlowLayout(FlowLayout.LEFT));
			opisPanel.add(opis);
			
			JPanel ponudiOdgovorePanel = new JPanel(
					new FlowLayout(FlowLayout.LEFT));
			ponudiOdgovorePanel.add(ponudiOdgovore);
			
			JPanel nepoznatOdgovorPanel = new JPanel(
					new FlowLayout(FlowLayout.LEFT));
			nepoznatOdgovorPanel.add(nepoznatOdgovor);
			
			// fieldPanel is stacked vertically: label, indented radio group, a 20-pixel gap, then
			// the two check boxes; finishAdd and pack run only after all of it is added.
			BoxLayout b2 = new BoxLayout(fieldPanel, BoxLayout.Y_AXIS);
			fieldPanel.setLayout(b2);
			fieldPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			fieldPanel.add(opisPanel);
			fieldPanel.add(paneGroupIndent);
			fieldPanel.add(new Box.Filler(new Dimension(0, 20), new Dimension(0,
					20), new Dimension(0, 20)));
			fieldPanel.add(ponudiOdgovorePanel);
			fieldPanel.add(nepoznatOdgovorPanel);
			finishAdd();
			pack();
			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}

		/**
		 * Keeps the packed size at least 300 by 100 pixels.
		 */
		public void pack() {
			super.pack();
			Dimension size = getSize();
			if (size.width < 300)
				size.width = 300;
			if (size.height < 100)
				size.height = 100;
			setSize(size);
		}

		/**
		 * The flag is set before the base cancel, so isCanceled already reports true once the
		 * dialog is gone.
		 */
		public void cancel() {

			canceled = true;
			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		/**
		 * Picks the count from the selected radio button (jedan, or no other selected, gives 1)
		 * and calls insertPredlozakOdgovoraPitanjeAnketa with the question key, count and the two
		 * flags as 1 or 0; with tri selected, the first box checked and the second unchecked the
		 * arguments are (key, 3, 1, 0). An SQL error is shown on the frame, yet super.ok() still
		 * closes the dialog as not cancelled, so the caller refreshes the answer list anyway.
		 */
		public void ok() {
			
			 try {
				 int brojOdgovora=1;
				 if (dva.isSelected()) brojOdgovora=2;
				 else if (tri.isSelected()) brojOdgovora=3;
				 else if (cetiri.isSelected()) brojOdgovora=4;
				 else if (pet.isSelected()) brojOdgovora=5;
	 				
				 DbStatement.executeUpdateAndRelease(
						 "EXECUTE PROCEDURE insertPredlozakOdgovoraPitanjeAnketa  ( "+
	 				 this.sifPitanje+", "+brojOdgovora+(ponudiOdgovore.isSelected() ? ", 1, " : ", 0, ")+
	 				 (nepoznatOdgovor.isSelected() ? "1)" : "0)"));
	 			
	 		} catch (SQLException e) {
	 			AnketniObrazacMDFrame.this.setMessage(e);
	 		}
			super.ok();
		}
	}

}
