/*
 * Builds a master-detail window with institution parameters in the top pane and that institution's
 * document types on a tab below, tied together on F.sifVU. init creates both forms, registers
 * them, lays them out and links them, then binds each foreign-key field to lookup frames named by
 * the constant groups above. customizeOpening narrows the query of the unit-type pickers through
 * lastChild. One custom action writes an RTF report for the institution into a directory the user
 * picks, and isActionPermittedByFrame allows it only while the master form holds data in a stable
 * state.
 */
package isvu.app.standalone.gui.frame.nasprog;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.form.basic.ParamVUForm;
import isvu.app.standalone.gui.form.basic.VrDokumVUForm;
import isvu.app.standalone.gui.report.rtf.parametriustanove.NapraviReportOParametrimaUstanove;
import isvu.app.standalone.gui.util.Globals;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Program za obradu parametara ustanove.
 * 
 */
public class ParamVUMDFrame extends ClassicFormFrame {

	/**
	 * Each NAME/TITLE/MENU/CLASS group describes one child frame, with its class given as a fully
	 * qualified name string, and is handed to bindList or bindLookup; the NAME values are also
	 * what customizeOpening compares against.
	 */
	public final static String PARAMVU_LISTA_NAME = "paramVU_lista";
	public final static String PARAMVU_LISTA_TITLE = "Lista - Parametri ustanove";
	public final static String PARAMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamVUListaFrame";
	
	public final static String USERVU_LISTA_NAME = "userVU_lista";
	public final static String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
	public final static String USERVU_LISTA_MENU = "Lista - Visoko učilište";
	public final static String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public final static String VRORGJEDPRED_NAME = "vrOrgJedPred";
	public final static String VRORGJEDPRED_TITLE = "Vrsta ustrojstvene jedinice";
	public final static String VRORGJEDPRED_MENU = "Vrsta ustrojstvene jedinice";
	public final static String VRORGJEDPRED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";
	
	public final static String VRORGJEDPRED_LISTA_NAME = "vrOrgJedPred_lista";
	public final static String VRORGJEDPRED_LISTA_TITLE = "Lista - Vrsta ustrojbene jedinice";
	public final static String VRORGJEDPRED_LISTA_MENU = "Lista - Vrsta ustrojbene jedinice";
	public final static String VRORGJEDPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";
	
	/**
	 * Uses the same frame class as the VRORGJEDPRED group but a different NAME, so
	 * F.sifVrOrgJedPred and F.sifVrOrgJedReportZavod get separate lookups that can still be told
	 * apart in customizeOpening.
	 */
	public final static String VRORGJEDZAVOD_NAME = "vrOrgJedZavod";
	public final static String VRORGJEDZAVOD_TITLE = "Vrsta ustrojstvene jedinice";
	public final static String VRORGJEDZAVOD_MENU = "Vrsta ustrojstvene jedinice";
	public final static String VRORGJEDZAVOD_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";
	
	public final static String VRORGJEDZAVOD_LISTA_NAME = "vrOrgJedZavod_lista";
	public final static String VRORGJEDZAVOD_LISTA_TITLE = "Lista - Vrsta ustrojbene jedinice";
	public final static String VRORGJEDZAVOD_LISTA_MENU = "Lista - Vrsta ustrojbene jedinice";
	public final static String VRORGJEDZAVOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";
	
	
	public final static String TIPINDEKS_NAME = "tipIndeks";
	public final static String TIPINDEKS_TITLE = "Tip indeksa";
	public final static String TIPINDEKS_MENU = "Tip indeksa";
	public final static String TIPINDEKS_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";
	
	public final static String TIPINDEKS_LISTA_NAME = "tipIndeks_lista";
	public final static String TIPINDEKS_LISTA_TITLE = "Lista - Tip indeksa";
	public final static String TIPINDEKS_LISTA_MENU = "Lista - Tip indeksa";
	public final static String TIPINDEKS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";
	
	//bindanje ustrojstvene jedinice na vrDokum
	public final static String ORGJED_NAME = "orgJed";
	public final static String ORGJED_TITLE = "Ustrojstvena jedinica";
	public final static String ORGJED_MENU = "Ustrojstvena jedinica";
	public final static String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	
	public final static String ORGJED_LISTA_NAME = "orgJed_lista";
	public final static String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public final static String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
	public final static String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	//bindanje vrDokum na vrDokumVU
	public final static String VRDOKUM_NAME = "vrDokum";
	public final static String VRDOKUM_TITLE = "Vrsta dokumenta";
	public final static String VRDOKUM_MENU = "Vrsta dokumenta";
	public final static String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
	
