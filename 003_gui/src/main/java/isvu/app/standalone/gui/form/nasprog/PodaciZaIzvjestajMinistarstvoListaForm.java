/*
 * Lists report rows for the current institution and writes an RTF report for the row the user
 * picks. The constructor first runs the podaciZaIzvjestajMZOS procedure for the institution code,
 * then queries and shows each row's study code, study name and academic year. The Odaberi button,
 * or a double-click while the form is stable, asks for a directory, remembers it as a user
 * property and passes that row's codes to IzvjestajOBrojuStudenata. Odaberi and Odustani both
 * close the frame. The standard insert, edit, fetch and delete actions are refused.
 */
package isvu.app.standalone.gui.form.nasprog;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.report.rtf.mzos.IzvjestajOBrojuStudenata;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PodaciZaIzvjestajMinistarstvoWrapper;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JFileChooser;

public class PodaciZaIzvjestajMinistarstvoListaForm extends GridForm {

	   /** podaciZaIzvjestajMinistarstvo wrapper */
	  protected PodaciZaIzvjestajMinistarstvoWrapper podaciZaIzvjestajMinistarstvo;
	  
	  /**
	   * The same text labels the button and is the action name matched in executeCustomAction and
	   * isCustomActionPermittedRoot, so all of them must use this constant.
	   */
	  private final String ODABERI = "Odaberi";
	  
	  private final String ODUSTANI = "Odustani";
	  
	  /**
	   * The wrapper must exist before the form fields are created, because each field binds to one
	   * of its wrapper fields.
	   */
	  public PodaciZaIzvjestajMinistarstvoListaForm(FormFrame frame) {
		super(frame);

		// set componenets
		setDefaultWrapper();
		setDefaultFormFields(); 
		
		addToForm();
		// allow selecting only one row at a time
		this.setMultiSelectionAllowed(false);
		// The procedure runs before the query so the list reflects the institution's current data.
		// If it fails, an error is shown but the query still runs on whatever rows already exist.
		try{
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE podaciZaIzvjestajMZOS(" + Globals.temUstanova.sifOrgJed.getIntValue() +")" );
		}catch(SQLException e){
			MessageDialog.error("Pogre\u0161ka pri punjenju podataka za prikaz");
			e.printStackTrace();	
		}
		// Starts and confirms a query right away, so the list is filled without the user running a
		// fetch.
		initQuery(true);
		confirmQuery(true);
	}
	  
	  /** Create objects of wrappers and set the default wrapper */
	  public void setDefaultWrapper() {

	    // The wrapper is kept in a field because executeCustomAction reads the selected row's
	    // sifSmjer and akGodina from it.
	    setWrapper(podaciZaIzvjestajMinistarstvo = new PodaciZaIzvjestajMinistarstvoWrapper());

	    podaciZaIzvjestajMinistarstvo.setDefaultOrderBy();
	      
	    setFetchFields(new Object[] { podaciZaIzvjestajMinistarstvo });
	  }
	  
