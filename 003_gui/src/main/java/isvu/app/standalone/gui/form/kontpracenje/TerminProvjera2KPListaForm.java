/*
 * Lists the scheduled terms of one check, bound to a master grid form that supplies the check's
 * key fields, registered-student total and default date. Each row is fetched with its attached
 * check, hall and person data; users edit date, times, hall and the number of students to place in
 * a term, and can set a publish flag. Before an update a stored procedure fills mozeRaspored,
 * which decides which fields take focus and whether placement counts are prefilled. After the
 * update, a placement procedure runs if any unpublished row's requested count differs from its
 * placed count, and then the master form is refetched. Published rows are locked, drawn in red and
 * cannot be deleted through the "Obriši (F3)" action.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.kontpracenje.TerminProvjeraKPWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class TerminProvjera2KPListaForm extends GridForm {
    /**
     * Created in setDefaultWrapper and used as the current-row buffer; every form field below is
     * bound to one of its fields.
     */
    protected TerminProvjeraKPWrapper terminProvjeraKP;
    /**
     * Filled by beforeUpdateCheck from mozeRasporedProvjera. A value of 0 locks the placement and
     * publish fields, 1 triggers prefilling of placement counts, and any non-zero value lets
     * trebaRaspStud scan for changes.
     */
    IntegerField mozeRaspored = new IntegerField();
    /**
     * Sum of the "Rasporediti u terminu" values over all grid rows, recomputed by getUkRaspStud.
     */
    int ukRaspStud;
    /**
     * Set by trebaRaspStud and read by afterUpdatePreCommit to decide whether placement must run.
     */
    boolean daRaspStud;
    /**
     * Selected row remembered by the row-scanning helpers so the cursor can be put back on it
     * after they read other rows.
     */
    int currRow;
    /**
     * Scratch value for the default placement count computed in beforeFieldInput.
     */
    SmallintField pomBroj = new SmallintField();
    /**
     * Snapshot of the publish flag taken when a row edit starts. afterFieldInput compares it with
     * the current flag, passes it to the permission procedure and restores it on failure.
     */
    CharField oldObjavRaspUsmeni = new CharField();
    /**
     * Maps each FormField to its red renderer, used for published rows.
     */
    private Map renderersForSpecialRow = new HashMap(30);
    
    /**
     * The order matters: the wrapper must exist before form fields bind to its fields, and the red
     * renderers iterate formFields, so they are built last.
     */
    public TerminProvjera2KPListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        createRenderersForSpecialRow();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The attach pattern pulls in the check, hall and person sub-rows, so dvorana.oznDvorana,
        // dvorana.kapacitetIspit and the person names can be fetched and shown.
        rwec.setAttachPattern(
            "/terminProvjeraKP/provjeraKP" +
            "|/terminProvjeraKP/dvorana" +
            "|/terminProvjeraKP/osoba"
        );
        setWrapper(terminProvjeraKP = new TerminProvjeraKPWrapper(rwec));
        System.out.println(wrapper.getWrapperTree());
        terminProvjeraKP.setDefaultOrderBy();
        setFetchFields(new Object[] {
            terminProvjeraKP,
            terminProvjeraKP.oznOsobaProvjera,
            terminProvjeraKP.provjeraKP,
            terminProvjeraKP.dvorana,
            terminProvjeraKP.osoba.imeOsoba, 
            terminProvjeraKP.osoba.prezOsoba
        });
    }

    public void setDefaultFormFields() {
        FormField fatherSifPredFF;
        // The "F." names given here are the keys used throughout the class with getFormField,
        // setFocusEnabled and isFocusedField.
        fatherSifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(fatherSifPredFF, terminProvjeraKP.sifPred);
        FormField fatherSifIzvedbaFF;
        fatherSifIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(fatherSifIzvedbaFF, terminProvjeraKP.rbrIzvedba);
        FormField fatherSifSemestarFF;
        fatherSifSemestarFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(fatherSifSemestarFF, terminProvjeraKP.rbrElUstNast);
        FormField fatherAkGodinaFF;
        fatherAkGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(fatherAkGodinaFF, terminProvjeraKP.akGodina);        
        FormField fatherVrProvjeraFF;
        fatherVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(fatherVrProvjeraFF, terminProvjeraKP.sifVrProvjera);
        FormField fatherRbrVrProvjeraFF;
        fatherRbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
        addFormField(fatherRbrVrProvjeraFF, terminProvjeraKP.rbrVrProvjera);
        FormField rbrOdrzProvjeraFF;
        rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
        addFormField(rbrOdrzProvjeraFF, terminProvjeraKP.rbrOdrzProvjera); 
        FormField idTerminProvjeraKPFF = new TextFormField("F.sifTerminProvjeraKP", "Termin", "", 4, this);
        addFormField(idTerminProvjeraKPFF, terminProvjeraKP.sifTerminProvjeraKP, false, true);
        FormField datumIspitFF = new TextFormField("F.datumTerminProvjera", "Datum održavanja", "", 4, this);
        addFormField(datumIspitFF, terminProvjeraKP.datumTerminProvjera);        
        FormField satOdFF = new TextFormField("F.satIspitOdProvjera", "Početak provjere", "", 4, this);
        addFormField(satOdFF, terminProvjeraKP.satIspitOdProvjera); 
        FormField satDoFF = new TextFormField("F.satIspitDoProvjera", "Završetak provjere", "", 4, this);
        addFormField(satDoFF, terminProvjeraKP.satIspitDoProvjera); 
        FormField labelDvoranaFF;
        labelDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
        addFormField(labelDvoranaFF, terminProvjeraKP.sifDvorana);

        labelDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Dvorana", "", 20, this);
        addFormField(labelDvoranaFF, terminProvjeraKP.dvorana.oznDvorana);
        FormField mjesto = new TextFormField("F.opisMjestoProvjera", "Opis mjesta provjere", "", 30, this);
        addFormField(mjesto, terminProvjeraKP.opisMjestoProvjera); 
        FormField kapacitet = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet", "", 3, this);
        addFormField(kapacitet, terminProvjeraKP.dvorana.kapacitetIspit);
        
        // The publish combo stores "D" or "N", shows "Da" or "Ne", and defaults to "N".
        String values[] = { "D", "N" };
		String displayValues[] = { "Da", "Ne" };

		FormField objavaRaspITformField;
		// GUI version 2 adds accept and error icons and uses width 3 instead of 2.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			objavaRaspITformField = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavaRasporeda",
					"Raspored objavljen", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false,
					false, this);
		} else {
			objavaRaspITformField = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavaRasporeda",
					"Raspored objavljen", "", 2, values, displayValues, "N", false, this);
		}

		addFormField(objavaRaspITformField, terminProvjeraKP.objavaRaspProvjera);
        FormField opisFF = new TextFormField("F.opisTerminProvjera", "Opis termina", "", 30, this);
        addFormField(opisFF, terminProvjeraKP.opisTerminProvjera);
        FormField labelUkStudPismeniFF = new TextFormField("F.ukStudProvjeraKP", "Ukupno u dvorani", "", 3, this);
        
        addFormField(labelUkStudPismeniFF, terminProvjeraKP.ukStudProvjeraKP, true, true);
        FormField fieldUkStudTerminProvjeraKPFF = new TextFormField("F.ukStudTerminProvjeraKP", "Raspoređeno u terminu", "", 3, this);
        addFormField(fieldUkStudTerminProvjeraKPFF, terminProvjeraKP.ukStudTerminProvjeraKP, true, true);
        
        FormField raspStudTerminProvjeraKPFF;
        raspStudTerminProvjeraKPFF = new TextFormField("F.raspStudTerminProvjeraKP", "Rasporediti u terminu", "", 3, this);
        addFormField(raspStudTerminProvjeraKPFF, terminProvjeraKP.raspStudTerminProvjeraKP, true, true);
        // Input and update are enabled on this field explicitly; whether it takes focus is still
        // decided per row in beforeInsertRow and beforeUpdateRow.
        raspStudTerminProvjeraKPFF.setInputEnabled(true);
        raspStudTerminProvjeraKPFF.setUpdateEnabled(true);
    }

    /**
     * Prepares a new row. It is forced to unpublished and the date is taken from the master form.
     * Start and end times are copied from a neighbouring row: row 0 copies from row 1, and any
     * other row copies from the row above it, so selected row 3 takes the times of row 2.
     */
    @Override
    protected void beforeInsertRow() {
        setFocusEnabled("F.objavaRasporeda",false);
        setValue(getFormField("F.objavaRasporeda"), "N");
        this.wrapperToForm();
        
        // The focus on the placement field is set here from mozeRaspored alone and set again at
        // the end, once the publish flag is known.
        if (mozeRaspored.getIntValue() == 0) {
            setFocusEnabled("F.raspStudTerminProvjeraKP",false);
        } else {
            setFocusEnabled("F.raspStudTerminProvjeraKP",true);
        }
        if (getFormField("F.datumTerminProvjera").getWrapperField().isNull()) {
            GridForm provjeraKPListaForm = (GridForm) this.getMasterForm();
            // With no date yet, the new term defaults to the master's check date.
            setValue(getFormField("F.datumTerminProvjera"), provjeraKPListaForm.getFormField("F.datumProvjera").getWrapperField());
            this.wrapperToForm();
        }
        if (getFormField("F.satIspitOdProvjera").getWrapperField().isNull()) {
            if (getRowCount() > 0) {
                if (getSelectedRow() == 0) {
                    getFormField("F.satIspitOdProvjera").getWrapperField().setValue(
                        getValue(getFormField("F.satIspitOdProvjera"),getSelectedRow()+1));
                    
                } else {
                    getFormField("F.satIspitOdProvjera").getWrapperField().setValue(
                        getValue(getFormField("F.satIspitOdProvjera"),getSelectedRow()-1));
                }
            }
            this.wrapperToForm();
        }
        if (getFormField("F.satIspitDoProvjera").getWrapperField().isNull()) {
            if (getRowCount() > 0) {
                if (getSelectedRow() == 0) {
                    getFormField("F.satIspitDoProvjera").getWrapperField().setValue(
                        getValue(getFormField("F.satIspitDoProvjera"),getSelectedRow()+1));
                } else {
                    getFormField("F.satIspitDoProvjera").getWrapperField().setValue(
                        getValue(getFormField("F.satIspitDoProvjera"),getSelectedRow()-1));
                }
            }
            this.wrapperToForm();
        }
        // Snapshot used by afterFieldInput to detect a change of the publish flag.
        oldObjavRaspUsmeni.setValue(terminProvjeraKP.objavaRaspProvjera.getValue());
        // Final focus rules: with scheduling disallowed, both placement and publishing are locked;
        // a published row locks only the placement count.
        if (mozeRaspored.getIntValue() == 0) {
            setFocusEnabled("F.raspStudTerminProvjeraKP",false);
            setFocusEnabled("F.objavaRasporeda",false);
        } else if (terminProvjeraKP.objavaRaspProvjera.getString().equals("D")) {
            setFocusEnabled("F.raspStudTerminProvjeraKP",false);
        } else {
            setFocusEnabled("F.raspStudTerminProvjeraKP",true);            
        }        
    }
    
    /**
     * A published row is fully locked, except that a super user may still change the publish flag.
     * For an unpublished row the publish field stays open only while students are placed and
     * scheduling is allowed.
     */
    @Override
	protected void beforeUpdateRow() {

		if (terminProvjeraKP.objavaRaspProvjera.getString().equals("D")) {
			for (int i = 0; i < visibleFormFields.size(); i++) {
				setFocusEnabled((FormField) visibleFormFields.get(i), false);
				if (((FormField) visibleFormFields.get(i)).getName().equals("F.objavaRasporeda") && isSuperUser()) {
					setFocusEnabled((FormField) visibleFormFields.get(i), true);
				}
			}
		} else {
			if (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() > 0 && terminProvjeraKP.objavaRaspProvjera.getString().equals("N")) {
				setFocusEnabled("F.objavaRasporeda", true);
			} else {
				setFocusEnabled("F.objavaRasporeda", false);
			}
			// This block runs after the one above and overrides it. When scheduling is allowed,
			// the publish field is open exactly when students are already placed in the term.
			if (mozeRaspored.getIntValue() == 0) {
				setFocusEnabled("F.raspStudTerminProvjeraKP", false);
				setFocusEnabled("F.objavaRasporeda", false);
			} else {
				setFocusEnabled("F.raspStudTerminProvjeraKP", true);
				setFocusEnabled("F.objavaRasporeda", terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() > 0);
			}
			// The snapshot is taken only for unpublished rows; published rows are locked, so no
			// change is expected there.
			oldObjavRaspUsmeni.setValue(terminProvjeraKP.objavaRaspProvjera.getValue());
		}
	}
    /**
     * Calls mozeRasporedProvjera with the seven key fields of the master row and stores its single
     * integer result in mozeRaspored. An SQLException is shown as a message and returns false,
     * which blocks the update.
     */
    @Override
    public boolean beforeUpdateCheck() {
        GridForm provjeraKPListaForm = (GridForm) this.getMasterForm();
         
        try {
            String upit = "EXECUTE PROCEDURE mozeRasporedProvjera ("
                    + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
                    + " , " + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()
                    + " , " + provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                    + " , " + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
                    + " , " + provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted()
                    + " , " + provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted()
                    + " , " + provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted()
                    + " )";
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    mozeRaspored,
            });
        } catch (SQLException exc) {
            this.setMessage(exc);
            return false;
        }
        // When the result is 1, every row's "to place" cell is prefilled with the count already
        // placed in that term.
        if (mozeRaspored.getIntValue() == 1) {
            ponudiRaspStudTerminProvjeraKP();
        }
        return true;
    }
    
    /**
     * When focus enters an empty or zero placement cell, proposes a count. The proposal is the
     * term's current placed count, or the hall capacity when nothing is placed, capped at the
     * students still unassigned. Example: 100 registered, 70 already assigned in other rows,
     * capacity 50; 50 + 70 exceeds 100, so 30 is proposed, while a capacity of 20 would give 20.
     */
    public void beforeFieldInput() {
        if (isFocusedField("F.raspStudTerminProvjeraKP")) {
            getUkRaspStud();
            currRow = getSelectedRow();
            GridForm provjeraKPListaForm = (GridForm) this.getMasterForm();
            // Total number of students registered for the check, read from the master form.
            int ukStudProvjeraKP = provjeraKPListaForm.getFormField("F.brojStud").getWrapperField().getIntValue();
            //postavi defaultnu vrijednost za broj studenata u terminu
            if (terminProvjeraKP.raspStudTerminProvjeraKP.isNull() || terminProvjeraKP.raspStudTerminProvjeraKP.getIntValue() == 0) {
                // The current cell is empty or zero at this point, so it adds nothing to
                // ukRaspStud, and the comparison counts only the other rows.
                if (ukRaspStud < ukStudProvjeraKP) {
                    if (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() != 0 && !terminProvjeraKP.ukStudTerminProvjeraKP.isNull()) {
                        //provjeri da li je defaultni broj terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() + ukRaspStud > ukStudProvjeraKP
                        if (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() + ukRaspStud > ukStudProvjeraKP) {
                            pomBroj.setValue(ukStudProvjeraKP - ukRaspStud);
                            setValue(getFormField("F.raspStudTerminProvjeraKP"), 
                                    pomBroj, currRow);
                        } else {
                            pomBroj.setValue(terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue());
                            setValue(getFormField("F.raspStudTerminProvjeraKP"), 
                                    terminProvjeraKP.ukStudTerminProvjeraKP, currRow);
                        }
                    } else {
                        //provjeri da li je defaultni broj terminProvjeraKP.dvorana.kapacitetIspit.getIntValue() + ukRaspStud > ukStudProvjeraKP
                        if (terminProvjeraKP.dvorana.kapacitetIspit.getIntValue() + ukRaspStud > ukStudProvjeraKP) {
                            pomBroj.setValue(ukStudProvjeraKP - ukRaspStud);
                            setValue(getFormField("F.raspStudTerminProvjeraKP"), 
                                    pomBroj, currRow);
                        } else {
                            pomBroj.setValue(terminProvjeraKP.dvorana.kapacitetIspit.getIntValue());
                            setValue(getFormField("F.raspStudTerminProvjeraKP"),
                                    terminProvjeraKP.dvorana.kapacitetIspit, currRow);
                        }
                    }
                    // pomBroj holds the value that the branch above placed in the cell. A zero
                    // is turned into null so the cell shows empty rather than 0.
                    if (pomBroj.getIntValue() == 0) {
                        pomBroj.setNull();
                        setValue(getFormField("F.raspStudTerminProvjeraKP"),
                                pomBroj, currRow);
                    }
                    wrapperToForm();
                } else {
                    // All registered students are already assigned to other terms, so the cell is
                    // left empty.
                    pomBroj.setNull();
                    setValue(getFormField("F.raspStudTerminProvjeraKP"), 
                            pomBroj, currRow);
                    wrapperToForm();
                }
            }
        }
    }

    public void afterFieldInput() {
        GridForm provjeraKPListaForm = (GridForm) this.getMasterForm();
        // Reacts only when the publish flag differs from the snapshot taken at the start of the
        // edit.
        if (isFocusedField("F.objavaRasporeda")) {
            //provjeriti da li osoba smije izmijeniti objavu rasporeda
            if (!oldObjavRaspUsmeni.getString().equals(terminProvjeraKP.objavaRaspProvjera.getString())) {
                try {
                    // mozeObjavaRaspProvjeraKPUpd receives the term id, the new and old flag and
                    // the master key fields, and it rejects the change by raising an SQLException.
                    String upit = "EXECUTE PROCEDURE mozeObjavaRaspProvjeraKPUpd  ("
                            + terminProvjeraKP.sifTerminProvjeraKP.getFormatted()+ ","
                            + terminProvjeraKP.objavaRaspProvjera.getQuotedFormatted()+ ","
                            + oldObjavRaspUsmeni.getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted()+ ","
                            + provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted()
                            + ")";
                    DbStatement.executeUpdateAndRelease(upit);
                } catch (SQLException exc) {
                    this.setMessage(exc);
                    // After a rejection the flag is reset to the snapshot, so the two values match
                    // again and the confirmation below is skipped.
                    terminProvjeraKP.objavaRaspProvjera.setValue(oldObjavRaspUsmeni.getString());
                    wrapperToForm();
                    moveFocus(getFormField("F.objavaRasporeda"));
                }
                //objavljen je raspored za provjeru
                if (oldObjavRaspUsmeni.getString().equals("N") &&
                terminProvjeraKP.objavaRaspProvjera.getString().equals("D")) {
                    if (!MessageDialog.askConfirm(this,
                        "Želite li postaviti vrijednost u polju 'Objavljen raspored' na 'Da'?\n"+
                        "UPOZORENJE: Više neće biti dozvoljene izmjene rasporeda za taj termin.",
                        "Potvrda izmjene")) {
                        terminProvjeraKP.objavaRaspProvjera.setValue("N");
                        this.wrapperToForm();
                    } else {
                        for (int i = 0; i < visibleFormFields.size(); i++) {
                            setFocusEnabled((FormField)visibleFormFields.get(i), false);
                        }
                    }
                }
            }
        } else if (isFocusedField("F.raspStudTermin")) {
        }
    }

    /**
     * Returns false and shows an alert when the current row's schedule is published, and true
     * otherwise.
     */
    public boolean objavljenRaspored() {
        if (terminProvjeraKP.objavaRaspProvjera.getValue().equals("D")) {
            setMessage("Raspored za provjeru je objavljen. Nije dozvoljena izmjena termina! ", Message.ALERT);
            return false;
        }
        return true;
    }

    /**
     * Adds up the non-null placement cells of all rows; for example, cells of 30, empty and 25
     * give 55. It then puts the cursor back on the selected row and reloads the input fields and
     * cell editor from that row, so the edit continues there.
     */
    protected void getUkRaspStud() {
        ukRaspStud = 0;
        currRow = getSelectedRow();
        for (int i = 0; i < getRowCount(); i++) {
            if (!isValueNull(getFormField("F.raspStudTerminProvjeraKP"), i)) {
                ukRaspStud = ukRaspStud + 
                    getIntValue(getFormField("F.raspStudTerminProvjeraKP"), i);            
            }
        }
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    /**
     * Runs after an update but before the commit. If any row needs placement, it requires
     * registered students, where zero aborts with an alert. It then asks for confirmation;
     * declining skips placement but still returns true.
     */
    @Override
    protected boolean afterUpdatePreCommit() {
        this.trebaRaspStud();
        if (daRaspStud) {
            this.getUkRaspStud();
            GridForm provjeraKPListaForm = (GridForm) this.getMasterForm();
            if (provjeraKPListaForm.getFormField("F.brojStud").getWrapperField().getIntValue() == 0) {
                this.setMessage("Nema prijavljenih studenata za provjeru! \n"+
                    "Ne mogu se navesti vrijednosti u Rasporediti u terminu. ", Message.ALERT);
                return false;
            }
            if (MessageDialog.askConfirm(this,
                "Obavit će se raspoređivnje studenata?", "Raspoređivanje studenata u termine ")) {
                System.out.println("---------------------------------------------------------------");
                System.out.println("--------------------> procedura za preraspoređivanje studenata");
                if(!obaviRaspStudTerminProvjeraKP()) {
                    return false;
                }
            }
        }
        //da se osvježe ukupnici u terminima 
        GridForm terminProvjeraKPListaForm = (GridForm) getMasterForm();
        terminProvjeraKPListaForm.refetchSingleForm();

        return true;
    }

    /**
     * Replaces the placement of the selected term only. The old placement is always deleted first.
     * New placement runs only when the row's count is set and the row is unpublished, so clearing
     * the count leaves the term with no students. Either SQLException returns false.
     */
    protected boolean obaviRaspStudTerminProvjeraKP() {
        GridForm provjeraKPListaForm = (GridForm) this.getMasterForm();
        //brisanje starog raspoređivanja u terminu
        String upit = "EXECUTE PROCEDURE deleteStariRaspProvjeraKPTermin("
                + getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted()
                + ")";
        try {
            DbStatement.executeUpdateAndRelease(upit);
        } catch (SQLException exc) {
            this.setMessage(exc);
            return false;
        }
        currRow = getSelectedRow();
        //raspoređivanje studenata u odabrani termin
        if (!isValueNull(getFormField("F.raspStudTerminProvjeraKP"), currRow) &&
                getValue(getFormField("F.objavaRasporeda"),currRow).equals("N")) {
        // Passes the term id, the requested count, the master key fields and the master's
        // F.explPrijava value to raspProvjeraKPTermin.
        upit = "EXECUTE PROCEDURE raspProvjeraKPTermin ("
                + getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted()
                + ", " + getIntValue(getFormField("F.raspStudTerminProvjeraKP"),currRow)
                + ", " + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted()
                + ", " + provjeraKPListaForm.getFormField("F.explPrijava").getWrapperField().getQuotedFormatted()
                + ")";
        try {
            DbStatement.executeUpdateAndRelease(upit);
        } catch (SQLException exc) {
            this.setMessage(exc);
            return false;
        }
        }
        // The selected row is reloaded so the grid and editor show the row as it is after
        // placement.
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
        return true;
    }

    /**
     * Copies each term's placed count into its "to place" cell when that count is above 0, so an
     * unchanged row does not trigger placement in trebaRaspStud. Rows with nothing placed keep
     * their value. The cursor is restored afterwards.
     */
    protected void ponudiRaspStudTerminProvjeraKP() {
        currRow = getSelectedRow();
        //predlaganje broja studenata za svaki termin
        for (int i = 0; i < getRowCount(); i++) {
            fetchAbsoluteCursorRow(i);
            cursorFieldsToInputFields();
            if (getIntValue(getFormField("F.ukStudTerminProvjeraKP"), i) > 0) {
                setValue(getFormField("F.raspStudTerminProvjeraKP"),
                    getFormField("F.ukStudTerminProvjeraKP").getWrapperField(), i);
            }
        }
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }
    
    /**
     * Sets daRaspStud when any unpublished row's requested count differs from its placed count. An
     * empty request next to zero placed students does not count as a difference. For example,
     * requesting 20 in a term with 18 placed triggers placement. With mozeRaspored at 0 no rows
     * are scanned and the flag stays false.
     */
    protected void trebaRaspStud() {
        daRaspStud = false;
        if (mozeRaspored.getIntValue() != 0) {
            currRow = getSelectedRow();
            for (int i = 0; i < getRowCount(); i++) {
                //ako dođe do promjene između predloška i prijave
                if (getValue(getFormField("F.objavaRasporeda"),i).equals("N") && 
                    getIntValue(getFormField("F.raspStudTerminProvjeraKP"),i) !=
                    getIntValue(getFormField("F.ukStudTerminProvjeraKP"),i) &&
                    !(isValueNull(getFormField("F.raspStudTerminProvjeraKP"),i) &&
                    getIntValue(getFormField("F.ukStudTerminProvjeraKP"),i) == 0)) { 
                    daRaspStud = true;
                    break;
                }
            }
            fetchAbsoluteCursorRow(currRow);
            cursorFieldsToInputFields();
            wrapperFieldToCellEditor();
        }
    }    

    /**
     * Reporting is offered only in DATA and only when at least one row has a published
     * schedule.
     */
    public boolean mozeReportProvjera() {
        if (getFsa().getState() != FSA.DATA) {
            return false;
        }
        boolean daReport = false;
        // The selected row is remembered because the scan below moves the cursor, and it is
        // restored after the loop.
        currRow = getSelectedRow();
        for (int i = 0; i < getRowCount(); i++) {
            if (getValue(getFormField("F.objavaRasporeda"),i).equals("D")) { 
                daReport = true;
                break;
            }
        }
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
        return daReport;
    }

    /**
     * A term with placed students can be deleted only after confirmation. Confirming first removes
     * its student placement through the same procedure used before re-placement. A zero or empty
     * placed count, or no rows in studRaspProvjeraKP, allows deletion without a prompt, and an
     * SQLException blocks it.
     */
    @Override
    public boolean beforeDeleteRowCheck() {
        if (!terminProvjeraKP.ukStudTerminProvjeraKP.isNull()
                && terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() != 0) {
            try {
                String upit = "SELECT COUNT(*) FROM studRaspProvjeraKP "
                        + " WHERE studRaspProvjeraKP.sifTerminProvjeraKP = "
                        + terminProvjeraKP.sifTerminProvjeraKP.getQuotedFormatted();
                IntegerField count = new IntegerField();
                DbStatement.executeSelectIntoAndRelease(upit,
                    new WrapperField[]{count});
                if (count.getIntValue() > 0) {
                    if (!MessageDialog.askConfirm(this,
                        "Izbrisat će se i raspored studenata u terminu ! \n"+
                        "Jeste li sigurni da želite obrisati termin ?", "Potvrda brisanja")) {
                        return false;
                    } else {
                        upit = "EXECUTE PROCEDURE deleteStariRaspProvjeraKPTermin("
                            + this.getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted()
                            + ")";
                        DbStatement.executeUpdateAndRelease(upit);
                        return true;
                    }
                }
            } catch (SQLException exc) {
                this.setMessage(exc);
                return false;
            }
        }
        return true;
    }
    
     /**
      * Returns false when the super-user lookup raises an SQLException.
      */
     private boolean isSuperUser() {
        try {
            return IsvuFunctions.isIsvuSuperUser();
        } catch (SQLException ex) {
        }
        return false;
    }

     /**
      * Builds one renderer per form field that draws text red, and darker red when the row is
      * selected.
      */
     private void createRenderersForSpecialRow() {
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			renderersForSpecialRow.put(ff, gcr);
		}
	}

    /**
     * Reads the publish flag of the row being painted rather than the cursor row, so every
     * published row is drawn in red.
     */
    @Override
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        if (getString(terminProvjeraKP.objavaRaspProvjera, row).equals("D")) {
		return (GridCellRenderer) renderersForSpecialRow.get(ff);
        } else {
            return super.getCellRenderer(row, ff);
        }
    }
    
    /**
     * Blocks only the action whose label is exactly "Obriši (F3)", and only while the current row
     * is published; all other actions go to the superclass.
     */
    @Override
    protected boolean isActionPermittedMD(String actionText) {
        if (terminProvjeraKP.objavaRaspProvjera.getValue().equals("D") && actionText.equals("Obriši (F3)")) {
            return false;
        } else {
            return super.isActionPermittedMD(actionText);
        }
    }
    
}
