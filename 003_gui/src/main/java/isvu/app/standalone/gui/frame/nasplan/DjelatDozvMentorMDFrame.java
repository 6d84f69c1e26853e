/*
 * Builds a master-detail frame: a top master form keyed by F.sifVU and F.oznMentor, and a bottom
 * list of staff holding permissions for that mentor. The detail rows follow the master through
 * bindMDForms and a multi-form QBE connection. Lookups fill the mentor on the master and
 * institution persons on the detail. When an institution-person lookup opens, customizeOpening
 * restricts it to the master's institution. A checkbox menu item, placed on the toolbar or side
 * bar, persists a user preference under MOZE_IZMJENA_PROPERTY.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.DjelatDozvMentorGlavaForm;
import isvu.app.standalone.gui.form.nasplan.DjelatDozvMentorListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * Forma za dozvole djelatnicima za rad s podacima mentora.
 * 
 */
public class DjelatDozvMentorMDFrame extends ClassicFormFrame {

	/** The logger instance. */
	private static Logger logger = Logger.getLogger(
	DjelatDozvMentorMDFrame.class);

	public final static String DJELATDOZVMENTOR_LISTA_NAME = "djelatDozvMentor_lista"; //$NON-NLS-1$
	public final static String DJELATDOZVMENTOR_LISTA_TITLE =
	"Lista - Dozvole djelatnicima za rad s podacima mentora"; //$NON-NLS-1$
	public final static String DJELATDOZVMENTOR_LISTA_CLASS =
	"isvu.app.standalone.gui.frame.nasplan.DjelatDozvMentorGlavaListaFrame"; //$NON-NLS-1$

	public final static String MENTOR_NAME = "mentor"; //$NON-NLS-1$
	public final static String MENTOR_TITLE = "Mentor"; //$NON-NLS-1$
	public final static String MENTOR_MENU = "Mentor"; //$NON-NLS-1$
	public final static String MENTOR_CLASS =
	"isvu.app.standalone.gui.frame.basic.AllOsobaPubFrame"; //$NON-NLS-1$

	public final static String MENTOR_LISTA_NAME = "mentor_lista"; //$NON-NLS-1$
	public final static String MENTOR_LISTA_TITLE = "Lista - Mentor"; //$NON-NLS-1$
	public final static String MENTOR_LISTA_MENU = "Lista - Mentor"; //$NON-NLS-1$
	public final static String MENTOR_LISTA_CLASS =
	"isvu.app.standalone.gui.frame.basic.AllOsobaPubListaFrame"; //$NON-NLS-1$

	public final static String ALLOSOBAUSTPUB_NAME = "allOsobaUstPub"; //$NON-NLS-1$
	public final static String ALLOSOBAUSTPUB_TITLE =
	"Osoba zaposlena u ustanovi"; //$NON-NLS-1$
	public final static String ALLOSOBAUSTPUB_MENU = "Osoba u ustanovi"; //$NON-NLS-1$
	public final static String ALLOSOBAUSTPUB_CLASS =
	"isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame"; //$NON-NLS-1$

	public final static String ALLOSOBAUSTPUB_LISTA_NAME =
	"allOsobaUstPub_lista"; //$NON-NLS-1$
	public final static String ALLOSOBAUSTPUB_LISTA_TITLE =
	"Lista osoba zaposlenih u ustanovi"; //$NON-NLS-1$
	public final static String ALLOSOBAUSTPUB_LISTA_MENU =
	"Lista - Osoba u ustanovi"; //$NON-NLS-1$
	public final static String ALLOSOBAUSTPUB_LISTA_CLASS =
	"isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame"; //$NON-NLS-1$

	protected DjelatDozvMentorGlavaForm djelatDozvMentorGlavaForm;
	protected DjelatDozvMentorListaForm djelatDozvMentorListaForm;
	
	private static final String ALATI_BUTTON = "Alati";
	
	/**
	 * The preference is stored as "D" or "N"; an empty value counts as "D" when read back.
	 */
	public static final String MOZE_IZMJENA_PROPERTY = "PONUDI_MOZE_MIJENJATI_MENTOR"; //$NON-NLS-1$
	private String MOZE_IZMJENA_TITLE =
	"<html>Pretpostavljena vrijednost atributa<br/>\"Dozvola za izmjenu\" je \"Da\"</html>";
	/**
	 * Must be created in init before addCustomToolbarButtons runs, since that method puts this
	 * item on the toolbar or task pane.
	 */
	private JCheckBoxMenuItem ponudiMozeMijenjatiJcb;
	

