/*
 * Graduated-students report screen: a header form sits above a list form bound to it as its
 * detail, with no key fields. A single side bar link builds a flat Excel report. The report uses
 * the first three header fields and all list fields, and runs on a background job inside a
 * progress dialog that reports success or failure. The link is enabled only while both forms are
 * in a data state and a stable state.
 */
package isvu.app.standalone.gui.frame.izvjestaj;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportExcelFlat;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.form.izvjestaj.IzvjestajDiplomiraniStudentiDZSGlavaForm;
import isvu.app.standalone.gui.form.izvjestaj.IzvjestajDiplomiraniStudentiDZSTempListaForm;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class IzvjestajDiplomiraniStudentiDZSMDFrame extends ClassicFormFrame{
	private IzvjestajDiplomiraniStudentiDZSGlavaForm izvjestajDiplomiraniStudentiDZSGlava;
	private IzvjestajDiplomiraniStudentiDZSTempListaForm izvjestajDiplomiraniStudentiDZSTempLista;
	
	private final String IZVJESTAJ_MENU = "Izvještaj";
	/**
	 * Used both as the side bar link caption and as the action name checked in executeCustomAction
	 * and isActionPermittedByFrame, so all three stay in step.
	 */
	private final String IZVJESTAJ1 = "Izrada izvještaja";

	protected void init() {
		izvjestajDiplomiraniStudentiDZSGlava = new IzvjestajDiplomiraniStudentiDZSGlavaForm(this);
		izvjestajDiplomiraniStudentiDZSTempLista = new IzvjestajDiplomiraniStudentiDZSTempListaForm(this, "Diplomirani studenti");
		/** Ne smije se mijenjati redosljed prikazanih stupaca*/ 
		izvjestajDiplomiraniStudentiDZSTempLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		
		//Dodavanje formi pomocu addForm metode, radi osluskivanja promjena u trenutnoj formi.
		addForm(this.izvjestajDiplomiraniStudentiDZSGlava);
		addForm(this.izvjestajDiplomiraniStudentiDZSTempLista);
	
		//ekran je podijeljen na dva dijela: gore glava a dolje lista
		SplitFrameContainer splitContainer = new SplitFrameContainer();
		splitContainer.addTopFrameComponent(this.izvjestajDiplomiraniStudentiDZSGlava);
		splitContainer.addBottomFrameComponent(this.izvjestajDiplomiraniStudentiDZSTempLista);
		
		addFrameComponent(splitContainer);
		
		Object[] emptyFields = new Object[0];
		bindMDForms(this.izvjestajDiplomiraniStudentiDZSGlava, this.izvjestajDiplomiraniStudentiDZSTempLista, emptyFields, emptyFields);
	}
	
	/**
	 * Metoda kojom se dodaju komponente na sideBar.
	 */
	public void addCustomToolbarButtons() {
		addCustomSideBarTaskPane(IZVJESTAJ_MENU, new JComponent[]{
				createLinkButtonForSideBar(IZVJESTAJ1)});
	}

	public void executeCustomAction(String actionName) {
		if (actionName.equals(IZVJESTAJ1)) {
			// Local copy of this frame so the anonymous job below can pass it to the report.
			ClassicFormFrame frame = this;
			List<String> checkedFFNames = new ArrayList<>();
			List<String> checkedFormNames = new ArrayList<>();
			
			// iz glave se uzimaju samo prva tri polja
			for(int i=0; i<this.izvjestajDiplomiraniStudentiDZSGlava.getFormFields().size();i++){
				// Indices 0, 1 and 2 are kept: with five header fields, only the first three in
				// form order go into the report.
				if(i<=2){
					checkedFFNames.add(this.izvjestajDiplomiraniStudentiDZSGlava.getFormField(i).getFullName());
				}
			}
			checkedFormNames.add(this.izvjestajDiplomiraniStudentiDZSGlava.getFullName());
			for(int i=0; i<this.izvjestajDiplomiraniStudentiDZSTempLista.getFormFields().size();i++){
				checkedFFNames.add(this.izvjestajDiplomiraniStudentiDZSTempLista.getFormField(i).getFullName());
			}
			checkedFormNames.add(this.izvjestajDiplomiraniStudentiDZSTempLista.getFullName());

			// Final so the anonymous job class can use it; the field and form name lists are fixed
			// at this point.
			final MDFrameReportExcelFlat excel = new MDFrameReportExcelFlat(checkedFFNames, checkedFormNames);
			LongJobThread job = new LongJobThread(){	
				public void run(){
					try{
						excel.createAndShowReport("Duga imena stupaca", "Bez ispisa naziva tablica", false, frame, null, false, true);
						// The dialog result is set to 0 on success, or to -1 with the exception
						// attached on failure; super.run() is called in both cases, after the
						// result is set.
						dialog.setResult(0);
					}
					catch(Exception e){
						dialog.setResult(-1);
						dialog.setResultObject(e);
					}
					super.run();
				}
			};
			// Overrides the dialog's two outcome messages with text specific to this report.
			LongJobDialog longJobDialog = new LongJobDialog(getMainFrame(), this, "Izrada izvještaja o diplomiranim studentima za DZS", null, 0){
				public void messageError() {
					MessageDialog.error(this.parentComponent, "Pogreška prilikom izrade izvještaja.", "Izrada izvještaja nije uspjela");
				}
				public void messageOK() {
					MessageDialog.information("Izvještaj o diplomiranim studentima za DZS je uspješno napravljen.");
				}
			};
			// The job must be attached before startJob is called.
			longJobDialog.setJob(job);
			longJobDialog.startJob();
		}
	}
	
	protected boolean isActionPermittedByFrame(String actionName) {
		if (actionName.equals(IZVJESTAJ1)) {
			// The report needs both forms to be in a data state and a stable state; actions other
			// than the report link fall through to the parent class's check.
			return
			this.izvjestajDiplomiraniStudentiDZSGlava.getFsa().isDataState() && this.izvjestajDiplomiraniStudentiDZSGlava.getFsa().isStableState()
			&& this.izvjestajDiplomiraniStudentiDZSTempLista.getFsa().isDataState() && this.izvjestajDiplomiraniStudentiDZSTempLista.getFsa().isStableState()
			;
		}
		return super.isActionPermittedByFrame(actionName);
	}

}
