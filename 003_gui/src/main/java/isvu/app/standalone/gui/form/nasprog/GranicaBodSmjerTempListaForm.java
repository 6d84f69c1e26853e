/*
 * A grid form lists temporary ECTS point limits for each study direction of a teaching programme,
 * with rows joined to the programme direction and its direction record and sorted by direction
 * name. It works with the head form named "granicaBodSmjerGlava" in the same frame. Grid updates
 * first lock the head row and confirm it still exists, and inserts only lock it. A lookup copies
 * the chosen row's key values into the head form. Insert and delete are refused, and edit is
 * refused once the head is flagged closed. After a commit the form runs a stored procedure, and
 * each edited row must hold a consistent min/max pair.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.GranicaBodSmjerTempWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;

public class GranicaBodSmjerTempListaForm extends GridForm {

	/**
	 * Shared by all methods: setDefaultWrapper creates it, the form fields bind to its columns,
	 * and transferDataFromLookupChild reads the selected values back from it.
	 */
	protected GranicaBodSmjerTempWrapper granicaBodSmjerTemp;	

	/**
	 * The order matters: the wrapper must exist before setDefaultFormFields binds fields to its
	 * nested columns, and both must be done before addToForm lays the fields out.
	 */
	public GranicaBodSmjerTempListaForm(FormFrame frame) {
		super(frame);		
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// tražimo single select
		tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// The attach pattern joins the nasProgSmjer row and its smjer row, which makes the nested
		// fields used below for ordering, fetching and binding reachable.
		rwec.setAttachPattern("/granicaBodSmjerTemp/nasProgSmjer/smjer");
		granicaBodSmjerTemp = new GranicaBodSmjerTempWrapper(rwec);
		
		setWrapper(granicaBodSmjerTemp);
		
		granicaBodSmjerTemp.setOrderBy(new WrapperField[] {granicaBodSmjerTemp.nasProgSmjer.smjer.nazSmjer});
		
		// Every column bound to a form field in setDefaultFormFields appears in this list,
		// including the joined direction name, the parallel-enrolment flag and the three head
		// parameters.
		setFetchFields(new Object[] {
				granicaBodSmjerTemp.sifNasProgSmjer,
				granicaBodSmjerTemp.nasProgSmjer.sifSmjer,
				granicaBodSmjerTemp.nasProgSmjer.smjer.nazSmjer,
				granicaBodSmjerTemp.nasProgSmjer.smjer.upisParalelnogESS,
				granicaBodSmjerTemp.nasProgSmjer.akGodina,
				granicaBodSmjerTemp.nasProgSmjer.sifVU,
				granicaBodSmjerTemp.nasProgSmjer.rbrElUstNastUpis,				
				granicaBodSmjerTemp.upisECTSBodMax,
				granicaBodSmjerTemp.upisECTSBodMin
				});
	}
	
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField(
				"F.sifNasProgSmjer",
				"Šifra nastavnog programa - smjer", 
				"",
				4,
				this
				);
		
		addFormField(
				sifNasProgSmjerFF,
				granicaBodSmjerTemp.sifNasProgSmjer,
				false,
				true);
		
		
		FormField sifSmjerFF = new TextFormField(
				"F.sifSmjer",
				"Šifra smjera", 
				"",
				4,
				this
				);		
		addFormField(sifSmjerFF, granicaBodSmjerTemp.nasProgSmjer.sifSmjer);
		
		FormField nazSmjerFF = new TextFormField(
				"F.nazSmjer",
				"Naziv smjera", 
				"",
				20,
				this
				);		
		addFormField(nazSmjerFF, granicaBodSmjerTemp.nasProgSmjer.smjer.nazSmjer);
		
		// Stored values and labels pair by position, "2" with "Da" and "1" with "Ne". The "1"
		// passed to both factories below is the value shown as "Ne".
		String[] val21 = new String[] {"2","1"};
		String[] dispValDaNe = new String[] {"Da","Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// ovisno verziji guija postavi napuni combo 
		if (GUIApplicationContext.getGuiVersion()==1){
			FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.upisParalelnogESS",
					"Upisuje se paralelno s drugim", 
					"",
					2,
					val21,
					dispValDaNe,
					"1",
					false,
					this
					);
			addFormField(upisParalelnogESSFF, granicaBodSmjerTemp.nasProgSmjer.smjer.upisParalelnogESS);
		} else {
			FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.upisParalelnogESS",
					"Upisuje se paralelno s drugim", 
					"",
					3,
					val21,
					dispValDaNe,
					new Icon[] {yesIcon,noIcon},
					"1",
					false,
					false,
					this
					);
			addFormField(upisParalelnogESSFF, granicaBodSmjerTemp.nasProgSmjer.smjer.upisParalelnogESS);						
		}
		
		 		
		
		
		// The min and max fields are checked together in afterUpdateRowCheck, so a change to
		// either must keep that pairing in mind.
		FormField upisECTSBodMinFF = new TextFormField(
				"F.upisECTSBodMin",
				"Minimalni broj ECTS bodova", 
				"",
				5,
				this
				);				
		addFormField(upisECTSBodMinFF, granicaBodSmjerTemp.upisECTSBodMin);
		upisECTSBodMinFF.setUserDefinedReportLongName("Minimalni broj ECTS bodova");
		
		FormField upisECTSBodMaxFF = new TextFormField(
				"F.upisECTSBodMax",
				"Maksimalni broj ECTS bodova", 
				"",
				5,
				this
				);				
		addFormField(upisECTSBodMaxFF, granicaBodSmjerTemp.upisECTSBodMax);
		upisECTSBodMaxFF.setUserDefinedReportLongName("Maksimalni broj ECTS bodova");
		
		// sifVU, akGodina and rbrElUstNastUpis are the three values transferDataFromLookupChild
		// copies into the head form.
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Šifra visokog učilišta", 
				"",
				4,
				this
				);
		
		addFormField(
				sifVUFF,
				granicaBodSmjerTemp.nasProgSmjer.sifVU,
				false,
				true);
		
		FormField akGodinaFF = new TextFormField(
				"F.akGodina",
				"Akademska godina", 
				"",
				4,
				this
				);				
		addFormField(
				akGodinaFF,
				granicaBodSmjerTemp.nasProgSmjer.akGodina,
				false,
				true);
		
		FormField rbrElUstNastUpisFF = new TextFormField(
				"F.rbrElUstNastUpis",
				"Semestar", 
				"",
				2,
				this
				);				
		addFormField(
				rbrElUstNastUpisFF,
				granicaBodSmjerTemp.nasProgSmjer.rbrElUstNastUpis,
				false,
				true);
	}
	
	// kod ažuriranja treba zaključati glavu u formi granicaBodSmjerGlava
    // i provjeriti da prikazani zapis glave nije u međuvremenu obrisan
    // u protivnom treba odustati od ažuriranja
	protected boolean beforeUpdateGrid(){
		
	    // The head form is fetched by name, and the cast throws ClassCastException if that form is
	    // not a FreeForm.
	    FreeForm form = (FreeForm) frame.getForm("granicaBodSmjerGlava");        
        RowWrapper granicaBodSmjerGlava = form.getWrapper();
        
        // pokušaj zaključavanja
        // ako zaključavanje ne uspije, prekini akciju
        try {
            // If locking fails, cancelUpdate(false) discards the pending grid edits and the SQL
            // error is shown, so the update never proceeds without the lock.
            granicaBodSmjerGlava.lock();            
        } catch (SQLException e) {
            cancelUpdate(false); // poništi promjene koje si načinio
            setMessage(e);
            return false;
        }
        
        // ako je cursor prazan, idi dalje bez provjere  
        if (form.getDbCursor().getRowCount()>0){
          
            // dohvati broj zapisa glave s prikazanim parametrima    
            String upit = "SELECT COUNT(*) FROM " + granicaBodSmjerGlava.getTableSelectName() + " " + "granicaBodSmjerGlava " +
            				"" +
            		" WHERE granicaBodSmjerGlava.sifVU = " + 
            		form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
            		"   AND granicaBodSmjerGlava.akGodina = " + 
            		form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
            		"   AND granicaBodSmjerGlava.rbrElUstNastUpis = " + 
            		form.getFormField("F.rbrElUstNastUpis").getWrapperField().getQuotedFormatted();
            
            // The head is matched on the three parameters shown in the head form. A count of 0
            // means no head row remains for them.
            IntegerField  count = new IntegerField();
            
            try {
                // Every failure path in this method calls cancelUpdate(false) before returning
                // false, so the grid does not keep edits that were refused.
                DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {count});
                
                // nema nijednog zapisa, granicaBodSmjerGlava je obrisana u međuvremenu
                if(count.getIntValue()==0){
                    cancelUpdate(false); // poništi promjene koje si načinio
                    setMessage("Prikazani zapis je u međuvremenu obrisan",Message.ALERT);
                    return false;   
                }
            } 
            // potencijalna SQLException znači transakcijske probleme npr. deadlock
            catch (SQLException e) {
                cancelUpdate(false); // poništi promjene koje si načinio
                setMessage(e);
                return false;   
            }
        }
        
        // Reached only when the lock succeeded and either the head cursor was empty, so no check
        // ran, or the count was above 0.
        return true;
	}
	
	// kod unosa novog zapisa u tablicu treba zaključati glavu u formi granicaBodSmjerGlava    
    // u protivnom odustani od akcije
    protected boolean afterInsertRowCheck(){
       
        // Unlike beforeUpdateGrid, a failed lock here only shows the error and returns false. It
        // neither calls cancelUpdate nor checks whether the head still exists.
        FreeForm form = (FreeForm) frame.getForm("granicaBodSmjerGlava");        
        RowWrapper granicaBodSmjerGlava = form.getWrapper();
        
        // pokušaj zaključavanja glave
        try {
            granicaBodSmjerGlava.lock();            
            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }
	
   public void transferDataFromLookupChild(ClassicForm childForm) {
		
		// The parent transfer runs first so that granicaBodSmjerTemp already holds the chosen
		// row's values when they are copied below.
		super.transferDataFromLookupChild(childForm);		
		
		// prenesi parametre odabranog zapisa u formu glave
		FreeForm form = (FreeForm) frame.getForm("granicaBodSmjerGlava");
		
		// These head-form values are the ones beforeUpdateGrid later reads to build its existence
		// query.
		form.setValue(form.getFormField("F.sifVU"), granicaBodSmjerTemp.nasProgSmjer.sifVU);
		form.setValue(form.getFormField("F.akGodina"), granicaBodSmjerTemp.nasProgSmjer.akGodina);
		form.setValue(form.getFormField("F.rbrElUstNastUpis"), granicaBodSmjerTemp.nasProgSmjer.rbrElUstNastUpis);
		
	}
   
   
   public boolean isActionPermittedMD(String action) {
		
		// Insert and delete are refused for every row. Edit is refused only when the head's
		// oznZakljucan is "D". Any other action, and edit while the flag is anything else, falls
		// through to the parent's rule.
		if (action.equals("Unesi (F8)") ||
			action.equals("Obriši (F3)")){
			return false;
		} else if (action.equals("Izmijeni (F9)")) {
			// ako je glava u formi granicaBodSmjerGlava zaključana, izmjena nije dopuštena
			FreeForm glava = (FreeForm) frame.getForm("granicaBodSmjerGlava");
			String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();
			if (oznZakljuc.equals("D")) {
				return false;
			}
		}
		
		return super.isActionPermittedMD(action);
	}
   
  
   
   
    // nakon pohrane promjena pokreni proceduru izGranicaBodSmjerTemp
   protected void afterUpdatePostCommit(){    
       // Runs only after a successful commit. If the procedure fails, the error is shown and the
       // method still returns normally.
       String upit = "EXECUTE PROCEDURE izGranicaBodSmjerTemp()"; 
   
       try {
           DbStatement.executeUpdateAndRelease(upit);   
       } catch (SQLException e) {
           setMessage(e);
       }           
   }
   
   
   public void beforeUpdate() {
		   // Each edit starts with the cursor on the minimum ECTS field.
		   moveFocus("F.upisECTSBodMin");
	}
   
   
   
   protected boolean afterUpdateRowCheck() {
		
		// Both values are read as formatted text, so an empty string stands for a missing value.
		String minS = getFormField("F.upisECTSBodMin").getWrapperField().getFormatted();		
		String maxS = getFormField("F.upisECTSBodMax").getWrapperField().getFormatted();
		
		System.out.println("");
		System.out.println("--- vrijednosti");
		System.out.println("--- minS: " + minS);
		System.out.println("--- maxS: " + maxS);
		System.out.println("");
		
		
		// When both values are present they are compared as doubles, and equal values pass. For
		// example, min "30" and max "20" are rejected because 30 > 20, while "20" and "20" pass.
		if (!minS.equals("") && !maxS.equals(""))
		{	
			double min = Double.valueOf(minS);		
			double max = Double.valueOf(maxS);
			
			if (min > max) {
				setMessage("Minimalni broj bodova mora biti manji od maksimalnog", new Integer(2));
				return false;
			}
				
		} else {
			// Exactly one empty value is rejected, for example min "" with max "60". Both empty is
			// accepted and falls through to the parent check.
			if ((minS.equals("") && !maxS.equals("")) || (!minS.equals("") && maxS.equals("")) ) {
				setMessage("Mora biti upisan i minimalni i maksimalni broj bodova", new Integer(2));
				return false;
			}
		}
		
		
		// The parent's row checks run only once the min/max rules have passed.
		return super.afterUpdateRowCheck();
	}
}
