/*
 * Shows summary data for an institution and academic year as a read-only master-detail window. A
 * header form sits on top, with grids for enrolment sheet counts and for financing below it. Both
 * grids are bound to the header's F.sifVU and F.akGodina. isActionPermittedByFrame refuses insert,
 * edit and delete, and preview prints the whole frame through IsvuMDFrameReportPreview.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.koordinator.BrojUpisnihListovaPPUTempListaForm;
import isvu.app.standalone.gui.form.koordinator.FinancijePPUTempListaForm;
import isvu.app.standalone.gui.form.koordinator.SumarniPPUGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class SumarniPPUPodaciFrame extends ClassicFormFrame {
	
	/* Forms */
	protected SumarniPPUGlavaForm sumarniPPUGlavaForm;	
	protected BrojUpisnihListovaPPUTempListaForm brojUpisnihListovaPPUTempListaForm;
	protected FinancijePPUTempListaForm financijePPUTempListaForm;
		
	protected void init() {
				
		sumarniPPUGlavaForm = new SumarniPPUGlavaForm(this);
		brojUpisnihListovaPPUTempListaForm = new BrojUpisnihListovaPPUTempListaForm(this,"Broj upisnih listova i izračuna");
		financijePPUTempListaForm = new FinancijePPUTempListaForm(this,"Temelji financiranja i financije");
		
		addForm(sumarniPPUGlavaForm);				
		addForm(brojUpisnihListovaPPUTempListaForm);
		addForm(financijePPUTempListaForm);
	
		/* add form components in vertical split container */
		SplitFrameContainer lowerSplit = new SplitFrameContainer(1, this);
		lowerSplit.addTopFrameComponent(brojUpisnihListovaPPUTempListaForm); 
		lowerSplit.addBottomFrameComponent(financijePPUTempListaForm);
		
		// The root split uses the no-argument constructor and places the header above the pair of
		// grids.
		SplitFrameContainer rootSplit = new SplitFrameContainer();
		rootSplit.addTopFrameComponent(sumarniPPUGlavaForm);
		rootSplit.addBottomFrameComponent(lowerSplit);
		addFrameComponent(rootSplit);
							
		/* master-detail connections */
		Object[] bindFields = new Object[]{"F.sifVU","F.akGodina"};
		
		// Both key fields are matched together, so detail rows follow the header's institution and
		// year at once.
		bindMDForms(sumarniPPUGlavaForm,brojUpisnihListovaPPUTempListaForm,bindFields,bindFields);
		bindMDForms(sumarniPPUGlavaForm,financijePPUTempListaForm,bindFields,bindFields);

	}

	@Override
	protected boolean isActionPermittedByFrame(String action){
		// The three edit actions are recognised by their captions. Every other action is left to
		// the superclass.
		if (action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Obriši (F3)")) return false;
		return super.isActionPermittedByFrame(action);
	}

	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
	
}
