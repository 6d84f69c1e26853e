/*
 * Builds a grid form listing KompIzvPredAkGodWrapper rows, with the pred sub-wrapper attached so
 * its name, abbreviation and sifVU columns can be shown beside sifPred. The constructor sets up
 * the wrapper, binds each field to a column, then calls addToForm. When the form is put in lookup
 * mode, its table accepts several selected rows at once.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import javax.swing.ListSelectionModel;

public class KompIzvPredAkGodListaForm extends GridForm {
	/**<code>RowWrapper</code> dohvata podataka za tablicu*/
	protected KompIzvPredAkGodWrapper kompIzvPredAkGod;

	public KompIzvPredAkGodListaForm(FormFrame frame) {
		super(frame);
		// Must precede setDefaultFormFields, which dereferences kompIzvPredAkGod and its pred
		// sub-wrapper.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The single path attaches only the pred sub-wrapper, the one the fetch fields and form
		// fields below reach into.
		rwec.setAttachPattern("/kompIzvPredAkGod/pred");
		kompIzvPredAkGod = new KompIzvPredAkGodWrapper(rwec);
		setWrapper(kompIzvPredAkGod);
		kompIzvPredAkGod.setDefaultOrderBy();
		// Besides the root wrapper, only three pred columns are fetched, and they are exactly the
		// pred columns bound to fields below.
		setFetchFields(new Object[] {kompIzvPredAkGod, 
			kompIzvPredAkGod.pred.sifVU,
			kompIzvPredAkGod.pred.nazPred,
			kompIzvPredAkGod.pred.kratPred});
	}
	
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Šifra predmeta",
				"",
				4,
				KompIzvPredAkGodListaForm.this);
		addFormField(sifPredFF, kompIzvPredAkGod.sifPred);
		FormField nazPredFF = new TextFormField(
				"F.nazPred",
				"Naziv predmeta",
				"",
				20,
				KompIzvPredAkGodListaForm.this);
		addFormField(nazPredFF, kompIzvPredAkGod.pred.nazPred);
		FormField kratPredFF = new TextFormField(
				"F.kratPred",
				"Kratica predmeta",
				"",
				16,
				KompIzvPredAkGodListaForm.this);
		// kratPred and sifVU are registered through addFormField overloads with extra false
		// arguments, unlike the other fields.
		addFormField(kratPredFF, kompIzvPredAkGod.pred.kratPred, false, false);
		FormField sifVUPredFF = new TextFormField(
				"F.sifVUPred",
				"Šifra VU predmeta",
				"",
				4,
				KompIzvPredAkGodListaForm.this);
		addFormField(sifVUPredFF, kompIzvPredAkGod.pred.sifVU, false);
		FormField rbrIzvedbaFF = new TextFormField(
				"F.rbrIzvedba",
				"Izvedba",
				"",
				2,
				KompIzvPredAkGodListaForm.this);
		addFormField(rbrIzvedbaFF, kompIzvPredAkGod.rbrIzvedba);
		FormField rbrKompIzvPredFF = new TextFormField(
				"F.rbrKompIzvPred",
				"Komponenta",
				"",
				2,
				KompIzvPredAkGodListaForm.this);
		addFormField(rbrKompIzvPredFF, kompIzvPredAkGod.rbrKompIzvPred);
		FormField akGodinaFF = new TextFormField(
				"F.akGodina",
				"Ak. godina",
				"",
				4,
				KompIzvPredAkGodListaForm.this);
		addFormField(akGodinaFF, kompIzvPredAkGod.akGodina);
		FormField rbrElUstNastFF = new TextFormField(
				"F.rbrElUstNast",
				"Rbr. semestra",
				"",
				1,
				KompIzvPredAkGodListaForm.this);
		addFormField(rbrElUstNastFF, kompIzvPredAkGod.rbrElUstNast);
		
		// "D" is shown as "Da" and "N" as "Ne" by position; "D" is the default for kompIzvPredUNP.
		String[] valDaNe = new String[] {"D", "N"};
		String[] dispValDaNe = new String[] {"Da", "Ne"};
		
		FormField kompIzvPredUNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.kompIzvPredUNP", 
				"Predmet u nastavnom programu",
				"", 
				8, 
				valDaNe,
				dispValDaNe,
				"D",
				false,
				KompIzvPredAkGodListaForm.this
			);
		addFormField(kompIzvPredUNPFF, kompIzvPredAkGod.kompIzvPredUNP);
	}

	@Override
	public void setLookup(boolean isLookup) {
		// super runs first, so isLookup() already reflects the new flag. When lookup is on, the
		// table switches to MULTIPLE_INTERVAL_SELECTION, letting several non-adjacent rows be
		// picked; when it is off, this override leaves the selection mode untouched.
		super.setLookup(isLookup);
		if (isLookup())
			tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	
}
