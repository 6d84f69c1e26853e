/*
 * Shows a header form for a study program from the register in one academic year, with two list
 * forms beneath it that follow the header's sifVU, sifStudProgUpisnik and akGodina fields. init
 * wires the forms, their layout, the query and master-detail links, and the lookup frames. Three
 * side-bar link captions act both as button text and as action keys, so the constructor's caption
 * rewrite must happen before addCustomToolbarButtons and the action checks read them. Two of the
 * actions drive a stored procedure twice: a first pass returns counts for a confirmation dialog,
 * and a second pass runs only if the user agrees. The third action opens a modal copy list whose
 * query customizeOpening restricts using the header's current values.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaForm;
import isvu.app.standalone.gui.form.nasprog.StudProgUpisnikIshodUcenjaAkGodListaForm;
import isvu.app.standalone.gui.form.nasprog.UpisnikSmjerAkGodinaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.UnesiCijeliBrojDialog;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * The inherited frame calls init, customizeOpening, addCustomToolbarButtons,
 * isActionPermittedByFrame, executeCustomAction and isOpeningModal, and this class overrides them
 * to add the header/list screen and its copy actions.
 */
public class StudProgUpisnikIshodUcenjaAkGodMDFrame extends ClassicFormFrame  {

	/**
	 * Each NAME/TITLE/MENU/CLASS group describes one linked frame, and each CLASS string is a
	 * fully qualified class name handed to bindList, bindLookup or openChild.
	 */
	public static final String STUDPROGUPISNIKISHODUCENJAAKGODGLAVA_LISTA_NAME = "studProgUpisnikIshodUcenjaAkGodGlava_lista";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGODGLAVA_LISTA_TITLE = "Lista - Studijski programi u akademskoj godini";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGODGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaListaFrame";
	
	public static final String ISHODUC_NAME = "ishodUcenja";
	public static final String ISHODUC_TITLE = "Ishod učenja";
	public static final String ISHODUC_MENU = "Ishod učenja";
	public static final String ISHODUC_CLASS = "isvu.app.standalone.gui.frame.katalog.IshodUcenjaMLFrame";
	
	public static final String ISHODUC_LISTA_NAME = "ishodUcenjaLista";
	public static final String ISHODUC_LISTA_TITLE = "Lista-Ishod učenja";
	public static final String ISHODUC_LISTA_MENU = "Lista-Ishod učenja";
	public static final String ISHODUC_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.IshodUcenjaMLListaFrame";
	
	public static final String STUDPROGUPISNIK_NAME = "studProgUpisnik";
	public static final String STUDPROGUPISNIK_TITLE = "Studijski program iz upisnika";
	public static final String STUDPROGUPISNIK_MENU = "Studijski program iz upisnika";
	public static final String STUDPROGUPISNIK_CLASS = "isvu.app.standalone.gui.frame.basic.StudProgUpisnikFrame";
	
	public static final String STUDPROGUPISNIK_LISTA_NAME = "studProgUpisnikLista";
	public static final String STUDPROGUPISNIK_LISTA_TITLE = "Lista-Studijski program iz upisnika";
	public static final String STUDPROGUPISNIK_LISTA_MENU = "Lista-Studijski program iz upisnika";
	public static final String STUDPROGUPISNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudProgUpisnikListaFrame";
	
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	
	/**
	 * Title of the side-bar task pane that holds the three copy links.
	 */
	public static final String KOPIRANJE = "Kopiranje ishoda učenja";
		
	/**
	 * These three fields are not final because the constructor may replace them, and their values
	 * are compared with the action string in isActionPermittedByFrame and executeCustomAction, so
	 * changing a caption also changes the action key.
	 */
	public static String COPY_ISHOD_SVI_STUDPROGAG = "- svih studijskih programa u drugu ak.godinu";
	public static String COPY_ISHOD_AKGOD = "- prikazaniog studijskog programa u drugu ak. godinu";
	public static String COPY_ISHOD_STUDPROG = "- prikazanog studijskog programa na drugi studijski program";
	
