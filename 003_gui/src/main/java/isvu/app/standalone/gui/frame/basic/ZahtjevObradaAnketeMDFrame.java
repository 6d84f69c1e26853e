/*
 * Sets up a master-detail frame: a request form on top and an error list below, in a split
 * container. They are linked by bindMDForms on F.sifZahtjevOA. Editing is blocked on both forms.
 * One custom action withdraws the current request. It appears as a toolbar button when GUI version
 * is 1 and as a side-bar link otherwise, and it is dispatched and enabled by matching the same
 * label string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.GreskaObradaAnketeListaForm;
import isvu.app.standalone.gui.form.basic.ZahtjevObradaAnketeForm;

import java.sql.SQLException;

import javax.swing.JComponent;

public class ZahtjevObradaAnketeMDFrame extends ClassicFormFrame {

	public static final String ZAHTJEVOA_LISTA_NAME = "zahtjevObradaAnkete_lista";
	public static final String ZAHTJEVOA_LISTA_TITLE = "Lista-Zahtjevi za obradu ankete";
	public static final String ZAHTJEVOA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevObradaAnketeListaFrame";

	protected ZahtjevObradaAnketeForm zahtjevObradaAnketeForm;
	protected GreskaObradaAnketeListaForm greskaObradaAnketeListaForm;

	protected void init() {
		zahtjevObradaAnketeForm = new ZahtjevObradaAnketeForm(this) {
			// Because || binds tighter than ?:, insert, delete and edit all return false, and
			// every other mode uses the inherited rule. Labels must match exactly, including the
			// key.
			protected boolean isActionPermittedRoot(String mode) {
				return mode.equals("Unesi (F8)") || mode.equals("Obriši (F3)") ||
					mode.equals("Izmijeni (F9)") ? false : super.isActionPermittedRoot(mode);
			}
		};
		greskaObradaAnketeListaForm = new GreskaObradaAnketeListaForm(this, "Greške prilikom obrade ankete") {
			// Also blocks Dohvati (F7) for the detail list, on top of the three modes blocked on
			// the master.
			protected boolean isActionPermittedMD(String mode) {
				return mode.equals("Unesi (F8)") || mode.equals("Obriši (F3)") ||
					mode.equals("Izmijeni (F9)") || mode.equals("Dohvati (F7)") ? false : super.isActionPermittedMD(mode);
			}
		};
		addForm(zahtjevObradaAnketeForm);
		addForm(greskaObradaAnketeListaForm);
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(zahtjevObradaAnketeForm);
		spl.addBottomFrameComponent(greskaObradaAnketeListaForm);
		addFrameComponent(spl);
		// The same single-field array serves as both the master and the detail key list.
		Object[] bf1 = new Object[] {"F.sifZahtjevOA"};
		bindMDForms(zahtjevObradaAnketeForm, greskaObradaAnketeListaForm, bf1, bf1);
		bindList(ZAHTJEVOA_LISTA_NAME, ZAHTJEVOA_LISTA_TITLE, ZAHTJEVOA_LISTA_CLASS);
	}

	public void addCustomToolbarButtons() {
		// Version 1 gets a toolbar button followed by a gap. Any other version value gets a
		// side-bar task pane with one link button carrying the same label.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton("Odustajanje od zahtjeva"));
			addToolbarGap();
		} else addCustomSideBarTaskPane("Dodatne akcije", new JComponent[] {createLinkButtonForSideBar("Odustajanje od zahtjeva")});
	}
	
	public void executeCustomAction(String action) {
		if (action.equals("Odustajanje od zahtjeva")) ponistiZahtjev();
	}
	
	/**
	 * Enabled only when the master form is in data state and its status field is exactly Z.
	 * Otherwise the result comes from the inherited check only for other actions.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals("Odustajanje od zahtjeva"))
			return zahtjevObradaAnketeForm.getFsa().isDataState() && zahtjevObradaAnketeForm.getFormField("F.statusZahtjevOA").getWrapperField().getString().equals("Z");
		else
			return super.isActionPermittedByFrame(action);
	}

	private void ponistiZahtjev() {
		if (MessageDialog.askConfirm(this, "Želite li odustati od trenutnog zahtjeva?", "Odustajanje od zahtjeva")) {
			try {
				// Marks the row as P and records the database USER and CURRENT time. The row is
				// chosen by the form's quoted, formatted key. refetch then reloads the master so
				// the new status takes effect, which disables the action again.
				DbStatement.executeUpdateAndRelease("UPDATE uZahtjevObradaAnkete SET statusZahtjevOA = 'P', login_namePonistio = USER, vrijemePonistenja = CURRENT WHERE sifZahtjevOA = "+
					zahtjevObradaAnketeForm.getFormField("F.sifZahtjevOA").getWrapperField().getQuotedFormatted());
				zahtjevObradaAnketeForm.refetch(true);
			} catch (SQLException e) {
				setMessage(e);
			}
		}
	}
	
}
