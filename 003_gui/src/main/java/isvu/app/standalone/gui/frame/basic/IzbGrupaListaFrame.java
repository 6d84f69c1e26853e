package isvu.app.standalone.gui.frame.basic;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzbGrupaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Ovaj <code>ClassicFormFrame</code> predstavlja 
 * Frame za "IzbGrupaLista".
 * 
 */
public class IzbGrupaListaFrame extends ClassicFormFrame {
	
	
	/** Pravi formu "IzbGrupaListaForm"
	 */
	protected IzbGrupaMLListaForm izbGrupaListaForm;


	/**
	 * Inicijalizira BaseFrame - napravi listu i doda je u panele.
	 */
	protected void init() {
		// An anonymous subclass is used so that only this frame's list, not every
		// IzbGrupaMLListaForm, allows multi-row selection in lookup mode.
		izbGrupaListaForm = new IzbGrupaMLListaForm(this) {

			/**
			 * {@inheritDoc}
			 * U lookup modu omogucen da se selektira vise kljuceva.
			 */
			@Override
			public void setLookup(boolean isLookup) {

				// The parent's setLookup runs first, so the selection mode set below is not
				// replaced by whatever the parent sets.
				super.setLookup(isLookup);

				// The current state is read back through isLookup() after the parent call, not
				// from the argument; when lookup mode is off the selection mode is left as the
				// parent set it.
				if (this.isLookup()) {
					this.tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				}
			}
		};
		this.addForm(izbGrupaListaForm);
		addFrameComponent(izbGrupaListaForm);
	}

	public void preview(){
		// The report title here is set separately from the list titles in the related frames.
		IsvuGridFormReportPreview.preview(this, "Grupa izbornih predmeta");
	}
}
