/*
 * A grid form listing report cube headers together with each report's name. The name comes through
 * an expansion to the attached report.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.ReportCubeMetadataGlavaWrapper;

public class ReportCubeMetadataGlavaListaForm extends GridForm {

	protected ReportCubeMetadataGlavaWrapper reportCubeMetadataGlava;

	/* * * * * * * * * * * * * Konstruktori * * * * * * * * * * * * * */

	public ReportCubeMetadataGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/* * * * * * * * * * * * Upravljanje wrapperom, ext, sortom * * * * * * * * * * * */

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// This expansion is what makes report.nazivIzvjestaj available for fetching and display.
		rwec.setAttachPattern("/reportCubeMetadataGlava/report");
		setWrapper(reportCubeMetadataGlava = new ReportCubeMetadataGlavaWrapper(rwec));
		reportCubeMetadataGlava.setDefaultOrderBy();
		// Besides the header wrapper, the name column of the attached report is listed explicitly
		// as a fetch field.
		setFetchFields(new Object[] { reportCubeMetadataGlava, reportCubeMetadataGlava.report.nazivIzvjestaj });
	}

	public void setDefaultFormFields() {
		FormField ff;

		ff = new TextFormField("F.reportID", "ID izvje\u0161taja", "", 6, this);
		addFormField(ff, reportCubeMetadataGlava.reportID);

		ff = new TextFormField("F.nazivIzvjestaj", "Naziv izvje\u0161taja", "", 63, this);
		addFormField(ff, reportCubeMetadataGlava.report.nazivIzvjestaj);
	}
}
