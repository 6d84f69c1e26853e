package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.nasprog.OptPredIKompListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa koja služi za kreiranje forme za pregled predmeta i komponenti,  
 * neposredno prije promjene nastavnog opterećenja predmeta.
 *
 */
public class OptPredIKompListaFrame extends ClassicFormFrame {

	protected OptPredIKompListaForm optPredIKompListaForm;
	
	protected void init() {
		// The fetch action "Dohvati (F7)" is always disabled on this list; all other actions
		// follow the default rule.
		optPredIKompListaForm = new OptPredIKompListaForm(this){
			protected boolean isActionPermittedRoot(String s) {
				
				// onemogucavanje prikaza Dohvati akcije
				
				if(s.equals("Dohvati (F7)")) {  // NON-NLS-1
					return false;
				}
				return super.isActionPermittedRoot(s);
			}
		};
		addForm(optPredIKompListaForm);
		addFrameComponent(optPredIKompListaForm);
	}
	
	/**
	 * Metoda koja poziva ispis određene forme.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Promjena opterećenja predmeta");
	}

	/**
	 * Osvježava master formu roditeljskog okvira.
	 */
	public void saveContext() {
		super.saveContext();
		((FreeForm)((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).refetch(); // refetch u Master formi
	}
}