	public final static String VRDOKUM_LISTA_NAME = "vrDokum_lista";
	public final static String VRDOKUM_LISTA_TITLE = "Lista - Vrsta dokumenta";
	public final static String VRDOKUM_LISTA_MENU = "Lista - Vrsta dokumenta";
	public final static String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
	
	//bindanje duznost na vrDokumVU
	public final static String DUZNOST_NAME = "duznost";
	public final static String DUZNOST_TITLE = "Dužnost";
	public final static String DUZNOST_MENU = "Dužnost";
	public final static String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";
	
		
	public final static String DUZNOST_LISTA_NAME = "duznost_lista";
	public final static String DUZNOST_LISTA_TITLE = "Lista - Dužnost";
	public final static String DUZNOST_LISTA_MENU = "Lista - Dužnost";
	public final static String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";
	

	/**
	 * Set in init; executeCustomAction and isActionPermittedByFrame dereference them, so they rely
	 * on init having run first.
	 */
	protected ParamVUForm paramVUForm;
	protected VrDokumVUForm vrDokumVUForm;
	/**
	 * Static and not final: the constructor may rewrite it, which changes the caption for every
	 * instance; the same string is both the button or link label and the action key matched in
	 * executeCustomAction and isActionPermittedByFrame.
	 */
	private static String PODACI_O_USTANOVI = "Ispis podataka o parametrima ustanove";
	
	//konstruktor
	public ParamVUMDFrame() {
		// Under GUI version 2 the caption becomes an HTML link with a line break; because the
		// action checks compare against this same variable, label and key stay equal.
		if(GUIApplicationContext.getGuiVersion() == 2)PODACI_O_USTANOVI = decorateHtmlLinkCaption("Ispis podataka o<br>parametrima ustanove");
		setHelpIDString("ID_parametri_ustanove");
	}

	protected void init() {
		paramVUForm = new ParamVUForm(this);
		vrDokumVUForm = new VrDokumVUForm(this);

		
		// Both forms are registered before being placed in containers and bound, so later binding
		// calls refer to forms the frame already knows.
		addForm(paramVUForm);
		addForm(vrDokumVUForm);


		TabbedFrameContainer tab = new TabbedFrameContainer();
		tab.addFrameComponent(vrDokumVUForm, "Vrsta dokumenta na visokom učilištu");
		
		// Master form above, tab holding the detail form below.
		SplitFrameContainer sp0 = new SplitFrameContainer(this);
		sp0.addTopFrameComponent(paramVUForm);
		sp0.addBottomFrameComponent(tab);
		addFrameComponent(sp0);
		
		// The same array serves as both master and detail field list, so detail F.sifVU is matched
		// to master F.sifVU.
		Object[] bf = { "F.sifVU" };
		
		bindMDForms(paramVUForm, vrDokumVUForm, bf, bf);
		// Lets a query entered on the detail form constrain the master query through the given
		// path.
		vrDokumVUForm.setMultiFormQueryEnabled(true);
		paramVUForm.addMultiformQbeConnection(vrDokumVUForm, "/vrDokumVU/paramVU");
		
		bindList(PARAMVU_LISTA_NAME, PARAMVU_LISTA_TITLE, PARAMVU_LISTA_CLASS);
		
		// Each Fk/Pk pair maps a field on the bound form to a field in the picker; for example
		// paramVUForm's F.sifVU is filled from the picker's F.sifOrgJed.
		Object[] bfFkUserVU = { "F.sifVU"};
		Object[] bfPkUserVU = { "F.sifOrgJed"};
		
		Object[] bfFkVrOrgJedPred = { "F.sifVrOrgJedPred"};
		Object[] bfPkVrOrgJedPred = { "F.sifVrOrgJed"};
		
		Object[] bfFkVrOrgJedZavod = { "F.sifVrOrgJedReportZavod"};
		Object[] bfPkVrOrgJedZavod = { "F.sifVrOrgJed"};
		
		Object[] bfFkTipIndeks = { "F.oznTipIndeks"};
		Object[] bfPkTipIndeks = { "F.oznTipIndeks"};
		
		// The institution field gets only a grid lookup; the other fields below each get a free
		// and a grid variant sharing the same field arrays.
		bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, paramVUForm, bfFkUserVU, bfPkUserVU);
		
