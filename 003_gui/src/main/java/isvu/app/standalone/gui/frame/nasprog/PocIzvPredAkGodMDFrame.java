/*
 * Builds a master-detail window: a header form on top and a list form below, tied on akGodina and
 * pocRbrElUstNast both for the master-detail link and for multi-form queries. Four check-box menu
 * items switch optional list columns on and off. Each click saves the item's state as a user
 * property keyed by its caption and sets the matching static flag on the list wrapper class. The
 * wrapper's and the form's fields are then rebuilt, and the list is refetched when it holds data.
 * The caption strings also serve as the action commands checked in isActionPermittedByFrame, and
 * addCustomToolbarButtons places the items, so both rely on init having run first.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.PocIzvPredAGGlavaForm;
import isvu.app.standalone.gui.form.nasprog.PocIzvPredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.nasprog.PocIzvPredAGGlavaWrapper;
import isvu.db.wrapper.nasprog.PocIzvPredAkGodOptWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

public class PocIzvPredAkGodMDFrame extends ClassicFormFrame {

	public static final String POCIZVPREDAGGLAVA_LISTA_NAME = "pocIzvPredAGGlava_lista";
	public static final String POCIZVPREDAGGLAVA_LISTA_TITLE = "Lista - Predavanje izbornih predmeta u akademskoj godini ";
	public static final String POCIZVPREDAGGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PocIzvPredAGGlavaListaFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String IZVPRED_NAME = "izvPred";
	public static final String IZVPRED_TITLE = "Izvedba predmeta";
	public static final String IZVPRED_MENU = "Izvedba predmeta";
	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvPredLookupFrame";

	/**
	 * Master form at the top of the split; its anonymous subclass in init adds the Preview rule.
	 */
	protected PocIzvPredAGGlavaForm pocIzvPredAGGlavaForm;
	/**
	 * Detail list at the bottom of the split; its wrapper class holds the static column flags that
	 * handleListFormColumns changes.
	 */
	protected PocIzvPredAkGodListaForm pocIzvPredAkGodListaForm;

	public static final String VIDLJIVOST_STUPACA = "Vidljivost stupaca";

	/*
	 * Menu rijeci
	 */
	private JCheckBoxMenuItem prikaziJeObvezan;
	private JCheckBoxMenuItem prikaziUpisaloObv;
	private JCheckBoxMenuItem prikaziUpisaloIzb;
	private JCheckBoxMenuItem prikaziPohadaNastavu;
	/**
	 * These fields are not final because init swaps in HTML captions for GUI version 2. They are
	 * also the user-property keys and the action commands, so the stored keys differ between GUI
	 * versions.
	 */
	private String JE_OBVEZAN = "Pojavljuje se kao obvezan";
	private String UPISALO_OBV = "Upisalo studenata obv.";
	private String UPISALO_IZB = "Upisalo studenata izb.";
	private String POHADA_NASTAVU = "Pohađa(lo) nastavu";

	public PocIzvPredAkGodMDFrame() {
		super();
		setHelpIDString("ID_PredavanjeIzbornihPredmeta");
	}

	protected void init() {
		/*
		 * Ako je novi renderer postavi drugacije labele
		 */
		if (GUIApplicationContext.getGuiVersion() == 2) {
			JE_OBVEZAN = decorateHtmlLinkCaption("Pojavljuje se kao<br>obvezan");
			UPISALO_OBV = decorateHtmlLinkCaption("Upisalo studenata<br>obv.");
			UPISALO_IZB = decorateHtmlLinkCaption("Upisalo studenata<br>izb.");
			POHADA_NASTAVU = decorateHtmlLinkCaption("Pohađa(lo) nastavu");
		}
		prikaziJeObvezan = new JCheckBoxMenuItem(JE_OBVEZAN);
		prikaziUpisaloObv = new JCheckBoxMenuItem(UPISALO_OBV);
		prikaziPohadaNastavu = new JCheckBoxMenuItem(POHADA_NASTAVU);
		prikaziUpisaloIzb = new JCheckBoxMenuItem(UPISALO_IZB);

		// The listener stores the new state as the string "true" or "false" under the caption key
		// and then applies it to the list columns; the other three listeners do the same for their
		// own item.
		prikaziJeObvezan.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				UserPropertyManager.setUserProperty(JE_OBVEZAN, (new Boolean(prikaziJeObvezan.isSelected()).toString()));

				handleListFormColumns(JE_OBVEZAN, prikaziJeObvezan.isSelected());
			}

		});

		prikaziUpisaloObv.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				UserPropertyManager.setUserProperty(UPISALO_OBV, (new Boolean(prikaziUpisaloObv.isSelected())
						.toString()));

				handleListFormColumns(UPISALO_OBV, prikaziUpisaloObv.isSelected());

			}

		});
		prikaziPohadaNastavu.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				UserPropertyManager.setUserProperty(POHADA_NASTAVU, (new Boolean(prikaziPohadaNastavu.isSelected())
						.toString()));

				handleListFormColumns(POHADA_NASTAVU, prikaziPohadaNastavu.isSelected());
			}

		});
		prikaziUpisaloIzb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				UserPropertyManager.setUserProperty(UPISALO_IZB, (new Boolean(prikaziUpisaloIzb.isSelected())
						.toString()));

				handleListFormColumns(UPISALO_IZB, prikaziUpisaloIzb.isSelected());
			}

		});

		// Preview is allowed only when the master form is enabled and its fsa is in DATA; every
		// other action falls back to the parent rule.
		pocIzvPredAGGlavaForm = new PocIzvPredAGGlavaForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				} else {
					return super.isActionPermittedRoot(action);
				}
			}
		};
		pocIzvPredAkGodListaForm = new PocIzvPredAkGodListaForm(this, "Izborni predmeti");
		addForm(pocIzvPredAGGlavaForm);
		addForm(pocIzvPredAkGodListaForm);

		// The casts expect these concrete wrapper types from the two forms; their fields feed the
		// query connection below.
		PocIzvPredAGGlavaWrapper masterWrapper = (PocIzvPredAGGlavaWrapper) pocIzvPredAGGlavaForm.getWrapper();
		PocIzvPredAkGodOptWrapper wrapperNHead = (PocIzvPredAkGodOptWrapper) pocIzvPredAkGodListaForm.getWrapper();

		pocIzvPredAkGodListaForm.setMultiFormQueryEnabled(true);
		// The master and detail arrays name the same two fields in the same order, akGodina then
		// pocRbrElUstNast, and the second argument is null here.
		pocIzvPredAGGlavaForm.addMultiformQbeConnection(pocIzvPredAkGodListaForm, null, new WrapperField[] {
				masterWrapper.akGodina, masterWrapper.pocRbrElUstNast }, new WrapperField[] { wrapperNHead.akGodina,
				wrapperNHead.pocRbrElUstNast });
		pocIzvPredAkGodListaForm.getWrapper().setRetainMFQbeCond(true);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(pocIzvPredAGGlavaForm);
		spl.addBottomFrameComponent(pocIzvPredAkGodListaForm);

		addFrameComponent(spl);

		// One array serves as both the master and the detail field list, because the two forms
		// name the linking fields alike.
		Object[] bf1 = new Object[] { "F.akGodina", "F.pocRbrElUstNast" };
		bindMDForms(pocIzvPredAGGlavaForm, pocIzvPredAkGodListaForm, bf1, bf1);
		bindList(POCIZVPREDAGGLAVA_LISTA_NAME, POCIZVPREDAGGLAVA_LISTA_TITLE, POCIZVPREDAGGLAVA_LISTA_CLASS);
		// The header's sifVU is matched against sifOrgJed on the ORGJED list, while the IZVPRED
		// lookup on the detail form uses sifPred and rbrIzvedba on both sides.
		Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };
		Object[] bfIzvPred = new Object[] { "F.sifPred", "F.rbrIzvedba" };

		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
				pocIzvPredAGGlavaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", IZVPRED_MENU, IZVPRED_NAME, IZVPRED_TITLE, IZVPRED_CLASS, pocIzvPredAkGodListaForm,
				bfIzvPred, bfIzvPred);

	}

	/**
	 * GUI version 1 gathers the four items under one toolbar menu button. Any other version lays
	 * them out in a side-bar task pane, with gaps between them, and starts it collapsed.
	 */
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(VIDLJIVOST_STUPACA), new JComponent[] {
					prikaziJeObvezan, prikaziUpisaloObv, prikaziUpisaloIzb, prikaziPohadaNastavu });

		} else {
			addCustomSideBarTaskPane(VIDLJIVOST_STUPACA, new JComponent[] { prikaziJeObvezan, createSideBarGap(),
					prikaziUpisaloObv, createSideBarGap(), prikaziUpisaloIzb, createSideBarGap(), prikaziPohadaNastavu });
			setTaskPaneCollapsed(VIDLJIVOST_STUPACA, true);
		}
	}

	/**
	 * Nothing is dispatched here; the column items act through their own listeners from init.
	 */
	public void executeCustomAction(String actionCommand) {
	}

	/**
	 * For the four caption commands, if the header is stable without data, the parent decides.
	 * Otherwise the list grid must be stable and in data, or the answer is false, and only then
	 * does the parent decide. Other commands go straight to the parent. Example: a header showing
	 * data over an empty list grid gives false.
	 */
	protected boolean isActionPermittedByFrame(String actionCommand) {
		if (actionCommand.equals(JE_OBVEZAN) || actionCommand.equals(UPISALO_OBV) || actionCommand.equals(UPISALO_IZB)
				|| actionCommand.equals(POHADA_NASTAVU)) {
			/* Glava stabilna bez podataka: odlucuje nadklasa */
			if (pocIzvPredAGGlavaForm.getFsa().isStableState() && !pocIzvPredAGGlavaForm.getFsa().isDataState()) {
				return super.isActionPermittedByFrame(actionCommand);
			}
			/* Inace lista mora biti stabilna i s podacima */
			if (!(pocIzvPredAkGodListaForm.getGridFsa().isStableState() && pocIzvPredAkGodListaForm.getGridFsa()
					.isDataState())) {
				return false;
			}
		}
		return super.isActionPermittedByFrame(actionCommand);
	}

	/**
	 * mode must equal one of the current caption fields to set a flag, and startValue becomes that
	 * flag. An unmatched mode sets nothing but still rebuilds the fields and may refetch.
	 */
	public void handleListFormColumns(String mode, boolean startValue) {

		PocIzvPredAkGodOptWrapper pocIzvPredAkGodOptWrapper = (PocIzvPredAkGodOptWrapper) pocIzvPredAkGodListaForm
				.getWrapper();

		if (mode.equals(JE_OBVEZAN)) {
			PocIzvPredAkGodOptWrapper.PRIKAZI_JE_OBVEZAN = startValue;
		} else if (mode.equals(UPISALO_OBV)) {
			PocIzvPredAkGodOptWrapper.PRIKAZI_UPISALO_OBV = startValue;
		} else if (mode.equals(UPISALO_IZB)) {
			PocIzvPredAkGodOptWrapper.PRIKAZI_UPISALO_IZB = startValue;
		} else if (mode.equals(POHADA_NASTAVU)) {
			PocIzvPredAkGodOptWrapper.PRIKAZI_POHADA_NASTAVU = startValue;
		}

		// The wrapper fields are rebuilt from the flags first, and the form then adds or removes
		// its columns to follow the wrapper's new field set.
		pocIzvPredAkGodOptWrapper.handleCustomWrapperFields();
		pocIzvPredAkGodListaForm.addOrRemoveFields();

		// Only a list already in data state is refetched; in any other state no query runs here.
		if (pocIzvPredAkGodListaForm.getFsa().isDataState()) {
			pocIzvPredAkGodListaForm.refetch();
		}
	}

	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
