/*
 * Sets up a two-part screen for exemptions from part of an exam: a header form on top and a row
 * list below, bound through F.sifPred, F.akGodina and F.sifVU. init builds both forms, the lookups
 * and two check-box menu items. The check boxes show or hide extra list columns. Their state is
 * saved as user properties and written into static flags on OslobDioIspit2Wrapper.
 * customizeOpening narrows the query of whichever lookup was just opened, and canOpenLookup
 * refuses the enrolled-students lookup outside insert or update.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.OslobDioIspit2ListaForm;
import isvu.app.standalone.gui.form.ispit.OslobDioIspitGlavaForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.OslobDioIspit2Wrapper;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

public class OslobDioIspitMDFrame extends ClassicFormFrame {

	//Lista Lookup
	public static final String OSLOBDIOISPIT_LISTA_NAME = "oslobDioIspit_lista";
	public static final String OSLOBDIOISPIT_LISTA_TITLE = "Lista-Oslobo\u0111enje od dijela ispita";
	public static final String OSLOBDIOISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.OslobDioIspitGlavaListaFrame";
	//Lookup predmet
	public final static String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	/**
	 * This name is matched in both customizeOpening and canOpenLookup to recognise the
	 * enrolled-students lookup, so renaming it changes both checks.
	 */
	public static final String STUDUPPRED_LISTA_NAME = "studUpPred";
	public static final String STUDUPPRED_LISTA_TITLE = "Studenti koji su upisali predmet";
	public static final String STUDUPPRED_LISTA_MENU = "Studenti koji su upisali predmet";
	public static final String STUDUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.StudUpPredListaFrame";
	
	/**
	 * Created in init; addCustomToolbarButtons places them, so it relies on init having run first.
	 */
	private JCheckBoxMenuItem prikaziCentarVU;
	private JCheckBoxMenuItem prikaziSmjerove;
	
	public static final String DODATNA_POLJA ="Dodatna polja";
	
	/**
	 * Not final because init replaces both labels with HTML versions under GUI version 2.
	 * isActionPermittedByFrame compares actions against the current label values, which match the
	 * menu items because the swap happens before the items are created.
	 */
	private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog u\u010dili\u0161ta i izvedba studija";
	private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";
	
	/**
	 * These keys serve two purposes: they are the user property names that persist each check box,
	 * and they are the mode values handleListFormColumns switches on.
	 */
	private String CENTAR_VU_I_IZVEDBA_PROP = "oslobDioIspitMDFrame.centriVUInacinIzvedbe_prikaz";
	private String SMJEROVI_I_IZB_GRUPE_PROP = "oslobDioIspitMDFrame.smjeroviIizbGrupe_prikaz";

	public OslobDioIspitMDFrame(){
		super();
		
		this.setHelpIDString("ID_oslobDioIspit");
	}

	protected OslobDioIspitGlavaForm oslobDioIspitGlava;
	protected OslobDioIspit2ListaForm oslobDioIspitLista;

	 protected void init(  )
	    {
		 // Under GUI version 2 the labels get an HTML line break, presumably to fit the narrower
		 // side-bar task pane.
		 if (GUIApplicationContext.getGuiVersion() == 2) {
				CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog u\u010dili\u0161ta i<br/>izvedba studija</html>";
				SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
			}
		 
	    	prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
	    	prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);
	    	// The choice is saved before the columns are changed, so the stored property reflects
	    	// the click even if rebuilding the columns fails.
	    	prikaziCentarVU.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, 
							new Boolean(prikaziCentarVU.isSelected()).toString());
					handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
				}
			});
	    	prikaziSmjerove.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, 
							new Boolean(prikaziSmjerove.isSelected()).toString());
					handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());
				}
			});
	    	
	        //
	        //  Create and initialize forms
	        //
	    	oslobDioIspitGlava = new OslobDioIspitGlavaForm( this );
	        oslobDioIspitLista = new OslobDioIspit2ListaForm( this );
	       
	        oslobDioIspitLista.setCommitOnEveryRow(true);

	        //
	        //  Add forms to the frame
	        //
	        addForm( oslobDioIspitGlava );
	        addForm( oslobDioIspitLista );

	        // The list takes part in multi-form queries. The header is linked to it through the
	        // given path, and the list wrapper is told to retain that query condition.
	        oslobDioIspitLista.setMultiFormQueryEnabled(true);
	        oslobDioIspitGlava.addMultiformQbeConnection( oslobDioIspitLista, "/oslobDioIspit2/oslobDioIspitGlava" );
	        oslobDioIspitLista.getWrapper().setRetainMFQbeCond(true);

	        //
	        //  Tell the frame where to place form positions
	        //
	        SplitFrameContainer spl = new SplitFrameContainer();
	        
	        // The header goes in the top half of the split and the list in the bottom half.
	        spl.addTopFrameComponent( oslobDioIspitGlava );
	        spl.addBottomFrameComponent( oslobDioIspitLista );
	        addFrameComponent( spl );
	        
	        boolean oznaceno = false; 
			
	      	//prikaziCentarVU
			if(UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true"))
					oznaceno = true;
			else oznaceno = false;
			
			prikaziCentarVU.setSelected(oznaceno);
			handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);
			
	        //prikaziSmjerove
			if(UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true"))
				oznaceno = true;
			else oznaceno = false;
			prikaziSmjerove.setSelected(oznaceno);
			handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);
			
			// Binding
			Object[] bindFields = new Object[]{"F.sifPred", "F.akGodina", "F.sifVU"};
			// The same three field names are used on both sides, so each list row follows the
			// header's subject, academic year and F.sifVU.
			bindMDForms( oslobDioIspitGlava, oslobDioIspitLista, bindFields, bindFields );		
			bindList(OSLOBDIOISPIT_LISTA_NAME, OSLOBDIOISPIT_LISTA_TITLE, OSLOBDIOISPIT_LISTA_CLASS);
			
			Object[] bfFkPred = new Object[]{"F.sifPred"};
			Object[] bfPkPred = new Object[]{"F.sifPred"};
			
			Object[] bfFkStudUpPred = new Object[]{"F.JMBAG"};
			Object[] bfPkStudUpPred = new Object[]{"F.JMBAG"};
			
			// Both subject lookups (this free one and the grid one below) attach to the header and
			// link its F.sifPred to the looked-up form's F.sifPred.
			bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS,
					oslobDioIspitGlava, "predML", bfFkPred, bfPkPred);
			
			//lista
			
			bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS,
					oslobDioIspitGlava, bfFkPred, bfPkPred);
			
			
			// The enrolled-students lookup attaches to the list form and links rows by F.JMBAG.
			bindLookup("Lookup grid", STUDUPPRED_LISTA_TITLE, STUDUPPRED_LISTA_NAME, STUDUPPRED_LISTA_MENU, STUDUPPRED_LISTA_CLASS,
					oslobDioIspitLista, bfFkStudUpPred, bfPkStudUpPred);
			
	    }
	 
	 /**
	  * lastChild is the lookup being opened; its default form is adjusted here before it is shown.
	  */
	 protected void customizeOpening( ) {
			
			ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

			// Opening the enrolled-students list only narrows its query while the list grid is in
			// GridFSA.INSERT_STARTED or GridFSA.UPDATE_STARTED. canOpenLookup blocks the lookup in any other state, so this check
			// repeats that rule for safety.
			if (lastChild.getName().equals(STUDUPPRED_LISTA_NAME)) {
				if(oslobDioIspitLista.getGridFsaState() == GridFSA.UPDATE_STARTED ||
						oslobDioIspitLista.getGridFsaState() == GridFSA.INSERT_STARTED) {
					// The active academic year is derived from the current list row's F.sifVU, not
					// from the header's F.akGodina.
					int aktAkGodina = IsvuFunctions.getAktAkGodina(oslobDioIspitLista.getFormField("F.sifVU").getWrapperField().getIntValue());
					StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
					// The filter keeps only rows that meet all of these: oslPolaganja 'N';
					// polazeSe 'D'; status 3 or 1; the component whose rbrKompIzvPred equals
					// maxRbrKompIzvPred; the header's subject; an academic year no later than the
					// header's; no studVUOP row with datIspis set; and an enrolment row for the
					// active year. That enrolment row comes from the table chosen by
					// Globals.isDjelatnikCP. Header values are spliced in through
					// getQuotedFormatted.
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(" studUpPred.oslPolaganja = 'N' AND " +
							"studUpPred.polazeSe = 'D' " +
							"AND (studUpPred.sifStatUpPred = 3  OR studUpPred.sifStatUpPred = 1) " +
						" AND studUpPred.rbrKompIzvPred =  maxRbrKompIzvPred(studUpPred.sifPred, studUpPred.rbrIzvedba)" +
						" AND studUpPred.sifPred = " + oslobDioIspitGlava.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + 
						" AND studUpPred.akGodina <= " + oslobDioIspitGlava.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
						" AND NOT EXISTS (SELECT 1 FROM " + studVUOPWrapper.getTableSelectName() + " studVUOP " + 
						" WHERE JMBAG=studUpPred.JMBAG AND sifVU=studUpPred.sifVU AND datIspis IS NOT NULL) " +
						"AND EXISTS (SELECT 1 FROM " + ((Globals.isDjelatnikCP) ? "_upisGodine" : "upisGodineZaZav") + "  WHERE akGodina=" + aktAkGodina + " AND sifVU=studUpPred.sifVU AND JMBAG=studUpPred.JMBAG)");
				}
				// These columns are hidden whatever the grid state, because the filter above or
				// the header already fixes their values.
				childForm.setFormFieldVisibleFlag( new Object[] { "F.oslPolaganja", "F.sifVU", "F.nazVU", "F.sifStatUpPred",
						"F.opisStatUpPred", "F.sifPred", "F.nazPred" }, false );
				
			} else if(lastChild.getName().equals(PRED_LISTA_NAME) ||
					 lastChild.getName().equals(PRED_NAME)) {
				
					// inicijalno se kopiraju centar visokog ucilista
					FormField ff1 = oslobDioIspitGlava.getFormField("F.sifVU"); FormField ff2 = childForm.getFormField("F.sifVU");
					WrapperField wf1 = ff1.getWrapperField(); WrapperField wf2 = ff2.getWrapperField();
					// When the header has a F.sifVU, it is copied into the lookup as a query
					// string, so the subject list opens narrowed to that F.sifVU; an empty header
					// leaves the lookup unfiltered on F.sifVU.
					if(!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
				// Only subjects with polazeSe 'D' are offered.
				String	dodatniUvjet = " pred.polazeSe = 'D'";
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

					if(!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
					
				}
		}
	
	 @Override
	 public boolean canOpenLookup(Object[] values) {
		 // values[0] is the lookup name. The enrolled-students lookup is refused unless the list
		 // grid is in INSERT_STARTED or UPDATE_STARTED, and the user is told why.
		 if(values[0].equals(STUDUPPRED_LISTA_NAME) && 
				 oslobDioIspitLista.getFsa().getState() != FSA.INSERT_STARTED &&
				 oslobDioIspitLista.getFsa().getState() != FSA.UPDATE_STARTED) {
				MessageDialog.information(this, "U dohvatu nije mogu\u0107e koristiti ovu opciju!");
				return false;
			}
		 // Every other lookup, and the enrolled-students lookup during insert or update, is
		 // decided by the superclass.
		 return super.canOpenLookup(values);
	 }
	 
	@Override
	public void addCustomToolbarButtons() {
		// GUI version 2 puts the check boxes in a collapsed side-bar pane titled DODATNA_POLJA;
		// other versions show them under a toolbar menu button.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

			addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[] {
					prikaziCentarVU, createSideBarGap(),
					prikaziSmjerove});

			setTaskPaneCollapsed(DODATNA_POLJA, true);
		} else {
			addCustomToolbarMenuButton(new ToolbarMenuButton("Dodatna polja"),
					new JComponent[]{prikaziCentarVU, prikaziSmjerove});
		}
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// For the two column toggles: with a stable header that holds no data, the superclass
		// decides. Otherwise the toggle is refused while the list grid is not in a stable state,
		// and in any remaining case the check falls through to the superclass.
		if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {
			if (oslobDioIspitGlava.getFsa().isStableState() && !oslobDioIspitGlava.getFsa().isDataState())
				return super.isActionPermittedByFrame(action);
			else if (!oslobDioIspitLista.getGridFsa().isStableState())
				return false;
		} 
		return super.isActionPermittedByFrame(action);
	}
	
	/**
	 * mode must be one of the two property keys. The flags are static fields on
	 * OslobDioIspit2Wrapper, so they are shared by every instance of that wrapper class. An
	 * unknown mode changes no flag but still rebuilds the fields.
	 */
	public void handleListFormColumns(String mode, boolean startValue) {
		OslobDioIspit2Wrapper oslobDioIspit2Wrapper = ((OslobDioIspit2Wrapper)(oslobDioIspitLista.getWrapper()));
		
		if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
			OslobDioIspit2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
		} else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
			OslobDioIspit2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
		}
		// The wrapper rebuilds its custom fields first, then the form adds or removes the matching
		// fields. If the list already holds data, it is refetched so the rows fill the new
		// columns; with no data nothing is queried.
		oslobDioIspit2Wrapper.handleCustomWrapperFields();
		oslobDioIspitLista.addOrRemoveFields(); // dodaj ili ukloni polja ovisno o odabiru		
		if(oslobDioIspitLista.getFsa().isDataState())
			oslobDioIspitLista.refetch();
	}
	 


}
