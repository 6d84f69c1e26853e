/*
 * Student list frame whose form, when used as a lookup, picks its row selection mode from the
 * parent frame's name. preview prints the grid under the title "Student".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudOPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class StudOPListaFrame extends ClassicFormFrame{

	protected StudOPListaForm studOPListaForm;
	
	protected void init(){
		studOPListaForm = new StudOPListaForm(this) {
			public void setLookup(boolean isLookup){
				super.setLookup(isLookup);

				// super.setLookup runs first so that isLookup() reports the new value. Outside
				// lookup mode, the selection mode is left as the form set it.
				if (isLookup()) {
					// rasporedi dopuštaju odabir više studenata
					if(getParentFrame().getName().equals("raspored2KP") || getParentFrame().getName().equals("rasporedKP"))
						tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
					else 
						tablePanel.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				}
			}
		};
		addForm(studOPListaForm);
		
		addFrameComponent(studOPListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Student");
	}
	
}
