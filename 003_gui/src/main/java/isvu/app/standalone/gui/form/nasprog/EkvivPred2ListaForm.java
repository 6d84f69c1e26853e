/*
 * Lists course equivalence rows from `EkvivPred2Wrapper`, one grid row per new course, showing its
 * code, abbreviation, ECTS, name, first and last academic year and the unit that runs it. Each
 * constructor builds the wrapper before the form fields, because the fields bind to the wrapper's
 * members. During an update, `beforeUpdateGrid` and `afterInsertRowCheck` lock the wrapper of the
 * sibling `predStavEkvivPred` form in the same frame. `afterUpdatePostCommit` then records every
 * cursor row's new-course code in `lastRows`. Rows picked in the `predLista` lookup can be copied
 * in while an update is running, and the edit action is refused.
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

import isvu.db.wrapper.nasprog.EkvivPred2Wrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lista ekvivalencije predmeta
 *
 */


public class EkvivPred2ListaForm extends GridForm {
    protected EkvivPred2Wrapper ekvivPred;

    /**
     * Filled by `afterUpdatePostCommit` with the `F.sifPredNovi` string of each cursor row after a
     * commit.
     */
    protected List lastRows;

    private IntegerField count = new IntegerField();

    /**
     * The order matters: `setDefaultFormFields` reads `ekvivPred`'s fields, so the wrapper must
     * exist first, and `addToForm` needs the fields registered.
     */
    public EkvivPred2ListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
        checkAreaTreeInit();
        
        // The disabled path is one of the three paths attached in `setDefaultWrapper`.
        disableCheckAreaNode("/ekvivPred2/predstavEkvivPred");
        
