/*
 * Lists rows of an UpPredWrapper as a grid that depends on two levels of master forms. The
 * constructor builds the wrapper first (detach pattern, sort order, fetched related fields), then
 * registers the form fields bound to that wrapper, then adds them to the form. When the form
 * follows its master, setQbeStringsFromMaster adds a filter on nacUpPred and on a teaching year
 * computed from the master and grand-master wrappers. After each insert, afterInsertRowCheck hands
 * the new row's key fields to the owning UpisGodineMDFrame, which can reject the insert.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.db.wrapper.basic.UpPredWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

// upPredListaForm
public class UpPredListaForm extends GridForm {

	/**
	 * Holds the same object that setWrapper receives, typed so later methods can reach fields such
	 * as upPred.sifPred; it is null until setDefaultWrapper runs.
	 */
	protected UpPredWrapper upPred;

	public UpPredListaForm(FormFrame frame) {
		this(frame, null);
	}

	/**
	 * The order matters because setDefaultFormFields reads fields of upPred, which would throw a
	 * NullPointerException if the wrapper were not built first.
	 */
	public UpPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		// postavljanje podataka o wrapperu
		setDefaultWrapper();
		// postavljanje podataka o formi
		setDefaultFormFields();
		// dodavanje u formu
		addToForm();
	}

	public void setDefaultWrapper() {
		// postavljanje wrappera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Da se brišu detachane strane prilikom sejvanja
		rwec.setDetachPattern("/upPred/upGodSmjer/*|/upPred/kompIzvPred/izvPred/pred/*|/upPred/izbGrupa/*|/upPred/kompIzvPred/izvPred/elUstNast");
		
		// The order-by below is called on wrapper, so it relies on setWrapper having stored this
		// same object there.
		setWrapper(upPred = new UpPredWrapper(rwec));
		// Columns and directions pair by position, so both arrays must stay five long;
		// oslPolaganja sorts descending, giving code order P, N, D for its values.
		wrapper.setOrderBy(
				new WrapperField[] {
						upPred.rbrElUstNastSlusa,
						upPred.oslPolaganja, upPred.sifIzbGrupa,
						upPred.nacUpPred,
						upPred.kompIzvPred.izvPred.pred.nazPred
				}, 
				new String[] {"ASC", "DESC", "ASC", "ASC", "ASC"}
		);
		// The related fields listed here feed the display-only columns below, such as the subject
		// name, status description and group name.
		setFetchFields(
				new Object[] {
						upPred,
						upPred.kompIzvPred.izvPred.pred.nazPred,
						upPred.kompIzvPred.izvPred.pred.polazeSe,
						upPred.kompIzvPred.izvPred.pred.ulaziProsjek,
						upPred.izbGrupa,
						upPred.statUpPred,
						upPred.upGodSmjer
				} 
		);
	}

	public void setDefaultFormFields() {
		// postavljanje polja forme
		FormField sifUpGodFF = new TextFormField(
				"F.sifUpGod",
				"Šifra upisa godine",
				"",
				4,
				this
		);
		addFormField(sifUpGodFF, upPred.sifUpGod, false, true);
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko učilište",
				"",
				4,
				this
		);
		addFormField(sifVUFF, upPred.sifVU, false, true);
		FormField sifSmjerFF = new TextFormField(
				"F.sifSmjer",
				"Element ustroja nastave",
				"",
				4,
				this
		);
		addFormField(sifSmjerFF, upPred.sifSmjer, false, true);
		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				4,
				this
		);
		addFormField(sifPredFF, upPred.sifPred, true, true);
		FormField rbrIzvedbaFF = new TextFormField(
				"F.rbrIzvedba",
				"Izvedba",
				"",
				2,
				this
		);
		addFormField(rbrIzvedbaFF, upPred.rbrIzvedba, true, true);
		// The value can be typed in on insert but is locked once the row exists.
		rbrIzvedbaFF.setUpdateEnabled(false);
		FormField rbrKompIzvPredFF = new TextFormField(
				"F.rbrKompIzvPred",
				"Komponenta",
				"",
				2,
				this
		);
		addFormField(rbrKompIzvPredFF, upPred.rbrKompIzvPred, true, true);
		FormField nazPredFF = new TextFormField(
				"F.nazPred",
				"Naziv predmeta",
				"",
				12,
				this
		);
		addFormField(nazPredFF, upPred.kompIzvPred.izvPred.pred.nazPred);
		FormField polazePredFF = new TextFormField(
				"F.polazeSe",
				"Polaže predmet",
				"",
				2,
				this
		);
		addFormField(polazePredFF, upPred.kompIzvPred.izvPred.pred.polazeSe);
		FormField prosjekPredFF = new TextFormField(
				"F.ulaziProsjek",
				"U prosjek",
				"",
				2,
				this
		);
		addFormField(prosjekPredFF, upPred.kompIzvPred.izvPred.pred.ulaziProsjek, false, false);
		// Codes and labels pair by index, so "3" shows the third label; both arrays must keep the
		// same length.
		String[] values = { "1", "2", "3", "4", "5" };
		String[] displayValues = {
				"Prvi put",
				"Ponovno zbog pada na ispitu pred povjerenstvom",
				"Ponovo zbog neispunjenja nastavnih obveza",
				"Ponovo na studentov zahtjev",
				"Ponovo zbog nepolaganja predmeta"
		};
		FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nacUpPred",
				"Način upisa",
				"",
				12, 
				values,
				displayValues,
				"1",
				true,
				this
		);
		addFormField(nacUpPredFF, upPred.nacUpPred, true, true);
		// With input and update both disabled, the user cannot change the default "1" given to the
		// factory, which matches the nacUpPred = '1' that setQbeStringsFromMaster requires.
		nacUpPredFF.setInputEnabled(false);
		nacUpPredFF.setUpdateEnabled(false);
		FormField rbrElUstNastSlusaFF = new TextFormField(
				"F.rbrElUstNastSlusa",
				"Semestar",
				"",
				2,
				this
		);
		addFormField(rbrElUstNastSlusaFF, upPred.rbrElUstNastSlusa, true, true);
		rbrElUstNastSlusaFF.setUpdateEnabled(false);
		FormField sifStatUpPredFF = new TextFormField(
				"F.sifStatUpPred",
				"Status upisanog predmeta",
				"",
				2,
				this
		);
		addFormField(sifStatUpPredFF, upPred.sifStatUpPred, true, true);
		sifStatUpPredFF.setInputEnabled(false);
		sifStatUpPredFF.setUpdateEnabled(false);
		FormField statUpPredOpisStatUpPredFF = new TextFormField(
				"F.statUpPredOpisStatUpPred",
				"Opis statusa",
				"",
				30,
				this
		);
		addFormField(statUpPredOpisStatUpPredFF, upPred.statUpPred.opisStatUpPred);
		// Only the code D, P or N is stored; input is disabled below, so a new row keeps the
		// default "N".
		String[] valuesOP = { "D", "P", "N" };
		String[] displayValuesOP = { "Da", "Da-obavljen kroz drugi predmet", "Ne" };
		ComboBoxFormField oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oslPolaganja",
				"Oslob.polaganja",
				"",
				2, 
				valuesOP,
				displayValuesOP,
				"N",
				false,
				this
		);
		addFormField(oslPolaganjaFF, upPred.oslPolaganja, true, true);
		oslPolaganjaFF.setInputEnabled(false);
		FormField sifIzbGrupaFF = new TextFormField(
				"F.sifIzbGrupa",
				"Izborna grupa",
				"",
				4,
				this
		);
		addFormField(sifIzbGrupaFF, upPred.sifIzbGrupa);
		FormField izbGrupaNazIzbGrupaFF = new TextFormField(
				"F.izbGrupaNazIzbGrupa",
				"Naziv izborne grupe",
				"",
				30,
				this
		);
		addFormField(izbGrupaNazIzbGrupaFF, upPred.izbGrupa.nazIzbGrupa);
		FormField izbGrupaVrPravilaFF = new TextFormField(
				"F.izbGrupaVrPravila",
				"Pravilo mora biti zadovoljeno u",
				"od semestara u kojima se grupa pojavljuje u nastavnom programu",
				2,
				this
		);
		addFormField(izbGrupaVrPravilaFF, upPred.izbGrupa.vrPravila, false, false);
	 }

	/*
	 * Postavlja interni qbe string prema sifri preuzetoj iz roditeljskog izbornika
	 */
	@Override
	protected void setQbeStringsFromMaster(ClassicForm parentForm) {
		// The parent's QBE strings are set first, and the extra condition below is then set as a
		// predefined where part.
		super.setQbeStringsFromMaster(parentForm);
		// The casts require the master form to hold an UpGodSmjerWrapper and its own master an
		// UpisGodineWrapper; any other chain throws ClassCastException.
		UpGodSmjerWrapper upGodSmjer = (UpGodSmjerWrapper)getMasterForm().getWrapper();
		UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
		// The formatted values are pasted into the text, so with brojElAkGod "2" and nastGodina
		// "3" the part reads getNastGodina(upPred.rbrElUstNastSlusa, 2) <= 3.
		String dodatniUvjet = " upPred.nacUpPred = '1' "
			+ " AND getNastGodina(upPred.rbrElUstNastSlusa, " + upGodSmjer.smjer.elUstNast.brojElAkGod.getFormatted() + ")" +" <= " + upisGodine.nastGodina.getFormatted();
		wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
	};

	/**
	 * Provjerava insertani izborni predmet preko okvira upisa godine
	 * 
	 * Returns: boolean true ako je insert OK
	 */
	@Override
	protected boolean afterInsertRowCheck() {
		// The frame is cast to UpisGodineMDFrame, so this form only works inside that frame; it
		// receives the wrapper fields of the inserted row, and a false result rejects the insert.
		if (!(((UpisGodineMDFrame)frame).izborniPredmet(
				upPred.sifPred,
				upPred.rbrIzvedba,
				upPred.rbrKompIzvPred,
				upPred.rbrElUstNastSlusa,
				upPred.sifIzbGrupa)
		)) return false;	
		return true;
	}	

}
