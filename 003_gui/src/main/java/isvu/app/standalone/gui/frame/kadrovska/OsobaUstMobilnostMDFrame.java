/*
 * Shows a master VOsobaUstPubForm above a detail OsobaUstMobilnostForm, linked so the detail
 * follows the master's F.oznOsoba and F.sifUstanova. init builds both forms, places them in a
 * split container, and registers a list frame plus a free and a grid lookup for each referenced
 * entity, with key arrays that map host fields to lookup fields. customizeOpening reads lastChild,
 * and that child's name decides which query filter, if any, it receives. The filters use an
 * institution code taken from the master row, or from Globals when that field is empty. preview
 * prints the whole master–detail frame rather than a single grid.
 */
package isvu.app.standalone.gui.frame.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.VOsobaUstPubForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaUstMobilnostForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VrOrgJedWrapper;
import isvu.db.wrapper.basic.VrProgramLLWrapper;

public class OsobaUstMobilnostMDFrame extends ClassicFormFrame {
	
	/**
	 * The list frame registered for the master form through bindList in init.
	 */
	public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista"; 
	public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba u ustanovi";
	public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	
	/**
	 * Each lookup target has NAME, TITLE, MENU and CLASS constants; customizeOpening compares NAME
	 * against lastChild's name to choose a filter.
	 */
	public static final String ORGJED_NAME = "podOrgJed"; 
	public static final String ORGJED_TITLE = "Organizacijska podjedinica";
	public static final String ORGJED_MENU = "Organizacijska podjedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	
	public static final String ORGJED_LISTA_NAME = "podOrgJed_lista"; 
	public static final String ORGJED_LISTA_TITLE = "Lista organizacijskih podjedinica";
	public static final String ORGJED_LISTA_MENU = "Lista organizacijskih podjedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	public static final String OSOBA_NAME = "osoba"; 
	public static final String OSOBA_TITLE = "Osoba";
	public static final String OSOBA_MENU = "Osoba";
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame";
	
	public static final String OSOBA_LISTA_NAME = "osoba_lista"; 
	public static final String OSOBA_LISTA_TITLE = "Lista osoba";
	public static final String OSOBA_LISTA_MENU = "Lista osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaListaFrame";
	
	public static final String AKSTUP_NAME = "akStup"; 
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	public static final String AKSTUP_MENU = "Akademski stupanj";
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
	
	public static final String AKSTUP_LISTA_NAME = "akStup_lista"; 
	public static final String AKSTUP_LISTA_TITLE = "Lista akademskih stupnjeva";
	public static final String AKSTUP_LISTA_MENU = "Lista akademskih stupnjeva";
	public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";
	
	public static final String ZVANJE_NAME = "zvanje"; 
	public static final String ZVANJE_TITLE = "Zvanje";
	public static final String ZVANJE_MENU = "Zvanje";
	public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
	
	public static final String ZVANJE_LISTA_NAME = "zvanje_lista"; 
	public static final String ZVANJE_LISTA_TITLE = "Lista zvanja";
	public static final String ZVANJE_LISTA_MENU = "Lista zvanja";
	public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";
	
	/**
	 * Uses the same OrgJedFrame class as ORGJED_CLASS but a different name, and the name is the
	 * only thing that lets customizeOpening give partner units the opposite filter to local ones.
	 */
	public static final String ORGJEDPARTNER_NAME = "orgJed"; 
	public static final String ORGJEDPARTNER_TITLE = "Organizacijska jedinica za partnersku ustanovu";
	public static final String ORGJEDPARTNER_MENU = "Organizacijska jedinica za partnersku ustanovu";
	public static final String ORGJEDPARTNER_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	
	public static final String ORGJEDPARTNER_LISTA_NAME = "orgJed_lista"; 
	public static final String ORGJEDPARTNER_LISTA_TITLE = "Lista organizacijskih jedinica za partnersku ustanovu";
	public static final String ORGJEDPARTNER_LISTA_MENU = "Lista organizacijskih jedinica za partnersku ustanovu";
	public static final String ORGJEDPARTNER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	public static final String MJESTO_NAME = "mjesto"; 
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	
	public static final String MJESTO_LISTA_NAME = "mjesto_lista"; 
	public static final String MJESTO_LISTA_TITLE = "Lista mjesta";
	public static final String MJESTO_LISTA_MENU = "Lista mjesta";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	
	public static final String DRZAVA_NAME = "drzava"; 
	public static final String DRZAVA_TITLE = "Država";
	public static final String DRZAVA_MENU = "Država";
	public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	
	public static final String DRZAVA_LISTA_NAME = "drzava_lista"; 
	public static final String DRZAVA_LISTA_TITLE = "Lista država";
	public static final String DRZAVA_LISTA_MENU = "Lista država";
	public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
	
