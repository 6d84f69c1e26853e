/*
 * Window showing the computer list form, with a grid print preview and a Tools group of two
 * actions that let through or refuse IP addresses through the list form.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.ClientVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class ClientVUListaFrame extends ClassicFormFrame {

	protected ClientVUListaForm clientVUListaForm;

	
	protected void init() {
		clientVUListaForm = new ClientVUListaForm(this);
		addForm(clientVUListaForm);
		addFrameComponent(clientVUListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Računalo");
	}
	
	/**
	 * The same strings label the menu items or side-bar links and are compared as commands in
	 * executeCustomAction.
	 */
	protected String ALATI = "Alati";
	protected String PROPUSTI_IP="Propusti IP adrese";
	protected String ODBI_IP="Odbij IP adrese";

	@Override
	public void addCustomToolbarButtons() {
		// GUI version 1 uses a toolbar menu, newer versions a side bar
		if (GUIApplicationContext.getGuiVersion() == 1)
				addCustomToolbarMenuButton(
						new ToolbarMenuButton(ALATI), 
							new JComponent[]{
								new JMenuItem(PROPUSTI_IP),
								new JMenuItem(ODBI_IP)
								});
		else{		
			addCustomSideBarTaskPane(ALATI, new JComponent[]{
					createLinkButtonForSideBar(PROPUSTI_IP),
					createLinkButtonForSideBar(ODBI_IP)
			});
		}
	}

	@Override
	public void executeCustomAction(String command) {
		// PROPUSTI_IP calls obradiIP with true and ODBI_IP with false; any other command does
		// nothing here.
		if (command.equals(PROPUSTI_IP)) {
			clientVUListaForm.obradiIP(true);
		}
		if (command.equals(ODBI_IP)) {
			clientVUListaForm.obradiIP(false);
		}
	}

}
