/*
 * Edits the rules for choosing a mentor, course or topic for each study element. The master form
 * holds one rule header keyed by institution, academic year and study element, and two grid detail
 * forms below it are bound to it on those three fields. init builds and wires the forms, lookups
 * and layout. addCustomToolbarButtons and executeCustomAction offer copy and report actions whose
 * set depends on the static dbModel and on the GUI version. customizeOpening narrows each child
 * lookup window by setting a predefined SQL WHERE part built from the master's current keys and
 * the forms' states. dbModel is static and shared by all instances, so it is read at whatever
 * value setDbModel last left when the toolbar is built.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.DiplSmjer2ListaForm;
import isvu.app.standalone.gui.form.stud.DiplSmjerGlavaForm;
import isvu.app.standalone.gui.form.stud.PonudaMentorSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.BezOdabiraReport;
import isvu.app.standalone.gui.report.stud.PotvrdeniMentoriReport;
import isvu.app.standalone.gui.report.stud.PotvrdeniPredmetReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplSmjerGlavaWrapper;

import java.awt.FlowLayout;
import java.sql.SQLException;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 *  Master-detail forma s dva detaila:
 *  -detail (1) DiplSmjer2 s entitetima u X-N vezi s
 *   <code>DiplSmjer</code>
 *  -detail (2) <code>PonudaMentorSmjer</code> s entitetima u X-N vezi s
 *   <code>DiplSmjer</code>
 *
 */
public class DiplSmjerMDFrame extends ClassicFormFrame {

	
	/**
	 * Inicijalne vrijednosti za lookup frameove
	 */
	public static final String DIPLSMJERGLAVA_LISTA_NAME = "diplSmjerGlava_lista";
	/**
	 * This name, title and class triple is passed to bindList in init as the master form's list
	 * window; the class is given as a fully qualified name string.
	 */
	public static final String DIPLSMJERGLAVA_LISTA_TITLE = "Lista-Pravila izbora mentora/predmeta/teme";
	public static final String DIPLSMJERGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplSmjerGlavaListaFrame";

	/**
	 * Each NAME, TITLE, MENU and CLASS group feeds one bindLookup call in init; customizeOpening
	 * later compares the opened child's name with the NAME values to pick the filter it applies.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista-visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
 
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
 
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	/**
	 * The person lookups are bound to the second detail form (ponudaMentorSmjerListaForm), not to
	 * the master.
	 */
	public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
	public static final String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
	public static final String VOSOBAUSTPUB_MENU = "Osoba";
	public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

	public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
	public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
	public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
	public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	
	
	/**
	 * Inicijalne vrijednosti za listu smjerova za kopiranje
	 */
	public static final String DIPLSMJERCOPY_LISTA_NAME = "nasProgPredCopy_lista";
	/**
	 * Opened through openChild from executeCustomAction; isOpeningModal recognises this name and
	 * customizeOpening filters the list and hands it a reference to this frame.
	 */
	public static final String DIPLSMJERCOPY_LISTA_TITLE = "Lista smjerova s opisanim pravilima za izbor mentora/predmeta/teme";
	public static final String DIPLSMJERCOPY_LISTA_MENU = "Lista smjerova s opisanim pravilima za izbor mentora/predmeta/teme";
	public static final String DIPLSMJERCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplSmjerCopyListaFrame";


	/**
	 * Captions double as action identifiers: executeCustomAction and isActionPermittedByFrame
	 * compare the incoming action string with these fields, so a caption and its comparisons
	 * always come from the same field.
	 */
	private static final String KOPIRANJE = "Kopiranje";
		/**
		 * Not final because the constructor replaces it with an HTML caption under GUI version 2;
		 * since the field is static, the replacement is seen by every instance and by all
		 * comparisons.
		 */
		private static String KOPIRANJE_SVE_ACTION = "Kopiranje pravila za sve el.strukt. studija zajedno s ponu\u0111enim mentorima";
		private static String KOPIRANJE_SMJER_ACTION_STUDENTSKA = "Kopiranje pravila za odabrani el.strukt. studija zajedno s ponu\u0111enim mentorima";
		private static String KOPIRANJE_SMJER_ACTION_ZAVODSKA = "Kopiranje ponu\u0111enih mentora za odabrani el.strukt. studija";
	
	private static final String IZVJESTAJI = "Izvje\u0161taji";
		private static String IZVJESTAJI_MENTOR = "Popis studenata prema odabranim mentorima";
		private static String IZVJESTAJI_PREDMET = "Popis studenata prema odabranim predmetima";
		private static final String IZVJESTAJI_TEMA = "Popis studenata sa odabranim temama";
		private static String IZVJESTAJI_BEZODABIRA = "Popis studenata bez potvr\u0111enog odabira";


    /**
	 * Konstante i varijabla za načine korištenja modula,
	 * o kojima ovise prikazane akcije i SQL uvjeti.
	 */
	public static final String STUDENTSKA = "studentska"; 
	public static final String ZAVODSKA = "zavodska"; 
    public static final String ISVUADMIN = "isvuadmin"; 
	/**
	 * Static, so one mode holds for every frame of this class; a value equal to neither STUDENTSKA
	 * nor ZAVODSKA adds no custom buttons and skips the zavodska-only lookup condition.
	 */
	protected static String dbModel = "studentska"; // default = studentska verzija

    
	/**
	 * Its F.sifVU, F.akGodina and F.sifSmjer values drive both detail forms, the lookup filters
	 * and the report parameters.
	 */
	protected DiplSmjerGlavaForm diplSmjerGlavaForm;
	protected DiplSmjer2ListaForm diplSmjer2ListaForm;
	protected PonudaMentorSmjerListaForm ponudaMentorSmjerListaForm;



