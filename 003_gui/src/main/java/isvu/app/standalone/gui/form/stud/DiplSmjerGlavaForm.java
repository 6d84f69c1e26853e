/*
 * Edits one head record, made of an institution, a study element and an academic year pair, and
 * prefills the institution from Globals.temUstanova before a query or an insert. On insert it also
 * fills the current academic year and the next one. During input, akGodina2 is kept equal to
 * akGodina + 1, and the chosen element is checked for having a final or diploma exam.
 * confirmInsert does its own check, pre-commit, commit and reset to a single-row view. Delete asks
 * the user to confirm when diplSmjer rows exist for the record.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.DiplSmjerGlavaWrapper;

import java.sql.SQLException;

public class DiplSmjerGlavaForm extends FreeForm {

//@start definicije
	/**
	 * Glavni wrapper 
	 */
	protected DiplSmjerGlavaWrapper diplSmjerGlava;
//@end	
	
	public DiplSmjerGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// Attaching the generic org unit and the smjer branches makes their names available to the
		// display fields nazVU, orgJedNazGenOrgJed and nazSmjer.
		rwec.setAttachPattern("/diplSmjerGlava/orgJed/genOrgJed|/diplSmjerGlava/smjer");
		
		setWrapper(diplSmjerGlava = new DiplSmjerGlavaWrapper(rwec));
		
		// ispis komponenata strukturnog stabla radi provjere
		System.out.println(wrapper.getWrapperTree());
		
		// Sorted by institution name ascending, then academic year descending, then element name
		// ascending; the arrays are paired by index.
		wrapper.setOrderBy(
				new WrapperField[] {diplSmjerGlava.orgJed.nazOrgJed, diplSmjerGlava.akGodina, diplSmjerGlava.smjer.nazSmjer},
				new String[] {"ASC", "DESC", "ASC"});	
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, diplSmjerGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// Name fields have an empty label and sit beside their code field; the tooltip tells
		// "Šifra" from "Naziv".
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 15, this);
		addFormField(nazVUFF, diplSmjerGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 11, this);
		addFormField(orgJedNazGenOrgJedFF,  diplSmjerGlava.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");		
		
		// Starts a new layout row, so the institution, the element and the years each occupy their
		// own line.
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 5, this);
		addFormField(sifSmjerFF, diplSmjerGlava.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 27, this);
		addFormField(nazSmjerFF, diplSmjerGlava.smjer.nazSmjer);
		nazSmjerFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();		
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
		addFormField(akGodinaFF, diplSmjerGlava.akGodina);
		
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, diplSmjerGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("");
	}	
	
	private void ponudiVU() 
	{
		// Writes the current institution's code, name and generic name into the bound fields;
		// callers follow with wrapperToForm to show them.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
	}
	
	@Override
	public void beforeQuery()
	{
		ponudiVU();
		wrapperToForm();
		// za unos vrijednosti polja potrebno staviti fokus na neko polje
		// u suprotnom se obrađuju samo ekvivalentna polja
		moveFocus(getFormField("F.sifSmjer"));
	}
	
	@Override
	public void beforeInsert()
	{
		// The orgJed node stays disabled while the institution and years are prefilled, and is
		// enabled again at the end of the method.
		disableCheckAreaNode("/diplSmjerGlava/orgJed");
		ponudiVU();
		
		// preuzima podatke o aktivnoj akademskoj godini
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina + 1); 
		
		wrapperToForm();
		// za unos vrijednosti polja potrebno staviti fokus na neko polje
		// u suprotnom se obrađuju samo ekvivalentna polja
		moveFocus(getFormField("F.sifSmjer"));
		enableCheckAreaNode("/diplSmjerGlava/orgJed");
	}
	
	/**
	 * Provjera akademske godine
	 * Vrši se samo prilikom upisa; dopušteni interval je od 1970 do 2050.
	 * 
	 * @return
	 */
	@Override
	public boolean afterInsertCheck() {
		// Both bounds are inclusive: 1970 and 2050 pass, while 1969 or 2051 shows an alert and
		// stops the insert.
		if (diplSmjerGlava.akGodina.getIntValue() >= 1970 && diplSmjerGlava.akGodina.getIntValue() <= 2050)
			return true;
		else {
			setMessage("Vrijednost akademske godine mora biti iz intervala \n1970 i 2050", 
					Message.ALERT);
			return false;
		}
	}

	public void afterFieldInput()
	{
		// An empty akGodina clears akGodina2 to NULL, and any other value sets it to the year plus
		// one.
		if (isFocusedField("F.akGodina")) {
			if (!diplSmjerGlava.akGodina.isNull())
				setValue(getFormField("F.akGodina2"), diplSmjerGlava.akGodina.getIntValue() + 1);
			else
				// postavlja "" sadržaj za Edit i interno vraća status u NULL
				diplSmjerGlava.akGodina2.setNull();				
		}
		else if (isFocusedField("F.sifSmjer")) {
			if (!diplSmjerGlava.sifSmjer.isNull()) {
				// Counts smjer rows for this institution and element whose postojiDiplZavIspit is
				// 'D' or 'Z'.
				String upit = "SELECT COUNT(*) FROM smjer WHERE smjer.sifVU = " + 
						diplSmjerGlava.sifVU.getQuotedFormatted() +
						" AND smjer.sifSmjer = " + 
						diplSmjerGlava.sifSmjer.getQuotedFormatted() +
						" AND smjer.postojiDiplZavIspit IN ('D', 'Z')";
				
				IntegerField count = new IntegerField();
				
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
					
					// A zero count only warns and puts focus back on the element field; the value
					// itself is kept.
					if (count.getIntValue() == 0) {
						setMessage("Navedeni smjer nema niti završni niti diplomski ispit!", 
								Message.ALERT);						
						moveFocus(getFormField("F.sifSmjer"));
					}
				}
				catch (SQLException e) {
					// On an SQL error the method returns before wrapperToForm, so the display is
					// not refreshed.
					setMessage(e);
					return;
				}
				
			}
			
		}
		
		// Pushes wrapper values such as the recomputed akGodina2 into the visible fields.
		wrapperToForm();
	}

    @Override
    protected boolean isActionPermittedRoot(String action)
    {
    	// Delete is allowed only when the cursor holds a row, and edit is always refused.
    	if (action.equals("Obriši (F3)")) {
    		if (getDbCursor().getRowCount() == 0) return false;
    	} 
    	else if (action.equals("Izmijeni (F9)")) return false;   	   
    	return super.isActionPermittedRoot(action);
    }

    @Override
    public void confirmInsert(boolean byUser)
    {    	
        // The insert runs in three steps: defaultAfterInsertCheck, then
        // defaultAfterInsertPreCommit, then commitWork. A failed pre-commit goes to
        // afterInsertPreCommitFailed.
        if (defaultAfterInsertCheck())
        {
            if (defaultAfterInsertPreCommit()) {
                try
                {
                    commitWork();
                }
                catch(SQLException e)
                {	
                    // On a commit failure the form stays in insert mode with focus on the first
                    // field and the cursor reset.
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                // After a commit the form shows exactly the new record as row 1 of 1 and switches
                // to the DATA state in view mode.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                formToQbeStrings();
                // The current field values are saved as query strings, which come from the
                // formToQbeStrings call just before.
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
     * The empty body replaces the inherited behaviour of this hook.
     */
    @Override
    public void afterInsertPostCommit()
    {
    }	
	
	/**
	 * Provjerava uvjet brisanja sloga u glavi smjera.
	 * Ako za smjer u akademskoj godini postoje zapisi u diplSmjer,
	 * brisanje se nastavlja tek nakon potvrde korisnika.
	 */
	@Override
	protected boolean beforeDeleteCheck()
	{
		// Provjera vrijednosti u tablici diplSmjer
		String upit = "SELECT COUNT(*) FROM diplSmjer WHERE " +
					  "sifVU = " + diplSmjerGlava.sifVU.getQuotedFormatted() +
					  " AND sifSmjer = " + diplSmjerGlava.sifSmjer.getQuotedFormatted() +
					  " AND akGodina = " + diplSmjerGlava.akGodina.getQuotedFormatted();
		
		IntegerField count = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });					
			
			// With no diplSmjer rows for this institution, element and year, the delete proceeds;
			// otherwise it goes ahead only if the user confirms. An SQL error blocks the delete.
			if (count.getIntValue() <= 0) {
				// nema diplomskog	
				return true;
			}
			else {	
				// ima podataka				
				if (!MessageDialog.askConfirm(this, 
						"Izbrisat će se svi podaci za smjer u akademskoj godini!\nŽelite li nastaviti s brisanjem ? ",
						"Potvrda brisanja")
					)
					return false;
			}
			return true;
		}
		catch (SQLException e) {
			setMessage(e);
			return false;
		}				
	}	
}
