/*
 * Shows one request for an electronically sealed certificate in a form, links its key fields to
 * lookup frames, and adds sidebar actions that read and change the request and its stored PDF
 * document. Actions reach executeCustomAction by label and are enabled by
 * isActionPermittedByFrame, which checks the form's data state and the status code in
 * F.sifStatusZahtjevEPotvrda. Cancelling sets status 7, viewing requires status 6, and a dev
 * action deletes the document row and resets the status to 1. Each write runs inside
 * beginWork/commitWork, rolls back on SQLException, and then calls refetch so the form and the
 * action rules see the stored values.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.dev.IDEApplication;

import isvu.app.standalone.gui.form.stud.ZahtjevIzdavanjeEPotvrdaForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzdanaEPotvrdaWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Frame around a single ZahtjevIzdavanjeEPotvrdaForm; the labels below double as the action
 * strings that the custom sidebar buttons send back.
 */
public class ZahtjevIzdavanjeEPotvrdaFrame extends ClassicFormFrame {
	 // class Macros Start
  public static final String ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_NAME = "zahtjevIzdavanjeEPotvrda_lista";
  public static final String ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_TITLE = "Podaci o potvrdi koja je izdana studentu";
  /**
   * Class bound by init as this frame's list view under ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_NAME.
   */
  public static final String ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.ZahtjevIzdavanjeEPotvrdaListaFrame";
  
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  
  public static final String STUDSTUDIJVU_NAME = "studStudijVU";
  public static final String STUDSTUDIJVU_TITLE = "Studentov studij u visokom učilištu";
  public static final String STUDSTUDIJVU_MENU = "Studentov studij u visokom učilištu";
  public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
  
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na VU";
  public static final String STUDVU_MENU = "Student na VU";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
  
  public static final String STUDVUPDS_NAME = "studentVUPDS";
  public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
  
  public static final String POTVRDAVU_NAME = "potvrdaVU";
  public static final String POTVRDAVU_TITLE = "Potvrda na VU";
  public static final String POTVRDAVU_MENU = "Potvrda na VU";
  public static final String POTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";
  
  public static final String POTVRDAVU_LISTA_NAME = "potvrdaVU_lista";
  public static final String POTVRDAVU_LISTA_TITLE = "Lista-Potvrda na VU";
  public static final String POTVRDAVU_LISTA_MENU = "Lista-Potvrda na VU";
  public static final String POTVRDAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUListaFrame";
  
  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
  
  public static final String STATUSZAHTJEVEPOTVRDA_LISTA_NAME = "statusZahtjevEPotvrda_lista";
  public static final String STATUSZAHTJEVEPOTVRDA_LISTA_TITLE = "Lista-Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
  public static final String STATUSZAHTJEVEPOTVRDA_LISTA_MENU = "Lista-Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
  public static final String STATUSZAHTJEVEPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZahtjevEPotvrdaListaFrame";
 
  /**
   * Key of the user property that stores the folder last used in getPdfFilePath, so the next file
   * dialog opens there.
   */
  private static final String PDFDIR_PATH = "ZahtjevIzdavanjeEPotvrdaFrame.pdfDirPath";
  // class Macros End
    
  // paneli u ovom frameu
  public String ALATI = "Alati";
  /**
   * executeCustomAction and isActionPermittedByFrame compare incoming action strings with these
   * labels, so changing a label changes which action it triggers.
   */
  public String PONISTI = "Poništavanje zahtjeva";
  public String PRIKAZ = "Prikaz izdane potvrde";
  
  // paneli samo u dev
  public String ALATI_DEV = "Alati (samo DEV)";
  public String PRIKAZ_DEV = "Prikaz izdane potvrde (dev)";
  public String PONISTI_DEV = "Poništavanje zahtjeva (dev)";
  public String OBRISI_ZAHTJEV_DEV = "Brisanje zahtjeva (dev)";
		  
  public String UBACI_DEV = "Ubacivanje dokumenta";
  public String OBRISI_DEV = "Brisanje dokumenta";

  
  // forme u ovom frameu
  protected ZahtjevIzdavanjeEPotvrdaForm zahtjevIzdavanjeEPotvrdaForm;

