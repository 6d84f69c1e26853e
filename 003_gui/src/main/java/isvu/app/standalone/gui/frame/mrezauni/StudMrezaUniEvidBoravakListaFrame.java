package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniUpPredAkGodListaForm;
import isvu.app.standalone.gui.form.stud.StudStudijVUListaForm;
import isvu.db.wrapper.mrezauni.StudMrezaUniUpPredAkGodWrapper;
import isvu.db.wrapper.stud.StudStudijVUWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;

/**
 * Form frame for list form StudStudij
 */
public class StudMrezaUniEvidBoravakListaFrame extends ClassicFormFrame {

	//Forme unutar prozora
	protected StudStudijVUListaForm studStudijVUListaForm;
	/**
	 * Set from outside through setReferenca; executeCustomAction casts it to
	 * StudMrezaUniAkGodVUMDFrame and fails if it was not set.
	 */
	protected FormFrame studMrezaUniAkGodVUMDFrame;
	/**
	 * Static and rewritten by the constructor, so every instance and the action checks compare
	 * against whatever caption was set last.
	 */
	public static String BORAVAKSTUDMREZAUNI_BUTTON = "Evidencija boravka/upis predmeta za odabrani studij";
	public StudMrezaUniEvidBoravakListaFrame() {
		//button za HTML
		if (GUIApplicationContext.getGuiVersion() == 2) 
		{
			// In GUI v2 the caption becomes an HTML link, and the action name compared later is
			// that decorated string.
			BORAVAKSTUDMREZAUNI_BUTTON = decorateHtmlLinkCaption("Evidencija boravka/upis predmeta<br>  za odabrani studij"); 
		}
	}
	/**
	 * Collects named forms used in frame
	 * Defines new and extended relations
	 */
	@Override
	protected void init() {
		
		//Kreirati ce instancu forme
		studStudijVUListaForm = new StudStudijVUListaForm(this) {
			// The frame is read-only: fetch, update, delete and insert are blocked by their
			// captions, so changing those captions re-enables them.
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Dohvati (F7)") || action.equals("Izmijeni (F9)") 
					|| action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)")) 
				{
					return false;
				} else {
					return super.isActionPermittedRoot(action);
				}
			}

		};
		//Postaviti neka polja u formi da nisu vidljiva
		Object[] notVisibleFields = {
				"F.sifVU", "F.orgJedNazOrgJed",
				 "F.JMBAG", "F.studImeStud", "F.studPrezStud", "F.oznGlavniStudij",
				 "F.oznTipIndeks", "F.opisTipIndeks",
		};
		// Hidden fields are also marked fixed, presumably so the user cannot show them again.
		studStudijVUListaForm.setFormFieldVisibleFlag(notVisibleFields, false);
		studStudijVUListaForm.setFormFieldFixedFlag(notVisibleFields, true);
		//U tablici se moze odabrati samo jedan red
		studStudijVUListaForm.getTablePanel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	//Dodati formu u prozor
		addForm(studStudijVUListaForm);
    	addFrameComponent(studStudijVUListaForm);
  	
	}

	
		//Alati-MENU
	
		public void addCustomToolbarButtons(){
			//GUI v1
			if (GUIApplicationContext.getGuiVersion() == 1) 
			{	

    			ToolbarMenuButton toolbarMenu = new ToolbarMenuButton("Alati");
    			addCustomToolbarMenuButton(toolbarMenu , new JComponent[]{
			        	   new JMenuItem(BORAVAKSTUDMREZAUNI_BUTTON)});
			} else {
			//GUI v2
				addCustomSideBarTaskPane("Alati",new JComponent[]{
						createLinkButtonForSideBar(BORAVAKSTUDMREZAUNI_BUTTON)	});
				//zatvoriti panel aktivnog polja
				setTaskPaneCollapsed("Aktivno polje", true);
				
				}
			
			
			
	}
	
	/**
	 * Adds frame specific hidding, blocking and activation
	 */	
	protected boolean isActionPermittedByFrame(String action) {
		// The tool is enabled only in data state with at least one selected row; single selection
		// mode limits it to exactly one.
		if (action.equals(BORAVAKSTUDMREZAUNI_BUTTON)) {
			// Provjera je li forma u stanju podataka i je li odabran barem jedan studij (u grid-u)
			if (studStudijVUListaForm.getFsa().isDataState()
				&& studStudijVUListaForm.getTablePanel().getSelectedRows().length>0)
			{

				//znaci da moze biti evidentiran boravak i/ili upis u MrezaUni.
				return super.isActionPermittedByFrame(action);
			} else {	
				return false;
			}
		} else {
			return super.isActionPermittedByFrame(action);
		}
	}		

	/**
	 * Executes action
	 */
	public void executeCustomAction(String action) {
		if (action.equals(BORAVAKSTUDMREZAUNI_BUTTON)) {
        	//pripremiti listu odabranih studija
        	int[] odabraniStudij = studStudijVUListaForm.getTablePanel().getSelectedRows();
	    	StudStudijVUWrapper studStudijVULista = (StudStudijVUWrapper)studStudijVUListaForm.getWrapper();
			// Kept as a guard even though single selection should already prevent more than one
			// row.
			int brojStudija = odabraniStudij.length;
			//odabrano vise od jednog studija - nije dozvoljeno
			if(brojStudija > 1){
				MessageDialog.information("Potrebno je odabrati samo jedan studij.");
				return;
			}
			//pitati korisnika da li je siguran
			if(!MessageDialog.askConfirm(this, 
					"Biti \u0107e evidentirani podaci o boravku studenta izvan mati\u010Dnog VU te upis predmeta \n" +
					"za sve odabrane predmete za koje je to mogu\u0107e obaviti. \n\n" +
					"\u017Delite li nastaviti s evidencijom boravka / upisom predmeta?", "Evidencija boravka / upis predmeta")
				) return;
			//odabrani predmeti u mrezi iz povezanog prozora
       		StudMrezaUniUpPredAkGodListaForm studMrezaUniUpPredAkGodListaForm
       		=((StudMrezaUniAkGodVUMDFrame)studMrezaUniAkGodVUMDFrame).listaForm();
	    	// Selected network courses come from the linked frame; with none selected the loop
	    	// does nothing and the transaction commits empty.
	    	int[] odabraniStudMrezaUpPred 
	    	= studMrezaUniUpPredAkGodListaForm.getTablePanel().getSelectedRows();
       		StudMrezaUniUpPredAkGodWrapper studMrezaUniUpPredAkGodLista = 
       		(StudMrezaUniUpPredAkGodWrapper)studMrezaUniUpPredAkGodListaForm.
       		getWrapper();
        	int brojStudMrezaUniUpPred = odabraniStudMrezaUpPred.length;
	    	// Every exit path below resets the cursor before showing a message.
	    	setWaitCursor();
	    	try{
		    	//pomaknuti kursor na odabrani studij
				studStudijVUListaForm.getDbCursor().fetchAbsolute(odabraniStudij[0]+1);
				//dohvatiti ostatak podataka odabranog studija
				studStudijVULista.fetchRest();
				//deklarirati poruku za povratnu informaciju procedure
				CharField poruka = new CharField();
				// Starts null so that an empty result from the procedure is not mistaken for a
				// value from an earlier call.
				poruka.setNull();
				// Starts with one space so the summary text is separated from the message caption.
				String porukaUk = " ";
		    	//Transakcije
		    	try{	
					// All procedure calls share one transaction; one failure rolls back every
					// course already processed.
					beginWork("BORAVAK_STUDMREZAUNI");
				
					// Za svaki odabrani predmet pozvati proceduru
					for (int j=0; j<brojStudMrezaUniUpPred;j++){		
				
						//pomaknuti kursor na odabrani predmet
						studMrezaUniUpPredAkGodListaForm.getDbCursor().
						fetchAbsolute(odabraniStudMrezaUpPred[j]+1);
					
						//sastavljanje poziva procedure
						String stmt = "EXECUTE PROCEDURE  " +
						"studMrezaUniUpisPredBoravakStudij  " +
						"(" + studStudijVULista.JMBAG.getQuotedFormatted()+ ", "
						    + studStudijVULista.sifVU.getQuotedFormatted() +  ", "
			      			+ studStudijVULista.paralelniStudij.getQuotedFormatted()+ ", "
							+ studMrezaUniUpPredAkGodLista.ESI.getQuotedFormatted() + ", "
							+ studMrezaUniUpPredAkGodLista.sifMrezaUni.getQuotedFormatted() + ", "
							+ studMrezaUniUpPredAkGodLista.sifPred.getQuotedFormatted()+ ", "
							+ studMrezaUniUpPredAkGodLista.rbrPonudaPred.getQuotedFormatted() + ", "
							+ "0)" ;
						// The final 0 is a fixed argument; the procedure returns a text message
						// into poruka for each course.
						DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{poruka});
						//oznake novog reda iz poruke pretvoriti u prave prijelome reda
						poruka.setValue(poruka.getString().replaceAll("\\\\n", "\n"));		
						porukaUk = porukaUk + poruka.getString();
					}
		
					commitWork();
		    	} catch (SQLException e) {
			        	// A rollback error is reported first, then the original error, so the
			        	// original one is the message left showing.
			        	setDefaultCursor();
			        	//rollback
			        	try {
							rollbackWork();
						} catch (SQLException e2) {
			        	       	setMessage(studStudijVUListaForm, e2, true);
						}
			        	//tek onda ispisati gresku transakcije
			        	setMessage(studStudijVUListaForm, e, true);
			        	MessageDialog.information("Evidencija boravka / upis predmeta - nije obavljeno " +
			        							  "u cijelosti!");
			        	return;
		    	}
		    	// Reached only after commit; the window closes after the summary is shown.
		    	setDefaultCursor();
				MessageDialog.information("Evidencija boravka / upis predmeta:"+ porukaUk);	
		    	//Zatvoriti prozor
		       	close();
	    	} catch (SQLException e) {
	      		setDefaultCursor();
	      		setMessage(studStudijVUListaForm, e, true);
	    	}
			// Osvjeziti forme u povezanom prozoru
			((FreeForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniAkGodVU")).refetch();
			((GridForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniUpPredAkGodLista")).refetch();
		}
	}
	
	public void setReferenca(FormFrame frame) {
		studMrezaUniAkGodVUMDFrame = frame;		
	}

}
