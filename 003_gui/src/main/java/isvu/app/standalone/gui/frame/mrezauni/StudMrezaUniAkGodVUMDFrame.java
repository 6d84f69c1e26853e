/*
 * Runs a master-detail window for one student record from the university network in an academic
 * year. The top form holds that record and the bottom list holds its enrolled courses, joined on a
 * shared seven-field key. A sidebar task pane offers five actions. isActionPermittedByFrame
 * enables each one only when both forms hold data and the master's F.dolazniOdlazni flag, dates,
 * year and counters allow it. An action either runs a stored procedure directly, or fills a
 * session temp table and then opens a modal child frame, which customizeOpening prepares by
 * handing it this frame as its reference and then querying or presetting its form.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniAkGodVUForm;
import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniUpPredAkGodListaForm;
import isvu.app.standalone.gui.form.stud.UpisGodineForm;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Okvir za prijavu studenata iz mreze sveucilista
 * i obradu priznavanja ispita za te studente
 */
@SuppressWarnings({"rawtypes", "unchecked", "serial"})
public class StudMrezaUniAkGodVUMDFrame extends ClassicFormFrame {
	// Each group of NAME, TITLE, (MENU) and CLASS constants describes one child frame, and its
	// NAME, TITLE and CLASS are passed together to openChild or bindLookup; customizeOpening and
	// isOpeningModal later recognise the child by its NAME.
	public static final String STUDMREZAUNIAKGODVU_LISTA_NAME = "studMrezaUniAkGodVU_lista";
	public static final String STUDMREZAUNIAKGODVU_LISTA_TITLE = "Lista-Student iz mreže sveučilišta u akademskoj godini";
	public static final String STUDMREZAUNIAKGODVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniAkGodVUListaFrame";
	
	public static final String MREZAUNI_NAME = "mrezaUni";
	public static final String MREZAUNI_TITLE = "Mreža sveučilišta";
	public static final String MREZAUNI_MENU = "Mreža sveučilišta";
	public static final String MREZAUNI_CLASS = "isvu.app.standalone.gui.frame.basic.MrezaUniFrame";
	
	public static final String MREZAUNI_LISTA_NAME = "mrezaUni_lista";
	public static final String MREZAUNI_LISTA_TITLE = "Lista - Mreža sveučilišta";
	public static final String MREZAUNI_LISTA_MENU = "Lista - Mreža sveučilišta";
	public static final String MREZAUNI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MrezaUniListaFrame";
	
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE ="Ustrojstvena jedinica";
    public static final String ORGJED_MENU ="Ustrojstvena jedinica";
    public static final String ORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    
    public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na VU";
	public static final String STUDVU_MENU = "Student na VU";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	
	// The four children from here down are opened only by the sidebar actions, and isOpeningModal
	// makes each of them modal.
	public static final String UPISSTUDVUTEMP_NAME = "upisStudVUTemp";
	public static final String UPISSTUDVUTEMP_TITLE = "Upis studenta iz mreže sveučilišta na visoko učilište";
	public static final String UPISSTUDVUTEMP_MENU = "Upis studenta iz mreže sveučilišta na visoko učilište";
	public static final String UPISSTUDVUTEMP_CLASS = "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniUpisVUTempFrame";
	
	public static final String UPISGODINESTUDMREZAUNI_NAME = "upisGodineStudMrezaUni";
	public static final String UPISGODINESTUDMREZAUNI_TITLE = "Upis godine";
	public static final String UPISGODINESTUDMREZAUNI_MENU = "Upis godine";
	public static final String UPISGODINESTUDMREZAUNI_CLASS = "isvu.app.standalone.gui.frame.mrezauni.UpisGodineStudMrezaUniMDFrame";
	
	public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVULista";
	public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studentovi studiji na visokom učilištu";
	public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Studentovi studiji na visokom učilištu";
	public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniEvidBoravakListaFrame";
	
	public static final String PRIZNISPITTEMP_NAME = "priznIspitTemp";
	public static final String PRIZNISPITTEMP_TITLE = "Priznavanje ispita odabranih predmeta iz mreže sveučilišta";
	public static final String PRIZNISPITTEMP_MENU = "Priznavanje ispita odabranih predmeta iz mreže sveučilišta";
	public static final String PRIZNISPITTEMP_CLASS = "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniPriznIspitTempFrame";
	
	private static final String ALATI_BUTTON = "Alati";
	
