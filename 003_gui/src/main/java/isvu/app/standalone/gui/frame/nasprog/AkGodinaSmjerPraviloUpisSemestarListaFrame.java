/*
 * Shows a selectable list of study programmes and academic years, and copies the
 * enrolment-semester rules of one source programme and year into every selected row. The source
 * comes from the frame passed to setReferenca: its default form wrapper supplies sifSmjer and
 * akGodina, so setReferenca must be called before the copy action runs. For each selected row the
 * list cursor is moved and a stored procedure is called with that row's target values. Once the
 * copy runs, the frame closes whether it succeeds or fails.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.ParamSmjerAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.db.wrapper.basic.ParamSmjerAkGodWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class AkGodinaSmjerPraviloUpisSemestarListaFrame extends ClassicFormFrame {

	public static final String KOPIRANJE = "Kopiranje ECTS bodova";
	/**
	 * Not final because the constructor replaces it with an HTML link caption in GUI version 2.
	 * executeCustomAction compares the action string against it, so the caption text is also the
	 * action identifier for every instance.
	 */
	public static String OBAVI_KOPIRANJE = "Obavi kopiranje";

	protected ParamSmjerAkGodListaForm akGodinaSmjerPraviloUpisSemestarListaForm;
	protected FormFrame paramSmjerAkGodFrame;

	public AkGodinaSmjerPraviloUpisSemestarListaFrame() {
		if (GUIApplicationContext.getGuiVersion() == 2) {
			OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
		}
	}

	protected void init() {
		akGodinaSmjerPraviloUpisSemestarListaForm = new ParamSmjerAkGodListaForm(this);
		addForm(akGodinaSmjerPraviloUpisSemestarListaForm);

		// All fields are first hidden and fixed; then only programme code, programme name and year
		// are shown, and six fields are made unfixed again.
		akGodinaSmjerPraviloUpisSemestarListaForm.setAllFormFieldsVisibleFlag(false);
		akGodinaSmjerPraviloUpisSemestarListaForm.setAllFormFieldsFixedFlag(true);
		akGodinaSmjerPraviloUpisSemestarListaForm.setFormFieldVisibleFlag(new Object[] { "F.sifSmjer",
				"F.smjerNazSmjer", "F.akGodina" }, true);
		akGodinaSmjerPraviloUpisSemestarListaForm.setFormFieldFixedFlag(
				new Object[] { "F.sifVU", "F.orgJedNazOrgJed", "F.sifSmjer", "F.smjerNazSmjer", "F.smjerNacinIzvedbe",
						"F.akGodina" }, false);
		addFrameComponent(akGodinaSmjerPraviloUpisSemestarListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}


	@Override
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE),
					new JComponent[] { new JMenuItem(OBAVI_KOPIRANJE) });
		} else {
			addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
					createLinkButtonForSideBar(OBAVI_KOPIRANJE)
			});
		}
	}
	@Override
	public void executeCustomAction(String action) {
		if (action.equals(OBAVI_KOPIRANJE)) {
			try {
				ParamSmjerAkGodWrapper paramSmjerAkGodWrapper = (ParamSmjerAkGodWrapper) ((FreeForm) paramSmjerAkGodFrame
						.getDefaultForm()).getWrapper();
				int sifSmjerIz = paramSmjerAkGodWrapper.sifSmjer.getIntValue();
				int akGodinaIz = paramSmjerAkGodWrapper.akGodina.getIntValue();

				ParamSmjerAkGodWrapper paramLista = (ParamSmjerAkGodWrapper) akGodinaSmjerPraviloUpisSemestarListaForm
						.getWrapper();
				String upit = "";

				// primi sve selektirane studije u koje treba kopirati
				int[] odabraniStudiji = akGodinaSmjerPraviloUpisSemestarListaForm.getTablePanel().getSelectedRows();
				int brojStudija = odabraniStudiji.length;

				// With nothing selected the method returns before the wait cursor is set and
				// without closing the frame.
				if (brojStudija == 0) {
					MessageDialog
							.information("Nisu odabrani studiji u koje je potrebno kopirati ECTS bodove");
					return;
				}

				setWaitCursor();

				for (int i = 0; i < brojStudija; i++) {
					// na odabiru selektiraj taj red u tablici
					akGodinaSmjerPraviloUpisSemestarListaForm.getDbCursor().fetchAbsolute(odabraniStudiji[i] + 1);

					// sastavi poziv stored procedure i izvrši ga
					upit = "EXECUTE PROCEDURE copyPraviloUpisSemestar(" + paramLista.sifVU.getFormatted() + ", "
							+ sifSmjerIz + ", " + akGodinaIz + ", " + paramLista.sifSmjer.getFormatted() + ", "
							+ paramLista.akGodina.getFormatted() + ")";

					// Each call runs on its own, so when one fails the loop stops and the catch
					// reports it. Calls already made for earlier rows are not undone here.
					DbStatement.executeUpdateAndRelease(upit);
				}

				MessageDialog.information("Kopiranje obavljeno!");
			} catch (SQLException e) {
				setDefaultCursor();
				setMessage(e);
				MessageDialog.information("Kopiranje nije obavljeno u potpunosti!");
			}
			// Reached after success and after the catch alike, so the frame closes in both cases.
			setDefaultCursor();
			close();
			return;
		}
	}

	/**
	 * Postavlja referencu na frame s kojeg se poziva kopiranje
	 * 
	 * @param frame
	 *            referentni frame
	 */

	public void setReferenca(FormFrame frame) {
		this.paramSmjerAkGodFrame = frame;
	}

}