	public static final String PROGRAMLL_NAME = "programLL"; 
	public static final String PROGRAMLL_TITLE = "Program mobilnosti aktivne vrste";
	public static final String PROGRAMLL_MENU = "Program mobilnosti aktivne vrste";
	public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLFrame";
	
	public static final String PROGRAMLL_LISTA_NAME = "programLL_lista"; 
	public static final String PROGRAMLL_LISTA_TITLE = "Lista programa mobilnosti aktivne vrste";
	public static final String PROGRAMLL_LISTA_MENU = "Lista programa mobilnosti aktivne vrste";
	public static final String PROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";
	
	public static final String VRPROGRAMLL_NAME = "vrProgramLL"; 
	public static final String VRPROGRAMLL_TITLE = "Aktivna vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_MENU = "Aktivna vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";
	
	public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista"; 
	public static final String VRPROGRAMLL_LISTA_TITLE = "Lista aktivnih vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_LISTA_MENU = "Lista aktivnih vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";
	
	/**
	 * Master form, subclassed in init so that its Preview rule depends on the form and frame
	 * state.
	 */
	protected VOsobaUstPubForm vOsobaUstPubForm;
	/**
	 * Detail form, filled from the master's current row via the F.oznOsoba and F.sifUstanova
	 * binding.
	 */
	protected OsobaUstMobilnostForm osobaUstMobilnostForm;

