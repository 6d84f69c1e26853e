/*
 * Grid of djelatDozvMentor rows, each showing the mentor and institution codes, the person's code
 * and names, and a D/N change-permission flag. It works alongside the frame's
 * djelatDozvMentorGlava form: that form's wrapper is locked before a grid update and after an
 * inserted row's check. Before an update, the grid also counts matching rows for the header's
 * codes. Picks from the allOsobaUstPubLista lookup made during an update are copied into the grid
 * one by one, and an extra row is inserted for each additional selection. New and updated rows
 * take their flag from the PONUDI_MOZE_MIJENJATI_MENTOR user property when that property is D or
 * N.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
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

import isvu.db.wrapper.nasplan.DjelatDozvMentorWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DjelatDozvMentorListaForm extends GridForm {
	
	protected DjelatDozvMentorWrapper djelatDozvMentor;

	public DjelatDozvMentorListaForm(FormFrame frame) {		
		// Delegates to the titled constructor with a null title.
		this(frame, null);	
	}
	
	public DjelatDozvMentorListaForm(FormFrame frame, String title) {		
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The check-area tree is initialised only after the fields exist, and then the node for
		// the djelatDozvMentorGlava attachment is disabled.
		checkAreaTreeInit();
		disableCheckAreaNode("/djelatDozvMentor/djelatDozvMentorGlava");
	}

	public void setDefaultWrapper() {
			RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
			rwec.setAttachPattern("/djelatDozvMentor/allOsobaUstPub/allOsobaPub|/djelatDozvMentor/djelatDozvMentorGlava");
			setWrapper(djelatDozvMentor = new DjelatDozvMentorWrapper(rwec));
			djelatDozvMentor.setDefaultOrderBy();
		
		setFetchFields(
				new Object[] {
						djelatDozvMentor,
						djelatDozvMentor.allOsobaUstPub,
						djelatDozvMentor.allOsobaUstPub.allOsobaPub
				}
		);
		
	}

	public void setDefaultFormFields() {
		FormField oznMentorFF = new TextFormField("F.oznMentor", "Mentor", "", 4, this);
		addFormField(oznMentorFF, djelatDozvMentor.oznMentor, false, true);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, djelatDozvMentor.sifVU, false, true);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 13, this);
		addFormField(oznOsobaFF, djelatDozvMentor.oznOsoba, true, true);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 30, this);
		addFormField(imeOsobaFF, djelatDozvMentor.allOsobaUstPub.allOsobaPub.imeOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 30, this);
		addFormField(prezOsobaFF, djelatDozvMentor.allOsobaUstPub.allOsobaPub.prezOsoba);
		
		String[] displayValues = {"Da", "Ne"};
    	String[] realValues = {"D", "N"};
    	
    	// The user property gives the combo's default value, and an empty string falls back to D.
    	String mozeIzmjenaPredmeta = UserPropertyManager.getUserProperty("PONUDI_MOZE_MIJENJATI_MENTOR");
    	if (mozeIzmjenaPredmeta.equals("")) mozeIzmjenaPredmeta = "D";
    	 
    	FormField mozeMijenjatiFF;
    	// GUI version 1 builds a plain text combo, while any other version adds accept and error
    	// icons; both versions map the displayed Da/Ne to the stored D/N.
    	if(GUIApplicationContext.getGuiVersion() == 1){
    		mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati", "Dozvola za izmjenu", "", 14, realValues, displayValues,
    				mozeIzmjenaPredmeta, false, this);
    	} else {
    		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    		mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati", "Dozvola za izmjenu", "", 14, realValues, displayValues, 
    				new Icon[]{yesIcon, noIcon}, mozeIzmjenaPredmeta, false, false, this);
    	}
		addFormField(mozeMijenjatiFF, djelatDozvMentor.mozeMijenjati, true, true);
		mozeMijenjatiFF.setDefaultToolTip("<html>Oznaka, ime i prezime djelatnika, <br>te ima li djelatnik i dozvolu za izmjenu <br>ili samo za pregled podataka mentora.");
	}
	
	@Override
	protected boolean beforeUpdateGrid() {
		// The header form's row is locked first, and if locking fails the update is cancelled and
		// the error is shown.
		FreeForm form = (FreeForm) frame.getForm("djelatDozvMentorGlava");
		RowWrapper djelatDozvMentorGlava = form.getWrapper();
		
		try {
			djelatDozvMentorGlava.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}

		// provjeri da zapis još postoji u bazi
		if(form.getDbCursor().getRowCount() > 0) {
			// This counts djelatDozvMentor rows that have the header's institution and mentor
			// codes. A nonzero count allows the update, a zero count cancels it with an alert, and
			// a query error also cancels it. When the header form holds no row, the update is
			// allowed as soon as the lock succeeds.
			String upit = "SELECT COUNT(*) FROM djelatDozvMentor " + 
		                " WHERE sifVU = " + form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
                        "   AND oznMentor = " + form.getFormField("F.oznMentor").getWrapperField().getQuotedFormatted();
			IntegerField count = new IntegerField();
			try {
		  		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
		  		if(count.getIntValue() != 0) return true;
		  		else {
		  			cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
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
	  	// Only the header row is locked here; a lock failure is shown and returns false, but
	  	// unlike beforeUpdateGrid it does not call cancelUpdate.
	  	FreeForm form = (FreeForm) frame.getForm("djelatDozvMentorGlava");
			RowWrapper djelatDozvMentorGlava = form.getWrapper();
			try {
				djelatDozvMentorGlava.lock();
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}
			return true;
	}
	
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// Custom handling applies only to picks from the person lookup while the state is UPDATE_STARTED; every
		// other case uses the default transfer.
		if(!childForm.getName().equals("allOsobaUstPubLista") || fsa.getState() != FSA.UPDATE_STARTED) {
			super.transferDataFromLookupChild(childForm);
			return;
		}
		// The bound-field arrays pair parent and child field names by position, so index j of one
		// must correspond to index j of the other.
		GridForm form = (GridForm) childForm;
	
		// iz mape dohvati liste polja koje se uparuju roditelj-dijete
		DoubleHashMap boundFields = childForm.getBoundFields();
		Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
		
		Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());
		
		// For each selected lookup row, the child cursor is moved to it (getSelectedRows is
		// zero-based while fetchAbsolute is one-based, hence the +1). Each bound parent field then
		// gets the child value and a referential-integrity check, and the parent cursor at the
		// selected grid row is updated and redisplayed.
		int[] selectedRows = form.getTablePanel().getSelectedRows();
		int numRows = selectedRows.length;

	    int parentSelectedRow = getSelectedRow();
	
		try {

		for(int i = 0; i < numRows; i++) {
			// dohvati red djeteta tako da se iz njega passquote-aju vrijednosti
			form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
			
			for(int j = 0; j < parentBoundFields.length; j++) {
				FormField pff = getFormField((String) parentBoundFields[j]);
				
				WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
				setValue(pff, cwf);
				wrapper.checkRefInt(pff.getWrapperField());
				System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
			}
			System.out.println("prije wrapperToForm");
			updateCursor(parentSelectedRow + 1);
			wrapperToForm();
			// An extra row is inserted only between picks, never after the last one; for example,
			// three selected rows lead to two inserts, and only when canParseRowAndColumn allows
			// it.
			if(canParseRowAndColumn() && i < numRows-1) insertRow(parentSelectedRow);
		}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void beforeInsertRow() {
		// Inserted rows reuse the update preset, so they also receive the flag from the user
		// property.
		beforeUpdateRow();
	}
	
	@Override
	protected void beforeUpdateRow() {
		// The flag is overwritten only when the property is exactly D or N; a null property
		// returns early, and any other value leaves the field as it is.
		String mozeIzmjenaPredmeta = UserPropertyManager.getUserProperty("PONUDI_MOZE_MIJENJATI_MENTOR");
		if(mozeIzmjenaPredmeta == null)
			return;
		if(mozeIzmjenaPredmeta.equals("D") || mozeIzmjenaPredmeta.equals("N")) {
			getFormField("F.mozeMijenjati").getWrapperField().setValue(mozeIzmjenaPredmeta);
		}
	}	
}