    /**
     * Under GUI version 2 the static captions are replaced by HTML link captions broken with <br>;
     * buttons are created from, and actions compared against, these same fields, so rewriting them
     * here changes both together.
     */
    public DiplSmjerMDFrame() {
		if (GUIApplicationContext.getGuiVersion()==2) {  // promjena teksta akcija zbog prelamanja isvu2 side bara
			KOPIRANJE_SMJER_ACTION_ZAVODSKA = decorateHtmlLinkCaption("Kopiranje ponu\u0111enih"+
			                                                          "<br>mentora za odabrani"+
			                                                          "<br>el.strukt. studija");
			
			KOPIRANJE_SVE_ACTION         = decorateHtmlLinkCaption("Kopiranje pravila za sve"+
												                   "<br>el.strukt. studija zajedno"+
												                   "<br>s ponu\u0111enim mentorima");
			KOPIRANJE_SMJER_ACTION_STUDENTSKA = decorateHtmlLinkCaption("Kopiranje pravila za"+
												   				                  "<br>odabrani el.strukt. studija"+
												   				                  "<br>zajedno s ponu\u0111enim"+
												   				                  "<br>mentorima");
			
			IZVJESTAJI_MENTOR   = decorateHtmlLinkCaption("Popis studenata prema"+
			                                              "<br>odabranim mentorima");
			IZVJESTAJI_PREDMET  = decorateHtmlLinkCaption("Popis studenata prema"+
			                                              "<br>odabranim predmetima");
			IZVJESTAJI_BEZODABIRA = decorateHtmlLinkCaption("Popis studenata bez"+
			                                                "<br>potvr\u0111enog odabira");
		}
		
    	//This is important for help
        setHelpIDString("ID_diplSmjer");
    }

    
    /**
     *  Inicijalizira formu: gore je "master" forma, a ispod nje split
     *  u ciji je top stavljen "detail 1" (tablicna forma), a u bottom
     *  "detail 2" (tablicna forma).
     */
    protected void init() {
    	/**
		 * Master forma je instancirana kao anonimna klasa kako bi se akcija
		 * Preview dozvolila samo kad forma nije onemogucena i nalazi se u stanju DATA.
		 */
        diplSmjerGlavaForm =   new DiplSmjerGlavaForm(this){
			// Preview is allowed only while the master form is enabled and its automaton is in
			// DATA; other actions keep the inherited rule.
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				else
			    	return super.isActionPermittedRoot(action);
			}
        
        };
        diplSmjer2ListaForm = new DiplSmjer2ListaForm(this, "Pravila izbora mentora/predmeta/teme u pojedinom semestru");
		ponudaMentorSmjerListaForm = new PonudaMentorSmjerListaForm(this, "Nastavnici - potencijalni mentori za izbor pomo\u0107u studomata");

		// All three forms are added to the frame before the query, layout and master-detail
		// bindings below refer to them.
		addForm(diplSmjerGlavaForm);
		addForm(diplSmjer2ListaForm);
		addForm(ponudaMentorSmjerListaForm);

		// Each detail is enabled for multi-form query and then connected to the master with the
		// path from its own entity to diplSmjerGlava, so query-by-example across master and detail
		// uses that path.
		diplSmjer2ListaForm.setMultiFormQueryEnabled(true);
		diplSmjerGlavaForm.addMultiformQbeConnection(diplSmjer2ListaForm, "/diplSmjer2/diplSmjerGlava");
 
		ponudaMentorSmjerListaForm.setMultiFormQueryEnabled(true);
		diplSmjerGlavaForm.addMultiformQbeConnection(ponudaMentorSmjerListaForm, "/ponudaMentorSmjer/diplSmjerGlava");
		
		// raspored: (master, (detail 1, detail 2))
		SplitFrameContainer spInner = new SplitFrameContainer(1);
		spInner.addTopFrameComponent(diplSmjer2ListaForm); // DETAIL 1 = DIPLSMJER2
		spInner.addBottomFrameComponent(ponudaMentorSmjerListaForm); // DETAIL 2 = PONUDAMENTORSMJER
               
		// The inner split holding both details becomes the bottom of the outer split, giving the
		// master on top and the two grids stacked below it.
		SplitFrameContainer spOuter = new SplitFrameContainer();
		spOuter.addTopFrameComponent(diplSmjerGlavaForm); // MASTER = DIPLSMJERGLAVA
		spOuter.addBottomFrameComponent(spInner);
               
		addFrameComponent(spOuter);
            
        // povezivanje formi preko MASTER-DETAIL
        Object[] bfMaster = {"F.sifVU", "F.akGodina", "F.sifSmjer" };
        // One array serves as both master and detail key list, because both detail entities carry
        // the master's three key fields under identical names.
        bindMDForms(diplSmjerGlavaForm, diplSmjer2ListaForm, bfMaster, bfMaster);
        bindMDForms(diplSmjerGlavaForm, ponudaMentorSmjerListaForm, bfMaster, bfMaster);

        
        //inicijalne vrijednosti za LookupFrame (tj. za master formu) 
        bindList(DIPLSMJERGLAVA_LISTA_NAME, DIPLSMJERGLAVA_LISTA_TITLE, DIPLSMJERGLAVA_LISTA_CLASS);

