/*
 * Builds a master-detail window for one course record, with the course form on top and two list
 * forms side by side below it, one for attendees and one for course leaders. init creates,
 * registers and lays out the three forms. It then joins both lists to the course form for
 * multi-form queries and master-detail binding, and binds a list frame and the application and
 * person lookups. customizeOpening later narrows the person lookup according to which form had
 * focus when the lookup was opened.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.admin.CPPrisustvoTecajuKorisnikListaForm;
import isvu.app.standalone.gui.form.admin.CPPrisustvoTecajuVodiListaForm;
import isvu.app.standalone.gui.form.admin.CPTecajForm;

import javax.swing.JSplitPane;

public class CPTecajMDFrame extends ClassicFormFrame{
	
	public static final String CPTECAJ_LISTA_NAME = "CPTecaj_lista";
	public static final String CPTECAJ_LISTA_TITLE = "Lista - Tečaj";
	public static final String CPTECAJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPTecajListaFrame";
	public static final String OSOBA_NAME = "osoba";
	public static final String OSOBA_TITLE = "Osoba";
	public static final String OSOBA_MENU = "Osoba";
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.admin.CPOsobaMDFrame";
	public static final String APPLICATION_NAME = "application";
	public static final String APPLICATION_TITLE = "Aplikacija";
	public static final String APPLICATION_MENU = "Aplikacija";
	public static final String APPLICATION_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationFrame";
	public static final String APPLICATION_LISTA_NAME = "application_lista";
	public static final String APPLICATION_LISTA_TITLE = "Lista - Aplikacija";
	public static final String APPLICATION_LISTA_MENU = "Lista - Aplikacija";
	public static final String APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationListaFrame";
	
	protected CPTecajForm cpTecajForm;
	protected CPPrisustvoTecajuKorisnikListaForm cpPrisustvoTecajuKorisnik;
	protected CPPrisustvoTecajuVodiListaForm cpPrisustvoTecajuVodi;
	
	public CPTecajMDFrame() {
		super();
		setHelpIDString("ID_tecaj");
	}
	
	protected void init() {
		
		cpTecajForm = new CPTecajForm(this);
		cpPrisustvoTecajuKorisnik = new CPPrisustvoTecajuKorisnikListaForm(this, "Korisnici");
		cpPrisustvoTecajuVodi = new CPPrisustvoTecajuVodiListaForm(this, "Voditelji tečaja");
		
		addForm(cpTecajForm);
		addForm(cpPrisustvoTecajuKorisnik);
		addForm(cpPrisustvoTecajuVodi);
		
		// sp0 splits horizontally so the two lists sit next to each other; sp1 uses the
		// container's default split and puts the course form above sp0.
		SplitFrameContainer sp0 = new SplitFrameContainer(JSplitPane.HORIZONTAL_SPLIT);
		sp0.addTopFrameComponent(cpPrisustvoTecajuKorisnik);
		sp0.addBottomFrameComponent(cpPrisustvoTecajuVodi);
		
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(cpTecajForm);
		sp1.addBottomFrameComponent(sp0);

		addFrameComponent(sp1);
		
		cpPrisustvoTecajuKorisnik.setMultiFormQueryEnabled(true);
		// Each list is switched to multi-form query and then connected to the course form, both
		// under the same name, CPTecaj.
		cpTecajForm.addMultiformQbeConnection(cpPrisustvoTecajuKorisnik, "CPTecaj");
		
		cpPrisustvoTecajuVodi.setMultiFormQueryEnabled(true);
		cpTecajForm.addMultiformQbeConnection(cpPrisustvoTecajuVodi, "CPTecaj");
		
		// One array serves as both master and detail keys, so both lists follow the course by the
		// pair appName and datumTecajOd.
		Object[] bf1= new Object[] {"F.appName", "F.datumTecajOd"};
		
		bindMDForms(cpTecajForm, cpPrisustvoTecajuKorisnik, bf1, bf1);
		bindMDForms(cpTecajForm, cpPrisustvoTecajuVodi, bf1, bf1);
		
		bindList(CPTECAJ_LISTA_NAME, CPTECAJ_LISTA_TITLE, CPTECAJ_LISTA_CLASS);
		
		Object[] bfFkOsoba = new Object[] {"F.oznOsoba"};
		Object[] bfPkOsoba = new Object[] {"F.oznOsoba"};
		
		Object[] bfFkApplication = new Object[] {"F.appName"};
		Object[] bfPkApplication = new Object[] {"F.appName"};
		
		// Application lookups hang off the course form in a free and a grid variant; the person
		// lookups hang off each list form with the extra name osoba and use F.oznOsoba on both
		// sides.
		bindLookup("Lookup free", APPLICATION_TITLE, APPLICATION_NAME, APPLICATION_MENU, APPLICATION_CLASS, cpTecajForm, bfFkApplication, bfPkApplication);
		bindLookup("Lookup grid", APPLICATION_LISTA_TITLE, APPLICATION_LISTA_NAME, APPLICATION_LISTA_MENU, APPLICATION_LISTA_CLASS, cpTecajForm, bfFkApplication, bfPkApplication);
		bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cpPrisustvoTecajuKorisnik, "osoba", bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cpPrisustvoTecajuVodi, "osoba", bfFkOsoba, bfPkOsoba);
	}
	
	/**
	 * Runs when a child frame opens; only the person frame is changed, and the filter chosen
	 * depends on lastFocusedForm.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(CPTecajMDFrame.OSOBA_NAME)) {
			String uvjet = " EXISTS (SELECT(sifFunkcijaUISVU)  FROM CPOsobaFunkcija WHERE oznOsoba = --table--.oznOsoba ";
			// If the lookup was opened from the leaders list, only persons with a CPOsobaFunkcija
			// row whose sifFunkcijaUISVU is 1 or 2 pass. From any other form, including the
			// attendee list, only persons with a row holding another value pass.
			if (lastFocusedForm == cpPrisustvoTecajuVodi) {
				uvjet += " AND sifFunkcijaUISVU IN (1,2)) ";
			} else {
				uvjet += " AND sifFunkcijaUISVU NOT IN (1,2)) ";
			}
			
				
			// Each branch appends the closing parenthesis of the EXISTS clause, so the finished
			// condition is set on the child's query manager as its predefined WHERE part.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
		}
	}

}