	/** Constructor */
	public DjelatDozvMentorMDFrame() {
		setHelpIDString("ID_djelatDozvMentor"); //$NON-NLS-1$
	}
	
	
	/**
	 * Reads the stored preference first, then builds the forms, joins them master-detail, lays
	 * them out in a split pane, and binds the list and lookups.
	 */
	protected void init() {
		
		String mozeIzmjenaPredmeta = UserPropertyManager
				.getUserProperty(MOZE_IZMJENA_PROPERTY);
		ponudiMozeMijenjatiJcb = new JCheckBoxMenuItem(MOZE_IZMJENA_TITLE);
		
				System.out.println("MOZE_IZMJENA_PROPERTY = " + mozeIzmjenaPredmeta);
				
				// An empty value selects the box, and so does "D"; any other value, such as "N",
				// clears it.
				if (!mozeIzmjenaPredmeta.equals("")) {
					if (mozeIzmjenaPredmeta.equals("D")) {
						ponudiMozeMijenjatiJcb.setSelected(true);
					} else {
						ponudiMozeMijenjatiJcb.setSelected(false);
					}
				} else {
					ponudiMozeMijenjatiJcb.setSelected(true);
				}
				
				// Each toggle writes the new state straight away, so the next init restores it.
				ponudiMozeMijenjatiJcb.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						if (ponudiMozeMijenjatiJcb.isSelected()) {
							System.out.println("Pišem MOZE_IZMJENA_PROPERTY = D");
							UserPropertyManager.setUserProperty(
									MOZE_IZMJENA_PROPERTY, "D");
						} else {
							System.out.println("Pišem MOZE_IZMJENA_PROPERTY = N");
							UserPropertyManager.setUserProperty(
									MOZE_IZMJENA_PROPERTY, "N");
						}
					}
				});
		
		//
		// Stvaranje formi i njihovih kontrolera.
		//
		djelatDozvMentorGlavaForm =
		new DjelatDozvMentorGlavaForm(this) {
			/*
			 * Preview je dozvoljen samo ako forma nije onemogućena i
			 * nalazi se u stanju DATA.
			 */
			protected boolean isActionPermittedRoot(String action) {
				// Outside this branch the base class rules still apply to every other action.
				if (action.equals("Preview")) { // NOI18N
					// Preview is allowed only when the form is enabled and its state machine is in
					// DATA.
					return !formFsa.isDisabled() && (fsa.getState() == FSA.DATA);
				} else {
					return super.isActionPermittedRoot(action);
				}
			}
		};
		djelatDozvMentorListaForm =
		new DjelatDozvMentorListaForm(this,
				"Djelatnici koji imaju dozvolu rada s podacima mentora");
		
				//
		// Uspostavljanje multiformnog odnosa.
		//
		addForm(djelatDozvMentorGlavaForm);
		addForm(djelatDozvMentorListaForm);
		// Lets the list form take part in a query started from the master.
		djelatDozvMentorListaForm.setMultiFormQueryEnabled(true);
		// The path string names where the list form's criteria attach in the master's query.
		djelatDozvMentorGlavaForm
				.addMultiformQbeConnection(
						djelatDozvMentorListaForm,
						"/djelatDozvMentor/djelatDozvMentorGlava"); 
		
		
				//
		// Kompozicija forme.
		//
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(djelatDozvMentorGlavaForm);
		sp1.addBottomFrameComponent(djelatDozvMentorListaForm);

		addFrameComponent(sp1);

		//
		// Uspostavljanje veze master-detail diskova.
		//

		Object bf1[] = new Object[] { "F.sifVU", "F.oznMentor" }; //$NON-NLS-1$

		// Passing the same array twice pairs F.sifVU with F.sifVU and F.oznMentor with
		// F.oznMentor. The list therefore shows only rows for the master's institution and mentor.
		bindMDForms(djelatDozvMentorGlavaForm, djelatDozvMentorListaForm, bf1,
				bf1);
		
				bindList(DJELATDOZVMENTOR_LISTA_NAME,
				DJELATDOZVMENTOR_LISTA_TITLE, DJELATDOZVMENTOR_LISTA_CLASS);

		//
		// Definira se koje sve drugostupanjske forme objekt forme asocira pri
		// dohvaćanju, unosu ili izmjeni novog zapisa.
		//

		Object bfFkPred[] = new Object[] { "F.oznMentor" }; //$NON-NLS-1$
		// Both mentor lookups put the chosen person's F.oznOsoba into the master's F.oznMentor.
		Object bfPkPred[] = new Object[] { "F.oznOsoba" }; //$NON-NLS-1$

		// Fields pair by position with bfFkOsobaUst. The child's F.oznOsoba fills the list's
		// F.oznOsoba, and the child's F.sifUstanova fills the list's F.sifVU.
		Object bfPkOsobaUst[] = new Object[] { "F.oznOsoba", "F.sifUstanova" }; //$NON-NLS-1$

		Object bfFkOsobaUst[] = new Object[] { "F.oznOsoba", "F.sifVU" }; //$NON-NLS-1$

		// The free and grid mentor lookups share the same key arrays and differ only in the child
		// frame class.
		bindLookup("Lookup free", MENTOR_TITLE, MENTOR_NAME, MENTOR_MENU,
				MENTOR_CLASS, djelatDozvMentorGlavaForm, bfFkPred, bfPkPred);
		
				bindLookup("Lookup grid", MENTOR_LISTA_TITLE,
				MENTOR_LISTA_NAME, MENTOR_LISTA_MENU, MENTOR_LISTA_CLASS,
				djelatDozvMentorGlavaForm, bfFkPred, bfPkPred);
		
				// Both institution-person lookups bind to the detail list form, not the master.
				bindLookup("Lookup free", ALLOSOBAUSTPUB_MENU,
				ALLOSOBAUSTPUB_NAME, ALLOSOBAUSTPUB_TITLE,
				ALLOSOBAUSTPUB_CLASS, djelatDozvMentorListaForm,
				bfFkOsobaUst, bfPkOsobaUst);
		
				bindLookup("Lookup grid", ALLOSOBAUSTPUB_LISTA_MENU,
				ALLOSOBAUSTPUB_LISTA_NAME, ALLOSOBAUSTPUB_LISTA_TITLE,
				ALLOSOBAUSTPUB_LISTA_CLASS, djelatDozvMentorListaForm,
				bfFkOsobaUst, bfPkOsobaUst);
	}
	
	
	/**
	 * Namješta podformi šifru ustanove kao default vrijednost.
	 */
	protected void customizeOpening() {
		// lastChild is the child frame being opened; its default form receives the filter and
		// defaults.
		ClassicForm childForm =
		(ClassicForm) lastChild.getDefaultForm();
		String lcName = lastChild.getName();
		
		// Only the two institution-person lookups are restricted here.
		if (lcName.equals(ALLOSOBAUSTPUB_NAME)
				|| lcName.equals(ALLOSOBAUSTPUB_LISTA_NAME)) {

			WrapperField wf =
			djelatDozvMentorGlavaForm.getFormField("F.sifVU").getWrapperField(); //$NON-NLS-1$

			//
			// Namjesti predefiniran WHERE dio iza FROM dijela.
			//
			if (!wf.isNull()) {
				// Set only when the master has an institution. With F.sifVU null, the child's
				// predefined WHERE part is left untouched.
				String pwp = " --table--.sifUstanova = " //$NON-NLS-1$
						+ wf.getQuotedFormatted();
				childForm.getWrapper().getQBEManager()
						.setPredefinedWherePart(pwp);
			}

			// Postavi default za ustanovu.
			if (djelatDozvMentorListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				System.out.println("Ušao sam u dohvat!");
				// In query mode the institution is copied into the child's F.sifUstanova criterion
				// only when the master field has QBE text. An empty criterion leaves the child's
				// field free.
				if (wf.getQbeString().length() > 0) {
					WrapperField wf2 =
							childForm.getFormField("F.sifUstanova").getWrapperField(); 					
							// The copied text comes from the field's value, not from its QBE
							// string.
							String sifraUstanove = wf.getValue().toString();
					wf2.setQbeString(sifraUstanove);
				}
			} else {
				System.out.println("Ušao sam u insert ili update!");
				FormField ff2 =
				childForm.getFormField("F.sifUstanova"); 		


				WrapperField wf2 = ff2.getWrapperField();
				// In insert or update mode the copy depends on the master value being non-null
				// instead.
				if (!wf.isNull()) {
					String sifraUstanove = wf.getValue().toString();
					wf2.setQbeString(sifraUstanove);
				}

				// A free-form lookup is told to fetch as soon as its key fields are full.
				if (lcName.equals(ALLOSOBAUSTPUB_NAME)) {
					((FreeForm) childForm).setFetchLookupIfFull(true);
				}

				// The grid lookup allows several persons to be picked at once.
				if (lcName.equals(ALLOSOBAUSTPUB_LISTA_NAME)) {
					((GridForm)
					childForm).setMultiSelectionAllowed(true);
				}
			}
		} else if (lcName.equals(MENTOR_NAME)
				|| lcName.equals(MENTOR_LISTA_NAME)) {
			djelatDozvMentorGlavaForm.getFormField("F.sifVU").getWrapperField(); //$NON-NLS-1$
		}
	}

	
	/**
	 * Prints master and detail together as one master-detail report.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
	
	
	public void addCustomToolbarButtons() {
		// GUI version 1 gets a toolbar menu button. Any other version gets a side-bar task pane,
		// which starts collapsed.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(
					new ToolbarMenuButton(ALATI_BUTTON),
					new JComponent[] {ponudiMozeMijenjatiJcb});
		} else {
			addCustomSideBarTaskPane(ALATI_BUTTON,
					new JComponent[] {ponudiMozeMijenjatiJcb});
			setTaskPaneCollapsed(ALATI_BUTTON, true);
		}
	}

}
