/*
 * Shows survey turnout statistics as a grid. Each row gives the institution, survey name, academic
 * year, semester, study structure with its type and level, course with its narrowest unit, and
 * three student counts. Both constructors run the same steps: setDefaultWrapper builds the wrapper
 * held in statIzlazAnketaTemp, setDefaultFormFields binds columns to that wrapper's fields, and
 * addToForm places them. The check-area tree is then initialised and its root node disabled.
 * isActionPermittedRoot refuses the insert, edit and delete actions and hands every other action
 * to the superclass check.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.StatIzlazAnketaTempWrapper;

public class StatIzlazAnketaTempListaForm extends GridForm {

	/**
	 * Row wrapper created in setDefaultWrapper; every column in setDefaultFormFields binds to one
	 * of its fields or paths, so it must be assigned before those bindings run.
	 */
	protected StatIzlazAnketaTempWrapper statIzlazAnketaTemp;
	
	protected KalendarAnketaForm kalendarAnketa;
	
	/**
	 * The call order matters: setDefaultFormFields dereferences statIzlazAnketaTemp, which stays
	 * null until setDefaultWrapper has run, so swapping the two calls throws a
	 * NullPointerException.
	 */
	public StatIzlazAnketaTempListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
    	checkAreaTreeInit();
		// U slučaju da će se ovaj form koristiti kao form za upis/izmjenu 
		// novih zapisa ovu liniju treba zakomentirati
		disableCheckAreaNode("/statIzlazAnketaTemp");
	}
	
	/**
	 * Same setup sequence as the titled constructor, only without a title.
	 */
	public StatIzlazAnketaTempListaForm(FormFrame frame) {

		super(frame);
    	
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
    	checkAreaTreeInit();
		// U slučaju da će se ovaj form koristiti kao form za upis/izmjenu 
		// novih zapisa ovu liniju treba zakomentirati
		disableCheckAreaNode("/statIzlazAnketaTemp");
    }
	
    public void setDefaultWrapper() {
    	
		// The attach pattern lists pipe-separated paths rooted at /statIzlazAnketaTemp. Each
		// related value read in setFetchFields lies along one of them: the organisation unit, the
		// survey element, the study structure with its type and level, and the course with its
		// narrowest unit.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/statIzlazAnketaTemp|/statIzlazAnketaTemp/orgJed|/statIzlazAnketaTemp/kalendarAnketa/anketa/element/objektProcjena|/statIzlazAnketaTemp/smjer/tipSmjer|/statIzlazAnketaTemp/smjer/razStudij|/statIzlazAnketaTemp/kompIzvPredAkGod/kompIzvPred/izvPred/pred/najUzaOrgJed");

        

		setWrapper(statIzlazAnketaTemp = new StatIzlazAnketaTempWrapper(rwec));
		statIzlazAnketaTemp.setDefaultOrderBy();
    	
        // The wrapper itself comes first, then display values from the related rows. The lookup
        // columns bound in setDefaultFormFields use these same navigation paths, so a path added
        // there should be added here as well.
        setFetchFields(new Object[] {
        		statIzlazAnketaTemp,
        		statIzlazAnketaTemp.orgJed.nazOrgJed,
        		statIzlazAnketaTemp.kalendarAnketa.anketa.element.nazElement,
        		// kalendarAnketa
        		statIzlazAnketaTemp.kalendarAnketa.oznElustNast,
        		statIzlazAnketaTemp.kalendarAnketa.rbrElUstNast,
        		// smjer
        		statIzlazAnketaTemp.akGodina,
        		statIzlazAnketaTemp.smjer.nazSmjer,
        		statIzlazAnketaTemp.smjer.kratSmjer,
        		statIzlazAnketaTemp.smjer.sifTipSmjer,
        		statIzlazAnketaTemp.smjer.tipSmjer.nazTipSmjer,
        		statIzlazAnketaTemp.smjer.sifRazStudij,
        		statIzlazAnketaTemp.smjer.razStudij.nazRazStudij,
        		// izvPred kroz kompIzvPredAkGod
        		statIzlazAnketaTemp.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred,
        		statIzlazAnketaTemp.kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifNajUzaOrgJed,
        		statIzlazAnketaTemp.kompIzvPredAkGod.kompIzvPred.izvPred.pred.najUzaOrgJed.nazOrgJed
        		});
        
        
        statIzlazAnketaTemp.setLongName("Statistika izlaska na anketu");
        
    }
    
    public void setDefaultFormFields() {
    	
        
    	GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    	GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    	
		// The column named F.sifOrgJed is bound to sifVU, so the field name and the bound wrapper
		// field differ; lookups by name must use F.sifOrgJed.
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
		addFormField(sifOrgJedFF, statIzlazAnketaTemp.sifVU, false, false);
    	
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
		addFormField(orgJedNazOrgJedFF, statIzlazAnketaTemp.orgJed.nazOrgJed, false, false);
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF, statIzlazAnketaTemp.sifAnketa);
		
		FormField nazElementFF = new TextFormField("F.nazElement", "Naziv ankete", "", 30, this);
		addFormField(nazElementFF, statIzlazAnketaTemp.kalendarAnketa.anketa.element.nazElement, false, false);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, statIzlazAnketaTemp.akGodina, false, false);
		
		FormField oznElustNastFF = new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(oznElustNastFF, statIzlazAnketaTemp.kalendarAnketa.oznElustNast, false, true);
			
		// values and displayValues pair by index: stored "1" shows as Zimski (winter) and "2" as
		// Ljetni (summer). Both arrays must keep the same length and order, and "1" is passed
		// below as the default selection.
		String[] values = new String[] { "1",    "2"	   };

		String[] displayValues = new String[] {
				"Zimski",    "Ljetni"
		};

		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast",
					"Semestar", "", 2, values, displayValues, "1", false, this),
				statIzlazAnketaTemp.kalendarAnketa.rbrElUstNast, false, false);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El.strukture studija", "", 4, this);
		addFormField(sifSmjerFF, statIzlazAnketaTemp.sifSmjer, true, true);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv el.strukture studija", "", 30, this);
		addFormField(smjerNazSmjerFF, statIzlazAnketaTemp.smjer.nazSmjer, true, false);
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica el.strukture studija", "", 10, this);
		addFormField(smjerKratSmjerFF, statIzlazAnketaTemp.smjer.kratSmjer, false, false);
		
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip el.strukture studija", "", 2, this);
		addFormField(smjerSifTipSmjerFF, statIzlazAnketaTemp.smjer.sifTipSmjer, false, false);
		
		FormField smjerNazTipSmjerFF = new TextFormField("F.smjerNazTipSmjer", "Naziv tipa el.strukture studija", "", 10, this);
		addFormField(smjerNazTipSmjerFF, statIzlazAnketaTemp.smjer.tipSmjer.nazTipSmjer, false, false);
		
		FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerSifRazStudijFF, statIzlazAnketaTemp.smjer.sifRazStudij, false, false);
		
		FormField smjerNazRazStudijFF = new TextFormField("F.smjerNazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(smjerNazRazStudijFF, statIzlazAnketaTemp.smjer.razStudij.nazRazStudij, false, false);

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina (s upisnog lista studenta)", "", 4, this);
		addFormField(nastGodinaFF, statIzlazAnketaTemp.nastGodina, true, true);

		// predmet
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, statIzlazAnketaTemp.sifPred, true, true);
		// Reports label this column "Šifra predmeta" (course code) while the grid keeps the
		// shorter label "Predmet".
		sifPredFF.setUserDefinedReportLongName("Šifra predmeta");
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 14, this);
		// The course name, like the narrowest unit further down, is reached through
		// kompIzvPredAkGod, the course-component-per-year relation, not through sifPred directly.
		addFormField(nazPredFF, statIzlazAnketaTemp.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, true, false);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, statIzlazAnketaTemp.rbrIzvedba, true, true);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, statIzlazAnketaTemp.rbrKompIzvPred, true, true);

		FormField sifNajuzaOrgJedFF = new TextFormField("F.sifNajuzaOrgJed", "Najuža ustrojst. jedinica predmeta", "", 5, this);
		addFormField(sifNajuzaOrgJedFF, statIzlazAnketaTemp.kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifNajUzaOrgJed, false, false);
		
		FormField nazNajuzaOrgJedFF = new TextFormField("F.nazNajuzaOrgJed", "Naziv najuže ustrojst. jedinice predmeta", "", 35, this);
		addFormField(nazNajuzaOrgJedFF, statIzlazAnketaTemp.kompIzvPredAkGod.kompIzvPred.izvPred.pred.najUzaOrgJed.nazOrgJed, false, false);

		// The three counts are enrolled, eligible to take the survey and took part. All three are
		// plain fields of the statistics row itself, not values from joined rows.
		FormField brStudUpisanoFF = new TextFormField("F.brStudUpisano", "Upisalo studenata", "", 6, this);
		addFormField(brStudUpisanoFF, statIzlazAnketaTemp.brStudUpisano, true, false);

		
		FormField brStudMozePristupitiFF = new TextFormField("F.brStudMozePristupiti", "Može pristupiti", "", 6, this);
		addFormField(brStudMozePristupitiFF, statIzlazAnketaTemp.brStudMozePristupiti, true, false);
		
		FormField brStudPristupiliFF = new TextFormField("F.brStudPristupili", "Pristupilo", "", 6, this);
		addFormField(brStudPristupiliFF, statIzlazAnketaTemp.brStudPristupili, true, false);
		
    }
    
    /**
     * Refuses insert, edit and delete by exact match on the button label, including the key hint
     * such as "(F8)". Any other label, or a renamed one, falls through to the superclass. action
     * must not be null, since equals is called on it.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
    	
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;

		return super.isActionPermittedRoot(action);
	}
    
}
