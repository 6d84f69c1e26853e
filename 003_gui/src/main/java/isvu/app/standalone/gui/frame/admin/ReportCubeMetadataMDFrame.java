/*
 * Builds a three-level master-detail window: a report header form on top, a cube-metadata list
 * bound to it by F.reportID, and an attribute-metadata list bound to the cube list by
 * F.reportTabID. Each detail form is registered and enabled for multi-form query-by-example, then
 * connected to its parent by a path and laid out in nested split containers. The header's
 * anonymous subclass wraps inserts: the cube list gets a where part no row meets, and after commit
 * it opens a new row and gets its saved where part back. A list frame and two report lookups are
 * bound to the header.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.QBEManager;

import isvu.app.standalone.gui.form.admin.ReportAttributeMetadataListaForm;
import isvu.app.standalone.gui.form.admin.ReportCubeMetadataGlavaForm;
import isvu.app.standalone.gui.form.admin.ReportCubeMetadataListaForm;

public class ReportCubeMetadataMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and fully qualified class name of the list frame passed to bindList; the three
	 * values are used together as one group.
	 */
	public static final String REPORTCUBEMETADATAGLAVA_LISTA_NAME = "reportCubeMetadataGlava_lista";
	public static final String REPORTCUBEMETADATAGLAVA_LISTA_TITLE = "Lista - Metapodaci izvje\u0161taja";
	public static final String REPORTCUBEMETADATAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.ReportCubeMetadataGlavaListaFrame";

	public static final String REPORT_NAME = "report";
	public static final String REPORT_TITLE = "Izvje\u0161taj";
	public static final String REPORT_MENU = "Izvje\u0161taj";
	public static final String REPORT_CLASS = "isvu.app.standalone.gui.frame.admin.ReportFrame";

	public static final String REPORT_LISTA_NAME = "report_lista";
	public static final String REPORT_LISTA_TITLE = "Lista - Izvje\u0161taj";
	public static final String REPORT_LISTA_MENU = "Lista - Izvje\u0161taj";
	public static final String REPORT_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.ReportListaFrame";

	protected ReportCubeMetadataGlavaForm reportCubeMetadataGlavaForm;
	protected ReportCubeMetadataListaForm reportCubeMetadataListaForm;
	protected ReportAttributeMetadataListaForm reportAttributeMetadataListaForm;

	/**
	 * The detail forms are created before the header, so the fields that the header's overrides
	 * and the later bindings read are already set.
	 */
	protected void init() {

		reportAttributeMetadataListaForm = new ReportAttributeMetadataListaForm(this, "Metapodaci atributa u izvje\u0161taju");

		reportCubeMetadataListaForm = new ReportCubeMetadataListaForm(this, "Metapodaci kocaka u izvje\u0161taju");

		reportCubeMetadataGlavaForm = new ReportCubeMetadataGlavaForm(this) {
			// Carries the cube list's predefined where part from afterInsertPreCommit to
			// afterInsertPostCommit; if the post-commit hook ran without the pre-commit one, null
			// would be written back.
			String defaultPredefined;

			@Override
			protected boolean afterInsertPreCommit() {
				QBEManager qbem = reportCubeMetadataListaForm.getWrapper().getQBEManager();
				defaultPredefined = qbem.getPredefinedWherePart();
				System.out.println("predefined="+defaultPredefined);
				if (defaultPredefined != null && !defaultPredefined.equals(""))
					qbem.setPredefinedWherePart("0=1");
				return true;
			}
			@Override
			protected void afterInsertPostCommit() {
				reportCubeMetadataListaForm.executeAction("Unesi (F8)");
				reportCubeMetadataListaForm.getWrapper().getQBEManager().setPredefinedWherePart(defaultPredefined);
			}
		};

		
		addForm(reportCubeMetadataGlavaForm);
		addForm(reportCubeMetadataListaForm);
		addForm(reportAttributeMetadataListaForm);

		// Multi-form query is enabled on each detail form before its parent connects to it by a
		// path.
		reportCubeMetadataListaForm.setMultiFormQueryEnabled(true);
		reportCubeMetadataGlavaForm.addMultiformQbeConnection(reportCubeMetadataListaForm, "/reportCubeMetadata/reportCubeMetadataGlava");

		reportAttributeMetadataListaForm.setMultiFormQueryEnabled(true);
		reportCubeMetadataListaForm.addMultiformQbeConnection(reportAttributeMetadataListaForm, "/reportAttributeMetadata/reportCubeMetadata");
		
		// The header and cube list share the upper split; that split becomes the top of a second
		// split whose bottom holds the attribute list, giving three stacked panes.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(reportCubeMetadataGlavaForm);
		spl.addBottomFrameComponent(reportCubeMetadataListaForm);
		
		SplitFrameContainer spl2 = new SplitFrameContainer();
		spl2.addTopFrameComponent(spl);
		spl2.addBottomFrameComponent(reportAttributeMetadataListaForm);

		addFrameComponent(spl2);
		
		// Binding
		Object[] bindFieldsCube = {"F.reportID"};
		// One array serves as both the master and the detail field list, so F.reportID is paired
		// with F.reportID; the attribute list follows the cube list by F.reportTabID in the same
		// way.
		bindMDForms(reportCubeMetadataGlavaForm, reportCubeMetadataListaForm, bindFieldsCube, bindFieldsCube);

		Object[] bindFieldsAttribute = {"F.reportTabID"};
		bindMDForms(reportCubeMetadataListaForm, reportAttributeMetadataListaForm, bindFieldsAttribute, bindFieldsAttribute);
	
		// List
		bindList(REPORTCUBEMETADATAGLAVA_LISTA_NAME, REPORTCUBEMETADATAGLAVA_LISTA_TITLE, REPORTCUBEMETADATAGLAVA_LISTA_CLASS);

		// Lookups
		{ // Report
			Object[] bfFkReport = {"F.reportID"};
			Object[] bfPkReport = {"F.reportID"};

			// Both lookups fill the header's F.reportID from the chosen report, one through the
			// single report frame and one through the grid list frame.
			bindLookup("Lookup free", REPORT_TITLE, REPORT_NAME, REPORT_MENU,
					REPORT_CLASS, reportCubeMetadataGlavaForm, bfFkReport, bfPkReport);

			bindLookup("Lookup grid", REPORT_LISTA_TITLE, REPORT_LISTA_NAME, REPORT_LISTA_MENU,
					REPORT_LISTA_CLASS, reportCubeMetadataGlavaForm, bfFkReport, bfPkReport);

		}
	}
}
