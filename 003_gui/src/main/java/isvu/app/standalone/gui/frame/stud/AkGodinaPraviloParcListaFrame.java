/*
 * Shows one list form for copying partial-exam rules and offers a single copy action, as a toolbar
 * menu item under GUI version 1 or a side-bar link otherwise. Running the action calls the form's
 * kopiraj and then closes the frame. The opening frame passes itself through setReferenca. That
 * method writes into the form created in init, so init must already have run.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.stud.AkGodinaPraviloParcListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class AkGodinaPraviloParcListaFrame extends ClassicFormFrame {

	public static final String KOPIRANJE = "Kopiranje pravila";

	/**
	 * Not final because the constructor replaces it with an HTML link caption under GUI version 2;
	 * executeCustomAction compares against the current value, so the caption shown and the action
	 * name matched stay the same string.
	 */
	public static String OBAVI_KOPIRANJE = "Obavi kopiranje";

	protected AkGodinaPraviloParcListaForm akGodinaPraviloParcListaForm;

	protected PraviloParcijalaMDFrame praviloParcijalaMDFrame = null;

	public AkGodinaPraviloParcListaFrame() {

		if (GUIApplicationContext.getGuiVersion() == 2) {
			// Decorates the literal, not the current field value, so building several frames
			// yields the same caption each time.
			OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
		}
	}

	protected void init() {

		akGodinaPraviloParcListaForm = new AkGodinaPraviloParcListaForm(this);
		addForm(akGodinaPraviloParcListaForm);
		addFrameComponent(akGodinaPraviloParcListaForm);
	}

	public void preview() {

		IsvuGridFormReportPreview.preview(this, "");
	}

	public void addCustomToolbarButtons() {

		if (GUIApplicationContext.getGuiVersion() == 1) {

			addCustomToolbarMenuButton(
					new ToolbarMenuButton(KOPIRANJE),
					new JComponent[] {
					new JMenuItem(OBAVI_KOPIRANJE)});

		} else {

			addCustomSideBarTaskPane(
					KOPIRANJE,
					new JComponent[] {
					createLinkButtonForSideBar(OBAVI_KOPIRANJE)
					});
		}
	}

	public void executeCustomAction(String actionName) {

		// Only this action is handled, and super is not called, so any other custom action does
		// nothing here.
		if (actionName.equals(OBAVI_KOPIRANJE)) {

			kopiraj();
		}
	}

	private void kopiraj() {

		akGodinaPraviloParcListaForm.kopiraj();
		// zatvori frame
		close();
	}


	/**
	 * prosljeđuje referencu na master detail window formi liste
	 */
	public void setReferenca(FormFrame frame) {

		// The cast throws ClassCastException for any other frame type.
		praviloParcijalaMDFrame = (PraviloParcijalaMDFrame) frame;
		akGodinaPraviloParcListaForm.setPWP(praviloParcijalaMDFrame);
	}

}