  // metode u ovom frameu
  protected void addFrameElements() {
    // The form is registered both as a form and as a frame component; init passes this field to
    // every bindLookup, so it must exist first.
    zahtjevIzdavanjeEPotvrdaForm = new ZahtjevIzdavanjeEPotvrdaForm(this);
    addForm(zahtjevIzdavanjeEPotvrdaForm);
    addFrameComponent(zahtjevIzdavanjeEPotvrdaForm);
  }

  /**
   * addFrameElements must run before the bindLookup calls, or they would receive a null form.
   */
  protected void init() {
    addFrameElements();
    bindList(
    		ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_NAME,
    		ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_TITLE,
    		ZAHTJEVIZDAVANJEEPOTVRDA_LISTA_CLASS);
    // Each Fk array names fields of this form and the Pk array of the same length names the
    // matching fields in the lookup frame; in most pairs the names are equal, but bfFkJezikPoruka
    // maps F.oznJezikPoruka onto the lookup's F.oznJezik.
    Object[] bfFkOrgJed = { "F.sifVU" }; 
    Object[] bfPkOrgJed = { "F.sifOrgJed" }; 
    Object[] bfFkStudVU = { "F.JMBAG", "F.sifVU" }; 
    Object[] bfPkStudVU = { "F.JMBAG", "F.sifVU" }; 
    // The Sensitive arrays hold a subset of the Fk fields and are passed as an extra argument only
    // to the student and certificate bindings.
    Object[] bfFkSensitiveStudVU = { "F.JMBAG" }; 
    Object[] bfFkStudStudijVU = { "F.JMBAG", "F.sifVU" }; 
    Object[] bfPkStudStudijVU = { "F.JMBAG", "F.sifVU" }; 
    Object[] bfFkPotvrdaVU = { "F.sifPotvrda", "F.sifVU" }; 
    Object[] bfPkPotvrdaVU = { "F.sifPotvrda", "F.sifVU" }; 
    Object[] bfFkSensitivePotvrdaVU = { "F.sifPotvrda" }; 
    Object[] bfFkJezik = { "F.oznJezik" }; 
    Object[] bfPkJezik = { "F.oznJezik" }; 
    Object[] bfFkJezikPoruka = { "F.oznJezikPoruka" }; 
    Object[] bfPkJezikPoruka = { "F.oznJezik" }; 
    Object[] bfFkStatusZahtjevEPotvrda = { "F.sifStatusZahtjevEPotvrda" }; 
    Object[] bfPkStatusZahtjevEPotvrda = { "F.sifStatusZahtjevEPotvrda" }; 
    bindLookup(
    		"Lookup free", 		
    		ORGJED_LISTA_TITLE,
			ORGJED_LISTA_NAME,
			ORGJED_LISTA_MENU,
    		ORGJED_LISTA_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
    		bfFkOrgJed,
    		bfPkOrgJed);
    // Globals.isPDS chooses which student frame class and name are bound; both branches use the
    // same key arrays, and customizeOpening handles both names.
    if (Globals.isPDS) {
    bindLookup(
    		"Lookup free", 		
    		STUDVUPDS_TITLE,
    		STUDVUPDS_NAME,
    		STUDVUPDS_MENU,
    		STUDVUPDS_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
			bfFkStudVU,
			bfPkStudVU,
			bfFkSensitiveStudVU);
    } else {
    bindLookup(
      		"Lookup free", 		
      		STUDVU_TITLE,
 			STUDVU_NAME,
 			STUDVU_MENU,
      		STUDVU_CLASS,
      		zahtjevIzdavanjeEPotvrdaForm, 
      		bfFkStudVU,
      		bfPkStudVU, 
      		bfFkSensitiveStudVU);
    }
    bindLookup(
    		"Lookup free",
    		STUDSTUDIJVU_TITLE,
  			STUDSTUDIJVU_NAME,
  			STUDSTUDIJVU_MENU,
    		STUDSTUDIJVU_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm, 
    		bfFkStudStudijVU,
    		bfPkStudStudijVU, 
    		bfFkSensitiveStudVU);
    bindLookup(
    		"Lookup free",
    		POTVRDAVU_TITLE,
    		POTVRDAVU_NAME,
    		POTVRDAVU_MENU,
    		POTVRDAVU_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
    		bfFkPotvrdaVU,
    		bfPkPotvrdaVU, 
    		bfFkSensitivePotvrdaVU);
    bindLookup(
    		"Lookup grid",
    		POTVRDAVU_LISTA_TITLE,
    		POTVRDAVU_LISTA_NAME,
    		POTVRDAVU_LISTA_MENU,
    		POTVRDAVU_LISTA_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
    		bfFkPotvrdaVU,
    		bfPkPotvrdaVU, 
    		bfFkSensitivePotvrdaVU);
    bindLookup(
    		"Lookup grid",
    		JEZIK_LISTA_TITLE,
    		JEZIK_LISTA_NAME,
    		JEZIK_LISTA_MENU,
    		JEZIK_LISTA_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
    		bfFkJezik,
    		bfPkJezik);
    // Same language list bound a second time, this time for the message-language field, so two
    // fields of the form share one lookup frame.
    bindLookup(
    		"Lookup grid",
    		JEZIK_LISTA_TITLE,
    		JEZIK_LISTA_NAME,
    		JEZIK_LISTA_MENU,
    		JEZIK_LISTA_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
    		bfFkJezikPoruka,
    		bfPkJezikPoruka);
    bindLookup(
    		"Lookup grid",
    		STATUSZAHTJEVEPOTVRDA_LISTA_TITLE,
    		STATUSZAHTJEVEPOTVRDA_LISTA_NAME,
    		STATUSZAHTJEVEPOTVRDA_LISTA_MENU,
    		STATUSZAHTJEVEPOTVRDA_LISTA_CLASS,
    		zahtjevIzdavanjeEPotvrdaForm,
    		bfFkStatusZahtjevEPotvrda,
    		bfPkStatusZahtjevEPotvrda);
  }
   