        // relativni nazivi potpolja (master-form)
        Object[] bfFkOrgJed = {"F.sifVU"};
        // The institution lookup maps the master's F.sifVU onto the lookup's F.sifOrgJed, so its
        // foreign and primary key names differ, while the smjer lookups below use identical names
        // on both sides.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        // slijede bindovi za master formu
        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};
        
        // relativni nazivi potpolja (detail form)
		Object[] bfFkNastavnikUst = { "F.oznOsoba", "F.sifVU" };
		// A teacher is matched by oznOsoba plus institution: the detail's F.sifVU is paired with
		// the lookup's F.sifUstanova.
		Object[] bfPkNastavnikUst = { "F.oznOsoba", "F.sifUstanova" };
		Object[] bfFkSensitiveNastavnikUst = { "F.oznOsoba" };
        
		bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
		           ORGJED_LISTA_CLASS, diplSmjerGlavaForm, bfFkOrgJed, bfPkOrgJed);	
		// Study elements and persons each get a free-form and a grid lookup with the same key
		// arrays, so both lookup styles fill the same fields.
		bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE,
				   SMJER_CLASS, diplSmjerGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);	
		bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME,
				    SMJER_LISTA_TITLE,
				    SMJER_LISTA_CLASS, diplSmjerGlavaForm, bfFkSmjer, bfPkSmjer,
				    bfFkSensitiveSmjer);

		// PONUDAMENTORSMJER: VOSOBAUSTPUB
		bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, 
				   VOSOBAUSTPUB_CLASS, ponudaMentorSmjerListaForm, bfFkNastavnikUst, bfPkNastavnikUst, bfFkSensitiveNastavnikUst);	
		bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE,
				   VOSOBAUSTPUB_LISTA_CLASS, ponudaMentorSmjerListaForm, bfFkNastavnikUst, bfPkNastavnikUst, bfFkSensitiveNastavnikUst);

	}
    
    
    /**
	 * Provjerava postoji li na visokom učilištu barem jedan diplSmjer slog
	 * osim onog za trenutni smjer i akademsku godinu.
	 */
	private boolean postojiOpisanBaremJedanSmjerNaVU() {
		// Starts true, so when the master has no F.sifVU no query runs and the method reports that
		// rules exist.
		boolean retValue = true;

		String upit = new String();

		// The count query is built in steps: the institution always, then the current smjer and
		// year excluded only when sifSmjer is set; with sifSmjer but no akGodina that smjer is
		// excluded in every year. Example: sifVU 5, sifSmjer 12, akGodina 2010 counts rows at VU 5
		// except smjer 12 in 2010.
		if (!diplSmjerGlavaForm.getFormField("F.sifVU").getWrapperField().isNull()) { 
			upit = "SELECT COUNT(*) FROM diplSmjer WHERE diplSmjer.sifVU = "+diplSmjerGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
			
			if (!diplSmjerGlavaForm.getFormField("F.sifSmjer").getWrapperField().isNull()) {
				upit += " AND NOT (diplSmjer.sifSmjer = "+diplSmjerGlavaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();
			
				if (!diplSmjerGlavaForm.getFormField("F.akGodina").getWrapperField().isNull()) {
					upit += " AND diplSmjer.akGodina = "+diplSmjerGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+")";
				}
				else {
					upit += ")";
				}
			}
		
			IntegerField count = new IntegerField();

			try {
				// A count of zero turns the result false, and any SQLException also returns false,
				// so a database failure gives the same answer as having no other rules.
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				if (count.getIntValue() == 0 ) {
					retValue =false; 
				}
				
			} catch (SQLException e) {
				return false;
			}
		}

		return retValue;
	}
    
	
    /**
	 * Dodaje custom akcije na toolbar (ISVU 1) ili u side bar (ISVU 2), ovisno o modelu baze.
	 */
	public void addCustomToolbarButtons() {
		// Zavodska gets only the action that copies offered mentors for the selected smjer;
		// studentska gets both copy actions and three reports. GUI version 1 uses dropdown toolbar
		// buttons holding JMenuItems, any other version uses side-bar task panes with link buttons
		// and gaps between them.
		if (dbModel.equals(ZAVODSKA)) {
			if (GUIApplicationContext.getGuiVersion() == 1) {
				// ISVU 1: padajući izbornici na toolbaru
				addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE)	,
										   new JComponent[] {
										      new JMenuItem(KOPIRANJE_SMJER_ACTION_ZAVODSKA) });

			}
			else {
				// ISVU 2: akcije u side baru
				addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
					                                    createLinkButtonForSideBar(KOPIRANJE_SMJER_ACTION_ZAVODSKA)
				                                    });

			}
		}
		
		if (dbModel.equals(STUDENTSKA)) {
			if (GUIApplicationContext.getGuiVersion() == 1) {
				// ISVU 1: padajući izbornici na toolbaru
				addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE)	,
										   new JComponent[] {
					                           new JMenuItem(KOPIRANJE_SVE_ACTION),
					                            new JMenuItem(KOPIRANJE_SMJER_ACTION_STUDENTSKA) });
			
				addToolbarGap();
			
				addCustomToolbarMenuButton(new ToolbarMenuButton(IZVJESTAJI), 
										   new JComponent[] {
					                            new JMenuItem(IZVJESTAJI_MENTOR),
					                            new JMenuItem(IZVJESTAJI_PREDMET),
				                                new JMenuItem(IZVJESTAJI_BEZODABIRA) });

			}
			else {
				// ISVU 2: akcije u side baru
				addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
					                                    createLinkButtonForSideBar(KOPIRANJE_SVE_ACTION),
					                                    createSideBarGap(),
					                                    createLinkButtonForSideBar(KOPIRANJE_SMJER_ACTION_STUDENTSKA)
				
				});


				addCustomSideBarTaskPane(IZVJESTAJI, new JComponent[] {
					                                     createLinkButtonForSideBar(IZVJESTAJI_MENTOR),
														 createSideBarGap(),
					                                     createLinkButtonForSideBar(IZVJESTAJI_PREDMET),
														 createSideBarGap(),
					                                     createLinkButtonForSideBar(IZVJESTAJI_BEZODABIRA) });

			}
		}
		
	}
	
	
	/**
	 * Izvodi custom akcije kopiranja pravila i generiranja izvještaja.
	 */
	public void executeCustomAction(String action) {
		// Dispatches on caption strings; the studentska and zavodska smjer-copy captions share one
		// branch because both open the same copy list.
		if (action.equals(KOPIRANJE_SVE_ACTION)) {
			// upozorenje ako na visokom učilištu nema opisanih pravila
			if (!postojiOpisanBaremJedanSmjerNaVU()) {
				MessageDialog.error(
					"Ne postoji opisano niti jedno pravilo za izbor mentora/predmeta/teme na visokom u\u010dili\u0161tu"+
					"\npa nije mogu\u0107e provesti kopiranje (ne postoji obrazac za kopiranje)!");

			}

			// Copies the whole institution's rules from one academic year to another through the
			// dialog and background job in kopiranjeDiplSmjerSve.
			kopiranjeDiplSmjerSve();
		}
		else if (action.equals(KOPIRANJE_SMJER_ACTION_STUDENTSKA)||(action.equals(KOPIRANJE_SMJER_ACTION_ZAVODSKA))) {
			// upozorenje ako na visokom učilištu nema opisanih pravila
			if (!postojiOpisanBaremJedanSmjerNaVU()) {
				MessageDialog.error(
					"Ne postoji opisano niti jedno pravilo za izbor mentora/predmeta/teme na visokom u\u010dili\u0161tu"+
					"\npa nije mogu\u0107e provesti kopiranje (ne postoji obrazac za kopiranje)!");

			}

			// The copy list frame keeps its own static mode, so the current mode is handed to it
			// before the list is opened.
			if(dbModel.equals(STUDENTSKA)) {
				DiplSmjerCopyListaFrame.setDbModel(STUDENTSKA);
				System.out.println ("Poslala sam da sam Studentska");
			}
			if(dbModel.equals(ZAVODSKA)){
				DiplSmjerCopyListaFrame.setDbModel(ZAVODSKA);
				System.out.println ("Poslala sam da sam Zavodska");
			}
			
		
		
			// openChild receives name, title and class name in this order; the name at index 0 is
			// what isOpeningModal and customizeOpening match on.
			Object[] values = new Object[] {
				DIPLSMJERCOPY_LISTA_NAME,
		
				// naslov 
				DIPLSMJERCOPY_LISTA_TITLE,
	
				// klasa koju treba živo učitati 
				DIPLSMJERCOPY_LISTA_CLASS,
	};

			openChild(values);   
		 
		}
		else if (action.equals(IZVJESTAJI_MENTOR)) {
			// upozorenje ako na visokom učilištu nema opisanih pravila
			if (!postojiOpisanBaremJedanSmjerNaVU()) {
				MessageDialog.error(
					"Ne postoji opisano niti jedno pravilo za izbor mentora na visokom u\u010dili\u0161tu"+
					"\npa nije mogu\u0107e generirati izvje\u0161taj!");
			}


			// Each report is built from the master wrapper's sifVU, sifSmjer and akGodina as ints,
			// i.e. for the master row now shown; isActionPermittedByFrame allows the reports only
			// while the master is in a data state.
			PotvrdeniMentoriReport potvrdeniMentoriReport = null; 
			potvrdeniMentoriReport = new PotvrdeniMentoriReport(
										 ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).sifVU.getIntValue(),
										 ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).sifSmjer.getIntValue(),
										 ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).akGodina.getIntValue());
			// The default cursor is restored before the preview opens and again after the try, so
			// it is reset whether prirediReport returns false, throws SQLException or succeeds.
			setWaitCursor();

			try {
				if (potvrdeniMentoriReport.prirediReport()) {
					setDefaultCursor();
					potvrdeniMentoriReport.preview();
				}
			}
			catch (SQLException e) {
				// Database errors are translated by DbManager.interpret before they are shown with
				// this frame as parent.
				MessageDialog.error(this, DbManager.interpret(e));
			}

			setDefaultCursor();

		}
		else if (action.equals(IZVJESTAJI_PREDMET)) {
				// upozorenje ako na visokom učilištu nema opisanih pravila
				if (!postojiOpisanBaremJedanSmjerNaVU()) {
					MessageDialog.error(
						"Ne postoji opisano niti jedno pravilo za izbor predmeta na visokom u\u010dili\u0161tu"+
						"\npa nije mogu\u0107e generirati izvje\u0161taj!");

				}

				PotvrdeniPredmetReport potvrdeniPredReport = null; 
				potvrdeniPredReport = new PotvrdeniPredmetReport(
											  ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).sifVU.getIntValue(),
											  ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).sifSmjer.getIntValue(),
											  ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).akGodina.getIntValue());

			setWaitCursor();

				try {
					if (potvrdeniPredReport.prirediReport()) {
						setDefaultCursor();
						potvrdeniPredReport.preview();
					}
				}
				catch (SQLException e) {
					MessageDialog.error(this, DbManager.interpret(e));
				}

			setDefaultCursor();

			}
		else if (action.equals(IZVJESTAJI_BEZODABIRA)) {
				// upozorenje ako na visokom učilištu nema opisanih pravila
				if (!postojiOpisanBaremJedanSmjerNaVU()) {
					MessageDialog.error(
						"Ne postoji opisano niti jedno pravilo za izbor mentora/predmeta/tene"+
						" na visokom u\u010dili\u0161tu"+
						"\npa nije mogu\u0107e generirati izvje\u0161taj!");

				}

				
				BezOdabiraReport bezOdabiraReport = null; 
				// Unlike the other two reports, this one also takes the smjer name, formatted from
				// the smjer wrapper nested in the master wrapper.
				bezOdabiraReport = new BezOdabiraReport(
									   ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).sifVU.getIntValue(),
									   ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).sifSmjer.getIntValue(),
									   ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).akGodina.getIntValue(),
									   ((DiplSmjerGlavaWrapper)diplSmjerGlavaForm.getWrapper()).smjer.nazSmjer.getFormatted());
								
				setWaitCursor();
				
				try {
					if (bezOdabiraReport.prirediReport()) {
						setDefaultCursor();
						bezOdabiraReport.preview();
					}
				}
				catch (SQLException e) {
					MessageDialog.error(this, DbManager.interpret(e));
				}

				setDefaultCursor();

			}
	}
	
	// lista smjerova za kopiranje otvara se modalno
	protected boolean isOpeningModal(Object [] values) {
		// The test matches the constant object itself, which executeCustomAction places at index 0
		// of the array it passes to openChild.
		if (values[0] == DIPLSMJERCOPY_LISTA_NAME)
			return true;
		else
			return super.isOpeningModal(values);
	}
	
	
		
	/**
	 * Works in three stages: a dialog collects source and destination years, a LongJobThread runs
	 * the copyDiplSmjerZaAkGod database procedure for the institution in Globals.temUstanova, and
	 * on success the master form is requeried for the destination year.
	 */
	private void kopiranjeDiplSmjerSve() {

		final CopyDiplSmjerAkGodDialog cnp = new CopyDiplSmjerAkGodDialog(this, "Kopiranje pravila izbora mentora/predmeta/teme");
		cnp.setLocation(GUIApplicationContext.getCenteredOnParent(cnp, this));
		cnp.setVisible(true);
		// canceled starts true and only a fully validated ok() clears it, so any other way of
		// closing the dialog returns here without copying.
		if (cnp.isCanceled()) return;
		
		LongJobThread job = new LongJobThread() {
			public void run() {
				try {
					// The job has a single step: progress is reset, advanced once after the
					// procedure call, and finished only when the job was not stopped.
					dialog.resetProgress();
					
					// kopiranje pravila procedurom u bazi
					DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE copyDiplSmjerZaAkGod ("+
								Globals.temUstanova.sifOrgJed.getIntValue()+", "+
								Integer.parseInt(cnp.getSrcAkGodina())+", "+
								Integer.parseInt(cnp.getDestAkGodina())+")");
					
					dialog.updateProgress();
					if (isStopped()) {
						// A stop request during the call gives result -99, success gives 0, and an
						// SQLException gives -1 with the interpreted message as the result object.
						dialog.setResult(-99);
					}
					else {
						dialog.finishProgress();
						dialog.setResult(0);
					}
				} catch(SQLException sqle) {
					dialog.setResult(-1);
					dialog.setResultObject(DbManager.interpret(sqle));
					
				}

				// Runs last on each path, after the result has been set.
				super.run();
			};
		};

		// Example: destination year 2010 yields the caption ending in 2010/2011.
		String messageString = "Generiranje pravila izbora mentora/predmeta/teme za godinu "+Integer.parseInt(cnp.getDestAkGodina())+"/"+
		                       (Integer.parseInt(cnp.getDestAkGodina())+1);
		
		// On success the master form is put back into query entry, the destination year is set as
		// the akGodina criterion and the query is confirmed, so the master shows rules of the year
		// just generated.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, null, 2) {
			public void messageOK() {
				MessageDialog.information(DiplSmjerMDFrame.this.getMainFrame(), "Generiranje uspje\u0161no zavr\u0161eno.");
				
				DiplSmjerMDFrame.this.diplSmjerGlavaForm.initQuery(); // inicijalizacija qbe forme
				DiplSmjerMDFrame.this.diplSmjerGlavaForm.setValue(DiplSmjerMDFrame.this.diplSmjer2ListaForm.getFormField("F.akGodina"), 
				                                            	 Integer.parseInt(cnp.getDestAkGodina()));	

				DiplSmjerMDFrame.this.diplSmjerGlavaForm.confirmQuery();
				
			}				
		};
		
		// The job is attached first and then started through the dialog, which reports the
		// outcome.
		d.setJob(job);
		d.startJob();
	}
	

	
	// postavlja filtere na frame koji se otvara iz ovog framea
	protected void customizeOpening() {
	// lastChild is the frame just opened; its default form is cast to ClassicForm for field and
	// QBE access, and the branches below choose a filter by lastChild's name.
	ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
	
	if (lastChild.getName().equals(SMJER_LISTA_NAME) || (lastChild.getName().equals(SMJER_NAME))) {

		FormField ffMasterSifVU = diplSmjerGlavaForm.getFormField("F.sifVU");
		WrapperField wfMasterSifVU = ffMasterSifVU.getWrapperField();
		FormField ffChildSifVU = childForm.getFormField("F.sifVU");
		WrapperField wfChildSifVU = ffChildSifVU.getWrapperField();
		
		//  vraća filtrirane elemente smjera po identifikatoru visokog ucilišta
		if (diplSmjerGlavaForm.getFsa().getState() == FSA.QUERY_STARTED)
		{
			// In QUERY_STARTED the master's raw typed text becomes the child's sifVU criterion; in
			// other states the stored wrapper value is used, and only when it is not null.
			wfChildSifVU.setQbeString(ffMasterSifVU.getRawValue().toString());
			
			String valSifVU = ffMasterSifVU.getRawValue().toString();
			
			// The WHERE part limits study elements to the institution and to those whose
			// postojiDiplZavIspit is 'D' or 'Z'; with an empty typed sifVU no WHERE part is set.
			if (!valSifVU.equals("") && (lastChild.getName().equals(SMJER_NAME) || lastChild.getName().equals(SMJER_LISTA_NAME))) {
				// sqlVrijednost turns the typed text into a numeric or quoted literal before it
				// enters the SQL.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifVU =  " + sqlVrijednost(valSifVU) + " AND smjer.postojiDiplZavIspit IS NOT NULL " +
																			  " AND smjer.postojiDiplZavIspit IN ('D', 'Z') ");
			}
		} 
		else {
			//  vraća filtrirane elemente smjera po identifikatoru visokog ucilišta
			if (!wfMasterSifVU.isNull()) {
				wfChildSifVU.setQbeString(wfMasterSifVU.getValue().toString());

				if (lastChild.getName().equals(SMJER_NAME) || lastChild.getName().equals(SMJER_LISTA_NAME)) {
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifVU =  " + wfMasterSifVU.getQuotedFormatted() + " AND smjer.postojiDiplZavIspit IS NOT NULL " +
																				  " AND smjer.postojiDiplZavIspit IN ('D', 'Z') ");
				}
			}
		}
		
	} 
	else if (lastChild.getName().equals(DIPLSMJERCOPY_LISTA_NAME)) {
		((GridForm)childForm).getTablePanel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// The current year and smjer are stored as quoted literals in the user properties
		// NEW_AKGODINA and NEW_SIFSMJER, alongside the reference to this frame handed to the copy
		// list.
		UserPropertyManager.setUserProperty("NEW_AKGODINA", diplSmjerGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted());
		UserPropertyManager.setUserProperty("NEW_SIFSMJER", diplSmjerGlavaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted());

		((DiplSmjerCopyListaFrame)lastChild).setReferenca(this);
			
		// u copy listi prikazati ostale smjerove, bez trenutnog
		WrapperField wfSifSmjer,wfAkGodina,wfSifVU;
		wfSifSmjer           = diplSmjerGlavaForm.getFormField("F.sifSmjer").getWrapperField();
	    wfAkGodina           = diplSmjerGlavaForm.getFormField("F.akGodina").getWrapperField();
	    wfSifVU              = diplSmjerGlavaForm.getFormField("F.sifVU").getWrapperField();
	    
	    // Lists other rules of the same institution: a row is hidden only when both smjer and year
	    // match the master. Example: with smjer 12 and year 2010, smjer 12 in 2009 is listed but
	    // smjer 12 in 2010 is not.
	    childForm.getWrapper().getQBEManager().setPredefinedWherePart(
	     " diplSmjerGlava.sifVU =  " + wfSifVU.getQuotedFormatted()+ 
	     " AND (diplSmjerGlava.sifSmjer <> " + wfSifSmjer.getQuotedFormatted()+ 
	     " OR diplSmjerGlava.akGodina <> " + wfAkGodina.getQuotedFormatted() + ")");

	    // The query is confirmed right away with the filter already set.
	    childForm.confirmQuery(true);
	    		
	} 
    else if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) ||  
	         lastChild.getName().equals(VOSOBAUSTPUB_NAME) 							     ) {

		// Only the grid lookup lets several persons be selected at once.
		if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {
			((GridForm)childForm).setMultiSelectionAllowed(true);
		}
			
		FormField ffSifVU        = diplSmjerGlavaForm.getFormField("F.sifVU");
		WrapperField wfSifVU     = ffSifVU.getWrapperField();
		FormField ffAkGodina     = diplSmjerGlavaForm.getFormField("F.akGodina");
		WrapperField wfAkGodina  = ffAkGodina.getWrapperField();
		FormField ffSifSmjer     = diplSmjerGlavaForm.getFormField("F.sifSmjer");
		WrapperField wfSifSmjer  = ffSifSmjer.getWrapperField();
	
        // Every branch keeps this teacher-type EXISTS condition as the start of the WHERE part and
        // appends further conditions with AND.
        String		dodatniUvjet;
        dodatniUvjet = "";
		// samo osobe sa zvanjem nastavnika ili zvanjem vrste 4
		dodatniUvjet += " EXISTS "+

		"(SELECT * "+
		"FROM zvanje, vrZvanje "+
		" WHERE vOsobaUstPub.sifZvanje = zvanje.sifZvanje "+
		" AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje "+
		" AND (vrZvanje.oznNastavnik = 'D' OR vrZvanje.sifVrZvanje = 4))";

				
		// In QUERY_STARTED (query entry) the lookup offers only people already present in
		// ponudaMentorSmjer, narrowed by whichever master keys were typed, and returns without the
		// activity filter.
		if (ponudaMentorSmjerListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
			String sSifVU,sAkGodina,sSifSmjer;
			
			sSifVU               = ffSifVU.getRawValue().toString();
			sAkGodina			 = ffAkGodina.getRawValue().toString();
			sSifSmjer			 = ffSifSmjer.getRawValue().toString();

			// With no typed sifVU anyone present in ponudaMentorSmjer qualifies; otherwise the
			// subquery is narrowed to the typed VU and, when typed, the year and smjer, each
			// converted by sqlVrijednost. Example: VU 5 and year 2010 with a blank smjer add
			// ponudaMentorSmjer.sifVU = 5 AND ponudaMentorSmjer.akGodina = 2010.
			if (sSifVU.length() == 0) {
				dodatniUvjet += " AND vOsobaUstPub.oznOsoba IN (SELECT DISTINCT oznOsoba FROM ponudaMentorSmjer) ";
			}
			else {
				dodatniUvjet += " AND vOsobaUstPub.sifUstanova = "     + wfSifVU.getQuotedFormatted() +
				                " AND vOsobaUstPub.oznOsoba IN " +
				                " (SELECT DISTINCT oznOsoba FROM "     + ponudaMentorSmjerListaForm.getWrapper().getTableSelectName()
			                    +" ponudaMentorSmjer  WHERE ponudaMentorSmjer.sifVU = "     + sqlVrijednost(sSifVU);
				if (sAkGodina.length() != 0) 
					dodatniUvjet += " AND ponudaMentorSmjer.akGodina = "+sqlVrijednost(sAkGodina);
				if (sSifSmjer.length() != 0) 
					dodatniUvjet += " AND ponudaMentorSmjer.sifSmjer = "+sqlVrijednost(sSifSmjer);

				dodatniUvjet += ")";
				
				}
			
				// Returning here keeps the active-on-date and exclusion conditions below out of
				// query entry.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				return;
		}

                // samo osobe iz ustanove aktivne na početak akademske godine
                dodatniUvjet += " AND vOsobaUstPub.sifUstanova = "     +
                                wfSifVU.getQuotedFormatted() +
                                " AND osobaUstAktivnaNaDan (vOsobaUstPub.oznOsoba, "+
                                wfSifVU.getQuotedFormatted() +", getDatPocAkGodina("+
                                wfAkGodina.getQuotedFormatted() +")) = 'D'";

		// In UPDATE_STARTED people already offered for this VU, year and smjer are excluded so the same
		// mentor is not added twice.
		if (ponudaMentorSmjerListaForm.getFsa().getState() == FSA.UPDATE_STARTED) {
				// bez osoba koje su već ponuđene za VU, smjer i akademsku godinu
				dodatniUvjet += " AND vOsobaUstPub.oznOsoba NOT IN "+
				
		    " (SELECT ponudaMentorSmjer.oznOsoba"+
		    " FROM "+ponudaMentorSmjerListaForm.getWrapper().getTableSelectName()
		    +" ponudaMentorSmjer "+
		    " WHERE ponudaMentorSmjer.sifVU = "+wfSifVU.getQuotedFormatted()+
		    " AND ponudaMentorSmjer.akGodina = "+wfAkGodina.getQuotedFormatted()+
		    " AND ponudaMentorSmjer.sifSmjer = "+wfSifSmjer.getQuotedFormatted()+
		    ")";

				// zavodska: samo dozvoljeni mentori i sam prijavljeni korisnik
            if (dbModel.equals(ZAVODSKA)) {
                dodatniUvjet += " AND " +
				"(vOsobaUstPub.oznOsoba IN "+
		"(SELECT djelatDozvMentor.oznMentor "+
		" FROM djelatDozvMentor, vOsobaPub osoba "+
		" WHERE djelatDozvMentor.oznOsoba = osoba.oznOsoba "+
		" AND osoba.oznOsoba = getOznOsobaLogiran() ) "+

		" OR vOsobaUstPub.oznOsoba  IN "+

        "(SELECT osoba.oznOsoba "+
        " FROM vOsobaPub osoba "+
        " WHERE osoba.oznOsoba = getOznOsobaLogiran() ) )";
            }
		}

		
		// Outside query entry the filter holds the teacher-type condition and activity at the
		// start of the academic year via getDatPocAkGodina, plus, in UPDATE_STARTED, the
		// already-offered exclusion and the zavodska rule; other states get only the first two.
		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

	}
	}

	// pretvara uneseni tekst u SQL literal: broj ostaje broj, ostalo postaje string literal
	private static String sqlVrijednost(String raw) {
		// A number keeps its trimmed digits, while other text is quoted untrimmed with single
		// quotes doubled. Example: " 12 " becomes 12, "007" becomes 7, and ab'c becomes 'ab''c'.
		try {
			return String.valueOf(Long.parseLong(raw.trim()));
		}
		catch (NumberFormatException e) {
			return "'" + raw.replace("'", "''") + "'";
		}
	}

		

	
    /**
     * Inner class - dijalog za kopiranje pravila izbora mentora/predmeta/teme
     * za sve smjerove iz jedne akademske godine u drugu.
     */
    private static class CopyDiplSmjerAkGodDialog extends BasicDialog {
        /**
         * Six-column text fields; their text is read back unparsed by getSrcAkGodina and
         * getDestAkGodina once the dialog has closed.
         */
        private JTextField tfSrcAkGodina = new JTextField(6);
        private JTextField tfDestAkGodina = new JTextField(6);
        private JTextField tfSrcSifSmjer = new JTextField(6);

        private JLabel lbl11 = new JLabel("Kopiranje pravila izbora mentora/predmeta/teme");
        private JLabel lbl12 = new JLabel("za sve smjerove iz akademske godine:");
        private JLabel lbl2 = new JLabel( "u akademsku godinu:");
        
        /**
         * Starts true so that leaving the dialog any way other than a validated ok() counts as
         * cancel.
         */
        private boolean canceled = true;

        public CopyDiplSmjerAkGodDialog(BasicInternalFrame parent, String title) {
        	super(parent.getMainFrame(), title);
			
			// fieldPanel, inherited from BasicDialog, is stacked vertically as two caption labels,
			// the source year, the destination label and the destination year; addOkCancelButtons
			// and finishAdd complete it before pack sizes the window.
			BoxLayout bl = new BoxLayout(fieldPanel, BoxLayout.Y_AXIS);
			fieldPanel.setLayout(bl);
		
			fieldPanel.add(lbl11);
			fieldPanel.add(lbl12);

			JPanel p1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 7, 0));
			p1.add(tfSrcAkGodina);
			fieldPanel.add(p1);
			
			fieldPanel.add(lbl2);
		    
		    JPanel p2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 7, 0));		    
			p2.add(tfDestAkGodina);
			fieldPanel.add(p2);

			
		    addOkCancelButtons();
		    finishAdd();
		
		pack();
            }
            
            
          
      
      /**
       * Counts diplSmjer rows of the institution in Globals.temUstanova for the given year; a zero
       * count or an SQLException both give false. ok() calls it only after the text has parsed as
       * an int within range.
       */
      public boolean postojePravilaZaAkGodinu(String srcAkGodina){
  		boolean retValue = true;
  		
		String upit = "SELECT COUNT(*) FROM diplSmjer WHERE diplSmjer.sifVU = "+Globals.temUstanova.sifOrgJed.getIntValue()+
		              " AND diplSmjer.akGodina = "+srcAkGodina;
  		
		IntegerField count = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease(upit,	new WrapperField[] { count });
			if (count.getIntValue() == 0)
				retValue = false;
			}
   		catch (SQLException e) {
   			return false;
   		}
  		return retValue;
    }

  
            
            /**
             * Checks in order: both fields filled, both between 1970 and 2050, the two different,
             * and rules existing for the source year; the first failure shows a message and
             * returns with canceled still true. Text that is not an integer makes Integer.parseInt
             * throw NumberFormatException, which this method does not catch.
             */
            public void ok() {
            
            	if (tfSrcAkGodina.getText().equals("")){
                	MessageDialog.error("Po\u010detna akademska godina za kopiranje mora biti navedena!");
                    return;
            	}
            	
            	if (tfDestAkGodina.getText().equals("")) {
                	MessageDialog.error("Odredi\u0161na akademska godina za kopiranje mora biti navedena!");
                    return;
            	}
            	
            	int srcAkGodina = Integer.parseInt(tfSrcAkGodina.getText());
            	int destAkGodina = Integer.parseInt(tfDestAkGodina.getText());
            	
            	if (srcAkGodina<1970 || srcAkGodina>2050){
            	MessageDialog.error("Po\u010detna akademska godina mora biti izme\u0111u 1970 i 2050!");
            	return;
            	}
            	
            	if (destAkGodina<1970 || destAkGodina>2050) {
            	MessageDialog.error("Odredi\u0161na akademska godina mora biti izme\u0111u 1970 i 2050!");
            	return;
            	}
            	
            	// Example: source 2009 and destination 2010 pass this check, while 2010 and 2010
            	// are rejected as equal.
            	if (srcAkGodina==destAkGodina) {
            	MessageDialog.error("Po\u010detna i odredi\u0161na akademska godina ne smiju biti jednake!");
            	return;
            	}
            	
            	if (!postojePravilaZaAkGodinu(tfSrcAkGodina.getText())) {
            	MessageDialog.error("Za navedenu po\u010detnu akademsku godinu nisu opisana pravila,\npa se ne mo\u017ee navoditi kao ak.godinu s koje \u0107e se kopirati pravila!");
            	return;
            	}
            	
            	
                canceled = false;
            
                // The inherited ok() runs only after canceled has been cleared, so the caller sees
                // a confirmed choice.
                super.ok();
            
            }

			/**
			 * Sets canceled before delegating to the inherited ok(), so the caller's isCanceled
			 * check skips the copy.
			 */
			public void cancel() {
                canceled = true;
                
                super.ok();
            }
            
            /**
             * Metoda vraća true ako je korisnik odabrao poništenje malog dijaloga.
             * @return - true ako je pritisnut gumb Cancel
             */
            public boolean isCanceled() {
                return canceled;
            }
            
            /**
             * Returns the raw field text; kopiranjeDiplSmjerSve parses it with Integer.parseInt.
             */
            public String getSrcAkGodina() {
                
                return tfSrcAkGodina.getText();
            }
            
            public String getDestAkGodina() {
                
                return tfDestAkGodina.getText();
            }
    }

    
    /**
	 * Određuje je li custom akcija dozvoljena u trenutnom stanju formi.
	 */
	protected boolean isActionPermittedByFrame(String action) {
    	// Copying all rules needs only master and detail 1 in a stable state, so it works without
    	// a selected row; every other custom action also needs the master in a data state because
    	// it reads the current master row. The second detail's state is never consulted.
    	if (action.equals(KOPIRANJE_SVE_ACTION)) {
    		return diplSmjerGlavaForm.getFsa().isStableState() && diplSmjer2ListaForm.getFsa().isStableState();
    	}
		else if (action.equals(KOPIRANJE_SMJER_ACTION_STUDENTSKA) || action.equals(KOPIRANJE_SMJER_ACTION_ZAVODSKA)) {
			return diplSmjerGlavaForm.getFsa().isDataState() && diplSmjer2ListaForm.getFsa().isStableState();
		}
		else if (action.equals(IZVJESTAJI_MENTOR)) {
			return diplSmjerGlavaForm.getFsa().isDataState() && diplSmjer2ListaForm.getFsa().isStableState();
		}	
		else if (action.equals(IZVJESTAJI_PREDMET)) {
			return diplSmjerGlavaForm.getFsa().isDataState() && diplSmjer2ListaForm.getFsa().isStableState();
		}
		else if (action.equals(IZVJESTAJI_TEMA)) {
			return diplSmjerGlavaForm.getFsa().isDataState() && diplSmjer2ListaForm.getFsa().isStableState();
		}
		else if (action.equals(IZVJESTAJI_BEZODABIRA)) {
			return diplSmjerGlavaForm.getFsa().isDataState() && diplSmjer2ListaForm.getFsa().isStableState();
		}

		else {
			return super.isActionPermittedByFrame(action);
		}
    
    }

	
	/**
	 * Metoda za postavljanje konstantne vrijednosti u varijablu tipa String.
	 * (Moguće vrijednosti trenutno: "studentska" ili "zavodska")
	 * @param dbModel model baze
	 */
	public static void setDbModel(String dbModel) { 
		// Static write shared by all instances; addCustomToolbarButtons, executeCustomAction and
		// customizeOpening read the value when they run.
		DiplSmjerMDFrame.dbModel = dbModel;
	}
	
	
	/**
	 * Metoda za vraćanje konstantne vrijednosti iz varijable tipa String.
	 * (Moguće vrijednosti trenutno: "studentska" ili "zavodska")
	 * @return trenutni model baze
	 */
	public static String getDbModel() {
		return dbModel;
	}

	
	/**
	 * Prints through the shared master-detail report preview, passing this frame.
	 */
	public void preview() {
		
		IsvuMDFrameReportPreview.preview(this);
	}
    
}
