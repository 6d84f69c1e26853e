/*
 * Shows, as a grid, the prerequisite conditions belonging to the subject and action picked on the
 * frame's "uvjetPredGlava" header form. Before an update or insert, the header form's row is
 * locked. An update is also refused when the header's conditions have since disappeared from
 * uvjetPred. In admin mode, insert skips the wrapper's own insert and runs two stored procedures,
 * and a one-time confirmation dialog guards the first insert. Committing, cancelling or confirming
 * an update while admin mode is on calls iskljuciAdminMod, which runs a custom action on the
 * parent frame.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.GridHeaderRenderer;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.UvjetPred2Wrapper;

import java.sql.SQLException;

public class UvjetPred2ListaForm extends GridForm {
	
	/**
	 * Row wrapper built in setDefaultWrapper; the form fields below are bound to its fields.
	 */
	protected UvjetPred2Wrapper uvjetPred;
	// oznaka da je uključen administratorski mod unosa preduvjeta bez provjera
	private boolean adminMod = false; 
	// pomoćni flag koji govori da li je poruka o ulasku u administratorski mod već prikazana
	private boolean porukaPrikazana = false;

    public UvjetPred2ListaForm(FormFrame frame) {
    	this(frame, null);
    }

    public UvjetPred2ListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
        // The header node is disabled in the check area right after the tree is built.
        disableCheckAreaNode("/uvjetPred2/uvjetPredGlava");
    }

    public void setDefaultWrapper() {
	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	    // Three paths joined with "|": the org unit of the action subject, of the condition
	    // subject, and of the header's action subject.
	    rwec.setAttachPattern("/uvjetPred2/predAkc/orgJed|/uvjetPred2/predUvj/orgJed|" +
				"/uvjetPred2/uvjetPredGlava/predAkc/orgJed");
        // Anonymous subclass whose only change is insert; all other wrapper behaviour is
        // inherited.
        uvjetPred = new UvjetPred2Wrapper(rwec) {
            // slučaj administratorskog unosa: unos preduvjeta i denormalizacija
            // obavljaju se stored procedurama
            public void insert() throws SQLException {
                if (UvjetPred2ListaForm.this.isAdminMod()) {
                	System.out.println("-------------obavljam insert u admin modu");
                    // Arguments are spliced into the SQL text as quoted, formatted values. If this
                    // call throws, the exception leaves insert and the second procedure never
                    // runs.
                    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertUvjetPredAdmin (" +
                            sifPredAkc.getQuotedFormattedForInsert() + ", " +
                            sifPredUvj.getQuotedFormattedForInsert() + ", " +
                            oznAkcija.getQuotedFormattedForInsert() + ", "+
                            oznUvjet.getQuotedFormattedForInsert() + ") ");
                	
                    // Gets only three arguments (action subject, condition subject and action),
                    // with no oznUvjet.
                    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertNasProgDenormOnUvjetPredIns (" +
                            sifPredAkc.getQuotedFormattedForInsert() + ", " +
                            sifPredUvj.getQuotedFormattedForInsert() + ", " +
                            oznAkcija.getQuotedFormattedForInsert() + ") ");
                    System.out.println("-------------gotov insert u admin modu");
                   
                } else {
                    super.insert();
                }
            }
        };
	    setWrapper(uvjetPred);
        uvjetPred.setDefaultOrderBy();
	    // Besides the row itself, the related predAkc and predUvj wrappers are fetched, which feed
	    // fields such as predUvj.kratPred and predUvj.nazPred.
	    setFetchFields(new Object[] {uvjetPred, uvjetPred.predAkc, uvjetPred.predUvj});
    }

    public void setDefaultFormFields() {
	    // --- Akcija
	    FormField sifPredAkcFF = new TextFormField("F.sifPredAkc", "Predmet",
	    		"", 4, this);
        addFormField(sifPredAkcFF, uvjetPred.sifPredAkc, false, true);

	    // --- Uvjet
	    FormField sifPredUvjFF = new TextFormField("F.sifPredUvj", "Šifra predmeta",
	    		"", 4, this);
        addFormField(sifPredUvjFF, uvjetPred.sifPredUvj, true, true);

	    FormField predUvjKratPredFF = new TextFormField("F.predUvjKratPred", "Kratica predmeta",
	    		"", 8, this);
        addFormField(predUvjKratPredFF, uvjetPred.predUvj.kratPred,false);

	    FormField predUvjNazPredFF = new TextFormField("F.predUvjNazPred", "Naziv predmeta",
	    		"", 20, this);
        addFormField(predUvjNazPredFF, uvjetPred.predUvj.nazPred);

	    FormField oznAkcijaFF = new TextFormField("F.oznAkcija", "Akcija",
				"", 2, this);
        addFormField(oznAkcijaFF, uvjetPred.oznAkcija,false, true);

	    // Stored codes and display texts are matched by position: "P" shows as "položen", "U" as
	    // "upisan", "O" as "odslušan"; "P" is preselected.
	    String[] valUvjet = { "P", "U", "O" };
        String[] dispValUvjet = { "položen", "upisan", "odslušan" };
        FormField oznUvjetFF =
        	ComboBoxFormFieldFactory.createComboBoxFormField(
        		"F.oznAUvjet", "Uvjet", "", 4,
        		valUvjet, dispValUvjet, "P", false, this
        );
        addFormField(oznUvjetFF, uvjetPred.oznUvjet, true, true);
    }
    
	/**
	 * Locks the header form's row before an update goes ahead. Any failure goes through this
	 * class's cancelUpdate(false), which also switches admin mode off.
	 */
	protected boolean beforeUpdateGrid() {
	    FreeForm form = (FreeForm) frame.getForm("uvjetPredGlava");
	    RowWrapper uvjetPredGlava = form.getWrapper();
		try {
	       uvjetPredGlava.lock();
	    } catch (SQLException e) {
	        cancelUpdate(false);
	        setMessage(e);
	        return false;
	    }
		// With no header row shown, the existence check is skipped and the update is allowed.
		if(form.getDbCursor().getRowCount() > 0) {
			// ... ako je na uvjetPredGlava zapis, ali su se uvjeti u međuvremenu obrisali ...
			String upit = "SELECT COUNT(*) FROM uvjetPred " +
				" WHERE sifPredAkc = " +
				form.getFormField("F.sifPredAkc").getWrapperField().getQuotedFormatted() +
				" AND oznAkcija = " + 
				form.getFormField("F.oznAkcija").getWrapperField().getQuotedFormatted();
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				// A count of 0 means the conditions behind the displayed header are gone, so the
				// update is cancelled with an alert.
				if(count.getIntValue() == 0) {
					cancelUpdate(false);
					setMessage(
						"Prikazani zapis je u međuvremenu obrisan", Message.ALERT
					);
					return false;
				} else {
					return true;
				}
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
    }
    
    /**
     * U admin modu jednom prikazuje upozorenje i traži od korisnika potvrdu za nastavak unosa.
     */
    protected boolean beforeInsertRowCheck() {
        // The flag is set before the dialog opens, so even a "no" answer suppresses the question
        // for later inserts until admin mode is switched on again.
        if (isAdminMod() && !porukaPrikazana) {
        	porukaPrikazana = true;
            if (!MessageDialog.askConfirm(
            		getParentFrame(),
            		"Pokrenut je unos preduvjeta u administratorskom modu,\n" +
            		"pri čemu se ne obavljaju NIKAKVE provjere ispravnosti.\n\n" +
            		"Ovu akciju treba poduzeti SAMO uz pisani zahtjev korisnika.\n" +
            		"Želite li nastaviti?",
					"Upozorenje - unos preduvjeta bez provjere"
				)
               ) {
        		// A refusal returns without calling the inherited check.
        		return false;
            }
        }
        return super.beforeInsertRowCheck();
    }
    
    /**
     * Like beforeUpdateGrid, takes the header row's lock. On failure it only shows the error and
     * returns false, with no cancelUpdate.
     */
    protected boolean afterInsertRowCheck() {
    	FreeForm form = (FreeForm) frame.getForm("uvjetPredGlava");
    	RowWrapper uvjetPredGlava = form.getWrapper();
		try {
	       uvjetPredGlava.lock();
	       return true;
	    } catch (SQLException e) {
	        setMessage(e);
	        return false;
	    }
	}
    /**
     * Uključuje (isključuje) administratorski mod i označava zaglavlja stupaca uvjeta.
     * @param adminMod <code>true</code> ako se želi postaviti admin mod, <code>false</code>
     * 		ako se želi deaktivirati
     */
    public void setAdminMod(boolean adminMod) {
        // The headers are restyled before the flag changes, so the highlight runs even when the
        // value stays the same.
        if (adminMod) {
        	highlightCellsForAdminMode();
			// poruka o administratorskom modu ponovno će se prikazati pri sljedećem unosu
			porukaPrikazana  = false;
        } else {
        	removeHighlightCellsForAdminMode();
        }
        this.adminMod = adminMod;
    }

    /**
     * @return da li je aktiviran administratorski mod
     */
    public boolean isAdminMod() {
        return adminMod;
    }
    
    /**
     * Boja zaglavlja stupaca uvjeta bojom administratorskog moda.
     */
    public void highlightCellsForAdminMode() {
        // One renderer instance is shared by all three condition columns.
        GridHeaderRenderer ghr1 = new GridHeaderRenderer();
        ghr1.setForeground(Globals.adminColor);
    	// Column index is the field's position in visibleFormFields, so all three fields must be
    	// visible; for a missing one, indexOf gives -1.
    	getTablePanel().getColumnModel()
    		.getColumn(visibleFormFields.indexOf(getFormField("F.sifPredUvj")))
    		.setHeaderRenderer(ghr1);
    	getTablePanel().getColumnModel()
    		.getColumn(visibleFormFields.indexOf(getFormField("F.predUvjNazPred")))
    		.setHeaderRenderer(ghr1);
    	getTablePanel().getColumnModel()
    		.getColumn(visibleFormFields.indexOf(getFormField("F.oznAUvjet")))
    		.setHeaderRenderer(ghr1);
	   	// The header is repainted and the panel revalidated so the new renderer shows at once.
	   	getTablePanel().getTableHeader().repaint();
	   	getTablePanel().revalidate();
    }
    
    /**
     * Vraća zaglavlja stupaca uvjeta u uobičajeni izgled.
     */
    public void removeHighlightCellsForAdminMode() {
    	GridHeaderRenderer ghr1 = new GridHeaderRenderer();
    	// Same three columns as highlightCellsForAdminMode, but the renderer gets a null
    	// foreground instead of Globals.adminColor.
    	ghr1.setForeground(null);
    	getTablePanel().getColumnModel()
    		.getColumn(visibleFormFields.indexOf(getFormField("F.sifPredUvj")))
    		.setHeaderRenderer(ghr1);
    	getTablePanel().getColumnModel()
    		.getColumn(visibleFormFields.indexOf(getFormField("F.predUvjNazPred")))
    		.setHeaderRenderer(ghr1);
    	getTablePanel().getColumnModel()
    		.getColumn(visibleFormFields.indexOf(getFormField("F.oznAUvjet")))
    		.setHeaderRenderer(ghr1);
	   	getTablePanel().getTableHeader().repaint();
	   	getTablePanel().revalidate();
    }
    
    protected void afterUpdatePostCommitPostEvent() {
    	// Admin mode is switched off before the inherited post-commit handling runs.
    	if(isAdminMod()) {
    		iskljuciAdminMod();
    	}
    	super.afterUpdatePostCommitPostEvent();
    }

    protected void afterUpdatePostCommit() {
        if(isAdminMod()) {
    		iskljuciAdminMod();
    	}
        super.afterUpdatePostCommit();
    }
    
    public void cancelUpdate(boolean byUser) {
		// Also reached from beforeUpdateGrid's failure paths, so a refused update leaves admin
		// mode as well.
		if(isAdminMod()) {
			iskljuciAdminMod();
		}
		super.cancelUpdate(byUser);
	}
	
    public void confirmUpdate(boolean byUser) {
		// The inherited confirmation runs first while admin mode is still on; the switch-off comes
		// after it.
		super.confirmUpdate(byUser);
		if(isAdminMod()) {
			iskljuciAdminMod();
		}
	} 
  
    private void iskljuciAdminMod() {
		// Does not touch adminMod here; the flag changes only through whatever the frame's custom
		// action does.
		getParentFrame().executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
	}
}
