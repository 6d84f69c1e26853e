/*
 * Shows exam terms in a grid and prints that grid as a report titled "Rok". When opened as a
 * lookup, the grid lets the user select more than one row.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class RokListaFrame extends ClassicFormFrame 
{
	protected RokListaForm rokListaForm;

    
	protected void init()
	{        
		// The anonymous subclass changes only setLookup; the rest of the form's behaviour is
		// inherited.
		rokListaForm = new RokListaForm(this)
		{
			@Override
			public void setLookup(boolean isLookup)
			{
				super.setLookup(isLookup);
				// isLookup() is read after super.setLookup, so it reflects the value just stored;
				// when the flag is false, the selection mode is left unchanged.
				if(isLookup())
				{
					// Several rows may be picked.
					tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				}
			}
		};
        addForm(rokListaForm);
        addFrameComponent(rokListaForm); 
	}
	
	public void preview()
    {
    	IsvuGridFormReportPreview.preview(this, "Rok");
    }
}
