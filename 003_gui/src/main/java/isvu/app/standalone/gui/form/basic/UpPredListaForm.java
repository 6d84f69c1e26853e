/*
 * Shows enrolled-course records as a grid, using a wrapper from the stud package that is built
 * with an expansion constraint so related entities can be reached by path. setDefaultWrapper
 * builds the constraint, wraps it, sets a five-key sort and lists what to fetch, including course
 * name, elective group, status, equivalent course and student JMBAG. setDefaultFormFields then
 * binds the columns, several of them through nested wrappers. Both run before addToForm, in that
 * order, because field binding dereferences upPred. Two columns are combo boxes that map stored
 * codes to display text, and several have input or update switched off.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.UpPredWrapper;

/**
*
* Basic obrazac za prikaz instanci Entiteta UpPred u vidu liste (koristi GridForm).
*         
* 
*/
public class UpPredListaForm extends GridForm {

	// aktivni wrapper
	protected UpPredWrapper upPred;
	
	/**
	* Konstruktor. Stvara novi GridForm bez naslova s pripadnim poljima.
	* 
	* @param frame
	*/
	public UpPredListaForm(FormFrame frame) {
		// Delegates with a null title, so both constructors share one setup path.
		this(frame, null);
	}
	
	/**
	* Konstruktor. Stvara novi GridForm s pripadnim poljima i naslovom.
	* 
	* @param frame
	* @param title		WindowTitle
	*/
	public UpPredListaForm(FormFrame frame, String title) {
		
		super(frame, title);
		
		this.setDefaultWrapper();
		
		this.setDefaultFormFields();
		
		this.addToForm();
		
	}
	
	public void setDefaultWrapper() {
		// create a rowwrapper expansion constraint-a
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		rwec.setDetachPattern(
			"/upPred/upGodSmjer/upisGodine/*|" +
			
			// Create "details data window" for the PredWrapper
			"/upPred/kompIzvPred/izvPred/pred/*|" +
			
			// Create "details data window" for the IzbGrupaWrapper
			"/upPred/izbGrupa/*|" +
			
			// Create "details data window" for the ElUstNastWrapper
			"/upPred/kompIzvPred/izvPred/elUstNast"		
		);
		
		// The constraint is passed at construction, so it is in place before the ordering and
		// fetch fields below are set.
		setWrapper(upPred = new UpPredWrapper(rwec));
		
		// promijeni poredak
		wrapper.setOrderBy(
			new WrapperField[] { upPred.rbrElUstNastSlusa, upPred.oslPolaganja, upPred.sifIzbGrupa, upPred.nacUpPred, upPred.kompIzvPred.izvPred.pred.nazPred },
			new String[] { "ASC", "DESC", "ASC", "ASC", "ASC" }
		);
		
		// dohvati sve podatke koje prikazujemo
		setFetchFields( new Object[] { 
			upPred,
			
			upPred.kompIzvPred.izvPred.pred.nazPred,
			
			upPred.izbGrupa,
			
			upPred.statUpPred,
			
			upPred.sifEkvivPred,
			
			upPred.upGodSmjer.upisGodine.JMBAG
		});
		
	}
	
	public void setDefaultFormFields() {
		
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		// The two flags vary by column: key codes pass false,true, course and enrolment columns
		// pass true,true, elective-group columns pass false,false, and a few columns pass no flags
		// at all.
		addFormField(sifUpGodFF, upPred.sifUpGod, false, true);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upPred.sifVU, false, true);
		
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave", "", 4, this);
		addFormField(sifSmjerFF, upPred.sifSmjer, false, true);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, upPred.sifPred, true, true);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, upPred.rbrIzvedba, true, true);
		// The column is still bound and shown but has update turned off; the same is done below
		// for semester and status.
		rbrIzvedbaFF.setUpdateEnabled(false);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPred.rbrKompIzvPred, true, true);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12, this);
		addFormField(nazPredFF, upPred.kompIzvPred.izvPred.pred.nazPred);
		
		// values and displayValues pair by position, so a stored "3" shows as the third text. The
		// "1" passed to the factory is the first entry.
		String[] values = {"1", "2", "3", "4", "5"};
		String[] displayValues = {"Prvi put", "Ponovno zbog pada na ispitu pred povjerenstvom", "Ponovo zbog neispunjenja nastavnih obveza", "Ponovo na studentov zahtjev", "Ponovo zbog nepolaganja predmeta"};
		FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Način upisa", "", 12, values, displayValues, "1", true, this);
		addFormField(nacUpPredFF, upPred.nacUpPred, true, true);
		// This column has both input and update turned off, so its value is only displayed.
		nacUpPredFF.setInputEnabled(false);
		nacUpPredFF.setUpdateEnabled(false);
		
		FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar", "", 2, this);
		addFormField(rbrElUstNastSlusaFF, upPred.rbrElUstNastSlusa, true, true);
		rbrElUstNastSlusaFF.setUpdateEnabled(false);
		
		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 2, this);
		addFormField(sifStatUpPredFF, upPred.sifStatUpPred, true, true);
		sifStatUpPredFF.setUpdateEnabled(false);
		
		FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 30, this);
		addFormField(statUpPredOpisStatUpPredFF, upPred.statUpPred.opisStatUpPred);
		
		
		// Same positional pairing as above: "D" shows as "Da", "P" as the second text and "N" as
		// "Ne". "N" is also the value passed to the factory, and this call passes false where the
		// enrolment combo passes true.
		String[] valuesOP = {"D", "P", "N"};
		String[] displayValuesOP = {"Da", "Da-položen kroz drugi predmet", "Ne"};
		FormField oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslob.polaganja", "", 2, valuesOP, displayValuesOP, "N", false, this);
		addFormField(oslPolaganjaFF, upPred.oslPolaganja, true, true);
		
		
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
		addFormField(sifIzbGrupaFF, upPred.sifIzbGrupa, false, false);
		
		FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa", "Naziv izborne grupe", "", 30, this);
		addFormField(izbGrupaNazIzbGrupaFF, upPred.izbGrupa.nazIzbGrupa, false, false);
		
		FormField izbGrupaVrPravilaFF = new TextFormField("F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "od semestara u kojima se grupa pojavljuje u nastavnom programu", 2, this);
		addFormField(izbGrupaVrPravilaFF, upPred.izbGrupa.vrPravila, false, false);
		
		FormField nacinUnosaFF = new TextFormField("F.nacinUnosa", "Način unosa", "", 2, this);
		addFormField(nacinUnosaFF, upPred.nacinUnosa);		
	
		FormField zaPraviloPrijenosFF = new TextFormField("F.zaPraviloPrijenos", "Sudjeluje u ispunjavanju pravila prelaska u višu nastavnu godinu", "", 2, this);
		addFormField(zaPraviloPrijenosFF, upPred.zaPraviloPrijenos);
		
		
		// Bound to sifEkvivPred, which is also listed directly in the fetch fields above.
		FormField sifEkvivPredFF = new TextFormField("F.sifEkvivPred", "Ekvivalentni predmet", "", 4, this);
		addFormField(sifEkvivPredFF, upPred.sifEkvivPred, true, true);
		
	}
	
}
