/*
 * Lists held-lesson rows for teaching groups and keeps them in step with the other forms of the
 * same frame. The row wrapper has the group (grupaZaNastPred) and the held lesson (odrzanaNastava)
 * attached, and each visible field is bound to one of its columns. The head form
 * "grupaZaNastPredGlava" is read at query time, for the computed student count, and before an
 * insert, for the subject keys of the new row. After an insert, the group's students may be
 * written into the held lesson's student table. After commits, the "odrzanaNastavaLista" and
 * "odrzanaNastavaStudLista" forms are fetched again. A lookup from "grupaZaNastPredLista" during
 * an update can copy several selected rows at once.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.OdrzanaNastavaMDFrame;
import isvu.db.table.stud.StudGrupaZaNast2Table;
import isvu.db.wrapper.nasplan.OdrzanaNastavaGrupaZaNastPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaStudWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.sql.SQLException;

public class OdrzanaNastavaGrupaZaNastPredListaForm extends GridForm {
	/** Binder Wrapper. */
    protected OdrzanaNastavaGrupaZaNastPredWrapper odrzanaNastavaGrupaZaNastPred;
    
    /** Form field s kojim se pretrazuje. */
    protected FormField ffWithFilterValue;
	
    /**
     * Create default instance.
     * 
     * @param frame Parent frame
     */
    public OdrzanaNastavaGrupaZaNastPredListaForm(FormFrame frame) {
    	// Delegates with a null title and a null search field.
    	this(frame, null, null);
    }
    
    /**
     * Create default instance.
     * 
     * @param frame Parent frame
     * @param title Naslov forme
     * @param ffVithFilterValue Form field s kojim se pretrazuje
     */
    public OdrzanaNastavaGrupaZaNastPredListaForm(FormFrame frame, String title, FormField ffVithFilterValue) {
    	super(frame, title);
     
        this.ffWithFilterValue = ffVithFilterValue;
        
        // Order matters: the wrapper must exist before setDefaultFormFields binds fields to its
        // members, and addToForm runs only once the fields exist.
        setDefaultWrapper();
    	setDefaultFormFields();
    
    	addToForm();
    }
    
   
    /**
     * Sets <code>wrapper</code>.
     */
    public void setDefaultWrapper(){
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The two '|'-separated paths attach the group and held-lesson child wrappers to the row
        // wrapper. These are the same children later listed in the fetch fields and used in
        // afterQueryCheck.
        rwec.setAttachPattern(
        		"/odrzanaNastavaGrupaZaNastPred/grupaZaNastPred" +
        	"|/odrzanaNastavaGrupaZaNastPred/odrzanaNastava");
    	
        // The typed field and the inherited wrapper are assigned the same instance, so typed
        // member access and the generic `wrapper` calls act on one object.
        setWrapper(odrzanaNastavaGrupaZaNastPred = new OdrzanaNastavaGrupaZaNastPredWrapper(rwec));
        System.out.println(wrapper.getWrapperTree());
        
        // Postavi default ORDER BY klauzulu.
        odrzanaNastavaGrupaZaNastPred.setDefaultOrderBy();
        
        // Columns of the row wrapper and of both attached children are fetched into each grid row.
        setFetchFields(new Object[] {
        		odrzanaNastavaGrupaZaNastPred,
        		odrzanaNastavaGrupaZaNastPred.odrzanaNastava,
        		odrzanaNastavaGrupaZaNastPred.grupaZaNastPred,
        } );
    }

    /** Kreira i veze Form Fieldse na zapise u wrapperu. */
    public void setDefaultFormFields() {
    	// The field names, such as "F.sifOdrzanaNastava", are looked up by string in
    	// afterInsertRow, afterUpdateRowCheck and beforeInsertRow, so renaming one here breaks
    	// those lookups. This key field has an empty label.
    	FormField sifOdrzanaNastavaFF = new TextFormField("F.sifOdrzanaNastava", "", "", 1, this);
    	addFormField(sifOdrzanaNastavaFF, odrzanaNastavaGrupaZaNastPred.sifOdrzanaNastava);  
        
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
    	addFormField(sifVUFF, odrzanaNastavaGrupaZaNastPred.sifVU);  
		
    	FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
    	addFormField(sifPredFF, odrzanaNastavaGrupaZaNastPred.sifPred);

    	FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
    	addFormField(rbrIzvedbaFF, odrzanaNastavaGrupaZaNastPred.rbrIzvedba);     
       
    	FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 12, this);
    	addFormField(rbrKompIzvPredFF, odrzanaNastavaGrupaZaNastPred.rbrKompIzvPred);   
    	
    	FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 10, this);
    	addFormField(akGodinaFF, odrzanaNastavaGrupaZaNastPred.akGodina);  
    	
    	// Values and display texts pair by index: stored "1" shows as "Zimski" and "2" as
    	// "Ljetni".
    	String[] valuesRbrElUstNast = { "1", "2" };
        String[] displayValuesRbrElUstNast = new String[] {
                "Zimski",
                "Ljetni"
        };
        
        FormField rbrElUstNastFF = 
        	ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.rbrElUstNast",
        			"Semestar",
        			"",
        			7,
        			valuesRbrElUstNast,
        			displayValuesRbrElUstNast,
        			null,
        			true,
        			this);
        addFormField(rbrElUstNastFF, odrzanaNastavaGrupaZaNastPred.rbrElUstNast);
    	
 		
    	FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 10, this);
    	addFormField(oznVrNastFF, odrzanaNastavaGrupaZaNastPred.oznVrNast);    
    	
    	FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa za nastavu", "", 10, this);
    	addFormField(oznGrupaFF, odrzanaNastavaGrupaZaNastPred.oznGrupa);     
    	
    	FormField rasporedjenoStudFF = new TextFormField("F.rasporedjenoStud", "Broj studenata u grupi", "", 10, this);
    	addFormField(rasporedjenoStudFF, odrzanaNastavaGrupaZaNastPred.rasporedjenoStud);    
    	
    	FormField prisutnoStudFF = new TextFormField("F.prisutnoStud", "Broj prisutnih studenata", "", 10, this);
    	addFormField(prisutnoStudFF, odrzanaNastavaGrupaZaNastPred.prisutnoStud);    
    	
    	FormField postotakFF = new TextFormField("F.postotak", "Postotak prisutnih studenata", "", 5, this);
    	addFormField(postotakFF, odrzanaNastavaGrupaZaNastPred.postotak);     
    	
    }
    
    /**
     * @see hr.fer.zpm.app.standalone.gui.form.GridForm#afterQueryCheck()
     */
    protected boolean afterQueryCheck() {
               
    	// The cast requires the frame to hold a FreeForm named "grupaZaNastPredGlava" whose
    	// wrapper is a GrupaZaNastPredGlavaWrapper; any other type throws ClassCastException.
    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();

    	// When the head has a subject, the procedure receives the head's values as quoted literals
    	// taken from the head wrapper at this moment.
    	if (!gw.sifPred.isNull()) {
    		// Ako je sifPred upisan, tada brojRasporedjenihStudenata računaj za tu sifPred i izvedbu
    		odrzanaNastavaGrupaZaNastPred.odrzanaNastava.rasporedjenoStud
    		.setSqlExpressionProcedure(
              "getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, " +
               gw.sifPred.getQuotedFormatted() + ", " +
               gw.rbrIzvedba.getQuotedFormatted() + ", " +
               gw.rbrKompIzvPred.getQuotedFormatted() + ")"
            );
    	} else {
    		// Without a head subject, the procedure arguments are column references under the name
    		// grupaZaNastPredGlava, so the generated query must expose a source by that name.
    		odrzanaNastavaGrupaZaNastPred.odrzanaNastava.rasporedjenoStud
    		.setSqlExpressionProcedure(
            "getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, " +
             " grupaZaNastPredGlava.sifPred, " +
             "grupaZaNastPredGlava.rbrIzvedba, " +
             "grupaZaNastPredGlava.rbrKompIzvPred)"
          );
    		// Only this branch clears the predefined WHERE part; with a head subject it is left as
    		// it was.
    		wrapper.getQBEManager().setPredefinedWherePart("");
    	}
    	
    	
    	
    	// Always returns true, so the query always proceeds.
    	return true;
    }


	/**
	 * @see hr.fer.zpm.app.standalone.gui.form.AbstractForm#transferDataFromLookupChild(hr.fer.zpm.app.standalone.gui.form.ClassicForm)
	 */
	public void transferDataFromLookupChild(final ClassicForm childForm) {
		// Only a lookup from "grupaZaNastPredLista" while an update is started takes the multi-row
		// path; every other case goes to the superclass.
		if (childForm.getName().equals("grupaZaNastPredLista") && fsa.getState()==FSA.UPDATE_STARTED) { 
			GridForm form = (GridForm)childForm;
			// The bound-fields map gives, under this form's name, two parallel arrays: parent
			// field names first and child field names second. Index j pairs them.
			DoubleHashMap boundFields = childForm.getBoundFields();
			Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[])boundFields.getSecond(getName());

			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			// The parent row index is read once. Each pass writes into that row and inserts the
			// next row at the same index.
			int parentSelectedRow = getSelectedRow();
			
			try {
				// Trace with three selected rows: row 1 is copied and a row inserted, row 2 is
				// copied and a row inserted, then row 3 is copied with no insert, giving two
				// insertions. If canParseRowAndColumn is false, no row is inserted and each pass
				// overwrites the same row, so the last selection remains.
				for (int i=0; i<numRows; i++) {
					// fetchAbsolute: java.sql.ResultSet row indexes start at 1
					form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					for (int j=0; j<parentBoundFields.length; j++) {
						FormField pff = getFormField((String)parentBoundFields[j]);
						WrapperField cwf = 
								childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// Referential integrity is checked after each copied field, against the
						// parent's wrapper field.
						wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName()+"="+cwf.getString()+" ");
					}
					// Update current parent cursor.
					updateCursor(parentSelectedRow+1);
					// Refresh the contents of the form.
					wrapperToForm();
					if (canParseRowAndColumn()) {
						// Insert a new row if not the last row.
						if (i<numRows-1) { 
							insertRow(parentSelectedRow);
						}
					}
				}
			} catch (SQLException e) {
				// A failing fetch ends the loop; rows copied so far stay, and the rest are skipped
				// with only a stack trace printed.
				e.printStackTrace();
			}
		} else {
			super.transferDataFromLookupChild(childForm);
		}
	}              
	
		
	protected void afterInsertRow() {
		// The group code is passed already quoted because insertStudents places it straight into
		// the SQL text.
		insertStudents(
			getFormField("F.sifOdrzanaNastava").getWrapperField().getIntValue(),
			getFormField("F.sifPred").getWrapperField().getIntValue(),
			getFormField("F.rbrIzvedba").getWrapperField().getShortValue(),
			getFormField("F.rbrKompIzvPred").getWrapperField().getShortValue(),
			getFormField("F.oznGrupa").getWrapperField().getQuotedFormatted()
		);
    }
    
	/**
	 * Upisuje studente grupe za nastavu na održanu nastavu, ako je na frameu
	 * odabrano dodavanje studenata iz grupe.
	 */
	public void insertStudents (
			int sifOdrzanaNastava, 
			int sifPred,
			short rbrIzvedba,
			short rbrKompIzvPred,
			String oznGrupa
	) {
		// Does nothing unless the frame's add-students-from-group option is set. The frame must be
		// an OdrzanaNastavaMDFrame.
		if (((OdrzanaNastavaMDFrame)frame).isDodajStudenteIzGrupe()) {
		
			OdrzanaNastavaStudWrapper osw = new OdrzanaNastavaStudWrapper();
			StudGrupaZaNast2Table sgnt = new StudGrupaZaNast2Table();
	    	
	    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();
	    	// The lesson duration is read from the held-lesson list form and written as the same
	    	// constant value for every inserted student.
	    	int trajanje = ((OdrzanaNastavaListaForm)frame.getForm("odrzanaNastavaLista")).getFormField("F.trajanjeNastave").getWrapperField().getIntValue();           
	    	// Insert-select that joins the held lesson to the group's student rows on institution,
	    	// academic year (akGodinaIzvKom against akGodina), semester and lesson type, filtered
	    	// by the given subject, offering, component and group. Each student row gets the
	    	// lesson key, JMBAG, the duration and two getNullChar() values. NOT EXISTS skips
	    	// students already recorded for this lesson, so repeated runs do not insert
	    	// duplicates.
	    	String upit = "INSERT INTO " + osw.getTable().getInsertName() + 
	    		" SELECT sifOdrzanaNastava , _studGrupaZaNast.JMBAG , " + trajanje + " , getNullChar() , getNullChar() FROM " +
	    		odrzanaNastavaGrupaZaNastPred.odrzanaNastava.getTableSelectName() + " _odrzanaNastava, " + 
	    		sgnt.getSelectName() + " _studGrupaZaNast" +  	    		
	    		" WHERE _odrzanaNastava.sifOdrzanaNastava = " + sifOdrzanaNastava + 
	    		" AND _odrzanaNastava.sifVU = _studGrupaZaNast.sifVU" +
	    		" AND _studGrupaZaNast.sifPred = " + sifPred +
	    		" AND _studGrupaZaNast.rbrIzvedba = " + rbrIzvedba +
	    		" AND _studGrupaZaNast.rbrKompIzvPred = " + rbrKompIzvPred +
	    		" AND _odrzanaNastava.akGodinaIzvKom = _studGrupaZaNast.akGodina" +
	    		" AND _odrzanaNastava.rbrElUstNast = _studGrupaZaNast.rbrElUstNast" +
	    		" AND _odrzanaNastava.oznVrNast = _studGrupaZaNast.oznVrNast" +
				" AND _studGrupaZaNast.oznGrupa = " + oznGrupa + 
		   		" AND NOT EXISTS (SELECT 1 FROM " + osw.getTable().getInsertName() + " WHERE sifOdrzanaNastava = " + sifOdrzanaNastava + 
	    			" AND JMBAG = _studGrupaZaNast.JMBAG)";  	
	    	
	    	try {
		        DbStatement.executeUpdateAndRelease(upit);
	        } catch (SQLException e) {
	            // On failure the error is shown and the method returns; the already inserted group
	            // row is not touched here.
	            setMessage(e);
	            return;
	        }
		}
	}
	
	
	/**
	 * @see hr.fer.zpm.app.standalone.gui.form.AbstractForm#afterUpdatePostCommit()
	 */
	protected void afterUpdatePostCommit() {
		
		((OdrzanaNastavaListaForm)frame.getForm("odrzanaNastavaLista")).refetch();
		((OdrzanaNastavaStudListaForm)frame.getForm("odrzanaNastavaStudLista")).refetchSingleForm();
	}
	
	/**
	 * Nakon obrisanog terminizranja nastave za grupe odrzanaNastavaLista ce napuniti detalje.
	 * @see hr.fer.zpm.app.standalone.gui.form.AbstractForm#afterDeletePostCommit()
	 */
	protected void afterDeletePostCommit() {		
		((OdrzanaNastavaListaForm)frame.getForm("odrzanaNastavaLista")).refetch();
	}			
	
	/**
	 * Provjerava preklapanje nastave grupe. Ako provjera javi gresku, pita korisnika
	 * zeli li nastaviti s unosom.
	 *
	 * @see hr.fer.zpm.app.standalone.gui.form.AbstractForm#afterUpdateRowCheck()
	 */
	protected boolean afterUpdateRowCheck() {
		// Ako je upisana sifra grupe:
		if (!getFormField("F.oznGrupa").getWrapperField().isNull()) {
			// Any SQLException from chkPreklapanjeNastaveGrupe is treated as an overlap warning,
			// not as a hard failure.
			try {
				// exec proc chkPreklapanjeNastaveGrupe
				DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE chkPreklapanjeNastaveGrupe(" +
				    	getFormField("F.sifOdrzanaNastava").getWrapperField().getQuotedFormatted() +  
				    	", " +
				    	getFormField("F.oznGrupa").getWrapperField().getQuotedFormatted() + 
			    	")"
			    );			    
			} catch (SQLException e) {
				String warn = DbManager.interpret(e) + " Želite li nastaviti s unosom?";
				// The user's answer decides whether saving continues; in that path the superclass
				// check is not run.
				return MessageDialog.askConfirm(this, warn, "Izvođenje nastave za grupu");
			}
		}
		// Reached when no group code is entered or the procedure raised no error.
		return super.afterUpdateRowCheck();
	}	

	/**
	 * Before a new row appears, its subject, offering and component are copied from the head
	 * form's fields, so new rows belong to the head's subject.
	 */
	protected void beforeInsertRow() {
		FreeForm grupaZaNastPredGlavaForm = (FreeForm)frame.getForm("grupaZaNastPredGlava");
		setValue(
			getFormField("F.sifPred"), 
			grupaZaNastPredGlavaForm.getFormField("F.sifPred").getWrapperField().getIntValue()
		);
		
		setValue(
			getFormField("F.rbrIzvedba"), 
			grupaZaNastPredGlavaForm.getFormField("F.rbrIzvedba").getWrapperField().getIntValue()
		);
		
		setValue(
			getFormField("F.rbrKompIzvPred"), 
			grupaZaNastPredGlavaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getIntValue()
		);
	}
	
	/**
	 * @see hr.fer.zpm.app.standalone.gui.form.AbstractForm#afterUpdateRowCheck()
	 */
	protected boolean afterInsertRowCheck() {
		// Inserted rows go through the same overlap check and confirmation as updated rows.
		return afterUpdateRowCheck();
	}
}
