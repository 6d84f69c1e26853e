/*
 * A list window of persons with a grid print preview and one tool action. That action collects
 * F.oznOsoba from each selected grid row and passes the list to GenerirajImenovanjeRTF. The
 * constructor replaces the action caption with an HTML link caption, but only in GUI version 2.
 * This happens before addCustomToolbarButtons uses the caption, so button and action name match.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.OsobaUstAdminListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.app.standalone.gui.report.rtf.imenovanje.GenerirajImenovanjeRTF;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Frejm sive generirane iz tablice OsobaUstAdmin.
 */
public class OsobaUstAdminListaFrame extends ClassicFormFrame {
	
	protected OsobaUstAdminListaForm osobaUstAdminListaForm;
	protected String ALATI = "Alati";

	/**
	 * The caption is also the action name that executeCustomAction compares against. In GUI
	 * version 2 the constructor overwrites it.
	 */
	protected String GENERIRAJ_IMENOVANJE = "Generiraj imenovanje za odabrane djelatnike";
	protected String GENERIRAJ_IZJAVU = "Generiraj izjavu o čuvanju tajnosti podataka";

	public OsobaUstAdminListaFrame() {
		if (GUIApplicationContext.getGuiVersion()==2) {
			GENERIRAJ_IMENOVANJE = decorateHtmlLinkCaption("Generiraj imenovanje<br>za odabrane djelatnike");
		}
	}
	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		osobaUstAdminListaForm = new OsobaUstAdminListaForm(this);
		addForm(osobaUstAdminListaForm);
		addFrameComponent(osobaUstAdminListaForm);
	}
	
	/**
	 * Prepravljena metoda preview za potrebe ispisa gridPanela.
	 */
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Popis osoba");
	}
	
	
	@Override
	public void addCustomToolbarButtons() {
		// Version 1 shows the action as a plain menu item under the Alati toolbar button. Other
		// versions show it as a side bar link, using the HTML caption that only version 2 sets.
		if (GUIApplicationContext.getGuiVersion()==1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), 
				new JComponent[] {
					new JMenuItem(GENERIRAJ_IMENOVANJE),
				});
		} else {
			addCustomSideBarTaskPane(ALATI, new JComponent[] {
				createLinkButtonForSideBar(GENERIRAJ_IMENOVANJE)
			});
		}
	}
	
	@Override
	public void executeCustomAction(String actionName) {
		// A fresh list is built on each call, in the order of the selected row indexes. With
		// nothing selected, an empty list is still passed to GenerirajImenovanjeRTF.
		List<String> listaOznakaOsoba = new ArrayList<String>();
		if (actionName.equals(GENERIRAJ_IMENOVANJE)) {
			int[] selectedRows = osobaUstAdminListaForm.getTablePanel().
				getSelectedRows();
			for (int i=0; i<selectedRows.length; i++) {
				String oznakaOsoba = osobaUstAdminListaForm.getString(
						osobaUstAdminListaForm.getFormField("F.oznOsoba"),
						selectedRows[i]);
				// U listu oznaka dodati svaku odabranu osobu
				listaOznakaOsoba.add(oznakaOsoba);
			}
			// Generation happens in the constructor call itself; the created object is not kept.
			new GenerirajImenovanjeRTF(listaOznakaOsoba);
		} else if (actionName.equals(GENERIRAJ_IZJAVU)) {
			
		}
	}
}
