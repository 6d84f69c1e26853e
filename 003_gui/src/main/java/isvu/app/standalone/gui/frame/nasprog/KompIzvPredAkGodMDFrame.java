package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.KompIzvPredAkGodGlavaForm;
import isvu.app.standalone.gui.form.nasprog.KompIzvPredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;
import isvu.db.wrapper.nasprog.KompIzvPredAkGod2Wrapper;
import isvu.db.wrapper.nasprog.KompIzvPredAkGodGlavaWrapper;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

/**
 * Klasa koja služi za izradu okvira za select forme = "Komponenta izvedbe predmeta u akademskoj godini".
 * Klasa preuzima dvije pomoćne forme: 1.formu sa zaglavljem {@link KompIzvPredAkGodGlavaForm} i
 * 2.formu sa gridom {@link KompIzvPredAkGodListaForm}.
 * 
 * @see KompIzvPredAkGodGlavaForm
 * @see KompIzvPredAkGodListaForm
 * 
 * 
 */
public class KompIzvPredAkGodMDFrame extends ClassicFormFrame {

    /** Identifikator liste.*/
	public static final String KOMPIZVPREDAKGODGLAVA_LISTA_NAME = "kompIzvPredAkGodGlava_lista"; //NON-NLS-1
	
    /** Naslov liste.*/
	public static final String KOMPIZVPREDAKGODGLAVA_LISTA_TITLE = "Lista - Predmeti u semestru "; //NON-NLS-1
	
    /** Klasa unutar liste.*/
	public static final String KOMPIZVPREDAKGODGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KompIzvPredAkGodGlavaListaFrame"; //NON-NLS-1
	
    /** Identifikator liste v.u.*/
	public static final String ORGJED_LISTA_NAME = "orgJed_lista"; //NON-NLS-1
	
    /** Naslov liste v.u.*/
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište"; //NON-NLS-1
	
    /** Naslov izbornika liste v.u.*/
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište"; //NON-NLS-1 
	
    /** Klasa unutar liste v.u.*/
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame"; //NON-NLS-1 
	
    /** Identifikator liste.*/
	public static final String KOMPIZVPRED_NAME = "kompIzvPred"; //NON-NLS-1
	
    /** Naslov liste.*/
	public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta"; //NON-NLS-1 
	
    /** Naslov izbornika liste.*/
	public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta"; //NON-NLS-1 
	
    /** Klasa unutar liste.*/
	public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame"; //NON-NLS-1 
	
    /** Identifikator liste.*/
	public static final String PRED_LISTA_NAME = "pred_lista"; //NON-NLS-1 
	
    /** Naslov liste.*/
	public static final String PRED_LISTA_TITLE = "Lista-Predmet"; //NON-NLS-1
	
    /** Naslov izbornika liste.*/
	public static final String PRED_LISTA_MENU = "Lista-Predmet"; //NON-NLS-1
	
    /** Klasa unutar liste.*/
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame"; //NON-NLS-1
	
	/*Stupci*/
	public static final String VIDLJIVOST_STUPACA = "Vidljivost stupaca"; //NON-NLS-1
	
	private String PREDAJE_SE = "Predmet se izvodi"; //NON-NLS-1 
	private String NOSITELJI = "Nositelji"; //NON-NLS-1
	
	private JCheckBoxMenuItem prikaziPredajeSe;
	private JCheckBoxMenuItem prikaziNositelji;
	
	protected KompIzvPredAkGodGlavaForm kompIzvPredAkGodGlavaForm;
	protected KompIzvPredAkGodListaForm kompIzvPredAkGodListaForm;
	protected KompIzvPredAkGodListaForm kompIzvPredAkGodIzvNPListaForm;
	
	/**
	 * Konstruktor klase {@link KompIzvPredAkGodMDFrame} koji
	 * postavlja ID niza pomoćnog kratkog objašnjenja.
	 */
    public KompIzvPredAkGodMDFrame() {
        super();
        setHelpIDString("ID_PredmetiUSemestru"); //NON-NLS-1
    }
	