        lastRows=new ArrayList();
    }
    
    
    public EkvivPred2ListaForm(FormFrame frame, String naslov) {
        super(frame, naslov);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
        checkAreaTreeInit();
        
        disableCheckAreaNode("/ekvivPred2/predstavEkvivPred");
        
        lastRows=new ArrayList();
    }

    /**
     * The attach pattern pulls in the new course, its running unit and `predStavEkvivPred`, so
     * their columns can be fetched alongside each row. Rows are ordered by new-course code,
     * ascending.
     */
    public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/ekvivPred2/predNovi|/ekvivPred2/predstavEkvivPred|/ekvivPred2/predNovi/orgJedIzv");
        setWrapper(ekvivPred = new EkvivPred2Wrapper(rwec));
        ekvivPred.setOrderBy(
            new WrapperField[]{ekvivPred.sifPredNovi},
            new String[]{"ASC"});

        setFetchFields(
                new Object[]{
                    ekvivPred,
                    ekvivPred.predNovi.kratPred,
                    ekvivPred.predNovi.ECTSBod,
                    ekvivPred.predNovi.nazPred,
                    ekvivPred.predNovi.akGodinaPrva,
                    ekvivPred.predNovi.akGodinaZadnja,
                    ekvivPred.predNovi.sifOrgJedIzv,
                    ekvivPred.predNovi.orgJedIzv.nazOrgJed,
                });
    }


    /**
     * The old and new course codes come from the equivalence row itself; the remaining fields show
     * columns of the attached new course and its unit. The names `F.sifPredStari` and
     * `F.sifPredNovi` are looked up by string later in this class.
     */
    public void setDefaultFormFields() {

    	FormField sifPredStariFF = new TextFormField("F.sifPredStari", "Stari predmet", "", 4, this);
        addFormField(sifPredStariFF, ekvivPred.sifPredStari, false, true);

    	FormField sifPredNoviFF = new TextFormField("F.sifPredNovi", "Novi predmet", "", 4, this);
        addFormField(sifPredNoviFF, ekvivPred.sifPredNovi, true, true);
    	
    	FormField predNoviKratPredFF = new TextFormField("F.predNoviKratPred", "Kratica predmeta", "", 8, this);
        addFormField(predNoviKratPredFF, ekvivPred.predNovi.kratPred);
        
    	FormField predNoviECTSBodFF = new TextFormField("F.predNoviECTSBod", "ECTS bodovi", "", 4, this);
        addFormField(predNoviECTSBodFF, ekvivPred.predNovi.ECTSBod);
        
    	FormField predNoviNazPredFF = new TextFormField("F.predNoviNazPred", "Naziv predmeta", "", 36, this);
        addFormField(predNoviNazPredFF, ekvivPred.predNovi.nazPred);
        
    	FormField akGodinaPrvaNoviFF = new TextFormField("F.akGodinaPrvaNovi", "Predavao se od ak.god.", "", 3, this);
        addFormField(akGodinaPrvaNoviFF, ekvivPred.predNovi.akGodinaPrva);
        
    	FormField akGodinaZadnjaNoviFF = new TextFormField("F.akGodinaZadnjaNovi", "Predavao se do ak.god.", "", 3, this);
        addFormField(akGodinaZadnjaNoviFF, ekvivPred.predNovi.akGodinaZadnja);
        
    	FormField sifOrgJedIzvNoviFF = new TextFormField("F.sifOrgJedIzvNovi", "Ustr. jedinica koja izvodi predmet", "", 3, this);
        addFormField(sifOrgJedIzvNoviFF, ekvivPred.predNovi.sifOrgJedIzv);

        FormField nazOrgJedIzvNoviFF = new TextFormField("F.nazOrgJedIzvNovi", "Naziv ustr. jedinice koja izvodi predmet", "", 36, this);
        addFormField(nazOrgJedIzvNoviFF, ekvivPred.predNovi.orgJedIzv.nazOrgJed);                    

    }
    
    
    /*
     * Izmjena nije dopustena jer nema smisla uredjivati ono sto je vec jednom uneseno.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        // The match is on the exact action label, hotkey text included.
        if (action.equals("Izmijeni (F9)")) {
            return false;
        } else {
            return super.isActionPermittedMD(action);
        }
    }

    /**
     * Returning false stops the update. Each failure path first calls `cancelUpdate(false)` and
     * puts the message on the status line. The lock is taken before the existence check, so the
     * count runs against rows already locked.
     */
    @Override
    protected boolean beforeUpdateGrid(){
        //postaviti exclusive lock na podatke u tablici predstavEkvivPred
        FreeForm form=(FreeForm) frame.getForm("predstavEkvivPred");
        RowWrapper predstavEkvivPred=form.getWrapper();
        try {
            predstavEkvivPred.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e); //prikazati vraceni messaage iz baze na statusnoj liniji
            return false;
        }

        //provjeriti da prikazani zapis jos uvijek postoji u ekvivPred tabeli
        if (form.getDbCursor().getRowCount()>0) {
	        String upit= "SELECT COUNT(*) FROM ekvivPred "
	                + " WHERE sifPredStari = " + form.getFormField("F.sifPredStari").getWrapperField().getQuotedFormatted();
	
	        IntegerField count=new IntegerField();
	        try {
	            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
	            if (count.getIntValue()==0) {
	                cancelUpdate(false);
	                setMessage("Prikazani zapis je u međuvremenu obrisan!", Message.ALERT);
	                return false;
	            }
	
	        } catch (SQLException e) {
	            cancelUpdate(false);
	            setMessage(e); //prikazati vraceni messaage iz baze na statusnoj liniji
	        	return false;
	        }
        }

        return true;
    }
    
    /**
     * `fetchAbsolute` is 1-based, so index `i` maps to position `i+1`: with 3 rows it fetches 1,
     * 2, 3. Each fetch loads that row into the fields before `F.sifPredNovi` is read. A fetch
     * error shows the message and stops, keeping codes already added.
     */
    @Override
    protected void afterUpdatePostCommit() {
        //zapamtiti sifre novih predmeta svih redaka u kursoru
        int maxRows=dbcursor.getRowCount();
        for (int i=0; i<maxRows; i++)         
            {
            try {
                dbcursor.fetchAbsolute(i+1);
            } catch (SQLException e) {
                setMessage(e);
                return;
            }

            lastRows.add((Object)getFormField("F.sifPredNovi").getWrapperField().getString());
        }
    }
    
    /**
     * Returns true only when the lock on the `predStavEkvivPred` wrapper succeeds; otherwise it
     * shows the database message and returns false.
     */
    @Override
    protected boolean afterInsertRowCheck(){
        //ako je unesen redak u tabelu ekvivPred, postaviti exclusive lock na podatke u tablici predstavEkvivPred
        
        FreeForm form=(FreeForm) frame.getForm("predstavEkvivPred");
        RowWrapper predstavEkvivPred=form.getWrapper();
        try {
            predstavEkvivPred.lock();
            return true;
        }  catch (SQLException e) {
            //prikazati vraceni messaage iz baze na statusnoj liniji
            setMessage(e);
        }

        return false;
    }
    
    
    /*
	 * Prijenos oznacenih redaka iz liste predmeta u ovu formu dok je u stanju unosa.
	 */
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm){
	    System.out.println(childForm.getName());
    
	    // Rows are only copied from the predLista lookup while the form state is UPDATE_STARTED; any other
	    // child or state goes to the parent handler.
	    if (childForm.getName().equals("predLista") &&
		(fsa.getState() == FSA.UPDATE_STARTED)) {
	
		// The bound fields are keyed by this form's name. The first entry gives this form's field
		// names, the second the lookup's field names, and they are paired by index.
		GridForm form = (GridForm)childForm;
		DoubleHashMap boundFields = childForm.getBoundFields();
	
		Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
		Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
		// Table selections are 0-based, so each is fetched at `selectedRows[i] + 1`.
		int[] selectedRows = form.getTablePanel().getSelectedRows();
		int numRows = selectedRows.length;
		int parentSelectedRow = getSelectedRow();
	
		try {
	
		    for (int i=0; i < numRows; i++){
	
		        form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
	
		        // Postavi sva bounded polja za ovu formu
		        for(int j=0; j<parentBoundFields.length; j++)
		        {
		            FormField pff = getFormField((String)parentBoundFields[j]);
		            WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
		            
		            // Each copied value is checked against its foreign key on this form's wrapper.
		            setValue(pff, cwf);
		            //validacija stranog kljuca
		            wrapper.checkRefInt(pff.getWrapperField());
		            
		            System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
		        }
	
		        // Osvjezi kursor na odabranom retku
		        updateCursor(parentSelectedRow + 1);
		        
		        wrapperToForm();
		        
		        // With 3 selected rows, a new row is inserted after the first and the second but
		        // not the third, so no empty row is left at the end. No row is inserted when
		        // `canParseRowAndColumn()` is false.
		        if (canParseRowAndColumn() && i < numRows - 1) { // Insertiraj novi redak osim ako je zadnji
		            insertRow(parentSelectedRow);
		        }
		    }	
		} catch (SQLException e) {
		    // The exception is only printed; rows already copied stay in the form.
		    e.printStackTrace();
		}
	
		return;
    }else {
        super.transferDataFromLookupChild(childForm);
    }    
}
}
