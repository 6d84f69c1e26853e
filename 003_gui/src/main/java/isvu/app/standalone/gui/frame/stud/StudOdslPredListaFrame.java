/*
 * List frame of students entitled to take a subject's exam. Depending on the application name, it
 * may switch the wrapper's select source before the form is registered, and preview prints the
 * grid with a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudOdslPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudOdslPredWrapper;

public class StudOdslPredListaFrame extends ClassicFormFrame{

	protected StudOdslPredListaForm studOdslPredListaForm;
	
	protected void init(){
		// The prefixes isvuzav and isvustud exclude each other, so at most one select name
		// override applies. When isDjelatnikCP is set, neither applies and the wrapper keeps its
		// default source.
		studOdslPredListaForm = new StudOdslPredListaForm(this);
		
		// u aplikacijama isvuzav (osim za djelatnike CP-a) lista koristi studOdslPredZaZav
		if (ApplicationContext.getApplicationName().startsWith("isvuzav") && !Globals.isDjelatnikCP) 
		{
			((StudOdslPredWrapper)studOdslPredListaForm.getWrapper()).getTable().setSelectName("studOdslPredZaZav");
		}
		
		// u aplikacijama isvustud (osim za djelatnike CP-a) lista koristi studOdslPredZasIs
		if (ApplicationContext.getApplicationName().startsWith("isvustud") && !Globals.isDjelatnikCP) 
		{
			((StudOdslPredWrapper)studOdslPredListaForm.getWrapper()).getTable().setSelectName("studOdslPredZasIs");
		}
		
		addForm(studOdslPredListaForm);
		
		addFrameComponent(studOdslPredListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Studenti koji imaju pravo polaganja ispita iz predmeta");
	}
	
}
