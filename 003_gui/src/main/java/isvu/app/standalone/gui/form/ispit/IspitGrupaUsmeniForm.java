/*
 * Edits one oral-exam group at a time, restricted to groups of exam type 'U' that the database
 * function allows to be shown. The institution fields are filled from the current institution held
 * in Globals before a query or an insert. On insert, the date and institution values are copied
 * out before commit and written back after it, so they stay on the form. The form then switches to
 * the related subject grid in insert mode. A non-zero difference between scheduled and total
 * students shows the scheduled count in bold red. The check procedure must pass before any update
 * or delete.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.IspitGrupaUsmeniWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

public class IspitGrupaUsmeniForm extends FreeForm {
    /**
     * Single wrapper behind every field; it joins the organisational unit and its generic unit, so
     * names can be shown next to the codes.
     */
    protected IspitGrupaUsmeniWrapper ispitGrupaUsmeni;
    
    /**
     * Default font and colour of the scheduled-students field, captured when the fields are built
     * and used by refresh to undo the highlight.
     */
    protected Font dfont;
    protected Color dfg;
    
    /**
     * c1 and f1 are the highlight colour and font that refresh uses when the counts differ.
     */
    protected Color c1;
    protected Color c2;
    protected Font f1;
    protected Font f2;
    
    // vrijednosti glave sačuvane prije commita i vraćene nakon unosa
    DateField datumRok = new DateField();
    IntegerField sifVU = new IntegerField();
    CharField nazVU = new CharField();
    /**
     * While true, the wrapper's delete and lock report success without touching the database; only
     * deleteGlava sets it, and it resets it afterwards.
     */
    private boolean isEmpty = false;
    
    /**
     * The wrapper must exist before the fields, because each field binds to one of its columns.
     */
    public IspitGrupaUsmeniForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
    
	public void setDefaultWrapper() {
        // Joins the group's organisational unit and that unit's generic unit, which supply the two
        // name fields.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                    "/ispitGrupa/orgJed|" +
                    "/ispitGrupa/orgJed/genOrgJed");
        
        // The overrides read isEmpty at call time, so deleteGlava can switch them on for a single
        // initDelete call.
        ispitGrupaUsmeni = new IspitGrupaUsmeniWrapper(rwec) {
        	
        	// dok je isEmpty postavljen, brisanje ne ide u bazu
            public int delete() throws SQLException {
            	if (!isEmpty)
            		return super.delete();
            	else
            		return 1;
            }
            
            // dok je isEmpty postavljen, zaključavanje se preskače
            public boolean lock() throws SQLException {
            	if (!isEmpty)
            		return super.lock();
            	else
            		return true;
            }
        };
        setWrapper(ispitGrupaUsmeni);
        
        // Fixed part of every query: only oral groups ('U') for which mozePrikazIspitGrupa returns
        // 1 are ever fetched, whatever the user enters as criteria.
        String dodatniUvjet = " ispitGrupa.vrstaIspita = 'U'AND mozePrikazIspitGrupa (ispitGrupa.sifIspitGrupa) = 1";
        ispitGrupaUsmeni.getQBEManager().setPredefinedWherePart(dodatniUvjet);
        
        //izbacuje predIspitGrupa, terminUsmeni i terminPokazPismeni iz provjere
        ArrayList excludeList = new ArrayList();
        excludeList.add("predIspitGrupa");
        excludeList.add("terminUsmeni");
        excludeList.add("terminPokazPismeni");
        ispitGrupaUsmeni.setCheckRefConstraintExcludeList(excludeList);

        // Newest exam date first, then by institution and group code; for example, two groups on
        // the same date at institution 5 come out as group 12 before group 40.
        ispitGrupaUsmeni.setOrderBy(
        	new WrapperField[] {
        		ispitGrupaUsmeni.datumRok,
        		ispitGrupaUsmeni.sifVU,
        		ispitGrupaUsmeni.sifIspitGrupa
            },
            new String[] {
            	"DESC",
        		"ASC",
        		"ASC"
            }
        );
	}

	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
            "F.sifVU",
            "Visoko učilište",
            "",
            5,
            this
        );
        addFormField(sifVUFF, ispitGrupaUsmeni.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        FormField nazVUFF = new TextFormField(
            "F.nazVU",
            "",
            "",
            41,
            this
        );
        addFormField(nazVUFF, ispitGrupaUsmeni.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
        
        FormField orgJedNazGenOrgJedFF = new TextFormField(
            "F.orgJedNazGenOrgJed",
            "",
            "",
            15,
            this
        );
        addFormField(orgJedNazGenOrgJedFF, ispitGrupaUsmeni.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

        simpleLayoutAddNewline();
        
        // The institution code comes from the current institution, so it cannot be changed on
        // update.
        sifVUFF.setUpdateEnabled( false );

        FormField sifIspitGrupaFF = new TextFormField(
            "F.sifIspitGrupa",
            "Ispitna grupa",
            "",
            5,
            this
        );
        addFormField(sifIspitGrupaFF, ispitGrupaUsmeni.sifIspitGrupa);

        FormField datumRokFF = new TextFormField(
            "F.datumRok",
            "Datum roka",
            "",
            6,
            this
        );
        addFormField(datumRokFF, ispitGrupaUsmeni.datumRok);
        // The exam date of an existing group is fixed; it can only be entered on insert.
        datumRokFF.setUpdateEnabled( false );
        
        simpleLayoutAddSpaces(-1);
        
        FormField oslStudPismeniFF = new TextFormField(
            "F.oslStudPismeni",
            "Oslobođeno pismenog",
            "",
            3,
            this
        );
        addFormField(oslStudPismeniFF, ispitGrupaUsmeni.oslStudPismeni);
        oslStudPismeniFF.setUserDefinedReportLongName("Oslobođeno pismenog");

        simpleLayoutAddSpaces(-1);
        
        FormField oslStudUsmeniFF = new TextFormField(
            "F.oslStudUsmeni",
            "Oslobođeno usmenog",
            "",
            3,
            this
        );
        addFormField(oslStudUsmeniFF, ispitGrupaUsmeni.oslStudUsmeni);
        oslStudUsmeniFF.setUserDefinedReportLongName("Oslobođeno usmenog");

        simpleLayoutAddSpaces(-1);
        
        FormField ispitPovStudFF = new TextFormField(
            "F.ispitPovStud",
            "Ispit pred povj.",
            "",
            3,
            this
        );
        addFormField(ispitPovStudFF, ispitGrupaUsmeni.ispitPovStud);
        ispitPovStudFF.setUserDefinedReportLongName("Studenata za ispit pred povj.");
        
        FormField vrstaIspitaFF = new TextFormField(
            "F.vrstaIspita",
            "Vrsta ispita",
            "",
            2,
            this
        );
        addFormField(vrstaIspitaFF, ispitGrupaUsmeni.vrstaIspita, false);
        
        simpleLayoutAddNewline();
        
        FormField komentarFF = new TextFormField(
            "F.komentar",
            "Komentar",
            "",
            31,
            this
        );
        addFormField(komentarFF, ispitGrupaUsmeni.komentar);

        simpleLayoutAddSpaces(0);

        FormField ukStudUsmeniFF = new TextFormField(
            "F.ukStudUsmeni",
            "Broj studenata za rasporediti",
            "",
            3,
            this
        );
        addFormField(ukStudUsmeniFF, ispitGrupaUsmeni.ukStudUsmeni);
        ukStudUsmeniFF.setUserDefinedReportLongName("Broj studenata za rasporediti");
        
        simpleLayoutAddSpaces(0);

        FormField raspStudUsmeniFF = new TextFormField(
            "F.raspStudUsmeni",
            "Raspoređeno",
            "",
            3,
            this
        );
        addFormField(raspStudUsmeniFF, ispitGrupaUsmeni.raspStudUsmeni);
        raspStudUsmeniFF.setUserDefinedReportLongName("Raspoređeno studenata");

        // These must be read from the component before refresh ever changes them, or the later
        // reset would restore the highlight instead of the original look.
        dfg = raspStudUsmeniFF.getFormComponent().getForeground();
        dfont = raspStudUsmeniFF.getFormComponent().getFont();
        c1 = Color.red;
        c2 = Color.blue;
        f1 = dfont.deriveFont(Font.BOLD, 14.0f);
        f2 = dfont.deriveFont(Font.ITALIC);

        simpleLayoutAddNewline();
    }
	
	/**
	 * Presets the institution code and both names from the current institution, then pushes the
	 * wrapper values to the screen so the user only fills in the group criteria.
	 */
	public void beforeQuery() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.sifIspitGrupa"));
    }
    
    /**
     * The orgJed check is switched off while the institution values are set and then switched back
     * on.
     */
    public void beforeInsert() {
    	
    	disableCheckAreaNode("/ispitGrupa/orgJed");
    	
        // New groups are always oral, which matches the fixed 'U' condition of the query.
        setValue(getFormField("F.vrstaIspita"), "U");
        beforeQuery();
        // Placed after beforeQuery so it replaces that method's focus on the group code with the
        // date field.
        moveFocus(getFormField("F.datumRok"));
        
        enableCheckAreaNode("/ispitGrupa/orgJed");
    }

    /**
     * Copies the header values aside first, so afterInsertPostCommit can restore them after the
     * commit has run.
     */
    public boolean afterInsertPreCommit() {
    	
    	saveData();
    	
	   	return super.afterInsertPreCommit();
    }

    protected void afterInsertPostCommit() {
    	super.afterInsertPostCommit();
    	
    	// Restores the saved date and institution before the subject grid opens, so the screen
    	// still shows them.
    	loadData();
    	
        // Opens the grid of this group's subjects in insert mode with the cursor on the subject
        // code; the frame must contain a form named predIspitGrupaUsmeniLista.
        GridForm form = (GridForm)frame.getForm("predIspitGrupaUsmeniLista");
        form.executeAction("Unesi (F8)");
        form.moveFocus(form.getFormField("F.sifPred"));
    }
    
    /**
     * Keeps only the date, institution code and institution name; the other columns are not
     * carried over.
     */
    public void saveData() {
    	datumRok.setValue(ispitGrupaUsmeni.datumRok.getValue());
    	sifVU.setValue(ispitGrupaUsmeni.sifVU.getValue());
    	nazVU.setValue(ispitGrupaUsmeni.orgJed.nazOrgJed.getValue());
    }
    
    /**
     * Writes the saved values back into the wrapper and repaints the fields; it is meaningful only
     * after saveData.
     */
    public void loadData() {
    	ispitGrupaUsmeni.datumRok.setValue(datumRok.getValue());
    	ispitGrupaUsmeni.sifVU.setValue(sifVU.getValue());
    	ispitGrupaUsmeni.orgJed.nazOrgJed.setValue(nazVU.getValue());
    	wrapperToForm();
    }

    /**
     * The highlight applies only in a stable state; any other state always gets the default look.
     */
    public void refresh() {
    	super.refresh();
    	
        FormField raspStudUsmeni = getFormField("F.raspStudUsmeni");
        FormField ukStudUsmeni = getFormField("F.ukStudUsmeni");

        if (fsa.isStableState()) {
            // Example: 30 students to schedule and 25 scheduled shows 25 in bold red; 30 and 30
            // reverts to the captured default font and colour.
            if (raspStudUsmeni.getWrapperField().getIntValue()
                != ukStudUsmeni.getWrapperField().getIntValue()) {
                raspStudUsmeni.getFormComponent().setFont(f1);
                raspStudUsmeni.getFormComponent().setForeground(c1);
            }
            else {
                raspStudUsmeni.getFormComponent().setFont(dfont);
                raspStudUsmeni.getFormComponent().setForeground(dfg);
            }
        }
        else {
            raspStudUsmeni.getFormComponent().setFont(dfont);
            raspStudUsmeni.getFormComponent().setForeground(dfg);
        }
        
    }

    /**
     * Returns false if the check procedure raised an error, which stops the update.
     */
    public boolean beforeUpdateCheck() {
    	
        if(!neUpdateIspitGrupa())
        	return false;
        
        return true;
    }
    
    /**
     * Same check as for update, so a group the procedure rejects can be neither changed nor
     * deleted.
     */
    public boolean beforeDeleteCheck() {
    	
        if(!neUpdateIspitGrupa())
        	return false;
        
        return true;
    }

    /**
     * The procedure signals refusal by raising an SQL error; its text is shown as the form message
     * and the method returns false, otherwise true.
     */
    public boolean neUpdateIspitGrupa() {

    	try {
    	    // The group key is formatted and quoted by its wrapper field before it is put into the
    	    // procedure call.
    	    DbStatement.executeUpdateAndRelease(
    		   	"EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" 
    		   	+ ispitGrupaUsmeni.sifIspitGrupa.getQuotedFormatted()
    		   	+ " )"
    	    );
    	} catch(SQLException e) {
    		setMessage(e);
    		return false;
    	}	 
    	
    	return true;
    }
    
    /**
     * Runs the insert itself instead of the inherited sequence, so the new row can be re-read
     * through a stored procedure; if the default insert check fails, nothing happens at all.
     */
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            frame.setWaitCursor();
            
            try {
                // On an insert error the message is shown, focus goes back to the first field, the
                // cursor is reset and the method stops before any commit.
                wrapper.insert();
            }
            catch(SQLException e) {
            	setMessage(e);
            	focusToFirstField();
                frame.setDefaultCursor();
                return;
            }

            // Commit happens only when the pre-commit hook agrees; otherwise
            // afterInsertPreCommitFailed handles the row.
            if (defaultAfterInsertPreCommit()) {
	            try {
	                commitWork();
	            }
	            catch(SQLException e) {
	                setMessage(e);
	                focusToFirstField();
	                frame.setDefaultCursor();
	                return;
	            }
	            
                // Re-reads the new row by its primary key through selectIspitGrupa, so joined
                // values such as names appear as stored.
                try {                    
                    dbcursor.openAndRelease(
                        createSelectAfterInsert(),
                        wrapper.getPrimKeyFieldsArray()
                    );
                    dbcursor.fetchFirst();
                }
                catch (SQLException e) {
                }

                // Leaves the form showing exactly one record, position 1 of 1, in the DATA state.
                counter.setPos(1);
                counter.setMax(1);
                fetchCurrent();
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                // Refresh runs after the state change, so the scheduled-count highlight is already
                // evaluated for the new row.
                refresh();
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();

                // The post-commit step runs last, once the form already shows the stored row.
                defaultAfterInsertPostCommit();
            }
            else {
                afterInsertPreCommitFailed();
            }

            frame.setDefaultCursor();
        }
    }
    
    /**
     * Builds the procedure call used to re-read one group by its quoted key.
     */
    private String createSelectAfterInsert() {
    	return "EXECUTE PROCEDURE selectIspitGrupa("
    		+ ispitGrupaUsmeni.sifIspitGrupa.getQuotedFormatted()
    		+ ")";
	}
    
    // uklanja zapis s forme bez brisanja i zaključavanja u bazi
    public void deleteGlava() {
    	
    	// Clears the record from the form only, because while this flag is set the wrapper skips
    	// the database delete and lock.
    	isEmpty=true;
    	
    	initDelete(false,false,false);
    	
    	isEmpty=false;
    }

}
