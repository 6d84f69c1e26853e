/*
 * Builds a master-detail window for assigning students to teaching groups. A header form sits on
 * top, and below it two tabs list the students already assigned and the candidate students fetched
 * for assignment. init creates the three forms and links the header to the assigned list by the
 * eight group key fields. It also registers lookups, and customizeOpening pre-filters their child
 * windows from the header's values. The conditions action opens a modal window and passes this
 * frame to its form; dohvatiPoUvjetima stores a condition in wherePart and combines it with a
 * header-derived filter to query the candidate list, which rasporedi then assigns and re-queries.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.UvjetiDohvataTempListaForm;
import isvu.app.standalone.gui.form.stud.RasporedStudGrupa2ListaForm;
import isvu.app.standalone.gui.form.stud.RasporedStudGrupaGlavaForm;
import isvu.app.standalone.gui.form.stud.ZaRasporedStudGrupaListaForm;
import isvu.app.standalone.gui.frame.basic.UvjetiDohvataTempListaFrame;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import javax.swing.JComponent;

/**
 * Subclass of ClassicFormFrame whose forms and lookups are wired in init. Its custom actions are
 * dispatched by executeCustomAction and gated by isActionPermittedByFrame.
 */
public class RasporedStudGrupaMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and class of the header's list window, registered once through bindList in init.
	 */
	final static public String   STUDGRZNASTGL_LISTA_NAME            = "rasporedStudGrupaGlava_lista";
	final static public String   STUDGRZNASTGL_LISTA_TITLE           = "Lista - Raspoređivanje studenata po grupama";
    final static public String   STUDGRZNASTGL_LISTA_CLASS           = "isvu.app.standalone.gui.frame.basic.RasporedStudGrupaGlavaListaFrame";

	/**
	 * Each NAME/TITLE/MENU/CLASS group below describes one lookup window and is passed as a set to
	 * bindLookup. Some NAME values are also matched in customizeOpening to decide how the opened
	 * child is pre-filtered.
	 */
	final static public String   STUDRASPOREDGRUPA_NAME              = "studRasporedGrupaMD";
	final static public String   STUDRASPOREDGRUPA_TITLE             = "Raspored po grupama za studenta";
	final static public String   STUDRASPOREDGRUPA_MENU              = "Raspored po grupama za studenta";
	final static public String   STUDRASPOREDGRUPA_CLASS             = "isvu.app.standalone.gui.frame.stud.StudRasporedGrupaMDFrame";
	
	final static public String         ORGJED_LISTA_NAME            = "orgJed_lista";
	final static public String         ORGJED_LISTA_TITLE           = "Lista - Visoko učilište";
	final static public String         ORGJED_LISTA_MENU            = "Lista - Visoko učilište";
	final static public String         ORGJED_LISTA_CLASS           = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	final static public String         ORGJED_NAME                  = "orgJed";
	final static public String         ORGJED_TITLE                 = "Visoko učilište";
	final static public String         ORGJED_MENU                  = "Visoko učilište";
	final static public String         ORGJED_CLASS                 = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	final static public String         PRED_NAME                    = "pred";
	final static public String         PRED_TITLE                   = "Predmet";
	final static public String         PRED_MENU                    = "Predmet";
	final static public String         PRED_CLASS                   = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	final static public String         PREDAKGOD_LISTA_NAME         = "predAkGod_lista";
	final static public String         PREDAKGOD_LISTA_TITLE        = "Lista - Predmet u ak. godini";
	final static public String         PREDAKGOD_LISTA_MENU         = "Lista - Predmet u ak. godini";
	final static public String         PREDAKGOD_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";

	final static public String         KIPAKGOD_LISTA_NAME          = "kompIzvPredAkGod_lista";
	final static public String         KIPAKGOD_LISTA_TITLE         = "Lista - Komponenta predmeta u ak. godini";
	final static public String         KIPAKGOD_LISTA_MENU          = "Lista - Komponenta predmeta u ak. godini";
	final static public String         KIPAKGOD_LISTA_CLASS         = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

	final static public String         RBRELUSTNAST_LISTA_NAME      = "nazRbrElUstNast_lista";
	final static public String         RBRELUSTNAST_LISTA_TITLE     = "Lista - Semestri u ak. godini";
	final static public String         RBRELUSTNAST_LISTA_MENU      = "Lista - Semestri u ak. godini";
	final static public String         RBRELUSTNAST_LISTA_CLASS     = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

	final static public String         VRNASTVU_LISTA_NAME          = "vrNastVU_lista";
	final static public String         VRNASTVU_LISTA_TITLE         = "Lista - Vrsta nastave na visokom učilištu";
	final static public String         VRNASTVU_LISTA_MENU          = "Lista - Vrsta nastave na visokom učilištu";
	final static public String         VRNASTVU_LISTA_CLASS         = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
	
	/**
	 * These two strings serve as button and link labels and also as the action keys compared in
	 * executeCustomAction and isActionPermittedByFrame, so renaming one changes all three uses.
	 */
	final static public String 		   RASPOREDI					= "Rasporedi";
	final static public String 		   UVJETI_DOHVATA				= "Uvjeti dohvata";
	/**
	 * customizeOpening checks this name, and isOpeningModal compares against the same text written
	 * as a literal, so both places must change together.
	 */
	final static public String         UVJETIDOHVATA_NAME           = "uvjetiDohvata";
	final static public String         UVJETIDOHVATA_TITLE             = "Uvjeti dohvata";
	final static public String         UVJETIDOHVATA_CLASS           = "isvu.app.standalone.gui.frame.basic.UvjetiDohvataTempListaFrame";

	// ------------------------------------------------------------------------
	protected RasporedStudGrupaGlavaForm    rasporedStudGrupaGlavaForm;
	protected RasporedStudGrupa2ListaForm 	rasporedStudGrupa2ListaForm;
	protected ZaRasporedStudGrupaListaForm 	zaRasporedStudGrupaListaForm;
	/**
	 * Assigned only by uvjeti_dohvata after the conditions window opens, so it stays null until
	 * that action has run once.
	 */
	protected UvjetiDohvataTempListaForm	uvjetiDohvata;

	/**
	 * Last condition given to dohvatiPoUvjetima. It starts empty, so a rasporedi before any
	 * conditions were set re-queries with the header filter alone.
	 */
	protected String wherePart = "";
	
	
	/**
	 * Only sets the help topic; forms are built later in init.
	 */
	public RasporedStudGrupaMDFrame() {
		super();
		setHelpIDString("ID_rasporedjivanje_studenata_po_grupama");
	}

	// ------------------------------------------------------------------------
	protected void init() {

		// Anonymous subclass of the header form, used so that Preview permission can depend on the
		// header's own state.
		rasporedStudGrupaGlavaForm = new RasporedStudGrupaGlavaForm(this) {
			
			// Preview is enabled only when the header form is enabled and its state is DATA. Every
			// other action follows the default rules.
			@Override		
			public boolean isActionPermittedRoot(String action) {
			
				if (action.equals("Preview")) {
					return !formFsa.isDisabled()  &&  fsa.getState()==FSA.DATA;
				}
				return super.isActionPermittedRoot(action);
				
			}
			
		};
		// Long names shown as report titles for each form.
		rasporedStudGrupaGlavaForm.setUserDefinedReportLongName("Raspoređivanje studenata u grupe");
		
		rasporedStudGrupa2ListaForm = new RasporedStudGrupa2ListaForm(this);
		rasporedStudGrupa2ListaForm.setUserDefinedReportLongName("Raspoređeni studenti");
		
		zaRasporedStudGrupaListaForm = new ZaRasporedStudGrupaListaForm(this);
		zaRasporedStudGrupaListaForm.setUserDefinedReportLongName("Dohvaćeni studenti");

		// All three forms must be registered with the frame before the bindings and containers
		// below refer to them.
		addForm(rasporedStudGrupaGlavaForm);
		addForm(rasporedStudGrupa2ListaForm);
		addForm(zaRasporedStudGrupaListaForm);
		
		// Lets the assigned list take part in a multi-form query, which the header links to
		// through the given path on the next line.
		rasporedStudGrupa2ListaForm.setMultiFormQueryEnabled(true);
		
		rasporedStudGrupaGlavaForm.addMultiformQbeConnection(rasporedStudGrupa2ListaForm, "/rasporedStudGrupa2/rasporedStudGrupaGlava");

		
		// Layout: the header goes in the top half of a split, and the two lists share tabs in the
		// bottom half.
		TabbedFrameContainer tb1 = new TabbedFrameContainer();
		tb1.addFrameComponent(rasporedStudGrupa2ListaForm, "Raspoređeni studenti");
		tb1.addFrameComponent(zaRasporedStudGrupaListaForm, "Dohvaćeni studenti");
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(rasporedStudGrupaGlavaForm);
		spl.addBottomFrameComponent(tb1);
		
		addFrameComponent(spl);
		
		// The same eight fields act as master and detail keys, so an assigned-list row belongs to
		// the header row whose group key matches on all eight.
		Object[] bfMaster = new Object[] { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};

		bindMDForms(rasporedStudGrupaGlavaForm, rasporedStudGrupa2ListaForm, bfMaster, bfMaster);

		bindList(STUDGRZNASTGL_LISTA_NAME, STUDGRZNASTGL_LISTA_TITLE, STUDGRZNASTGL_LISTA_CLASS);
		
		// Each Fk/Pk pair maps fields of the calling form (Fk) to fields of the lookup window (Pk)
		// in the same order. For example, the header's F.sifVU maps to F.sifOrgJed, and
		// F.rbrElUstNast maps to F.rbr.
		Object[] bfFkStudRaspored = new Object[] { "F.JMBAG", "F.sifVU"};
		Object[] bfPkStudRaspored = new Object[] { "F.JMBAG", "F.sifVU"};
		
		Object[] bfFkOrgJed = new Object[] { "F.sifVU"};
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed"};
		
		Object[] bfFkPred = new Object[] { "F.sifPred"};
		Object[] bfPkPred = new Object[] { "F.sifPred"};
		Object[] bfFkPredAkGod = new Object[] { "F.sifPred", "F.akGodina"};
		Object[] bfPkPredAkGod = new Object[] { "F.sifPred", "F.akGodina"};
		
		Object[] bfKIPAkGod = new Object[] { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};
		// Passed as the extra argument to the component lookup below, naming the five fields that
		// lookup treats as sensitive.
		Object[] bfSensitiveKIP = new Object[] { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};
		
		Object[] bfFKRbrElUstNast = new Object[] { "F.rbrElUstNast"};
		Object[] bfPKRbrElUstNast = new Object[] { "F.rbr"};
		
		Object[] bfVrNastVU = new Object[] { "F.sifVU", "F.oznVrNast"};
		
		Object[] bfFkStudVUOP = new Object[] { "F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVUOP = new Object[] { "F.JMBAG", "F.sifVU"};
		
		Object[] bfFkGrupaZaNast = new Object[] { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};
		Object[] bfPkGrupaZaNast = new Object[] { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};

		// The same student lookup is bound to both lists, so either tab can open a student's group
		// schedule.
		bindLookup("Lookup free", STUDRASPOREDGRUPA_MENU, STUDRASPOREDGRUPA_NAME, STUDRASPOREDGRUPA_TITLE, STUDRASPOREDGRUPA_CLASS, rasporedStudGrupa2ListaForm, bfFkStudRaspored, bfPkStudRaspored);
		bindLookup("Lookup free", STUDRASPOREDGRUPA_MENU, STUDRASPOREDGRUPA_NAME, STUDRASPOREDGRUPA_TITLE, STUDRASPOREDGRUPA_CLASS, zaRasporedStudGrupaListaForm, bfFkStudRaspored, bfPkStudRaspored);
		
		// Higher education institution gets both a free (single record) and a grid (list) lookup
		// from the header, using the same key mapping.
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, rasporedStudGrupaGlavaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, rasporedStudGrupaGlavaForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, rasporedStudGrupaGlavaForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_CLASS, rasporedStudGrupaGlavaForm, bfFkPredAkGod, bfPkPredAkGod);

		// The only lookup here that passes a sensitive-field array as well as the key arrays.
		bindLookup("Lookup grid", KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_CLASS, rasporedStudGrupaGlavaForm, bfKIPAkGod, bfKIPAkGod, bfSensitiveKIP);

		bindLookup("Lookup grid", RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS, rasporedStudGrupaGlavaForm, bfFKRbrElUstNast, bfPKRbrElUstNast);
		
		bindLookup("Lookup grid", VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS, rasporedStudGrupaGlavaForm, bfVrNastVU, bfVrNastVU);

	}
	
	@Override
	public void addCustomToolbarButtons() {
		// Version 1 of the GUI adds toolbar buttons separated by a gap. Any other version adds the
		// same two actions as links in a side-bar pane.
		if (GUIApplicationContext.getGuiVersion()==1) {
			addCustomToolbarButton(new ControlButton(UVJETI_DOHVATA));
			addToolbarGap();
			addCustomToolbarButton(new ControlButton(RASPOREDI));
		} else {
			addCustomSideBarTaskPane("Raspoređivanje", new JComponent[] {
					createLinkButtonForSideBar(UVJETI_DOHVATA),
					createSideBarGap(),
					createLinkButtonForSideBar(RASPOREDI)
			});
		}
	}

	
	@Override
	public void executeCustomAction(String action) {
		// Strings other than the two custom actions are ignored here.
		if (action.equals(UVJETI_DOHVATA)) {
			uvjeti_dohvata();
		} else if (action.equals(RASPOREDI)) {
			rasporedi();
		}
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// Conditions can be opened only while the candidate list has focus and the header is in
		// data state. Assignment needs the candidate list in data state. In every other case, and
		// when these checks pass, the decision goes to the superclass.
		if (action.equals(UVJETI_DOHVATA)) {
			if (!((zaRasporedStudGrupaListaForm==getLastFocusedForm()) && (rasporedStudGrupaGlavaForm.getFsa().isDataState()))) {
				return false;
			}
		} else if (action.equals(RASPOREDI)) {
			if (!(zaRasporedStudGrupaListaForm.getFsa().isDataState())) {
				return false;
			}
		}
		return super.isActionPermittedByFrame(action);
	}


	public void uvjeti_dohvata() {
	
		// Opens the conditions window from its name, title and class. The next line relies on
		// lastChild being that new window and on its class being UvjetiDohvataTempListaFrame, or
		// the cast fails.
		openChild(new Object[] { UVJETIDOHVATA_NAME, UVJETIDOHVATA_TITLE, UVJETIDOHVATA_CLASS });
		uvjetiDohvata = (UvjetiDohvataTempListaForm)(((UvjetiDohvataTempListaFrame)lastChild).getForm("uvjetiDohvataTempLista"));
		// Gives the conditions form a reference back to this frame.
		uvjetiDohvata.setRaspored(this);

	}
	
	
	@Override
	protected boolean isOpeningModal(Object[] values) {
		// values[0] is the window name, the first element of the array passed to openChild, so
		// only the conditions window is forced modal.
		if (values[0].toString().equals("uvjetiDohvata")) {	//modalno
			return true;
		} else {
			return super.isOpeningModal(values);
		}
	}
	
	
	/**
	 * Assigns the fetched candidates to the header's group, refetches the header, and then reruns
	 * the candidate query with the stored condition. The re-query uses the same filter as before,
	 * so it reflects the students just assigned.
	 */
	public void rasporedi() {
		zaRasporedStudGrupaListaForm.rasporedi(rasporedStudGrupaGlavaForm);
		rasporedStudGrupaGlavaForm.refetch();
		dohvatiPoUvjetima(this.wherePart);

	}
	
	protected void customizeOpening() {
		// The default form of the window just opened; each branch below seeds its query-by-example
		// values or a predefined WHERE part.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		WrapperField parentSifVU;
		WrapperField childSifVU;
		WrapperField parentAkGodina;
		WrapperField childAkGodina;
		WrapperField parentSifPred;
		WrapperField parentRbrIzvedba;
		WrapperField oznElUstNastWrapper;
		WrapperField childSifPred;
		WrapperField childRbrIzvedba;

		// The conditions window starts by running its query at once, so it opens already filled.
		if (lastChild.getName().equals(UVJETIDOHVATA_NAME)) {
			childForm.initQuery();
			childForm.confirmQuery();
		}
		
		// Subject-in-year list: copies the header's institution into the child's F.predSifVU and
		// the header's year into F.akGodina. Null header values leave the child field
		// unrestricted.
		if (lastChild.getName().equals(PREDAKGOD_LISTA_NAME)) {
			parentSifVU = rasporedStudGrupaGlavaForm.getFormField("F.sifVU").getWrapperField();
			childSifVU = childForm.getFormField("F.predSifVU").getWrapperField();
			if (!parentSifVU.isNull()) childSifVU.setQbeString(parentSifVU.getValue().toString());
			parentAkGodina = rasporedStudGrupaGlavaForm.getFormField("F.akGodina").getWrapperField();
			childAkGodina = childForm.getFormField("F.akGodina").getWrapperField();
			if (!parentAkGodina.isNull()) childAkGodina.setQbeString(parentAkGodina.getValue().toString());
		} else if (lastChild.getName().equals(PRED_NAME)) {
			parentSifVU = rasporedStudGrupaGlavaForm.getFormField("F.sifVU").getWrapperField();
			childSifVU = childForm.getFormField("F.sifVU").getWrapperField();
			if (!parentSifVU.isNull()) childSifVU.setQbeString(parentSifVU.getValue().toString());
			parentAkGodina = rasporedStudGrupaGlavaForm.getFormField("F.akGodina").getWrapperField();
			

			
			// Without a header year, subjects are filtered by institution only. With a year, the
			// EXISTS clause keeps only subjects that have a predAkGod row for that year, with the
			// year inserted as a quoted literal.
			if (!parentAkGodina.isNull()) {
				String dodatniUvjet =
					  " EXISTS (" +
					  "  SELECT * " +
					  " FROM predAkGod " +
					  " WHERE predAkGod.akGodina = "+ rasporedStudGrupaGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
					  "         AND predAkGod.sifPred = pred.sifPred )"
					  		;
					
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

			}
		} else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)) {
			parentSifVU = rasporedStudGrupaGlavaForm.getFormField("F.sifVU").getWrapperField();
			childSifVU = childForm.getFormField("F.sifVUPred").getWrapperField();
			if (!parentSifVU.isNull()) childSifVU.setQbeString(parentSifVU.getValue().toString());
			parentSifPred = rasporedStudGrupaGlavaForm.getFormField("F.sifPred").getWrapperField();
			childSifPred = childForm.getFormField("F.sifPred").getWrapperField();
			if (!parentSifPred.isNull()) childSifPred.setQbeString(parentSifPred.getValue().toString());
			parentRbrIzvedba = rasporedStudGrupaGlavaForm.getFormField("F.rbrIzvedba").getWrapperField();
			childRbrIzvedba = childForm.getFormField("F.rbrIzvedba").getWrapperField();
			if (!parentRbrIzvedba.isNull()) childRbrIzvedba.setQbeString(parentRbrIzvedba.getValue().toString());
			
			parentAkGodina = rasporedStudGrupaGlavaForm.getFormField("F.akGodina").getWrapperField();
			childAkGodina = childForm.getFormField("F.akGodina").getWrapperField();
			if (!parentAkGodina.isNull()) childAkGodina.setQbeString(parentAkGodina.getValue().toString());
		} else if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {
			parentSifPred = rasporedStudGrupaGlavaForm.getFormField("F.sifPred").getWrapperField();
			parentRbrIzvedba = rasporedStudGrupaGlavaForm.getFormField("F.rbrIzvedba").getWrapperField();
			oznElUstNastWrapper = childForm.getFormField("F.oznElUstNast").getWrapperField();
			// The semester list is always limited to oznElUstNast "S", whatever the header holds.
			oznElUstNastWrapper.setQbeString("S");
		} else if (lastChild.getName().equals(VRNASTVU_LISTA_NAME)) {
			parentSifVU = rasporedStudGrupaGlavaForm.getFormField("F.sifVU").getWrapperField();
			childSifVU = childForm.getFormField("F.sifVU").getWrapperField();
			if (!parentSifVU.isNull()) childSifVU.setQbeString(parentSifVU.getValue().toString());
			
			parentSifPred = rasporedStudGrupaGlavaForm.getFormField("F.sifPred").getWrapperField();
			// The optPred restriction needs both subject and institution. It keeps only teaching
			// types listed in optPred for that subject at that institution, while the institution
			// alone is still copied as a plain query value.
			if (!parentSifPred.isNull() && !parentSifVU.isNull()) {
				String dodatniUvjet =
					  " EXISTS (" +
					  "  SELECT * " +
					  " FROM optPred " +
					  " WHERE optPred.sifPred = "+ rasporedStudGrupaGlavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
					  "         AND optPred.sifVU = "+ rasporedStudGrupaGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
					  "         AND optPred.sifVU = vrNastVU.sifVU " +
					  "         AND optPred.oznVrNast = vrNastVU.oznVrNast )"
					  		;
					
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

			}
		}
	}
	
	/**
	 * A non-null argument replaces the stored condition. Null reuses the stored one, so callers
	 * can re-query without knowing the last condition. rasporedi passes the stored string itself,
	 * which simply stores it again.
	 */
	public void dohvatiPoUvjetima(String wherePart) {
		if (wherePart!=null) {
			this.wherePart = new String(wherePart);
		} else {
			wherePart = new String(this.wherePart);
		}
		// wherePart je uvjet koji je zadan s obrasca uvjeta
		
		rasporedStudGrupaGlavaForm.setDohvati(true);
		// All filter values come from the header's current record, so the header must hold the
		// group being filled.
		WrapperField sifPred 	= rasporedStudGrupaGlavaForm.getFormField("F.sifPred").getWrapperField();
		WrapperField rbrIzvedba = rasporedStudGrupaGlavaForm.getFormField("F.rbrIzvedba").getWrapperField();
		WrapperField rbrKompIzvPred = rasporedStudGrupaGlavaForm.getFormField("F.rbrKompIzvPred").getWrapperField();
		WrapperField akGodina 	= rasporedStudGrupaGlavaForm.getFormField("F.akGodina").getWrapperField();
		WrapperField rbrElUstNast = rasporedStudGrupaGlavaForm.getFormField("F.rbrElUstNast").getWrapperField();
		WrapperField oznVrNast = rasporedStudGrupaGlavaForm.getFormField("F.oznVrNast").getWrapperField();
		StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
		// Only parity is kept. For example, rbrElUstNast 3 gives 1 and 4 gives 0, so candidates
		// are matched on odd or even semester rather than the exact number.
		int semestar = ((SmallintField)rbrElUstNast).getIntValue() % 2;
		
		// Candidates must match the header's subject, performance, component and year and have the
		// same semester parity. NOT EXISTS then drops any student who already has a non-null group
		// for the same subject, performance, component and year, exactly the header's semester and
		// the header's teaching type. --table-- is written in place of the candidate table's name.
		String upit =
				 " (--table--.sifPred = " + sifPred.getQuotedFormatted() + " AND --table--.rbrIzvedba = "
				 + rbrIzvedba.getQuotedFormatted() + " AND --table--.rbrKompIzvPred = "
				 + rbrKompIzvPred.getQuotedFormatted() + " AND --table--.akGodina = "
				 + akGodina.getQuotedFormatted()
				 + " AND MOD(--table--.rbrElUstNast, 2) = "+Integer.toString(semestar)+")"
				 + " "
				 + " AND NOT EXISTS " +
				 " ( " +
				 "  SELECT 1 " +
				 " FROM "+studGrupaZaNast2Wrapper.getTableSelectName()+" studGrupaZaNast " +
				 " WHERE studGrupaZaNast.JMBAG = --table--.JMBAG  " +
				 " AND studGrupaZaNast.sifVU = --table--.sifVU  " +
				 " AND studGrupaZaNast.sifPred = --table--.sifPred  " +
				 " AND studGrupaZaNast.rbrIzvedba = --table--.rbrIzvedba  " +
				 " AND studGrupaZaNast.rbrKompIzvPred = --table--.rbrKompIzvPred  " +
				 " AND studGrupaZaNast.akGodina = --table--.akGodina  " +
				 " AND studGrupaZaNast.rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() +
				 " AND studGrupaZaNast.oznVrNast = " + oznVrNast.getQuotedFormatted() +
				 " AND studGrupaZaNast.oznGrupa IS NOT NULL " +
				 " ) "
				 ;
		
		
		
		// A blank stored condition, including whitespace only, leaves the header filter alone.
		// Otherwise the result is condition + " AND " + filter; for example, "X" becomes "X AND (
		// ... )".
		if (!wherePart.trim().equals("")) {
			String predefinedWherePart = wherePart + " AND " + upit;
			zaRasporedStudGrupaListaForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
			// Prints the combined WHERE part to standard output, but only in this branch.
			System.out.println(predefinedWherePart);
		} else {
			String predefinedWherePart = upit;
			zaRasporedStudGrupaListaForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
		}
		// Starting and then confirming a query runs it with the predefined WHERE part just set,
		// refilling the candidate tab.
		zaRasporedStudGrupaListaForm.initQuery();
		zaRasporedStudGrupaListaForm.confirmQuery();
	}
	
	/**
	 * Report preview for the whole frame; the header form enables Preview only while it is enabled
	 * and in DATA state.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
		
	}
	
}
