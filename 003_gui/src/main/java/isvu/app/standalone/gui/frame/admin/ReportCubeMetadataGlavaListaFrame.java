/*
 * Window that holds only the list form of report-cube metadata headers and previews its grid under
 * a fixed title naming reports that have metadata.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.ReportCubeMetadataGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ReportCubeMetadataGlavaListaFrame extends ClassicFormFrame{
	
	
	protected ReportCubeMetadataGlavaListaForm reportCubeMetadataGlavaListaForm;
	
	protected void init() {
		reportCubeMetadataGlavaListaForm = new ReportCubeMetadataGlavaListaForm(this);
		addForm(reportCubeMetadataGlavaListaForm);
		addFrameComponent(reportCubeMetadataGlavaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Izvještaji koji imaju metapodatke");
	}
	
	
}
