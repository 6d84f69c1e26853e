/*
 * Header form for a mentor record that binds the institution code and name, the mentor code, and
 * the mentor's first and last name to a DjelatDozvMentorGlavaWrapper. The wrapper's expand
 * constraint attaches the person row and the organisational-unit row so that the name columns can
 * be bound. Before a query or an insert, the form prefills the institution from
 * Globals.temUstanova and moves focus to the mentor field. A successful insert is committed in
 * confirmInsert, which then starts row entry on the frame's djelatDozvMentorLista grid. Editing
 * via F9 is refused, and a delete asks for confirmation when matching djelatDozvMentor rows exist.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasplan.DjelatDozvMentorGlavaWrapper;

import java.sql.SQLException;

public class DjelatDozvMentorGlavaForm extends FreeForm {

	protected DjelatDozvMentorGlavaWrapper djelatDozvMentorGlava;

	public DjelatDozvMentorGlavaForm(FormFrame frame) {		
		super(frame);
		// The order matters: the wrapper must exist before setDefaultFormFields binds fields to
		// its members, and addToForm runs only after all fields are added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
			    // The attach pattern joins both the mentor's allOsobaPub row and orgJed, which is
			    // what lets setDefaultFormFields bind nazOrgJed, imeOsoba and prezOsoba; the
			    // wrapper is assigned to the field before ordering is set on it.
			    final RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
			    rwec.setAttachPattern("/djelatDozvMentorGlava/mentorAllOsobaUstPub/allOsobaPub|/djelatDozvMentorGlava/orgJed");
				setWrapper(djelatDozvMentorGlava = new DjelatDozvMentorGlavaWrapper(rwec));			
				djelatDozvMentorGlava.setDefaultOrderBy();			
	}

	public void setDefaultFormFields() {

		// F.sifVU and F.nazVU are looked up by these names in beforeQuery, so renaming either
		// field means changing those calls too.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, djelatDozvMentorGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setUserDefinedReportLongName("Visoko učilište");

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 39, this);
		addFormField(nazVUFF, djelatDozvMentorGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv");

		simpleLayoutAddNewline();
		
		// F.oznMentor receives focus in beforeQuery and is checked by name in afterFieldInput.
		FormField oznMentorFF = new TextFormField("F.oznMentor", "Mentor", "", 5, this);
		addFormField(oznMentorFF, djelatDozvMentorGlava.oznMentor);
		oznMentorFF.setDefaultToolTip("Oznaka osobe");
		oznMentorFF.setUserDefinedReportLongName("Mentor");
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 19, this);
		addFormField(imeOsobaFF, djelatDozvMentorGlava.mentorAllOsobaUstPub.allOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 19, this);
		addFormField(prezOsobaFF, djelatDozvMentorGlava.mentorAllOsobaUstPub.allOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
	}
	
	@Override
	public void beforeQuery() {
		// The institution code and name are copied from the globally chosen institution, and
		// wrapperToForm then displays them, so the user starts with those two fields already
		// filled.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznMentor"));
	}
	
	@Override
	public void beforeInsert() {
		// The orgJed check-area node is disabled only while the prefill runs and is re-enabled
		// right after, so beforeQuery itself serves both query and insert modes unchanged.
		disableCheckAreaNode("/djelatDozvMentorGlava/orgJed");
		beforeQuery();
		enableCheckAreaNode("/djelatDozvMentorGlava/orgJed");
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// The F9 edit action is never allowed here, and delete (F3) is refused while the cursor
		// holds no rows; every other action falls through to the base rule.
		if (action.equals("Izmijeni (F9)")) {
			return false;
		}
		else if(action.equals("Obriši (F3)")) {
			if(getDbCursor().getRowCount() == 0) {
				return false;
			}
		}
		return super.isActionPermittedRoot(action);
	}
	
	@Override
	public void confirmInsert(boolean byUser) {
		// A failed default check returns without doing anything, while a failed pre-commit step is
		// passed to afterInsertPreCommitFailed.
		if (defaultAfterInsertCheck()) {
			if (defaultAfterInsertPreCommit()) {
				try {
					// On a commit error the message is shown, focus returns to the first field,
					// the cursor is reset, and the method returns before the FSA state is changed.
					commitWork();
				} catch (SQLException e) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}

				// After the commit the form shows only the inserted record: the counter and
				// navigation are set to position 1 of 1, and the state machine moves to DATA.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);

				fsa.setState(FSA.DATA);

				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();

				// The current field values become the wrapper's saved QBE strings; after that,
				// closing the frame is permitted and a form event is fired.
				formToQbeStrings();
				wrapper.saveMFQbeStrings();

				frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();

				// defaultAfterInsertPostCommit runs only after the commit and every view update
				// above have completed.
				defaultAfterInsertPostCommit();
			} else
				afterInsertPreCommitFailed();
		}
	}

	@Override
	public void afterInsertPostCommit() {
		// Starts an insert on the frame's djelatDozvMentorLista form through its F8 action and
		// focuses that form's F.oznOsoba field; the cast requires that form to be a GridForm.
		frame.getForm("djelatDozvMentorLista").executeAction("Unesi (F8)");
		moveFocus(((GridForm) frame.getForm("djelatDozvMentorLista")).getFormField("F.oznOsoba"));
	}
	
	@Override
	 protected boolean beforeDeleteCheck() {
		 // Counts djelatDozvMentor rows with the same mentor and institution as the shown header.
		 // A count of zero or less lets the delete go ahead; for example, a count of 3 opens the
		 // dialog, and only a positive answer returns true. A query error is shown and blocks the
		 // delete.
		 String upit = "SELECT COUNT(*) FROM djelatDozvMentor " + 
		                " WHERE oznMentor = " + djelatDozvMentorGlava.oznMentor.getQuotedFormatted() +
                        "    AND sifVU = " + djelatDozvMentorGlava.sifVU.getQuotedFormatted()
                        ;
	     IntegerField count = new IntegerField();
	      
	      try {
	            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
	            if(count.getIntValue() <= 0) return true;
	            else {
	            	if (!MessageDialog.askConfirm(this, "Izbrisat će se sve dozvole za prikazani predmet!!! \nŽelite li nastaviti s brisanjem ? " , "Potvrda brisanja"))
	            		return false;
	            }
	            return true;
			} catch (SQLException e) {
				setMessage(e);
			    return false;
			}
	}
	
	public void afterFieldInput() {
		// The check runs only when focus is on the mentor or institution field and both values are
		// set. It counts allOsobaUstPub rows by mentor code alone, and a zero count only produces
		// a warning without rejecting the input.
		if (isFocusedField("F.oznMentor") || isFocusedField("F.sifVU")) {
            if((!djelatDozvMentorGlava.oznMentor.isNull()) && (!djelatDozvMentorGlava.sifVU.isNull())) {
            	IntegerField cnt = new IntegerField();
				String upit = "SELECT COUNT(*) FROM allOsobaUstPub " + 
                              " WHERE oznOsoba = " + djelatDozvMentorGlava.oznMentor.getQuotedFormatted()
                              ;
				try {
						DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { cnt });
						if(cnt.getIntValue() == 0) {
							setMessage("UPOZORENJE: osoba koja je navedena kao mentor nije zaposlena " +
									"na navedenom visokom učilištu.", Message.WARNING);
						}
				} catch (SQLException e) {
						setMessage(e);
				}
            }
		}
	}
}