	  /** Create form fields of the default wrapper */
	  public void setDefaultFormFields() {
		  
		  // Each button is both placed on the panel and registered as a custom button, so presses
		  // go to executeCustomAction.
		  ControlButton cb1=new ControlButton(ODABERI);
		  addToButtonPanel(cb1);
		  addCustomButton(cb1);
		  
		  ControlButton cb2=new ControlButton(ODUSTANI);
		  addToButtonPanel(cb2);
		  addCustomButton(cb2);
		  
		  FormField sifSmjerFF;
		  addFormField(sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra studija", "", 4, this), podaciZaIzvjestajMinistarstvo.sifSmjer);
		  
		  FormField nazSmjerFF;
		  addFormField(nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv studija", "", 30, this), podaciZaIzvjestajMinistarstvo.nazSmjer);
		  
		  FormField akGodinaFF;
		  addFormField(akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this), podaciZaIzvjestajMinistarstvo.akGodina);
			  
		 
	  }
	  
	  /** reacts to events when user double clicks a row.*/
	  public void onDoubleClick() {
	    // execute the default action for the row
		  if(isCustomActionPermittedRoot(ODABERI)){
			 // Odaberi is taken only when isCustomActionPermittedRoot allows it, which needs a
			 // stable form state. Otherwise the grid's default double-click handling runs.
			 executeCustomAction(ODABERI);
		  }else{
			  super.onDoubleClick();
		  }
	  }
	  
	//proverava da li korisnik moze da radi u ovoj formi
	  protected boolean isActionPermittedRoot(String action) {
	  	
	  	//proverava da li korisnik moze da radi neku akciju nad ovom formom
	  	if ((action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
	  			|| action.equals("Dohvati (F7)") || action.equals("Obri\u0161i (F3)"))) {
	  		// These labels must match the standard action names exactly, or the action stays
	  		// enabled.
	  		return false;	
	  	}
	  	return super.isActionPermittedRoot(action);
	  }
	  
	  protected void executeCustomAction(String action) {
		  if(action.equals(ODABERI)){
			  // The institution comes from Globals, not from the row, so every report uses the
			  // logged-in institution's code.
			  int sifVU = Globals.temUstanova.sifOrgJed.getIntValue();
			  int sifSmjer = podaciZaIzvjestajMinistarstvo.sifSmjer.getIntValue();
			  int akGodina = podaciZaIzvjestajMinistarstvo.akGodina.getIntValue();
			  File datoteka = odaberiDatoteku(sifVU, sifSmjer, akGodina); 
			  // A null file means the directory dialog was cancelled, so no report is written.
			  if(datoteka != null){
				  
				  try {
					IzvjestajOBrojuStudenata izvjestaj = new IzvjestajOBrojuStudenata();
					izvjestaj.napraviIzvjestaj(datoteka, sifVU, sifSmjer, akGodina);
				} catch (IOException e) { 
					MessageDialog.error("Pogreska pri generiranju izvje\u0161taja:" + e.getMessage());
				} catch (SQLException e) {
					MessageDialog.error("Pogreska pri generiranju izvje\u0161taja:" + e.getMessage());
				} catch (DocumentException e) {
					MessageDialog.error("Pogreska pri generiranju izvje\u0161taja:" + e.getMessage());
				}
			  }
			  // The frame closes in every case: after success, after a reported error, or after a
			  // cancelled dialog.
			  frame.close();
		  } else if(action.equals(ODUSTANI)){
			  frame.close();
		  }
		  
	  }
	  
	  protected boolean isCustomActionPermittedRoot(String action){
		  if(action.equals(ODABERI)){
			  // Selection is allowed only in a stable state, which keeps it from running while a
			  // row is being edited or queried.
			  if (getFsa().isStableState()) {
					return true;
			  }
				  else {
					return false;
				  }
		  } else if (action.equals(ODUSTANI)){
			  return true;
		  }
//		  proverava da li korisnik moze da radi neku akciju nad ovom formom
		  return super.isActionPermittedRoot(action);
	  }
	  
	  private File odaberiDatoteku(int sifVU, int sifSmjer, int akGodina){

				  String path = choosePath(UserPropertyManager
						  .getUserProperty(getPropertyName("lastSaveRtfReportPath")));

				  // choosePath returns an empty string on cancel, and that is the only case that
				  // returns null here.
				  if (path.equals("")) {
					  return null;
				  }

				  // The chosen directory is stored so the next dialog opens there.
				  UserPropertyManager.setUserProperty(
						  (getPropertyName("lastSaveRtfReportPath")), path);

				  // For example, sifVU 12, sifSmjer 345 and akGodina 7 give
				  // Izvjestaj_12_345_7.rtf.
				  String fileName = "Izvjestaj_" + sifVU + "_" + sifSmjer + "_" + akGodina + ".rtf"; 

				  return new File(path + System.getProperty("file.separator") + fileName + System.getProperty("file.separator"));
	  }
	  
	  private String choosePath(String initPath) {

		  // The chooser opens at the last saved path. A null parent means the dialog is not
		  // attached to the form's window.
		  JFileChooser fc = new DirFileChooser(new File(initPath));

		  if (fc.showDialog(null, "Prihvati") == JFileChooser.APPROVE_OPTION) {
			  return fc.getSelectedFile().getAbsolutePath();
		  } else {
			  return new String("");
		  }
	  }
	  
	}
