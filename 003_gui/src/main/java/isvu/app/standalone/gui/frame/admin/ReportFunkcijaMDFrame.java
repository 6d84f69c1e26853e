/*
 * Builds a two-level master-detail window: a report header form on top and, below it, a list of
 * functions allowed to use that report, bound by F.reportID. The header's anonymous subclass wraps
 * inserts so the function list first gets a where part no row meets; after commit it runs the
 * list's "Unesi (F8)" action and then gets the saved where part back. A list frame is bound to the
 * header, report lookups fill F.reportID in the header, and function lookups fill
 * F.sifFunkcijaUISVU in the list.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.QBEManager;

import isvu.app.standalone.gui.form.admin.ReportFunkcijaGlavaForm;
import isvu.app.standalone.gui.form.admin.ReportFunkcijaListaForm;

public class ReportFunkcijaMDFrame extends ClassicFormFrame {

	public static final String REPORTFUNKCIJAGLAVA_LISTA_NAME = "reportFunkcijaGlava_lista";
	public static final String REPORTFUNKCIJAGLAVA_LISTA_TITLE = "Lista - Dozvole za Izvje\u0161taje";
	public static final String REPORTFUNKCIJAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.ReportFunkcijaGlavaListaFrame";

	public static final String REPORT_NAME = "report";
	public static final String REPORT_TITLE = "Izvje\u0161taj";
	public static final String REPORT_MENU = "Izvje\u0161taj";
	public static final String REPORT_CLASS = "isvu.app.standalone.gui.frame.admin.ReportFrame";

	public static final String REPORT_LISTA_NAME = "report_lista";
	public static final String REPORT_LISTA_TITLE = "Lista - Izvje\u0161taj";
	public static final String REPORT_LISTA_MENU = "Lista - Izvje\u0161taj";
	public static final String REPORT_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.ReportListaFrame";

	public static final String CPFUNKCIJA_NAME = "cpFunkcijaUISVU";
	public static final String CPFUNKCIJA_TITLE = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_MENU = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";

	public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
	public static final String CPFUNKCIJA_LISTA_TITLE = "Lista - Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_MENU = "Lista - Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";

	protected ReportFunkcijaGlavaForm reportFunkcijaGlavaForm;
	protected ReportFunkcijaListaForm reportFunkcijaListaForm;


	protected void init() {


		reportFunkcijaListaForm = new ReportFunkcijaListaForm(this, "Funkcije u ISVU koje mogu koristiti izvje\u0161taj");

		reportFunkcijaGlavaForm = new ReportFunkcijaGlavaForm(this) {
			// Carries the list's predefined where part from afterInsertPreCommit to
			// afterInsertPostCommit; the hooks must run in that order, or null is written back.
			String defaultPredefined;

			@Override
			protected boolean afterInsertPreCommit() {
				QBEManager qbem = reportFunkcijaListaForm.getWrapper().getQBEManager();
				defaultPredefined = qbem.getPredefinedWherePart();
				System.out.println("predefined="+defaultPredefined);
				if (defaultPredefined != null && !defaultPredefined.equals(""))
					qbem.setPredefinedWherePart("0=1");
				return true;
			}
			@Override
			protected void afterInsertPostCommit() {
				reportFunkcijaListaForm.executeAction("Unesi (F8)");
				reportFunkcijaListaForm.getWrapper().getQBEManager().setPredefinedWherePart(defaultPredefined);
			}
		};
		
		addForm(reportFunkcijaGlavaForm);
		addForm(reportFunkcijaListaForm);

		// Multi-form query is enabled on the list before the header connects it by the path
		// "/reportFunkcija/reportFunkcijaGlava".
		reportFunkcijaListaForm.setMultiFormQueryEnabled(true);
		reportFunkcijaGlavaForm.addMultiformQbeConnection(reportFunkcijaListaForm, "/reportFunkcija/reportFunkcijaGlava");

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(reportFunkcijaGlavaForm);
		spl.addBottomFrameComponent(reportFunkcijaListaForm);

		addFrameComponent(spl);
		
		// Binding
		Object[] bindFieldsReport = {"F.reportID"};
		// Passing one array as both the master and the detail fields pairs the header's F.reportID
		// with the list's F.reportID.
		bindMDForms(reportFunkcijaGlavaForm, reportFunkcijaListaForm, bindFieldsReport, bindFieldsReport);
	
		// List
		bindList(REPORTFUNKCIJAGLAVA_LISTA_NAME, REPORTFUNKCIJAGLAVA_LISTA_TITLE, REPORTFUNKCIJAGLAVA_LISTA_CLASS);

		// Lookups
		{ // Report and function
			Object[] bfFkReport = {"F.reportID"};
			Object[] bfPkReport = {"F.reportID"};

			Object[] bfFkFunkcija = {"F.sifFunkcijaUISVU"};
			Object[] bfPkFunkcija = {"F.sifFunkcijaUISVU"};

			// Both report lookups target the header form; both function lookups target the list
			// form and copy F.sifFunkcijaUISVU from the chosen row, the second through the list
			// frame class.
			bindLookup("Lookup free", REPORT_TITLE, REPORT_NAME, REPORT_MENU,
					REPORT_CLASS, reportFunkcijaGlavaForm, bfFkReport, bfPkReport);

			bindLookup("Lookup grid", REPORT_LISTA_TITLE, REPORT_LISTA_NAME, REPORT_LISTA_MENU,
					REPORT_LISTA_CLASS, reportFunkcijaGlavaForm, bfFkReport, bfPkReport);

			bindLookup("Lookup free", CPFUNKCIJA_TITLE, CPFUNKCIJA_NAME, CPFUNKCIJA_MENU,
					CPFUNKCIJA_CLASS, reportFunkcijaListaForm, bfFkFunkcija, bfPkFunkcija);

			bindLookup("Lookup free", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU,
					CPFUNKCIJA_LISTA_CLASS, reportFunkcijaListaForm, bfFkFunkcija, bfPkFunkcija);
	
		}	}
}
