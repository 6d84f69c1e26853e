/*
 * Sets up a master-detail frame: a request form in the top half of a split container and an error
 * list in the bottom half. The two forms are linked by bindMDForms on F.sifZahtjevONP. Both forms
 * block editing. One custom action withdraws the current request. Its label string ties together
 * the toolbar button, the dispatch in executeCustomAction and the check in
 * isActionPermittedByFrame, so all three must use identical text.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.GreskaObjavaNasProgListaForm;
import isvu.app.standalone.gui.form.basic.ZahtjevObjavaNasProgForm;

import java.sql.SQLException;

public class ZahtjevObjavaNasProgMDFrame extends ClassicFormFrame {

	public static final String ZAHTJEVOBJAVANP_LISTA_NAME = "zahtjevObjavaNasProg_lista";
	public static final String ZAHTJEVOBJAVANP_LISTA_TITLE = "Lista-Zahtjevi za objavu nastavnog programa";
	public static final String ZAHTJEVOBJAVANP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevObjavaNasProgListaFrame";

	protected ZahtjevObjavaNasProgForm zahtjevObjavaNasProgForm;
	protected GreskaObjavaNasProgListaForm greskaObjavaNasProgListaForm;

	protected void init() {
		zahtjevObjavaNasProgForm = new ZahtjevObjavaNasProgForm(this) {
			// The || chain binds tighter than ?:, so any of the three mode labels returns false
			// and every other mode goes to the inherited check. A label only matches with its
			// exact text, including the key in parentheses.
			protected boolean isActionPermittedRoot(String mode) {
				return mode.equals("Unesi (F8)") || mode.equals("Obriši (F3)") ||
					mode.equals("Izmijeni (F9)") ? false : super.isActionPermittedRoot(mode);
			}
		};
		greskaObjavaNasProgListaForm = new GreskaObjavaNasProgListaForm(this, "Greške prilikom objava nastavnog programa") {
			// Uses the same pattern as the master form, but also blocks Dohvati (F7), so this list
			// allows four fewer modes than the inherited check would.
			protected boolean isActionPermittedMD(String mode) {
				return mode.equals("Unesi (F8)") || mode.equals("Obriši (F3)") ||
					mode.equals("Izmijeni (F9)") || mode.equals("Dohvati (F7)") ? false : super.isActionPermittedMD(mode);
			}
		};
		// Both forms are registered with addForm before the split container is built and added as
		// the frame's single component.
		addForm(zahtjevObjavaNasProgForm);
		addForm(greskaObjavaNasProgListaForm);
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(zahtjevObjavaNasProgForm);
		spl.addBottomFrameComponent(greskaObjavaNasProgListaForm);
		addFrameComponent(spl);
		// A single key field, used as both the master and the detail list.
		Object[] bf1 = new Object[] {"F.sifZahtjevONP"};
		bindMDForms(zahtjevObjavaNasProgForm, greskaObjavaNasProgListaForm, bf1, bf1);
		bindList(ZAHTJEVOBJAVANP_LISTA_NAME, ZAHTJEVOBJAVANP_LISTA_TITLE, ZAHTJEVOBJAVANP_LISTA_CLASS);
	}

	public void addCustomToolbarButtons() {
		// This text is also the action string that executeCustomAction and
		// isActionPermittedByFrame compare against.
		addCustomToolbarButton(new ControlButton("Odustajanje od zahtjeva"));
		addToolbarGap();
	}
	
	public void executeCustomAction(String action) {
		if (action.equals("Odustajanje od zahtjeva")) ponistiZahtjev();
	}
	
	/**
	 * The action is enabled only while the master form is in data state and its status field reads
	 * exactly Z. Any other status disables it.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals("Odustajanje od zahtjeva"))
			return zahtjevObjavaNasProgForm.getFsa().isDataState() && zahtjevObjavaNasProgForm.getFormField("F.statusZahtjevON").getWrapperField().getString().equals("Z");
		else
			return super.isActionPermittedByFrame(action);
	}

	private void ponistiZahtjev() {
		if (MessageDialog.askConfirm(this, "Želite li odustati od trenutnog zahtjeva?", "Odustajanje od zahtjeva")) {
			try {
				// Sets the status to P and stores the database USER and CURRENT values for the row
				// whose key equals the form's quoted, formatted key. After refetch reloads the
				// row, the status no longer reads Z, so the check above turns the action off.
				DbStatement.executeUpdateAndRelease("UPDATE uZahtjevObjavaNasProg SET statusZahtjevONP = 'P', login_namePonistio = USER, vrijemePonistenja = CURRENT WHERE sifZahtjevONP = "+
					zahtjevObjavaNasProgForm.getFormField("F.sifZahtjevONP").getWrapperField().getQuotedFormatted());
				zahtjevObjavaNasProgForm.refetch(true);
			} catch (SQLException e) {
				setMessage(e);
			}
		}
	}
	
}
