/*
 * Shows a read-only header record (VU, narrowest organisational unit, academic year, rbrElUstNast)
 * above the list of courses bound to it, and offers four print actions. init builds the two forms,
 * joins them master-detail on those four key fields and attaches three lookup lists.
 * addCustomToolbarButtons exposes the four captions, and executeCustomAction maps a caption back
 * to a report generator. isActionPermittedByFrame enables those generators only while the header
 * form holds stable data. Each generator first asks for a period, then refetches the current
 * header row, and then either runs a stored procedure or walks every row of the list form in a
 * progress-dialog job, feeding a report that is finished and previewed.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm;
import isvu.app.standalone.gui.form.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetRSReport;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetReport;
import isvu.app.standalone.gui.report.nasplan.ZbirnoOpterecenjeDjelatnikaRSReport;
import isvu.app.standalone.gui.report.nasplan.ZbirnoOpterecenjeDjelatnikaReport;
import isvu.app.standalone.gui.util.OdaberiPeriodDialog;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

/**
 * Relies on members inherited from ClassicFormFrame: addForm, bindList, bindMDForms and bindLookup
 * are used in init, and lastChild is used in customizeOpening.
 */
public class IzvRealiziranaNastavaNajuzaOrgJedMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and class passed to bindList in init. The class is a fully qualified string, so
	 * renaming that frame class is not caught at compile time.
	 */
	public static final String IZVREALIZIRANANASTAVAORGJED_LISTA_NAME = "izvRealiziranaNastavaPredmetiNajuzaOrgJedglava_lista";
	public static final String IZVREALIZIRANANASTAVAORGJED_LISTA_TITLE = "Lista najužih ustrojstvenih jedinica predmeta za izvještaj";
	public static final String IZVREALIZIRANANASTAVAORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaNajuzaOrgJedListaFrame";
	

	/**
	 * Name, menu, title and class for the three lookup lists; each MENU reuses its TITLE.
	 * customizeOpening compares lastChild.getName() against PRED_LISTA_NAME and
	 * NAJUZAORGJED_LISTA_NAME, so those names must stay equal to the ones given to bindLookup.
	 */
	public static final String ORGJED_LISTA_NAME                         = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE                        = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_MENU                         = ORGJED_LISTA_TITLE;
	public static final String ORGJED_LISTA_CLASS                        = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String NAJUZAORGJED_LISTA_NAME                         = "najuzaOrgJed_lista";
	public static final String NAJUZAORGJED_LISTA_TITLE                        = "Lista - Najuža ustr. jedinica predmeta";
	public static final String NAJUZAORGJED_LISTA_MENU                         = NAJUZAORGJED_LISTA_TITLE;
	public static final String NAJUZAORGJED_LISTA_CLASS                        = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String PRED_LISTA_NAME                         = "pred_lista";
	public static final String PRED_LISTA_TITLE                        = "Lista - Predmet";
	public static final String PRED_LISTA_MENU                         = PRED_LISTA_TITLE;
	public static final String PRED_LISTA_CLASS                        = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	/**
	 * Caption of the toolbar menu button in GUI version 1, or of the side-bar task pane otherwise.
	 */
	private static final String ISPIS = "Ispis";
	/**
	 * The four report captions are both the visible text and the action keys matched in
	 * executeCustomAction and isActionPermittedByFrame. They are static and not final because the
	 * constructor may replace them, and every instance then shares the replaced value.
	 */
	private static String IZV_REALIZIRANA_NASTAVA_NAJUZAORGJED = "Izvještaj o realiziranoj nastavi na "+
	"ustrojstvenoj jedinici (norma sati)";
	private static String IZV_REALIZIRANA_NASTAVA_RS_NAJUZAORGJED = "Izvještaj o realiziranoj nastavi na "+
	"ustrojstvenoj jedinici (radni sati)";
	private static String IZV_ZBIRNO_OPTERECENJE_DJELATNIKA_NAJUZAORGJED = "Izvještaj o zbirnom opterećenju "+
	"djelatnika ustrojstvene jedinice (norma sati)";
	private static String IZV_ZBIRNO_OPTERECENJE_RS_DJELATNIKA_NAJUZAORGJED = "Izvještaj o zbirnom opterećenju "+
	"djelatnika ustrojstvene jedinice (radni sati)";

	/**
	 * Header form shown on top; created in init, and its current row supplies the keys for every
	 * report.
	 */
	protected IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm;
	/**
	 * List form shown below the header; it holds the courses of the header row and is iterated by
	 * the realised-teaching reports.
	 */
	protected IzvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm;

	public IzvRealiziranaNastavaNajuzaOrgJedMDFrame() {
		super();
		// In GUI version 2 each caption is rebuilt from a literal with a line break and passed
		// through decorateHtmlLinkCaption. Repeated construction therefore gives the same value,
		// and any action comparison made after this uses the decorated text.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			IZV_REALIZIRANA_NASTAVA_NAJUZAORGJED = decorateHtmlLinkCaption("Izvještaj o realiziranoj nastavi <br>"+
			" na ustr. jedinici (norma sati)");
			IZV_REALIZIRANA_NASTAVA_RS_NAJUZAORGJED = decorateHtmlLinkCaption("Izvještaj o realiziranoj nastavi <br>"+
			" na ustr. jedinici (radni sati)");
			IZV_ZBIRNO_OPTERECENJE_DJELATNIKA_NAJUZAORGJED = decorateHtmlLinkCaption("Izvještaj o zbirnom opterećenju <br>"+
					" djelatnika ustr. jedinice (norma sati)");
			IZV_ZBIRNO_OPTERECENJE_RS_DJELATNIKA_NAJUZAORGJED = decorateHtmlLinkCaption("Izvještaj o zbirnom opterećenju <br>"+
					" djelatnika ustr. jedinice (radni sati)");
		}
	}

	/**
	* <p> Instantiates all forms and defines master-detail connections. </p>
	*/
	protected void init() {
		// The header form's isActionPermittedRoot is overridden so that Preview is allowed only
		// when the form's FSA is not disabled and is in DATA state. Edit (F9), insert (F8) and
		// delete (F3) are always refused, which keeps the header read-only. Every other action
		// falls through to the superclass.
		izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm = new IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm(this) {

			@Override
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return
					!formFsa.isDisabled() &&
					fsa.getState() == FSA.DATA;
				}
				if (action.equals("Izmijeni (F9)") ||
					action.equals("Unesi (F8)") ||
					action.equals("Obriši (F3)")) {
					return false;
				}
				return super.isActionPermittedRoot(action);
			}

		};
		izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm = new IzvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm(this,
				"Predmeti koji pripadaju ustrojstvenoj jedinici");
		// Both forms are registered with the frame and then placed in a split container, header on
		// top and list at the bottom.
		addForm(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm);
		addForm(izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm);
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm);
		spl.addBottomFrameComponent(izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm);
		addFrameComponent(spl);

			// Turns on multi-form query for the list form and registers it with the header under
			// the given wrapper path, so the two forms can be queried together.
			izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm.setMultiFormQueryEnabled(true);
		izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.addMultiformQbeConnection(izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm,
				      "/izvRealiziranaNastavaPredmetiNajuzaOrgJed/izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava");
		// Registers the list frame named by the first constant group under its name, title and
		// class.
		bindList(IZVREALIZIRANANASTAVAORGJED_LISTA_NAME,IZVREALIZIRANANASTAVAORGJED_LISTA_TITLE,
				IZVREALIZIRANANASTAVAORGJED_LISTA_CLASS);


		       // The same array is used as master and detail keys, so the field names must exist
		       // in both forms. The list shows only rows whose sifVU, sifNajuzaOrgJed, akGodina
		       // and rbrElUstNast equal those of the current header row.
		       Object[] bf1 = new Object[] {
			                  "F.sifVU",
			                  "F.sifNajuzaOrgJed",
					  "F.akGodina",
					  "F.rbrElUstNast"
			                     };
		       bindMDForms(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm, izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm, bf1, bf1);

			       // Foreign-key and primary-key arrays for the lookups, matched by position.
			       // Header F.sifVU maps to F.sifOrgJed of the VU list, header F.sifNajuzaOrgJed
			       // maps to F.sifOrgJed of the org-unit list, and list-form F.sifPred maps to
			       // F.sifPred of the course list.
			       Object[] bfFkOrgJed = new Object[] {
				                  "F.sifVU"
                     };
			       Object[] bfPkOrgJed = new Object[] {
				                  "F.sifOrgJed"
                     };
			       Object[] bfFkNajuzaOrgJed = new Object[] {
				                  "F.sifNajuzaOrgJed"
                     };
			       Object[] bfPkNajuzaOrgJed = new Object[] {
				                  "F.sifOrgJed"
                     };
			       Object[] bfFkPred = new Object[] {
				                  "F.sifPred"
                 };
			       Object[] bfPkPred = new Object[] {
				                  "F.sifPred"
                     };
			       // The first two lookups attach to the header form and the third to the list
			       // form, matching where each foreign-key field lives.
			       bindLookup("Lookup grid",
				                       ORGJED_LISTA_MENU,
				                       ORGJED_LISTA_NAME,
				                       ORGJED_LISTA_TITLE,
				                       ORGJED_LISTA_CLASS,
				                       izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm,
				                       bfFkOrgJed,
				                       bfPkOrgJed);
			       bindLookup("Lookup grid",NAJUZAORGJED_LISTA_MENU, NAJUZAORGJED_LISTA_NAME,
					    NAJUZAORGJED_LISTA_TITLE,	NAJUZAORGJED_LISTA_CLASS, izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm,
					    bfFkNajuzaOrgJed, bfPkNajuzaOrgJed);
			      bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME,
					    PRED_LISTA_TITLE, PRED_LISTA_CLASS, izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm,
					   	    bfFkPred, bfPkPred);

	}

	/**
	 * Adds the print menu (toolbar in GUI version 1, side bar otherwise).
	 */
	@Override
	public void addCustomToolbarButtons() {
		// Version 1 gets a menu button with four items. Any other version gets link buttons in a
		// side-bar pane, with one gap between the items of a pair and two gaps between the
		// realised-teaching pair and the employee-load pair. Both paths use the same caption
		// fields that executeCustomAction compares.
		if (GUIApplicationContext.getGuiVersion() == 1) {
		    	addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS), new JComponent[] {
		    			new JMenuItem(IZV_REALIZIRANA_NASTAVA_NAJUZAORGJED),
		    			new JMenuItem(IZV_REALIZIRANA_NASTAVA_RS_NAJUZAORGJED),
		    			new JMenuItem(IZV_ZBIRNO_OPTERECENJE_DJELATNIKA_NAJUZAORGJED),
		    			new JMenuItem(IZV_ZBIRNO_OPTERECENJE_RS_DJELATNIKA_NAJUZAORGJED)
		    	});

		} else {
			addCustomSideBarTaskPane(ISPIS, new JComponent[] {
					createLinkButtonForSideBar(IZV_REALIZIRANA_NASTAVA_NAJUZAORGJED),
					createSideBarGap(),
	    			createLinkButtonForSideBar(IZV_REALIZIRANA_NASTAVA_RS_NAJUZAORGJED),
					createSideBarGap(),
					createSideBarGap(),
			    	createLinkButtonForSideBar(IZV_ZBIRNO_OPTERECENJE_DJELATNIKA_NAJUZAORGJED),
					createSideBarGap(),
	    			createLinkButtonForSideBar(IZV_ZBIRNO_OPTERECENJE_RS_DJELATNIKA_NAJUZAORGJED)
			});
		}
	}

	/**
	 Executes event for pageForm specific action.
	      * @param action Action name
	 */
	@Override
	public void executeCustomAction(String action) {
		 // Argument 1 selects the norm-hours variant and 2 the work-hours variant, as the captions
		 // state. An action matching none of the four captions is ignored here.
		 if (action.equals(IZV_REALIZIRANA_NASTAVA_NAJUZAORGJED)) {
			 napraviIzvjestajORealiziranojNastaviNaUstrJedinici(1);
		}
		else if (action.equals(IZV_REALIZIRANA_NASTAVA_RS_NAJUZAORGJED)) {
			 napraviIzvjestajORealiziranojNastaviNaUstrJedinici(2);
		}
		else if (action.equals(IZV_ZBIRNO_OPTERECENJE_DJELATNIKA_NAJUZAORGJED)) {
			napraviIzvjestajOZbirnomOpterecenjuDjelatnika(1);
		}
		else if (action.equals(IZV_ZBIRNO_OPTERECENJE_RS_DJELATNIKA_NAJUZAORGJED)) {
			napraviIzvjestajOZbirnomOpterecenjuDjelatnika(2);
		}
	}

	/**
	 * Customize form selection before form opening
	 */
	protected void customizeOpening() {
		// lastChild is the lookup frame about to open, and its default form is pre-filtered with
		// the header's current sifVU. For the course list the value goes into the QBE of F.sifVU;
		// for the org-unit list it goes into F.sifMatOrgJed. Example: a header sifVU of 70 opens
		// the course list with QBE "70". A null header sifVU leaves the child's QBE untouched, and
		// the VU lookup gets no filter.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(PRED_LISTA_NAME)) {
			WrapperField wf1b = izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2b = childForm.getFormField("F.sifVU").getWrapperField();
			if (!wf1b.isNull()) {
				wf2b.setQbeString( wf1b.getValue().toString()); }
		}
		if (lastChild.getName().equals(NAJUZAORGJED_LISTA_NAME)) {
			WrapperField wf1b =
				izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2b = childForm.getFormField("F.sifMatOrgJed").getWrapperField();
			if (!wf1b.isNull()) {
				wf2b.setQbeString( wf1b.getValue().toString()); }
		}
	}




	/**
	 * Checks whether some action is allowed by frame (action is disabled if the method
	 *   returns false)
	 * @param action String
	 * @return boolean
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// Actions other than the four reports are decided by the superclass alone.
		if (!action.equals(IZV_REALIZIRANA_NASTAVA_NAJUZAORGJED) &&
			!action.equals(IZV_REALIZIRANA_NASTAVA_RS_NAJUZAORGJED) &&
			!action.equals(IZV_ZBIRNO_OPTERECENJE_DJELATNIKA_NAJUZAORGJED) &&
			!action.equals(IZV_ZBIRNO_OPTERECENJE_RS_DJELATNIKA_NAJUZAORGJED)) {
			return super.isActionPermittedByFrame(action);
		}
		// A report needs the header form in data state and stable state, so a header being queried
		// or edited disables all four. Even then the superclass can still refuse.
		if (
				(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getFsa().isDataState()) &&
				(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getFsa().isStableState())) {
			return super.isActionPermittedByFrame(action);
		}
		return false;
	}

	/**
	 * Cancelling the period dialog ends here with no report.
	 */
	private void napraviIzvjestajOZbirnomOpterecenjuDjelatnika(int tipOpterecenja) {

		OdaberiPeriodDialog opd = new OdaberiPeriodDialog(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this,
				"Odabir perioda za ispis izvještaja o zbirnom opterećenju djelatnika na ustr. jedinici");
		opd.setLocation(GUIApplicationContext.getCenteredOnParent(opd, IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this));
		opd.setVisible(true);
		if (opd.isCanceled()) {
			return;
		}
		// Both bounds start null. The end date is read only when the dialog gives a start date, so
		// with no start date both null fields reach the report as they are.
		DateField datumOd = new DateField();
		DateField datumDo = new DateField();
		datumOd.setNull();
		datumDo.setNull();
		if (opd.getDatumOd() != null) {
			datumOd.setValue(opd.getDatumOd().getTime());
			datumDo.setValue(opd.getDatumDo().getTime());
		}

		// Only 1 selects the norm-hours report; any other value selects the work-hours one.
		if (tipOpterecenja == 1) {
		napraviIzvjestajOZbirnomOpterecenjuDjelatnikaNS(datumOd, datumDo);
		} else {
			napraviIzvjestajOZbirnomOpterecenjuDjelatnikaRS(datumOd, datumDo);
		}
	}

	/**
	 * Builds the norm-hours employee-load report from the current header row and one procedure
	 * result row per employee.
	 */
	private void napraviIzvjestajOZbirnomOpterecenjuDjelatnikaNS(DateField datumOd, DateField datumDo) {

		DbCursor cursor = izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getDbCursor();
		IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedWrapper =
			(IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper) izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getWrapper();
		// Refetches the header cursor at its current position and calls fetchRest, so every
		// wrapper field the report reads is filled. On an SQL error the interpreted message is
		// shown and no report is made.
		int trenutni = cursor.getCurrentPosition();
		try {
			cursor.fetchAbsolute(trenutni);
			najuzaOrgJedWrapper.fetchRest();
		} catch (SQLException e) {
			MessageDialog.error(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this, DbManager.interpret(e));
			return;
		}
		ZbirnoOpterecenjeDjelatnikaReport zbirnoOpterecenjeDjelatnikaReport =
			new ZbirnoOpterecenjeDjelatnikaReport("Izvještaj o zbirnom opterećenju djelatnika ustrojstvene jedinice",
					datumOd, datumDo, najuzaOrgJedWrapper);

		// The argument order is sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast and the constant
		// 'S'. Each value is inserted through getQuotedFormattedForInsert, and the order must
		// match the procedure's parameters.
		String proc1 = "EXECUTE PROCEDURE getDjelatniciOrgJed (" +
		najuzaOrgJedWrapper.sifNajuzaOrgJed.getQuotedFormattedForInsert() + ", " +
		najuzaOrgJedWrapper.sifVU.getQuotedFormattedForInsert() + ", " +
		najuzaOrgJedWrapper.akGodina.getQuotedFormattedForInsert() + ", " +
		najuzaOrgJedWrapper.rbrElUstNast.getQuotedFormattedForInsert() +", 'S');";

		CharField oznOsoba = new CharField();
		CharField osobaTitula = new CharField();
		DbCursor cursor2 = new DbCursor();

		// Both output fields start null, so an empty result still feeds the report one row of
		// nulls.
		oznOsoba.setNull();
		osobaTitula.setNull();

		try {
			// Each fetched result row is bound into oznOsoba and osobaTitula in column order.
			cursor2.openAndRelease(proc1, new WrapperField[] {oznOsoba, osobaTitula});
			// With zero rows the report receives a single null row instead of none; otherwise
			// there is one outputToReport call per fetched row. The report is then finished and
			// previewed in that order.
			if (cursor2.getRowCount() == 0) {
				zbirnoOpterecenjeDjelatnikaReport.outputToReport(oznOsoba, osobaTitula);
			} else {
				while (cursor2.fetchNext()) {
					zbirnoOpterecenjeDjelatnikaReport.outputToReport(oznOsoba, osobaTitula);
				}
			}
			zbirnoOpterecenjeDjelatnikaReport.finishReport();
			zbirnoOpterecenjeDjelatnikaReport.preview();
		} catch (SQLException e) {
			MessageDialog.error(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this,
					DbManager.interpret(e));
			return;
		}

	}

	/**
	 * Same steps, procedure call and empty-result rule as the norm-hours method above; only the
	 * report class differs.
	 */
	private void napraviIzvjestajOZbirnomOpterecenjuDjelatnikaRS(DateField datumOd, DateField datumDo) {

		DbCursor cursor = izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getDbCursor();
		IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedWrapper =
			(IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper) izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getWrapper();
		int trenutni = cursor.getCurrentPosition();
		try {
			cursor.fetchAbsolute(trenutni);
			najuzaOrgJedWrapper.fetchRest();
		} catch (SQLException e) {
			MessageDialog.error(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this, DbManager.interpret(e));
			return;
		}
		// The work-hours report class receives the same title, period bounds and header wrapper as
		// the norm-hours one.
		ZbirnoOpterecenjeDjelatnikaRSReport zbirnoOpterecenjeDjelatnikaReport =
			new ZbirnoOpterecenjeDjelatnikaRSReport("Izvještaj o zbirnom opterećenju djelatnika ustrojstvene jedinice",
					datumOd, datumDo, najuzaOrgJedWrapper);

		String proc1 = "EXECUTE PROCEDURE getDjelatniciOrgJed (" +
			najuzaOrgJedWrapper.sifNajuzaOrgJed.getQuotedFormattedForInsert() + ", " +
			najuzaOrgJedWrapper.sifVU.getQuotedFormattedForInsert() + ", " +
			najuzaOrgJedWrapper.akGodina.getQuotedFormattedForInsert() + ", " +
			najuzaOrgJedWrapper.rbrElUstNast.getQuotedFormattedForInsert() +", 'S');";

		CharField oznOsoba = new CharField();
		CharField osobaTitula = new CharField();
		DbCursor cursor2 = new DbCursor();

		oznOsoba.setNull();
		osobaTitula.setNull();

		try {
			cursor2.openAndRelease(proc1, new WrapperField[] {oznOsoba, osobaTitula});
			if (cursor2.getRowCount() == 0) {
				zbirnoOpterecenjeDjelatnikaReport.outputToReport(oznOsoba, osobaTitula);
			} else {
				while (cursor2.fetchNext()) {
					zbirnoOpterecenjeDjelatnikaReport.outputToReport(oznOsoba, osobaTitula);
				}
			}
			zbirnoOpterecenjeDjelatnikaReport.finishReport();
			zbirnoOpterecenjeDjelatnikaReport.preview();
		} catch (SQLException e) {
			MessageDialog.error(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this,
					DbManager.interpret(e));
			return;
		}

	}

	/**
	 * Same period handling as the employee-load entry point, then routes 1 to the norm-hours
	 * course report and any other value to the work-hours one.
	 */
	private void napraviIzvjestajORealiziranojNastaviNaUstrJedinici(int tipOpterecenja) {

		OdaberiPeriodDialog opd = new OdaberiPeriodDialog(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this,
				"Odabir perioda za ispis izvještaja o realiziranoj nastavi na ustr. jedinici");
		opd.setLocation(GUIApplicationContext.getCenteredOnParent(opd, IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this));
		opd.setVisible(true);
		if (opd.isCanceled()) {
			return;
		}
		DateField datumOd = new DateField();
		DateField datumDo = new DateField();
		datumOd.setNull();
		datumDo.setNull();
		if (opd.getDatumOd() != null) {
			datumOd.setValue(opd.getDatumOd().getTime());
			datumDo.setValue(opd.getDatumDo().getTime());
		}

		if (tipOpterecenja == 1) {
			napraviIzvjestajORealiziranojNastaviNaUstrJediniciNS(datumOd, datumDo);
		} else {
			napraviIzvjestajORealiziranojNastaviNaUstrJediniciRS(datumOd, datumDo);
		}
	}

	/**
	 * Builds the norm-hours course report by walking every row of the list form inside a
	 * progress-dialog job.
	 */
	private void napraviIzvjestajORealiziranojNastaviNaUstrJediniciNS(DateField datumOd, DateField datumDo) {

		// This constant and the null argument below are passed to the report constructor as they
		// are.
		final int tipIzvjestaja = 2;
		DbCursor cursor = izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getDbCursor();
		final IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedWrapper =
			(IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper) izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getWrapper();
		int trenutni = cursor.getCurrentPosition();
		try {
			cursor.fetchAbsolute(trenutni);
			najuzaOrgJedWrapper.fetchRest();
		} catch (SQLException e) {
			MessageDialog.error(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this, DbManager.interpret(e));
			return;
		}
		final RealiziranaNastavaPredmetReport realiziranaNastavaReport =
			new RealiziranaNastavaPredmetReport("Izvještaj o realiziranoj nastavi na predmetima ustrojstvene jedinice",
					datumOd, datumDo, tipIzvjestaja, null, najuzaOrgJedWrapper);

		// The list form's cursor and wrapper are shared with the job. tekuci records the row the
		// cursor was on so it can be restored if an SQL error interrupts the walk.
		final DbCursor dbc = izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm.getDbCursor();
		final IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper izvRNPNajuzaOrgJedWrapper =
			(IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper) izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm.getWrapper();
		final int tekuci = dbc.getCurrentPosition();
		LongJobThread job = new LongJobThread() {
			@Override
			public void run() {
				dialog.resetProgress();
				try {
					// Rows are 1-based and the bound is inclusive. For 3 courses the job fetches
					// rows 1, 2 and 3, and after the third updateProgress the count reaches the
					// max set below. fetchRest fills joined fields such as the course name before
					// they are written.
					for (int i = 1; i <= dbc.getRowCount(); i++) {
						// Stop is checked before each row. A stop leaves the report unfinished and
						// unpreviewed.
						if (isStopped()) { break; }
						dbc.fetchAbsolute(i);
						izvRNPNajuzaOrgJedWrapper.fetchRest();
						realiziranaNastavaReport.outputToReport(
								izvRNPNajuzaOrgJedWrapper.sifVU,
								izvRNPNajuzaOrgJedWrapper.sifPred,
								izvRNPNajuzaOrgJedWrapper.rbrIzvedba,
								izvRNPNajuzaOrgJedWrapper.rbrKompIzvPred,
								izvRNPNajuzaOrgJedWrapper.kompIzvPredAkGod.pred.nazPred,
								izvRNPNajuzaOrgJedWrapper.kompIzvPredAkGod.pred.kratPred,
								izvRNPNajuzaOrgJedWrapper.kompIzvPredAkGod.pred.sifNajUzaOrgJed,
								izvRNPNajuzaOrgJedWrapper.izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina,
								izvRNPNajuzaOrgJedWrapper.izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina2,
								izvRNPNajuzaOrgJedWrapper.rbrElUstNast);

						dialog.updateProgress();
					}
					// Result codes are -99 when stopped, 0 on completion (report finished, then
					// previewed), and -1 on an SQL error, with the exception stored as the result
					// object.
					if (isStopped()) {
						dialog.setResult(-99);
					} else {
						dialog.finishProgress();
						dialog.setResult(0);
						realiziranaNastavaReport.finishReport();
						realiziranaNastavaReport.preview();
					}
				} catch (SQLException e) {
					// Moves the list cursor back to the row it was on before the job. A failure
					// here is dropped so the first exception is the one reported.
					try {
						dbc.fetchAbsolute(tekuci);
						izvRNPNajuzaOrgJedWrapper.fetchRest();
					} catch (SQLException e1) {
					}
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}
				// Runs last on every path, after the result has been set.
				super.run();
			}

		};

		// The label and setMaxCount both use the row count read here, giving one progress step per
		// course.
		JLabel countLabel = new JLabel("Broj predmeta ustr. jedinice: " + dbc.getRowCount(), SwingConstants.CENTER);
		LongJobDialog d = new LongJobDialog(getMainFrame(), this,
				"Generiranje izvještaja o realiziranoj nastavi na predmetima ustr. jedinice",
				countLabel,
				2) {

			// messageOK is overridden with an empty body.
			@Override
			public void messageOK() {

			}

		};
		// The job is attached and the max count set before startJob.
		d.setJob(job);
		d.setMaxCount(dbc.getRowCount());
		d.startJob();
	}

	/**
	 * Same steps, loop and result codes as the norm-hours course method above; only the report
	 * class differs.
	 */
	private void napraviIzvjestajORealiziranojNastaviNaUstrJediniciRS(DateField datumOd, DateField datumDo) {

		final int tipIzvjestaja = 2;
		DbCursor cursor = izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getDbCursor();
		final IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedWrapper =
			(IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper) izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm.getWrapper();
		int trenutni = cursor.getCurrentPosition();
		try {
			cursor.fetchAbsolute(trenutni);
			najuzaOrgJedWrapper.fetchRest();
		} catch (SQLException e) {
			MessageDialog.error(IzvRealiziranaNastavaNajuzaOrgJedMDFrame.this, DbManager.interpret(e));
			return;
		}
		// The work-hours report class takes the same constructor arguments as the norm-hours one,
		// including the constant and null.
		final RealiziranaNastavaPredmetRSReport realiziranaNastavaReport =
			new RealiziranaNastavaPredmetRSReport("Izvještaj o realiziranoj nastavi na predmetima ustrojstvene jedinice",
					datumOd, datumDo, tipIzvjestaja, null, najuzaOrgJedWrapper);

		final DbCursor dbc = izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm.getDbCursor();
		final IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper izvRNPNajuzaOrgJedWrapper =
			(IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper) izvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm.getWrapper();
		final int tekuci = dbc.getCurrentPosition();
		LongJobThread job = new LongJobThread() {
			@Override
			public void run() {
				dialog.resetProgress();
				try {
					// Same 1-based inclusive walk over the list cursor, with a stop check before
					// each row.
					for (int i = 1; i <= dbc.getRowCount(); i++) {
						if (isStopped()) { break; }
						dbc.fetchAbsolute(i);
						izvRNPNajuzaOrgJedWrapper.fetchRest();
						realiziranaNastavaReport.outputToReport(
								izvRNPNajuzaOrgJedWrapper.sifVU,
								izvRNPNajuzaOrgJedWrapper.sifPred,
								izvRNPNajuzaOrgJedWrapper.rbrIzvedba,
								izvRNPNajuzaOrgJedWrapper.rbrKompIzvPred,
								izvRNPNajuzaOrgJedWrapper.kompIzvPredAkGod.pred.nazPred,
								izvRNPNajuzaOrgJedWrapper.kompIzvPredAkGod.pred.kratPred,
								izvRNPNajuzaOrgJedWrapper.kompIzvPredAkGod.pred.sifNajUzaOrgJed,
								izvRNPNajuzaOrgJedWrapper.izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina,
								izvRNPNajuzaOrgJedWrapper.izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina2,
								izvRNPNajuzaOrgJedWrapper.rbrElUstNast);

						dialog.updateProgress();
					}
					if (isStopped()) {
						dialog.setResult(-99);
					} else {
						dialog.finishProgress();
						dialog.setResult(0);
						realiziranaNastavaReport.finishReport();
						realiziranaNastavaReport.preview();
					}
				} catch (SQLException e) {
					// Restores the list cursor to its pre-job row, ignoring any second failure.
					try {
						dbc.fetchAbsolute(tekuci);
						izvRNPNajuzaOrgJedWrapper.fetchRest();
					} catch (SQLException e1) {
					}
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}
				super.run();
			}

		};

		JLabel countLabel = new JLabel("Broj predmeta ustr. jedinice: " + dbc.getRowCount(), SwingConstants.CENTER);
		LongJobDialog d = new LongJobDialog(getMainFrame(), this,
				"Generiranje izvještaja o realiziranoj nastavi na predmetima ustr. jedinice",
				countLabel,
				2) {

			@Override
			public void messageOK() {

			}

		};
		// Attach the job, set the max and start it, in the same order as the norm-hours method.
		d.setJob(job);
		d.setMaxCount(dbc.getRowCount());
		d.startJob();
	}

}