		bindLookup("Lookup free", VRORGJEDPRED_MENU, VRORGJEDPRED_NAME, VRORGJEDPRED_TITLE, VRORGJEDPRED_CLASS, paramVUForm, bfFkVrOrgJedPred, bfPkVrOrgJedPred);
		bindLookup("Lookup grid", VRORGJEDPRED_LISTA_MENU, VRORGJEDPRED_LISTA_NAME, VRORGJEDPRED_LISTA_TITLE, VRORGJEDPRED_LISTA_CLASS, paramVUForm, bfFkVrOrgJedPred, bfPkVrOrgJedPred);
		
		bindLookup("Lookup free", VRORGJEDZAVOD_MENU, VRORGJEDZAVOD_NAME, VRORGJEDZAVOD_TITLE, VRORGJEDZAVOD_CLASS, paramVUForm, bfFkVrOrgJedZavod, bfPkVrOrgJedZavod);
		bindLookup("Lookup grid", VRORGJEDZAVOD_LISTA_MENU, VRORGJEDZAVOD_LISTA_NAME, VRORGJEDZAVOD_LISTA_TITLE, VRORGJEDZAVOD_LISTA_CLASS, paramVUForm, bfFkVrOrgJedZavod, bfPkVrOrgJedZavod);
		
		bindLookup("Lookup free", TIPINDEKS_MENU, TIPINDEKS_NAME, TIPINDEKS_TITLE, TIPINDEKS_CLASS, paramVUForm, bfFkTipIndeks, bfPkTipIndeks);
		bindLookup("Lookup grid", TIPINDEKS_LISTA_MENU, TIPINDEKS_LISTA_NAME, TIPINDEKS_LISTA_TITLE, TIPINDEKS_LISTA_CLASS, paramVUForm, bfFkTipIndeks, bfPkTipIndeks);
		
		//bindLookup ustrojstvene jedinice na vrDokum
		Object[] bfFkOrgJed = { "F.sifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed"	};

		
		
		Object[] bfFkVrDokum = { "F.sifVrDokum" };
		Object[] bfPkVrDokum = { "F.sifVrDokum"	};

