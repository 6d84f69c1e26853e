/*
 * Edits one notice record through a single RokObavijestForm, binds it to its list frame and to two
 * lookups keyed by sifPred, datumRok and oznVrstaRok, and adds two tool actions. Publishing and
 * toggling each run a SQL UPDATE on the form's update table, matched on the four key fields of the
 * displayed record, then refetch the form. Whether an action is enabled depends on vrijemeObjava:
 * publish is offered only while it is null, and the toggle only once it is set, so a record is
 * published first and toggled afterwards.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.RokObavijestForm;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class RokObavijestFrame extends ClassicFormFrame {

	/**
	 * Name, title and fully qualified frame class passed together to bindList in init.
	 */
	public static final String ROKOBAVIJEST_LISTA_NAME = "rokObavijest_lista";
	public static final String ROKOBAVIJEST_LISTA_TITLE = "Lista-Obavijest uz ispitni rok";
	public static final String ROKOBAVIJEST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokObavijestListaFrame";

	/**
	 * The ROK_* and ROK_LISTA_* groups describe the free and the grid variant of the same lookup,
	 * each passed to its own bindLookup call.
	 */
	public static final String ROK_NAME = "rok";
	public static final String ROK_TITLE = "Ispitni rok";
	public static final String ROK_MENU = "Ispitni rok";
	public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.basic.RokFrame";

	public static final String ROK_LISTA_NAME = "rok_lista";
	public static final String ROK_LISTA_TITLE = "Lista-Ispitni rok";
	public static final String ROK_LISTA_MENU = "Lista-Ispitni rok";
	public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

	public static final String ALATI = "Alati";

	/**
	 * These labels are also the action keys: the same strings build the menu items and side-bar
	 * links and are compared in executeCustomAction and isActionPermittedByFrame, so renaming one
	 * changes both what is shown and what is dispatched.
	 */
	public static final String OBJAVI = "Objavi obavijest";
	public static final String DEAKTIVIRAJ = "Deaktiviraj/aktiviraj obavijest";

	/**
	 * Single form of the frame; every SQL statement below reads its key values from this form's
	 * fields.
	 */
	protected RokObavijestForm rokObavijestForm;

	protected FormFrame ispitRaspPismMDFrame; 
	
	protected void init() {
		rokObavijestForm  = new RokObavijestForm(this);
		addForm(rokObavijestForm);
		addFrameComponent(rokObavijestForm);
		bindList(ROKOBAVIJEST_LISTA_NAME, ROKOBAVIJEST_LISTA_TITLE, ROKOBAVIJEST_LISTA_CLASS);

		// Both lookups receive the same three-field arrays, identical in content and order, so the
		// free and grid lookups match on the same key.
		Object[] bfFkRok = {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
		Object[] bfPkRok = {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
		bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS, rokObavijestForm, bfFkRok, bfPkRok);
		bindLookup("Lookup grid", ROK_LISTA_TITLE, ROK_LISTA_NAME, ROK_LISTA_MENU, ROK_LISTA_CLASS, rokObavijestForm, bfFkRok, bfPkRok);

	}
	
	@Override
	public void addCustomToolbarButtons() {
		// GUI version 2 gets a side-bar task pane with a gap between the two links; any other
		// version gets a toolbar menu button with two plain menu items.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			addCustomSideBarTaskPane(ALATI, new JComponent[] {
					createLinkButtonForSideBar(OBJAVI),
					createSideBarGap(),
					createLinkButtonForSideBar(DEAKTIVIRAJ),
			});	
		} else {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {
					new JMenuItem(OBJAVI),
					new JMenuItem(DEAKTIVIRAJ),
			});	
		}
	}
	
	@Override
	public void executeCustomAction(String action) {
		if (action.equals(OBJAVI))
			objaviObavijest();
		else if (action.equals(DEAKTIVIRAJ))
			deaktivirajObavijest();
	}
	
	private void objaviObavijest() {
		// Declining the confirmation returns before any database write.
		if (!MessageDialog.askConfirm(this, "Objavljenu obavijest nije moguće mijenjati!\n" +
				"Želite li objaviti prikazanu obavijest uz ispitni rok?", "Objava obavijesti uz ispitni rok")) {
			return;
		} else {
			try {
				// Sets vrijemeObjava to the database's CURRENT value and aktivnaObavijest to 'D'
				// in one statement; each key value is built with getQuotedFormatted, so the WHERE
				// clause matches the record shown in the form.
				DbStatement.executeUpdateAndRelease("UPDATE " + rokObavijestForm.getWrapper().getTable().getUpdateName() + " SET " +
						"vrijemeObjava = CURRENT, " +
						"aktivnaObavijest = 'D'" + 
						" WHERE " +
						"sifPred = " + rokObavijestForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
						" AND " +
						"datumRok = " + rokObavijestForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() +
						" AND " +
						"oznVrstaRok = " + rokObavijestForm.getFormField("F.oznVrstaRok").getWrapperField().getQuotedFormatted() +
						" AND " +
						"rbrObavijest = " + rokObavijestForm.getFormField("F.rbrObavijest").getWrapperField().getQuotedFormatted());
				// After the refetch vrijemeObjava is non-null in the form, which turns publish off
				// and the toggle on in isActionPermittedByFrame.
				rokObavijestForm.refetch(false);
			} catch (SQLException ex) {
				// On failure the error goes to setMessage and no refetch runs, so the form keeps
				// its previous values.
				setMessage(ex);
				return;
			}	
		}
	}
	
	private void deaktivirajObavijest() {
		// Only 'D' counts as active; any other flag value takes the activate branch, so 'D'
		// becomes 'N' and 'N' becomes 'D'.
		if (rokObavijestForm.getFormField("F.aktivnaObavijest").getWrapperField().getString().equals("D")) {
			if (!MessageDialog.askConfirm(this, "Neaktivna obavijest nije vidljiva na studomatu!\n" +
					"Želite li deaktivirati prikazanu obavijest uz ispitni rok?", "Deaktivacija obavijesti uz ispitni rok")) {
				return;
			} else {
				updAktivnaObavijest("N");
			}
		} else {
			if (!MessageDialog.askConfirm(this, "Aktivna obavijest je vidljiva na studomatu!\n" +
					"Želite li aktivirati prikazanu obavijest uz ispitni rok?", "Aktivacija obavijesti uz ispitni rok")) {
				return;
			} else {
				updAktivnaObavijest("D");
			}
		}					
	}
	
	/**
	 * Uses the same WHERE clause as publishing but writes only aktivnaObavijest, leaving
	 * vrijemeObjava set, so the record stays published and publish stays disabled.
	 */
	private void updAktivnaObavijest(String aktivna) {
		try {
			DbStatement.executeUpdateAndRelease("UPDATE " + rokObavijestForm.getWrapper().getTable().getUpdateName() + " SET " +
					"aktivnaObavijest = '" + aktivna + "'" + 
					" WHERE " +
					"sifPred = " + rokObavijestForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
					" AND " +
					"datumRok = " + rokObavijestForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() +
					" AND " +
					"oznVrstaRok = " + rokObavijestForm.getFormField("F.oznVrstaRok").getWrapperField().getQuotedFormatted() +
					" AND " +
					"rbrObavijest = " + rokObavijestForm.getFormField("F.rbrObavijest").getWrapperField().getQuotedFormatted());
			rokObavijestForm.refetch(false);
		} catch (SQLException ex) {
			setMessage(ex);
			return;
		}
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(OBJAVI)) {
			// A record with vrijemeObjava set cannot be published again.
			if (!rokObavijestForm.getFormField("F.vrijemeObjava").getWrapperField().isNull()) {
				return false;
			}
			// Both actions also need the form in data state and its form FSA not disabled, the
			// same check used for the Alati menu.
			return rokObavijestForm.getFsa().isDataState() && !rokObavijestForm.getFormFsa().isDisabled(); 
		} else if (action.equals(DEAKTIVIRAJ)) {
			if (rokObavijestForm.getFormField("F.vrijemeObjava").getWrapperField().isNull()) {
				return false;
			}
			return rokObavijestForm.getFsa().isDataState() && !rokObavijestForm.getFormFsa().isDisabled(); 
		} else if (action.equals(ALATI))
			return rokObavijestForm.getFsa().isDataState() && !rokObavijestForm.getFormFsa().isDisabled(); 
		else
			return super.isActionPermittedByFrame(action);
	}
	
}
