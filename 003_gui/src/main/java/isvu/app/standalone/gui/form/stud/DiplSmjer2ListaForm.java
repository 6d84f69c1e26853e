/*
 * Shows the rows of one study element's selection settings in a grid, tied to a head record held
 * by a sibling form registered as "diplSmjerGlava" in the same frame. The constructor builds the
 * wrapper, binds the fields to it, adds them to the form and sets up the check-area tree with the
 * head node disabled. Before a grid update and after an inserted row, the head form's row is
 * locked. Before an update, the database is also asked whether diplSmjer rows still exist for the
 * head's key, which stops the update if the shown record is gone. After a lookup, sifVU is copied
 * back into the head form.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplSmjer2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplSmjer2ListaForm extends GridForm {
// Polja forme: 
// 		diplSmjer.sifVU,diplSmjer.sifSmjer, diplSmjer.akGodina,diplSmjer.rbrElUstNastIzbor,
// 		diplSmjer.stoBira, diplSmjer.kolicinaBira, diplSmjer.izborZakljucen.

//@start definicije
	protected DiplSmjer2Wrapper diplSmjer;
//@end

	public DiplSmjer2ListaForm(FormFrame frame, String title) {
		// The order matters: setDefaultFormFields binds fields to members of diplSmjer, so the
		// wrapper must exist before the fields are created.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
        disableCheckAreaNode("/diplSmjer2/diplSmjerGlava");
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/diplSmjer2/smjer/*|/diplSmjer2/orgJed/*|/diplSmjer2/diplSmjerGlava/*");
		setWrapper(diplSmjer = new DiplSmjer2Wrapper(rwec));
		diplSmjer.setDefaultOrderBy();
		setFetchFields(new Object[] { diplSmjer });		
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// The three key fields (sifVU, sifSmjer, akGodina) use the four-argument addFormField with
		// extra flags; the remaining fields use the two-argument form.
		addFormField(sifVUFF, diplSmjer.sifVU, false, true);
		
		FormField sifGrupaStudijFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 2, this);
		addFormField(sifGrupaStudijFF, diplSmjer.sifSmjer, false, true);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);		
		addFormField(akGodinaFF, diplSmjer.akGodina, false, true);	
		
		FormField rbrElUstNastIzborFF = new TextFormField("F.rbrElUstNastIzbor", "Rbr. semestra odabira", "", 4, this);		
		addFormField(rbrElUstNastIzborFF, diplSmjer.rbrElUstNastIzbor);		
        rbrElUstNastIzborFF.setUserDefinedReportLongName("Rbr semestra odabira");
		
		// Values and labels are paired by index, so "T" stores as the code shown as "Tema"; both
		// arrays must keep the same length and order.
		String[] valBiraVal = {"M", "T", "P"};
		String[] valBiraText = {"Mentor", "Tema", "Predmet"};
		FormField stoBiraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.stoBira",
				"Izbor",
				"", 5, valBiraVal, valBiraText, "", true, this);
		addFormField(stoBiraFF, diplSmjer.stoBira);
		stoBiraFF.setUserDefinedReportLongName("Izbor");
		
		FormField kolicinaBiraFF = new TextFormField("F.kolicinaBira", "Količina bira", "", 4, this);		
		addFormField(kolicinaBiraFF, diplSmjer.kolicinaBira);	
        kolicinaBiraFF.setUserDefinedReportLongName("Količina bira");
        
        String[] valDaNe = { "D", "N" };
        String[] displayDaNe = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // GUI version 1 gets a plain text combo of width 2; any other version gets width 3 with
        // icons, where yesIcon pairs with "D" and noIcon with "N" by position. Both variants
        // default to "N".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField izborZakljucenFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.izborZakljucen", "Izbor zaključen", "", 2, valDaNe, displayDaNe,
                    "N", false, this);
            addFormField(izborZakljucenFF, diplSmjer.izborZakljucen);
            izborZakljucenFF.setUserDefinedReportLongName("Izbor zaključen");
        } else {
            FormField izborZakljucenFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.izborZakljucen", "Izbor zaključen", "", 3, valDaNe, displayDaNe,
                    new Icon[] { yesIcon, noIcon }, "N", false, false, this);
            addFormField(izborZakljucenFF, diplSmjer.izborZakljucen);
            izborZakljucenFF.setUserDefinedReportLongName("Izbor zaključen");
        }     
	}	
	
	/**
	 * Provjerava pravila komitiranja
	 *   - zaključan zapis
	 *   - brisanje roditelja (diplSmjerGlava)
	 * @return
	 */
	@Override
	protected boolean beforeUpdateGrid() {
		// The form named "diplSmjerGlava" must be a FreeForm, or this cast throws
		// ClassCastException.
		FreeForm form = (FreeForm) frame.getForm("diplSmjerGlava");
		RowWrapper diplSmjerGlava = form.getWrapper();
		
		// zaključavanje roditelja
		try {
			// If the lock fails, the update is cancelled, the SQL error is shown and false stops
			// the grid update.
			diplSmjerGlava.lock();
		}
		catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		
		// With no row in the head form's cursor there is nothing to verify, so the method falls
		// through to return true.
		if (form.getDbCursor().getRowCount() > 0) {
			// provjera postojanja roditelja
			String upit = "SELECT COUNT(*) FROM diplSmjer " +
						" WHERE sifVU = " + 
						form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
						" AND akGodina = " + 
						form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
						" AND sifSmjer = " + 
						form.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();			
				
			
			// The count comes back in this IntegerField; zero means no diplSmjer row matches the
			// head's sifVU, akGodina and sifSmjer. The update is then cancelled with an alert,
			// while any positive count lets it proceed.
			IntegerField count = new IntegerField();
			
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
				
				if (count.getIntValue() != 0)
					// redak postoji
					return true;					
				else {
					// odabrani redak više ne postoji
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
					return false;
				}
			}
			catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Provjera koja se napravi prije spremanja unosa:
	 * zaključava roditeljski zapis (diplSmjerGlava).
	 */
	@Override
	protected boolean afterInsertRowCheck()
	{
		// Unlike beforeUpdateGrid, a failed lock here only shows the error and returns false,
		// without calling cancelUpdate.
		FreeForm form = (FreeForm) frame.getForm("diplSmjerGlava");
		RowWrapper diplSmjerGlava = form.getWrapper();
		// zaključavanje roditelja
		try {
			diplSmjerGlava.lock();
			return true;
		}
		catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}
	
	/**
	 * Nakon prijenosa podataka iz lookup forme postavlja sifVU
	 * u formi diplSmjerGlava.
	 */
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm)
	{
		// The parent call runs first so that diplSmjer.sifVU already holds the value taken from
		// the lookup child before it is copied into the head form.
		super.transferDataFromLookupChild(childForm);
		FreeForm form = (FreeForm) frame.getForm("diplSmjerGlava");
		// Postavlja sifVU u freeForm formi na vrijednosti iz GridForma
		form.setValue(form.getFormField("F.sifVU"), diplSmjer.sifVU);
	}
	
}