	protected void init() {
		vOsobaUstPubForm = new VOsobaUstPubForm(this) {
			// Preview is allowed only when the form is enabled and the frame state is DATA; every
			// other action keeps the inherited rule.
			protected boolean isActionPermittedRoot(String action) {
				boolean isPermitted = false;
		        
		        if(action.equals("Preview")) {
		            isPermitted = (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
		        }
		        else {
		            isPermitted = super.isActionPermittedRoot(action);
		        }
		        
		        return isPermitted;
			}
		};
		
		// The title passed here is the same text the mobility list frame uses for its report.
		osobaUstMobilnostForm = new OsobaUstMobilnostForm(this, "Mobilnost osobe");
		
		// The master is added before the detail, and both must be added before bindMDForms links
		// them below.
		addForm(vOsobaUstPubForm);
		addForm(osobaUstMobilnostForm);
		
		// The split container, not the forms, becomes the frame component, so the master sits on
		// top and the detail below.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(vOsobaUstPubForm);
		spl.addBottomFrameComponent(osobaUstMobilnostForm);
		addFrameComponent(spl);
		
		// One array serves as both key lists because master and detail use the same field names,
		// so F.oznOsoba pairs with F.oznOsoba and F.sifUstanova with F.sifUstanova.
		Object[] bf1 = new Object[] {"F.oznOsoba", "F.sifUstanova"};
		bindMDForms(vOsobaUstPubForm, osobaUstMobilnostForm, bf1, bf1);
		
		// This call and the next work together: the detail is enabled for multi-form querying and
		// then registered on the master with the path string naming its relation to the master.
		osobaUstMobilnostForm.setMultiFormQueryEnabled(true);
		
		vOsobaUstPubForm.addMultiformQbeConnection(osobaUstMobilnostForm, "/osobaUstMobilnost/osobaUst");
		
		bindList(VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS);
		
		// Each FK array lists fields on the host form and the matching PK array lists fields on
		// the lookup frame, paired by position; for example, F.sifOrgJedPartner on the detail maps
		// to F.sifOrgJed on the partner org-unit frame.
		Object[] bfFkPodOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfPkPodOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfFkOsoba = new Object[] {"F.oznOsoba"};
		Object[] bfPkOsoba = new Object[] {"F.oznOsoba"};
		Object[] bfFkAkStup = new Object[] {"F.sifAkStup"};
		Object[] bfPkAkStup = new Object[] {"F.sifAkStup"};
		Object[] bfFkZvanje = new Object[] {"F.sifZvanje"};
		Object[] bfPkZvanje = new Object[] {"F.sifZvanje"};
		Object[] bfFkOrgJed = new Object[] {"F.sifOrgJedPartner"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		// The place key has two fields, so F.oznDrzavaOrgJedPartner pairs with F.oznDrzava and
		// F.postOznMjestoOrgJedPartner pairs with F.postOzn.
		Object[] bfFkMjesto = new Object[] {"F.oznDrzavaOrgJedPartner", "F.postOznMjestoOrgJedPartner"};
		Object[] bfPkMjesto = new Object[] {"F.oznDrzava", "F.postOzn"};
		// Passed as an extra argument to the two place lookups only, and it names just the
		// postal-code field of the two-field key.
		Object[] bfFkSensitiveMjesto = new Object[] {"F.postOznMjestoOrgJedPartner"};
		Object[] bfFkDrzava = new Object[] {"F.oznDrzavaOrgJedPartner"};
		Object[] bfPkDrzava = new Object[] {"F.oznDrzava"};
		Object[] bfFkProgramLL = new Object[] {"F.sifProgramLL"};
		Object[] bfPkProgramLL = new Object[] {"F.sifProgramLL"};
		Object[] bfFkVrProgramLL = new Object[] {"F.sifVrProgramLL"};
		Object[] bfPkVrProgramLL = new Object[] {"F.sifVrProgramLL"};
			
		// The first eight lookups, for sub-unit, person, academic degree and title, attach to the
		// master form; from the partner org unit on, they attach to the detail form.
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, vOsobaUstPubForm, bfFkPodOrgJed, bfPkPodOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, vOsobaUstPubForm, bfFkPodOrgJed, bfPkPodOrgJed);
		bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, vOsobaUstPubForm, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, vOsobaUstPubForm, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup free", AKSTUP_TITLE, AKSTUP_NAME, AKSTUP_MENU, AKSTUP_CLASS, vOsobaUstPubForm, bfFkAkStup, bfPkAkStup);
		bindLookup("Lookup grid", AKSTUP_LISTA_TITLE, AKSTUP_LISTA_NAME, AKSTUP_LISTA_MENU, AKSTUP_LISTA_CLASS, vOsobaUstPubForm, bfFkAkStup, bfPkAkStup);
		bindLookup("Lookup free", ZVANJE_TITLE, ZVANJE_NAME, ZVANJE_MENU, ZVANJE_CLASS, vOsobaUstPubForm, bfFkZvanje, bfPkZvanje);
		bindLookup("Lookup grid", ZVANJE_LISTA_TITLE, ZVANJE_LISTA_NAME, ZVANJE_LISTA_MENU, ZVANJE_LISTA_CLASS, vOsobaUstPubForm, bfFkZvanje, bfPkZvanje);
		bindLookup("Lookup free", ORGJEDPARTNER_TITLE, ORGJEDPARTNER_NAME, ORGJEDPARTNER_MENU, ORGJEDPARTNER_CLASS, osobaUstMobilnostForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJEDPARTNER_LISTA_TITLE, ORGJEDPARTNER_LISTA_NAME, ORGJEDPARTNER_LISTA_MENU, ORGJEDPARTNER_LISTA_CLASS, osobaUstMobilnostForm, bfFkOrgJed, bfPkOrgJed);
		// These are the only two lookups given the extra sensitive-field array.
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, osobaUstMobilnostForm, bfFkMjesto, bfPkMjesto, bfFkSensitiveMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, osobaUstMobilnostForm, bfFkMjesto, bfPkMjesto, bfFkSensitiveMjesto);
		bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU, DRZAVA_CLASS, osobaUstMobilnostForm, bfFkDrzava, bfPkDrzava);
		bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS, osobaUstMobilnostForm, bfFkDrzava, bfPkDrzava);
		bindLookup("Lookup free", PROGRAMLL_TITLE, PROGRAMLL_NAME, PROGRAMLL_MENU, PROGRAMLL_CLASS, osobaUstMobilnostForm, bfFkProgramLL, bfPkProgramLL);
		bindLookup("Lookup grid", PROGRAMLL_LISTA_TITLE, PROGRAMLL_LISTA_NAME, PROGRAMLL_LISTA_MENU, PROGRAMLL_LISTA_CLASS, osobaUstMobilnostForm, bfFkProgramLL, bfPkProgramLL);
		bindLookup("Lookup free", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, VRPROGRAMLL_CLASS, osobaUstMobilnostForm, bfFkVrProgramLL, bfPkVrProgramLL);
		bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE, VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_CLASS, osobaUstMobilnostForm, bfFkVrProgramLL, bfPkVrProgramLL);
	}    	
		
	/**
	 * Each if below is separate, but the eight names they test are all different, so at most one
	 * filter is set for a child; the person list, person, degree, title, place and country
	 * children get no predefined filter.
	 */
	protected void customizeOpening() {
		// The cast runs for every child before any name check, so each child's default form must
		// be a ClassicForm.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
        // The global institution's code, formatted and quoted for QBE, is the fallback when the
        // master row has no F.sifUstanova.
        String ustanova = Globals.temUstanova.sifOrgJed.getQuotedFormattedForQbe();

        FormField ff = vOsobaUstPubForm.getFormField("F.sifUstanova");
        WrapperField wf = ff.getWrapperField();
        // When the master row's F.sifUstanova has a value, that value replaces the global code, so
        // the filters follow the institution of the selected person-in-institution row.
        if(!wf.isNull()) {
            ustanova = wf.getQuotedFormattedForQbe();
        }

        if(lastChild.getName().equals(ORGJED_NAME) || lastChild.getName().equals(ORGJED_LISTA_NAME)) {
            // Sub-unit lookups keep only rows for which dioOrgJed of the row's sifOrgJed and the
            // institution code returns 1; --table-- in the text refers to the lookup's own table.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(" dioOrgJed (--table--.sifOrgJed, " + ustanova + ") = 1 ");
        }                
        if(lastChild.getName().equals(ORGJEDPARTNER_NAME) || lastChild.getName().equals(ORGJEDPARTNER_LISTA_NAME)) {
        	VrOrgJedWrapper vrOrgJedWrapper = new VrOrgJedWrapper();
        	// Partner lookups take the opposite case, with dioOrgJed returning 0. They also drop
        	// rows whose sifVrOrgJed is 0 or appears among vrOrgJed rows flagged ispodVU = 'D',
        	// and the wrapper supplies that table's select name.
        	childForm.getWrapper().getQBEManager().setPredefinedWherePart(" dioOrgJed (--table--.sifOrgJed, " + ustanova + ") = 0 " +
        			" AND --table--.sifVrOrgjed <> 0 AND --table--.sifVrOrgJed NOT IN " +
        			"(SELECT vrOrgJed.sifVrOrgJed FROM " + vrOrgJedWrapper.getTableSelectName() + " vrOrgJed WHERE " +
        			"vrOrgJed.ispodVU = 'D') ");
        }
        if(lastChild.getName().equals(PROGRAMLL_NAME) || lastChild.getName().equals(PROGRAMLL_LISTA_NAME)) {
        	VrProgramLLWrapper vrProgramLLWrapper = new VrProgramLLWrapper(); 
        	// Programme lookups keep only programmes whose type is among the vrProgramLL rows with
        	// aktivanVrProgramLL = 'D'.
        	childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifVrProgramLL IN " +
        			"(SELECT vrProgramLL.sifVrProgramLL FROM " + vrProgramLLWrapper.getTableSelectName() + " vrProgramLL " +
        			"WHERE vrProgramLL.aktivanVrProgramLL = 'D') ");
        }
        if(lastChild.getName().equals(VRPROGRAMLL_NAME) || lastChild.getName().equals(VRPROGRAMLL_LISTA_NAME)) {
        	// Programme-type lookups are filtered directly on the same aktivanVrProgramLL = 'D'
        	// flag.
        	childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.aktivanVrProgramLL = 'D' ");
        }
	}

	/**
	 * Unlike the list frames, which preview one grid by title, this passes the frame itself to the
	 * master–detail report preview.
	 */
	public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
}
