/*
 * Grid form for recording written-exam results, one row per student, ordered by imaOslob and then
 * by the student's surname and first name. The user enters a local grade abbreviation, an examiner
 * and a complaint flag, and the form converts the abbreviation into the grade code stored in
 * sifOcjenaPismeni. The update hooks run as a chain: beforeUpdateRow saves the old grade and
 * pre-fills the examiner, afterFieldUpdate adjusts the examiner and complaint after a grade is
 * typed, afterUpdateRowCheck validates and may ask the user, and afterUpdateRow deletes the
 * oral-exam schedule for a failing grade. Rows with a committee reason are drawn in red, rows with
 * imaOslob P or U in blue, and insert and delete are blocked.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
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
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.ispit.IspitEvidPismMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.ispit.OcjenaUtils;
import isvu.db.wrapper.ispit.IspitEvidPismWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class IspitEvidPismListaForm extends GridForm {

	/**
	 * Row wrapper whose fields are bound to the form columns; it is also the root of every field
	 * path used in this class.
	 */
	protected IspitEvidPismWrapper ispit;
	/**
	 * Blue renderers keyed by FormField, returned by getCellRenderer for rows whose imaOslob is P
	 * or U.
	 */
	private Map renderersForSpecialRow = new HashMap(30);
	/**
	 * Red renderers keyed by FormField, returned by getCellRenderer for rows with a non-empty
	 * ispitPredPovj.
	 */
	private Map renderersForSpecialRow2 = new HashMap(30);
	/**
	 * Grade code captured in beforeUpdateRow so afterUpdateRowCheck can restore it when the user
	 * refuses to delete the oral schedule.
	 */
	private int ocjenaPismenogPrije;
	/**
	 * Converts local grade abbreviations into grade codes and pass marks; it must be initialized
	 * before use, which the constructor does through reinitOcjenaUtils.
	 */
	private OcjenaUtils ocjenaUtils;
	
	/**
	 * The order of steps matters: the wrapper must exist before the form fields bind to its
	 * fields, and the renderer maps are built only after the fields are added, because they are
	 * keyed by the FormField objects present at that moment.
	 */
	public IspitEvidPismListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		// Rows with an empty imaOslob sort together, and within each imaOslob value rows go
		// alphabetically by surname, then first name.
		wrapper.setOrderBy(new WrapperField[] {ispit.imaOslob ,ispit.studVU.stud.prezStud,ispit.studVU.stud.imeStud},
                new String[] {"ASC","ASC","ASC"});
		setDefaultFormFields();
		addToForm();
		createRenderersForSpecialRow();
		checkAreaTreeInit();
		disableCheckAreaNode("/ispitEvidPism/evidPIspitGlava");
		disableCheckAreaNode("/ispitEvidPism/studRaspPismeni2");
		ocjenaUtils = new OcjenaUtils();
		reinitOcjenaUtils();
	}

	/**
	 * Builds the row wrapper with its joined paths, sets its ordering and lists the columns to
	 * fetch.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/ispitEvidPism/studVU/stud/*|" +
				"/ispitEvidPism/studVU/orgJed|" +
				"/ispitEvidPism/studVU/smjer|" +
				"/ispitEvidPism/studVU/razlprestprava|" +
				"/ispitEvidPism/pred/*|" +
				"/ispitEvidPism/evidPIspitGlava/*|" +
				"/ispitEvidPism/osobaUstP/osoba/*|" +
				"/ispitEvidPism/osobaUstP/ustanova|" +
				"/ispitEvidPism/osobaUstP/orgJed|" +
				"/ispitEvidPism/ocjenaP/*|" +
				"/ispitEvidPism/studRaspPismeni2/terminPismeni/dvorana/*|" +
				"/ispitEvidPism/studRaspPismeni2/terminPismeni/ispitGrupa|" +
				"/ispitEvidPism/studRaspPismeni2/ispit");
		setWrapper(ispit = new IspitEvidPismWrapper(rwec));
		ispit.setOrderBy(new WrapperField[] {ispit.imaOslob ,ispit.studVU.stud.prezStud,ispit.studVU.stud.imeStud},
                         new String[] {"ASC","ASC","ASC"});
		// This fetch list lasts only until setDefaultFormFields calls addOrRemoveFields, which
		// replaces it with inputWrapperFields.
		setFetchFields(new Object[] {
			ispit, ispit.studVU.mbrStudStari,
			ispit.studVU.stud.imeStud, ispit.studVU.stud.prezStud,
			ispit.studRaspPismeni.sifTerminPismeni,
			ispit.studRaspPismeni.terminPismeni.datumIspit,
			ispit.studRaspPismeni.terminPismeni.satIspitOd,
			ispit.studRaspPismeni.terminPismeni.satIspitDo,
			ispit.studRaspPismeni.terminPismeni.sifDvorana,
			ispit.studRaspPismeni.terminPismeni.opisMjestoPismeni,
			ispit.studRaspPismeni.terminPismeni.dvorana.oznDvorana,
			ispit.pred.nazPred,
			ispit.pred.kratPred,
			ispit.ocjenaP,
			ispit.osobaUstP.osoba.imeOsoba,
			ispit.osobaUstP.osoba.prezOsoba
		});
		
	}

	/**
	 * Adds the columns in display order; addOrRemoveFields runs last, so the optional columns
	 * always come after these.
	 */
	public void setDefaultFormFields() {
		
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, ispit.datumRok, false);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, ispit.sifVU, false, false);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šif. pred.", "", 4, this);
		addFormField(sifPredFF, ispit.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 8, this);
		addFormField(nazPredFF, ispit.pred.nazPred);
		
		FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 4, this);
		addFormField(kratPredFF, ispit.pred.kratPred, false, false);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, ispit.JMBAG);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, ispit.studVU.mbrStudStari, false, false);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, ispit.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
		addFormField(prezStudFF, ispit.studVU.stud.prezStud);

		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
		addFormField(rbrIzlazFF, ispit.rbrIzlaz, true, false);
		// The attempt number can be shown but never edited in a row update.
		rbrIzlazFF.setUpdateEnabled(false);
		
		FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Ozn. djel.", "", 5, this);
		addFormField(oznDjelPismeniFF, ispit.oznDjelPismeni);

		FormField imeDjelPismeniFF = new TextFormField("F.imeDjelPismeni", "Ime djelatnika", "", 10, this);
		addFormField(imeDjelPismeniFF, ispit.osobaUstP.osoba.imeOsoba);
		
		FormField prezDjelPismeniFF = new TextFormField("F.prezDjelPismeni", "Prezime djelatnika", "", 10, this);
		addFormField(prezDjelPismeniFF, ispit.osobaUstP.osoba.prezOsoba);

        FormField sifOcjenaPismeniFF = new TextFormField("F.sifOcjenaPismeni", "Ocjena pismenog dijela ispita", "", 2, this);
		addFormField(sifOcjenaPismeniFF, ispit.sifOcjenaPismeni, false, true);

		FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena", "", 3, this);
		addFormField(kratOcjenaZaVUFF, ispit.kratOcjenaZaVU);
		kratOcjenaZaVUFF.setQueryEnabled(true);
		kratOcjenaZaVUFF.setUpdateEnabled(true);

		// The complaint flag has only the value D; an empty flag means no accepted complaint, and
		// the isNull checks on oznReklam rely on that.
		String[] values = new String[] { "D" };
		String[] displayValues = new String[] { "Da" };
		FormField oznReklamFF;
		// GUI version 1 gets a plain combo box, and any other version gets the same values with an
		// icon.
		if ( GUIApplicationContext.getGuiVersion() == 1 ) {
			oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 2, values, displayValues, "", true, this);
		} else {
			ImageIcon yesIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 2, values, displayValues, new Icon[] {yesIcon}, "", true, false, this);
			
		}
		addFormField(oznReklamFF, ispit.oznReklam);

        FormField datumPismeniFF = new TextFormField("F.datumIspit","Datum ispita", "", 10, this);
        addFormField(datumPismeniFF , ispit.studRaspPismeni.terminPismeni.datumIspit);
        
        FormField vrijemeOdFF = new TextFormField("F.satIspitOd","Vrijeme od", "", 10, this);
        addFormField(vrijemeOdFF , ispit.studRaspPismeni.terminPismeni.satIspitOd);
        
        FormField vrijemeDoFF = new TextFormField("F.satIspitDo","Vrijeme do", "", 10, this);
        addFormField(vrijemeDoFF , ispit.studRaspPismeni.terminPismeni.satIspitDo);
        
        FormField sifDvoranaFF = new TextFormField("F.sifDvorana","Dvorana", "", 5, this);
        addFormField(sifDvoranaFF , ispit.studRaspPismeni.terminPismeni.sifDvorana);

        FormField oznDvoranaFF = new TextFormField("F.oznDvorana","Oznaka dvorane", "", 10, this);
        addFormField(oznDvoranaFF , ispit.studRaspPismeni.terminPismeni.dvorana.oznDvorana);
        
        FormField opisMjestoPismeniFF = new TextFormField("F.opisMjestoPismeni","Opis mjesta pismenog", "", 5, this);
        addFormField(opisMjestoPismeniFF , ispit.studRaspPismeni.terminPismeni.opisMjestoPismeni);
        
        FormField imaOslobFF = new TextFormField("F.imaOslob", "Ima oslobođenje", "",5, this);
        addFormField(imaOslobFF, ispit.imaOslob, false, true);
        
        // Any of these codes makes getCellRenderer draw the whole row in red.
        String[] values2 = new String[] { "P", "Ž", "R" };
		String[] displayValues2 = new String[] { "pravilo", "žalba", "rješenje" };
        FormField ispitPredPovjFF =  ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitPredPovj", "Razlog ispita pred povj.", "", 5, values2, displayValues2, "", false, this);
		addFormField(ispitPredPovjFF, ispit.ispitPredPovj, false, false);
		
		addOrRemoveFields();
	}


	
	/**
	 * Validates the edited row before it is saved; returning false keeps the row in edit mode with
	 * the message shown.
	 */
	@Override
	protected boolean afterUpdateRowCheck() {
		
		// With imaOslob non-blank and no oral grade, the row may not carry a grade, an examiner or
		// a complaint flag; this enforces the rule stated in the alert.
		if ( !getFormField("F.imaOslob").getWrapperField().getFormatted().trim().equals("") &&
			 ispit.sifOcjenaUsmeni.isNull() &&
			 (!getFormField("F.kratOcjenaZaVU").getWrapperField().isNull() ||
			  !getFormField("F.oznDjelPismeni").getWrapperField().isNull() ||				  
			  !getFormField("F.oznReklam").getWrapperField().isNull())) {
			setMessage(
				"Student je oslobođen pismenog ili usmenog dijela ispita.\n"+
				"Ako je student oslobođen pismenog, ocjena pismenog dijela ispita \n"+
				"evidentirati će mu se prilikom evidencije rezultata usmenog, \n"+
				"a ukoliko je oslobođen usmenog ocjena pismenog ne postoji.", Message.ALERT);
			return false;
		}
		
		try {
			// The abbreviation is the value the user types, and the code in sifOcjenaPismeni is
			// always derived from it here; a null result clears the code.
			Short sifOcjena = ocjenaUtils.vratiECTSOcjenu(getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted());
			if ( sifOcjena == null )  {
				getFormField("F.sifOcjenaPismeni").getWrapperField().setNull();
			} else {
				getFormField("F.sifOcjenaPismeni").getWrapperField().setValue(sifOcjena);
			}
			// An abbreviation that gives no code is unknown at this institution, so the row is
			// rejected rather than saved with an empty grade.
			if ( !getFormField("F.kratOcjenaZaVU").getWrapperField().isNull() &&
				 getFormField("F.sifOcjenaPismeni").getWrapperField().isNull() ) {
				setMessage("Ocjena "+getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted()+
						   " ne postoji na visokom učilištu "+Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
				return false;
			}
			// This reference check runs before ocjenaP.oznProlaz is read below.
			wrapper.checkRefInt(ispit.sifOcjenaPismeni);
	    	wrapperToForm();
	    	
	    	// a failing grade without an accepted complaint: offer to drop the oral exam schedule
	    	if ((getFormField("F.sifOcjenaPismeni").getWrapperField().isValueModDuringModRecording() ||
	    		 getFormField("F.oznReklam").getWrapperField().isValueModDuringModRecording()) &&
	    		(ispit.ocjenaP.oznProlaz.getString().equals("N") || ispit.ocjenaP.oznProlaz.getString().equals("0")) &&
	    		ispit.oznReklam.isNull()) {
	    		// Counts the student's oral-exam schedule rows for the same course and exam date.
	    		String upit = "SELECT COUNT(*) FROM studRaspUsmeni WHERE sifPred = "+getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+" AND JMBAG = "+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+" AND datumRok = "+getFormField("F.datumRok").getWrapperField().getQuotedFormatted();
	    		IntegerField wf = new IntegerField();
	    		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {wf});
	    		// The confirm dialog appears only when the count is exactly 1; a count of 0 or 2
	    		// returns true without asking, and so does a Yes answer. In every true case
	    		// afterUpdateRow then runs the delete.
	    		if ( wf.getIntValue() != 1 || MessageDialog.askConfirm(this, "Student "+getFormField("F.imeStud").getWrapperField().getFormatted()+" "+getFormField("F.prezStud").getWrapperField().getFormatted()+" je raspoređen za usmeni ispit.\n"+"Želite li obrisati raspored za usmeni?", "Brisanje rasporeda za usmeni")) {
	    			return true;
	    		}
	    		// When the user declines, the saved grade code is restored and the stored
	    		// procedure writes the matching local abbreviation back into kratOcjenaZaVU, so
	    		// both fields show the old grade again.
	    		getFormField("F.sifOcjenaPismeni").getWrapperField().setValue(ocjenaPismenogPrije);
	    		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE vratiLokalnuOcjenu("+getFormField("F.sifOcjenaPismeni").getWrapperField().getQuotedFormatted()+", "+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+")", new WrapperField[] {ispit.kratOcjenaZaVU});
	    		wrapperToForm();
	    		return false;
	    	}
	    	return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}
	
	/**
	 * Repeats the condition from afterUpdateRowCheck after the save, so the oral schedule is
	 * deleted only for rows that passed that check with a changed failing grade and no accepted
	 * complaint. Failures are reported as a message, and the saved row stays saved.
	 */
	@Override
	protected void afterUpdateRow() {
		try {
			if  ((getFormField("F.sifOcjenaPismeni").getWrapperField().isValueModDuringModRecording() ||
		    		 getFormField("F.oznReklam").getWrapperField().isValueModDuringModRecording()) &&
		    		(ispit.ocjenaP.oznProlaz.getString().equals("N") || ispit.ocjenaP.oznProlaz.getString().equals("0")) &&
		    		ispit.oznReklam.isNull()) {
		    		String upit = "DELETE FROM uStudRaspUsmeni WHERE JMBAG = "+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
		    		    " AND sifPred = "+getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+
		    		    " AND datumRok = "+getFormField("F.datumRok").getWrapperField().getQuotedFormatted();
			DbStatement.executeUpdateAndRelease(upit);
		    }
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	/**
	 * Runs after each field edit but acts only while the grade abbreviation field has focus and
	 * holds a value; the pass mark returned for it decides which other fields to reset.
	 */
	@Override
	protected final void afterFieldUpdate() {
		if (isFocusedField("F.kratOcjenaZaVU") && 
			!getFormField("F.kratOcjenaZaVU").getWrapperField().isNull()) {
			
			CharField wf2 = new CharField();
			try {
				// A null pass mark means the abbreviation is unknown, and focus returns to the
				// grade field so the user can correct it.
				String oznProlaz = ocjenaUtils.getOznProlaz(getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted());
				wf2.setValue(oznProlaz);
				if ( wf2.isNull() ) {
					setMessage("Ocjena "+getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted()+
			                   " ne postoji na visokom učilištu "+Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
					moveFocus("F.kratOcjenaZaVU");
				} else if ( wf2.getString().equals("0") ) {
					getFormField("F.oznDjelPismeni").getWrapperField().setNull();
					getFormField("F.oznReklam").getWrapperField().setNull();
					wrapper.checkRefInt(ispit.oznDjelPismeni);
			    	wrapper.checkRefInt(ispit.oznReklam);
			    	wrapperToForm();
				} else if ( wf2.getString().equals("N") ) {
					if ( ((IspitEvidPismMDFrame)getParentFrame()).uvaziSveReklamacije() ) {
						getFormField("F.oznReklam").getWrapperField().setValue(new String("D"));
						wrapper.checkRefInt(ispit.oznReklam);
						wrapperToForm();
					}
				} else if ( wf2.getString().equals("D") ) {
					getFormField("F.oznReklam").getWrapperField().setNull();
					wrapper.checkRefInt(ispit.oznReklam);
					wrapperToForm();
				}
			} catch (SQLException e) {
				setMessage(e);
			}
		}
	}
	
	/**
	 * Runs when a row enters edit mode: it records the current grade code and then either locks
	 * the row or pre-fills the examiner.
	 */
	@Override
	protected void beforeUpdateRow() {
		ocjenaPismenogPrije = getFormField("F.sifOcjenaPismeni").getWrapperField().getShortValue();
		// For an exempt row, every visible field loses focus, so nothing can be typed into it.
		if (!getFormField("F.imaOslob").getWrapperField().getFormatted().trim().equals("")) {
			for ( int i = 0; i < visibleFormFields.size(); i++ ) {
				setFocusEnabled((FormField) visibleFormFields.get(i), false);
			}
			return;
		}
		// take the examiner from the nearest earlier row of the same course
		if ( getFormField("F.oznDjelPismeni").getWrapperField().isNull() &&
		     getFormField("F.kratOcjenaZaVU").getWrapperField().isNull() &&
			 getSelectedRow() > 0 ) {
			int sifPred = getFormField("F.sifPred").getWrapperField().getIntValue();
			
			for ( int row = getSelectedRow()-1; row >= 0; row-- ) {
				if ( sifPred == getInteger(getFormField("F.sifPred"), row).intValue() ) {
					if ( !isValueNull(getFormField("F.oznDjelPismeni"), row) ) {
						try {
							// If the reference check throws, the exception is ignored and the
							// search moves on to the next earlier matching row.
							getFormField("F.oznDjelPismeni").getWrapperField().setValue(getString(getFormField("F.oznDjelPismeni"), row));
							ispit.checkRefInt(ispit.oznDjelPismeni);
							wrapperToForm();
							moveFocus(getFormField("F.kratOcjenaZaVU"));
							return;
						} catch (SQLException e) {}
					}
				}
			}
		}
	}
	
	/**
	 * Matches the exact action labels, so renaming these actions in the frame would make them
	 * allowed again.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		if ( action.equals("Obriši (F3)") || action.equals("Unesi (F8)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

	/**
	 * Builds one blue and one red renderer per current form field, with a darker shade of each
	 * colour for selected cells.
	 */
	private void createRenderersForSpecialRow() {
		for ( int i = 0; i < formFields.size(); i++ ) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.blue);
			gcr.setForegroundSelected(Color.blue.darker());
			renderersForSpecialRow.put(ff, gcr);
			
			GridCellRenderer gcr2 = new GridCellRenderer(ff);
			gcr2.setForegroundUnselected(Color.red);
			gcr2.setForegroundSelected(Color.red.darker());
			renderersForSpecialRow2.put(ff, gcr2);
		}
	}
	
	/**
	 * The red committee-reason check comes first: a row with ispitPredPovj Ž and imaOslob P is
	 * drawn red, not blue.
	 */
	@Override
	protected  TableCellRenderer getCellRenderer(int row, FormField ff) {
		if ( !getString(ispit.ispitPredPovj, row).isEmpty() )
			return (GridCellRenderer) renderersForSpecialRow2.get(ff);
		 
		if ( getString(ispit.imaOslob, row).equals("P") || getString(ispit.imaOslob, row).equals("U") ) {
			return (GridCellRenderer) renderersForSpecialRow.get(ff);
		}
		return super.getCellRenderer(row, ff);
	}	
	

	/**
	 * Reloads the grade table used for conversions; a failure shows a message and leaves the
	 * object as it was.
	 */
	public void reinitOcjenaUtils () {
		try {
			ocjenaUtils.initialize();
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	/**
	 * Adds or removes the two optional read-only columns according to static flags on the wrapper
	 * class; the null checks stop a repeated call from adding a column twice.
	 */
	public void addOrRemoveFields() {
		// Replaces the fetch list from setDefaultWrapper with inputWrapperFields before the
		// optional columns are added or removed.
		setFetchFields(inputWrapperFields);
		
		if (IspitEvidPismWrapper.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") == null) { 
			FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe", "Centar visokog učilišta i način izvedbe", "", 6, this);
			addFormField(centriVUInacinIzvedbeFF, ispit.centriVUInacinIzvedbe, true, false);
			centriVUInacinIzvedbeFF.setInputEnabled(false);
			centriVUInacinIzvedbeFF.setUpdateEnabled(false);
		} else if (!IspitEvidPismWrapper.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") != null) {
			removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
		}
		
		if (IspitEvidPismWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") == null) { 
			FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
			addFormField(smjeroviIizbGrupeFF, ispit.smjeroviIizbGrupe, true, false);
			smjeroviIizbGrupeFF.setInputEnabled(false);
			smjeroviIizbGrupeFF.setUpdateEnabled(false);
		} else if (!IspitEvidPismWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") != null) {
			removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
		}
		
		// Rebuilds the grid columns so that an added or removed column is shown.
		initColumnsIfTableModelExists();
	}
	

}
