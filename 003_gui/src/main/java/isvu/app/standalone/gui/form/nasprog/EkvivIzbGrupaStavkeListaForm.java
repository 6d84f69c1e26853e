/*
 * Grid of items under the "ekvivIzbGrupaGlava" header form in the same frame; each item pairs
 * sifIzbGrupaStara with an equivalent sifIzbGrupaNova, whose name and description are shown. The
 * header row is locked before a grid update and before a row insert. An update also checks that
 * the header's sifIzbGrupaStara still exists in ekvivIzbGrupa. Groups picked in the
 * "izbGrupaLista" lookup during an update become one row each. After an update commit, the
 * sifIzbGrupaNova of every row is appended to lastRows. Edit is refused.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.EkvivIzbGrupaStavkeWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EkvivIzbGrupaStavkeListaForm extends GridForm  {
    protected EkvivIzbGrupaStavkeWrapper ekvivIzbGrupaStavke;    
    protected List lastRows;
    private IntegerField count = new IntegerField();
   

    /**
     * Initialize form. Call setDefaultWrapper and setDefaultFormFields.
     */
    public EkvivIzbGrupaStavkeListaForm(FormFrame frame) {
    	this(frame, null);
	}
    
    public EkvivIzbGrupaStavkeListaForm(FormFrame frame, String naslov) {
    	super(frame, naslov);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();              
        // The header node is disabled only after checkAreaTreeInit has run.
        disableCheckAreaNode("/ekvivIzbGrupaStavke/ekvivIzbGrupaGlava");
        // Collects the sifIzbGrupaNova strings that afterUpdatePostCommit appends.
        lastRows = new ArrayList();
    }

    /**
     * Set wrapper that is (by default) used in this form.
     */
    public void setDefaultWrapper() {    	
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ekvivIzbGrupaStavke/izbGrupaN"+"|"+"/ekvivIzbGrupaStavke/ekvivIzbGrupaGlava");              
        setWrapper(ekvivIzbGrupaStavke = new EkvivIzbGrupaStavkeWrapper(rwec));
        // Items are listed by sifIzbGrupaNova, ascending.
        ekvivIzbGrupaStavke.setOrderBy(new WrapperField[] { ekvivIzbGrupaStavke.sifIzbGrupaNova },new String[]  { "ASC" });
        setFetchFields(new Object[] { ekvivIzbGrupaStavke, ekvivIzbGrupaStavke.izbGrupaNova });        
    }

    /**
     * Set default field settings (name == db column name).
     */
    public void setDefaultFormFields() {    	
    	FormField sifIzbGrupaStaraFF = new TextFormField("F.sifIzbGrupaStara","Izborna grupa","",4,this);
        addFormField(sifIzbGrupaStaraFF, ekvivIzbGrupaStavke.sifIzbGrupaStara, false, true);
         
        FormField sifIzbGrupaNovaFF = new TextFormField("F.sifIzbGrupaNova","Izborna grupa - ekvivalent","",4,this);
        addFormField(sifIzbGrupaNovaFF, ekvivIzbGrupaStavke.sifIzbGrupaNova, true, true);  
        
        FormField izbGrupaNovaNazIzbGrupaFF = new TextFormField("F.izbGrupaNovaNazIzbGrupa",
        		"Naziv izborne grupe - ekvivalenta","",36,this);
        addFormField(izbGrupaNovaNazIzbGrupaFF, ekvivIzbGrupaStavke.izbGrupaNova.nazIzbGrupa);            
        
        FormField izbGrupaNovaOpisIzbGrupaFF = new TextFormField("F.izbGrupaNovaOpisIzbGrupa",
        		"Opis izborne grupe - ekvivalenta","",20,this);
        addFormField(izbGrupaNovaOpisIzbGrupaFF, ekvivIzbGrupaStavke.izbGrupaNova.opisIzbGrupa);        
    }
    
    @Override
    protected boolean isActionPermittedMD(String akcija) {
    	if( akcija.equals("Izmijeni (F9)") ) {
            return false;
        }
        else {
            return super.isActionPermittedMD(akcija);
        }    	
    }
       
    @Override
    protected boolean beforeUpdateGrid(){
    	FreeForm form=(FreeForm)this.frame.getForm("ekvivIzbGrupaGlava");      	
		RowWrapper ekvivIzbGrupaGlava=form.getWrapper();		
		try {
			// The header row is locked first; if that fails, the update is cancelled and refused.
			ekvivIzbGrupaGlava.lock();
		} catch (SQLException e) {
			this.cancelUpdate(false);
			setMessage(e);
			return false;
		}    		    		
		// The existence check runs only when the header cursor has rows; with none, the update
		// goes ahead.
		if (form.getDbCursor().getRowCount() > 0) {
			String upit=
				 "SELECT COUNT(*) FROM ekvivIzbGrupa  WHERE "
				+"sifIzbGrupaStara = "+form.getFormField("F.sifIzbGrupaStara").getWrapperField().getQuotedFormatted();
			IntegerField count=new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] { count });
				// A count of 0 means the header's row was deleted meanwhile, so the update is
				// cancelled with an alert. A count of 2, or any other non-zero value, lets it
				// proceed.
				if (!(count.getIntValue() != 0)) {					
			    	this.cancelUpdate(false);
			    	setMessage("Prikazani zapis je u me\u0111uvremenu obrisan!",Message.ALERT);
			    	return false;			    	
			}			
			} catch (SQLException e) {
				this.cancelUpdate(false);
				setMessage(e);
				return false;
			} 			 			 			       
		}		
    	return true;
    }
    
    @Override
    protected void afterUpdatePostCommit() {
    	int maxRows=this.dbcursor.getRowCount();    	
    	for( int i=0; i<maxRows; i++) {      	
            try {
                // fetchAbsolute is 1-based, so loop indexes 0..maxRows-1 are fetched as
                // 1..maxRows; with 4 rows, positions 1 to 4.
                dbcursor.fetchAbsolute(i+1);                
            } catch (SQLException e) {
                this.setMessage(e);
                // A failed fetch stops the loop, and codes already added stay in lastRows.
                return;
            }
            String sifIzbGrupaNova=getFormField("F.sifIzbGrupaNova").getWrapperField().getString();
            lastRows.add(sifIzbGrupaNova);
    	}
    }
    
    
    @Override
    protected boolean afterInsertRowCheck() {    	
    	FreeForm form=(FreeForm)this.frame.getForm("ekvivIzbGrupaGlava");      	
		RowWrapper ekvivIzbGrupaGlava=form.getWrapper();		
		try {
			// Inserting a row is refused when the header row cannot be locked.
			ekvivIzbGrupaGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;			
		}    		    
    	return true;
    }
        
    @Override
    public void transferDataFromLookupChild(ClassicForm childForm) {
       	System.out.println(childForm.getName());    	
    	// Only selections from izbGrupaLista made while the form is in UPDATE_STARTED become one inserted
    	// item per selected group; other lookups go to the parent.
    	if( childForm.getName().equals("izbGrupaLista") && this.fsa.getState() == FSA.UPDATE_STARTED ) 
     	{
    		GridForm form = (GridForm) childForm;
            // The bound-field map is keyed by this form's name. Its first side lists this form's
            // field names and its second side lists the lookup's, paired by index.
            DoubleHashMap boundFields = childForm.getBoundFields();
            Object[] parentBoundFields = (Object[]) boundFields.getFirst(this.getName());
            Object[] childBoundFields = (Object[]) boundFields.getSecond(this.getName());
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length;
            int parentSelectedRow = this.getSelectedRow();
            try {
                for( int i=0; i<numRows; i++ ) {
                    // Table rows are 0-based and the cursor is 1-based, so selected rows {0, 2, 5}
                    // are fetched as 1, 3 and 6.
                    form.getDbCursor().fetchAbsolute(selectedRows[i]+1);                              
                    for( int j=0; j<parentBoundFields.length; j++) {
                        FormField pff = getFormField((String)parentBoundFields[j]);
                        WrapperField cwf=childForm.getFormField((String)childBoundFields[j]).getWrapperField();
                        setValue(pff,cwf);                        
                        // Each copied value goes through checkRefInt before the next field is
                        // copied. An SQLException ends the whole transfer, and rows already filled
                        // remain.
                        wrapper.checkRefInt(pff.getWrapperField());
                        System.out.print(cwf.getName()+"="+cwf.getString()+" ");
                    }
                    // For every selection, the cursor is updated at the same position,
                    // parentSelectedRow+1, fixed when the transfer began.
                    updateCursor(parentSelectedRow+1);
                    wrapperToForm();                   
                    // Rows are inserted only between selections, so three selected groups give two
                    // insertRow calls, and each also needs canParseRowAndColumn to be true.
                    if( canParseRowAndColumn() && i < numRows-1 ) {
                         insertRow(parentSelectedRow);           
                    }
                }
            }
            catch( SQLException e ) {
                e.printStackTrace();
            }             	
    	} else {
    		super.transferDataFromLookupChild(childForm);
    	}
    }   
       
}
