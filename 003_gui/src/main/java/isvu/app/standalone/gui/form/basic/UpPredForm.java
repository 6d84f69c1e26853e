/*
 * Builds a single-record form for an enrolled-course record. The constructor first creates the
 * wrapper, then binds one text field per wrapper field, then calls addToForm last. Field creation
 * reads the upPred reference, so setDefaultWrapper has to run before setDefaultFormFields or the
 * first field lookup throws a NullPointerException. Most fields bind directly to the wrapper's own
 * columns, while some reach through its nested statUpPred and izbGrupa wrappers to show related
 * data. Most fields are followed by a layout newline, giving one field per row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredWrapper;

/**
 * Slobodan obrazac (FreeForm) za instancu Entiteta UpPred.
 * 
 */
public class UpPredForm extends FreeForm {
	
	/**
	 * Assigned only in setDefaultWrapper; every binding in setDefaultFormFields dereferences it,
	 * so it must be set before fields are created.
	 */
	protected UpPredWrapper upPred;
	
	/**
	 * Konstruktor. Stvara novi FreeForm s pripadnim poljima.
	 * 
	 * @param frame		
	 */
	public UpPredForm(FormFrame frame) {
		
		// eksplicitno zvati konstruktor od FreeForm-a
		super(frame);
		
		// Must come first, because setDefaultFormFields reads members of upPred and would fail on
		// a null reference.
		setDefaultWrapper();
		
		// Runs after the wrapper exists, since each addFormField call passes one of the wrapper's
		// fields.
		setDefaultFormFields();
		
		// Called only after every field has been registered, so it sees the complete field set.
		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		// The assignment inside the call stores one instance both as the form's wrapper and in
		// upPred, so the fields bound below belong to the same wrapper the form uses.
		setWrapper(upPred = new UpPredWrapper());
		// The ordering comes from the wrapper's own default, unlike the list form for this entity,
		// which sets an explicit five-key order.
		upPred.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		// Each TextFormField takes a name made of "F." plus the bound field's name, a label, a
		// second text, a numeric size and this form as owner; the field it belongs to is passed on
		// the following line.
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upPred.sifUpGod);
		simpleLayoutAddNewline();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upPred.sifVU);
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave", "", 4, this);
		addFormField(sifSmjerFF, upPred.sifSmjer);
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, upPred.sifPred);
		simpleLayoutAddNewline();
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, upPred.rbrIzvedba);
		simpleLayoutAddNewline();
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPred.rbrKompIzvPred);
		simpleLayoutAddNewline();
		
		FormField nacUpPredFF = new TextFormField("F.nacUpPred", "Način upisa", "", 2, this);
		addFormField(nacUpPredFF, upPred.nacUpPred);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Rbr. slušanja elementa ustroja nastave", "", 2, this);
		addFormField(rbrElUstNastSlusaFF, upPred.rbrElUstNastSlusa);
		simpleLayoutAddNewline();
		
		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 2, this);
		addFormField(sifStatUpPredFF, upPred.sifStatUpPred);
		simpleLayoutAddNewline();
		
		FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa upisanog predmeta", "", 30, this);
		// Bound through the nested statUpPred wrapper, so this shows the status description that
		// goes with the status code bound just above.
		addFormField(statUpPredOpisStatUpPredFF, upPred.statUpPred.opisStatUpPred);
		simpleLayoutAddNewline();
		
		FormField oslPolaganjaFF = new TextFormField("F.oslPolaganja", "Oslobođen polaganja ispita", "", 2, this);
		addFormField(oslPolaganjaFF, upPred.oslPolaganja);
		simpleLayoutAddNewline();
		
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
		addFormField(sifIzbGrupaFF, upPred.sifIzbGrupa);
		simpleLayoutAddNewline();
		
		FormField izbGrupaSifVUFF = new TextFormField("F.izbGrupaSifVU", "Visoko učilište", "", 4, this);
		// This and the next four fields are read through the nested izbGrupa wrapper;
		// izbGrupa.sifVU is a separate field from the top-level sifVU bound earlier.
		addFormField(izbGrupaSifVUFF, upPred.izbGrupa.sifVU);
		simpleLayoutAddNewline();
		
		FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa", "Naziv izborne grupe", "", 30, this);
		addFormField(izbGrupaNazIzbGrupaFF, upPred.izbGrupa.nazIzbGrupa);
		simpleLayoutAddNewline();
		
		FormField izbGrupaOpisIzbGrupaFF = new TextFormField("F.izbGrupaOpisIzbGrupa", "Opis izborne grupe", "", 30, this);
		addFormField(izbGrupaOpisIzbGrupaFF, upPred.izbGrupa.opisIzbGrupa);
		simpleLayoutAddNewline();
		
		// The only field in this form with a non-empty second text, which continues the label's
		// sentence.
		FormField izbGrupaVrPravilaFF = new TextFormField("F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "od semestara u kojima se grupa pojavljuje u nastavnom programu", 2, this);
		addFormField(izbGrupaVrPravilaFF, upPred.izbGrupa.vrPravila);
		simpleLayoutAddNewline();
		
		FormField izbGrupaAkGodinaOdFF = new TextFormField("F.izbGrupaAkGodinaOd", "U upotrebi od ak.godine", "", 4, this);
		addFormField(izbGrupaAkGodinaOdFF, upPred.izbGrupa.akGodinaOd);
		simpleLayoutAddNewline();
		
		FormField nacinUnosaFF = new TextFormField("F.nacinUnosa", "Način upisa", "", 2, this);
		addFormField(nacinUnosaFF, upPred.nacinUnosa);		
	
		FormField zaPraviloPrijenosFF = new TextFormField("F.zaPraviloPrijenos", "Sudjeluje u ispunjavanju pravila prelaska u višu nastavnu godinu", "", 2, this);
		addFormField(zaPraviloPrijenosFF, upPred.zaPraviloPrijenos);
		simpleLayoutAddNewline();

	}
	
}
