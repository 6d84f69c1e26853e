/*
 * Master-detail frame with a ZavDokumZahtjevForm on top and a
 * ZavDokumZahtjevSadrzajDokumStavkaListaForm below, both inside a SplitFrameContainer. init builds
 * and registers both forms and places them in the container. It then links the two forms for
 * multiform query-by-example and binds them master to detail on F.idZahtjev. Finally it attaches a
 * list frame and lookups to the master form. The master allows Preview only when it is enabled and
 * its automaton is in DATA. The frame refuses three entry actions by their labels.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.ZavDokumZahtjevForm;
import isvu.app.standalone.gui.form.basic.ZavDokumZahtjevSadrzajDokumStavkaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * Prikaz master-detail forme zavrsnog dokumenta.
 */
public class ZavDokumZahtjevMDFrame extends ClassicFormFrame {
	
	/**
	 * These three constants go to bindList. The class is a string that the compiler does not
	 * check.
	 */
	public static final String ZAVDOKUMZAHTJEV_LISTA_NAME = "zavDokumZahtjev_lista";
	public static final String ZAVDOKUMZAHTJEV_LISTA_TITLE = "Lista-Zahtjev za izradu završnog dokumenta";
	public static final String ZAVDOKUMZAHTJEV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZavDokumZahtjevListaFrame";
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na VU";
	public static final String STUDVU_MENU = "Student na VU";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	/**
	 * The ORGJED_LISTA constants name UserVUListaFrame as the class handed to the OrgJed lookup.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String VRDOKUM_NAME = "vrDokum";
	public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
	public static final String VRDOKUM_MENU = "Vrsta dokumenta";
	public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
	public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
	public static final String VRDOKUM_LISTA_TITLE = "Lista - Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_MENU = "Lista - Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
	public static final String STATUSZAVDOKUMZAHTJEV_NAME = "statusZavDokumZahtjev";
	public static final String STATUSZAVDOKUMZAHTJEV_TITLE = "Katalog statusa izrade završnog dokumenta";
	public static final String STATUSZAVDOKUMZAHTJEV_MENU = "Katalog statusa izrade završnog dokumenta";
	public static final String STATUSZAVDOKUMZAHTJEV_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZavDokumZahtjevFrame";
	public static final String STATUSZAVDOKUMZAHTJEV_LISTA_NAME = "statusZavDokumZahtjev_lista";
	public static final String STATUSZAVDOKUMZAHTJEV_LISTA_TITLE = "Lista - Katalog statusa izrade završnog dokumenta";
	public static final String STATUSZAVDOKUMZAHTJEV_LISTA_MENU = "Lista - Katalog statusa izrade završnog dokumenta";
	public static final String STATUSZAVDOKUMZAHTJEV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZavDokumZahtjevListaFrame";
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	protected ZavDokumZahtjevForm zavDokumZahtjevForm;

	protected ZavDokumZahtjevSadrzajDokumStavkaListaForm zavDokumZahtjevSadrzajDokumStavkaListaForm;
	
	public ZavDokumZahtjevMDFrame() {
		setHelpIDString("");
	}

	@Override
	protected void init() {
		// An anonymous subclass changes the rule for one action only. action.equals is
		// case-sensitive, so the label must match "Preview" exactly, and a null action throws
		// NullPointerException.
		zavDokumZahtjevForm = new ZavDokumZahtjevForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				// pregled je dopusten samo kad forma nije onemogucena i nalazi se u stanju DATA
				if (action.equals("Preview")) {
					// Preview is allowed only when the form is not disabled and its automaton is
					// in DATA; all other actions use the parent's rule.
					return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
				}
				return super.isActionPermittedRoot(action);
			}
		};

		// The second constructor argument gives the detail form its caption.
		zavDokumZahtjevSadrzajDokumStavkaListaForm = new ZavDokumZahtjevSadrzajDokumStavkaListaForm(this, "Sadržaj stavki završnog dokumenta");
		// Both forms are registered with addForm, but only the split container is added as a frame
		// component. The master goes in the top half and the detail list in the bottom half.
		addForm(zavDokumZahtjevForm);

		addForm(zavDokumZahtjevSadrzajDokumStavkaListaForm);
		SplitFrameContainer splitFrameContainer = new SplitFrameContainer();
		splitFrameContainer.addTopFrameComponent(zavDokumZahtjevForm);
		splitFrameContainer.addBottomFrameComponent(zavDokumZahtjevSadrzajDokumStavkaListaForm);
		addFrameComponent(splitFrameContainer);

		// zavDokumZahtjevSadrzajDokumStavkaListaForm - enables query by example and multiform
		zavDokumZahtjevSadrzajDokumStavkaListaForm.setMultiFormQueryEnabled(true);
		// The detail is switched to multiform query first. This call then connects it to the
		// master through the given path string.
		zavDokumZahtjevForm.addMultiformQbeConnection(zavDokumZahtjevSadrzajDokumStavkaListaForm, "/zavDokumZahtjevSadrzajDokumStavka/zavDokumZahtjev");
		// The same one-field array is passed for both sides of bindMDForms. The master's
		// F.idZahtjev is therefore paired with a field of the same name in the detail.
		Object[] zavDokumZahtjev_bindFields = {"F.idZahtjev"};
		bindMDForms(zavDokumZahtjevForm, zavDokumZahtjevSadrzajDokumStavkaListaForm, zavDokumZahtjev_bindFields, zavDokumZahtjev_bindFields);
		bindList(ZAVDOKUMZAHTJEV_LISTA_NAME, ZAVDOKUMZAHTJEV_LISTA_TITLE, ZAVDOKUMZAHTJEV_LISTA_CLASS);		
		
		// The StudVU lookup is the only one here given a third array. That array,
		// bfFkSensitiveStudVU, holds F.JMBAG, the first of the two key fields.
		Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfFkSensitiveStudVU = new Object[] {"F.JMBAG"};
		// The OrgJed lookup pairs F.sifVU on this form with F.sifOrgJed. Like StudVU, it is bound
		// only as "Lookup free".
		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfFkVrDokum = new Object[] {"F.sifVrDokum"};
		Object[] bfPkVrDokum = new Object[] {"F.sifVrDokum"};
		Object[] bfFkStatusZavDokumzahtjev = new Object[] {"F.sifStatus"};
		Object[] bfPkStatusZavDokumzahtjev = new Object[] {"F.sifStatus"};
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};
		bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, zavDokumZahtjevForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
		bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, zavDokumZahtjevForm, bfFkOrgJed, bfPkOrgJed);
		// VrDokum, status and Jezik each get a free lookup and a grid lookup. The two lookups
		// share the same bfFk and bfPk arrays.
		bindLookup("Lookup free", VRDOKUM_MENU, VRDOKUM_NAME, VRDOKUM_TITLE, VRDOKUM_CLASS, zavDokumZahtjevForm, bfFkVrDokum, bfPkVrDokum);
		bindLookup("Lookup grid", VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS, zavDokumZahtjevForm, bfFkVrDokum, bfPkVrDokum);
		bindLookup("Lookup free", STATUSZAVDOKUMZAHTJEV_MENU, STATUSZAVDOKUMZAHTJEV_NAME, STATUSZAVDOKUMZAHTJEV_TITLE, STATUSZAVDOKUMZAHTJEV_CLASS, zavDokumZahtjevForm, bfFkStatusZavDokumzahtjev, bfPkStatusZavDokumzahtjev);
		bindLookup("Lookup grid", STATUSZAVDOKUMZAHTJEV_LISTA_MENU, STATUSZAVDOKUMZAHTJEV_LISTA_NAME, STATUSZAVDOKUMZAHTJEV_LISTA_TITLE, STATUSZAVDOKUMZAHTJEV_LISTA_CLASS, zavDokumZahtjevForm, bfFkStatusZavDokumzahtjev, bfPkStatusZavDokumzahtjev);
		bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS, zavDokumZahtjevForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, zavDokumZahtjevForm, bfFkJezik, bfPkJezik);
	}

	/**
	 * Unlike the list frames, the preview here passes no title, only the frame, to
	 * IsvuMDFrameReportPreview.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}	
	
	/**
	 * Override aktivne akcije u aplikaciji.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// Labels are compared with their key hints, for example "Unesi (F8)", so a label change
		// elsewhere would silently re-enable that action. Every other action, Preview included, is
		// allowed at frame level, and super is never consulted.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		}
		
		return true;
	}
}