	protected void init() {
		
		prikaziPredajeSe = new JCheckBoxMenuItem(PREDAJE_SE);
		prikaziNositelji = new JCheckBoxMenuItem(NOSITELJI);
		
		// Each checkbox stores its new state as a user property under its label and immediately
		// rebuilds the columns of the main list, so the choice survives the next opening.
		prikaziPredajeSe.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e){	
		    	UserPropertyManager.setUserProperty(PREDAJE_SE, new Boolean(prikaziPredajeSe.isSelected()).toString());
		    	handleListFormColumns(PREDAJE_SE,prikaziPredajeSe.isSelected());		    	
		    }
		});
		
		prikaziNositelji.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e){
		    	UserPropertyManager.setUserProperty(NOSITELJI, new Boolean(prikaziNositelji.isSelected()).toString());
		    	handleListFormColumns(NOSITELJI,prikaziNositelji.isSelected());
		    }
		});
		
		// Preview is allowed only while the header form is enabled and its state machine is in
		// DATA; every other action falls back to the default rule.
		kompIzvPredAkGodGlavaForm = new KompIzvPredAkGodGlavaForm(this) {
			protected boolean isActionPermittedRoot(String s) {
				if(s.equals("Preview")) { //NON-NLS-1
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				return super.isActionPermittedRoot(s);
			}
		};
		
		// The same list form class serves both tabs: "D" builds the list of courses inside the
		// programme and "N" the list of courses outside it.
		kompIzvPredAkGodListaForm = new KompIzvPredAkGodListaForm(this,"D"); //NON-NLS-1
		kompIzvPredAkGodIzvNPListaForm = new KompIzvPredAkGodListaForm(this,"N"); //NON-NLS-1
		
		//Za reportove:
		kompIzvPredAkGodGlavaForm.setUserDefinedReportLongName("Predmeti u semestru u akademskoj godini");
		kompIzvPredAkGodListaForm.setUserDefinedReportLongName("Predmeti u nastavnom programu");
		kompIzvPredAkGodIzvNPListaForm.setUserDefinedReportLongName("Predmeti izvan nastavnog programa - NE PREDAJU SE");

		addForm(kompIzvPredAkGodGlavaForm);
		addForm(kompIzvPredAkGodListaForm);
		addForm(kompIzvPredAkGodIzvNPListaForm);

//		Spajanje master i detail formi. (vrsta, master field, detail field)
		KompIzvPredAkGodGlavaWrapper masterWrapper = (KompIzvPredAkGodGlavaWrapper) kompIzvPredAkGodGlavaForm.getWrapper(); 
		KompIzvPredAkGodWrapper wrapperNHead = (KompIzvPredAkGodWrapper) kompIzvPredAkGodListaForm.getWrapper();
		kompIzvPredAkGodListaForm.setMultiFormQueryEnabled(true);
		// Both detail lists are joined to the header on academic year and element number, so a
		// query by example on the header also restricts each detail.
		kompIzvPredAkGodGlavaForm.addMultiformQbeConnection(kompIzvPredAkGodListaForm, null, new WrapperField[] {masterWrapper.akGodina, masterWrapper.rbrElUstNast}, new WrapperField[] {wrapperNHead.akGodina, wrapperNHead.rbrElUstNast});
		
		KompIzvPredAkGodWrapper wrapperNIzvNPHead = (KompIzvPredAkGodWrapper) kompIzvPredAkGodIzvNPListaForm.getWrapper();
		kompIzvPredAkGodIzvNPListaForm.setMultiFormQueryEnabled(true);
		kompIzvPredAkGodGlavaForm.addMultiformQbeConnection(kompIzvPredAkGodIzvNPListaForm, null, new WrapperField[] {masterWrapper.akGodina, masterWrapper.rbrElUstNast}, new WrapperField[] {wrapperNIzvNPHead.akGodina, wrapperNIzvNPHead.rbrElUstNast});

//		Spajanje u jednu cjelinu (Split Frame):
		TabbedFrameContainer tab = new TabbedFrameContainer();
		tab.addFrameComponent(kompIzvPredAkGodListaForm, "Predmeti u nastavnom programu");
		tab.addFrameComponent(kompIzvPredAkGodIzvNPListaForm, "Predmeti izvan nastavnog programa - NE PREDAJU SE");

		SplitFrameContainer spl = new SplitFrameContainer(this);
		spl.addTopFrameComponent(kompIzvPredAkGodGlavaForm);
		spl.addBottomFrameComponent(tab);
		addFrameComponent(spl);

		// Restores the saved column choices before any data is fetched; only the exact string
		// "true" switches a column on, anything else leaves it hidden.
		if(UserPropertyManager.getUserProperty(PREDAJE_SE).equals("true")) { //NON-NLS-1
			prikaziPredajeSe.setState(true);
			handleListFormColumns(PREDAJE_SE, true);
		}
		
		if(UserPropertyManager.getUserProperty(NOSITELJI).equals("true")) { //NON-NLS-1
			prikaziNositelji.setState(true);
			handleListFormColumns(NOSITELJI, true);
		}

		// The same field names serve as master and detail keys because both sides carry akGodina
		// and rbrElUstNast under identical names.
		Object[] bf;
		bf = new Object[] {"F.akGodina", "F.rbrElUstNast"};
		/* Master-Detail veze. */
		bindMDForms(kompIzvPredAkGodGlavaForm, kompIzvPredAkGodListaForm, bf, bf);
		bindMDForms(kompIzvPredAkGodGlavaForm, kompIzvPredAkGodIzvNPListaForm, bf, bf);
		
		/* Opening lists. */
		bindList(KOMPIZVPREDAKGODGLAVA_LISTA_NAME, KOMPIZVPREDAKGODGLAVA_LISTA_TITLE, KOMPIZVPREDAKGODGLAVA_LISTA_CLASS);
		
		/**1. Lookup za listu orgJed(visokih učilišta)*/
		Object[] bfFkOrgJed = new Object[] {"F.sifVU"}; 
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		/**2. Lookup za listu komponenti izvedbe predmeta*/
		Object[] bfFkKompIzvPred = new Object[] {"F.rbrIzvedba", "F.sifPred", "F.rbrKompIzvPred"};
		Object[] bfPkKompIzvPred = new Object[] {"F.rbrIzvedba", "F.sifPred", "F.rbrKompIzvPred"};
		/**3. Lookup za kompIzv i predmet*/
		Object[] bfKIPAkGod = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
		Object[] bfSensitiveKIP = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
		/**4. Lookup za predmete => sifPred*/
		Object[] bfFkPred = new Object[] {"F.sifPred"};
		Object[] bfPkPred = new Object[] {"F.sifPred"};
		
		/**Za zaglavlje=>vl. maticna Ustanova studija*/
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, //NON-NLS-1
				kompIzvPredAkGodGlavaForm, bfFkOrgJed, bfPkOrgJed);
		
		/**Za DETALJ=>komp izv predmeta*/
		bindLookup("Lookup grid", KOMPIZVPRED_MENU, KOMPIZVPRED_NAME, KOMPIZVPRED_TITLE, KOMPIZVPRED_CLASS, //NON-NLS-1
				kompIzvPredAkGodListaForm, "kompIzvPredLista", bfFkKompIzvPred, bfPkKompIzvPred);

		bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, //NON-NLS-1
				kompIzvPredAkGodListaForm, bfFkPred, bfPkPred);
		
		/**=>za drugi detalj:*/
		bindLookup("Lookup grid", KOMPIZVPRED_MENU, KOMPIZVPRED_NAME, KOMPIZVPRED_TITLE, KOMPIZVPRED_CLASS, //NON-NLS-1
				kompIzvPredAkGodIzvNPListaForm, "kompIzvPredLista", bfFkKompIzvPred, bfPkKompIzvPred);
		
		bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, //NON-NLS-1
				kompIzvPredAkGodIzvNPListaForm, bfFkPred, bfPkPred);
		
	}
	
	/**
	 * When the course list is opened as a lookup, it is filtered by the header's institution code;
	 * with no institution in the header the list opens unfiltered.
	 */
	protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        WrapperField wf1b;
        WrapperField wf2b;
        
        // Postava komponente ovisnosti o master komponenti
        if (lastChild.getName().equals(PRED_LISTA_NAME)) {
            wf1b = kompIzvPredAkGodGlavaForm.getFormField("F.sifVU").getWrapperField(); //NON-NLS-1
            wf2b = childForm.getFormField("F.sifVU").getWrapperField(); //NON-NLS-1
            if (!wf1b.isNull())
                wf2b.setQbeString(wf1b.getValue().toString());
        }
    }
	
	/**
	 * Poziva metodu za ispis {@link IsvuMDFrameReportPreview#preview(FormFrame)}
	 * koja sadrži pojedinačne izlazne liste.
	 * @see IsvuMDFrameReportPreview
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
	
	/*Nadjačavanje metode iz klase {@link ClassicFormFrame} za dodatne ToolbarButton-e.*/
	public void addCustomToolbarButtons() {
		// GUI version 1 shows the column toggles as a toolbar menu button; other versions place
		// them in a collapsed side bar pane.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(VIDLJIVOST_STUPACA), new JComponent[] {prikaziPredajeSe,prikaziNositelji});
		} else {
			addCustomSideBarTaskPane(VIDLJIVOST_STUPACA, new JComponent[] {prikaziPredajeSe,prikaziNositelji});
			setTaskPaneCollapsed(VIDLJIVOST_STUPACA, true);
		}
	}
	
	
	public void executeCustomAction(String s) { 
	}
	
	
	/*Metoda koja omogućava da master forma pošalje komandu koja je javljena na izborniku detail forme*/
	protected boolean isActionPermittedByFrame(String s) {		
		// The column toggles are enabled only while the in-programme list is showing and is either
		// stable without data or its grid is stable with data.
		if(s.equals(PREDAJE_SE)||s.equals(NOSITELJI)) {
			if(!kompIzvPredAkGodListaForm.isShowing()) {
				return false;
			}
			
			if(kompIzvPredAkGodListaForm.getFsa().isStableState() && !kompIzvPredAkGodListaForm.getFsa().isDataState()) {
				return super.isActionPermittedByFrame(s);
			}
			
			if(kompIzvPredAkGodListaForm.getGridFsa().isStableState() && kompIzvPredAkGodListaForm.getGridFsa().isDataState()) {
				return super.isActionPermittedByFrame(s);
			}
			return false;
		}		
		return super.isActionPermittedByFrame(s);
	}
	
	/*Postavljanje vidljivosti stupaca*/
	/**
	 * Metoda u kojoj se inicijaliziraju atributi
	 * wrapper klase {@link KompIzvPredAkGodListaForm}, 
	 * potrebni za dohvat odgovarajućih predmeta.
	 * @see KompIzvPredAkGod2Wrapper#handleCustomWrapperFields()
	 */
	public void handleListFormColumns(String mode, boolean startValue) {
		KompIzvPredAkGod2Wrapper kompIzvPredAkGod2Wrapper = (KompIzvPredAkGod2Wrapper)kompIzvPredAkGodListaForm.getWrapper();
		
		if(mode.equals(PREDAJE_SE)) {
			KompIzvPredAkGod2Wrapper.PRIKAZI_PREDAJE_SE = startValue;
		}
		
		if(mode.equals(NOSITELJI)) {
			KompIzvPredAkGod2Wrapper.PRIKAZI_NOSITELJI = startValue;
		}
		
		// Order matters: wrapper fields are rebuilt first, then the form adds or removes its
		// fields to match, then data already loaded is refetched to fill the new columns.
		kompIzvPredAkGod2Wrapper.handleCustomWrapperFields();
		
		// Only the in-programme list is rebuilt; the second list keeps its columns.
		kompIzvPredAkGodListaForm.addOrRemoveFields();
		
		if (kompIzvPredAkGodListaForm.getFsa().isDataState()) {
			kompIzvPredAkGodListaForm.refetch();
		}
	}
}
