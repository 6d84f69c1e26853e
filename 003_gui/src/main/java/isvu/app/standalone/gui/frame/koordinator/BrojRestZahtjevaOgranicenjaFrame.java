/*
 * Shows a header form above a list form in a split view, the list following the header through the
 * shared F.sifVU field, and binds a grid list frame for browsing headers. Insert, change and
 * delete are refused for the whole frame, so it only reads data; preview passes the frame to the
 * master-detail report preview.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.koordinator.BrojRestZahtjevaOgranicenjaGlavaForm;
import isvu.app.standalone.gui.form.koordinator.BrojRestZahtjevaOgranicenjaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class BrojRestZahtjevaOgranicenjaFrame extends ClassicFormFrame {

	public static final String BROJRESTZAHTJEVAOGRANICENJA_LISTA_NAME = "brojRestZahtjevaOgranicenja_lista";
	public static final String BROJRESTZAHTJEVAOGRANICENJA_LISTA_TITLE = "Lista-Pregled dnevnog broja zahtjeva i ograničenja";
	/**
	 * Names the class that bindList opens as the list, which is
	 * BrojRestZahtjevaOgranicenjaGlavaListaFrame; the string must match that class's full name.
	 */
	public static final String BROJRESTZAHTJEVAOGRANICENJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.BrojRestZahtjevaOgranicenjaGlavaListaFrame";

	protected BrojRestZahtjevaOgranicenjaGlavaForm brojRestZahtjevaOgranicenjaGlavaForm;
	protected BrojRestZahtjevaOgranicenjaListaForm brojRestZahtjevaOgranicenjaListaForm;

	protected void init() {
		brojRestZahtjevaOgranicenjaGlavaForm = new BrojRestZahtjevaOgranicenjaGlavaForm(this);
		brojRestZahtjevaOgranicenjaListaForm = new BrojRestZahtjevaOgranicenjaListaForm(this, "Broj zahtjeva");
		addForm(brojRestZahtjevaOgranicenjaGlavaForm);
		addForm(brojRestZahtjevaOgranicenjaListaForm);

		SplitFrameContainer sp = new SplitFrameContainer();
		sp.addTopFrameComponent(brojRestZahtjevaOgranicenjaGlavaForm);
		sp.addBottomFrameComponent(brojRestZahtjevaOgranicenjaListaForm);
		addFrameComponent(sp);

		// One array serves as both key and foreign key because the header and the list use the
		// same field name.
		Object[] bf1 = { "F.sifVU" };
		bindMDForms(brojRestZahtjevaOgranicenjaGlavaForm, brojRestZahtjevaOgranicenjaListaForm, bf1, bf1);
	
		bindList(BROJRESTZAHTJEVAOGRANICENJA_LISTA_NAME, BROJRESTZAHTJEVAOGRANICENJA_LISTA_TITLE, 
				 BROJRESTZAHTJEVAOGRANICENJA_LISTA_CLASS);
	
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String actionName) {
		
		// Matches the exact action captions, key hint included, so a caption worded differently
		// elsewhere would not be caught here.
		if (actionName.equals("Unesi (F8)") || actionName.equals("Izmijeni (F9)")|| actionName.equals("Obriši (F3)")){
			return false;
		}
		return super.isActionPermittedByFrame(actionName);
}
	
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
