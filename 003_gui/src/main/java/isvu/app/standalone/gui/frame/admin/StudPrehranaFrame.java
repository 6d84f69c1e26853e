/*
 * Shows a single form and adds one tools action that calls a database procedure to send the
 * current student's data to an exchange. The action's caption is both its menu or side-bar label
 * and the key that executeCustomAction and isActionPermittedByFrame compare against. The procedure
 * gets the formatted JMBAG, the quoted F.sifVU value and the current academic year. The user then
 * sees a success or failure message.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.admin.StudPrehranaForm;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.apache.log4j.Logger;

public class StudPrehranaFrame extends ClassicFormFrame {

	private static final String ALATI = "Alati";
	private static String PONOVNA_RAZMJENA = "Po\u0161alji podatke u razmjenu s CAPom";
	
	protected StudPrehranaForm studPrehranaForm;

	private static Logger logger = Logger.getLogger(StudPrehranaFrame.class);

	/**
	 * For GUI version 2 the caption is replaced by an HTML-decorated one with a line break;
	 * because the field is static, the change affects every instance, and the action comparisons
	 * follow it.
	 */
	public StudPrehranaFrame() {
		if (GUIApplicationContext.getGuiVersion() == 2) {
			PONOVNA_RAZMJENA = decorateHtmlLinkCaption("Po\u0161alji podatke <br> u razmjenu s CAPom");
		}
	}

	protected void init() {

		// Forms
		studPrehranaForm = new StudPrehranaForm(this);

		addForm(studPrehranaForm);
		addFrameComponent(studPrehranaForm);
	}

	@Override
	public void addCustomToolbarButtons() {
		// Version 1 gets a toolbar menu button holding a single menu item; other versions get a
		// side-bar task pane with a link button, and the "Aktivno polje" pane is collapsed.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(
					new ToolbarMenuButton(ALATI),
					new JComponent[]{
					new JMenuItem(PONOVNA_RAZMJENA)});
		} else {
			addCustomSideBarTaskPane(ALATI, new JComponent[]{
				createLinkButtonForSideBar(PONOVNA_RAZMJENA)
			});		
			setTaskPaneCollapsed("Aktivno polje", true); 
		}
	}


	@Override
	public void executeCustomAction(String action) {
		if (action.equals(PONOVNA_RAZMJENA)) {
			posaljiPodatkeUISSPRazmjenu();
		}
	}

	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// The send action is allowed only while the form's state reports data state; any other
		// action is passed to the superclass.
		if (action.equals(PONOVNA_RAZMJENA)) {
			return studPrehranaForm.getFsa().isDataState();
		}
		return super.isActionPermittedByFrame(action);
	}

	private void posaljiPodatkeUISSPRazmjenu() {
		// The procedure call is built from the JMBAG as a quoted literal and the quoted formatted
		// F.sifVU value; the academic year is computed inside the database call.
		String JMBAG = studPrehranaForm.getFormField("F.JMBAG").getWrapperField().getFormatted();
		// Escape quotes so the value stays inside its SQL string literal
		String quotedJMBAG = JMBAG == null ? null : JMBAG.replace("'", "''");
		WrapperField wrapperField = studPrehranaForm.getFormField("F.sifVU").getWrapperField();
		try {
			DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE posaljiStudentaURazmjenu('" + 
							quotedJMBAG + "', " +
							wrapperField.getQuotedFormatted() + 
							", getAktAkGodina(TODAY));");
			MessageDialog.information(this, 
					"Podaci su razmijenjeni!\n" +
					"Rezultat pogledaj za desetak minuta na http://203.0.113.10/Helpdesk/");
		} catch (SQLException e) {
			// On an SQL error the exception is logged and the user sees a failure message instead
			// of the success message.
			logger.error(e);
			MessageDialog.information(this, "Nije poslana razmjena!!");
		}
		
	}
}