		Object[] bfFkDuznost1 = { "F.sifDuznost1" };
		Object[] bfPkDuznost1 = { "F.sifDuznost" };
		Object[] bfFkDuznost2 = { "F.sifDuznost2" };
		Object[] bfPkDuznost2 = { "F.sifDuznost" };
		
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, vrDokumVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, vrDokumVUForm, bfFkOrgJed, bfPkOrgJed);
		
		bindLookup("Lookup free", VRDOKUM_MENU, VRDOKUM_NAME, VRDOKUM_TITLE, VRDOKUM_CLASS, vrDokumVUForm, bfFkVrDokum, bfPkVrDokum);
		bindLookup("Lookup grid", VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS, vrDokumVUForm, bfFkVrDokum, bfPkVrDokum);
		
		bindLookup("Lookup free", DUZNOST_MENU, DUZNOST_NAME, DUZNOST_TITLE, DUZNOST_CLASS, vrDokumVUForm, bfFkDuznost1, bfPkDuznost1);
		bindLookup("Lookup grid", DUZNOST_LISTA_MENU, DUZNOST_LISTA_NAME, DUZNOST_LISTA_TITLE, DUZNOST_LISTA_CLASS, vrDokumVUForm, bfFkDuznost1, bfPkDuznost1);
		
		// Same frame names and class as the previous pair; only the field arrays differ, pointing
		// at F.sifDuznost2.
		bindLookup("Lookup free", DUZNOST_MENU, DUZNOST_NAME, DUZNOST_TITLE, DUZNOST_CLASS, vrDokumVUForm, bfFkDuznost2, bfPkDuznost2);
		bindLookup("Lookup grid", DUZNOST_LISTA_MENU, DUZNOST_LISTA_NAME, DUZNOST_LISTA_TITLE, DUZNOST_LISTA_CLASS, vrDokumVUForm, bfFkDuznost2, bfPkDuznost2);
		
	}
	
	public void addCustomToolbarButtons(){
		// GUI version 1 shows a toolbar button; any other version puts a link into a side-bar task
		// pane titled "Dodatni postupci".
		if(GUIApplicationContext.getGuiVersion() == 1) addCustomToolbarButton(new ControlButton(PODACI_O_USTANOVI));
		else addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {createLinkButtonForSideBar(PODACI_O_USTANOVI)});
	}
	
	
	public void executeCustomAction(String action) {
		if (action.equals(PODACI_O_USTANOVI)) {
			// The institution code comes from Globals.temUstanova, while the file name uses the
			// formatted F.nazOrgJed of the master form.
			int sifVU = Globals.temUstanova.sifOrgJed.getIntValue();
			File datoteka =odaberiDatoteku(paramVUForm.getFormField("F.nazOrgJed").getWrapperField().getFormatted());
			// null means the directory dialog was not approved, and then nothing is generated.
			if(datoteka != null){
				try {
					NapraviReportOParametrimaUstanove	izvjestaj = new NapraviReportOParametrimaUstanove();
					izvjestaj.napraviIzvjestaj(datoteka,sifVU);
				} catch (IOException e) {
					MessageDialog.error("Pogreška pri generiranju izvještaja:"+e.getMessage());
				} catch (SQLException e) {
					MessageDialog.error("Pogreška pri generiranju izvještaja:"+e.getMessage());
				} catch (DocumentException e) {
					MessageDialog.error("Pogreška pri generiranju izvještaja:"+e.getMessage());
				}
	
			}
		}
	}
	/**
	 * The unbraced inner if belongs to the outer one: the report action is refused unless the
	 * master form is both in data state and stable; every other action, and this one once it
	 * passes, is decided by the superclass.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(PODACI_O_USTANOVI))
			if (!paramVUForm.getFsa().isDataState() || !paramVUForm.getFsa().isStableState())
				return false;

		return super.isActionPermittedByFrame(action);
	}
	
	private File odaberiDatoteku(String nazOrgJed) {
		
		// Opens the chooser at the last saved report directory; an empty result means the dialog
		// was not approved.
		String path = choosePath(UserPropertyManager.getUserProperty(getPropertyName("lastSaveRtfReportPath")));
		if (path.equals(""))
			return null;
		// Stored only after a directory was chosen, so cancelling keeps the previous directory.
		UserPropertyManager.setUserProperty(getPropertyName("lastSaveRtfReportPath"), path);
		String fileName = "Izvjestaj_" + nazOrgJed+".rtf";
		// Concatenates directory, separator, file name and another separator; with path "/home/u"
		// and name "Fakultet" on a system using "/" the string is
		// "/home/u/Izvjestaj_Fakultet.rtf/".
		return new File(path+System.getProperty("file.separator")+ fileName+System.getProperty("file.separator"));
	}

	private String choosePath(String initPath) {
		// DirFileChooser is given the remembered path as its starting directory.
		JFileChooser fc = new DirFileChooser(new File(initPath));
		if (fc.showDialog(null, "Prihvati") == JFileChooser.APPROVE_OPTION) {
			return fc.getSelectedFile().getAbsolutePath();
		} else {
			// Any result other than APPROVE_OPTION, including cancel or closing the dialog, yields
			// the empty string that odaberiDatoteku treats as cancel.
			return new String("");
		}
	}
	
	protected void customizeOpening() {
		ClassicForm form = (ClassicForm) lastChild.getDefaultForm();
		// Only the four unit-type pickers, free and grid for both F.sifVrOrgJedPred and
		// F.sifVrOrgJedReportZavod, get the fixed condition ispodVU = 'D' with sifVrOrgJed 25
		// excluded; every other child opens unfiltered.
		if((lastChild.getName().equals(VRORGJEDPRED_NAME))||
			(lastChild.getName().equals(VRORGJEDPRED_LISTA_NAME))||
			(lastChild.getName().equals(VRORGJEDZAVOD_NAME))||
			(lastChild.getName().equals(VRORGJEDZAVOD_LISTA_NAME))) {
			ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
			childForm.getWrapper().getQBEManager().setPredefinedWherePart("ispodVU = 'D' AND sifVrOrgJed != 25");
		}
		
	
	}
}
