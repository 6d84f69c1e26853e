/*
 * Header form for prerequisite conditions, showing the university unit, the action subject and the
 * action (polaganje or upis). Its key query is rewritten to read DISTINCT key pairs from the
 * uvjetPred table. A remembered unit code, currentSifVU, starts from Globals.temUstanova and is
 * copied into the wrapper whenever the form is prepared or the unit field is entered empty.
 * Editing is never allowed. A successful insert commits, switches the form into view of that
 * single record and starts an insert on the "uvjetPred2Lista" form. Delete asks for confirmation
 * when conditions exist for the shown subject and action.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UvjetPredGlavaWrapper;

import java.sql.SQLException;

public class UvjetPredGlavaForm extends FreeForm {
	
	protected UvjetPredGlavaWrapper uvjetPredGlava;
	/**
	 * Unit code kept between field inputs; prikaziCurrentVU copies it into predAkc.sifVU.
	 */
	private IntegerField currentSifVU = new IntegerField();

	public UvjetPredGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	    rwec.setAttachPattern(
	    	"/uvjetPredGlava/predAkc/orgJed|/uvjetPredGlava/predAkc/orgJed/genOrgJed"
	    );
		uvjetPredGlava = new UvjetPredGlavaWrapper(rwec) {
			// ključevi se dohvaćaju iz tablice uvjetPred uz SELECT DISTINCT
            public String getSelectKeyFromQBE() {
                // Example: "SELECT sifPredAkc, oznAkcija FROM uvjetPredGlava WHERE …" becomes
                // "SELECT DISTINCT sifPredAkc, oznAkcija FROM uvjetPred uvjetPredGlava WHERE …".
                // The alias keeps any uvjetPredGlava-qualified columns valid.
                String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
                StringBuffer newQbe = new StringBuffer(qbe);
                int indexOfFrom = qbe.indexOf("FROM");
                // Assumes the first "FROM" is directly followed by the table name uvjetPredGlava;
                // the replaced span has exactly that length.
                int indexOfNastavak = indexOfFrom + "FROM uvjetPredGlava".length();
                String selectString;
                if (qbe.startsWith("SELECT DISTINCT")) {
                    selectString = "SELECT DISTINCT";
                } else {
                    selectString = "SELECT";
                }
                int indexOfSelect = qbe.indexOf(selectString);
                int indexOfEndOfSelect = qbe.indexOf(selectString)+selectString.length();
                // FROM sits after the SELECT keyword, so replacing it first leaves the already
                // computed SELECT offsets valid.
                newQbe.replace(indexOfFrom, indexOfNastavak, "FROM uvjetPred uvjetPredGlava");
                // A query that already starts with SELECT DISTINCT has that keyword replaced by
                // the same text.
                newQbe.replace(indexOfSelect, indexOfEndOfSelect, "SELECT DISTINCT");
                return newQbe.toString();
            }
        };
        setWrapper(uvjetPredGlava);
        // Ordered by unit code, then subject name, then action.
        wrapper.setOrderBy(new WrapperField[] {
			uvjetPredGlava.predAkc.sifVU,
			uvjetPredGlava.predAkc.nazPred,
			uvjetPredGlava.oznAkcija
		});
	}

	public void setDefaultFormFields() {
		// --- sifVU + nazVU + nazGenOrgJed

	    FormField predAkcSifVUFF = new TextFormField("F.predAkcSifVU", "Visoko učilište",
				"", 5, this
		);
		addFormField(predAkcSifVUFF, uvjetPredGlava.predAkc.sifVU);
		predAkcSifVUFF.setDefaultToolTip("Šifra");
		predAkcSifVUFF.setInputEnabled(true);

	    FormField predAkcNazVUFF = new TextFormField("F.predAkcNazVU", "",
				"", 33, this
		);
		addFormField(predAkcNazVUFF, uvjetPredGlava.predAkc.orgJed.nazOrgJed);
		predAkcNazVUFF.setDefaultToolTip("Naziv");
		predAkcNazVUFF.setUserDefinedReportLongName("Naziv");
		
	    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "",
				"", 15, this
		);
		addFormField(orgJedNazGenOrgJedFF, uvjetPredGlava.predAkc.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

		simpleLayoutAddNewline();

		// --- sifPredAkc + nazPredAkc + kratPred
	    FormField sifPredAkcFF = new TextFormField("F.sifPredAkc", "Predmet",
	    		"", 5, this
		);
		addFormField(sifPredAkcFF, uvjetPredGlava.sifPredAkc);
		sifPredAkcFF.setDefaultToolTip("Šifra");

	    FormField predAkcNazPredFF = new TextFormField("F.predAkcNazPred", "",
	    		"", 36, this
		);
		addFormField(predAkcNazPredFF, uvjetPredGlava.predAkc.nazPred);
		predAkcNazPredFF.setDefaultToolTip("Naziv");

	    FormField predAkcKratPredFF = new TextFormField("F.predAkcKratPred", "",
	    		"", 12, this
		);
		addFormField(predAkcKratPredFF, uvjetPredGlava.predAkc.kratPred);
		predAkcKratPredFF.setDefaultToolTip("Kratica");

		simpleLayoutAddNewline();
		
		// --- oznAkcija
	    String[] valAkcija = { "P", "U" };
        String[] dispValAkcija = { "polaganje", "upis" };
        FormField oznAkcijaFF =
        	ComboBoxFormFieldFactory.createComboBoxFormField(
        		"F.oznAkcija", "Akcija", "", 5,
        		valAkcija, dispValAkcija, "P", false, this
        );
        addFormField(oznAkcijaFF, uvjetPredGlava.oznAkcija);
	
		simpleLayoutAddNewline();		
	} // setDefaultFormFields
	
	
	public void beforeQuery() {
		// Unit names come from Globals.temUstanova, not from a database lookup.
		setValue(getFormField("F.predAkcNazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		moveFocus(getFormField("F.sifPredAkc"));
    }

	public void beforeInsert() {
		// The org-unit check-area node is disabled only while beforeQuery writes the defaults,
		// then enabled again.
		disableCheckAreaNode("/uvjetPredGlava/predAkc/orgJed");
		beforeQuery();
		enableCheckAreaNode("/uvjetPredGlava/predAkc/orgJed");
	}
	
	/**
	 * Postavlja podrazumijevanu šifru VU prema temeljnoj ustanovi.
	 */
    private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}
    
    private final void prikaziCurrentVU() {
		// wrapperToForm pushes the changed wrapper value into the visible fields.
		uvjetPredGlava.predAkc.sifVU.setValue(currentSifVU.getValue());
		wrapperToForm();
    }
	
    public void beforeFieldInput() {
        // Entering an empty unit field brings back the default unit.
        if (isFocusedField("F.predAkcSifVU") && uvjetPredGlava.predAkc.sifVU.isNull()) {
			postaviDefaultCurrentVU();
        	prikaziCurrentVU();
        }
    }
	
	public void afterFieldInput() {
		// Whatever the user typed into the unit field becomes the remembered unit.
		if (isFocusedField("F.predAkcSifVU")) {
			currentSifVU.setValue(uvjetPredGlava.predAkc.sifVU.getValue());
			prikaziCurrentVU();
		}
		if (isFocusedField("F.predAkcSifVU")) {
			// Without a chosen subject the unit field stays focusable. Once a subject is set, the
			// unit is remembered again and its field is taken out of focus.
			if (uvjetPredGlava.sifPredAkc.isNull()) {
				setFocusEnabled("F.predAkcSifVU", true);
				prikaziCurrentVU();
			} else {
				currentSifVU.setValue(uvjetPredGlava.predAkc.sifVU.getValue());
				setFocusEnabled("F.predAkcSifVU", false);
			}
		}
		wrapperToForm();
	}
	
	protected boolean isActionPermittedRoot(String action) {
	    // Editing an existing header is never permitted.
	    if (action.equals("Izmijeni (F9)")) return false;
	    // brisanje nije dopušteno kad nema prikazanog zapisa
	    if (action.equals("Obriši (F3)") && (getDbCursor().getRowCount() == 0)) {
	    	return false;
	    }
		return super.isActionPermittedRoot(action);
	}
	
	// nakon upisa forma prelazi u prikaz upisanog zapisa
	public void confirmInsert(boolean byUser) {
		// Nothing happens when the after-insert check fails; a failed pre-commit goes to
		// afterInsertPreCommitFailed.
		if (defaultAfterInsertCheck()) {
			if (defaultAfterInsertPreCommit()) {
				try {
					commitWork();
				} catch (SQLException e) {
					// On commit failure the form keeps its insert state, and the post-commit steps
					// below are skipped.
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// After a successful commit the cursor is set to exactly one record, position 1 of
				// 1, shown in DATA state.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();
				formToQbeStrings();
				wrapper.saveMFQbeStrings();
				frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();
				defaultAfterInsertPostCommit();
			} else { 
				afterInsertPreCommitFailed();
			}
		}
	}
	
	/**
	 * Nakon upisa glave pokreće unos uvjeta na listi preduvjeta.
	 */
	public void afterInsertPostCommit() {
		// Sends "Unesi (F8)" to the list form so conditions can be entered right away under the
		// new header.
		frame.getForm("uvjetPred2Lista").executeAction("Unesi (F8)");
	}
	
	/**
	 * Ako uz prikazani predmet i akciju postoje uvjeti, traži od korisnika potvrdu brisanja.
	 */
	protected boolean beforeDeleteCheck() {
		String upit = "SELECT COUNT(*) FROM uvjetPred " +
			"WHERE sifPredAkc = " + uvjetPredGlava.sifPredAkc.getQuotedFormatted() +
			" AND oznAkcija = " + uvjetPredGlava.oznAkcija.getQuotedFormatted();
		IntegerField count = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
			// Example: with 0 matching rows, delete goes ahead silently; with 3, the user must
			// confirm. A query error shows the message and blocks the delete.
			if(count.getIntValue() <= 0) { // nemam zapisa - sve ok
				return true;
			} else {
				if (MessageDialog.askConfirm(this,
					"Izbrisat će se svi uvjeti akcije vezane uz prikazani predmet !!! " +
					"\nŽelite li nastaviti s brisanjem ? ",
					"Potvrda brisanja")
				) {
					return true;
				} else {
					return false;
				}
			}
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}
}