  // Code behind Start
  public void addCustomToolbarButtons() {
	// Production actions: view the issued document and cancel the request.
	addCustomSideBarTaskPane(ALATI, new JComponent[] {
	      createLinkButtonForSideBar(PRIKAZ),
	      createSideBarGap(),
	      createLinkButtonForSideBar(PONISTI)
	   });
	// The dev pane appears only when the application is both a dev and an IDE application.
	if (DevApplication.isDevApp() && IDEApplication.isIdeApp()) {
		  addCustomSideBarTaskPane(ALATI_DEV, new JComponent[] {
			      createLinkButtonForSideBar(PRIKAZ_DEV),
			      createSideBarGap(),
			      createLinkButtonForSideBar(PONISTI_DEV),
			      createSideBarGap(),
			      createLinkButtonForSideBar(OBRISI_ZAHTJEV_DEV)
			   });
	}
  }
  
  /**
   * Runs on the frame lastChild that was just opened from a lookup and adjusts it according to its
   * name before it loads data.
   */
  protected void customizeOpening() {
	    // The cast assumes the child's default form is a ClassicForm, and the student branches
	    // further assume it is a FreeForm.
	    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
	    if (lastChild.getName().equals(STUDSTUDIJVU_NAME)) {
	    	// fetchaj šifrarnik (ako je mali) 
	    	((FreeForm) childForm).setFetchLookupIfFull(true);
	    }
	    else if (lastChild.getName().equals(STUDVU_NAME)
	    		 || lastChild.getName().equals(STUDVUPDS_NAME))
	    {
	    	// fetchaj šifrarnik (ako je mali) 
	    	((FreeForm) childForm).setFetchLookupIfFull(true);
	    	
	    } else 	if (lastChild.getName().equals(POTVRDAVU_LISTA_NAME)
	    	      ||lastChild.getName().equals(POTVRDAVU_NAME)) {
	        // For the two certificate lookups, the university code of this form becomes a
	        // query-by-example filter in the child; for example, if F.sifVU holds 5, the child's
	        // F.sifVU QBE string becomes "5".
	        WrapperField wf1 = zahtjevIzdavanjeEPotvrdaForm.getFormField("F.sifVU").getWrapperField();
	        WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            // When this form's university is empty, the child's university filter is left unset.
            if(!wf1.isNull()) 
            	wf2.setQbeString(wf1.getValue().toString());
            
            // u šifrarnicima potvrda uključi samo elektroničke potvrde
            String dodatniUvjet = " potvrdaVU.sifPotvrda IN (SELECT potvrda.sifPotvrda FROM potvrda WHERE potvrda.ePotvrda = 'D')";
            // The fixed WHERE part limits the lookup to certificate types whose potvrda row has
            // ePotvrda = 'D'.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
  }

  /**
   * Separate ifs rather than else-if; the labels are distinct, so at most one branch runs, and the
   * dev variants pass true to skip the status checks.
   */
  public void executeCustomAction(String action) {
		  if (action.equals(PRIKAZ)) 
			  prikaziEPotvrdu(false);
		  if (action.equals(PONISTI)) 
			  ponistiZahtjev(false);
		  if (action.equals(UBACI_DEV)) 
			  ubaciEPotvrdu();
		  if (action.equals(OBRISI_ZAHTJEV_DEV))
			  obrisiZahtjev();
		  if (action.equals(OBRISI_DEV))
			  obrisiEPotvrdu();
		  if (action.equals(PRIKAZ_DEV)) 
			  prikaziEPotvrdu(true);
		  if (action.equals(PONISTI_DEV)) 
			  ponistiZahtjev(true);
  }
   
  /**
   * Returns false to disable an action; any action not rejected here is left to the superclass
   * rule.
   */
  public boolean isActionPermittedByFrame(String action) {
	  // Viewing needs a loaded record, a document number and status 6.
	  if (action.equals(PRIKAZ) && 
			  (
					  !zahtjevIzdavanjeEPotvrdaForm.getFsa().isDataState()  
					  || zahtjevIzdavanjeEPotvrdaForm.getFormField("F.brojDokumenta").getWrapperField().isNull()
			  		  || zahtjevIzdavanjeEPotvrdaForm.getFormField("F.sifStatusZahtjevEPotvrda").getWrapperField().getIntValue() != 6 
					  )
			     )
				 return false;
	  // The dev view drops only the status condition.
	  if (action.equals(PRIKAZ_DEV) && 
			  (
					  !zahtjevIzdavanjeEPotvrdaForm.getFsa().isDataState()  
					  || zahtjevIzdavanjeEPotvrdaForm.getFormField("F.brojDokumenta").getWrapperField().isNull()
					  )
			     )
				 return false;
	  // && binds tighter than ||, so this disables when there is no data or the status is neither
	  // 1 nor 6; for status 7 both inequalities hold and cancelling is disabled.
	  if (action.equals(PONISTI) && 
			  (
					  !zahtjevIzdavanjeEPotvrdaForm.getFsa().isDataState()  
					  || zahtjevIzdavanjeEPotvrdaForm.getFormField("F.sifStatusZahtjevEPotvrda").getWrapperField().getIntValue() != 1 
					  && zahtjevIzdavanjeEPotvrdaForm.getFormField("F.sifStatusZahtjevEPotvrda").getWrapperField().getIntValue() != 6
					  )
			     )
				 return false;
	  // Dev write actions need only a loaded record and no particular status.
	  if ((action.equals(UBACI_DEV) || action.equals(OBRISI_DEV) || action.equals(PONISTI_DEV) || action.equals(OBRISI_ZAHTJEV_DEV))
			  && !zahtjevIzdavanjeEPotvrdaForm.getFsa().isDataState())
		     return false;
	return super.isActionPermittedByFrame(action);
  }
  
  /**
   * Asks for confirmation, re-checks the status in the database unless jeDev, then sets status 7
   * with the current processing time.
   */
  private void ponistiZahtjev(boolean jeDev) {
	  String upozorenje = "Želite li poništiti zahtjev za izdavanje potvrde? \n";
	  // For status 6 the prompt warns that an already issued certificate will be cancelled.
	  if (zahtjevIzdavanjeEPotvrdaForm.getFormField("F.sifStatusZahtjevEPotvrda").getWrapperField().getIntValue() == 6) upozorenje =
	     "<html>Želite li poništiti već <b>izdanu potvrdu</b> studentu?</html>\n"; 
	  if (!MessageDialog.askConfirm(this, upozorenje, "Poništavanje zahtjeva za izdavanje potvrde")) return;
	  // The form may hold stale data, so the status is read again by idZahtjev directly from the
	  // table the wrapper updates.
	  if (!jeDev) { // provjerimo da nije u međuvremenu došlo do promjena 
		  SmallintField sifStatusZahtjevEPotvrda = new SmallintField();
		  String upit = "SELECT sifStatusZahtjevEPotvrda FROM "+ 
		      zahtjevIzdavanjeEPotvrdaForm.getWrapper().getTable().getUpdateName() +
		      " zahtjevIzdavanjeEPotvrda WHERE idZahtjev = " + 
		      zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField().getQuotedFormatted();
		  try {
			  DbStatement.executeSelectIntoAndRelease(upit,
						new WrapperField[] {
							sifStatusZahtjevEPotvrda
						});
		  } catch(SQLException e) {
			  setMessage(e);
			  return;
		  }
		  // Only statuses 1 and 6 may be cancelled; for example, a request another user already
		  // set to 7 stops here with an error.
		  if (sifStatusZahtjevEPotvrda.getIntValue() == 1 || sifStatusZahtjevEPotvrda.getIntValue() == 6) {
			  // ok
		  } else {
			  MessageDialog.error("Poništavanje zahtjeva nije moguće, jer je u međuvremenu promijenjen status zahtjeva!");
			  return;
		  }
	  }
	  // The id is inlined as a quoted literal by getQuotedFormatted rather than bound as a
	  // parameter.
	  String updString = "UPDATE "+
	      zahtjevIzdavanjeEPotvrdaForm.getWrapper().getTable().getUpdateName() +
	      " SET sifStatusZahtjevEPotvrda = 7, vrijemeObradaZahtjev = CURRENT WHERE idZahtjev = "+
	      zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField().getQuotedFormatted();
	    try {
	      beginWork("ponisti_e_potvrdu");
	      DbStatement.executeUpdateAndRelease(updString);
	      commitWork();
	    } catch(SQLException e) {
	        try {
	          // The cursor is reset before the rollback; if the rollback itself fails, only a
	          // generic message is shown and the original exception is dropped.
	          setDefaultCursor();
	          rollbackWork();
	        } catch (SQLException e2) {
	          setMessage(this, "Neobjašnjiva SQL pogreška!");
	          return;
	        }
	        setMessage(e);
	        return;
	      }
	      // Refetch makes the form show status 7, which in turn disables the actions that need
	      // status 1 or 6.
	      zahtjevIzdavanjeEPotvrdaForm.refetch();
  }
  
  /**
   * Refetches first so the status test uses current database values, then loads the stored PDF
   * bytes and opens them in a temporary file.
   */
  private void prikaziEPotvrdu(boolean jeDev) {
	  zahtjevIzdavanjeEPotvrdaForm.refetch();
	  // Outside dev mode the document is shown only while the request still has status 6.
	  if (!jeDev &&
			  (zahtjevIzdavanjeEPotvrdaForm.getFormField("F.sifStatusZahtjevEPotvrda").getWrapperField().getIntValue() != 6)) {
			  MessageDialog.error("Pregled dokumenta nije moguć, jer je u međuvremenu promijenjen status zahtjeva!");
			  return;
		  }
	  try {
		  LongvarbinaryField dokumentEPotvrdaField = new LongvarbinaryField();
		  // The field starts null, so an unfilled field after the select is treated as a missing
		  // document.
		  dokumentEPotvrdaField.setNull();
		  IzdanaEPotvrdaWrapper izdanaEPotvrda = new IzdanaEPotvrdaWrapper();
          // The table name comes from the wrapper's select name, and the row is matched by the
          // request id.
          String upit = "SELECT dokumentEPotvrda FROM " + izdanaEPotvrda.getTableSelectName() +" izdanaEPotvrda " +
           "WHERE idZahtjev = " + zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField().getQuotedFormatted(); 
          DbStatement.executeSelectIntoAndRelease(upit,
			new WrapperField[] {dokumentEPotvrdaField});
          // A null document produces an information message rather than an error.
          if (dokumentEPotvrdaField.isNull()) {
        	  MessageDialog.information(
        			  "Dokument više nije dostupan!\n\n Elektronički zapis čuva se najmanje 12 mjeseci od trenutka generiranja.");
        	  return;
          } else {
              // A new temp file is created on each view; deleteOnExit removes it only when the JVM
              // exits, not after viewing.
              File pdfTempFile= File.createTempFile("potvrda",".pdf");
              String pdfTempFileName = pdfTempFile.getAbsolutePath();
              pdfTempFile.deleteOnExit();
              FileOutputStream fileOutputStream = new FileOutputStream(pdfTempFileName);
              byte[] buffer = (byte[]) dokumentEPotvrdaField.getValue(); 
              fileOutputStream.write(buffer, 0, buffer.length);
              fileOutputStream.close();
              // The PDF is handed to the operating system's browser call by its absolute path.
              OSCall.startBrowser(pdfTempFileName);
          }
	  } catch(SQLException e) {
		  MessageDialog.error(e.getMessage());
		  return;
	  } catch(IOException io) {
		  MessageDialog.error(this,
			         "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" +
			         io.getMessage());
		  return;
	  }
  }

  /**
   * Dev action that deletes the request record through the form's wrapper inside its own
   * transaction, then refetches.
   */
  private void obrisiZahtjev() {
	  
	  if(! MessageDialog.askConfirm(this, 
			  "Želite li obrisati prikazani zahtjev? \n", "Brisanje zahtjeva")) 
				return;
	    try {
	        beginWork("obrisi_zahtjevUpotvrda");
	        zahtjevIzdavanjeEPotvrdaForm.getWrapper().delete();
	        commitWork();
	      } catch(SQLException e) {
	        try {
	          setDefaultCursor();
	          rollbackWork();
	        } catch (SQLException e2) {
	          setMessage(this, "Neobjašnjiva SQL pogreška!");
	          return;
	        }
	        setMessage(e);
	        return;
	    }
	    zahtjevIzdavanjeEPotvrdaForm.refetch();
  }
  
  /**
   * Dev action that removes the stored document and returns the request to status 1 with no
   * processing time.
   */
  private void obrisiEPotvrdu() {
	  
	  if(! MessageDialog.askConfirm(this, 
			  "Želite li obrisati podatke o izdanoj potvrdi? \nStatus zahtjeva će biti vraćen na 1-Zahtjev postavljen", "Brisanje izdane potvrde")) 
				return;
	  String delString = "DELETE FROM _izdanaEPotvrda  WHERE " +
        "idZahtjev = " + zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField().getQuotedFormatted();
      // Both statements run in one transaction, so the document row removal and the status reset
      // commit or roll back together.
      String updString = "UPDATE _zahtjevIzdavanjeEPotvrda " +
        "SET sifStatusZahtjevEPotvrda = 1, vrijemeObradaZahtjev = NULL " +
        "WHERE idZahtjev = " + zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField().getQuotedFormatted();
	    try {
	        beginWork("obrisi_epotvrdu");
	        DbStatement.executeUpdateAndRelease(delString);
	        DbStatement.executeUpdateAndRelease(updString);
	        commitWork();
	      } catch(SQLException e) {
	        try {
	          setDefaultCursor();
	          rollbackWork();
	        } catch (SQLException e2) {
	          setMessage(this, "Neobjašnjiva SQL pogreška!");
	          return;
	        }
	        setMessage(e);
	        return;
	    }
	    zahtjevIzdavanjeEPotvrdaForm.refetch();
  }

  /**
   * Dev action that picks a PDF, gets a document number and control number for the request from a
   * stored procedure, and inserts them with the file bytes.
   */
  private void ubaciEPotvrdu() {
	  String pdfFilePath = getPdfFilePath();
	  // A cancelled dialog returns null, and nothing is written.
	  if (pdfFilePath == null) return;
	  File file = new File(pdfFilePath);
	  // The length is cast to int for setBinaryStream; a file longer than Integer.MAX_VALUE bytes
	  // would give a wrapped length.
	  int fileLength = (int) file.length();
	  InputStream value = null;
	  FileInputStream fileinp = null;

	  CharField brojDokumenta = new CharField();
	  CharField kontrolniBroj = new CharField();
	  IntegerField idZahtjev = new IntegerField();
	  // The request id is copied into an IntegerField so it can be formatted as the procedure
	  // argument.
	  idZahtjev.setValue(zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField().getValue());
	  // The procedure result fills brojDokumenta and kontrolniBroj in that order; a failure stops
	  // before the file is opened.
	  try {
		    DbStatement.executeSelectIntoAndRelease(
		    		"EXECUTE PROCEDURE getBrojDokumentaIKontrolniBroj(" + idZahtjev.getQuotedFormatted() + ")", 
	          new WrapperField[] {
	            brojDokumenta, kontrolniBroj
	          });
	  } catch(SQLException e) {
	        setMessage(e);
	        return;
	  }
	  try {
	        // The file is opened before the transaction starts, so a missing or unreadable file
	        // aborts without any database work.
	        fileinp = new FileInputStream(file);
	        value = fileinp;
	     } catch(IOException io) {
		       MessageDialog.error(this,
		    		   "Dogodila se pogreška prilikom rada s pdf datotekom! \n" +
	           io.getMessage());
	       return;
	     }
	  try {
          beginWork("ubaci_epotvrdu");
          DbPreparedStatement stat = new DbPreparedStatement();
          // The insert uses a prepared statement, so the PDF is streamed as parameter 4 instead of
          // being inlined.
          stat.prepareStatement("INSERT INTO _izdanaEPotvrda (idZahtjev," +
          		"brojDokumenta, kontrolniBroj, dokumentEPotvrda) " +
          		"VALUES (?,?,?,?)");
          stat.setValueFromWrapperField(1, zahtjevIzdavanjeEPotvrdaForm.getFormField("F.idZahtjev").getWrapperField());
          stat.setValueFromString(2, brojDokumenta.getString(), 1);
          stat.setValueFromString(3, kontrolniBroj.getString(), 1);
          stat.getPreparedStatement().setBinaryStream(4, value, fileLength);
          stat.executeUpdate();
          commitWork();
        } catch(SQLException e) {
          try {
            setDefaultCursor();
            rollbackWork();
          } catch (SQLException e2) {
            setMessage(this, "Neobjašnjiva SQL pogreška!");
            return;
          }
          setMessage(e);
          return;
       }
       // Refetch shows the new document number, which enables the view actions.
       zahtjevIzdavanjeEPotvrdaForm.refetch();
  }
  
  /**
   * Returns the chosen file path, or null on cancel; on approval it stores the file's parent
   * folder under PDFDIR_PATH for the next call.
   */
  private String getPdfFilePath() {
	    String newFilePath;
	    String saveFileDir = UserPropertyManager.getUserProperty(PDFDIR_PATH);
	    File dir = new File(saveFileDir);
	    PdfFileChooser pfc = new PdfFileChooser(dir);
	    // The title and tooltip set here replace those set in the PdfFileChooser constructor.
	    pfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    pfc.setDialogTitle("Odabir pdf datoteke");
	    pfc.setApproveButtonToolTipText("PDF e-potvrde");
	    int returnVal = pfc.showDialog(this, "Izaberi");
	      if (returnVal == JFileChooser.APPROVE_OPTION) {
              newFilePath = pfc.getSelectedFile().getPath();
              UserPropertyManager.setUserProperty(PDFDIR_PATH,
	                pfc.getSelectedFile().getParentFile().getPath());
              return newFilePath;
	      }
	      else return null;
	  }
  
  /**
   * Non-static inner chooser that opens in the given folder and applies PdfFilter.
   */
  public class PdfFileChooser extends JFileChooser {
	    public PdfFileChooser(File currentDirectory) {
			super(currentDirectory);
			setFileFilter(new PdfFilter());
			setFileSelectionMode(JFileChooser.FILES_ONLY);
			setDialogTitle("Izbor pdf datoteke");
			setApproveButtonToolTipText("Učitaj datoteku");
		}
	  }

/**
 * Accepts directories, so the user can navigate, and files whose text after the last dot equals
 * "pdf" in any case.
 */
public class PdfFilter extends FileFilter {
    static final String pdf = "pdf";

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }

        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf('.');
        // The dot must be neither first nor last: "a.PDF" passes, while ".pdf", "a." and "pdf"
        // with no dot are rejected.
        if ((dotIndex > 0) && (dotIndex < fileName.length() -1)) {
            String extension = fileName.substring(dotIndex + 1).toLowerCase();
            if (pdf.equals(extension)) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Text the file chooser shows for this filter in its file type selector.
     */
    public String getDescription() {return "Samo pdf datoteke";}
}
  
  // Code behind End 
}
