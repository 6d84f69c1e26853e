/*
 * Shows committee-exam decision records in a grid through a single list form, and preview prints
 * that grid as a report with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesStudIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesStudIspitPovListaFrame extends ClassicFormFrame
{

	protected RjesStudIspitPovListaForm rjesStudIspitPovListaForm;

    
	protected void init()
	{
      rjesStudIspitPovListaForm = new RjesStudIspitPovListaForm(this);
      addForm(rjesStudIspitPovListaForm);
      addFrameComponent(rjesStudIspitPovListaForm);
  	}
    
  	public void preview()
  	{
      	// The report's title is fixed here and does not change with any filter on the grid.
      	IsvuGridFormReportPreview.preview(this, "Rje\u0161enje o provo\u0111enju ispita pred povjerenstvom");
  	} 
}
