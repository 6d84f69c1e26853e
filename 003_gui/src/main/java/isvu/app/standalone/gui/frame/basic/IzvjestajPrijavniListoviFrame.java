/*
 * Produces an Excel report of prijavni listovi from a header form placed above a detail list form.
 * init links the two forms on sifVU and akGodina twice, once as a multiform query and once as
 * master and detail. The side-bar buttons reach executeCustomAction, which picks form fields by
 * index for one of two layouts and runs the export as a long job behind a progress dialog. Insert,
 * change and delete are refused, and the report actions are offered only while both forms hold
 * stable data.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportExcelFlat;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.IzvjestajPrijavniListoviGlavaForm;
import isvu.app.standalone.gui.form.basic.IzvjestajPrijavniListoviTempListaForm;
import isvu.db.wrapper.basic.IzvjestajPrijavniListoviGlavaWrapper;
import isvu.db.wrapper.basic.IzvjestajPrijavniListoviTempWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

public class IzvjestajPrijavniListoviFrame extends ClassicFormFrame {
	/**
	 * These labels serve both as side-bar button texts and as the action strings compared in
	 * executeCustomAction and isActionPermittedByFrame. If IZVJESTAJ1 and IZVJESTAJ2 were equal,
	 * the short-layout branch could never run.
	 */
	private final String IZVJESTAJ_MENU = "Izrada izvještaja";
	private final String IZVJESTAJ1 = "S opisom";
	private final String IZVJESTAJ2 = "Samo šifre";
	
	private IzvjestajPrijavniListoviGlavaForm izvjestajPrijavniListoviGlava;
	private IzvjestajPrijavniListoviTempListaForm izvjestajPrijavniListoviLista;
	
	@SuppressWarnings("unchecked")
	protected void init(){
		izvjestajPrijavniListoviGlava=new IzvjestajPrijavniListoviGlavaForm(this);
		izvjestajPrijavniListoviLista=new IzvjestajPrijavniListoviTempListaForm(this,"Prijavni listovi");
		izvjestajPrijavniListoviLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		
		addForm(izvjestajPrijavniListoviGlava);
		addForm(izvjestajPrijavniListoviLista);
		
		IzvjestajPrijavniListoviGlavaWrapper masterWrapper = (IzvjestajPrijavniListoviGlavaWrapper)izvjestajPrijavniListoviGlava.getWrapper();
		IzvjestajPrijavniListoviTempWrapper wrapperIPL = (IzvjestajPrijavniListoviTempWrapper)izvjestajPrijavniListoviLista.getWrapper();

		// Querying the header form also drives a query on the list form, with the header's sifVU
		// and akGodina paired in array order with the list wrapper's fields of the same name.
		izvjestajPrijavniListoviLista.setMultiFormQueryEnabled(true);
		izvjestajPrijavniListoviGlava.addMultiformQbeConnection(izvjestajPrijavniListoviLista, null,
				new WrapperField[]{masterWrapper.sifVU,masterWrapper.akGodina},
				new WrapperField[]{wrapperIPL.sifVU,wrapperIPL.akGodina});
		
		
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(izvjestajPrijavniListoviGlava);
		sp1.addBottomFrameComponent(izvjestajPrijavniListoviLista);
		this.addFrameComponent(sp1);
		
		Object[] bf1 = new Object[]{"F.sifVU","F.akGodina"};
	
		// One key array serves as both sides of the master-detail link because the field names are
		// the same in both forms.
		bindMDForms(izvjestajPrijavniListoviGlava, izvjestajPrijavniListoviLista, bf1, bf1);
	}
	
	public void addCustomToolbarButtons() {
		addCustomSideBarTaskPane(
				IZVJESTAJ_MENU,
				new JComponent[] { createLinkButtonForSideBar(IZVJESTAJ1),
						createSideBarGap(),
						createLinkButtonForSideBar(IZVJESTAJ2)
						});
	}
	
	public void executeCustomAction(String action) {
		
		// Actions other than the two report labels fall through and do nothing here.
		if(action.equals(IZVJESTAJ1) || action.equals(IZVJESTAJ2)){
		
			final ClassicFormFrame frame=this;
			List<String> checkedFFNames=new ArrayList<String>();
			List<String> checkedFormNames=new ArrayList<String>();
			if(action.equals(IZVJESTAJ1)){
				
				// Takes header fields at indices 0 to 3; if the header has fewer than four fields,
				// every field is taken.
				for (int i=0; i<izvjestajPrijavniListoviGlava.getFormFields().size();i++){
						if(i<=3){
						checkedFFNames.add(izvjestajPrijavniListoviGlava.getFormField(i).getFullName());
						}
				}
				 checkedFormNames.add(izvjestajPrijavniListoviGlava.getFullName());
				
				
				// Takes every list field from index 6 on, so the first six list columns are left
				// out of the long layout.
				for (int i=0; i<izvjestajPrijavniListoviLista.getFormFields().size();i++){
					if(i>=6 ){
					checkedFFNames.add(izvjestajPrijavniListoviLista.getFormField(i).getFullName());
					}
				}
				
				
				checkedFormNames.add(izvjestajPrijavniListoviLista.getFullName());
			
				
			}else{
				for (int i=0; i<izvjestajPrijavniListoviGlava.getFormFields().size();i++){
					// The short layout keeps only header fields 5 and 6.
					if(i==5 || i==6){
					checkedFFNames.add(izvjestajPrijavniListoviGlava.getFormField(i).getFullName());
					}
				}
				 checkedFormNames.add(izvjestajPrijavniListoviGlava.getFullName());
				 // Every list field is exported except these twelve indices; with 28 fields
				 // (indices 0 to 27), that leaves 16.
				 Set<Integer> izbaceniStupci = new HashSet<Integer>(Arrays.asList(1, 2, 3, 5,9,11,13,16,19,21,24,26));
				for (int i=0; i<izvjestajPrijavniListoviLista.getFormFields().size();i++){
					if(!izbaceniStupci.contains(i)){
					checkedFFNames.add(izvjestajPrijavniListoviLista.getFormField(i).getFullName());
					}
				}
				
				checkedFormNames.add(izvjestajPrijavniListoviLista.getFullName());
			}
			// The report receives the full names of the chosen fields and of the two forms
			// collected above.
			final MDFrameReportExcelFlat excel = new MDFrameReportExcelFlat(checkedFFNames,
					checkedFormNames);

			LongJobThread job = new LongJobThread() {
				@Override
				public void run() {
					// The export runs inside the job. On success the dialog result is 0; on any
					// exception it is -1, with the exception stored as the result object.
					try {

						excel.createAndShowReport("Duga imena stupaca","Bez ispisa naziva tablica",false,
								frame, null,false,true);
						
						dialog.setResult(0);
					} catch (Exception e) {
						dialog.setResult(-1);
						dialog.setResultObject(e);
					}
					super.run();
				}
			};

			// The anonymous subclass supplies the error and success texts for this report.
			LongJobDialog d = new LongJobDialog(getMainFrame(), this,
					"Izrada izvještaja o prijavnim listovima za DZS",null,0) {
				public void messageError() {
					MessageDialog.error(parentComponent,
							"Pogreška prilikom izrade izvještaja.",
							"Izrada izvještaja nije uspjela");
				}

				public void messageOK() {
					MessageDialog
							.information("Izvještaj o prijavnim listovima za DZS uspješno je napravljen.");
				}
			};

			d.setJob(job);
			d.startJob();
		}
	}
	
	/**
	 * Insert, change, delete and preferences are always refused. The two report actions require
	 * both the header and the list form to be in a data state and a stable state, and any other
	 * action falls back to the base class.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals("Unesi (F8)")) {
			return false;

		} else if (action.equals("Izmijeni (F9)")) {
			return false;

		} else if (action.equals("Obriši (F3)")) {
			return false;

		} else if (action.equals("Preferences")) {
			return false;
		}else  if(action.equals(IZVJESTAJ1) || action.equals(IZVJESTAJ2)) {
			return izvjestajPrijavniListoviGlava.getFsa().isDataState() && izvjestajPrijavniListoviGlava.getFsa().isStableState() && izvjestajPrijavniListoviLista.getFsa().isDataState() && izvjestajPrijavniListoviLista.getFsa().isStableState();
		}

		return super.isActionPermittedByFrame(action);
	}

}
