/*
 * Builds a grid list form over the upPredZaNPObvezuPred wrapper, showing the pred name and ECTSBod
 * from a related pred row next to the wrapper's own key columns. The constructor sets the wrapper,
 * sort order and fetch fields, then binds the form fields, then calls addToForm. The field step
 * reads upPredZaNPObvezuPred and therefore must follow setDefaultWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.UpPredZaNPObvezuPredWrapper;

public class UpPredZaNPObvezuPredListaForm extends GridForm {

	protected UpPredZaNPObvezuPredWrapper upPredZaNPObvezuPred;
	
	public UpPredZaNPObvezuPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		rwec.setAttachPattern("/upPredZaNPObvezuPred|" +
							  "/upPredZaNPObvezuPred/pred|"+
				   			  "/upPredZaNPObvezuPred/upPredZaNPObvezuGlava");
		setWrapper(upPredZaNPObvezuPred = new UpPredZaNPObvezuPredWrapper(rwec));
		// Sorts by the name taken from the related pred row instead of calling setDefaultOrderBy
		// as the other forms here do.
		upPredZaNPObvezuPred.setOrderBy(new WrapperField[] { upPredZaNPObvezuPred.pred.nazPred });
		
		setFetchFields(new Object[]{upPredZaNPObvezuPred,
				 				   upPredZaNPObvezuPred.pred.nazPred,
				 				   upPredZaNPObvezuPred.pred.ECTSBod,
				 				   });	
	}
	
	public void setDefaultFormFields() {
		// The four leading key columns use the four-argument addFormField with false, true;
		// sifPred and the two pred columns use the plain two-argument form.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, upPredZaNPObvezuPred.sifVU, false, true);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, upPredZaNPObvezuPred.JMBAG, false, true);
		
		// Same code-to-label pairing as in the upPredZaNPObvezuGlava list form, with "N" (Ne)
		// preselected; only the field label text differs.
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 7, values, displayValues, "N", false, this);
		addFormField(paralelniStudijFF, upPredZaNPObvezuPred.paralelniStudij, false, true);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 3, this);
		addFormField(sifSmjerFF, upPredZaNPObvezuPred.sifSmjer, false, true);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 6, this);
		addFormField(sifPredFF, upPredZaNPObvezuPred.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 6, this);
		addFormField(nazPredFF, upPredZaNPObvezuPred.pred.nazPred);
		
		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF, upPredZaNPObvezuPred.pred.ECTSBod);
	}
	
}