	// These captions double as action identifiers, because executeCustomAction and
	// isActionPermittedByFrame compare the incoming action string with these same fields; they are
	// static and not final so that the constructor can swap two of them for HTML variants.
	public static String PROVJERAESI_BUTTON = "Provjera studenta";
	public static String UPISVU_BUTTON = "Upis na VU";
	public static String UPISGODINESTUDMREZAUNI_BUTTON = "Upis godine";
	public static String BORAVAKSTUDMREZAUNI_BUTTON = "Evidencija boravka/upis označenih predmeta";
	public static String PRIZNISPIT_BUTTON = "Priznavanje ispita označenih predmeta";
		
	protected StudMrezaUniAkGodVUForm studMrezaUniAkGodVUForm;
	
	protected StudMrezaUniUpPredAkGodListaForm studMrezaUniUpPredAkGodListaForm;
	
	// On GUI version 2, two long captions are replaced with HTML versions that break onto two
	// lines; because the fields are static, every later instance and every comparison sees the new
	// text.
	public StudMrezaUniAkGodVUMDFrame() {
		super();
		if (GUIApplicationContext.getGuiVersion() == 2) {
			BORAVAKSTUDMREZAUNI_BUTTON = decorateHtmlLinkCaption("Evidencija boravka/upis <br> označenih predmeta");
			PRIZNISPIT_BUTTON = decorateHtmlLinkCaption("Priznavanje ispita <br> označenih predmeta");
			
		}
	}
	
	// Builds both forms and registers them, lets the detail list take part in a multi-form
	// query-by-example driven from the master, puts master above detail in a split container, and
	// then binds the master-detail key, the list frame and the lookups.
	protected void init() {
		
		studMrezaUniAkGodVUForm = new StudMrezaUniAkGodVUForm(this);
		studMrezaUniUpPredAkGodListaForm = new StudMrezaUniUpPredAkGodListaForm(this, "Upisani predmeti");
		addForm(studMrezaUniAkGodVUForm);
		addForm(studMrezaUniUpPredAkGodListaForm);
		
		// Multi-form query must be enabled on the detail before the master registers it as a QBE
		// connection under the name studMrezaUniAkGodVU.
		studMrezaUniUpPredAkGodListaForm.setMultiFormQueryEnabled(true);
		studMrezaUniAkGodVUForm.addMultiformQbeConnection(
				studMrezaUniUpPredAkGodListaForm, "studMrezaUniAkGodVU");
		
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(studMrezaUniAkGodVUForm);
		sp1.addBottomFrameComponent(studMrezaUniUpPredAkGodListaForm);
		addFrameComponent(sp1);
		
		// The key that ties a detail row to the master record; the same names are used on both
		// sides because both forms carry these seven fields.
		Object [] bf1 = new Object [] {
				"F.sifStudMrezaUni", 
				"F.sifVU", 
				"F.sifOrgJedPartner", 
				"F.sifMrezaUni", 
				"F.akGodina",
				"F.dolazniOdlazni",
				"F.virtUpis"
			};
		// The same array is given as both the master and the detail field list, so each master
		// field maps to the detail field of the same name.
		bindMDForms(studMrezaUniAkGodVUForm, studMrezaUniUpPredAkGodListaForm, bf1, bf1);
		bindList(STUDMREZAUNIAKGODVU_LISTA_NAME, STUDMREZAUNIAKGODVU_LISTA_TITLE, 
				STUDMREZAUNIAKGODVU_LISTA_CLASS);

    	Object bfFkPred [] = new Object [] { "F.sifPred"};
		Object bfPkPred [] = new Object [] { "F.sifPred"};
		
		Object bfFkOrgJedMrezaUni [] = new Object [] { "F.sifMrezaUni"};
		Object bfPkOrgJedMrezaUni [] = new Object [] { "F.sifMrezaUni"};
		
		Object bfFkVU[] = new Object [] {"F.sifVU"};
		// Foreign and primary key arrays pair up by position, so here the master's F.sifVU is
		// matched to F.sifOrgJed in the looked-up frame.
		Object bfPkVU[] = new Object [] {"F.sifOrgJed"};
		
		Object bfFkStudVU[] = new Object [] {"F.JMBAG", "F.sifVU"};
		Object bfPkStudVU[] = new Object [] {"F.JMBAG", "F.sifVU"};
		
		// Passed to the student lookup as an extra array holding only F.JMBAG, alongside the
		// two-field key.
		Object bfFkSensitiveStudVU[] = new Object [] {"F.JMBAG"};
		
		Object bfFkOrgJed[] = new Object [] {"F.sifOrgJedPartner"};
		// Like the VU lookup, F.sifOrgJedPartner is matched by position to F.sifOrgJed.
		Object bfPkOrgJed[] = new Object [] {"F.sifOrgJed"};
		
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_TITLE, 
				PRED_CLASS, studMrezaUniUpPredAkGodListaForm, bfFkPred, bfPkPred);
		
		bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_TITLE, 
				STUDVU_CLASS, studMrezaUniAkGodVUForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

		bindLookup("Lookup free", MREZAUNI_TITLE, MREZAUNI_NAME, MREZAUNI_TITLE, 
				MREZAUNI_CLASS, studMrezaUniAkGodVUForm, bfFkOrgJedMrezaUni, bfPkOrgJedMrezaUni);

		// The network lookup is bound twice with the same key, once as a free form and once as a
		// grid list.
		bindLookup("Lookup grid", MREZAUNI_LISTA_TITLE, MREZAUNI_LISTA_NAME, MREZAUNI_LISTA_TITLE,
				MREZAUNI_LISTA_CLASS, studMrezaUniAkGodVUForm, bfFkOrgJedMrezaUni, bfPkOrgJedMrezaUni);
		
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
				ORGJED_LISTA_CLASS, studMrezaUniAkGodVUForm, bfFkVU, bfPkVU);
		
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_TITLE,
				ORGJED_CLASS, studMrezaUniAkGodVUForm, bfFkOrgJed, bfPkOrgJed);
		
	}

	@Override
	public void addCustomToolbarButtons() {
		// Lays out the five action links, with a gap after each, in one task pane titled Alati.
		addCustomSideBarTaskPane(
				ALATI_BUTTON,
				new JComponent [] {
					createLinkButtonForSideBar(PROVJERAESI_BUTTON),
					createSideBarGap(),
					createLinkButtonForSideBar(UPISVU_BUTTON),
                    createSideBarGap(),
                    createLinkButtonForSideBar(UPISGODINESTUDMREZAUNI_BUTTON),
                    createSideBarGap(),
                    createLinkButtonForSideBar(BORAVAKSTUDMREZAUNI_BUTTON),
                    createSideBarGap(),
					createLinkButtonForSideBar(PRIZNISPIT_BUTTON),
                    createSideBarGap(),
				});
		// Keeps the task pane expanded, so the actions are visible as soon as the frame opens.
		setTaskPaneCollapsed(ALATI_BUTTON, false);
		
	}
	
	@Override
	public void executeCustomAction(String action) {
		// Calls the check procedure with the master's ESI, VU and partner unit, plus a literal 1
		// as the last argument; if it fails, the error is shown on the master form and the method
		// returns.
		if (action.equals(PROVJERAESI_BUTTON)) {
			try {
				String ex = 
					"EXECUTE PROCEDURE provjeriStudMrezaUniESI " +
					" (" +
						studMrezaUniAkGodVUForm.getFormField(
							"F.ESI").getWrapperField().getQuotedFormatted() + ", " +
						studMrezaUniAkGodVUForm.getFormField(
							"F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
						studMrezaUniAkGodVUForm.getFormField(
							"F.sifOrgJedPartner").getWrapperField().getQuotedFormatted() + ", " +
						"1)";
				DbStatement.executeUpdateAndRelease(ex);
			}catch (SQLException ex) {
				setMessage(studMrezaUniAkGodVUForm, ex, true);
				return;
			}
		} else if (action.equals(UPISVU_BUTTON)) {
			// This action, like the PRIZNISPIT action, does its own checks before any child opens.
			obaviStudMrezaUpisVU();
		} else if (action.equals(UPISGODINESTUDMREZAUNI_BUTTON)) {
			Object [] values = new Object [] {
					UPISGODINESTUDMREZAUNI_NAME, 
					UPISGODINESTUDMREZAUNI_TITLE, 
					UPISGODINESTUDMREZAUNI_CLASS };
			// Opens the year-enrollment child as a modal frame; customizeOpening then presets it.
			openChild(values);
		} else if (action.equals(BORAVAKSTUDMREZAUNI_BUTTON)) {
			try {
				// The call is declared to throw SQLException, so the error is caught here and
				// shown through setMessage.
				evidentirajBoravakStudMrezaUni();
			} catch (SQLException ex) { 
				setMessage(ex); 
			}
		} else if (action.equals(PRIZNISPIT_BUTTON)) {
			obaviStudMrezaPriznIspit();
		}
	}
	
	@Override
	protected boolean isOpeningModal(Object [] values) {
		// Compares by reference, so it matches only when values[0] is the very constant object
		// used in the arrays this class builds for openChild.
		if (values[0] == UPISGODINESTUDMREZAUNI_NAME) {
			return true;
		}
		if (values[0] == UPISSTUDVUTEMP_NAME) {
			return true;
		}
		if (values[0] == STUDSTUDIJVU_LISTA_NAME) {
			return true;
		}
		if (values[0] == PRIZNISPITTEMP_NAME) {
			return true;
		}
		return super.isOpeningModal(values);
	}
	
	/**
	 * Posebno inicijaliziranje
	 */
	protected void customizeOpening() {		
		// Dispatches on the name of lastChild; the child's default form is cast to ClassicForm
		// before any branch runs, so every child handled here must have one.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		if (lastChild.getName().equals(STUDVU_NAME)) {
			((FreeForm)childForm).setFetchLookupIfFull(true);
		}
		// The enrollment child works on the temp table filled by initStudMrezaUniUpisVUTable,
		// which obaviStudMrezaUpisVU runs before it calls openChild.
		if (lastChild.getName().equals(UPISSTUDVUTEMP_NAME)) {
			((StudMrezaUniUpisVUTempFrame)lastChild).setReferenca(this);
			studMrezaUniAkGodVUForm.refetch();
			studMrezaUniAkGodVUForm.getFormField("F.ESI").getWrapperField();
			
			// An empty query confirmed straight away fetches the rows of the temp table into the
			// child.
			childForm.initQuery();
			childForm.confirmQuery();			
			// The ESI is uppercased first, so both hr: and HR: prefixes match; the length check
			// comes before substring so that values shorter than three characters do not throw.
			String s_ESI = studMrezaUniAkGodVUForm.getFormField(
					"F.ESI").getWrapperField().getString().toUpperCase();
			// For example, ESI hr:123 becomes HR:123, so the country code, country name and OIB
			// fields are hidden; the same happens whenever the master already has a JMBAG.
			if (    (!studMrezaUniAkGodVUForm.getFormField("F.JMBAG").
						getWrapperField().isNull()) ||
					(s_ESI.length()>=3 && s_ESI.substring(0, 3).equals("HR:")) ) 
			{
				Object notVisibleFields [] = new Object [] { 
					"F.oznDrzava", 
					"F.nazDrzava", 
					"F.OIB" };
				childForm.setFormFieldVisibleFlag(notVisibleFields, false);
			}
			// The child is left in update mode, so the user edits the fetched temp row directly.
			childForm.initUpdate();
		}
		
		if (lastChild.getName().equals(UPISGODINESTUDMREZAUNI_NAME)) {
			((UpisGodineStudMrezaUniMDFrame)lastChild).setReferenca(this);
			UpisGodineForm childFormUG = (UpisGodineForm)childForm;
			
			WrapperField wf1 = studMrezaUniAkGodVUForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = studMrezaUniAkGodVUForm.getFormField("F.JMBAG").getWrapperField();
			WrapperField wf3 = studMrezaUniAkGodVUForm.getFormField("F.akGodina").getWrapperField();

			studMrezaUniAkGodVUForm.refetch(); //provjeri postoji li vec aktivan (gostujuci) upis
			// The child is prefilled only when the master reports no active guest enrollment in
			// the year. Otherwise it opens without an insert being started, which matches the rule
			// in isActionPermittedByFrame that refuses this button when the counter is above zero.
			if (studMrezaUniAkGodVUForm.getFormField("F.brojAktivanUpisGostAkGod").getWrapperField().getIntValue() <= 0) {
				
				childFormUG.setLastFocusedComponent();
				
				childFormUG.initInsert(true);
				// The wrapper is filled only if initInsert actually put the form into FSA.INSERT_STARTED.
				// If it did not, the child stays as it is.
				if (childFormUG.getFsa().getState() == FSA.INSERT_STARTED) {
					UpisGodineWrapper upisGodine = (UpisGodineWrapper)childFormUG.getWrapper(); 
					upisGodine.sifVU.setValue(wf1.getValue());
					upisGodine.JMBAG.setValue(wf2.getValue());
					upisGodine.akGodina.setValue(wf3.getValue());
					// New enrollments start as not completed (N) and marked as guest (D).
					upisGodine.obavioSve.setValue("N");
					upisGodine.studentGost.setValue("D");
					
					// Pushes the wrapper values that were just set into the visible fields, and
					// then puts the cursor on the funding field as the first one to fill in.
					childFormUG.wrapperToForm();
					childFormUG.moveFocus("F.sifTemeljFin");
				}
			}
		}
		
		if (lastChild.getName().equals(STUDSTUDIJVU_LISTA_NAME)) {
			((StudMrezaUniEvidBoravakListaFrame)lastChild).setReferenca(this);
			
			WrapperField wf1 = studMrezaUniAkGodVUForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			// Each QBE string is copied only when the master value is not null. The predefined
			// WHERE part below always includes both conditions.
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			
			WrapperField wf3 = studMrezaUniAkGodVUForm.getFormField("F.JMBAG").getWrapperField();
			WrapperField wf4 = childForm.getFormField("F.JMBAG").getWrapperField();
			if (!wf3.isNull()) {
				wf4.setQbeString(wf3.getValue().toString());
			}
			
			// This restricts the child to the master's VU and JMBAG, and to studies for which
			// jeStudijStudMrezaUniZaBoravak returns 1, given the master's flag and academic year
			// and a literal 'N'.
			String dodatniUvjet =
				"studStudijVU.sifVU = " + wf1.getQuotedFormatted() + 
				" AND " +
				"studStudijVU.JMBAG = " + wf3.getQuotedFormatted() +
				" AND jeStudijStudMrezaUniZaBoravak (" +
				"studStudijVU.sifVU, " +
				"studStudijVU.JMBAG, " +
				"studStudijVU.paralelniStudij, " +
				studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").getWrapperField().getQuotedFormatted() + ", " +
				studMrezaUniAkGodVUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
				"'N') = 1";
			// The predefined WHERE part is set after initQuery and before confirmQuery, so it is
			// part of the query that confirmQuery runs.
			childForm.initQuery();
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			childForm.confirmQuery();
		}
		
		// The recognition child reads the temp table that obaviStudMrezaPriznIspit builds before
		// it opens the child; it opens fetched and in update mode.
		if (lastChild.getName().equals(PRIZNISPITTEMP_NAME)) {
			((StudMrezaUniPriznIspitTempFrame)lastChild).setReferenca(this);
			childForm.initQuery();
			childForm.confirmQuery();
			childForm.initUpdate();
		}
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		if (    (action.equals(PROVJERAESI_BUTTON)) || (action.equals(UPISVU_BUTTON)) || 
				(action.equals(UPISGODINESTUDMREZAUNI_BUTTON)) || (action.equals(BORAVAKSTUDMREZAUNI_BUTTON)) ||
				(action.equals(PRIZNISPIT_BUTTON))) 
		{
			// Every custom sidebar action is refused unless both the master form and the detail
			// list are in FSA.DATA. DATA is also the state the detail list must hold before
			// the selected-row checks below are reached.
			if (  !((studMrezaUniAkGodVUForm.getFsa().getState() == FSA.DATA) &&
				    (studMrezaUniUpPredAkGodListaForm.getFsa().getState() == FSA.DATA)) )
			{
				return false;
			}
		}
		
		// Checking the student is refused when the flag is O or when the student already has a
		// JMBAG.
		if (action.equals(PROVJERAESI_BUTTON)) {
			if (    (studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").
						getWrapperField().getString().equals("O")) ||
					(!studMrezaUniAkGodVUForm.getFormField("F.JMBAG").
							getWrapperField().isNull()) )
			{
				return false;
			}
		}
		// Enrolling at the VU is refused when the flag is O or when an enrollment date already
		// exists.
		if (action.equals(UPISVU_BUTTON)) {
			if (    (studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").
						getWrapperField().getString().equals("O")) ||
					(!studMrezaUniAkGodVUForm.getFormField("F.datUpis").
						   getWrapperField().isNull()) )
			{
				return false;
			}
		}

		// Year enrollment requires an enrollment date, no unenrollment date, an academic year not
		// earlier than the current one (F.aktAkGodina), and no active guest enrollment in the
		// year. It is also refused when the flag is O.
		if (action.equals(UPISGODINESTUDMREZAUNI_BUTTON)) {
			if (    (studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").
						getWrapperField().getString().equals("O")) ||
					(studMrezaUniAkGodVUForm.getFormField("F.datUpis").
						   getWrapperField().isNull()) ||
					(!studMrezaUniAkGodVUForm.getFormField("F.datIspis").
					   getWrapperField().isNull()) ||
					   (studMrezaUniAkGodVUForm.getFormField("F.akGodina").
						getWrapperField().getIntValue() < 
						studMrezaUniAkGodVUForm.getFormField("F.aktAkGodina").
						getWrapperField().getIntValue()) ||
					(studMrezaUniAkGodVUForm.getFormField("F.brojAktivanUpisGostAkGod").
							getWrapperField().getIntValue() > 0) ) 
			{
				return false;
			}
		}
		
		// The general conditions are the same as for year enrollment, plus at least one enrollment
		// in the year. Then, with flag D, an active guest enrollment is required. With flag O,
		// guest enrollments must stay below all enrollments: for example, 2 guest out of 2 is
		// refused, while 1 out of 2 passes. Any other flag value skips both of these checks.
		if (action.equals(BORAVAKSTUDMREZAUNI_BUTTON)) {
			if (    (studMrezaUniAkGodVUForm.getFormField("F.datUpis").
						getWrapperField().isNull()) ||
					(!studMrezaUniAkGodVUForm.getFormField("F.datIspis").
					   getWrapperField().isNull()) ||
					(studMrezaUniAkGodVUForm.getFormField("F.akGodina").
							getWrapperField().getIntValue() < 
							studMrezaUniAkGodVUForm.getFormField("F.aktAkGodina").
							getWrapperField().getIntValue()) ||
					(studMrezaUniAkGodVUForm.getFormField("F.brojUpisAkGod").
							getWrapperField().getIntValue() == 0) )
			{
				return false;
			} else {
				if (    (studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").
							getWrapperField().getString().equals("D")) &&
						(studMrezaUniAkGodVUForm.getFormField("F.brojAktivanUpisGostAkGod").
								getWrapperField().getIntValue() == 0) )
					{
						return false;
					} else if (    (studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").
										getWrapperField().getString().equals("O")) &&
								   (studMrezaUniAkGodVUForm.getFormField("F.brojUpisAkGod").
				   						getWrapperField().getIntValue() == 0 ||
				   					studMrezaUniAkGodVUForm.getFormField("F.brojUpisGostAkGod").
				   						getWrapperField().getIntValue() >= 
				   						studMrezaUniAkGodVUForm.getFormField("F.brojUpisAkGod").
				   						getWrapperField().getIntValue()) ) 
							{
								return false;
							} 
			}
			
			// Even after all field checks pass, at least one course row must be selected in the
			// detail list before the decision goes to the parent class.
			if (    (studMrezaUniUpPredAkGodListaForm.getFsa().isDataState()) &&
					(studMrezaUniUpPredAkGodListaForm.getTablePanel().getSelectedRows().length > 0) ) {
				return super.isActionPermittedByFrame(action);
			} else {
				return false;
			}
		}
			
		// Exam recognition is refused when the flag is D, when there is no enrollment date, when
		// an unenrollment date exists, for a past year, or when there is no active enrollment in
		// the year. After that, at least one course row must be selected.
		if (action.equals(PRIZNISPIT_BUTTON)) {
			if (    (studMrezaUniAkGodVUForm.getFormField("F.dolazniOdlazni").
						getWrapperField().getString().equals("D")) ||
					(studMrezaUniAkGodVUForm.getFormField("F.datUpis").
							getWrapperField().isNull()) ||
					(!studMrezaUniAkGodVUForm.getFormField("F.datIspis").
					   getWrapperField().isNull()) ||
					(studMrezaUniAkGodVUForm.getFormField("F.akGodina").
							getWrapperField().getIntValue() < 
							studMrezaUniAkGodVUForm.getFormField("F.aktAkGodina").
							getWrapperField().getIntValue()) ||
					(studMrezaUniAkGodVUForm.getFormField("F.brojAktivanUpisAkGod").
							getWrapperField().getIntValue()) == 0 ) {
						return false;
					} else {
						if (    (studMrezaUniUpPredAkGodListaForm.getFsa().isDataState()) &&
								(studMrezaUniUpPredAkGodListaForm.getTablePanel().getSelectedRows().length > 0) ) {
							return super.isActionPermittedByFrame(action);
						} else {
							return false;
						}
					}
			}
			// Other actions, and the three actions above that were not refused, are decided by the
			// parent class.
			return super.isActionPermittedByFrame(action);
		}
			
	// Asks provjeriStudMrezaUniUpisVU whether enrollment is possible. It then shows the
	// procedure's message, asks the user to confirm, builds the temp table and opens the
	// enrollment child. Any failed step stops the chain.
	private void obaviStudMrezaUpisVU() {
		// These three output fields start as null and are filled in order, JMBAG, allowed action
		// and message, from the row that the procedure returns.
		CharField p_JMBAG = new CharField();
		SmallintField p_mogucaAkcija = new SmallintField();
		CharField p_poruka = new CharField();
		p_JMBAG.setNull();
		p_mogucaAkcija.setNull();
		p_poruka.setNull();
		
		try {
			String ex = "EXECUTE PROCEDURE provjeriStudMrezaUniUpisVU " +
					    " (" +
						studMrezaUniAkGodVUForm.getFormField(
							"F.ESI").getWrapperField().getQuotedFormatted() + ", " +
						studMrezaUniAkGodVUForm.getFormField(
							"F.sifVU").getWrapperField().getQuotedFormatted() + ", " + 
						studMrezaUniAkGodVUForm.getFormField(
							"F.sifOrgJedPartner").getWrapperField().getQuotedFormatted() + ", " +
						studMrezaUniAkGodVUForm.getFormField(
							"F.dolazniOdlazni").getWrapperField().getQuotedFormatted() + ", " +
						studMrezaUniAkGodVUForm.getFormField(
							"F.virtUpis").getWrapperField().getQuotedFormatted() + ")";
			DbStatement.executeSelectIntoAndRelease(ex, new WrapperField [] {
					p_JMBAG,
					p_mogucaAkcija, 
					p_poruka,
			});				
		}catch (SQLException ex) {
			setMessage(studMrezaUniAkGodVUForm,ex, true);
			// After an error the master is refetched, so it shows the current database state
			// again.
			studMrezaUniAkGodVUForm.refetch();
			return;
		}
		// A result of 0 means enrollment is not allowed; the procedure's message is appended to
		// the information dialog.
		if (p_mogucaAkcija.getIntValue() == 0) {
			MessageDialog.information("Nije moguće obaviti upis studenta na visoko učilište!\n" + p_poruka.getString());
			return;
		}
		
		// The regex matches a literal backslash followed by n, so the two characters \n in the
		// message become a real line break before the message is shown.
		p_poruka.setValue(p_poruka.getString().replaceAll("\\\\n", "\n"));
		if (!MessageDialog.askConfirm(this, p_poruka.getString()+"\n" + 
				"Želite li nastaviti s upisom studenta na visoko učilište?", "Upis studenta na visoko učilište")) {
			return;
		}
		
		if (!initStudMrezaUniUpisVUTable()) {
			return;
		}
		
		Object [] values = new Object [] {
				UPISSTUDVUTEMP_NAME, 
				UPISSTUDVUTEMP_TITLE, 
				UPISSTUDVUTEMP_CLASS 
		};
		openChild(values);
	}
	
	// Recreates the per-session temp table _studMrezaUniUpisVUTemp and fills it from the master's
	// current values through insertStudMrezaUniUpisVUTemp. It returns false, after showing the
	// error, if creating or filling the table fails.
	private boolean initStudMrezaUniUpisVUTable() {
		// Errors from the DROP are ignored, so the CREATE step below runs whether or not an
		// earlier table existed.
		try {
			DbStatement.executeUpdateAndRelease(
				"DROP TABLE IF EXISTS _studMrezaUniUpisVUTemp");
		} catch (SQLException ex) {}
		try {
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE _studMrezaUniUpisVUTemp (" +
				" ESI                 NVARCHAR(255)  NOT NULL, " +
				"sifVU               INTEGER, " +
				"sifOrgJedPartner    INTEGER, " +
				"sifMrezaUni         SMALLINT , " +
				"virtUpis            CHAR(1) , " +
				"JMBAG               CHAR(10) , " +
				"OIB                 CHAR(11) , " +
				"oznDrzava           CHAR(2) , " +
				"datUpis             DATE " +
				") WITH NO LOG");
		}catch (SQLException ex) {
			setMessage(ex);
			return false;
		}
		
		try {
			String ex = 
				"EXECUTE PROCEDURE insertStudMrezaUniUpisVUTemp (" +
				studMrezaUniAkGodVUForm.getFormField(
					"F.ESI").getWrapperField().getQuotedFormatted() + ", " +
				studMrezaUniAkGodVUForm.getFormField(
					"F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
				studMrezaUniAkGodVUForm.getFormField(
						"F.sifOrgJedPartner").getWrapperField().getQuotedFormatted() + ", " +
				studMrezaUniAkGodVUForm.getFormField(
						"F.sifMrezaUni").getWrapperField().getQuotedFormatted() + ", " +
				studMrezaUniAkGodVUForm.getFormField(
					"F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
				studMrezaUniAkGodVUForm.getFormField(
					"F.virtUpis").getWrapperField().getQuotedFormatted() + ");";
			DbStatement.executeUpdateAndRelease(ex);
		}catch (SQLException ex) {
			setMessage(ex);
			return false;
		}
		return true;
	}
	
	// Rebuilds _studMrezaUniPriznIspitTemp in the same drop, create and fill order, but fills it
	// through insertStudMrezaUniPriznIspitTemp using only the master's VU code.
	private boolean initStudMrezaUniPriznatiIspitTable() {
		try {
			DbStatement.executeUpdateAndRelease(
				"DROP TABLE IF EXISTS _studMrezaUniPriznIspitTemp");
		} catch (SQLException ex) {}
		try {
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE _studMrezaUniPriznIspitTemp (" +
				" sifVU              INTEGER       NOT NULL, " +
				"oznDjelUsmeni      NCHAR(5), " +
				"datumPriznat       DATE, " +
				"komentar           VARCHAR(255)" +
				") WITH NO LOG");
		}catch (SQLException ex) {
			setMessage(ex);
			return false;
		}
		try {
			DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE insertStudMrezaUniPriznIspitTemp (" +
					studMrezaUniAkGodVUForm.getFormField(
							"F.sifVU").getWrapperField().getQuotedFormatted() +
					")"
			);
		}catch (SQLException ex) {
			setMessage(ex);
			return false;
		}
		return true;
	}
	
	// Builds the recognition temp table first. It then requires at least one selected course row
	// that has a network grade but no VU grade, and only then opens the recognition child.
	private void obaviStudMrezaPriznIspit() {
		if (!initStudMrezaUniPriznatiIspitTable()) {
			return;
		}
		
		int [] tempTableSelectedRows = studMrezaUniUpPredAkGodListaForm.getTablePanel().getSelectedRows();
		int cnt = 0;
		// For example, with three rows selected where only one has F.ocjenaMrezaUni set and
		// F.kratOcjenaZaVU empty, cnt ends at 1 and the child opens.
		for (int i : tempTableSelectedRows) {
			// Each cell value is converted with toString and its length tested, so an empty string
			// counts as missing.
			if (    (studMrezaUniUpPredAkGodListaForm.getValue(
							studMrezaUniUpPredAkGodListaForm.getFormField("F.ocjenaMrezaUni"), i).toString().length() > 0) &&
					(studMrezaUniUpPredAkGodListaForm.getValue(
							studMrezaUniUpPredAkGodListaForm.getFormField("F.kratOcjenaZaVU"), i).toString().length() == 0) ) {
				cnt++;
			}
		}
		// By the time this check runs, the temp table has already been rebuilt, even if the child
		// is never opened.
		if (cnt == 0) {
			MessageDialog.information("Nije moguće obaviti priznavanje niti jednog odabranog predmeta!"); 
			return;
		}
		
		Object [] values = new Object [] {
				PRIZNISPITTEMP_NAME, 
				PRIZNISPITTEMP_TITLE, 
				PRIZNISPITTEMP_CLASS 
		};
		openChild(values);
	}
	
	// Opens the modal study list child, which customizeOpening filters to this student's studies;
	// because this method declares SQLException, executeCustomAction wraps the call in a catch.
	private void evidentirajBoravakStudMrezaUni() throws SQLException {
		Object [] values = new Object [] {
				STUDSTUDIJVU_LISTA_NAME, 
				STUDSTUDIJVU_LISTA_TITLE, 
				STUDSTUDIJVU_LISTA_CLASS 
		};
		openChild(values);
	}
	
	// Returns the detail list form that init creates; before init runs, the field is still null.
	public StudMrezaUniUpPredAkGodListaForm listaForm() {return studMrezaUniUpPredAkGodListaForm; }
}
