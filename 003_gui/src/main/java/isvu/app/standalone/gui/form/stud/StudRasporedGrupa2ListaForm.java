/*
 * Manages a detail grid of StudRasporedGrupa2Wrapper rows under a master form registered in the
 * same frame as studRasporedGrupaGlava. The constructor builds the wrapper, binds the fields and
 * adds them to the form, then initialises the check-area tree with the master node disabled. The
 * update and insert hooks lock the master's wrapper first and query StudGrupaZaNast2 rows by the
 * master's sifVU and JMBAG. Lookup results are copied back into the master, and delete and insert
 * actions are refused in this grid.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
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

import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;
import isvu.db.wrapper.stud.StudRasporedGrupa2Wrapper;

import java.sql.SQLException;

public class StudRasporedGrupa2ListaForm extends GridForm{
	
	
	/**
	 * Root wrapper shared by the field bindings, the fetch list and transferDataFromLookupChild.
	 */
	protected StudRasporedGrupa2Wrapper studRasporedGrupa2;
	
	public StudRasporedGrupa2ListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
    	checkAreaTreeInit();
    	//disabliraj master cvor studRasporedGrupaGlava
        disableCheckAreaNode("/studRasporedGrupa2/studRasporedGrupaGlava");
	}
	
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only two paths are attached: the master row and the chain down to pred, which supplies
		// nazPred and kratPred in the fetch list.
		rwec.setAttachPattern("/studRasporedGrupa2/studRasporedGrupaGlava|/studRasporedGrupa2/kompIzvPredAkGod/kompIzvPred/izvPred/pred");
		studRasporedGrupa2 = new StudRasporedGrupa2Wrapper(rwec);
		setWrapper(studRasporedGrupa2); 
		studRasporedGrupa2.setDefaultOrderBy();
		// Besides the root wrapper, this list names the two pred columns directly, since they are
		// the only values read through the nested chain.
		setFetchFields(new Object [] {studRasporedGrupa2,
                                studRasporedGrupa2.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred,
                                studRasporedGrupa2.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred
		});
	}
	
	public void setDefaultFormFields(){
		// JMBAG, sifVU and rbrElUstNast are the only fields added with an empty label and the two
		// extra boolean arguments.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "","",7,this);
		addFormField(JMBAGFF, studRasporedGrupa2.JMBAG,false,true);
		FormField sifVUFF = new TextFormField("F.sifVU", "","",4,this);
		addFormField(sifVUFF, studRasporedGrupa2.sifVU,false,true);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet","",9,this);
		addFormField(sifPredFF, studRasporedGrupa2.sifPred);
		// Every column except JMBAG, sifVU and oznGrupa gets input disabled, so oznGrupa is the
		// only labelled field left with input enabled.
		sifPredFF.setInputEnabled(false);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta","",40,this);
		addFormField(nazPredFF, studRasporedGrupa2.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred);
		nazPredFF.setInputEnabled(false);
		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta","",15,this);
		addFormField(predKratPredFF, studRasporedGrupa2.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred);
		predKratPredFF.setInputEnabled(false);
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba","",8,this);
		addFormField(rbrIzvedbaFF, studRasporedGrupa2.rbrIzvedba);
		rbrIzvedbaFF.setInputEnabled(false);		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta","",12,this);
		addFormField(rbrKompIzvPredFF, studRasporedGrupa2.rbrKompIzvPred);
		rbrKompIzvPredFF.setInputEnabled(false);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina","",10,this);
		addFormField(akGodinaFF, studRasporedGrupa2.akGodina);
		akGodinaFF.setInputEnabled(false);
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "","",4,this);
		addFormField(rbrElUstNastFF, studRasporedGrupa2.rbrElUstNast,false,true);
		rbrElUstNastFF.setInputEnabled(false);
		FormField semestarFF = new TextFormField("F.semestar", "Semestar","",10,this);
		addFormField(semestarFF, studRasporedGrupa2.semestar);
		semestarFF.setInputEnabled(false);
		semestarFF.setUserDefinedReportLongName("Semestar");
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave","",15,this);
		addFormField(oznVrNastFF, studRasporedGrupa2.oznVrNast);
		oznVrNastFF.setInputEnabled(false);
		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa","",15,this);
		addFormField(oznGrupaFF, studRasporedGrupa2.oznGrupa);
	}
	
	
	@Override
	protected boolean beforeUpdateGrid(){
		//zakljucavamo master studRasporedGrupaGlava
		FreeForm form = (FreeForm) frame.getForm("studRasporedGrupaGlava");
		RowWrapper studRasporedGrupaGlava = form.getWrapper();
		try {
			// The master lock comes first. If it fails, the update is cancelled, the SQL error is
			// shown, and returning false stops the update.
			studRasporedGrupaGlava.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		// The existence check runs only when the master cursor holds rows. With an empty master,
		// the method returns true after the lock alone.
		if(form.getDbCursor().getRowCount()>0){
		
			
			StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
			// Counts StudGrupaZaNast2 rows matching the master form's sifVU and JMBAG, with both
			// values inlined into the SQL text via getQuotedFormatted.
			String upit = "SELECT COUNT(*) FROM " + studGrupaZaNast2Wrapper.getTableSelectName() + " studGrupaZaNast  "+
			"WHERE sifVU = "+form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
			" AND JMBAG = "+ form.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();
	
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit,new WrapperField [] {count});
				// A count of 0 means the displayed master row is gone, so the update is cancelled
				// with an alert. Any positive count lets the update through.
				if(count.getIntValue()==0){
					cancelUpdate(false);
	
					setMessage("Prikazani zapis je u me\u0111uvremenu obrisan",Message.ALERT);
	
					return false;
				}
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}

		return true;
	}
	
	

	
	
	@Override
	protected boolean afterInsertRowCheck() {
		FreeForm form = (FreeForm) frame.getForm("studRasporedGrupaGlava");
		RowWrapper studRasporedGrupaGlava = form.getWrapper();
		try {
			// Locks the master after an inserted row is checked. A lock failure shows the error
			// and returns false.
			studRasporedGrupaGlava.lock();
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}


	protected boolean afterUpdateCheck() {
			// Runs only when the form state machine is in INSERT_STARTED; every other state passes at
			// once.
			if(getFsa().getState()==FSA.INSERT_STARTED){
					FreeForm form = (FreeForm) frame.getForm("studRasporedGrupaGlava");
				StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
				// Same count as in beforeUpdateGrid, again keyed only on the master's jmbag and
				// sifVU.
				String upit = "SELECT COUNT(*) FROM " + studGrupaZaNast2Wrapper.getTableSelectName() + " studGrupaZaNast  "+
				"WHERE jmbag = "+form.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
				" AND sifVU = "+form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
		
				IntegerField count = new IntegerField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit,new WrapperField [] {count});
					// A count of 0 or 1 passes. A count of 2 or more shows the alert, moves focus
					// to this grid's F.JMBAG field and returns false.
					if(count.getIntValue()>1){
		
			
				setMessage(
	                    "U tablicu\n" +
	                    "               Raspored studenata po grupama\n"+
	                    "nije dozvoljeno unijeti zapis s navedenim vrijednostima za polja:\n"+
	                    "                    \u0161ifra visokog u\u010dili\u0161ta\n"+
	                    "                            JMBAG\n"+
	                    "                      redni broj izvedbe\n"+
	                    "            redni broj komponente izvedbe predmeta\n" +
	                    "                       akademska godina\n"+
	                    "                     oznaka vrste nastave\n"+
	                    "ukoliko u tablici ve\u0107 postoji zapis s takvim vrijednostima.",
	                Message.ALERT
	            );															
					moveFocus(getFormField("F.JMBAG"));
					return false;
			        
					}
					return true;
		        
		    } catch (SQLException e) {
		        // A query failure also returns false, leaving focus on F.JMBAG.
		        setMessage(e);
		        //treba se pozicinirati na error field
		        moveFocus(getFormField("F.JMBAG"));
		        return false;
		    }
		
		}else{
			return true;
		}	
	}
	
	
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// After the default transfer, the row's sifVU and JMBAG are written into the master's
		// fields of the same names, keeping the master in step with the chosen lookup row.
		super.transferDataFromLookupChild(childForm);
		FreeForm form = (FreeForm) frame.getForm("studRasporedGrupaGlava");
		form.setValue(form.getFormField("F.sifVU"),studRasporedGrupa2.sifVU);
		form.setValue(form.getFormField("F.JMBAG"),studRasporedGrupa2.JMBAG);
	}
	
	@Override
	public void fetchFromMaster(ClassicForm parentForm) {
		// Only delegates to the superclass.
		super.fetchFromMaster(parentForm);
	}

	@Override
	public boolean isActionPermittedMD(String action) {
		// Matches the exact action labels, key hints included, so a label differing in any
		// character is not blocked. Every other action falls back to the superclass.
		if(
				action.equals("Obri\u0161i (F3)") ||
				action.equals("Unesi (F8)")
	
		){
			return false;
		}else{
			return super.isActionPermittedMD(action);
		}
			
	}

}
