/*
 * Copies transfer rules for study elements from a single list form. The action shows as a toolbar
 * menu item in GUI version 1 and as a sidebar link otherwise. Running it calls the form's kopiraj,
 * refetches the default form of the PraviloPrijenosFrame given to setReferenca, then closes this
 * frame. setReferenca must therefore run after init and before the action.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.nasprog.NasProgSmjerPraviloPrijenos2ListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PraviloPrijNasProgSmjerCopyFrame extends ClassicFormFrame
{
	public static final String KOPIRANJE = "Kopiranje pravila";
	/**
	 * Not final: in GUI version 2 the constructor replaces it with the HTML-decorated caption, and
	 * because it is static the change applies to every instance.
	 */
	public static String OBAVI_KOPIRANJE = "Obavi kopiranje";
	public String glavaWherePart;
	protected NasProgSmjerPraviloPrijenos2ListaForm nasProgSmjerPraviloPrijenos2ListaForm;
	protected PraviloPrijenosFrame praviloPrijenosFrame = null;

	public PraviloPrijNasProgSmjerCopyFrame()
	{
		if (GUIApplicationContext.getGuiVersion() == 2)
		{
			OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
		}
	}

	protected void init()
	{
		nasProgSmjerPraviloPrijenos2ListaForm = new NasProgSmjerPraviloPrijenos2ListaForm(this);
		addForm(nasProgSmjerPraviloPrijenos2ListaForm);
		addFrameComponent(nasProgSmjerPraviloPrijenos2ListaForm);
	}

	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "");
	}

	@Override
	public void addCustomToolbarButtons()
	{

		if (GUIApplicationContext.getGuiVersion() == 1)
		{
			addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE), new JComponent[]
			{ new JMenuItem(OBAVI_KOPIRANJE) });
		} else
		{
			addCustomSideBarTaskPane(KOPIRANJE, new JComponent[]
			{ createLinkButtonForSideBar(OBAVI_KOPIRANJE) });
		}
	}

	@Override
	public void executeCustomAction(String action)
	{

		// Compares against the current, possibly decorated, value of OBAVI_KOPIRANJE, so it
		// matches whichever caption was used to build the button.
		if (action.equals(OBAVI_KOPIRANJE)) kopiraj();

	}

	private void kopiraj()
	{
		nasProgSmjerPraviloPrijenos2ListaForm.kopiraj();
		// The referenced frame's default form must be a FreeForm; the refetch makes it show the
		// rules that were just copied.
		FreeForm praviloPrijenosGlavaForm = (FreeForm) praviloPrijenosFrame.getDefaultForm();
		praviloPrijenosGlavaForm.refetch();
		close();
	}

	public void setReferenca(FormFrame frame)
	{
		praviloPrijenosFrame = (PraviloPrijenosFrame) frame;
		// Passes the referenced frame to the list form as well, so the form's copy step can work
		// against it.
		nasProgSmjerPraviloPrijenos2ListaForm.setPWP(praviloPrijenosFrame);
	}

}