	public static final String STUDPROGUPISNIKCOPY_LISTA_NAME = "studProgUpisnikCopy_lista";
	public static final String STUDPROGUPISNIKCOPY_LISTA_TITLE = "Lista-Studijski program u akademskoj godini";
	public static final String STUDPROGUPISNIKCOPY_LISTA_MENU = "Lista-Studijski program u akademskoj godini";
	public static final String STUDPROGUPISNIKCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.StudProgUpisnikIshodUcenjaAkGodCopyListaFrame";
	
	/**
	 * Possible values for dbModel.
	 */
	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";
	public static final String ISVUADMIN = "isvuadmin";
	public static final String PDS = "pds";

	/**
	 * Static, so one value is shared by every instance of this frame, and it starts as STUDENTSKA
	 * until setDbModel changes it.
	 */
	protected static String dbModel = STUDENTSKA;
		
	protected StudProgUpisnikIshodUcenjaAkGodGlavaForm studProgUpisnikIshodUcenjaAkGodGlavaForm;
	protected UpisnikSmjerAkGodinaListaForm upisnikSmjerAkGodinaListaForm;
	protected StudProgUpisnikIshodUcenjaAkGodListaForm studProgUpisnikIshodUcenjaAkGodListaForm;

	/**
	 * Caption replacement happens here, before the side-bar buttons are built, so the buttons and
	 * the action comparisons see the same strings.
	 */
	public StudProgUpisnikIshodUcenjaAkGodMDFrame() {

		// In GUI version 2 the captions get a line break and indentation, and are passed through
		// decorateHtmlLinkCaption. Because the fields are static, every later read uses the new
		// text, including reads from other instances.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			COPY_ISHOD_SVI_STUDPROGAG = decorateHtmlLinkCaption("- svih studijskih programa <br/>&nbsp&nbsp u drugu ak.godinu");
			COPY_ISHOD_AKGOD = decorateHtmlLinkCaption("- prikazanog studijskog programa <br/>&nbsp&nbsp u drugu ak. godinu");
			COPY_ISHOD_STUDPROG = decorateHtmlLinkCaption("- prikazanog studijskog programa <br/>&nbsp&nbsp na drugi studijski program");
		}
	}
	
	

	/**
	 * Builds the three forms, registers them, links queries and master-detail keys, lays them out,
	 * and binds the list frame and the lookup frames, all of which refer to the form fields
	 * declared here.
	 */
	protected void init() {

		// An anonymous subclass of the header form that only narrows when the Preview action is
		// allowed.
		studProgUpisnikIshodUcenjaAkGodGlavaForm = 
				new StudProgUpisnikIshodUcenjaAkGodGlavaForm(this){
						
						// Preview in the header form is allowed only when the form is enabled and
						// its state machine is in DATA.
						@Override
						protected boolean isActionPermittedRoot(String action) {
							if (action.equals("Preview")) {
								return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
							} 
							return super.isActionPermittedRoot(action);
						}
			};

		upisnikSmjerAkGodinaListaForm = new UpisnikSmjerAkGodinaListaForm(this, "Element strukture studija vezan uz studijski program iz upisnika");

		studProgUpisnikIshodUcenjaAkGodListaForm = new StudProgUpisnikIshodUcenjaAkGodListaForm(this, "Ishod učenja");

		// The forms are registered before the links below, because those calls take the form
		// objects as arguments.
		addForm(studProgUpisnikIshodUcenjaAkGodGlavaForm);
		addForm(upisnikSmjerAkGodinaListaForm);
		addForm(studProgUpisnikIshodUcenjaAkGodListaForm);

		studProgUpisnikIshodUcenjaAkGodGlavaForm.setUserDefinedReportLongName("Studijski program iz upisnika u akademskoj godini");

		upisnikSmjerAkGodinaListaForm.setUserDefinedReportLongName("Element strukture studija vezan uz studijski program iz upisnika");
		studProgUpisnikIshodUcenjaAkGodListaForm.setUserDefinedReportLongName("Ishod učenja");

		// 1) multiformska QBE veza
		//---------------------------------------------------------
		
		// QBE veza izmedu forme studProgUpisnikIshodUcenjaAkGodGlavaForma i studProgUpisnikIshodUcenjaAkGodListaForm 
		
		studProgUpisnikIshodUcenjaAkGodListaForm.setMultiFormQueryEnabled(true);
		
		// QBE binding na path iskazan u QBE stablu 
		studProgUpisnikIshodUcenjaAkGodGlavaForm.addMultiformQbeConnection
			(studProgUpisnikIshodUcenjaAkGodListaForm, "/studProgUpisnikIshodUcenjaAkGod/studProgUpisnikIshodUcenjaAkGodGlava");
		
		
		// 2) organizacija ekrana na razini Linka (=Frame = tzv.deskriptorsko vodjenje)
		// --------------------------------
		// Razmjestaj Frame komponenti na razini Linka
		SplitFrameContainer sp1, sp2;

		// sp2 is created with SwingConstants.VERTICAL and stacks the outcome list over the element
		// list, while sp1 puts the header above sp2.
		sp1 = new SplitFrameContainer();
		sp2 = new SplitFrameContainer(SwingConstants.VERTICAL);

		// sp2 ima gore forme za studProgUpisnikIshodUcenjaAkGodListaForm
		// a dolje je upisnikSmjerAkGodinaListaForm
		sp2.addTopFrameComponent(studProgUpisnikIshodUcenjaAkGodListaForm);
		sp2.addBottomFrameComponent(upisnikSmjerAkGodinaListaForm);

		// u sp1 su
		// studProgUpisnikIshodUcenjaAkGodGlavaForm gore a sp2 dolje
		sp1.addTopFrameComponent(studProgUpisnikIshodUcenjaAkGodGlavaForm);
		sp1.addBottomFrameComponent(sp2);

		// Only sp1 is added to the frame directly, and the other forms are shown through it.
		addFrameComponent(sp1);
		
		// 3) multiformske DBMODEL FK veze
		//---------------------------------------------------------
		
		// Dodaje master-detail vezu veze od forme 
		// studProgUpisnikIshodUcenjaAkGodGlavaForm prema upisnikSmjerAkGodinaListaForm + fsm relacija

		Object bf1[] = {"F.sifVU", "F.sifStudProgUpisnik", "F.akGodina"};
		// The same field array is passed as both master and detail keys, so both forms must expose
		// F.sifVU, F.sifStudProgUpisnik and F.akGodina under those exact names.
		bindMDForms(studProgUpisnikIshodUcenjaAkGodGlavaForm, upisnikSmjerAkGodinaListaForm,
				bf1, bf1);
		
		// Dodaje master-detail vezu veze od forme 
		// studProgUpisnikIshodUcenjaAkGodGlavaForm prema studProgUpisnikIshodUcenjaAkGodListaForm + fsm relacija

		Object bf2[] = {"F.sifVU", "F.sifStudProgUpisnik", "F.akGodina"};
		// The same three keys tie the outcome list to the header, so both detail lists follow the
		// same header record.
		bindMDForms(studProgUpisnikIshodUcenjaAkGodGlavaForm, studProgUpisnikIshodUcenjaAkGodListaForm,
				bf2, bf2);

		
		// 4) LISTA - frame
		// --------------------------------
		// Inicijalizira Link
		// StudProgUpisnikIshodUcenjaAkGodGlavaListaFrame (frame s listom)
		// za zadani formu studProgUpisnikIshodUcenjaAkGodGlavaForm 
		
		bindList(STUDPROGUPISNIKISHODUCENJAAKGODGLAVA_LISTA_NAME,
				STUDPROGUPISNIKISHODUCENJAAKGODGLAVA_LISTA_TITLE,
				STUDPROGUPISNIKISHODUCENJAAKGODGLAVA_LISTA_CLASS);

		// konstruiram virtualne FK veze preko kojih se definira QBE 
		Object bfFkIshodUcenja[] = {"F.sifIshodUcenja"};
		// Each Fk/Pk pair maps fields of the calling form (Fk) to fields of the looked-up frame
		// (Pk), position by position.
		Object bfPkIshodUcenja[] = {"F.sifIshodUcenja"};
		
		Object bfFkStudProgUpisnik[] = {"F.sifStudProgUpisnik"};
		Object bfPkStudProgUpisnik[] = {"F.sifStudProgUpisnik"};
		
		Object bfFkOrgJed[] = {"F.sifVU"};
		// This is the only pair whose names differ: the form's F.sifVU is matched with the
		// lookup's F.sifOrgJed.
		Object bfPkOrgJed[] = {"F.sifOrgJed"};
		
		// The smjer lookup needs two keys because smjer rows are identified by sifVU together with
		// sifSmjer.
		Object bfFkSmjer[] = {"F.sifVU" ,"F.sifSmjer"};
		Object bfPkSmjer[] = {"F.sifVU" ,"F.sifSmjer"};
		
		// The outcome-list form gets a "Lookup free" frame and a "Lookup grid" frame on the same
		// sifIshodUcenja key.
		bindLookup("Lookup free",
				ISHODUC_TITLE, ISHODUC_NAME,
				ISHODUC_MENU, ISHODUC_CLASS, studProgUpisnikIshodUcenjaAkGodListaForm,
				bfFkIshodUcenja, bfPkIshodUcenja);
		
		bindLookup("Lookup grid",
				ISHODUC_LISTA_TITLE, ISHODUC_LISTA_NAME,
				ISHODUC_LISTA_MENU, ISHODUC_LISTA_CLASS, studProgUpisnikIshodUcenjaAkGodListaForm,
				bfFkIshodUcenja, bfPkIshodUcenja);
		
		// The header form gets both lookup styles on sifStudProgUpisnik, plus a free lookup for
		// the higher-education institution.
		bindLookup("Lookup free",
				STUDPROGUPISNIK_TITLE, STUDPROGUPISNIK_NAME,
				STUDPROGUPISNIK_MENU, STUDPROGUPISNIK_CLASS, studProgUpisnikIshodUcenjaAkGodGlavaForm,
				bfFkStudProgUpisnik, bfPkStudProgUpisnik);
		
		bindLookup("Lookup grid",
				STUDPROGUPISNIK_LISTA_TITLE, STUDPROGUPISNIK_LISTA_NAME,
				STUDPROGUPISNIK_LISTA_MENU, STUDPROGUPISNIK_LISTA_CLASS, studProgUpisnikIshodUcenjaAkGodGlavaForm,
				bfFkStudProgUpisnik, bfPkStudProgUpisnik);
		
		bindLookup("Lookup free",
				ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
				ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, studProgUpisnikIshodUcenjaAkGodGlavaForm,
				bfFkOrgJed, bfPkOrgJed);
		
		// This is the only lookup call with a third field array, which passes bfFkSmjer again
		// after the FK/PK pair.
		bindLookup("Lookup free",
				SMJER_TITLE, SMJER_NAME,
				SMJER_MENU, SMJER_CLASS, upisnikSmjerAkGodinaListaForm,
				bfFkSmjer, bfPkSmjer, bfFkSmjer);
	}

		
	/**
	 * Runs for the most recently opened child (lastChild) and changes only the copy list, leaving
	 * other children with their default opening.
	 */
	protected void customizeOpening() {
		
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		
		// The name check matches STUDPROGUPISNIKCOPY_LISTA_NAME, which
		// kopirajStudijskiProgramIshodUcenja puts first in its openChild values, so only that path
		// reaches this branch.
		if (lastChild.getName().equals(STUDPROGUPISNIKCOPY_LISTA_NAME)) {
			((StudProgUpisnikIshodUcenjaAkGodCopyListaFrame)lastChild).setReferenca(this);
			
			FormField ff1 = 
					studProgUpisnikIshodUcenjaAkGodGlavaForm.getFormField("F.sifStudProgUpisnik");
			WrapperField wf1 = ff1.getWrapperField();
				
			FormField ff2 = 
					studProgUpisnikIshodUcenjaAkGodGlavaForm.getFormField("F.akGodina");
			WrapperField wf2 = ff2.getWrapperField();
			
			FormField ff3 = 
					studProgUpisnikIshodUcenjaAkGodGlavaForm.getFormField("F.sifVU");
			WrapperField wf3 = ff3.getWrapperField();
			
			
			// oznPDS is "N" unless the main frame's name starts with "isvupds", in which case it
			// is "D". The copy procedure is chosen by the same name test.
			CharField oznPDS = new CharField();
			oznPDS.setValue("N");
			
			if (getMainFrame().getName().startsWith("isvupds")) {
				oznPDS.setValue("D");
			}
			
			
			// where part novog frame-a nasljeduje referencni frame (this) 
			String pwp = 
				" studProgUpisnik.sifStudProgUpisnik <> " + wf1.getQuotedFormatted() + 
				" AND EXISTS " + 
				"(SELECT 1 FROM smjer, razStudijKat" + 
				" WHERE " + 
				  "smjer.sifRazStudij = razStudijKat.sifRazStudij" + 
				  " AND razStudijKat.oznPDS = " + oznPDS.getQuotedFormatted() + 
				  " AND smjer.sifVU = " + wf3.getQuotedFormatted() + 
				  " AND " + "jeUpisnikSmjerUAkGod(smjer.sifVU" + 
				      ", smjer.sifSmjer" + 
				      ", studProgUpisnik.sifStudProgUpisnik" + 
				      "," + wf2.getQuotedFormatted() + ") = 1" +   
                ")";
						
			// The predefined where part is set before confirmQuery, so the first query of the
			// child list is already filtered.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
			childForm.confirmQuery(true);
			
		} 
	}
	
	// Dodavanje specificnih mogucnosti u Side bar
	//-----------------------
	public void addCustomToolbarButtons() {
		// The captions given to createLinkButtonForSideBar are the same strings that
		// executeCustomAction later matches.
		addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
				createLinkButtonForSideBar(COPY_ISHOD_SVI_STUDPROGAG),
				createSideBarGap(),
				createLinkButtonForSideBar(COPY_ISHOD_AKGOD),
				createSideBarGap(),
				createLinkButtonForSideBar(COPY_ISHOD_STUDPROG)
			});
	}
	
	/**
	 * All three copy actions need both the header and the outcome list to be in data state, while
	 * the element-of-structure list is not checked.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(COPY_ISHOD_SVI_STUDPROGAG) || action.equals(COPY_ISHOD_STUDPROG) ||
			action.equals(COPY_ISHOD_AKGOD)) {
			return 
				studProgUpisnikIshodUcenjaAkGodGlavaForm.getFsa().isDataState() &&
				studProgUpisnikIshodUcenjaAkGodListaForm.getFsa().isDataState();
			
		} else {
			return super.isActionPermittedByFrame(action);
		}
	}
	
	/**
	 * COPY_ISHOD_SVI_STUDPROGAG maps to tip 1 and COPY_ISHOD_AKGOD maps to tip 2.
	 * COPY_ISHOD_STUDPROG opens the copy list. Any other action string does nothing here.
	 */
	public void executeCustomAction(String action) {
		if (action.equals(COPY_ISHOD_SVI_STUDPROGAG)) {
			kopirajIshodUcenjaAkGodina(1, null);
		} else if (action.equals(COPY_ISHOD_AKGOD)) {
			kopirajIshodUcenjaAkGodina(2, null);
		} else if (action.equals(COPY_ISHOD_STUDPROG)) {
			// An SQLException from opening the child is shown through setMessage instead of being
			// rethrown.
			try {
				kopirajStudijskiProgramIshodUcenja();
			} catch (SQLException e) {
				setMessage(e);
			}
		}
	}
		
	/**
	 * values[0] holds the child's name, as in the array built by
	 * kopirajStudijskiProgramIshodUcenja, and the copy list is forced to open modally.
	 */
	protected boolean isOpeningModal(Object[] values) {
		if (values[0].toString().equals(STUDPROGUPISNIKCOPY_LISTA_NAME)) return true;
		return super.isOpeningModal(values);
	}
	


	private void kopirajStudijskiProgramIshodUcenja() throws SQLException {
		// Name, title and class, in that order, which is the triple openChild receives and the
		// order isOpeningModal relies on when it reads index 0.
		Object[] values = new Object[] {
			STUDPROGUPISNIKCOPY_LISTA_NAME, STUDPROGUPISNIKCOPY_LISTA_TITLE, 
			STUDPROGUPISNIKCOPY_LISTA_CLASS};
		openChild(values);
	}
	
	/**
	 * Copies to a year the user chooses, either for all programs (tip 1) or for the shown program
	 * (tip 2). The flow is: read year bounds, ask for the year, run a counting pass, confirm, then
	 * run the copy pass. Any tip outside 1..2 returns at once.
	 */
	private void kopirajIshodUcenjaAkGodina(int tip, IntegerField sifStudProgUpisnikU)  {

		/*
		 * tip = 1 -> kopiranje svih studijskih programa u drugu akademsku
		 *        godinu
		 * tip = 2 -> kopiranje prikazanog studijskog programa u drugu
		 *        akademsku godinu
		 */
		if (tip < 1 || tip > 2) return;

		IntegerField akGodinaNPmin = new IntegerField();
		IntegerField akGodinaNPmax = new IntegerField();

		NasProgSmjerWrapper nasProgSmjerWrapper = new NasProgSmjerWrapper();
		SmallintField akGodinaU = new SmallintField();
		
		
		// The lowest and highest akGodina in nasProgSmjer for the header's institution become the
		// last two arguments of the year dialog.
		String naredba = "SELECT MIN(akGodina), MAX(akGodina) " +	"FROM " + nasProgSmjerWrapper.getTableSelectName() +
				          " nasProgSmjer WHERE sifVU = "	+ 
				          studProgUpisnikIshodUcenjaAkGodGlavaForm
						      .getFormField("F.sifVU").getWrapperField().getQuotedFormatted();

		try {
			// If reading the bounds fails, the error is reported on the header form and no dialog
			// is shown.
			DbStatement.executeSelectIntoAndRelease(naredba,
					new WrapperField[] { akGodinaNPmin, akGodinaNPmax });
		} catch (SQLException e) {
			setMessage(studProgUpisnikIshodUcenjaAkGodGlavaForm, e, true);
			return;
		}
		
		// For example, if the table holds years 2015 to 2020 for this institution, the dialog is
		// built with 2015 and 2020.
		UnesiCijeliBrojDialog unesiAkGodinuDialog = new UnesiCijeliBrojDialog(this, 
				"Akademska godina u koju će biti kopirani ishodi učenja", 
				"Akademska godina", 
				akGodinaNPmin.getIntValue(), akGodinaNPmax.getIntValue());
		unesiAkGodinuDialog.setLocation(GUIApplicationContext.getCenteredOnParent(unesiAkGodinuDialog, this));
		
		unesiAkGodinuDialog.showDialog();

		// Cancelling disposes the dialog and stops before any procedure call.
		if (unesiAkGodinuDialog.isCanceled()) {
			unesiAkGodinuDialog.dispose();
			return;
		}

		akGodinaU.setValue(unesiAkGodinuDialog.getCijeliBroj());
		
		// The target year must differ from the header year. For example, with the header at 2020
		// and 2020 entered, an error is shown and nothing is run.
		if (akGodinaU.getIntValue() == 
			studProgUpisnikIshodUcenjaAkGodGlavaForm
					.getFormField("F.akGodina").getWrapperField()
					.getIntValue()) {
			MessageDialog.error("Akademska godina u koju će biti obavljeno kopiranje" + " \nne može biti jednaka prikazanoj akademskoj godini.");
			return;
		}

		IntegerField cntIshodPrije = new IntegerField();
		IntegerField cntZaKopiranje = new IntegerField();
		IntegerField cntKopirano = new IntegerField();

		
		CharField oznPDS = new CharField();
		oznPDS.setValue("N");
		
		
		if (getMainFrame().getName().startsWith("isvupds")) {
			oznPDS.setValue("D");
		}
		
	
		// The procedure name is picked by the same "isvupds" main-frame prefix used for oznPDS in
		// customizeOpening.
		String procName = "kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS" ;
		if (getMainFrame().getName().startsWith("isvupds")) {
			procName = "kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS" ;
		}
		
		
		// Shared argument prefix: institution, source year from the header, target year from the
		// dialog, then two program arguments appended below.
		String naredbaPocetak = "EXECUTE PROCEDURE " + 
								procName + "(" + 
				                studProgUpisnikIshodUcenjaAkGodGlavaForm
								      .getFormField("F.sifVU")
								      .getWrapperField().getQuotedFormatted() + ", " + 
							    studProgUpisnikIshodUcenjaAkGodGlavaForm
								      .getFormField("F.akGodina")
								      .getWrapperField().getQuotedFormatted() + ", "+ 
				                akGodinaU.getQuotedFormatted() + ", ";
                                 
                                 
		// tip 1 passes NULL for both program arguments. tip 2 passes the shown sifStudProgUpisnik
		// twice.
		if (tip == 1) {
			naredbaPocetak = naredbaPocetak + " NULL, NULL";
		} else  {
			naredbaPocetak = naredbaPocetak +  
				studProgUpisnikIshodUcenjaAkGodGlavaForm
					.getFormField("F.sifStudProgUpisnik")
					.getWrapperField().getQuotedFormatted() + 
				", "+
				studProgUpisnikIshodUcenjaAkGodGlavaForm
					.getFormField("F.sifStudProgUpisnik")
					.getWrapperField().getQuotedFormatted();
		}

		// First pass with the last two arguments 0, 0. Its three result columns fill the counts
		// used for the confirmation below.
		naredba = naredbaPocetak + ", 0, 0)";

		// The wait cursor is reset on both the error path and the success path.
		setWaitCursor();
		try {
			DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[] {
					cntIshodPrije, cntZaKopiranje, cntKopirano });
		} catch (SQLException e) {
			setDefaultCursor();
			setMessage(studProgUpisnikIshodUcenjaAkGodGlavaForm, e, true);
			return;
		}
		setDefaultCursor();

		// If the counting pass finds nothing to copy, an information message is shown and the
		// second call is skipped.
		if (cntZaKopiranje.getIntValue() == 0) {
			MessageDialog.information("Ne postoje ishodi učenja koje je potrebno kopirati.");
			return;
		}

		// The dialog text names the scope (all programs or the shown one) and both years, with the
		// quoted formatting trimmed.
		String poruka = "Obavit će se kopiranje ishoda učenja";

		if (tip == 1) {
			poruka = poruka + " SVIH studijskih programa iz"
					+ " akademske godine "
					+ studProgUpisnikIshodUcenjaAkGodGlavaForm
						.getFormField("F.akGodina")
						.getWrapperField().getQuotedFormatted().trim() + " u"
					+ " akademsku godinu " + akGodinaU.getQuotedFormatted().trim() + ".";
		} else {
			poruka = poruka + " prikazanog studijskog programa" + " iz akademske godine "
					+ studProgUpisnikIshodUcenjaAkGodGlavaForm
						.getFormField("F.akGodina")
						.getWrapperField().getQuotedFormatted().trim() + " u" + " akademsku godinu "
					+ akGodinaU.getQuotedFormatted().trim() + ".";
		}

		// Only the two counts shown in the confirmation get the grouped "## ### ###" format.
		cntIshodPrije.setFormat("## ### ###");
		cntZaKopiranje.setFormat("## ### ###");

		
		
		poruka = poruka +
				"\n\n  - do sada evidentirano ishoda učenja u ak. godini "
				+ akGodinaU.getQuotedFormatted().trim()
				+ " :            "
				+ cntIshodPrije.getFormatted()
				+ "\n"
				+ "  - broj ishoda učenja koje je moguće kopirati u ak. godinu "
				+ akGodinaU.getQuotedFormatted().trim()
				+ ":"
				+ cntZaKopiranje.getFormatted();
		poruka = poruka
				+ "\n\nKopirani će biti samo ishodi učenja koji do sada nisu evidentirani. \n\nŽelite li obaviti kopiranje?";

		// If the user declines, the method returns before the second procedure call.
		if (!MessageDialog.askConfirm(this, poruka, "Kopiranje ishoda učenja studijskog programa")) {
			return;
		}

		// The second pass differs from the first only in the first trailing flag being 1, and its
		// cntKopirano is the number reported to the user.
		naredba = naredbaPocetak + ", 1, 0)";

		setWaitCursor();

		// The success message is shown only after the call returns without an exception, and a
		// failure is reported on the header form instead.
		try {
			DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[] {
					cntIshodPrije, cntZaKopiranje, cntKopirano });
			setDefaultCursor();
			MessageDialog.information("Obavljeno kopiranje " + cntKopirano.getFormatted().trim()
					+ " ishoda učenja !");
		} catch (SQLException e) {
			setDefaultCursor();
			setMessage(studProgUpisnikIshodUcenjaAkGodGlavaForm, e, true);
		}
		setDefaultCursor();
	}



	/**
	 * Changes the shared static model for every instance of this frame.
	 */
	public static void setDbModel(String dbModel) {
		StudProgUpisnikIshodUcenjaAkGodMDFrame.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}

	/**
	 * Report preview is handed to IsvuMDFrameReportPreview with this frame as its source.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}
